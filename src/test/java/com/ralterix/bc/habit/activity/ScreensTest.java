/*
 * Checks the main screen's bottom tabs and the screens reached from them: adding a habit, the list
 * of all habits, the finished list and the today card. Each test starts from AppFlow.newRun() and
 * then stores two habits straight through HabitDao, each with a target of 1 and remark 每日. One is
 * for any time and one is for the evening, so the lists have known content without going through
 * the picker. Each screen is opened by clicking the view that starts it, and the test then takes
 * the controller that opened returns.
 */
package com.ralterix.bc.habit.activity;

import static com.ralterix.bc.AppFlow.clickNavigation;
import static com.ralterix.bc.AppFlow.opened;
import static com.ralterix.bc.AppFlow.row;
import static com.ralterix.bc.AppFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralterix.bc.AppFlow;
import com.ralterix.bc.habit.helper.HabitDao;

import app.databinding.DrawableIds;
import app.databinding.ViewIds;
import app.habit.model.HabitRecord;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 4, 6, 7, 8 and 9: the main screen's tabs, adding a habit, all habits, finished habits and
 * the today card.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Writes to the same database the app reads, opened through HabitDao.getHelper on the test
     * application.
     */
    private HabitDao dao;

    @Before
    public void newRun() throws Exception {
        AppFlow.newRun();
        dao = new HabitDao(HabitDao.getHelper(RuntimeEnvironment.getApplication()).getWritableDatabase());
        store("喝水", "icon_habit_12", "任意时间");
        store("早睡", "icon_habit_5", "晚间习惯");
    }

    /**
     * The icon is given as a drawable name such as icon_habit_5, and the all-habits row shows that
     * drawable.
     */
    private void store(String name, String icon, String time) {
        HabitRecord habit = new HabitRecord();
        habit.init(name, icon, 1, time, "每日");
        dao.insertHabit(habit);
    }

    @Test
    public void bottomNavigationSwapsFragmentTitleAndButton() {
        AccountMainActivity main = Robolectric.setupActivity(AccountMainActivity.class);
        BottomNavigationView navigation = main.findViewById(ViewIds.navigation);
        // The three arrays are parallel: item i must set titles[i] and leave exactly one attached
        // fragment of class shown[i]. Home comes last, so switching back to it from another tab is
        // covered as well.
        int[] items = {ViewIds.navigation_dashboard, ViewIds.navigation_voice,
                ViewIds.navigation_notifications, ViewIds.navigation_home};
        String[] titles = {"全部习惯", "小工具", "我的", "今日习惯"};
        Class<?>[] shown = {AllHabitsFragment.class, SmallToolsFragment.class, MineFragment.class,
                HabitFragment.class};
        for (int i = 0; i < items.length; i++) {
            navigation.setSelectedItemId(items[i]);
            assertEquals(titles[i], text(main, ViewIds.top_text));
            // The top button is visible only on the home tab (i == 3) and is gone on the others.
            assertEquals(i == 3 ? View.VISIBLE : View.GONE, main.findViewById(ViewIds.top_button).getVisibility());
            // Fragments left behind by a tab switch can stay in the manager in a detached state,
            // so only attached ones are counted, and exactly one must remain.
            List<Fragment> attached = new ArrayList<>();
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (!fragment.isDetached()) {
                    attached.add(fragment);
                }
            }
            assertEquals(1, attached.size());
            assertEquals(shown[i], attached.get(0).getClass());
        }
    }

    @Test
    public void addedHabitShowsUnderItsPeriodOnToday() {
        // Unlike the other tests, this one keeps the controller so the main screen can be paused
        // and resumed later.
        ActivityController<AccountMainActivity> controller =
                Robolectric.buildActivity(AccountMainActivity.class).setup();
        AccountMainActivity main = controller.get();
        main.findViewById(ViewIds.add_habit).performClick();
        AddHabit form = opened(main, AddHabit.class).get();
        ((EditText) form.findViewById(ViewIds.editText)).setText("跑步");
        ((Spinner) form.findViewById(ViewIds.options1)).setSelection(1);
        ((Spinner) form.findViewById(ViewIds.options2)).setSelection(1);
        ((EditText) form.findViewById(ViewIds.editText2)).setText("3");
        // The second entry of each spinner, together with 3 as the target, puts the saved habit in
        // the morning group with a weekly count of 0/3, as read back below.
        form.findViewById(ViewIds.btnSubmit).performClick();
        // A valid form finishes itself once it has saved.
        assertTrue(form.isFinishing());

        // The main screen is paused and resumed, as when coming back from the form, before its
        // list is read.
        controller.pause().resume();
        main.findViewById(ViewIds.morning).performClick();
        ListView today = main.findViewById(ViewIds._dynamic);
        // The two stored habits are an any-time one and an evening one, so the morning group holds
        // only the new habit.
        assertEquals(1, today.getAdapter().getCount());
        assertEquals("跑步", text(row(today, 0), ViewIds.text_habit_name));
        assertEquals("本周打卡: 0/3", text(row(today, 0), ViewIds.text_signed_info));
    }

    @Test
    public void addHabitWithoutNameSavesNothing() {
        AddHabit form = Robolectric.setupActivity(AddHabit.class);
        form.findViewById(ViewIds.btnSubmit).performClick();

        assertEquals("请输入习惯名称", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        // Still only the two habits from setup, so nothing was inserted.
        assertEquals(2, dao.count());
    }

    @Test
    public void allHabitsListsEveryStoredHabit() {
        AccountMainActivity main = Robolectric.setupActivity(AccountMainActivity.class);
        ((BottomNavigationView) main.findViewById(ViewIds.navigation))
                .setSelectedItemId(ViewIds.navigation_dashboard);
        ListView all = main.findViewById(ViewIds.ListView0);

        // Rows follow insertion order, so row 1 is the second habit stored.
        assertEquals(2, all.getAdapter().getCount());
        View row = row(all, 1);
        assertEquals("早睡", text(row, ViewIds.text_name));
        assertEquals("晚间习惯", text(row, ViewIds.text_time));
        // The days text joins the stored remark and the target, here 每日 and 1.
        assertEquals("每日 1次", text(row, ViewIds.text_days));
        ImageView icon = row.findViewById(ViewIds.imageView);
        assertEquals(DrawableIds.icon_habit_5, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void finishedListsADailyHabitOnceSignedIn() {
        AccountMainActivity main = Robolectric.setupActivity(AccountMainActivity.class);
        // The today list is taken before the tab switch so the sign-in below can click it once the
        // finished screen is closed.
        ListView today = main.findViewById(ViewIds._dynamic);
        ((BottomNavigationView) main.findViewById(ViewIds.navigation))
                .setSelectedItemId(ViewIds.navigation_notifications);
        // constraintLayout6 on the mine tab opens the finished list, which is empty while nothing
        // has been signed.
        main.findViewById(ViewIds.constraintLayout6).performClick();
        OverHabit before = opened(main, OverHabit.class).get();
        assertEquals(0, ((ListView) before.findViewById(ViewIds.ListView0)).getAdapter().getCount());
        // The toolbar's navigation button closes the screen.
        clickNavigation(before.findViewById(ViewIds.toolbar3));
        assertTrue(before.isFinishing());

        // Signing row 0 once reaches its target of 1, so a freshly opened finished list now holds
        // that habit.
        today.performItemClick(row(today, 0), 0, 0);
        main.findViewById(ViewIds.constraintLayout6).performClick();
        ListView finished = opened(main, OverHabit.class).get().findViewById(ViewIds.ListView0);
        assertEquals(1, finished.getAdapter().getCount());
        assertEquals("喝水", text(row(finished, 0), ViewIds.text_name));
    }

    @Test
    public void todayCardShowsDefaultCard() {
        AccountMainActivity main = Robolectric.setupActivity(AccountMainActivity.class);
        ((BottomNavigationView) main.findViewById(ViewIds.navigation))
                .setSelectedItemId(ViewIds.navigation_notifications);
        // constraintLayout7 on the mine tab opens the today card.
        main.findViewById(ViewIds.constraintLayout7).performClick();
        TodayCard card = opened(main, TodayCard.class).get();

        ImageView image = card.findViewById(ViewIds.imageView3);
        assertEquals(DrawableIds.card, shadowOf(image.getDrawable()).getCreatedFromResId());
        clickNavigation(card.findViewById(ViewIds.toolbar4));
        assertTrue(card.isFinishing());
    }
}
