package com.appspot.brilliant_will_93906.purchaseApi.model;

/**
 * Model definition for BotResponse.
 *
 */
public final class BotResponse extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<BotCard> cards;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String message;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key("suggested_replies")
  private java.util.List<java.lang.String> suggestedReplies;

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.util.List<BotCard> getCards() {
    // The BotCard element type lets the parser build typed cards from the JSON array. Null when
    // the key was absent.
    return cards;
  }

  /**
   * The value may be {@code null}.
   * @param cards cards or {@code null} for none
   */
  public BotResponse setCards(java.util.List<BotCard> cards) {
    this.cards = cards;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.String getMessage() {
    // Null when the message key was absent.
    return message;
  }

  /**
   * The value may be {@code null}.
   * @param message message or {@code null} for none
   */
  public BotResponse setMessage(java.lang.String message) {
    this.message = message;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.util.List<java.lang.String> getSuggestedReplies() {
    // The JSON key is suggested_replies. Null when it was absent, and empty when the array was
    // empty.
    return suggestedReplies;
  }

  /**
   * The value may be {@code null}.
   * @param suggestedReplies suggestedReplies or {@code null} for none
   */
  public BotResponse setSuggestedReplies(java.util.List<java.lang.String> suggestedReplies) {
    // Keeps the caller's list reference, so no copy is made.
    this.suggestedReplies = suggestedReplies;
    return this;
  }

  /**
   * Lookup uses the JSON key names. set("suggested_replies", list) writes suggestedReplies.
   */
  @Override
  public BotResponse set(String fieldName, Object value) {
    return (BotResponse) super.set(fieldName, value);
  }

  /**
   * Casts the library clone back to BotResponse.
   */
  @Override
  public BotResponse clone() {
    return (BotResponse) super.clone();
  }

  static {
    // keeps the list element type BotCard referenced
    com.google.api.client.util.Data.nullOf(BotCard.class);
  }

}
