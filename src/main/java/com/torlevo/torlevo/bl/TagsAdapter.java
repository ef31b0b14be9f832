/*
 * Shows a list of tag chips that can be switched on and off, each label localized through one of
 * two enums chosen by displayingPoi. A click flips the tag in the selected list, passes that list
 * to the listener and redraws every row. Selection is kept by tag string, not by position.
 */
package com.torlevo.torlevo.bl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlevo.torlevo.R;
import com.torlevo.torlevo.common.Enums;

import java.util.ArrayList;
import java.util.List;

public class TagsAdapter extends RecyclerView.Adapter<TagsAdapter.TagsViewHolder> {


    public static class TagsViewHolder extends RecyclerView.ViewHolder {

        protected final TextView tag;
        public TagsViewHolder(View itemView) {
            super(itemView);
            tag = (TextView) itemView;
        }
    }

    public interface TagsListener{
        public void tagsChanged(List<String> tags);
    }

    List<String> tags;
    /**
     * Holds tag strings, not positions, so equal strings in tags are selected and unselected
     * together.
     */
    List<String> selected;
    private TagsListener tagsListener;
    private boolean displayingPoi;
    private Context context;

    public TagsAdapter(List<String> infos, TagsListener tagsListener, boolean displayingPoi, Context context) {
        this.tags = infos;
        this.displayingPoi = displayingPoi;
        this.tagsListener = tagsListener;
        selected = new ArrayList<String>();
        this.context = context;
    }

    @Override
    public TagsAdapter.TagsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tag, parent, false);
        return new TagsAdapter.TagsViewHolder(view);
    }

    /**
     * valueOf throws when the string is not an enum constant name, and then the raw tag is shown
     * instead of a localized label.
     */
    private String getLocalizedTag(String tag){
        try{
            if (displayingPoi)
                return Enums.MapItemType.valueOf(Enums.MapItemType.class,tag).localizedString(context);
            else
                return Enums.ActivityType.valueOf(Enums.ActivityType.class,tag).getLocalizedActivityType(context);
        }catch (Exception e){
            e.printStackTrace();
            return tag;
        }
    }

    @Override
    public void onBindViewHolder(final TagsAdapter.TagsViewHolder holder, int position) {
        final String tag = tags.get(position);
        holder.tag.setText(getLocalizedTag(tag));
        // The row position is stored on the view so the shared click listener can find which tag
        // was tapped.
        holder.tag.setTag(position);
        if (selected.contains(tag)) {
            holder.tag.setBackgroundResource(R.drawable.rounded_corner_tag_fill);
            holder.tag.setTextColor(context.getResources().getColor(R.color.white));
        }else{
            holder.tag.setBackgroundResource(R.drawable.rounded_corner_tag);
            holder.tag.setTextColor(context.getResources().getColor(R.color.black));
        }
        holder.tag.setOnClickListener(itemClick);
    }

    private View.OnClickListener itemClick = new View.OnClickListener(){

        @Override
        public void onClick(View v) {
            // Reads the position stored by onBindViewHolder, which stays correct only while tags
            // is not changed between binding and the click.
            int position = (int) v.getTag();
            String selectedTag = tags.get(position);
            if (selected.contains(selectedTag))
                selected.remove(selectedTag);
            else
                selected.add(selectedTag);
            // The listener gets the adapter's own selected list, so later clicks change the list
            // it was handed.
            tagsListener.tagsChanged(selected);
            // Redraws all rows so each background and text colour matches the new selection.
            notifyDataSetChanged();
        }
    };

    @Override
    public int getItemCount() {
        return tags.size();
    }


}
