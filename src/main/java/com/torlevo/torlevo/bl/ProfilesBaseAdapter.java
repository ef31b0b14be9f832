/*
 * List adapter for BusinessSubscription profiles. getView inflates a row or reuses one, keeps a
 * RoutesBaseViewHolder as the view's tag, and fills in the name and icon. Item ids are simply the
 * positions.
 */
package com.torlevo.torlevo.bl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.appspot.brilliant_will_93906.businessApi.model.BusinessSubscription;
import com.squareup.picasso.Picasso;
import com.torlevo.torlevo.R;

import java.util.List;

/**
 * Rows of the profile selector: each profile's icon and name. The caller picks the profile by the
 * clicked position, so rows keep the list order.
 */
public class ProfilesBaseAdapter extends BaseAdapter {
    private final List<BusinessSubscription> profiles;
    private final Context context;

    public ProfilesBaseAdapter(List<BusinessSubscription> profiles, Context context) {
        this.profiles = profiles;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view asks for no rows at all.
        return profiles == null ? 0 : profiles.size();
    }

    @Override
    public Object getItem(int position) {
        return profiles.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they change whenever the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RoutesBaseViewHolder holder;
        // Recycled rows already carry their holder in the tag, so child views are looked up only
        // when a row is first inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.profile_item, parent, false);
            holder = new RoutesBaseViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (RoutesBaseViewHolder) convertView.getTag();
        }

        BusinessSubscription profile = profiles.get(position);
        // A profile without a business name (such as the private one) shows the user's name.
        holder.name.setText(profile.getBusinessName() != null ? profile.getBusinessName() : profile.getUserName());
        // Picasso loads the icon off the main thread and shows the small face image both while
        // loading and when loading fails. Binding a reused view to a new position replaces its
        // pending request.
        Picasso.with(context).load(profile.getBusinessIcon())
                .placeholder(R.drawable.face_small)
                .error(R.drawable.face_small)
                .into(holder.icon);
        return convertView;
    }
}
