package com.teldevio.tv;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Implements SubDelegator so the runtime can ask this object to dispatch subs by name; callSub
 * below handles none of them itself.
 */
public class intentid extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so all instances share it: the first instance to initialize fills it from this
     * class's methods, and later BA objects receive the ready map.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Creates this instance's BA only on the first call, so initializing again keeps the same
     * runtime object; it then always requests class_globals, which resets _permissions,
     * _matchedcomponent and _sharedir.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.teldevio.tv.intentid");
            if (htSubs == null) {
                // loadHtSubs builds the name-to-method map by reflection; keeping it in the static
                // field spares later instances that work.
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Shell mode reaches class_globals through reflection; otherwise it is raised as an event
        // on the BA built above.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.teldevio.tv.intentid.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Created in _class_globals; _initialize needs it to obtain the share directory, so class_globals
 * must run before that call.
 */
public anywheresoftware.b4a.objects.RuntimePermissions _permissions = null;
/**
 * Written by the puxaintent_* searches and read by the *on_intent methods, so a search must run
 * right before its use; a search that finds no match leaves the earlier text in place.
 */
public java.lang.String _matchedcomponent = "";
/**
 * Target folder for every copy-then-share method; it is set only by _initialize, and class_globals
 * blanks it again.
 */
public java.lang.String _sharedir = "";
public b4a.example.dateutils _dateutils = null;
public com.teldevio.tv.main _main = null;
public com.teldevio.tv.starter _starter = null;
public com.teldevio.tv.fn _fn = null;
public com.teldevio.tv.imagedownloader _imagedownloader = null;
public com.teldevio.tv.imagedownloader2 _imagedownloader2 = null;
public com.teldevio.tv.db _db = null;
public com.teldevio.tv.dbutils _dbutils = null;
public com.teldevio.tv.checkagendados _checkagendados = null;
public com.teldevio.tv.firebasemessaging _firebasemessaging = null;
public com.teldevio.tv.httputils2service _httputils2service = null;
/**
 * Resets the instance state; innerInitialize requests it on every initialization, so _sharedir
 * stays blank until _initialize reassigns it on the next line after that call.
 */
public String  _class_globals() throws Exception{
_permissions = new anywheresoftware.b4a.objects.RuntimePermissions();
_matchedcomponent = "";
_sharedir = "";
return "";
}
// Builds a content Uri for the file through the app's FileProvider ("<package>.provider").
public java.lang.Object  _getprovideruri(String _sourcedir,String _filename) throws Exception{
// Needs a Context, the FileProvider class and a File; getUriForFile throws when the File lies
// outside the provider's configured paths, and nothing here catches that.
anywheresoftware.b4j.object.JavaObject _providerclass = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _jo2 = null;
_providerclass = new anywheresoftware.b4j.object.JavaObject();
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeContext(ba);
// Static access lets getUriForFile be called without creating a FileProvider instance.
_providerclass.InitializeStatic("androidx.core.content.FileProvider");
_jo2 = new anywheresoftware.b4j.object.JavaObject();
// Joins directory and name into the File whose content Uri is requested.
_jo2.InitializeNewInstance("java.io.File",new Object[]{(Object)(_sourcedir),(Object)(_filename)});
if (true) return _providerclass.RunMethod("getUriForFile",new Object[]{_jo.getObject(),(Object)(__c.Application.getPackageName()+".provider"),_jo2.getObject()});
return null;
}
public anywheresoftware.b4a.objects.collections.List  _getaudio_intents(String _sourcedir,String _filename) throws Exception{
anywheresoftware.b4a.objects.collections.List _result = null;
anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper _uri = null;
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
anywheresoftware.b4a.BA.IterableList _intents = null;
int _index = 0;
_result = new anywheresoftware.b4a.objects.collections.List();
_result.Initialize();
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_uri = new anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper();
// Extras take no part in intent resolution, so this Uri does not change which activities match;
// the action and MIME type do.
_uri.Parse("file://"+__c.File.Combine(_sourcedir,_filename));
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent.Initialize(_intent.ACTION_SEND,"");
_intent.SetType("audio/*");
_intent.PutExtra("android.intent.extra.STREAM",(Object)(_uri.getObject()));
_intents = _pm.QueryIntentActivities((android.content.Intent)(_intent.getObject()));
{
final int step12 = 1;
// An empty query result gives a limit of -1, so the loop is skipped and an empty list is returned;
// with 3 activities the index runs 0, 1, 2.
final int limit12 = (int) (_intents.getSize()-1);
_index = (int) (0) ;
for (;_index <= limit12 ;_index = _index + step12 ) {
// Each entry is stored in its string form, the same form the puxaintent_* methods test for a
// package name.
_result.Add(BA.ObjectToString(_intents.Get(_index)));
 }
};
if (true) return _result;
return null;
}
public anywheresoftware.b4a.objects.collections.List  _getfile_intents(String _sourcedir,String _filename) throws Exception{
anywheresoftware.b4a.objects.collections.List _result = null;
anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper _uri = null;
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
anywheresoftware.b4a.BA.IterableList _intents = null;
int _index = 0;
_result = new anywheresoftware.b4a.objects.collections.List();
_result.Initialize();
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_uri = new anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper();
_uri.Parse("file://"+__c.File.Combine(_sourcedir,_filename));
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent.Initialize(_intent.ACTION_SEND,"");
_intent.SetType("*/*");
_intent.PutExtra("android.intent.extra.STREAM",(Object)(_uri.getObject()));
_intents = _pm.QueryIntentActivities((android.content.Intent)(_intent.getObject()));
{
final int step12 = 1;
// Same empty-result rule as the audio list: zero activities give limit -1 and an empty list.
final int limit12 = (int) (_intents.getSize()-1);
_index = (int) (0) ;
for (;_index <= limit12 ;_index = _index + step12 ) {
_result.Add(BA.ObjectToString(_intents.Get(_index)));
 }
};
if (true) return _result;
return null;
}
public anywheresoftware.b4a.objects.collections.List  _getimage_intents(String _sourcedir,String _filename) throws Exception{
anywheresoftware.b4a.objects.collections.List _result = null;
anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper _uri = null;
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
anywheresoftware.b4a.BA.IterableList _intents = null;
int _index = 0;
_result = new anywheresoftware.b4a.objects.collections.List();
_result.Initialize();
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_uri = new anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper();
_uri.Parse("file://"+__c.File.Combine(_sourcedir,_filename));
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent.Initialize(_intent.ACTION_SEND,"");
_intent.SetType("image/*");
_intent.PutExtra("android.intent.extra.STREAM",(Object)(_uri.getObject()));
_intents = _pm.QueryIntentActivities((android.content.Intent)(_intent.getObject()));
{
final int step12 = 1;
// Each match adds one string; the result holds exactly as many entries as the query returned.
final int limit12 = (int) (_intents.getSize()-1);
_index = (int) (0) ;
for (;_index <= limit12 ;_index = _index + step12 ) {
_result.Add(BA.ObjectToString(_intents.Get(_index)));
 }
};
if (true) return _result;
return null;
}
/**
 * Lists the activities that accept a plain-text SEND; the text goes in as an extra and so does not
 * affect which activities match.
 */
public anywheresoftware.b4a.objects.collections.List  _gettext_intents(String _text) throws Exception{
anywheresoftware.b4a.objects.collections.List _result = null;
anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
anywheresoftware.b4a.BA.IterableList _intents = null;
int _index = 0;
_result = new anywheresoftware.b4a.objects.collections.List();
_result.Initialize();
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent.Initialize(_intent.ACTION_SEND,"");
_intent.SetType("text/plain");
_intent.PutExtra("android.intent.extra.TEXT",(Object)(_text));
_intents = _pm.QueryIntentActivities((android.content.Intent)(_intent.getObject()));
{
final int step9 = 1;
// No filtering happens here; the caller gets every activity found.
final int limit9 = (int) (_intents.getSize()-1);
_index = (int) (0) ;
for (;_index <= limit9 ;_index = _index + step9 ) {
_result.Add(BA.ObjectToString(_intents.Get(_index)));
 }
};
if (true) return _result;
return null;
}
public anywheresoftware.b4a.objects.collections.List  _getvideo_intents(String _sourcedir,String _filename) throws Exception{
anywheresoftware.b4a.objects.collections.List _result = null;
anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper _uri = null;
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
anywheresoftware.b4a.BA.IterableList _intents = null;
int _index = 0;
_result = new anywheresoftware.b4a.objects.collections.List();
_result.Initialize();
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_uri = new anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper();
_uri.Parse("file://"+__c.File.Combine(_sourcedir,_filename));
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent.Initialize(_intent.ACTION_SEND,"");
_intent.SetType("video/*");
_intent.PutExtra("android.intent.extra.STREAM",(Object)(_uri.getObject()));
_intents = _pm.QueryIntentActivities((android.content.Intent)(_intent.getObject()));
{
final int step12 = 1;
final int limit12 = (int) (_intents.getSize()-1);
_index = (int) (0) ;
for (;_index <= limit12 ;_index = _index + step12 ) {
_result.Add(BA.ObjectToString(_intents.Get(_index)));
 }
};
if (true) return _result;
return null;
}
/**
 * Must be called before any other method here: it binds ba, which StartActivity needs, and sets
 * _sharedir only after class_globals has created _permissions.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
// GetSafeDirDefaultExternal gives a shareLib subfolder under the app's external storage; this is
// the only place _sharedir receives a real folder.
_sharedir = _permissions.GetSafeDirDefaultExternal("shareLib");
return "";
}
/**
 * Plays a copy rather than the original: the file goes into _sharedir first, and PlayAudio
 * receives that copy's folder and name.
 */
public String  _open_audio(String _dir,String _filename) throws Exception{
// The copy runs outside the try, so a missing source or failed copy propagates to the caller
// instead of being logged.
__c.File.Copy(_dir,_filename,_sharedir,_filename);
try {
__c.StartActivity(ba,(Object)(new anywheresoftware.b4a.phone.Phone.PhoneIntents().PlayAudio(_sharedir,_filename)));
 } 
       catch (Exception e4) {
			ba.setLastException(e4);
// Logging only happens when an exception object is set; either way the method returns normally
// without a fallback.
if (__c.LastException(getActivityBA()).IsInitialized()) { 
__c.LogImpl("331981574",BA.ObjectToString(__c.LastException(getActivityBA())),0);};
 };
return "";
}
/**
 * Tries the maps app by explicit component with a search URL built from the address; the address
 * is appended as given, with no encoding applied.
 */
public String  _open_googlemaps1(String _address) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
try {
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent.Initialize("android.intent.action.VIEW","https://www.google.com.br/maps/search/"+_address);
// Pinning the component makes StartActivity throw when that app or activity is absent, and that
// throw is what sends control to the browser fallback.
_intent.SetComponent("com.google.android.apps.maps/com.google.android.maps.MapsActivity");
__c.StartActivity(ba,(Object)(_intent.getObject()));
 } 
       catch (Exception e5) {
			ba.setLastException(e5);
if (__c.LastException(getActivityBA()).IsInitialized()) { 
__c.LogImpl("331457287",BA.ObjectToString(__c.LastException(getActivityBA())),0);};
// The fallback runs inside the catch without its own try, so a failure here propagates to the
// caller.
__c.StartActivity(ba,(Object)(new anywheresoftware.b4a.phone.Phone.PhoneIntents().OpenBrowser("http://maps.google.com/maps/search/"+_address)));
 };
return "";
}
/**
 * Same two-stage flow as _open_googlemaps1 with a directions URL built from start and destination;
 * the fallback opens the identical URL in a browser.
 */
