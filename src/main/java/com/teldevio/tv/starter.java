/*
 * Runs the app's long-lived Android service: on first creation in a process it builds the shared
 * BA runtime, runs the main module's process-globals setup and loads this class's handler methods,
 * then turns Android lifecycle callbacks into named events such as service_create, service_start
 * and service_taskremoved. Static fields hold process-wide state: palette colors, an encoded base
 * URL and API values, a settings map, a favorites list, and analytics and crash-reporting objects.
 * Five resumable subs each build a query URL, start an httpjob and suspend until it completes,
 * then hand back the response's docs list, or Null on failure. A nested broadcast receiver
 * restarts the service and passes it the broadcast intent.
 */
package com.teldevio.tv;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.object.JavaObject;

public class starter extends Service{

	/**
	 * Set to the newest instance in onCreate; static handlers reach instance members such as
	 * _service, _fn, _dateutils and _firebasemessaging through it, so they need onCreate to have
	 * run first.
	 */
	static starter mostCurrent;
	/**
	 * Created only when null, so a recreated service in the same process reuses one runtime and
	 * its already loaded handler table.
	 */
	public static BA processBA;
	
	/**
	 * The class literal passed to each httpjob's _initialize below as the module that receives the
	 * job's completion event.
	 */
	public static Class<?> getObject() {
		return starter.class;
	}
    /**
     * Rebuilt on every onCreate; handleStart and _service_start use the current instance's helper.
     */
    private ServiceHelper _service;
    @Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        // One-time setup per process: runtime, process globals, the handler table and
        // ServiceHelper.init all happen only on the first creation.
        if (processBA == null) {
            processBA = new BA(this, null, null, "", "com.teldevio.tv.starter");
            if (BA.isShellModeRuntimeCheck(processBA)) processBA.raiseEvent2(null, true, "SHELL", false);
			try {
                // Loads the main module by name, using the package name plus ".main", and invokes
                // its static initializeProcessGlobals; any failure is rethrown unchecked, so
                // creation stops before handlers run against uninitialized globals.
                Class<?> c = Class.forName(BA.applicationContext.getPackageName() + ".main");
                c.getMethod("initializeProcessGlobals").invoke(null, new Object[0]);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            
            // Fills processBA.htSubs from this class's methods; handleStart looks up
            // "service_start" there, and raiseEvent dispatches by these lower-case names.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        // processBA.service is pointed at this instance before any event is raised below.
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "com.teldevio.tv.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
        }
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        // Raised only after the runtime and _service exist, so _service_create can use processBA
        // and mostCurrent.
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        // Runs any starts that onStartCommand queued through addWaitForLayout.
        ServiceHelper.StarterHelper.runWaitForLayouts();
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// The older start callback is routed through onStartCommand with zero flags and id, so
		// both entry points share one path.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// The helper gets a Runnable that calls handleStart; when it returns false, the start is
    	// queued to run once layouts are ready.
    	if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			// the start is deferred until the layouts are ready
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    // The queued path repeats the create steps before handleStart, then removes
                    // itself from the wait list.
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (starter) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// With START_NOT_STICKY, Android does not recreate the service after killing the process
		// unless a new start request arrives.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        processBA.raiseEvent(null, "service_taskremoved");
        
    }
    /**
     * When no service_start handler was loaded, nothing is raised. A handler that declares
     * parameters gets the start intent wrapped by handleStartIntent; a handler with none is raised
     * bare. The _service_start here takes one parameter, so the wrapped path is the one used.
     */
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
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
        // Only logs; it raises no event, so _service_destroy is not called from here.
        BA.LogInfo("** Service (starter) Destroy (ignored)**");
    }
    @Override
    public android.os.IBinder onBind(android.content.Intent intent) {
        // Returning null means clients cannot bind; the service is used only through start
        // requests.
        return null;
    }
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * These colors are assigned in _process_globals.
 */
public static int _colorprimary = 0;
public static int _coloraccent = 0;
public static int _colorsurface = 0;
public static int _colorbackground = 0;
public static int _colortext = 0;
public static int _colorwhite = 0;
public static int _colorhighlight = 0;
public static int _colormuted = 0;
public static int _colordark = 0;
/**
 * Holds an encoded value; every fetch passes it through _fn._converter_decodificar_base64 and then
 * appends a path.
 */
public static String _baseurl = "";
/**
 * Instance module references; the static code below reads them through mostCurrent.
 */
public b4a.example.dateutils _dateutils = null;
public com.teldevio.tv.main _main = null;
/**
 * Both are constructed in _process_globals and reinitialized, which empties them, on every
 * service_start.
 */
