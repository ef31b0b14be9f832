/*
 * Shows the user's navigations in a vertical list loaded through UserAdventuresController.
 * onCreateView sets up the list and starts a first load with refresh false, and doWhenRefresh
 * repeats the load with refresh true. Both loads end in the same callback, which stops the
 * spinner, hides the placeholder and then either shows a server error dialog or replaces the
 * adapter. A local broadcast receiver for "navDeletedAction" is registered only between onResume
 * and onPause.
 */
package com.torlevo.torlevo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.appspot.brilliant_will_93906.offroadApi.model.Navigation;
import com.torlevo.torlevo.bl.UserAdventuresAdapter;
import com.torlevo.torlevo.bl.UserAdventuresController;
import com.torlevo.torlevo.common.ApplicationCallback;
import com.torlevo.torlevo.guiutills.DialogHelper;
import com.torlevo.torlevo.view.EmptyRecyclerView;

import java.util.List;

@Deprecated
public class UserAdventuresFragment extends BaseSwipeToRestoreFragment {
    /**
     * Held statically, so every getInstance call after the first returns the same fragment object.
     */
    private static UserAdventuresFragment instance;
    private EmptyRecyclerView recyclerView;
    private View placeHolder;
    private UserAdventuresAdapter adapter;
    UserAdventuresController controller;
    private Toolbar toolbar;


    public static UserAdventuresFragment getInstance() {
        if (instance == null) {
            instance = new UserAdventuresFragment();
        }
        return instance;
    }

    protected void doWhenRefresh() {
        refreshNavigations(true);
    }

    private BroadcastReceiver navDeletedBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // adapter stays null until the first load succeeds, so a resume before that skips the
        // redraw.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("navDeletedAction");
        // Registered here and removed in onPause, so each registration has a matching unregister
        // and the receiver is attached only while the fragment is resumed.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(navDeletedBroadcastReceiver, filter);
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(navDeletedBroadcastReceiver);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        recyclerView = (EmptyRecyclerView) view.findViewById(R.id.cardList);
        recyclerView.setEmptyView(view.findViewById(R.id.empty));
        recyclerView.setHasFixedSize(true);
        placeHolder = view.findViewById(R.id.placeholder);

        LinearLayoutManager llm = new LinearLayoutManager(mContext);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        controller = UserAdventuresController.getInstace(mContext.getApplicationContext());
        // The first load passes false, and pull-to-refresh passes true through doWhenRefresh.
        refreshNavigations(false);
        return view;
    }

    private void refreshNavigations(boolean refresh) {
        controller.getUserNavigation(new ApplicationCallback<List<Navigation>>() {
            @Override
            public void done(List<Navigation> data, Exception ex) {
                // Runs on both success and failure, so the spinner and placeholder are cleared
                // either way.
                stopRefreshing();
                hidePlaceHolder();
                if (ex != null) {
                    DialogHelper.displayServerConnectionErrorMessage(mContext);
                } else {
                    createAdapter(data);
                }
            }
        }, refresh);
    }

    private void createAdapter(List<Navigation> data) {
        // When the result arrives after mContext has become null, no adapter is built and the
        // previous list stays.
        if (mContext == null) {
            return;
        }
        adapter = new UserAdventuresAdapter(data, mContext);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void showPlaceHolder() {
        placeHolder.setVisibility(View.VISIBLE);
    }

    private void hidePlaceHolder() {
        placeHolder.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.tracks_layout;
    }

    @Override
    protected int getSwipeToDismissLayoutResource() {
        return R.id.swipe_refresh_layout;
    }

}
