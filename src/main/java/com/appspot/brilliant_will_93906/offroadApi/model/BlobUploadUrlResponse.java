package com.appspot.brilliant_will_93906.offroadApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Response model holding a single url. Check it for null before use.
 */
public final class BlobUploadUrlResponse extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private String url;

  /**
   * @return value or {@code null} for none
   */
  public String getUrl() {
    // Returns null when the server sent no url key.
    return url;
  }

  /**
   * @param url url or {@code null} for none
   */
  public BlobUploadUrlResponse setUrl(String url) {
    this.url = url;
    return this;
  }

  @Override
  public BlobUploadUrlResponse set(String fieldName, Object value) {
    return (BlobUploadUrlResponse) super.set(fieldName, value);
  }

  @Override
  public BlobUploadUrlResponse clone() {
    return (BlobUploadUrlResponse) super.clone();
  }

}
