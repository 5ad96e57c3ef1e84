// Stand-in for the push messaging library (not served here): only records the topics subscribed to.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class FirebaseNotificationsService {
	public static class FirebaseMessageWrapper {
		public static java.util.List<String> topics = new ArrayList<>();

		public void Initialize(BA ba, String eventName) {
		}

		public void SubscribeToTopic(String topic) {
			topics.add(topic);
			BA.LogInfo("subscribed to topic: " + topic);
		}
	}
}
