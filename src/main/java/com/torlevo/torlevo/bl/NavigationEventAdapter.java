/*
 * Binds NavigationEventItem objects to RecyclerView rows that show a title, a timestamp, an image
 * and, for map items, an owner line. onCreateViewHolder inflates a row, and
 * NavigationEventItemViewHolder caches its child views. onBindViewHolder fills those views
 * according to the event type and tags the checkbox and the image with the row position, which
 * every listener reads back to find its item. In multi-selection mode, uncheckedSet records the
 * positions left out of the selection; both binding and the checkbox listener write to it, and
 * callers read it through getUncheckedSet. Tapping an image opens a large preview, and
 * long-pressing one in editable mode shows a yes/no dialog.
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

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torlevo.torlevo.R;
import com.torlevo.torlevo.common.AppUtills;
import com.torlevo.torlevo.common.Enums;
import com.torlevo.torlevo.guiutills.DialogHelper;
import com.squareup.picasso.Picasso;

import java.util.HashSet;
import java.util.List;

/**
 * The type Navigation event adapter.
 */
public class NavigationEventAdapter extends RecyclerView.Adapter<NavigationEventAdapter.NavigationEventItemViewHolder> {

    /**
     * The caller's list is kept by reference, and getItemCount, getItem and the listeners all
     * index into it, so the caller's later changes appear only after a notify call.
     */
    private List<NavigationEventItem> navigationEventItemList;
    /**
     * When true, each row shows its checkbox and binding attaches the selection listeners to it.
     */
    private boolean isMultiSelection;
    /**
     * Compared by value with each map item's owner id to decide whether that row may be selected.
     */
    private Long currentUserId;
    /**
     * Holds row positions, not items, that are excluded from the selection; a position that is
     * absent counts as checked. The set starts empty, so every permitted row begins checked.
     */
    private HashSet<Integer> uncheckedSet;
    Context context;
    /**
     * The long-press listener is attached to images only when this is true.
     */
    private boolean editable;
    /**
     * Handles a checkbox tap. It returns silently for a row with no item, no map item, or an item
     * owned by the current user; for another user's item it shows a short toast.
     * checkedChangeListener separately forces that checkbox back to unchecked.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the int position stored during binding; the cast fails if no tag was set.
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
     * Keeps uncheckedSet in step with the checkbox. For an item owned by someone else, the box is
     * forced back to unchecked and the set is left alone, because binding has already added that
     * position. The setChecked(false) call re-enters this listener, hits the same guard and
     * returns.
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

            // Checking a box removes its position and unchecking adds it; the contains test only
            // skips a remove that would do nothing.
            if (b) {
                if (uncheckedSet.contains(position)) {
                    uncheckedSet.remove(position);
                }
            } else {
                uncheckedSet.add(position);
            }
        }
    };

    /**
     * Opens the large preview for the row whose image was tapped.
     */
    private View.OnClickListener onItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showLargeImage(v);

        }
    };

    /**
     * Attached only when editable; the position again comes from the image tag.
     */
    private View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            int position = (int) v.getTag();
            NavigationEventItem navigationEventItem = navigationEventItemList.get(position);
            // Join and leave events have no map item, so they get no dialog, but the press is
            // still consumed.
            if (navigationEventItem.getMapItemModel() == null) {
                return true;
            }
            // The yes handler calls notifyDataSetChanged, which rebinds every visible row; the no
            // handler does nothing.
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
            // Returning true consumes the long press, so the ordinary click does not also run.
            return true;
        }
    };


    /**
     * Gets unchecked set.
     *
     * @return the unchecked set
     */
    public HashSet<Integer> getUncheckedSet() {
        // Returns the field itself, so later changes from binding and the checkbox listener show
        // through the returned set.
        return uncheckedSet;
    }

    /**
     * Instantiates a new Navigation event adapter.
     *
     * @param dataset                 the dataset
     * @param isMultiSelection        the is multi selection
     * @param currentUserId           the currentUserId
     * @param context                 the context
     * @param editable the editable
     */
    public NavigationEventAdapter(List<NavigationEventItem> dataset, boolean isMultiSelection, Long currentUserId, Context context, boolean editable) {
        this.navigationEventItemList = dataset;
        this.context = context;
        this.currentUserId = currentUserId;
        this.isMultiSelection = isMultiSelection;
        // Each adapter gets its own set, so selection state is not shared between adapters.
        uncheckedSet = new HashSet<Integer>();
        this.editable = editable;


    }

    /**
     * Gets item.
     *
     * @param i the position
     * @return the item
     */
    public NavigationEventItem getItem(int i) {
        // Indexes straight into the list, so an out-of-range position throws just as List.get
        // does.
        return navigationEventItemList.get(i);
    }


    @Override
    public int getItemCount() {
        return navigationEventItemList.size();
    }

    @Override
    public void onBindViewHolder(NavigationEventItemViewHolder holder, int position) {
        // The holder may be recycled from another row, so the views shown here are set again
        // rather than assumed blank.
        NavigationEventItem model = navigationEventItemList.get(position);

        // The checkbox is hidden with GONE outside multi-selection, so it takes no space in the
        // row.
        holder.getCheckBox().setVisibility(isMultiSelection ? View.VISIBLE : View.GONE);

        // These defaults stay in place when the event type matches none of the cases below.
        String imageUrl = "";
        String title = "";
        boolean load = false;
        switch (model.getNavigationEventItemType()) {
            // A map item supplies the title, the image url and the local-file flag, and it shows
            // the owner line formatted from getOwner.
            case NewMapItem:
                MapItemModel eventMapItem = model.getMapItemModel();
                title = eventMapItem.getTitle();
                load = eventMapItem.isLoadFromFile();
                imageUrl = eventMapItem.getImageUrl();
                holder.getOwner().setVisibility(View.VISIBLE);
                holder.getOwner().setText(String.format("distance %s", model.getMapItemModel().getOwner()));
                break;
            // Join and leave share one branch. The ternary picks left for UserLeft and join
            // otherwise, so the title is the display name followed by has left the trip or has
            // join the trip. The owner line is hidden here because a recycled holder may still
            // show one.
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


        // The listeners and the tag are set before setChecked, so the listener fired by setChecked
        // reads this row's position. That call changes nothing, because the value passed agrees
        // with uncheckedSet.
        if (isMultiSelection) {
            holder.getCheckBox().setOnClickListener(onClickListener);
            holder.getCheckBox().setOnCheckedChangeListener(checkedChangeListener);
            holder.getCheckBox().setTag(position);
            // Another user's item, or any Private item, is forced into uncheckedSet and shown
            // unchecked. Rows without a map item follow uncheckedSet.
            if (model.getMapItemModel() != null && (currentUserId.longValue() != model.getMapItemModel().ownerId.longValue() || model.getMapItemModel().getSharingLevel() == Enums.SharingLevel.Private)) {
                uncheckedSet.add(position);
                holder.getCheckBox().setChecked(false);
            } else {
                holder.getCheckBox().setChecked(!uncheckedSet.contains(position));
            }
        }
        holder.getvTitle().setText(title);
        // The timestamp is passed to the display formatter as epoch milliseconds; a null timestamp
        // would throw here.
        holder.getvDate().setText(AppUtills.getDisplayTimeString(model.getTimestamp().getTime()));
        if (editable) {
            holder.getImageView().setOnLongClickListener(onLongClickListener);
        }
        // The image's click listener is attached on every bind; the tag set next is what
        // showLargeImage and the long-press listener read.
        holder.getImageView().setOnClickListener(onItemClickListener);
        holder.getImageView().setTag(position);

    }

    @Override
    public NavigationEventItemViewHolder onCreateViewHolder(ViewGroup parent,
                                                            int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params are resolved against it.
        View itemView = LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.navigation_event_item, parent, false);

        return new NavigationEventItemViewHolder(itemView);
    }

    /**
     * Show large image.
     *
     * @param v the v
     */
    protected void showLargeImage(View v) {

        // The position comes from the image tag set in onBindViewHolder.
        int position = (int) v.getTag();
        NavigationEventItem model = navigationEventItemList.get(position);

        // The dialog's custom view is the large_image layout; passing true wraps it in a scroll
        // view.
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.large_image, true)
                .show();
        View view = dialog.getCustomView();
        ImageView ivLargeImage = (ImageView) view.findViewById(R.id.ivLargeImage);
        if (model.getNavigationEventItemType() == NavigationEventItem.NavigationEventItemType.NewMapItem) {
            // A NewMapItem gets the file-scheme prefix only when isLoadFromFile is true.
            Picasso.with(context).load(model.getMapItemModel().isLoadFromFile() ? String.format("%s/%s", "file:///", model.getMapItemModel().getImageUrl()) : model.getMapItemModel().getImageUrl()).
                    fit().
                    centerCrop().error(R.drawable.materil_bg).placeholder(R.drawable.materil_bg).into(ivLargeImage);
        } else {
            // Join and leave events show the user's picture instead of a map image.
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
    public static class NavigationEventItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Child views are looked up once per inflated row, so rebinding a recycled row needs no
         * further findViewById calls.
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
            // super stores the row as itemView for RecyclerView.
            super(v);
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


}
