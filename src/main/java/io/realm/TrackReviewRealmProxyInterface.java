/*
 * Declares getter and setter pairs for a review of a track: ids, creation and update Dates, the
 * reviewer, a vehicle type, a score, a difficulty level, a comment and the modifying user.
 */
package io.realm;

import java.util.Date;

public interface TrackReviewRealmProxyInterface {
    public String realmGet$id();
    public Date realmGet$updated();
    public Date realmGet$created();
    public Long realmGet$userId();
    public String realmGet$userDisplayName();
    public String realmGet$vehicleType();
    /**
     * score is a boxed Float, so averaging scores by unboxing them throws NullPointerException for
     * any review whose score is null.
     */
    public Float realmGet$score();
    public String realmGet$difficultyLevel();
    public String realmGet$comment();
    public Long realmGet$trackId();
    public Long realmGet$modifiedBy();
    public void realmSet$id(String value);
    public void realmSet$updated(Date value);
    public void realmSet$created(Date value);
    public void realmSet$userId(Long value);
    public void realmSet$userDisplayName(String value);
    public void realmSet$vehicleType(String value);
    public void realmSet$score(Float value);
    public void realmSet$difficultyLevel(String value);
    public void realmSet$comment(String value);
    public void realmSet$trackId(Long value);
    public void realmSet$modifiedBy(Long value);
}
