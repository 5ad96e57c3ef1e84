/*
 * Static helper methods for a B4A Android app turn millisecond timestamps into padded ISO-like
 * strings and relative day labels, and parse such strings back. They also encode and decode Base64
 * over UTF-8, measure text on temporary views, restyle views through reflection, build state-list
 * backgrounds and check network state. _parseisodatetime feeds _formatdaytimelabel,
 * _formathourminute and _getpercentelapsed, and the day labels then compare _localday numbers.
 * _parseisodatetime and _getpercentelapsed set the runtime-wide DateTime.DateFormat to
 * "yyyy-MM-dd", and that setting stays for every later caller. _styledatepicker reads colours from
 * starter and sizes its dialog with _measuretextheight.
 */
package com.teldevio.tv;

import anywheresoftware.b4a.BA;

public class fn {
	private static fn mostCurrent = new fn();
		/**
		 * Module references are declared but not assigned here; the static methods below take what
		 * they need from the BA passed in or from starter's static fields.
		 */
		public anywheresoftware.b4a.keywords.Common __c = null;
		public b4a.example.dateutils _dateutils = null;
		public com.teldevio.tv.main _main = null;
		public com.teldevio.tv.starter _starter = null;
		public com.teldevio.tv.imagedownloader _imagedownloader = null;
		public com.teldevio.tv.imagedownloader2 _imagedownloader2 = null;
		public com.teldevio.tv.db _db = null;
		public com.teldevio.tv.dbutils _dbutils = null;
		public com.teldevio.tv.checkagendados _checkagendados = null;
		public com.teldevio.tv.firebasemessaging _firebasemessaging = null;
		public com.teldevio.tv.httputils2service _httputils2service = null;
/**
 * Calling this always throws, because the module is used only through its static methods and has
 * no instance object to hand out.
 */
public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");}
/**
 * No process-wide variables are declared, so the globals initialisation has nothing to set.
 */
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Works on any object, resolved only at run time: reflection looks up
 * setHorizontalScrollBarEnabled on the target's class, so a target without that method makes the
 * call fail.
 */
public static String  _disablehorizontalscrollbar(
    final BA _ba, Object _pnl) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _pnl;
// The boolean crosses as its string form with the primitive type name, which the Reflection
// library turns back into the false value the View method takes.
_r.RunMethod2("setHorizontalScrollBarEnabled",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False),"java.lang.boolean");
return "";
}
/**
 * Same as the horizontal variant, applied to the vertical scroll bar.
 */
public static String  _disableverticalscrollbar(
    final BA _ba, Object _pnl) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _pnl;
_r.RunMethod2("setVerticalScrollBarEnabled",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False),"java.lang.boolean");
return "";
}
/**
 * Builds a date string from the DateTime fields of the ticks, each padded to two digits, so day 7
 * of month 3 gives "-03-07T" after the year. With the flag set, hour and minute follow and the
 * string ends in a colon, as in "T09:05:"; without it the string stops right after the T.
 */
public static String  _formatisodatetime(final BA _ba, long _datetime,boolean _includetime) throws Exception{
String _day = "";
String _month = "";
String _year = "";
String _hour = "";
String _min = "";
// The pad checks only for a single digit, which is enough here because days, months, hours and
// minutes are all below 100.
_day = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_datetime));
if (_day.length()==1) { 
_day = "0"+_day;
 };
_month = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_datetime));
if (_month.length()==1) { 
_month = "0"+_month;
 };
_year = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_datetime));
if (_includetime) { 
_min = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMinute(_datetime));
if (_min.length()==1) { 
_min = "0"+_min;
 };
_hour = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetHour(_datetime));
if (_hour.length()==1) { 
_hour = "0"+_hour;
 };
if (true) return (_year+"-"+_month+"-"+_day+"T"+_hour+":"+_min+":");
 }else {
if (true) return (_year+"-"+_month+"-"+_day+"T");
 };
