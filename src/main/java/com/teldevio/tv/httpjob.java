/*
 * Carries one HTTP GET from request to result. _initialize stores a name and the module to notify,
 * and _download stores the URL and hands the job to httputils2service. _complete, run later on the
 * main thread, records the outcome and queues JobDone(job) on the target. Results are read through
 * _success, _errormessage and _getstring, and _release empties the response text.
 */
package com.teldevio.tv;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class httpjob extends B4AClass.ImplB4AClass implements BA.SubDelegator{
private static HashMap<String, Method> htSubs;
private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "com.teldevio.tv.httpjob");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
ba.raiseEvent2(null, true, "class_globals", false);
}
public anywheresoftware.b4a.keywords.Common __c = null;
public String _jobname = "";
public boolean _success = false;
public String _errormessage = "";
public Object _target = null;
public String _url = "";
public String _response = "";
public String  _class_globals() throws Exception{
_jobname = "";
_success = false;
_errormessage = "";
_target = null;
_url = "";
_response = "";
return "";
}
// The target module gets JobDone(job) when the request ends.
public String  _initialize(anywheresoftware.b4a.BA _ba,String _name,Object _targetmodule) throws Exception{
innerInitialize(_ba);
_jobname = _name;
_target = _targetmodule;
return "";
}
/**
 * Returns at once, because the request runs later. _success, _response and _errormessage only hold
 * this request's result once JobDone arrives.
 */
public String  _download(String _link) throws Exception{
_url = _link;
httputils2service._submitjob(ba,this);
return "";
}
// Called by httputils2service on the main thread with the answer's text.
public String  _complete(boolean _ok,String _text,String _error) throws Exception{
_success = _ok;
_response = _text;
_errormessage = _error;
// The call is queued rather than made directly, so JobDone runs after _complete has returned.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_target,"JobDone",(Object)(this));
return "";
}
public String  _getstring() throws Exception{
if (true) return _response;
return "";
}
public String  _release() throws Exception{
_response = "";
return "";
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
