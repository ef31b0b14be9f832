/*
 * Builds the settings screen around a fragment and relays events to it. On a fresh start the
 * activity creates the fragment; after recreation it finds the restored one and reads back the
 * saved restart flag. Folder picks and permission answers come back to the activity, which stores
 * or forwards them and then asks the fragment to refresh. When the screen finishes, the saved flag
 * and the fragment's own answer together decide whether the caller gets RESULT_OK.
 */
package com.torlevo.torlevo;

import android.app.Fragment;
import android.os.Bundle;

import com.afollestad.materialdialogs.folderselector.FolderChooserDialog;
import com.torlevo.torlevo.bl.MainController;
import com.torlevo.torlevo.common.FolderChooser;

import java.io.File;

/**
 * Hosts SettingsFragment. Picks the map download folder for it, passes permission answers on,
 * and finishes with RESULT_OK when a changed setting needs a new map screen.
 */
public class SettingsActivity extends BaseActivity implements FolderChooser, FolderChooserDialog.FolderCallback {

    /**
     * Set in onCreate in both branches, so the callbacks below can use it without a null check.
     */
    private ISettingsFragment settingsFragment;
    /** A change asked for a restart before the screen was recreated (a new language recreates it). */
    private boolean restartNeeded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.settings));
        // The fragment manager restores its fragments on recreation, so a new fragment is added
        // only when there is no saved state.
        if (savedInstanceState == null) {
            SettingsFragment fragment = new SettingsFragment();
            // replace, not add, keeps a single fragment in the container.
            getFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
            settingsFragment = fragment;
        } else {
            // The restored fragment must implement ISettingsFragment, or the cast fails.
            Fragment fragment = getFragmentManager().findFragmentById(R.id.fragment_container);
            settingsFragment = (ISettingsFragment) fragment;
            // Recovers a restart request made before the recreation, which the new fragment cannot
            // know about.
            restartNeeded = savedInstanceState.getBoolean("restartNeeded");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the combined answer, not just the field, so the fragment's pending restart
        // survives the recreation.
        outState.putBoolean("restartNeeded", needRestart());
    }

    private boolean needRestart() {
        // True when either side asked for a restart; a null fragment adds nothing.
        return restartNeeded || (settingsFragment != null && settingsFragment.needRestart());
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.screen_fragment_host;
    }

    @Override
    public void chooseFolder() {
        // The result arrives through onFolderSelection, because this activity is the dialog's
        // FolderCallback.
        new FolderChooserDialog.Builder(this)
                .chooseButton(R.string.choose)
                .cancelButton(R.string.cancel)
                .show();
    }

    @Override
    public void onFolderSelection(FolderChooserDialog dialog, File folder) {
        // Stored before the fragment is told, so updateRootMapFolder can read the new path back.
        MainController.getInstance(getApplicationContext()).setMapDownloadRootFolder(folder.getAbsolutePath());
        settingsFragment.updateRootMapFolder();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Called for every request code, so the fragment re-reads each permission preference.
        settingsFragment.updatePermissionsPrefs();
    }

    @Override
    public void finish() {
        // No result is set otherwise, so the caller sees the default result.
        if (needRestart()) {
            setResult(RESULT_OK);
        }
        super.finish();
    }

    /**
     * What the host asks of its settings fragment.
     */
    public interface ISettingsFragment {
        /**
         * True when a changed setting needs the map screen rebuilt.
         */
        boolean needRestart();

        void updateRootMapFolder();

        void updatePermissionsPrefs();
    }
}
