/*
 * Hosts one tool fragment chosen by the "ViewType" intent extra. A value of 0, or a missing extra,
 * picks the noise fragment, and any other value picks the shared magnetic fragment. The chosen
 * fragment is added to the container when the activity is created.
 */
package com.ralterix.bc.habit.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.databinding.LayoutIds;
import app.databinding.ViewIds;

public class ToolsReuseActivity extends AppCompatActivity {

    private void showToolsFragment(){
        Fragment fragment;
        int type = getIntent().getIntExtra("ViewType",0);
        if(type ==0){
            fragment = NoiseFragment.obtain();
        }
        else {
            fragment = MagneticFragment.newInstance();
        }
        FragmentTransaction transaction=getSupportFragmentManager()
                .beginTransaction();
        // add, unlike replace, leaves anything already in the container in place.
        transaction.add(ViewIds.tools_resuse_layout,fragment);
        transaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_tools_reuse);
        showToolsFragment();
    }

}
