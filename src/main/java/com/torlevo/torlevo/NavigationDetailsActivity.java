package com.torlevo.torlevo;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.torlevo.torlevo.common.AppUtills;
import com.torlevo.torlevo.dal.NavigationEntity;
import com.torlevo.torlevo.dal.NavigationPersister;

import java.util.Locale;

/**
 * Details of the last recorded navigation (its local record, "KEY_NAV_ENTITY_ID" in "TorleVoP"):
 * title, times, distance and activity, and a button that opens it on the map as a track.
 * The caller passes no extras.
 */
public class NavigationDetailsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.navigation));
        String navId = getSharedPreferences("TorleVoP", MODE_PRIVATE).getString("KEY_NAV_ENTITY_ID", "");
        final NavigationEntity navigation = NavigationPersister.getIntance().getNavigationEntity(navId);
        if (navigation == null) {
            Toast.makeText(this, R.string.scr_no_navigation, Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        ((TextView) findViewById(R.id.tvNavDetailsTitle)).setText(navigation.getTitle());
        ((TextView) findViewById(R.id.tvNavDetailsStart)).setText(navigation.getStart() == null ? ""
                : AppUtills.getFullDisplayTimeString(navigation.getStart().getTime()));
        ((TextView) findViewById(R.id.tvNavDetailsEnd)).setText(navigation.getEnd() == null ? getString(R.string.navigating)
                : AppUtills.getFullDisplayTimeString(navigation.getEnd().getTime()));
        ((TextView) findViewById(R.id.tvNavDetailsDistance)).setText(String.format(Locale.getDefault(), "%.2f %s",
                navigation.getDistance() / 1000, getString(R.string.km)));
        ((TextView) findViewById(R.id.tvNavDetailsActivity)).setText(
                AppUtills.getActivityType(navigation.getActivityType()).getLocalizedActivityType(this));
        findViewById(R.id.showNavigationOnMapBtn).setOnClickListener(v -> {
            Intent intent = new Intent(this, TrackDetailActivity.class);
            intent.putExtra("EXTRA_NAV_ENTITY_TO_REVIEW_ID", navigation.getId());
            startActivity(intent);
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.screen_navigation_details;
    }
}
