/*
 * Builds one editable page per LocalMapItem for a ViewPager and binds every widget straight to the
 * item held in the shared list. Text watchers write the title, description and external URL into
 * the item as the user types. The radio listener sets the visibility level and business id. A tap
 * on the type card opens a menu dialog, and the choice made there arrives through
 * changeMapItemType. That card tap has to come first, because it records the page position and
 * creates the dialog that changeMapItemType dismisses. Since getItemPosition returns
 * POSITION_NONE, notifyDataSetChanged rebuilds every page from the current item values.
 */
package com.torlevo.torlevo.bl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appspot.brilliant_will_93906.businessApi.model.BusinessSubscription;
import com.appspot.brilliant_will_93906.offroadApi.model.TorleVoUser;
import com.torlevo.torlevo.R;
import com.torlevo.torlevo.common.AppUtills;
import com.torlevo.torlevo.common.Enums;
import com.torlevo.torlevo.common.MapUtils;
import com.torlevo.torlevo.dal.LocalMapItem;

import java.util.List;

public class AddMapItemsPagerAdapter extends PagerAdapter {
    /**
     * When true, pages offer only Everyone and Me, plus the business option when allowed. It is
     * read in instantiateItem, so it has to be set before pages are built.
     */
    boolean onlyGlobal = false;
    private Context context;
    private LayoutInflater mLayoutInflater;
    private List<LocalMapItem> mapItemEntries;
    private MaterialDialog mapItemsDislaog;
    /**
     * Finds the item through the page position stored as the group's tag. Me, Everyone and Group
     * clear the business id. The business option sets Everyone together with the captured business
     * id, and it leaves the item unchanged when no business subscription was captured.
     */
    private RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            int position = (int) group.getTag();
            LocalMapItem mapItem = mapItemEntries.get(position);

