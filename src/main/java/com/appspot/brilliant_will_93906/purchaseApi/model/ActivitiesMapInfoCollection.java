package com.appspot.brilliant_will_93906.purchaseApi.model;

/**
 * Model definition for ActivitiesMapInfoCollection.
 *
 */
public final class ActivitiesMapInfoCollection extends com.google.api.client.json.GenericJson {

  /** Список сведений об активациях */
  @com.google.api.client.util.Key
  private java.util.List<ActivitiesMapInfo> items;

  /**
   * Список сведений об активациях
   * @return value or {@code null} for none
   */
  public java.util.List<ActivitiesMapInfo> getItems() {
    // Null when the items key was absent. An empty JSON array gives an empty list.
    return items;
  }

  /**
   * Список сведений об активациях
   * @param items items or {@code null} for none
   */
  public ActivitiesMapInfoCollection setItems(java.util.List<ActivitiesMapInfo> items) {
    // Keeps the caller's list reference, so no copy is made.
    this.items = items;
    return this;
  }

  /**
   * Only narrows the return type for chaining.
   */
  @Override
  public ActivitiesMapInfoCollection set(String fieldName, Object value) {
    return (ActivitiesMapInfoCollection) super.set(fieldName, value);
  }

  @Override
  public ActivitiesMapInfoCollection clone() {
    return (ActivitiesMapInfoCollection) super.clone();
  }

}
