package com.torlevo.torlevo.bl;

import com.torlevo.torlevo.dal.LocalMapItem;

import java.util.Date;

/**
 * The type Navigation event item.
 */
public class NavigationEventItem {
    /**
     * Only the LocalMapItem constructor sets these fields. Join and left events must be filled in
     * through the setters.
     */
    private NavigationEventItemType navigationEventItemType;
    private String userImageUrl;
    private String userDisplayName;
    /**
     * Stored and returned unchanged; nothing in this class gives the value a meaning.
     */
    private int status;
    private Date timestamp;
    /**
     * Null for join and left events. The adapters check it for null before reading the owner.
     */
    private MapItemModel mapItemModel;


    /**
     * Instantiates a new map item navigation event.
     *
     * @param mapItemModel the local map item
     */
    public NavigationEventItem(LocalMapItem mapItemModel) {
        // The timestamp is read from the source item, not from the moment this event is created.
        setMapItemModel(new MapItemModel(mapItemModel));
        setTimestamp(mapItemModel.getTimestamp());
        setNavigationEventItemType(NavigationEventItemType.NewMapItem);
    }

    /**
     * Gets navigation event item type.
     *
     * @return the navigation event item type
     */
    public NavigationEventItemType getNavigationEventItemType() {
        return navigationEventItemType;
    }

    /**
     * Sets navigation event item type.
     *
     * @param navigationEventItemType the navigation event item type
     */
    public void setNavigationEventItemType(NavigationEventItemType navigationEventItemType) {
        this.navigationEventItemType = navigationEventItemType;
    }

    /**
     * The enum Navigation event item type.
     */
    public enum NavigationEventItemType {
        /**
         * A user joined the trip.
         */
        UserJoin,
        /**
         * A user left the trip.
         */
        UserLeft,
        /**
         * A new map item.
         */
        NewMapItem
    }

    /**
     * Gets user image url.
     *
     * @return the user image url
     */
    public String getUserImageUrl() {
        return userImageUrl;
    }

    /**
     * Sets user image url.
     *
     * @param userImageUrl the user image url
     */
    public void setUserImageUrl(String userImageUrl) {
        this.userImageUrl = userImageUrl;
    }

    /**
     * Gets user display name.
     *
     * @return the user display name
     */
    public String getUserDisplayName() {
        return userDisplayName;
    }

    /**
     * Sets user display name.
     *
     * @param userDisplayName the user display name
     */
    public void setUserDisplayName(String userDisplayName) {
        this.userDisplayName = userDisplayName;
    }

    /**
     * Gets status.
     *
     * @return the status
     */
    public int getStatus() {
        return status;
    }

    /**
     * Sets status.
     *
     * @param status the status
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Gets timestamp.
     *
     * @return the timestamp
     */
    public Date getTimestamp() {
        // The adapters call getTime() on this without a null check, so every item shown in a list
        // needs a timestamp.
        return timestamp;
    }

    /**
     * Sets timestamp.
     *
     * @param timestamp the timestamp
     */
    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Gets map item model.
     *
     * @return the map item model
     */
    public MapItemModel getMapItemModel() {
        return mapItemModel;
    }

    /**
     * Sets map item model.
     *
     * @param mapItemModel the map item model
     */
    public void setMapItemModel(MapItemModel mapItemModel) {
        this.mapItemModel = mapItemModel;
    }
}
