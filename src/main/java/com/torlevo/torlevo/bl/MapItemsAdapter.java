/*
 * Backs a RecyclerView list of MapItem objects, with a case-sensitive title search and a popup
 * menu of actions for each row. The full list sits in mapItems, and the rows shown come from
 * filtered, which is the very same list object whenever no search is active. Each bound row stores
 * its position as the tag on both the row and its "more" button. showMenu later reads that tag to
 * find the item in filtered, and deleteMapItem removes by that position. Menu actions share, edit,
 * delete, publish, unlike or jump to the map; those that change data call notifyDataSetChanged or
 * broadcast a change.
 */
package com.torlevo.torlevo.bl;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appspot.brilliant_will_93906.offroadApi.model.MapItem;
import com.google.api.client.util.DateTime;
import com.google.common.base.Strings;
import com.torlevo.torlevo.AddMapItemsActivity;
import com.torlevo.torlevo.R;
import com.torlevo.torlevo.common.AppUtills;
import com.torlevo.torlevo.common.ApplicationCallback;
import com.torlevo.torlevo.common.Enums;
import com.torlevo.torlevo.common.MapUtils;
import com.torlevo.torlevo.dal.DBResolverWrapper;
import com.torlevo.torlevo.dal.EntityLike;
import com.torlevo.torlevo.dal.GlobalMapItemsRepository;
import com.torlevo.torlevo.dal.LocalMapItem;
import com.torlevo.torlevo.guiutills.DialogHelper;
import com.torlevo.torlevo.services.LikeEntityIntentService;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MapItemsAdapter extends RecyclerView.Adapter<MapItemsAdapter.MapItemsViewHolder> {


    /**
     * Caches the row's child views once per inflated row so binding does not repeat the
     * findViewById lookups.
     */
    public static class MapItemsViewHolder extends RecyclerView.ViewHolder {

        protected final View parentView;
        protected final ImageView icon;
        protected final ImageView more;
        protected final TextView title;
        protected final TextView by;
        protected final ImageView image;

        public MapItemsViewHolder(View itemView) {
            super(itemView);
            this.parentView = itemView;
            this.icon = (ImageView) itemView.findViewById(R.id.mapItemIcon);
            this.more = (ImageView) itemView.findViewById(R.id.moreBtn);
            this.title = (TextView) itemView.findViewById(R.id.title);

            this.by = (TextView) itemView.findViewById(R.id.byTv);
            this.image = (ImageView)itemView.findViewById(R.id.image);
        }

    }

    List<MapItem> mapItems;
    /**
     * Rows currently displayed: either the same object as mapItems or a new list built by
     * applySearch.
     */
    List<MapItem> filtered;
    private Context context;
    /**
     * When true the menu offers edit and delete; when false it offers unlike instead.
     */
    private boolean enableEdit = true;
    /**
     * Source of cached item images used before falling back to a network load.
     */
    GlobalMapItemsRepository repository;

    public MapItemsAdapter(List<MapItem> mapItems, Context context) {
        this.mapItems = mapItems;
        this.filtered = this.mapItems;
        this.context = context;
        repository = GlobalMapItemsRepository.getInstance(context);
    }

    public MapItemsAdapter(List<MapItem> mapItems,boolean enableEdit, Context context) {
        this(mapItems,context);
        this.enableEdit=  enableEdit;
    }

    /**
     * A null or empty query clears the search. Any other query keeps the items whose non-null
     * title contains the text with exact case, so "Lake" matches "Big Lake" but not "lake view".
     */
    public void applySearch(String text){
        if(Strings.isNullOrEmpty(text)) {
            clearSearch();
            return;
        }
        this.filtered = new ArrayList<>();
        for(MapItem mi: mapItems){
            if(mi.getTitle()!=null && mi.getTitle().contains(text))
                filtered.add(mi);
        }

        notifyDataSetChanged();
    }

    /**
     * Points filtered back at the full list, so later removals through either reference affect
     * both.
     */
    public void clearSearch(){
        this.filtered = this.mapItems;
        notifyDataSetChanged();
    }

    /**
     * Replaces the data and drops any active search, since filtered is reset to the new list.
     */
    public void updateMapItems(List<MapItem> mapItems) {
        this.mapItems = mapItems;
        this.filtered = this.mapItems;
        notifyDataSetChanged();
    }


    /**
     * A tap on the whole row opens the same menu as the "more" button, anchored to that button.
     * This works because the button carries the position tag that showMenu reads.
     */
    private View.OnClickListener itemClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showMenu(v.findViewById(R.id.moreBtn));
        }
    };

    @Override
    public MapItemsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.map_item_list_item, parent, false);
        return new MapItemsViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(MapItemsViewHolder holder, int position) {
        final MapItem item = filtered.get(position);
        holder.title.setText(item.getTitle());
        holder.parentView.setTag(Integer.valueOf(position));
        holder.parentView.setOnClickListener(itemClick);
        // The icon always uses the Everyone sharing level, whatever the item's own visibility is.
        int resId = MapUtils.getMarkerIcon(MapUtils.getMapItemType(item.getMapItemType()), Enums.SharingLevel.Everyone);
        holder.icon.setImageResource(resId);
        holder.more.setTag(Integer.valueOf(position));
        holder.more.setOnClickListener(clickListener);
        DateTime ts = item.getCreated();
        item.getUpdated();
        // When the item has no created timestamp, the current time is shown instead.
        Long time = ts != null ? ts.getValue() : new Date().getTime();
        holder.by.setText(String.format("%s",AppUtills.getDisplayTimeString(time.longValue())));
        Bitmap bitmap = null;



        // Recycled rows may still have a Picasso load pending for an earlier item. Cancelling it
        // first stops that image from arriving after this bind.
        Picasso.with(context).cancelRequest(holder.image);

        if(!Strings.isNullOrEmpty(item.getServeUrl())) {

             // With a repository and an item id, only the repository's cached bitmap is used, and
             // the placeholder is shown when none is cached. Picasso loads the serve URL only when
             // the repository or the id is missing.
             if(repository!= null && item.getId() != null) {
                 bitmap = repository.getImage(item.getId());
                 if (bitmap != null) {
                     holder.image.setImageBitmap(bitmap);
                 } else {
                     holder.image.setImageResource(R.drawable.ic_insert_photo_black_48dp);

                 }
             }
            else {
                 Picasso.with(context)
                         .load(item.getServeUrl())
                         .fit().centerCrop()
                         .error(R.drawable.ic_insert_photo_black_48dp)
                         .placeholder(R.drawable.ic_insert_photo_black_48dp)
                         .into(holder.image);
             }
        }
        else
            holder.image.setImageResource(R.drawable.ic_insert_photo_black_48dp);


    }

    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            showMenu(v);
        }
    };

    /**
     * Builds a popup anchored to v, which must carry the integer position tag set in
     * onBindViewHolder.
     */
    protected void showMenu(final View v) {

        PopupMenu menu = new PopupMenu(context, v);
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The position is read again when the menu item is clicked and indexes filtered,
                // the list on screen at that moment.
                int pos = (int) v.getTag();
                final MapItem mapItem = filtered.get(pos);
                switch (item.getItemId()) {
                    case R.id.action_share:
                        shareMapItem(mapItem);
                        break;

                    case R.id.action_show_on_map:
                        // The id goes out in a local broadcast and the current screen then closes.
                        // This needs context to be an Activity, or the cast fails.
                        Intent i = new Intent("SHOW_MAP_ITEM");
                        i.putExtra("MAP_ITEM_TO_DISPLAY", mapItem.getId());
                        LocalBroadcastManager.getInstance(context).sendBroadcast(i);
                        ((Activity) context).finish();
                        break;
                    case R.id.action_edit:
                       updateMapItem(mapItem);
                        break;
                    case R.id.action_delete:
                        deleteMapItem(mapItem, pos);
                        break;

                    case R.id.unlike:
                        unlike(mapItem);
                        break;

                    case R.id.action_publish:
                        // The item is marked Everyone locally before the update is sent. It stays
                        // changed even if the update then fails.
                        mapItem.setVisibilityLevel(Enums .SharingLevel.Everyone.toString());
                        DialogHelper.showProgressDialog(context.getString(R.string.updateing), context);

                        MainController.getInstance(context).updateMapItem(LocalMapItem.fromMapItem(mapItem), new ApplicationCallback<Boolean>() {
                            @Override
                            public void done(Boolean result, Exception e) {
                                DialogHelper.closeProggresDialog();
                                if (result && e == null) {
                                    // On success, other components are told through a local
                                    // broadcast that the stored items changed.
                                    Intent i = new Intent("MapItemRepositoryUpdated");
                                    LocalBroadcastManager.getInstance(context).sendBroadcast(i);
                                } else {
                                    Toast.makeText(context, R.string.faile_publish_poi, Toast.LENGTH_LONG).show();

                                }
                            }
                        });

                }
                // Returning true marks every menu click as handled.
                return true;
            }
        });
        int pos = (int) v.getTag();
        final MapItem item = filtered.get(pos);
        menu.getMenuInflater().inflate(R.menu.map_item_list_item_menu, menu.getMenu());
        MenuItem shareMenuItem = menu.getMenu().findItem(R.id.action_share);
        MenuItem publishMenuItem = menu.getMenu().findItem(R.id.action_publish);
        MenuItem editMenuItem = menu.getMenu().findItem(R.id.action_edit);
        MenuItem deleteMenuItem = menu.getMenu().findItem(R.id.action_delete);
        MenuItem unlikeMenuItem = menu.getMenu().findItem(R.id.unlike);
        // Visibility levels are compared to the enum names ignoring case. Share is offered only
        // for Everyone items and publish only for Private ones.
        if (!item.getVisibilityLevel().equalsIgnoreCase(Enums.SharingLevel.Everyone.toString())) {
            shareMenuItem.setVisible(false);
        }
        if (!item.getVisibilityLevel().equalsIgnoreCase(Enums.SharingLevel.Private.toString())) {
            publishMenuItem.setVisible(false);
        }

        if(!enableEdit){
            editMenuItem.setVisible(false);
            deleteMenuItem.setVisible(false);
            unlikeMenuItem.setVisible(true);
        }
        else{
            unlikeMenuItem.setVisible(false);
        }



        menu.show();
    }

    /**
     * Only acts when a stored like exists: it is marked Unlike and saved, and
     * LikeEntityIntentService is started. The item then leaves the full list. With no stored like,
     * nothing changes.
     */
    private void unlike(MapItem item){
        EntityLike like = DBResolverWrapper.getEntityLike(context, item.getId());
        if(like != null) {
            like.setState(Enums.Like.Unlike);
            DBResolverWrapper.updateEntityLike(context, like, 1);
            Intent i = new Intent(context, LikeEntityIntentService.class);
            context.startService(i);
            mapItems.remove(item);
            notifyDataSetChanged();

        }


    }
    /**
     * Opens a chooser for a plain-text send whose subject is the title. The body is the title, a
     * newline, and an item URL ending in the item id.
     */
    protected void shareMapItem(MapItem item) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, item.getTitle());
        shareIntent.putExtra(Intent.EXTRA_TEXT, String.format("%s\n%s/%s", item.getTitle(), "http://trails.example/mapitem", item.getId()));
        context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.share_via)));
    }

    /**
     * Asks for confirmation using the title, or an empty string when there is none. On yes it
     * shows progress and asks MainController, given the application context, to delete the item by
     * id.
     */
    private void deleteMapItem(final MapItem mapItem, final int pos) {
        DialogHelper.yesNoDialog(context, String.format(context.getString(R.string.delete_poi), Strings.isNullOrEmpty(mapItem.getTitle()) ? "" : mapItem.getTitle()), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                DialogHelper.showProgressDialog(context.getString(R.string.delete_poi_), context);
                MainController.getInstance(context.getApplicationContext()).deleteMapItem(mapItem.getId(), new ApplicationCallback<String>() {
                    @Override
                    public void done(String result, Exception e) {
                        DialogHelper.closeProggresDialog();
                        // Success is only a result equal to "DELETE" ignoring case; a null result
                        // or any other string shows the failure toast.
                        if (result != null && result.equalsIgnoreCase("DELETE")) {
                            // Removal is by the position captured when the menu opened. When no
                            // search is active, filtered and mapItems are one list, so the second
                            // removal is skipped to avoid removing twice.
                            filtered.remove(pos);
                            if (filtered != mapItems) {
                                mapItems.remove(mapItem);
                            }
                            notifyDataSetChanged();
                        } else {
                            Toast.makeText(context, R.string.delete_poi_failed, Toast.LENGTH_LONG).show();
                        }
                    }
                });

            }
        }, null);

    }




    @Override
    public int getItemCount() {
        // The count follows the displayed list, so a search shrinks the row count.
        return filtered.size();
    }

    /**
     * Opens AddMapItemsActivity in edit mode with a single-element list holding the item converted
     * to a LocalMapItem.
     */
    private void updateMapItem(MapItem item) {
        LocalMapItem localMapItem = LocalMapItem.fromMapItem(item);
        ArrayList<LocalMapItem> items = new ArrayList<>();
        items.add(localMapItem);
        Intent intent = new Intent(context, AddMapItemsActivity.class);
        intent.putExtra("edit", true);
        intent.putParcelableArrayListExtra("mapItems", items);
        context.startActivity(intent);

    }
}
