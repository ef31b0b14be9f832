/*
 * Moves a TracksFilter into a filter form and back. fillTrackFilterToView loads the area and
 * duration spinners from string-array resources and ticks the activity, round-trip and difficulty
 * boxes. getTrackFilterFromView builds a new filter from the form's current state. Values travel
 * as the toString of Enums constants, and spinner choices map to enum values by fixed positions.
 * Because of that, the item order in R.array.durations_array and R.array.areas_array must match
 * the index tables in both methods. Only the root view is kept; each read looks the widgets up
 * again by id.
 */
package com.torlevo.torlevo.guiutills;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Spinner;

import com.torlevo.torlevo.R;
import com.torlevo.torlevo.common.Enums;
import com.torlevo.torlevo.common.TracksFilter;

public class TracksFilterViewAdapter {

    private View tracksFilterView;

    /**
     * Fills the form straight away, so the view must already contain every widget id used below.
     */
    public TracksFilterViewAdapter(TracksFilter trackFilter , View view){
        tracksFilterView = view;
        fillTrackFilterToView(trackFilter , tracksFilterView);
    }

    /**
     * Each call builds a fresh TracksFilter from the current widget state, the same as
     * getTrackFilterFromView.
     */
    public TracksFilter getFilter(){
        return getTrackFilterFromView();
    }


    /**
     * Takes the view as a parameter, so it can fill a view other than the stored one, while reads
     * always use the stored one. Duration and area strings are matched to fixed spinner positions,
     * ignoring case. For example, a duration equal to FULL_DAY selects position 2, and an unknown
     * duration selects 0. An area that matches none of the listed values, ALL included, leaves the
     * area spinner where the new adapter put it. getDuration and getArea must not return null, or
     * equalsIgnoreCase throws.
     */
    public void fillTrackFilterToView(TracksFilter trackFilter , View tracksFilterView){
        Spinner spinnerDuration = tracksFilterView.findViewById(R.id.spinerDuration);
        Spinner spinnerArea = tracksFilterView.findViewById(R.id.spinerArea);

        // Both spinners show plain string arrays; an item's position in the array is the only link
        // to the enum values chosen later.
        ArrayAdapter<CharSequence> adapterAreaSpinner = ArrayAdapter.createFromResource(tracksFilterView.getContext(),
                R.array.areas_array, android.R.layout.simple_spinner_item);
        adapterAreaSpinner.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        ArrayAdapter<CharSequence> adapterDurationSpinner = ArrayAdapter.createFromResource(tracksFilterView.getContext(),
                R.array.durations_array, android.R.layout.simple_spinner_item);
        adapterDurationSpinner.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinnerArea.setAdapter(adapterAreaSpinner);
        spinnerDuration.setAdapter(adapterDurationSpinner);

        // cb
        CheckBox cbOfRoading = tracksFilterView.findViewById(R.id.cbOfRoading);
        CheckBox cbCycling = tracksFilterView.findViewById(R.id.cbCycling);
        CheckBox cbWalking = tracksFilterView.findViewById(R.id.cbWalking);
        CheckBox cbMotocross = tracksFilterView.findViewById(R.id.cbMotocross);
        CheckBox cbDriving = tracksFilterView.findViewById(R.id.cbDriving);


        CheckBox cbRoundTrip = tracksFilterView.findViewById(R.id.cbRoundTrip);


        CheckBox cbEasy = tracksFilterView.findViewById(R.id.cbEasy);
        CheckBox cbModerate = tracksFilterView.findViewById(R.id.cbModerate);
        CheckBox cbHard = tracksFilterView.findViewById(R.id.cbHard);


        // fill the filter to the view
        cbOfRoading.setChecked(trackFilter.getActivityTypes().contains(Enums.ActivityType.OffRoading.toString()));
        // Each activity box is ticked only if the list holds the exact toString of the enum
        // constant. This contains test is case-sensitive, unlike the duration and area matching
        // below.
        cbCycling.setChecked(trackFilter.getActivityTypes().contains(Enums.ActivityType.Cycling.toString()));

        cbWalking.setChecked(trackFilter.getActivityTypes().contains(Enums.ActivityType.Walking.toString()));
        // The cbMotocross box stands for ActivityType.Motorcycling in both directions.
        cbMotocross.setChecked(trackFilter.getActivityTypes().contains(Enums.ActivityType.Motorcycling.toString()));
        cbDriving.setChecked(trackFilter.getActivityTypes().contains(Enums.ActivityType.Driving.toString()));

        // A null round-trip value is shown as ticked; see getBooleanValue.
        cbRoundTrip.setChecked(getBooleanValue(trackFilter.isRoundTrip()));

        // Difficulty levels use the same list-membership test as activity types.
        cbEasy.setChecked(trackFilter.getDiffLevels().contains(Enums.TrackDiffLevel.easy.toString()));
        cbModerate.setChecked(trackFilter.getDiffLevels().contains(Enums.TrackDiffLevel.moderate.toString()));
        cbHard.setChecked(trackFilter.getDiffLevels().contains(Enums.TrackDiffLevel.hard.toString()));


        // duration
        if (trackFilter.getDuration().equalsIgnoreCase(Enums.Duration.HALF_DAY.toString()))
            spinnerDuration.setSelection(1);
        else if (trackFilter.getDuration().equalsIgnoreCase(Enums.Duration.FULL_DAY.toString()))
            spinnerDuration.setSelection(2);
        else if (trackFilter.getDuration().equalsIgnoreCase(Enums.Duration.TWO_DAYS.toString()))
            spinnerDuration.setSelection(3);
        else if (trackFilter.getDuration().equalsIgnoreCase(Enums.Duration.THREE_DAYS.toString()))
            spinnerDuration.setSelection(4);
        else spinnerDuration.setSelection(0);

        // area
        if (trackFilter.getArea().equalsIgnoreCase(Enums.Area.HERMON_GOLAN_ETZBA_GALIL.toString()))
            spinnerArea.setSelection(1);
        else if (trackFilter.getArea().equalsIgnoreCase(Enums.Area.GALIL_BOT_AMAKIM_GILBOA.toString()))
            spinnerArea.setSelection(2);
        else if (trackFilter.getArea().equalsIgnoreCase(Enums.Area.GALIL_ELION_MAARAVI.toString()))
            spinnerArea.setSelection(3);
        else if (trackFilter.getArea().equalsIgnoreCase(Enums.Area.CARMEL_RAMOT_MENASHE.toString()))
            spinnerArea.setSelection(4);
        else if (trackFilter.getArea().equalsIgnoreCase(Enums.Area.SHOMRON_BINYAMIN.toString()))
            spinnerArea.setSelection(5);
        else if (trackFilter.getArea().equalsIgnoreCase(Enums.Area.JERUSALEM_MOUNT_SHFELA.toString()))
            spinnerArea.setSelection(6);
        else if (trackFilter.getArea().equalsIgnoreCase(Enums.Area.JLM.toString()))
            spinnerArea.setSelection(7);
        else if (trackFilter.getArea().equalsIgnoreCase(Enums.Area.MISHOR_GUSH_DAN.toString()))
            spinnerArea.setSelection(8);
        else if (trackFilter.getArea().equalsIgnoreCase(Enums.Area.NEGEV_NORTH.toString()))
            spinnerArea.setSelection(9);
        else if (trackFilter.getArea().equalsIgnoreCase(Enums.Area.DEAD_SEA_MIDBAR_YEHIDA.toString()))
            spinnerArea.setSelection(10);
        else if (trackFilter.getArea().equalsIgnoreCase(Enums.Area.NEGEV_CENTER_MACHTESHIM.toString()))
            spinnerArea.setSelection(11);
        else if (trackFilter.getArea().equalsIgnoreCase(Enums.Area.NEGEV_SOUTH_EILAT.toString()))
            spinnerArea.setSelection(12);
        else if (trackFilter.getArea().equalsIgnoreCase(Enums.Area.ALL.toString()))
            spinnerArea.setSelection(0);


    }

