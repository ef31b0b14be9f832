/*
 * Narrows the maps from MainController to the paid ones sorted by display name, both on the first
 * load and on refresh. createAdapter also finds the currently chosen map so the list can scroll to
 * it. refreshAdapterMapsList only swaps the list in the existing adapter and keeps its position.
 */
package com.torlevo.torlevo;

import android.view.View;
import android.widget.Toast;

import com.torlevo.torlevo.bl.MapEntity;
import com.torlevo.torlevo.common.ApplicationCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The "my maps" tab: the paid maps of the user, with older versions of a map stacked under the
 * newest one.
 */
public class MyMapsListFragment extends MapsListFragment {

    /**
     * Turns on stacking of older map versions for this tab through the base class.
     */
    @Override
    protected boolean useStack() {
        return true;
    }

    @Override
    protected void createAdapter(boolean refresh) {
        startRefreshing();
        mainController.getAvailableMapsInBackground(refresh, new ApplicationCallback<List<MapEntity>>() {
            @Override
            public void done(List<MapEntity> result, Exception error) {
                // The placeholder and the refresh indicator are cleared whether the load succeeded
                // or failed.
                placeHolder.setVisibility(View.GONE);
                stopRefreshing();
                if (result == null) {
                    // A null result without an error shows nothing; with an error, the toast
                    // appears only while the fragment still has an activity.
                    if (error != null && getActivity() != null) {
                        Toast.makeText(getActivity(), R.string.failed_to_reciev_offline_maps, Toast.LENGTH_LONG).show();
                    }
                    return;
                }
                List<MapEntity> payedMaps = payedMaps(result);
                int indexToScroll = -1;
                MapEntity chosen = mainController.getChosenMap();
                // Names are compared ignoring case, and the loop keeps the last match. For
                // example, maps "Alps" and "alps" with the chosen map "ALPS" give index 1; -1
                // means no match.
                for (int i = 0; i < payedMaps.size(); i++) {
                    if (payedMaps.get(i).getDisplayName().equalsIgnoreCase(chosen.getDisplayName())) {
                        indexToScroll = i;
                    }
                }
                doCreateAdapter(payedMaps, indexToScroll);
            }
        });
    }

    @Override
    protected void refreshAdapterMapsList() {
        startRefreshing();
        mainController.getAvailableMapsInBackground(false, new ApplicationCallback<List<MapEntity>>() {
            @Override
            public void done(List<MapEntity> result, Exception error) {
                placeHolder.setVisibility(View.GONE);
                stopRefreshing();
                // Nothing is refreshed when the load failed or no adapter exists yet.
                if (result != null && adapter != null) {
                    adapter.refreshMapList(payedMaps(result));
                }
            }
        });
    }

    private static List<MapEntity> payedMaps(List<MapEntity> maps) {
        List<MapEntity> payed = new ArrayList<>();
        for (MapEntity map : maps) {
            if (map.isPayedMap()) {
                payed.add(map);
            }
        }
        // compareTo is case-sensitive, so uppercase names sort before lowercase ones; for example,
        // "Zermatt" comes before "alps".
        Collections.sort(payed, (m1, m2) -> m1.getDisplayName().compareTo(m2.getDisplayName()));
        return payed;
    }
}
