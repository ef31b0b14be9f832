/*
 * Shows NavigationEventItem objects as ViewPager pages, one inflated event row per page, with the
 * same title, date, image, owner and selection handling as the RecyclerView adapter.
 * instantiateItem builds and fills a fresh page, adds it to the container and returns the view
 * itself as the page key, which isViewFromObject matches by identity and destroyItem removes. The
 * checkbox and image on each page are tagged with its position, which the listeners use to find
 * the item and to keep uncheckedSet, the positions left out of the selection. Because
 * getItemPosition answers POSITION_NONE, every notifyDataSetChanged rebuilds all pages, including
 * the ones triggered by addItem and the delete dialog.
 */
package com.torlevo.torlevo.bl;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torlevo.torlevo.R;
import com.torlevo.torlevo.common.AppUtills;
import com.torlevo.torlevo.common.Enums;
import com.torlevo.torlevo.guiutills.DialogHelper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * The type Navigation event pager adapter.
 */
public class NavigationEventPagerAdapter extends PagerAdapter {

    /**
     * Held by reference and grown in place by addItem; getCount and every listener index into it.
     */
    private List<NavigationEventItem> navigationEventItemList;
    private boolean isMultiSelection;
    /**
     * Compared with each map item's owner id to decide whether that page's checkbox may stay
     * checked.
     */
    private Long currentUserId;
    /**
     * Holds the positions of pages excluded from the selection; a position that is absent counts
     * as selected.
     */
    private HashSet<Integer> uncheckedSet;
    Context context;
    private boolean editable;
    private LayoutInflater mLayoutInflater;
    /**
     * Handles a checkbox tap on a page. Rows without a map item and rows owned by the current user
     * pass silently, while another user's item triggers a short toast.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            NavigationEventItem navigationEventItem = navigationEventItemList.get(position);
            if (navigationEventItem == null || navigationEventItem.getMapItemModel() == null || navigationEventItem.getMapItemModel().getOwnerId().longValue() == currentUserId.longValue()) {
                return;
            }

            Toast.makeText(context, "Map items can be published only distance their owner,", Toast.LENGTH_SHORT).show();
        }
    };

    private View.OnClickListener retryClickListenerv = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };

    /**
     * Mirrors the checkbox into uncheckedSet. For another owner's item, the box is reset to
     * unchecked and the listener returns; the reset re-enters this listener, which stops at the
     * same guard.
     */
    private CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton ddd, boolean b) {
            int position = (int) ddd.getTag();
            NavigationEventItem navigationEventItem = navigationEventItemList.get(position);
            if (navigationEventItem != null && navigationEventItem.getMapItemModel() != null && navigationEventItem.getMapItemModel().getOwnerId().longValue() != currentUserId.longValue()) {
                ddd.setChecked(false);
                return;
            }

            // A check drops the position from the set and an uncheck adds it, so the set ends up
            // holding exactly the unchecked pages that passed the owner guard.
            if (b) {
                if (uncheckedSet.contains(position)) {
                    uncheckedSet.remove(position);
                }
            } else {
                uncheckedSet.add(position);
            }
        }
    };

    private View.OnClickListener onItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showLargeImage(v);

        }
    };

    /**
     * Attached to page images only in editable mode; it returns true so the press is consumed.
     */
    private View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            int position = (int) v.getTag();
            NavigationEventItem navigationEventItem = navigationEventItemList.get(position);
            // Events without a map item get no dialog.
            if (navigationEventItem.getMapItemModel() == null) {
                return true;
            }
            // Yes calls notifyDataSetChanged, which rebuilds every page because of POSITION_NONE;
            // No does nothing.
            DialogHelper.yesNoDialog(context, "Delete map item?", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    notifyDataSetChanged();
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            return true;
        }
    };


    /**
     * Gets unchecked set.
     *
     * @return the unchecked set
     */
    public HashSet<Integer> getUncheckedSet() {
        // Returns the adapter's own set rather than a copy.
        return uncheckedSet;
    }

    /**
     * Instantiates a new Navigation event pager adapter.
     *
     * @param dataset          the dataset
     * @param isMultiSelection the is multi selection
     * @param currentUserId    the currentUserId
     * @param context          the context
     * @param editable         the editable
     */
    public NavigationEventPagerAdapter(List<NavigationEventItem> dataset, boolean isMultiSelection, Long currentUserId, Context context, boolean editable) {
        this.navigationEventItemList = dataset;
        this.context = context;
        this.currentUserId = currentUserId;
        this.isMultiSelection = isMultiSelection;
        uncheckedSet = new HashSet<Integer>();
        this.editable = editable;
        // The inflater is fetched once from the constructor's context and reused for every page.
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


    }

    public void addItem(NavigationEventItem item){
        // A null list from the constructor is replaced by a new ArrayList before the first add.
        if (navigationEventItemList == null){
            navigationEventItemList = new ArrayList<>();
        }
        navigationEventItemList.add(item);
        // With POSITION_NONE this notify re-creates every page, not only the appended one.
        notifyDataSetChanged();
    }
    /**
     * Gets item.
     *
     * @param i the position
     * @return the item
     */
    public NavigationEventItem getItem(int i) {
        return navigationEventItemList.get(i);
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false because the page is added to the container explicitly at the end
        // of this method.
        View itemView = mLayoutInflater.inflate(R.layout.navigation_event_item, container, false);
        NavigationEventItem model = navigationEventItemList.get(position);

        // Here the holder is only a lookup bundle for one build and is not kept; each page gets a
        // newly inflated view.
        NavigationEventItemViewHolder holder = new NavigationEventItemViewHolder(itemView);
        holder.getCheckBox().setVisibility(isMultiSelection ? View.VISIBLE : View.GONE);

        String imageUrl = "";
        String title = "";
        boolean load = false;
        // Per-type filling matches the RecyclerView adapter: a map item gives the title, image and
        // owner line, and join or leave events give a generated title and the user's picture.
        switch (model.getNavigationEventItemType()) {
            case NewMapItem:
                MapItemModel eventMapItem = model.getMapItemModel();
                title = eventMapItem.getTitle();
                load = eventMapItem.isLoadFromFile();
                imageUrl = eventMapItem.getImageUrl();
                holder.getOwner().setVisibility(View.VISIBLE);
                holder.getOwner().setText(String.format("distance %s", model.getMapItemModel().getOwner()));
                break;
            case UserJoin:
            case UserLeft:
                holder.getOwner().setVisibility(View.GONE);
                title = String.format("%s has %s the trip", model.getUserDisplayName(), model.getNavigationEventItemType() == NavigationEventItem.NavigationEventItemType.UserLeft ? "left" : "join");
                imageUrl = model.getUserImageUrl();
                break;
            default:
                break;

        }


        if (load) {
            Picasso.with(context).load(String.format("%s/%s", "file:///", imageUrl)).
                    fit().
                    centerCrop().
                    error(R.drawable.materil_bg).placeholder(R.drawable.materil_bg).into(holder.imageView);
        } else {
            Picasso.with(context).load(imageUrl).fit().
                    centerCrop().
                    error(R.drawable.materil_bg).placeholder(R.drawable.materil_bg).into(holder.imageView);
        }


        // The tag is set before setChecked, so the listener fired during this setup reads this
        // page's position and agrees with uncheckedSet.
        if (isMultiSelection) {
            holder.getCheckBox().setOnClickListener(onClickListener);
            holder.getCheckBox().setOnCheckedChangeListener(checkedChangeListener);
            holder.getCheckBox().setTag(position);
            // A null map item skips both checks and keeps its recorded state.
            if (model.getMapItemModel() != null && (currentUserId.longValue() != model.getMapItemModel().ownerId.longValue() || model.getMapItemModel().getSharingLevel() == Enums.SharingLevel.Private)) {
                uncheckedSet.add(position);
                holder.getCheckBox().setChecked(false);
            } else {
                holder.getCheckBox().setChecked(!uncheckedSet.contains(position));
            }
        }
        holder.getvTitle().setText(title);
        // The timestamp is read as epoch milliseconds for the formatter.
        holder.getvDate().setText(AppUtills.getDisplayTimeString(model.getTimestamp().getTime()));
        if (editable) {
            holder.getImageView().setOnLongClickListener(onLongClickListener);
        }
        // The image click opens the preview, and the tag gives showLargeImage its page position.
        holder.getImageView().setOnClickListener(onItemClickListener);
        holder.getImageView().setTag(position);

        // The page must be in the container before it is returned; ViewPager then pairs the two
        // through isViewFromObject.
        container.addView(itemView);
        return itemView;

    }

    @Override
    public int getCount() {
        // Reads the list directly, so it throws if the constructor received null and addItem was
        // never called.
        return navigationEventItemList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the view returned by instantiateItem, so it can be removed as it is.
        container.removeView((View) object);
    }

    protected void showLargeImage(View v) {
        // The position comes from the image tag set in instantiateItem.
        int position = (int) v.getTag();
        NavigationEventItem model = navigationEventItemList.get(position);

        // Opens a dialog around the large_image layout, wrapped in a scroll view, and then loads
        // the image into its ivLargeImage.
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.large_image, true)
                .show();
        View view = dialog.getCustomView();
        ImageView ivLargeImage = (ImageView) view.findViewById(R.id.ivLargeImage);
        if (model.getNavigationEventItemType() == NavigationEventItem.NavigationEventItemType.NewMapItem) {
            MapItemModel mapItem = model.getMapItemModel();
            Picasso.with(context).load(mapItem.isLoadFromFile() ? String.format("%s/%s", "file:///", mapItem.getImageUrl()) : mapItem.getImageUrl()).
                    fit().
                    centerCrop().error(R.drawable.materil_bg).placeholder(R.drawable.materil_bg).into(ivLargeImage);
        } else {
            // Events other than NewMapItem show the user's picture.
            Picasso.with(context).load(model.getUserImageUrl()).
                    fit().
                    centerCrop().error(R.drawable.materil_bg).placeholder(R.drawable.materil_bg).into(ivLargeImage);
        }
    }


    /**
     * On item deleted listener interface .
     */
    public interface OnItemDeletedListener {
        /**
         * Callback contract that receives the id of a deleted item.
         */
        void itemDeleted(long id);
    }

    /**
     * Navigation event item view holder
     */
    public static class NavigationEventItemViewHolder {
        /**
         * Caches the page's child views so instantiateItem can fill them without repeated lookups.
         */
        protected TextView vTitle;
        protected TextView vDate;
        ImageView imageView;
        protected CheckBox checkBox;
        protected TextView owner;
        protected View parentView;

        /**
         * Instantiates a new Navigation event item view holder.
         *
         * @param v the v
         */
        public NavigationEventItemViewHolder(View v) {
            vTitle = (TextView) v.findViewById(R.id.navigationEventText);
            vDate = (TextView) v.findViewById(R.id.tvDate);
            imageView = (ImageView) v.findViewById(R.id.navigationEventImage);
            checkBox = (CheckBox) v.findViewById(R.id.checkBox);
            owner = (TextView) v.findViewById(R.id.tvOwner);
            parentView = v;
        }

        /**
         * Gets v title.
         *
         * @return the v title
         */
        public TextView getvTitle() {
            return vTitle;
        }

        /**
         * Gets v date.
         *
         * @return the v date
         */
        public TextView getvDate() {
            return vDate;
        }

        /**
         * Gets check box.
         *
         * @return the check box
         */
        public CheckBox getCheckBox() {
            return checkBox;
        }

        /**
         * Gets owner.
         *
         * @return the owner
         */
        public TextView getOwner() {
            return owner;
        }

        /**
         * Gets image view.
         *
         * @return the image view
         */
        public ImageView getImageView() {
            return imageView;
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page is reported as changed, so each notify makes ViewPager destroy and
        // re-instantiate them all, which also refreshes the position tags.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page matches its key only when both are the same view instance, because
        // instantiateItem returns the view itself.
        return (view == object);
    }
}