return "";
}
/**
 * Produces "yyyy-MM-ddTHH:mmZ", with no seconds, from the DateTime fields of the ticks. Example:
 * with the flag, 23:58 becomes 00:03 of the next day, and the month or year moves with it where
 * needed.
 */
public static String  _formatisodatetimeutc(final BA _ba, long _datetime,boolean _fiveminuteslater) throws Exception{
String _day = "";
String _month = "";
String _year = "";
String _hour = "";
String _min = "";
// the flag gives the time five minutes later, so the hour and the day roll over
if (_fiveminuteslater) { 
// The shift is 300,000 ms. 5*60 is an int, and multiplying by 1000L turns the rest of the sum into
// long arithmetic.
_datetime = _datetime+5*60*1000L;
 };
_day = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_datetime));
if (_day.length()==1) { 
_day = "0"+_day;
 };
_month = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_datetime));
if (_month.length()==1) { 
_month = "0"+_month;
 };
_year = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_datetime));
_min = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMinute(_datetime));
if (_min.length()==1) { 
_min = "0"+_min;
 };
_hour = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetHour(_datetime));
if (_hour.length()==1) { 
_hour = "0"+_hour;
 };
if (true) return (_year+"-"+_month+"-"+_day+"T"+_hour+":"+_min+"Z");
return "";
}
/**
 * Encodes the text's UTF-8 bytes, not its chars. So "hi" (bytes 0x68 0x69) becomes "aGk=", and
 * each non-ASCII letter takes two or more bytes.
 */
public static String  _converter_base64(final BA _ba, String _str) throws Exception{
byte[] _utf8bytes = null;
anywheresoftware.b4a.objects.StringUtils _su = null;
// "UTF8" is a charset alias that Java accepts; the throws clause covers the unsupported-encoding
// case.
_utf8bytes = _str.getBytes("UTF8");
_su = new anywheresoftware.b4a.objects.StringUtils();
if (true) return _su.EncodeBase64(_utf8bytes);
return "";
}
/**
 * Reverses _converter_base64: it decodes the Base64 text to bytes and reads all of them as UTF-8,
 * so "aGk=" gives back "hi". Decoding errors from StringUtils pass out through the throws clause.
 */
public static String  _converter_decodificar_base64(final BA _ba, String _base64encoded) throws Exception{
anywheresoftware.b4a.objects.StringUtils _su = null;
byte[] _b = null;
_su = new anywheresoftware.b4a.objects.StringUtils();
_b = _su.DecodeBase64(_base64encoded);
if (true) return anywheresoftware.b4a.keywords.Common.BytesToString(_b,(int) (0),_b.length,"UTF8");
return "";
}
/**
 * Both dates go through _parseisodatetime, so each must be date, a T, then time. The result is
 * Round((now − start) × 100 / (end − start)) returned as text; for a ten-day span with three days
 * gone it gives "30". Nothing clamps the value, so it is negative before the start and above 100
 * after the end.
 */
public static String  _getpercentelapsed(final BA _ba, String _startdate,String _enddate) throws Exception{
long _starttime = 0L;
long _endtime = 0L;
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
_starttime = _parseisodatetime(_ba,_startdate);
_endtime = _parseisodatetime(_ba,_enddate);
if (true) return BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round(((((anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_starttime)*100))/(double)(_endtime-_starttime))));
return "";
}
/**
 * Returns the pixel height the label's current text needs. It uses the label's own width when the
 * label already has a parent, and the given width when it does not.
 */
public static int  _measurelabelheight(final BA _ba, anywheresoftware.b4a.objects.LabelWrapper _lbl,int _width) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _temppnl = null;
anywheresoftware.b4a.objects.StringUtils _su2 = null;
int _h = 0;
_temppnl = new anywheresoftware.b4a.objects.PanelWrapper();
_temppnl.Initialize(_ba,"");
// the label needs a parent to be measured
if (_lbl.getParent()== null) { 
_temppnl.AddView((android.view.View)(_lbl.getObject()),(int) (0),(int) (0),_width,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),_ba));
 };
