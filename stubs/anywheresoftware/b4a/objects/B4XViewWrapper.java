// Stand-in for the B4A runtime: the cross-platform view wrapper over an existing view.
package anywheresoftware.b4a.objects;

import android.view.View;

public class B4XViewWrapper extends ViewWrapper<View> {
	/** The parent view wrapped, or null. */
	@Override
	public B4XViewWrapper getParent() {
		Object p = super.getParent();
		if (p == null)
			return null;
		B4XViewWrapper w = new B4XViewWrapper();
		w.setObject((View) p);
		return w;
	}
}
