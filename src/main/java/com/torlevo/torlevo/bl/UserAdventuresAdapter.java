/*
 * Binds a list of Navigation records to card views in a RecyclerView, filling each card with
 * title, description, rating, start time, background image, activity icon, difficulty, distance
 * and duration. onCreateViewHolder inflates a card, and NavigationViewHolder looks up its child
 * views once. onBindViewHolder fills those views and stores the row position as a view tag. The
 * shared click listeners read that tag back to find the Navigation in navigationList, so the tags
 * and the list must stay in step. Deleting goes through a yes/no dialog and MainController, and
 * the row leaves the list only after the controller reports success.
 */
package com.torlevo.torlevo.bl;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.appspot.brilliant_will_93906.offroadApi.model.Navigation;
import com.torlevo.torlevo.NavigationActivityB;
import com.torlevo.torlevo.NavigationDetailsActivity;
import com.torlevo.torlevo.R;
import com.torlevo.torlevo.common.AppUtills;
import com.torlevo.torlevo.common.ApplicationCallback;
import com.torlevo.torlevo.common.Enums;
import com.torlevo.torlevo.guiutills.DialogHelper;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.List;

@Deprecated
public class UserAdventuresAdapter extends RecyclerView.Adapter<UserAdventuresAdapter.NavigationViewHolder> {


    /**
     * Backing list passed in by the caller and kept by reference. A successful delete removes
     * entries from this same list, so the caller's list shrinks too.
     */
    private List<Navigation> navigationList;

    Context context;
    MainController controller;

