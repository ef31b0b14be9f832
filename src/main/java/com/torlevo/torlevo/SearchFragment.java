package com.torlevo.torlevo;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.github.davidmoten.geo.GeoHash;
import com.google.common.base.Strings;

/**
 * The search box on a map screen. A query goes to the host's Searcher; "around me" searches the
 * points near the host's MyLocator position.
 */
public class SearchFragment extends Fragment {

    private Searcher searcher;
    private MyLocator locator;
    private EditText searchText;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Searcher) {
            searcher = (Searcher) context;
        }
        if (context instanceof MyLocator) {
            locator = (MyLocator) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.screen_search, container, false);
        searchText = view.findViewById(R.id.etSearch);
        searchText.setOnEditorActionListener((v, actionId, event) -> {
            boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN;
            if (actionId == EditorInfo.IME_ACTION_SEARCH || enter) {
                search();
                return true;
            }
            return false;
        });
        view.findViewById(R.id.searchBtn).setOnClickListener(v -> search());
        View aroundMe = view.findViewById(R.id.searchAroundMeBtn);
        aroundMe.setVisibility(locator != null ? View.VISIBLE : View.GONE);
        aroundMe.setOnClickListener(v -> searchAroundMe());
        if (searcher == null) {
            view.setVisibility(View.GONE);
        }
        return view;
    }

    private void search() {
        String query = searchText.getText().toString().trim();
        if (Strings.isNullOrEmpty(query)) {
            return;
        }
        hideKeyboard();
        searcher.searchQuery(query);
    }

    /**
     * Searches the cell (geohash of 4 characters) the user is in, as the map's "top points
     * around" does for a pressed point.
     */
    private void searchAroundMe() {
        Location location = locator.whereAmI();
        if (location == null) {
            Toast.makeText(getContext(), R.string.location_not_found, Toast.LENGTH_LONG).show();
            return;
        }
        searcher.searchQuery(String.format("geohash:%s", GeoHash.encodeHash(location.getLatitude(), location.getLongitude(), 4)));
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
        }
    }

    public interface Searcher {
        void searchQuery(String query);
    }

    public interface MyLocator {
        Location whereAmI();
    }
}