_su2 = new anywheresoftware.b4a.objects.StringUtils();
_h = (int) (_su2.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_lbl.getText())));
// RemoveAllViews detaches the label only if it was added above. A label that already had a parent
// stays where it was, so the caller's layout is untouched. The empty temporary panel is then
// removed from a parent it never had.
_temppnl.RemoveAllViews();
_temppnl.RemoveView();
if (true) return _h;
return 0;
}
/**
 * Measures the text as one string with the label's typeface and size, so wrapping at the label's
 * width is not applied; the result is in pixels.
 */
public static int  _measurelabelwidth(final BA _ba, anywheresoftware.b4a.objects.LabelWrapper _lbl) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvs = null;
// A label with zero width or height gets the full screen width or height before the canvas is
// attached, and those sizes stay on the label after the call.
if (_lbl.getWidth()==0) { 
_lbl.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),_ba));};
if (_lbl.getHeight()==0) { 
_lbl.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),_ba));};
_cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_cvs.Initialize((android.view.View)(_lbl.getObject()));
if (true) return (int) (_cvs.MeasureStringWidth(_lbl.getText(),_lbl.getTypeface(),_lbl.getTextSize()));
return 0;
}
/**
 * Measures text without a visible view. A new label gets the text, font size and typeface and is
 * placed at the given width on a throwaway panel, then StringUtils reports the wrapped height in
 * pixels.
 */
public static int  _measuretextheight(final BA _ba, String _text,int _width,int _fontsize,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _tf) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _templbl = null;
anywheresoftware.b4a.objects.PanelWrapper _temppnl = null;
anywheresoftware.b4a.objects.StringUtils _su = null;
int _h = 0;
_templbl = new anywheresoftware.b4a.objects.LabelWrapper();
_temppnl = new anywheresoftware.b4a.objects.PanelWrapper();
_templbl.Initialize(_ba,"");
_temppnl.Initialize(_ba,"");
_templbl.setText(BA.ObjectToCharSequence(_text));
_templbl.setTextSize((float) (_fontsize));
_templbl.setTypeface((android.graphics.Typeface)(_tf.getObject()));
// If adding the label fails, the error is logged and the measurement still runs on the unattached
// label.
try { 
_temppnl.AddView((android.view.View)(_templbl.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),_ba),(int) (0),_width,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),_ba));
 } 
       catch (Exception e1) {
			(_ba.processBA==null?_ba:_ba.processBA).setLastException(e1);
anywheresoftware.b4a.keywords.Common.LogImpl("31441802",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
 };
_su = new anywheresoftware.b4a.objects.StringUtils();
_h = (int) (_su.MeasureMultilineTextHeight((android.widget.TextView)(_templbl.getObject()),BA.ObjectToCharSequence(_templbl.getText())));
// Detaches the temporary label and panel, so nothing from the measurement stays in any layout.
_temppnl.RemoveAllViews();
_temppnl.RemoveView();
if (true) return _h;
return 0;
}
public static boolean  _hasinternetconnection(final BA _ba) throws Exception{
anywheresoftware.b4a.phone.Phone _p = null;
anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper _wss = null;
boolean _mobileactive = false;
_p = new anywheresoftware.b4a.phone.Phone();
_wss = new anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper();
try { 
// the server socket only serves to read the device's IP addresses
_wss.Initialize(_ba.processBA==null?_ba:_ba.processBA,(int) (0),"");
anywheresoftware.b4a.keywords.Common.LogImpl("31310724","mobile data state: "+_p.GetDataState()+" wifi_on: "+_p.GetSettings("wifi_on")+" server ip: "+_wss.GetMyIP()+"\n"+"wifi ip: "+_wss.GetMyWifiIP(),0);
_mobileactive = (_p.GetDataState()).equalsIgnoreCase("CONNECTED");
if (anywheresoftware.b4a.keywords.Common.Not((_wss.GetMyIP()).equals("127.0.0.1") || (anywheresoftware.b4a.keywords.Common.Not(_mobileactive) && (_wss.GetMyWifiIP()).equals("127.0.0.1")))) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
 } 
       catch (Exception e) {
			(_ba.processBA==null?_ba:_ba.processBA).setLastException(e);
if (true) return anywheresoftware.b4a.keywords.Common.False;
 } finally {
// The finally block closes the socket on every path, after either return and on the exception
// path.
_wss.Close();
 };
return false;
}
/**
 * Expects date, a T, then time, with the date in yyyy-MM-dd. Each Z becomes ":00" seconds, so a
 * time part "14:30Z" is read as "14:30:00" using whatever DateTime.TimeFormat is current. The
 * result is in milliseconds. Text without a T leaves only one part after the split, and reading
 * the second part then throws.
 */
