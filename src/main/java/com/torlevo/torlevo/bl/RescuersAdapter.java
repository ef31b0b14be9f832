/*
 * Binds a list of rescuers to RecyclerView rows that show a picture, name, price text and, when
 * both positions are known, the distance from the user. The list, the user's location and the
 * Context are fixed when the adapter is made. Each bind sets the row's views and listeners again,
 * because RecyclerView reuses holders for other rescuers. The Context loads images, resolves
 * strings and starts the dial and chat activities.
 */
package com.torlevo.torlevo.bl;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appspot.brilliant_will_93906.rescueApi.model.RescuerEntity;
import com.google.android.gms.maps.model.LatLng;
import com.google.common.base.Strings;
import com.squareup.picasso.Picasso;
import com.torlevo.torlevo.R;
import com.torlevo.torlevo.common.MapUtils;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Rows of the rescuers list: icon, name, price text and distance from the user. A tap on the row
 * dials the rescuer; the WhatsApp button opens a chat.
 */
public class RescuersAdapter extends RecyclerView.Adapter<RescuersAdapter.RescuerViewHolder> {
    /**
     * Read by position in onBindViewHolder and sized by getItemCount; a null list shows no rows.
     */
    private final List<RescuerEntity> rescuers;
    /**
     * May be null, and then no row shows a distance.
     */
    private final LatLng userLocation;
    private final Context context;

    public RescuersAdapter(List<RescuerEntity> rescuers, LatLng userLocation, Context context) {
        this.rescuers = rescuers;
        this.userLocation = userLocation;
        this.context = context;
    }

    @Override
    public RescuerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View rootView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rescuer_item, viewGroup, false);
        return new RescuerViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(RescuerViewHolder holder, int i) {
        final RescuerEntity rescuer = rescuers.get(i);
        holder.name.setText(rescuer.getName());
        holder.price.setText(rescuer.getPriceText());
        // emptyToNull turns an empty icon URL into null, which Picasso treats as no image and
        // answers with the placeholder; an empty string would make it throw instead.
        Picasso.with(context).load(Strings.emptyToNull(rescuer.getIconUrl()))
                .placeholder(R.drawable.face_small)
                .error(R.drawable.face_small)
                .into(holder.icon);

        // The distance shows only when both the user's and the rescuer's positions are known.
        if (userLocation != null && rescuer.getLocation() != null
                && rescuer.getLocation().getLatitude() != null && rescuer.getLocation().getLongitude() != null) {
            // Straight-line meters between the two points; the rescuer's LatLng is built here from
            // the nullable model values checked just above.
            float meters = MapUtils.distance(userLocation,
                    new LatLng(rescuer.getLocation().getLatitude(), rescuer.getLocation().getLongitude()));
            // Meters become kilometers with at most one decimal, e.g. 2345 m gives 2.345, shown as
            // "2.3" followed by the km string, and 3000 m gives "3". DecimalFormat follows the
            // device locale, so the separator may be a comma.
            holder.distance.setText(String.format("%s %s", new DecimalFormat("#.#").format(meters / 1000f), context.getString(R.string.km)));
            holder.distance.setVisibility(View.VISIBLE);
        } else {
            holder.distance.setVisibility(View.GONE);
        }

        // Set on every bind so that a reused row dials the rescuer now shown, not the one it held
        // before.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A rescuer with no phone number gets a row tap that does nothing.
                if (!Strings.isNullOrEmpty(rescuer.getPhoneNumber())) {
                    context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + rescuer.getPhoneNumber())));
                }
            }
        });

        // With no WhatsApp number the button is hidden, so it can't be tapped.
        if (Strings.isNullOrEmpty(rescuer.getWhatsappNumber())) {
            holder.whatsapp.setVisibility(View.GONE);
        } else {
            holder.whatsapp.setVisibility(View.VISIBLE);
            holder.whatsapp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // wa.me takes the number in international form, digits only.
                    String number = rescuer.getWhatsappNumber().replaceAll("[^0-9]", "");
                    // For example "+12 345-678" becomes "12345678" before it is put into the link.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/" + number)));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Guards the null list that the constructor accepts.
        return rescuers == null ? 0 : rescuers.size();
    }

    /**
     * Looks up the row's views once per inflated row so that binds don't search the layout again.
     */
    static class RescuerViewHolder extends RecyclerView.ViewHolder {
        final View rootView;
        final ImageView icon;
        final TextView name;
        final TextView price;
        final TextView distance;
        final View whatsapp;

        RescuerViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            this.icon = itemView.findViewById(R.id.image);
            this.name = itemView.findViewById(R.id.name);
            // The price text goes into the view whose id is text.
            this.price = itemView.findViewById(R.id.text);
            this.distance = itemView.findViewById(R.id.distanceTv);
            this.whatsapp = itemView.findViewById(R.id.whatsapp);
        }
    }
}
