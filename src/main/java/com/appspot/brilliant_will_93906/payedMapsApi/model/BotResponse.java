package com.appspot.brilliant_will_93906.payedMapsApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for BotResponse.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the payedMapsApi.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class BotResponse extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<BotCard> cards;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String message;

  /**
   * The value may be {@code null}.
   */
  @Key("suggested_replies")
  private List<String> suggestedReplies;

  /**
   * @return value or {@code null} for none
   */
  public List<BotCard> getCards() {
    return cards;
  }

  /**
   * @param cards cards or {@code null} for none
   */
  public BotResponse setCards(List<BotCard> cards) {
    // Null when the key is missing and empty for an empty array; the list is kept by reference.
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
  public List<String> getSuggestedReplies() {
    return suggestedReplies;
  }

  /**
   * @param suggestedReplies suggestedReplies or {@code null} for none
   */
  public BotResponse setSuggestedReplies(List<String> suggestedReplies) {
    // Mapped to the JSON key suggested_replies through @Key.
    this.suggestedReplies = suggestedReplies;
    return this;
  }

  @Override
  public BotResponse set(String fieldName, Object value) {
    // Use "suggested_replies", not the Java name, when setting by key.
    return (BotResponse) super.set(fieldName, value);
  }

  @Override
  public BotResponse clone() {
    // The cast holds because the class is final.
    return (BotResponse) super.clone();
  }

}
