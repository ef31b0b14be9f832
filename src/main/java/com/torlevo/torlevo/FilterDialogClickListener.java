/*
 * Click handler that opens the map activity's filter dialog, then dismisses its new map layers
 * dialog, in that order.
 */
package com.torlevo.torlevo;

import android.view.View;

class FilterDialogClickListener implements View.OnClickListener {

    final OnMapActivity mapActivity;

    FilterDialogClickListener(OnMapActivity mapActivity) {
        this.mapActivity = mapActivity;
    }

    @Override
    public void onClick(View view) {
        mapActivity.showFilterDialog();
        mapActivity.newMapLayersDialog.dismiss();
    }
}
