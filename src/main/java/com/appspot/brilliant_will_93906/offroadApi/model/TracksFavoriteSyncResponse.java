package com.appspot.brilliant_will_93906.offroadApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Datenmodell (POJO) der Antwort zum synchronisieren der Favoriten.
 */
public final class TracksFavoriteSyncResponse extends GenericJson {

  /**
   * Hashmap, welche die ursprünglichen Id's der Tracks den entsprechenden Id's in der Cloud zuordnen.
   */
  @Key
  private JsonMap trackIdFavoriteIdHashMap;

  /**
   * @return Hashmap, welche die ursprünglichen Id's der Tracks den entsprechenden Id's in der Cloud zuordnen.
   */
  public JsonMap getTrackIdFavoriteIdHashMap() {
    // Null when the response has no such field; keys and values are whatever JsonMap holds.
    return trackIdFavoriteIdHashMap;
  }

  /**
   * @param trackIdFavoriteIdHashMap Hashmap, welche die ursprünglichen Id's der Tracks den entsprechenden Id's in der Cloud zuordnen.
   * @return dieses Objekt zum Verketten
   */
  public TracksFavoriteSyncResponse setTrackIdFavoriteIdHashMap(JsonMap trackIdFavoriteIdHashMap) {
    // Keeps the given map reference.
    this.trackIdFavoriteIdHashMap = trackIdFavoriteIdHashMap;
    return this;
  }

  @Override
  public TracksFavoriteSyncResponse set(String fieldName, Object value) {
    // Narrows the return type so set(...) can be chained.
    return (TracksFavoriteSyncResponse) super.set(fieldName, value);
  }

  @Override
  public TracksFavoriteSyncResponse clone() {
    // Narrows the return type of the parent's clone to this class.
    return (TracksFavoriteSyncResponse) super.clone();
  }

}
