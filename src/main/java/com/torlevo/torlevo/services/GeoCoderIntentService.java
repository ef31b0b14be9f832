/*
 * Answers a place search for one query string and sends the results to the ResultReceiver passed
 * in the intent, as a Bundle of up to four SearchResult arrays. The arrays hold address-style
 * items, business points of interest, public tracks and business tracks. A query starting with
 * "geohash:" searches only the local map-item repositories by geohash. Any other query searches
 * map items by title, a remote tracks service, the active business profile's tracks and the
 * platform Geocoder. Each delivery also stores the arrays as JSON in the "search_prefs"
 * preferences, so a later "back_to_search" intent can resend the last results without searching
 * again.
 */
package com.torlevo.torlevo.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;

import com.appspot.brilliant_will_93906.businessApi.model.BusinessSubscription;
import com.appspot.brilliant_will_93906.offroadApi.model.MapItem;
import com.appspot.brilliant_will_93906.offroadApi.model.MapItemCollection;
import com.google.common.base.Strings;
import com.google.gson.Gson;
import com.torlevo.torlevo.bl.MainController;
import com.torlevo.torlevo.common.AppUtills;
import com.torlevo.torlevo.common.SearchResult;
import com.torlevo.torlevo.dal.GlobalMapItemsRepository;
import com.torlevo.torlevo.dal.MapItemDiskCache;
import com.torlevo.torlevo.dal.Track;
import com.torlevo.torlevo.dal.TrackPersister;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GeoCoderIntentService extends IntentService {
    /**
     * These extra and Bundle key strings must match the ones the caller uses to put the receiver
     * and query and to read the result arrays.
     */
    private static final String RECEIVER = "com.google.android.gms.location.sample.locationaddress.RECEIVER";
    private static final String NAME_ADDRESS_DATA_EXTRA = "com.google.android.gms.location.sample.locationaddress.NAME_ADDRESS_DATA_EXTRA";
    private static final String RESULT_DATA_KEY = "com.google.android.gms.location.sample.locationaddress.RESULT_DATA_KEY";
    private static final String PROFILE_RESULT_DATA_KEY = "com.google.android.gms.location.sample.locationaddress.PROFILE_RESULT_DATA_KEY";
    private static final String PROFILE_RESULT_TRACKS_DATA_KEY = "com.google.android.gms.location.sample.locationaddress.PROFILE_RESULT_TRACKS_DATA_KEY";
    private static final String RESULT_TRACKS_DATA_KEY = "com.google.android.gms.location.sample.locationaddress.RESULT_TRACKS_DATA_KEY";
    /**
     * One preferences file holds four JSON strings, one for each result array, under the keys
     * declared below.
     */
    private static final String SHARED_PREFS_SEARCH_FILE = "search_prefs";
    private static final String SHARED_PREFS_SEARCH_RESULTS = "searchResults";
    private static final String SHARED_PREFS_PROFILE_RESULTS = "profileResults";
    private static final String SHARED_PREFS_PUBLIC_TRACKS = "publicTracks";
    private static final String SHARED_PREFS_PROFILE_TRACKS = "profileTracks";
    /**
     * The result code tells the receiver whether any non-business list found something. The Bundle
     * is sent with either code.
     */
    private static final int SUCCESS_RESULT = 0;
    private static final int FAILURE_RESULT = 1;
    private static final String TAG = GeoCoderIntentService.class.getName();
    /**
     * This field is set from each intent before results are sent. IntentService handles intents
     * one at a time on its worker thread, so each run uses its own receiver.
     */
    protected ResultReceiver mReceiver;


    public GeoCoderIntentService() {
        super(GeoCoderIntentService.class.getName());
    }

    public GeoCoderIntentService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent.getAction() != null) {
            // The action is compared ignoring case, and this path replays the stored results
            // instead of searching.
            if (intent.getAction().equalsIgnoreCase("back_to_search")){
                mReceiver = intent.getParcelableExtra(RECEIVER);
                backToSearchResult();
                return;
            }
        }

        // Address lookups use the device's default locale.
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());

        // Get the receiver passed to this service through an extra.
        mReceiver = intent.getParcelableExtra(RECEIVER);
        String errorMessage = "";
        MainController mainController = MainController.getInstance(getApplicationContext());
        // The query extra is required, because startsWith is called on it directly. For example,
        // "geohash:abc" leaves geohash as "abc".
        String request = intent.getStringExtra(NAME_ADDRESS_DATA_EXTRA);
        String geohash = null;
        if(request.startsWith("geohash:")){
            geohash = request.replace("geohash:", "");
        }
        List<SearchResult> items = new ArrayList<>();
        List<SearchResult> tracksItems = new ArrayList<>();
        List<SearchResult> businessTracks = new ArrayList<>();
        try {
            MapItemCollection myLocalMapItemCollection = null;
            GlobalMapItemsRepository globalMapItemsRepository = GlobalMapItemsRepository.getInstance(this);
            // A missing repository becomes an empty collection so the caching loop below handles
            // both cases the same way.
            if (globalMapItemsRepository != null) {
                List<MapItem> mapItems;
                if (geohash != null) {
                    mapItems = globalMapItemsRepository.searchTopMapItemsByGeohash(geohash);
                } else {
                    mapItems = globalMapItemsRepository.searchMapItemsByTitle(request.trim());
                }
                myLocalMapItemCollection = new MapItemCollection();
                myLocalMapItemCollection.setItems(mapItems);
            } else {
                myLocalMapItemCollection = new MapItemCollection();
                myLocalMapItemCollection.setItems(new ArrayList<MapItem>());
            }

            // save map items to disk
            if(myLocalMapItemCollection.getItems() != null && myLocalMapItemCollection.getItems().size() > 0){
                for(MapItem item : myLocalMapItemCollection.getItems()){
                    // Each map item is cached on disk under its id as text before it is added to
                    // the address list.
                    MapItemDiskCache.instance(this).put(item, item.getId().toString());
                    items.add(mapItemToSearchResult(item));
                }
            }
            // search tracks and google geocoder only if no geohash involved
            if (geohash == null) {
                tracksItems = searchTracks(request.trim());
                // search searchViewRequest in business tracks
                if (!mainController.isPrivateProfile(mainController.getActiveProfile())) {
                    // Business tracks are searched by the active profile's business id, and each
                    // becomes a result carrying a track id and business id but no coordinates.
                    List<Track> websitePublicTracks = TrackPersister.getInstance().searchBusinessTracks(mainController.getActiveProfile().getBusinessId(), request.trim());
                    for (Track track : websitePublicTracks) {
                        SearchResult item = new SearchResult();
                        item.text = track.getTitle();
                        item.pointType = track.getActivityType();
                        item.businessId = track.getBusinessId();
                        item.trackId = track.getId();
                        businessTracks.add(item);
                    }
                }
                // The Geocoder returns at most 10 addresses, and each becomes a result with only
                // text and coordinates.
                List<Address> addresses = geocoder.getFromLocationName(
                        request,
                        10);
                if(addresses != null) {
                    for (Address address : addresses) {
                        SearchResult item = new SearchResult();
                        item.text = AppUtills.fromAddressToString(address);
                        item.lat = address.getLatitude();
                        item.lng = address.getLongitude();
                        items.add(item);
                    }
                }
            }

        } catch (IOException ioException) {
            // Catch network or other I/O problems.
            errorMessage = "Service is not available";
            // errorMessage is only logged. Items added before the exception stay in the lists and
            // are still delivered.
            Log.e(TAG, errorMessage, ioException);
        } catch (IllegalArgumentException illegalArgumentException) {
            // Catch an invalid location name.
            Log.e(TAG, "", illegalArgumentException);
        } catch (Exception ex){
            ex.printStackTrace();
        }

        // Handle case where nothing was found, an I/O error included.
        if (items.size() == 0 && tracksItems.size() == 0 && businessTracks.size() == 0) {
            Log.e(TAG, "No Address Found");
            // Business points of interest do not count toward success, so a search that finds only
            // those is sent with FAILURE_RESULT while still carrying them. searchBusinessResults
            // runs after the try block, so its exceptions are not caught above.
            deliverResultToReceiver(FAILURE_RESULT, items, searchBusinessResults(geohash, request), tracksItems, businessTracks);
        } else {
            Log.i(TAG, "Address found");
            deliverResultToReceiver(SUCCESS_RESULT, items, searchBusinessResults(geohash, request), tracksItems, businessTracks);
        }
    }

    /**
     * Rebuilds the Bundle from the strings saved by the last delivery. A key with no saved data is
     * simply left out, and the code is always SUCCESS_RESULT.
     */
    private void backToSearchResult(){
        Bundle bundle = new Bundle();
        fillBundle(SHARED_PREFS_SEARCH_RESULTS, RESULT_DATA_KEY, bundle);
        fillBundle(SHARED_PREFS_PROFILE_RESULTS, PROFILE_RESULT_DATA_KEY, bundle);
        fillBundle(SHARED_PREFS_PUBLIC_TRACKS, RESULT_TRACKS_DATA_KEY, bundle);
        fillBundle(SHARED_PREFS_PROFILE_TRACKS, PROFILE_RESULT_TRACKS_DATA_KEY, bundle);

        mReceiver.send(SUCCESS_RESULT, bundle);
    }

    /**
     * Blanking all four strings ensures that a list missing from the next delivery does not replay
     * the previous search's array.
     */
    private void resetBackToSearch(){
        this.getSharedPreferences(SHARED_PREFS_SEARCH_FILE, Context.MODE_PRIVATE).edit().putString(SHARED_PREFS_SEARCH_RESULTS, "").commit();
        this.getSharedPreferences(SHARED_PREFS_SEARCH_FILE, Context.MODE_PRIVATE).edit().putString(SHARED_PREFS_PROFILE_RESULTS, "").commit();
        this.getSharedPreferences(SHARED_PREFS_SEARCH_FILE, Context.MODE_PRIVATE).edit().putString(SHARED_PREFS_PROFILE_TRACKS, "").commit();
        this.getSharedPreferences(SHARED_PREFS_SEARCH_FILE, Context.MODE_PRIVATE).edit().putString(SHARED_PREFS_PUBLIC_TRACKS, "").commit();
    }

    /**
     * Reads the string stored under the given key in the "search_prefs" file. An empty or absent
     * value adds nothing, and otherwise the JSON array is parsed back into SearchResult objects
     * under the given Bundle key.
     */
    private void fillBundle(String sharedPrefFileName, String bundleKey, Bundle bundle){
        String backToSearchResults = this.getSharedPreferences(SHARED_PREFS_SEARCH_FILE, Context.MODE_PRIVATE).getString(sharedPrefFileName, "");
        if (!Strings.isNullOrEmpty(backToSearchResults)) {
            Gson gson = new Gson();
            SearchResult[] searchResult = gson.fromJson(backToSearchResults, SearchResult[].class);

            bundle.putParcelableArray(bundleKey, searchResult);
        }
    }

    /**
     * The URL comes from the "torlevo.tracks.search.url" system property, or from the built-in
     * default. The encoded query replaces %s, so "red rock" becomes "red%20rock".
     */
    private List<SearchResult> searchTracks(String query){
        String url = String.format(System.getProperty("torlevo.tracks.search.url", "https://tracks.trailfinder.example/v1/tracks?query=%s"), Uri.encode(query));

        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .build();

        List<SearchResult> results = new ArrayList<>();
        try {
            Response response = client.newCall(request).execute();
            // The body must be a JSON object with an "items" array. A missing array throws
            // JSONException, and the empty list is returned.
            JSONObject jsonResult = new JSONObject(response.body().string());
            JSONArray items = jsonResult.getJSONArray("items");
            for(int i = 0; i < items.length(); i++){
                JSONObject item = items.getJSONObject(i);
                SearchResult searchResult = new SearchResult();
                // id and title are required. A JSONException on one item stops the loop and
                // returns the items parsed so far. activityType is optional and becomes an empty
                // string when absent.
                searchResult.trackId = item.getLong("id");
                searchResult.text = item.getString("title");
                searchResult.pointType = item.optString("activityType");
                results.add(searchResult);
            }


        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }

        // I/O and JSON failures yield whatever was collected. Other runtime exceptions propagate
        // to the catch in onHandleIntent.
        return results;
    }

    private SearchResult mapItemToSearchResult(MapItem mapItem){
       return AppUtills.mapItemToSearchResult(mapItem);
    }

    /**
     * Sends a resultCode and message to the receiver.
     *
     * @param resultCode result code
     * @param addressItems  list of searchable map items and google geocoder items
     * @param profileResults list of searchable business pois
     * @param publicTracksList list of searchable public tracks
     * @param profileTracksList list of searchable business tracks
     */
    private void deliverResultToReceiver(int resultCode, List<SearchResult> addressItems, List<SearchResult> profileResults,
                                         List<SearchResult> publicTracksList, List<SearchResult> profileTracksList) {
        // The old stored results are cleared first, so only the lists sent now can be replayed.
        resetBackToSearch();
        MainController.getInstance(getApplicationContext()).getActiveProfile();

        SearchResult[] results = new SearchResult[addressItems.size()];
        addressItems.toArray(results);
        Bundle bundle = new Bundle();
        // The address array is always sent and saved, even when it is empty, and it is written
        // with commit. The optional arrays below use apply.
        this.getSharedPreferences(SHARED_PREFS_SEARCH_FILE, Context.MODE_PRIVATE).edit().putString(SHARED_PREFS_SEARCH_RESULTS, new Gson().toJson(results)).commit();
        bundle.putParcelableArray(RESULT_DATA_KEY, results);
        // A null list is left out of both the Bundle and the preferences. For example, a private
        // profile has null profileResults, so PROFILE_RESULT_DATA_KEY is absent.
        if(profileResults != null){
            SearchResult[] profileResultsArray = new SearchResult[profileResults.size()];
            profileResults.toArray(profileResultsArray);

            this.getSharedPreferences(SHARED_PREFS_SEARCH_FILE, Context.MODE_PRIVATE).edit().putString(SHARED_PREFS_PROFILE_RESULTS, new Gson().toJson(profileResultsArray)).apply();
            bundle.putParcelableArray(PROFILE_RESULT_DATA_KEY, profileResultsArray);
        }
        if(publicTracksList != null){
            SearchResult[] publicTracksArray = new SearchResult[publicTracksList.size()];
            publicTracksList.toArray(publicTracksArray);

            this.getSharedPreferences(SHARED_PREFS_SEARCH_FILE, Context.MODE_PRIVATE).edit().putString(SHARED_PREFS_PUBLIC_TRACKS, new Gson().toJson(publicTracksArray)).apply();
            bundle.putParcelableArray(RESULT_TRACKS_DATA_KEY, publicTracksArray);
        }
        if (profileTracksList != null) {
            SearchResult[] profileTracksArray = new SearchResult[profileTracksList.size()];
            profileTracksList.toArray(profileTracksArray);

            this.getSharedPreferences(SHARED_PREFS_SEARCH_FILE, Context.MODE_PRIVATE).edit().putString(SHARED_PREFS_PROFILE_TRACKS, new Gson().toJson(profileTracksArray)).apply();
            bundle.putParcelableArray(PROFILE_RESULT_TRACKS_DATA_KEY, profileTracksArray);
        }

        mReceiver.send(resultCode, bundle);
    }

    private List<SearchResult> searchBusinessResults(String geohash, String item) {
        List<MapItem> geocoderItems;
        BusinessSubscription businessSubscription = MainController.getInstance(getApplicationContext()).getActiveProfile();

        // Null means no business search applies: there is no active profile, or its type is
        // "private" in any case.
        if(businessSubscription == null || (businessSubscription.getProfileType() != null && businessSubscription.getProfileType().equalsIgnoreCase("private"))){
            return null;
        }
        // The repository is chosen by the active profile's business id, and it is searched with
        // the same geohash-or-title rule as the main search.
        GlobalMapItemsRepository globalMapItemsRepository = GlobalMapItemsRepository.getBusinessInstance(this, businessSubscription.getBusinessId());

        if (globalMapItemsRepository != null) {
            if (geohash != null) {
                geocoderItems = globalMapItemsRepository.searchTopMapItemsByGeohash(geohash);
            } else {
                geocoderItems = globalMapItemsRepository.searchMapItemsByTitle(item.trim());
            }

            List<SearchResult> results = new ArrayList<>();
            if(geocoderItems != null){
                for(MapItem geocoderBusinessItem : geocoderItems){
                    results.add(mapItemToSearchResult(geocoderBusinessItem));
                }
            }

            // When a repository exists the result is a list, possibly empty. Null is returned only
            // when the repository is missing or no business search applies.
            return results;
        }

        return null;
    }
}
