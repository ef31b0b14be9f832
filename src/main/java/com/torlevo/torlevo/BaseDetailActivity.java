/*
 * Base map screen that shows one track. onCreate builds the detail panel, registers the upload
 * receiver and requests the map. Meanwhile prepareActivityForView loads the subclass' track, and
 * fillView fills the panel once it reports ready. The map and the track data can become ready in
 * either order, so both onMapReady and fillView call printTrackLayerOnMap, and each first checks
 * whether the other side is ready. printTrackLayerOnMap fetches the route layers and the track's
 * map items through MainController and redraws them; the panel's close button clears that route
 * state.
 */
package com.torlevo.torlevo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.appspot.brilliant_will_93906.offroadApi.model.GalleryImage;
import com.appspot.brilliant_will_93906.offroadApi.model.MapItem;
import com.appspot.brilliant_will_93906.offroadApi.model.TorleVoUser;
import com.appspot.brilliant_will_93906.offroadApi.model.TrackLayers;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.common.base.Strings;
import com.torlevo.torlevo.bl.GalleryPagerAdapter;
import com.torlevo.torlevo.bl.MainController;
import com.torlevo.torlevo.bl.NavigationController;
import com.torlevo.torlevo.common.AppUtills;
import com.torlevo.torlevo.common.ApplicationCallback;
import com.torlevo.torlevo.common.Constant;
import com.torlevo.torlevo.common.Enums;
import com.torlevo.torlevo.common.ExternalUrls;
import com.torlevo.torlevo.common.MapRoute;
import com.torlevo.torlevo.common.MapUtils;
import com.torlevo.torlevo.dal.LocalMapItem;
import com.torlevo.torlevo.guiutills.DialogHelper;
import com.torlevo.torlevo.view.DialogDisplayMapItemDisplayActivity;
import com.torlevo.torlevo.view.MySupportMapFragment;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Map screen with a track detail panel (R.layout.activity_track_detail). The subclass supplies the
 * track through the getters below; they are read only while makeSureCanFillView() is true.
 */
