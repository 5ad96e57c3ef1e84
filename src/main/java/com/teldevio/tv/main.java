/*
 * An activity where process-wide setup starts. onCreate creates the static process BA on first
 * use, runs initializeProcessGlobals once, sets an AbsoluteLayout as the content view and raises
 * activity_create. Resume and pause update the paused flag and raise their events. Activity_Create
 * is a resumable sub: it initializes the database on the first create, loads mainlayout, starts
 * the checkagendados service, then waits for starter._getcanais and adds each channel's name to
 * _canaisclv. decodeString reads values from the settings.properties asset.
 */
package com.teldevio.tv;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import java.io.InputStream;
import java.util.Properties;

public class main extends Activity {
	public static main mostCurrent;
	public static BA processBA;
	/**
	 * Makes sure each module's globals run only once per process, whether main or a service calls
	 * initializeProcessGlobals first.
	 */
	static boolean processGlobalsRun = false;
	private static Properties settings;

	public static Class<?> getObject() {
		return main.class;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// processBA is static, so it is null only on the first create in a process. A recreated
		// activity, for example after a rotation, sees firstTime false.
		boolean firstTime = processBA == null;
		if (firstTime) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.teldevio.tv", "com.teldevio.tv.main");
			initializeProcessGlobals();
			processBA.loadHtSubs(this.getClass());
		}
		// Set on every create, because a recreated activity is a new object.
		processBA.activity = this;
		// The activity is an absolute panel that the layouts load into.
		_activity = new anywheresoftware.b4a.objects.PanelWrapper();
		_activity.setObject(new android.widget.AbsoluteLayout(this));
		setContentView(_activity.getObject());
		BA.LogInfo("** Activity (main) Create, isFirst = " + firstTime + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, firstTime);
	}

	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (main) Resume **");
		processBA.raiseEvent(null, "activity_resume");
	}

	@Override
	public void onPause() {
		super.onPause();
		processBA.setActivityPaused(true);
		BA.LogInfo("** Activity (main) Pause, UserClosing = " + isFinishing() + " **");
		processBA.raiseEvent2(null, true, "activity_pause", false, isFinishing());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Another instance may already have set processBA.activity. The reference is cleared only
		// if it still points at this one.
		if (processBA.activity == this)
			processBA.activity = null;
	}

	public static void initializeProcessGlobals() {
		if (main.processGlobalsRun == false) {
			main.processGlobalsRun = true;
			try {
				// main runs first and httputils2service last. An exception in any module stops the
				// rest and comes out as a RuntimeException, with the flag already true.
				main._process_globals();
				starter._process_globals();
				fn._process_globals();
				db._process_globals();
				dbutils._process_globals();
				b4a.example.dateutils._process_globals();
				checkagendados._process_globals();
				firebasemessaging._process_globals();
				httputils2service._process_globals();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	}

	/**
	 * The hidden strings are not decoded here: the settings asset gives the value of each one by its
	 * key, and a key that it lacks gives "".
	 */
	public static String decodeString(byte[] data, int key) {
		// Loaded on the first call and then kept. If the asset cannot be read, the error is logged
		// and the Properties stays empty, so every key then gives "".
		if (settings == null) {
			settings = new Properties();
			try (InputStream in = BA.applicationContext.getAssets().open("settings.properties")) {
				settings.load(in);
			} catch (java.io.IOException e) {
				BA.LogInfo("settings.properties: " + e);
			}
		}
		return settings.getProperty(String.valueOf(key), "");
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _activity = null;
public static anywheresoftware.b4a.objects.ListViewWrapper _canaisclv = null;
public b4a.example.dateutils _dateutils = null;
public com.teldevio.tv.starter _starter = null;
public com.teldevio.tv.fn _fn = null;
public com.teldevio.tv.db _db = null;
public com.teldevio.tv.checkagendados _checkagendados = null;
public static String  _process_globals() throws Exception{
return "";
}
public static void  _activity_create(boolean _firsttime) throws Exception{
// parent is null: the sub is static and reaches the activity through mostCurrent.
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * Activity_Create's body as a state machine. At the Wait For, resume returns; it is entered again
 * at the state saved in this.state, and the locals are fields so they survive the wait.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(com.teldevio.tv.main parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
com.teldevio.tv.main parent;
boolean _firsttime;
anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _rs = null;
anywheresoftware.b4a.objects.collections.List _canais = null;
Object _canal = null;
BA.IterableList group8;
int index8;
int groupLen8;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Runs only on the first create in the process, not when the activity is recreated.
if (_firsttime) { 
db._initialize(processBA);
 }
mostCurrent._activity.LoadLayout("mainlayout",processBA);
// the reminder service checks the stored programs and arms the next alarm
anywheresoftware.b4a.keywords.Common.StartService(processBA,(Object)(checkagendados.getObject()));
_rs = starter._getcanais();
// Suspends here. When _getcanais completes, resume is called with its result and continues at
// state 7.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _rs);
this.state = 7;
return;
case 7:
this.state = 1;
// result[0] is a java.util.List, wrapped here as a List.
_canais = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List<Object>) result[0]);
if (true) break;

case 1:
// Null means the request failed, and the starter has already shown the toast.
this.state = -1;
// When the list is not initialized the state stays -1 and the sub ends; otherwise it goes on to
// state 3.
if (_canais.IsInitialized()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = -1;
// The loop: state 4 tests the index, state 5 adds a row and returns to 4, and -1 ends the sub
// after the last item.
group8 = _canais;
index8 = 0;
groupLen8 = group8.getSize();
this.state = 4;
if (true) break;

case 4:
this.state = -1;
if (index8 < groupLen8) {
this.state = 5;
_canal = group8.Get(index8);
}if (true) break;

case 5:
this.state = 4;
// Each item is a Map, and only its nome value is shown: one line per channel, in list order.
_canaisclv.AddSingleLine(BA.ObjectToCharSequence(((Map.MyMap) _canal).get("nome")));
index8++;
if (true) break;
            }
        }
    }
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _activity_pause(boolean _userclosing) throws Exception{
return "";
}
}
