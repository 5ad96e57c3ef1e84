// Stand-in for the B4A runtime: Base64 and text measuring helpers.
package anywheresoftware.b4a.objects;

import android.text.StaticLayout;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.TextView;

public class StringUtils {
	public String EncodeBase64(byte[] data) {
		return Base64.encodeToString(data, Base64.NO_WRAP);
	}

	public byte[] DecodeBase64(String data) {
		return Base64.decode(data, Base64.DEFAULT);
	}

	/** The height in px of the text laid out with the TextView's paint inside its width less padding. */
	public int MeasureMultilineTextHeight(TextView tv, CharSequence text) {
		ViewGroup.LayoutParams lp = tv.getLayoutParams();
		int width = lp != null && lp.width >= 0 ? lp.width : tv.getMeasuredWidth();
		width -= tv.getPaddingLeft() + tv.getPaddingRight();
		return StaticLayout.Builder.obtain(text, 0, text.length(), tv.getPaint(), width).build().getHeight();
	}
}
