/*
 * Draws a progress ring: a light grey full circle with an arc on top that starts at twelve o'clock
 * and sweeps clockwise over process percent of the circle. Both strokes are 12 dp wide. setProcess
 * and setProcessColor store the new value and call invalidate so that onDraw repaints.
 */
package com.ralterix.bc.habit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * A ring with an arc over process percent of it, drawn in the process colour.
 */
public class CircleView extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint processPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float process;

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts 12 dp to pixels with the display density; for example, density 3 gives 36 px.
        float stroke = 12 * getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(Color.LTGRAY);
        processPaint.setStyle(Paint.Style.STROKE);
        processPaint.setStrokeWidth(stroke);
        processPaint.setColor(Color.GRAY);
    }

    public void setProcess(float percent) {
        process = percent;
        invalidate();
    }

    /**
     * Takes a colour resource id, not a colour value, and resolves it against the view's context.
     */
    public void setProcessColor(int colorRes) {
        processPaint.setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval is inset by half the stroke so that the stroke's outer edge stays inside the
        // view.
        float inset = ringPaint.getStrokeWidth() / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawOval(bounds, ringPaint);
        // An angle of -90 degrees is the top of the ring, and the sweep is 3.6 degrees per
        // percent, so a value of 25 gives a quarter turn.
        canvas.drawArc(bounds, -90, 360 * process / 100, false, processPaint);
    }
}
