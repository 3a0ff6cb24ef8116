package com.ralterix.bc.habit.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import app.habit.model.HabitRecord;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Stores habits and their sign-ins.
 */
public class HabitDao {

    /**
     * Static so every HabitDao shares one open helper. Tests reset it by reflection under the name
     * helper, so a rename breaks them.
     */
    private static MySqliteHelper helper;
    private final SQLiteDatabase db;

    /**
     * The caller owns db; this class never opens or closes it.
     */
    public HabitDao(SQLiteDatabase db) {
        this.db = db;
    }

    /**
     * One helper for the whole app, so every screen works on the same database.
     */
    public static synchronized MySqliteHelper getHelper(Context context) {
        if (helper == null) {
            helper = new MySqliteHelper(context.getApplicationContext());
        }
        return helper;
    }

    /**
     * id is not written: AUTOINCREMENT assigns it, and query orders by it.
     */
    public void insertHabit(HabitRecord habit) {
        ContentValues values = new ContentValues();
        values.put("iconName", habit.iconName);
        values.put("name", habit.name);
        values.put("days", habit.days);
        values.put("progress", habit.progress);
        values.put("time", habit.time);
        values.put("remark", habit.remark);
        values.put("note", habit.note);
        values.put("goal", habit.goal);
        values.put("streak", habit.streak);
        values.put("total", habit.total);
        values.put("date", habit.date);
        values.put("status", habit.status);
        db.insert("habit", null, values);
    }

    public List<HabitRecord> loadAll() {
        return query(null, null);
    }

    /**
     * Counts every row, whatever its status.
     */
    public int count() {
        return (int) DatabaseUtils.queryNumEntries(db, "habit");
    }

    /**
     * The habits of one time of day with the given status, in the order they were added.
     */
    public HabitRecord[] getHabits(String time, int status) {
        // status is bound as text. Because the column has INTEGER affinity, SQLite compares '1'
        // equal to 1.
        return query("time = ? AND status = ?", new String[]{time, String.valueOf(status)})
                .toArray(new HabitRecord[0]);
    }

    private List<HabitRecord> query(String where, String[] args) {
        List<HabitRecord> habits = new ArrayList<>();
        // Ordered by id, so results come in insertion order. The try-with-resources closes the
        // cursor even when getColumnIndexOrThrow throws for a missing column.
        try (Cursor c = db.query("habit", null, where, args, null, null, "id")) {
            while (c.moveToNext()) {
                habits.add(new HabitRecord(text(c, "iconName"), text(c, "name"), number(c, "days"),
                        number(c, "progress"), text(c, "time"), text(c, "remark"), text(c, "note"),
                        number(c, "goal"), number(c, "streak"), number(c, "total"),
                        text(c, "date"), number(c, "status")));
            }
        }
        return habits;
    }

    private static String text(Cursor c, String column) {
        return c.getString(c.getColumnIndexOrThrow(column));
    }

    private static int number(Cursor c, String column) {
        return c.getInt(c.getColumnIndexOrThrow(column));
    }

    /**
     * The habit's sign-ins in its current period: today for 每日, this week (from Monday) for 每周,
     * this month for any other remark.
     */
    public int getSignCount(String iconName) {
        // MAX picks one remark when several habits share the iconName, and always yields a row.
        // When no habit has the iconName, the result matches neither 每日 nor 每周, so the month is
        // used.
        String remark = DatabaseUtils.stringForQuery(db,
                "SELECT IFNULL(MAX(remark), '') FROM habit WHERE iconName = ?", new String[]{iconName});
        // Only the date matters: day() drops the time of day, so the hours left in start do not
        // move the bound.
        Calendar start = Calendar.getInstance();
        // On a Wednesday (4) this steps back (4+5)%7 = 2 days, on a Sunday (1) 6 days, and on a
        // Monday (2) not at all.
        if ("每周".equals(remark)) {
            // DAY_OF_WEEK runs 1 for Sunday to 7 for Saturday: step back to this week's Monday.
            start.add(Calendar.DAY_OF_MONTH, -((start.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        } else if (!"每日".equals(remark)) {
            start.set(Calendar.DAY_OF_MONTH, 1);
        }
        // yyyyMMdd strings sort like dates, so >= on text picks the sign-ins from start onward.
        return (int) DatabaseUtils.queryNumEntries(db, "sign", "iconName = ? AND date >= ?",
                new String[]{iconName, day(start)});
    }

    public boolean isSignedToday(String iconName) {
        return DatabaseUtils.queryNumEntries(db, "sign", "iconName = ? AND date = ?",
                new String[]{iconName, day(Calendar.getInstance())}) > 0;
    }

    /**
     * Stores a sign-in dated today.
     */
    public void addSignRecord(String iconName, int progress, int streak, int total) {
        // A second sign-in on the same day is stored as another row and counts again in
        // getSignCount.
        ContentValues values = new ContentValues();
        values.put("iconName", iconName);
        values.put("date", day(Calendar.getInstance()));
        values.put("progress", progress);
        values.put("streak", streak);
        values.put("total", total);
        db.insert("sign", null, values);
    }

    /** The newest sign-in's date, or null when there is none. */
    public String getLast() {
        // Covers every habit's sign-ins. With yyyyMMdd dates, the text MAX is the newest date.
        return DatabaseUtils.stringForQuery(db, "SELECT MAX(date) FROM sign", null);
    }

    /** The oldest sign-in's date, or null when there is none. */
    public String getFirst() {
        return DatabaseUtils.stringForQuery(db, "SELECT MIN(date) FROM sign", null);
    }

    private static String day(Calendar calendar) {
        // Locale.US keeps the digits ASCII whatever the device locale, so stored dates compare
        // correctly as text.
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(calendar.getTime());
    }
}
