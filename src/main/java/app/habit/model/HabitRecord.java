/*
 * Holds one habit's state: icon and name, a days count, a time text, a remark and a note, progress
 * against a goal, streak and total counters, a date string and a status code. Build it with the
 * full constructor from stored values, or build it empty and call init to start a new habit
 * stamped with today's date. Fields are public and also have plain getters and setters that only
 * assign.
 */
package app.habit.model;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class HabitRecord {
    public String iconName;
    public String name;
    public int days;
    public String time;
    public String remark;
    public String note;
    public int progress;
    public int goal;
    public int streak;
    public int total;
    public String date;
    public int status;
    /**
     * Neither init nor the full constructor sets this, so it stays false unless assigned directly.
     */
    public boolean finished = false;

    /**
     * Leaves every field at its Java default, null strings and zero numbers, until init or the
     * setters are called.
     */
    public HabitRecord() {

    }

    /**
     * Starts a new habit. It keeps the given icon, name, days, time and remark, zeroes progress,
     * goal, streak and total, blanks the note, dates the habit today and sets status to 1.
     */
    public void init(String iconName, String name, int days, String time, String remark) {
        // Locale.US keeps the digits ASCII whatever the device locale. The pattern yields eight
        // digits, year then month then day, so these strings sort as text in date order.
        String daytime = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        Log.i("[Habit]", daytime);
        setIconName(iconName);
        setName(name);
        setDays(days);
        setProgress(0);
        setTime(time);
        setNote("");
        setGoal(0);
        setRemark(remark);
        setStreak(0);
        setTotal(0);
        setDate(daytime);
        setStatus(1);
    }

    public HabitRecord(String iconName, String name, int days, int progress, String time, String remark, String note, int goal, int streak, int total, String date, int status) {
        this.setIconName(iconName);
        this.setName(name);
        this.setDays(days);
        this.setProgress(progress);
        this.setTime(time);
        this.setRemark(remark);
        this.setNote(note);
        this.setGoal(goal);
        this.setStreak(streak);
        this.setTotal(total);
        this.setDate(date);
        this.setStatus(status);
    }

    public String getDate() {
        return date;
    }

    public int getStreak() {
        return streak;
    }

    public int getGoal() {
        return goal;
    }

    public int getProgress() {
        return progress;
    }

    public String getRemark() {
        return remark;
    }

    public int getTotal() {
        return total;
    }

    public String getIconName() {
        return iconName;
    }

    public String getNote() {
        return note;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public int getDays() {
        return days;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setStreak(int streak) {
        this.streak = streak;
    }

    public void setGoal(int goal) {
        this.goal = goal;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setDays(int days) {
        this.days = days;
    }
}