public static anywheresoftware.b4a.objects.collections.Map _settingsmap = null;
public static anywheresoftware.b4a.objects.collections.List _favoritelist = null;
public com.teldevio.tv.fn _fn = null;
public com.teldevio.tv.imagedownloader _imagedownloader = null;
public com.teldevio.tv.imagedownloader2 _imagedownloader2 = null;
public com.teldevio.tv.db _db = null;
public com.teldevio.tv.dbutils _dbutils = null;
public com.teldevio.tv.checkagendados _checkagendados = null;
public com.teldevio.tv.firebasemessaging _firebasemessaging = null;
public static anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper _analytics = null;
public static com.teldevio.tv.crashlytics _crashlytics = null;
public com.teldevio.tv.httputils2service _httputils2service = null;
public static String _apihost = "";
public static String _apitoken = "";
/**
 * Always returns true and does nothing else with the error or its trace.
 */
public static boolean  _application_error(anywheresoftware.b4a.objects.B4AException _error,String _stacktrace) throws Exception{
		return true;
	}
/**
 * Runs the sub's first step synchronously, which starts the download, then returns a wrapper at
 * once; the docs list or Null reaches awaiting callers later through ReturnFromResumableSub. The
 * sub is built with a null parent, so its body works only through static members.
 */
public static anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _getcanais() throws Exception{
ResumableSub_getCanais rsub = new ResumableSub_getCanais(null);
rsub.resume(processBA, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
// Each case is one step of the resumable sub; WaitFor suspends it until the job's jobdone event.
public static class ResumableSub_getCanais extends BA.ResumableSub {
public ResumableSub_getCanais(com.teldevio.tv.starter parent) {
this.parent = parent;
}
com.teldevio.tv.starter parent;
com.teldevio.tv.httpjob _j = null;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _response = null;
anywheresoftware.b4a.objects.collections.List _docs = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state and breaks back into the switch; return leaves resume, either
    // to wait for the job or after delivering a result. State -1 delivers null.
    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_j = new com.teldevio.tv.httpjob();
_j._initialize(processBA,"",starter.getObject());
// Fixed query with id_cidade 1, up to 100000 rows starting at row 0, sorted by cn_canal ascending,
// restricted to the listed fields.
_j._download(mostCurrent._fn._converter_decodificar_base64(processBA,_baseurl)+"/gatekeeper/canal/select?q=id_cidade:1&wt=json&rows=100000&start=0&sort=cn_canal asc&fl=id_canal st_canal cn_canal nome%20url_imagem categoria id_revel");
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_j));
// Setting state 7 before returning makes the next resume call, triggered by jobdone, continue at
// the step that reads the job from result[0].
this.state = 7;
return;
case 7:
this.state = 1;
_j = (com.teldevio.tv.httpjob) result[0];
if (true) break;

case 1:
this.state = 6;
// Success goes to parsing in state 3; failure goes to state 5, which shows a toast.
if (_j._success) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
// The body must be a JSON object whose "response" member is an object holding a "docs" array; a
// "response" of any other type makes the cast throw ClassCastException.
_parser.Initialize(_j._getstring());
_response = new anywheresoftware.b4a.objects.collections.Map();
_response = _parser.NextObject();
_response = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _response.Get((Object)("response")));
_docs = new anywheresoftware.b4a.objects.collections.List();
_docs = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _response.Get((Object)("docs")));
// The job is released on both branches before returning.
_j._release();
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_docs);return;}

case 5:
this.state = 6;
// The failure branch shows a short toast and returns Null, so every awaiting caller must check for
// Null before using the list.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Falha na conexão, tente novamente"),anywheresoftware.b4a.keywords.Common.False);
_j._release();
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.Null);return;}

case 6:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * The body is empty; results of the jobs started in this class are taken through WaitFor inside
 * the resumable subs.
 */
public static void _jobdone(com.teldevio.tv.httpjob _j) throws Exception{
}
/**
 * Relies on _analytics and _crashlytics having been created in _process_globals and on mostCurrent
 * being set. SubscribeToTopics is queued with CallSubDelayed, so it runs after the current event
 * returns instead of inline.
 */
public static String  _service_create() throws Exception{
_analytics.Initialize();
JavaObject context = new JavaObject();
context.InitializeContext(processBA);
_crashlytics._initialize(processBA,context);
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._firebasemessaging.getObject()),"SubscribeToTopics");
return "";
}
/**
 * Returns up to ten showings of one program, from now until the end of the day seven days ahead,
 * or Null on failure.
 */
