/*
 * About screen with a toolbar whose navigation button closes it and a fixed version label. Two
 * rows each open PolicyActivity with a title and a page address: one for the privacy agreement and
 * one for the user agreement.
 */
package com.ralterix.bc.habit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.databinding.LayoutIds;
import app.databinding.ViewIds;

public class AboutUs extends MainActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_about_us);
        Toolbar toolbar = findViewById(ViewIds.toolbar5);
        toolbar.setNavigationOnClickListener(view -> finish());

        ((TextView) findViewById(ViewIds.about_us_app_version)).setText("V:1.0.0");

        findViewById(ViewIds.constraintLayout10).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AboutUs.this, PolicyActivity.class);
                intent.putExtra("TITLE", "隐私协议");
                intent.putExtra("CONTENT", "https://legal.example/agreement/privacy.html");
                startActivity(intent);
            }
        });


        // This row opens the user agreement page, with the same extras as the privacy row.
        findViewById(ViewIds.contact_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AboutUs.this, PolicyActivity.class);
                intent.putExtra("TITLE", "用户协议");
                intent.putExtra("CONTENT", "https://legal.example/agreement/user.html");
                startActivity(intent);
            }
        });

    }

}
