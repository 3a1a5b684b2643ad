// Stand-in for MPAndroidChart (com.github.mikephil.charting), which isn't served: only what the
// app's own code uses.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/**
 * The area of the chart view that the data is drawn into.
 */
public class ViewPortHandler {
    public final RectF contentRect = new RectF();

    public RectF getContentRect() {
        return contentRect;
    }
}
