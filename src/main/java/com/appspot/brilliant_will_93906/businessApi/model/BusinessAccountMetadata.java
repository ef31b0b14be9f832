package com.appspot.brilliant_will_93906.businessApi.model;

/**
 * Model definition for BusinessAccountMetadata.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the businessApi APIs.
 * </p>
 *
 */
public final class BusinessAccountMetadata extends com.google.api.client.json.GenericJson {

  /**
   * Null fields are left out of the serialized JSON.
   */
  @com.google.api.client.util.Key
  private java.lang.String description;

  @com.google.api.client.util.Key
  private java.lang.String icon;

  /**
   * Sent as a JSON string, so 42 travels as "42"; a quoted number parses back to a Long.
   */
  @com.google.api.client.json.JsonString
  @com.google.api.client.util.Key
  private java.lang.Long id;

  @com.google.api.client.util.Key
  private java.lang.String name;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getDescription() {
    return description;
  }

  /**
   * @param description description or {@code null} for none
   */
  public BusinessAccountMetadata setDescription(java.lang.String description) {
    this.description = description;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getIcon() {
    return icon;
  }

  /**
   * @param icon icon or {@code null} for none
   */
  public BusinessAccountMetadata setIcon(java.lang.String icon) {
    this.icon = icon;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getId() {
    return id;
  }

  /**
   * @param id id or {@code null} for none
   */
  public BusinessAccountMetadata setId(java.lang.Long id) {
    this.id = id;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getName() {
    return name;
  }

  /**
   * @param name name or {@code null} for none
   */
  public BusinessAccountMetadata setName(java.lang.String name) {
    this.name = name;
    return this;
  }

  /**
   * Narrows the return type so chained calls stay on this class.
   */
  @Override
  public BusinessAccountMetadata set(String fieldName, Object value) {
    return (BusinessAccountMetadata) super.set(fieldName, value);
  }

  @Override
  public BusinessAccountMetadata clone() {
    return (BusinessAccountMetadata) super.clone();
  }

}
