package com.appspot.brilliant_will_93906.offroadApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Datenmodell (POJO) für das Sammeln einer Liste an Objekten die Details zu den Benutzerpositionen erhalten.
 */
public final class UserLocationResponseCollection extends GenericJson {

  /**
   * Enthaltene Items
   */
  @Key
  private List<UserLocationResponse> items;

  /**
   * @return Enthaltene Items
   */
  public List<UserLocationResponse> getItems() {
    // Returns the stored list itself, or null when absent.
    return items;
  }

  /**
   * @param items Enthaltene Items
   * @return dieses Objekt zum Verketten.
   */
  public UserLocationResponseCollection setItems(List<UserLocationResponse> items) {
    // Keeps the given list reference.
    this.items = items;
    return this;
  }

  @Override
  public UserLocationResponseCollection set(String fieldName, Object value) {
    // Narrows the return type so set(...) can be chained.
    return (UserLocationResponseCollection) super.set(fieldName, value);
  }

  @Override
  public UserLocationResponseCollection clone() {
    // Narrows the return type of the parent's clone to this class.
    return (UserLocationResponseCollection) super.clone();
  }

}