public String  _open_googlemaps2(String _saddr,String _daddr) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
try {
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent.Initialize("android.intent.action.VIEW","http://maps.google.com/maps?saddr="+_saddr+"&daddr="+_daddr);
_intent.SetComponent("com.google.android.apps.maps/com.google.android.maps.MapsActivity");
__c.StartActivity(ba,(Object)(_intent.getObject()));
 } 
       catch (Exception e5) {
			ba.setLastException(e5);
if (__c.LastException(getActivityBA()).IsInitialized()) { 
__c.LogImpl("331522823",BA.ObjectToString(__c.LastException(getActivityBA())),0);};
// As in the search variant, this fallback has no try of its own, so its failure reaches the
// caller.
__c.StartActivity(ba,(Object)(new anywheresoftware.b4a.phone.Phone.PhoneIntents().OpenBrowser("http://maps.google.com/maps?saddr="+_saddr+"&daddr="+_daddr)));
 };
return "";
}
/**
 * Copies the video into _sharedir and plays that copy; a failed copy propagates, while a failed
 * start is only logged.
 */
public String  _open_video(String _dir,String _filename) throws Exception{
__c.File.Copy(_dir,_filename,_sharedir,_filename);
try {
__c.StartActivity(ba,(Object)(new anywheresoftware.b4a.phone.Phone.PhoneIntents().PlayVideo(_sharedir,_filename)));
 } 
       catch (Exception e4) {
			ba.setLastException(e4);
if (__c.LastException(getActivityBA()).IsInitialized()) { 
__c.LogImpl("332047110",BA.ObjectToString(__c.LastException(getActivityBA())),0);};
 };
return "";
}
/**
 * A generic VIEW of the URL is tried first, then OpenBrowser; the closing line is logged only when
 * both attempts fail.
 */
