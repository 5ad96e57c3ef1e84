/*
 * Wraps the Crashlytics and Fabric Android classes through reflection-based JavaObject calls, so
 * the class names are resolved only at run time. _initialize must run first: it sets up the BA and
 * runs class_globals, creates the Crashlytics instance, builds a Fabric with it as the only kit
 * and starts Fabric. _log and _setcustomkey then forward strings to that instance.
 */
package com.teldevio.tv;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class crashlytics extends B4AClass.ImplB4AClass implements BA.SubDelegator{
private static HashMap<String, Method> htSubs;
/**
 * Creates the BA only once per instance; the subs map is static, so it is loaded from the first
 * instance and shared by the later ones.
 */
private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "com.teldevio.tv.crashlytics");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
// In shell mode class_globals is invoked directly by reflection; otherwise it is raised as an
// event, and either way _crashlytics is allocated.
if (BA.isShellModeRuntimeCheck(ba))
this.getClass().getMethod("_class_globals", com.teldevio.tv.crashlytics.class).invoke(this, new Object[] {null});
else
ba.raiseEvent2(null, true, "class_globals", false);
}
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.object.JavaObject _crashlytics = null;
public dateutils _dateutils = null;
public main _main = null;
public starter _starter = null;
public fn _fn = null;
public imagedownloader _imagedownloader = null;
public imagedownloader2 _imagedownloader2 = null;
public db _db = null;
public dbutils _dbutils = null;
public checkagendados _checkagendados = null;
public firebasemessaging _firebasemessaging = null;
public httputils2service _httputils2service = null;
/**
 * Only allocates the empty wrapper; the Crashlytics object itself is created in _initialize.
 */
public String  _class_globals() throws Exception{
_crashlytics = new anywheresoftware.b4j.object.JavaObject();
return "";
}
/**
 * Calls the Crashlytics log method with the message; calling it before _initialize fails because
 * no instance is wrapped yet.
 */
public String  _log(String _message) throws Exception{
_crashlytics.RunMethod("log",new Object[]{(Object)(_message)});
return "";
}
/**
 * The application wrapper must hold the Android Application object passed to the Fabric builder.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4j.object.JavaObject _application) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4j.object.JavaObject _builder = null;
anywheresoftware.b4j.object.JavaObject _kits = null;
anywheresoftware.b4j.object.JavaObject _fabric = null;
_crashlytics.InitializeNewInstance("com.crashlytics.android.Crashlytics",(Object[]) Common.Null);
_kits = new anywheresoftware.b4j.object.JavaObject();
// Builds a one-element Kit array containing only the Crashlytics instance.
_kits.InitializeArray("io.fabric.sdk.android.Kit",new Object[]{(Object)(_crashlytics.getObject())});
_builder = new anywheresoftware.b4j.object.JavaObject();
_builder = _builder.InitializeNewInstance("io.fabric.sdk.android.Fabric.Builder",new Object[]{(Object)(_application.getObject())});
_builder = _builder.RunMethodJO("kits",new Object[]{(Object)(_kits.getObject())});
// The built Fabric object comes back as a plain Object and is rewrapped so it can be passed to
// Fabric.with.
_builder = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _builder.RunMethod("build",(Object[]) Common.Null));
_fabric = new anywheresoftware.b4j.object.JavaObject();
_fabric.InitializeStatic("io.fabric.sdk.android.Fabric");
// Fabric.with is called statically to start the SDK with the built configuration.
_fabric.RunMethod("with",new Object[]{(Object)(_builder.getObject())});
return "";
}
/**
 * Forwards the pair to the setString method of the wrapped Crashlytics instance.
 */
public String  _setcustomkey(String _key,String _value) throws Exception{
_crashlytics.RunMethod("setString",new Object[]{(Object)(_key),(Object)(_value)});
return "";
}
/**
 * Records the sender and reports SubNotFound for every sub name.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
