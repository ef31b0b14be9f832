/*
 * Uploads map items saved on the device to the server from a background IntentService. It uploads
 * either the single item named by the "mapItemId" extra, or every not-synced item followed by any
 * comments that were stored offline. uploadMapItemToServer picks the business or the public path
 * by the item's business id. Both paths upload the image first and keep its server URL locally, so
 * a retry reuses it. They then insert the item, store the returned server id and add visible items
 * to the global repository. Results reach the rest of the app as local broadcasts.
 */
package com.torlevo.torlevo.services;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.appspot.brilliant_will_93906.businessApi.model.BusinessMapItem;
import com.appspot.brilliant_will_93906.offroadApi.OffroadApi;
import com.appspot.brilliant_will_93906.offroadApi.model.GeoPt;
import com.appspot.brilliant_will_93906.offroadApi.model.MapItem;
import com.appspot.brilliant_will_93906.offroadApi.model.MapItemComment;
import com.appspot.brilliant_will_93906.offroadApi.model.TorleVoUser;
import com.google.api.client.util.DateTime;
import com.google.common.base.Strings;
import com.torlevo.torlevo.bl.MainController;
import com.torlevo.torlevo.common.AppUtills;
import com.torlevo.torlevo.common.EndpointApiCreator;
import com.torlevo.torlevo.common.Enums;
import com.torlevo.torlevo.dal.GlobalMapItemsRepository;
import com.torlevo.torlevo.dal.LocalMapItem;
import com.torlevo.torlevo.dal.MapItemCommentEntity;
import com.torlevo.torlevo.dal.MapItemCommentsPersister;
import com.torlevo.torlevo.dal.MapItemsPersister;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

/**
 * Each intent runs on the IntentService worker thread, so the uploads and network calls below
 * block only that thread, one intent at a time.
 */
public class MapItemUploaderService extends IntentService {

    public MapItemUploaderService(String name) {
        super(name);
    }

