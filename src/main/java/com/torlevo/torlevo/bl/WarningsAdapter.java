/*
 * Shows warning feed items in a RecyclerView: each row is inflated from warnings_item and filled
 * with the item's title and formatted date, and tapping a row opens a dialog for that item through
 * DialogHelper. Items come from the WarningsRss given to the constructor, and a missing feed or
 * item list yields zero rows.
 */
package com.torlevo.torlevo.bl;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlevo.torlevo.R;
import com.torlevo.torlevo.common.AppUtills;
import com.torlevo.torlevo.common.WarningRssItem;
import com.torlevo.torlevo.common.WarningsRss;
import com.torlevo.torlevo.guiutills.DialogHelper;

public class WarningsAdapter extends RecyclerView.Adapter<WarningsAdapter.WarningsViewHolder> {
    private WarningsRss articles;
    private Activity activity;

    public WarningsAdapter(WarningsRss articles, Activity activity){
        this.activity = activity;
        this.articles = articles;
    }

    @Override
    public WarningsViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View rootView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.warnings_item, viewGroup, false);

        return new WarningsViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(WarningsViewHolder holder, final int i) {
        try {
            // A failure part-way, such as a null date after the title is set, leaves the row
            // partly filled and without a click listener.
            WarningRssItem currentItem = articles.getItems().get(i);
            holder.textView.setText(currentItem.getTitle());
            holder.date.setText(AppUtills.getFullDisplayTimeString(currentItem.getDate().getTime()));

            // The position is stored as the row's tag so the click code reads the position from
            // the clicked view.
            holder.rootView.setTag(i);
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();
                    showDialogForItem(position);
                }
            });
        }
        catch (Exception e){
            // items that cannot be bound are left empty
        }
    }

    @Override
    public int getItemCount() {
        if (articles != null && articles.getItems() != null)
            return articles.getItems().size();
        return 0;
    }

    private void showDialogForItem(int position){
        WarningRssItem warningItem = articles.getItems().get(position);
        DialogHelper.showRssWarningItem(warningItem, activity);
    }

    /**
     * Holds the row's views so they are looked up once per inflated row rather than on every bind.
     */
    static class WarningsViewHolder extends RecyclerView.ViewHolder {
        final TextView textView;
        final TextView date;
        final View rootView;

        WarningsViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            this.textView = (TextView) itemView.findViewById(R.id.text);
            this.date = (TextView) itemView.findViewById(R.id.date);
        }
    }
}
