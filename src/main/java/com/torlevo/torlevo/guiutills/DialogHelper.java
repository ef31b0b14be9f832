/*
 * Builds and shows the app's dialogs: progress spinners, yes/no and route questions, sort and
 * filter pickers, map-layer toggles, terms and warning pages, statistics pagers, system messages
 * and simple message boxes. Each method builds an AlertDialog or MaterialDialog on the given
 * Context, fills its custom layout, and hands the user's choice back through a listener or
 * ApplicationCallback. The filter dialogs come in pairs: a fill method copies a TracksFilter or
 * MapLayerFilter into checkboxes and spinners, and a read method builds a new filter object from
 * those widgets when the positive button is pressed. The spinner positions used by both methods of
 * a pair must stay aligned with each other and with the order of the string-array resources. The
 * only shared state is the static progress dialog, which the show and close progress methods use
 * together.
 */
package com.torlevo.torlevo.guiutills;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appspot.brilliant_will_93906.businessApi.model.BusinessMessage;
import com.appspot.brilliant_will_93906.offroadApi.model.SystemMessage;
import com.appspot.brilliant_will_93906.offroadApi.model.TrackLayers;
import com.google.common.base.Strings;
import com.torlevo.torlevo.NewSignInActivity;
import com.torlevo.torlevo.R;
import com.torlevo.torlevo.bl.StatisticsPagerAdapter;
import com.torlevo.torlevo.common.AppUtills;
import com.torlevo.torlevo.common.ApplicationCallback;
import com.torlevo.torlevo.common.Enums;
import com.torlevo.torlevo.common.MapLayerFilter;
import com.torlevo.torlevo.common.TracksFilter;
import com.torlevo.torlevo.common.WarningRssItem;
import com.squareup.picasso.Picasso;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * Stateless holder of static dialog helpers, apart from the single progress dialog field; every
 * method needs a Context that can host a window, and several cast it to Activity.
 */
public class DialogHelper {

	public DialogHelper() {

	}


	/**
	 * Holds only the most recently shown progress dialog; a second showProgressDialog call
	 * replaces the reference, so closeProggresDialog can dismiss only that latest one.
	 */
	private static ProgressDialog pb;
	/**
	 * Shows a cancelable spinner with a fixed loading title and the given message, and stores it
	 * in pb for closeProggresDialog.
	 */
	public static void showProgressDialog(String message, Context context) {

		// The trial cast makes a non-Activity context return silently with nothing shown, instead
		// of throwing from the cast below.
		try {
			Activity activity = (Activity) context;
		} catch (Exception ex) {
			return;
		}

		Activity activity = (Activity) context;
		// Skips showing when the activity is finishing, since a dialog cannot attach to a window
		// that is going away; pb then keeps its previous value.
		if (activity != null && (!activity.isFinishing())) {

			pb = ProgressDialog.show(context,
					context.getString(R.string.laoding_oo), message);
			pb.setCancelable(true);


		}
	}



	/**
	 * Dismisses the stored progress dialog only when it exists and is still showing; any exception
	 * from dismiss is ignored so callers can close without guarding.
	 */
	public static void closeProggresDialog() {
		if (pb != null) {
			if (pb.isShowing()) {
				try {
					pb.dismiss();
				} catch (Exception ignore) {
				}
			}
		}
	}

	/**
	 * Shows a two-button question; either listener may be null, and the dialog still closes on
	 * that button.
	 */
	public static void yesNoDialog(Context ctx, String message,  DialogInterface.OnClickListener yesDialogInterface,  DialogInterface.OnClickListener noDialogInterface){
		new AlertDialog.Builder(ctx)
				.setMessage(message)
				.setPositiveButton(R.string.yes, yesDialogInterface)
				.setNegativeButton(R.string.no,noDialogInterface).show();
	}

