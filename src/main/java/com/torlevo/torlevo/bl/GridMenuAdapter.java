/*
 * Fills a grid of menu cells from a caller-supplied list of MenuCode values, each cell showing
 * that code's icon and localized label. MenuCode maps every constant to a drawable and a string,
 * and getView combines both. A red badge is added only on the Emergency cell, and only while a
 * flag in the default shared preferences is true. The preference is read during each getView call,
 * so the badge follows the flag whenever the grid redraws its cells. A MenuItemChoose listener can
 * be stored for reporting which MenuCode was picked.
 */
package com.torlevo.torlevo.bl;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlevo.torlevo.R;

import java.util.List;

public class GridMenuAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The caller's list is kept by reference, so its order is the grid order and getCount and
     * getItem read its current contents.
     */
    private List<MenuCode> menuItems;
    private MenuItemChoose menuItemChooseListener;
    public void setMenuItemChooseListener(MenuItemChoose menuItemChooseListener) {
        this.menuItemChooseListener = menuItemChooseListener;
    }
    private final LayoutInflater mLayoutInflater;
    @Override
    public int getCount() {
        return menuItems.size();
    }

    @Override
    public Object getItem(int position) {
        return menuItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they identify an item only while the list keeps its order.
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh cell is inflated on every call and convertView is not reused, so nothing set for
        // an earlier position can carry over into this one.
        View view = mLayoutInflater.inflate(R.layout.grid_menu_item, parent,
                false);
        ImageView imageView = (ImageView) view.findViewById(R.id.ivIcon);
        TextView textView = (TextView) view.findViewById(R.id.tvText);

        MenuCode menuCode = menuItems.get(position);
        imageView.setImageResource(menuCode.getIcon());
        View redCircle = view.findViewById(R.id.redCircle);
        // GONE rather than INVISIBLE, so a hidden badge takes no layout space.
        redCircle.setVisibility(showRedCircle(menuCode) ? View.VISIBLE:View.GONE);

        textView.setText(menuCode.text(mContext));

        return view;
    }

    /**
     * Only Emergency can show the badge; for it the result is the stored boolean under that key,
     * false when the key was never written, and every other code returns false without reading
     * preferences.
     */
    private boolean showRedCircle(MenuCode menuCode){
        if(menuCode == MenuCode.Emergency)
        {

            SharedPreferences sharedPreferences =  PreferenceManager.getDefaultSharedPreferences(mContext);
            return sharedPreferences.getBoolean("WARNINGS:WARNINGS_HAS_NEW_RSS",false);
        }
        return false;
    }

    public GridMenuAdapter(List<MenuCode> menuItems , Context c) {
         this.menuItems=menuItems;
        mContext = c;
        mLayoutInflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * The order of constants here does not set the grid order; that comes from the list given to
     * the constructor.
     */
    public enum MenuCode{
        Maps,StartNavigation,StopNavigation,Settings,MyTracks,Favorite,Profile,MyNavigation,Tracks,SharedWithMe,
        StopWatching,OpenRouteFromFile,ClearFileRout,GroupWatch,PendingTracks,MapItems,RoutePlanning,Emergency;

        /**
         * Each of the 18 constants has its own case, so the fallback after the switch is reached
         * only by a constant added without one; MyTracks and MyNavigation share one icon, as do
         * Tracks and PendingTracks.
         */
        public int getIcon(){
            switch (this){
                case Maps: return R.drawable.ic_map_black_24dp;
                case Settings: return R.drawable.ic_settings_black_24dp;
                case MyTracks: return R.drawable.ic_explore_black_24dp;
                case Favorite: return R.drawable.ic_favorite_black_24dp;
                case Profile: return R.drawable.ic_account_circle_black_24dp;
                case MyNavigation: return R.drawable.ic_explore_black_24dp;
                case Tracks: return R.drawable.ic_list_black_24dp;
                case SharedWithMe: return R.drawable.ic_share_black_24dp;
                case StartNavigation: return R.drawable.ic_navigation_black_24dp;
                case StopNavigation : return R.drawable.ic_stop_black_24dp;
                case StopWatching: return R.drawable.ic_visibility_off_black_24dp;
                case OpenRouteFromFile: return R.drawable.ic_insert_drive_file_black_24dp;
                case ClearFileRout: return R.drawable.ic_clear_black_24dp;
                case GroupWatch: return R.drawable.ic_public_black_24dp;
                case PendingTracks:return R.drawable.ic_list_black_24dp;
                case MapItems:return R.drawable.ic_place_black_24dp;
                case RoutePlanning:return R.drawable.ic_edit_black_24dp;
                case Emergency:  return R.drawable.outline_local_hospital_black_24;
            }
            return R.drawable.ic_connections;
        }

        /**
         * Labels are resolved through the given Context so the current locale applies; MyTracks
         * and MyNavigation resolve to the same string, while PendingTracks returns fixed English
         * text regardless of locale.
         */
        public String text(Context context){
            switch (this){
                case Maps:  return context.getString(R.string.maps);
                case Settings:  return context.getString(R.string.settings);
                case MyTracks:  return context.getString(R.string.my_adventures);
                case Favorite:  return context.getString(R.string.my_favorites);
                case Profile:  return context.getString(R.string.my_profile);
                case MyNavigation : return context.getString(R.string.my_adventures);
                case Tracks: return context.getString(R.string.explore);
                case SharedWithMe: return context.getString(R.string.shared_with_mew);
                case StartNavigation: return context.getString(R.string.start_navigate);
                case StopNavigation: return context.getString(R.string.stop_navigation);
                case StopWatching: return context.getString(R.string.stop_watching);
                case OpenRouteFromFile: return context.getString(R.string.load_route_file);
                case ClearFileRout: return context.getString(R.string.clear_route_file);
                case GroupWatch: return context.getString(R.string.live_map);
                case PendingTracks: return "Pending Tracks";
                case MapItems: return context.getString(R.string.my_poi);
                case RoutePlanning:return context.getString(R.string.route_plan);
                case Emergency:return context.getString(R.string.emergency);
            }
            return context.getString(R.string.shared_with_mew);
        }
    }


    /**
     * Callback type for reporting the MenuCode of a chosen cell; the adapter itself only stores it
     * through setMenuItemChooseListener.
     */
    public interface MenuItemChoose{
        void itemChoose(MenuCode menuCode);
    }



}
