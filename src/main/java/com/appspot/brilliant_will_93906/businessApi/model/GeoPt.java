/*
 * Maps a JSON object with two optional float members, latitude and longitude, onto typed fields
 * that the google-http-client JSON library fills and reads by reflection, and MapItem embeds it as
 * its point.
 */
package com.appspot.brilliant_will_93906.businessApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

public final class GeoPt extends GenericJson {

	@Key
	private Float latitude;

	@Key
	private Float longitude;

	public Float getLatitude() {
		return latitude;
	}

	public GeoPt setLatitude(Float latitude) {
		this.latitude = latitude;
		return this;
	}

	public Float getLongitude() {
		return longitude;
	}

	public GeoPt setLongitude(Float longitude) {
		this.longitude = longitude;
		return this;
	}

	@Override
	public GeoPt set(String fieldName, Object value) {
		return (GeoPt) super.set(fieldName, value);
	}

	@Override
	public GeoPt clone() {
		return (GeoPt) super.clone();
	}

}
