/*
 * Shows three fixed statistic rows, each a value beside a field label: map item count at position
 * 0, total distance at 1 and navigation count at 2. The totals are given once to the constructor
 * and never change.
 */
package com.torlevo.torlevo.bl;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torlevo.torlevo.R;

public class HeatmapInfoAdapter extends BaseAdapter {
    int totalMapItems;
    double totalDistance;
    int totalNavigations;

    public HeatmapInfoAdapter(int totalMapItems,double totalDistance,int totalNavigations){
        this.totalDistance = totalDistance;
        this.totalMapItems = totalMapItems;
        this.totalNavigations = totalNavigations;
    }

    @Override
    public Object getItem(int position) {
        // There is no backing list; each item is just its position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.heatmap_info_itrm, null);
        TextView mapItemsTv = (TextView) view.findViewById(R.id.value);
        TextView fieldNameTv = (TextView) view.findViewById(R.id.fieldName);

        switch (position){
            case 0:{
                mapItemsTv.setText(""+totalMapItems);
                fieldNameTv.setText(R.string.map_items_field);
                break;
            }
            case 1:{
                // Math.round rounds half up to a whole number, so 12.5 shows as 13 and 12.4 as 12.
                long displayString = Math.round(totalDistance);
                mapItemsTv.setText(String.format("%s",displayString));
                fieldNameTv.setText(R.string.total_dist);
                break;}
            case 2:{
                mapItemsTv.setText(""+totalNavigations);
                fieldNameTv.setText(R.string.navigations_f);
                break;
            }

        }
        return view;
    }

    @Override
    public int getCount() {
        // Must match the cases in getView; a larger count would add rows showing the layout's
        // default text.
        return 3;
    }
}
