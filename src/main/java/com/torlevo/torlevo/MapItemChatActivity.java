/*
 * On create, the comments kept locally for the point are shown at once, and the back-end comments
 * are inserted in front of them when they arrive. Sending text, or a picked photo with the current
 * text as its caption, stores a MapItemCommentEntity, starts the uploader service and appends the
 * comment to the end of the list. Kept entities are turned into MapItemComment by toComment, so
 * local and server comments share one message type and one adapter. An anonymous user gets a login
 * prompt before anything is picked or stored.
 */
package com.torlevo.torlevo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appspot.brilliant_will_93906.offroadApi.model.MapItemComment;
import com.appspot.brilliant_will_93906.offroadApi.model.TorleVoUser;
import com.google.api.client.util.DateTime;
import com.google.common.base.Strings;
import com.stfalcon.chatkit.messages.MessageHolders;
import com.torlevo.torlevo.bl.MainController;
import com.torlevo.torlevo.common.AppUtills;
import com.torlevo.torlevo.common.ChatIncomingImageViewHolder;
import com.torlevo.torlevo.common.ChatIncomingMessageViewHolder;
import com.torlevo.torlevo.common.MapItemChatMessage;
import com.torlevo.torlevo.dal.MapItemCommentEntity;
import com.torlevo.torlevo.dal.MapItemCommentsPersister;
import com.torlevo.torlevo.guiutills.DialogHelper;
import com.torlevo.torlevo.services.MapItemUploaderService;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Comments on a point of interest. Extras: "MAP_ITEM_TO_DISPLAY" (the point's server id),
 * "title", and the user's position "userLat"/"userLng" when known. A comment (text or photo) is
 * kept locally and sent by MapItemUploaderService; the list shows the comments on the back end
 * (everyone's), then those kept here that are not sent yet.
 */
public class MapItemChatActivity extends BaseActivity {

    /**
     * Request code used to recognise the image picker's result.
     */
    private static final int REQUEST_IMAGE = 6101;
    /**
     * Adapter view types: a message with an image URL uses the image holder, and any other message
     * uses the text holder.
     */
    private static final int TYPE_TEXT = 0;
    private static final int TYPE_IMAGE = 1;

    /**
     * -1 when the extra is missing.
     */
    private long mapItemId;
    private MainController controller;
    private EditText messageText;
    private RecyclerView messagesList;
    /**
     * Shared by the adapter and the load and send paths. The order is server comments, then
     * locally kept ones, then those sent in this session.
     */
    private final List<MapItemChatMessage> messages = new ArrayList<>();
    private final ChatAdapter adapter = new ChatAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controller = MainController.getInstance(getApplicationContext());
        mapItemId = getIntent().getLongExtra("MAP_ITEM_TO_DISPLAY", -1);
        String title = getIntent().getStringExtra("title");
        setTitle(Strings.isNullOrEmpty(title) ? getString(R.string.scr_comments) : title);
        messageText = findViewById(R.id.etChatMessage);
        messagesList = findViewById(R.id.chatMessagesList);
        messagesList.setLayoutManager(new LinearLayoutManager(this));
        messagesList.setAdapter(adapter);
        // The text is trimmed first, so whitespace-only input counts as missing.
        findViewById(R.id.sendChatBtn).setOnClickListener(v -> send(messageText.getText().toString().trim(), null));
        findViewById(R.id.attachChatImageBtn).setOnClickListener(v -> pickImage());
        for (MapItemCommentEntity entity : MapItemCommentsPersister.getCommentsForMapItem(mapItemId)) {
            messages.add(new MapItemChatMessage(toComment(entity)));
        }
        adapter.notifyDataSetChanged();
        // A null list or a reply that arrives after the screen started finishing changes nothing.
        controller.getMapItemComments(mapItemId, (comments, e) -> {
            if (comments == null || isFinishing()) {
                return;
            }
            // Inserting at index i keeps the server order and puts every server comment before the
            // local ones. For example, two local comments L1, L2 and server comments A, B give A,
            // B, L1, L2.
            for (int i = 0; i < comments.size(); i++) {
                messages.add(i, new MapItemChatMessage(comments.get(i)));
            }
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.screen_map_item_chat;
    }

    /**
     * For an anonymous user the login dialog is shown, and the caller stops without picking or
     * storing anything.
     */
    private boolean canComment() {
        if (controller.isAnonymousUser()) {
            DialogHelper.showYouHaveToLogin(this, null);
            return false;
        }
        return true;
    }

    private void pickImage() {
        if (!canComment()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // The content URI is turned into a file path because the entity stores a path; if no
            // path can be resolved, the photo is dropped without a message.
            String path = AppUtills.getRealPathFromUri(this, data.getData());
            if (path != null) {
                // The text currently typed goes along as the photo's caption and is cleared after
                // sending.
                send(messageText.getText().toString().trim(), path);
            }
        }
    }

    private void send(String text, String imagePath) {
        if (!canComment()) {
            return;
        }
        // A photo alone is enough and text alone is enough; only a send with neither is refused.
        if (Strings.isNullOrEmpty(text) && imagePath == null) {
            Toast.makeText(this, R.string.missing_text, Toast.LENGTH_SHORT).show();
            return;
        }
        MapItemCommentEntity entity = new MapItemCommentEntity();
        entity.setMapItemId(mapItemId);
        entity.setComment(text);
        entity.setTimestamp(new Date());
        entity.setImagePath(imagePath);
        // A position is stored only when the caller passed "userLat"; the doubles are narrowed to
        // float for the entity.
        if (getIntent().hasExtra("userLat")) {
            entity.setLat((float) getIntent().getDoubleExtra("userLat", 0));
            entity.setLng((float) getIntent().getDoubleExtra("userLng", 0));
        }
        MapItemCommentsPersister.saveComment(entity);
        startService(new Intent(this, MapItemUploaderService.class));
        // The list entry is built from the same entity that was stored, so it shows the comment
        // exactly as it will be uploaded.
        messages.add(new MapItemChatMessage(toComment(entity)));
        // Only the new last row is announced to the adapter, and the list then scrolls to it.
        adapter.notifyItemInserted(messages.size() - 1);
        messagesList.scrollToPosition(messages.size() - 1);
        messageText.setText("");
    }

    /**
     * A kept comment as the chat shows it, written by the current user.
     */
    private MapItemComment toComment(MapItemCommentEntity entity) {
        MapItemComment comment = new MapItemComment();
        comment.setComment(entity.getComment());
        // The timestamp is left unset when the entity has none.
        if (entity.getTimestamp() != null) {
            comment.setTimestamp(new DateTime(entity.getTimestamp()));
        }
        // Without a signed-in user the author fields stay empty.
        TorleVoUser user = controller.getCurrentWorkingUser();
        if (user != null) {
            comment.setUserId(user.getId());
            comment.setUserDisplayName(user.getNickName());
        }
        if (entity.getImagePath() != null) {
            comment.setResourceType("image");
            comment.setResourceUrl(Uri.fromFile(new File(entity.getImagePath())).toString());
        }
        return comment;
    }

    private class ChatAdapter extends RecyclerView.Adapter<MessageHolders.BaseMessageViewHolder<MapItemChatMessage>> {

        @Override
        public int getItemViewType(int position) {
            return messages.get(position).getImageUrl() != null ? TYPE_IMAGE : TYPE_TEXT;
        }

        @Override
        public MessageHolders.BaseMessageViewHolder<MapItemChatMessage> onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == TYPE_IMAGE) {
                // Every message, including the user's own, is shown with the incoming holders.
                return new ChatIncomingImageViewHolder(inflater.inflate(R.layout.screen_chat_incoming_image, parent, false), null);
            }
            return new ChatIncomingMessageViewHolder(inflater.inflate(R.layout.screen_chat_incoming_text, parent, false), null);
        }

        @Override
        public void onBindViewHolder(MessageHolders.BaseMessageViewHolder<MapItemChatMessage> holder, int position) {
            holder.onBind(messages.get(position));
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }
}
