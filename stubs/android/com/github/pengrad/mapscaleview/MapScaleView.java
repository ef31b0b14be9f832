// Stand-in for MapScaleView (not available here): a scale bar for a Web-Mercator map. update()
// finds the longest round distance (1, 2 or 5 times a power of ten metres) that fits in 100dp at
// the given zoom and latitude, and draws it as a bar with its text; the text is also the view's
// content description.
package com.github.pengrad.mapscaleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class MapScaleView extends View {
    private static final float MAX_WIDTH_DP = 100;
    // Metres per dp at zoom 0 on the equator (256dp world width).
    private static final double EQUATOR_METERS_PER_DP = 156543.03392;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private String text = "";
    private float barWidth = 0;

    public MapScaleView(Context context) {
        this(context, null);
    }

    public MapScaleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(12 * density);
        paint.setStrokeWidth(2 * density);
    }

    // This stand-in only draws metres.
    public MapScaleView metersOnly() {
        return this;
    }

    public void update(float zoom, double latitude) {
        double metersPerDp = EQUATOR_METERS_PER_DP * Math.cos(Math.toRadians(latitude)) / Math.pow(2, zoom);
        double maxMeters = metersPerDp * MAX_WIDTH_DP;
        double meters = 0;
        if (maxMeters > 0) {
            double power = Math.pow(10, Math.floor(Math.log10(maxMeters)));
            meters = power;
            if (power * 5 <= maxMeters) meters = power * 5;
            else if (power * 2 <= maxMeters) meters = power * 2;
        }
        barWidth = meters > 0 ? (float) (meters / metersPerDp * density) : 0;
        text = meters >= 1000 ? format(meters / 1000) + " km" : format(meters) + " m";
        setContentDescription(text);
        invalidate();
    }

    private static String format(double value) {
        return value == Math.floor(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (MAX_WIDTH_DP * density) + getPaddingLeft() + getPaddingRight();
        int height = (int) (paint.getTextSize() * 1.5f + 6 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (barWidth <= 0) {
            return;
        }
        float left = getPaddingLeft();
        float textY = getPaddingTop() + paint.getTextSize();
        float barY = textY + 4 * density;
        canvas.drawText(text, left, textY, paint);
        canvas.drawLine(left, barY, left + barWidth, barY, paint);
        canvas.drawLine(left, barY - 3 * density, left, barY + density, paint);
        canvas.drawLine(left + barWidth, barY - 3 * density, left + barWidth, barY + density, paint);
    }
}
