package com.ralterix.bc.habit.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The habit database: one table of habits (HabitRecord's fields) and one of sign-ins, each keyed
 * by the habit's iconName and dated yyyyMMdd.
 */
public class MySqliteHelper extends SQLiteOpenHelper {

    public MySqliteHelper(Context context) {
        // On an existing file, onCreate does not run again. A change to the tables therefore needs
        // a higher version here and code in onUpgrade.
        super(context, "habit.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // These column names must match the ones HabitDao reads and writes by name.
        db.execSQL("CREATE TABLE habit (id INTEGER PRIMARY KEY AUTOINCREMENT, iconName TEXT,"
                + " name TEXT, days INTEGER, progress INTEGER, time TEXT, remark TEXT, note TEXT,"
                + " goal INTEGER, streak INTEGER, total INTEGER, date TEXT, status INTEGER)");
        db.execSQL("CREATE TABLE sign (id INTEGER PRIMARY KEY AUTOINCREMENT, iconName TEXT,"
                + " date TEXT, progress INTEGER, streak INTEGER, total INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
