/*
 * Holds arbitrary JSON with no typed fields; set and clone only narrow GenericJson's return type
 * to JsonMap for chaining.
 */
package com.appspot.brilliant_will_93906.purchaseApi.model;

/** Model definition for JsonMap. */
public final class JsonMap extends com.google.api.client.json.GenericJson {

  @Override
  public JsonMap set(String fieldName, Object value) {
    return (JsonMap) super.set(fieldName, value);
  }

  @Override
  public JsonMap clone() {
    return (JsonMap) super.clone();
  }

}
