/*
 * Shows a user's profile and tracks inside the host activity's collapsing app bar. onCreateView
 * reads the user id and display name from the arguments and builds a MoreByUserController for that
 * user. It then sets up a vertical list and an offset listener on the activity's app bar, and
 * starts loading. When the controller's callback delivers a response, fillView sets the title,
 * avatar and background, and createAdapter builds a TracksAdapter with sticky headers, where a tap
 * opens TrackDetailActivity. applySearch and clearSearch forward to that adapter and do nothing
 * until the first successful load has created it.
 */
package com.torlevo.torlevo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appspot.brilliant_will_93906.offroadApi.model.MoreByUserResponse;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.common.base.Strings;
import com.torlevo.torlevo.bl.MoreByUserController;
import com.torlevo.torlevo.bl.TracksAdapter;
import com.torlevo.torlevo.common.AppUtills;
import com.torlevo.torlevo.common.ApplicationCallback;
import com.torlevo.torlevo.common.RecycleViewItemListener;
import com.torlevo.torlevo.dal.Track;
import com.squareup.picasso.Picasso;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.List;

public class MoreByUserFragment extends Fragment {
    private Context mContext;
    private CollapsingToolbarLayout mAppBarLayout;
    /**
     * Remembers the avatar's current state so each shrink or grow animation starts once per
     * crossing of the threshold, not on every offset callback.
     */
    private boolean mIsAvatarShown=true;
    /**
     * At exactly 70 percent both threshold checks pass, but the flag lets only one of the two
     * animations start.
     */
    private static final int PERCENTAGE_TO_ANIMATE_AVATAR=70;
    /**
     * Read in onCreateView, where it can still be 0 if the app bar is not laid out yet; the
     * listener then reads it again on its first call.
     */
    private int mMaxScrollSize;
    private View placeHolder;
    private String userDisplayName;

    private RecyclerView recyclerView;
    private MoreByUserController moreByUserController;
    private TracksAdapter adapter;

    /**
     * Stays null when the fragment has no arguments, and is passed to the controller as it is.
     */
    private Long userId;
    private ImageView iv;
    private ImageView bgImage;



    /**
     * Called before the first load finishes, this is a no-op, and the search text is not applied
     * once the adapter appears later.
     */
    public void applySearch(String searchString) {
        if(adapter==null){
            return;
        }
        adapter.applySearchString(searchString);
    }

    public void clearSearch() {
        if(adapter==null){
            return;
        }
        adapter.clearSearch();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext=context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Without arguments both values stay null, and the title keeps the loading text until a
        // response arrives.
        if(getArguments()!=null) {
            userId = getArguments().getLong("userId");
            userDisplayName=getArguments().getString("EXTRA_USER_DISPLAY_NAME");
        }

        // Built before the views because refreshTracks, called at the end of this method, uses it.
        moreByUserController=new MoreByUserController(mContext,userId);

        View rootView = inflater.inflate(R.layout.more_by_user_layout, container, false);
        recyclerView = rootView.findViewById(R.id.cardList);
        recyclerView.setHasFixedSize(true);
        placeHolder = rootView.findViewById(R.id.placeholder);
        LinearLayoutManager llm = new LinearLayoutManager(mContext);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);

        // These views are looked up in the host activity, not in this fragment's layout, so the
        // activity must contain them.
        mAppBarLayout = getActivity().findViewById(R.id.main_collapsing);
        mAppBarLayout.setTitle(getResources().getString(R.string.loading));
        iv = getActivity().findViewById(R.id.ivUserImage);
        bgImage = getActivity().findViewById(R.id.bgImage);

        final View toolBar = getActivity().findViewById(R.id.main_toolbar);

        final AppBarLayout appbar = getActivity().findViewById(R.id.main_appbar);
        // Returns 0 before layout; the listener below retries in that case.
        mMaxScrollSize=appbar.getTotalScrollRange();