public static anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _getexibicoesprograma(String _id_programa) throws Exception{
ResumableSub_getExibicoesPrograma rsub = new ResumableSub_getExibicoesPrograma(null,_id_programa);
rsub.resume(processBA, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_getExibicoesPrograma extends BA.ResumableSub {
public ResumableSub_getExibicoesPrograma(com.teldevio.tv.starter parent,String _id_programa) {
this.parent = parent;
this._id_programa = _id_programa;
}
com.teldevio.tv.starter parent;
String _id_programa;
long _dia = 0L;
String _datefrom = "";
b4a.example.dateutils._period _period = null;
long _nextweek = 0L;
String _dateto = "";
com.teldevio.tv.httpjob _j = null;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _response = null;
anywheresoftware.b4a.objects.collections.List _docs = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_dia = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
// The start bound is the current time formatted with the True flag plus "00Z"; the end bound
// formats the later day with the False flag plus "23:59:59Z".
_datefrom = mostCurrent._fn._formatisodatetime(processBA,_dia,anywheresoftware.b4a.keywords.Common.True)+"00Z";
_period = new b4a.example.dateutils._period();
_period.Days = (int) (7);
// A period of Days = 7 moves the instant a week ahead: a call on day N gives an end bound built
// from day N+7.
_nextweek = mostCurrent._dateutils._addperiod(processBA,_dia,_period);
_dateto = mostCurrent._fn._formatisodatetime(processBA,_nextweek,anywheresoftware.b4a.keywords.Common.False)+"23:59:59Z";
_j = new com.teldevio.tv.httpjob();
_j._initialize(processBA,"",starter.getObject());
// Filtered by id_programa and by a dh_inicio range, sorted by dh_inicio ascending, and limited by
// rows=10.
_j._download(mostCurrent._fn._converter_decodificar_base64(processBA,_baseurl)+"/gatekeeper/exibicao/select?q=id_cidade:1&fq=id_programa:"+_id_programa+"&wt=json&rows=10&sort=dh_inicio%20asc&fq=dh_inicio:["+_datefrom+" TO "+_dateto+"]");
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 7;
return;
case 7:
this.state = 1;
_j = (com.teldevio.tv.httpjob) result[0];
if (true) break;

case 1:
this.state = 6;
if (_j._success) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_j._getstring());
_response = new anywheresoftware.b4a.objects.collections.Map();
_response = _parser.NextObject();
_response = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _response.Get((Object)("response")));
_docs = new anywheresoftware.b4a.objects.collections.List();
_docs = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _response.Get((Object)("docs")));
_j._release();
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_docs);return;}

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Falha na conexão, tente novamente"),anywheresoftware.b4a.keywords.Common.False);
_j._release();
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.Null);return;}

case 6:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Looks up one program by id; rows=1 means the returned docs list holds at most one entry.
 */
public static anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _getprograma(String _id_programa) throws Exception{
ResumableSub_getPrograma rsub = new ResumableSub_getPrograma(null,_id_programa);
rsub.resume(processBA, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_getPrograma extends BA.ResumableSub {
public ResumableSub_getPrograma(com.teldevio.tv.starter parent,String _id_programa) {
this.parent = parent;
this._id_programa = _id_programa;
}
com.teldevio.tv.starter parent;
String _id_programa;
com.teldevio.tv.httpjob _j = null;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _response = null;
anywheresoftware.b4a.objects.collections.List _docs = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_j = new com.teldevio.tv.httpjob();
_j._initialize(processBA,"",starter.getObject());
_j._download(mostCurrent._fn._converter_decodificar_base64(processBA,_baseurl)+"/gatekeeper/prog/select?q=id_programa:"+_id_programa+"&wt=json&rows=1");
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 7;
return;
case 7:
this.state = 1;
_j = (com.teldevio.tv.httpjob) result[0];
if (true) break;

case 1:
this.state = 6;
if (_j._success) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_j._getstring());
_response = new anywheresoftware.b4a.objects.collections.Map();
_response = _parser.NextObject();
_response = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _response.Get((Object)("response")));
_docs = new anywheresoftware.b4a.objects.collections.List();
_docs = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _response.Get((Object)("docs")));
_j._release();
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_docs);return;}

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Falha na conexão, tente novamente"),anywheresoftware.b4a.keywords.Common.False);
_j._release();
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.Null);return;}

case 6:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * An empty id list returns Null straight away with no request, the same value the failure branch
 * returns.
 */
