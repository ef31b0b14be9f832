/*
 * Groups seven independent visibility switches, four for map items by scope (group, private,
 * global, track) and three for routes (own, group owner, track), each defaulting to true so every
 * layer shows until turned off.
 */
package com.torlevo.torlevo.common;

public class MapLayerFilter {
    /**
     * Fields are package-private, so code in this package can read or change them directly without
     * going through the setters.
     */
    boolean showGroupMapItems = true;
    boolean showPrivateMapItems = true;
    boolean showGlobalMapItems = true;
    boolean showTrackMapItems = true;
    /**
     * Route switches are separate from item switches; hiding track items leaves the track route
     * flag untouched.
     */
    boolean showMyRoute = true;
    boolean showGroupOwnerRoute = true;
    boolean showTrackRoute = true;

    public boolean isShowGroupMapItems() {
        return showGroupMapItems;
    }

    public void setShowGroupMapItems(boolean showGroupMapItems) {
        this.showGroupMapItems = showGroupMapItems;
    }

    public boolean isShowPrivateMapItems() {
        return showPrivateMapItems;
    }

    public void setShowPrivateMapItems(boolean showPrivateMapItems) {
        this.showPrivateMapItems = showPrivateMapItems;
    }

    public boolean isShowGlobalMapItems() {
        return showGlobalMapItems;
    }

    public void setShowGlobalMapItems(boolean showGlobalMapItems) {
        this.showGlobalMapItems = showGlobalMapItems;
    }

    public boolean isShowTrackMapItems() {
        return showTrackMapItems;
    }

    public void setShowTrackMapItems(boolean showTrackMapItems) {
        this.showTrackMapItems = showTrackMapItems;
    }

    public boolean isShowMyRoute() {
        return showMyRoute;
    }

    public void setShowMyRoute(boolean showMyRoute) {
        this.showMyRoute = showMyRoute;
    }

    public boolean isShowGroupOwnerRoute() {
        return showGroupOwnerRoute;
    }

    public void setShowGroupOwnerRoute(boolean showGroupOwnerRoute) {
        this.showGroupOwnerRoute = showGroupOwnerRoute;
    }

    public boolean isShowTrackRoute() {
        return showTrackRoute;
    }

    public void setShowTrackRoute(boolean showTrackRoute) {
        this.showTrackRoute = showTrackRoute;
    }
}
