/*
 * Binds one RecyclerView row per group member: name, last-seen text from the
 * GroupInformationController, a profile photo loaded with Picasso, an owner marker and an optional
 * locate button. The owner id is captured once in the constructor and compared with each row's
 * user id. A single click listener serves every locate button; it reads the row position stored in
 * the button's tag and passes that user's mail to ShowUserOnMapCallback.
 */
package com.torlevo.torlevo.bl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appspot.brilliant_will_93906.offroadApi.model.UserAroundMe;
import com.torlevo.torlevo.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class GroupParticipantAdapter
        extends RecyclerView.Adapter<GroupParticipantAdapter.ViewHolder> {
    public interface ShowUserOnMapCallback {
        void showUser(String userMail);
    }

    private ShowUserOnMapCallback showUserOnMapCallback;
    private List<UserAroundMe> userAroundMeList;
    private GroupInformationController groupInformationController;
    private Context context;
    private boolean showLocateIcon;
    private long groupOwnerId;
    /**
     * Shared by all rows; the tag holds the position from the latest bind, so a recycled button
     * reports the user it now shows.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int index = (Integer) view.getTag();
            if(showUserOnMapCallback != null){
                showUserOnMapCallback.showUser(userAroundMeList.get(index).getMail());
            }
        }
    };
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        TextView tvUserName,lastSeen;
        View showOnMapBtn;
        View ownerIndicator;

        public ViewHolder(View v) {
            super(v);
            ivImage = (ImageView) v.findViewById(R.id.ivUserImage);
            tvUserName = (TextView) v.findViewById(R.id.tvUserName);
            showOnMapBtn = v.findViewById(R.id.showOnMapFL);
            ownerIndicator = v.findViewById(R.id.tvOwnerIndicator);
            lastSeen = (TextView) v.findViewById(R.id.tvLastSeen);
        }

    }

    public GroupParticipantAdapter(List<UserAroundMe> userAroundMeList,
                                   GroupInformationController groupInformationController, Context context, boolean showLocateIcon) {
        this.userAroundMeList = userAroundMeList;
        this.context = context;
        this.groupInformationController = groupInformationController;
        this.showLocateIcon = showLocateIcon;
        // Read once, so a later owner change in the controller's data is not reflected; with no
        // owner this is -1, and the marker then shows only for a user whose id is also -1.
        this.groupOwnerId = groupInformationController.getOwnerId();
    }

    public void setShowUserOnMapCallback(ShowUserOnMapCallback showUserOnMapCallback) {
        this.showUserOnMapCallback = showUserOnMapCallback;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.group_participant_row, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        UserAroundMe user = userAroundMeList.get(position);
        viewHolder.tvUserName.setText(user.getDisplayName());
        viewHolder.lastSeen.setText(groupInformationController.getLastSeenAsString(user.getMail()));
        // Cancels any load still pending for this recycled ImageView, so an earlier user's photo
        // cannot arrive after the new one is requested.
        Picasso.with(this.context).cancelRequest(viewHolder.ivImage);        // cancels the request
        // face_small shows while loading and stays if the URL fails; fit() sizes the image to the
        // view and centerCrop() fills it.
        Picasso.with(this.context)
                .load(user.getImageUrl()).fit().centerCrop()
                
                .error(R.drawable.face_small)
                .placeholder(R.drawable.face_small)
                .into(viewHolder.ivImage);
        // The flag is fixed for the adapter's life, so a button hidden here never has to be made
        // visible again on a recycled row.
        if(!showLocateIcon) {
            viewHolder.showOnMapBtn.setVisibility(View.GONE);
        }
        else
        {
            viewHolder.showOnMapBtn.setTag(position);
            viewHolder.showOnMapBtn.setOnClickListener(clickListener);
        }

        // Both branches set visibility because the row view may be recycled from an owner's row.
        if(groupOwnerId == user.getUserId())
        {
            viewHolder.ownerIndicator.setVisibility(View.VISIBLE);
        }
        else
        {
            viewHolder.ownerIndicator.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return userAroundMeList.size();
    }
}