public static anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _getprogramacao(anywheresoftware.b4a.objects.collections.List _ids_revel) throws Exception{
ResumableSub_getProgramacao rsub = new ResumableSub_getProgramacao(null,_ids_revel);
rsub.resume(processBA, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_getProgramacao extends BA.ResumableSub {
public ResumableSub_getProgramacao(com.teldevio.tv.starter parent,anywheresoftware.b4a.objects.collections.List _ids_revel) {
this.parent = parent;
this._ids_revel = _ids_revel;
}
com.teldevio.tv.starter parent;
anywheresoftware.b4a.objects.collections.List _ids_revel;
/**
 * _ids accumulates the query terms; step3 and limit3 drive the loop across states 17, 9 and 18.
 */
String _ids = "";
int _x = 0;
long _now = 0L;
b4a.example.dateutils._period _period = null;
long _tomorrow = 0L;
String _datefrom = "";
String _dateto = "";
com.teldevio.tv.httpjob _j = null;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _response = null;
anywheresoftware.b4a.objects.collections.List _docs = null;
int step3;
int limit3;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 6;
if (_ids_revel.getSize()==0) { 
this.state = 3;
}
if (true) break;

case 3:
this.state = 6;
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.Null);return;}

case 6:
this.state = 7;
_ids = "";
if (true) break;

case 7:
// loop over ids_revel, from 0 to size - 1
this.state = 10;
step3 = 1;
// With step 1 and limit size - 1, x runs from 0 through size - 1, so each element is appended
// once.
limit3 = (int) (_ids_revel.getSize()-1);
_x = (int) (0) ;
this.state = 17;
if (true) break;

case 9:
this.state = 18;
// Each element adds "id_revel:<value>+", so the list [5, 9] gives "id_revel:5+id_revel:9+",
// trailing plus included.
_ids = _ids+"id_revel:"+BA.ObjectToString(_ids_revel.Get(_x))+"+";
if (true) break;

case 10:
this.state = 11;
_now = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_period = new b4a.example.dateutils._period();
// Hours = 24 makes the window the next 24 hours from now; both bounds use the True format plus
// "00Z".
_period.Hours = (int) (24);
_tomorrow = mostCurrent._dateutils._addperiod(processBA,_now,_period);
_datefrom = mostCurrent._fn._formatisodatetime(processBA,_now,anywheresoftware.b4a.keywords.Common.True)+"00Z";
_dateto = mostCurrent._fn._formatisodatetime(processBA,_tomorrow,anywheresoftware.b4a.keywords.Common.True)+"00Z";
// The logged URL and the downloaded URL are built by the same expression, so a change to the query
// has to be made in both places.
anywheresoftware.b4a.keywords.Common.LogImpl("",mostCurrent._fn._converter_decodificar_base64(processBA,_baseurl)+"/gatekeeper/exibicao/select?q="+_ids+"&wt=json&rows=100000&sort=id_canal asc,dh_inicio asc&fl=dh_fim titulo id_canal dh_inicio id_programa genero eventimagename&fq=dh_fim:["+_datefrom+" TO "+_dateto+"]",0);
_j = new com.teldevio.tv.httpjob();
_j._initialize(processBA,"",starter.getObject());
// The filter is on dh_fim, so showings that started earlier but end inside the window are
// included; results are sorted by channel, then by start time.
_j._download(mostCurrent._fn._converter_decodificar_base64(processBA,_baseurl)+"/gatekeeper/exibicao/select?q="+_ids+"&wt=json&rows=100000&sort=id_canal asc,dh_inicio asc&fl=dh_fim titulo id_canal dh_inicio id_programa genero eventimagename&fq=dh_fim:["+_datefrom+" TO "+_dateto+"]");
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 19;
return;
case 19:
this.state = 11;
_j = (com.teldevio.tv.httpjob) result[0];
if (true) break;

case 11:
this.state = 16;
if (_j._success) { 
this.state = 13;
}else {
this.state = 15;
}if (true) break;

case 13:
this.state = 16;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_j._getstring());
_response = new anywheresoftware.b4a.objects.collections.Map();
_response = _parser.NextObject();
_response = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _response.Get((Object)("response")));
_docs = new anywheresoftware.b4a.objects.collections.List();
_docs = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _response.Get((Object)("docs")));
_j._release();
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_docs);return;}

case 15:
this.state = 16;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Falha na conexão, tente novamente"),anywheresoftware.b4a.keywords.Common.False);
_j._release();
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.Null);return;}

case 16:
this.state = -1;
if (true) break;

case 17:
this.state = 10;
// The loop test handles both step directions; the append step runs while x is within the limit,
// and otherwise control moves on to state 10, which builds the request.
if ((step3 > 0 && _x <= limit3) || (step3 < 0 && _x >= limit3)) this.state = 9;
if (true) break;

case 18:
this.state = 17;
_x = ((int)(0 + _x + step3)) ;
if (true) break;

            }
        }
    }
}
/**
 * Fetches every showing for one id_revel whose end time falls on the day given by _ticks, or Null
 * on failure.
 */
