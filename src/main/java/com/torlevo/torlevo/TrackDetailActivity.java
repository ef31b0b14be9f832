/*
 * Shows the details of one track and feeds its fields to the inherited detail screen through the
 * overridden getters. The current track lives in the field t: it is read from local storage using
 * the intent extras, fetched through MainController when it is not stored locally, and set back to
 * null when the detail panel is closed. Several getters call finish() when t is null. Options menu
 * visibility is recomputed from t, trackChose, ownership and fileRoute whenever
 * invalidateOptionsMenu runs. It also loads a route from a user-picked file, and handles share,
 * favorites, editing, GPX download, the route editor draft, navigation, publishing and a per-owner
 * follow toggle kept in shared preferences.
 */
package com.torlevo.torlevo;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.appspot.brilliant_will_93906.businessApi.model.BusinessSubscription;
import com.appspot.brilliant_will_93906.offroadApi.model.GalleryImage;
import com.appspot.brilliant_will_93906.offroadApi.model.MapItem;
import com.appspot.brilliant_will_93906.offroadApi.model.MapItemCollection;
import com.appspot.brilliant_will_93906.offroadApi.model.TorleVoUser;
import com.appspot.brilliant_will_93906.offroadApi.model.TrackLayers;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.common.base.Strings;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.torlevo.torlevo.bl.MainController;
import com.torlevo.torlevo.common.AppUtills;
import com.torlevo.torlevo.common.ApplicationCallback;
import com.torlevo.torlevo.common.Constant;
import com.torlevo.torlevo.common.EntitySerializer;
import com.torlevo.torlevo.common.Enums;
import com.torlevo.torlevo.common.ExternalUrls;
import com.torlevo.torlevo.common.MapRoute;
import com.torlevo.torlevo.common.MapUtils;
import com.torlevo.torlevo.common.PermissionUtils;
import com.torlevo.torlevo.common.RoutingResult;
import com.torlevo.torlevo.dal.NavigationEntity;
import com.torlevo.torlevo.dal.NavigationPersister;
import com.torlevo.torlevo.dal.Track;
import com.torlevo.torlevo.guiutills.DialogHelper;
import com.torlevo.torlevo.guiutills.TutorialHelper;
import com.torlevo.torlevo.guiutills.TutorialItem;
import com.torlevo.torlevo.services.RegistrationIntentService;

import java.util.ArrayList;
import java.util.List;

/**
 * Track detail screen built on BaseDetailActivity. As a ProfilesHandler it ignores profile
 * changes, and as a Searcher it passes queries straight to doSearch.
 */
public class TrackDetailActivity extends BaseDetailActivity implements ProfilesFragment.ProfilesHandler, SearchFragment.Searcher {


