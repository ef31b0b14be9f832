// Stand-in for MPAndroidChart (not available here): the text drawn in the chart's bottom right corner.
package com.github.mikephil.charting.components;

public class Description {
    private String text = "Description Label";
    private float textSize = 8;
    private float xOffset = 5;
    private float yOffset = 5;

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    /**
     * Stored as given; MPAndroidChart clamps it to 6 to 24 dp and converts it to pixels.
     */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setXOffset(float xOffset) {
        this.xOffset = xOffset;
    }

    public float getXOffset() {
        return xOffset;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    public float getYOffset() {
        return yOffset;
    }
}
