/*
 * Realm model of one review of a track, identified by a string primary key, with score,
 * difficulty, vehicle type, comment, author and timestamps. getTrackReviewEntity converts it to
 * the API's TrackReviewEntity for sending to the server, turning the Date fields into the client
 * library's DateTime.
 */
package com.torlevo.torlevo.dal;

import com.appspot.brilliant_will_93906.offroadApi.model.TrackReviewEntity;
import com.google.api.client.util.DateTime;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.UUID;

public class TrackReview extends RealmObject {

    /**
     * String primary key, which lets copyToRealmOrUpdate replace an existing review that has the
     * same id.
     */
    @PrimaryKey
    private String id;
    private Long modifiedBy;
    private String comment;
    private Date created;
    private String difficultyLevel;
    private Float score;
    private Long trackId;
    private Date updated;
    private String userDisplayName;
    private Long userId;
    private String vehicleType;



    /**
     * Each new review gets a random UUID, so saving it adds a new row unless setId is first given
     * an existing review's id.
     */
    public TrackReview() {
        id = UUID.randomUUID().toString();
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public Date getCreated() {
        return created;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public String getDifficultyLevel() {
        return difficultyLevel;
    }

    public void setDifficultyLevel(String difficultyLevel) {
        this.difficultyLevel = difficultyLevel;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Long getModifiedBy() {
        return modifiedBy;
    }

    public void setModifiedBy(Long modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public Float getScore() {
        return score;
    }

    public void setScore(Float score) {
        this.score = score;
    }

    public Long getTrackId() {
        return trackId;
    }

    public void setTrackId(Long trackId) {
        this.trackId = trackId;
    }

    public Date getUpdated() {
        return updated;
    }

    public void setUpdated(Date updated) {
        this.updated = updated;
    }

    public String getUserDisplayName() {
        return userDisplayName;
    }

    public void setUserDisplayName(String userDisplayName) {
        this.userDisplayName = userDisplayName;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    /**
     * Builds a new API entity from the review's fields. The review id is not copied, and created
     * and updated are set only when present, converted through epoch milliseconds.
     */
    public TrackReviewEntity getTrackReviewEntity(){
        TrackReviewEntity trackReviewEntity = new TrackReviewEntity();
        trackReviewEntity.setComment(this.comment);
        if (this.created != null)
            trackReviewEntity.setCreated(new DateTime(this.created.getTime()));
        if (this.updated != null)
            trackReviewEntity.setUpdated(new DateTime(this.updated.getTime()));
        trackReviewEntity.setDifficultyLevel(this.difficultyLevel);
        trackReviewEntity.setScore(this.score);
        trackReviewEntity.setModifiedBy(this.modifiedBy);
        trackReviewEntity.setTrackId(this.trackId);
        trackReviewEntity.setUserDisplayName(this.userDisplayName);
        trackReviewEntity.setVehicleType(this.vehicleType);
        trackReviewEntity.setUserId(this.userId);

        return trackReviewEntity;
    }
}
