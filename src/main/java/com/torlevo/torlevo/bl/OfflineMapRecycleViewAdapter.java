/*
 * Adapter that shows a list of map entities in a RecyclerView, with each row offering choose,
 * download or cancel, delete, and favorite actions. It can collapse not-yet-downloaded maps of the
 * same type into their newest entry. A one-second polling loop reads download progress from the
 * system DownloadManager and caches it as a percentage per map display name. onBindViewHolder then
 * reads that cache to label the download button. Row clicks go either to the download path or to
 * selecting the map, which returns a result to the hosting Activity and finishes it. Download and
 * delete actions are handed to a RecycleViewItemListener that must be set before those buttons
 * respond.
 */
package com.torlevo.torlevo.bl;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.appspot.brilliant_will_93906.purchaseApi.model.DownloadMapResponse;
import com.torlevo.torlevo.MapsListFragment;
import com.torlevo.torlevo.R;
import com.torlevo.torlevo.common.AppUtills;
import com.torlevo.torlevo.common.ApplicationCallback;
import com.torlevo.torlevo.common.FileLogger;
import com.torlevo.torlevo.common.RecycleViewItemListener;
import com.torlevo.torlevo.guiutills.DialogHelper;
import com.torlevo.torlevo.services.MapDownloadService;
import com.squareup.picasso.Picasso;

import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import roboguice.util.temp.Strings;

public class OfflineMapRecycleViewAdapter extends  RecyclerView.Adapter<OfflineMapRecycleViewAdapter.OfflineMapViewHolder> {

    private RecycleViewItemListener<MapEntity> recycleViewItemListener;
    /**
     * Map highlighted as selected; refreshed from MainController by mapChanged and by
     * handleDownloadMap.
     */
    private MapEntity currentChosenMap;
    /**
     * Selection at construction time, compared with the final selection to decide whether a
     * restart flag is returned; it must be non-null for handleDownloadMap to reach setResult.
     */
    private MapEntity orgChosen;
    ExternalFileOpenHandler externalFileOpenListener;
    private View.OnClickListener clickListener;
    private MapsListFragment.DataSetChangeListener dataSetChangeListener;
    private List<MapEntity> offlineMaps;
    private View.OnLongClickListener longClickListener;
    MainController mainController;
    private DownloadManager manager;
    private Handler pgHandler = new Handler();
    /**
     * Latest download percentage (0 to 100) keyed by display name, written only by pgCheckRunnable
     * and read in onBindViewHolder; maps sharing a display name share one entry.
     */
    private HashMap<String, Integer> mapDownloadProgress = new HashMap<>();
    /**
     * Cleared by stopPgHandler so that a run already in progress does not post itself again.
     */
    private boolean keepPgHandler = true;
    /**
     * Runs on the Looper of the thread that built the adapter, via the no-arg Handler, and
     * re-posts itself every 1000 ms while keepPgHandler is true.
     */
    private Runnable pgCheckRunnable = new Runnable() {
                       @Override
                       public void run() {
                           Log.i("OfflineMapRecycleView", "PgHandler-run");
                           // An empty or null list ends the run without re-posting, so polling
                           // stops until startPgHandler is called again.
                           if(offlineMaps == null || offlineMaps.size() == 0) {
                               return;
                           }
                           boolean needUpdate = false;
                           for(MapEntity offlineMap : offlineMaps) {
                              long downloadId =  mainController.getDownloadIdByMap(offlineMap);
                               // No active download id but a cached value means the download ended
                               // or was removed, so the stale percentage is dropped.
                               if(downloadId == -1 && mapDownloadProgress.containsKey(offlineMap.realmGet$displayName())) {

                                   mapDownloadProgress.remove(offlineMap.realmGet$displayName());
                                   needUpdate = true;
                               } else if(downloadId != -1) {
                                   int pg = getDownloadProgress(offlineMap);
                                   // A download id exists but progress could not be read, for
                                   // example an empty cursor or zero total size, so any cached
                                   // value is removed rather than kept.
                                   if(pg == -1 && mapDownloadProgress.containsKey(offlineMap.realmGet$displayName())) {
                                       mapDownloadProgress.remove(offlineMap.realmGet$displayName());
                                       needUpdate = true;
                                   } else if (pg != -1){
                                       // A readable percentage is stored and marks the list dirty
                                       // even if the value is unchanged, so any row with an active
                                       // download rebinds every second.
                                       mapDownloadProgress.put(offlineMap.realmGet$displayName(), pg);
                                       needUpdate = true;
                                   }
                               }
                           }

                           if(needUpdate) {
                               // The list is swapped for an empty one and notified, then restored
                               // and notified again, which forces every row to be rebound with the
                               // new progress text; afterwards offlineMaps is the same list object
                               // as before.
                               List<MapEntity> oldMapEntiyList = offlineMaps;
                               offlineMaps = new ArrayList<MapEntity>();
                               notifyDataSetChanged();
                               offlineMaps = oldMapEntiyList;
                               notifyDataSetChanged();
                           }

                           if(keepPgHandler) {
                               pgHandler.postDelayed(pgCheckRunnable, 1000);
                           }
                       }
                   };
    private boolean useStack = false;
    private boolean showExpandBtn = false;