public String  _open_website(String _url) throws Exception{
boolean _success = false;
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
// Starts true and is cleared only inside a catch, so when the first attempt works the fallback is
// skipped.
_success = __c.True;
try {
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent.Initialize("android.intent.action.VIEW",_url);
__c.StartActivity(ba,(Object)(_intent.getObject()));
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
_success = __c.False;
// Unlike most handlers here, this log is not guarded by IsInitialized.
__c.LogImpl("332833546",BA.ObjectToString(__c.LastException(getActivityBA())),0);
 };
// Falls back to the browser when the VIEW intent could not be started.
if (__c.Not(_success)) { 
try {
// Reset before the second attempt, so the final check sees only the fallback's outcome.
_success = __c.True;
__c.StartActivity(ba,(Object)(new anywheresoftware.b4a.phone.Phone.PhoneIntents().OpenBrowser(_url)));
 } 
       catch (Exception e14) {
			ba.setLastException(e14);
_success = __c.False;
__c.LogImpl("332833556",BA.ObjectToString(__c.LastException(getActivityBA())),0);
 };
 };
if (__c.Not(_success)) { 
__c.LogImpl("332833561","Intent Error: Google Play",0);};
return "";
}
public String  _openapp_googleplay(String _packageid) throws Exception{
boolean _success = false;
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
_success = __c.True;
try {
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent.Initialize("android.intent.action.VIEW","market://details?id="+_packageid);
__c.StartActivity(ba,(Object)(_intent.getObject()));
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
_success = __c.False;
if (__c.LastException(getActivityBA()).IsInitialized()) { 
__c.LogImpl("332768009",BA.ObjectToString(__c.LastException(getActivityBA())),0);};
 };
if (__c.Not(_success)) { 
try {
_success = __c.True;
__c.StartActivity(ba,(Object)(new anywheresoftware.b4a.phone.Phone.PhoneIntents().OpenBrowser("https://play.google.com/store/apps/details?id="+_packageid)));
 } 
       catch (Exception e13) {
			ba.setLastException(e13);
_success = __c.False;
if (__c.LastException(getActivityBA()).IsInitialized()) { 
__c.LogImpl("332768020",BA.ObjectToString(__c.LastException(getActivityBA())),0);};
 };
 };
if (__c.Not(_success)) { 
__c.LogImpl("332768026","Intent Error: Google Play",0);};
return "";
}
/**
 * Opens a /user/ channel URL through the app's explicit component and falls back to the same URL
 * in a browser; the fallback has no try of its own.
 */
