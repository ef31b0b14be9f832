package com.appspot.brilliant_will_93906.offroadApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Data;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

import java.util.List;

public final class CustomSite extends GenericJson {

    @Key
    private List<Float> boundaries;

    @Key
    private String countyCode;

    @Key
    private DateTime created;

    @Key
    private String headerColor;

    @Key
    private Integer headerHeight;

    @Key
    private String iconUrl;

    @Key @JsonString
    private Long id;

    /**
     * A nested GeoPt object, parsed as its own GenericJson model.
     */
    @Key
    private GeoPt mapCenter;

    /**
     * Each element is parsed into a CustomSiteMap. The static block below registers that class's
     * null placeholder so a JSON null inside the list can be represented.
     */
    @Key
    private List<CustomSiteMap> mapResources;

    static {
        // registers the null placeholder instance for CustomSiteMap
        Data.nullOf(CustomSiteMap.class);
    }

    /**
     * Also sent as a JSON string, like id.
     */
    @Key @JsonString
    private Long modifiedBy;

    @Key
    private String siteName;

    @Key
    private String titleColor;

    @Key
    private DateTime updated;

    /**
     * Also sent as a JSON string, like id.
     */
    @Key @JsonString
    private Long userId;

    /**
     * @return value or {@code null} for none
     */
    public List<Float> getBoundaries() {
        return boundaries;
    }

    /**
     * @param boundaries boundaries or {@code null} for none
     */
    public CustomSite setBoundaries(List<Float> boundaries) {
        this.boundaries = boundaries;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public String getCountyCode() {
        return countyCode;
    }

    /**
     * @param countyCode countyCode or {@code null} for none
     */
    public CustomSite setCountyCode(String countyCode) {
        this.countyCode = countyCode;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public DateTime getCreated() {
        return created;
    }

    /**
     * @param created created or {@code null} for none
     */
    public CustomSite setCreated(DateTime created) {
        this.created = created;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public String getHeaderColor() {
        return headerColor;
    }

    /**
     * @param headerColor headerColor or {@code null} for none
     */
    public CustomSite setHeaderColor(String headerColor) {
        this.headerColor = headerColor;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public Integer getHeaderHeight() {
        return headerHeight;
    }

    /**
     * @param headerHeight headerHeight or {@code null} for none
     */
    public CustomSite setHeaderHeight(Integer headerHeight) {
        this.headerHeight = headerHeight;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public String getIconUrl() {
        return iconUrl;
    }

    /**
     * @param iconUrl iconUrl or {@code null} for none
     */
    public CustomSite setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public Long getId() {
        return id;
    }

    /**
     * @param id id or {@code null} for none
     */
    public CustomSite setId(Long id) {
        this.id = id;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public GeoPt getMapCenter() {
        return mapCenter;
    }

    /**
     * @param mapCenter mapCenter or {@code null} for none
     */
    public CustomSite setMapCenter(GeoPt mapCenter) {
        this.mapCenter = mapCenter;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public List<CustomSiteMap> getMapResources() {
        return mapResources;
    }

    /**
     * @param mapResources mapResources or {@code null} for none
     */
    public CustomSite setMapResources(List<CustomSiteMap> mapResources) {
        this.mapResources = mapResources;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public Long getModifiedBy() {
        return modifiedBy;
    }

    /**
     * @param modifiedBy modifiedBy or {@code null} for none
     */
    public CustomSite setModifiedBy(Long modifiedBy) {
        this.modifiedBy = modifiedBy;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public String getSiteName() {
        return siteName;
    }

    /**
     * @param siteName siteName or {@code null} for none
     */
    public CustomSite setSiteName(String siteName) {
        this.siteName = siteName;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public String getTitleColor() {
        return titleColor;
    }

    /**
     * @param titleColor titleColor or {@code null} for none
     */
    public CustomSite setTitleColor(String titleColor) {
        this.titleColor = titleColor;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public DateTime getUpdated() {
        return updated;
    }

    /**
     * @param updated updated or {@code null} for none
     */
    public CustomSite setUpdated(DateTime updated) {
        this.updated = updated;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public Long getUserId() {
        return userId;
    }

    /**
     * @param userId userId or {@code null} for none
     */
    public CustomSite setUserId(Long userId) {
        this.userId = userId;
        return this;
    }

    /**
     * Narrows the return type so chained calls keep the CustomSite type. Unknown field names go
     * into the GenericJson map instead of failing.
     */
    @Override
    public CustomSite set(String fieldName, Object value) {
        return (CustomSite) super.set(fieldName, value);
    }

    @Override
    public CustomSite clone() {
        return (CustomSite) super.clone();
    }

}
