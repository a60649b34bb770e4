/*
 * Stand-in for MPAndroidChart, which no registry here serves: it keeps the data and settings the
 * app gives it and draws the sets as plain lines and bars; the library's renderer is not rebuilt.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/**
 * A chart with an x axis and a left and right y axis. Subclasses draw the sets between the axes'
 * ranges, each value scaled by the animation's phase.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {

    private T data;
    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean drawGridBackground;
    private boolean drawBorders;
    protected float phaseX = 1f;
    protected float phaseY = 1f;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public T getData() {
        return data;
    }

    /**
     * Recomputes the axes' ranges from the data and redraws.
     */
    public void notifyDataSetChanged() {
        if (data == null) {
            return;
        }
        float xMin = Float.MAX_VALUE;
        float xMax = -Float.MAX_VALUE;
        for (IDataSet<? extends Entry> set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                xMin = Math.min(xMin, set.getEntryForIndex(i).getX());
                xMax = Math.max(xMax, set.getEntryForIndex(i).getX());
            }
        }
        xAxis.calculate(xMin, xMax);
        // In this stub the y range always takes in zero and gets no padding. MPAndroidChart's y
        // axes instead add space above and below the data's range by default.
        float yMin = Math.min(0f, data.getYMin());
        axisLeft.calculate(yMin, data.getYMax());
        axisRight.calculate(yMin, data.getYMax());
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /**
     * The four touch setters are ignored because this view has no touch handling. MPAndroidChart
     * uses them to switch gestures on and off.
     */
    public void setTouchEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    /**
     * Reveals the values from left to right over the given time.
     */
    public void animateX(int durationMillis) {
        // ValueAnimator's default accelerate-decelerate interpolator applies here, while
        // MPAndroidChart's animateX and animateY with only a duration run linearly.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMillis);
        animator.addUpdateListener(animation -> {
            phaseX = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /**
     * Grows the values from the bottom over the given time.
     */
    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMillis);
        animator.addUpdateListener(animation -> {
            phaseY = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    protected float toPixelX(float x) {
        float range = xAxis.getAxisMaximum() - xAxis.getAxisMinimum();
        float fraction = range > 0 ? (x - xAxis.getAxisMinimum()) / range : 0.5f;
        return getPaddingLeft() + fraction * (getWidth() - getPaddingLeft() - getPaddingRight());
    }

    protected float toPixelY(float y) {
        float range = axisLeft.getAxisMaximum() - axisLeft.getAxisMinimum();
        float fraction = range > 0 ? (y * phaseY - axisLeft.getAxisMinimum()) / range : 0f;
        return getHeight() - getPaddingBottom() - fraction * (getHeight() - getPaddingTop() - getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        paint.setStyle(Paint.Style.FILL);
        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, right, bottom, paint);
        }
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(1f);
        if (axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled()) {
            for (int i = 1; i < 5; i++) {
                canvas.drawLine(left, top + (bottom - top) * i / 5, right, top + (bottom - top) * i / 5, paint);
            }
        }
        drawAxisLine(canvas, xAxis, left, bottom, right, bottom);
        drawAxisLine(canvas, axisLeft, left, top, left, bottom);
        drawAxisLine(canvas, axisRight, right, top, right, bottom);
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(left, top, right, bottom, paint);
        }
        if (data != null) {
            drawData(canvas, data);
        }
    }

    private void drawAxisLine(Canvas canvas, AxisBase axis, float startX, float startY, float stopX, float stopY) {
        if (axis.isEnabled() && axis.isDrawAxisLineEnabled()) {
            canvas.drawLine(startX, startY, stopX, stopY, paint);
        }
    }

    protected abstract void drawData(Canvas canvas, T data);
}
