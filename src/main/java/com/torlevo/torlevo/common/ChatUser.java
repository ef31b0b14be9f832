/*
 * Presents a MapItemComment's author as a chatkit IUser. The comment's user id becomes a string
 * id, the display name is used as the name, and the avatar is a formatted string built from that
 * name.
 */
package com.torlevo.torlevo.common;

import com.appspot.brilliant_will_93906.offroadApi.model.MapItemComment;
import com.stfalcon.chatkit.commons.models.IUser;

public class ChatUser implements IUser {

    private MapItemComment comment;

    public ChatUser(MapItemComment comment){
        this.comment = comment;
    }
    @Override
    public String getId() {
        return comment.getUserId().toString();
    }

    @Override
    public String getName() {
        return comment.getUserDisplayName();
    }

    @Override
    public String getAvatar() {
        return String.format("http://avatar/%s",comment.getUserDisplayName());
    }
}
