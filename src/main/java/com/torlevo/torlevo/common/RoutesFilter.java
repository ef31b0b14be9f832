/*
 * Two visibility switches that both start on, so a new filter shows every route. Being
 * Serializable, it can be put into an intent or bundle as it is.
 */
package com.torlevo.torlevo.common;

import java.io.Serializable;

/**
 * Which routes show on the map during a group trip: mine and the group owner's.
 */
public class RoutesFilter implements Serializable {

    /**
     * Defaults of true mean a filter the user never touched hides nothing.
     */
    private boolean showMyRoute = true;
    private boolean showGroupOwnerRoute = true;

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
}
