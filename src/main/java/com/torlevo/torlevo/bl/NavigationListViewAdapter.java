/*
 * Feeds a navigation drawer list. Position 0 is a header showing the user's name, email, profile
 * picture and background image, and each later position is a row with a title and an icon from the
 * parallel arrays. The name and email come from the constructor, while the header images are read
 * from MainController's current working user each time the header is built.
 */
package com.torlevo.torlevo.bl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.common.base.Strings;
import com.torlevo.torlevo.R;
import com.torlevo.torlevo.common.AppUtills;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

/**
 * The Navigation list view adapter.
 */
public class NavigationListViewAdapter extends BaseAdapter {

    /**
     * Parallel arrays: index i holds the title and the icon of list position i + 1.
     */
    private final String[] mNavTitles;
    private final int[] mIcons;
    private final String name;
    private final String email;
    private final String imageUrl;
    /**
     * Written by changeSelection; it starts at 1, the first row after the header.
     */
    int selectedTab = 1;
    private final Context context;
    private final MainController controller;

    /**
     * Instantiates a new Navigation list view adapter.
     *
     * @param context   the context
     * @param mNavTitles the m nav titles
     * @param mIcons    the m icons
     * @param name      the name
     * @param email     the email
     * @param imageUrl  the image url
     */
    public NavigationListViewAdapter(Context context, String[] mNavTitles, int[] mIcons, String name, String email, String imageUrl) {
        this.mNavTitles = mNavTitles;
        this.mIcons = mIcons;
        this.name = name;
        this.email = email;
        this.imageUrl = imageUrl;

        this.context = context;
        // Obtained through the application context and used in getView to read the current user.
        this.controller = MainController.getInstance(context.getApplicationContext());
    }

    /**
     * Change selection.
     *
     * @param selectedTab the selected tab
     */
    public void changeSelection(int selectedTab) {
        this.selectedTab = selectedTab;
        // Makes the list redraw its rows after the stored selection changes.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // One extra entry for the header, so three titles give a count of 4.
        return mNavTitles.length + 1;
    }

    @Override
    public Object getItem(int position) {
        // There are no backing item objects, so this returns null for every position, and
        // getItemId returns 0.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        // Each call inflates a new view and does not reuse convertView; the header and the rows
        // use different layouts.
        if (position != 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nav_item_row, parent, false);
            TextView itemName = (TextView) view.findViewById(R.id.rowText);
            ImageView itemIcon = (ImageView) view.findViewById(R.id.rowIcon);
            // Shifted by one past the header, so position 1 shows mNavTitles[0] and mIcons[0].
            itemName.setText(mNavTitles[position - 1]);
            itemIcon.setImageResource(mIcons[position - 1]);

        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.header, parent, false); // Inflating the header view
            TextView nameTextView = (TextView) view.findViewById(R.id.name); // The Name TextView
            TextView emailTextView = (TextView) view.findViewById(R.id.email); // The Email TextView
            ImageView imageProfilePic = (ImageView) view.findViewById(R.id.circleView);

            ImageView background = (ImageView) view.findViewById(R.id.bgImage);
            nameTextView.setText(name);
            emailTextView.setText(email);
            // The background loads only when its url is non-empty, and the download url combines
            // that url with the blob key.
            if (!Strings.isNullOrEmpty(controller.getCurrentWorkingUser().getBackgroundImageUrl())) {
                Picasso.with(context).load(AppUtills.getDownloadUrl(controller.getCurrentWorkingUser().getBackgroundImageUrl(), controller.getCurrentWorkingUser().getBackgroundImageBlobKey()))
                        .fit().
                        centerCrop().
                        placeholder(R.drawable.materil_bg).into(background, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    // The request sets no error drawable, so on failure this callback loads the
                    // placeholder drawable into the background itself.
                    @Override
                    public void onError() {
                        Picasso.with(context).load(R.drawable.materil_bg)
                                .fit().
                                centerCrop().into(background);
                    }
                });
            }
            // The profile picture uses face_small both while loading and on error.
            if (!Strings.isNullOrEmpty(controller.getCurrentWorkingUser().getImageUrl())) {
                Picasso.with(context).load(controller.getCurrentWorkingUser().getImageUrl()).
                        placeholder(R.drawable.face_small).error(R.drawable.face_small).into(imageProfilePic);
            }
        }
        return view;

    }
}