    /**
     * One listener is shared by every delete icon. It identifies the row only by the position tag
     * set in onBindViewHolder.
     */
    private View.OnClickListener deleteOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The position and navigation are captured when the icon is tapped, before the dialog
            // opens. The removal below uses the position as it was at tap time.
            final int position = (int) v.getTag();
            final Navigation navigation = navigationList.get(position);
            DialogHelper.yesNoDialog(context, context.getString(R.string.delete_navigation), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The progress dialog opens before the asynchronous delete and is closed in
                    // the callback on both outcomes.
                    DialogHelper.showProgressDialog(context.getString(R.string.deleting_nav), context);
                    controller.deleteNavigation(navigation.getId(), new ApplicationCallback<Boolean>() {
                        @Override
                        public void done(Boolean result, Exception e) {
                            // The Boolean is unboxed, so the controller must pass a non-null
                            // result. False shows a toast and leaves the list unchanged.
                            if (!result) {
                                Toast.makeText(context, R.string.failed_to_delete_nav, Toast.LENGTH_SHORT).show();
                            } else {
                                navigationList.remove(position);
                                // A full refresh rebinds every row, which resets the position tags
                                // of the rows that followed the removed one so later taps find the
                                // right entries.
                                notifyDataSetChanged();
                            }
                            DialogHelper.closeProggresDialog();
                        }
                    });
                }
            }, new DialogInterface.OnClickListener() {
                // Choosing no does nothing, and the list stays as it is.
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
        }
    };


    public Navigation getItem(int position) {
        return navigationList.get(position);
    }

    /**
     * Opens the details screen when a card is tapped; the tapped row is found through its position
     * tag.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            Navigation nav = navigationList.get(position);
            Intent myIntent = new Intent(context,NavigationDetailsActivity.class);
            context.startActivity(myIntent);
        }
    };

    /**
     * Starts the navigation screen with freeNavigation set to false.
     */
    private View.OnClickListener returnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            startNavigationActivity(false);
        }
    };

    public UserAdventuresAdapter(List<Navigation> navigationList, Context context) {
        this.navigationList = navigationList;
        this.context = context;
        // The MainController instance is obtained with the application context rather than the
        // context given here.
        this.controller = MainController.getInstance(context.getApplicationContext());
    }

    @Override
    public int getItemCount() {
        return navigationList.size();
    }

    @Override
    public void onBindViewHolder(NavigationViewHolder holder, int position) {
        Navigation navigation = navigationList.get(position);
        // A missing title or description shows "N/A", and a missing rating shows zero stars.
        holder.vTitle.setText(navigation.getTitle()!=null ? navigation.getTitle() : "N/A");
        holder.vDescription.setText(navigation.getDescription()!=null ? navigation.getDescription() : "N/A");
        holder.vRatingBar.setRating(navigation.getRating()!=null ? navigation.getRating().floatValue() : 0f);

        // The start time is read without a null check here and again in the duration step, so
        // every bound navigation needs a start value.
        holder.tvBottom.setText(AppUtills.getDisplayTimeString(navigation.getStart().getValue()));

        // Cancels any load still pending for this recycled ImageView, so an image meant for an
        // earlier row cannot land on this one.
        Picasso.with(context).cancelRequest(holder.imageView);

        // This download URL is used only in the branch where a blob key is present.
        String url = AppUtills.getDownloadUrl(navigation.getBackgroundUrl(), navigation.getBackgroundBlobKey());
        // Three image sources are possible. With no blob key, a non-null background URL is loaded
        // as a local file path. With neither value, the placeholder drawable itself is loaded.
        // With a blob key, the URL built from both values is loaded.
        if (navigation.getBackgroundBlobKey() == null){
            if (navigation.getBackgroundUrl() != null){
                Picasso.with(context).load(String.format("%s/%s","file:///",navigation.getBackgroundUrl())).fit().centerCrop()
                        .placeholder(R.drawable.materil_bg)
                        .error(R.drawable.materil_bg)
                        .into(holder.imageView);
            }else{
                Picasso.with(context).load(R.drawable.materil_bg).fit().centerCrop()
                        .placeholder(R.drawable.materil_bg)
                        .error(R.drawable.materil_bg)
                        .into(holder.imageView);
            }
        }else{
            Picasso.with(context).load(url)
                    .placeholder(R.drawable.materil_bg)
                    .fit().centerCrop()
                    .error(R.drawable.materil_bg)
                    .into(holder.imageView);
        }

        // Tags and listeners are set again on every bind because recycled views would otherwise
        // keep the position of a previous row.
        holder.ivDelete.setVisibility(View.VISIBLE);
        holder.ivDelete.setOnClickListener(deleteOnClickListener);
        holder.ivDelete.setTag(position);
        holder.parentView.setOnClickListener(itemClickListener);
        holder.parentView.setTag(position);
        // With no end time the navigation has not been stopped, so the control layout shows. The
        // return icon is hidden and the stop icon carries the position.
        if (navigation.getEnd() == null) {
            holder.navigationControlLayout.setVisibility(View.VISIBLE);
            holder.ivReturn.setVisibility(View.GONE);
            holder.ivStop.setTag(position);
        }else{
            holder.navigationControlLayout.setVisibility(View.GONE);
        }

        String activityType = navigation.getActivityType();

        // Activity type is matched case-insensitively against the enum names. A null or unmatched
        // type sets no icon, leaving whatever the view showed from its layout or a previous bind.
        if (Enums.ActivityType.Cycling.toString().equalsIgnoreCase(activityType)){

            holder.ivActivityType.setImageResource(R.drawable.ic_directions_bike_white_18dp);
        }else if (Enums.ActivityType.OffRoading.toString().equalsIgnoreCase(activityType)){

            holder.ivActivityType.setImageResource(R.drawable.ic_jeep_white_18dp);
        }else if (Enums.ActivityType.Sailing.toString().equalsIgnoreCase(activityType)){

            holder.ivActivityType.setImageResource(R.drawable.ic_directions_boat_white_18dp);
        }else if (Enums.ActivityType.Running.toString().equalsIgnoreCase(activityType)){

            holder.ivActivityType.setImageResource(R.drawable.ic_directions_run_white_18dp);
        }else if (Enums.ActivityType.Driving.toString().equalsIgnoreCase(activityType)){

            holder.ivActivityType.setImageResource(R.drawable.ic_directions_car_white_18dp);
        }

        // Walking is tested in a separate if after the chain. Only one name can match, so the
        // outcome matches an else-if.
        if (Enums.ActivityType.Walking.toString().equalsIgnoreCase(activityType)){

            holder.ivActivityType.setImageResource(R.drawable.ic_directions_walk_white_18dp);
        }

        // The difficulty text comes from AppUtills.getDifficultyLevel and is shown through its
        // toString.
        holder.diffLevel.setText(AppUtills.getDifficultyLevel(navigation.getDifficultyLevel()).toString());

        if (navigation.getLayersStatistics() != null && navigation.getLayersStatistics().getDistance() != null){
            holder.tvDistance.setVisibility(View.VISIBLE);
            double combinedDistance = navigation.getLayersStatistics().getDistance();
            // Distance is shown with at most one decimal and a km suffix. For example, 12.34
            // becomes "12.3km" and 5.0 becomes "5km".
            String distanceToShow = String.format("%skm", new DecimalFormat("#.#").format(combinedDistance));
            holder.tvDistance.setText(distanceToShow);
        }else{
            holder.tvDistance.setVisibility(View.GONE);
        }


        // Elapsed time runs from the start to the end time, or to the current time for an
        // unstopped navigation. For example, a start at 10:00 and an end at 12:30 give 9,000,000
        // ms.
        long difTimMillis = (navigation.getEnd() != null ? navigation.getEnd().getValue() : new Date().getTime()) - navigation.getStart().getValue();
        if (difTimMillis != 0) {
            float duration= AppUtills.getDisplayDurationInHour(difTimMillis);
            // The duration row is hidden when the elapsed time is zero or when the hour value
            // comes back as 0.0. Otherwise it shows the hours with an "h" suffix.
            if (duration == 0.0f){
                holder.durationLayout.setVisibility(View.GONE);
            }else{
                holder.durationLayout.setVisibility(View.VISIBLE);
                holder.tvDuration.setText(String.format("%sh", duration));
            }

        }else{
            holder.durationLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public NavigationViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The card is inflated with attachToRoot false because the RecyclerView adds the view
        // itself.
        View itemView = LayoutInflater.
                from(viewGroup.getContext()).
                inflate(R.layout.user_adventures_card_b, viewGroup, false);

        return new NavigationViewHolder(itemView);
    }

    /**
     * Holds the child views of one inflated card so that binding does not search the view tree
     * each time.
     */
    public static class NavigationViewHolder extends RecyclerView.ViewHolder {

        protected TextView vTitle;
        protected TextView vDescription;
        protected RatingBar vRatingBar;
        ImageView imageView;
        protected TextView tvBottom;
        protected ImageView ivDelete;
        protected ImageView ivActivityType;
        protected TextView tvDistance;
        protected TextView tvDuration;
        protected View parentView;
        protected View ivStop;
        protected View ivReturn;
        private View durationLayout;
        protected View navigationControlLayout;
        private TextView diffLevel;

        public NavigationViewHolder(View v) {
            super(v);
            vTitle =  (TextView) v.findViewById(R.id.tvTracksCardTitle);
            vDescription = (TextView)  v.findViewById(R.id.tvTracksCardDescription);
            vRatingBar = (RatingBar)  v.findViewById(R.id.rbTracksCard);
            imageView = (ImageView)  v.findViewById(R.id.trackSmallImage);
            tvBottom = (TextView)  v.findViewById(R.id.tvProgress);
            ivDelete = (ImageView) v.findViewById(R.id.ivDelete);
            navigationControlLayout = v.findViewById(R.id.navigationControlLayout);
            // The stop and return icons are looked up inside the control layout, so the card
            // layout must contain navigationControlLayout.
            ivStop = navigationControlLayout.findViewById(R.id.ivStop);
            ivReturn = navigationControlLayout.findViewById(R.id.ivReturn);
            tvDistance = (TextView) v.findViewById(R.id.tvDistance);
            ivActivityType = (ImageView) v.findViewById(R.id.ivActivityType);
            tvDuration = (TextView) v.findViewById(R.id.tvDuration);
            diffLevel  = (TextView) v.findViewById(R.id.tvDiffLevel);
            durationLayout = v.findViewById(R.id.llDuration);
            // The whole card is kept as the target for the item click listener and its position
            // tag.
            parentView = v;
        }
    }


    /**
     * Opens NavigationActivityB and passes the flag as the boolean extra "freeNavigation".
     */
    private void startNavigationActivity(boolean freeNavigation){
        Intent myIntent = new Intent(context,NavigationActivityB.class);
        myIntent.putExtra("freeNavigation",freeNavigation);
        context.startActivity(myIntent);
    }

}