        appbar.getHeight();

        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener(){

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (mMaxScrollSize == 0)
                    mMaxScrollSize = appBarLayout.getTotalScrollRange();

                // verticalOffset is 0 when fully expanded and negative while collapsing, e.g. an
                // offset of -150 with a range of 200 gives 75 percent, past the avatar threshold.
                int currentScrollPercentage = (Math.abs(verticalOffset)) * 100 / mMaxScrollSize;

                if (currentScrollPercentage >= PERCENTAGE_TO_ANIMATE_AVATAR) {
                    if (mIsAvatarShown) {
                        mIsAvatarShown = false;

                        iv.animate().scaleY(0).scaleX(0).setDuration(200).start();
                    }
                }

                if (currentScrollPercentage <= PERCENTAGE_TO_ANIMATE_AVATAR) {
                    if (!mIsAvatarShown) {
                        mIsAvatarShown = true;

                        iv.animate()
                                .scaleY(1).scaleX(1)
                                .start();
                    }
                }
                // The toolbar fades in over the last 15 percent: alpha is 0 at 85, 85 at 90 and
                // 255 at 100, which covers the full 0 to 255 range; below 85 it stays transparent.
                if(currentScrollPercentage>=85) {
                    toolBar.setBackgroundColor(Color.parseColor("#2196f3"));
                    toolBar.getBackground().setAlpha((currentScrollPercentage-85)*17);
                }else {
                    toolBar.setBackgroundColor(Color.TRANSPARENT);
                }

            }
        });

        // Shows the name passed in arguments right away; fillView replaces it with the name from
        // the response.
        mAppBarLayout.setTitle(Strings.isNullOrEmpty(userDisplayName)?getResources().getString(R.string.loading):userDisplayName);

        // Runs on every onCreateView, so a recreated view loads the user's tracks again.
        refreshTracks();
        return rootView;
    }

    protected void refreshTracks() {
        moreByUserController.loadMoreByUser(new ApplicationCallback<MoreByUserResponse>() {
            @Override
            public void done(MoreByUserResponse result, Exception e) {
                // A null result shows a snackbar; getView() is null if the view is already gone,
                // so the snackbar is skipped then.
                if (result != null) {
                    // The placeholder stays visible until the first successful response.
                    placeHolder.setVisibility(View.GONE);
                    fillView(result);

                    // The response's track results are converted to Track objects before the
                    // adapter sees them.
                    createAdapter(AppUtills.toTracks(result.getTrackResults()));
                } else if (getView() != null) {
                    Snackbar.make(getView(), "Failed to load..", Snackbar.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * The avatar always gets a request, with face_small as placeholder and error image. The
     * background is requested only when the response has a non-empty background path, which goes
     * through AppUtills.getDownloadUrl first; otherwise bgImage keeps its current image.
     */
    protected void fillView(MoreByUserResponse p) {
        if (mAppBarLayout != null) {
            mAppBarLayout.setTitle(p.getUserDisplayName());
        }
        // Keeps the avatar drawn above its siblings, such as the background image.
        iv.bringToFront();
        Picasso.with(mContext).load(p.getUserImage()).placeholder(R.drawable.face_small).error(R.drawable.face_small).into(iv);
        if (!Strings.isNullOrEmpty(p.getUserBackgroundImage())) {
            Picasso.with(mContext).load(AppUtills.getDownloadUrl(p.getUserBackgroundImage())).error(R.drawable.materil_bg).placeholder(R.drawable.materil_bg).into(bgImage);
        }
    }

    /**
     * Returns without building an adapter if onAttach has never supplied a context.
     */
    private void createAdapter(List<Track> data) {
        if(mContext==null){
            return;
        }

        adapter = new TracksAdapter(data, mContext,false);
        recyclerView.setAdapter(adapter);

        // The sticky header decoration reads headers from the adapter, so it must be added after
        // the adapter is created.
        recyclerView.addItemDecoration(new StickyRecyclerHeadersDecoration(adapter));
        // Only taps act; long presses are ignored.
        adapter.setRecycleViewItemListener(new RecycleViewItemListener<Track>() {
            @Override
            public void itemClick(Track data, int pos) {
                doWhenTrackClick(data);
            }

            @Override
            public void itemLongClick(Track data, int pos) {

            }
        });
    }

    /**
     * Protected, like refreshTracks and fillView, so a subclass can change what a tap does.
     */
    protected void doWhenTrackClick(Track data) {
        Intent intent = new Intent(mContext, TrackDetailActivity.class);
        intent.putExtra("EXTRA_TRACK_TO_REVIEW_ID", data.getId());
        intent.putExtra("EXTRA_SHOW_MORE_BY",false);
        startActivity(intent);
    }
}
