/*
 * Lists the habits that have met their target. For each stored habit it counts the sign-ins in the
 * habit's current period through HabitDao.getSignCount and keeps the habit when that count is at
 * least days, then shows the kept habits with HabitAdapter.
 */
package com.ralterix.bc.habit.activity;

import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import app.databinding.LayoutIds;
import app.databinding.ViewIds;
import app.habit.adapter.HabitAdapter;
import app.habit.model.HabitRecord;

import com.ralterix.bc.habit.helper.HabitDao;
import com.ralterix.bc.habit.view.HabitItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the habits whose sign-ins in their current period have reached their target.
 */
public class OverHabit extends MainActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_over_habit);
        Toolbar toolbar = findViewById(ViewIds.toolbar3);
        toolbar.setNavigationOnClickListener(view -> finish());

        HabitDao dao = new HabitDao(HabitDao.getHelper(this).getWritableDatabase());
        List<HabitItem> items = new ArrayList<>();
        for (HabitRecord habit : dao.loadAll()) {
            // The sign table is keyed by iconName, so that is the key passed. For example, a
            // target of 3 days with 3 sign-ins this period is listed, and with 2 it is not.
            if (dao.getSignCount(habit.iconName) >= habit.days) {
                items.add(new HabitItem(habit));
            }
        }
        ListView listView = findViewById(ViewIds.ListView0);
        listView.setAdapter(new HabitAdapter(this, LayoutIds.habit_item, items));
    }
}
