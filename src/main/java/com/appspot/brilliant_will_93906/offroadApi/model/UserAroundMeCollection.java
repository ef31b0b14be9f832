package com.appspot.brilliant_will_93906.offroadApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Data;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Datenmodell (POJO) für das Sammeln einer Liste an Objekten in der Umgebung lebenden Benutzern.
 */
public final class UserAroundMeCollection extends GenericJson {

  /**
   * Enthaltene Items
   */
  @Key
  private List<UserAroundMe> items;

  static {
    // Elementtyp UserAroundMe beim Laden der Klasse referenzieren
    Data.nullOf(UserAroundMe.class);
  }

  /**
   * @return Enthaltene Items
   */
  public List<UserAroundMe> getItems() {
    // Returns the stored list itself, or null when absent.
    return items;
  }

  /**
   * @param items Enthaltene Items
   * @return dieses Objekt zum Verketten.
   */
  public UserAroundMeCollection setItems(List<UserAroundMe> items) {
    // Keeps the given list reference.
    this.items = items;
    return this;
  }

  @Override
  public UserAroundMeCollection set(String fieldName, Object value) {
    // Narrows the return type so set(...) can be chained.
    return (UserAroundMeCollection) super.set(fieldName, value);
  }

  @Override
  public UserAroundMeCollection clone() {
    // Narrows the return type of the parent's clone to this class.
    return (UserAroundMeCollection) super.clone();
  }

}
