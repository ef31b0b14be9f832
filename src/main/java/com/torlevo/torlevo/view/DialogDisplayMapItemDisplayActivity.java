/*
 * Shows the map-item pager in a modal dialog rather than on the activity layout. The pager layout
 * is inflated once in onCreate before the superclass runs, so getViewPager and
 * getTextViewIndicator already have a view to search if super.onCreate calls them. revealViewPager
 * locks the screen, shows that same view in a dialog, and unlocks the screen when the dialog is
 * dismissed.
 */
package com.torlevo.torlevo.view;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torlevo.torlevo.R;
import com.torlevo.torlevo.common.SearchResult;

public abstract class DialogDisplayMapItemDisplayActivity extends MapItemDisplayActivity {

    private View dialogView;

    protected void onCreate(Bundle savedInstanceState) {

        // Inflated with no parent because the view is handed to the dialog as its custom view
        // later, in revealViewPager.
        dialogView = LayoutInflater.from(this)
                        .inflate(R.layout.map_item_display_pager_layout, null, false);

        // This must come after the inflation; called first, any use of the getters inside
        // super.onCreate would meet a null dialogView.
        super.onCreate(savedInstanceState);
    }

    protected TextView getTextViewIndicator() {
        return dialogView.findViewById(R.id.indicatorTv);
    }

    protected ViewPager getViewPager() {
        return dialogView.findViewById(R.id.pager);
    }

    protected void revealViewPager() {

        // Paired with unlockScreen in the dismiss listener below, so any way of closing the dialog
        // releases the lock.
        lockScreen();

        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .customView(dialogView, false)
                .backgroundColor(Color.WHITE)
                .neutralColor(Color.TRANSPARENT)
                .dismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                unlockScreen();
            }
        }).autoDismiss(true).show();

        dialog.getCustomView().findViewById(R.id.fl_navigateLeft)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        moveNext();
                    }
                });
        dialog.getCustomView().findViewById(R.id.fl_navigateRight).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                moveBack();
            }
        });
    }

    /**
     * Search results are ignored in this dialog-based variant.
     */
    @Override
    protected void searchResultChoosen(SearchResult result) {

    }
}
