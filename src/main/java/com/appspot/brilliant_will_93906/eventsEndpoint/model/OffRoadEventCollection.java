package com.appspot.brilliant_will_93906.eventsEndpoint.model;

/**
 * Model definition for OffRoadEventCollection.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the eventsEndpoint.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class OffRoadEventCollection extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<OffRoadEvent> items;

  static {
    // registers the null placeholder instance for OffRoadEvent
    com.google.api.client.util.Data.nullOf(OffRoadEvent.class);
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<OffRoadEvent> getItems() {
    return items;
  }

  /**
   * @param items items or {@code null} for none
   */
  public OffRoadEventCollection setItems(java.util.List<OffRoadEvent> items) {
    // The list is stored as given, not copied, so later changes to it show up when serialized.
    this.items = items;
    return this;
  }

  @Override
  public OffRoadEventCollection set(String fieldName, Object value) {
    // The cast holds because GenericJson.set returns this, so callers can keep chaining without
    // losing the subtype.
    return (OffRoadEventCollection) super.set(fieldName, value);
  }

  @Override
  public OffRoadEventCollection clone() {
    // The clone is shallow, so the items list is shared with the original until replaced through
    // setItems.
    return (OffRoadEventCollection) super.clone();
  }

}
