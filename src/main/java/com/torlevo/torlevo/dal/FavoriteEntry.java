/*
 * Mutable bean for one favourite row. id is the row's own key and trackId points at the track, and
 * the row's two markers decide what the next sync sends.
 */
package com.torlevo.torlevo.dal;

/**
 * A row of the favorite_tracks table. serverId stays null until the server stores the favourite;
 * a null server_id, like is_deleted, marks the row for the next sync.
 */
public class FavoriteEntry {
    private long id;
    private Long serverId;
    private long trackId;
    /**
     * The flag is set rather than deleting the row, so the removal stays visible to the next sync.
     */
    private boolean isDeleted;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Long getServerId() {
        return serverId;
    }

    public void setServerId(Long serverId) {
        this.serverId = serverId;
    }

    public long getTrackId() {
        return trackId;
    }

    public void setTrackId(long trackId) {
        this.trackId = trackId;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }
}
