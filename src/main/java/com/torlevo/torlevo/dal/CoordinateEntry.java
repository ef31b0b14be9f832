/*
 * Pairs a row id with its coordinate. setId takes a primitive, so getId is null only before the
 * first set.
 */
package com.torlevo.torlevo.dal;

import com.appspot.brilliant_will_93906.offroadApi.model.Coordinate;

/**
 * A coordinate read from the records or routes table, with its row id.
 */
public class CoordinateEntry {
    private Long id;
    private Coordinate coordinate;

    public Long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Coordinate getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(Coordinate coordinate) {
        this.coordinate = coordinate;
    }
}