public String  _openchannel_youtube(String _channelid) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
try {
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent.Initialize("android.intent.action.VIEW","https://www.youtube.com/user/"+_channelid);
_intent.SetComponent("com.google.android.youtube/.UrlActivity");
__c.StartActivity(ba,(Object)(_intent.getObject()));
 } 
       catch (Exception e5) {
			ba.setLastException(e5);
if (__c.LastException(getActivityBA()).IsInitialized()) { 
__c.LogImpl("332899079",BA.ObjectToString(__c.LastException(getActivityBA())),0);};
__c.StartActivity(ba,(Object)(new anywheresoftware.b4a.phone.Phone.PhoneIntents().OpenBrowser("https://www.youtube.com/user/"+_channelid)));
 };
return "";
}
/**
 * Same two-stage flow as _openapp_googleplay, searching by publisher with pub:<name>; the fallback
 * uses the store's http search URL with the same query.
 */
public String  _opencompany_googleplay(String _companyname) throws Exception{
boolean _success = false;
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
_success = __c.True;
try {
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent.Initialize("android.intent.action.VIEW","market://search?q=pub:"+_companyname);
__c.StartActivity(ba,(Object)(_intent.getObject()));
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
_success = __c.False;
if (__c.LastException(getActivityBA()).IsInitialized()) { 
__c.LogImpl("332702473",BA.ObjectToString(__c.LastException(getActivityBA())),0);};
 };
if (__c.Not(_success)) { 
try {
_success = __c.True;
__c.StartActivity(ba,(Object)(new anywheresoftware.b4a.phone.Phone.PhoneIntents().OpenBrowser("http://play.google.com/store/search?q=pub:"+_companyname)));
 } 
       catch (Exception e13) {
			ba.setLastException(e13);
_success = __c.False;
if (__c.LastException(getActivityBA()).IsInitialized()) { 
__c.LogImpl("332702484",BA.ObjectToString(__c.LastException(getActivityBA())),0);};
 };
 };
if (__c.Not(_success)) { 
__c.LogImpl("332702491","Intent Error: Google Play",0);};
return "";
}
public String  _openpage_facebook(String _page) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
try {
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent.Initialize("android.intent.action.VIEW","fb://page/"+_page);
__c.StartActivity(ba,(Object)(_intent.getObject()));
 } 
       catch (Exception e5) {
			ba.setLastException(e5);
if (__c.LastException(getActivityBA()).IsInitialized()) { 
__c.LogImpl("332440326",BA.ObjectToString(__c.LastException(getActivityBA())),0);};
// Runs without its own try, so if the browser cannot start either, the exception leaves the
// method.
__c.StartActivity(ba,(Object)(new anywheresoftware.b4a.phone.Phone.PhoneIntents().OpenBrowser("http://m.facebook.com/"+_page)));
 };
return "";
}
public String  _openpage_twitter(String _user) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
try {
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent.Initialize("android.intent.action.VIEW","twitter://user?user_id="+_user);
__c.StartActivity(ba,(Object)(_intent.getObject()));
 } 
       catch (Exception e5) {
			ba.setLastException(e5);
if (__c.LastException(getActivityBA()).IsInitialized()) { 
__c.LogImpl("332505862",BA.ObjectToString(__c.LastException(getActivityBA())),0);};
__c.StartActivity(ba,(Object)(new anywheresoftware.b4a.phone.Phone.PhoneIntents().OpenBrowser("https://twitter.com/User/"+_user)));
 };
return "";
}
/**
 * The two flags travel as boolean extras on an intent pinned to the app's URL activity.
 */