	/**
	 * Asks what to do with a route file: show it on the map (positive), create a track (negative),
	 * and edit it (neutral) only when onEditFile is given.
	 */
	public static void printFileRouteQuestion(Context context, DialogInterface.OnClickListener onShowOnMap, DialogInterface.OnClickListener onCreateTrack, DialogInterface.OnClickListener onEditFile) {

		try {
			AlertDialog.Builder alert = new AlertDialog.Builder(context);
			alert
					.setTitle(R.string.route_file)
					.setMessage(R.string.what_todo_with_file)
					.setPositiveButton(context.getString(R.string.show_on_map),
							onShowOnMap)
					.setNegativeButton(R.string.create_track, onCreateTrack);

			// With a null onEditFile no neutral button is added, so the dialog offers only two
			// choices.
			if (onEditFile != null) {
				alert.setNeutralButton(R.string.edit_file, onEditFile);
			}

			// The cast needs an Activity; any other context throws here and lands in the catch, so
			// no dialog appears.
			Activity activity = (Activity) context;
			if (!activity.isFinishing()) {
				alert.show();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Asks what to do with a planned route, offering show on map (positive) or create track
	 * (negative), and shows it at once.
	 */
	public static void printPlanedRouteQuestion(Context context, DialogInterface.OnClickListener onShowOnMap, DialogInterface.OnClickListener onCreateTrack) {

		new AlertDialog.Builder(context)
				.setTitle(R.string.route_planning)
				.setMessage(R.string.what_to_do_with_route)
				.setPositiveButton(context.getString(R.string.show_on_map),
						onShowOnMap)
				.setNegativeButton(R.string.create_track,
						onCreateTrack).show();
	}

	/**
	 * Short toast for any failed server call; it needs no Activity.
	 */
	public static void displayServerConnectionErrorMessage(Context context){
		Toast.makeText(context, R.string.oops_something_went_Wrong, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Opens the map-layer dialog preloaded from filter; on Apply it builds a new MapLayerFilter
	 * from the checkboxes and passes it to callback with a null second argument.
	 */
	public static void popupLayerFilterDialog(final MapLayerFilter filter, Context context, boolean isTrackVisible, final ApplicationCallback<MapLayerFilter> callback){
		MaterialDialog dialog = new MaterialDialog.Builder(context)
				.customView(R.layout.dialog_map_layers, false)
				.title("Map Layers")
				.callback(new MaterialDialog.ButtonCallback() {
					@Override
					public void onPositive(MaterialDialog dialog) {
						super.onPositive(dialog);
						MapLayerFilter mapLayerFilter = getMapLayerFilterFromView(dialog.getCustomView());
						if (callback != null) {
							callback.done(mapLayerFilter, null);
						}
					}
				})
				.positiveText(R.string.apply)
				.show();
		// Runs after show() so the custom view's checkboxes exist; the passed filter is only read,
		// and a new object is returned on Apply.
		fillMapLayerFilterFromView(dialog.getCustomView(), filter, isTrackVisible);
	}

	/**
	 * Offers a single-choice sort list with the current order preselected and reports the chosen
	 * order through callback.
	 */
	public static void popupSortDialog(Context context, Enums.SortBy sortBy, final ApplicationCallback<Enums.SortBy> callback){
		// Maps the current order to its list position; Alphanumeric and any value not listed stay
		// at 0, the first entry.
		int defaultValue = 0;
		switch (sortBy){
			case Length:defaultValue = 1;break;
			case Time:defaultValue = 2;break;
			case DifficultyLevel:defaultValue = 3;break;
			case Grade:defaultValue = 4;break;
			case Reviews:defaultValue = 5;break;
			case DistanceFromMe:defaultValue = 6;break;
		}

		// The positions 0 to 6 must follow the order of the sort_by array, because both switches
		// translate by position.
		new MaterialDialog.Builder(context).items(R.array.sort_by).title(R.string.sort_by).itemsCallbackSingleChoice(defaultValue, new MaterialDialog.ListCallbackSingleChoice() {
			@Override
			public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
				// Starts at Alphanumeric so that a position outside 0 to 6 still yields a valid
				// order; for example, position 4 becomes Grade.
				Enums.SortBy value = Enums.SortBy.Alphanumeric;
				switch (which){
					case 0:value = Enums.SortBy.Alphanumeric;break;
					case 1:value = Enums.SortBy.Length;break;
					case 2:value = Enums.SortBy.Time;break;
					case 3:value = Enums.SortBy.DifficultyLevel;break;
					case 4:value = Enums.SortBy.Grade;break;
					case 5:value = Enums.SortBy.Reviews;break;
					case 6:value = Enums.SortBy.DistanceFromMe;break;
				}
				if (callback !=null){
					callback.done(value, null);
				}




				// Returning true accepts the selection so the dialog can close on Choose.
				return true;
			}
		}).positiveText(R.string.choose).show();

	}


	/**
	 * Opens the track filter dialog preloaded from filter; on Apply it reads a fresh TracksFilter
	 * from the widgets and passes it to callback.
	 */
	public static void popupFilterDialog(TracksFilter filter, Context context, final ApplicationCallback<TracksFilter> callback){
		MaterialDialog dialog = new MaterialDialog.Builder(context)
				.customView(R.layout.filter_screen_layout, false)
				.title(R.string.filter)
				.callback(new MaterialDialog.ButtonCallback() {
					@Override
					public void onPositive(MaterialDialog dialog) {
						super.onPositive(dialog);
						TracksFilter tracksFilter = getTrackFilterFromView(dialog.getCustomView());
						if (callback != null){
							callback.done(tracksFilter, null);
						}
					}
				})
				.positiveText(R.string.apply_filter)
				.show();
		fillTrackFilterToView(filter, dialog.getCustomView());
	}

	/**
	 * Writes "any" when val is 0; otherwise writes the number followed by the unit string chosen
	 * by moreThenOneDay.
	 */
	private static void setDurationText(int val, boolean moreThenOneDay, TextView oText, Context context){
		if (val == 0) {
			oText.setText(R.string.any);
		} else {
			String durationText = String.format("%s %s", val, context.getString(moreThenOneDay ? R.string.hours : R.string.days));
			oText.setText(durationText);
		}
	}


	/**
	 * Copies a TracksFilter into the filter layout: it sets up the area and duration spinners from
	 * their array resources, then ticks the checkboxes and selects spinner positions.
	 */
	public static void fillTrackFilterToView(TracksFilter filter, View dialog) {
		Spinner sDuration = (Spinner) dialog.findViewById(R.id.spinerDuration);
		Spinner sArae = (Spinner) dialog.findViewById(R.id.spinerArea);

		// Adapters are created on every fill, so the spinners always list the current contents of
		// areas_array and durations_array.
		ArrayAdapter<CharSequence> area_adapter = ArrayAdapter.createFromResource(
				dialog.getContext(), R.array.areas_array,
				android.R.layout.simple_spinner_item);
		area_adapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		ArrayAdapter<CharSequence> duration_adapter = ArrayAdapter
				.createFromResource(dialog.getContext(),
						R.array.durations_array,
						android.R.layout.simple_spinner_item);
		duration_adapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sArae.setAdapter(area_adapter);
		sDuration.setAdapter(duration_adapter);

		CheckBox cbOfRoading = (CheckBox) dialog.findViewById(R.id.cbOfRoading);
		CheckBox cbCycling = (CheckBox) dialog.findViewById(R.id.cbCycling);
		CheckBox cbWalking = (CheckBox) dialog.findViewById(R.id.cbWalking);
		CheckBox cbMotocross = (CheckBox) dialog.findViewById(R.id.cbMotocross);
		CheckBox cbDriving = (CheckBox) dialog.findViewById(R.id.cbDriving);
		CheckBox cbRoundTrip = (CheckBox) dialog.findViewById(R.id.cbRoundTrip);
		CheckBox cbEasy = (CheckBox) dialog.findViewById(R.id.cbEasy);
		CheckBox cbModerate = (CheckBox) dialog.findViewById(R.id.cbModerate);
		CheckBox cbHard = (CheckBox) dialog.findViewById(R.id.cbHard);

		// The activity types and difficulty levels are stored as enum name strings, so each
		// checkbox is ticked when its name is in the list.
		cbOfRoading.setChecked(filter.getActivityTypes().contains(Enums.ActivityType.OffRoading.toString()));
		cbCycling.setChecked(filter.getActivityTypes().contains(Enums.ActivityType.Cycling.toString()));
		cbWalking.setChecked(filter.getActivityTypes().contains(Enums.ActivityType.Walking.toString()));
		cbMotocross.setChecked(filter.getActivityTypes().contains(Enums.ActivityType.Motorcycling.toString()));
		cbDriving.setChecked(filter.getActivityTypes().contains(Enums.ActivityType.Driving.toString()));

		// A null round-trip value ticks the box, because getBooleanValue treats null as true.
		cbRoundTrip.setChecked(getBooleanValue(filter.isRoundTrip()));

		cbEasy.setChecked(filter.getDiffLevels().contains(Enums.TrackDiffLevel.easy.toString()));
		cbModerate.setChecked(filter.getDiffLevels().contains(Enums.TrackDiffLevel.moderate.toString()));
		cbHard.setChecked(filter.getDiffLevels().contains(Enums.TrackDiffLevel.hard.toString()));

		// getDuration and getArea must be non-null here because equalsIgnoreCase is called on
		// them; the comparison ignores case, so "half_day" still selects position 1.
		if (filter.getDuration().equalsIgnoreCase(Enums.Duration.HALF_DAY.toString())) {
			sDuration.setSelection(1);
		} else if (filter.getDuration().equalsIgnoreCase(Enums.Duration.FULL_DAY.toString())) {
			sDuration.setSelection(2);
		} else if (filter.getDuration().equalsIgnoreCase(Enums.Duration.TWO_DAYS.toString())) {
			sDuration.setSelection(3);
		} else if (filter.getDuration().equalsIgnoreCase(Enums.Duration.THREE_DAYS.toString())) {
			sDuration.setSelection(4);
		} else {
			sDuration.setSelection(0);
		}

		// Positions 1 to 12 mirror the area switch in getTrackFilterFromView; ALL and any
		// unmatched area leave the spinner at position 0.
		if (filter.getArea().equalsIgnoreCase(Enums.Area.HERMON_GOLAN_ETZBA_GALIL.toString())) {
			sArae.setSelection(1);
		} else if (filter.getArea().equalsIgnoreCase(Enums.Area.GALIL_BOT_AMAKIM_GILBOA.toString())) {
			sArae.setSelection(2);
		} else if (filter.getArea().equalsIgnoreCase(Enums.Area.GALIL_ELION_MAARAVI.toString())) {
			sArae.setSelection(3);
		} else if (filter.getArea().equalsIgnoreCase(Enums.Area.CARMEL_RAMOT_MENASHE.toString())) {
			sArae.setSelection(4);
		} else if (filter.getArea().equalsIgnoreCase(Enums.Area.SHOMRON_BINYAMIN.toString())) {
			sArae.setSelection(5);
		} else if (filter.getArea().equalsIgnoreCase(Enums.Area.JERUSALEM_MOUNT_SHFELA.toString())) {
			sArae.setSelection(6);
		} else if (filter.getArea().equalsIgnoreCase(Enums.Area.JLM.toString())) {
			sArae.setSelection(7);
		} else if (filter.getArea().equalsIgnoreCase(Enums.Area.MISHOR_GUSH_DAN.toString())) {
			sArae.setSelection(8);
		} else if (filter.getArea().equalsIgnoreCase(Enums.Area.NEGEV_NORTH.toString())) {
			sArae.setSelection(9);
		} else if (filter.getArea().equalsIgnoreCase(Enums.Area.DEAD_SEA_MIDBAR_YEHIDA.toString())) {
			sArae.setSelection(10);
		} else if (filter.getArea().equalsIgnoreCase(Enums.Area.NEGEV_CENTER_MACHTESHIM.toString())) {
			sArae.setSelection(11);
		} else if (filter.getArea().equalsIgnoreCase(Enums.Area.NEGEV_SOUTH_EILAT.toString())) {
			sArae.setSelection(12);
		} else if (filter.getArea().equalsIgnoreCase(Enums.Area.ALL.toString())) {
			sArae.setSelection(0);
		}

	}//fillTrackFilterToView


	/**
	 * Builds a new TracksFilter from the widgets of the filter layout; it relies on the filter's
	 * constructor to provide lists that accept add().
	 */
	public static TracksFilter getTrackFilterFromView(View dialog){
		TracksFilter filter = new TracksFilter();
		CheckBox cbOfRoading = (CheckBox)dialog.findViewById(R.id.cbOfRoading);
		CheckBox cbCycling = (CheckBox)dialog.findViewById(R.id.cbCycling);
		CheckBox cbWalking = (CheckBox)dialog.findViewById(R.id.cbWalking);
		CheckBox cbMotocross = (CheckBox)dialog.findViewById(R.id.cbMotocross);
		CheckBox cbDriving = (CheckBox)dialog.findViewById(R.id.cbDriving);

		Spinner sDuration = (Spinner)dialog.findViewById(R.id.spinerDuration);
		Spinner sArae = (Spinner)dialog.findViewById(R.id.spinerArea);

		CheckBox cbRoundTrip = (CheckBox)dialog.findViewById(R.id.cbRoundTrip);
		CheckBox cbEasy = (CheckBox)dialog.findViewById(R.id.cbEasy);
		CheckBox cbModerate = (CheckBox)dialog.findViewById(R.id.cbModerate);
		CheckBox cbHard = (CheckBox)dialog.findViewById(R.id.cbHard);


		// Each ticked activity checkbox adds its enum name, so with none ticked the activity list
		// stays as the constructor left it.
		if (cbOfRoading.isChecked()){
			filter.getActivityTypes().add(Enums.ActivityType.OffRoading.toString());
		}
		if (cbCycling.isChecked()){
			filter.getActivityTypes().add(Enums.ActivityType.Cycling.toString());

		}
		if (cbWalking.isChecked()){
			filter.getActivityTypes().add(Enums.ActivityType.Walking.toString());
		}
		if (cbMotocross.isChecked()){
			filter.getActivityTypes().add(Enums.ActivityType.Motorcycling.toString());

		}
		if (cbDriving.isChecked()){
			filter.getActivityTypes().add(Enums.ActivityType.Driving.toString());
		}

		// Difficulty names are added hard, moderate, easy, the reverse of the order in which the
		// fill method checks them; callers see this order in the list.
		if (cbHard.isChecked()){
			filter.getDiffLevels().add(Enums.TrackDiffLevel.hard.toString());

		}
		if (cbModerate.isChecked()){
			filter.getDiffLevels().add(Enums.TrackDiffLevel.moderate.toString());

		}
		if (cbEasy.isChecked()){
			filter.getDiffLevels().add(Enums.TrackDiffLevel.easy.toString());

		}

		// Always stores an explicit boolean, so a filter filled with a null round trip comes back
		// as true if the box is untouched.
		filter.setRoundTrip(cbRoundTrip.isChecked());

		int durationSelectedIndex = sDuration.getSelectedItemPosition();
		int areaSelectedIndex = sArae.getSelectedItemPosition();

		// Duration positions 0 to 4 mirror fillTrackFilterToView; for example, position 3 yields
		// TWO_DAYS, and any other position yields NEVER_MIND.
		switch (durationSelectedIndex) {
			case 0:
				filter.setDuration(Enums.Duration.NEVER_MIND.toString());
				break;
			case 1:
				filter.setDuration(Enums.Duration.HALF_DAY.toString());
				break;
			case 2:
				filter.setDuration(Enums.Duration.FULL_DAY.toString());
				break;
			case 3:
				filter.setDuration(Enums.Duration.TWO_DAYS.toString());
				break;
			case 4:
				filter.setDuration(Enums.Duration.THREE_DAYS.toString());
				break;
			default:
				filter.setDuration(Enums.Duration.NEVER_MIND.toString());
				break;
		}

		// Area positions 0 to 12 mirror fillTrackFilterToView; position 0 and any out-of-range
		// position yield ALL.
		switch (areaSelectedIndex) {
			case 0:
				filter.setArea(Enums.Area.ALL.toString());
				break;
			case 1:
				filter.setArea(Enums.Area.HERMON_GOLAN_ETZBA_GALIL.toString());
				break;
			case 2:
				filter.setArea(Enums.Area.GALIL_BOT_AMAKIM_GILBOA.toString());
				break;
			case 3:
				filter.setArea(Enums.Area.GALIL_ELION_MAARAVI.toString());
				break;
			case 4:
				filter.setArea(Enums.Area.CARMEL_RAMOT_MENASHE.toString());
				break;
			case 5:
				filter.setArea( Enums.Area.SHOMRON_BINYAMIN.toString());
				break;
			case 6:
				filter.setArea(Enums.Area.JERUSALEM_MOUNT_SHFELA.toString());
				break;
			case 7:
				filter.setArea(Enums.Area.JLM.toString());
				break;
			case 8:
				filter.setArea( Enums.Area.MISHOR_GUSH_DAN.toString());
				break;
			case 9:
				filter.setArea( Enums.Area.NEGEV_NORTH.toString());
				break;
			case 10:
				filter.setArea(Enums.Area.DEAD_SEA_MIDBAR_YEHIDA.toString());
				break;
			case 11:
				filter.setArea(Enums.Area.NEGEV_CENTER_MACHTESHIM.toString());
				break;
			case 12:
				filter.setArea(Enums.Area.NEGEV_SOUTH_EILAT.toString());
				break;
			default:
				filter.setArea( Enums.Area.ALL.toString());
				break;

		}
		return filter;
	}//get track filter from view


	/**
	 * Reads the seven layer checkboxes into a new MapLayerFilter; the track route box is read even
	 * when hidden, so it returns whatever the fill method set.
	 */
	public static MapLayerFilter getMapLayerFilterFromView(View dialog){
		MapLayerFilter mapLayerFilter = new MapLayerFilter();
		CheckBox cbPrivateMapItems = (CheckBox)dialog.findViewById(R.id.cbPrivateMapItems);
		CheckBox cbGlobalMapItems = (CheckBox)dialog.findViewById(R.id.cbGlobalMapItems);
		CheckBox cbTrackMapItems = (CheckBox)dialog.findViewById(R.id.cbTrackMapItems);
		CheckBox cbGroupMapItems = (CheckBox)dialog.findViewById(R.id.cbGroupMapItems);
		CheckBox cbMyRoute = (CheckBox)dialog.findViewById(R.id.cbMyRoute);
		CheckBox cbOwnerRoute = (CheckBox)dialog.findViewById(R.id.cbOwnerRoute);
		CheckBox cbTrackRoute = (CheckBox)dialog.findViewById(R.id.cbTrackRoute);

		mapLayerFilter.setShowGlobalMapItems(cbGlobalMapItems.isChecked());
		mapLayerFilter.setShowGroupMapItems(cbGroupMapItems.isChecked());
		mapLayerFilter.setShowGroupOwnerRoute(cbOwnerRoute.isChecked());
		mapLayerFilter.setShowPrivateMapItems(cbPrivateMapItems.isChecked());
		mapLayerFilter.setShowMyRoute(cbMyRoute.isChecked());
		mapLayerFilter.setShowTrackRoute(cbTrackRoute.isChecked());
		mapLayerFilter.setShowGroupOwnerRoute(cbOwnerRoute.isChecked());
		mapLayerFilter.setShowTrackMapItems(cbTrackMapItems.isChecked());
		return mapLayerFilter;

	}//getMapLayerFilterFromView



	/**
	 * Copies a MapLayerFilter into the layer checkboxes and hides the track route option when
	 * trackRouteVisible is false.
	 */
	public static void fillMapLayerFilterFromView(View dialog, MapLayerFilter mapLayerFilter, boolean trackRouteVisible) {
		CheckBox cbPrivateMapItems = (CheckBox) dialog.findViewById(R.id.cbPrivateMapItems);
		CheckBox cbGlobalMapItems = (CheckBox) dialog.findViewById(R.id.cbGlobalMapItems);
		CheckBox cbTrackMapItems = (CheckBox) dialog.findViewById(R.id.cbTrackMapItems);
		CheckBox cbGroupMapItems = (CheckBox) dialog.findViewById(R.id.cbGroupMapItems);
		CheckBox cbMyRoute = (CheckBox) dialog.findViewById(R.id.cbMyRoute);
		CheckBox cbOwnerRoute = (CheckBox) dialog.findViewById(R.id.cbOwnerRoute);
		CheckBox cbTrackRoute = (CheckBox) dialog.findViewById(R.id.cbTrackRoute);

		// GONE removes the checkbox from the layout entirely, yet its checked state is still set
		// below and read back on Apply.
		cbTrackRoute.setVisibility(trackRouteVisible ? View.VISIBLE : View.GONE);

		cbMyRoute.setChecked(mapLayerFilter.isShowMyRoute());
		cbOwnerRoute.setChecked(mapLayerFilter.isShowGroupOwnerRoute());
		cbTrackRoute.setChecked(mapLayerFilter.isShowTrackRoute());

		cbGlobalMapItems.setChecked(mapLayerFilter.isShowGlobalMapItems());
		cbGroupMapItems.setChecked(mapLayerFilter.isShowGroupMapItems());
		cbPrivateMapItems.setChecked(mapLayerFilter.isShowPrivateMapItems());
		cbTrackMapItems.setChecked(mapLayerFilter.isShowTrackMapItems());

	}//fillMapLayerFilterFromView

	/**
	 * Lists activity types with nothing preselected (-1) and reports the chosen one through
	 * callback.
	 */
	public static void chooseActivityType(final Context context, final ApplicationCallback<Enums.ActivityType> callback){
		new MaterialDialog.Builder(context).title(R.string.activity_type).items(R.array.activity_types).itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
			@Override
			public boolean onSelection(final MaterialDialog dialog, final View itemView, final int position, final CharSequence text) {
				// The library passes -1 when nothing is chosen; then the callback is not called.
				if (position != -1){
					if (callback != null){
						// The display array and the activity_types_values array must have the same
						// order and length; the value at the chosen position must be an exact enum
						// constant name, or valueOf throws IllegalArgumentException.
						String[] values = context.getResources().getStringArray(R.array.activity_types_values);
						Enums.ActivityType val = Enums.ActivityType.valueOf(values[position]);
						callback.done(val, null);
					}
				}
				return true;

			}
		})
				.positiveText(R.string.select)
				.show();
	}

	/**
	 * Sets the icon that matches the activity type; a type with no case leaves the image
	 * unchanged, and a null type throws in the switch.
	 */
	public static void fillActivityType(ImageView iconType, Enums.ActivityType activityType){
		switch (activityType){
			case OffRoading:     iconType.setImageResource(R.drawable.ic_jeep_black48dp);break;
			case Cycling:        iconType.setImageResource(R.drawable.ic_directions_bike_black_48dp);break;
			case Running:        iconType.setImageResource(R.drawable.ic_directions_run_black_48dp);break;
			case Motorcycling:   iconType.setImageResource(R.drawable.baseline_motorcycle_black_48);break;
			case Walking:        iconType.setImageResource(R.drawable.ic_directions_walk_black_48dp);break;
			case Driving:        iconType.setImageResource(R.drawable.ic_directions_car_black_48dp);break;
		}
	}



	/**
	 * Treats a missing value as true, so an unset round-trip flag shows as ticked.
	 */
	private static boolean getBooleanValue(Boolean val){
		return (val == null || val.booleanValue());
	}

	/**
	 * Shows the terms of use in a WebView; with agreeButton it offers agree and disagree and calls
	 * the matching listener with the dialog's root view, and otherwise only an OK button.
	 */
	public static void showEula(Context context, boolean agreeButton, final View.OnClickListener agreeListener, final View.OnClickListener disagreeListener){
		MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(context)
				.title(R.string.terms_of_use)
				.customView(R.layout.eula_layout, false);

		if (agreeButton){
			dialogBuilder.positiveText(R.string.agree);
			dialogBuilder.negativeText(R.string.diss_agree);
			dialogBuilder.callback(new MaterialDialog.ButtonCallback() {
				@Override
				public void onNegative(MaterialDialog dialog) {
					super.onNegative(dialog);
					if (disagreeListener != null){
						disagreeListener.onClick(dialog.getView());
					}
				}

				@Override
				public void onPositive(MaterialDialog dialog) {
					super.onPositive(dialog);
					if (agreeListener != null){
						agreeListener.onClick(dialog.getView());
					}
				}
			});
		}else{
			dialogBuilder.positiveText(R.string.ok);
		}
		// The WebView exists only after show() has inflated the custom view, so loading the
		// bundled HTML asset comes after it.
		MaterialDialog dialog = dialogBuilder.show();
		WebView webView = (WebView) dialog.getCustomView().findViewById(R.id.webView);
		webView.loadUrl("file:///android_asset/license_heb.html");
	}

	/**
	 * Shows a warning's description as HTML in the eula layout's WebView, right-aligned, with the
	 * warning's title.
	 */
	public static void showRssWarningItem(WarningRssItem warningRssItem, Context context){
		MaterialDialog dialog = new MaterialDialog.Builder(context)
				.title(warningRssItem.getTitle())
				.positiveText(R.string.close_btn)
				.customView(R.layout.eula_layout, false)
				.show();

		// The description is placed into the body as-is, so any markup it contains is rendered.
		String html = String.format("<html><body style='text-align:right;'>%s</body></html>",warningRssItem.getDescription());
		WebView webView = (WebView) dialog.getCustomView().findViewById(R.id.webView);
		webView.loadData(html, "text/html; charset=UTF-8", null);
	}

	/**
	 * Shows the route statistics dialog for the given layers.
	 */
	public static void showStatisticsForLayer(TrackLayers trackLayers, Context context, boolean lockFilters) {
		// Built but not shown until fillStatistics has filled the custom view; the later title
		// call sets the title that is displayed.
		MaterialDialog dialog = new MaterialDialog.Builder(context)
				.title(R.string.terms_of_use)
				.title(R.string.route_statistics)
				.customView(R.layout.statistics_layout, false)
				.positiveText(R.string.close_btn)
				.build();

		fillStatistics(trackLayers, dialog.getCustomView(), context, lockFilters);
		dialog.show();

	}

	/**
	 * Show Location Disclaimer
	 *
	 * @param context  				The Activity context
	 * @param yesNoDialogInterface  The Click listener
	 */
	public static void showLocationDisclaimer(Context context, final View.OnClickListener yesNoDialogInterface) {
		// Shows the location disclaimer layout; its OK button dismisses the dialog and then calls
		// the listener, which must not be null because it is called without a check.
		Log.i("showLocationDisclaimer", "showLocationDisclaimer called");

		// The true argument lets the library wrap the custom view in a scroll container, so a long
		// disclaimer can scroll.
		final MaterialDialog materialDialog = new MaterialDialog.Builder(context)
				.customView(R.layout.location_discl, true)
				.build();

		View view = materialDialog.getCustomView();
		materialDialog.show();

		view.findViewById(R.id.okLocDisc).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				materialDialog.dismiss();
				yesNoDialogInterface.onClick(view);
			}
		});
	}

    /**
     * Same flow as showLocationDisclaimer but with the files layout; that layout must also hold a
     * view with the okLocDisc id, or findViewById returns null and setting the listener throws.
     */
    public static void showInvalidLikedMapFolder(Context context, final View.OnClickListener yesNoDialogInterface) {
        Log.i("FilesManager", "showInvalidLikedMapFolder called");

        final MaterialDialog materialDialog = new MaterialDialog.Builder(context)
                .customView(R.layout.files_discl, true)
                .build();

        View view = materialDialog.getCustomView();
        materialDialog.show();

        view.findViewById(R.id.okLocDisc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                materialDialog.dismiss();
                yesNoDialogInterface.onClick(view);
            }
        });
    }

	/**
	 * Fill Statistics data in the view
	 */
	private static void fillStatistics(TrackLayers trackLayers, View statisticsView, Context context, boolean lockFilters) {
		// The card is made visible first so that a dialog reused with data shows it, then hidden
		// when there is nothing to page through.
		View cardView = statisticsView.findViewById(R.id.statistics_card_view);
		cardView.setVisibility(View.VISIBLE);

		try {
			// Null layers, a null list or an empty list all hide the card and skip the pager
			// setup.
			if (trackLayers == null || trackLayers.getLayers() == null || trackLayers.getLayers().size() == 0) {
				cardView.setVisibility(View.GONE);
				return;
			}
			// The adapter builds the pages from trackLayers; lockFilters is passed through to it
			// unchanged.
			StatisticsPagerAdapter pagerAdapter = new StatisticsPagerAdapter(context, trackLayers, lockFilters);
			ViewPager pager = (ViewPager) statisticsView.findViewById(R.id.statisticsPager);
			pager.setAdapter(pagerAdapter);

			CirclePageIndicator pageIndicator = (CirclePageIndicator) statisticsView.findViewById(R.id.circlePagerIndicator);
			// The indicator must be bound after the pager has its adapter, so that it can count
			// the pages.
			pageIndicator.setViewPager(pager);
		}
		catch (Exception ex) {
			cardView.setVisibility(View.GONE);
		}
	}

	/**
	 * Fills a title, body and single button; the button runs btnClick and does not dismiss, so
	 * callers close the returned dialog themselves.
	 */
	public static MaterialDialog showTitleContentBtnDialog(Context context, String title, String content, final View.OnClickListener btnClick) {
		MaterialDialog materialDialog = new MaterialDialog.Builder(context).customView(R.layout.title_content_btn_dialog, false).build();
		View view = materialDialog.getCustomView();
		TextView tvTitle = (TextView)view.findViewById(R.id.title);
		TextView tvContent = (TextView) view.findViewById(R.id.tvContent);
		tvContent.setText(content);
		tvTitle.setText(title);
		view.findViewById(R.id.btn).setOnClickListener(btnClick);
		materialDialog.show();
		return materialDialog;
	}


	/**
	 * Creates a non-indeterminate progress dialog, with progress passed to the library as the
	 * bar's maximum; the caller updates and dismisses it through the returned dialog.
	 */
	public static MaterialDialog showProgressDialogWithProgress(Context context, String content, int progress) {
		MaterialDialog materialDialog = new MaterialDialog.Builder(context)
				.progress(false, progress)
				.title(R.string.loading)
				.content(content)
				.build();
		materialDialog.show();
		return materialDialog;
	}

	/**
	 * Renders a SystemMessage with its title, content, action text and optional image; the button
	 * opens the action URL and leaves the dialog open.
	 */
	public static MaterialDialog showSystemMessageDialog(final Context context, final SystemMessage systemMessage) {
		MaterialDialog materialDialog = new MaterialDialog.Builder(context).customView(R.layout.system_message_dialog, false).build();
		View view = materialDialog.getCustomView();

		TextView tvTitle = (TextView)view.findViewById(R.id.title);
		TextView tvContent = (TextView) view.findViewById(R.id.tvContent);
		TextView btn = (TextView) view.findViewById(R.id.btn);
		ImageView image = (ImageView) view.findViewById(R.id.image);

		tvContent.setText(systemMessage.getContent());
		tvTitle.setText(systemMessage.getTitle());
		btn.setText(systemMessage.getActionText());

		// An image is loaded only for a non-empty URL; Picasso fits and centres it inside the
		// view, and without a URL the image view is removed with GONE.
		if (!Strings.isNullOrEmpty(systemMessage.getImageUrl())) {
			Picasso.with(context).load(systemMessage.getImageUrl()).fit().centerInside().into(image);
		}
		else {
			image.setVisibility(View.GONE);
		}

		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AppUtills.openWebPage(context, systemMessage.getActionUrl());
			}
		});
		materialDialog.show();
		return materialDialog;
	}

	/**
	 * Same layout and flow as showSystemMessageDialog, filled from a BusinessMessage.
	 */
	public static MaterialDialog showBussinessmMessageDialog(final Context context, final BusinessMessage systemMessage) {
		MaterialDialog materialDialog = new MaterialDialog.Builder(context).customView(R.layout.system_message_dialog, false).build();
		View view = materialDialog.getCustomView();

		TextView tvTitle = (TextView)view.findViewById(R.id.title);
		TextView tvContent = (TextView) view.findViewById(R.id.tvContent);
		TextView btn = (TextView) view.findViewById(R.id.btn);
		ImageView image = (ImageView) view.findViewById(R.id.image);

		tvContent.setText(systemMessage.getContent());
		tvTitle.setText(systemMessage.getTitle());
		btn.setText(systemMessage.getActionText());
		if (!Strings.isNullOrEmpty(systemMessage.getImageUrl())) {
			Picasso.with(context).load(systemMessage.getImageUrl()).fit().centerInside().into(image);
		}
		else {
			image.setVisibility(View.GONE);
		}


		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AppUtills.openWebPage(context, systemMessage.getActionUrl());
			}
		});
		materialDialog.show();
		return materialDialog;
	}

	/**
	 * Shows the what's new layout with a title built from the app version; "read more" opens a web
	 * page and then dismisses, "close" only dismisses.
	 */
	public static void showWhatsNew(final Context context){
		final MaterialDialog materialDialog = new MaterialDialog.Builder(context).customView(R.layout.whats_new, false).build();

		View view = materialDialog.getCustomView();
		String appVersion = AppUtills.getAppVersion(context);
		// Keeps the first three characters, so "2.5.1" becomes "2.5"; a version string shorter
		// than three characters throws StringIndexOutOfBoundsException.
		appVersion = appVersion.substring(0, 3);
		String whatsNewTitle = String.format("%s %s", context.getString(R.string.whats_new_in),appVersion);
		((TextView)view.findViewById(R.id.tvWhatsNewTitle)).setText(whatsNewTitle);
		view.findViewById(R.id.readMoreTv).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AppUtills.openWebPage(context,"https://blog.trailapp.example/whats-new/");
				materialDialog.dismiss();
			}
		});
		view.findViewById(R.id.closeTv).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				materialDialog.dismiss();
			}
		});
		materialDialog.show();
	}


	/**
	 * Offers to log in or decline; declining dismisses and then calls noThanksClick if given.
	 */
	public static void showYouHaveToLogin(final Context context, final View.OnClickListener noThanksClick){
		final MaterialDialog materialDialog = new MaterialDialog.Builder(context).customView(R.layout.you_need_to_login, false).build();

		View view = materialDialog.getCustomView();
		String appVersion = AppUtills.getAppVersion(context);
		// The same three-character cut as showWhatsNew, so a version shorter than three characters
		// throws here too.
		appVersion = appVersion.substring(0, 3);

		view.findViewById(R.id.noThankd).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				materialDialog.dismiss();
				if (noThanksClick != null) {
					noThanksClick.onClick(v);
				}
			}
		});
		// Login starts the sign-in screen and finishes the current Activity, so context must be an
		// Activity or the cast throws; the dialog is not dismissed before this.
		view.findViewById(R.id.login).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent loginHomeScreen = new Intent(context, NewSignInActivity.class);
				context.startActivity(loginHomeScreen);
				((Activity)context).finish();
			}
		});
		materialDialog.show();
	}



	/**
	 * Plain message with one OK button that only closes the dialog.
	 */
	public static void showMessageDialog(final String title, final String content, final Context context){
		MaterialDialog materialDialog = new MaterialDialog.Builder(context).title(title).content(content).positiveText(R.string.ok).show();
	}

	/**
	 * As above, but singleButtonCallback runs when OK is pressed.
	 */
	public static void showMessageDialog(final String title, final String content, final MaterialDialog.SingleButtonCallback singleButtonCallback, final Context context){
		MaterialDialog materialDialog = new MaterialDialog.Builder(context).title(title).onPositive(singleButtonCallback).content(content).positiveText(R.string.ok).show();
	}

	/**
	 * Adds a negative button with caller-supplied text and its own callback beside OK.
	 */
	public static void showMessageDialog(final String title, final String content, final MaterialDialog.SingleButtonCallback singleButtonCallback, final MaterialDialog.SingleButtonCallback negativeButtonCallback,
										 String negativeButtonText, final Context context){
		MaterialDialog materialDialog = new MaterialDialog.Builder(context).title(title).onPositive(singleButtonCallback).content(content).positiveText(R.string.ok).onNegative(negativeButtonCallback)
				.negativeText(negativeButtonText)
				.show();
	}
}
