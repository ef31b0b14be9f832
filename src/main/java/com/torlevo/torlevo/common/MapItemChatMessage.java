/*
 * Adapts a MapItemComment to the chatkit message model, reading each value from the wrapped
 * comment on every call instead of copying it.
 */
package com.torlevo.torlevo.common;

import com.appspot.brilliant_will_93906.offroadApi.model.MapItemComment;
import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.commons.models.IUser;
import com.stfalcon.chatkit.commons.models.MessageContentType;

import java.util.Date;

public class MapItemChatMessage implements IMessage, MessageContentType.Image {
    private MapItemComment comment;

    public MapItemChatMessage(MapItemComment comment) {
        this.comment = comment;
    }

    @Override
    public String getId() {
        // Requires a non-null comment id, since toString is called on it.
        return comment.getId().toString();
    }

    @Override
    public String getText() {
        return comment.getComment();
    }

    @Override
    public IUser getUser() {
        return new ChatUser(comment);
    }

    @Override
    public Date getCreatedAt() {
        // A missing timestamp falls back to the current time, so repeated calls can return
        // different dates.
        return comment.getTimestamp() != null ? new Date(comment.getTimestamp().getValue()) : new Date();
    }

    @Override
    public String getImageUrl() {
        // Only a resource type equal to image exposes the URL; any other type, or none, gives
        // null.
        return comment.getResourceType() != null && comment.getResourceType().equals("image") ? comment.getResourceUrl() : null;
    }
}
