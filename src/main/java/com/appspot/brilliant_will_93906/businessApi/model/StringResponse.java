/*
 * Wraps a single string under the JSON key response, so a body like {"response": "..."} parses
 * into one typed field, while members with other names land in the inherited unknown-key map.
 */
package com.appspot.brilliant_will_93906.businessApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

public final class StringResponse extends GenericJson {

	@Key
	private String response;

	public String getResponse() {
		return response;
	}

	public StringResponse setResponse(String response) {
		this.response = response;
		return this;
	}

	@Override
	public StringResponse set(String fieldName, Object value) {
		return (StringResponse) super.set(fieldName, value);
	}

	@Override
	public StringResponse clone() {
		return (StringResponse) super.clone();
	}

}
