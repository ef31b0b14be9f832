/*
 * Wraps a single string under the JSON key config, so a JSON body of the form {"config": "..."}
 * binds to one field, and setConfig returns this for chaining.
 */
package com.appspot.brilliant_will_93906.businessApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

public final class StringConfig extends GenericJson {

	@Key
	private String config;

	public String getConfig() {
		return config;
	}

	public StringConfig setConfig(String config) {
		this.config = config;
		return this;
	}

	@Override
	public StringConfig set(String fieldName, Object value) {
		return (StringConfig) super.set(fieldName, value);
	}

	@Override
	public StringConfig clone() {
		return (StringConfig) super.clone();
	}

}
