package com.appspot.brilliant_will_93906.businessApi.model;

/**
 * Model definition for BlobKey.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the businessApi APIs.
 * </p>
 *
 */
public final class BlobKey extends com.google.api.client.json.GenericJson {

  /**
   * Carried as a plain JSON string. Null when the JSON omits keyString.
   */
  @com.google.api.client.util.Key
  private java.lang.String keyString;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getKeyString() {
    return keyString;
  }

  /**
   * @param keyString keyString or {@code null} for none
   */
  public BlobKey setKeyString(java.lang.String keyString) {
    this.keyString = keyString;
    return this;
  }

  /**
   * Narrows the return type so chained calls keep BlobKey.
   */
  @Override
  public BlobKey set(String fieldName, Object value) {
    return (BlobKey) super.set(fieldName, value);
  }

  @Override
  public BlobKey clone() {
    return (BlobKey) super.clone();
  }

}
