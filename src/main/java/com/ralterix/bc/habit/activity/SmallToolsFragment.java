/*
 * Shows four tool tiles and wires each one: the first two open ToolsReuseActivity with ViewType 0
 * or 1, the third switches the flashlight on and off, and the fourth opens LevelActivity.
 * onCreateView inflates the layout into rootView. onViewCreated then initialises FlashlightUtil
 * and calls initViews to find the tiles and attach their listeners. flashlightOn is the state
 * shared between the toggle listener and the two flashlight methods.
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

import app.databinding.DrawableIds;
import app.databinding.LayoutIds;
import app.databinding.ViewIds;

import com.ralterix.bc.habit.utils.FlashlightUtil;

public class SmallToolsFragment extends Fragment {

    private View rootView;
    private LinearLayout toolsLayout1;
    private LinearLayout toolsLayout2;
    private LinearLayout toolsLayout3;
    private LinearLayout toolsLayout4;
    private TextView flashlightText;
    /**
     * Tracks only the toggles made through the third tile and starts false in each new fragment;
     * the tile's label and background are kept in step with it.
     */
    private boolean flashlightOn = false;

    /**
     * Must run after onCreateView has set rootView, since every lookup goes through it.
     */
    private void initViews() {
        toolsLayout1 = rootView.findViewById(ViewIds.tools_layout_1);
        toolsLayout2 = rootView.findViewById(ViewIds.tools_layout_2);
        toolsLayout3 = rootView.findViewById(ViewIds.tools_layout_3);
        toolsLayout4 = rootView.findViewById(ViewIds.tools_layout_4);
        flashlightText = rootView.findViewById(ViewIds.flashlight_tv);
        toolsLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SmallToolsFragment.this.getContext(), ToolsReuseActivity.class);
                intent.putExtra("ViewType", 0);
                SmallToolsFragment.this.startActivity(intent);
            }
        });
        toolsLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SmallToolsFragment.this.getContext(), ToolsReuseActivity.class);
                intent.putExtra("ViewType", 1);
                SmallToolsFragment.this.startActivity(intent);
            }
        });
        toolsLayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag decides the direction, so successive taps alternate between
                // turnOnFlashlight and turnOffFlashlight.
                if (!flashlightOn) {
                    turnOnFlashlight();
                } else {
                    turnOffFlashlight();
                }
            }
        });
        toolsLayout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SmallToolsFragment.this.getContext(), LevelActivity.class);
                SmallToolsFragment.this.startActivity(intent);
            }
        });
    }

    /**
     * Returns a new fragment on every call; no shared instance is kept here.
     */
    public static SmallToolsFragment newInstance() {
        return new SmallToolsFragment();
    }

    /**
     * Switches the light off through FlashlightUtil first, then sets the label, the white
     * background and the flag to match.
     */
    private void turnOffFlashlight() {
        FlashlightUtil.close();
        flashlightText.setText("手电筒（关）");
        toolsLayout3.setBackgroundResource(DrawableIds.shape_rect_r8_white);
        flashlightOn = false;
    }

    /**
     * Mirror of turnOffFlashlight: opens the light, then shows the on label and the gra background
     * and sets the flag to true.
     */
    private void turnOnFlashlight() {
        FlashlightUtil.open();
        flashlightText.setText("手电筒（开）");
        toolsLayout3.setBackgroundResource(DrawableIds.shape_rect_r8_gra);
        flashlightOn = true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs before initViews attaches the listeners, so FlashlightUtil has its context before
        // any tap can reach open or close.
        FlashlightUtil.init(getContext());
        initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutIds.fragment_small_tools, container, false);
        return rootView;
    }
}
