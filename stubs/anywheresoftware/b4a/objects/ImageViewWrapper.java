// Stand-in for the B4A runtime: the ImageView view.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
	/**
	 * The eventName is ignored in this stub, so no Click events are raised, unlike B4A.
	 */
	public void Initialize(BA ba, String eventName) {
		setObject(new ImageView(ba.uiContext()));
	}

	public void SetBackgroundImageNew(Bitmap bitmap) {
		getObject().setBackground(new BitmapDrawable(getObject().getResources(), bitmap));
	}
}
