/*
 * Builds a seven-row menu of direction markers for the map. Three position-keyed mappings must
 * stay aligned: getChoosenDirectionType turns a position into a MapItemType, getTextResource gives
 * its label, and getView picks its icon. For any chosen row, both the type and the label can then
 * be looked up with the same index.
 */
package com.torlevo.torlevo.bl;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlevo.torlevo.R;
import com.torlevo.torlevo.common.Enums;

public class MapDirectionsContextMenuAdapter extends BaseAdapter {

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * For example, position 2 gives DirectionStickLeft, drawn with the stick_left icon and labeled
     * with the stick_left string; a position outside 0 to 6 falls back to DirectionCustom.
     */
    public Enums.MapItemType getChoosenDirectionType(int position){
        switch (position){
            case 0:{
                return Enums.MapItemType.DirectionTurnRight;
            }
            case 1:{
                return Enums.MapItemType.DirectionTurnLeft;
            }
            case 2:{
                return Enums.MapItemType.DirectionStickLeft;
            }
            case 3:{
                return Enums.MapItemType.DirectionStickRight;
            }
            case 4:{
                return Enums.MapItemType.DirectionStraight;
            }
            case 5:{
                return Enums.MapItemType.DirectionDanger;
            }
            case 6:{
                return Enums.MapItemType.DirectionCustom;
            }
        }
        // Same result as position 6, matching the default label in getTextResource.
        return Enums.MapItemType.DirectionCustom;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.map_context_item, null);

        TextView textView = (TextView) view.findViewById(R.id.text_view);
        ImageView imageView= (ImageView) view.findViewById(R.id.image_view);

        // The label comes from getTextResource, so text and type share one position mapping; only
        // the icon is chosen in this method.
        textView.setText(getTextResource(position));
        switch (position){
        case 0:{
            imageView.setImageResource(R.drawable.ic_right);
            break;
        }
        case 1:{
            imageView.setImageResource(R.drawable.ic_left);
            break;
        }
        case 2:{
            imageView.setImageResource(R.drawable.stick_left);
            break;
        }
        case 3:{
            imageView.setImageResource(R.drawable.stick_right);
            break;
        }
        case 4:{
            imageView.setImageResource(R.drawable.straight);
            break;
        }
        case 5:{
            imageView.setImageResource(R.drawable.round_warning_black_36);
            break;
        }
        case 6:{
            imageView.setImageResource(R.drawable.baseline_label_black_36);
            break;
        }

        }


        return view;
    }

    @Override
    public int getCount() {
        // Must match the seven cases in all three mappings.
        return 7;
    }

    /**
     * Returns a string resource id, not text; positions outside 0 to 6 get custom_label, just as
     * getChoosenDirectionType gives DirectionCustom.
     */
    public int getTextResource(int position){
        int stringResource;
        switch (position) {
            case 0: {stringResource=R.string.turn_right;break;}
            case 1: {stringResource=R.string.turn_left;break;}
            case 2: {stringResource=R.string.stick_left;break;}
            case 3: {stringResource=R.string.stick_right;break;}
            case 4: {stringResource=R.string.keep_straight;break;}
            case 5: {stringResource=R.string.danger;break;}
            case 6: {stringResource=R.string.custom_label;break;}

            default:
                stringResource = R.string.custom_label;

        }
        return stringResource;
    }

}
