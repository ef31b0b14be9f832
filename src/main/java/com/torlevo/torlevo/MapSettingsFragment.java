/*
 * Preference screen for map settings, loaded from map_prefs_xml. Changes to certain keys set a
 * flag that the host reads through needRestart. The map type entry shows the chosen type's name as
 * its summary. Clicking the offline map entry opens OfflineMapDownloadingActivity.
 */
package com.torlevo.torlevo;

import android.content.Intent;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.widget.ListView;

import com.torlevo.torlevo.bl.MainController;

@Deprecated
public class MapSettingsFragment extends PreferenceFragment implements SettingsActivity.ISettingsFragment {

    private ListPreference mapTypesPrefs;

    MainController controller;


    /**
     * Set to true once any restart-relevant key changes and never cleared, so needRestart stays
     * true for the life of this fragment.
     */
    private boolean requireRestart = false;

    private Preference offlineMapPreference;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((ListView) getView().findViewById(android.R.id.list)).setDivider(null);
    }

    public void updatePermissionsPrefs(){

    }

    @Override
    public void updateRootMapFolder() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Any permission result simply re-runs updatePermissionsPrefs.
        updatePermissionsPrefs();
    }

    private Preference.OnPreferenceChangeListener preferenceChangeListener = new Preference.OnPreferenceChangeListener() {
        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue) {
                // Returning true accepts the new value; a key not listed falls through to false,
                // which rejects the change.
                switch (preference.getKey()) {
                    case "pref_map_type":
                        // Map type values are 1-based indexes into pref_map_types; for example,
                        // value "2" shows the entry at index 1.
                        preference.setSummary(getResources().getStringArray(R.array.pref_map_types)[Integer.parseInt(newValue.toString()) - 1]);
                        requireRestart = true;
                        return true;
                    // Both keys fall through to the same branch: they need a restart but have no
                    // summary to update.
                    case "prefs_participant_icon":
                    case "prefs_map_show_route_with_color":
                        requireRestart = true;
                        return true;
                }


            return false;
        }
    };

    @Override
    public boolean needRestart(){
        return requireRestart;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity must be non-null here; only the application context is kept for the
        // controller.
        controller = MainController.getInstance(getActivity().getApplicationContext());
        addPreferencesFromResource(R.xml.map_prefs_xml);
        Preference pref = findPreference("pref_map_type");
        pref.setOnPreferenceChangeListener(preferenceChangeListener);
        // Uses the same 1-based mapping for the stored value, or for the default when nothing is
        // stored; a non-numeric value would throw NumberFormatException.
        pref.setSummary(getResources().getStringArray(R.array.pref_map_types)
                [Integer.parseInt(getPreferenceManager().getSharedPreferences()
                .getString("pref_map_type",getString(R.string.pref_map_type_default))) - 1]);

        mapTypesPrefs = (ListPreference)findPreference("pref_map_type");

        offlineMapPreference = findPreference("prefs_download_offline_map");

        offlineMapPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                Intent intent = new Intent(getActivity(),
                        OfflineMapDownloadingActivity.class);
                startActivity(intent);
                // Returning true marks the click as handled.
                return true;
            }
        });

    }
}
