/*
 * Splash screen that gates entry on a stored agreement flag. While the "isAgressment" preference
 * is false, it shows the protocol dialog. Agreeing stores the flag and moves on, and disagreeing
 * finishes the activity. Once the flag is true, later launches skip the dialog and go straight to
 * the delayed start.
 */
package com.ralterix.bc.accounts.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.ralterix.bc.accounts.dialog.ProtocolDialog;
import com.ralterix.bc.habit.activity.StartActivity;
import com.ralterix.bc.habit.utils.SPUtil;

import app.databinding.LayoutIds;
import app.databinding.StyleIds;

public class SplashActivity extends AppCompatActivity {


    private void showProtocolDialog() {
        ProtocolDialog dialog = new ProtocolDialog(this, StyleIds.dialog);
        dialog.show();

        dialog.setListener(new ProtocolDialog.ProtocolListener() {
            @Override
            public void onAgree() {
                //set status
                SPUtil.getInstance(SplashActivity.this).prefs().putBoolean("isAgressment", true);
                launchStartActivity();
            }

            @Override
            public void onDisagree() {
                finish();
            }
        });
    }

    private void launchStartActivity() {
        // The Handler binds to the looper of the thread running onCreate, so the start runs on the
        // main thread after 1500 ms.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                Intent mainIntent = new Intent(SplashActivity.this, StartActivity.class);
                SplashActivity.this.startActivity(mainIntent);
                // Finishing takes the splash off the back stack, so pressing back from
                // StartActivity does not return here.
                SplashActivity.this.finish();
            }
        }, 1500);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_splash);

        boolean isAgressment = SPUtil.getInstance(this).prefs().getBoolean("isAgressment", false);
        if (!isAgressment) {
            showProtocolDialog();
        } else {
            launchStartActivity();
        }
    }


}
