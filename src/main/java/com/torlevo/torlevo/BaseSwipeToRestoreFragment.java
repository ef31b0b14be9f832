package com.torlevo.torlevo;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A base class for a fragment which have swipe to refresh as his main fragment.
 */
public abstract class BaseSwipeToRestoreFragment extends Fragment {

    protected Context mContext;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Set by stopRefreshing so that a stop made during the 500 ms start delay cancels the pending
     * start.
     */
    private boolean shouldBeStoped;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    /**
     * Stop the refreshing animation of the {@link SwipeRefreshLayout} using this method
     */
    protected void stopRefreshing() {

        shouldBeStoped = true;
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);

        }
    }


    /**
     * Start the refreshing animation of the {@link SwipeRefreshLayout} using this method.
     * <b>Note:</b> A delay of about 500ms is added before the refresh animation starts. Most cases it won't make
     * trouble, but It may when user try start the refreshing animation and immediately calling {@link #stopRefreshing()}
     * method.
     */
    protected void startRefreshing() {
        shouldBeStoped = false;
        // Before onCreateView has run there is no layout, and the call does nothing.
        if (swipeRefreshLayout != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A stop requested after the start was posted wins, and the spinner is never
                    // shown.
                    if (shouldBeStoped) {
                        stopRefreshing();
                    } else {
                        swipeRefreshLayout.setRefreshing(true);
                    }
                }
            }, 500);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResource(), container, false);
        // getSwipeToDismissLayoutResource must return the id of a SwipeRefreshLayout inside the
        // inflated layout. Otherwise the cast or the listener call throws.
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(getSwipeToDismissLayoutResource());
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                doWhenRefresh();
            }
        });

        return view;
    }


    protected abstract int getLayoutResource();

    protected abstract int getSwipeToDismissLayoutResource();

    /**
     * Do when the refresh is invoked, using this method .
     * <b>Note:</b> This will be called after the {@link SwipeRefreshLayout.OnRefreshListener#onRefresh()} will be called
     */
    protected abstract void doWhenRefresh();
}
