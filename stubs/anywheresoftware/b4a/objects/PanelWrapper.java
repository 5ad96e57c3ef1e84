// Stand-in for the B4A runtime: the Panel view, an AbsoluteLayout holding views at given bounds.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

@SuppressWarnings("deprecation")
public class PanelWrapper extends ViewWrapper<ViewGroup> {
	/**
	 * The eventName is ignored in this stub, so no Click or Touch events are raised, unlike B4A.
	 */
	public void Initialize(BA ba, String eventName) {
		setObject(new AbsoluteLayout(ba.uiContext()));
	}

	public void AddView(View v, int left, int top, int width, int height) {
		getObject().addView(v, new AbsoluteLayout.LayoutParams(width, height, left, top));
	}

	public void RemoveAllViews() {
		getObject().removeAllViews();
	}

	public void LoadLayout(String name, BA ba) {
		LayoutBuilder.loadLayout(getObject(), name, ba);
	}
}
