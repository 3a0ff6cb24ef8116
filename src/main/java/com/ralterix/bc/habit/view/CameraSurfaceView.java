package com.ralterix.bc.habit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * The surface that the metal detector's layout holds; nothing draws on it.
 */
public class CameraSurfaceView extends SurfaceView {

    /**
     * Layout inflation calls this two-argument constructor.
     */
    public CameraSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
