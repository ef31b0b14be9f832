/*
 * Lets the user add a map item from a bottom panel. A tap opens a dialog of item types, and the
 * chosen type plus the current location (or an image's location via addImage) becomes a new
 * LocalMapItem. AddMapItemsActivity is then started for result to edit it. When that activity
 * returns OK, the first returned item gets a four-character geohash, is stored through
 * MapItemsPersister, reported to the host and handed to MapItemUploaderService by id. The host
 * activity supplies location, group, navigation and user data through AddMapItemHandler. A layout
 * attribute says whether the fragment sits in a navigation screen, which decides group-only or
 * public sharing.
 */
package com.torlevo.torlevo;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.davidmoten.geo.GeoHash;
import com.google.common.base.Strings;
import com.torlevo.torlevo.bl.MainController;
import com.torlevo.torlevo.bl.NavigationController;
import com.torlevo.torlevo.common.AppUtills;
import com.torlevo.torlevo.common.Enums;
import com.torlevo.torlevo.dal.LocalMapItem;
import com.torlevo.torlevo.dal.MapItemsPersister;
import com.torlevo.torlevo.guiutills.DialogHelper;
import com.torlevo.torlevo.services.MapItemUploaderService;
import com.skyfishjy.library.RippleBackground;

import java.util.ArrayList;
import java.util.List;

import net.yazeed44.imagepicker.model.ImageEntry;

public class BottomMenuFragment extends Fragment {


