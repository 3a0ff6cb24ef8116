/*
 * Displays a card image. The bytes passed in the intent's image extra are decoded with
 * BitmapFactory, and without that extra the bundled card drawable is shown; the toolbar's
 * navigation button closes the screen.
 */
package com.ralterix.bc.habit.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import app.databinding.DrawableIds;
import app.databinding.LayoutIds;
import app.databinding.ViewIds;

/**
 * Shows the card picture passed as the "image" extra, or the default card when there is none.
 */
public class TodayCard extends MainActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_today_card);
        Toolbar toolbar = findViewById(ViewIds.toolbar4);
        toolbar.setNavigationOnClickListener(view -> finish());

        ImageView card = findViewById(ViewIds.imageView3);
        // getByteArrayExtra returns null when the caller set no such extra, and that null selects
        // the default card below.
        byte[] image = getIntent().getByteArrayExtra("image");
        if (image == null) {
            card.setImageResource(DrawableIds.card);
        } else {
            card.setImageBitmap(BitmapFactory.decodeByteArray(image, 0, image.length));
        }
    }
}