public static long  _parseisodatetime(final BA _ba, String _datestring) throws Exception{
String _newstring = "";
String[] _parts = null;
String _date = "";
String _time = "";
_newstring = _datestring.replace("Z",":00");
// Regex.Split takes a pattern; a plain T matches only that letter. Any extra T gives more parts,
// and only the first two are used.
_parts = anywheresoftware.b4a.keywords.Common.Regex.Split("T",_newstring);
_date = _parts[(int) (0)];
_time = _parts[(int) (1)];
// This changes the process-wide date format, which stays set for every later DateTime call
// elsewhere.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
if (true) return anywheresoftware.b4a.keywords.Common.DateTime.DateTimeParse(_date,_time);
return 0L;
}
/**
 * Returns samplesize distinct integers drawn from [lowerboundinclusive, upperboundexclusive) in
 * random order. For 3, 8 and 2, it returns two different values out of 3..7.
 */
public static anywheresoftware.b4a.objects.collections.List  _randomsample(final BA _ba, int _samplesize,int _lowerboundinclusive,int _upperboundexclusive) throws Exception{
int _i = 0;
int _index = 0;
anywheresoftware.b4a.objects.collections.List _sampled = null;
anywheresoftware.b4a.objects.collections.List _unsampled = null;
_i = 0;
_index = 0;
_sampled = new anywheresoftware.b4a.objects.collections.List();
_unsampled = new anywheresoftware.b4a.objects.collections.List();
_sampled.Initialize();
// When the range holds fewer values than samplesize, the pool is never filled and the list comes
// back empty; for 5, 0 and 3 the range has only 3 values, so no items are returned. A samplesize
// of 0 or less takes no draws and also gives an empty list.
if (_upperboundexclusive-_lowerboundinclusive>=_samplesize) { 
_unsampled.Initialize();
{
final int step9 = 1;
final int limit9 = (int) (_upperboundexclusive-1);
_i = _lowerboundinclusive ;
// Fills the pool with every value from the lower bound up to upper bound − 1.
for (;(step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9);_i = ((int)(0 + _i + step9))) {
_unsampled.Add((Object)(_i));
 }
};
{
final int step13 = 1;
final int limit13 = (int) (_samplesize-1);
_i = (int) (0) ;
for (;(step13 > 0 && _i <= limit13) || (step13 < 0 && _i >= limit13);_i = ((int)(0 + _i + step13)) ) {
// Rnd's upper bound is exclusive, so the index is always a valid position in the shrinking pool.
// Removing the drawn value keeps later draws distinct: from pool 3..7, index 2 takes 5 and leaves
// 3, 4, 6, 7.
_index = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),_unsampled.getSize());
_sampled.Add(_unsampled.Get(_index));
_unsampled.RemoveAt(_index);
 }
};
 };
if (true) return _sampled;
return null;
}
/**
 * Calls View.setPadding(0,0,0,0) on the native button through JavaObject; the values are pixels.
 */
