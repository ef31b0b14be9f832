/*
 * Keeps the user's favorite tracks in step between the local database and the server. The
 * "ACTION_RELOAD_FAVORITES" action only replaces the local favorites with the server's list. Any
 * other intent first pushes dirty local entries in one sync request and applies the server's
 * answer locally, then reloads from the server if MainController says favorites are not yet
 * loaded. Anonymous users and runs without a current user do nothing. The reload ends with a local
 * "ACTION_REFRESH_FAVORITES" broadcast.
 */
package com.torlevo.torlevo.services;

import android.app.IntentService;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.appspot.brilliant_will_93906.offroadApi.OffroadApi;
import com.appspot.brilliant_will_93906.offroadApi.model.FavoriteTrackEntity;
import com.appspot.brilliant_will_93906.offroadApi.model.FavoriteTrackEntityCollection;
import com.appspot.brilliant_will_93906.offroadApi.model.TorleVoUser;
import com.appspot.brilliant_will_93906.offroadApi.model.TracksFavoriteSyncRequest;
import com.appspot.brilliant_will_93906.offroadApi.model.TracksFavoriteSyncResponse;
import com.google.common.base.Strings;
import com.torlevo.torlevo.bl.MainController;
import com.torlevo.torlevo.common.EndpointApiCreator;
import com.torlevo.torlevo.dal.DBResolverWrapper;
import com.torlevo.torlevo.dal.FavoriteEntry;
import com.torlevo.torlevo.dal.RoutePointPersister;
import com.torlevo.torlevo.dal.Track;
import com.torlevo.torlevo.dal.TrackPersister;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FavoriteSyncIntentService extends IntentService {

    public FavoriteSyncIntentService(String name) {
        super(name);
    }

    public FavoriteSyncIntentService() {
        super(FavoriteSyncIntentService.class.getName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            MainController mainController = MainController.getInstance(getApplicationContext());
            // Without a signed-in, non-anonymous user nothing is pushed or loaded, and the
            // favorites-loaded flag stays as it was.
            if(mainController.getCurrentWorkingUser() == null || mainController.isAnonymousUser()){
                return;
            }

            OffroadApi endpointBuilder = EndpointApiCreator.getAdiWithCredential("", null);
            // An explicit reload skips the push, so pending local changes are not sent during this
            // run.
            if(!Strings.isNullOrEmpty(intent.getAction()) && intent.getAction().equals("ACTION_RELOAD_FAVORITES")){
                reloadFavorites(endpointBuilder, mainController);
                return;
            }
            // Local changes are pushed before the first run after start loads server favorites.
            syncFavorites(mainController, endpointBuilder);
            // The flag is set only at the end of a successful reloadFavorites, so a reload that
            // throws leaves it false and the next run tries again.
            if(!mainController.favoritesLoaded()){
                reloadFavorites(endpointBuilder, mainController);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void syncFavorites(MainController mainController, OffroadApi endpointBuilder) throws IOException {
        TorleVoUser torleVoUser = mainController.getCurrentWorkingUser();
        if(torleVoUser == null){
            return;
        }
        // If nothing is dirty, no request is made at all.
        List<FavoriteEntry> unsyncedFavorites = DBResolverWrapper.getAllDirtyFavorites(this);
        if(unsyncedFavorites == null || unsyncedFavorites.size() == 0){
            return;
        }
        // Deletions are sent as server favorite ids and additions as local track ids, because new
        // entries have no server id yet.
        List<Long> favoritesToDelete = new ArrayList<>();
        List<Long> favoritesToAdd = new ArrayList<>();
        for (FavoriteEntry favoriteEntry : unsyncedFavorites) {
            // A deleted entry with server id 0 was never stored on the server, so it is sent in
            // neither list.
            if(favoriteEntry.isDeleted()){
                if(favoriteEntry.getServerId() != 0){
                    favoritesToDelete.add(favoriteEntry.getServerId());
                }
            }else {
                favoritesToAdd.add(favoriteEntry.getTrackId());
            }
        }
        TracksFavoriteSyncRequest request = new TracksFavoriteSyncRequest();
        request.setUserId(torleVoUser.getId());
        request.setToAdd(favoritesToAdd);
        request.setToDelete(favoritesToDelete);
        // One request carries both lists. An IOException here propagates to onHandleIntent before
        // any local entry is touched, so all entries stay dirty.
        TracksFavoriteSyncResponse response = endpointBuilder.syncTracksFavorites(request).execute();

        for (FavoriteEntry favoriteEntry : unsyncedFavorites) {
            if(favoriteEntry.isDeleted()){
                // Deleted entries are removed locally whether or not they were sent, including
                // those whose server id is 0.
                DBResolverWrapper.deleteFavoriteEntry(getApplicationContext(), favoriteEntry.getId());
                Track track = TrackPersister.getInstance().getTrack(favoriteEntry.getTrackId());
                // drop the downloaded route only if the track was not created by the current user
                if(track != null) {
                    if(track.getUserId() != torleVoUser.getId()){
                        // Delete also the routePoint of the favorite
                        RoutePointPersister routePointPersister = RoutePointPersister.getInstance();
                        routePointPersister.deleteNavigationRoute(track.getId() + "");
                        track.setRouteDownloaded(false);
                    }
                    // For the user's own tracks only the favorite flag changes, and the track is
                    // saved back in either case.
                    track.setInFavorites(false);
                    TrackPersister.getInstance().insertTrack(track);
                }
            }else if(response.getTrackIdFavoriteIdHashMap() != null && response.getTrackIdFavoriteIdHashMap().get(String.format("%s", favoriteEntry.getTrackId())) != null) {
                favoriteEntry.setIsDeleted(false);
                favoriteEntry.setServerId(Long.parseLong(response.getTrackIdFavoriteIdHashMap().get(String.format("%s", favoriteEntry.getTrackId())).toString()));
                DBResolverWrapper.updateFavoriteEntry(getApplicationContext(), favoriteEntry);
            }
        }
    }

    private void reloadFavorites(OffroadApi endpointBuilder, MainController mainController) throws IOException {
        // The current user is read without a null check and relies on the check in onHandleIntent.
        FavoriteTrackEntityCollection collection = endpointBuilder.getUserTracksFavorites(mainController.getCurrentWorkingUser().getId()).execute();
        // Only a non-null response clears the local favorites, so a null collection keeps the
        // existing ones.
        if(collection != null){
            DBResolverWrapper.deleteAllFavorites(this);
        }
        if(collection != null && collection.getItems() != null) {
            for(FavoriteTrackEntity favoriteTrackEntity : collection.getItems()){
                // Any track that mainController.isInFavorite reports is skipped instead of being
                // inserted again.
                if(mainController.isInFavorite(favoriteTrackEntity.getTrackId())){
                    continue;
                }
                FavoriteEntry favoriteEntry = new FavoriteEntry();
                favoriteEntry.setServerId(favoriteTrackEntity.getId());
                favoriteEntry.setIsDeleted(false);
                favoriteEntry.setTrackId(favoriteTrackEntity.getTrackId());
                try {
                    // Insert failures are ignored per entry so the remaining server favorites are
                    // still stored.
                    DBResolverWrapper.insertFavoriteEntry(getApplicationContext(), favoriteEntry);
                }catch (Exception e){ }
            }
        }
        // when reload all favorite, send broadcast to update the UI
        Intent intentToUpdate = new Intent("ACTION_REFRESH_FAVORITES");
        // The broadcast and the loaded flag are reached even for a null collection, but not when
        // execute throws.
        LocalBroadcastManager.getInstance(FavoriteSyncIntentService.this).sendBroadcast(intentToUpdate);
        mainController.setFavoritesLoaded();
    }

}
