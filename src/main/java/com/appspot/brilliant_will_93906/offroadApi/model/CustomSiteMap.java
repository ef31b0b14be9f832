package com.appspot.brilliant_will_93906.offroadApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * JSON model for one map entry of a CustomSite. Every field is an optional string, and null means
 * the key is absent.
 */
public final class CustomSiteMap extends GenericJson {

    @Key
    private String bgImage;

    @Key
    private String mapName;

    @Key
    private String tileServerUrl;

    /**
     * @return value or {@code null} for none
     */
    public String getBgImage() {
        return bgImage;
    }

    /**
     * @param bgImage bgImage or {@code null} for none
     */
    public CustomSiteMap setBgImage(String bgImage) {
        this.bgImage = bgImage;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public String getMapName() {
        return mapName;
    }

    /**
     * @param mapName mapName or {@code null} for none
     */
    public CustomSiteMap setMapName(String mapName) {
        this.mapName = mapName;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public String getTileServerUrl() {
        return tileServerUrl;
    }

    /**
     * @param tileServerUrl tileServerUrl or {@code null} for none
     */
    public CustomSiteMap setTileServerUrl(String tileServerUrl) {
        this.tileServerUrl = tileServerUrl;
        return this;
    }

    @Override
    public CustomSiteMap set(String fieldName, Object value) {
        return (CustomSiteMap) super.set(fieldName, value);
    }

    /**
     * Narrows the type of GenericJson.clone.
     */
    @Override
    public CustomSiteMap clone() {
        return (CustomSiteMap) super.clone();
    }

}
