/*
 * Holds a row's root view plus the name text view and image view, looked up once from it so that
 * binding a row needs no repeated lookups.
 */
package com.torlevo.torlevo.bl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlevo.torlevo.R;

class SearcBaseViewHolder
{
    View rootView;
    TextView name;
    ImageView icon;

    public SearcBaseViewHolder(View rootView)
    {
        this.rootView = rootView;
        name = rootView.findViewById(R.id.profile_name);
        icon = rootView.findViewById(R.id.image);
    }

}
