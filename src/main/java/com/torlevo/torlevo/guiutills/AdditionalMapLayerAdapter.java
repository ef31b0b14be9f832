/*
 * Shows each MapLayer of a list as one checkbox row in a RecyclerView, labelled in the given
 * locale, and writes each tick back into that layer's show flag. Rows are bare CheckBox views. A
 * single shared listener finds its layer through the position stored in the checkbox tag, so the
 * caller's list objects are changed in place.
 */
package com.torlevo.torlevo.guiutills;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.torlevo.torlevo.dal.MapLayer;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AdditionalMapLayerAdapter extends RecyclerView.Adapter<AdditionalMapLayerAdapter.ViewHolder> {

    private List<MapLayer> mapLayers;
    String locale;

    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            // The tag is set in onBindViewHolder before this listener is attached, so it holds an
            // Integer here.
            int position = (int) compoundButton.getTag();
            mapLayers.get(position).setShow(b);
        }
    };

    public static class ViewHolder extends RecyclerView.ViewHolder {

        CheckBox checkBox;


        /**
         * Initialize subviews of the layout
         *
         *
         */
        public ViewHolder(View v) {
            super(v);
            // The whole row view is the CheckBox built in onCreateViewHolder, which is why this
            // cast holds.
            checkBox = (CheckBox) v ;


        }


    }

    public AdditionalMapLayerAdapter(List<MapLayer> layers, String locale) {
        this.mapLayers = layers;
        this.locale = locale;
    }

    @Override
    public AdditionalMapLayerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CheckBox cb = new CheckBox(parent.getContext());
        return new AdditionalMapLayerAdapter.ViewHolder(cb);
    }

    @Override
    public void onBindViewHolder(AdditionalMapLayerAdapter.ViewHolder holder, final int position) {

        MapLayer mapLayer = mapLayers.get(position);
        try {
            // The layer names are parsed as a JSON object keyed by locale code. If parsing fails
            // or no matching key exists, the JSONException is only printed and the checkbox keeps
            // its previous text.
            JSONObject obj = new JSONObject(mapLayer.getLayerNames());
            // fall back to the English name when the locale has none
            String strName = obj.getString(!obj.isNull(locale) ? locale : "en");
            holder.checkBox.setText(strName);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The listener is detached before setChecked, since the tag still holds the old position
        // and the listener would otherwise write this state into the old position's layer.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(mapLayer.isShow());
        holder.checkBox.setTag(position);
        holder.checkBox.setOnCheckedChangeListener(onCheckedChangeListener);

    }

    @Override
    public int getItemCount() {
        return mapLayers.size();
    }


}
