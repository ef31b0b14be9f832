/*
 * Shows search results in a RecyclerView, binding each result's title, type icon, distance from
 * the user and thumbnail, and filters the list when the selected tags change. The full array stays
 * in searchResults while filteredList holds what is shown, and positions used in binding and
 * clicks index filteredList. Tapping a row broadcasts the chosen result locally and finishes the
 * hosting activity. Every element is cast to SearchResult, so the array must hold only that type.
 */
package com.torlevo.torlevo.bl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appspot.brilliant_will_93906.offroadApi.model.MapItem;
import com.google.android.gms.maps.model.LatLng;
import com.google.common.base.Strings;
import com.torlevo.torlevo.R;
import com.torlevo.torlevo.common.AppUtills;
import com.torlevo.torlevo.common.Enums;
import com.torlevo.torlevo.common.MapUtils;
import com.torlevo.torlevo.common.SearchResult;
import com.torlevo.torlevo.dal.GlobalMapItemsRepository;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchResultsAdapter extends RecyclerView.Adapter<SearchResultsAdapter.SearchResultViewHolder> implements TagsAdapter.TagsListener
{

    Parcelable[] searchResults;
    List<Parcelable> filteredList;
    private Context context;
    GlobalMapItemsRepository repository;
    LatLng me;
    /**
     * Thumbnails come from the general repository, unless the first result carries a business id;
     * then that business's repository is used for all rows.
     */
    public SearchResultsAdapter(Parcelable[] filteredList, LatLng me, Context context)
    {
        this.searchResults = filteredList;
        // Arrays.asList returns a fixed-size list, which is why tagsChanged builds a new ArrayList
        // instead of adding to this one.
        this.filteredList =  Arrays.asList(filteredList.clone());
        this.context = context;
        repository = GlobalMapItemsRepository.getInstance(context);
        if((searchResults != null) && (searchResults.length > 0)
                && (((SearchResult)searchResults[0]).businessId != null))
            repository = GlobalMapItemsRepository.getBusinessInstance(context,((SearchResult)searchResults[0]).businessId);
        this.me = me;
    }

    @Override
    public SearchResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView = LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.search_result_item_list_item, parent, false);
        return new SearchResultViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final SearchResultViewHolder holder, int position)
    {
        SearchResult searchResult = (SearchResult) filteredList.get(position);
        // Shows the trimmed title, and passes a null text through as null.
        holder.title.setText(searchResult.text != null ? searchResult.text.trim() : searchResult.text);
        // The position tag is what itemClick reads to find the tapped result. It is reset on every
        // bind because views are recycled.
        holder.parentView.setTag(position);
        holder.parentView.setOnClickListener(itemClick);

        // The type icon is shown only for results that are not tracks, meaning trackId is -1.
        if(searchResult.trackId == -1)
            holder.icon.setVisibility(View.VISIBLE);
        else
            holder.icon.setVisibility(View.GONE);
         if(!Strings.isNullOrEmpty(searchResult.pointType))
         {
             Enums.MapItemType mapItemType = MapUtils.getMapItemType(searchResult.pointType);
             int icon = MapUtils.getMarkerIcon(mapItemType, Enums.SharingLevel.Everyone);
             holder.icon.setImageResource(icon);
         }
         else
         {
             holder.icon.setImageResource(R.drawable.googleg_standard_color_18);
         }

         // A latitude of exactly 0 is treated as having no location, so such results show no
         // distance.
         if(me == null || searchResult.lat == 0)
         {
             holder.distance.setVisibility(View.GONE);
         }
         else
         {
             float distance = MapUtils.distance(me, new LatLng(searchResult.lat, searchResult.lng));
             if (Float.isNaN(distance))
             {
                 holder.distance.setVisibility(View.GONE);

             }
             else
             {
                 holder.distance.setVisibility(View.VISIBLE);
                 // The distance is divided by 1000 and shown with at most one decimal, so 2345
                 // becomes 2.3 followed by the km string.
                 holder.distance.setText(String.format("%s %s", new DecimalFormat("#.#").format(distance / 1000),
                         context.getString(R.string.km)));
             }
         }
         // Cancels any Picasso load still aimed at this recycled view, so it cannot overwrite the
         // image set below.
         Picasso.with(context).cancelRequest(holder.image);
         // Picks the image in this order: a marker's cached bitmap or the placeholder, else a
         // track icon for the activity type, else the placeholder.
         if(searchResult.markerId != -1)
         {
             if (repository != null)
             {
                 Bitmap bitmap = repository.getImage(searchResult.markerId);
                 // When the repository has no bitmap, the placeholder image is shown.
                 if (bitmap != null)
                 {
                     holder.image.setImageBitmap(bitmap);
                 }
                 else
                 {
                     holder.image.setImageResource(R.drawable.ic_insert_photo_black_48dp);
                 }
             }
             else
             {
                 holder.image.setImageResource(R.drawable.ic_insert_photo_black_48dp);
             }
         }
         else if(searchResult.trackId != -1)
         {
             int icon = MapUtils.getTrackIconResourceId(AppUtills.getActivityType(searchResult.pointType));
             holder.image.setImageResource(icon);
         }
         else
         {
             holder.image.setImageResource(R.drawable.ic_insert_photo_black_48dp);
         }


    }

    private View.OnClickListener itemClick = new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            // Relies on the tag set in onBindViewHolder, and the position indexes the current
            // filteredList.
            final int position = (int) view.getTag();
            SearchResult searchResult = (SearchResult) filteredList.get(position);
            // Only receivers registered with LocalBroadcastManager for this exact action string
            // get the result. The cast below requires the adapter's context to be an Activity.
            Intent intent = new Intent("SHOW_SEARCH_RESUL");
            intent.putExtra("SearchResult", searchResult);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            ((Activity)context).finish();

        }
    };

    /**
     * Offers the item's title and a link ending in its id through the system share chooser.
     */
    protected void shareMapItem(MapItem mapItem)
    {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, mapItem.getTitle());
        sendIntent.putExtra(Intent.EXTRA_TEXT, String.format("%s\n%s/%s", mapItem.getTitle(),
                "http://trail-share.example/mapitem",
                mapItem.getId() ) );

        context.startActivity(Intent.createChooser(sendIntent, context.getString(R.string.share_via)));
    }

    @Override
    public int getItemCount()
    {
        return filteredList.size();
    }

    /**
     * Looks up the row's views once, so binding does not repeat findViewById.
     */
    public static class SearchResultViewHolder extends RecyclerView.ViewHolder
    {

        protected final View parentView;
        protected final TextView title;
        protected final TextView distance;
        protected final ImageView icon;
        protected final ImageView image;

        public SearchResultViewHolder(View itemView)
        {
            super(itemView);
            parentView = itemView;
            icon = (ImageView)itemView.findViewById(R.id.mapItemIcon);
            title = (TextView)itemView.findViewById(R.id.title);
            distance = (TextView)itemView.findViewById(R.id.distanceTv);
            image = (ImageView)itemView.findViewById(R.id.image);

        }
    }


    @Override
    public void tagsChanged(List<String> tags)
    {
        // With no tags, every result is shown again. Otherwise a result stays only if its
        // pointType exactly equals one of the tags, and the original order is kept.
        if(tags.size() == 0)
        {
            this.filteredList = Arrays.asList(this.searchResults.clone());
        }
        else
        {
            this.filteredList = new ArrayList<>();
            for (Parcelable mapItem :searchResults )
            {
                if(tags.contains(((SearchResult)mapItem).pointType))
                    filteredList.add(mapItem);
            }
        }
        // Refreshes the whole list because the filtered list is replaced wholesale.
        notifyDataSetChanged();
    }
}