public static String  _removebuttonpadding(final BA _ba, anywheresoftware.b4a.objects.ButtonWrapper _btn) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (Object)(_btn.getObject()));
_jo.RunMethod("setPadding",new Object[]{(Object)(0),(Object)(0),(Object)(0),(Object)(0)});
return "";
}
/**
 * Sets the pad, in pixels, on the left and right, and sets top and bottom to 0, replacing any
 * padding there.
 */
public static String  _setlabelhorizontalpadding(final BA _ba, anywheresoftware.b4a.objects.LabelWrapper _lbl,int _pad) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (Object)(_lbl.getObject()));
_jo.RunMethod("setPadding",new Object[]{(Object)(_pad),(Object)(0),(Object)(_pad),(Object)(0)});
return "";
}
/**
 * Passes the values straight to View.setPadding, in pixels, in left, top, right, bottom order.
 */
public static String  _setlabelpadding(final BA _ba, anywheresoftware.b4a.objects.LabelWrapper _lbl,int _left,int _top,int _right,int _bottom) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (Object)(_lbl.getObject()));
_jo.RunMethod("setPadding",new Object[]{(Object)(_left),(Object)(_top),(Object)(_right),(Object)(_bottom)});
return "";
}
/**
 * Colours are read from starter's static fields at call time. The dialog's content height becomes
 * the height of its message in bold at size 20 at the panel's width, plus 2% of the screen width,
 * so the panel needs its width before this runs.
 */
public static String  _styledatepicker(final BA _ba, com.teldevio.tv.b4xdialog _chooserdialog,com.teldevio.tv.b4xdatetemplate _datepicker) throws Exception{
int _primarycolor = 0;
String _text = "";
int _width = 0;
Object[] _triangles = null;
anywheresoftware.b4a.objects.B4XViewWrapper _triangle = null;
_chooserdialog.accentColor = starter._colordark;
_text = BA.ObjectToString(_chooserdialog.Message);
_width = _chooserdialog.Panel.getWidth();
_chooserdialog.contentHeight = (int) (_measuretextheight(_ba,_text,_width,(int) (20),(anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.DEFAULT_BOLD))+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),_ba));
_primarycolor = starter._colorprimary;
_chooserdialog.backgroundColor = starter._colorsurface;
_chooserdialog.highlightColor = starter._colordark;
_chooserdialog.surfaceColor = starter._colorhighlight;
_chooserdialog.borderColor = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
_datepicker.whiteColor = _primarycolor;
_datepicker.textColor = starter._colortext;
_datepicker.SurfaceColor = starter._colorhighlight;
_datepicker.HeaderTextColor = _primarycolor;
_datepicker._lblmonth.setTextColor(_primarycolor);
_datepicker._lblyear.setTextColor(_primarycolor);
_datepicker.textColor = starter._colortext;
_triangles = new Object[]{_datepicker._btnmonthleft.getObject(),_datepicker._btnmonthright.getObject(),_datepicker._btnyearleft.getObject(),_datepicker._btnyearright.getObject()};
// Gives the four month and year arrow buttons a transparent background colour.
for (int _trianglesindex = 0; _trianglesindex < _triangles.length; _trianglesindex++) {
_triangle = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _triangles[_trianglesindex]);
_triangle.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
}
return "";
}
/**
 * Colours the status bar of the window reached from the context object. On SDK levels below 21 it
 * does nothing, because setStatusBarColor exists only from Android 5.0.
 */
public static String  _setstatusbarcolor(final BA _ba,int _c) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _window = null;
if (anywheresoftware.b4a.phone.Phone.getSdkVersion()>=21) { 
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeContext(_ba.processBA!=null?_ba.processBA:_ba);
_window = new anywheresoftware.b4j.object.JavaObject();
_window = _jo.RunMethodJO("getWindow",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
// The colour set next shows only when drawing the bar background is enabled and the translucent
// status flag is cleared.
_window.RunMethod("addFlags",new Object[]{(Object)(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)});
_window.RunMethod("clearFlags",new Object[]{(Object)(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)});
_window.RunMethod("setStatusBarColor",new Object[]{(Object)(_c)});
 };
return "";
}
/**
 * The target must have setShadowLayer(float, float, float, int), as TextView and its subclasses
 * do; on other views the reflection call fails. Radius and offsets are in pixels.
 */
