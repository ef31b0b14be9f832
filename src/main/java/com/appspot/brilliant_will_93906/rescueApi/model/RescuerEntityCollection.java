package com.appspot.brilliant_will_93906.rescueApi.model;

/**
 * Model definition for RescuerEntityCollection.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the rescueApi.
 * </p>
 *
 */
public final class RescuerEntityCollection extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<RescuerEntity> items;

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<RescuerEntity> getItems() {
    // Null when the response had no items member, so treat null like an empty list before
    // iterating.
    return items;
  }

  /**
   * @param items items or {@code null} for none
   */
  public RescuerEntityCollection setItems(java.util.List<RescuerEntity> items) {
    // The list is stored as passed, so later changes to it by the caller show up here.
    this.items = items;
    return this;
  }

  /**
   * Narrows the inherited set to RescuerEntityCollection for chaining.
   */
  @Override
  public RescuerEntityCollection set(String fieldName, Object value) {
    return (RescuerEntityCollection) super.set(fieldName, value);
  }

  /**
   * Narrows the inherited clone so callers need no cast.
   */
  @Override
  public RescuerEntityCollection clone() {
    return (RescuerEntityCollection) super.clone();
  }

}
