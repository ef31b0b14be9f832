package com.appspot.brilliant_will_93906.payedMapsApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for BotRequest.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the payedMapsApi.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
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
    return botId;
  }

  /**
   * @param botId botId or {@code null} for none
   */
  public BotRequest setBotId(String botId) {
    // The wire name comes from @Key("bot_id"), so renaming this Java field changes nothing in the
    // JSON, but editing the annotation does.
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
    // channel has no explicit @Key name, so renaming the field also renames its JSON key.
    this.channel = channel;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getIncomingMessage() {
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
    // Sent as user_id. Here it is a String, unlike the Long userId in DownloadMapRequest.
    this.userId = userId;
    return this;
  }

  @Override
  public BotRequest set(String fieldName, Object value) {
    // Takes the JSON key, so set("bot_id", v) fills botId while set("botId", v) is stored as an
    // unknown key.
    return (BotRequest) super.set(fieldName, value);
  }

  @Override
  public BotRequest clone() {
    // The cast holds because the class is final.
    return (BotRequest) super.clone();
  }

}
