package com.appspot.brilliant_will_93906.offroadApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Class that contains mail parameters.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the offroadApi.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class SendMailRequest extends GenericJson {

  /**
   * mail body
   * The value may be {@code null}.
   */
  @Key
  private String body;

  /**
   * sending address
   * The value may be {@code null}.
   */
  @Key
  private String fromMail;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String requestPassword;

  /**
   * mail title
   * The value may be {@code null}.
   */
  @Key
  private String title;

  /**
   * receiving address
   * The value may be {@code null}.
   */
  @Key
  private String toMail;

  /**
   * @return value or {@code null} for none
   */
  public String getBody() {
    // Body text is carried as given; nothing is escaped or checked here.
    return body;
  }

  /**
   * @param body body or {@code null} for none
   */
  public SendMailRequest setBody(String body) {
    this.body = body;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getFromMail() {
    return fromMail;
  }

  /**
   * @param fromMail fromMail or {@code null} for none
   */
  public SendMailRequest setFromMail(String fromMail) {
    this.fromMail = fromMail;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getRequestPassword() {
    // This value is a plain field of the JSON body, so it appears in any serialized output or
    // toString of this object.
    return requestPassword;
  }

  /**
   * @param requestPassword requestPassword or {@code null} for none
   */
  public SendMailRequest setRequestPassword(String requestPassword) {
    this.requestPassword = requestPassword;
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
  public SendMailRequest setTitle(String title) {
    this.title = title;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getToMail() {
    // The address string is not checked here; any validation happens elsewhere.
    return toMail;
  }

  /**
   * @param toMail toMail or {@code null} for none
   */
  public SendMailRequest setToMail(String toMail) {
    this.toMail = toMail;
    return this;
  }

  /**
   * Narrows the return type only, so calls can be chained.
   */
  @Override
  public SendMailRequest set(String fieldName, Object value) {
    return (SendMailRequest) super.set(fieldName, value);
  }

  /**
   * The copy includes requestPassword.
   */
  @Override
  public SendMailRequest clone() {
    return (SendMailRequest) super.clone();
  }

}
