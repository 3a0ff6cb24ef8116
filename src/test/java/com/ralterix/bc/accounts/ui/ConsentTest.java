/*
 * Checks the consent flow and the information pages under Robolectric. The splash dialog's agree
 * button stores the isAgressment choice and opens StartActivity after a delay. Disagree finishes
 * the splash without storing anything or launching. The dialog's two links and the About screen
 * open PolicyActivity with the expected title and URL, and the toolbars of About and Help close
 * those screens. Each test starts from a fresh run through AppFlow.newRun.
 */
package com.ralterix.bc.accounts.ui;

import static com.ralterix.bc.AppFlow.clickNavigation;
import static com.ralterix.bc.AppFlow.opened;
import static com.ralterix.bc.AppFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralterix.bc.AppFlow;
import com.ralterix.bc.habit.activity.AboutUs;
import com.ralterix.bc.habit.activity.AccountMainActivity;
import com.ralterix.bc.habit.activity.HelpLayout;
import com.ralterix.bc.habit.activity.PolicyActivity;
import com.ralterix.bc.habit.activity.StartActivity;
import com.ralterix.bc.habit.utils.SPUtil;

import app.databinding.ViewIds;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Jobs 1, 2 and 10: consent on first launch, the policy pages, About and Help.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsentTest {

    private static final String PRIVACY = "https://legal.example/agreement/privacy.html";
    private static final String USER = "https://legal.example/agreement/user.html";

    @Before
    public void newRun() throws Exception {
        AppFlow.newRun();
    }

    @Test
    public void agreeStoresChoiceAndOpensPickerAfterDelay() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog is the one the splash shows while it is set up, which the shadow reports as
        // the latest.
        dialog.findViewById(ViewIds.agreen).performClick();

        assertFalse(dialog.isShowing());
        assertTrue(SPUtil.getInstance(splash).prefs().getBoolean("isAgressment", false));
        // Idling 1499 ms and then 1 ms more pins the launch to exactly 1500 ms after agreeing:
        // nothing has started at 1499 ms, and StartActivity has started by 1500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1499));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        opened(splash, StartActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void disagreeClosesWithoutStoringChoice() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        ShadowDialog.getLatestDialog().findViewById(ViewIds.not_agreen).performClick();

        assertTrue(splash.isFinishing());
        assertFalse(SPUtil.getInstance(splash).prefs().getBoolean("isAgressment", false));
        // Two seconds is past the 1500 ms delay used on agree, so no launch by then means none was
        // scheduled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void dialogLinksOpenPolicyPages() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(ViewIds.protocol_url_1).performClick();
        // Each policy page is checked and closed before the next link is pressed, so opened sees
        // the launches one at a time.
        assertPolicyPage(splash, "隐私政策", PRIVACY);
        dialog.findViewById(ViewIds.protocol_url_2).performClick();
        assertPolicyPage(splash, "用户协议", USER);
    }

    @Test
    public void aboutFromMineOpensPoliciesAndClosesFromToolbar() {
        AccountMainActivity main = Robolectric.setupActivity(AccountMainActivity.class);
        ((BottomNavigationView) main.findViewById(ViewIds.navigation))
                .setSelectedItemId(ViewIds.navigation_notifications);
        // The tab selected above shows the page that holds the About and Help rows clicked here
        // and below.
        main.findViewById(ViewIds.constraintLayout9).performClick();
        AboutUs about = opened(main, AboutUs.class).get();

        assertEquals("V:1.0.0", text(about, ViewIds.about_us_app_version));
        about.findViewById(ViewIds.constraintLayout10).performClick();
        // The About screen gives the privacy page the title 隐私协议, while the dialog link gives it
        // 隐私政策; both load the same URL.
        assertPolicyPage(about, "隐私协议", PRIVACY);
        about.findViewById(ViewIds.contact_qq).performClick();
        assertPolicyPage(about, "用户协议", USER);
        // Pressing the toolbar's navigation button must finish the About screen.
        clickNavigation(about.findViewById(ViewIds.toolbar5));
        assertTrue(about.isFinishing());

        main.findViewById(ViewIds.constraintLayout8).performClick();
        HelpLayout help = opened(main, HelpLayout.class).get();
        clickNavigation((Toolbar) help.findViewById(ViewIds.toolbar7));
        assertTrue(help.isFinishing());
    }

    private static void assertPolicyPage(Activity from, String title, String url) {
        PolicyActivity page = opened(from, PolicyActivity.class).get();
        assertEquals(title, text(page, ViewIds.title_tv));
        // The shadow records the last URL given to the WebView, which shows which page it was told
        // to load.
        assertEquals(url, shadowOf((WebView) page.findViewById(ViewIds.webview)).getLastLoadedUrl());
        // The page's own back icon, not the toolbar, must finish it.
        page.findViewById(ViewIds.backIv).performClick();
        assertTrue(page.isFinishing());
    }
}
