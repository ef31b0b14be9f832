/*
 * Shows a menu button whose grid dialog is rebuilt on every tap from the current controller and
 * host state. The entries therefore match whether a user is signed in, whether navigation or
 * watching runs, and whether a file route is loaded. A chosen entry either starts another screen
 * directly or calls back into the attached host through MainMenuHandler. Screens started for a
 * result report back in onActivityResult, which also forwards to the host. The handler set in
 * onAttach is shared by the broadcast receiver, the menu and the result handling, so all three
 * depend on the host implementing the interface.
 */
package com.torlevo.torlevo;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appspot.brilliant_will_93906.offroadApi.model.MapItem;
import com.appspot.brilliant_will_93906.offroadApi.model.MapItemCollection;
import com.appspot.brilliant_will_93906.offroadApi.model.TorleVoUser;
import com.appspot.brilliant_will_93906.offroadApi.model.TrackLayers;
import com.google.android.gms.maps.model.LatLng;
import com.google.common.base.Strings;
import com.torlevo.torlevo.bl.GridMenuAdapter;
import com.torlevo.torlevo.bl.MainController;
import com.torlevo.torlevo.common.EntitySerializer;
import com.torlevo.torlevo.view.UserProfileActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The main menu button of the main map. It opens the grid of GridMenuAdapter; each MenuCode opens
 * its screen or asks the host (MainMenuHandler) to act. Hidden when the host is no MainMenuHandler.
 */
public class MainMenuFragment extends Fragment {

    /**
     * Request codes that onActivityResult uses to tell which started screen returned; they only
     * need to differ from each other.
     */
    private static final int REQUEST_ROUTE_FILE = 4101;
    private static final int REQUEST_MAPS = 4102;
    private static final int REQUEST_SETTINGS = 4103;

    /**
     * Stays null when the host activity does not implement MainMenuHandler; the button is then
     * hidden and the receiver ignores broadcasts.
     */
    private MainMenuHandler handler;
    /**
     * Kept in a field so the grid's click listener can close the dialog before acting on the
     * chosen entry.
     */
    private MaterialDialog menuDialog;

    /**
     * A route planned in RoutePlanningActivity ("show on map") is drawn by the host.
     */
    private final BroadcastReceiver plannedRouteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast can arrive when no handler was set, and there is then nothing to draw
            // the route on.
            if (handler == null) {
                return;
            }
            try {
                // The "LAYER" extra holds the route as serialized TrackLayers text; any parsing
                // error is caught below, and the route is simply not shown.
                TrackLayers layers = EntitySerializer.getObject(TrackLayers.class, intent.getStringExtra("LAYER"));
                // Directions are optional: when the "directions" extra is missing or empty they
                // stay null, and the host receives null.
                List<MapItem> directions = null;
                String json = intent.getStringExtra("directions");
                if (!Strings.isNullOrEmpty(json)) {
                    directions = EntitySerializer.getObject(MapItemCollection.class, json).getItems();
                }
                handler.displayPlannedRoute(layers, directions);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The receiver is registered only for a host that implements the interface, so broadcasts
        // go only to a handler that can use them.
        if (context instanceof MainMenuHandler) {
            handler = (MainMenuHandler) context;
            LocalBroadcastManager.getInstance(context).registerReceiver(plannedRouteReceiver, new IntentFilter("DISPLAY_PLANED_ROUTE"));
        }
    }

