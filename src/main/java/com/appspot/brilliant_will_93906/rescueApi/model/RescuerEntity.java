package com.appspot.brilliant_will_93906.rescueApi.model;

/**
 * Model definition for RescuerEntity.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the rescueApi.
 * </p>
 *
 */
public final class RescuerEntity extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Boolean active;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Integer availabilityRadius;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Integer availableFromHour;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Integer availableToHour;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String countyCode;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private com.google.api.client.util.DateTime created;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Boolean free;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String iconUrl;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key @com.google.api.client.json.JsonString
  private java.lang.Long id;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private GeoPt location;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String mail;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Integer maxPriceRange;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Integer minPriceRange;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key @com.google.api.client.json.JsonString
  private java.lang.Long modifiedBy;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String name;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Integer ordinal;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String phoneNumber;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String priceText;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private com.google.api.client.util.DateTime updated;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String whatsappNumber;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Boolean getActive() {
    // Null means the field was absent from the JSON, which is neither true nor false; callers must
    // check before unboxing.
    return active;
  }

  /**
   * @param active active or {@code null} for none
   */
  public RescuerEntity setActive(java.lang.Boolean active) {
    this.active = active;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getAvailabilityRadius() {
    return availabilityRadius;
  }

  /**
   * @param availabilityRadius availabilityRadius or {@code null} for none
   */
  public RescuerEntity setAvailabilityRadius(java.lang.Integer availabilityRadius) {
    // No range is enforced here; any Integer, including negative or null, is sent as given.
    this.availabilityRadius = availabilityRadius;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getAvailableFromHour() {
    // Null when absent; the range of values is not checked on this side.
    return availableFromHour;
  }

  /**
   * @param availableFromHour availableFromHour or {@code null} for none
   */
  public RescuerEntity setAvailableFromHour(java.lang.Integer availableFromHour) {
    // Stored as given with no check against availableToHour; keeping the two consistent is up to
    // the caller.
    this.availableFromHour = availableFromHour;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getAvailableToHour() {
    return availableToHour;
  }

  /**
   * @param availableToHour availableToHour or {@code null} for none
   */
  public RescuerEntity setAvailableToHour(java.lang.Integer availableToHour) {
    this.availableToHour = availableToHour;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getCountyCode() {
    return countyCode;
  }

  /**
   * @param countyCode countyCode or {@code null} for none
   */
  public RescuerEntity setCountyCode(java.lang.String countyCode) {
    this.countyCode = countyCode;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public com.google.api.client.util.DateTime getCreated() {
    // DateTime keeps the time-zone offset it was parsed with, so compare instants, not strings.
    return created;
  }

  /**
   * @param created created or {@code null} for none
   */
  public RescuerEntity setCreated(com.google.api.client.util.DateTime created) {
    this.created = created;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Boolean getFree() {
    return free;
  }

  /**
   * @param free free or {@code null} for none
   */
  public RescuerEntity setFree(java.lang.Boolean free) {
    this.free = free;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getIconUrl() {
    return iconUrl;
  }

  /**
   * @param iconUrl iconUrl or {@code null} for none
   */
  public RescuerEntity setIconUrl(java.lang.String iconUrl) {
    this.iconUrl = iconUrl;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getId() {
    // The JsonString annotation makes this travel as a JSON string, so 64-bit ids keep full
    // precision through JSON parsers that read numbers as doubles.
    return id;
  }

  /**
   * @param id id or {@code null} for none
   */
  public RescuerEntity setId(java.lang.Long id) {
    // Serialized as a quoted string, e.g. 123 becomes "123"; the setter still takes a Long.
    this.id = id;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public GeoPt getLocation() {
    // Returns the nested GeoPt itself, so changes to it show up in this entity.
    return location;
  }

  /**
   * @param location location or {@code null} for none
   */
  public RescuerEntity setLocation(GeoPt location) {
    this.location = location;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getMail() {
    return mail;
  }

  /**
   * @param mail mail or {@code null} for none
   */
  public RescuerEntity setMail(java.lang.String mail) {
    this.mail = mail;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getMaxPriceRange() {
    return maxPriceRange;
  }

  /**
   * @param maxPriceRange maxPriceRange or {@code null} for none
   */
  public RescuerEntity setMaxPriceRange(java.lang.Integer maxPriceRange) {
    // Not checked against minPriceRange; the pair is sent exactly as set.
    this.maxPriceRange = maxPriceRange;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getMinPriceRange() {
    return minPriceRange;
  }

  /**
   * @param minPriceRange minPriceRange or {@code null} for none
   */
  public RescuerEntity setMinPriceRange(java.lang.Integer minPriceRange) {
    this.minPriceRange = minPriceRange;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getModifiedBy() {
    // Also sent as a JSON string for the same 64-bit precision reason as id.
    return modifiedBy;
  }

  /**
   * @param modifiedBy modifiedBy or {@code null} for none
   */
  public RescuerEntity setModifiedBy(java.lang.Long modifiedBy) {
    this.modifiedBy = modifiedBy;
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
  public RescuerEntity setName(java.lang.String name) {
    this.name = name;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getOrdinal() {
    // Null when the server sent no ordinal; unboxing it without a check throws.
    return ordinal;
  }

  /**
   * @param ordinal ordinal or {@code null} for none
   */
  public RescuerEntity setOrdinal(java.lang.Integer ordinal) {
    this.ordinal = ordinal;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getPhoneNumber() {
    return phoneNumber;
  }

  /**
   * @param phoneNumber phoneNumber or {@code null} for none
   */
  public RescuerEntity setPhoneNumber(java.lang.String phoneNumber) {
    this.phoneNumber = phoneNumber;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getPriceText() {
    return priceText;
  }

  /**
   * @param priceText priceText or {@code null} for none
   */
  public RescuerEntity setPriceText(java.lang.String priceText) {
    this.priceText = priceText;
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
  public RescuerEntity setUpdated(com.google.api.client.util.DateTime updated) {
    this.updated = updated;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getWhatsappNumber() {
    return whatsappNumber;
  }

  /**
   * @param whatsappNumber whatsappNumber or {@code null} for none
   */
  public RescuerEntity setWhatsappNumber(java.lang.String whatsappNumber) {
    this.whatsappNumber = whatsappNumber;
    return this;
  }

  /**
   * Narrows the inherited set to RescuerEntity so chained calls keep the concrete type.
   */
  @Override
  public RescuerEntity set(String fieldName, Object value) {
    return (RescuerEntity) super.set(fieldName, value);
  }

  /**
   * Narrows the inherited clone so callers get a RescuerEntity without a cast.
   */
  @Override
  public RescuerEntity clone() {
    return (RescuerEntity) super.clone();
  }

}
