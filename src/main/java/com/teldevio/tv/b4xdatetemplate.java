/*
 * Builds the header row of a date picker: a panel holding a month label and a year label, each
 * between a "<" and a ">" button, in one row of eight cells. innerInitialize sets up the BA and
 * then raises class_globals, which creates the wrappers and sets the colours. _initialize must run
 * before _base or the labels are used, because the views are only created and placed there.
 * callSub only records the sender and reports SubNotFound.
 */
package com.teldevio.tv;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class b4xdatetemplate extends B4AClass.ImplB4AClass implements BA.SubDelegator{
/**
 * Shared by every instance: the sub table is loaded by reflection on the first initialize and
 * reused after that.
 */
private static HashMap<String, Method> htSubs;
private void innerInitialize(BA _ba) throws Exception {
// A BA is built only once per instance. Later calls still raise class_globals, which creates new
// wrappers and resets the colours.
if (ba == null) {
ba = new BA(_ba, this, htSubs, "com.teldevio.tv.b4xdatetemplate");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
ba.raiseEvent2(null, true, "class_globals", false);
}
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _base = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmonth = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblyear = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnmonthleft = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnmonthright = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnyearleft = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnyearright = null;
public int whiteColor = 0;
public int textColor = 0;
public int SurfaceColor = 0;
public int HeaderTextColor = 0;
public String  _class_globals() throws Exception{
_base = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lblmonth = new anywheresoftware.b4a.objects.LabelWrapper();
_lblyear = new anywheresoftware.b4a.objects.LabelWrapper();
_btnmonthleft = new anywheresoftware.b4a.objects.ButtonWrapper();
_btnmonthright = new anywheresoftware.b4a.objects.ButtonWrapper();
_btnyearleft = new anywheresoftware.b4a.objects.ButtonWrapper();
_btnyearright = new anywheresoftware.b4a.objects.ButtonWrapper();
// Colours are ARGB ints: 0xFFFFFFFF is opaque white and 0xFF000000 is opaque black.
whiteColor = 0xFFFFFFFF;
textColor = 0xFF000000;
SurfaceColor = 0xFFFFFFFF;
HeaderTextColor = 0xFF000000;
return "";
}
// The header row: the month and the year, each between its two arrow buttons.
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
int _w = 0;
int _h = 0;
// Cell size in pixels for the current density, 40 by 30 dip. The row is eight cells wide: a
// button, a two-cell label and a button, twice.
_w = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40));
_h = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30));
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(ba,"");
_lblmonth.Initialize(ba,"");
_lblyear.Initialize(ba,"");
// Both month buttons share the event prefix btnmonth, and both year buttons share btnyear. A
// handler for a pair must tell left from right by its sender.
_btnmonthleft.Initialize(ba,"btnmonth");
_btnmonthright.Initialize(ba,"btnmonth");
_btnyearleft.Initialize(ba,"btnyear");
_btnyearright.Initialize(ba,"btnyear");
_btnmonthleft.setText(BA.ObjectToCharSequence("<"));
_btnmonthright.setText(BA.ObjectToCharSequence(">"));
_btnyearleft.setText(BA.ObjectToCharSequence("<"));
_btnyearright.setText(BA.ObjectToCharSequence(">"));
// The x offsets trace the cells: the month buttons sit at 0 and 3w with the month label at w, 2w
// wide. The year buttons sit at 4w and 7w with the year label at 5w. The total is 8w, which is 320
// dip.
_pnl.AddView((android.view.View)(_btnmonthleft.getObject()),(int) (0),(int) (0),_w,_h);
_pnl.AddView((android.view.View)(_lblmonth.getObject()),_w,(int) (0),(int) (2*_w),_h);
_pnl.AddView((android.view.View)(_btnmonthright.getObject()),(int) (3*_w),(int) (0),_w,_h);
_pnl.AddView((android.view.View)(_btnyearleft.getObject()),(int) (4*_w),(int) (0),_w,_h);
_pnl.AddView((android.view.View)(_lblyear.getObject()),(int) (5*_w),(int) (0),(int) (2*_w),_h);
_pnl.AddView((android.view.View)(_btnyearright.getObject()),(int) (7*_w),(int) (0),_w,_h);
// The panel is not added to any parent here. _base exposes it so the caller can place it.
_base = (anywheresoftware.b4a.objects.B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_pnl.getObject()));
return "";
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
