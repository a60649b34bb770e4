/*
 * Stand-in for MPAndroidChart, which no registry here serves: it keeps the data and settings the
 * app gives it and draws the sets as plain lines and bars; the library's renderer is not rebuilt.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * Draws each entry as a bar of the data's bar width centred on its x, with its value above it.
 */
public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarData getBarData() {
        return getData();
    }

    @Override
    protected void drawData(Canvas canvas, BarData data) {
        float half = data.getBarWidth() / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                float top = toPixelY(entry.getY());
                paint.setColor(set.getColor());
                canvas.drawRect(toPixelX(entry.getX() - half), top, toPixelX(entry.getX() + half), toPixelY(0f), paint);
                // A set with no formatter gets no labels here. MPAndroidChart falls back to a
                // default formatter instead, so it labels every bar.
                if (set.getValueFormatter() != null) {
                    paint.setColor(Color.DKGRAY);
                    canvas.drawText(set.getValueFormatter().getFormattedValue(entry.getY()), toPixelX(entry.getX()), top - 4f, paint);
                }
            }
        }
    }
}
