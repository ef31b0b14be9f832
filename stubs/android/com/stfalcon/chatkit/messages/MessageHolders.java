// Stand-in for ChatKit (not available here): the incoming text and image row holders. They bind
// the views of the row layout with the id names "messageText", "messageTime" (HH:mm) and "image"
// (loaded with Picasso), where the layout has them.
package com.stfalcon.chatkit.messages;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.commons.models.MessageContentType;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class MessageHolders {

    public abstract static class BaseMessageViewHolder<M extends IMessage> extends RecyclerView.ViewHolder {
        protected final Object payload;
        private final TextView time;

        public BaseMessageViewHolder(View itemView, Object payload) {
            super(itemView);
            this.payload = payload;
            time = (TextView) findByName("messageTime");
        }

        protected View findByName(String idName) {
            int id = itemView.getResources().getIdentifier(idName, "id", itemView.getContext().getPackageName());
            return id != 0 ? itemView.findViewById(id) : null;
        }

        public void onBind(M message) {
            if (time != null && message.getCreatedAt() != null) {
                time.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(message.getCreatedAt()));
            }
        }
    }

    public static class IncomingTextMessageViewHolder<M extends IMessage> extends BaseMessageViewHolder<M> {
        private final TextView text;

        public IncomingTextMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
            text = (TextView) findByName("messageText");
        }

        @Override
        public void onBind(M message) {
            super.onBind(message);
            if (text != null) {
                text.setText(message.getText());
            }
        }
    }

    public static class IncomingImageMessageViewHolder<M extends MessageContentType.Image> extends BaseMessageViewHolder<M> {
        private final ImageView image;

        public IncomingImageMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
            image = (ImageView) findByName("image");
        }

        @Override
        public void onBind(M message) {
            super.onBind(message);
            if (image != null && message.getImageUrl() != null) {
                // Loads the URL through Picasso itself, where ChatKit's holders pass it to the
                // ImageLoader given to the messages adapter; ChatKit's incoming holders also show
                // the author's avatar, which nothing here binds.
                Picasso.with(itemView.getContext()).load(message.getImageUrl()).into(image);
            }
        }
    }
}
