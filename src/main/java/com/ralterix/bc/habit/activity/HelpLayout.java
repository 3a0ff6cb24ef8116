/*
 * Help screen built on MainActivity: it shows the help layout and closes itself when the toolbar's
 * navigation icon is tapped.
 */
package com.ralterix.bc.habit.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.databinding.LayoutIds;
import app.databinding.ViewIds;

public class HelpLayout extends MainActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.help);

        Toolbar toolbar = findViewById(ViewIds.toolbar7);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing returns to the screen that launched help.
                finish();
            }
        });
    }

}
