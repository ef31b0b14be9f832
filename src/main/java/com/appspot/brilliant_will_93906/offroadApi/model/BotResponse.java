package com.appspot.brilliant_will_93906.offroadApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * JSON model of a bot reply: a message, a list of cards and suggested reply strings.
 */
public final class BotResponse extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.util.List<BotCard> cards;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String message;

  /**
   * The value may be {@code null}.
   */
  @Key("suggested_replies")
  private java.util.List<String> suggestedReplies;

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<BotCard> getCards() {
    // Returns null, not an empty list, when the reply has no cards key.
    return cards;
  }

  /**
   * @param cards cards or {@code null} for none
   */
  public BotResponse setCards(java.util.List<BotCard> cards) {
    this.cards = cards;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getMessage() {
    return message;
  }

  /**
   * @param message message or {@code null} for none
   */
  public BotResponse setMessage(String message) {
    this.message = message;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<String> getSuggestedReplies() {
    // Read from the JSON key suggested_replies. The value is null when that key is absent.
    return suggestedReplies;
  }

  /**
   * @param suggestedReplies suggestedReplies or {@code null} for none
   */
  public BotResponse setSuggestedReplies(java.util.List<String> suggestedReplies) {
    this.suggestedReplies = suggestedReplies;
    return this;
  }

  @Override
  public BotResponse set(String fieldName, Object value) {
    return (BotResponse) super.set(fieldName, value);
  }

  @Override
  public BotResponse clone() {
    return (BotResponse) super.clone();
  }

}
