// Stand-in for MPAndroidChart (not available here): a vertical axis (left or right).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
