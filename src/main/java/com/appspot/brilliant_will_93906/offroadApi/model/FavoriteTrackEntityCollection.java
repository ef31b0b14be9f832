/*
 * Holds a list of FavoriteTrackEntity records under the JSON key "items", with parsing and
 * serialization handled by the google-api-client GenericJson base class.
 */
package com.appspot.brilliant_will_93906.offroadApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

import java.util.List;

public final class FavoriteTrackEntityCollection extends GenericJson {

    /**
     * Stays null when the JSON has no "items" key, so callers must check before iterating.
     */
    @Key
    private List<FavoriteTrackEntity> items;

    /**
     * @return value or {@code null} for none
     */
    public List<FavoriteTrackEntity> getItems() {
        return items;
    }

    /**
     * @param items items or {@code null} for none
     */
    public FavoriteTrackEntityCollection setItems(List<FavoriteTrackEntity> items) {
        this.items = items;
        return this;
    }

    @Override
    public FavoriteTrackEntityCollection set(String fieldName, Object value) {
        // The cast keeps the concrete type, so set calls can be chained.
        return (FavoriteTrackEntityCollection) super.set(fieldName, value);
    }

    @Override
    public FavoriteTrackEntityCollection clone() {
        return (FavoriteTrackEntityCollection) super.clone();
    }

}
