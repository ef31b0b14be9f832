package com.appspot.brilliant_will_93906.offroadApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * JSON request reporting a position with bearing and speed. Every field is optional, and a null
 * wrapper leaves its key out of the JSON.
 */
public final class LocationReportRequest extends GenericJson {

    @Key
    private Float bearing;

    @Key @JsonString
    private Long groupId;

    /**
     * Nested GeoPt object, with its latitude and longitude held as Float.
     */
    @Key
    private GeoPt point;

    /**
     * A plain list of strings. Null when the key is absent, and empty when the JSON array is
     * empty.
     */
    @Key
    private List<String> regIds;

    @Key
    private Float speed;

    @Key @JsonString
    private Long userId;

    @Key
    private String userMail;

    /**
     * @return value or {@code null} for none
     */
    public Float getBearing() {
        return bearing;
    }

    /**
     * @param bearing bearing or {@code null} for none
     */
    public LocationReportRequest setBearing(Float bearing) {
        this.bearing = bearing;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public Long getGroupId() {
        return groupId;
    }

    /**
     * @param groupId groupId or {@code null} for none
     */
    public LocationReportRequest setGroupId(Long groupId) {
        this.groupId = groupId;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public GeoPt getPoint() {
        return point;
    }

    /**
     * @param point point or {@code null} for none
     */
    public LocationReportRequest setPoint(GeoPt point) {
        this.point = point;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public List<String> getRegIds() {
        return regIds;
    }

    /**
     * @param regIds regIds or {@code null} for none
     */
    public LocationReportRequest setRegIds(List<String> regIds) {
        this.regIds = regIds;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public Float getSpeed() {
        return speed;
    }

    /**
     * @param speed speed or {@code null} for none
     */
    public LocationReportRequest setSpeed(Float speed) {
        this.speed = speed;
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
    public LocationReportRequest setUserId(Long userId) {
        this.userId = userId;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public String getUserMail() {
        return userMail;
    }

    /**
     * @param userMail userMail or {@code null} for none
     */
    public LocationReportRequest setUserMail(String userMail) {
        this.userMail = userMail;
        return this;
    }

    /**
     * Narrows the return type for chaining. Unknown names are kept as extra JSON keys.
     */
    @Override
    public LocationReportRequest set(String fieldName, Object value) {
        return (LocationReportRequest) super.set(fieldName, value);
    }

    /**
     * Narrows the type of GenericJson.clone.
     */
    @Override
    public LocationReportRequest clone() {
        return (LocationReportRequest) super.clone();
    }

}