public String  _openvideo_youtube(String _videoid,boolean _force_fullscreen,boolean _force_autoplay) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
try {
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent.Initialize("android.intent.action.VIEW","https://www.youtube.com/watch?v="+_videoid);
_intent.PutExtra("force_fullscreen",(Object)(_force_fullscreen));
_intent.PutExtra("force_autoplay",(Object)(_force_autoplay));
_intent.SetComponent("com.google.android.youtube/.UrlActivity");
__c.StartActivity(ba,(Object)(_intent.getObject()));
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
if (__c.LastException(getActivityBA()).IsInitialized()) { 
__c.LogImpl("333030153",BA.ObjectToString(__c.LastException(getActivityBA())),0);};
// The fallback URL carries only the video id; the fullscreen and autoplay flags are not part of
// it.
__c.StartActivity(ba,(Object)(new anywheresoftware.b4a.phone.Phone.PhoneIntents().OpenBrowser("https://www.youtube.com/watch?v="+_videoid)));
 };
return "";
}
// Stores in _matchedcomponent the last matching activity whose name contains the given package name.
public String  _puxaintent_arquivos(String _packagename,String _dir,String _filename) throws Exception{
anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper _uri = null;
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
anywheresoftware.b4a.BA.IterableList _intents = null;
int _index = 0;
String _item = "";
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_uri = new anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper();
_uri.Parse("file://"+__c.File.Combine(_dir,_filename));
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent.Initialize(_intent.ACTION_SEND,"");
_intent.SetType("*/*");
_intent.PutExtra("android.intent.extra.STREAM",(Object)(_uri.getObject()));
_intents = _pm.QueryIntentActivities((android.content.Intent)(_intent.getObject()));
{
final int step8 = 1;
final int limit8 = (int) (_intents.getSize()-1);
_index = (int) (0) ;
for (;_index <= limit8 ;_index = _index + step8 ) {
_item = BA.ObjectToString(_intents.Get(_index));
// Substring test with no break, so every later match overwrites an earlier one. Example: entries
// A, B, C where A and C contain the name leave C; an empty name matches every entry and leaves the
// last one.
if (_item.contains(_packagename)) { 
// When nothing contains the name, the field keeps whatever it held before the call.
_matchedcomponent = _item;};
 }
};
return "";
}
public String  _puxaintent_audios(String _packagename,String _dir,String _filename) throws Exception{
anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper _uri = null;
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
anywheresoftware.b4a.BA.IterableList _intents = null;
int _index = 0;
String _item = "";
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_uri = new anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper();
_uri.Parse("file://"+__c.File.Combine(_dir,_filename));
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent.Initialize(_intent.ACTION_SEND,"");
_intent.SetType("audio/*");
_intent.PutExtra("android.intent.extra.STREAM",(Object)(_uri.getObject()));
_intents = _pm.QueryIntentActivities((android.content.Intent)(_intent.getObject()));
{
final int step8 = 1;
final int limit8 = (int) (_intents.getSize()-1);
_index = (int) (0) ;
for (;_index <= limit8 ;_index = _index + step8 ) {
_item = BA.ObjectToString(_intents.Get(_index));
// A name that is part of a longer package also matches, since contains compares substrings.
if (_item.contains(_packagename)) { 
_matchedcomponent = _item;};
 }
};
return "";
}
public String  _puxaintent_images(String _packagename,String _dir,String _filename) throws Exception{
anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper _uri = null;
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
anywheresoftware.b4a.BA.IterableList _intents = null;
int _index = 0;
String _item = "";
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_uri = new anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper();
_uri.Parse("file://"+__c.File.Combine(_dir,_filename));
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent.Initialize(_intent.ACTION_SEND,"");
_intent.SetType("image/*");
_intent.PutExtra("android.intent.extra.STREAM",(Object)(_uri.getObject()));
_intents = _pm.QueryIntentActivities((android.content.Intent)(_intent.getObject()));
{
final int step8 = 1;
final int limit8 = (int) (_intents.getSize()-1);
_index = (int) (0) ;
for (;_index <= limit8 ;_index = _index + step8 ) {
_item = BA.ObjectToString(_intents.Get(_index));
if (_item.contains(_packagename)) { 
_matchedcomponent = _item;};
 }
};
return "";
}
/**
 * Text counterpart of _puxaintent_arquivos; no file or Uri is involved, only a plain-text SEND
 * query.
 */
public String  _puxaintent_texto(String _packagename,String _text) throws Exception{
anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
anywheresoftware.b4a.BA.IterableList _intents = null;
int _index = 0;
String _item = "";
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent.Initialize(_intent.ACTION_SEND,"");
_intent.SetType("text/plain");
_intent.PutExtra("android.intent.extra.TEXT",(Object)(_text));
_intents = _pm.QueryIntentActivities((android.content.Intent)(_intent.getObject()));
{
final int step6 = 1;
final int limit6 = (int) (_intents.getSize()-1);
_index = (int) (0) ;
for (;_index <= limit6 ;_index = _index + step6 ) {
_item = BA.ObjectToString(_intents.Get(_index));
if (_item.contains(_packagename)) { 
_matchedcomponent = _item;};
 }
};
return "";
}
public String  _puxaintent_videos(String _packagename,String _dir,String _filename) throws Exception{
anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper _uri = null;
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
anywheresoftware.b4a.BA.IterableList _intents = null;
int _index = 0;
String _item = "";
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_uri = new anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper();
_uri.Parse("file://"+__c.File.Combine(_dir,_filename));
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent.Initialize(_intent.ACTION_SEND,"");
_intent.SetType("video/*");
_intent.PutExtra("android.intent.extra.STREAM",(Object)(_uri.getObject()));
_intents = _pm.QueryIntentActivities((android.content.Intent)(_intent.getObject()));
{
final int step8 = 1;
final int limit8 = (int) (_intents.getSize()-1);
_index = (int) (0) ;
for (;_index <= limit8 ;_index = _index + step8 ) {
_item = BA.ObjectToString(_intents.Get(_index));
if (_item.contains(_packagename)) { 
_matchedcomponent = _item;};
 }
};
return "";
}
/**
 * Targets the app's results activity with the term in a query extra; the browser fallback appends
 * the term to a search URL with no encoding.
 */