public abstract class BaseDetailActivity extends DialogDisplayMapItemDisplayActivity implements OnMapReadyCallback,
        BottomMenuFragment.AddMapItemHandler {

    /**
     * onMapReady keeps only the first map it receives. While this is null, every map method here
     * returns early or skips drawing.
     */
    protected GoogleMap mMap;
    protected NavigationController navigationController;
    /**
     * The route currently drawn. It is cleared before each redraw and when the panel closes, so
     * this class never leaves more than one route on the map.
     */
    protected MapRoute curentMapRout;
    /**
     * Set when the shown track may have changed elsewhere (for example in the editor); the panel is
     * refilled on the next resume.
     */
    protected boolean fillView;

    /**
     * Overlay of the chosen base map, kept so that setTiles can remove it before adding the next
     * one.
     */
    private TileOverlay tiles;
    private TrackLayers currentTrackLayers;
    /**
     * Points of the shown track, filled asynchronously by printTrackLayerOnMap. It is null until
     * they load and again after the panel closes.
     */
    private List<MapItem> trackMapItems;
    private View trackDetailsPanel;
    private View detailsInfo;
    private ProgressBar toolbarProgress;
    /**
     * Number of showPb calls not yet matched by hidePb. The spinner hides only when this reaches
     * zero, and it never goes below zero.
     */
    private int progressCount;

    /**
     * Any action other than the upload-finished one counts as a failure; with the filter set in
     * onCreate, that can only be MapItemUploadFailed. A missing id arrives as -1.
     */
    private BroadcastReceiver uploadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("MapItemUploadFinish".equals(intent.getAction())) {
                uploadMapItemsSucceed(intent.getLongExtra("mapItemId", -1));
            } else {
                uploadMapItemsFailed();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate, so it already exists if the superclass calls
        // getNavigationController during creation.
        navigationController = new NavigationController(this);
        super.onCreate(savedInstanceState);
        trackDetailsPanel = findViewById(R.id.trackDetailsPanel);
        // Inflated with the panel as parent so it gets the right layout params, then attached by
        // hand as the panel's first child.
        detailsInfo = LayoutInflater.from(this).inflate(R.layout.screen_track_details_info, (ViewGroup) trackDetailsPanel, false);
        ((ViewGroup) trackDetailsPanel).addView(detailsInfo, 0);
        detailsInfo.findViewById(R.id.closeDetailsPanel).setOnClickListener(v -> doWhenCloseTrackDetailPanelClick());
        // Reads the layers at click time, so the dialog shows whatever fillStatistics stored last.
        detailsInfo.findViewById(R.id.trackStatisticsBtn).setOnClickListener(v ->
                DialogHelper.showStatisticsForLayer(getCurrentTrackLayers(), this, true));
        View search = findViewById(R.id.search_fragment);
        if (search != null) {
            search.setVisibility(shouldShowSearchBtn() ? View.VISIBLE : View.GONE);
        }
        // Subclass hook; it runs after the panel exists, so its listeners can reach the panel's
        // views.
        registerOnClickListeners();

        IntentFilter filter = new IntentFilter();
        filter.addAction("MapItemUploadFinish");
        filter.addAction("MapItemUploadFailed");
        // Registered before the early finish() below; onDestroy still runs in that case and
        // unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(uploadReceiver, filter);

        MySupportMapFragment mapFragment = (MySupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // Without the map fragment the screen cannot work, so it closes, and
        // prepareActivityForView is never called.
        if (mapFragment == null) {
            finish();
            return;
        }
        // onMapReady arrives later; until then mMap stays null.
        mapFragment.getMapAsync(this);

        // Only a callback value of true fills the panel; null, false or an error leave it
        // unchanged.
        prepareActivityForView(new ApplicationCallback<Boolean>() {
            @Override
            public void done(Boolean ready, Exception e) {
                if (ready != null && ready) {
                    fillView();
                }
            }
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_track_detail;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Keeps only the first map, so a repeated callback does not add listeners and tiles a
        // second time.
        if (mMap != null) {
            return;
        }
        mMap = googleMap;
        mMap.getUiSettings().setMapToolbarEnabled(false);
        mMap.getUiSettings().setCompassEnabled(false);
        setTiles();
        setupMapListeners();
        // Built before any track items load; it is built again once the track's map items arrive.
        createPagerAdapter(false);
        doAfterMapLoaded();
        // doAfterMapLoaded may finish the activity, and nothing is drawn in that case.
        if (isFinishing()) {
            return;
        }
        // Draws the track now if the subclass data was ready before the map; otherwise fillView
        // draws it later.
        if (makeSureCanFillView()) {
            printTrackLayerOnMap();
        }
        if (shouldPrintGloablMapItems() && mMap.getCameraPosition() != null) {
            printGlobalMapItems(mMap.getCameraPosition());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refills only when fillView is set, and a successful fill clears it, so ordinary resumes
        // do not reload.
        if (fillView) {
            prepareActivityForView(new ApplicationCallback<Boolean>() {
                @Override
                public void done(Boolean ready, Exception e) {
                    if (ready != null && ready) {
                        fillView();
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(uploadReceiver);
        super.onDestroy();
    }

    @Override
    protected GoogleMap getMap() {
        return mMap;
    }

    @Override
    protected NavigationController getNavigationController() {
        return navigationController;
    }

    @Override
    protected List<LocalMapItem> getLocalMapItems() {
        // Always null: this class holds no local items.
        return null;
    }

    @Override
    protected List<MapItem> getTrackMapItems() {
        return trackMapItems;
    }

    /**
     * Shows the chosen base map, replacing the tiles shown before.
     */
    protected void setTiles() {
        // Does nothing before the map is ready; onMapReady calls this again once mMap is set.
        if (mMap == null) {
            return;
        }
        // Removes the old overlay first, so switching maps does not stack tile layers.
        if (tiles != null) {
            tiles.remove();
        }
        tiles = MapUtils.setMapType(MainController.getInstance(getApplicationContext()).getChosenMap(), mMap, this);
    }

    /**
     * Fills the detail panel from the subclass' getters and draws the track on the map.
     */
    protected void fillView() {
        // If the subclass has no data yet, the fillView flag stays as it was, so the next resume
        // tries again.
        if (!makeSureCanFillView()) {
            return;
        }
        // Cleared at the start, so onResume does not refill again unless a subclass sets the flag.
        fillView = false;
        trackDetailsPanel.setVisibility(View.VISIBLE);
        ((TextView) detailsInfo.findViewById(R.id.tvTrackTitle)).setText(getTrackTitle());
        ((TextView) detailsInfo.findViewById(R.id.tvTrackContent)).setText(getContent());
        String owner = ownerDisplayName();
        TextView ownerTv = detailsInfo.findViewById(R.id.tvTrackOwner);
        // Hidden when the owner is null or empty; the text is set either way.
        ownerTv.setVisibility(Strings.isNullOrEmpty(owner) ? View.GONE : View.VISIBLE);
        ownerTv.setText(String.format(getString(R.string.by), owner));
        ((TextView) detailsInfo.findViewById(R.id.tvTrackStats)).setText(getStatisticsText());
        Enums.ActivityType activityType = getActivityType();
        // Without an activity type, the icon keeps whatever it showed before.
        if (activityType != null) {
            DialogHelper.fillActivityType((ImageView) detailsInfo.findViewById(R.id.ivTrackActivityType), activityType);
        }
        ((TextView) detailsInfo.findViewById(R.id.tvTrackDiffLevel)).setText(
                AppUtills.getDifficultyLevel(getDifficultyLevel()).localized(this));

        View ratingLayout = detailsInfo.findViewById(R.id.trackRatingLayout);
        ratingLayout.setVisibility(showRatingCard() ? View.VISIBLE : View.GONE);
        ratingLayout.setOnClickListener(v -> openReviews());
        ((RatingBar) detailsInfo.findViewById(R.id.rbTrack)).setRating(getRating());
        ((TextView) detailsInfo.findViewById(R.id.tvTrackReviews)).setText(String.format(Locale.getDefault(), "(%d)", getRatesNumber()));

        // Final so the click listener can capture it. The link is hidden when the URL is null or
        // empty, so the listener only runs with a value.
        final String externalUrl = getExternalUrl();
        TextView link = detailsInfo.findViewById(R.id.tvTrackExternalLink);
        link.setVisibility(Strings.isNullOrEmpty(externalUrl) ? View.GONE : View.VISIBLE);
        link.setOnClickListener(v -> AppUtills.openWebPage(this, externalUrl));

        fillGallery();

        detailsInfo.findViewById(R.id.closeDetailsPanel).setVisibility(showClosePanelLabel() ? View.VISIBLE : View.GONE);
        findViewById(R.id.navigateBtn).setVisibility(showNavigate() ? View.VISIBLE : View.GONE);
        findViewById(R.id.wazeBtn).setVisibility(showWaze() ? View.VISIBLE : View.GONE);
        findViewById(R.id.showMoreByBtn).setVisibility(showMoreBy() ? View.VISIBLE : View.GONE);
        findViewById(R.id.publishBtn).setVisibility(showPublish() ? View.VISIBLE : View.GONE);
        findViewById(R.id.approve_card_view).setVisibility(showApprove() ? View.VISIBLE : View.GONE);
        findViewById(R.id.decline_card_view).setVisibility(showDecline() ? View.VISIBLE : View.GONE);
        if (!isMainScreen()) {
            setTitle(getTrackTitle());
        }
        invalidateOptionsMenu();
        // If the map is not ready yet, onMapReady draws the track instead.
        if (mMap != null) {
            printTrackLayerOnMap();
        }
    }

    /**
     * The rating card opens the track's reviews.
     */
    private void openReviews() {
        // Without a track id there is no reviews screen, and the tap is ignored.
        Long trackId = getTrackId();
        if (trackId == null) {
            return;
        }
        Intent reviews = new Intent(this, TrackReviewsActivity.class);
        reviews.putExtra(Constant.EXTRA_TRACK_ID, trackId.longValue());
        reviews.putExtra(Constant.EXTRA_TRACK_TITLE, getTrackTitle());
        startActivity(reviews);
    }

    /**
     * Joins only the values that are present, in a fixed order, separated by a middle dot. For
     * example, distance 12.34 and duration "1:05" give "12.3 km  ·  1:05" when R.string.km is
     * "km". Numbers follow the device locale, so 12.3 may appear as 12,3.
     */
    private String getStatisticsText() {
        List<String> parts = new ArrayList<>();
        Double distance = getDistance();
        if (distance != null) {
            parts.add(String.format(Locale.getDefault(), "%.1f %s", distance, getString(R.string.km)));
        }
        String duration = getDuration();
        if (!Strings.isNullOrEmpty(duration)) {
            parts.add(duration);
        }
        Double climbing = totalClimbing();
        if (climbing != null) {
            parts.add(String.format(Locale.getDefault(), "%s %.0f %s", getString(R.string.scr_climbing), climbing, getString(R.string.m)));
        }
        Double avgSpeed = getAvgSpeed();
        if (avgSpeed != null) {
            parts.add(String.format(Locale.getDefault(), "%s %.1f %s", getString(R.string.scr_avg_speed), avgSpeed, getString(R.string.plain_kmh)));
        }
        Double maxSpeed = getMaxSpeed();
        if (maxSpeed != null) {
            parts.add(String.format(Locale.getDefault(), "%s %.1f %s", getString(R.string.scr_max_speed), maxSpeed, getString(R.string.plain_kmh)));
        }
        Double done = getGoingDone();
        if (done != null) {
            parts.add(String.format(Locale.getDefault(), "%s %.1f %s", getString(R.string.scr_done), done, getString(R.string.km)));
        }
        // Returns an empty string when every value is missing.
        return android.text.TextUtils.join("  ·  ", parts);
    }

    /**
     * When the gallery is null or empty, falls back to a one-image gallery built from
     * getImageHeaderUrl. With neither, the pager is hidden but still gets an empty adapter.
     */
    private void fillGallery() {
        List<GalleryImage> images = getGallery();
        if (images == null || images.isEmpty()) {
            images = new ArrayList<>();
            String header = getImageHeaderUrl();
            if (!Strings.isNullOrEmpty(header)) {
                GalleryImage image = new GalleryImage();
                image.setUrl(header);
                images.add(image);
            }
        }
        ViewPager gallery = detailsInfo.findViewById(R.id.trackGallery);
        CirclePageIndicator dots = detailsInfo.findViewById(R.id.trackGalleryDots);
        gallery.setVisibility(images.isEmpty() ? View.GONE : View.VISIBLE);
        gallery.setAdapter(new GalleryPagerAdapter(this, images));
        dots.setViewPager(gallery);
        // Dots appear only for two or more images, since a single page needs no indicator.
        dots.setVisibility(images.size() > 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Loads the shown track's route and map items and draws them.
     */
    protected void printTrackLayerOnMap() {
        // Both keys are read before the check, and a track without a layer key draws nothing and
        // loads no map items either.
        final Long routeKey = getTrackLayerKey();
        final Long trackId = getTrackId();
        if (mMap == null || routeKey == null) {
            return;
        }
        final MainController controller = MainController.getInstance(getApplicationContext());
        controller.getNavigationLayers(new ApplicationCallback<TrackLayers>() {
            @Override
            public void done(TrackLayers layers, Exception error) {
                // Checked again because the answer is asynchronous: by now the activity may be
                // finishing or the subclass data may be gone.
                if (isFinishing() || !makeSureCanFillView() || layers == null || layers.getLayers() == null) {
                    return;
                }
                // Clears the previous route first, so a refill replaces it instead of drawing a
                // second one.
                if (curentMapRout != null) {
                    curentMapRout.clear();
                }
                // Kept so the route can be cleared later, or its bounds used by fitRoute.
                curentMapRout = MapUtils.printTrackOnMap(BaseDetailActivity.this, mMap, getMarkerCollection(), layers.getLayers(),
                        true, getActivityType(), controller.coloredRoute(), controller.getTrackRouteColor());
                fillStatistics(layers);
            }
        }, routeKey, trackId, false);
        // Map items are requested right after the layers, without waiting for them, and only for a
        // known track id. A null result keeps the previous items.
        if (trackId != null) {
            controller.getMapItemsForTrack(trackId, false, new ApplicationCallback<List<MapItem>>() {
                @Override
                public void done(List<MapItem> items, Exception error) {
                    if (items != null && !isFinishing()) {
                        trackMapItems = items;
                        createPagerAdapter(false);
                    }
                }
            });
        }
    }

    /**
     * Stores the layers for the statistics button; null hides the button.
     */
    protected void fillStatistics(TrackLayers layers) {
        currentTrackLayers = layers;
        detailsInfo.findViewById(R.id.trackStatisticsBtn).setVisibility(layers != null ? View.VISIBLE : View.GONE);
    }

    protected TrackLayers getCurrentTrackLayers() {
        return currentTrackLayers;
    }

    protected void fit(LatLngBounds bounds) {
        if (mMap != null && bounds != null) {
            MapUtils.fixZoom(this, mMap, bounds);
        }
    }

    /**
     * Zooms to the drawn route; does nothing while no route is drawn.
     */
    protected void fitRoute() {
        if (curentMapRout != null) {
            fit(curentMapRout.getBounds());
        }
    }

    /**
     * Hides the panel and drops the route and the loaded data. Later reads of the layers and map
     * items get null until printTrackLayerOnMap runs again.
     */
    protected void doWhenCloseTrackDetailPanelClick() {
        trackDetailsPanel.setVisibility(View.GONE);
        if (curentMapRout != null) {
            curentMapRout.clear();
            curentMapRout = null;
        }
        currentTrackLayers = null;
        trackMapItems = null;
    }

    /**
     * Closes an open, closable track panel. Returns whether there was one to close.
     */
    protected boolean cancelTrackSelection() {
        // A panel that its own close button cannot close is left open, and false is returned.
        if (trackDetailsPanel.getVisibility() == View.VISIBLE && showClosePanelLabel()) {
            doWhenCloseTrackDetailPanelClick();
            return true;
        }
        return false;
    }

    /**
     * Only shows the panel and raises it above its siblings; it does not refill the content.
     */
    protected void scrollDown() {
        trackDetailsPanel.setVisibility(View.VISIBLE);
        trackDetailsPanel.bringToFront();
    }

    protected void hideDots() {
        detailsInfo.findViewById(R.id.trackGalleryDots).setVisibility(View.GONE);
    }

    protected View getToolBarView() {
        return findViewById(R.id.toolbar);
    }

    /**
     * Each call must be matched by one hidePb: two loads give a count of 2, and the spinner stays
     * until both finish.
     */
    protected void showPb() {
        progressCount++;
        ProgressBar progressBar = getToolbarProgress();
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Extra calls at zero are ignored. It uses the field rather than getToolbarProgress, so hiding
     * never creates the spinner.
     */
    protected void hidePb() {
        if (progressCount > 0) {
            progressCount--;
        }
        if (progressCount == 0 && toolbarProgress != null) {
            toolbarProgress.setVisibility(View.GONE);
        }
    }

    /**
     * all: hides the indicator whatever number of loads still runs.
     */
    protected void hidePb(boolean all) {
        if (all) {
            progressCount = 0;
        }
        hidePb();
    }

    /**
     * Created on first show and added at the toolbar's end, 24 dp square. It stays null when the
     * toolbar view is not an androidx Toolbar, and then no spinner is shown.
     */
    private ProgressBar getToolbarProgress() {
        if (toolbarProgress == null && getToolBarView() instanceof Toolbar) {
            toolbarProgress = new ProgressBar(this);
            int size = AppUtills.dpToPx(24);
            ((Toolbar) getToolBarView()).addView(toolbarProgress, new Toolbar.LayoutParams(size, size, Gravity.END));
        }
        return toolbarProgress;
    }

    protected void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * The menu items depend on the active profile.
     */
    protected void handleBookBtn() {
        invalidateOptionsMenu();
    }

    /**
     * The detail layout has no locate button of its own; the compass button stays as it is.
     */
    protected void hideLocateBtn() {
    }

    /**
     * Moves to the user's position; the main screen does it, a detail screen has nothing to locate.
     */
    public void locateClick() {
    }

    protected boolean showClosePanelLabel() {
        return false;
    }

    public boolean shouldShowSearchBtn() {
        return true;
    }

    protected boolean showPublish() {
        return false;
    }

    protected boolean showApprove() {
        return false;
    }

    protected boolean showDecline() {
        return false;
    }

    public void navigateClick(View view) {
    }

    public void wazeClick(View view) {
    }

    public void showMoreByClick(View view) {
    }

    public void publishClick(View view) {
    }

    public void approveClick(View view) {
    }

    // BottomMenuFragment.AddMapItemHandler

    @Override
    public Location getCurrentLocation() {
        return getMyLastLocation();
    }

    @Override
    public Long getRelatedGroupId() {
        // Treats -1 like null, so the handler gets null for either.
        Long groupId = getGroupId();
        return groupId == null || groupId == -1 ? null : groupId;
    }

    @Override
    public Long getRelatedNavigationId() {
        return null;
    }

    @Override
    public String userName() {
        // Both user methods return null when no working user is set.
        TorleVoUser user = MainController.getInstance(getApplicationContext()).getCurrentWorkingUser();
        return user == null ? null : user.getNickName();
    }

    @Override
    public Long userId() {
        TorleVoUser user = MainController.getInstance(getApplicationContext()).getCurrentWorkingUser();
        return user == null ? null : user.getId();
    }

    @Override
    public void uploadMapItemsSucceed(long id) {
        // After an upload, redraws the global items around the current camera; without a ready map
        // nothing is redrawn.
        if (mMap != null && mMap.getCameraPosition() != null) {
            printGlobalMapItems(mMap.getCameraPosition());
        }
    }

    @Override
    public void uploadMapItemsFailed() {
        Toast.makeText(this, R.string.scr_upload_point_failed, Toast.LENGTH_LONG).show();
    }

    @Override
    public void startUploading(String mapItemId) {
        beforeUploadingMapItem();
        Toast.makeText(this, R.string.scr_uploading_point, Toast.LENGTH_SHORT).show();
    }

    /**
     * The bottom panel's collapse button shows or hides the track panel.
     */
    @Override
    public void collapseButtonClick() {
        // Ignored while the subclass has no track data.
        if (!makeSureCanFillView()) {
            return;
        }
        if (trackDetailsPanel.getVisibility() == View.VISIBLE) {
            trackDetailsPanel.setVisibility(View.GONE);
        } else {
            // Reopening refills the whole panel, which also redraws the route.
            fillView();
        }
    }

    /**
     * Only the main screen joins group trips.
     */
    @Override
    public void groupInfoClick() {
    }

    // The shown track, supplied by the subclass.

    protected abstract boolean makeSureCanFillView();

    /**
     * Must call back with true once the track data can be read. It runs at create time and on each
     * resume while fillView is set.
     */
    protected abstract void prepareActivityForView(ApplicationCallback<Boolean> callback);

    /**
     * Called from onMapReady after the tiles and listeners are set, and only for the first map; it
     * may finish the activity.
     */
    protected abstract void doAfterMapLoaded();

    protected abstract void registerOnClickListeners();

    protected abstract String getTrackTitle();

    protected abstract String getContent();

    protected abstract Double getDistance();

    protected abstract Double getAvgSpeed();

    protected abstract Double getMaxSpeed();

    protected abstract Double totalClimbing();

    protected abstract Double getGoingDone();

    protected abstract String getDuration();

    /**
     * fillView turns this into a label through AppUtills.getDifficultyLevel.
     */
    protected abstract int getDifficultyLevel();

    protected abstract String getImageHeaderUrl();

    protected abstract boolean islocalImage();

    protected abstract String getImageServeUrl();

    protected abstract List<GalleryImage> getGallery();

    protected abstract String ownerDisplayName();

    protected abstract Long getOwnerId();

    protected abstract float getRating();

    protected abstract int getRatesNumber();

    protected abstract Enums.ActivityType getActivityType();

    protected abstract String getExternalUrl();

    protected abstract ExternalUrls getExternalUrls();

    /**
     * Null disables the reviews screen and the map-item load.
     */
    protected abstract Long getTrackId();

    /**
     * Null means nothing is drawn on the map.
     */
    protected abstract Long getTrackLayerKey();

    protected abstract String getTempNavigationId();

    protected abstract Long getGroupId();

    protected abstract boolean shouldPrintGloablMapItems();

    protected abstract boolean printGlobalMapItems();

    protected abstract boolean showNavigate();

    protected abstract boolean showWaze();

    protected abstract boolean showRatingCard();

    protected abstract boolean showMoreBy();
}
