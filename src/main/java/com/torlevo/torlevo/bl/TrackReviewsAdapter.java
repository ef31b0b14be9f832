/*
 * Shows a track's reviews as list rows, each with reviewer name, star rating, comment, localized
 * difficulty level and a formatted update time. The review list and context are supplied at
 * construction and read on every bind, and the holder looks up each row's views once.
 */
package com.torlevo.torlevo.bl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appspot.brilliant_will_93906.offroadApi.model.TrackReviewEntity;
import com.torlevo.torlevo.R;
import com.torlevo.torlevo.common.AppUtills;

import java.util.List;

public class TrackReviewsAdapter extends RecyclerView.Adapter<TrackReviewsAdapter.ViewHolder> {


    private List<TrackReviewEntity> trackReviewEntities;
    /**
     * Used only to localize the difficulty level text.
     */
    Context context;

    public TrackReviewsAdapter(List<TrackReviewEntity> trackReviewEntities,Context context) {
        this.trackReviewEntities = trackReviewEntities;
        this.context = context;
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvUserName;
        RatingBar ratingBar;
        TextView diffLevel;
        TextView comment;
        TextView date;

        public ViewHolder(View view) {
            super(view);
            ratingBar = (RatingBar) view.findViewById(R.id.rbReview);
            tvUserName = (TextView) view.findViewById(R.id.tvReviewerName);
            diffLevel = (TextView) view.findViewById(R.id.tvDiffLevel);
            comment = (TextView) view.findViewById(R.id.tvComment);
            date = (TextView) view.findViewById(R.id.tvDate);

        }
    }


    @Override
    public TrackReviewsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.track_review_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Position indexes straight into the supplied list, so the list must not shrink while the
        // adapter is showing it.
        TrackReviewEntity trackReviewEntity = trackReviewEntities.get(position);

        holder.tvUserName.setText(trackReviewEntity.getUserDisplayName());
        holder.ratingBar.setRating(trackReviewEntity.getScore());
        holder.comment.setText(trackReviewEntity.getComment());
        // The raw difficulty value is mapped by AppUtills.getDifficultyLevel, and that result is
        // localized with the context.
        holder.diffLevel.setText(AppUtills.getDifficultyLevel(trackReviewEntity.getDifficultyLevel()).localized(context));
        // The value of the review's updated timestamp is formatted by
        // AppUtills.getDisplayTimeString; getUpdated must not return null here.
        holder.date.setText(AppUtills.getDisplayTimeString(trackReviewEntity.getUpdated().getValue()));

    }

    @Override
    public int getItemCount() {
        return trackReviewEntities.size();
    }
}
