package com.appspot.brilliant_will_93906.businessApi.model;

/**
 * Model definition for GalleryImage.
 */
public final class GalleryImage extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String title;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String url;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getTitle() {
    return title;
  }

  /**
   * @param title title or {@code null} for none
   */
  public GalleryImage setTitle(java.lang.String title) {
    this.title = title;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getUrl() {
    return url;
  }

  /**
   * @param url url or {@code null} for none
   */
  public GalleryImage setUrl(java.lang.String url) {
    // The value is stored as given, with no URL validation here.
    this.url = url;
    return this;
  }

  @Override
  public GalleryImage set(String fieldName, Object value) {
    // Narrows the return type of GenericJson.set for chaining.
    return (GalleryImage) super.set(fieldName, value);
  }

  @Override
  public GalleryImage clone() {
    // Returns a copy typed as GalleryImage.
    return (GalleryImage) super.clone();
  }

}
