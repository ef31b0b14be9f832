/*
 * Mutable row bean for one like record. It holds the local entity's id, the id the server
 * returned, a timestamp, the entity's type name, and the like or unlike state.
 */
package com.torlevo.torlevo.dal;

import com.torlevo.torlevo.common.Enums;

/**
 * A row of the like_entity table: the like or unlike of one entity (its type is the class name),
 * and the id the server gave it.
 */
public class EntityLike {
    private long id;
    /**
     * Package-private, unlike the other fields, so classes in dal can set it without the setter.
     */
    Long entityId;
    private Long serverEntityId;
    /**
     * Boxed, so null means no time is stored.
     */
    private Long timestamp;
    private String type;
    private Enums.Like state;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Long getEntityId() {
        return entityId;
    }

    public void setEntityId(Long entityId) {
        this.entityId = entityId;
    }

    public Long getServerEntityId() {
        return serverEntityId;
    }

    public void setServerEntityId(Long serverEntityId) {
        this.serverEntityId = serverEntityId;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Enums.Like getState() {
        return state;
    }

    public void setState(Enums.Like state) {
        this.state = state;
    }
}
