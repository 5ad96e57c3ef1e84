/*
 * Runs a background service that raises notifications shortly before and at the start of stored
 * programs, then schedules itself to run again at the next such moment. The nested receiver and
 * the Android lifecycle methods route each start into the shared process-wide BA, which raises the
 * service_create, service_start and service_destroy subs. Service_Start notifies about programs
 * matching the current time and then calls scheduleService. scheduleService reads all programs
 * from db, picks the next alarm time with _findnextalarmtime and registers an exact start of this
 * same service. Both flows run as resumable state machines that can yield at Sleep(0).
 */
package com.teldevio.tv;

import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

import b4a.example.dateutils;

public class checkagendados extends android.app.Service{
	/**
	 * Starts the service in reaction to any broadcast delivered to this receiver, carrying the
	 * original broadcast along.
	 */
	public static class checkagendados_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
            BA.LogInfo("** Receiver (checkagendados) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, checkagendados.class);
			// The received intent is nested under the "b4a_internal_intent" extra so the service
			// start code can recover it; a null intent just starts the service without it.
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
		}

	}

    /**
     * Points to the live service instance while it exists; the static subs reach the db and fn
     * modules through it, so it is set first in onCreate and cleared in onDestroy.
     */
    static checkagendados mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return checkagendados.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // processBA is created only on the first service creation in the process; later creations
        // reuse it and skip the global initialization.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "com.teldevio.tv", "com.teldevio.tv.checkagendados");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // Reflectively runs the main module's initializeProcessGlobals so process globals
                // exist before any sub here runs; any failure aborts creation with a
                // RuntimeException.
                Class<?> c = Class.forName(BA.applicationContext.getPackageName() + ".main");
                c.getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Fills processBA.htSubs, which handleStart reads to find the service_start method.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "com.teldevio.tv.checkagendados", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // service_create is raised here only when the starter helper returns true; otherwise it is
        // raised later inside the runnable queued by onStartCommand.
        if (!ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
				
		}
		else {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (checkagendados) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
	}

	@Override
	public void onStart(android.content.Intent intent, int startId) {
		// Routes the legacy start callback through onStartCommand with zero flags and start id.
		onStartCommand(intent, 0, 0);
	}
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
        // If the starter helper accepts the start it runs handleStart through the given runnable;
        // otherwise a waiting task raises service_create and then handleStart, so create always
        // precedes start.
        if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }
        }));
        else {
            ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
                public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (checkagendados) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        }
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY means Android does not recreate the service after it is killed; the
		// next run comes from the exact alarm set in scheduleService.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (checkagendados) Start **");
    	// The sub is looked up by its lowercase name; if the module has no Service_Start, a start
    	// does nothing beyond logging.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// A Service_Start declared with a parameter receives the starting intent wrapped by
    		// the helper; a parameterless one is raised bare.
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
    
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (checkagendados) Destroy **");
        processBA.raiseEvent(null, "service_destroy");
        // Clearing the service and instance references after service_destroy stops later subs from
        // reaching a destroyed service.
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Returns null, so clients cannot bind; the service is only started.
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public dateutils _dateutils = null;
public main _main = null;
public starter _starter = null;
public fn _fn = null;
public imagedownloader _imagedownloader = null;
public imagedownloader2 _imagedownloader2 = null;
public db _db = null;
public dbutils _dbutils = null;
public firebasemessaging _firebasemessaging = null;
public httputils2service _httputils2service = null;
public static String  _process_globals() throws Exception{
return "";
}
// converts "hh:mm" into decimal hours
public static double  _parsehoursdecimal(String _hhmm) throws Exception{
// Splits on ":" and divides the minutes by 60, e.g. "10:30" gives 10.5 and "10:-3" gives 10 +
// (-3)/60 = 9.95; input without a colon throws.
final String[] _parts = anywheresoftware.b4a.keywords.Common.Regex.Split(":",_hhmm);
if (true) return (double) (Double.parseDouble(_parts[(int) (0)])+Double.parseDouble(_parts[(int) (1)])/(double)60);
return 0;
}
/**
 * Turns decimal hours back into a timestamp on the basis day at zero seconds: 9.95 gives hour 9
 * and minute round(0.95*60) = 57, so 09:57.
 */