    /**
     * Current track. It is null until prepareActivityForView resolves it, and it becomes null
     * again when the detail panel is closed.
     */
    protected Track t;
    protected MainController controller;
    /**
     * Header image first, then the distinct gallery entries; filled by buildGalleryImages.
     */
    private List<GalleryImage> galleryImages;
    /**
     * Route drawn from a user file. While it is non-null, printTrackFromFile and
     * reloadTrackFromFile do not draw another one.
     */
    protected MapRoute fileRoute;
    private MaterialSearchView msv;
    /**
     * Decides which route the fit action zooms to next: true means the selected track, false means
     * the file route.
     */
    private boolean fileRoutFit = true;
    /**
     * Request code that onRequestPermissionsResult matches before retrying the GPX download.
     */
    private int EXTERNAL_STORAGE_FOR_DOWNLOAD = 2323;
    boolean wazeVisible = false;
    /**
     * True while a track is selected; doWhenCloseTrackDetailPanelClick clears it and setTrackChose
     * sets it again. Most track menu items require it.
     */
    private boolean trackChose = true;
    /**
     * Read from the EXTRA_SHOW_MORE_BY intent extra, defaulting to true when the extra is absent.
     */
    private boolean showMoreBy;


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The download is retried only for this request code, only if read access is now granted,
        // and only while a track is still selected.
        if (requestCode == EXTERNAL_STORAGE_FOR_DOWNLOAD && PermissionUtils.checkReadExternalStorage(this)&&trackChose) {
            if (t != null) {
                AppUtills.downloadGpxWithDownloadManager(t, this);
            }
        }
    }

    protected MaterialSearchView getMsv() {
        return msv;
    }

    /**
     * Reads a per-owner flag under the key "follow_<ownerId>" (for owner 42 that is follow_42),
     * defaulting to false. It then picks the filled or outlined icon and the matching label.
     * followClick toggles the same key.
     */
    private void setupFollowState() {
        if (t == null) {
            return;
        }
        View followLayout = findViewById(R.id.followLayout);
        TextView followText = (TextView) followLayout.findViewById(R.id.followText);
        ImageView followIcon = (ImageView) followLayout.findViewById(R.id.followIcon);
        SharedPreferences settings = getSharedPreferences("TorleVoP", Context.MODE_PRIVATE);
        String shouldFollow = String.format("follow_%s", t.getUserId());
        boolean following = settings.getBoolean(shouldFollow, false);
        if (following) {
            followIcon.setImageResource(R.drawable.baseline_subscriptions_black_24);
            followText.setText(String.format("%s %s", getString(R.string.following), t.getOwnerDisplayName()));
        } else {
            followIcon.setImageResource(R.drawable.outline_subscriptions_black_24);
            followText.setText(String.format("%s %s", getString(R.string.follow), t.getOwnerDisplayName()));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These are assigned before super.onCreate, so controller and showMoreBy are already set
        // if the base setup calls prepareActivityForView or showMoreBy().
        controller = MainController.getInstance(getApplicationContext());
        showMoreBy = getIntent().getBooleanExtra("EXTRA_SHOW_MORE_BY", true);
        super.onCreate(savedInstanceState);
        // findViewById returns null until a content view exists, so this lookup comes after
        // super.onCreate.
        msv = (MaterialSearchView) findViewById(R.id.search_view);
        findViewById(R.id.followLayout).setVisibility(View.VISIBLE);
        // Passes map zoom changes on to both the file route and the current route.
        CameraChangeListener listener = new CameraChangeListener();
        registerAditionalCameraChangedListener(listener);
    }


    /**
     * With no track it closes the screen and returns an empty placeholder. getDistance,
     * getDuration, getDifficultyLevel and getActivityType follow the same pattern with their own
     * placeholder values.
     */
    @Override
    protected String getTrackTitle() {
        if (t == null) {
            finish();
            return "";
        }
        return t.getTitle();
    }

    @Override
    protected void doAfterMapLoaded() {

    }

    @Override
    protected Double getDistance() {
        if (t == null) {
            finish();
            return 0d;
        }
        return t.getDistance();
    }

    @Override
    protected Double getAvgSpeed() {
        return null;
    }

    @Override
    protected Double getMaxSpeed() {
        return null;
    }

    @Override
    protected Double totalClimbing() {
        return null;
    }

    @Override
    protected Double getGoingDone() {
        return null;
    }

    @Override
    protected View getRelativePointpoup() {
        return null;
    }

    @Override
    protected boolean marginTopMapItemDialog() {
        return true;
    }

    @Override
    protected String getDuration() {
        if (t == null) {
            finish();
            return "";
        }
        return AppUtills.getDisplayDuration(t.getDuration());
    }

    @Override
    protected int getDifficultyLevel() {
        if (t != null)
            return t.getDiffLevel();
        else {
            finish();
            return 0;
        }
    }

    @Override
    protected String getImageHeaderUrl() {
        return t.getBgUrl();
    }

    @Override
    protected boolean islocalImage() {
        return false;
    }

    @Override
    protected String getContent() {

        if (t == null) {
            return "";
        }
        // Falls back to the title when the description is null or empty.
        return Strings.isNullOrEmpty(t.getDescription()) ? getTrackTitle() : t.getDescription();
    }

    @Override
    protected void stopFollowing() {

    }

    @Override
    protected boolean shouldPrintGloablMapItems() {
        return true;
    }

    @Override
    protected boolean printGlobalMapItems() {
        return true;
    }

    @Override
    protected ExternalUrls getExternalUrls() {
        return t == null ? null : t.getExternalUrls();
    }

    @Override
    protected Long getTrackLayerKey() {
        return t == null ? null : t.getServerRouteId();
    }

    @Override
    protected void registerOnClickListeners() {

    }


    @Override
    protected boolean showNavigate() {
        return true;
    }

    @Override
    protected boolean showWaze() {
        return true;
    }

    @Override
    protected Long getGroupId() {
        return -1l;
    }


    protected boolean showJoinToGroup() {
        return false;
    }


    protected boolean showFilter() {
        return false;
    }

    @Override
    protected boolean showRatingCard() {
        return true;
    }

    @Override
    public boolean shouldShowProfilesButton() {
        return false;
    }

    @Override
    protected boolean showMoreBy() {
        // More-by-owner is offered only if the intent allows it, a track is loaded and the track
        // is not a local navigation entity, which is the case when it has no temp navigation id.
        return (showMoreBy && t != null && t.getTempNavigationId() == null);
    }

    @Override
    public boolean shouldShowSearchBtn() {
        return false;
    }

    @Override
    protected Long getTrackId() {
        return t == null ? null : t.getId();
    }

    protected void showFilterDialog() {
    }

    @Override
    protected String ownerDisplayName() {
        return t.getOwnerDisplayName();
    }

    @Override
    protected String getImageServeUrl() {
        return t.getBgUrl();
    }

    @Override
    protected float getRating() {
        return (float) t.getRating();
    }

    @Override
    protected int getRatesNumber() {
        return t.getReviews();
    }

    @Override
    protected Enums.ActivityType getActivityType() {
        if (t == null) {
            finish();
            return Enums.ActivityType.OffRoading;
        }
        return AppUtills.getActivityType(t.getActivityType());
    }

    @Override
    protected List<GalleryImage> getGallery() {
        return galleryImages;
    }

    @Override
    protected String getExternalUrl() {
        return t.getExternalUrl();
    }

    @Override
    protected boolean makeSureCanFillView() {
        return t != null;
    }

    @Override
    protected Long getOwnerId() {
        return t == null ? null : t.getUserId();
    }


    /**
     * First looks for the track locally from the intent. If none is found, it fetches by the track
     * and business ids from the extras (each -1 when absent). clb receives true only on success;
     * on failure the screen shows a toast and finishes without calling clb.
     */
    @Override
    protected void prepareActivityForView(ApplicationCallback<Boolean> clb) {

        t = getTrackFromIntent(getIntent());

        if (t == null) {
            long trackId = getIntent().getLongExtra("EXTRA_TRACK_TO_REVIEW_ID", -1);
            long buid = this.getIntent().getLongExtra("EXTRA_BUSINESS_ID", -1);
            controller.getTrack(trackId, buid, new ApplicationCallback<Track>() {
                @Override
                public void done(Track t, Exception e) {
                    if (e == null && t != null) {
                        // The callback parameter shadows the field, so the field is set through
                        // the outer instance.
                        TrackDetailActivity.this.t = t;
                        setupFollowState();
                        TrackDetailActivity.this.buildGalleryImages(true);
                        if (clb != null) {
                            clb.done(true, null);
                        }
                    } else {
                        // On failure the message decides which toast is shown. The error is
                        // assumed non-null whenever no track comes back; its message may be null.
                        if ("UNAUTHORIZED".equalsIgnoreCase(e.getMessage())) {
                            Toast.makeText(TrackDetailActivity.this, R.string.unauthorized_watch_track, Toast.LENGTH_SHORT).show();
                        } else if ("NOTFOUND".equalsIgnoreCase(e.getMessage())) {
                            Toast.makeText(TrackDetailActivity.this, R.string.track_not_found, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(TrackDetailActivity.this, R.string.missing_information_about_the_track, Toast.LENGTH_SHORT).show();
                        }
                        finish();
                    }
                }
            });
        } else {
            buildGalleryImages(true);
            setupFollowState();
            if (clb != null) {
                clb.done(true, null);
            }

        }

    }

    @Override
    protected String getTempNavigationId() {
        return t == null ? null : t.getTempNavigationId();
    }

    /**
     * The header image always goes first. Gallery entries whose URL equals the header's are
     * skipped, so a header a.jpg with a gallery of [a.jpg, b.jpg] gives [a.jpg, b.jpg]. Without
     * forceRebuild, an existing list is kept. If the JSON yields no list, only the header remains.
     */
    protected void buildGalleryImages(boolean forceRebuild) {
        if (t == null) {
            return;
        }
        if (galleryImages != null && !forceRebuild) {
            return;
        }
        galleryImages = new ArrayList<>();
        GalleryImage main = new GalleryImage();
        main.setUrl(getImageServeUrl());
        galleryImages.add(main);
        String json = t.getGalleryJson();
        if (json != null) {
            List<GalleryImage> images = Track.getGalleryImages(json);
            if (images == null) {
                return;
            }
            for (GalleryImage image : images) {
                if (!image.getUrl().equals(main.getUrl())) {
                    galleryImages.add(image);
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_track_details, menu);
        // The search item stays hidden but is still handed to the MaterialSearchView, which drives
        // opening and closing through it.
        MenuItem item = menu.findItem(R.id.search);
        item.setVisible(false);
        // Looks the view up here as well in case msv is not assigned yet when the menu is created.
        if (msv == null) {
            msv = (MaterialSearchView) findViewById(R.id.search_view);
        }
        msv.setMenuItem(item);
        msv.setHint(getString(isMainScreen() ? R.string.search : R.string.plain_search));
        msv.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                doSearch(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        msv.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {
            @Override
            public void onSearchViewShown() {
            }

            @Override
            public void onSearchViewClosed() {
                // Closing the search view also clears the current search results.
                clearSearch();
            }
        });
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem fitMenuItem = menu.findItem(R.id.action_fit);
        MenuItem shareMenuItem = menu.findItem(R.id.action_share);
        MenuItem chartMenuItem = menu.findItem(R.id.action_charts);
        MenuItem editorMenuItem = menu.findItem(R.id.action_open_editor);
        MenuItem downloadGpxMenuItem = menu.findItem(R.id.action_download_gpx);
        chartMenuItem.setVisible(false);
        // The user is the owner when the current working user's id equals the track's owner id;
        // with no user or no track this is false.
        boolean owner = t != null && controller.getCurrentWorkingUser() != null && t.getUserId() == controller.getCurrentWorkingUser().getId();
        // Share is shown for a selected track that the user owns or that is not limited to
        // specific users. On the main screen with no track it is also shown, because shareClick
        // then offers to send the user's location.
        shareMenuItem.setVisible((t != null && trackChose && (owner || t.getSharingCode() != Constant.SHARING_PROGRESS_SPECIFIC_USERS)) || (isMainScreen() && t == null));
        // Fit applies to either the selected track or a loaded file route.
        fitMenuItem.setVisible(trackChose || fileRoute != null);
        // Business tracks and the main screen never offer the route editor.
        editorMenuItem.setVisible((trackChose && t != null && !isMainScreen() && t.getBusinessId() == null));
        MenuItem favoriteMenuItem = menu.findItem(R.id.action_add_favorite);
        MenuItem removeFavoriteMenuItem = menu.findItem(R.id.action_remove_favorite);
        downloadGpxMenuItem.setVisible(t != null && trackChose && t.getBusinessId() == null);
        boolean inFavorites = t != null && t.isInFavorites();

        // isInFavorites makes the add and remove items mutually exclusive for a selected track.
        favoriteMenuItem.setVisible(t != null && trackChose && !inFavorites);
        removeFavoriteMenuItem.setVisible(t != null && trackChose && inFavorites);
        MenuItem editMenuItem = menu.findItem(R.id.action_edit);
        editMenuItem.setVisible(t != null && trackChose && owner && t.getBusinessId() == null);
        // Runs on every menu preparation; the stored flag keeps the tip from showing more than
        // once.
        showDownloadGpxHintIfNeed();
        return super.onPrepareOptionsMenu(menu);

    }

    /**
     * The 500 ms delay gives the action bar time to create the download item's view before
     * findViewById looks for it. If the view is still missing, the flag stays unset, so a later
     * menu preparation tries again. The flag is committed before the tutorial starts, so the tip
     * appears at most once.
     */
    private void showDownloadGpxHintIfNeed() {
        if (trackChose && t != null && t.getBusinessId() == null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    SharedPreferences settings = getSharedPreferences("TorleVoP", Context.MODE_PRIVATE);
                    boolean shouldShow = settings.getBoolean("GPX_DOWNLOAD_SHOW", false);
                    if (shouldShow) return;
                    View downloadAction = findViewById(R.id.action_download_gpx);
                    if (downloadAction == null) return;
                    TutorialItem tip1 = new TutorialItem(getString(R.string.download_gpx_hint), getString(R.string.download_gpx_inst), Gravity.BOTTOM | Gravity.LEFT, downloadAction);
                    List<TutorialItem> tutorialSteps = new ArrayList<TutorialItem>();
                    tutorialSteps.add(tip1);
                    settings.edit().putBoolean("GPX_DOWNLOAD_SHOW", true)
                            .commit();
                    TutorialHelper.startTutorial(tutorialSteps, TrackDetailActivity.this);
                }
            }, 500);

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Without a controller no action can run, so the screen closes.
        if (controller == null) {
            finish();
            return super.onOptionsItemSelected(item);
        }
        // Handle item selection
        int id = item.getItemId();

        if (id == R.id.action_share) {
            shareClick();
            return true;
        }

        if (id == R.id.search) {
            showSearchDialog();
        }
        if (id == R.id.action_add_favorite) {
            // Tracks that exist only as local navigation entities cannot be favorited until they
            // sync.
            if (t.getTempNavigationId() != null) {
                Toast.makeText(this, R.string.nav_not_sync, Toast.LENGTH_LONG).show();
                return true;
            }
            controller.addToFavorite(t.getId(), t.getBusinessId());
            invalidateOptionsMenu();
            // Reloads the track so that isInFavorites reflects the change. The local broadcast
            // then tells other screens that the track changed.
            t = controller.getTrack(t.getId());
            Intent msgIntent = new Intent("ACTION_TRACK_UPDATED");
            LocalBroadcastManager.getInstance(this).sendBroadcast(msgIntent);
            Toast.makeText(this, R.string.add_favorites_succs, Toast.LENGTH_LONG).show();
            return true;
        }
        if (id == R.id.action_remove_favorite) {

            controller.removeFavorite(t.getId());
            t = controller.getTrack(t.getId());

            invalidateOptionsMenu();
            return true;
        }

        if (id == R.id.action_edit) {
            Intent createTrackIntent = new Intent(this, EditTrackActivity.class);
            createTrackIntent.putExtra("EXTRA_TRACK_TO_REVIEW_ID", t.getId());
            startActivity(createTrackIntent);
            fillView = true;
        }

        if (id == R.id.action_fit) {
            // Alternates between the two routes. With a file route loaded: press 1 fits the track
            // and sets the flag to false, press 2 fits the file bounds and sets it to true, press
            // 3 fits the track again. Without a file route the flag stays true. If no track is
            // selected, only the file route is fitted.
            if (fileRoutFit && trackChose) {
                fitRoute();
                fileRoutFit = fileRoute == null;
            } else {
                if (fileRoute != null) {
                    fit(fileRoute.getBounds());
                    fileRoutFit = true;
                }
            }
        }


        if (id == R.id.action_charts) {
            DialogHelper.showStatisticsForLayer(getCurrentTrackLayers(), this, true);
        }
        if (id == R.id.action_open_editor) {
            // Builds a route editor draft: the layers, with waypoints added for the activity type,
            // go under "draft", and direction items go under "draft_directions". Then
            // RoutePlanningActivity is opened. Any exception is printed and the editor is not
            // opened.
            TrackLayers layers = getCurrentTrackLayers();
            if (layers == null) {
                Toast.makeText(this, R.string.missing_information_about_the_track, Toast.LENGTH_LONG).show();
                return true;
            }
            try {

                AppUtills.addWaypointsIfNeed(layers, getActivityType());

                EntitySerializer.putObject("draft", layers, getSharedPreferences("TorleVoP", Context.MODE_PRIVATE));
                if (t != null) {

                    List<MapItem> items = t.getTrackMapItems();

                    if (items != null && items.size() > 0) {
                        List<MapItem> directions = MapUtils.filterDirections(items);

                        // Directions are written only when the track has at least one direction
                        // item.
                        if (directions.size() > 0) {
                            MapItemCollection col = new MapItemCollection();
                            col.setItems(directions);
                            EntitySerializer.putObject("draft_directions", col, getSharedPreferences("TorleVoP", Context.MODE_PRIVATE));
                        }
                    }

                }

                Intent editorIntent = new Intent(this, RoutePlanningActivity.class);
                startActivity(editorIntent);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (id == R.id.action_download_gpx) {
            AppUtills.downloadGpxWithDownloadManager(t, this);
        }

        return super.onOptionsItemSelected(item);
    }





    /**
     * Does nothing while a file route is drawn; clearAndPrintTrackFromFile removes it first. The
     * progress indicator covers the asynchronous parse.
     */
    protected void printTrackFromFile(Uri selectedfile, boolean justSave) {
        if (fileRoute != null)
            return;
        showPb();
        MapUtils.parseFileToLayers(selectedfile, getApplicationContext(), new ApplicationCallback<RoutingResult>() {
            @Override
            public void done(final RoutingResult result, Exception e) {
                hidePb();
                handleFileLayers(result, justSave, selectedfile);
            }
        });
    }

    /**
     * The dialog takes three listeners. The first draws the layers (unless justSave) and stores
     * them as the file route. The second creates a track from the file. The third stores a route
     * editor draft and opens the editor. Without parsed layers, the first listener shows an
     * unsupported-file toast.
     */
    protected void handleFileLayers(RoutingResult result, boolean justSave, Uri selectedfile) {
        DialogHelper.printFileRouteQuestion(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                TrackLayers layers = result.getTrackLayers();
                if (layers != null) {
                    if (!justSave) {
                        // The route is drawn in the controller's file route color.
                        fileRoute = MapUtils.printTrackOnMap(TrackDetailActivity.this, mMap, getMarkerCollection(), layers.getLayers(), true, navigationController.getUserActivityType(), false, controller.getFileRouteColor());
                    }
                    controller.saveFileRoute(layers);
                    invalidateOptionsMenu();
                } else {
                    Toast.makeText(TrackDetailActivity.this, R.string.unsupported_file, Toast.LENGTH_LONG).show();
                }
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showPb();
                controller.createTrackFromFile(result.getTrackLayers(), result.getDirections(), AppUtills.getFileName(selectedfile, TrackDetailActivity.this), new ApplicationCallback<Track>() {
                    @Override
                    public void done(Track trackCreated, Exception e) {
                        hidePb();
                        if (trackCreated == null) {
                            Toast.makeText(TrackDetailActivity.this, R.string.track_creation_failed, Toast.LENGTH_LONG).show();
                            return;
                        }
                        if(isMainScreen()){
                            // On the main screen it opens a new detail screen for the created
                            // track. It passes the navigation entity id when the track exists only
                            // locally, otherwise the track id; getTrackFromIntent accepts both.
                            Intent intent = new Intent(TrackDetailActivity.this,TrackDetailActivity.class);
                            if(trackCreated.getTempNavigationId()!=null)
                                intent.putExtra("EXTRA_NAV_ENTITY_TO_REVIEW_ID",trackCreated.getTempNavigationId());
                            else
                                intent.putExtra("EXTRA_TRACK_TO_REVIEW_ID",trackCreated.getId());
                            startActivity(intent);
                        }
                    }
                });
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    TorleVoUser current = controller.getCurrentWorkingUser();
                    // Uses the current user's activity type for the waypoints, or OffRoading when
                    // no user is signed in.
                    Enums.ActivityType activityType = current != null ? AppUtills.getActivityType(current.getActivityType()) : Enums.ActivityType.OffRoading;
                    AppUtills.addWaypointsIfNeed(result.getTrackLayers(), activityType);
                    EntitySerializer.putObject("draft", result.getTrackLayers(), getSharedPreferences("TorleVoP", Context.MODE_PRIVATE));
                    if (result.getDirections() != null) {
                        MapItemCollection col = new MapItemCollection();
                        col.setItems(result.getDirections());
                        EntitySerializer.putObject("draft_directions", col, getSharedPreferences("TorleVoP", Context.MODE_PRIVATE));
                    }
                    Intent editorIntent = new Intent(TrackDetailActivity.this, RoutePlanningActivity.class);
                    startActivity(editorIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }




    protected void clearAndPrintTrackFromFile(Uri selectedFile, boolean pp) {
        removeFileRoute();
        printTrackFromFile(selectedFile, pp);

    }

    /**
     * Removes the drawing, drops the reference so printTrackFromFile can draw again, clears the
     * stored route and refreshes the fit item.
     */
    protected void removeFileRoute() {
        if (fileRoute != null)
            fileRoute.clear();
        fileRoute = null;
        controller.clearFileRoute();
        invalidateOptionsMenu();
    }

    /**
     * Obtains the controller lazily in case this runs before onCreate has assigned it.
     */
    protected boolean isTrackFileLoaded() {
        if (controller == null) {
            controller = MainController.getInstance(getApplicationContext());
        }
        return controller.routeFileLoaded();
    }

    /**
     * Redraws the route the controller has stored from a file. Nothing happens if a route is
     * already drawn, and the menu is refreshed either way.
     */
    protected void reloadTrackFromFile() {
        if (fileRoute != null) {
            return;
        }
        TrackLayers layer = controller.getFileRoute();
        if (layer != null) {
            fileRoute = MapUtils.printTrackOnMap(this, mMap, getMarkerCollection(), layer.getLayers(), true, navigationController.getUserActivityType(), false, controller.getFileRouteColor());
        }
        invalidateOptionsMenu();
    }

    private class CameraChangeListener implements GoogleMap.OnCameraChangeListener {
        @Override
        public void onCameraChange(CameraPosition cameraPosition) {
            if (fileRoute != null) {
                // The zoom is truncated to an int, so 14.7 becomes 14.
                fileRoute.zoomChanged((int) cameraPosition.zoom);
            }
            if (curentMapRout != null) {
                curentMapRout.zoomChanged((int) cameraPosition.zoom);
            }

        }

    }


    /**
     * Starts this screen for one track id with a shared-element transition. The transition name
     * reuses the extra key string.
     */
    public static void launch(Activity launcher, View detailView, Long id) {
        ActivityOptionsCompat options =
                ActivityOptionsCompat.makeSceneTransitionAnimation(launcher, detailView, "EXTRA_TRACK_TO_REVIEW_ID");
        Intent intent = new Intent(launcher, TrackDetailActivity.class);
        intent.putExtra("EXTRA_TRACK_TO_REVIEW_ID", id);
        ActivityCompat.startActivity(launcher, intent, options.toBundle());

    }

    /**
     * Order of precedence: a track id with a business id loads a business track, a track id alone
     * loads a local track, and otherwise a navigation entity id string is converted with
     * Track.create. A value of -1 means the extra is missing. The result is null when nothing
     * matches.
     */
    private Track getTrackFromIntent(Intent intent) {
        long trackId = intent.getLongExtra("EXTRA_TRACK_TO_REVIEW_ID", -1);
        long bId = intent.getLongExtra("EXTRA_BUSINESS_ID", -1);
        if (trackId != -1 && bId != -1) {
            return controller.getBusinessTrack(trackId, bId);
        } else if (trackId != -1) {
            return controller.getTrack(trackId);
        } else {
            String entityId = intent.getStringExtra("EXTRA_NAV_ENTITY_TO_REVIEW_ID");
            if (!Strings.isNullOrEmpty(entityId)) {
                NavigationEntity entity = NavigationPersister.getIntance().getNavigationEntity(entityId);
                if (entity != null) {
                    return Track.create(entity);
                }
            }
            return null;
        }
    }


    private String fixRtl(String html) {
        html = "<body dir=\"rtl\">" + html;
        html += "</body>";
        return html;
    }

    @Override
    public void navigateClick(View view) {
        if (t != null) {
            AppUtills.sendEventAction(this, Enums.EventType.TrackNavigate, null, t.getId(), "Track", t.getUserId(), null, null);
            Intent navigationIntent = new Intent(this, NavigationActivityB.class);
            // A running navigation is stopped and the restart flag is set before the new
            // navigation starts for this track. The detail screen then closes.
            if (controller.isInNavigation()) {
                controller.stopNavigation();
                navigationIntent.putExtra("EXTRA_RESTART", true);
            }
            navigationIntent.putExtra("EXTRA_TRACK_TO_REVIEW_ID", t.getId());
            startActivity(navigationIntent);
            finish();
        }
    }

    @Override
    public void wazeClick(View view) {
        AppUtills.sendAnalyticsAction(getApplication(), "Navigation", "Waze Clicked");
        if (t == null) {
            return;
        }
        // A start latitude of exactly 0 is treated as no start point.
        if (t.getStartLat() == 0) {
            Toast.makeText(this, R.string.start_point_is_not_available, Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // Opens an external navigation app through its URL scheme. If no app handles the URL,
            // the catch shows an error toast.
            String url = String.format("waze://?ll=%s,%s&navigate=yes", t.getStartLat(), t.getStartLng());
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(url)));

        } catch (Exception e) {
            Toast.makeText(this, R.string.unable_to_open_waze, Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void showMoreByClick(View view) {
        AppUtills.sendAnalyticsAction(getApplication(), "Information", "Show more distance user Clicked");
        setShowMoreBy(t.getUserId(),t.getOwnerDisplayName());
    }

    protected void setShowMoreBy(Long userId, String userDisplayName) {
        Intent viewUserTracks = new Intent(this, UserTracksActivity.class);
        viewUserTracks.putExtra("userId", userId);
        viewUserTracks.putExtra("EXTRA_USER_DISPLAY_NAME", userDisplayName);
        startActivity(viewUserTracks);
    }

    public void shareClick() {
        if (t != null) {
            AppUtills.sendAnalyticsAction(getApplication(), "Information", "Share Track Clicked");
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");

            sendIntent.putExtra(Intent.EXTRA_SUBJECT, t.getTitle());
            // Business tracks share a link that contains both the business id and the track id;
            // other tracks share a link with only the track id.
            if (t.getBusinessId() != null) {
                sendIntent.putExtra(Intent.EXTRA_TEXT, String.format("%s\n%s", t.getTitle(),
                        String.format("https://trails.example/pro/%s/track/%s", t.getBusinessId(),t.getId())));
            } else {
                sendIntent.putExtra(Intent.EXTRA_TEXT, String.format("%s\n%s%s", t.getTitle(), "http://trails.example/track/", t.getId()));
            }
            startActivity(Intent.createChooser(sendIntent, getString(R.string.share_via)));
        } else if (isMainScreen()) {
            showShareMyLocationSubMenu();
        }
    }

    public void showShareMyLocationSubMenu() {
        View v = findViewById(R.id.action_share);
        PopupMenu popup = new PopupMenu(this, v);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.action_send_my_location) {
                    AppUtills.sendAnalyticsAction(getApplication(), "Navigation", "Send my location Clicked");
                    shareMyLocation();
                }
                return true;
            }
        });
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.share_navigation_menu_actions, popup.getMenu());
        // The click listener handles only send-my-location, so the invite entries are shown
        // disabled.
        popup.getMenu().findItem(R.id.action_join_invite).setEnabled(false);
        popup.getMenu().findItem(R.id.action_watch_invite).setEnabled(false);
        popup.getMenu().findItem(R.id.action_group_code_invite).setEnabled(false);
        // MenuPopupHelper is used so that the popup entries show their icons.
        MenuPopupHelper menuHelper = new MenuPopupHelper(this, (MenuBuilder) popup.getMenu(), v);
        menuHelper.setForceShowIcon(true);
        menuHelper.show();
    }


    protected void setTrackChose() {
        trackChose = true;
    }

    /**
     * Deselecting the track clears t and trackChose, and the refreshed menu hides the track
     * actions.
     */
    @Override
    protected void doWhenCloseTrackDetailPanelClick() {
        super.doWhenCloseTrackDetailPanelClick();
        trackChose = false;
        t = null;
        invalidateOptionsMenu();
    }

    /**
     * Publish is offered only to a signed-in, non-anonymous user who owns a synced track (one with
     * no temp navigation id) that is still limited to specific users. An owner id of 0 is treated
     * as no owner.
     */
    @Override
    protected boolean showPublish() {
        TorleVoUser current = controller.getCurrentWorkingUser();
        if (current == null)
            return false;
        if (controller.isAnonymousUser())
            return false;
        if (t != null && t.getTempNavigationId() == null && t.getSharingCode() == Constant.SHARING_PROGRESS_SPECIFIC_USERS) {

            if (t != null && t != null && t.getUserId() != 0) {
                return current.getId() == t.getUserId();
            }
        }
        return false;
    }

    @Override
    public void publishClick(View view) {
        DialogHelper.showProgressDialog(getString(R.string.publish_track), this);
        // On success the view is refilled with the updated track; on failure a toast is shown.
        controller.publishTrack(t, new ApplicationCallback<Boolean>() {
            @Override
            public void done(Boolean res, Exception e) {
                DialogHelper.closeProggresDialog();
                if (res) {
                    Toast.makeText(TrackDetailActivity.this, R.string.publsih_succeed, Toast.LENGTH_LONG).show();
                    fillView();
                } else {
                    Toast.makeText(TrackDetailActivity.this, R.string.publish_track_failed, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public void profileChanged(BusinessSubscription businessSubscription) {

    }


    /**
     * Flips the follow flag for this owner and queues a SUBSCRIBE or UNSUBSCRIBE request with the
     * key as its value. For example, if follow_42 was false it is stored as true and SUBSCRIBE
     * carries follow_42. commit writes synchronously before setupFollowState reads the flag again.
     */
    public void followClick(View v) {
        if (t == null) {
            return;
        }
        String shouldFollow = String.format("follow_%s", t.getUserId());
        SharedPreferences settings = getSharedPreferences("TorleVoP", Context.MODE_PRIVATE);
        boolean following = settings.getBoolean(shouldFollow, false);
        settings.edit().putBoolean(shouldFollow, !following).commit();
        Intent intent = new Intent(this, RegistrationIntentService.class);
        intent.putExtra(following ? "UNSUBSCRIBE" : "SUBSCRIBE", shouldFollow);
        RegistrationIntentService.enqueueWork(this, intent);
        setupFollowState();
    }

    @Override
    public void searchQuery(String query) {
        doSearch(query);
    }

    /**
     * Back first closes an open search, then on the main screen tries to cancel the track
     * selection. Otherwise it leaves, but only if validateBeforeExit passes on the main screen.
     */
    @Override
    public void onBackPressed() {
        if (msv != null && msv
                .isSearchOpen()) {
            msv.closeSearch();
            clearSearch();
        } else if (isMainScreen() && cancelTrackSelection()) {
            // the track selection was cancelled, stay on this screen
        } else {
            boolean shouldExit = true;
            if (isMainScreen() && !validateBeforeExit()) {
                shouldExit = false;
            }
            if (shouldExit) {
                super.onBackPressed();
            }
        }
    }

    private void changeSearchViewTextColor(SearchView searchView) {
        int textViewID = getResources().getIdentifier("android:id/search_src_text", null, null);
        EditText searchTextView = (EditText) searchView.findViewById(textViewID);
        searchTextView.setTextColor(Color.WHITE);
        searchTextView.setBackgroundColor(Color.parseColor("#2196f3"));
        searchTextView.setHintTextColor(Color.GRAY);
    }



}
