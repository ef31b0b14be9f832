package com.torlevo.torlevo;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.model.LatLng;
import com.google.common.base.Strings;
import com.torlevo.torlevo.bl.SearchResultsAdapter;
import com.torlevo.torlevo.bl.TagsAdapter;
import com.torlevo.torlevo.common.SearchResult;
import com.torlevo.torlevo.view.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Search results in tabs: places, tracks, and the active business profile's places and tracks
 * (extras "results", "tracksResults", "businessResults", "businessTracksResults", "businessName",
 * "me"). Only tabs with results show. Choosing a result is broadcast to the map by
 * SearchResultsAdapter, which then closes this screen.
 */
public class SearchResultsTabsActivity extends BaseActivity {

    private final List<Parcelable[]> pages = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private final List<Boolean> trackPages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.scr_search_results));
        String businessName = getIntent().getStringExtra("businessName");
        if (Strings.isNullOrEmpty(businessName)) {
            businessName = "";
        }
        addPage("results", getString(R.string.scr_places), false);
        addPage("tracksResults", getString(R.string.scr_tracks), true);
        addPage("businessResults", businessName, false);
        addPage("businessTracksResults", String.format("%s %s", businessName, getString(R.string.scr_tracks)).trim(), true);

        final LatLng me = getIntent().getParcelableExtra("me");
        ViewPager pager = findViewById(R.id.searchResultsPager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = createPage(container, pages.get(position), trackPages.get(position), me);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        SlidingTabLayout tabs = findViewById(R.id.searchResultsTabs);
        tabs.setDistributeEvenly(pages.size() <= 3);
        tabs.setViewPager(pager);
        tabs.setVisibility(pages.size() > 1 ? View.VISIBLE : View.GONE);
    }

    private void addPage(String extra, String title, boolean tracks) {
        Parcelable[] results = getIntent().getParcelableArrayExtra(extra);
        if (results != null && results.length > 0) {
            pages.add(results);
            titles.add(title);
            trackPages.add(tracks);
        }
    }

    /**
     * One tab: the results and, when they are of several types, type tags that filter them.
     */
    private View createPage(ViewGroup container, Parcelable[] results, boolean tracks, LatLng me) {
        View page = LayoutInflater.from(this).inflate(R.layout.screen_search_results_page, container, false);
        SearchResultsAdapter adapter = new SearchResultsAdapter(results, me, this);
        RecyclerView list = page.findViewById(R.id.searchResultsList);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        List<String> tags = new ArrayList<>();
        for (Parcelable parcelable : results) {
            String type = ((SearchResult) parcelable).pointType;
            if (!Strings.isNullOrEmpty(type) && !tags.contains(type)) {
                tags.add(type);
            }
        }
        RecyclerView tagsList = page.findViewById(R.id.searchResultsTags);
        if (tags.size() > 1) {
            tagsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            tagsList.setAdapter(new TagsAdapter(tags, adapter, !tracks, this));
        } else {
            tagsList.setVisibility(View.GONE);
        }
        return page;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.screen_search_results;
    }
}
