/*
 * Lists rescuers in a RecyclerView, showing a cached copy first and then replacing it with fresh
 * data from the rescue API. The cache sits under the "rescuers" key in the "TorleVoP" shared
 * preferences, and the network load rewrites it on each non-null result. The optional
 * "userLocation" argument, or a setUserLocation call, supplies the location given to each adapter
 * built afterward.
 */
package com.torlevo.torlevo;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appspot.brilliant_will_93906.rescueApi.model.RescuerEntity;
import com.appspot.brilliant_will_93906.rescueApi.model.RescuerEntityCollection;
import com.google.android.gms.maps.model.LatLng;
import com.torlevo.torlevo.bl.RescuersAdapter;
import com.torlevo.torlevo.common.EndpointApiCreator;
import com.torlevo.torlevo.common.EntitySerializer;
import com.torlevo.torlevo.guiutills.DialogHelper;

import java.util.Collections;
import java.util.Comparator;

public class RescueFragment extends Fragment {
    private RecyclerView recyclerView;
    private LatLng userLocation;

    public RescueFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.rescuers_list, container, false);
        // Arguments are optional; without them userLocation stays null until setUserLocation is
        // called.
        if (getArguments() != null) {

            userLocation = getArguments().getParcelable("userLocation");
        }
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rescuersList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The cached list goes on screen first so there is content while the request runs; a
        // successful network load then replaces that adapter.
        loadLocalDataAndCreateAdapter();
        loadDataAndCreateAdapter();
        return rootView;
    }

    private void loadLocalDataAndCreateAdapter() {

        try {
            // Mode 0 is private mode. A failure reading or parsing the cache is only logged, and
            // the list stays without an adapter.
            RescuerEntityCollection rescuerEntityCollection = EntitySerializer.getObject("rescuers", RescuerEntityCollection.class, getActivity().getSharedPreferences("TorleVoP", 0));
            if (rescuerEntityCollection != null) {
                RescuersAdapter adapter = new RescuersAdapter(rescuerEntityCollection.getItems(), userLocation, getContext());
                recyclerView.setAdapter(adapter);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    private void loadDataAndCreateAdapter() {
        // The dialog opened here is closed in onPostExecute, whatever the result.
        DialogHelper.showProgressDialog(getString(R.string.laoding_oo), getActivity());
        new AsyncTask<Void, Void, RescuerEntityCollection>() {
            @Override
            protected RescuerEntityCollection doInBackground(Void... params) {
                try {
                    RescuerEntityCollection result = EndpointApiCreator.getRescueApi().getAllRescuers().execute();
                    if (result != null) {
                        // The cache is written on the background thread before returning, so it
                        // holds the last non-null response.
                        EntitySerializer.putObject("rescuers", result, getActivity().getSharedPreferences("TorleVoP", 0));
                    }
                    return result;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return null;
            }

            @Override
            protected void onPostExecute(RescuerEntityCollection rescuerEntityCollection) {
                super.onPostExecute(rescuerEntityCollection);
                DialogHelper.closeProggresDialog();
                // On failure or a response without items, the cached list, if one was shown, stays
                // on screen.
                if (null == rescuerEntityCollection || null == rescuerEntityCollection.getItems()) {
                    return;
                }

                // Sorts ascending by ordinal, so ordinals 3, 1, 2 display as 1, 2, 3. The cache
                // was written before this sort, so the cached list keeps the server's order.
                Collections.sort(rescuerEntityCollection.getItems(), new Comparator<RescuerEntity>() {
                    @Override
                    public int compare(RescuerEntity o1, RescuerEntity o2) {
                        return o1.getOrdinal().intValue() - o2.getOrdinal().intValue();
                    }
                });
                RescuersAdapter adapter = new RescuersAdapter(rescuerEntityCollection.getItems(), userLocation, getContext());
                recyclerView.setAdapter(adapter);
            }
        }.execute();
    }

    /**
     * The field is read only when an adapter is built, so an adapter already on screen keeps the
     * location it was created with.
     */
    public void setUserLocation(LatLng userLocation) {
        this.userLocation = userLocation;
    }
}
