/*
 * Stores an event record in Realm, with the same event fields as OffRoadEvent plus a unique id, a
 * timestamp and a count of sync tries.
 */
package com.torlevo.torlevo.common;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.UUID;

public class OffRoadEventEntity extends RealmObject{
        /**
         * Realm keeps at most one stored object per id.
         */
        @PrimaryKey
        private String id;

        /**
         * Not set by the constructor, so it stays null until setTimestamp is called.
         */
        private Date timestamp;

        /**
         * Boxed counter that the constructor starts at 0.
         */
        private Long syncTries;

        private Long resourceOwnerId;

        private Long resourceId;

        private String resourceType;

        private String mapInUse;

        private String appVersion;

        private String extraData;

        private String type;

        /**
         * Boxed, so null can stand for no position.
         */
        Float lat;
        Float lng;

        /**
         * Every new instance gets a fresh random UUID string as its id, so two entities built here
         * never share a key unless setId changes one.
         */
        public OffRoadEventEntity() {
                id = UUID.randomUUID().toString();
                syncTries = 0l;
        }

        public Date getTimestamp() {
                return timestamp;
        }

        public void setTimestamp(Date timestamp) {
                this.timestamp = timestamp;
        }

        public Long getSyncTries() {
                return syncTries;
        }

        public void setSyncTries(Long syncTries) {
                this.syncTries = syncTries;
        }

        public Long getResourceOwnerId() {
                return resourceOwnerId;
        }

        public void setResourceOwnerId(Long resourceOwnerId) {
                this.resourceOwnerId = resourceOwnerId;
        }

        public Long getResourceId() {
                return resourceId;
        }

        public void setResourceId(Long resourceId) {
                this.resourceId = resourceId;
        }

        public String getResourceType() {
                return resourceType;
        }

        public void setResourceType(String resourceType) {
                this.resourceType = resourceType;
        }

        public String getMapInUse() {
                return mapInUse;
        }

        public void setMapInUse(String mapInUse) {
                this.mapInUse = mapInUse;
        }

        public String getAppVersion() {
                return appVersion;
        }

        public void setAppVersion(String appVersion) {
                this.appVersion = appVersion;
        }

        public String getExtraData() {
                return extraData;
        }

        public void setExtraData(String extraData) {
                this.extraData = extraData;
        }

        public String getType() {
                return type;
        }

        public void setType(String type) {
                this.type = type;
        }

        public Float getLat() {
                return lat;
        }

        public void setLat(Float lat) {
                this.lat = lat;
        }

        public Float getLng() {
                return lng;
        }

        public void setLng(Float lng) {
                this.lng = lng;
        }

        public String getId() {
                return id;
        }

        /**
         * Realm does not allow the primary key of an already stored object to change, so replace
         * the id only before the object is saved.
         */
        public void setId(String id) {
                this.id = id;
        }
}
