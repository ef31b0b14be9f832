/*
 * Shows incoming text messages for MapItemChatMessage. It runs chatkit's standard text binding
 * first, then puts the sender's display name into an extra label in the row layout.
 */
package com.torlevo.torlevo.common;

import android.view.View;
import android.widget.TextView;

import com.torlevo.torlevo.R;
import com.stfalcon.chatkit.messages.MessageHolders;

public class ChatIncomingMessageViewHolder extends MessageHolders.IncomingTextMessageViewHolder<MapItemChatMessage> {

    private View itemView;

    public ChatIncomingMessageViewHolder(View itemView, Object payload) {
        super(itemView, payload);
        this.itemView = itemView;
    }

    @Override
    public void onBind(MapItemChatMessage message) {
        super.onBind(message);
        // Needs an R.id.userName view in the layout. A missing view gives null here, and setText
        // then throws.
        TextView userName = (TextView) itemView.findViewById(R.id.userName);
        userName.setText(message.getUser().getName());
    }

}
