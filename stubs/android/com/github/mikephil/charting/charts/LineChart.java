// Stand-in for MPAndroidChart (not available here): a View that draws its data sets as lines
// (optionally filled, with circles), the labels of the left axis and the x axis, and the description.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * Draws a still picture only, with no legend, grid lines, right axis, touch gestures or
 * highlighting, all of which MPAndroidChart's LineChart shows or enables by default.
 */
public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Description getDescription() {
        return description;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        paint.setTextSize(10 * density);
        if (data == null) {
            paint.setColor(Color.GRAY);
            // Drawn from the left padding, where MPAndroidChart centres its no-data text in the
            // view.
            canvas.drawText("No chart data available.", getPaddingLeft(), getHeight() / 2f, paint);
            return;
        }
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            LineDataSet set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (minX > maxX) {
            return;
        }
        // The axes span exactly the data's min and max, with a flat range widened by 1, where
        // MPAndroidChart's y axis adds space above and below by default.
        if (maxX == minX) maxX = minX + 1;
        if (maxY == minY) maxY = minY + 1;

        // Plot area: room for the left labels and the bottom labels.
        float labelWidth = axisLeft.isDrawLabelsEnabled()
                ? paint.measureText(axisLeft.getFormattedLabel(maxY)) + 4 * density : 0;
        float left = getPaddingLeft() + labelWidth;
        float top = getPaddingTop() + paint.getTextSize();
        float right = getWidth() - getPaddingRight() - 4 * density;
        float bottom = getHeight() - getPaddingBottom() - (xAxis.isDrawLabelsEnabled() ? 2 * paint.getTextSize() : 0);
        if (right <= left || bottom <= top) {
            return;
        }
        float sx = (right - left) / (maxX - minX);
        float sy = (bottom - top) / (maxY - minY);

        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(density);
        canvas.drawLine(left, bottom, right, bottom, paint);
        canvas.drawLine(left, top, left, bottom, paint);
        if (axisLeft.isDrawLabelsEnabled()) {
            int n = Math.max(2, axisLeft.getLabelCount());
            for (int i = 0; i < n; i++) {
                // Labels fall at n evenly spaced values from min to max, so they can be fractions,
                // not the rounded steps MPAndroidChart picks.
                float v = minY + (maxY - minY) * i / (n - 1);
                canvas.drawText(axisLeft.getFormattedLabel(v), getPaddingLeft(), bottom - (v - minY) * sy, paint);
            }
        }
        if (xAxis.isDrawLabelsEnabled()) {
            int n = Math.max(2, xAxis.getLabelCount());
            for (int i = 0; i < n; i++) {
                float v = minX + (maxX - minX) * i / (n - 1);
                String label = xAxis.getFormattedLabel(v);
                float x = Math.min(left + (v - minX) * sx, right - paint.measureText(label));
                canvas.drawText(label, x, bottom + paint.getTextSize() * 1.2f, paint);
            }
        }

        for (int s = 0; s < data.getDataSetCount(); s++) {
            LineDataSet set = data.getDataSetByIndex(s);
            if (set.getEntryCount() == 0) {
                continue;
            }
            Path line = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = left + (e.getX() - minX) * sx;
                float y = bottom - (e.getY() - minY) * sy;
                if (i == 0) line.moveTo(x, y);
                else line.lineTo(x, y);
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(line);
                fill.lineTo(left + (set.getEntryForIndex(set.getEntryCount() - 1).getX() - minX) * sx, bottom);
                fill.lineTo(left + (set.getEntryForIndex(0).getX() - minX) * sx, bottom);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                paint.setAlpha(85);
                canvas.drawPath(fill, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            canvas.drawPath(line, paint);
            paint.setStyle(Paint.Style.FILL);
            if (set.isDrawCirclesEnabled()) {
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    float x = left + (e.getX() - minX) * sx;
                    float y = bottom - (e.getY() - minY) * sy;
                    paint.setColor(set.getCircleColor());
                    // Circles are 4dp with a 2dp hole, half the radii MPAndroidChart's LineDataSet
                    // uses by default.
                    canvas.drawCircle(x, y, 4 * density, paint);
                    if (set.isDrawCircleHoleEnabled()) {
                        paint.setColor(Color.WHITE);
                        canvas.drawCircle(x, y, 2 * density, paint);
                    }
                }
            }
        }

        String text = description.getText();
        if (text != null && !text.isEmpty()) {
            paint.setColor(Color.BLACK);
            paint.setTextSize(description.getTextSize() * density);
            canvas.drawText(text, getWidth() - getPaddingRight() - description.getXOffset() * density - paint.measureText(text),
                    getHeight() - getPaddingBottom() - description.getYOffset() * density, paint);
        }
    }
}
