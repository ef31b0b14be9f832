package com.appspot.brilliant_will_93906.offroadApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * JSON model of four numeric totals. Each is a Double and null when its key is absent. The units
 * are not set by this class.
 */
public final class LayersStatistics extends GenericJson {

    @Key
    private Double avgSpeed;

    @Key
    private Double climbing;

    @Key
    private Double distance;

    @Key
    private Double goingDown;

    /**
     * @return value or {@code null} for none
     */
    public Double getAvgSpeed() {
        return avgSpeed;
    }

    /**
     * @param avgSpeed avgSpeed or {@code null} for none
     */
    public LayersStatistics setAvgSpeed(Double avgSpeed) {
        this.avgSpeed = avgSpeed;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public Double getClimbing() {
        return climbing;
    }

    /**
     * @param climbing climbing or {@code null} for none
     */
    public LayersStatistics setClimbing(Double climbing) {
        this.climbing = climbing;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public Double getDistance() {
        return distance;
    }

    /**
     * @param distance distance or {@code null} for none
     */
    public LayersStatistics setDistance(Double distance) {
        this.distance = distance;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public Double getGoingDown() {
        return goingDown;
    }

    /**
     * @param goingDown goingDown or {@code null} for none
     */
    public LayersStatistics setGoingDown(Double goingDown) {
        this.goingDown = goingDown;
        return this;
    }

    /**
     * Narrows the return type for chaining.
     */
    @Override
    public LayersStatistics set(String fieldName, Object value) {
        return (LayersStatistics) super.set(fieldName, value);
    }

    /**
     * Narrows the type of GenericJson.clone.
     */
    @Override
    public LayersStatistics clone() {
        return (LayersStatistics) super.clone();
    }

}
