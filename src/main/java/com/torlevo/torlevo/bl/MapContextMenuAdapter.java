/*
 * Builds a fixed six-row context menu for the map, each row pairing a label with an icon chosen by
 * position. There is no data list; getItem and getItemId both return the position, so a chosen
 * action is identified by its index.
 */
package com.torlevo.torlevo.bl;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlevo.torlevo.R;

public class MapContextMenuAdapter extends BaseAdapter {

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.map_context_item, null);

        TextView textView = (TextView) view.findViewById(R.id.text_view);
        ImageView imageView= (ImageView) view.findViewById(R.id.image_view);


        // Positions 0 to 5 map in order to relative_point, poi, route_to_point, top_points_around,
        // weather_arround and share; this order defines what each index means.
        switch (position){
            case 0:{
                textView.setText(R.string.relative_point);
                imageView.setImageResource(R.drawable.twotone_near_me_black_36);
                break;}
            case 1:{
                textView.setText(R.string.poi);
                imageView.setImageResource(R.drawable.twotone_place_black_36);
                break;}
            case 2:{textView.setText(R.string.route_to_point);
                imageView.setImageResource(R.drawable.twotone_navigation_black_36);
                break;}
            case 3:{
                textView.setText(R.string.top_points_around);
                imageView.setImageResource(R.drawable.twotone_grade_black_36);
                break;}
            case 4:{
                textView.setText(R.string.weather_arround);
                imageView.setImageResource(R.drawable.twotone_wb_sunny_black_36);
                break;}
            case 5:{
                textView.setText(R.string.share);
                imageView.setImageResource(R.drawable.twotone_share_black_36);
                break;}


        }


        return view;
    }

    @Override
    public int getCount() {
        // Must equal the number of cases above; a higher count would show rows with no label or
        // icon set.
        return 6;
    }
}
