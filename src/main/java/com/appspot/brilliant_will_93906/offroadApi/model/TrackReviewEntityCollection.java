package com.appspot.brilliant_will_93906.offroadApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Datenmodell (POJO) für eine Liste von Objekten des Typs TrackReviewEntity
 */
public final class TrackReviewEntityCollection extends GenericJson {

  /**
   * In der Liste enthaltene Objekte
   */
  @Key
  private List<TrackReviewEntity> items;

  /**
   * @return In der Liste enthalte Objekte
   */
  public List<TrackReviewEntity> getItems() {
    // Returns the stored list itself, so changes by the caller show up in this object; null when
    // the JSON had no "items" field.
    return items;
  }

  /**
   * @param items In der Liste enthaltene Objekte
   * @return dieses Objekt zum Verketten.
   */
  public TrackReviewEntityCollection setItems(List<TrackReviewEntity> items) {
    // Keeps the given reference, so later changes to that list reach the serialized JSON.
    this.items = items;
    return this;
  }

  @Override
  public TrackReviewEntityCollection set(String fieldName, Object value) {
    // Narrows the return type so calls to set(...) can be chained on this class; the cast holds
    // because the parent returns this.
    return (TrackReviewEntityCollection) super.set(fieldName, value);
  }

  @Override
  public TrackReviewEntityCollection clone() {
    // Narrows the return type of the parent's clone; the cast holds because the parent clones the
    // runtime class.
    return (TrackReviewEntityCollection) super.clone();
  }

}
