/*
 * Stand-in for MPAndroidChart, which no registry here serves: it keeps the data and settings the
 * app gives it and draws the sets as plain lines and bars; the library's renderer is not rebuilt.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Draws each set as a line through its entries, with a circle on each.
 */
public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Draws no value labels and no circle holes, while MPAndroidChart's line sets draw both by
     * default.
     */
    @Override
    protected void drawData(Canvas canvas, LineData data) {
        for (ILineDataSet set : data.getDataSets()) {
            int shown = (int) Math.ceil(set.getEntryCount() * phaseX);
            Path line = new Path();
            for (int i = 0; i < shown; i++) {
                Entry entry = set.getEntryForIndex(i);
                if (i == 0) {
                    line.moveTo(toPixelX(entry.getX()), toPixelY(entry.getY()));
                } else {
                    line.lineTo(toPixelX(entry.getX()), toPixelY(entry.getY()));
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.getLineWidth());
            paint.setColor(set.getColor());
            paint.setPathEffect(set.getDashPathEffect());
            canvas.drawPath(line, paint);
            paint.setPathEffect(null);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getCircleColor());
            for (int i = 0; i < shown; i++) {
                Entry entry = set.getEntryForIndex(i);
                canvas.drawCircle(toPixelX(entry.getX()), toPixelY(entry.getY()), set.getCircleRadius(), paint);
            }
        }
    }
}
