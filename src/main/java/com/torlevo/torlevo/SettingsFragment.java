/*
 * Builds the app's settings screen from the prefs XML resource and wires each entry to a listener
 * that updates summaries, enables dependent entries, opens dialogs, starts intents or a service,
 * or requests runtime permissions. Changes that only take effect on a fresh start set
 * requireRestart, which the hosting settings activity reads through needRestart(). Both map folder
 * entries first load the available maps in the background and stop if any offline map folder
 * already holds files. Otherwise the folder entry hands off to the host's chooseFolder(), and the
 * reset entry clears the stored root folder and refreshes the folder summary. The permission
 * switches are re-synced from the real grant state on creation, after every permission result and
 * whenever the host calls updatePermissionsPrefs().
 */
package com.torlevo.torlevo;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.SwitchPreference;
import android.provider.DocumentsContract;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appspot.brilliant_will_93906.offroadApi.model.TorleVoUser;
import com.google.common.base.Strings;
import com.torlevo.torlevo.bl.IconChooserPagerAdapter;
import com.torlevo.torlevo.bl.MainController;
import com.torlevo.torlevo.bl.MapEntity;
import com.torlevo.torlevo.common.AppUtills;
import com.torlevo.torlevo.common.ApplicationCallback;
import com.torlevo.torlevo.common.FolderChooser;
import com.torlevo.torlevo.common.LocaleUtils;
import com.torlevo.torlevo.common.PermissionUtils;
import com.torlevo.torlevo.dal.GlobalMapItemsRepository;
import com.torlevo.torlevo.guiutills.DialogHelper;
import com.torlevo.torlevo.services.RoutingDataDownloadService;
import com.viewpagerindicator.CirclePageIndicator;
import com.yariksoffice.lingver.Lingver;

import java.io.File;
import java.util.List;

public class SettingsFragment  extends PreferenceFragment  implements SettingsActivity.ISettingsFragment {
    AppCompatActivity appCompatActivity;
    /**
     * Shared application controller, fetched in onCreate; supplies the map list, the root map
     * folder, the current user and icon updates.
     */
    MainController controller;
    /**
     * Built lazily together with iconChooserDialog on the first icon-chooser open and reused on
     * every later open.
     */
    IconChooserPagerAdapter iconChooserPagerAdapter;
    /**
     * The hosting activity cast to FolderChooser in onCreate, so a host that does not implement it
     * fails there with a ClassCastException.
     */
    private FolderChooser folderChooser;

    /**
     * Request code handed to startActivityForResult by openDirectory so the directory-picker
     * result can be told apart from other results.
     */
    public static final int REQUEST_DIR_CODE = 10023;

