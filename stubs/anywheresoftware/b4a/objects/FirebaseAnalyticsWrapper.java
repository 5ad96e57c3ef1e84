// Stand-in for the analytics library (not served here): only records that it was started.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class FirebaseAnalyticsWrapper {
	public static int started;

	public void Initialize() {
		started++;
		BA.LogInfo("analytics started");
	}
}