public static String  _setviewshadow(final BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v,float _radius,float _dx,float _dy,int _color) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _v.getObject();
// The explicit type names select the overload that takes primitive floats and an int.
_r.RunMethod4("setShadowLayer",new Object[]{(Object)(_radius),(Object)(_dx),(Object)(_dy),(Object)(_color)},new String[]{"java.lang.float","java.lang.float","java.lang.float","java.lang.int"});
return "";
}
/**
 * Scales the bitmap to the ImageView's current width and height with filtering on. It then rounds
 * the corners by the given radius and sets the result as the view's background, not its image.
 */
public static String  _image_roundcorners2(final BA _ba,anywheresoftware.b4a.objects.ImageViewWrapper _iv,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _png,int _radius) throws Exception{
com.rootsoft.imageprocessing.RSImageEffects _effects = null;
com.rootsoft.imageprocessing.RSImageProcessing _imgp = null;
int _newwidth = 0;
int _newheight = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _img_scaled = null;
_effects = new com.rootsoft.imageprocessing.RSImageEffects();
_imgp = new com.rootsoft.imageprocessing.RSImageProcessing();
_imgp.Initialize();
_newwidth = (int) (anywheresoftware.b4a.keywords.Common.Round2(_iv.getWidth(),(int) (0)));
_newheight = (int) (anywheresoftware.b4a.keywords.Common.Round2(_iv.getHeight(),(int) (0)));
_img_scaled = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(_imgp.createScaledBitmap((android.graphics.Bitmap)(_png.getObject()),_newwidth,_newheight,anywheresoftware.b4a.keywords.Common.True)));
_iv.SetBackgroundImageNew((android.graphics.Bitmap)(_effects.RoundCorner((android.graphics.Bitmap)(_img_scaled.getObject()),_radius)));
return "";
}
/**
 * Moves the dialog's base view past the named edge of its parent, then animates it over 300 ms
 * back to the top and left it had on entry. The direction is matched case-insensitively, so "Left"
 * and "LEFT" both work. Any other text leaves the view in place, and the animation only re-applies
 * its current frame.
 */
public static String  _animatedialog(final BA _ba,com.teldevio.tv.b4xdialog _dialog,String _direction) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _base = null;
int _top = 0;
int _left = 0;
_base = new anywheresoftware.b4a.objects.B4XViewWrapper();
_base = _dialog.Base;
_top = _base.getTop();
_left = _base.getLeft();
// move the dialog out of its parent on the given side, then slide it back into place
switch (BA.switchObjectToInt(_direction.toLowerCase(),"bottom","top","left","right")) {
case 0: {
_base.setTop(_base.getParent().getHeight());
 break; }
case 1: {
_base.setTop((int) (-_base.getHeight()));
 break; }
case 2: {
_base.setLeft((int) (-_base.getWidth()));
 break; }
case 3: {
_base.setLeft(_base.getParent().getWidth());
 break; }
}
;
// Animates to the position read before the switch, keeping width and height unchanged through the
// slide.
_base.SetLayoutAnimated((int) (300),_left,_top,_base.getWidth(),_base.getHeight());
return "";
}
/**
 * Null gives an empty string; anything else goes through ObjectToString, so 5 gives "5".
 */
public static String  _nulltoempty(final BA _ba,Object _value) throws Exception{
if (_value== null) { 
if (true) return "";
 };
if (true) return BA.ObjectToString(_value);
return "";
}
/**
 * Picks a size in dip from the screen height in dip and returns it in pixels. Example: 1920 px at
 * scale 3 is 640 dip, which falls in the middle band and gives 50 dip, or 150 px.
 */
