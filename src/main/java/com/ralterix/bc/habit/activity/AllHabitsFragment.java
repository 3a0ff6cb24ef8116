/*
 * Shows every stored habit in a ListView. onCreateView reads all rows through the HabitDao handed
 * in with setHabitStore, wraps each row in a HabitItem and gives the list to a HabitAdapter with
 * the habit_item row layout. One instance is kept in a static field and dropped in onDestroy, so
 * the next getInstance builds a new one.
 */
package com.ralterix.bc.habit.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import app.databinding.LayoutIds;
import app.habit.adapter.HabitAdapter;
import app.habit.model.HabitRecord;

import com.ralterix.bc.habit.helper.HabitDao;
import com.ralterix.bc.habit.view.HabitItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists every stored habit: icon, name, time of day, frequency and target.
 */
public class AllHabitsFragment extends Fragment {
    private static AllHabitsFragment instance;

    private HabitDao habitStore;

    public static AllHabitsFragment getInstance() {
        if (instance == null) {
            instance = new AllHabitsFragment();
        }
        return instance;
    }

    /**
     * Must be called before the view is created, because onCreateView reads from this store
     * without a null check.
     */
    public void setHabitStore(HabitDao store) {
        this.habitStore = store;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root view is the ListView itself, so the inflated view is cast and returned
        // directly.
        ListView listView = (ListView) inflater.inflate(LayoutIds.fragment_all_habits, container, false);
        List<HabitItem> items = new ArrayList<>();
        for (HabitRecord habit : habitStore.loadAll()) {
            items.add(new HabitItem(habit));
        }
        listView.setAdapter(new HabitAdapter(getContext(), LayoutIds.habit_item, items));
        return listView;
    }
}
