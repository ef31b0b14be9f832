/*
 * Shows a panel with the chosen point's coordinates and the stored weather warnings. The panel
 * starts hidden, and showWeatherInLoc fills and shows it. Warnings are read on each call as JSON
 * from the default preferences; missing or unreadable JSON shows the empty-state text instead of
 * the list. The rain radar button is shown only when the host implements WeatherHandler; pressing
 * it hides the panel and asks the host for the radar layer.
 */
package com.torlevo.torlevo;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.google.common.base.Strings;
import com.torlevo.torlevo.bl.WarningsAdapter;
import com.torlevo.torlevo.common.AppUtills;
import com.torlevo.torlevo.common.EntitySerializer;
import com.torlevo.torlevo.common.WarningsRss;

/**
 * Weather panel for a point of the map: the point, the official weather warnings kept by
 * WarningsServiceLoader, and a button for the host's rain radar. Hidden until showWeatherInLoc.
 */
public class WeatherFragment extends Fragment {

    /**
     * Null when the host activity does not implement WeatherHandler.
     */
    private WeatherHandler handler;
    private View rootView;
    private TextView point;
    private RecyclerView warnings;
    private View noWarnings;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Without this the handler stays null and the radar button is hidden below.
        if (context instanceof WeatherHandler) {
            handler = (WeatherHandler) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The whole panel is this root view, so hiding it hides the fragment's content.
        rootView = inflater.inflate(R.layout.screen_weather, container, false);
        point = rootView.findViewById(R.id.tvWeatherPoint);
        warnings = rootView.findViewById(R.id.weatherWarningsList);
        warnings.setLayoutManager(new LinearLayoutManager(getContext()));
        noWarnings = rootView.findViewById(R.id.tvNoWarnings);
        // Closing only hides the view; a later showWeatherInLoc shows it again.
        rootView.findViewById(R.id.closeWeather).setOnClickListener(v -> rootView.setVisibility(View.GONE));
        View rainRadar = rootView.findViewById(R.id.rainRadarBtn);
        // onAttach runs before onCreateView, so handler is settled here; a null handler means no
        // button, so the click below cannot reach a null handler.
        rainRadar.setVisibility(handler != null ? View.VISIBLE : View.GONE);
        rainRadar.setOnClickListener(v -> {
            // The panel is hidden first so the radar layer is not covered.
            rootView.setVisibility(View.GONE);
            handler.showWeatherLayer();
        });
        // Hidden until showWeatherInLoc asks for it.
        rootView.setVisibility(View.GONE);
        return rootView;
    }

    public void showWeatherInLoc(LatLng latLng) {
        // Ignored before the views exist or without a point, so the panel is never shown half
        // filled.
        if (rootView == null || latLng == null) {
            return;
        }
        AppUtills.setCoordsInTextView(point, latLng);
        WarningsRss rss = null;
        // A missing value comes back as "", which counts as no warnings.
        String json = PreferenceManager.getDefaultSharedPreferences(getContext()).getString("WARNINGS:WARNINGS_RSS_M5", "");
        if (!Strings.isNullOrEmpty(json)) {
            try {
                rss = EntitySerializer.getObjectWithGson(WarningsRss.class, json);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Null items and an empty list both count as no warnings.
        boolean hasWarnings = rss != null && rss.getItems() != null && !rss.getItems().isEmpty();
        // The adapter is set even with a null rss; the list is hidden in that case.
        warnings.setAdapter(new WarningsAdapter(rss, getActivity()));
        warnings.setVisibility(hasWarnings ? View.VISIBLE : View.GONE);
        // The list and the empty-state text are always opposite, so exactly one is visible.
        noWarnings.setVisibility(hasWarnings ? View.GONE : View.VISIBLE);
        rootView.setVisibility(View.VISIBLE);
    }

    public interface WeatherHandler {
        void showWeatherLayer();
    }
}