    @Override
    public void onDetach() {
        // Undoes the registration made in onAttach, so the receiver stops delivering to this
        // fragment once it leaves its host.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(plannedRouteReceiver);
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.screen_main_menu, container, false);
        // Each tap builds a fresh menu, so the entries follow any state change since the last tap.
        view.findViewById(R.id.mainMenuBtn).setOnClickListener(v -> showMenu());
        // Without a host implementing MainMenuHandler the menu actions would have nothing to call,
        // so the whole view is taken out of the layout.
        if (handler == null) {
            view.setVisibility(View.GONE);
        }
        return view;
    }

    private void showMenu() {
        // The list is final so the click lambda maps a clicked position back to the same MenuCode
        // the adapter showed.
        final List<GridMenuAdapter.MenuCode> items = buildMenu();
        GridView grid = (GridView) LayoutInflater.from(getContext()).inflate(R.layout.screen_main_menu_grid, null, false);
        grid.setAdapter(new GridMenuAdapter(items, requireContext()));
        grid.setOnItemClickListener((parent, view, position, id) -> {
            // The dialog is closed first, whatever action the chosen entry then takes.
            menuDialog.dismiss();
            itemChoose(items.get(position));
        });
        menuDialog = new MaterialDialog.Builder(requireContext())
                .title(R.string.main_menu)
                .customView(grid, false)
                .negativeText(R.string.close_btn)
                .show();
    }

    /**
     * The order of additions is the order of the grid cells. There is exactly one navigation
     * entry, and watching wins over navigation: if isWatching and isInNavigation were both true,
     * only StopWatching would appear. The file-route entry toggles between loading and clearing.
     */
    private List<GridMenuAdapter.MenuCode> buildMenu() {
        MainController controller = MainController.getInstance(requireContext().getApplicationContext());
        List<GridMenuAdapter.MenuCode> items = new ArrayList<>();
        items.add(GridMenuAdapter.MenuCode.Tracks);
        items.add(GridMenuAdapter.MenuCode.Favorite);
        // A null user hides MyTracks and PendingTracks.
        TorleVoUser user = controller.getCurrentWorkingUser();
        if (user != null) {
            items.add(GridMenuAdapter.MenuCode.MyTracks);
        }
        items.add(GridMenuAdapter.MenuCode.MapItems);
        items.add(GridMenuAdapter.MenuCode.Maps);
        items.add(GridMenuAdapter.MenuCode.RoutePlanning);
        if (controller.isWatching()) {
            items.add(GridMenuAdapter.MenuCode.StopWatching);
        } else if (controller.isInNavigation()) {
            items.add(GridMenuAdapter.MenuCode.StopNavigation);
        } else {
            items.add(GridMenuAdapter.MenuCode.StartNavigation);
        }
        items.add(GridMenuAdapter.MenuCode.GroupWatch);
        // handler is used without a null check here because the menu button, the only way in, is
        // hidden when there is no handler.
        items.add(handler.fileRouteIsLoaded() ? GridMenuAdapter.MenuCode.ClearFileRout : GridMenuAdapter.MenuCode.OpenRouteFromFile);
        items.add(GridMenuAdapter.MenuCode.Profile);
        items.add(GridMenuAdapter.MenuCode.Settings);
        items.add(GridMenuAdapter.MenuCode.Emergency);
        // getIsSysAdmin returns a Boolean, so it is checked for null before unboxing; a null flag
        // counts as not an administrator.
        if (user != null && user.getIsSysAdmin() != null && user.getIsSysAdmin()) {
            items.add(GridMenuAdapter.MenuCode.PendingTracks);
        }
        return items;
    }

    /**
     * Screens whose outcome the host must react to (maps, settings, route file) are started for a
     * result; the others are started plainly or handled by calling the host directly.
     */
    private void itemChoose(GridMenuAdapter.MenuCode menuCode) {
        Context context = requireContext();
        switch (menuCode) {
            case Maps:
                startActivityForResult(new Intent(context, OfflineMapDownloadingActivity.class), REQUEST_MAPS);
                break;
            case Settings:
                startActivityForResult(new Intent(context, SettingsActivity.class), REQUEST_SETTINGS);
                break;
            case Profile:
                startActivity(new Intent(context, UserProfileActivity.class));
                break;
            case Tracks:
                Intent tracks = new Intent(context, TabFragmentHostActivity.class);
                tracks.putExtra("userLocation", handler.getUserLocation());
                startActivity(tracks);
                break;
            // These codes all open one host activity, which picks its content from the "MENU_CODE"
            // extra holding the enum constant's name.
            case MyTracks:
            case Favorite:
            case MyNavigation:
            case SharedWithMe:
            case PendingTracks:
            case MapItems:
            case Emergency:
                Intent list = new Intent(context, FragmentHostActivity.class);
                list.putExtra("MENU_CODE", menuCode.name());
                list.putExtra("userLocation", handler.getUserLocation());
                startActivity(list);
                break;
            case RoutePlanning:
                Intent planning = new Intent(context, RoutePlanningActivity.class);
                // Route planning opens around the map camera's position rather than the user's
                // position.
                planning.putExtra("loc", handler.getCameraLocation());
                startActivity(planning);
                break;
            case StartNavigation:
                handler.startNavigationClick();
                break;
            case StopNavigation:
                handler.stopNavigationClick();
                break;
            case StopWatching:
                handler.stopWatchingClick();
                break;
            case OpenRouteFromFile:
                Intent file = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                file.addCategory(Intent.CATEGORY_OPENABLE);
                file.setType("*/*");
                startActivityForResult(file, REQUEST_ROUTE_FILE);
                break;
            case ClearFileRout:
                handler.clearRouteFile();
                break;
            case GroupWatch:
                askGroupCode();
                break;
        }
    }

    /**
     * An empty or whitespace-only code opens nothing; otherwise the trimmed code is passed to
     * GroupWatchActivity as "GroupCode".
     */
    private void askGroupCode() {
        new MaterialDialog.Builder(requireContext())
                .title(R.string.live_map)
                .inputType(InputType.TYPE_CLASS_TEXT)
                .input(getString(R.string.scr_group_code), "", (dialog, input) -> {
                    String code = input.toString().trim();
                    if (!code.isEmpty()) {
                        Intent watch = new Intent(getContext(), GroupWatchActivity.class);
                        watch.putExtra("GroupCode", code);
                        startActivity(watch);
                    }
                })
                .negativeText(R.string.cancel)
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled screens, and results that arrive while there is no handler, are ignored for
        // all three request codes.
        if (resultCode != Activity.RESULT_OK || handler == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_ROUTE_FILE:
                // The picker returns the chosen document as the result's data URI; without one
                // there is nothing to import.
                Uri route = data != null ? data.getData() : null;
                if (route != null) {
                    handler.importRouteFromFile(route);
                }
                break;
            case REQUEST_MAPS:
                // An OK result from the maps screen lets the host switch the base map.
                handler.changeMap();
                break;
            case REQUEST_SETTINGS:
                // An OK result from the settings screen makes the host restart the map screen.
                handler.restart();
                break;
        }
    }

    /**
     * The main map, which the menu acts on.
     */
    public interface MainMenuHandler {
        /**
         * The three click callbacks run when the user chooses the matching menu entry.
         */
        void startNavigationClick();

        void stopNavigationClick();

        void stopWatchingClick();

        /**
         * Settings that only take effect on a new map screen were changed.
         */
        void restart();

        /**
         * Another base map may have been chosen.
         */
        void changeMap();

        LatLng getUserLocation();

        LatLng getCameraLocation();

        /**
         * mapItems is null when the broadcast carried no directions.
         */
        void displayPlannedRoute(TrackLayers layers, List<MapItem> mapItems);

        /**
         * Decides which of OpenRouteFromFile and ClearFileRout appears in the menu.
         */
        boolean fileRouteIsLoaded();

        void importRouteFromFile(Uri track);

        void clearRouteFile();
    }
}