public static long  _buildtimestamp(double _hoursdecimal,long _basis) throws Exception{
int _h = 0;
int _m = 0;
_h = (int) (anywheresoftware.b4a.keywords.Common.Floor(_hoursdecimal));
_m = (int) (anywheresoftware.b4a.keywords.Common.Round((_hoursdecimal-_h)*60));
if (true) return mostCurrent._dateutils._setdateandtime(processBA,anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_basis),anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_basis),anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_basis),_h,_m,(int) (0));
return 0L;
}
/**
 * Returns the earliest moment among sorted entries that is still in the future, checking first
 * five minutes before each entry and then the entry itself; it returns 0 for an empty list.
 */
public static long  _findnextalarmtime(anywheresoftware.b4a.objects.collections.List _timelist) throws Exception{
long _entry = 0L;
long _fivebefore = 0L;
// Ascending sort makes the first future match the nearest one and puts the earliest entry at index
// 0 for the next-day fallback.
_timelist.Sort(anywheresoftware.b4a.keywords.Common.True);
{
final int step3 = 1;
final int limit3 = (int) (_timelist.getSize()-1);
for (int i = (int) (0) ;(step3 > 0 && i <= limit3) || (step3 < 0 && i >= limit3);i = ((int)(0 + i + step3))  ) {
_entry = BA.ObjectToLongNumber(_timelist.Get(i));
// Subtracting 5 from the minute may go negative; the decimal parse absorbs it, so an entry at
// 10:03 yields 09:58 on the same day.
_fivebefore = _buildtimestamp(_parsehoursdecimal(BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetHour(_entry))+":"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMinute(_entry)-5)),_entry);
if (_fivebefore>anywheresoftware.b4a.keywords.Common.DateTime.getNow()) { 
if (true) return _buildtimestamp(_parsehoursdecimal(BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetHour(_entry))+":"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMinute(_entry)-5)),_entry);
 }else {
// Past the five-minute mark, the entry's own time is tried so the "starting now" notification can
// still be scheduled.
_fivebefore = _buildtimestamp(_parsehoursdecimal(BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetHour(_entry))+":"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMinute(_entry))),_entry);
if (_fivebefore>anywheresoftware.b4a.keywords.Common.DateTime.getNow()) { 
if (true) return _buildtimestamp(_parsehoursdecimal(BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetHour(_entry))+":"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMinute(_entry))),_entry);
 };
 }
}
;
// nothing left later today: use the first entry one day later
if (_timelist.getSize()>0) { 
// The first entry is the earliest after sorting; its hour and minute are rebuilt on its own day
// and then moved one day ahead with DateTime.Add.
_entry = BA.ObjectToLongNumber(_timelist.Get((int) (0)));
if (true) return anywheresoftware.b4a.keywords.Common.DateTime.Add(_buildtimestamp(_parsehoursdecimal(BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetHour(_entry))+":"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMinute(_entry))),_entry),(int) (0),(int) (0),(int) (1));
 }else {
// Zero tells scheduleService not to register any alarm.
if (true) return (long) (0);
 };
return 0L;
}
}
/**
 * Starts the resumable sub immediately; it runs until its first Sleep(0) and finishes later when
 * resumed.
 */
public static void  _scheduleservice() throws Exception{
ResumableSub_scheduleService rsub = new ResumableSub_scheduleService(null);
rsub.resume(processBA, null);
}
/**
 * Each case is one step; state holds the next step, so a return after Sleep lets resume continue
 * from the saved state.
 */
