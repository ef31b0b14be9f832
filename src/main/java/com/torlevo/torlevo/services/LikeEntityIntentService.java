/*
 * Keeps the user's map-item likes in step with the server. Anonymous users do nothing. The
 * "ACTION_RELOAD_LIKES" action only loads server likes into the local database. Other intents
 * first run that load if MainController says likes are not yet loaded, then send each dirty local
 * like of type MapItem as a like or unlike. A successful send stores the server's like id locally
 * for later updates.
 */
package com.torlevo.torlevo.services;

import android.app.IntentService;
import android.content.Intent;

import com.appspot.brilliant_will_93906.offroadApi.OffroadApi;
import com.appspot.brilliant_will_93906.offroadApi.model.MapItem;
import com.appspot.brilliant_will_93906.offroadApi.model.MapItemLikeEntity;
import com.appspot.brilliant_will_93906.offroadApi.model.MapItemLikeEntityCollection;
import com.google.api.client.googleapis.json.GoogleJsonResponseException;
import com.google.common.base.Strings;
import com.torlevo.torlevo.bl.MainController;
import com.torlevo.torlevo.common.EndpointApiCreator;
import com.torlevo.torlevo.common.Enums;
import com.torlevo.torlevo.dal.DBResolverWrapper;
import com.torlevo.torlevo.dal.EntityLike;

import java.io.IOException;
import java.util.Date;
import java.util.List;

public class LikeEntityIntentService extends IntentService {

    public LikeEntityIntentService(String name) {
        super(name);
    }

    public LikeEntityIntentService() {
        super(LikeEntityIntentService.class.getName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            OffroadApi endpointBuilder = EndpointApiCreator.getAdiWithCredential(null, null);
            MainController mainController = MainController.getInstance(getApplicationContext());
            if(mainController.isAnonymousUser()){
                return;
            }
            // An explicit reload does not push any local changes during this run.
            if(!Strings.isNullOrEmpty(intent.getAction()) && intent.getAction().equals("ACTION_RELOAD_LIKES")){
                reloadLikes(endpointBuilder, mainController);
                return;
            }
            // If this reload throws, the outer catch ends the run, so the loaded flag stays unset
            // and no dirty likes are sent until a later run.
            if(!mainController.likesLoaded()){
                reloadLikes(endpointBuilder, mainController);
            }
            List<EntityLike> entityLikes = DBResolverWrapper.getAllDirtyEntityLikes(this);
            for (EntityLike like : entityLikes) {
                // Only likes whose type is the MapItem class name are sent, and any other type
                // stays dirty.
                if (!like.getType().equals(MapItem.class.getName())) {
                    continue;
                }
                // The flag is true for every state except Unlike, so a single call handles both
                // liking and unliking.
                OffroadApi.LikeMapItem likeMapItem = endpointBuilder.likeMapItem(
                        like.getEntityId(),
                        mainController.getCurrentWorkingUser().getId(),
                        like.getState() != Enums.Like.Unlike
                );
                // A known server id is passed with the call, while 0 means the like has never been
                // stored on the server.
                if (like.getServerEntityId() != 0) {
                    likeMapItem.setLikeEntityId(like.getServerEntityId());
                }
                try {
                    MapItemLikeEntity entity = likeMapItem.execute();
                    if (entity != null) {
                        like.setServerEntityId(entity.getId());
                        // The returned id is stored before the row is updated with 0, which gives
                        // a later send of the same like its server id.
                        DBResolverWrapper.updateEntityLike(this, like, 0);
                    }
                } catch (GoogleJsonResponseException e) {
                    if(e.getStatusCode() == 503) {
                        // A 503 response leads to the same local update as success, but without a
                        // new server id.
                        DBResolverWrapper.updateEntityLike(this, like, 0);
                    }
                } catch (Exception e){
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void reloadLikes(OffroadApi endpointBuilder, MainController mainController) throws IOException {
        // reload likes
        MapItemLikeEntityCollection collection = endpointBuilder.getUserMapItemsLike(mainController.getCurrentWorkingUser().getId()).execute();
        if(collection != null && collection.getItems() != null) {
            for(MapItemLikeEntity mapItemLikeEntity : collection.getItems()){
                // A map item that already has a local like is skipped, so local changes that are
                // not yet sent are not overwritten by the server's value.
                if(DBResolverWrapper.getEntityLike(this, mapItemLikeEntity.getMapItemId()) != null){
                    continue;
                }
                EntityLike entityLike = new EntityLike();
                entityLike.setServerEntityId(mapItemLikeEntity.getId());
                entityLike.setEntityId(mapItemLikeEntity.getMapItemId());
                // The server's update time is used when present, and otherwise the current time.
                // For example, a missing updated value stores the time of this reload.
                entityLike.setTimestamp(mapItemLikeEntity.getUpdated() != null ? mapItemLikeEntity.getUpdated().getValue() : new Date().getTime());
                entityLike.setState(mapItemLikeEntity.getLike() ? Enums.Like.Like : Enums.Like.Unlike);
                entityLike.setType(MapItem.class.getName());
                DBResolverWrapper.insertEntityLike(this, entityLike, 0);
            }
        }
        // The flag is set only after the fetch succeeds, including when the collection is null or
        // empty.
        mainController.setLikesLoaded();
    }
}
