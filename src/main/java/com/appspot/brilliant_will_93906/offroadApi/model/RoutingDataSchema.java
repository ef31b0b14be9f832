package com.appspot.brilliant_will_93906.offroadApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

/**
 * Schema that defines routing data
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the offroadApi.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class RoutingDataSchema extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private String area;

  /**
   * The value may be {@code null}.
   */
  @Key
  private com.google.api.client.util.DateTime created;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String graphUrl;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private Long id;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private Long lastUpdate;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private Long modifiedBy;

  /**
   * The value may be {@code null}.
   */
  @Key
  private com.google.api.client.util.DateTime updated;

  /**
   * @return value or {@code null} for none
   */
  public String getArea() {
    return area;
  }

  /**
   * @param area area or {@code null} for none
   */
  public RoutingDataSchema setArea(String area) {
    this.area = area;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public com.google.api.client.util.DateTime getCreated() {
    return created;
  }

  /**
   * @param created created or {@code null} for none
   */
  public RoutingDataSchema setCreated(com.google.api.client.util.DateTime created) {
    this.created = created;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getGraphUrl() {
    return graphUrl;
  }

  /**
   * @param graphUrl graphUrl or {@code null} for none
   */
  public RoutingDataSchema setGraphUrl(String graphUrl) {
    this.graphUrl = graphUrl;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getId() {
    // Sent as a quoted string because of @JsonString, which keeps 64-bit precision.
    return id;
  }

  /**
   * @param id id or {@code null} for none
   */
  public RoutingDataSchema setId(Long id) {
    this.id = id;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getLastUpdate() {
    // Unlike created and updated, lastUpdate is a Long and not a DateTime, and it is also sent as
    // a quoted string. Its unit is not defined here.
    return lastUpdate;
  }

  /**
   * @param lastUpdate lastUpdate or {@code null} for none
   */
  public RoutingDataSchema setLastUpdate(Long lastUpdate) {
    this.lastUpdate = lastUpdate;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getModifiedBy() {
    // Quoted on the wire like id.
    return modifiedBy;
  }

  /**
   * @param modifiedBy modifiedBy or {@code null} for none
   */
  public RoutingDataSchema setModifiedBy(Long modifiedBy) {
    this.modifiedBy = modifiedBy;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public com.google.api.client.util.DateTime getUpdated() {
    // DateTime in RFC 3339 form, which can be null.
    return updated;
  }

  /**
   * @param updated updated or {@code null} for none
   */
  public RoutingDataSchema setUpdated(com.google.api.client.util.DateTime updated) {
    this.updated = updated;
    return this;
  }

  /**
   * Narrows the return type only, so calls can be chained.
   */
  @Override
  public RoutingDataSchema set(String fieldName, Object value) {
    return (RoutingDataSchema) super.set(fieldName, value);
  }

  /**
   * Returns a typed copy made by GenericJson.clone.
   */
  @Override
  public RoutingDataSchema clone() {
    return (RoutingDataSchema) super.clone();
  }

}
