/*
 * Shows one user's tracks under a toolbar with an up arrow. On the first creation it copies the
 * user id and display name from the intent into the fragment's arguments and adds the fragment;
 * after recreation the fragment manager restores the fragment with those arguments.
 */
package com.torlevo.torlevo;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

/**
 * Tracks by one user (MoreByUserFragment) under a collapsing header with the user's picture.
 * Extras "userId" (long) and "EXTRA_USER_DISPLAY_NAME" are handed to the fragment.
 */
public class UserTracksActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toolbar toolbar = findViewById(R.id.main_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The navigation arrow simply finishes this screen.
        toolbar.setNavigationOnClickListener(v -> finish());
        // After recreation the restored fragment keeps its arguments, so adding another would show
        // two lists.
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            // -1 is passed on when the intent has no user id.
            args.putLong("userId", getIntent().getLongExtra("userId", -1));
            args.putString("EXTRA_USER_DISPLAY_NAME", getIntent().getStringExtra("EXTRA_USER_DISPLAY_NAME"));
            MoreByUserFragment fragment = new MoreByUserFragment();
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(R.id.userTracksContainer, fragment).commit();
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.screen_user_tracks;
    }
}