public static class ResumableSub_scheduleService extends BA.ResumableSub {
public ResumableSub_scheduleService(checkagendados parent) {
this.parent = parent;
}
checkagendados parent;
anywheresoftware.b4a.objects.collections.List _l = null;
anywheresoftware.b4a.objects.collections.List _timelist = null;
String[] _s = null;
long _ticks = 0L;
long _t = 0L;
BA.IterableList group2;
int groupLen2,index2;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Expired programs are removed before the list is read, so they cannot become alarm candidates.
parent.mostCurrent._db._removeexpiredprograms(processBA);
// Sleep(0) yields and resumes at state 11, leaving the database call before the read completed
// first.
anywheresoftware.b4a.keywords.Common.Sleep(processBA,this,(int) (0));
this.state = 11;
return;
case 11:
this.state = 1;
;
_l = new anywheresoftware.b4a.objects.collections.List();
// Each list item is a String[] program row.
_l = parent.mostCurrent._db._getallprograms(processBA);
_timelist = new anywheresoftware.b4a.objects.collections.List();
_timelist.Initialize();
if (true) break;

case 1:
//for
this.state = 4;
// The for-each loop is unrolled into states 12, 3 and 13 using index2 over group2.
group2 = _l;
index2 = 0;
groupLen2 = group2.getSize();
this.state = 12;
if (true) break;

case 3:
this.state = 13;
// Element 1 of each row is parsed as an ISO date-time into ticks for the alarm search.
_ticks = parent.mostCurrent._fn._parseisodatetime(processBA,_s[(int) (1)]);
_timelist.Add((Object)(_ticks));
if (true) break;

case 4:
this.state = 5;
// The result is logged formatted as a date-time even when it is 0.
_t = _findnextalarmtime(_timelist);
anywheresoftware.b4a.keywords.Common.LogImpl("330343184","Next time is: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("datetime",(Object)(_t)),0);
if (true) break;

case 5:
//if
this.state = 10;
// With t equal to 0 no alarm is set and the service stays idle until started another way.
if (_t>0) { 
this.state = 7;
}if (true) break;

case 7:
this.state = 10;
// StartServiceAtExact restarts this same service at t, with the flag set to True.
anywheresoftware.b4a.keywords.Common.StartServiceAtExact(processBA,checkagendados.getObject(),_t,anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 10:
this.state = -1;
;
if (true) break;

case 12:
//for
this.state = 4;
// When the index reaches the list size the loop exits to state 4.
if (index2 < groupLen2) {
this.state = 3;
_s = (String[])(group2.Get(index2));
}
if (true) break;

case 13:
this.state = 12;
index2++;
if (true) break;
}
}
}
}
public static String  _service_create() throws Exception{
return "";
}
/**
 * Entry point for each start of the service; the intent is kept but not read by the steps below.
 */
public static void  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
ResumableSub_Service_Start rsub = new ResumableSub_Service_Start(null,_startingintent);
rsub.resume(processBA, null);
}
/**
 * Wraps the whole body in a try block: catchState 23 sends any exception to the logging step, and
 * state 24 runs afterwards on both paths.
 */
