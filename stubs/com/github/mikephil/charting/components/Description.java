/*
 * Stand-in for MPAndroidChart, which no registry here serves: it keeps the data and settings the
 * app gives it and draws the sets as plain lines and bars; the library's renderer is not rebuilt.
 */
package com.github.mikephil.charting.components;

/**
 * The chart's description text, which this stand-in does not draw.
 */
public class Description {

    /**
     * Ignored in this stub, which never draws the description; in MPAndroidChart this shows or
     * hides that text.
     */
    public void setEnabled(boolean enabled) {
    }
}
