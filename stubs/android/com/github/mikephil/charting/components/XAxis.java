// Stand-in for MPAndroidChart (not available here): the chart's bottom axis.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
