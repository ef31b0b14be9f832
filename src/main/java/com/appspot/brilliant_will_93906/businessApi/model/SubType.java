/*
 * Binds a JSON object of optional Boolean flags, one @Key field per flag, to typed accessors. The
 * flags are independent: the class sets no rule on how many may be true, so any mix, including all
 * or none, survives a round trip. A member missing from the JSON leaves its field null, which is
 * distinct from false, and a null field is left out when the object is serialized again. Setters
 * return the same instance, so a caller can write new SubType().setHiking(true).setTrip(false).
 */
package com.appspot.brilliant_will_93906.businessApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

public final class SubType extends GenericJson {

	/**
	 * Each flag's JSON key is exactly its field name, so names such as rough4x4 and soft4x4 must
	 * match the incoming members character for character.
	 */
	@Key
	private Boolean allTerrain;

	@Key
	private Boolean bikeDownhill;

	@Key
	private Boolean cycling;

	@Key
	private Boolean hiking;

	@Key
	private Boolean kayaking;

	@Key
	private Boolean mountainBiking;

	@Key
	private Boolean rough4x4;

	@Key
	private Boolean sailing;

	@Key
	private Boolean soft4x4;

	@Key
	private Boolean tracking;

	@Key
	private Boolean trip;

	public Boolean getAllTerrain() {
		return allTerrain;
	}

	public SubType setAllTerrain(Boolean allTerrain) {
		this.allTerrain = allTerrain;
		return this;
	}

	public Boolean getBikeDownhill() {
		return bikeDownhill;
	}

	public SubType setBikeDownhill(Boolean bikeDownhill) {
		this.bikeDownhill = bikeDownhill;
		return this;
	}

	public Boolean getCycling() {
		return cycling;
	}

	public SubType setCycling(Boolean cycling) {
		this.cycling = cycling;
		return this;
	}

	public Boolean getHiking() {
		return hiking;
	}

	public SubType setHiking(Boolean hiking) {
		this.hiking = hiking;
		return this;
	}

	public Boolean getKayaking() {
		return kayaking;
	}

	public SubType setKayaking(Boolean kayaking) {
		this.kayaking = kayaking;
		return this;
	}

	public Boolean getMountainBiking() {
		return mountainBiking;
	}

	public SubType setMountainBiking(Boolean mountainBiking) {
		this.mountainBiking = mountainBiking;
		return this;
	}

	public Boolean getRough4x4() {
		return rough4x4;
	}

	public SubType setRough4x4(Boolean rough4x4) {
		this.rough4x4 = rough4x4;
		return this;
	}

	public Boolean getSailing() {
		return sailing;
	}

	public SubType setSailing(Boolean sailing) {
		this.sailing = sailing;
		return this;
	}

	public Boolean getSoft4x4() {
		return soft4x4;
	}

	public SubType setSoft4x4(Boolean soft4x4) {
		this.soft4x4 = soft4x4;
		return this;
	}

	public Boolean getTracking() {
		return tracking;
	}

	public SubType setTracking(Boolean tracking) {
		this.tracking = tracking;
		return this;
	}

	public Boolean getTrip() {
		return trip;
	}

	public SubType setTrip(Boolean trip) {
		this.trip = trip;
		return this;
	}

	/**
	 * A key naming one of these flags sets the Boolean field, and any other key is stored as an
	 * unknown entry instead of being rejected.
	 */
	@Override
	public SubType set(String fieldName, Object value) {
		return (SubType) super.set(fieldName, value);
	}

	@Override
	public SubType clone() {
		return (SubType) super.clone();
	}

}
