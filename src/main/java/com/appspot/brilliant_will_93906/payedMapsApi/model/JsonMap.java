/*
 * A free-form JSON object: it declares no @Key fields, so every parsed key lands in the inherited
 * generic map and survives a round trip.
 */
package com.appspot.brilliant_will_93906.payedMapsApi.model;

import com.google.api.client.json.GenericJson;

@SuppressWarnings("javadoc")
public final class JsonMap extends GenericJson {

  @Override
  public JsonMap set(String fieldName, Object value) {
    return (JsonMap) super.set(fieldName, value);
  }

  @Override
  public JsonMap clone() {
    return (JsonMap) super.clone();
  }

}
