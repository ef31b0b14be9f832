/*
 * Holds four independent optional Boolean flags, fall, spring, summer and winter, bound by name to
 * a JSON object's members. Any combination may be set at once, because nothing here enforces
 * exactly one. Since the flags are boxed, a member absent from the JSON stays null, which differs
 * from an explicit false.
 */
package com.appspot.brilliant_will_93906.businessApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

public final class Season extends GenericJson {

	@Key
	private Boolean fall;

	@Key
	private Boolean spring;

	@Key
	private Boolean summer;

	@Key
	private Boolean winter;

	/**
	 * Returns null rather than false when the member was never set or parsed, so unboxing the
	 * result directly would throw.
	 */
	public Boolean getFall() {
		return fall;
	}

	public Season setFall(Boolean fall) {
		this.fall = fall;
		return this;
	}

	public Boolean getSpring() {
		return spring;
	}

	public Season setSpring(Boolean spring) {
		this.spring = spring;
		return this;
	}

	public Boolean getSummer() {
		return summer;
	}

	public Season setSummer(Boolean summer) {
		this.summer = summer;
		return this;
	}

	public Boolean getWinter() {
		return winter;
	}

	public Season setWinter(Boolean winter) {
		this.winter = winter;
		return this;
	}

	@Override
	public Season set(String fieldName, Object value) {
		return (Season) super.set(fieldName, value);
	}

	@Override
	public Season clone() {
		return (Season) super.clone();
	}

}
