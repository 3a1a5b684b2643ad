// Stand-in for MPAndroidChart (com.github.mikephil.charting), which isn't served: only what the
// app's own code uses.
package com.github.mikephil.charting.components;

/**
 * The description text of a chart.
 */
public class Description extends ComponentBase {
    private String text = "Description Label";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
