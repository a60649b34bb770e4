/*
 * Stand-in for MPAndroidChart, which no registry here serves: it keeps the data and settings the
 * app gives it and draws the sets as plain lines and bars; the library's renderer is not rebuilt.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;

public interface IDataSet<T extends Entry> {

    int getColor();

    int getEntryCount();

    T getEntryForIndex(int index);

    float getYMin();

    float getYMax();

    void setValueFormatter(ValueFormatter formatter);

    ValueFormatter getValueFormatter();
}