public static int  _getheightforscreen(final BA _ba) throws Exception{
int _size = 0;
float _heightdip = 0f;
_size = (int) (0);
_heightdip = (float) (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(_ba).Height/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(_ba).Scale);
// The bands are: up to 400 dip gives 32, above 400 up to 720 gives 50, and above 720 gives 90.
if (_heightdip<=400) { 
_size = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32));
 }else if(_heightdip>400 && _heightdip<=720) { 
_size = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
 }else if(_heightdip>720) { 
_size = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90));
 };
if (true) return _size;
return 0;
}
/**
 * Days since the epoch in the device's time zone, so each local date has its own number.
 */
public static int  _localday(final BA _ba,long _ticks) throws Exception{
// Adds the zone offset for that instant, daylight time included, before dividing by a day, so the
// count turns over at local midnight. Example: at UTC−3, 01:00 UTC is 22:00 of the previous local
// day and gets the previous day's number.
if (true) return (int) java.util.concurrent.TimeUnit.MILLISECONDS.toDays(_ticks+java.util.TimeZone.getDefault().getOffset(_ticks));
return 0;
}
/**
 * Returns "dd/MM" for a timestamp, prefixed with the Portuguese word for today, tomorrow or
 * yesterday when the local date matches. The switch on True takes the first condition that holds,
 * and the default leaves only the date.
 */
public static String  _formatdaylabel(final BA _ba,long _datetime) throws Exception{
String _day = "";
String _month = "";
String _min = "";
String _hour = "";
int _targetday = 0;
int _today = 0;
String _label = "";
_day = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_datetime));
if (_day.length()==1) { 
_day = "0"+_day;
 };
_month = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_datetime));
if (_month.length()==1) { 
_month = "0"+_month;
 };
_min = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMinute(_datetime));
if (_min.length()==1) { 
_min = "0"+_min;
 };
_hour = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetHour(_datetime));
if (_hour.length()==1) { 
_hour = "0"+_hour;
 };
// Both values are day numbers from _localday, so the comparison ignores the time of day: 23:59 and
// 00:01 of the same local date are both today.
_targetday = _localday(_ba,_datetime);
_today = _localday(_ba,anywheresoftware.b4a.keywords.Common.DateTime.getNow());
// today, tomorrow and yesterday are told apart by the local date, counted in days
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.True,_targetday==_today,_targetday==_today+1,_targetday==_today-1)) {
case 0: {
_label = "Hoje, "+_day+"/"+_month;
 break; }
case 1: {
_label = "Amanh\u00e3, "+_day+"/"+_month;
 break; }
case 2: {
_label = "Ontem, "+_day+"/"+_month;
 break; }
default: {
_label = _day+"/"+_month;
 break; }
}
;
if (true) return _label;
return "";
}
/**
 * Parses the string with _parseisodatetime and returns "HH:mm" for today, and "HH:mm" after the
 * Portuguese word for tomorrow or yesterday for the next or previous local day. Any other day
 * gives "dd/MM HH:mm"; for example, 09:05 two days ahead shows that day and month, then 09:05.
 */
public static String  _formatdaytimelabel(final BA _ba,String _datestring) throws Exception{
long _datetime = 0L;
String _day = "";
String _month = "";
String _min = "";
String _hour = "";
int _targetday = 0;
int _today = 0;
String _label = "";
_datetime = _parseisodatetime(_ba,_datestring);
_day = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_datetime));
if (_day.length()==1) { 
_day = "0"+_day;
 };
_month = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_datetime));
if (_month.length()==1) { 
_month = "0"+_month;
 };
_min = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMinute(_datetime));
if (_min.length()==1) { 
_min = "0"+_min;
 };
_hour = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetHour(_datetime));
if (_hour.length()==1) { 
_hour = "0"+_hour;
 };
