package com.appspot.brilliant_will_93906.purchaseApi.model;

/**
 * Model definition for BotRequest.
 *
 */
public final class BotRequest extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key("bot_id")
  private java.lang.String botId;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String channel;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key("incoming_message")
  private java.lang.String incomingMessage;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key("module_id")
  private java.lang.String moduleId;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key("user_id")
  private java.lang.String userId;

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.String getBotId() {
    // The JSON key is bot_id, so renaming this Java field does not change the wire name.
    return botId;
  }

  /**
   * The value may be {@code null}.
   * @param botId botId or {@code null} for none
   */
  public BotRequest setBotId(java.lang.String botId) {
    this.botId = botId;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.String getChannel() {
    // No explicit key, so the JSON name is the field name and renaming the field changes it.
    return channel;
  }

  /**
   * The value may be {@code null}.
   * @param channel channel or {@code null} for none
   */
  public BotRequest setChannel(java.lang.String channel) {
    this.channel = channel;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.String getIncomingMessage() {
    // The JSON key is incoming_message. The text is sent as given.
    return incomingMessage;
  }

  /**
   * The value may be {@code null}.
   * @param incomingMessage incomingMessage or {@code null} for none
   */
  public BotRequest setIncomingMessage(java.lang.String incomingMessage) {
    this.incomingMessage = incomingMessage;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.String getModuleId() {
    // The JSON key is module_id.
    return moduleId;
  }

  /**
   * The value may be {@code null}.
   * @param moduleId moduleId or {@code null} for none
   */
  public BotRequest setModuleId(java.lang.String moduleId) {
    this.moduleId = moduleId;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.String getUserId() {
    // The JSON key is user_id. This is a String, unlike the quoted Long userId in
    // DownloadMapRequest.
    return userId;
  }

  /**
   * The value may be {@code null}.
   * @param userId userId or {@code null} for none
   */
  public BotRequest setUserId(java.lang.String userId) {
    this.userId = userId;
    return this;
  }

  /**
   * Lookup uses the JSON key names. set("bot_id", v) writes botId, while set("botId", v) is kept
   * as an unknown key.
   */
  @Override
  public BotRequest set(String fieldName, Object value) {
    return (BotRequest) super.set(fieldName, value);
  }

  /**
   * Casts the library clone back to BotRequest.
   */
  @Override
  public BotRequest clone() {
    return (BotRequest) super.clone();
  }

}
