/*
 * Shows one or two swipeable line-chart pages for a track: page 0 plots altitude and, when
 * showSpeed is set, page 1 plots speed. Every layer's coordinates are walked in order as one
 * continuous path, so the x value is the running distance in kilometres from the first point. The
 * height page also totals all climbs and descents between neighbouring points and prints them in
 * the chart description. Each page is built afresh by fill, and its root view is also the key that
 * the pager compares in isViewFromObject.
 */
package com.torlevo.torlevo.bl;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.appspot.brilliant_will_93906.offroadApi.model.Coordinate;
import com.appspot.brilliant_will_93906.offroadApi.model.Layer;
import com.appspot.brilliant_will_93906.offroadApi.model.TrackLayers;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.google.android.gms.maps.model.LatLng;
import com.torlevo.torlevo.R;
import com.torlevo.torlevo.common.AppUtills;
import com.torlevo.torlevo.common.MapUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class StatisticsPagerAdapter extends PagerAdapter {

    private Context context;
    private TrackLayers layers;

    private LayoutInflater mLayoutInflater;
    /**
     * Decides the page count; without it only the height page exists.
     */
    private boolean showSpeed;

    public StatisticsPagerAdapter(Context context, TrackLayers layers, boolean showSpeed){
        this.layers=layers;
        this.showSpeed=showSpeed;
        this.context = context;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // Position 0 is the height chart and position 1 the speed chart, matching the boolean that
        // instantiateItem passes to fill.
        return showSpeed ? 2 : 1;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem (ViewGroup container, int position)
    {
        // Any position other than 0 builds the speed chart.
        return fill(container,position == 0);
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager destroy and rebuild every page whenever
        // notifyDataSetChanged is called, rather than reusing existing views.
        return POSITION_NONE;
    }

    /**
     * Builds one chart page, altitude when height is true and speed otherwise, and returns its
     * inflated view. The first point of the whole path only seeds prevPoint and yields no entry,
     * so two points give one entry.
     */
    public View fill(ViewGroup container, boolean height) {
        View view = mLayoutInflater.inflate(R.layout.statistics_graph_item, container, false);

        LineChart chart = (LineChart) view.findViewById(R.id.linechart);
        TextView tvGraphTitle = (TextView)view.findViewById(R.id.tvGraphTitle);
        tvGraphTitle.setText(height ? R.string.hight : R.string.speed);

        List<Entry> pathPoints = new ArrayList<Entry>();
        double maxRisingHight = 0;
        double maxDescentHight = 0;

        // Only the first layer is checked for a path of two or more points; every layer is
        // walked below, and a later layer with a null path is skipped.
        if (layers!=null && layers.getLayers()!=null && layers.getLayers().size()!=0 && layers.getLayers().get(0).getPath()!=null && layers.getLayers().get(0).getPath().size()>1) {
            float distance = 0;
            // prevPoint is not reset between layers, so the gap from one layer's last point to the
            // next layer's first point is added to the distance.
            Coordinate prevPoint = null;
            // Stays -1 until some point has a usable altitude; it is plotted for a point whose own
            // altitude is 0 or -1 and could not be borrowed.
            double lastHeight = -1;
            for (Layer layer : layers.getLayers()) {
                if (layer.getPath() == null) continue;
                for (Coordinate currentPoint : layer.getPath()) {
                    if (prevPoint != null) {
                        boolean heightValid = true;
                        // Null, 0 and -1 all count as a missing altitude.
                        if ((currentPoint.getAltitude() == null || currentPoint.getAltitude() == 0 || currentPoint.getAltitude() == -1)) {
                            heightValid = false;
                        }
                        // missing altitude is taken over from the previous point
                        if (!heightValid && prevPoint.getAltitude() != null && prevPoint.getAltitude() != 0 && prevPoint.getAltitude() != -1) {
                            // This writes into the layer's own Coordinate, so the borrowed value
                            // stays in the data after this call.
                            currentPoint.setAltitude(prevPoint.getAltitude());
                            heightValid = true;
                        }
                        if (heightValid) {
                            lastHeight = currentPoint.getAltitude();
                        }
                        float cureentDistance = MapUtils.distance(new LatLng(prevPoint.getLatitude(), prevPoint.getLongitude()), new LatLng(currentPoint.getLatitude(), currentPoint.getLongitude()));
                        // A borrowed altitude gives a deviation of 0: previous 100, current 0
                        // becomes 100, so nothing is added; previous 100, current 130 adds 30 to
                        // the rise.
                        double heigh = heightValid ? getDeviation(prevPoint, currentPoint) : 0;
                        if (heightValid && heigh != 0) {
                            if (heigh < 0) maxDescentHight += (heigh * -1);
                            else maxRisingHight += heigh;
                        }

                        // A NaN segment from MapUtils.distance adds nothing, so it cannot spoil
                        // the rest of the running total.
                        distance = distance + (Float.isNaN(cureentDistance) ? 0 : cureentDistance);
                        if (height) {
                            // A point whose altitude is still null after the borrowing step gets
                            // no height entry, but its distance is already counted.
                            if (currentPoint.getAltitude() != null)
                                pathPoints.add(new Entry(distance / 1000, (heightValid ? new Float(currentPoint.getAltitude()) : new Float(lastHeight)).floatValue()));
                        } else if (currentPoint.getSpeed() != null)
                            pathPoints.add(new Entry((distance / 1000), (new Float(AppUtills.toKmh(new Float(currentPoint.getSpeed())))).floatValue()));
                    }
                    prevPoint = currentPoint;
                }
            }
            // With no entries the chart gets no data and no axis formatting.
            if (pathPoints.size() > 0) {
                LineDataSet dataSet = new LineDataSet(pathPoints, context.getString(height ? R.string.hight : R.string.speed)); // add entries to dataset
                dataSet.setColor(Color.BLACK);
                dataSet.setDrawValues(false);
                dataSet.setCircleColor(Color.BLACK);
                dataSet.setFillColor(Color.GREEN);
                dataSet.setDrawHighlightIndicators(false);

                chart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
                    @Override
                    public String getFormattedValue(float value, AxisBase axis) {
                        return String.format("%s%s", new DecimalFormat("#.#").format(value), context.getString(R.string.km));
                    }
                });
                chart.getXAxis().setLabelCount(4);
                chart.getAxisLeft().setValueFormatter(new IAxisValueFormatter() {
                    @Override
                    public String getFormattedValue(float value, AxisBase axis) {
                        return String.format("%s%s", new DecimalFormat("#.#").format(value), height ? context.getString(R.string.m) : context.getString(R.string.plain_kmh));
                    }
                });
                chart.getAxisRight().setDrawLabels(false);
                dataSet.setDrawFilled(true);
                dataSet.setDrawCircleHole(false);
                // Totals are cut to whole metres, so a 30.7 m rise and 12.2 m descent read as up
                // 30m and down 12m; the speed page, or a height page with no change, gets an empty
                // description.
                if (height && (maxRisingHight != 0 || maxDescentHight != 0)) {
                    chart.getDescription().setTextSize(10);
                    chart.getDescription().setYOffset(10);
                    chart.getDescription().setXOffset(10);
                    chart.getDescription().setText(String.format("\u2191%sm    \u2193%sm", (int) maxRisingHight, (int) maxDescentHight));
                } else
                    chart.getDescription().setText("");

                dataSet.setDrawCircles(false);
                LineData lineData = new LineData(dataSet);
                chart.setData(lineData);
                chart.invalidate();
                container.addView(view);
            }
        }
        return view;
    }

    /**
     * Returns current minus previous altitude, positive for a climb; it returns 0 when either
     * point is null or has a null or 0 altitude.
     */
    private double getDeviation(Coordinate prevPoint,Coordinate currentPoint){
        if (prevPoint!=null && prevPoint.getAltitude()!=null && prevPoint.getAltitude()!=0 && currentPoint!=null && currentPoint.getAltitude()!=null && currentPoint.getAltitude()!=0 ) {
            return  currentPoint.getAltitude() - prevPoint.getAltitude();
        }else{
            return 0;
        }
    }

}
