/*
 * Upgrades the Realm schema one version at a time by adding classes and fields. Each step runs
 * only when oldVersion equals its number and then increments oldVersion. A database at any older
 * version therefore passes through every later step in order; for example, version 5 runs steps 5
 * to 20. newVersion is never read. Step 3 and every step from 5 on check for the field or class
 * first, so they add nothing that is already present.
 */
package com.torlevo.torlevo.dal;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

import java.util.Date;

public class Migration implements RealmMigration {
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();
        if (oldVersion == 0) {
            // Step 0 creates MapLayer with six fields, keyed by serverId. Steps 1, 7 and 8 later
            // add updated, layerType, zIndex, color and opacity.
            schema.create("MapLayer").addField("serverId", long.class, FieldAttribute.PRIMARY_KEY).addField("layerNames", String.class).addField("downloadUrl", String.class).addField("fileName", String.class).addField("show", boolean.class).addField("fileDownloadDate", java.util.Date.class);
            oldVersion++;
        }
        if (oldVersion == 1) {
            schema.get("MapLayer").addField("updated", java.util.Date.class);
            oldVersion++;
        }
        if (oldVersion == 2) {
            // Step 2 adds isPayedMap without first checking whether it exists.
            schema.get("MapEntity").addField("isPayedMap", boolean.class);
            oldVersion++;
        }
        // Adds isPayedMap only when it is absent. Any exception thrown here is ignored, and the
        // version still advances.
        if(oldVersion == 3){
            try {
                if(!schema.get("MapEntity").getFieldNames().contains("isPayedMap")){
                    schema.get("MapEntity").addField("isPayedMap", boolean.class);
                }
            } catch (Exception e){
            }
            oldVersion++;
        }
        if(oldVersion == 4){
            // Step 4 creates NavigationEntity, Track, RoutePoint, LocalMapItem and TrackReview and
            // adds legend to MapEntity, without the existence checks used by later steps.
            schema.create("NavigationEntity").addField("id", String.class, FieldAttribute.PRIMARY_KEY).addField("start", java.util.Date.class).addField("end", java.util.Date.class).addField("serverId", Long.class).addField("relatedTrackId", Long.class).addField("title", String.class).addField("description", String.class).addField("distance", double.class).addField("activityType", String.class).addField("diffLevel", int.class);
            schema.create("Track").addField("id", long.class, FieldAttribute.PRIMARY_KEY).addField("inFavorites", boolean.class).addField("sharingCode", int.class).addField("title", String.class).addField("description", String.class).addField("externalUrl", String.class).addField("userMail", String.class).addField("bgUrl", String.class).addField("diffLevel", int.class).addField("activityType", String.class).addField("duration", long.class).addField("serverRouteId", long.class).addField("likes", int.class).addField("reviews", int.class).addField("distance", double.class).addField("goingUp", double.class).addField("goingDown", double.class).addField("updated", java.util.Date.class).addField("userId", long.class).addField("rating", double.class).addField("grade", double.class).addField("startLat", double.class).addField("startLng", double.class).addField("endLat", double.class).addField("endLng", double.class).addField("ownerDisplayName", String.class).addField("trackIconResourceName", String.class).addField("mapItemsJson", String.class).addField("galleryJson", String.class).addField("routeDownloaded", boolean.class).addField("tempNavigationId", String.class).addField("extraData", String.class).addField("roundTrip", boolean.class);
            schema.create("RoutePoint").addField("id", String.class, FieldAttribute.PRIMARY_KEY).addField("lat", double.class).addField("lng", double.class).addField("alt", double.class).addField("speed", double.class).addField("published", boolean.class).addField("navId", String.class).addField("time", java.util.Date.class);
            // navId, groupId, ownerId and serverId on LocalMapItem are boxed Long and may be null.
            // MapItemsPersister depends on this when it selects unsynced items with isNull on
            // serverId.
            schema.create("LocalMapItem").addField("id", String.class, FieldAttribute.PRIMARY_KEY).addField("navId", Long.class).addField("groupId", Long.class).addField("ownerId", Long.class).addField("serverId", Long.class).addField("navigationEntityId", String.class).addField("localImagePath", String.class).addField("geoHash", String.class).addField("serverBlobKey", String.class).addField("ownerDisplayName", String.class).addField("text", String.class).addField("title", String.class).addField("serverFileUrl", String.class).addField("visibilityLevel", String.class).addField("type", String.class).addField("lat", Double.class).addField("lng", Double.class).addField("timestamp", java.util.Date.class);
            schema.get("MapEntity").addField("legend", String.class);
            schema.create("TrackReview").addField("id", String.class, FieldAttribute.PRIMARY_KEY).addField("created", java.util.Date.class).addField("comment", String.class).addField("difficultyLevel", String.class).addField("userDisplayName", String.class).addField("vehicleType", String.class).addField("userId", java.lang.Long.class).addField("modifiedBy", Long.class).addField("trackId", Long.class).addField("score", Float.class).addField("updated", java.util.Date.class);
            oldVersion++;
        }
        if(oldVersion == 5){
            // Fields added by the guarded steps are boxed types, String or Date, which can hold
            // null. The exception is hasNewVersion in step 19, a primitive boolean.
            if(!schema.get("MapEntity").getFieldNames().contains("localMapFolder")){
                schema.get("MapEntity").addField("localMapFolder", String.class);
            }
            oldVersion++;
        }
        if(oldVersion == 6){
            if(!schema.get("Track").getFieldNames().contains("created")){
                schema.get("Track").addField("created", java.util.Date.class);
            }
            oldVersion++;
        }
        if(oldVersion == 7){
            if(!schema.get("MapLayer").getFieldNames().contains("layerType")){
                schema.get("MapLayer").addField("layerType", String.class);
            }
            if(!schema.get("MapLayer").getFieldNames().contains("zIndex")){
                schema.get("MapLayer").addField("zIndex", Integer.class);
            }
            if(!schema.get("MapLayer").getFieldNames().contains("color")){
                schema.get("MapLayer").addField("color", Integer.class);
            }
            oldVersion++;
        }
        if(oldVersion == 8){
            if(!schema.get("MapLayer").getFieldNames().contains("opacity")){
                schema.get("MapLayer").addField("opacity", Float.class);
            }
            oldVersion++;
        }
        if(oldVersion == 9){
            if(!schema.get("RoutePoint").getFieldNames().contains("waypointType")){
                schema.get("RoutePoint").addField("waypointType", Integer.class);
            }
            oldVersion++;
        }
        if(oldVersion == 10){
            if(!schema.get("LocalMapItem").getFieldNames().contains("externalUrl")){
                schema.get("LocalMapItem").addField("externalUrl", String.class);
            }
            oldVersion++;
        }

