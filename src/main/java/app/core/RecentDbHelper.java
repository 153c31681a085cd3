/*
 * Creates the recent calls table on first open and runs no statements on upgrade.
 */
package app.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The recent calls database (recent_db) with its one table, recent_table. */
public final class RecentDbHelper extends SQLiteOpenHelper {

    public RecentDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS keeps a repeated run harmless; id is assigned automatically when an insert
        // leaves it out.
        db.execSQL("CREATE TABLE IF NOT EXISTS recent_table (id INTEGER PRIMARY KEY AUTOINCREMENT, dp_uri TEXT, name TEXT,"
                + " number TEXT, duration TEXT, time TEXT, date TEXT, type INTEGER, time_stamp INTEGER)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
