/*
 * Binds a RoutesFilter to two checkboxes, one for the user's own route and one for the group
 * owner's route, and reads them back into a new RoutesFilter.
 */
package com.torlevo.torlevo.guiutills;

import android.view.View;
import android.widget.CheckBox;

import com.torlevo.torlevo.R;
import com.torlevo.torlevo.common.RoutesFilter;

public class RoutesViewAdapter {

    private final CheckBox me;
    private final CheckBox owner;

    public RoutesViewAdapter(View view , RoutesFilter filter){
        me = view.findViewById(R.id.cbMyRoute);
        owner = view.findViewById(R.id.cbOwnerRoute);

        me.setChecked(filter.isShowMyRoute());
        owner.setChecked(filter.isShowGroupOwnerRoute());

    }

    /**
     * Clears only the boxes; a later getRoutesFilter then returns both flags false.
     */
    public void unselectAll(){
        me.setChecked(false);
        owner.setChecked(false);
    }

    public RoutesFilter getRoutesFilter(){
        RoutesFilter r = new RoutesFilter();
        r.setShowGroupOwnerRoute(owner.isChecked());
        r.setShowMyRoute(me.isChecked());

        return r;
    }
}