    /**
     * Built on the first menuClick and reused later, so the option listeners are wired only when a
     * new dialog is created.
     */
    MaterialDialog mapItemsDislaog;
    private Context mContext;
    private AddMapItemHandler addMapItemHandler;
    /**
     * Type chosen in the dialog or set by addImage; a null value falls back to POI when the item
     * is created.
     */
    private Enums.MapItemType mapItemTypeToAdd;
    private NavigationController controller;
    private RippleBackground rippleBackground;
    private ImageView collapseIconImage;
    /**
     * Set from layout XML in onInflate and false otherwise; true makes new items Group-level and
     * sends globalOnly false to AddMapItemsActivity.
     */
    private boolean isInNavigation;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
        // Hosts of this fragment implement AddMapItemHandler; the panel's click listeners and item
        // creation rely on it.
        if (context instanceof AddMapItemHandler)
            addMapItemHandler = (AddMapItemHandler) context;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A missing or empty result list is ignored, and only the first returned item is uploaded.
        if (requestCode == AddMapItemsActivity.ADD_MAP_ITEM_REQUEST_CODE) {
            if (getActivity().RESULT_OK == resultCode) {
                ArrayList<LocalMapItem> mapItems = data.getParcelableArrayListExtra("mapItems");
                if (mapItems == null || mapItems.size() == 0) {
                    return;
                }
                LocalMapItem firstMapItem = mapItems.get(0);
                uploadMapItem(firstMapItem);
            }
        }
    }

    TextView textView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_menu_panel, container, false);
        View addPhotoLayout = view.findViewById(R.id.mapItemMenuLayout);
        View groupInfoLayout = view.findViewById(R.id.groupInfoLayout);
        textView = (TextView) view.findViewById(R.id.tvLabel);
        // The label starts with the default text from AppUtills.bless, the same text changeTitle
        // restores for an empty title.
        textView.setText(AppUtills.bless(getContext()));
        collapseIconImage = (ImageView) view.findViewById(R.id.collapseStateIcon);
        rippleBackground = (RippleBackground) view.findViewById(R.id.collapseIconLayout);
        View collapseIconLayout = view.findViewById(R.id.collapseIconLayout);
        view.findViewById(R.id.dashboardPane).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addMapItemHandler.collapseButtonClick();
            }
        });

        collapseIconLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addMapItemHandler.collapseButtonClick();
            }
        });

        groupInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addMapItemHandler.groupInfoClick();
            }
        });


        addPhotoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuClick();
            }
        });
        controller = new NavigationController(mContext.getApplicationContext());
        return view;
    }

    @Override
    public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(context, attrs, savedInstanceState);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BottomMenuFragment);
        // Index 0 is the first attribute of the BottomMenuFragment styleable; the TypedArray must
        // be recycled once read.
        isInNavigation = a.getBoolean(0, false);
        a.recycle();
    }

    private void startAddMapItemActivity() {
        Location currentLocation = addMapItemHandler.getCurrentLocation();
        // Without a known location the user gets a toast and no item is created, though
        // handleMapItem still closes the dialog.
        if (currentLocation == null) {
            Toast.makeText(mContext, R.string.unknown_loation, Toast.LENGTH_LONG).show();
            return;
        }
        createMapItemAndStartActivity(currentLocation.getLatitude(), currentLocation.getLongitude(), null);

    }

    public void createMapItemAndStartActivity(double lat, double lng, Uri imageUri) {
        // Anonymous users are shown a login prompt instead, and no activity starts.
        if (MainController.getInstance(mContext.getApplicationContext()).isAnonymousUser()) {
            DialogHelper.showYouHaveToLogin(mContext, null);
            return;
        }

        List<ImageEntry> imageEntries = new ArrayList<>();
        imageEntries.add(new ImageEntry.Builder("").build());
        LocalMapItem item = AppUtills.createEmptyMapItemEntry(lat,
                lng,
                addMapItemHandler.getRelatedGroupId(),
                addMapItemHandler.getRelatedNavigationId(), addMapItemHandler.userName(), addMapItemHandler.userId());
        // Type defaults to POI when none was chosen; sharing level is Group inside navigation and
        // Everyone otherwise.
        item.setType((this.mapItemTypeToAdd == null ? Enums.MapItemType.POI : this.mapItemTypeToAdd).toString());
        item.setVisibilityLevel((isInNavigation ? Enums.SharingLevel.Group : Enums.SharingLevel.Everyone).toString());
        // For an image the coordinates come from the file: addImage passes -1, -1 and
        // setLocationFromImage is asked to fill them from the image path. A latitude still null or
        // -1 afterwards means no location was found, so a toast is shown and nothing starts.
        if (imageUri != null) {
            item.setLocalImagePath(AppUtills.getRealPathFromUri(getActivity(), imageUri));
            AppUtills.setLocationFromImage(item.getLocalImagePath(), item);
            if (item.getLat() == null || item.getLat() == -1) {
                Toast.makeText(getActivity(), R.string.iamge_location_is_not, Toast.LENGTH_LONG).show();
                return;
            }
        }
        List<LocalMapItem> items = new ArrayList<>();
        items.add(item);
        Intent intent = new Intent(getActivity(), AddMapItemsActivity.class);
        // The item goes in a one-element list under the same "mapItems" key that onActivityResult
        // reads back from the result.
        intent.putParcelableArrayListExtra("mapItems", (ArrayList<? extends Parcelable>) items);
        intent.putExtra("globalOnly", !isInNavigation);
        startActivityForResult(intent, AddMapItemsActivity.ADD_MAP_ITEM_REQUEST_CODE);
    }

    public void menuClick() {
        // A hidden existing dialog is shown again; otherwise a new one is built and wired. The
        // transparent backgrounds are set again after each show, and every opening slides in from
        // the left.
        if (mapItemsDislaog != null && !mapItemsDislaog.isShowing()) {
            mapItemsDislaog.show();
            mapItemsDislaog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mapItemsDislaog.getView().setBackground(new ColorDrawable(Color.TRANSPARENT));
            animateMapItemsDialog();
            return;
        }

        mapItemsDislaog = new MaterialDialog.Builder(mContext)
                .customView(R.layout.map_item_menu_layout, false)
                .backgroundColor(Color.TRANSPARENT)
                .neutralColor(Color.TRANSPARENT)
                .build();
        registerClickListeners(mapItemsDislaog.getCustomView());
        mapItemsDislaog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mapItemsDislaog.getView().setBackground(new ColorDrawable(Color.TRANSPARENT));
        mapItemsDislaog.show();
        animateMapItemsDialog();
    }

    protected void animateMapItemsDialog() {
        // Animates the first child of the dialog window's decor view with the platform
        // slide_in_left animation.
        ViewGroup mContainer = (ViewGroup) mapItemsDislaog.getWindow().getDecorView();
        View mDialog = mContainer.getChildAt(0);
        Animation anim = AnimationUtils.loadAnimation(mContext, android.R.anim.slide_in_left);
        mDialog.startAnimation(anim);
    }


    public void addImage(Uri imageUri) {

        // Marks the pending item as an image before creation; the -1, -1 coordinates are
        // placeholders meant to be replaced from the image.
        this.mapItemTypeToAdd = Enums.MapItemType.Image;
        createMapItemAndStartActivity(-1, -1, imageUri);
    }

    private void registerClickListeners(View view) {
        view.findViewById(R.id.addCampLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleMapItem(Enums.MapItemType.Camp);
            }
        });
        view.findViewById(R.id.addDangerLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleMapItem(Enums.MapItemType.Danger);
            }


        });
        view.findViewById(R.id.addViewPointLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleMapItem(Enums.MapItemType.ViewPoint);
            }
        });
        view.findViewById(R.id.addFountainLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                handleMapItem(Enums.MapItemType.Fountain);

            }
        });
        view.findViewById(R.id.addPhotoLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleMapItem(Enums.MapItemType.Image);
            }
        });
        view.findViewById(R.id.addPoiLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleMapItem(Enums.MapItemType.POI);
            }
        });
        view.findViewById(R.id.addBlock).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleMapItem(Enums.MapItemType.BlockedRoad);
            }
        });
        view.findViewById(R.id.addUpwardLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleMapItem(Enums.MapItemType.Upward);
            }
        });
        view.findViewById(R.id.addPicnicLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                handleMapItem(Enums.MapItemType.Picnic);

            }
        });
    }

    /**
     * The type must be stored before startAddMapItemActivity, because
     * createMapItemAndStartActivity reads it; the dialog is dismissed whether or not an item was
     * started.
     */
    private void handleMapItem(Enums.MapItemType mapItem) {
        this.mapItemTypeToAdd = mapItem;
        startAddMapItemActivity();
        mapItemsDislaog.dismiss();
    }

    private void uploadMapItem(LocalMapItem mapItem) {
        // Precision 4 gives a four-character geohash, a cell roughly 39 km by 19.5 km, stored on
        // the item as its coarse area.
        String hash = GeoHash.encodeHash(mapItem.getLat(), mapItem.getLng(), 4);
        mapItem.setGeoHash(hash);


        MapItemsPersister persister = MapItemsPersister.getInstance();
        // The item is stored locally before the service starts, because the intent carries only
        // its id; the host is told that uploading began before the service is launched.
        persister.insert(mapItem);
        addMapItemHandler.startUploading(mapItem.getId());
        invokeMapItemUploadService(mapItem);

    }

    /**
     * Upload the map item to the server using a background service.
     *
     * @param uploadingMapItem The map item that should be uploaded..
     */
    public void invokeMapItemUploadService(LocalMapItem uploadingMapItem) {
        Intent intent = new Intent(getActivity(), MapItemUploaderService.class);

        intent.putExtra("mapItemId", uploadingMapItem.getId());
        getActivity().startService(intent);
    }

    public void changeCollapseIcon(int drawableId) {
        collapseIconImage.setImageResource(drawableId);
    }


    public void changeTitle(String title) {
        // Returns early when the fragment is not attached, since the default text needs a context;
        // a null or empty title shows the default label.
        if (getContext() == null)
            return;
        if (Strings.isNullOrEmpty(title))
            textView.setText(AppUtills.bless(getContext()));
        else textView.setText(title);
    }

    @SuppressWarnings("unused")
    public void rippleDashboardPane() {
        // Ripple runs for 8 seconds and is then stopped if the view reference is still set.
        rippleBackground.startRippleAnimation();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (rippleBackground != null) {
                    rippleBackground.stopRippleAnimation();
                }
            }
        }, 8000);
    }


    /**
     * Callbacks the host activity implements. It supplies location, group and navigation ids and
     * user details for new items, and reacts to the panel's collapse, group-info and upload
     * events.
     */
    public interface AddMapItemHandler {

        Location getCurrentLocation();

        Long getRelatedGroupId();

        Long getRelatedNavigationId();

        String userName();

        Long userId();

        void uploadMapItemsSucceed(long id);

        void uploadMapItemsFailed();


        void startUploading(String mapItemId);

        void collapseButtonClick();

        void groupInfoClick();
    }
}
