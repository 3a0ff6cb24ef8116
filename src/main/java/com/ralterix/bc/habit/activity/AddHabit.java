/*
 * Shows a form that creates one habit. The user types a name and an optional target count and
 * picks a time of day and a frequency from two spinners backed by the times and frequencies
 * arrays. Submitting checks the name, builds a HabitRecord, inserts it through a HabitDao on the
 * shared database helper and closes the screen. The toolbar's navigation button closes the screen
 * without saving.
 */
package com.ralterix.bc.habit.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.databinding.LayoutIds;
import app.databinding.ViewIds;
import app.habit.model.HabitRecord;

import com.ralterix.bc.habit.helper.HabitDao;

/**
 * A form for one new habit: name, time of day, frequency and target count.
 */
public class AddHabit extends MainActivity {

    /**
     * Labels shown in the time spinner and stored as the habit's time; the selected position
     * indexes straight back into this array, so the spinner order and the array order must stay
     * the same.
     */
    private final String[] times = {"任意时间", "晨间习惯", "午间习惯", "晚间习惯"};
    /**
     * Frequency labels, looked up by spinner position like times; the first two are the labels
     * HabitDao.getSignCount tests for when it picks a daily or weekly period.
     */
    private final String[] frequencies = {"每日", "每周", "每月"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_add_habit);
        Toolbar toolbar = findViewById(ViewIds.toolbar2);
        toolbar.setNavigationOnClickListener(view -> finish());

        EditText nameText = findViewById(ViewIds.editText);
        EditText daysText = findViewById(ViewIds.editText2);
        Spinner timeSpinner = findViewById(ViewIds.options1);
        timeSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, times));
        Spinner frequencySpinner = findViewById(ViewIds.options2);
        frequencySpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, frequencies));

        findViewById(ViewIds.btnSubmit).setOnClickListener(view -> {
            // Trimmed, so a name made only of spaces counts as empty and is rejected with a toast.
            String name = nameText.getText().toString().trim();
            if (name.isEmpty()) {
                Toast.makeText(this, "请输入习惯名称", Toast.LENGTH_SHORT).show();
                return;
            }
            // An empty count falls back to a target of 1 below; any other text goes to
            // Integer.parseInt as typed.
            String days = daysText.getText().toString();
            // A new HabitDao for each click, but on the one app-wide helper, so the row lands in
            // the same database that the lists read.
            HabitDao dao = new HabitDao(HabitDao.getHelper(this).getWritableDatabase());
            // The icon cycles through 32 drawables by row count: with 0 habits stored it is
            // icon_habit_1, with 5 it is icon_habit_6, and with 32 it wraps back to icon_habit_1.
            HabitRecord habit = new HabitRecord();
            // Like the presets, the display name goes in iconName and the drawable name in name.
            habit.init(name, "icon_habit_" + (dao.count() % 32 + 1),
                    TextUtils.isEmpty(days) ? 1 : Integer.parseInt(days),
                    times[timeSpinner.getSelectedItemPosition()],
                    frequencies[frequencySpinner.getSelectedItemPosition()]);
            dao.insertHabit(habit);
            finish();
        });
    }
}
