// Stand-in for the B4A runtime: the Notification wrapper, posted on a channel of the given importance.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class NotificationWrapper extends AbsObjectWrapper<Notification.Builder> {
	public static final int IMPORTANCE_HIGH = NotificationManager.IMPORTANCE_HIGH;
	private int importance;
	private int defaults;

	public void Initialize2(int importance) {
		this.importance = importance;
		setObject(new Notification.Builder(BA.applicationContext, "channel_" + importance));
	}

	/** The drawable of that name in the app's package. */
	public void setIcon(String drawableName) {
		Context ctx = BA.applicationContext;
		getObject().setSmallIcon(ctx.getResources().getIdentifier(drawableName, "drawable", ctx.getPackageName()));
	}

	public void setSound(boolean value) {
		setDefault(Notification.DEFAULT_SOUND, value);
	}

	public void setVibrate(boolean value) {
		setDefault(Notification.DEFAULT_VIBRATE, value);
	}

	public void setLight(boolean value) {
		setDefault(Notification.DEFAULT_LIGHTS, value);
	}

	private void setDefault(int flag, boolean value) {
		defaults = value ? defaults | flag : defaults & ~flag;
		getObject().setDefaults(defaults);
	}

	public void setAutoCancel(boolean value) {
		getObject().setAutoCancel(value);
	}

	/** Tapping the notification opens the activity (its Class), with the tag in the extra "Notification_Tag". */
	public void SetInfo2New(BA ba, CharSequence title, CharSequence body, CharSequence tag, Object activity) {
		Context ctx = BA.applicationContext;
		Intent i = new Intent(ctx, (Class<?>) activity);
		i.putExtra("Notification_Tag", String.valueOf(tag));
		// the request code keeps one pending intent per tag, so each notification keeps its own tag
		PendingIntent pi = PendingIntent.getActivity(ctx, String.valueOf(tag).hashCode(), i,
				PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
		getObject().setContentTitle(title).setContentText(body).setContentIntent(pi);
	}

	public void Notify(int id) {
		NotificationManager nm = (NotificationManager) BA.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.createNotificationChannel(new NotificationChannel("channel_" + importance, "Notifications", importance));
		nm.notify(id, getObject().build());
	}
}
