/*
 * Shows a checkbox and a seek bar for the activities heat-map layer and keeps their state in one
 * ActivitiesMapFilter owned by the fragment. After each change it passes that same filter object
 * to the host activity, but only if the host implements ActivitiesMapHandler. The filter is not
 * saved with the instance state, so a recreated fragment starts again from the filter's defaults.
 */
package com.torlevo.torlevo;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import com.torlevo.torlevo.common.ActivitiesMapFilter;

/**
 * Switch and opacity of the activities heat-map layer; every change goes to the host's
 * ActivitiesMapHandler.
 */
public class ActivitiesMapFragment extends Fragment {

    /**
     * Stays null when the host does not implement the handler; changes then only update the
     * filter.
     */
    private ActivitiesMapHandler handler;
    private final ActivitiesMapFilter filter = new ActivitiesMapFilter();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ActivitiesMapHandler) {
            handler = (ActivitiesMapHandler) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.screen_activities_map, container, false);
        CheckBox visible = view.findViewById(R.id.cbActivitiesMap);
        visible.setChecked(filter.isVisible());
        visible.setOnCheckedChangeListener((button, checked) -> {
            filter.setVisible(checked);
            apply();
        });
        SeekBar opacity = view.findViewById(R.id.sbActivitiesOpacity);
        // The seek bar works in whole percent: opacity 0.35 becomes progress 35, and 35 becomes
        // 0.35 again on release.
        opacity.setProgress(Math.round(filter.getOpacity() * 100));
        opacity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Only the released position is applied, so one drag sends one update instead of one
            // per step.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                filter.setOpacity(seekBar.getProgress() / 100f);
                apply();
            }
        });
        return view;
    }

    private void apply() {
        if (handler != null) {
            handler.applyActivitiesMapFilter(filter);
        }
    }

    public interface ActivitiesMapHandler {
        void applyActivitiesMapFilter(ActivitiesMapFilter filter);
    }
}
