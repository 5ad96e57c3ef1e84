// Stand-in for the B4A runtime: the network library, of which only the server socket's address lookups are used.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import anywheresoftware.b4a.BA;

import java.net.Inet4Address;

public class SocketWrapper {
	public static class ServerSocketWrapper {
		/** Nothing listens: the callers only read the addresses. */
		public void Initialize(BA ba, int port, String eventName) {
		}

		/** Nothing was opened, so there is nothing to release. */
		public void Close() {
		}

		/** The active network's first IPv4 address as Android reports it, or 127.0.0.1 when none is connected. */
		public String GetMyIP() {
			ConnectivityManager cm = (ConnectivityManager) BA.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = cm.getActiveNetworkInfo();
			LinkProperties lp = cm.getActiveNetwork() == null ? null : cm.getLinkProperties(cm.getActiveNetwork());
			if (info == null || !info.isConnected() || lp == null)
				return "127.0.0.1";
			for (LinkAddress la : lp.getLinkAddresses()) {
				if (la.getAddress() instanceof Inet4Address && !la.getAddress().isLoopbackAddress())
					return la.getAddress().getHostAddress();
			}
			return "127.0.0.1";
		}

		/** The wifi connection's address, or 127.0.0.1 when it has none. */
		public String GetMyWifiIP() {
			WifiManager wm = (WifiManager) BA.applicationContext.getSystemService(Context.WIFI_SERVICE);
			int ip = wm.getConnectionInfo().getIpAddress();
			if (ip == 0)
				return "127.0.0.1";
			return (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >> 24 & 0xff);
		}
	}
}
