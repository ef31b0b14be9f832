package com.appspot.brilliant_will_93906.offroadApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * JSON model holding a single keyString. The string is null when the key was absent.
 */
public final class BlobKey extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private String keyString;

  /**
   * @return value or {@code null} for none
   */
  public String getKeyString() {
    return keyString;
  }

  /**
   * @param keyString keyString or {@code null} for none
   */
  public BlobKey setKeyString(String keyString) {
    this.keyString = keyString;
    return this;
  }

  @Override
  public BlobKey set(String fieldName, Object value) {
    // The cast keeps the BlobKey type for chaining after a generic set.
    return (BlobKey) super.set(fieldName, value);
  }

  @Override
  public BlobKey clone() {
    return (BlobKey) super.clone();
  }

}