public static class ResumableSub_Service_Start extends BA.ResumableSub {
public ResumableSub_Service_Start(checkagendados parent,anywheresoftware.b4a.objects.IntentWrapper _startingintent) {
this.parent = parent;
this._startingintent = _startingintent;
}
checkagendados parent;
String _horario = "";
String _horario_5 = "";
anywheresoftware.b4a.objects.collections.List _l = null;
int _x = 0;
String[] _programa = null;
anywheresoftware.b4a.objects.NotificationWrapper _nt = null;
anywheresoftware.b4a.objects.IntentWrapper _startingintent;
int step7;
int limit7;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
//try
this.state = 24;
this.catchState = 23;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 23;
if (true) break;

case 4:
//if
this.state = 21;
// Notifications are built only while the main activity is paused; otherwise it skips straight to
// rescheduling.
if (anywheresoftware.b4a.keywords.Common.IsPaused(processBA, parent.mostCurrent._main.getObject())) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_horario = parent.mostCurrent._fn._formatisodatetimeutc(processBA,anywheresoftware.b4a.keywords.Common.DateTime.getNow(),anywheresoftware.b4a.keywords.Common.False);
// The same current time is formatted twice, once with False and once with True, and both strings
// bound the db selection.
_horario_5 = parent.mostCurrent._fn._formatisodatetimeutc(processBA,anywheresoftware.b4a.keywords.Common.DateTime.getNow(),anywheresoftware.b4a.keywords.Common.True);
_l = new anywheresoftware.b4a.objects.collections.List();
_l = parent.mostCurrent._db._selectprogramsbytime(processBA,_horario,_horario_5);
if (true) break;

case 7:
//if
this.state = 20;
// An empty selection skips the loop but still reaches rescheduling.
if (_l.getSize()>0) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
//for
this.state = 19;
step7 = 1;
limit7 = (int) (_l.getSize()-1);
_x = (int) (0) ;
this.state = 25;
if (true) break;

case 12:
this.state = 13;
_programa = (String[])(_l.Get(_x));
// Logs the program's element 2 time and the current time in the same format used by the comparison
// below.
anywheresoftware.b4a.keywords.Common.LogImpl("330277643",parent.mostCurrent._fn._formatisodatetimeutc(processBA,parent.mostCurrent._fn._parseisodatetime(processBA,_programa[(int) (2)]),anywheresoftware.b4a.keywords.Common.False),0);
anywheresoftware.b4a.keywords.Common.LogImpl("330277644",parent.mostCurrent._fn._formatisodatetimeutc(processBA,anywheresoftware.b4a.keywords.Common.DateTime.getNow(),anywheresoftware.b4a.keywords.Common.False),0);
_nt = new anywheresoftware.b4a.objects.NotificationWrapper();
// A fresh high-importance notification is built for each program row with sound, vibration, light
// and auto cancel.
_nt.Initialize2(_nt.IMPORTANCE_HIGH);
_nt.setIcon("iconnotify");
_nt.setSound(anywheresoftware.b4a.keywords.Common.True);
_nt.setVibrate(anywheresoftware.b4a.keywords.Common.True);
_nt.setLight(anywheresoftware.b4a.keywords.Common.True);
_nt.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 13:
//if
this.state = 18;
// Equal formatted strings mean the program starts at the current formatted time, so it gets the
// "starting now" text; any other match gets the five-minute text.
if ((parent.mostCurrent._fn._formatisodatetimeutc(processBA,parent.mostCurrent._fn._parseisodatetime(processBA,_programa[(int) (2)]),anywheresoftware.b4a.keywords.Common.False)).equals(parent.mostCurrent._fn._formatisodatetimeutc(processBA,anywheresoftware.b4a.keywords.Common.DateTime.getNow(),anywheresoftware.b4a.keywords.Common.False))) { 
this.state = 15;
}else {
this.state = 17;
}if (true) break;

case 15:
this.state = 18;
_nt.SetInfo2New(processBA,BA.ObjectToCharSequence(_programa[(int) (1)]),BA.ObjectToCharSequence("Começando agora"),BA.ObjectToCharSequence(_programa[(int) (0)]),(Object)(parent.mostCurrent._main.getObject()));
 if (true) break;

case 17:
this.state = 18;
_nt.SetInfo2New(processBA,BA.ObjectToCharSequence(_programa[(int) (1)]),BA.ObjectToCharSequence("Começando em 5 minutos"),BA.ObjectToCharSequence(_programa[(int) (0)]),(Object)(parent.mostCurrent._main.getObject()));
 if (true) break;

case 18:
this.state = 26;
;
// the program id doubles as the notification id
_nt.Notify((int)(Double.parseDouble(_programa[(int) (0)])));
 if (true) break;

case 19:
this.state = 20;
;
if (true) break;

case 20:
this.state = 21;
;
if (true) break;

case 21:
this.state = 24;
;
// Yields once before rescheduling; execution resumes at state 27.
anywheresoftware.b4a.keywords.Common.Sleep(processBA,this,(int) (0));
this.state = 27;
return;
case 27:
this.state = 24;
;
// Rescheduling after every start keeps the alarm chain going until no programs remain.
_scheduleservice();
if (true) break;

case 23:
this.state = 24;
this.catchState = 0;
// The error is logged, and the flow then moves to state 24 without rescheduling.
anywheresoftware.b4a.keywords.Common.LogImpl("330277669",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
if (true) break;

case 24:
this.state = -1;
this.catchState = 0;
;
// Runs as the final step on both the normal and the error path.
parent.mostCurrent._service.StopAutomaticForeground();
if (true) break;

case 25:
//for
this.state = 19;
if ((step7 > 0 && _x <= limit7) || (step7 < 0 && _x >= limit7)) this.state = 12;
if (true) break;

case 26:
this.state = 25;
_x = ((int)(0 + _x + step7));
if (true) break;
}
        }
        catch (Exception e) {
            // catchState 0 means no try block is active, so the exception leaves the sub;
            // otherwise it is stored for LastException and the catch state runs.
            if (this.catchState == 0)
                throw e;
            else {
                this.state = this.catchState;
                processBA.setLastException(e);
            }
        }
    }
}
}
public static String  _service_destroy() throws Exception{
return "";
}
}
