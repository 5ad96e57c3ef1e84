// Stand-in for the crash-reporting kit (not served here): records the log lines and keys it is given.
package com.crashlytics.android;

import anywheresoftware.b4a.BA;

import io.fabric.sdk.android.Kit;

import java.util.ArrayList;

public class Crashlytics extends Kit {
	public java.util.List<String> events = new ArrayList<>();

	public Crashlytics() {
	}

	public void log(String msg) {
		add("log:" + msg);
	}

	public void setString(String key, String value) {
		add("key:" + key + "=" + value);
	}

	private void add(String event) {
		events.add(event);
		BA.LogInfo("crash report " + event);
	}
}
