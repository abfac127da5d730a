/*
 * Keeps the app's six settings in a SQLite database, each in its own two-column table of integer
 * id and text level. SQLiteOpenHelper calls onCreate the first time the database is opened, and
 * onCreate builds every table with a default value in row 1. Reads go through getAll, which
 * returns rows in id order. Writes go through update, which replaces the level of the row whose id
 * the caller passes. Callers read a table's list, keep the last row's level, and write back with
 * id 1.
 */
package com.bravador.caller.name.announcer;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores every setting, one table each. A row is an id plus a text value, and the callers read
 * and update row 1, which onCreate writes with its default.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

	// Database Version
	private static final int DATABASE_VERSION = 1;

	// Database Name
	private static final String DATABASE_NAME = "announcer";

	// Table names
	private static final String TABLE_SMSREADSTATUS = "smsreadstatus";
	private static final String TABLE_MESSEGEAFTERCALL = "messegeaftercall";
	private static final String TABLE_BAT = "battery";
	private static final String TABLE_CALLCOUNT = "callcount";
	private static final String TABLE_TTSSPEED = "ttsspeed";
	private static final String TABLE_TTSPITCH = "ttspitch";

	// Column names
	private static final String KEY_ID = "id";
	private static final String KEY_LEVEL = "level";

	/**
	 * Nothing is opened here: the database file is created or upgraded on the first
	 * getReadableDatabase or getWritableDatabase call.
	 */
	public DatabaseHandler(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	// Creating Tables
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Defaults are text even for numbers. MyService parses "1.0" speed and pitch as floats and
		// the "3" call count as an int, so any value written back must stay parseable.
		createTable(db, TABLE_SMSREADSTATUS, "0");
		createTable(db, TABLE_MESSEGEAFTERCALL, "is calling");
		createTable(db, TABLE_BAT, "100");
		createTable(db, TABLE_CALLCOUNT, "3");
		createTable(db, TABLE_TTSSPEED, "1.0");
		createTable(db, TABLE_TTSPITCH, "1.0");
	}

	private void createTable(SQLiteDatabase db, String table, String level) {
		// The table name is spliced into the SQL unquoted, so it must stay a plain identifier.
		db.execSQL("CREATE TABLE " + table + "(" + KEY_ID + " INTEGER PRIMARY KEY,"
				+ KEY_LEVEL + " TEXT)");
		ContentValues values = new ContentValues();
		values.put(KEY_ID, 1);
		values.put(KEY_LEVEL, level);
		db.insert(table, null, values);
	}

	// Upgrading database
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Raising DATABASE_VERSION leads here. All six tables are dropped and rebuilt, so every
		// stored setting returns to its onCreate default instead of being carried over.
		for (String table : new String[] { TABLE_SMSREADSTATUS, TABLE_MESSEGEAFTERCALL,
				TABLE_BAT, TABLE_CALLCOUNT, TABLE_TTSSPEED, TABLE_TTSPITCH }) {
			db.execSQL("DROP TABLE IF EXISTS " + table);
		}
		onCreate(db);
	}

	// Getting every row of a table
	private List<Readstatus> getAll(String table) {
		List<Readstatus> list = new ArrayList<Readstatus>();
		// The projection order fixes the cursor columns: index 0 is id and index 1 is level, which
		// the loop below relies on. Sorting by id makes the last element the row with the highest
		// id.
		Cursor cursor = getReadableDatabase().query(table, new String[] { KEY_ID, KEY_LEVEL },
				null, null, null, null, KEY_ID);
		while (cursor.moveToNext()) {
			list.add(new Readstatus(cursor.getInt(0), cursor.getString(1)));
		}
		// An empty table yields an empty list, and callers then keep their own default.
		cursor.close();
		return list;
	}

	// Updating the row with the given row's id
	private int update(String table, Readstatus row) {
		ContentValues values = new ContentValues();
		values.put(KEY_LEVEL, row.getLevel());
		// Returns the number of rows changed: 1 for an existing id, or 0 if no row has that id, in
		// which case nothing is inserted.
		return getWritableDatabase().update(table, values, KEY_ID + " = ?",
				new String[] { String.valueOf(row.getID()) });
	}

	public List<Readstatus> getAllsmsreadstatus() {
		return getAll(TABLE_SMSREADSTATUS);
	}

	public List<Readstatus> getAllmessegeaftercall() {
		return getAll(TABLE_MESSEGEAFTERCALL);
	}

	public List<Bat> getAllBat() {
		List<Bat> list = new ArrayList<Bat>();
		// Rebuilds each generic row as a Bat with the same id and level.
		for (Readstatus row : getAll(TABLE_BAT)) {
			list.add(new Bat(row.getID(), row.getLevel()));
		}
		return list;
	}

	public List<CallCount> getAllCallcount() {
		List<CallCount> list = new ArrayList<CallCount>();
		for (Readstatus row : getAll(TABLE_CALLCOUNT)) {
			list.add(new CallCount(row.getID(), row.getLevel()));
		}
		return list;
	}

	public List<Readstatus> getAllTTSspeed() {
		return getAll(TABLE_TTSSPEED);
	}

	public List<Readstatus> getAllTTSpitch() {
		return getAll(TABLE_TTSPITCH);
	}

	public int updatesmsreadstatus(Readstatus status) {
		return update(TABLE_SMSREADSTATUS, status);
	}

	public int updatemessegeaftercall(Readstatus messege) {
		return update(TABLE_MESSEGEAFTERCALL, messege);
	}

	public int updateCallcount(CallCount count) {
		return update(TABLE_CALLCOUNT, count);
	}

	public int updateTTSspeed(Readstatus speed) {
		return update(TABLE_TTSSPEED, speed);
	}

	public int updateTTSpitch(Readstatus pitch) {
		return update(TABLE_TTSPITCH, pitch);
	}
}