    /**
     * Replaces the row click handler used in onBindViewHolder; only rows bound after the call get
     * the new handler.
     */
    public void setMapChooseListener(View.OnClickListener mapChooseListener) {
        this.mapChooseListener = mapChooseListener;
    }

    /**
     * Returns the percentage of the map's current DownloadManager entry, or -1 when there is no
     * controller or any step fails.
     */
    private int getDownloadProgress(MapEntity offlineMap) {
        if(mainController == null)
            return -1;

        Cursor cursor = null;
        try {
            DownloadManager.Query q = new DownloadManager.Query();
            q.setFilterById(mainController.getDownloadIdByMap(offlineMap));
            cursor = manager.query(q);
            cursor.moveToFirst();
            int bytes_downloaded = cursor.getInt(cursor
                    .getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
            int bytes_total = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
            // The product is computed in long so large byte counts don't overflow: 25,000 of
            // 100,000 bytes gives 2,500,000 / 100,000 = 25. A zero total throws
            // ArithmeticException, which the catch turns into -1.
            return  (int) ((bytes_downloaded * 100l) / bytes_total);
        }catch (Exception ex) {
            return -1;
        } finally {
            // The cursor is closed in every path, including when moveToFirst finds no row and
            // getInt throws.
            if (cursor != null)
                cursor.close();
        }

    }

    /**
     * Pair with stopPgHandler in the host's lifecycle; the first run happens on the next loop of
     * the handler's thread.
     */
    public void startPgHandler(){
        Log.i("OfflineMapRecycleView", "startPgHandler");
        keepPgHandler = true;
        pgHandler.post(pgCheckRunnable);
    };

    /**
     * removeCallbacks drops every pending post of the runnable.
     */
    public void stopPgHandler(){
        Log.i("OfflineMapRecycleView", "stopPgHandler");
        keepPgHandler = false;
        pgHandler.removeCallbacks(pgCheckRunnable);
    };


    Activity context;
    public void setExternalFileOpenListener(ExternalFileOpenHandler externalFileOpenListener) {
        this.externalFileOpenListener = externalFileOpenListener;
    }

    public void setDataSetChangeListener(MapsListFragment.DataSetChangeListener dataSetChangeListener) {
        this.dataSetChangeListener = dataSetChangeListener;
    }

    /**
     * Lazily obtains the controller, re-reads the chosen map and rebinds all rows so the highlight
     * and favorite state follow the current selection.
     */
    public void mapChanged() {
        if(mainController == null)
            mainController = MainController.getInstance(context);
        currentChosenMap = mainController.getChosenMap();
        notifyDataSetChanged();
    }


    public boolean shouldShowExpandButton() {
        return showExpandBtn;
    }

    /**
     * Implemented by the host to let the user pick a local file for a map; called from the popup
     * menu's bind option.
     */
    public interface  ExternalFileOpenHandler {
        void chooseFile(MapEntity mapEntity);
    }

    /**
     * The DownloadManager is only obtained when an Activity is given; with a null context,
     * getDownloadProgress fails inside its try and yields -1.
     */
    public OfflineMapRecycleViewAdapter(List<MapEntity> offlineMaps, Activity context, MapEntity chosenMap) {
        this.offlineMaps = offlineMaps;
        this.context = context;
        this.currentChosenMap=chosenMap;
        this.orgChosen = chosenMap;
        this.mainController = MainController.getInstance(context);
        if(this.context != null)
            manager = (DownloadManager) this.context.getSystemService(Context.DOWNLOAD_SERVICE);

    }

    /**
     * With createStack true, maps whose type is set and that are not downloaded are reduced to the
     * newest per type; downloaded maps and maps with no type are always kept. Example with type A
     * and updated values a1=10 and a2=30 (not downloaded) and a3=20 (downloaded): a1 is stored, a2
     * replaces it and sets showExpandBtn, a3 is kept directly and does not replace a2 because 30
     * is not before 20. The result [a3, a2] is sorted newest first to [a2, a3], and a1 is hidden.
     */
    public OfflineMapRecycleViewAdapter(List<MapEntity> offlineMaps, Activity context, MapEntity chosenMap, boolean createStack) {
        this(offlineMaps,context, chosenMap);
        useStack = createStack;
        if(useStack) {
            List<MapEntity> stackedMaps = new ArrayList<>();
            HashMap<String, MapEntity> stackedItems = new HashMap<String, MapEntity>();
            for(MapEntity offlineMap: offlineMaps) {
                // Not downloaded maps of the same type are stacked, only the newest one is kept
                if(offlineMap.getMapType() != null && !mapDownloaded(offlineMap)){
                    if(stackedItems.containsKey(offlineMap.getMapType())) {
                        showExpandBtn = true;
                        if(stackedItems.get(offlineMap.getMapType()).getUpdated().before(offlineMap.getUpdated())) {
                            stackedItems.put(offlineMap.getMapType(), offlineMap);
                        }
                    } else {
                        stackedItems.put(offlineMap.getMapType(),offlineMap);
                    }
                    continue;
                }

                stackedMaps.add(offlineMap);
                // A downloaded map newer than the stacked entry of its type replaces that entry,
                // which then stays out of the list; the final loop skips it because it is already
                // present.
                if(stackedItems.containsKey(offlineMap.getMapType())
                        && stackedItems.get(offlineMap.getMapType()).getUpdated().before(offlineMap.getUpdated())){
                    showExpandBtn = true;
                    stackedItems.put(offlineMap.getMapType(),offlineMap);
                }
            }
            for(MapEntity mapEntity:stackedItems.values()) {
                if (!stackedMaps.contains(mapEntity)) {
                    stackedMaps.add(mapEntity);
                }
            }

            this.offlineMaps = stackedMaps;

            // Sorting the same list object that was just assigned orders this.offlineMaps by
            // update time, newest first, via the negated comparison.
            Collections.sort(stackedMaps, (m1, m2) ->
                (m1.getUpdated().compareTo(m2.realmGet$updated())) * -1);

        }
    }

    /**
     * Takes the list as given; the stacking done by the four-argument constructor is not
     * reapplied.
     */
    public void refreshMapList(List<MapEntity> offlineMaps) {
        this.offlineMaps = offlineMaps;
        mapChanged();
    }

    public void setOnItemClickListener(View.OnClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(View.OnLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    /**
     * Throws for a position outside the current list, like List.get.
     */
    public MapEntity getItem(int position) {
        return this.offlineMaps.get(position);
    }

    @Override
    public int getItemCount() {
        return offlineMaps == null ? 0 : offlineMaps.size();
    }

    /**
     * Toggles favorite state by display name; the chosen map can't be unfavorited, so that click
     * changes nothing and triggers no rebind.
     */
    private void handleFavoriteClick(int pos) {
        MapEntity mapEntity = offlineMaps.get(pos);
        if(mainController.isMapInFavorite(mapEntity.realmGet$displayName())) {
            //Can't remove currently chosen map from favorites
            if(mainController.getChosenMapName().equals(mapEntity.realmGet$displayName())) {
                return;
            }
            mainController.removeFromFavorites(mapEntity.realmGet$displayName());
        }else {
            mainController.addToFavorites(mapEntity.realmGet$displayName());
        }
        notifyDataSetChanged();
        if(dataSetChangeListener!=null)
            dataSetChangeListener.dataSetChanged();
    }

    /**
     * Reads the row index from the view tag set in onBindViewHolder. Only one download may run at
     * a time, tracked by a static flag on MapDownloadService.
     */
    private View.OnClickListener downloadClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if(recycleViewItemListener == null)
                return;

            int pos = (int) view.getTag();
            if(MapDownloadService.downloading) {
                Toast.makeText(context, R.string.only_one_map_can_be, Toast.LENGTH_SHORT).show();
            } else {
                MainController mainController = MainController.getInstance(context);
                long downloadId = mainController.getDownloadIdByMap(offlineMaps.get(pos));
                // No active download for this map, so the popup offers the download and link-file
                // options; with an active one the click goes straight to the listener while the
                // row is labelled cancel.
                if(downloadId == -1) {
                    showMenu(view);
                }
                else {
                    recycleViewItemListener.itemClick(offlineMaps.get(pos), pos);
                }
            }
        }
    };

    /**
     * Maps that are neither online sources nor downloaded go through the download path. Any other
     * map becomes the selection and a favorite, and the Activity finishes with RESULT_OK.
     */
    protected void handleDownloadMap(View view, MapEntity mapEntity) {
        if(!mapEntity.realmGet$isOnlineGoogleMap() && !mapEntity.isOnlineTileServer() && mapDownloaded(mapEntity) == false) {
            downloadClickListener.onClick(view);
        } else {
            MainController mainController = MainController.getInstance(context);

            mainController.setSelectedMap(mapEntity);
            mainController.addToFavorites(mapEntity.realmGet$displayName());
            currentChosenMap = mainController.getChosenMap();

            // return intent with result code.
            Intent i = new Intent();
            // Names are compared ignoring case, so a selection differing from the original only in
            // letter case reports no restart.
            boolean mapChanged = !orgChosen.getDisplayName().equalsIgnoreCase(currentChosenMap.getDisplayName());
            i.putExtra("EXTRA_RESTART", mapChanged);
            context.setResult(Activity.RESULT_OK, i);
            // Refreshes the host's menu and rows before finish so state is consistent if the
            // finish is delayed.
            context.invalidateOptionsMenu();
            notifyDataSetChanged();
            if(dataSetChangeListener!=null)
                dataSetChangeListener.dataSetChanged();
            context.finish();
        }
    }

    private  View.OnClickListener mapChooseListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The tag is the bind position, so the list must not change between binding and
            // clicking without a rebind.
            int pos = (Integer) view.getTag();
            MapEntity mapEntity = offlineMaps.get(pos);
            handleDownloadMap(view, mapEntity);
        }
    };

    private  void deleteMapDb(MapEntity mapEntity) {

    }

    private  View.OnClickListener deleteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            if(recycleViewItemListener == null)
                return;
            int pos = (int) view.getTag();
            MapEntity mapEntity = offlineMaps.get(pos);
            // Deletion is refused while any download runs and for maps that are neither downloaded
            // nor flagged for update; both cases show the same one-download message.
            if(MapDownloadService.downloading || (mapDownloaded(mapEntity) == false && !mapEntity.isNeedUpdate())){
                Toast.makeText(context, R.string.only_one_map_can_be, Toast.LENGTH_SHORT).show();
            } else {
                //Remove the map from favorites because it is being deleted
                mainController.removeFromFavorites(mapEntity.realmGet$displayName());
                recycleViewItemListener.itemLongClick(mapEntity, pos);
            }

        }
    };

    private View.OnLongClickListener itemLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
            if(recycleViewItemListener == null)
                return false;
            int pos = (int) view.getTag();
            MapEntity mapEntity = offlineMaps.get(pos);
            if(!MapDownloadService.downloading && mapDownloaded(mapEntity))
                recycleViewItemListener.itemLongClick(mapEntity, pos);
            return true;
        }
    };

    /**
     * Asks for confirmation first; the position is read from the tag only when the user confirms.
     */
    private  View.OnClickListener deleteMapEntity = view -> {
        DialogHelper.yesNoDialog(context, context.getString(R.string.are_you_sure_you), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                int pos = (int) view.getTag();
                MapEntity mapEntity = offlineMaps.get(pos);
                Realm realm = null;
                try {
                    realm = Realm.getDefaultInstance();
                    realm.beginTransaction();
                    // The record is found by display name, so with duplicate names only the first
                    // match is deleted while the row at pos is removed from the list.
                    MapEntity tmp = realm.where(MapEntity.class).equalTo("displayName", mapEntity.getDisplayName()).findFirst();
                    tmp.deleteFromRealm();
                    realm.commitTransaction();
                    offlineMaps.remove(pos);
                    notifyDataSetChanged();
                } finally {
                    if (realm != null)
                        realm.close();
                }

            }
        }, null);

    };

    @Override
    public void onBindViewHolder(OfflineMapViewHolder offlineMapViewHolder, int i) {
        // A map counts as downloaded only when its files exist and no download for it is active,
        // so a map being updated shows as not downloaded.
        MapEntity mapEntity = offlineMaps.get(i);
        long downloadId = mainController.getDownloadIdByMap(mapEntity);
        boolean downloaded = mapDownloaded(mapEntity) && downloadId == -1;
        boolean isOnlineTileServer = (mapEntity.realmGet$isOnlineGoogleMap() || (mapEntity.isOnlineTileServer()));
        boolean needDownload = !downloaded && !isOnlineTileServer;
        boolean hasUpdate = mapEntity.isNeedUpdate();

        // The chosen map's row gets the app blue background; comparison ignores case, unlike the
        // favorite checks below, which use equals.
        if(currentChosenMap.getDisplayName().equalsIgnoreCase(mapEntity.getDisplayName())){
            offlineMapViewHolder.cardBg.setBackgroundColor(ContextCompat.getColor(context, R.color.appBlue));
        }else {
            offlineMapViewHolder.cardBg.setBackgroundColor(Color.TRANSPARENT);
        }

        offlineMapViewHolder.online.setVisibility((isOnlineTileServer) ? View.VISIBLE: View.GONE);
        // The small delete button appears only for entries with server id 0 that are not Google
        // online maps and that are either not downloaded or online tile servers.
        offlineMapViewHolder.delete.setVisibility((mapEntity.realmGet$serverId() == 0 && !mapEntity.realmGet$isOnlineGoogleMap() && (!downloaded || mapEntity.realmGet$isOnlineTileServer())) ? View.VISIBLE: View.GONE);
        // Rows still needing a download are dimmed with a semi-transparent black overlay.
        offlineMapViewHolder.blackLayout.setBackgroundColor( !needDownload ? Color.TRANSPARENT : Color.parseColor("#85000000"));
        offlineMapViewHolder.tvMapName.setText(Strings.isEmpty(mapEntity.getDescription()) ? mapEntity.getDisplayName() : mapEntity.getDescription() );
        offlineMapViewHolder.tvProgress.setVisibility(isOnlineTileServer ? View.GONE: View.VISIBLE);
        offlineMapViewHolder.tvProgress.setText(mapEntity.getSizeAsText());
        // The image is loaded only when a resource is set; otherwise the recycled ImageView keeps
        // whatever image it last showed.
        if(!com.google.common.base.Strings.isNullOrEmpty(mapEntity.getBgImageResource())) {
            Picasso.with(context).load(mapEntity.getBgImageResource()).fit().centerCrop().into(offlineMapViewHolder.mapIv);
        }
        // Every clickable view gets the bind position as tag, which each listener casts back to
        // int.
        offlineMapViewHolder.parentView.setTag(i);
        offlineMapViewHolder.parentView.setOnClickListener(mapChooseListener);

        offlineMapViewHolder.downloadView.setVisibility(!isOnlineTileServer && (!downloaded || hasUpdate) ? View.VISIBLE : View.GONE);
        TextView tvText = offlineMapViewHolder.downloadView.findViewById(R.id.tvDownload);
        View downloadICon = offlineMapViewHolder.downloadView.findViewById(R.id.downloadICon);

        if(hasUpdate) {
            tvText.setText(R.string.update);
        }

        // An active download shows cancel, prefixed with the cached percentage when
        // pgCheckRunnable has stored one, for example 42% followed by the cancel text.
        if(downloadId != -1) {
            tvText.setText(R.string.cancel);
            if(mapDownloadProgress.containsKey(mapEntity.realmGet$displayName())) {
                int pg = mapDownloadProgress.get(mapEntity.realmGet$displayName());
                if(pg >= 0) {
                    tvText.setText(String.format("%s%%   %s", pg, context.getString(R.string.cancel)));
                }
            }
            blinkView(downloadICon);

        }  else {
            // Rows are recycled, so a blink started for a downloading map must be cleared when the
            // same view now shows an idle map.
            downloadICon.clearAnimation();
            tvText.setText(R.string.download);
        }

        TextView tvDelete = offlineMapViewHolder.deleteView.findViewById(R.id.tvDelete);
        if(!com.google.common.base.Strings.isNullOrEmpty(mapEntity.getLocalMapFolder()))
            tvDelete.setText(R.string.delete_connection);

        offlineMapViewHolder.delete.setTag(i);
        offlineMapViewHolder.delete.setOnClickListener(deleteMapEntity);

        offlineMapViewHolder.downloadView.setTag(i);
        offlineMapViewHolder.downloadView.setOnClickListener(downloadClickListener);

        offlineMapViewHolder.deleteView.setOnClickListener(deleteClickListener);

        // The delete action is shown for downloaded or updatable maps, the reverse of the download
        // button's rule for maps not needing an update.
        offlineMapViewHolder.deleteView.setVisibility((!isOnlineTileServer && (downloaded || hasUpdate) ? View.VISIBLE: View.GONE));
        offlineMapViewHolder.deleteView.setTag(i);
        offlineMapViewHolder.favorite.setTag(i);
        offlineMapViewHolder.favorite.setOnClickListener(favOnClickListener);


        boolean isInFavorite = mainController.isMapInFavorite(mapEntity.realmGet$displayName());
        // Favorites are hidden for maps that still need downloading; for the chosen map the button
        // is shown but disabled, matching handleFavoriteClick.
        if(needDownload && !isOnlineTileServer)
            offlineMapViewHolder.favorite.setVisibility(View.GONE);
        else {
            offlineMapViewHolder.favorite.setVisibility(View.VISIBLE);
            if(mainController.getChosenMapName().equals(mapEntity.realmGet$displayName())) {
                offlineMapViewHolder.favorite.setEnabled(false);
            }else {
                offlineMapViewHolder.favorite.setEnabled(true);
            }
            if(isInFavorite) {
                offlineMapViewHolder.favorite.setImageResource(R.drawable.ic_favorite_white_24dp);
            } else {
                offlineMapViewHolder.favorite.setImageResource(R.drawable.ic_favorite_border_white_24dp);
            }

        }



    }

    /**
     * Fades the view from opaque to transparent over 1000 ms and back, repeating until
     * clearAnimation is called.
     */
    private void blinkView(View v) {
        v.setVisibility(View.VISIBLE);
        Animation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(1000); //You can manage the blinking time with this parameter
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        v.startAnimation(anim);
    }



    /**
     * Each row is inflated from the offline map item layout, not attached to the parent; binding
     * fills it later.
     */
    @Override
    public OfflineMapViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.offline_map_area_item, viewGroup, false);
        return new OfflineMapViewHolder(view);
    }

    /**
     * Looks up the row's child views once per inflated view so that binding avoids repeated
     * findViewById calls.
     */
    public static class OfflineMapViewHolder extends RecyclerView.ViewHolder {
        protected ImageView mapIv;
        protected TextView tvMapName;
        protected TextView tvProgress;
        protected final View parentView;
        protected View deleteView;
        protected View downloadView;
        protected View delete;
        protected View online;
        protected View cardBg;
        protected View blackLayout;
        protected ImageView favorite;


        public OfflineMapViewHolder(View itemView) {
            super(itemView);
            this.mapIv = itemView.findViewById(R.id.mapImage);
            this.tvMapName = itemView.findViewById(R.id.tvMapName);
            this.tvProgress = itemView.findViewById(R.id.tvProgress);
            this.blackLayout =  itemView.findViewById(R.id.blackRelativeLayout);
            this.deleteView = itemView.findViewById(R.id.llRemove);
            this.downloadView = itemView.findViewById(R.id.llDownload);
            this.cardBg = itemView.findViewById(R.id.cardBg);
            this.parentView = itemView;
            this.delete = itemView.findViewById(R.id.delete);
            this.online = itemView.findViewById(R.id.llOnline);
            this.favorite = itemView.findViewById(R.id.favorite);


        }
    }

    /**
     * The first menu item is the download action and is hidden when the map has no download URL.
     * The row position is read from the tag both here and when an item is chosen.
     */
    protected void showMenu(View view) {
        PopupMenu popup = new PopupMenu(context, view);
        //adding click listener
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int pos = (int) view.getTag();
                switch (item.getItemId()) {
                    case R.id.action_download:
                        // recycleViewItemListener is not null-checked here; downloadClickListener
                        // only reaches showMenu after returning early when it is null.
                        recycleViewItemListener.itemClick(offlineMaps.get(pos), pos);
                        break;
                    case R.id.bind_exists:
                        // Paid maps are confirmed with the server through MainController before
                        // the file picker opens; a failed call shows a toast, and a server error
                        // message shows a dialog.
                        if(offlineMaps.get(pos).isPayedMap()) {
                            mainController.downloadPayedMap(offlineMaps.get(pos), new ApplicationCallback<DownloadMapResponse>() {
                                @Override
                                public void done(DownloadMapResponse result, Exception e) {
                                    FileLogger.appendLog(FileLogger.LogSeverity.Trace, "link payed map callback called");
                                    if(e != null) {
                                        Toast.makeText(context,R.string.oops_something_went_Wrong, Toast.LENGTH_LONG).show();
                                        return;
                                    }

                                    if(!com.google.common.base.Strings.isNullOrEmpty(result.getError())) {
                                        DialogHelper.showMessageDialog(context.getString(R.string.downloading_offline_maps), result.getError(), context);
                                        return;
                                    } else {
                                        FileLogger.appendLog(FileLogger.LogSeverity.Trace, "start linking the payed map");
                                        // The position captured when the menu was opened is used
                                        // in the async callback, so the list must still hold the
                                        // same map at that index.
                                        if(externalFileOpenListener != null)
                                            externalFileOpenListener.chooseFile(offlineMaps.get(pos));
                                    }





                                }
                            });
                        }else {
                            // Maps that aren't paid go straight to the file picker without a
                            // server call.
                            if(externalFileOpenListener != null)
                                externalFileOpenListener.chooseFile(offlineMaps.get(pos));
                            break;
                        }
                }
                return true;
            }
        });

        popup.getMenuInflater().inflate(R.menu.map_download_menu, popup.getMenu());


        int pos = (int) view.getTag();
        MapEntity mapEntity = offlineMaps.get(pos);

        MenuItem dd =  popup.getMenu().getItem(0);
        popup.getMenu().getItem(1);

        dd.setVisible(mapEntity.getDownloadUrl() != null);
        popup.show();
    }


    private void showSubMenu(View v, MapEntity offlineMap, int pos) {
        long downloadId = mainController.getDownloadIdByMap(offlineMap);
        boolean downloaded =mapDownloaded(offlineMap) && downloadId == -1;
        boolean isOnlineTileServer = (offlineMap.realmGet$isOnlineGoogleMap() || (offlineMap.isOnlineTileServer()));

        PopupMenu popup = new PopupMenu(context, v);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_download:
                        handleDownloadMap(v, offlineMap);
                        break;
                    case R.id.action_delete:
                        if(!MapDownloadService.downloading && mapDownloaded(offlineMap)){
                            recycleViewItemListener.itemLongClick(offlineMap, pos);
                        }
                        break;

                    case R.id.action_update:
                        handleDownloadMap(v, offlineMap);
                        break;
                    case R.id.action_open_file:
                        break;
                }
                return true;
            }
        });

        popup.getMenuInflater().inflate(R.menu.map_sub_menu, popup.getMenu());

        popup.getMenu().findItem(R.id.action_download).setVisible(!downloaded);
        popup.getMenu().findItem(R.id.action_delete).setVisible(downloaded);
        popup.getMenu().findItem(R.id.action_open_file).setVisible(!downloaded);
        popup.getMenu().findItem(R.id.action_update).setVisible(offlineMap.isNeedUpdate());

        MenuPopupHelper menuHelper = new MenuPopupHelper(context, (MenuBuilder) popup.getMenu(), v);
        menuHelper.setForceShowIcon(true);
        menuHelper.show();
    }


    private void deleteRecursive(File fileOrDirectory) {
        if(fileOrDirectory == null)
            return;
        if (fileOrDirectory.isDirectory()  && fileOrDirectory.listFiles() != null)
            for (File child : fileOrDirectory.listFiles()) {
                if (child != null)
                    deleteRecursive(child);
            }

        fileOrDirectory.delete();
    }

    /**
     * Delegates to AppUtills with this adapter's Activity, so the result depends on the context
     * passed to the constructor.
     */
    public boolean mapDownloaded(MapEntity offlineMap) {
       return AppUtills.mapDownloaded(context, offlineMap);
    }



    /**
     * Required for the download and delete buttons, which return early without it.
     */
    public void setRecycleViewItemListener(RecycleViewItemListener<MapEntity> recycleViewItemListener) {
        this.recycleViewItemListener = recycleViewItemListener;
    }

    /**
     * Tag holds the bind position; the toggle itself, including the rule for the chosen map, is in
     * handleFavoriteClick.
     */
    private View.OnClickListener favOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int pos = (int) view.getTag();
            handleFavoriteClick(pos);

        }
    };
}
