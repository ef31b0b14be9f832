/*
 * Lets the user fill in one or more map items, one per ViewPager page, and choose an image for
 * each from the camera or the photo picker. The list arrives in the "mapItems" extra; if it is
 * missing or empty, a single blank item is made. The adapter edits the pages, while the activity
 * tracks the selected page and its image path for the preview and the image dialog. okClick
 * requires a title on every item, then either sends the first item to MainController for a server
 * update and broadcasts "MapItemRepositoryUpdated", or indexes local images with the media scanner
 * and returns the list as the activity result.
 */
package com.torlevo.torlevo;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torlevo.torlevo.bl.AddMapItemsPagerAdapter;
import com.torlevo.torlevo.bl.MainController;
import com.torlevo.torlevo.common.AppUtills;
import com.torlevo.torlevo.common.ApplicationCallback;
import com.torlevo.torlevo.common.Enums;
import com.torlevo.torlevo.common.PermissionUtils;
import com.torlevo.torlevo.dal.LocalMapItem;
import com.torlevo.torlevo.guiutills.DialogHelper;
import com.squareup.picasso.Picasso;
import com.viewpagerindicator.CirclePageIndicator;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import roboguice.util.temp.Strings;

public class AddMapItemsActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * Request code for the camera intent, checked in onActivityResult.
     */
    private static final int REQUEST_IMAGE_CAPTURE = 10001;
    public static final int ADD_MAP_ITEM_REQUEST_CODE = 10001;
    /**
     * Items shown in the pager; the same list is given to the adapter and returned in the result
     * intent.
     */
    ArrayList<LocalMapItem> mapItemEntries = new ArrayList<>();
    /**
     * File the camera writes into. dispatchTakePictureIntent sets it, and any result that is not a
     * successful capture clears it.
     */
    private File mPhotoFile;
    private ViewPager viewPager;
    private AddMapItemsPagerAdapter adapter;
    /**
     * Either globalOnly or editMode turns on the adapter's onlyGlobal setting.
     */
    private boolean globalOnly;
    private boolean editMode;

    @Override
    protected int getLayoutResource() {
        return R.layout.add_map_item_layout;
    }

    /**
     * Built on first use and reused; its item list is reset each time it is shown.
     */
    MaterialDialog editPhotoDialog;

    ImageView imageView;
    /**
     * Path of the image in the preview; an empty or null value hides the remove option.
     */
    private String currentImage;
    /**
     * Index of the page on screen, starting at 0; image changes are applied to this page.
     */
    private int currentSelectedPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        editMode = getIntent().getBooleanExtra("edit", false);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        imageView = (ImageView) findViewById(R.id.image);
        getSupportActionBar().setDisplayShowTitleEnabled(false);


        // May be null or empty, in which case one blank item is created below.
        ArrayList<LocalMapItem> existingMapItems = getIntent().getParcelableArrayListExtra("mapItems");
        String mapItemType = getIntent().getStringExtra("type");
        globalOnly = getIntent().getBooleanExtra("globalOnly", false);
        View editImageButton = findViewById(R.id.editImageButton);
        editImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                askWhatToDoWithImage();
            }
        });

        // The launcher is registered in onCreate because activity result launchers must be
        // registered before the activity is started. The chosen URI is turned into a file path
        // before use.
        pickMedia = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
            if (uri != null) {
                changeCurrentMapItemImage(AppUtills.getPath(getApplicationContext(), uri));
                Log.d("PhotoPicker", "Selected URI: " + uri);
            } else {
                Log.d("PhotoPicker", "No media selected");
            }
        });

        if (existingMapItems == null || existingMapItems.size() == 0) {
            existingMapItems = new ArrayList<>();
            LocalMapItem localMapItem = new LocalMapItem();
            localMapItem.setLocalImagePath(null);
            // The type comes from the "type" extra if given, otherwise Image, and new items are
            // visible to everyone.
            if (!Strings.isEmpty(mapItemType))
                localMapItem.setType(mapItemType);
            else
                localMapItem.setType(Enums.MapItemType.Image.toString());
            localMapItem.setVisibilityLevel(Enums.SharingLevel.Everyone.toString());
            existingMapItems.add(localMapItem);
        }
        mapItemEntries = existingMapItems;
        // In edit mode the first item's server image, if it has one, is loaded into the preview.
        if (editMode) {
            if (existingMapItems.get(0).getServerFileUrl() != null) {
                Picasso.with(this)
                        .load(mapItemEntries.get(0).getServerFileUrl())
                        .fit()
                        .centerCrop()
                        .error(R.drawable.materil_bg)
                        .placeholder(R.drawable.materil_bg)
                        .into(imageView);
            }
        }
        createAdapter();
    }

    /**
     * Binds the list to the pager and circle indicator and shows the first item's image; the page
     * listener keeps the preview in step afterwards.
     */
    private void createAdapter() {
        CirclePageIndicator indicator = (CirclePageIndicator) findViewById(R.id.circlePagerIndicator);
        adapter = new AddMapItemsPagerAdapter(this, mapItemEntries);
        adapter.setOnlyGlobal(globalOnly || editMode);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);
        indicator.setViewPager(viewPager);
        setImage(mapItemEntries.get(0).getLocalImagePath());
    }

    /**
     * Content URI handed to the camera; a non-null value is part of the success test in
     * onActivityResult.
     */
    private Uri capturedUri;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful capture puts the photo path on the current page; any other result drops the
        // file reference.
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK && capturedUri != null) {
            changeCurrentMapItemImage(mPhotoFile.getPath());
        } else {
            mPhotoFile = null;
        }
    }


    private ActivityResultLauncher<PickVisualMediaRequest> pickMedia;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Records the page so later image changes land on it, then shows that item's local image.
     */
    @Override
    public void onPageSelected(int position) {
        currentSelectedPage = position;
        setImage(mapItemEntries.get(position).getLocalImagePath());
    }

    private void setImage(String path) {
        currentImage = path;
        if (path == null) {
            imageView.setImageResource(R.drawable.materil_bg);
        } else
            Picasso.with(this)
                    .load(String.format("%s/%s", "file:///", path))
                    .fit()
                    .centerCrop()
                    .error(R.drawable.materil_bg)
                    .placeholder(R.drawable.materil_bg)
                    .into(imageView);

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Every item needs a title before anything is sent or returned; the first item without one
     * stops the handler with a toast.
     */
    public void okClick(View v) {

        if (mapItemEntries != null)
            for (LocalMapItem entry : mapItemEntries) {
                if (com.google.common.base.Strings.isNullOrEmpty(entry.getTitle())) {
                    Toast.makeText(this, R.string.please_add_title, Toast.LENGTH_LONG).show();
                    return;
                }
            }

        // The server update path runs in edit mode or when the single item already has a server
        // id. Only the first item is sent, and the activity closes only after the callback reports
        // success.
        if (editMode || (mapItemEntries != null && mapItemEntries.size() == 1 && mapItemEntries.get(0).getServerId() != null)) { //TODO also images, check if image changed
            DialogHelper.showProgressDialog(getString( R.string.updating_poi), this);
            MainController.getInstance(getApplicationContext()).updateMapItem(mapItemEntries.get(0), new ApplicationCallback<Boolean>() {
                @Override
                public void done(Boolean success, Exception e) {
                    DialogHelper.closeProggresDialog();
                    if (success) {
                        // Receivers registered for "MapItemRepositoryUpdated" are notified before
                        // the activity closes.
                        Intent broadCastIntent = new Intent("MapItemRepositoryUpdated");
                        LocalBroadcastManager.getInstance(AddMapItemsActivity.this).sendBroadcast(broadCastIntent);
                        finish();
                    } else {
                        Toast.makeText(AddMapItemsActivity.this, R.string.update_failed, Toast.LENGTH_LONG).show();
                    }
                }
            });
            return;
        }

        // New items have their local images offered to the media scanner, and then the list goes
        // back to the caller with RESULT_OK.
        galleryAddPic();

        Intent resultIntent = new Intent();
        resultIntent.putParcelableArrayListExtra("mapItems", mapItemEntries);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    /**
     * Each add…Click handler passes one fixed MapItemType to the adapter's changeMapItemType.
     */
    public void addPhotoClick(View v) {
        adapter.changeMapItemType(Enums.MapItemType.Image);
    }

    public void addDangerClick(View v) {
        adapter.changeMapItemType(Enums.MapItemType.Danger);
    }

    public void addPoiClick(View v) {
        adapter.changeMapItemType(Enums.MapItemType.POI);
    }

    public void addViewPointClick(View v) {
        adapter.changeMapItemType(Enums.MapItemType.ViewPoint);
    }

    public void addCampClick(View v) {
        adapter.changeMapItemType(Enums.MapItemType.Camp);
    }

    public void addFountainClick(View v) {
        adapter.changeMapItemType(Enums.MapItemType.Fountain);
    }

    public void addBlockClick(View v) {
        adapter.changeMapItemType(Enums.MapItemType.BlockedRoad);
    }

    public void addUpwardClick(View v) {
        adapter.changeMapItemType(Enums.MapItemType.Upward);
    }

    public void addPicnicClick(View v) {
        adapter.changeMapItemType(Enums.MapItemType.Picnic);
    }
    private static final int PERMISSION_CAMERA = 2001;

    @Override
    public void onRequestPermissionsResult(final int requestCode, String permissions[], int[] results) {
        super.onRequestPermissionsResult(requestCode, permissions, results);
        if (requestCode == PERMISSION_CAMERA) {
            if (results.length > 0 && results[0] == PackageManager.PERMISSION_GRANTED) {
                askWhatToDoWithImage();
            } else {
                Toast.makeText(this, "Trailmate doesn't have permission to use the camera.", Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * Camera permission is checked, and requested if missing, before any option is offered; the
     * permission result calls this method again.
     */
    private void askWhatToDoWithImage() {
        if (!PermissionUtils.checkAndAskCameraPermission(this, PERMISSION_CAMERA)) {
            return;
        }

        if (editPhotoDialog == null) {
            editPhotoDialog = new MaterialDialog.Builder(this).items(new String[]{getString(R.string.remove), getString(R.string.edit)})
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            // Indices follow the list set just before show: 0 is camera, 1 is
                            // gallery and 2 is remove, which clears the page's image.
                            switch (which) {
                                case 0:
                                    dispatchTakePictureIntent();
                                    break;
                                case 1:
                                    pickImages();
                                    break;
                                case 2:
                                    changeCurrentMapItemImage(null);
                                    break;

                            }
                        }
                    })
                    .build();
        }

        // The remove entry is listed only when the preview has an image.
        if (Strings.isEmpty(currentImage)) {
            editPhotoDialog.setItems(new String[]{getString(R.string.camera), getString(R.string.gallery)});
        } else {
            editPhotoDialog.setItems(new String[]{getString(R.string.camera), getString(R.string.gallery), getString(R.string.remove)});
        }
        editPhotoDialog.show();

    }

    /**
     * Updates the current page's item through the adapter and the preview together, so
     * currentImage matches the item.
     */
    private void changeCurrentMapItemImage(String path) {
        adapter.changeMapItemImage(currentSelectedPage, path);
        setImage(path);
    }

    /**
     * Opens the system photo picker for images only; the result arrives in the launcher callback
     * registered in onCreate.
     */
    private void pickImages() {
        pickMedia.launch(new PickVisualMediaRequest.Builder().setMediaType(
                ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
    }

    /**
     * Creates an image file, shares it with the camera app through a FileProvider URI and starts
     * the capture. The photo is written to that file rather than returned in the result data.
     */
    private void dispatchTakePictureIntent() {
        try {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Create the File where the photo should go
            try {
                mPhotoFile = AppUtills.createImageFile(this);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Continue only if the File was successfully created
            if (mPhotoFile != null) {
                // The authority string must match the FileProvider declared for the app.
                capturedUri = FileProvider.getUriForFile(this, getString(R.string.file_provider_authority), mPhotoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, capturedUri);
                startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sends one media scan broadcast per item with a non-empty local image path, so the file is
     * indexed in the gallery.
     */
    private void galleryAddPic() {
        // Add the picture from camera to gallery
        if (mapItemEntries != null && mapItemEntries.size() != 0) {
            for (LocalMapItem item : mapItemEntries) {
                if (com.google.common.base.Strings.isNullOrEmpty(item.getLocalImagePath()))
                    continue;
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                File f = new File(item.getLocalImagePath());
                Uri contentUri = Uri.fromFile(f);
                mediaScanIntent.setData(contentUri);
                this.sendBroadcast(mediaScanIntent);
            }
        }
    }
}
