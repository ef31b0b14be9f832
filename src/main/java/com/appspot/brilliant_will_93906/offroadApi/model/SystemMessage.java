package com.appspot.brilliant_will_93906.offroadApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

/**
 * Model definition for SystemMessage.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is transmitted over HTTP.
 */
@SuppressWarnings("javadoc")
public final class SystemMessage extends GenericJson {
  /**
   * The value may be {@code null}.
   */
  @Key
  private String actionText;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String actionUrl;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String content;

  /**
   * The value may be {@code null}.
   */
  @Key
  private DateTime created;

  /**
   * The value may be {@code null}.
   */
  @Key
  private DateTime expiration;

  /**
   * The value may be {@code null}.
   */
  @Key
  @com.google.api.client.json.JsonString
  private Long id;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String imageUrl;

  /**
   * The value may be {@code null}.
   */
  @Key
  @com.google.api.client.json.JsonString
  private Long modifiedBy;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String title;

  /**
   * The value may be {@code null}.
   */
  @Key
  private DateTime updated;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer version;

  /**
   * @return value or {@code null} for none
   */
  public String getActionText() {
    // Every getter in this class returns the field as stored, with no default, so a key that was
    // absent from the JSON reads back as null rather than an empty string or zero.
    return actionText;
  }

  /**
   * @param actionText actionText or {@code null} for none
   */
  public SystemMessage setActionText(String actionText) {
    // Setters return this so that calls can be chained when building a message; passing null
    // removes the key from the serialized JSON.
    this.actionText = actionText;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getActionUrl() {
    return actionUrl;
  }

  /**
   * @param actionUrl actionUrl or {@code null} for none
   */
  public SystemMessage setActionUrl(String actionUrl) {
    this.actionUrl = actionUrl;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getContent() {
    return content;
  }

  /**
   * @param content content or {@code null} for none
   */
  public SystemMessage setContent(String content) {
    this.content = content;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public com.google.api.client.util.DateTime getCreated() {
    // DateTime from the google-api-client library keeps the time value and its zone offset, and it
    // is written to JSON as an RFC 3339 string.
    return created;
  }

  /**
   * @param created created or {@code null} for none
   */
  public SystemMessage setCreated(com.google.api.client.util.DateTime created) {
    this.created = created;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public com.google.api.client.util.DateTime getExpiration() {
    return expiration;
  }

  /**
   * @param expiration expiration or {@code null} for none
   */
  public SystemMessage setExpiration(com.google.api.client.util.DateTime expiration) {
    this.expiration = expiration;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getId() {
    // The id is declared with JsonString, so on the wire it is a quoted decimal string such as
    // "123", which keeps 64-bit values exact for JSON readers that parse numbers as doubles.
    return id;
  }

  /**
   * @param id id or {@code null} for none
   */
  public SystemMessage setId(Long id) {
    this.id = id;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getImageUrl() {
    return imageUrl;
  }

  /**
   * @param imageUrl imageUrl or {@code null} for none
   */
  public SystemMessage setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getModifiedBy() {
    // modifiedBy is also sent as a quoted string, for the same reason as id.
    return modifiedBy;
  }

  /**
   * @param modifiedBy modifiedBy or {@code null} for none
   */
  public SystemMessage setModifiedBy(Long modifiedBy) {
    this.modifiedBy = modifiedBy;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getTitle() {
    return title;
  }

  /**
   * @param title title or {@code null} for none
   */
  public SystemMessage setTitle(String title) {
    this.title = title;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public com.google.api.client.util.DateTime getUpdated() {
    return updated;
  }

  /**
   * @param updated updated or {@code null} for none
   */
  public SystemMessage setUpdated(com.google.api.client.util.DateTime updated) {
    this.updated = updated;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getVersion() {
    // version is a plain JSON number, not a string, because Integer values fit within the range
    // that doubles represent exactly.
    return version;
  }

  /**
   * @param version version or {@code null} for none
   */
  public SystemMessage setVersion(Integer version) {
    this.version = version;
    return this;
  }

  /**
   * set() goes through GenericJson, so it writes the Key field that has the same name, or else
   * stores an unknown key; the cast only narrows the return type so that chaining keeps working.
   */
  @Override
  public SystemMessage set(String fieldName, Object value) {
    return (SystemMessage) super.set(fieldName, value);
  }

  @Override
  public SystemMessage clone() {
    // clone() from GenericJson makes a deep copy of the Key fields and the unknown keys; the cast
    // is needed because the super method returns GenericJson.
    return (SystemMessage) super.clone();
  }

}
