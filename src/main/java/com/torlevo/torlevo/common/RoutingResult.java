/*
 * Pairs a track's layers with its direction items, both set once in the constructor. The getters
 * return the same objects, so callers check each for null before use.
 */
package com.torlevo.torlevo.common;

import com.appspot.brilliant_will_93906.offroadApi.model.MapItem;
import com.appspot.brilliant_will_93906.offroadApi.model.TrackLayers;

import java.util.List;

/**
 * A computed or parsed route: its layers and its turn directions (direction map items). Either
 * may be null when routing or parsing failed.
 */
public class RoutingResult {

    private final TrackLayers trackLayers;
    /**
     * The list is kept as passed, not copied, so changes made through getDirections reach every
     * holder of this result.
     */
    private final List<MapItem> directions;

    public RoutingResult(TrackLayers trackLayers, List<MapItem> directions) {
        this.trackLayers = trackLayers;
        this.directions = directions;
    }

    public TrackLayers getTrackLayers() {
        return trackLayers;
    }

    public List<MapItem> getDirections() {
        return directions;
    }
}
