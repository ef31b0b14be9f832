/*
 * Shows incoming image messages for MapItemChatMessage. It lets chatkit's image holder do its
 * normal binding first, then writes the sender's display name into an extra label in the row
 * layout.
 */
package com.torlevo.torlevo.common;

import android.view.View;
import android.widget.TextView;

import com.torlevo.torlevo.R;
import com.stfalcon.chatkit.messages.MessageHolders;

public class ChatIncomingImageViewHolder extends MessageHolders.IncomingImageMessageViewHolder<MapItemChatMessage> {

    private View itemView;

    public ChatIncomingImageViewHolder(View itemView, Object payload) {
        super(itemView, payload);
        this.itemView = itemView;
    }

    @Override
    public void onBind(MapItemChatMessage message) {
        super.onBind(message);
        // The row layout must contain R.id.userName. Otherwise findViewById returns null and
        // setText throws.
        TextView userName = (TextView) itemView.findViewById(R.id.userName);
        userName.setText(message.getUser().getName());
    }
}
