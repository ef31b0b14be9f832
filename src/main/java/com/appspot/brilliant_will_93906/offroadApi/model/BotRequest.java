package com.appspot.brilliant_will_93906.offroadApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

public final class BotRequest extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key("bot_id")
  private String botId;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String channel;

  /**
   * The value may be {@code null}.
   */
  @Key("incoming_message")
  private String incomingMessage;

  /**
   * The value may be {@code null}.
   */
  @Key("module_id")
  private String moduleId;

  /**
   * The value may be {@code null}.
   */
  @Key("user_id")
  private String userId;

  /**
   * @return value or {@code null} for none
   */
  public String getBotId() {
    // Read from and written to the JSON key bot_id.
    return botId;
  }

  /**
   * @param botId botId or {@code null} for none
   */
  public BotRequest setBotId(String botId) {
    this.botId = botId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getChannel() {
    return channel;
  }

  /**
   * @param channel channel or {@code null} for none
   */
  public BotRequest setChannel(String channel) {
    this.channel = channel;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getIncomingMessage() {
    // Mapped to incoming_message on the wire. The value is null when that key is absent.
    return incomingMessage;
  }

  /**
   * @param incomingMessage incomingMessage or {@code null} for none
   */
  public BotRequest setIncomingMessage(String incomingMessage) {
    this.incomingMessage = incomingMessage;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getModuleId() {
    return moduleId;
  }

  /**
   * @param moduleId moduleId or {@code null} for none
   */
  public BotRequest setModuleId(String moduleId) {
    this.moduleId = moduleId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getUserId() {
    return userId;
  }

  /**
   * @param userId userId or {@code null} for none
   */
  public BotRequest setUserId(String userId) {
    // userId is sent as user_id and stays a String. This differs from the Long userId in
    // CriticalError.
    this.userId = userId;
    return this;
  }

  @Override
  public BotRequest set(String fieldName, Object value) {
    // The cast keeps the BotRequest type for chaining after a generic set.
    return (BotRequest) super.set(fieldName, value);
  }

  @Override
  public BotRequest clone() {
    return (BotRequest) super.clone();
  }

}
