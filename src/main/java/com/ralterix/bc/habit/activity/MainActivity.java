package com.ralterix.bc.habit.activity;

import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called straight after super.onCreate; nothing else is set up here.
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
