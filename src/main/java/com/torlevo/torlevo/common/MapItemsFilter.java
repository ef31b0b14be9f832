/*
 * Holds one on/off switch per kind of map item, all starting on, plus a combined check of whether
 * the filter still lets everything through. Setters flip single flags only; all() recomputes its
 * answer from the current flags on each call, so there is no cached state to keep in step.
 */
package com.torlevo.torlevo.common;

public class MapItemsFilter {
    /**
     * Every flag defaults to true, so a freshly built filter hides nothing and all() returns true.
     */
    private boolean image = true;
    private boolean danger = true;
    private boolean poi = true;
    private boolean fountain = true;
    private boolean floods = true;
    private boolean camp = true;
    private boolean wiki = true;
    private boolean nationalPark = true;
    private boolean heritageSite = true;
    private boolean upward = true;
    private boolean blockedRoad = true;
    private boolean viewPoint = true;
    private boolean picnic = true;
    private boolean inature = true;
    private boolean ruins = true;
    private boolean stars = true;
    private boolean restaurant = true;
    private boolean wifiSos = true;
    private boolean clunker = true;
    private boolean parksInspectorInfo = true;

    /**
     * Returns true only when every flag it tests is on; wiki and parksInspectorInfo are not
     * tested. For example, turning wiki off still leaves all() true, while turning ruins off makes
     * it false.
     */
    public boolean all() {
        // The && chain stops at the first false flag, so its order affects only how far evaluation
        // goes, not the result.
        return image && danger && poi && fountain && floods && camp && nationalPark && heritageSite && upward &&
                blockedRoad && viewPoint && picnic && inature && ruins && stars && restaurant && clunker && wifiSos;
    }



    public boolean isRuins() {
        return ruins;
    }

    public void setRuins(boolean ruins) {
        this.ruins = ruins;
    }

    public boolean isBlockedRoad() {
        return blockedRoad;
    }

    public void setBlockedRoad(boolean blockedRoad) {
        this.blockedRoad = blockedRoad;
    }

    public boolean isViewPoint() {
        return viewPoint;
    }

    public void setViewPoint(boolean viewPoint) {
        this.viewPoint = viewPoint;
    }

    public boolean isPicnic() {
        return picnic;
    }

    public void setPicnic(boolean picnic) {
        this.picnic = picnic;
    }

    public boolean isImage() {
        return image;
    }

    public void setImage(boolean image) {
        this.image = image;
    }

    public boolean isDanger() {
        return danger;
    }

    public void setDanger(boolean danger) {
        this.danger = danger;
    }

    public boolean isPoi() {
        return poi;
    }

    public void setPoi(boolean poi) {
        this.poi = poi;
    }

    public boolean isFountain() {
        return fountain;
    }

    public void setFountain(boolean fountain) {
        this.fountain = fountain;
    }

    public boolean isFloods() {
        return floods;
    }

    public void setFloods(boolean floods) {
        this.floods = floods;
    }

    public boolean isCamp() {
        return camp;
    }

    public void setCamp(boolean camp) {
        this.camp = camp;
    }

    /**
     * Switching wiki off or on leaves all() unchanged, since that method does not read it.
     */
    public boolean isWiki() {
        return wiki;
    }

    public void setWiki(boolean wiki) {
        this.wiki = wiki;
    }

    public boolean isNationalPark() {
        return nationalPark;
    }

    public void setNationalPark(boolean nationalPark) {
        this.nationalPark = nationalPark;
    }

    public boolean isHeritageSite() {
        return heritageSite;
    }

    public void setHeritageSite(boolean heritageSite) {
        this.heritageSite = heritageSite;
    }

    public boolean isUpward() {
        return upward;
    }

    public void setUpward(boolean upward) {
        this.upward = upward;
    }

    public boolean isInature() {
        return inature;
    }

    public void setInature(boolean inature) {
        this.inature = inature;
    }

    public boolean isStars() {
        return stars;
    }

    public void setStars(boolean stars) {
        this.stars = stars;
    }

    public boolean isRestaurant() {
        return restaurant;
    }

    public void setRestaurant(boolean restaurant) {
        this.restaurant = restaurant;
    }

    /**
     * wifiSos is tested in all() even though its setter is declared further down, after the
     * clunker accessors.
     */
    public boolean isWifiSos() {
        return wifiSos;
    }

    public boolean isClunker() {
        return clunker;
    }

    public void setClunker(boolean clunker) {
        this.clunker = clunker;
    }

    public void setWifiSos(boolean wifiSos) {
        this.wifiSos = wifiSos;
    }

    /**
     * Toggling this flag never changes the result of all(), which does not read it.
     */
    public boolean isParksInspectorInfo() {
        return parksInspectorInfo;
    }

    public void setParksInspectorInfo(boolean parksInspectorInfo) {
        this.parksInspectorInfo = parksInspectorInfo;
    }
}
