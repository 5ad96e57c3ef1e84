// Stand-in for the B4A runtime: the package manager wrapper.
package anywheresoftware.b4a.phone;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class PackageManagerWrapper {
	/** One "package/activityName" string per activity that resolves the intent, in the package manager's order. */
	public List QueryIntentActivities(Intent intent) {
		List result = new List();
		result.Initialize();
		for (ResolveInfo ri : BA.applicationContext.getPackageManager().queryIntentActivities(intent, 0))
			result.Add(new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name).flattenToString());
		return result;
	}
}
