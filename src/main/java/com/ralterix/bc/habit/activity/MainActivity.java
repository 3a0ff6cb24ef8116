package com.ralterix.bc.habit.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called straight after super.onCreate; it takes the single argument 1 and nothing else is
        // set up here.
        this.supportRequestWindowFeature(1);
    }
}
