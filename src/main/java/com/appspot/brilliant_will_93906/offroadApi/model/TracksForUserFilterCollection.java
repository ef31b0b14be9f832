package com.appspot.brilliant_will_93906.offroadApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Data;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Datenmodell (POJO) für die Liste von Benutzern, für welche suchen durchgeführt werden können.
 */
public final class TracksForUserFilterCollection extends GenericJson {

  /**
   * In der Liste enthalten Objekte
   */
  @Key
  private List<TracksForUserFilter> items;

  static {
    // Elementtyp TracksForUserFilter beim Laden der Klasse referenzieren
    Data.nullOf(TracksForUserFilter.class);
  }

  /**
   * @return In der Liste enthalte Objekte
   */
  public List<TracksForUserFilter> getItems() {
    // Returns the stored list itself, or null when the JSON had no "items" field.
    return items;
  }

  /**
   * @param items In der Liste enthaltene Objekte
   * @return dieses Objekt zum Verketten.
   */
  public TracksForUserFilterCollection setItems(List<TracksForUserFilter> items) {
    // Keeps the given list reference without copying it.
    this.items = items;
    return this;
  }

  @Override
  public TracksForUserFilterCollection set(String fieldName, Object value) {
    // Narrows the return type so set(...) can be chained.
    return (TracksForUserFilterCollection) super.set(fieldName, value);
  }

  @Override
  public TracksForUserFilterCollection clone() {
    // Narrows the return type of the parent's clone to this class.
    return (TracksForUserFilterCollection) super.clone();
  }

}