            switch (group.getCheckedRadioButtonId()) {
                case R.id.radioButtonMe:
                    mapItem.setVisibilityLevel(Enums.SharingLevel.Private.toString());
                    mapItem.setBusinessId(null);
                    break;
                case R.id.radioButtonEveryone:
                    mapItem.setVisibilityLevel(Enums.SharingLevel.Everyone.toString());
                    mapItem.setBusinessId(null);
                    break;
                case R.id.radioButtonGroup:
                    mapItem.setVisibilityLevel(Enums.SharingLevel.Group.toString());
                    mapItem.setBusinessId(null);
                    break;
                case R.id.radioButtonBussiness:
                    if (businessSubscription != null) {
                        mapItem.setVisibilityLevel(Enums.SharingLevel.Everyone.toString());
                        mapItem.setBusinessId(businessSubscription.getBusinessId());
                    }
                    break;

            }
        }
    };
    /**
     * Captured in instantiateItem when the active profile lets the user write for a business.
     * Nothing in this class resets it to null, so later pages still see it.
     */
    private BusinessSubscription businessSubscription;
    /**
     * Position of the page whose type card was tapped last; changeMapItemType changes the type of
     * this item.
     */
    private int currentMapItemTypePosition = 0;
    private View.OnClickListener mapItemTypeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            currentMapItemTypePosition = position;
            // A new dialog is built when none exists or the current one is already showing;
            // otherwise the existing dialog is shown again. Both paths make the window and view
            // backgrounds transparent so that only the custom layout is visible, then slide it in.
            if (mapItemsDislaog == null || mapItemsDislaog.isShowing()) {
                mapItemsDislaog = new MaterialDialog.Builder(context)
                        .customView(R.layout.map_item_menu_layout, false)
                        .neutralColor(0)
                        .build();
                mapItemsDislaog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                mapItemsDislaog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                mapItemsDislaog.getView().setBackground(new ColorDrawable(Color.TRANSPARENT));
                mapItemsDislaog.show();

                animateMapItemsDialog();
            } else {
                mapItemsDislaog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                mapItemsDislaog.getView().setBackground(new ColorDrawable(Color.TRANSPARENT));
                mapItemsDislaog.show();
                animateMapItemsDialog();
            }

        }
    };

    /**
     * Keeps a reference to the caller's list rather than a copy, so the caller sees every edit the
     * pages make.
     */
    public AddMapItemsPagerAdapter(Context context, List<LocalMapItem> mapItemEntries) {
        this.mapItemEntries = mapItemEntries;
        this.context = context;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setOnlyGlobal(boolean onlyGlobal) {
        this.onlyGlobal = onlyGlobal;
    }

    /**
     * Needs a type-card tap beforehand, which sets currentMapItemTypePosition and creates
     * mapItemsDislaog; without it the dismiss call has no dialog to work on. notifyDataSetChanged
     * then rebuilds the pages so the new label and icon appear.
     */
    public void changeMapItemType(Enums.MapItemType type) {
        mapItemEntries.get(currentMapItemTypePosition).setType(type.toString());

        mapItemsDislaog.dismiss();
        this.notifyDataSetChanged();
    }

    /**
     * Positions at or past the list size are ignored.
     */
    public void changeMapItemImage(int position, String newImagePath) {
        if (position >= mapItemEntries.size()) {
            return;
        }
        // Saved before the image call, because that call may overwrite the item's coordinates. For
        // example, an item at 32.1/34.8 that gets an image without location data ends up with a
        // null latitude and is then restored to 32.1/34.8.
        Double prevLat = mapItemEntries.get(position).getLat();
        Double prevLng = mapItemEntries.get(position).getLng();

        mapItemEntries.get(position).setLocalImagePath(newImagePath);
        AppUtills.setLocationFromImage(newImagePath, mapItemEntries.get(position));
        // keep the previous location when the image carries none
        if (mapItemEntries.get(position).getLat() == null) {
            mapItemEntries.get(position).setLat(prevLat);
            mapItemEntries.get(position).setLng(prevLng);
        }

    }

    @Override
    public int getCount() {
        return mapItemEntries.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return o == view;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LocalMapItem mapItem = mapItemEntries.get(position);
        // Inflated with attachToRoot set to false and added by hand further down. The same view is
        // returned as the page key, which matches the identity test in isViewFromObject.
        View itemView = mLayoutInflater.inflate(R.layout.add_map_items_details_layout, container, false);
        View mapItemTypeAction = itemView.findViewById(R.id.mapItemTypeCard);
        TextView tvMapItemType = ((TextView) itemView.findViewById(R.id.tvMapItemType));
        tvMapItemType.setText(MapUtils.getMapItemType(mapItem.getType()).localizedString(context));
        ImageView ivMapItemType = (ImageView) itemView.findViewById(R.id.ivMapItemType);
        // The icon is always drawn at the Everyone sharing level, whatever the item's own level
        // is.
        ivMapItemType.setImageResource(MapUtils.getMarkerIcon(MapUtils.getMapItemType(mapItem.getType()), Enums.SharingLevel.Everyone));
        mapItemTypeAction.setTag(position);
        mapItemTypeAction.setOnClickListener(mapItemTypeClickListener);
        EditText editText = (EditText) itemView.findViewById(R.id.etTitle);
        editText.setText(mapItem.getTitle() != null ? mapItem.getTitle() : "");
        // The watchers hold the item object rather than a position, so they keep writing into that
        // item for as long as the view exists.
        editText.addTextChangedListener(new TitleTextWatcher(mapItem));

        editText = (EditText) itemView.findViewById(R.id.etDescription);
        editText.setText(mapItem.getText() != null ? mapItem.getText() : "");
        editText.addTextChangedListener(new DescriptionTextWatcher(mapItem));

        editText = (EditText) itemView.findViewById(R.id.etExternalUrl);
        editText.setText(mapItem.getExternalUrl() != null ? mapItem.getExternalUrl() : "");
        editText.addTextChangedListener(new ExternalUrlTextWatcher(mapItem));

        RadioGroup radioGroup = (RadioGroup) itemView.findViewById(R.id.rbGroup);
        TorleVoUser currentUser = MainController.getInstance(context.getApplicationContext()).getCurrentWorkingUser();
        BusinessSubscription currentSub = MainController.getInstance(context.getApplicationContext()).getActiveProfile();

        // A business subscription needs a non-private active profile whose role is admin or
        // writer, compared without regard to case. When such a profile exists, every build of the
        // page forces the item to Everyone with the business id, which replaces any earlier
        // choice.
        boolean isBusinessSubscription = !MainController.getInstance(context.getApplicationContext()).isPrivateProfile(currentSub) &&
                (currentSub.getUserRole().equalsIgnoreCase("admin") || currentSub.getUserRole().equalsIgnoreCase("writer"));
        if (isBusinessSubscription) {
            this.businessSubscription = currentSub;
            ((RadioButton) radioGroup.findViewById(R.id.radioButtonBussiness)).setText(currentSub.getBusinessName());
            mapItem.setBusinessId(this.businessSubscription.getBusinessId());
            mapItem.setVisibilityLevel(Enums.SharingLevel.Everyone.toString());
        }
        if (onlyGlobal) {
            // Disables and hides every child except Everyone and Me. If the current user does not
            // own the item, the next call hides Me as well, leaving only Everyone and the business
            // option when it is allowed.
            enableRadioGroup(radioGroup, isBusinessSubscription, false, R.id.radioButtonEveryone, R.id.radioButtonMe);
            if (currentUser != null && currentUser.getId().longValue() != mapItem.getOwnerId().longValue()) {
                enableRadioGroup(radioGroup, isBusinessSubscription, false, R.id.radioButtonEveryone);
            }

            // Business wins if allowed; otherwise Private items select Me and all other items
            // select Everyone, so a Group item is shown as Everyone.
            radioGroup.check(isBusinessSubscription ? R.id.radioButtonBussiness
                    : Enums.SharingLevel.Private.toString().equals(mapItem.getVisibilityLevel()) ? R.id.radioButtonMe : R.id.radioButtonEveryone);
        } else {
            // Shows and enables all choices. For a non-owner, the next call hides everything
            // except Everyone.
            enableRadioGroup(radioGroup, isBusinessSubscription, true);
            if (currentUser != null && currentUser.getId().longValue() != mapItem.getOwnerId().longValue()) {
                enableRadioGroup(radioGroup, isBusinessSubscription, false, R.id.radioButtonEveryone);
            }
            // Enum.valueOf throws if the stored level is null or is not an exact SharingLevel
            // name.
            Enums.SharingLevel visibilityLevel = Enum.valueOf(Enums.SharingLevel.class, mapItem.getVisibilityLevel());
            // -1 stays for an unmatched level, and RadioGroup.check(-1) clears the selection.
            int checkId = -1;
            switch (visibilityLevel) {
                case Group:
                    checkId = R.id.radioButtonGroup;
                    break;
                case Private:
                    checkId = R.id.radioButtonMe;
                    break;
                case Everyone:
                    checkId = R.id.radioButtonEveryone;
                    break;
            }
            radioGroup.check(isBusinessSubscription ? R.id.radioButtonBussiness : checkId);
        }
        // The listener is attached after check(), so selecting the initial button does not write
        // back into the item.
        radioGroup.setOnCheckedChangeListener(onCheckedChangeListener);
        radioGroup.setTag(position);

        container.addView(itemView);

        return itemView;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager destroy and recreate every page on notifyDataSetChanged.
        return POSITION_NONE;
    }

    /**
     * With no excluded ids, the group itself is also enabled or disabled. Each child not listed in
     * excludedIds becomes enabled and visible, or disabled and GONE; listed children keep their
     * state. For example, enabled=false with Everyone and Me excluded hides Group and leaves those
     * two untouched. The business button is then set from isBusinessSubscription, whatever the
     * other arguments were.
     */
    private void enableRadioGroup(RadioGroup radioGroup, boolean isBusinessSubscription, boolean enabled, int... excludedIds) {
        if (excludedIds == null || excludedIds.length == 0) {
            radioGroup.setEnabled(enabled);
        }
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            boolean shouldEnable = true;

            if (excludedIds != null) {
                for (int id : excludedIds) {
                    if (id == radioGroup.getChildAt(i).getId())
                        shouldEnable = false;
                }
            }
            if (shouldEnable) {
                radioGroup.getChildAt(i).setEnabled(enabled);
                if (enabled) {
                    radioGroup.getChildAt(i).setVisibility(View.VISIBLE);
                } else {
                    radioGroup.getChildAt(i).setVisibility(View.GONE);
                }
            }
        }
        ((RadioButton) radioGroup.findViewById(R.id.radioButtonBussiness)).setEnabled(isBusinessSubscription);
        if (isBusinessSubscription) {
            radioGroup.findViewById(R.id.radioButtonBussiness).setVisibility(View.VISIBLE);
        } else {
            radioGroup.findViewById(R.id.radioButtonBussiness).setVisibility(View.GONE);
        }
    }

    /**
     * Expects the dialog to be showing already, so that the first child of the decor view is its
     * content, which then slides in from the left.
     */
    protected void animateMapItemsDialog() {
        View customViewGroup = ((ViewGroup) mapItemsDislaog.getWindow().getDecorView()).getChildAt(0);
        Animation slide_in_left = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
        customViewGroup.startAnimation(slide_in_left);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    private LocalMapItem getItemAtPosition(int position) {
        return mapItemEntries.get(position);
    }

    /**
     * Copies the whole field into the item's title after every edit; the other two hooks do
     * nothing.
     */
    private class TitleTextWatcher implements TextWatcher {
        private LocalMapItem mapItemEntry;

        public TitleTextWatcher(LocalMapItem entry) {
            this.mapItemEntry = entry;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            this.mapItemEntry.setTitle(s.toString());
        }
    }

    /**
     * Copies the whole field into the item's text after every edit.
     */
    private class DescriptionTextWatcher implements TextWatcher {
        private LocalMapItem mapItemEntry;

        public DescriptionTextWatcher(LocalMapItem entry) {
            this.mapItemEntry = entry;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            this.mapItemEntry.setText(s.toString());
        }
    }

    private class ExternalUrlTextWatcher implements TextWatcher {
        private LocalMapItem mapItemEntry;

        public ExternalUrlTextWatcher(LocalMapItem entry) {
            this.mapItemEntry = entry;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String text = s.toString();
            if (text != null && !text.isEmpty() && !text.startsWith("http") && !text.startsWith("https"))
                text = String.format("http://%s", text);
            this.mapItemEntry.setExternalUrl(text);
        }
    }
}
