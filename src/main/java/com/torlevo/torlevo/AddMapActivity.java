/*
 * Collects a new map definition from the user and saves it as a MapEntity in the default Realm. It
 * handles three sources: a linked local map, a download URL, or, when the "online" extra is true,
 * a tile server URL that is rewritten into a format template. A linked map is a zip picked through
 * the system chooser on Android R and later, or a folder picked in a dialog on older versions.
 * onCreate builds the entity with defaults and the pickers fill in its location. createClick then
 * copies the name and URL fields in, and trySave validates for the mode, rejects duplicate display
 * names and commits; on Android R and later a linked zip is then handed to MapDownloadService by
 * its content URI.
 */
package com.torlevo.torlevo;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.folderselector.FolderChooserDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.base.Strings;
import com.torlevo.torlevo.bl.MapEntity;
import com.torlevo.torlevo.common.AppUtills;
import com.torlevo.torlevo.common.PermissionUtils;
import com.torlevo.torlevo.services.MapDownloadService;

import io.realm.Realm;

import java.io.File;
import java.util.Locale;

public class AddMapActivity extends BaseActivity implements FolderChooserDialog.FolderCallback {
    /**
     * Request code for the system file chooser on Android R and later; onActivityResult reacts
     * only to this code.
     */
    public static final int OPEN_FOLDER_RC = 134333;

    private EditText linkMapEt;
    private EditText mapNameEt;
    private EditText downloadUrlEt;

    private View linkMapView;
    private View downloadMapView;

    /**
     * Built once in onCreate, then filled in step by step by the pickers and createClick; trySave
     * persists it.
     */
    private MapEntity mapEntity;
    private RadioGroup radioGroup;
    /**
     * True when started with the "online" extra; it selects tile-server handling in
     * createMapEntity and trySave and changes the layout.
     */
    private boolean onlineMapMode;
    /**
     * Content URI of the zip chosen on Android R and later; it is passed to MapDownloadService
     * after a successful save.
     */
    private Uri selectedUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        onlineMapMode = getIntent().getBooleanExtra("online", false);
        linkMapEt = (EditText) findViewById(R.id.etLink);
        // The link field is read-only and only shows what a picker chose.
        linkMapEt.setEnabled(false);
        mapNameEt = (EditText) findViewById(R.id.etName);
        downloadUrlEt = (EditText) findViewById(R.id.etDownload);

