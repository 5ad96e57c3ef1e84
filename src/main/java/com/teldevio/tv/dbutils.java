/*
 * Reads a whole query result into memory through the SQL wrapper, so the cursor can be closed
 * before the rows are used. The result is a List with one String array per row, in cursor order.
 */
package com.teldevio.tv;

import anywheresoftware.b4a.BA;

public class dbutils {
	private static dbutils mostCurrent = new dbutils();
	public anywheresoftware.b4a.keywords.Common __c = null;

	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Runs the query and returns its rows as a List of String arrays, one entry per column. A limit of
 * zero or less returns every row.
 */
public static anywheresoftware.b4a.objects.collections.List  _executememorytable(final BA _ba,anywheresoftware.b4a.sql.SQL _sql,String _query,String[] _stringargs,int _limit) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
anywheresoftware.b4a.objects.collections.List _table = null;
String[] _values = null;
_cur = _sql.ExecQuery2(_query,_stringargs);
_table = new anywheresoftware.b4a.objects.collections.List();
_table.Initialize();
// A positive limit is capped at the row count, so a limit of 10 on 4 rows reads 4.
if (_limit>0) { 
_limit = (int) (Math.min(_limit,_cur.getRowCount()));}
else {
_limit = _cur.getRowCount();};
{
final int step6 = 1;
final int limit6 = (int) (_limit-1);
// With zero rows limit6 is -1, the body never runs, and an initialized but empty List is returned.
for (int _row = (int) (0) ; (step6 > 0 && _row <= limit6) || (step6 < 0 && _row >= limit6); _row = ((int)(0 + _row + step6)) ) {
_cur.setPosition(_row);
// Each row needs a new array because the List keeps the reference; reusing one array would make
// every item equal to the last row.
_values = new String[_cur.getColumnCount()];
{
final int step9 = 1;
final int limit9 = (int) (_cur.getColumnCount()-1);
for (int _col = (int) (0) ; (step9 > 0 && _col <= limit9) || (step9 < 0 && _col >= limit9); _col = ((int)(0 + _col + step9)) ) {
// Every column is read as a string by its index, whatever its stored type.
_values[_col] = _cur.GetString2(_col);
 }
};
_table.Add((Object)(_values));
 }
};
_cur.Close();
if (true) return _table;
return null;
}
}
