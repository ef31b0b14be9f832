/*
 * Supplies ViewPager pages for choosing a vehicle icon, one page per entry. Two parallel arrays
 * hold the drawable name and display name for each index; instantiateItem looks the drawable up by
 * name and tags the page with its index. A shared click listener reads that tag and passes both
 * strings to IconChooseListener.
 */
package com.torlevo.torlevo.bl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.torlevo.torlevo.R;
import com.torlevo.torlevo.common.AppUtills;

public class IconChooserPagerAdapter extends PagerAdapter {

        // Declare Variables
        private String[] icons = new String[]{"ic_jeep_blue","ic_jeep_green","ic_jeep_pink","ic_atv","ic_atv2seat_1","ic_atv4seat_1","ic_motorcycle"};;
        /**
         * Must keep the same length and order as icons, since both are read with the same
         * position.
         */
        private String[] names = new String[]{"Blue Jeep","Green Jeep","Pink Jeep","ATV","RZR-2","RZR-4","Motorcycle"};;
        private final Context context;

        private IconChooseListener iconChooseListener;

        public void setIconChooseListener(IconChooseListener iconChooseListener) {
            this.iconChooseListener = iconChooseListener;
        }

        private final LayoutInflater mLayoutInflater;

        public IconChooserPagerAdapter(Context context) {
            this.context = context;
            this.mLayoutInflater =(LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // The page count follows icons, so every entry there needs a matching entry in names
            // for its page to be built.
            return icons.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so an identity check is
            // enough.
            return (view == object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View itemView = mLayoutInflater.inflate(R.layout.choose_trip_icon_item, container, false);

            ImageView iconImage;
            TextView iconName;


            iconImage = (ImageView) itemView.findViewById(R.id.icon);
            iconName = (TextView) itemView.findViewById(R.id.text);


            // The icon string must name an existing drawable for getResourceByName to resolve it.
            iconImage.setImageResource(AppUtills.getResourceByName(icons[position],"drawable",context));
            iconName.setText(names[position]);
            itemView.setTag(position);
            itemView.setOnClickListener(itemClickListener);

            // The page is attached here; destroyItem removes this same view when the pager drops
            // it.
            container.addView(itemView);
            return itemView;
        }
        private View.OnClickListener itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int index = (Integer)view.getTag();
                if(iconChooseListener !=null){
                    // Passes the drawable name, not a resource id, together with the display name.
                    iconChooseListener.iconChoose(icons[index],names[index]);
                }

            }
        };

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Remove the item view from ViewPager
            container.removeView((View) object);

        }

    public interface IconChooseListener{
        void iconChoose(String icon,String name);
    }
    }
