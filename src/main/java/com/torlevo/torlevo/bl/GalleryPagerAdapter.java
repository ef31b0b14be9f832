/*
 * Shows one page per GalleryImage, loading the image with Picasso and showing a title bar only
 * when the image has a non-empty title. Because getItemPosition returns POSITION_NONE,
 * notifyDataSetChanged rebuilds every page from the list.
 */
package com.torlevo.torlevo.bl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.appspot.brilliant_will_93906.offroadApi.model.GalleryImage;
import com.google.common.base.Strings;
import com.torlevo.torlevo.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class GalleryPagerAdapter extends PagerAdapter {

    private Context context;

    private LayoutInflater mLayoutInflater;

    private List<GalleryImage> galleryImages;

    public GalleryPagerAdapter(Context context, List<GalleryImage> galleryImages) {
        this.galleryImages = galleryImages;
        this.context = context;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return galleryImages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        GalleryImage galleryImage = galleryImages.get(position);

        final View itemView = mLayoutInflater.inflate(R.layout.gallery_item_layout, container, false);
        ImageView imageView = (ImageView) itemView.findViewById(R.id.ivImageGallery);
        TextView tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
        View titleLayout = itemView.findViewById(R.id.titleLayout);


        if (galleryImage.getUrl() != null && galleryImage.getUrl().toLowerCase().startsWith("http")) {

            Picasso.with(context).load(galleryImage.getUrl()).placeholder(R.drawable.materil_bg).into(imageView);
        } else {
            Picasso .with(context)
                    .load(String.format("%s%s", "file:///", galleryImage.getUrl())).resize(600, 400)
                    .into(imageView);
        }
        if (!Strings.isNullOrEmpty(galleryImage.getTitle())) {
            titleLayout.setVisibility(View.VISIBLE);
            tvTitle.setText(galleryImage.getTitle());
        } else {
            titleLayout.setVisibility(View.GONE);
        }
        // The view is added to the container here and returned as the page key, which matches the
        // identity test in isViewFromObject.
        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
