package com.github.anastr.speedviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the SpeedView library's gauge, which no registry here serves: a plain arc between
 * the minimum and maximum speed whose needle moves to the value given to speedTo, with the value
 * and the unit from setUnit written below it.
 */
public class PointerSpeedometer extends View {

    private final float minSpeed = 0f;
    private final float maxSpeed = 100f;
    private float speed;
    /**
     * Empty by default in this stub, while SpeedView's gauges start with Km/h as their unit.
     */
    private String unit = "";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();

    public PointerSpeedometer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getMaxSpeed() {
        return maxSpeed;
    }

    /**
     * Moves the needle to the value, held between the minimum and maximum speed.
     */
    public void speedTo(float value) {
        // The needle jumps straight to the clamped value in this stub, while SpeedView's speedTo
        // animates the move over a default duration.
        speed = Math.max(minSpeed, Math.min(maxSpeed, value));
        invalidate();
    }

    public void setUnit(String unit) {
        this.unit = unit;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 12f;
        arc.set(stroke, stroke, size - stroke, size - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(arc, 135f, 270f, false, paint);
        paint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
        canvas.drawArc(arc, 135f, 270f * (speed - minSpeed) / (maxSpeed - minSpeed), false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(size / 8f);
        canvas.drawText(String.format("%.1f", speed) + unit, size / 2f, size / 2f, paint);
    }
}
