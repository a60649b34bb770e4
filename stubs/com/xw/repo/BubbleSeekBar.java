/*
 * Keeps progress as a float clamped to the range read from the attributes. Drags and setProgress
 * go through one private setter, which ignores a value equal to the current one and otherwise
 * redraws and passes the listener both the rounded and the exact value. A drag maps the touch x
 * across the width inside the padding, so a touch past either end clamps to min or max.
 */
package com.xw.repo;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the BubbleSeekBar library, which no registry here serves: a bar between bsb_min
 * and bsb_max that keeps its progress, tells its listener of each change (a drag or setProgress),
 * keeps the colours it is given and draws a plain track and thumb.
 */
public class BubbleSeekBar extends View {

    private final float min;
    private final float max;
    private float progress;
    private int secondTrackColor = Color.GRAY;
    private int thumbColor = Color.DKGRAY;
    private int bubbleColor = Color.DKGRAY;
    private OnProgressChangedListenerAdapter listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BubbleSeekBar);
        min = a.getFloat(R.styleable.BubbleSeekBar_bsb_min, 0f);
        max = a.getFloat(R.styleable.BubbleSeekBar_bsb_max, 100f);
        a.recycle();
        progress = min;
    }

    public int getProgress() {
        return Math.round(progress);
    }

    public void setProgress(float value) {
        setProgress(value, false);
    }

    private void setProgress(float value, boolean fromUser) {
        float clamped = Math.max(min, Math.min(max, value));
        if (clamped == progress) {
            return;
        }
        progress = clamped;
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(this, getProgress(), progress, fromUser);
        }
    }

    public void setOnProgressChangedListener(OnProgressChangedListenerAdapter listener) {
        this.listener = listener;
    }

    public void setSecondTrackColor(int color) {
        secondTrackColor = color;
        invalidate();
    }

    public void setThumbColor(int color) {
        thumbColor = color;
        invalidate();
    }

    public void setBubbleColor(int color) {
        bubbleColor = color;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            float track = getWidth() - getPaddingLeft() - getPaddingRight();
            float fraction = track > 0 ? (event.getX() - getPaddingLeft()) / track : 0f;
            setProgress(min + fraction * (max - min), true);
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float y = getHeight() / 2f;
        float x = left + (max > min ? (progress - min) / (max - min) : 0f) * (right - left);
        paint.setStrokeWidth(y / 4f);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(x, y, right, y, paint);
        paint.setColor(secondTrackColor);
        canvas.drawLine(left, y, x, y, paint);
        paint.setColor(thumbColor);
        canvas.drawCircle(x, y, y / 2f, paint);
        paint.setColor(bubbleColor);
        paint.setTextSize(y * 0.8f);
        canvas.drawText(String.valueOf(getProgress()), x, y / 3f, paint);
    }

    /**
     * Told of each change of progress.
     */
    public static class OnProgressChangedListenerAdapter {
        public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
        }
    }
}
