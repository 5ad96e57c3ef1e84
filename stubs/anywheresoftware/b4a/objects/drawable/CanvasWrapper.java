// Stand-in for the B4A runtime: a canvas over a bitmap of a view's size, used to measure text.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.keywords.Common;

public class CanvasWrapper {
	private Bitmap bitmap;
	private Canvas canvas;

	public void Initialize(View v) {
		ViewGroup.LayoutParams lp = v.getLayoutParams();
		int width = lp != null && lp.width >= 0 ? lp.width : v.getMeasuredWidth();
		int height = lp != null && lp.height >= 0 ? lp.height : v.getMeasuredHeight();
		bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		canvas = new Canvas(bitmap);
	}

	/** The width in px of the text at textSize scaled points. */
	public float MeasureStringWidth(String text, Typeface typeface, float textSize) {
		Paint p = new Paint();
		p.setTypeface(typeface);
		p.setTextSize(textSize * Common.Density);
		return p.measureText(text);
	}

	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
	}
}