public String  _search_youtube(String _searchterm) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
try {
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
// The data string is empty; the explicit component, not the data, selects the activity.
_intent.Initialize("android.intent.action.VIEW","");
_intent.SetComponent("com.google.android.youtube/.ResultsActivity");
_intent.PutExtra("query",(Object)(_searchterm));
__c.StartActivity(ba,(Object)(_intent.getObject()));
 } 
       catch (Exception e6) {
			ba.setLastException(e6);
if (__c.LastException(getActivityBA()).IsInitialized()) { 
__c.LogImpl("332964616",BA.ObjectToString(__c.LastException(getActivityBA())),0);};
// This fallback, like the other deep-link fallbacks, has no try of its own.
__c.StartActivity(ba,(Object)(new anywheresoftware.b4a.phone.Phone.PhoneIntents().OpenBrowser("https://www.youtube.com/results?search_query="+_searchterm)));
 };
return "";
}
/**
 * SENDTO with mailto:<recipient> matches only activities that handle the mailto scheme; subject
 * and body travel as extras. With no fallback, a failure is only logged.
 */
public String  _send_email(String _subject,String _message,String _recipient) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
try {
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent.Initialize("android.intent.action.SENDTO","mailto:"+_recipient);
_intent.PutExtra("android.intent.extra.SUBJECT",(Object)(_subject));
_intent.PutExtra("android.intent.extra.TEXT",(Object)(_message));
__c.StartActivity(ba,(Object)(_intent.getObject()));
 } 
       catch (Exception e5) {
			ba.setLastException(e5);
if (__c.LastException(getActivityBA()).IsInitialized()) { 
__c.LogImpl("332571400",BA.ObjectToString(__c.LastException(getActivityBA())),0);};
 };
return "";
}
/**
 * Opens an sms: Uri for the number with the body in the sms_body extra; a failure is only logged.
 */
public String  _send_sms(String _to,String _text) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
try {
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent.Initialize("android.intent.action.VIEW","sms:"+_to);
_intent.PutExtra("sms_body",(Object)(_text));
__c.StartActivity(ba,(Object)(_intent.getObject()));
 } 
       catch (Exception e5) {
			ba.setLastException(e5);
if (__c.LastException(getActivityBA()).IsInitialized()) { 
__c.LogImpl("332636935",BA.ObjectToString(__c.LastException(getActivityBA())),0);};
 };
return "";
}
public String  _share_audio(String _dir,String _filename) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper _uri = null;
// Runs before the try, so a failed copy reaches the caller rather than the log.
__c.File.Copy(_dir,_filename,_sharedir,_filename);
try {
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent.Initialize(_intent.ACTION_SEND,"");
_uri = new anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper();
_uri.Parse("file://"+__c.File.Combine(_sharedir,_filename));
_intent.PutExtra("android.intent.extra.STREAM",(Object)(_uri.getObject()));
_intent.SetType("audio/*");
__c.StartActivity(ba,(Object)(_intent.getObject()));
 } 
       catch (Exception e9) {
			ba.setLastException(e9);
if (__c.LastException(getActivityBA()).IsInitialized()) { 
__c.LogImpl("332309259",BA.ObjectToString(__c.LastException(getActivityBA())),0);};
 };
return "";
}
public String  _share_file(String _dir,String _filename) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper _uri = null;
__c.File.Copy(_dir,_filename,_sharedir,_filename);
try {
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent.Initialize(_intent.ACTION_SEND,"");
_uri = new anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper();
_uri.Parse("file://"+__c.File.Combine(_sharedir,_filename));
_intent.PutExtra("android.intent.extra.STREAM",(Object)(_uri.getObject()));
_intent.SetType("*/*");
__c.StartActivity(ba,(Object)(_intent.getObject()));
 } 
       catch (Exception e9) {
			ba.setLastException(e9);
if (__c.LastException(getActivityBA()).IsInitialized()) { 
__c.LogImpl("332374795",BA.ObjectToString(__c.LastException(getActivityBA())),0);};
 };
