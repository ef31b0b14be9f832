/*
 * Shows each MapItemModel as one swipeable page built from map_item_layout, with its text, owner,
 * title, an image loaded by Picasso, an optional "read more" link and icons for its type and
 * sharing level. Pages are built on demand in instantiateItem, added to the pager container, and
 * the inflated View itself is returned as the page key. That is why isViewFromObject compares by
 * identity and destroyItem can cast the key straight back to a View. Because getItemPosition
 * always reports POSITION_NONE, every notifyDataSetChanged, including the one in addItems, makes
 * the pager rebuild all of its pages.
 */
package com.torlevo.torlevo.bl;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.google.common.base.Strings;
import com.torlevo.torlevo.R;
import com.torlevo.torlevo.common.MapUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MapItemPagerAdapter extends PagerAdapter {
    /**
     * Backing list shared with the caller: addItems appends into this same list object rather than
     * copying it.
     */
    List<MapItemModel> mapItemModelList;
    private LayoutInflater mLayoutInflater;
    private Context context;

    public MapItemPagerAdapter(Context context,List<MapItemModel>items){
        this.context = context;
        this.mLayoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mapItemModelList = items;
    }

    /**
     * Appends to the current list when there is one, otherwise adopts the given list, then asks
     * the pager to refresh so the new pages appear.
     */
    public void addItems(List<MapItemModel> items){
        if(mapItemModelList != null)
            mapItemModelList.addAll(items);
        else
            mapItemModelList=  items;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return  mapItemModelList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view,@NonNull Object object) {
        return (view == object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        MapItemModel model = mapItemModelList.get(position);
        View itemView = mLayoutInflater.inflate(R.layout.map_item_layout, container,false);
      ImageView imageView = (ImageView) itemView.findViewById(R.id.ivImage);
      TextView text = (TextView) itemView.findViewById(R.id.tvText);
        TextView ownerDisplayName = itemView.findViewById(R.id.tvOwnerDisplayName);
        TextView mapItemTitle  = itemView.findViewById(R.id.tvMapItemTitle);
        ImageView visibilityLevel = itemView.findViewById(R.id.ivVisibility);
        ImageView mapItemType = itemView.findViewById(R.id.ivMapItemType);
        View toolbar = itemView.findViewById(R.id.mapItemToolbar);
        // The toolbar is always hidden on these pages.
        toolbar.setVisibility(View.GONE);
        TextView externalLink = itemView.findViewById(R.id.tvExternalLink);
        // The link is shown only when the model has a non-empty external URL, so a null URL and an
        // empty URL both hide it.
        if(Strings.isNullOrEmpty(model.getExternalUrl())){
            externalLink.setVisibility(View.GONE);
        }else{
            externalLink.setVisibility(View.VISIBLE);
            // Builds an HTML anchor whose href is the external URL and whose visible text is the
            // "read more at" string followed by the owner, for example "Read more at Alice".
            externalLink.setText(Html.fromHtml(String.format("<a href=\"%s\">%s</a>",model.getExternalUrl(),String.format("%s %s",context.getString(R.string.read_more_at),model.getOwner()))));
            // LinkMovementMethod is what makes the anchor produced by Html.fromHtml respond to
            // taps; without it the link is only styled text.
            externalLink.setMovementMethod(LinkMovementMethod.getInstance());
        }

      text.setText(model.getText());
      ownerDisplayName.setText(String.format(context.getString(R.string.by),model.getOwner()));
        mapItemTitle.setText(model.getTitle());
      if(model.isLoadFromFile()){
          Picasso.with(context)
                  .load(String.format("%s/%s","file:///",model.getImageUrl()))
                  .fit().centerCrop()
                  .error(R.drawable.materil_bg)
                  .placeholder(R.drawable.materil_bg)
                  .into(imageView);
      }else{
          Picasso.with(context)
                  .load(model.getImageUrl())
                  .fit().centerCrop()
                  .error(R.drawable.materil_bg)
                  .placeholder(R.drawable.materil_bg)
                  .into(imageView);
      }



      // The type icon depends on both the item type and its sharing level.
      mapItemType.setImageResource(MapUtils.getMarkerIcon(model.type, model.sharingLevel));
      // Track uses the same public icon as Everyone. There is no default branch, so any other
      // level keeps whatever icon the layout already sets.
      switch (model.sharingLevel) {
          case Everyone:
              visibilityLevel.setImageResource(R.drawable.ic_public_white_18dp);
              break;
          case Group:
              visibilityLevel.setImageResource(R.drawable.ic_group_white_18dp);
              break;
          case Private:
              visibilityLevel.setImageResource(R.drawable.ic_lock_white_18dp);
              break;
          case Track:
              visibilityLevel.setImageResource(R.drawable.ic_public_white_18dp);
              break;

      }


        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * POSITION_NONE tells the pager that no existing page can be reused, so after a data change
     * every page is destroyed and instantiated again from the current list.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
