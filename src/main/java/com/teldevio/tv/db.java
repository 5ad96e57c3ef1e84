/*
 * Stores a TV guide's favourite ids and scheduled programs in an SQLite file in internal storage,
 * and answers lookups over them. All methods share one static SQL handle, created by
 * _process_globals and kept closed between calls. Each query or write opens the file, runs one
 * statement and closes it again. _initialize must run before the others, because opening here
 * never creates the file. The check and cleanup methods read every row into memory through
 * _getallprograms or _getfavorites, then scan or delete row by row.
 */
package com.teldevio.tv;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.sql.SQL;

public class db
{
    /**
     * Instance through which the static methods reach the _fn and _dbutils modules; of the fields
     * below, only those two are used here.
     */
    private static db mostCurrent = new db();
    public static SQL database = null;
    public anywheresoftware.b4a.keywords.Common __c = null;
    public b4a.example.dateutils _dateutils = null;
    public com.teldevio.tv.main _main = null;
    public com.teldevio.tv.starter _starter = null;
    public com.teldevio.tv.fn _fn = null;
    public com.teldevio.tv.imagedownloader _imagedownloader = null;
    public com.teldevio.tv.imagedownloader2 _imagedownloader2 = null;
    public com.teldevio.tv.dbutils _dbutils = null;
    public com.teldevio.tv.checkagendados _checkagendados = null;
    public com.teldevio.tv.firebasemessaging _firebasemessaging = null;
    public com.teldevio.tv.httputils2service _httputils2service = null;

    /**
     * Only static methods are exposed, so there is no instance object to return.
     */
    public static Object getObject()
    {
        throw new RuntimeException("Code module does not support this method.");
    }

    public static String _closedatabase(final BA ba) throws Exception
    {
        // Every opening method calls this after its single statement, so the shared handle is left
        // closed between calls.
        db.database.Close();
        return "";
    }

    // Creates the database file and its tables on first run, otherwise just opens it.
    public static String _initialize(final BA ba) throws Exception
    {
        // On first run the file is created with both tables; when it already exists it is only
        // opened. Either way it is closed again, as each method opens its own connection.
        if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(), "guiatv.db"))) {
            db.database.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(), "guiatv.db", true);
            db.database.ExecNonQuery("CREATE TABLE favoritos (id_revel TEXT)");
            db.database.ExecNonQuery("CREATE TABLE programsschedule (id_programa TEXT, titulo TEXT, horario TEXT)");
            db.database.Close();
        }
        else {
            db.database.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(), "guiatv.db", false);
            db.database.Close();
        }
        return "";
    }

    /**
     * Deletes every scheduled row whose horario, parsed as an ISO date-time, is at or before now:
     * if now is T, a program at T is removed and one at T plus one millisecond is kept.
     */
    public static String _removeexpiredprograms(final BA ba) throws Exception
    {
        final List programs = _getallprograms(ba);
        for (int i = 0; i < programs.getSize(); ++i) {
            final String[] prog = (String[])programs.Get(i);
            final long programTime = db.mostCurrent._fn._parseisodatetime(ba, prog[1]);
            if (programTime <= anywheresoftware.b4a.keywords.Common.DateTime.getNow()) {
                // The list was read and the handle closed before the loop, so each delete opens
                // its own connection. It removes all rows with that id and horario, so a later
                // duplicate in the list deletes nothing.
                _deleteprogram(ba, prog[0], prog[1]);
            }
        }
        return "";
    }

    /**
     * Matches horario as exact text against either value. SELECT * returns columns in table order,
     * so here index 1 is titulo and index 2 is horario.
     */
    public static List _selectprogramsbytime(final BA ba, final String horario1, final String horario2) throws Exception
    {
        _opendatabase(ba);
        final List result = db.mostCurrent._dbutils._executememorytable(ba, db.database, "SELECT * FROM programsschedule WHERE horario = ? OR horario = ?", new String[] { String.valueOf(horario1), String.valueOf(horario2) }, 0);
        _closedatabase(ba);
        return result;
    }

    public static List _getallprograms(final BA ba) throws Exception
    {
        _opendatabase(ba);
        // Columns are listed so that index 0 is id_programa and index 1 is horario, the order
        // _removeexpiredprograms and _isprogramscheduled index by; titulo is index 2.
        final List result = db.mostCurrent._dbutils._executememorytable(ba, db.database, "SELECT id_programa, horario, titulo FROM programsschedule", (String[])anywheresoftware.b4a.keywords.Common.Null, 0);
        _closedatabase(ba);
        return result;
    }

    public static List _getfavorites(final BA ba) throws Exception
    {
        _opendatabase(ba);
        final List result = db.mostCurrent._dbutils._executememorytable(ba, db.database, "SELECT id_revel FROM favoritos", (String[])anywheresoftware.b4a.keywords.Common.Null, 0);
        _closedatabase(ba);
        return result;
    }

    public static String _opendatabase(final BA ba) throws Exception
    {
        // The false flag means the file is not created, so it must already exist from _initialize,
        // and database must already have been set by _process_globals.
        db.database.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(), "guiatv.db", false);
        return "";
    }

    public static String _insertprogram(final BA ba, final String idPrograma, final String titulo, final String horario) throws Exception
    {
        _opendatabase(ba);
        // The table has no key and nothing is checked here, so repeated calls store duplicate
        // rows.
        db.database.ExecNonQuery2("INSERT INTO programsschedule (id_programa, titulo, horario) VALUES (?,?,?)", anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] { idPrograma, titulo, horario }));
        _closedatabase(ba);
        return "";
    }

    public static String _insertfavorite(final BA ba, final String idRevel) throws Exception
    {
        _opendatabase(ba);
        // No uniqueness check, so the same id can be stored twice; _deletefavorite removes all
        // copies at once.
        db.database.ExecNonQuery2("INSERT INTO favoritos (id_revel) VALUES (?)", anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] { idRevel }));
        _closedatabase(ba);
        return "";
    }

    /**
     * True only when one row matches both id and horario as exact strings; horario is not parsed,
     * so two spellings of the same time do not match. The whole table is read on each call.
     */
    public static boolean _isprogramscheduled(final BA ba, final String idPrograma, final String horario) throws Exception
    {
        final List programs = _getallprograms(ba);
        for (int i = 0; i < programs.getSize(); ++i) {
            final String[] prog = (String[])programs.Get(i);
            if (prog[0].equals(idPrograma) && prog[1].equals(horario)) {
                return true;
            }
        }
        return false;
    }

    public static boolean _isfavorite(final BA ba, final String idRevel) throws Exception
    {
        final List favorites = _getfavorites(ba);
        // Each row is a String[] whose index 0 holds the id.
        for (int i = 0; i < favorites.getSize(); ++i) {
            if (((String[])favorites.Get(i))[0].equals(idRevel)) {
                return true;
            }
        }
        return false;
    }

    public static String _process_globals() throws Exception
    {
        // Must run before any other method, since every method dereferences database.
        db.database = new SQL();
        return "";
    }

    public static String _deleteprogram(final BA ba, final String idPrograma, final String horario) throws Exception
    {
        _opendatabase(ba);
        db.database.ExecNonQuery2("DELETE FROM programsschedule WHERE id_programa = ? AND horario = ?", anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] { idPrograma, horario }));
        _closedatabase(ba);
        return "";
    }

    public static String _deletefavorite(final BA ba, final String idRevel) throws Exception
    {
        _opendatabase(ba);
        db.database.ExecNonQuery2("DELETE FROM favoritos WHERE id_revel = ?", anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] { idRevel }));
        _closedatabase(ba);
        return "";
    }
}
