package com.appspot.brilliant_will_93906.offroadApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Datenmodell (POJO) der Anfrage zum synchronisieren der lokalen Favoriten mit denen in der Cloud.
 */
public final class TracksFavoriteSyncRequest extends GenericJson {

  /**
   * Die Id’s der Tracks, die hinzugefügt werden sollen
   */
  @JsonString
  @Key
  private List<Long> toAdd;

  /**
   * Die Id’s der Tracks, die gelöscht werden sollen.
   */
  @JsonString
  @Key
  private List<Long> toDelete;

  /**
   * Id des Benutzers, für den die Synchronisation durchgeführt werden soll.
   */
  @JsonString
  @Key
  private Long userId;

  /**
   * @return eine Liste von TrackId's, die dem Benutzer hinzugefügt werden sollen
   */
  public List<Long> getToAdd() {
    // Null when the request carries no "toAdd" field; @JsonString means each id is sent as a JSON
    // string.
    return toAdd;
  }

  /**
   * @param toAdd eine Liste von TrackId's, die dem Benutzer hinzugefügt werden sollen.
   * @return dieses Objekt zum Verketten
   */
  public TracksFavoriteSyncRequest setToAdd(List<Long> toAdd) {
    // Keeps the given list reference, so the caller must not change it before the request is sent.
    this.toAdd = toAdd;
    return this;
  }

  /**
   * @return eine Liste von TrackIds’s, welche der Benutzer aus seinen Favoriten löschen will
   */
  public List<Long> getToDelete() {
    // Null when no "toDelete" field is present; the ids travel as JSON strings.
    return toDelete;
  }

  /**
   * @param toDelete eine Liste von TrackIds’s, welche der Benutzer aus seinen Favoriten löschen will
   * @return dieses Objekt zum Verketten
   */
  public TracksFavoriteSyncRequest setToDelete(List<Long> toDelete) {
    // Keeps the given list reference; nothing here checks whether an id also appears in toAdd.
    this.toDelete = toDelete;
    return this;
  }

  /**
   * @return Id des Benutzers für den Favoriten synchronisiert werden sollen
   */
  public Long getUserId() {
    return userId;
  }

  /**
   * @param userId Id des Benutzers für den Favoriten synchronisiert werden sollen
   * @return dieses Objekt zum Verketten
   */
  public TracksFavoriteSyncRequest setUserId(Long userId) {
    // @JsonString sends this id as a JSON string, so a Long beyond the range of a JSON number
    // keeps its exact value.
    this.userId = userId;
    return this;
  }

  @Override
  public TracksFavoriteSyncRequest set(String fieldName, Object value) {
    // Narrows the return type so set(...) can be chained; the cast holds because the parent
    // returns this.
    return (TracksFavoriteSyncRequest) super.set(fieldName, value);
  }

  @Override
  public TracksFavoriteSyncRequest clone() {
    // Narrows the return type of the parent's clone to this class.
    return (TracksFavoriteSyncRequest) super.clone();
  }

}
