/*
 * Carries four optional double members of a JSON object, avgSpeed, climbing, distance and
 * goingDown, which the JSON library binds by field name through the @Key annotations. Each setter
 * returns the same instance, so calls can be chained.
 */
package com.appspot.brilliant_will_93906.businessApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

public final class LayersStatistics extends GenericJson {

	@Key
	private Double avgSpeed;

	@Key
	private Double climbing;

	@Key
	private Double distance;

	@Key
	private Double goingDown;

	public Double getAvgSpeed() {
		return avgSpeed;
	}

	public LayersStatistics setAvgSpeed(Double avgSpeed) {
		this.avgSpeed = avgSpeed;
		return this;
	}

	public Double getClimbing() {
		return climbing;
	}

	public LayersStatistics setClimbing(Double climbing) {
		this.climbing = climbing;
		return this;
	}

	public Double getDistance() {
		return distance;
	}

	public LayersStatistics setDistance(Double distance) {
		this.distance = distance;
		return this;
	}

	public Double getGoingDown() {
		return goingDown;
	}

	public LayersStatistics setGoingDown(Double goingDown) {
		this.goingDown = goingDown;
		return this;
	}

	@Override
	public LayersStatistics set(String fieldName, Object value) {
		return (LayersStatistics) super.set(fieldName, value);
	}

	@Override
	public LayersStatistics clone() {
		return (LayersStatistics) super.clone();
	}

}
