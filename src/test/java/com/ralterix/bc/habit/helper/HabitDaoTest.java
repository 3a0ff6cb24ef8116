/*
 * Checks HabitDao queries against the app's own database: which sign-ins count toward a habit's
 * daily, weekly or monthly period, the signed-today check, the last sign date, and fetching habits
 * by time of day in insertion order. Past sign-ins are written straight into the sign table,
 * because addSignRecord is used here only for today's sign-in.
 */
package com.ralterix.bc.habit.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.ralterix.bc.AppFlow;

import app.habit.model.HabitRecord;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HabitDaoTest {

    /**
     * The writable handle shared with dao, so signOn can insert rows that the dao then reads.
     */
    private SQLiteDatabase db;
    private HabitDao dao;

    @Before
    public void newRun() throws Exception {
        AppFlow.newRun();
        db = HabitDao.getHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        dao = new HabitDao(db);
    }

    private void store(String name, String time, String remark) {
        HabitRecord habit = new HabitRecord();
        habit.init(name, "icon_habit_1", 3, time, remark);
        dao.insertHabit(habit);
    }

    private void signOn(String name, LocalDate day) {
        ContentValues values = new ContentValues();
        values.put("iconName", name);
        // Dates are stored as eight-digit yyyyMMdd text, the BASIC_ISO_DATE form.
        values.put("date", day.format(DateTimeFormatter.BASIC_ISO_DATE));
        db.insert("sign", null, values);
    }

    @Test
    public void signCountCoversTheHabitsCurrentPeriod() {
        LocalDate today = LocalDate.now();
        LocalDate monday = today.with(DayOfWeek.MONDAY);
        LocalDate first = today.withDayOfMonth(1);
        store("喝水", "任意时间", "每日");
        store("跑步", "任意时间", "每周");
        store("读书", "任意时间", "每月");
        for (String name : new String[]{"喝水", "跑步", "读书"}) {
            dao.addSignRecord(name, 1, 0, 0);
        }
        // Each habit has today's sign plus older ones. Daily counts only today (1). Weekly counts
        // today and Monday but not the Sunday before (2). Monthly counts today and the 1st but not
        // the day before (2).
        signOn("喝水", today.minusDays(1));
        signOn("跑步", monday);
        signOn("跑步", monday.minusDays(1));
        signOn("读书", first);
        signOn("读书", first.minusDays(1));

        assertEquals(1, dao.getSignCount("喝水"));
        assertEquals(2, dao.getSignCount("跑步"));
        assertEquals(2, dao.getSignCount("读书"));
        // getLast returns the latest sign date, which is today's.
        assertEquals(today.format(DateTimeFormatter.BASIC_ISO_DATE), dao.getLast());
        assertEquals(first.minusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE), dao.getFirst());
    }

    @Test
    public void yesterdaysSignInIsNotToday() {
        store("喝水", "任意时间", "每日");
        signOn("喝水", LocalDate.now().minusDays(1));

        assertFalse(dao.isSignedToday("喝水"));
        // Yesterday's row counts neither as signed today nor toward the daily total.
        assertEquals(0, dao.getSignCount("喝水"));
        dao.addSignRecord("喝水", 1, 0, 0);
        assertTrue(dao.isSignedToday("喝水"));
    }

    @Test
    public void habitsOfATimeOfDayComeInTheOrderAdded() {
        store("早睡", "晚间习惯", "每日");
        store("喝水", "任意时间", "每日");
        store("读书", "晚间习惯", "每周");

        // Only the two evening habits come back, in the order they were stored and with their
        // remark intact.
        HabitRecord[] evening = dao.getHabits("晚间习惯", 1);
        assertEquals(2, evening.length);
        assertEquals("早睡", evening[0].iconName);
        assertEquals("读书", evening[1].iconName);
        assertEquals("每周", evening[1].remark);
        assertEquals(0, dao.getHabits("晚间习惯", 0).length);
        // count covers every stored habit, whatever its time of day.
        assertEquals(3, dao.count());
    }
}
