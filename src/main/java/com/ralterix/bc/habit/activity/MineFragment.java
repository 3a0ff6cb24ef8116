/*
 * Inflates a menu-style layout and wires four rows so that each click starts a different activity.
 * The first row also passes image bytes supplied earlier through setImageData. A label is set to
 * fixed text. The fragment is kept as a lazily created static instance that onDestroy clears.
 */
package com.ralterix.bc.habit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.databinding.LayoutIds;
import app.databinding.ViewIds;

public class MineFragment extends Fragment {

    /**
     * A single shared instance: getInstance returns the same fragment once it has been created,
     * until that fragment is destroyed.
     */
    private static MineFragment instance;
    /**
     * Passed as the "image" extra when the first row is clicked. It stays null if setImageData was
     * never called.
     */
    private byte[] imageData;


    /**
     * Creates the fragment on first use and returns the same object on later calls until
     * onDestroy.
     */
    public static MineFragment getInstance() {
        if (instance == null) {
            instance = new MineFragment();
        }
        return instance;
    }

    public void setImageData(byte[] imageData) {
        this.imageData = imageData;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the slot makes the next getInstance create a new fragment.
        instance = null;
    }

    /**
     * Inflate the layout for this fragment
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(LayoutIds.mine,container,false);
        LinearLayout layout = view.findViewById(ViewIds.constraintLayout7);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getContext is read at click time, when the fragment is attached because its view
                // is on screen.
                Intent intent = new Intent(getContext(),TodayCard.class);
                intent.putExtra("image",imageData);
                startActivity(intent);
            }
        });

        LinearLayout layout1 = view.findViewById(ViewIds.constraintLayout9);
        layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(),AboutUs.class);
                startActivity(intent);
            }
        });

        LinearLayout layout2 = view.findViewById(ViewIds.constraintLayout6);
        layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(),OverHabit.class);
                startActivity(intent);
            }
        });

        LinearLayout layout3 = view.findViewById(ViewIds.constraintLayout8);
        layout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(),HelpLayout.class);
                startActivity(intent);
            }
        });
        TextView version = view.findViewById(ViewIds.textView19);
        // The label receives only this fixed text, and nothing is appended to it.
        version.setText("\u7248\u672c\uff1a");
        return view;

    }

}