    /**
     * Android creates the service through this no-argument constructor; it names the worker thread
     * after the class.
     */
    public MapItemUploaderService()
    {
        super(MapItemUploaderService.class.getName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Both upload paths read the owner id and display name from this user, so nothing runs
        // without one.
        TorleVoUser currentUser = MainController.getInstance(this).getCurrentWorkingUser();
        if(currentUser == null) //validate that we have user
            return;
        if(intent == null)
            return;

        String mapItemId = intent.getStringExtra("mapItemId");
        // A non-empty id selects single-item mode; a missing or empty extra falls through to the
        // full sync.
        if(!Strings.isNullOrEmpty(mapItemId)) //upload only this map item
        {
            LocalMapItem mapItem = MapItemsPersister.getInstance().getMapItem(mapItemId);
            // A missing or blocked item ends the intent silently: neither a finish nor a failure
            // broadcast is sent.
            if(mapItem !=null && canUploadLocalMapItem(mapItem)) {
                try {
                    long newMapItemId = uploadMapItemToServer(mapItem, currentUser);
                    // Receivers get the new server id here, unlike the batch path, which reports
                    // -1.
                    mapItemUploadFinish(newMapItemId);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Only single-item mode reports failure; any exception from the image upload
                    // or the insert call lands here.
                    mapItemUploadFailed();
                }
            }
        }
        else
        {
            List<LocalMapItem> notSyncedMapItems = MapItemsPersister.getInstance().getNotSyncedMapItems();
            // The try sits inside the loop, so one failing item is skipped and the rest are still
            // attempted; the item stays not-synced locally for a later run.
            for (LocalMapItem mapItem : notSyncedMapItems) {
                try {
                    if(canUploadLocalMapItem(mapItem))
                    {
                        uploadMapItemToServer(mapItem, currentUser);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Sent once after the loop whether or not any item failed, with -1 meaning no single
            // id.
            mapItemUploadFinish(-1);

            //try to sync all offline comments.
            try {
                // Comments are synced after the items, and any error during the comment sync is
                // ignored.
                syncOfflineComments();
            }
            catch(Exception ex)
            {

            }
        }
    }

    /**
     * The extra is a long: a server id after a single upload, or -1 after a batch.
     */
    public void mapItemUploadFinish(long mapItemId)
    {
        Intent intent = new Intent("MapItemUploadFinish");
        intent.putExtra("mapItemId", mapItemId);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    public void mapItemUploadFailed()
    {
        Intent intent = new Intent("MapItemUploadFailed");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * An item with no navigation entity id is always allowed. One that has such an id needs a
     * group id. For example, entity "abc" with a null group returns false, so the item is skipped.
     */
    private boolean canUploadLocalMapItem(LocalMapItem localMapItem)
    {
        if(Strings.isNullOrEmpty(localMapItem.getNavigationEntityId()))
            return true;
        return localMapItem.getGroupId() != null;
    }

    private void syncOfflineComments()
    {
        List<MapItemCommentEntity> allComments = MapItemCommentsPersister.getAllComments();
        // With nothing stored, the method returns before any API client is built.
        if(allComments.size()==0) //there are no comments to sync. stoping here.
            return;
        MainController mainController = MainController.getInstance(getApplicationContext());
        // Anonymous users leave their comments stored so a later run can send them.
        if(mainController.isAnonymousUser()) //must valid user to sync.
            return;
        // One credentialed client is built from the current user's mail and reused for every
        // comment in the loop.
        OffroadApi adi = EndpointApiCreator.getAdiWithCredential(mainController.getCurrentWorkingUser().getMail() ,getApplicationContext() );
        for (MapItemCommentEntity commentToUpload : allComments)
        {
            // Each comment is isolated, so an error on one does not stop the others.
            try {
                uploadComment(commentToUpload, adi);
            }
            catch(Exception ex){

            }
        }
    }

    private void uploadComment(MapItemCommentEntity commentToUpload, OffroadApi adi)
    {
        // A comment without a map item id can never be posted, so it is removed rather than
        // retried forever.
        if(commentToUpload.getMapItemId()==null) //no map item id, the comment can't be uploaded. drop it.
        {
            MapItemCommentsPersister.deleteComment(commentToUpload);
            return;
        }

        MapItemComment mapItemComment = new MapItemComment();
        mapItemComment.setComment(commentToUpload.getComment());
        // The stored timestamp is wrapped in the API client's DateTime type for the request.
        mapItemComment.setTimestamp(new DateTime(commentToUpload.getTimestamp()));
        // Only the latitude is checked; the longitude is copied along with it.
        if(commentToUpload.getLat()!=null)
        {
            GeoPt location = new GeoPt();
            location.setLongitude(commentToUpload.getLng());
            location.setLatitude(commentToUpload.getLat());
            mapItemComment.setUserLocation(location);
        }
        if(commentToUpload.getImagePath()!=null)
        {
            // If the result has no "serveUrl", the comment is still posted, just without an image.
            HashMap<String,String> uploadResult = AppUtills.uploadImage(commentToUpload.getImagePath(), "/Upload/MapItem");
            if(uploadResult.containsKey("serveUrl")) //upload image success and we have image.
            {
                mapItemComment.setResourceUrl(uploadResult.get("serveUrl"));
                mapItemComment.setBlobKey(uploadResult.get("blobKey"));
                mapItemComment.setResourceType("image");
            }
        }

        try
        {
            // The local copy is deleted only after execute returns; an IOException skips the
            // delete and keeps the comment.
            adi.commentOnMapItem(commentToUpload.getMapItemId(), mapItemComment).execute();
            //no exception. comment saved. delete entity from local storage.
            MapItemCommentsPersister.deleteComment(commentToUpload);
        }
        catch (IOException ex)
        {
            // The retry count starts at 1 when unset, otherwise it adds one; a stored 2 becomes 3
            // and is saved back.
            Long syncTries = commentToUpload.getSyncTries() != null ? commentToUpload.getSyncTries() + 1 : 1;
            commentToUpload.setSyncTries(syncTries);
            MapItemCommentsPersister.saveComment(commentToUpload);
        }
    }

    /**
     * A non-null business id sends the item to the business API; every other item goes to the
     * public map item API. Both return the server-assigned id.
     */
    public long uploadMapItemToServer(LocalMapItem newMapItem, TorleVoUser currentUser) throws Exception
    {
        if(newMapItem.getBusinessId() != null)
        {
            return uploadBusinessMapItem(newMapItem, currentUser);
        }
        else
        {
            return uploadPublicMapItem(newMapItem, currentUser);
        }
    }

    private long uploadBusinessMapItem(LocalMapItem newMapItem, TorleVoUser currentUser) throws Exception
    {
        BusinessMapItem mapItem = new BusinessMapItem();
        // The business id is set on the model and is also passed separately to the insert call
        // below.
        mapItem.setBusinessId(newMapItem.getBusinessId());
        //upload image if we need to.
        if (!Strings.isNullOrEmpty(newMapItem.getLocalImagePath()) && Strings.isNullOrEmpty(newMapItem.getServerFileUrl())) { //we have image we need to upload. it also didnt upload yet.
            // The upload happens only when there is a local image and no server URL yet. A null
            // result aborts the whole upload by throwing, and the caller catches it.
            HashMap<String, String> uploadImageUrls = AppUtills.uploadImage(newMapItem.getLocalImagePath(), "/Upload/MapItem");
            if (uploadImageUrls == null) {
                Log.e("MapItemUploaderService", "Fail upload image");
                throw new Exception("Upload image fail");
            } else { //upload image success
                mapItem.setResourceUrl(uploadImageUrls.get("fileUrl"));
                mapItem.setBlobKey(uploadImageUrls.get("blobKey"));
                mapItem.setServeUrl(uploadImageUrls.get("serveUrl"));
                newMapItem.setServerFileUrl(uploadImageUrls.get("fileUrl")); //set image to file url. we are uploading image.
                newMapItem.setServerBlobKey(uploadImageUrls.get("blobKey")); //set blob key. to later clear blob after delete mapitem.
                //save fileurl to persister in case we fail to update the map item to server.
                MapItemsPersister.getInstance().insert(newMapItem); //this is for not losing info if upload map item fail.
            }
        } else if (!Strings.isNullOrEmpty(newMapItem.getServerFileUrl())) { //image uploaded on an earlier try.
            // Reached on a retry after the image uploaded but the insert failed. The stored file
            // URL and blob key are reused, and the serve URL is rebuilt from them instead of
            // uploading again.
            mapItem.setResourceUrl(newMapItem.getServerFileUrl());
            mapItem.setBlobKey(newMapItem.getServerBlobKey());
            mapItem.setServeUrl(AppUtills.getDownloadUrl(newMapItem.getServerFileUrl(), newMapItem.getServerBlobKey()));
        }
        mapItem.setMapItemType(newMapItem.getType());
        mapItem.setTitle(newMapItem.getTitle());
        mapItem.setDescription(newMapItem.getText());
        // Ownership comes from the current user, not from anything stored on the local item.
        mapItem.setOwnerId(currentUser.getId());
        mapItem.setOwnerDisplayName(currentUser.getFullName());
        mapItem.setGroupId(newMapItem.getGroupId());
        mapItem.setExternalUrl(newMapItem.getExternalUrl());
        mapItem.setVisibilityLevel(newMapItem.getVisibilityLevel());

        //location
        com.appspot.brilliant_will_93906.businessApi.model.GeoPt point = new com.appspot.brilliant_will_93906.businessApi.model.GeoPt();
        // The coordinates are narrowed to float for the API point type.
        point.setLatitude(newMapItem.getLat().floatValue());
        point.setLongitude(newMapItem.getLng().floatValue());
        mapItem.setPoint(point);
        //upload to server
        BusinessMapItem insertedMapItem = EndpointApiCreator.getBusinessApiWithCredential().insertBusinessMapItem(newMapItem.getBusinessId(), mapItem).execute();

        //update server id and save in local storage
        newMapItem.setServerId(insertedMapItem.getId());
        // The local record gets the server id before the repository step, so it survives even if
        // that step throws.
        MapItemsPersister.getInstance().insert(newMapItem);
        //add map item to repository
        if(insertedMapItem.getVisibilityLevel().equalsIgnoreCase(Enums.SharingLevel.Everyone.toString()) ||
                insertedMapItem.getVisibilityLevel().equalsIgnoreCase(Enums.SharingLevel.Private.toString()) && GlobalMapItemsRepository.getInstance(this) != null)
        {
            // && binds tighter than ||, so an item visible to Everyone always enters this block,
            // while a Private item enters only when the default repository instance is non-null.
            // The item is inserted into the repository for this business.
            GlobalMapItemsRepository.getBusinessInstance(this ,newMapItem.getBusinessId()).insertMapItem(insertedMapItem);
            if(insertedMapItem.getGroupId() == null) {
                // Items without a group are dropped from local storage once they are in the
                // repository; grouped items keep their local copy.
                MapItemsPersister.getInstance().deleteMapItem(newMapItem);
            }
        }
        // This is the id that handleIntent broadcasts in single-item mode.
        return insertedMapItem.getId();
    }

    private long uploadPublicMapItem(LocalMapItem newMapItem, TorleVoUser currentUser) throws Exception
    {
        // This mirrors the business path but uses the public API model types. It sends the group
        // id as the related group id on the insert request, and it adds the item to the default
        // repository instance.
        MapItem mapItem = new MapItem();
        //upload image if we need to.
        if (!Strings.isNullOrEmpty(newMapItem.getLocalImagePath()) && Strings.isNullOrEmpty(newMapItem.getServerFileUrl())) { //we have image we need to upload. it also didnt upload yet.
            HashMap<String, String> uploadImageUrls = AppUtills.uploadImage(newMapItem.getLocalImagePath(), "/Upload/MapItem");
            if (uploadImageUrls == null) {
                Log.e("MapItemUploaderService", "Fail upload image");
                throw new Exception("Upload image fail");
            } else { //upload image success
                mapItem.setResourceUrl(uploadImageUrls.get("fileUrl"));
                mapItem.setBlobKey(uploadImageUrls.get("blobKey"));
                mapItem.setServeUrl(uploadImageUrls.get("serveUrl"));
                newMapItem.setServerFileUrl(uploadImageUrls.get("fileUrl")); //set image to file url. we are uploading image.
                newMapItem.setServerBlobKey(uploadImageUrls.get("blobKey")); //set blob key. to later clear blob after delete mapitem.
                //save fileurl to persister in case we fail to update the map item to server.
                MapItemsPersister.getInstance().insert(newMapItem); //this is for not losing info if upload map item fail.
            }
        } else if (!Strings.isNullOrEmpty(newMapItem.getServerFileUrl())) { //image uploaded on an earlier try.
            mapItem.setResourceUrl(newMapItem.getServerFileUrl());
            mapItem.setBlobKey(newMapItem.getServerBlobKey());
            // The serve URL is derived from the stored file URL and blob key, as in the business
            // path.
            mapItem.setServeUrl(AppUtills.getDownloadUrl(newMapItem.getServerFileUrl(), newMapItem.getServerBlobKey()));
        }
        mapItem.setMapItemType(newMapItem.getType());
        mapItem.setTitle(newMapItem.getTitle());
        mapItem.setDescription(newMapItem.getText());
        mapItem.setOwnerId(currentUser.getId());
        mapItem.setOwnerDisplayName(currentUser.getFullName());
        mapItem.setGroupId(newMapItem.getGroupId());
        mapItem.setExternalUrl(newMapItem.getExternalUrl());
        mapItem.setVisibilityLevel(newMapItem.getVisibilityLevel());

        //location
        GeoPt point = new GeoPt();
        point.setLatitude(newMapItem.getLat().floatValue());
        point.setLongitude(newMapItem.getLng().floatValue());
        mapItem.setPoint(point);
        //upload to server
        MapItem insertedMapItem = EndpointApiCreator.getAdiWithCredential(null, null).insertMapItem(mapItem).setRelatedGroupId(mapItem.getGroupId()).execute();

        //update server id and save in local storage
        newMapItem.setServerId(insertedMapItem.getId());
        // The server id is saved locally before the repository step, matching the business path.
        MapItemsPersister.getInstance().insert(newMapItem);
        //add map item to repository
        if(insertedMapItem.getVisibilityLevel().equalsIgnoreCase(Enums.SharingLevel.Everyone.toString()) ||
                insertedMapItem.getVisibilityLevel().equalsIgnoreCase(Enums.SharingLevel.Private.toString()) && GlobalMapItemsRepository.getInstance(this) != null)
        {
            // The same visibility rule applies as in the business path: Everyone always qualifies,
            // and Private qualifies only when the repository instance is non-null.
            GlobalMapItemsRepository.getInstance(this).insertMapItem(insertedMapItem);
            if(insertedMapItem.getGroupId() == null) {
                MapItemsPersister.getInstance().deleteMapItem(newMapItem);
            }
        }
        // A failed insert throws before this point, so the caller sees an exception rather than an
        // id.
        return insertedMapItem.getId();
    }
}
