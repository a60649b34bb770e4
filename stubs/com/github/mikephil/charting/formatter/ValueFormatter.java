/*
 * Stand-in for MPAndroidChart, which no registry here serves: it keeps the data and settings the
 * app gives it and draws the sets as plain lines and bars; the library's renderer is not rebuilt.
 */
package com.github.mikephil.charting.formatter;

/**
 * Turns a value into the text drawn beside it.
 */
public abstract class ValueFormatter {

    /**
     * Abstract here, unlike MPAndroidChart, which gives this method a default body.
     */
    public abstract String getFormattedValue(float value);
}
