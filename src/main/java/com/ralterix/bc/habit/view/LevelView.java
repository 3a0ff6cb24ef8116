/*
 * Draws a bubble level: a circle outline centred in the view and a green bubble offset from the
 * centre in proportion to the angles last given to updateAngles. An angle of pi/2 moves the bubble
 * its full travel along that axis. A combined offset past the travel is scaled back along the same
 * direction, so the bubble stays inside the ring.
 */
package com.ralterix.bc.habit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A spirit level: a bubble inside a circle, moved by the two tilt angles (radians, a quarter turn
 * reaching the edge) and held at the edge.
 */
public class LevelView extends View {

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float horizontalAngle;
    private float verticalAngle;

    public LevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        circlePaint.setColor(Color.DKGRAY);
        bubblePaint.setColor(Color.rgb(0x43, 0xA0, 0x47));
    }

    public void updateAngles(float horizontal, float vertical) {
        horizontalAngle = horizontal;
        verticalAngle = vertical;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // The radius of the ring's centre line, reduced by half the stroke so that the outline
        // fits the smaller side of the view.
        float edge = Math.min(centerX, centerY) - circlePaint.getStrokeWidth() / 2;
        float bubble = edge / 5;
        // The furthest the bubble's centre may move while the bubble stays inside the ring.
        float travel = edge - bubble;
        float dx = (float) (horizontalAngle / (Math.PI / 2) * travel);
        float dy = (float) (verticalAngle / (Math.PI / 2) * travel);
        float distance = (float) Math.hypot(dx, dy);
        // For example, with a travel of 100, offsets of 80 and 60 give a distance of 100 and are
        // kept, while offsets of 120 and 160 give 200 and are halved to 60 and 80.
        if (distance > travel) {
            dx = dx * travel / distance;
            dy = dy * travel / distance;
        }
        // A radius of travel plus bubble equals edge, so the bubble at full travel touches the
        // outline.
        canvas.drawCircle(centerX, centerY, travel + bubble, circlePaint);
        canvas.drawCircle(centerX + dx, centerY + dy, bubble, bubblePaint);
    }
}
