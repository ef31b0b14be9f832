package com.appspot.brilliant_will_93906.torleVoApi.model;

/**
 * Model definition for Layer.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the torleVoApi.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class Layer extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String name;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<Coordinate> path;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private LayerStyle style;

  /**
   * @return value or {@code null} for none
   */
  public String getName() {
    return name;
  }

  /**
   * @param name name or {@code null} for none
   */
  public Layer setName(String name) {
    this.name = name;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<Coordinate> getPath() {
    // This returns the stored list itself, not a copy. Changing it changes this Layer.
    return path;
  }

  /**
   * @param path path or {@code null} for none
   */
  public Layer setPath(java.util.List<Coordinate> path) {
    // The given list is stored by reference. Points stay in the order of the JSON array.
    this.path = path;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public LayerStyle getStyle() {
    return style;
  }

  /**
   * @param style style or {@code null} for none
   */
  public Layer setStyle(LayerStyle style) {
    this.style = style;
    return this;
  }

  @Override
  public Layer set(String fieldName, Object value) {
    // A declared name such as "path" writes the typed field. Other names become extra JSON
    // entries.
    return (Layer) super.set(fieldName, value);
  }

  @Override
  public Layer clone() {
    return (Layer) super.clone();
  }

}
