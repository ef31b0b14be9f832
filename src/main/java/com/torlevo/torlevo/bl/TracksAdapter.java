/*
 * Binds a list of tracks to track cards in a RecyclerView and supplies sticky section headers,
 * with sorting, text search and deletion. Two lists hold the state: trackInfoList is the full set
 * and filteredList is what rows and headers read. The two are the same list until a search builds
 * a separate one, and clearSearch joins them again. The sortBy value chosen in applySort decides
 * both the header id of each row and its header label; with no sort, rows are grouped by the month
 * they were created. A delete asks for confirmation, then calls the controller and removes the
 * track from both lists only when the call reports success.
 */
package com.torlevo.torlevo.bl;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Spanned;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.appspot.brilliant_will_93906.offroadApi.model.TorleVoUser;
import com.google.android.gms.maps.model.LatLng;
import com.google.common.base.Strings;
import com.torlevo.torlevo.R;
import com.torlevo.torlevo.common.AppUtills;
import com.torlevo.torlevo.common.ApplicationCallback;
import com.torlevo.torlevo.common.Constant;
import com.torlevo.torlevo.common.Enums;
import com.torlevo.torlevo.common.MapUtils;
import com.torlevo.torlevo.common.RecycleViewItemListener;
import com.torlevo.torlevo.common.TracksComparator;
import com.torlevo.torlevo.dal.Track;
import com.torlevo.torlevo.guiutills.DialogHelper;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TracksAdapter extends
        RecyclerView.Adapter<TracksAdapter.TracksViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    /**
     * Set only by applySort for a DistanceFromMe sort and cleared for any other sort; while it is
     * null the distance-to-user label stays hidden on every card.
     */
    private LatLng userLocation;
    private List<Track> trackInfoList;
    /**
     * Either the same object as trackInfoList or a search result built from it. Positions, tags
     * and click lookups all index into this list.
     */
    private List<Track> filteredList;

    /**
     * Null means no sort has been applied. In that case headers group rows by year and month.
     */
    private Enums.SortBy sortBy = null;
    private boolean showHeaders = false;

    private RecycleViewItemListener<Track> recycleViewItemListener;

    Context context;
    private boolean showTrackStatus;
    boolean showDelete;

    private MainController mainController;
    private TorleVoUser currentUser;

    /**
     * A null list becomes a new empty list, so both lists are never null. The current user is read
     * once here and is used only as a fallback author name on cards.
     */
    public TracksAdapter(List<Track> trackInfoList, Context con,boolean status, boolean canDeleteItems,boolean showHeaders) {
        this.showHeaders = showHeaders;
        if(trackInfoList == null){
            trackInfoList = new ArrayList<>();
        }
        this.trackInfoList = trackInfoList;
        this.filteredList = trackInfoList;
        this.context = con;
        this.context.getResources().getDisplayMetrics();
        this.showTrackStatus = status;
        showDelete =canDeleteItems;

        mainController = MainController.getInstance(this.context.getApplicationContext());
        currentUser = mainController.getCurrentWorkingUser();
    }

    public TracksAdapter(List<Track> trackInfoList, Context con,boolean status) {
        this(trackInfoList, con,status,false, false);
    }

    public void setRecycleViewItemListener(RecycleViewItemListener<Track> recycleViewItemListener) {
        this.recycleViewItemListener = recycleViewItemListener;
    }

    public Track getItem(int position){
        return filteredList.get(position);
    }

    /**
     *
     * *************** HEADER ID LOGIC  *******************
     *
     */

    private HeaderInfoHolder getGradeHeaderId(Track track,boolean includeDisplat){
        // The grade is truncated to a whole number, so 3.7 and 3.2 both fall under header id 3,
        // shown as "3" followed by the stars label.
        if(includeDisplat) {
            return new HeaderInfoHolder(AppUtills.safeDouble(track.getGrade()).longValue(), String.format("%s %s", AppUtills.safeDouble(track.getGrade()).longValue(), context.getString(R.string.stars)));
        }else{
            return new HeaderInfoHolder(AppUtills.safeDouble(track.getGrade()).longValue());
        }
    }

    private HeaderInfoHolder getDurationHeaderId(Track track,boolean includeDisplat){
        // TimeUnit truncates, so 5,400,000 ms becomes 1 hour and 3,000,000 ms becomes 0 hours.
        // Zero hours gets its own label when display text is asked for.
        long duration = AppUtills.safeLong(track.getDuration());
        long hour = TimeUnit.MILLISECONDS.toHours(duration);
        if(hour == 0 && includeDisplat){
            return new HeaderInfoHolder(hour, context.getString(R.string.less_than_hour));
        }
        if(includeDisplat) {
            return new HeaderInfoHolder(hour,String.format("%s %s", hour, context.getString(R.string.hours)));
        }else{
            return  new HeaderInfoHolder(hour);
        }
    }

    private HeaderInfoHolder getTitleHeaderId(Track track,boolean includeDisplat){
        // A null or empty title is grouped under a space character. The character is widened to a
        // long, so the id is 32.
        if(track.getTitle() == null || track.getTitle().length() ==0){
            return new HeaderInfoHolder(" ".charAt(0)," ");
        }
        if(includeDisplat) {
            // The first character itself is the id, so grouping is by exact character and is
            // case-sensitive: 'a' (97) and 'A' (65) get separate headers.
            return new HeaderInfoHolder(track.getTitle().charAt(0),"" + track.getTitle().charAt(0));
        }else{
            return new HeaderInfoHolder(track.getTitle().charAt(0),"");
        }

    }

    /**
     * Maps difficulty to ids 1, 2 and 3. The default branch shares id 1 with Easy, and it returns
     * its label even when no display text is asked for.
     */
    private HeaderInfoHolder getDiffLevelHeaderId(Track track,boolean includeDisplat){
        Enums.DifficultyLevel diffLevel = null;
        diffLevel = AppUtills.getDifficultyLevel(track.getDiffLevel());

        switch (diffLevel){
            case Easy:
                if(includeDisplat){
                    return new HeaderInfoHolder(1L,diffLevel.localized(context));
                }
                return new HeaderInfoHolder(1L);
            case Medium:
                if(includeDisplat){
                    return new HeaderInfoHolder(2L,diffLevel.localized(context));
                }
                return new HeaderInfoHolder(2L);
            case Hard:
                if(includeDisplat) {
                    return new HeaderInfoHolder(3L,diffLevel.localized(context));
                }else{
                    return new HeaderInfoHolder(3L);
                }
            default:
                return new HeaderInfoHolder(1L,diffLevel.localized(context));
        }
    }

    @Override
    public long getHeaderId(int position) {
        // When headers are turned off, every row reports -1.
        if(!showHeaders) return -1;

        Track component = getItem(position);

        if(sortBy != null){
            switch (sortBy){
                case Time:
                    HeaderInfoHolder durationHeader = getDurationHeaderId(component,false);
                    return durationHeader.id;

                case Grade:
                    HeaderInfoHolder gradeHeader = getGradeHeaderId(component,false);
                    return gradeHeader.id;

                case Alphanumeric:
                    HeaderInfoHolder titleHeader = getTitleHeaderId(component,false);
                    return titleHeader.id;

                case DifficultyLevel:
                    HeaderInfoHolder diffLelvHeader =getDiffLevelHeaderId(component,false);
                    return diffLelvHeader.id;

                default:
                    // Any other sort, such as DistanceFromMe, puts every row in one group.
                    // onBindHeaderViewHolder then has no text for it and hides the header.
                    return 99999;
            }
        }
        // unsorted: group by year and month
        Calendar c = Calendar.getInstance();
        // Falls back to the updated date when there is no created date.
        if(component.getCreated() != null) {
            c.setTime(component.getCreated());
        }else{
            c.setTime(component.getUpdated());
        }
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        // The month is zero-based and is joined to the year as text. March 2021 gives "2021" + "2"
        // = 20212, and December 2021 gives 202111, so each month of a year has its own id.
        String yearAndMonth = String.format("%s%s",year,month);
        return Long.parseLong(yearAndMonth);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_header, parent, false);
        // The header layout's root is used directly as the TextView in onBindHeaderViewHolder, so
        // a plain anonymous holder is enough.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        Track component = getItem(position);
        // Stays null for a sort with no case below. That makes the header hidden.
        String textToDisplay = null;

        if(sortBy != null) {
            switch (sortBy) {
                case Time:
                    HeaderInfoHolder durationHeader = getDurationHeaderId(component,true);
                    textToDisplay = durationHeader.text;
                    break;
                case Grade:
                    HeaderInfoHolder gradeHeader = getGradeHeaderId(component,true);
                    textToDisplay = gradeHeader.text;
                    break;
                case Alphanumeric:
                    HeaderInfoHolder titleHeader = getTitleHeaderId(component,true);
                    textToDisplay = titleHeader.text;
                    break;
                case DifficultyLevel:
                    HeaderInfoHolder diffLelvHeader = getDiffLevelHeaderId(component,true);
                    textToDisplay = diffLelvHeader.text ;
                    break;
            }
        }else{
            Calendar c = Calendar.getInstance();
            if(component.getCreated() != null) {
                c.setTime(component.getCreated());
            }else{
                c.setTime(component.getUpdated());
            }
            int year = c.get(Calendar.YEAR);
            // "MMMM" gives the full month name for the device locale, so the header reads, for
            // example, the month's name followed by 2021.
            CharSequence month = DateFormat.format("MMMM", c);
            textToDisplay = String.format("%s %s",month,year);
        }

        if(Strings.isNullOrEmpty(textToDisplay)){
            // An empty label hides the header view instead of showing a blank strip.
            holder.itemView.setVisibility(View.GONE);
            return;
        }else {
            ((TextView) holder.itemView).setText(textToDisplay);
        }
    }


    /**
     *
     * *************** ADAPTER LOGIC  *******************
     *
     */

    @Override
    public int getItemCount() {
        return filteredList.size();
    }

    /**
     * One listener is shared by every row. The row position comes from the view tag set in
     * onBindViewHolder, and the track is looked up in filteredList when the click happens.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener(){

        @Override
        public void onClick(View view) {
            if (recycleViewItemListener != null) {
                int position = ((Integer)view.getTag()).intValue();
                recycleViewItemListener.itemClick(filteredList.get(position),position);
            }

        }
    };

    /**
     * Looks up each card's child views once, when the holder is created, so binding does not
     * search the view tree again.
     */
    public static class TracksViewHolder extends
            RecyclerView.ViewHolder {
        protected TextView vTitle;
        protected TextView vDescription;
        protected RatingBar vRatingBar;
        protected ImageView imageView;
        protected TextView tvBottom;
        protected ImageView ivActivityType;
        protected TextView tvDiffLevel;
        protected TextView tvReviewers;
        protected TextView tvDistance;
        protected View durationLayout;
        protected TextView tvDuration;
        protected View trackStatus;
        protected View delete;
        protected View offlineState;
        protected ImageView voiceInst;

        protected final View parentView;

        /**
         * Shows the distance from the user to the track's start. tvDistance shows the track's own
         * length.
         */
        private final TextView distance;

        public TracksViewHolder(View v) {
            super(v);
            vTitle = (TextView) v.findViewById(R.id.tvTracksCardTitle);
            vDescription = (TextView) v.findViewById(R.id.tvTracksCardDescription);
            vRatingBar = (RatingBar) v.findViewById(R.id.rbTracksCard);
            imageView = (ImageView) v.findViewById(R.id.trackSmallImage);
            tvBottom = (TextView) v.findViewById(R.id.tvProgress);
            ivActivityType = (ImageView) v.findViewById(R.id.ivActivityType);
            tvDiffLevel= (TextView) v.findViewById(R.id.tvDiffLevel);
            tvReviewers = (TextView) v.findViewById(R.id.tvReviewers);
            tvDistance= (TextView) v.findViewById(R.id.tvDistance);
            durationLayout = v.findViewById(R.id.llDuration);
            // The duration text is looked up inside its own layout, so the whole layout can be
            // hidden at once.
            tvDuration = (TextView) durationLayout.findViewById(R.id.tvDuration);
            trackStatus = v.findViewById(R.id.trackStatusLayout);
            delete = v.findViewById(R.id.ivDeleteTrack);
            offlineState= v.findViewById(R.id.offlineStatusLayout);
            distance = (TextView) v.findViewById(R.id.distLable);
            voiceInst = (ImageView) v.findViewById(R.id.ivVoiceInst);
            parentView = v;
        }

    }

    public void setOnItemClickListener(View.OnClickListener itemClickListener){
    }
    public void setOnItemLongClickListener(View.OnLongClickListener longItemClickListener){
    }

    @Override
    public void onBindViewHolder(final TracksViewHolder holder, int i) {
        // Tags store the bound position, and the shared click, long-click and delete listeners
        // read it back.
        final Track ti = filteredList.get(i);
        holder.parentView.setOnClickListener(itemClickListener);
        holder.parentView.setTag(i);
        holder.parentView.setOnLongClickListener(itemLongClickListener);
        holder.parentView.setTag(i);
        holder.vTitle.setText(ti.getTitle());
        if(!Strings.isNullOrEmpty(ti.getDescription())) {
            // A description that starts with "<" is treated as HTML. Only the first line of its
            // rendered text is shown.
            if (ti.getDescription().startsWith("<")) {
                try {
                    Spanned spanned = HtmlCompat.fromHtml(ti.getDescription(), 0);
                    String[] lines = spanned.toString().split("\n");
                    // After split, trailing empty strings are dropped, so rendered text made only
                    // of newlines gives no lines and the title is shown instead.
                    if (lines.length > 0) {
                        String line1 = lines[0];
                        holder.vDescription.setText(line1);
                    } else {
                        holder.vDescription.setText(ti.getTitle());
                    }
                } catch (Exception e) {
                    holder.vDescription.setText(ti.getTitle());
                }
            } else {
                holder.vDescription.setText(ti.getDescription());
            }
        }else {
            holder.vDescription.setText(ti.getTitle());
        }

        if(ti.getTrackMapItems() != null && ti.getTrackMapItems().size() > 0){
            holder.voiceInst.setVisibility(View.VISIBLE);
        }else{
            holder.voiceInst.setVisibility(View.GONE);
        }

        double grade = ti.getGrade();
        holder.offlineState.setVisibility(ti.isRouteDownloaded()? View.VISIBLE : View.GONE );
        holder.vRatingBar.setRating((float) grade);
        // The author shown is the owner's display name if one is present, otherwise the current
        // user's full name, otherwise the localized "you" text.
        holder.tvBottom.setText(String.format(this.context.getString(R.string.by),!Strings.isNullOrEmpty(ti.getOwnerDisplayName())? ti.getOwnerDisplayName() : currentUser != null? currentUser.getFullName() : context.getString(R.string.you)));
        // A recycled ImageView may still have a load pending for the track it showed before.
        // Cancelling it stops that older image from replacing this one.
        Picasso.with(context).cancelRequest(holder.imageView);
        holder.parentView.getWidth();

        holder.delete.setVisibility(showDelete ? View.VISIBLE : View.GONE);
        holder.delete.setTag(i);
        holder.delete.setOnClickListener(deleteClick);
        if (Strings.isNullOrEmpty(ti.getBgUrl())) {
            Picasso.with(context).load(R.drawable.materil_bg)
                    .fit().centerCrop().into(holder.imageView);
        } else {
            Picasso.with(context).load(ti.getBgUrl()).fit().centerCrop()
                    .placeholder(R.drawable.materil_bg)
                    .into(holder.imageView, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {
                            // If the remote image fails, the card falls back to the default
                            // background.
                            Picasso.with(context).load(R.drawable.materil_bg)
                                    .fit().centerCrop()
                                    .placeholder(R.drawable.materil_bg)
                                    .into(holder.imageView);
                        }
                    });
        }

        // The distance is shown only while a distance sort has set a user location and the track
        // has a positive start latitude.
        if(userLocation != null && ti.getStartLat() > 0){
            float distanceBetween  = MapUtils.distance(userLocation,new LatLng(ti.getStartLat(),ti.getStartLng()));
            if(!Float.isNaN(distanceBetween)) {
                holder.distance.setVisibility(View.VISIBLE);
                // The distance is treated as meters. For example, 12,345 gives 12.345, which
                // prints as "12.3" with the km label.
                float distanceInKm = distanceBetween / 1000f;
                if(distanceInKm < 1000f){
                    holder.distance.setText(String.format("%s %s",new DecimalFormat("#.#").format(distanceInKm),context.getString(R.string.km)));
                }else{
                    // At 1000 km and above, the meters are cast to int and then divided as
                    // integers. For example, 1,234,567 gives 1234 with no decimal.
                    holder.distance.setText(String.format("%s %s",((int)distanceBetween / 1000),context.getString(R.string.km)));
                }
            }else{
                holder.distance.setVisibility(View.GONE);
            }
        }else{
            holder.distance.setVisibility(View.GONE);
        }

        String activityType = ti.getActivityType();
        // Matching ignores case, against the enum constant names. An activity type that matches
        // none of these sets no image here.
        if(Enums.ActivityType.Cycling.toString().equalsIgnoreCase(activityType)){
            holder.ivActivityType.setImageResource(R.drawable.ic_directions_bike_white_18dp);
        }else if(Enums.ActivityType.OffRoading.toString().equalsIgnoreCase(activityType)){
            holder.ivActivityType.setImageResource(R.drawable.ic_jeep_white_18dp);
        }else if(Enums.ActivityType.Motorcycling.toString().equalsIgnoreCase(activityType)){
            holder.ivActivityType.setImageResource(R.drawable.baseline_motorcycle_white_18);
        }else if(Enums.ActivityType.Running.toString().equalsIgnoreCase(activityType)){
            holder.ivActivityType.setImageResource(R.drawable.ic_directions_run_white_18dp);
        }else if(Enums.ActivityType.Walking.toString().equalsIgnoreCase(activityType)){
            holder.ivActivityType.setImageResource(R.drawable.ic_directions_walk_white_18dp);
        }else if(Enums.ActivityType.Driving.toString().equalsIgnoreCase(activityType)){
            holder.ivActivityType.setImageResource(R.drawable.ic_directions_car_white_18dp);
        }

        holder.tvDiffLevel.setText(AppUtills.getDifficultyLevel(ti.getDiffLevel()).localized(context));

        if(ti.getDistance() > 0 ){
            holder.tvDistance.setVisibility(View.VISIBLE);
            // The track length is printed with at most one decimal, for example 7.25 becomes
            // "7.2km".
            holder.tvDistance.setText(String.format("%skm", new DecimalFormat("#.#").format(ti.getDistance())));
        }else{
            holder.tvDistance.setVisibility(View.GONE);
        }

        if(ti.getDuration() > 0 ) {
            float durationInHour = AppUtills.getDisplayDurationInHour(ti.getDuration());
            // The duration row is hidden when the converted hour value is 0, even though the raw
            // duration was positive.
            if(durationInHour == 0){
                holder.durationLayout.setVisibility(View.GONE);
            }else {
                holder.durationLayout.setVisibility(View.VISIBLE);
                holder.tvDuration.setText(String.format("%sh", durationInHour));
            }
        }else{
            holder.durationLayout.setVisibility(View.GONE);
        }


        if(showTrackStatus) {
            holder.trackStatus.setVisibility(View.VISIBLE);
            TextView tvTrackstatus = (TextView) holder.trackStatus.findViewById(R.id.tvTrackstatus);
            // A low-quality published track shows the same approved look as a published one.
            // Sharing codes not listed here leave the status background and text unchanged.
            switch (ti.getSharingCode()){
                case Constant.SHARING_PROGRESS_PENDING:
                    holder.trackStatus.setBackgroundResource(R.drawable.pending_indicator_bg);
                    tvTrackstatus.setText(R.string.pending_status);
                    break;
                case Constant.SHARING_PROGRESS_PUBLISHED:
                    holder.trackStatus.setBackgroundResource(R.drawable.approved_indicator_bg);
                    tvTrackstatus.setText(R.string.approved_status);
                    break;
                case Constant.SHARING_PROGRESS_SPECIFIC_USERS:
                    holder.trackStatus.setBackgroundResource(R.drawable.private_indicator_bg);
                    tvTrackstatus.setText(R.string.private_status);
                    break;
                case Constant.SHARING_PROGRESS_DECLINE:
                    holder.trackStatus.setBackgroundResource(R.drawable.decline_indicator_bg);
                    tvTrackstatus.setText(R.string.decline_status);
                    break;
                case Constant.SHARING_PROGRESS_PUBLISHED_LOW_QUALITY:
                    holder.trackStatus.setBackgroundResource(R.drawable.approved_indicator_bg);
                    tvTrackstatus.setText(R.string.approved_status);
                    break;

            }

        }else{
            holder.trackStatus.setVisibility(View.GONE);
        }


        holder.tvReviewers.setText(String.format("%s",ti.getReviews()));
    }

    /**
     * The position is read from the tag when the user taps, but the track is only looked up after
     * they confirm, in deleteTrack.
     */
    private View.OnClickListener deleteClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            int pos = (Integer)v.getTag();
            DialogHelper.yesNoDialog(context,context.getString(R.string.delete_track_question), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    deleteTrack(pos);
                }
               }, null);



        }
    };

    private void deleteTrack(final int position){
        final Track track = filteredList.get(position);
        // public tracks cannot be deleted
        if(track.getSharingCode() == Constant.SHARING_PROGRESS_PUBLISHED){
            DialogHelper.showMessageDialog(context.getString(R.string.deleting_public_track),context.getString(R.string.it_is_not_possible_to_delete_public),context);
            return;
        }
        DialogHelper.showProgressDialog(context.getString(R.string.deleting_the_track),context);
        // The delete runs through the controller with a callback. The progress dialog opened above
        // is closed in the callback whatever the result.
        mainController.deleteTrack(track.getId(), new ApplicationCallback<Boolean>() {
            @Override
            public void done(Boolean result, Exception e) {
                DialogHelper.closeProggresDialog();
                if(result == true){
                    // The track is removed by object from both lists. When the two are the same
                    // list, the second remove finds nothing, which is harmless.
                    trackInfoList.remove(track);
                    filteredList.remove(track);
                    TracksAdapter.this.notifyDataSetChanged();
                }else{
                    DialogHelper.showMessageDialog(context.getString(R.string.delete_track_failed),context.getString(R.string.delete_track_failed),context);
                }
            }
        });
    }
    /**
     * Returns true, consuming the long press, only when an item listener is set. Otherwise the
     * press is passed on.
     */
    private View.OnLongClickListener itemLongClickListener = new View.OnLongClickListener(){

        @Override
        public boolean onLongClick(View view) {
            if (recycleViewItemListener != null) {
                int position = ((Integer)view.getTag()).intValue();
                recycleViewItemListener.itemLongClick(filteredList.get(position), position);
                return true;
            }
            return false;
        }
    };
    @Override
    public TracksViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without attaching to the parent; RecyclerView adds the view itself.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.track_card_b, viewGroup, false);

        return new TracksViewHolder(v);
    }


    /**
     * Holds a header group id and, when it was asked for, the label text shown on the header.
     */
    private class HeaderInfoHolder{

        long id;
        String text;

        public HeaderInfoHolder(long id){
            this.id = id;
        }

        public HeaderInfoHolder(long id,String text){
            this.id = id;
            this.text =text;
        }
    }

    public void applySort(final Enums.SortBy sortby) {
        if (sortby == Enums.SortBy.DistanceFromMe) {
            // A distance sort with no location returns at once, leaving the previous sort, list
            // order and user location as they were.
            if(sortby.getLl() ==null) return;
            userLocation = sortby.getLl();
        }
        else{
            // Any sort other than distance clears the location, which hides the distance labels on
            // the next bind.
            userLocation = null;
        }
        sortBy = sortby;
        TracksComparator comparator = new TracksComparator(sortby);
        // Sorts trackInfoList in place. While a search is active, filteredList is a separate list
        // and is sorted the same way.
        Collections.sort(trackInfoList, comparator);
        // When no search is active, both fields point to one list, so a single sort covers both.
        if (filteredList != trackInfoList) {
            Collections.sort(filteredList, comparator);
        }
        notifyDataSetChanged();
    }

    public void applySearchString(String searchString) {

        // A null or empty query shows the full list again.
        if(Strings.isNullOrEmpty(searchString)){
            clearSearch();
            return;
        }
        // Each search starts again from the full list, so queries are not cumulative. Matching is
        // case-sensitive on the title or the description. Matches keep the order of the full list,
        // so an applied sort carries over.
        filteredList = new ArrayList<Track>();
        for (Track t : trackInfoList) {
            if((t.getTitle() !=null && t.getTitle().contains(searchString)) || (!Strings.isNullOrEmpty(t.getDescription()) && t.getDescription().contains(searchString)) ){
                filteredList.add(t);
            }
        }

        notifyDataSetChanged();
    }

    public void clearSearch(){
        // Points filteredList back at the full list, so later sorts and deletes act on one list
        // again.
        filteredList = trackInfoList;
        notifyDataSetChanged();
    }

    public void removeItem(int trackIndex) {
        // An index outside filteredList is ignored.
        if (trackIndex < 0 || trackIndex > filteredList.size() - 1){
            return;
        }
        Track track = filteredList.get(trackIndex);
        // Removes the track by object from the visible list and from the full list, so it does not
        // come back when the search is cleared.
        filteredList.remove(track);
        trackInfoList.remove(track);
        this.notifyDataSetChanged();

    }
}
