/*
 * Shared helpers for the Robolectric tests. newRun resets the app's static singletons, opened
 * checks which activity a screen launched and drives it to resumed, clickNavigation presses a
 * toolbar's navigation button, and text and row read what views show. Tests call newRun from a
 * @Before method so that state from one test cannot leak into the next.
 */
package com.ralterix.bc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ralterix.bc.habit.activity.AllHabitsFragment;
import com.ralterix.bc.habit.activity.HabitFragment;
import com.ralterix.bc.habit.activity.MagneticFragment;
import com.ralterix.bc.habit.activity.MineFragment;
import com.ralterix.bc.habit.activity.NoiseFragment;
import com.ralterix.bc.habit.helper.HabitDao;
import com.ralterix.bc.habit.utils.SPUtil;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Steps of the app's flows that the tests share.
 */
public final class AppFlow {

    private AppFlow() {
    }

    /**
     * The app keeps one instance of some classes for its whole run; each test is a new run.
     */
    public static void newRun() throws ReflectiveOperationException {
        // Each owner is paired by index with the name of its static field in the fields array
        // below, so the two arrays must keep the same length and order.
        Class<?>[] owners = {HabitFragment.class, MineFragment.class, AllHabitsFragment.class,
                SPUtil.class, HabitDao.class};
        String[] fields = {"instance", "instance", "instance", "instance", "helper"};
        for (int i = 0; i < owners.length; i++) {
            Field field = owners[i].getDeclaredField(fields[i]);
            field.setAccessible(true);
            // The HabitDao helper is closed before it is dropped, so its open database does not
            // carry over into the next test.
            if (field.get(null) instanceof SQLiteOpenHelper) {
                ((SQLiteOpenHelper) field.get(null)).close();
            }
            // Nulling the static field makes the next getInstance or getHelper call build a fresh
            // object.
            field.set(null, null);
        }
        // These two fragments expose a setter for their instance, so no reflection is needed for
        // them.
        NoiseFragment.setInstance(null);
        MagneticFragment.setInstance(null);
    }

    /** Checks that from started the given activity and runs that activity up to resumed. */
    public static <T extends Activity> ActivityController<T> opened(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each call checks
        // the next launch in order.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup drives the activity through create, start, post-create, resume and visible.
        return Robolectric.buildActivity(type, intent).setup();
    }

    public static void clickNavigation(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // Every ImageButton child of the toolbar is clicked, which covers the navigation
            // button.
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The row that an adapter view's adapter makes for position. */
    public static View row(android.widget.AdapterView<?> list, int position) {
        // Passing null as convertView makes the adapter build a fresh row instead of reusing one.
        return list.getAdapter().getView(position, null, (ViewGroup) list);
    }
}