return "";
}
public String  _share_textandimage(String _text,String _imagedir,String _imagefile) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
// The image is copied into the shared directory, and the Uri built below points at that copy.
__c.File.Copy(_imagedir,_imagefile,_sharedir,_imagefile);
try {
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent.Initialize(_intent.ACTION_SEND,"");
_intent.SetType("*/*");
_intent.PutExtra("android.intent.extra.TEXT",(Object)(_text));
// _getprovideruri throws if _sharedir is not covered by the provider, and the catch below logs
// that.
_intent.PutExtra("android.intent.extra.STREAM",_getprovideruri(_sharedir,_imagefile));
__c.StartActivity(ba,(Object)(_intent.getObject()));
 } 
       catch (Exception e9) {
			ba.setLastException(e9);
if (__c.LastException(getActivityBA()).IsInitialized()) { 
__c.LogImpl("332243722",BA.ObjectToString(__c.LastException(getActivityBA())),0);};
 };
return "";
}
/**
 * Copies the file, searches the audio SEND handlers for one whose entry contains _intentname, then
 * sends the copy to exactly that component.
 */
public String  _shareaudioon_intent(String _audio_path,String _audio_file,String _intentname) throws Exception{
anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper _uri = null;
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
__c.File.Copy(_audio_path,_audio_file,_sharedir,_audio_file);
// The search runs against the copy's path in _sharedir, so the copy must come first.
_puxaintent_audios(_intentname,_sharedir,_audio_file);
// The check reads the shared field, so a value stored by an earlier search that also contains the
// name passes even when this search found no match.
if (_matchedcomponent.contains(_intentname)) { 
try {
_uri = new anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper();
_uri.Parse("file://"+__c.File.Combine(_sharedir,_audio_file));
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent.Initialize(_intent.ACTION_SEND,"");
_intent.SetType("audio/*");
// The whole matched entry is used as the component name, so its text form must be a valid
// component string.
_intent.SetComponent(_matchedcomponent);
_intent.PutExtra("android.intent.extra.STREAM",(Object)(_uri.getObject()));
__c.StartActivity(ba,(Object)(_intent.getObject()));
 } 
       catch (Exception e14) {
			ba.setLastException(e14);
// The logged text names the searched-for value, not the exception.
__c.LogImpl("331719440","Error: Intent Error "+_intentname,0);
 };
 }else {
// No intent is sent when nothing matched; the copy in _sharedir stays where it is.
__c.LogImpl("331719445","Not Found: "+_intentname,0);
 };
return "";
}
public String  _sharefileon_intent(String _file_path,String _file_file,String _intentname) throws Exception{
anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper _uri = null;
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
__c.File.Copy(_file_path,_file_file,_sharedir,_file_file);
_puxaintent_arquivos(_intentname,_sharedir,_file_file);
// Same shared-field check as the audio variant; _puxaintent_arquivos must have just run for the
// match to belong to this file.
if (_matchedcomponent.contains(_intentname)) { 
try {
_uri = new anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper();
_uri.Parse("file://"+__c.File.Combine(_sharedir,_file_file));
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent.Initialize(_intent.ACTION_SEND,"");
_intent.SetType("*/*");
_intent.SetComponent(_matchedcomponent);
_intent.PutExtra("android.intent.extra.STREAM",(Object)(_uri.getObject()));
__c.StartActivity(ba,(Object)(_intent.getObject()));
 } 
       catch (Exception e14) {
			ba.setLastException(e14);
__c.LogImpl("331850512","Error: Intent Error "+_intentname,0);
 };
 }else {
__c.LogImpl("331850517","Not Found: "+_intentname,0);
 };
return "";
}
public String  _shareimage(String _dir,String _filename) throws Exception{
anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper _uri = null;
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
__c.File.Copy(_dir,_filename,_sharedir,_filename);
try {
_uri = new anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper();
_uri.Parse("file://"+__c.File.Combine(_sharedir,_filename));
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent.Initialize(_intent.ACTION_SEND,"");
_intent.SetType("image/*");
_intent.PutExtra("android.intent.extra.STREAM",(Object)(_uri.getObject()));
__c.StartActivity(ba,(Object)(_intent.getObject()));
 } 
       catch (Exception e9) {
			ba.setLastException(e9);
if (__c.LastException(getActivityBA()).IsInitialized()) { 
__c.LogImpl("332178187",BA.ObjectToString(__c.LastException(getActivityBA())),0);};
 };
return "";
}
public String  _shareimageon_intent(String _image_path,String _image_file,String _intentname) throws Exception{
anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper _uri = null;
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
__c.File.Copy(_image_path,_image_file,_sharedir,_image_file);
_puxaintent_images(_intentname,_sharedir,_image_file);
if (_matchedcomponent.contains(_intentname)) { 
try {
_uri = new anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper();
_uri.Parse("file://"+__c.File.Combine(_sharedir,_image_file));
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent.Initialize(_intent.ACTION_SEND,"");
_intent.SetType("image/*");
_intent.SetComponent(_matchedcomponent);
_intent.PutExtra("android.intent.extra.STREAM",(Object)(_uri.getObject()));
__c.StartActivity(ba,(Object)(_intent.getObject()));
 } 
       catch (Exception e14) {
			ba.setLastException(e14);
__c.LogImpl("331653905","Error: Intent Error "+_intentname,0);
 };
 }else {
__c.LogImpl("331653910","Not Found: "+_intentname,0);
 };
return "";
}
/**
 * Sends several files in one SEND_MULTIPLE to the component named by _packagename, which goes to
 * SetComponent as given, so it must be a full component name. The files are used from their own
 * paths, not copied into _sharedir.
 */