        linkMapView = findViewById(R.id.linkMapView);
        downloadMapView = findViewById(R.id.downloadMapView);

        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                setViewsState();
            }
        });

        // Online mode has a single source, so the radio group is hidden and the download field is
        // relabelled for a tile server URL.
        if (onlineMapMode) {
            radioGroup.setVisibility(View.GONE);
            TextInputLayout il = (TextInputLayout) findViewById(R.id.downloadInput);
            il.setHint(getString(R.string.tile_server_uril));
            TextView title = (TextView) findViewById(R.id.title);
            title.setText(R.string.add_online_map);
        }

        // The entity must exist before setViewsState runs and before any picker callback writes
        // into it.
        createMapEntity();
        setViewsState();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == OPEN_FOLDER_RC && resultCode == RESULT_OK) {
            // Only Android R and later use this result path; older versions get their folder
            // through onFolderSelection.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                String fileName = AppUtills.queryName(data.getData(), getApplicationContext());
                // Only a name ending in .zip, in any letter case, is accepted; otherwise nothing
                // is stored and a toast is shown.
                if(fileName != null && fileName.toLowerCase(Locale.ROOT).endsWith(".zip")) {
                    selectedUri = data.getData();
                    // The URI path lets the rbLink check in trySave pass; trySave clears it again
                    // on these versions before the entity is written.
                    mapEntity.setLocalMapFolder(data.getData().getPath());
                    linkMapEt.setText(fileName);
                } else {
                    Toast.makeText(this, R.string.folder_not_valid_for_map, Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Queues extraction of the linked zip in MapDownloadService, keyed by the map's display name,
     * with job id 1000.
     */
    private void copyMapToAppSpace(MapEntity mapEntity, Uri uri){
        Intent intent = new Intent(this, MapDownloadService.class);
        intent.putExtra("EXTRACT_MAP", mapEntity.getDisplayName());
        intent.putExtra("MAP_URI", uri);
        MapDownloadService.enqueueWork(this,MapDownloadService.class, 1000, intent);
    }

    /**
     * Handler for the create button. An empty name stops here with a toast; otherwise name, folder
     * name and URL are copied into the entity before trySave runs.
     */
    public void createClick(View v) {
        String mapName = mapNameEt.getText().toString();

        if (Strings.isNullOrEmpty(mapName)) {
            Toast.makeText(this, R.string.name_is_missing, Toast.LENGTH_LONG).show();
            return;
        }

        mapEntity.setDisplayName(mapName);
        // The folder name is the display name with spaces removed, so "Alpine Trails" gives
        // "AlpineTrails".
        mapEntity.setMapFolderName(mapName.replace(" ", ""));

        mapEntity.setDownloadUrl(downloadUrlEt.getText().toString());

        try {
            // The zip name is whatever follows the last slash, so ".../maps/alps.zip" gives
            // "alps.zip". With no slash, lastIndexOf returns -1 and the whole text is used.
            String zipFile = mapEntity.getDownloadUrl().substring(mapEntity.getDownloadUrl().lastIndexOf("/") + 1);
            mapEntity.setMapZipFileName(zipFile);
        } catch (Exception ex) {
            Toast.makeText(this, R.string.unable_tofind_zip, Toast.LENGTH_LONG).show();
            return;
        }

        trySave();
    }

    /**
     * Validates for the current mode, then writes the entity unless a map with the same display
     * name exists. Every rejection returns early with a toast and leaves the activity open.
     */
    private void trySave() {
        String successMessage = "";

        if (onlineMapMode) {

            successMessage = getString(R.string.map_was_created_successfully);
            // The tile URL starts as the raw download field and must begin with "http".
            mapEntity.setTileUrl(mapEntity.getDownloadUrl());

            if (Strings.isNullOrEmpty(mapEntity.getDownloadUrl()) || !mapEntity.getDownloadUrl().startsWith("http")) {
                Toast.makeText(AddMapActivity.this, R.string.invalid_tile_sever_url, Toast.LENGTH_LONG).show();
                return;
            }

            // Each placeholder becomes the String.format argument it names (filled as z, x, y). For
            // example ".../{z}/{x}/{y}.png" becomes ".../%1$s/%2$s/%3$s.png".
            String tileUrl = mapEntity.getTileUrl();
            tileUrl = tileUrl.replace("{x}", "%2$s");
            tileUrl = tileUrl.replace("{y}", "%3$s");
            tileUrl = tileUrl.replace("{z}", "%1$s");
            // An empty pair {} becomes a plain %s.
            tileUrl = tileUrl.replace("{}", "%s");
            mapEntity.setTileUrl(tileUrl);

        } else {
            // A linked map needs a folder or zip already chosen, and a download needs a URL
            // starting with "http". The case that matches also picks the success message.
            int checkedId = radioGroup.getCheckedRadioButtonId();
            switch (checkedId) {
                case R.id.rbLink: {
                    successMessage = getString(R.string.map_was_created_successfully);
                    if (Strings.isNullOrEmpty(mapEntity.getLocalMapFolder())) {
                        Toast.makeText(this, R.string.select_map_folder, Toast.LENGTH_LONG).show();
                        return;
                    }

                    break;
                }
                case R.id.rbDownload: {
                    successMessage = getString(R.string.map_created);
                    if (Strings.isNullOrEmpty(mapEntity.getDownloadUrl()) || !mapEntity.getDownloadUrl().startsWith("http")) {
                        Toast.makeText(AddMapActivity.this, R.string.invalid_ulr, Toast.LENGTH_LONG).show();
                        return;
                    }
                    break;
                }
            }
        }
        Realm realm = null;
        try {
            // On Android R and later a linked map is saved without a local path; the zip reaches
            // the app through MapDownloadService below.
            if (!onlineMapMode && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                mapEntity.setLocalMapFolder(null);
            }
            realm = Realm.getDefaultInstance();

            // Display names must be unique; the lookup compares the exact name.
            MapEntity existingMapEntity = realm.where(MapEntity.class).equalTo("displayName", mapEntity.getDisplayName())
                    .findFirst();
            if (existingMapEntity != null) {
                Toast.makeText(this, R.string.map_name_must_be_unique, Toast.LENGTH_LONG).show();
                return;
            }

            realm.beginTransaction();
            realm.copyToRealmOrUpdate(mapEntity);
            realm.commitTransaction();
            // RESULT_OK tells the caller a map was added, and it is set only after the commit.
            setResult(RESULT_OK);
            Toast.makeText(this, successMessage, Toast.LENGTH_LONG).show();

            // Extraction is queued only after the commit, so the service works on a map that is
            // already saved.
            if (!onlineMapMode && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                    && radioGroup.getCheckedRadioButtonId() == R.id.rbLink){
                copyMapToAppSpace(mapEntity, selectedUri);
            }

            finish();

        } finally {
            // The finally block closes the Realm on every exit, including the duplicate-name
            // return.
            if (realm != null) {
                realm.close();
            }
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.add_map_activity;
    }

    /**
     * Storage read permission is required before either picker opens.
     */
    public void linkMapClick(View v) {
        if (!PermissionUtils.checkReadExternalStorage(this)) {
            Toast.makeText(this, R.string.read_ex_per, Toast.LENGTH_LONG).show();
            return;
        }

        // Android R and later use the system chooser with OPEN_FOLDER_RC; older versions show a
        // folder dialog that answers through onFolderSelection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            AppUtills.openFileChooser(OPEN_FOLDER_RC, this);
        } else {
            new FolderChooserDialog.Builder(this)
                    .chooseButton(R.string.choose)  // changes label of the choose button
                    .initialPath("/sdcard/Download")  // changes initial path
                    .goUpLabel(getString(R.string.up)) // custom go up label
                    .show();
        }
    }

    /**
     * Shows the pane for the checked source. With no button checked, both panes keep their current
     * visibility.
     */
    private void setViewsState() {
        int checkedId = radioGroup.getCheckedRadioButtonId();
        switch (checkedId) {
            case R.id.rbLink: {
                linkMapView.setVisibility(View.VISIBLE);
                downloadMapView.setVisibility(View.GONE);
                break;
            }
            case R.id.rbDownload: {
                linkMapView.setVisibility(View.GONE);
                downloadMapView.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    @Override
    public void onFolderSelection(FolderChooserDialog dialog, File folder) {
        if (mapEntity != null) {
            mapEntity.setLocalMapFolder(folder.getPath());
            if (!isFolderValidForMap()) {
                Toast.makeText(AddMapActivity.this, R.string.folder_not_valid_for_map, Toast.LENGTH_LONG).show();
                mapEntity.setLocalMapFolder(null);
                return;
            }
            linkMapEt.setText(folder.getPath());
        }
    }

    private boolean isFolderValidForMap() {
        return AppUtills.getFileForMapIfExists(mapEntity, this) != null;
    }

    /**
     * Sets defaults for a tile database with a fixed file name and x, y, z and image columns.
     * Offline maps read tiles from that database, and online maps are limited to zoom 7 through
     * 16.
     */
    private void createMapEntity() {
        mapEntity = new MapEntity();
        mapEntity.setDbTiles(!onlineMapMode);
        mapEntity.setMapDbFileName("/OruxMapsImages.db");
        mapEntity.setxDbColumn("x");
        mapEntity.setyDbColumn("y");
        mapEntity.setzDbColumn("z");
        mapEntity.setImageDbColumn("image");
        mapEntity.setOnlineTileServer(onlineMapMode);

        if(onlineMapMode){
            mapEntity.setMaxZoom(16f);
            mapEntity.setMinZoom(7f);
        }

        // placeholder size text
        mapEntity.setSizeAsText("--");

    }

    /**
     * Opens a web page about the expected map format through AppUtills.
     */
    public void helpClick(View v) {
        AppUtills.openWebPage(this, "https://blog.trailmate.example/oruxformat");
    }
}
