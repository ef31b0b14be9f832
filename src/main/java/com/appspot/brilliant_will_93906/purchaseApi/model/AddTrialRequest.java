package com.appspot.brilliant_will_93906.purchaseApi.model;

/**
 * Model definition for AddTrialRequest.
 *
 */
public final class AddTrialRequest extends com.google.api.client.json.GenericJson {

  /** Адреса, для которых нужно сделать триалы */
  @com.google.api.client.util.Key
  private java.util.List<java.lang.String> mailList;

  /** Идентификатор карты для которой нужно сделать триалы */
  @com.google.api.client.util.Key @com.google.api.client.json.JsonString
  private java.lang.Long mapId;

  /** Период триала */
  @com.google.api.client.util.Key
  private java.lang.String period;

  /**
   * Адреса, для которых нужно сделать триалы
   * @return value or {@code null} for none
   */
  public java.util.List<java.lang.String> getMailList() {
    // Null when the key was absent. An empty list sends an empty JSON array.
    return mailList;
  }

  /**
   * Адреса, для которых нужно сделать триалы
   * @param mailList mailList or {@code null} for none
   */
  public AddTrialRequest setMailList(java.util.List<java.lang.String> mailList) {
    // Each address is sent as given, with no format check or de-duplication here.
    this.mailList = mailList;
    return this;
  }

  /**
   * Идентификатор карты для которой нужно сделать триалы
   * @return value or {@code null} for none
   */
  public java.lang.Long getMapId() {
    return mapId;
  }

  /**
   * Идентификатор карты для которой нужно сделать триалы
   * @param mapId mapId or {@code null} for none
   */
  public AddTrialRequest setMapId(java.lang.Long mapId) {
    // Written as a quoted string because of @JsonString. For example, 7L is sent as "7".
    this.mapId = mapId;
    return this;
  }

  /**
   * Период триала
   * @return value or {@code null} for none
   */
  public java.lang.String getPeriod() {
    // A free-form String that is not parsed into a duration here.
    return period;
  }

  /**
   * Период триала
   * @param period period or {@code null} for none
   */
  public AddTrialRequest setPeriod(java.lang.String period) {
    this.period = period;
    return this;
  }

  /**
   * Only narrows the return type. set("mapId", v) needs a Long because it writes the typed field.
   */
  @Override
  public AddTrialRequest set(String fieldName, Object value) {
    return (AddTrialRequest) super.set(fieldName, value);
  }

  @Override
  public AddTrialRequest clone() {
    return (AddTrialRequest) super.clone();
  }

}
