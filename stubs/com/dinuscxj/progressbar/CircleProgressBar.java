package com.dinuscxj.progressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Stand-in for the circle progress bar library, which no registry here serves: a plain
 * determinate (horizontal) ProgressBar, so the gauge's setMax and setProgress show.
 */
public class CircleProgressBar extends ProgressBar {

    public CircleProgressBar(Context context, AttributeSet attrs) {
        // Draws a bar, unlike the library's circular ring.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
