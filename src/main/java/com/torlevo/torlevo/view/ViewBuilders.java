/*
 * Builds inflated views through fluent builders. BaseViewBuilder holds the context and layout id
 * and returns the concrete builder type from its setters, so a chain can go on with subclass
 * methods. MapItemInfoBuilder adds a title, an owner line and an image source, and build inflates
 * the layout and fills it. context and layoutResource must be set before build, because createView
 * inflates from them.
 */
package com.torlevo.torlevo.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlevo.torlevo.R;
import com.torlevo.torlevo.common.MarkerCallback;
import com.squareup.picasso.Picasso;

public class ViewBuilders {

    /**
     * Fills a map item info view with title, owner text and an image loaded by Picasso.
     */
    public static class MapItemInfoBuilder extends BaseViewBuilder<MapItemInfoBuilder> {

        private String title;
        private String owner;
        private MarkerCallback marker;
        /**
         * Chooses whether imagePath is turned into a file URI or passed to Picasso unchanged.
         */
        private boolean isLocalImage;
        private String imagePath;

        public MapItemInfoBuilder markerCallback(MarkerCallback marker) {
            this.marker = marker;
            return this;
        }

        public MapItemInfoBuilder title(String title) {
            this.title = title;
            return this;
        }

        public MapItemInfoBuilder owner(String owner) {
            this.owner = owner;
            return this;
        }

        public MapItemInfoBuilder isLocalImage(boolean isLocalImage) {
            this.isLocalImage = isLocalImage;
            return this;
        }

        public MapItemInfoBuilder imagePath(String imagePath) {
            this.imagePath = imagePath;
            return this;
        }

        public View build() {
            createView();

            TextView titleTv = (TextView) view.findViewById(R.id.tv_title);
            TextView ownerTv = (TextView) view.findViewById(R.id.tv_owner);
            ImageView imageIv = (ImageView) view.findViewById(R.id.image);

            titleTv.setText(title);
            // The owner value is shown after a fixed "distance " prefix.
            ownerTv.setText(String.format("distance %s", owner));

            if (isLocalImage) {
                // The marker is passed as Picasso's callback, so it is notified when this image
                // load succeeds or fails.
                if (marker != null) {
                    Picasso.with(context).load(String.format("%s/%s", "file:///", imagePath)).fit().centerCrop()
                            .error(R.drawable.materil_bg).placeholder(R.drawable.materil_bg).into(imageIv, marker);
                }
                else {
                    Picasso.with(context).load(String.format("%s/%s", "file:///", imagePath)).fit().centerCrop()
                            .error(R.drawable.materil_bg).placeholder(R.drawable.materil_bg).into(imageIv);
                }
            }
            else {
                if (marker != null) {
                    Picasso.with(context).load(imagePath).fit().centerCrop()
                            .error(R.drawable.materil_bg).placeholder(R.drawable.materil_bg).into(imageIv, marker);
                }
                else {
                    Picasso.with(context).load(imagePath).fit().centerCrop()
                            .error(R.drawable.materil_bg).placeholder(R.drawable.materil_bg).into(imageIv);
                }
            }

            return view;
        }
    }

    /**
     * T is the concrete builder type. The unchecked casts hold only when a subclass declares
     * itself as T, as MapItemInfoBuilder does.
     */
    public static abstract class BaseViewBuilder<T> {
        protected View view;
        protected Context context;
        protected int layoutResource;

        @SuppressWarnings("unchecked")
        public T context(Context context) {
            this.context = context;
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T layoutResource(int layoutId) {
            this.layoutResource = layoutId;
            return (T) this;
        }

        protected void createView() {
            // Inflates with no parent, so the layout_ attributes on the root of the layout are not
            // applied.
            view = LayoutInflater.from(context).inflate(layoutResource, null);
        }
    }
}
