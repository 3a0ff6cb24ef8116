/*
 * Drives the app through Robolectric from first launch to a daily sign-in and checks what each
 * screen shows, with each test starting from AppFlow.newRun(). The first test goes from the splash
 * and consent dialog to the habit picker and then to the main screen's today list. It then
 * launches the app again to see that the picked habits and the sign-in are still there. The second
 * test checks that the picker refuses an empty choice, that clicking an item toggles it, and that
 * the picker can be reopened from the main screen. Each next screen is reached through opened,
 * which returns the controller of the activity the previous screen started.
 */
package com.ralterix.bc.habit.activity;

import static com.ralterix.bc.AppFlow.opened;
import static com.ralterix.bc.AppFlow.row;
import static com.ralterix.bc.AppFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.ralterix.bc.AppFlow;
import com.ralterix.bc.accounts.ui.SplashActivity;

import app.databinding.DrawableIds;
import app.databinding.ViewIds;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HabitFlowTest {

    @Before
    public void newRun() throws Exception {
        AppFlow.newRun();
    }

    @Test
    public void pickedHabitsShowOnTodayAndSignIn() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // The first launch shows a consent dialog, and its agree button must be clicked before the
        // splash goes on.
        ShadowDialog.getLatestDialog().findViewById(ViewIds.agreen).performClick();
        // Advances the main looper's clock by 1.5 s so the splash's delayed step runs; without
        // this no picker would have been started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        StartActivity picker = opened(splash, StartActivity.class).get();

        GridView grid = picker.findViewById(ViewIds.grid_view);
        assertEquals(32, grid.getAdapter().getCount());
        assertEquals("不抱怨", text(row(grid, 0), ViewIds.tv_view));
        ImageView icon = row(grid, 0).findViewById(ViewIds.img_view);
        // Grid row 0 carries drawable icon_habit_1, and the today list below shows the habit from
        // grid row 1 with icon_habit_2.
        assertEquals(DrawableIds.icon_habit_1, shadowOf(icon.getDrawable()).getCreatedFromResId());
        for (int i = 0; i < 3; i++) {
            grid.performItemClick(row(grid, i), i, i);
        }
        assertEquals("3", text(picker, ViewIds.tv_2));
        picker.findViewById(ViewIds.btn_ok).performClick();

        // Confirming a selection opens the main screen, whose today list holds the three picked
        // habits in grid order, so row 1 is the grid's second habit.
        AccountMainActivity main = opened(picker, AccountMainActivity.class).get();
        ListView today = main.findViewById(ViewIds._dynamic);
        assertEquals(3, today.getAdapter().getCount());
        assertEquals("吃早餐", text(row(today, 1), ViewIds.text_habit_name));
        // Before any sign-in, the row shows 0 out of a daily target of 1.
        assertEquals("今日打卡: 0/1", text(row(today, 1), ViewIds.text_signed_info));
        ImageView todayIcon = row(today, 1).findViewById(ViewIds.imageView2);
        assertEquals(DrawableIds.icon_habit_2, shadowOf(todayIcon.getDrawable()).getCreatedFromResId());

        today.performItemClick(row(today, 1), 1, 1);
        // The list is looked up again after the click so the assertion reads the rows as they
        // stand after the sign-in.
        today = main.findViewById(ViewIds._dynamic);
        assertEquals("今日打卡: 1/1", text(row(today, 1), ViewIds.text_signed_info));
        assertEquals("吃早餐已打卡成功", ShadowToast.getTextOfLatestToast());
        // A second click on a habit whose target is already reached only shows a toast that today
        // is done.
        today.performItemClick(row(today, 1), 1, 1);
        assertEquals("今日已打卡完成", ShadowToast.getTextOfLatestToast());

        // A later launch: no consent, no picker, and the sign-in still counts.
        SplashActivity again = Robolectric.setupActivity(SplashActivity.class);
        // The latest dialog is not showing, so no consent prompt is up on this launch.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        StartActivity skipped = opened(again, StartActivity.class).get();
        // With habits already stored, the picker finishes itself at once and passes straight on to
        // the main screen.
        assertTrue(skipped.isFinishing());
        AccountMainActivity reopened = opened(skipped, AccountMainActivity.class).get();
        today = reopened.findViewById(ViewIds._dynamic);
        // The earlier sign-in is still counted on the new main screen.
        assertEquals("今日打卡: 1/1", text(row(today, 1), ViewIds.text_signed_info));
    }

    @Test
    public void pickerAsksForAChoiceAndReopensFromMainScreen() {
        StartActivity picker = Robolectric.setupActivity(StartActivity.class);
        // Confirming with nothing picked shows a prompt toast and starts no activity.
        picker.findViewById(ViewIds.btn_ok).performClick();
        assertEquals("请选择您的习惯", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(picker).getNextStartedActivity());

        GridView grid = picker.findViewById(ViewIds.grid_view);
        // Clicking the same grid item twice selects it and then deselects it, which leaves the
        // count at 0; the third click selects it again.
        grid.performItemClick(row(grid, 4), 4, 4);
        grid.performItemClick(row(grid, 4), 4, 4);
        assertEquals("0", text(picker, ViewIds.tv_2));
        grid.performItemClick(row(grid, 4), 4, 4);
        picker.findViewById(ViewIds.btn_ok).performClick();
        AccountMainActivity main = opened(picker, AccountMainActivity.class).get();

        // The top button reopens the picker with IntentType 1; in that mode it stays open even
        // though habits exist, and its count starts again at 0.
        main.findViewById(ViewIds.top_button).performClick();
        StartActivity again = opened(main, StartActivity.class).get();
        assertEquals(1, again.getIntent().getIntExtra("IntentType", 0));
        assertFalse(again.isFinishing());
        assertEquals("0", text(again, ViewIds.tv_2));
    }
}