public String  _sharemultiplefileson_intent(anywheresoftware.b4a.objects.collections.List _filelist,String _packagename) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _intentfile = null;
anywheresoftware.b4a.objects.collections.List _filelisturi = null;
int _index = 0;
String _item = "";
anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper _uri = null;
anywheresoftware.b4j.object.JavaObject _j = null;
try {
_intentfile = new anywheresoftware.b4a.objects.IntentWrapper();
_intentfile.Initialize("android.intent.action.SEND_MULTIPLE","");
_intentfile.SetType("multipart/*");
_intentfile.SetComponent(_packagename);
_filelisturi = new anywheresoftware.b4a.objects.collections.List();
_filelisturi.Initialize();
{
final int step8 = 1;
// An empty list skips the loop and sends an empty stream list.
final int limit8 = (int) (_filelist.getSize()-1);
_index = (int) (0) ;
for (;_index <= limit8 ;_index = _index + step8 ) {
_item = BA.ObjectToString(_filelist.Get(_index));
_uri = new anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper();
_uri.Parse("file://"+_item);
_filelisturi.Add((Object)(_uri.getObject()));
 }
};
_j = new anywheresoftware.b4j.object.JavaObject();
// Wraps the same Intent object so its Java method can be called by name.
_j = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _intentfile.getObject());
// The underlying list of Uri objects is attached under EXTRA_STREAM, the key that SEND_MULTIPLE
// receivers read.
_j.RunMethod("putParcelableArrayListExtra",new Object[]{"android.intent.extra.STREAM",_filelisturi.getObject()});
__c.StartActivity(ba,(Object)(_intentfile.getObject()));
 } 
       catch (Exception e20) {
			ba.setLastException(e20);
if (__c.LastException(getActivityBA()).IsInitialized()) { 
__c.LogImpl("331916049",BA.ObjectToString(__c.LastException(getActivityBA())),0);};
 };
return "";
}
/**
 * Sends text to whichever activity the system picks for a plain-text SEND; no component is forced.
 */
public String  _sharetext(String _text) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
try {
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent.Initialize(_intent.ACTION_SEND,"");
_intent.SetType("text/plain");
_intent.PutExtra("android.intent.extra.TEXT",(Object)(_text));
__c.StartActivity(ba,(Object)(_intent.getObject()));
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
if (__c.LastException(getActivityBA()).IsInitialized()) { 
__c.LogImpl("332112648",BA.ObjectToString(__c.LastException(getActivityBA())),0);};
 };
return "";
}
/**
 * Text needs no copy: it searches the plain-text handlers by name and sends the text to the match.
 */
public String  _sharetexton_intent(String _text,String _intentname) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
_puxaintent_texto(_intentname,_text);
// Passes when the shared field contains the name, which includes a match left from an earlier
// search.
if (_matchedcomponent.contains(_intentname)) { 
try {
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent.Initialize(_intent.ACTION_SEND,"");
_intent.SetType("text/plain");
_intent.SetComponent(_matchedcomponent);
_intent.PutExtra("android.intent.extra.TEXT",(Object)(_text));
__c.StartActivity(ba,(Object)(_intent.getObject()));
 } 
       catch (Exception e12) {
			ba.setLastException(e12);
__c.LogImpl("331588365","Error: Intent Error "+_intentname,0);
 };
 }else {
__c.LogImpl("331588369","Not Found: "+_intentname,0);
 };
return "";
}
public String  _sharevideoon_intent(String _video_path,String _video_file,String _intentname) throws Exception{
anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper _uri = null;
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
__c.File.Copy(_video_path,_video_file,_sharedir,_video_file);
_puxaintent_videos(_intentname,_sharedir,_video_file);
if (_matchedcomponent.contains(_intentname)) { 
try {
_uri = new anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper();
_uri.Parse("file://"+__c.File.Combine(_sharedir,_video_file));
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent.Initialize(_intent.ACTION_SEND,"");
_intent.SetType("video/*");
_intent.SetComponent(_matchedcomponent);
_intent.PutExtra("android.intent.extra.STREAM",(Object)(_uri.getObject()));
__c.StartActivity(ba,(Object)(_intent.getObject()));
 } 
       catch (Exception e14) {
			ba.setLastException(e14);
__c.LogImpl("331784976","Error: Intent Error "+_intentname,0);
 };
 }else {
__c.LogImpl("331784981","Not Found: "+_intentname,0);
 };
return "";
}
/**
 * Records the sender for the runtime and answers SubNotFound for every name, so no sub is
 * dispatched here.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
