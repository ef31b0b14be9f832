/*
 * Shows a tappable "back to search" banner that stays hidden until search results exist or a local
 * broadcast arrives. When shown by the broadcast it runs a 25-second progress countdown and hides
 * itself when the countdown ends. onCreateView registers both a LocalBroadcastManager receiver for
 * the "SHOW_SEARCH_RESUL" action and a listener on the "search_prefs" preferences, and
 * onDestroyView removes both, so the two calls must stay paired. Tapping the banner asks the host
 * activity, through the BackToSearch callback, to return to search, while the close button only
 * dismisses it; both cancel the running timer and zero the bar.
 */
package com.torlevo.torlevo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.common.base.Strings;

public class BackToSearchFragment extends Fragment {

    private View rootView;
    private ProgressBar progressBar;
    private BackToSearchFragment.BackToSearch backToSearch;
    private CountDownTimer mCountDownTimer;
    private BroadcastReceiver searchResultReceiver;
    private SharedPreferences.OnSharedPreferenceChangeListener searchPrefsListener;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BackToSearchFragment.BackToSearch)
            backToSearch = (BackToSearchFragment.BackToSearch) context;
    }


    private void registerSearchResultReciever() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("SHOW_SEARCH_RESUL");
        searchResultReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Each broadcast shows the banner and restarts the countdown from zero, since
                // setCountDownForProgressBar cancels any earlier timer first.
                rootView.setVisibility(View.VISIBLE);
                setCountDownForProgressBar(25000);
            }
        };
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(searchResultReceiver, filter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        registerSearchResultReciever();
        searchPrefsListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
            @Override
            public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

                // Visibility follows the stored "searchResults" string: empty or missing hides the
                // banner, any other value shows it, and changes to other keys are ignored.
                if (key.equalsIgnoreCase("searchResults")) {
                    if (Strings.isNullOrEmpty(sharedPreferences.getString("searchResults", ""))) {
                        rootView.setVisibility(View.GONE);
                    } else {
                        rootView.setVisibility(View.VISIBLE);

                    }
                }
            }
        };
        getActivity().getSharedPreferences("search_prefs", Context.MODE_PRIVATE).registerOnSharedPreferenceChangeListener(searchPrefsListener);

        rootView = inflater.inflate(R.layout.back_to_search_layout, container, false);
        progressBar = (ProgressBar) rootView.findViewById(R.id.pbar_back_to_search);
        rootView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rootView.setVisibility(View.GONE);
                resetBackToSearch();
                progressBar.setProgress(0);
                if(mCountDownTimer != null)
                    mCountDownTimer.cancel();
            }
        });
        // Starts hidden until a broadcast or a non-empty "searchResults" preference makes it
        // visible.
        rootView.setVisibility(View.GONE);
        rootView.setOnClickListener(view -> {
            if(backToSearch != null)
                backToSearch.backToSearch();
            rootView.setVisibility(View.GONE);
            if(mCountDownTimer != null)
                mCountDownTimer.cancel();
            progressBar.setProgress(0);
        });
        return rootView;
    }

    @Override
    public void onDestroyView() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(searchResultReceiver);
        getActivity().getSharedPreferences("search_prefs", Context.MODE_PRIVATE).unregisterOnSharedPreferenceChangeListener(searchPrefsListener);
        super.onDestroyView();
    }
    private void resetBackToSearch(){

    }

    private void setCountDownForProgressBar(final int durationInMs) {
        final int[] count = {0};
        progressBar.getProgressDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);

        progressBar.setProgress(0);
        progressBar.setScaleY(2f);
        // The bar's maximum is the duration in milliseconds, so progress equals elapsed time; with
        // 25000 ms, a tick at 10000 ms remaining sets progress to 15000, which is 60% full.
        progressBar.setMax(durationInMs);
        progressBar.setIndeterminate(false);
        if (mCountDownTimer != null)
            mCountDownTimer.cancel();
        // Ticks are requested every 10 ms so the bar fills smoothly; onFinish hides the banner
        // once the full duration has passed.
        mCountDownTimer = new CountDownTimer(durationInMs, 10) {

            @Override
            public void onTick(long millisUntilFinished) {
                count[0] = count[0] + 1;
                progressBar.setProgress((int) (durationInMs - millisUntilFinished));
            }

            @Override
            public void onFinish() {
                count[0] = count[0] + 1;
                progressBar.setProgress(100);
                resetBackToSearch();
                rootView.setVisibility(View.GONE);

            }
        };
        mCountDownTimer.start();
    }
    /**
     * Implemented by the host activity to perform the actual return to the search screen when the
     * banner is tapped.
     */
    public interface BackToSearch {
        void backToSearch();
    }
}