    private MaterialDialog iconChooserDialog;
    /**
     * Set by any listener whose change needs a restart and never cleared in this class, so once
     * true it stays true for this fragment instance.
     */
    private boolean requireRestart =false;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the view exists; clears the divider lines between rows of the framework list
        // that PreferenceFragment shows.
        ListView lv = (ListView) getView().findViewById(android.R.id.list);
        lv.setDivider(null);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
       // Ignores the request code and the results and re-reads the actual grant state, so the
       // switches match whatever the user chose in the system dialog.
       handlePermissionsPerfs();
    }

    @Override
    public boolean needRestart() {
        return requireRestart;
    }

    @Override
    public void updateRootMapFolder() {
        // Called by the host after the folder changes; re-reads the folder from the controller and
        // refreshes the summary.
        newRootMapFolderChoose();
    }

    @Override
    public void updatePermissionsPrefs() {
        handlePermissionsPerfs();
    }

    /**
     * Shared listener for entries that only need a restart flag; any key it does not list returns
     * false, which rejects the change so the new value is not stored.
     */
    private Preference.OnPreferenceChangeListener preferenceChangeListener= new Preference.OnPreferenceChangeListener() {
        @Override
        public boolean onPreferenceChange(Preference preference, Object o) {
            String key = preference.getKey();
            switch(key) {
                case "pref_map_type":
                    // Stored list values are 1-based: a value of "2" picks index 1 of
                    // pref_map_types for the summary.
                    preference.setSummary(getResources().getStringArray(R.array.pref_map_types)[Integer.parseInt(o.toString())-1]);
                    requireRestart =true;
                    return true;
                case "prefs_participant_icon":
                case "prefs_map_show_route_with_color":
                    requireRestart =true;
                    return true;
            }
            return false;
        }
    };

    @Override
    public void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        controller = MainController.getInstance(getActivity().getApplicationContext());

        this.folderChooser = (FolderChooser) getActivity();

        // Must run before any findPreference call; without the inflated hierarchy the lookups
        // below return null, and most of their results are used without a null check.
        addPreferencesFromResource(R.xml.prefs);
        // Enabled only while prefs_alert_for_route_deviation is on; the listener further down
        // keeps the two in step.
        final Preference  deviationPref = findPreference("prefs_alert_for_route_deviation_distance");
        (findPreference("prefs_show_arrow_on_bottom")).setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object o) {
                requireRestart =true;
                return true;
            }
        });
        final Preference distanceLabelPref = (Preference)  findPreference("prefs_display_distance_label_every");
        // Enabled only when AppUtills reports the related app is installed.
        findPreference("prefs_show_zello").setEnabled(AppUtills.isZelloInstalled(getActivity()));
        final Preference resetPref = (Preference)  findPreference("prefs_download_map_folder_location_reset");

        final Preference gridPrefs = findPreference("map_grid");
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.getContext());
        // Shows the stored grid name, falling back to the itm string when nothing has been stored
        // yet.
        gridPrefs.setSummary(sharedPreferences.getString("map_grid", this.getResources().getString(R.string.itm)));
        gridPrefs.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override public boolean onPreferenceChange(Preference preference, Object newValue) {
                // Returning true lets the new value be saved after the summary is updated.
                gridPrefs.setSummary(newValue.toString());
                return true;
            }
        });
        findPreference("prefs_screen_size");
        // Reset is refused while any offline map already has files on disk. Otherwise the root
        // folder is cleared and the summary refreshed, which removes the folder category from the
        // screen.
        resetPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                controller.getAvailableMapsInBackground(false, new ApplicationCallback<List<MapEntity>>() {
                    @Override
                    public void done(List<MapEntity> result, Exception e) {
                        // The error argument is not examined; a null list simply ends the action
                        // with no message.
                        if (result == null )        {
                            return;
                        }
                        for(MapEntity me: result) {
                            // Online Google and tile-server maps are skipped in the on-disk check.
                            if(me.isOnlineGoogleMap() || me.isOnlineTileServer()) {
                                continue;
                            }
                            File dir =  AppUtills.getFileForMapFolderIfExists(me, getActivity());
                            // A folder blocks the change only if it exists, is a directory and
                            // listing it gives at least one entry; an empty map folder does not
                            // block it.
                            if( dir != null && dir.isDirectory() && dir.listFiles() != null && dir.listFiles().length != 0) {
                                DialogHelper.showMessageDialog("",getString(R.string.you_already_dow ), getActivity());
                                return;
                            }
                        }
                        // The empty string is the unset value; updateRootFolderMapSummery then
                        // takes the no-folder branch.
                        MainController.getInstance(getActivity().getApplicationContext()).setMapDownloadRootFolder("");
                        newRootMapFolderChoose();
                    }
                });

                return true;
            }
        });
        final Preference folderPref = findPreference("prefs_download_map_folder_location");
        Preference syncTme = findPreference("prefs_poi_sync_time");

        if(syncTme != null) {

            // Any failure while reading the last sync date, such as a null date, falls back to
            // N/A.
            try {
                GlobalMapItemsRepository pois = GlobalMapItemsRepository.getInstance(getActivity());
                if (pois != null) {

                    syncTme.setSummary(AppUtills.getFullDisplayTimeString(pois.getLastSyncDate().getTime()));
                } else {

                    syncTme.setSummary("N/A");
                }
            }
            catch (Exception e) {
                syncTme.setSummary("N/A");
            }
        }


        // Shows the stored folder now; newRootMapFolderChoose runs the same update after later
        // changes.
        updateRootFolderMapSummery(folderPref);

        // Same on-disk guard as the reset entry, but on success it opens the host's folder chooser
        // instead of clearing the folder.
        folderPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                controller.getAvailableMapsInBackground(false, new ApplicationCallback<List<MapEntity>>() {
                    @Override
                    public void done(List<MapEntity> result, Exception e) {
                        if (result == null )        {
                            return;
                        }
                        for(MapEntity me: result) {
                            if(me.isOnlineGoogleMap() || me.isOnlineTileServer()) {
                                continue;
                            }
                            File dir =  AppUtills.getFileForMapFolderIfExists(me, getActivity());
                            if( dir != null && dir.isDirectory() && dir.listFiles() != null && dir.listFiles().length != 0) {
                                DialogHelper.showMessageDialog("",getString(R.string.you_already_dow ), getActivity());
                                return;
                            }
                        }
                        folderChooser.chooseFolder();
                    }
                });
                return true;
            }
        });

        // The initial enabled state follows the stored switch, defaulting to true when it has
        // never been saved.
        deviationPref.setEnabled(PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("prefs_alert_for_route_deviation",true));
        distanceLabelPref.setEnabled(PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("prefs_distance_label",true));
        // Keeps the deviation distance entry enabled in step with the switch; a non-Boolean value
        // changes nothing here but is still accepted.
        findPreference("prefs_alert_for_route_deviation").setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object o) {
                if(o instanceof Boolean) {
                    deviationPref.setEnabled((Boolean)o);
                }
                return true;
            }
        });
        findPreference("prefs_distance_label").setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object o) {
                if(o instanceof Boolean) {
                    distanceLabelPref.setEnabled((Boolean)o);
                }
                return true;
            }
        });

        // Both entries use the shared listener, which only flags a restart.
        findPreference("prefs_participant_icon").setOnPreferenceChangeListener(preferenceChangeListener);
        findPreference("prefs_map_show_route_with_color").setOnPreferenceChangeListener(preferenceChangeListener);

        findPreference("prefs_eula").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                DialogHelper.showEula(getActivity(), false, null, null);
                return true;
            }
        });
        findPreference("prefs_refresh_routing").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                Intent i = new Intent(getActivity(), RoutingDataDownloadService.class);
                i.putExtra("FORCE", true);
                getActivity().startService(i);
                return true;
            }
        });
        findPreference("prefs_my_icon").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                showIconChooserDialog();
                return true;
            }
        });
        // Shows the saved icon name on creation; the same update runs again after a successful
        // icon change.
        setMyIconNameSummary();

        // The flag is set on click, not on change, so merely opening the route colors entry counts
        // as needing a restart.
        findPreference("route_colors" ).setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                requireRestart = true;
                return true;
            }
        });

        findPreference("credits_prefs").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {

                AppUtills.openWebPage(getActivity(), "https://blog.example/credits");
                // Returning false leaves the click unhandled, so the framework still fires any
                // intent declared for this entry in the XML.
                return false;
            }
        });

        // Builds a send intent with the log file attached when a URI can be made for it, and a
        // body holding the user's mail, app version, Android release, both permission states and
        // the chosen map name.
        findPreference("prefs_contact_us").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                TorleVoUser loggedUser = controller.getCurrentWorkingUser();
                String appVersion = AppUtills.getAppVersion(getActivity());

                File f = new File("sdcard/torleVoLog.txt");
                Uri fileUri = null;
                try {

                    if (Build.VERSION.SDK_INT >= 24) {
                        fileUri = FileProvider.getUriForFile(
                                getActivity(),
                                getString(R.string.file_provider_authority),
                                f);
                    }
                    else {
                        fileUri = Uri.fromFile(f);

                    }
                } catch (Exception ex){
                }

                Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                emailIntent.setType("vnd.android.cursor.dir/email");
                String to[] = {"team@feedback.example"};
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, to);
                if(fileUri != null) {
                    emailIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
                }
                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Feedback related to Off-Road application");
                emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,
                        String.format("User: %s \n Offroad version: %s \n Android version: %s \n Storage permissions: %s\n Account permissions:%s\n Map in use: %s \n--------------\n\n",
                        loggedUser.getMail(), appVersion,  android.os.Build.VERSION.RELEASE,PermissionUtils.checkReadExternalStorage(getActivity()),
                PermissionUtils.checkAccountPermission(getActivity()),
                        MainController.getInstance(getActivity()).getChosenMapName()));
                // Catching ActivityNotFoundException makes a device with no mail app show a toast
                // instead of crashing.
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                    Toast.makeText(getActivity(),
                            "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                }


                return true;
            }
        });

        String appVersion = AppUtills.getAppVersion(getActivity());

        Preference aboutPref = findPreference("about_prefs");
        // The about entry's summary is the app version string.
        aboutPref.setSummary(appVersion);
        aboutPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                DialogHelper.showWhatsNew(getActivity());
                return true;
            }
        });
        // Sets the permission switches from the current grant state on creation.
        handlePermissionsPerfs();
        
        final Preference lang = findPreference("prefs_language");
        if(lang != null) {
            lang.setSummary(LocaleUtils.getCurrentLocaleDisplayName(getActivity()));
           lang.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
               @Override
               public boolean onPreferenceChange(Preference preference, Object o) {
                
                // Applies the chosen locale code, shows its display name, flags a restart and
                // recreates the activity so the screen reloads in the new language.
                Lingver.getInstance().setLocale(getActivity(), o.toString());
                lang.setSummary(LocaleUtils.getDisplayName(o.toString()));
                requireRestart = true;
                getActivity().recreate();
                return true;
               }
           });
        }
    
        Preference privacyPref = findPreference("prefs_privacy");
        
        if(privacyPref != null) {
            privacyPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    AppUtills.openWebPage(getActivity(), "https://blog.example/en/privacy-policy/");
                   return true;
                }
            });
        }
    }

    /**
     * Skipped when the fragment is detached because every check below needs the activity. Each
     * switch's listener only asks for the permission; the switch's checked state always comes from
     * the real grant when this method runs again.
     */
    private void handlePermissionsPerfs() {
        if(getActivity() == null) {
            return;
        }
        SwitchPreference readPref = (SwitchPreference) findPreference("read");
        readPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object o) {
                // Returning true lets the switch flip at once; the next re-sync sets it back to
                // the real state if the request is denied.
                PermissionUtils.checkAndAskReadExternalStorage(getActivity(), 1);
                return true;
            }
        });
        readPref.setChecked(PermissionUtils.checkReadExternalStorage(getActivity()));
        disableIfChecked(readPref);
        SwitchPreference cameraPref = (SwitchPreference) findPreference("camera");
        cameraPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object o) {
                PermissionUtils.checkAndAskCameraPermission(getActivity(), 1);
                return true;
            }
        });
        cameraPref.setChecked(PermissionUtils.checkCameraPermission(getActivity()));
        disableIfChecked(cameraPref);

        SwitchPreference locationPref = (SwitchPreference) findPreference("location");
        locationPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object o) {
                PermissionUtils.checkAndAskLocationPermission(getActivity(), 1, false);
                return true;
            }
        });
        locationPref.setChecked(PermissionUtils.checkLocationPermission(getActivity()));
        disableIfChecked(locationPref);

        SwitchPreference bgLocationPref = (SwitchPreference) findPreference("bg_location");
        // From API 29 background location is its own runtime permission and gets a request
        // listener, using code 2; below that the switch only shows the current state.
        if(Build.VERSION.SDK_INT >= 29) {
            bgLocationPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object o) {
                    PermissionUtils.checkAndAskBgLocationPermission(getActivity(), 2, false);
                    return true;
                }
            });
            bgLocationPref.setChecked(PermissionUtils.checkBgLocationPermission(getActivity()));
            disableIfChecked(bgLocationPref);
        } else {
            bgLocationPref.setChecked(PermissionUtils.checkBgLocationPermission(getActivity()));
            disableIfChecked(bgLocationPref);
        }
    }

    /**
     * A granted permission leaves the switch checked, disabled and marked allowed, so it cannot be
     * turned off here; a missing one stays enabled so tapping it asks again.
     */
    private void disableIfChecked(SwitchPreference pref) {
        pref.setEnabled(!pref.isChecked());
        pref.setSummary( getString((pref.isChecked() ? R.string.allowed : R.string.not_allowed )));
    }

    /**
     * Shows the root folder and enables reset when a folder is set. Otherwise it removes
     * map_folder_category from the screen. Once removed, a later call with an empty folder finds
     * nothing to remove.
     */
    protected void updateRootFolderMapSummery(Preference folderPref) {
        String rootFolder = controller.getMapDownloadRootFolder();
        final Preference resetPref = (Preference)  findPreference("prefs_download_map_folder_location_reset");

        if(!Strings.isNullOrEmpty(rootFolder)) {

            folderPref.setSummary(rootFolder);
          resetPref.setEnabled(true);
        } else {

            PreferenceCategory mCategory = (PreferenceCategory) findPreference("map_folder_category");
            if (mCategory != null) {
                getPreferenceScreen().removePreference(mCategory);
            }
        }
    }

    /**
     * Refused during navigation. The adapter, dialog, pager, listener and indicator are wired only
     * on the first call; later calls just show the same dialog again.
     */
    private void showIconChooserDialog() {
        if(controller.isInNavigation()) {
            Toast.makeText(getActivity(), R.string.replace_during_nav, Toast.LENGTH_LONG).show();
            return;
        }
        if(iconChooserPagerAdapter == null) {
            iconChooserPagerAdapter = new IconChooserPagerAdapter(getActivity());
            iconChooserDialog = new MaterialDialog.Builder(getActivity())
                    .customView(R.layout.choose_trip_icon_layout, false)
                    .neutralColor(Color.TRANSPARENT)
                    .build();
            ViewPager pager = iconChooserDialog.getCustomView().findViewById(R.id.pager);
            pager.setAdapter(iconChooserPagerAdapter);
            // The window and the dialog's root view both get transparent backgrounds so only the
            // custom layout is visible.
            iconChooserDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            iconChooserDialog.getView().setBackground(new ColorDrawable(Color.TRANSPARENT));

            iconChooserPagerAdapter.setIconChooseListener(new IconChooserPagerAdapter.IconChooseListener() {
                @Override
                public void iconChoose(String icon, String drawName) {
                    // The chooser is dismissed right away without waiting for the update; the
                    // progress dialog is closed in the callback on success or failure.
                    DialogHelper.showProgressDialog("Updating Icon", getActivity());
                    controller.updateUserTripIcon(icon,drawName, new ApplicationCallback<Boolean>() {
                        @Override
                        public void done(Boolean result, Exception e) {
                            DialogHelper.closeProggresDialog();
                            if(result) {
                                // Re-reads the icon name from preferences for the summary.
                                setMyIconNameSummary();
                            } else {
                                Toast.makeText(getActivity(), "Failed to update the icon", Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                    iconChooserDialog.dismiss();
                }
            });





            CirclePageIndicator mIndicator = (CirclePageIndicator) iconChooserDialog.getCustomView().findViewById(R.id.circlePagerIndicator);

            // The indicator follows the same pager the adapter drives.
            mIndicator.setViewPager(pager);

        }
        iconChooserDialog.show();
    }

    private void setMyIconNameSummary() {
        // Blue Jeep is shown when no icon name has been saved.
        String iName = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("prefs_my_icon_name", "Blue Jeep");
        findPreference("prefs_my_icon").setSummary(iName);
    }

    /**
     * Used by the host after a folder choice and by the reset flow; looks up the folder entry and
     * refreshes it.
     */
    public void newRootMapFolderChoose() {
        final Preference folderPref = findPreference("prefs_download_map_folder_location");
        updateRootFolderMapSummery(folderPref);
    }


    /**
     * Opens the system directory-tree picker starting at uriToLoad; the result comes back to this
     * fragment's onActivityResult with REQUEST_DIR_CODE.
     */
    public void openDirectory(Uri uriToLoad) {

        // Choose a directory using the system's file picker.
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);

        // Optionally, specify a URI for the directory that should be opened in
        // the system file picker when it loads.
        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uriToLoad);

        startActivityForResult(intent, REQUEST_DIR_CODE);
    }
}
