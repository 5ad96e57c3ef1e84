/*
 * Creates a dialog frame inside a given parent view. A base panel is centred in the parent at 80%
 * of its width and 50% of its height, and a content panel fills the base. The parent must already
 * have its size, because _initialize reads the width and height at once. Base and Panel expose the
 * two views. The colour fields and contentHeight are only set by class_globals in this class.
 */
package com.teldevio.tv;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class b4xdialog extends B4AClass.ImplB4AClass implements BA.SubDelegator{
private static HashMap<String, Method> htSubs;
private void innerInitialize(BA _ba) throws Exception {
// A BA is built once per instance, but each call raises class_globals again, resetting Message,
// the colours and contentHeight.
if (ba == null) {
ba = new BA(_ba, this, htSubs, "com.teldevio.tv.b4xdialog");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
ba.raiseEvent2(null, true, "class_globals", false);
}
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper Base = null;
public anywheresoftware.b4a.objects.B4XViewWrapper Panel = null;
public Object Message = null;
public int accentColor = 0;
public int backgroundColor = 0;
public int highlightColor = 0;
public int surfaceColor = 0;
public int borderColor = 0;
public int contentHeight = 0;
public String  _class_globals() throws Exception{
Base = new anywheresoftware.b4a.objects.B4XViewWrapper();
Panel = new anywheresoftware.b4a.objects.B4XViewWrapper();
Message = "";
accentColor = 0xFF03A9F4;
backgroundColor = 0xFF555555;
highlightColor = 0xFF03A9F4;
surfaceColor = 0xFF333333;
borderColor = 0xFF000000;
contentHeight = 0;
return "";
}
// The dialog's base sits in the middle of the parent, and its content panel fills the base.
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _parent) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlbase = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlcontent = null;
int _width = 0;
int _height = 0;
// The parent is wrapped again as a PanelWrapper so views can be added to it, which needs the
// parent's view to be a ViewGroup.
_p = (anywheresoftware.b4a.objects.PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_parent.getObject()));
// For example, a 1000 by 600 parent gives an 800 by 300 base.
_width = (int) (_parent.getWidth()*0.8);
_height = (int) (_parent.getHeight()*0.5);
_pnlbase = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlbase.Initialize(ba,"");
// Centring with those numbers: left is (1000-800)/2 = 100 and top is (600-300)/2 = 150. The
// division is done in double and then truncated to int.
_p.AddView((android.view.View)(_pnlbase.getObject()),(int) ((_parent.getWidth()-_width)/(double)2),(int) ((_parent.getHeight()-_height)/(double)2),_width,_height);
_pnlcontent = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlcontent.Initialize(ba,"");
// Placed at (0,0) in the base's own coordinates, at the base's full size.
_pnlbase.AddView((android.view.View)(_pnlcontent.getObject()),(int) (0),(int) (0),_width,_height);
Base = (anywheresoftware.b4a.objects.B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_pnlbase.getObject()));
Panel = (anywheresoftware.b4a.objects.B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_pnlcontent.getObject()));
return "";
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
