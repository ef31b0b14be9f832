/*
 * Realm-persisted record of one navigation: a string primary key plus difficulty, time span,
 * server and relation ids, title, description, distance and activity type, each read and written
 * through a plain getter and setter.
 */
package com.torlevo.torlevo.dal;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.UUID;

public class NavigationEntity extends RealmObject {
    /**
     * Realm requires this value to be unique for each stored object; the constructor fills it with
     * a random UUID.
     */
    @PrimaryKey
    String id;

    int diffLevel;
    /**
     * start and end stay null until set.
     */
    Date start;
    Date end;
    /**
     * The boxed Long fields can be null, meaning no value, unlike diffLevel and distance, which
     * default to 0.
     */
    Long serverId;
    String title;
    String description;
    double distance;
    String activityType;
    Long relatedTrackId;
    Long groupId;
    Long businessId;

    /**
     * Realm needs this public no-argument constructor. Each new instance gets a fresh random id,
     * so code that builds an instance to match an existing stored navigation must call setId with
     * that row's id.
     */
    public NavigationEntity() {
        super();
        id = UUID.randomUUID().toString();
    }

    public int getDiffLevel() {
        return diffLevel;
    }

    public void setDiffLevel(int diffLevel) {
        this.diffLevel = diffLevel;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Date getStart() {
        return start;
    }

    public void setStart(Date start) {
        this.start = start;
    }

    public Date getEnd() {
        return end;
    }

    public void setEnd(Date end) {
        this.end = end;
    }

    public Long getServerId() {
        return serverId;
    }

    public void setServerId(Long serverId) {
        this.serverId = serverId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public Long getRelatedTrackId() {
        return relatedTrackId;
    }

    public void setRelatedTrackId(Long relatedTrackId) {
        this.relatedTrackId = relatedTrackId;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public Long getBusinessId() {
        return businessId;
    }

    public void setBusinessId(Long businessId) {
        this.businessId = businessId;
    }
}
