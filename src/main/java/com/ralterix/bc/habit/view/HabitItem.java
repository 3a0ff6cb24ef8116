package com.ralterix.bc.habit.view;

import app.habit.model.HabitRecord;

/**
 * One row of HabitAdapter: the icon's drawable name, the habit's name, its time of day and its
 * frequency with target.
 */
public class HabitItem {

    private final String iconName;
    private final String name;
    private final String time;
    private final String days;

    /**
     * A HabitRecord keeps the display name in iconName and the drawable name in name.
     */
    public HabitItem(HabitRecord habit) {
        // Crossed to match HabitRecord, so getIconName returns the drawable name and getName the
        // display name.
        iconName = habit.name;
        name = habit.iconName;
        time = habit.time;
        // A remark of 每日 with days 3 reads "每日 3次".
        days = habit.remark + " " + habit.days + "次";
    }

    public String getIconName() {
        return iconName;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getDays() {
        return days;
    }
}