// Both sides are _localday numbers, and the switch on True takes the first true condition, so
// exactly one label is built.
_targetday = _localday(_ba,_datetime);
_today = _localday(_ba,anywheresoftware.b4a.keywords.Common.DateTime.getNow());
// today, tomorrow and yesterday are told apart by the local date, counted in days
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.True,_targetday==_today,_targetday==_today+1,_targetday==_today-1)) {
case 0: {
_label = _hour+":"+_min;
 break; }
case 1: {
_label = "Amanh\u00e3 "+_hour+":"+_min;
 break; }
case 2: {
_label = "Ontem "+_hour+":"+_min;
 break; }
default: {
_label = _day+"/"+_month+" "+_hour+":"+_min;
 break; }
}
;
if (true) return _label;
return "";
}
/**
 * Returns only "HH:mm" of the parsed string, each part two digits, with no date check; GetHour
 * gives 0–23.
 */
public static String  _formathourminute(final BA _ba,String _datestring) throws Exception{
long _datetime = 0L;
String _min = "";
String _hour = "";
_datetime = _parseisodatetime(_ba,_datestring);
_min = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMinute(_datetime));
if (_min.length()==1) { 
_min = "0"+_min;
 };
_hour = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetHour(_datetime));
if (_hour.length()==1) { 
_hour = "0"+_hour;
 };
if (true) return _hour+":"+_min;
return "";
}
/**
 * Returns a StateListDrawable of three rounded colour drawables sharing one corner radius, inside
 * a ColorDrawable wrapper. A state list uses the first entry that matches the view's current
 * state, so the order of the AddState calls decides which colour shows.
 */
public static anywheresoftware.b4a.objects.drawable.ColorDrawable  _createstatedrawable(final BA _ba,int _enabledcolor,int _pressedcolor,int _disabledcolor,int _cornerradius) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _enabled = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _pressed = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _disabled = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _states = null;
_enabled = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_enabled.Initialize(_enabledcolor,_cornerradius);
_pressed = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_pressed.Initialize(_pressedcolor,_cornerradius);
_disabled = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_disabled.Initialize(_disabledcolor,_cornerradius);
_states = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_states.Initialize();
// enabled and not pressed
_states.AddState2(new int[]{android.R.attr.state_enabled,-android.R.attr.state_pressed},(android.graphics.drawable.Drawable)(_enabled.getObject()));
// By this entry, the enabled-and-unpressed case has already matched, so a pressed view in any
// other state lands here.
_states.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_pressed.getObject()));
// A negative attribute id means the state must be absent, so this entry covers a disabled view
// that is not pressed.
_states.AddState(-android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_disabled.getObject()));
if (true) return (anywheresoftware.b4a.objects.drawable.ColorDrawable) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.ColorDrawable(), (android.graphics.drawable.Drawable)(_states.getObject()));
return null;
}
/**
 * Uses the same three-state order as _createstatedrawable, but each state also draws the same
 * border width and colour around its fill.
 */
public static anywheresoftware.b4a.objects.drawable.ColorDrawable  _createstatedrawable2(final BA _ba,int _enabledcolor,int _pressedcolor,int _disabledcolor,int _cornerradius,int _borderwidth,int _bordercolor) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _enabled = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _pressed = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _disabled = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _states = null;
_enabled = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_enabled.Initialize2(_enabledcolor,_cornerradius,_borderwidth,_bordercolor);
_pressed = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_pressed.Initialize2(_pressedcolor,_cornerradius,_borderwidth,_bordercolor);
_disabled = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_disabled.Initialize2(_disabledcolor,_cornerradius,_borderwidth,_bordercolor);
_states = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_states.Initialize();
// enabled and not pressed
_states.AddState2(new int[]{android.R.attr.state_enabled,-android.R.attr.state_pressed},(android.graphics.drawable.Drawable)(_enabled.getObject()));
_states.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_pressed.getObject()));
_states.AddState(-android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_disabled.getObject()));
if (true) return (anywheresoftware.b4a.objects.drawable.ColorDrawable) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.ColorDrawable(), (android.graphics.drawable.Drawable)(_states.getObject()));
return null;
}
}
