// Stand-in for the B4A runtime: the Phone library, over ConnectivityManager and Settings.
package anywheresoftware.b4a.phone;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import anywheresoftware.b4a.BA;

import java.io.File;

public class Phone {
	/** The mobile network's state: CONNECTED, CONNECTING, DISCONNECTED, SUSPENDED or UNKNOWN. */
	public String GetDataState() {
		ConnectivityManager cm = (ConnectivityManager) BA.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		if (info == null || info.getState() == NetworkInfo.State.DISCONNECTING)
			return "DISCONNECTED";
		// NetworkInfo can also give UNKNOWN here, while B4A's GetDataState reads the telephony
		// data state and gives only CONNECTED, CONNECTING, DISCONNECTED or SUSPENDED.
		return info.getState().name();
	}

	/** The setting from Settings.Global, else Settings.System; "" when unset. */
	public String GetSettings(String name) {
		ContentResolver cr = BA.applicationContext.getContentResolver();
		String value = Settings.Global.getString(cr, name);
		if (value == null)
			value = Settings.System.getString(cr, name);
		return value == null ? "" : value;
	}

	public static int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}

	public static class PhoneIntents {
		public Intent OpenBrowser(String url) {
			return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		}

		public Intent PlayAudio(String dir, String file) {
			return new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(new File(dir, file)), "audio/*");
		}

		public Intent PlayVideo(String dir, String file) {
			return new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(new File(dir, file)), "video/*");
		}
	}
}
