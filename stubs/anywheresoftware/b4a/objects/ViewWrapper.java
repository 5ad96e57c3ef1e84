// Stand-in for the B4A runtime: the members shared by all view wrappers; positions live in the
// view's AbsoluteLayout.LayoutParams.
package anywheresoftware.b4a.objects;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.AbsObjectWrapper;

@SuppressWarnings("deprecation")
public abstract class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	/** The view's AbsoluteLayout params, made from its current size when it has none or another kind. */
	private AbsoluteLayout.LayoutParams params() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		if (lp instanceof AbsoluteLayout.LayoutParams)
			return (AbsoluteLayout.LayoutParams) lp;
		if (lp == null)
			return new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0);
		return new AbsoluteLayout.LayoutParams(lp.width, lp.height, 0, 0);
	}

	public int getLeft() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		return lp instanceof AbsoluteLayout.LayoutParams ? ((AbsoluteLayout.LayoutParams) lp).x : 0;
	}

	public void setLeft(int left) {
		AbsoluteLayout.LayoutParams lp = params();
		lp.x = left;
		getObject().setLayoutParams(lp);
	}

	public int getTop() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		return lp instanceof AbsoluteLayout.LayoutParams ? ((AbsoluteLayout.LayoutParams) lp).y : 0;
	}

	public void setTop(int top) {
		AbsoluteLayout.LayoutParams lp = params();
		lp.y = top;
		getObject().setLayoutParams(lp);
	}

	public int getWidth() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		// When the layout width is WRAP_CONTENT or MATCH_PARENT this returns the measured width,
		// and getHeight does the same, while B4A's Width and Height give the layout value itself,
		// such as -2.
		return lp != null && lp.width >= 0 ? lp.width : getObject().getMeasuredWidth();
	}

	public void setWidth(int width) {
		AbsoluteLayout.LayoutParams lp = params();
		lp.width = width;
		getObject().setLayoutParams(lp);
	}

	public int getHeight() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		return lp != null && lp.height >= 0 ? lp.height : getObject().getMeasuredHeight();
	}

	public void setHeight(int height) {
		AbsoluteLayout.LayoutParams lp = params();
		lp.height = height;
		getObject().setLayoutParams(lp);
	}

	/** A rounded background keeps its corner radius with the new colour. */
	public void setColor(int color) {
		Drawable bg = getObject().getBackground();
		if (bg instanceof GradientDrawable) {
			GradientDrawable g = new GradientDrawable();
			g.setColor(color);
			g.setCornerRadius(((GradientDrawable) bg).getCornerRadius());
			getObject().setBackground(g);
		} else {
			getObject().setBackgroundColor(color);
		}
	}

	private void setBounds(int left, int top, int width, int height) {
		AbsoluteLayout.LayoutParams lp = params();
		lp.x = left;
		lp.y = top;
		lp.width = width;
		lp.height = height;
		getObject().setLayoutParams(lp);
	}

	/** Moves the view to the bounds, at once when the duration is 0, else over that many ms. */
	public void SetLayoutAnimated(int duration, final int left, final int top, final int width, final int height) {
		if (duration == 0) {
			setBounds(left, top, width, height);
			return;
		}
		final int l0 = getLeft(), t0 = getTop(), w0 = getWidth(), h0 = getHeight();
		ValueAnimator a = ValueAnimator.ofFloat(0f, 1f);
		a.setDuration(duration);
		a.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				float f = animation.getAnimatedFraction();
				setBounds((int) (l0 + (left - l0) * f), (int) (t0 + (top - t0) * f), (int) (w0 + (width - w0) * f),
						(int) (h0 + (height - h0) * f));
			}
		});
		a.start();
	}

	public void RemoveView() {
		if (getObject().getParent() instanceof ViewGroup)
			((ViewGroup) getObject().getParent()).removeView(getObject());
	}

	/** The parent ViewGroup, or null. */
	public Object getParent() {
		return getObject().getParent() instanceof ViewGroup ? getObject().getParent() : null;
	}
}
