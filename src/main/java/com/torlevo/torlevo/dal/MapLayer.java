/*
 * Realm model for a map layer: its server id, the names and file of its download, a show flag, and
 * drawing settings. Access is through plain getters and setters.
 */
package com.torlevo.torlevo.dal;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class MapLayer extends RealmObject{
    /**
     * updated is not in the original MapLayer schema; migration step 1 adds it.
     */
    Date updated;

    /**
     * serverId is the primary key, so at most one stored layer can exist for each server id.
     */
    @PrimaryKey
    long serverId;
    String layerNames;
    String downloadUrl;
    String fileName;
    boolean show;
    Date fileDownloadDate;

    /**
     * zIndex, color and opacity are boxed types to match the nullable Integer and Float fields
     * that migration steps 7 and 8 add. Layers stored before those steps read these fields as
     * null.
     */
    Integer zIndex;
    String layerType;
    Integer color;
    Float opacity;

    public Date getUpdated() {
        return updated;
    }

    public void setUpdated(Date updated) {
        this.updated = updated;
    }

    public long getServerId() {
        return serverId;
    }

    public void setServerId(long serverId) {
        this.serverId = serverId;
    }

    public String getLayerNames() {
        return layerNames;
    }

    public void setLayerNames(String layerNames) {
        this.layerNames = layerNames;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public Date getFileDownloadDate() {
        return fileDownloadDate;
    }

    public void setFileDownloadDate(Date fileDownloadDate) {
        this.fileDownloadDate = fileDownloadDate;
    }

    public Integer getzIndex() {
        return zIndex;
    }

    public void setzIndex(Integer zIndex) {
        this.zIndex = zIndex;
    }

    public String getLayerType() {
        return layerType;
    }

    public void setLayerType(String layerType) {
        this.layerType = layerType;
    }

    public Integer getColor() {
        return color;
    }

    public void setColor(Integer color) {
        this.color = color;
    }

    public Float getOpacity() {
        return opacity;
    }

    public void setOpacity(Float opacity) {
        this.opacity = opacity;
    }
}