    /**
     * Adds to the lists returned by getActivityTypes and getDiffLevels, so a new TracksFilter must
     * start with non-null, mutable lists.
     */
    public TracksFilter getTrackFilterFromView() {

        View tracksFilterView = this.tracksFilterView;
        TracksFilter tracksFilter = new TracksFilter() ;

        // cb
        CheckBox cbOfRoading = tracksFilterView.findViewById(R.id.cbOfRoading);
        CheckBox cbCycling = tracksFilterView.findViewById(R.id.cbCycling);
        CheckBox cbWalking = tracksFilterView.findViewById(R.id.cbWalking);
        CheckBox cbMotocross = tracksFilterView.findViewById(R.id.cbMotocross);
        CheckBox cbDriving = tracksFilterView.findViewById(R.id.cbDriving);

        Spinner spinnerDuration = tracksFilterView.findViewById(R.id.spinerDuration);
        Spinner spinnerArea = tracksFilterView.findViewById(R.id.spinerArea);

        CheckBox cbRoundTrip = tracksFilterView.findViewById(R.id.cbRoundTrip);


        CheckBox cbEasy = tracksFilterView.findViewById(R.id.cbEasy);
        CheckBox cbModerate = tracksFilterView.findViewById(R.id.cbModerate);
        CheckBox cbHard = tracksFilterView.findViewById(R.id.cbHard);


        // Activities are added in a fixed order (off-roading, cycling, driving, walking,
        // motorcycling). Unticked boxes add nothing, so with every box unticked the list stays
        // empty.
        if (cbOfRoading.isChecked())
            tracksFilter.getActivityTypes().add(Enums.ActivityType.OffRoading.toString());
        if (cbCycling.isChecked())
            tracksFilter.getActivityTypes().add(Enums.ActivityType.Cycling.toString());
        if (cbDriving.isChecked())
            tracksFilter.getActivityTypes().add(Enums.ActivityType.Driving.toString());
        if (cbWalking.isChecked())
            tracksFilter.getActivityTypes().add(Enums.ActivityType.Walking.toString());
        if (cbMotocross.isChecked())
            tracksFilter.getActivityTypes().add(Enums.ActivityType.Motorcycling.toString());

        // Difficulties are added from hard down to easy, the reverse of the order used when
        // filling.
        if (cbHard.isChecked())
            tracksFilter.getDiffLevels().add(Enums.TrackDiffLevel.hard.toString());
        if (cbModerate.isChecked())
            tracksFilter.getDiffLevels().add(Enums.TrackDiffLevel.moderate.toString());
        if (cbEasy.isChecked())
            tracksFilter.getDiffLevels().add(Enums.TrackDiffLevel.easy.toString());

        // Always written as a plain true or false, so a null value shown in the form comes back as
        // true.
        tracksFilter.setRoundTrip(cbRoundTrip.isChecked());

        // durations
        final int durationPos = spinnerDuration.getSelectedItemPosition();
        // getSelectedItemPosition gives -1 when nothing is selected, and both switches send such
        // values to their default branch.
        final int areaPos = spinnerArea.getSelectedItemPosition();

        // Positions 0 to 4 mirror the duration branches of fillTrackFilterToView. For example,
        // position 2 gives FULL_DAY, which the fill method maps back to 2.
        switch (durationPos) {
            case 0: // never mind
                tracksFilter.setDuration(Enums.Duration.NEVER_MIND.toString());
                break;
            case 1:// half day
                tracksFilter.setDuration(Enums.Duration.HALF_DAY.toString());
                break;
            case 2: // full day
                tracksFilter.setDuration(Enums.Duration.FULL_DAY.toString());
                break;
            case 3: // two days
                tracksFilter.setDuration(Enums.Duration.TWO_DAYS.toString());
                break;
            case 4: // three days ...
                tracksFilter.setDuration(Enums.Duration.THREE_DAYS.toString());
                break;
            // Any out-of-range position falls back to NEVER_MIND, the same as position 0.
            default: // anyhow
                tracksFilter.setDuration(Enums.Duration.NEVER_MIND.toString());
        }

        // Positions 1 to 12 mirror the area branches of fillTrackFilterToView; 0 or any other
        // value gives ALL.
        switch (areaPos) {
            case 1: // north golan etc..
                tracksFilter.setArea(Enums.Area.HERMON_GOLAN_ETZBA_GALIL.toString());
                break;
            case 2:// central galil etc...
                tracksFilter.setArea(Enums.Area.GALIL_BOT_AMAKIM_GILBOA.toString());
                break;
            case 3: // galil maarav elion
                tracksFilter.setArea(Enums.Area.GALIL_ELION_MAARAVI.toString());
                break;
            case 4: // karmel
                tracksFilter.setArea(Enums.Area.CARMEL_RAMOT_MENASHE.toString());
                break;
            case 5: // shomron ...
                tracksFilter.setArea(Enums.Area.SHOMRON_BINYAMIN.toString());
                break;
            case 6:
                tracksFilter.setArea(Enums.Area.JERUSALEM_MOUNT_SHFELA.toString());
                break;
            case 7:
                tracksFilter.setArea(Enums.Area.JLM.toString());
                break;
            case 8:
                tracksFilter.setArea(Enums.Area.MISHOR_GUSH_DAN.toString());
                break;
            case 9:
                tracksFilter.setArea(Enums.Area.NEGEV_NORTH.toString());
                break;
            case 10:
                tracksFilter.setArea(Enums.Area.DEAD_SEA_MIDBAR_YEHIDA.toString());
                break;
            case 11:
                tracksFilter.setArea(Enums.Area.NEGEV_CENTER_MACHTESHIM.toString());
                break;
            case 12:
                tracksFilter.setArea(Enums.Area.NEGEV_SOUTH_EILAT.toString());
                break;
            case 0:
                tracksFilter.setArea(Enums.Area.ALL.toString());
                break;
            default: // anyhow
                tracksFilter.setArea(Enums.Area.ALL.toString());
        }

        return tracksFilter;
    }

    /**
     * Treats null as true, so a filter with no round-trip value starts with the box ticked;
     * non-null values pass through unchanged.
     */
    private boolean getBooleanValue(Boolean b) {
        if (b == null) return true;
        return b.booleanValue();

    }
}
