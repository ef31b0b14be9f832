/*
 * Binds one JSON object to typed fields for the google-http-client JSON library: strings,
 * counters, timestamps, a list of strings, a nested GeoPt and several 64-bit identifiers. The
 * library reads and writes the @Key fields by reflection, and each field name is also its JSON
 * key, so renaming a field changes the wire format. Every field is a boxed type or a reference, so
 * null stands for a member the JSON lacked. Setters return this, so a caller can build an item in
 * one chain.
 */
package com.appspot.brilliant_will_93906.businessApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

import java.util.List;

public final class MapItem extends GenericJson {

	@Key
	private String blobKey;

	@Key
	private Integer comments;

	/**
	 * DateTime is read from and written as an RFC 3339 text timestamp, and the same holds for
	 * updated.
	 */
	@Key
	private DateTime created;

	@Key
	private String description;

	/**
	 * The setter stores the given list itself, so later changes to that list show through this
	 * item.
	 */
	@Key
	private List<java.lang.String> editHistory;

	@Key
	private String externalUrl;

	@Key
	private String geoHash;

	@JsonString
	@Key
	private Long groupId;

	@Key
	private String iconUrl;

	@JsonString
	@Key
	private Long id;

	/**
	 * Counters are Integer, so a member missing from the JSON reads as null and must be checked
	 * before unboxing, or the unboxing throws NullPointerException.
	 */
	@Key
	private Integer likes;

	@Key
	private String macroGeoHash;

	@Key
	private String mapItemType;

	@JsonString
	@Key
	private Long modifiedBy;

	@Key
	private String ownerDisplayName;

	@JsonString
	@Key
	private Long ownerId;

	/**
	 * The nested JSON object is parsed into a GeoPt, and the setter keeps the very reference it is
	 * given.
	 */
	@Key
	private GeoPt point;

	@JsonString
	@Key
	private Long relatedTrackId;

	@Key
	private Integer requestToDelet;

	@Key
	private String resourceType;

	@Key
	private String resourceUrl;

	@Key
	private String serveUrl;

	@Key
	private String title;

	@Key
	private Integer unlikes;

	@Key
	private DateTime updated;

	@Key
	private String visibilityLevel;

	public String getBlobKey() {
		return blobKey;
	}

	public MapItem setBlobKey(String blobKey) {
		this.blobKey = blobKey;
		return this;
	}

	public Integer getComments() {
		return comments;
	}

	public MapItem setComments(Integer comments) {
		this.comments = comments;
		return this;
	}

	public DateTime getCreated() {
		return created;
	}

	public MapItem setCreated(DateTime created) {
		this.created = created;
		return this;
	}

	public String getDescription() {
		return description;
	}

	public MapItem setDescription(String description) {
		this.description = description;
		return this;
	}

	public List<java.lang.String> getEditHistory() {
		return editHistory;
	}

	public MapItem setEditHistory(List<java.lang.String> editHistory) {
		this.editHistory = editHistory;
		return this;
	}

	public String getExternalUrl() {
		return externalUrl;
	}

	public MapItem setExternalUrl(String externalUrl) {
		this.externalUrl = externalUrl;
		return this;
	}

	public String getGeoHash() {
		return geoHash;
	}

	public MapItem setGeoHash(String geoHash) {
		this.geoHash = geoHash;
		return this;
	}

	public Long getGroupId() {
		return groupId;
	}

	public MapItem setGroupId(Long groupId) {
		this.groupId = groupId;
		return this;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public MapItem setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
		return this;
	}

	public Long getId() {
		return id;
	}

	public MapItem setId(Long id) {
		this.id = id;
		return this;
	}

	public Integer getLikes() {
		return likes;
	}

	public MapItem setLikes(Integer likes) {
		this.likes = likes;
		return this;
	}

	public String getMacroGeoHash() {
		return macroGeoHash;
	}

	public MapItem setMacroGeoHash(String macroGeoHash) {
		this.macroGeoHash = macroGeoHash;
		return this;
	}

	public String getMapItemType() {
		return mapItemType;
	}

	public MapItem setMapItemType(String mapItemType) {
		this.mapItemType = mapItemType;
		return this;
	}

	public Long getModifiedBy() {
		return modifiedBy;
	}

	public MapItem setModifiedBy(Long modifiedBy) {
		this.modifiedBy = modifiedBy;
		return this;
	}

	public String getOwnerDisplayName() {
		return ownerDisplayName;
	}

	public MapItem setOwnerDisplayName(String ownerDisplayName) {
		this.ownerDisplayName = ownerDisplayName;
		return this;
	}

	public Long getOwnerId() {
		return ownerId;
	}

	public MapItem setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
		return this;
	}

	public GeoPt getPoint() {
		return point;
	}

	public MapItem setPoint(GeoPt point) {
		this.point = point;
		return this;
	}

	public Long getRelatedTrackId() {
		return relatedTrackId;
	}

	public MapItem setRelatedTrackId(Long relatedTrackId) {
		this.relatedTrackId = relatedTrackId;
		return this;
	}

	public Integer getRequestToDelet() {
		return requestToDelet;
	}

	public MapItem setRequestToDelet(Integer requestToDelet) {
		this.requestToDelet = requestToDelet;
		return this;
	}

	public String getResourceType() {
		return resourceType;
	}

	public MapItem setResourceType(String resourceType) {
		this.resourceType = resourceType;
		return this;
	}

	public String getResourceUrl() {
		return resourceUrl;
	}

	public MapItem setResourceUrl(String resourceUrl) {
		this.resourceUrl = resourceUrl;
		return this;
	}

	public String getServeUrl() {
		return serveUrl;
	}

	public MapItem setServeUrl(String serveUrl) {
		this.serveUrl = serveUrl;
		return this;
	}

	public String getTitle() {
		return title;
	}

	public MapItem setTitle(String title) {
		this.title = title;
		return this;
	}

	public Integer getUnlikes() {
		return unlikes;
	}

	public MapItem setUnlikes(Integer unlikes) {
		this.unlikes = unlikes;
		return this;
	}

	public DateTime getUpdated() {
		return updated;
	}

	public MapItem setUpdated(DateTime updated) {
		this.updated = updated;
		return this;
	}

	public String getVisibilityLevel() {
		return visibilityLevel;
	}

	public MapItem setVisibilityLevel(String visibilityLevel) {
		this.visibilityLevel = visibilityLevel;
		return this;
	}

	@Override
	public MapItem set(String fieldName, Object value) {
		return (MapItem) super.set(fieldName, value);
	}

	/**
	 * Narrows the inherited clone's return type to MapItem so callers need no cast.
	 */
	@Override
	public MapItem clone() {
		return (MapItem) super.clone();
	}

}