public static anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _getprogramacaodia(String _id_revel,long _ticks) throws Exception{
ResumableSub_getProgramacaoDia rsub = new ResumableSub_getProgramacaoDia(null,_id_revel,_ticks);
rsub.resume(processBA, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_getProgramacaoDia extends BA.ResumableSub {
public ResumableSub_getProgramacaoDia(com.teldevio.tv.starter parent,String _id_revel,long _ticks) {
this.parent = parent;
this._id_revel = _id_revel;
this._ticks = _ticks;
}
com.teldevio.tv.starter parent;
String _id_revel;
long _ticks;
long _dia = 0L;
String _datefrom = "";
String _dateto = "";
com.teldevio.tv.httpjob _j = null;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _response = null;
anywheresoftware.b4a.objects.collections.List _docs = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_dia = _ticks;
// Both bounds come from the same date, formatted with the False flag, with 00:00:00Z and 23:59:59Z
// appended, which covers that whole day.
_datefrom = mostCurrent._fn._formatisodatetime(processBA,_dia,anywheresoftware.b4a.keywords.Common.False)+"00:00:00Z";
_dateto = mostCurrent._fn._formatisodatetime(processBA,_dia,anywheresoftware.b4a.keywords.Common.False)+"23:59:59Z";
_j = new com.teldevio.tv.httpjob();
_j._initialize(processBA,"",starter.getObject());
_j._download(mostCurrent._fn._converter_decodificar_base64(processBA,_baseurl)+"/gatekeeper/exibicao/select?q=id_revel:"+_id_revel+"&wt=json&rows=100000&sort=id_canal asc,dh_inicio asc&fl=dh_fim titulo id_canal dh_inicio id_programa genero eventimagename&fq=dh_fim:["+_datefrom+" TO "+_dateto+"]");
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 7;
return;
case 7:
this.state = 1;
_j = (com.teldevio.tv.httpjob) result[0];
if (true) break;

case 1:
this.state = 6;
if (_j._success) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_j._getstring());
_response = new anywheresoftware.b4a.objects.collections.Map();
_response = _parser.NextObject();
_response = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _response.Get((Object)("response")));
_docs = new anywheresoftware.b4a.objects.collections.List();
_docs = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _response.Get((Object)("docs")));
_j._release();
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_docs);return;}

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Falha na conexão, tente novamente"),anywheresoftware.b4a.keywords.Common.False);
_j._release();
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.Null);return;}

case 6:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Assigns every static global defined in this class; the values are kept as written, and the
 * strings come from main.decodeString.
 */
public static String  _process_globals() throws Exception{
_colorprimary = -10011977;
_coloraccent = -11457112;
_colorsurface = -3029783;
_colorbackground = -13619152;
_colortext = -2080517;
_colorwhite = anywheresoftware.b4a.keywords.Common.Colors.White;
_colorhighlight = -9079435;
_colormuted = -4342339;
_colordark = -12566464;
// the base url and the api values are kept encoded
_baseurl = main.decodeString(new byte[]{}, 788002);
// The map and list are only constructed here; _service_start calls Initialize on them.
_settingsmap = new anywheresoftware.b4a.objects.collections.Map();
_favoritelist = new anywheresoftware.b4a.objects.collections.List();
_analytics = new anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper();
_crashlytics = new com.teldevio.tv.crashlytics();
_apihost = main.decodeString(new byte[]{}, 85695);
_apitoken = main.decodeString(new byte[]{}, 370280);
return "";
}
/**
 * Has an empty body, and onDestroy does not raise it.
 */
public static String  _service_destroy() throws Exception{
return "";
}
/**
 * Each start reinitializes _settingsmap and _favoritelist, emptying any entries they held, and
 * then calls StopAutomaticForeground on the current helper.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
_settingsmap.Initialize();
_favoritelist.Initialize();
mostCurrent._service.StopAutomaticForeground();
return "";
}
public static String  _service_taskremoved() throws Exception{
return "";
}

/**
 * Turns each broadcast into a start request for this service; a non-null broadcast intent travels
 * as the "b4a_internal_intent" extra so the start path can recover it, and a null one is simply
 * left out.
 */
public static class starter_BR extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        BA.LogInfo("** Receiver (starter) OnReceive **");
        Intent serviceIntent = new Intent(context, starter.class);
        if (intent != null) {
            serviceIntent.putExtra("b4a_internal_intent", intent);
        }
        ServiceHelper.StarterHelper.startServiceFromReceiver(context, serviceIntent, true, BA.class);
    }
}
	
}
