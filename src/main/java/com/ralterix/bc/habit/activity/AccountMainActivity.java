/*
 * Main screen of the habit section, with a bottom navigation bar that switches four fragments in
 * one content container. onCreate records which calendar and storage permissions are not granted
 * and opens a writable database through the helper. It wraps that database in a HabitDao and shows
 * the habit fragment first. Each navigation choice hands the DAO or image data to its fragment,
 * sets the top title and button, then calls switchFragment. switchFragment detaches every tracked
 * fragment and then reattaches or adds the chosen one, so added fragments are kept and reused.
 */
package com.ralterix.bc.habit.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralterix.bc.habit.helper.MySqliteHelper;
import com.ralterix.bc.habit.helper.HabitDao;
import com.ralterix.bc.habit.utils.SPUtil;

import app.databinding.LayoutIds;
import app.databinding.StringIds;
import app.databinding.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class AccountMainActivity extends MainActivity {

    /**
     * Filled in onCreate; it stays empty when the "readPermission" preference is true, whatever
     * has been granted.
     */
    List<String> missingPermissions = new ArrayList<String>();
    String[] requiredPermissions = new String[]{
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private TextView topText;
    private Button topButton;

    private MySqliteHelper dbHelper;
    private SQLiteDatabase db;

     private HabitDao habitDao;

    /**
     * Every fragment added to the content container so far; switchFragment uses it to choose
     * between attach and add.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Handed to MineFragment each time the mine tab is picked.
     */
    private byte[] payload;

    private BottomNavigationView.OnNavigationItemSelectedListener navigationListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(MenuItem item) {

            int itemId = item.getItemId();
            // Only the home tab shows the top button; the other three tabs hide it.
            if (itemId == ViewIds.navigation_home) {
                HabitFragment.getInstance().setHabitStore(habitDao);
                topText.setText(StringIds.top_today);
                topButton.setVisibility(View.VISIBLE);
                switchFragment(HabitFragment.getInstance());
                return true;
            } else if (itemId == ViewIds.navigation_dashboard) {
                AllHabitsFragment.getInstance().setHabitStore(habitDao);
                topText.setText(StringIds.top_all);
                topButton.setVisibility(View.GONE);
                switchFragment(AllHabitsFragment.getInstance());
                return true;
            } else if (itemId == ViewIds.navigation_voice) {
                topText.setText(StringIds.top_fenbei);
                topButton.setVisibility(View.GONE);
                switchFragment(SmallToolsFragment.newInstance());
                return true;
            } else if (itemId == ViewIds.navigation_notifications) {

                MineFragment.getInstance().setImageData(payload);
                topText.setText(StringIds.top_mine);
                topButton.setVisibility(View.GONE);
                switchFragment(MineFragment.getInstance());
                return true;
            }
            // Returning false for an unknown id leaves the selected item unchanged.
            return false;
        }
    };

    private void removeFragments() {
        if (fragments.size() > 0) {
            for (int i = 0; i < fragments.size(); ++i) {
                // Each detach has its own transaction, committed at once with commitNow. All
                // tracked fragments, including the one about to be shown, are detached before
                // switchFragment's own transaction runs.
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                Fragment fm = fragments.get(i);
                fragmentTransaction.detach(fm);
                fragmentTransaction.commitNow();

            }
        }
    }

    private void showHomeFragment() {
        HabitFragment.getInstance().setHabitStore(this.habitDao);
        switchFragment(HabitFragment.getInstance());
    }


    private void switchFragment(Fragment fragment) {
        removeFragments();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Fragment equality is identity, so only the same object matches. For example, going home,
        // then to all habits, then home again detaches both and reattaches the first HabitFragment
        // instance.
        if (fragments.contains(fragment)) {
            fragmentTransaction.attach(fragment);
        } else {
            fragmentTransaction.add(ViewIds.content, fragment);
            fragments.add(fragment);
        }
        //提交
        fragmentTransaction.commitNow();
    }

    /**
     * Public with a View argument so a layout can bind it as a click handler; it opens
     * StartActivity with IntentType 1.
     */
    public void addHabit(View view) {
        Intent mainIntent = new Intent(AccountMainActivity.this, StartActivity.class);
        mainIntent.putExtra("IntentType", 1);
        startActivity(mainIntent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        SPUtil.PrefsReader prefs = SPUtil.getInstance(this).prefs();
        boolean readPermission = prefs.getBoolean("readPermission", false);

        missingPermissions.clear();
        for (int index = 0; index < requiredPermissions.length; index++) {
            // A permission counts as missing only if it is denied and the readPermission flag is
            // false.
            if (ContextCompat.checkSelfPermission(this, requiredPermissions[index]) != PackageManager.PERMISSION_GRANTED && !readPermission) {
                this.missingPermissions.add(requiredPermissions[index]);
            }
        }

        // The database and DAO are set up before super.onCreate and the first fragment, because
        // showHomeFragment hands habitDao straight to HabitFragment.
        dbHelper = HabitDao.getHelper(AccountMainActivity.this);
        db = dbHelper.getWritableDatabase();
        habitDao = new HabitDao(db);
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView installs the content.
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutIds.habit_activity_layout);
        showHomeFragment();

        BottomNavigationView navigation = findViewById(ViewIds.navigation);
        navigation.setOnNavigationItemSelectedListener(this.navigationListener);

        // The navigation listener uses these two views when an item is selected, so they are found
        // here in onCreate.
        topText = findViewById(ViewIds.top_text);
        topButton = findViewById(ViewIds.top_button);
    }


}
