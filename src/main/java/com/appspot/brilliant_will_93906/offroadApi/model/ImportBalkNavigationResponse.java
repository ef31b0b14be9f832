package com.appspot.brilliant_will_93906.offroadApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Data;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * JSON response holding a list of TrackResult entries. The list is null when "tracks" is absent.
 */
public final class ImportBalkNavigationResponse extends GenericJson {

    @Key
    private List<TrackResult> tracks;

    static {
        // registers the null placeholder instance for TrackResult
        Data.nullOf(TrackResult.class);
    }

    /**
     * @return value or {@code null} for none
     */
    public List<TrackResult> getTracks() {
        return tracks;
    }

    /**
     * @param tracks tracks or {@code null} for none
     */
    public ImportBalkNavigationResponse setTracks(List<TrackResult> tracks) {
        this.tracks = tracks;
        return this;
    }

    /**
     * Narrows the return type for chaining.
     */
    @Override
    public ImportBalkNavigationResponse set(String fieldName, Object value) {
        return (ImportBalkNavigationResponse) super.set(fieldName, value);
    }

    /**
     * Narrows the type of GenericJson.clone.
     */
    @Override
    public ImportBalkNavigationResponse clone() {
        return (ImportBalkNavigationResponse) super.clone();
    }

}