        if(oldVersion == 11){
            // schema.contains guards the creation of a whole class, as getFieldNames guards single
            // fields in the other steps.
            if(!schema.contains("MapItemCommentEntity")){
                schema.create("MapItemCommentEntity").addField("id", String.class, FieldAttribute.PRIMARY_KEY).addField("timestamp", java.util.Date.class).addField("comment", String.class).addField("imagePath", String.class).addField("mapItemId", Long.class).addField("lat", Float.class).addField("lng", Float.class).addField("syncTries", Long.class);
            }
            oldVersion++;
        }
        if(oldVersion == 12){
            if(!schema.contains("OffRoadEventEntity")){
                schema.create("OffRoadEventEntity").addField("id", String.class, FieldAttribute.PRIMARY_KEY).addField("timestamp", java.util.Date.class).addField("resourceType", String.class).addField("mapInUse", String.class).addField("type", String.class).addField("appVersion", String.class).addField("extraData", String.class).addField("resourceOwnerId", Long.class).addField("resourceId", Long.class).addField("lat", Float.class).addField("lng", Float.class).addField("syncTries", Long.class);
            }
            oldVersion++;
        }
        if(oldVersion == 13){
            if(!schema.get("Track").getFieldNames().contains("businessId")){
                schema.get("Track").addField("businessId", Long.class);
            }
            oldVersion++;
        }
        if(oldVersion == 14){
            if(!schema.get("NavigationEntity").getFieldNames().contains("groupId")){
                schema.get("NavigationEntity").addField("groupId", Long.class);
            }
            oldVersion++;
        }
        if(oldVersion == 15){
            if(!schema.get("LocalMapItem").getFieldNames().contains("businessId")){
                schema.get("LocalMapItem").addField("businessId", Long.class);
            }
            oldVersion++;
        }
        if(oldVersion == 16){
            if(!schema.get("NavigationEntity").getFieldNames().contains("businessId")){
                schema.get("NavigationEntity").addField("businessId", Long.class);
            }
            oldVersion++;
        }
        // Repeats step 16's check on NavigationEntity.businessId. Once step 16 has run, the field
        // exists, so this step only advances the version.
        if(oldVersion == 17){
            if(!schema.get("NavigationEntity").getFieldNames().contains("businessId")){
                schema.get("NavigationEntity").addField("businessId", Long.class);
            }
            oldVersion++;
        }
        if(oldVersion == 18){
            if(!schema.get("MapEntity").getFieldNames().contains("mapType")){
                schema.get("MapEntity").addField("mapType", String.class);
            }
            oldVersion++;
        }
        if(oldVersion == 19){
            if(!schema.get("MapEntity").getFieldNames().contains("hasNewVersion")){
                schema.get("MapEntity").addField("hasNewVersion", boolean.class);
            }
            oldVersion++;
        }
        // Step 20 repeats the checks of steps 18 and 19 and does not increment oldVersion. An
        // oldVersion == 21 step added below would not run for databases that pass through here.
        if(oldVersion == 20){
            if(!schema.get("MapEntity").getFieldNames().contains("mapType")){
                schema.get("MapEntity").addField("mapType", String.class);
            }
            if(!schema.get("MapEntity").getFieldNames().contains("hasNewVersion")){
                schema.get("MapEntity").addField("hasNewVersion", boolean.class);
            }
        }
    }
}
