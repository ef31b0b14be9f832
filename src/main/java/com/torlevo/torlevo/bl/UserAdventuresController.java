/*
 * Keeps the current user's navigations in three places: an in-memory list, an id lookup map and a
 * local JSON cache. It calls the backend API to load the list, fetch one navigation, save changes
 * and publish. getUserNavigation serves data from memory first, then from the cache, then from the
 * network, and each source that succeeds refreshes userNavigations and rebuilds navigationHashMap
 * through initNavHash. Network calls run in AsyncTasks: doInBackground catches any exception into
 * a field, and onPostExecute hands the result and that exception to the caller's callback. Save,
 * publish, add and unpublish also patch the cached collection, so a later cache read reflects the
 * change.
 */
package com.torlevo.torlevo.bl;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.appspot.brilliant_will_93906.offroadApi.OffroadApi;
import com.appspot.brilliant_will_93906.offroadApi.model.Navigation;
import com.appspot.brilliant_will_93906.offroadApi.model.NavigationCollection;
import com.appspot.brilliant_will_93906.offroadApi.model.Track;
import com.appspot.brilliant_will_93906.offroadApi.model.TrackLayers;
import com.google.api.client.util.DateTime;
import com.torlevo.torlevo.common.AppUtills;
import com.torlevo.torlevo.common.ApplicationCallback;
import com.torlevo.torlevo.common.EndpointApiCreator;
import com.torlevo.torlevo.dal.LocalMapItem;
import com.torlevo.torlevo.dal.MapItemsPersister;
import com.torlevo.torlevo.dal.NavigationCollectionCacheGenericJson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * This class purpose is to help retrieve the user adventures from GAE backend.
 */
@Deprecated
public class UserAdventuresController {
    /**
     * The whole navigation collection is stored and read under this single cache key.
     */
    private static String USER_NAVIGATION_CACHE_KEY = "userNavigation";
    private static final String TAG = UserAdventuresController.class.getCanonicalName();
    private Context context;
    private MainController mainController;
    /**
     * The last list loaded. It is newest first when it comes from the network, and it stays null
     * until a load succeeds.
     */
    List<Navigation> userNavigations;
    /**
     * Maps ids to navigations. initNavHash rebuilds it from the list, and single fetches and
     * addNewNavigation also add to it, so it can hold entries the list lacks.
     */
    HashMap<Long,Navigation> navigationHashMap = new HashMap<>();
    /**
     * The %s receives the published track id when the background image is uploaded.
     */
    private final String BaseUploadUrl = "/Upload/Track?fileType=background&id=%s";

    private UserAdventuresController(Context context){
        this.context = context;
        this.mainController = MainController.getInstance(context);
    }

    /**
     * The instance is created lazily, and the context from the first call is kept for every later
     * use.
     */
    public static UserAdventuresController getInstace(Context context){
        if (instace == null){
            instace = new UserAdventuresController(context);
        }
        return instace;
    }

    private static UserAdventuresController instace;

    /**
     * Both getters read the current working user directly, so a user must be set before either is
     * called.
     */
    public Long getCurrentUserId(){
        return this.mainController.getCurrentWorkingUser().getId();
    }

    public String getCurrentUserDisplayName(){
        return this.mainController.getCurrentWorkingUser().getFullName();
    }

    /**
     * Looks only in the in-memory map and returns null for any id that has not been loaded.
     */
    public Navigation getNavigation(Long navigationId){
        if (navigationHashMap.containsKey(navigationId)){
            return navigationHashMap.get(navigationId);
        }
        return null;
    }

    /**
     * Fetches one navigation for the current user from the backend on a background thread.
     */
    public void getNavigation(final Long id, final ApplicationCallback<Navigation> callback){
        new AsyncTask<Void,Void,Navigation>(){
            Exception exception;
            @Override
            protected Navigation doInBackground(Void... params) {
                try {
                    // The API client is built with the current user's mail as its credential.
                    OffroadApi adi = EndpointApiCreator.getAdiWithCredential(mainController.getCurrentWorkingUser().getMail(), context);
                    return adi.getUserNavigationById(id, getCurrentUserId()).execute();

                } catch (Exception e) {
                    e.printStackTrace();
                    exception = e;
                }

                return null;
            }

            @Override
            protected void onPostExecute(Navigation navigation) {
                super.onPostExecute(navigation);
                // A fetched navigation goes into the lookup map only, not into userNavigations or
                // the disk cache.
                if (navigation != null){
                    navigationHashMap.put(navigation.getId(),navigation);
                }

                if (callback !=null){
                    // On failure the navigation is null and the exception carries the cause.
                    callback.done(navigation,exception);
                }
            }
        }.execute();
    }


    /**
     * Delegates to MainController and passes false as its last argument.
     */
    public void getNavigationLayers(ApplicationCallback<TrackLayers> callback, long groupId, long startTime){
        this.mainController.getNavigationLayers(callback, groupId, startTime, false);
    }

    /**
     * Returns the local image path of the first map item in the navigation's related group. It
     * returns an empty string when the navigation is not in the map or the group has no items.
     */
    public String getDefaultImageBackground(long navId){
        if (navigationHashMap.containsKey(navId)){
            List<LocalMapItem> localMapItems = MapItemsPersister.getInstance().getLocalMapItemsForGroup(navigationHashMap.get(navId).getRelatedGroupId());
            if (localMapItems != null && localMapItems.size() >0){
                return localMapItems.get(0).getLocalImagePath();
            }
        }

        return "";
    }

    public void saveNavigation(Navigation nav, ApplicationCallback<Boolean> callback){
        new AsyncTask<Void,Void ,Void>(){
            Exception exception;
            @Override
            protected Void doInBackground(Void... params) {
                try {
                    // The cache is patched only after the update call returns without throwing.
                    EndpointApiCreator.getAdiWithCredential(null,null).updateUserNavigation(mainController.getCurrentWorkingUser().getId(),nav.getId(),nav).execute();
                    updateNavigationInCache(nav);
                } catch (Exception e) {
                    e.printStackTrace();
                    exception = e;
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (callback!=null){
                    // Success is reported as the absence of an exception.
                    callback.done(exception == null, exception);
                }
            }
        }.execute();
    }



    /**
     * Publishes a navigation as a track, optionally as private. On a first publish it also uploads
     * the background image and records the new track id.
     */
    public void publish(final Navigation nav, final ApplicationCallback<Track> callBack, final boolean isPrivate){
        new AsyncTask<Void,Void,Track>(){

            private Exception ex;

            @Override
            protected Track doInBackground(Void... params) {
                try {
                    // This is read before publishing because the published track id is set below
                    // only on a first publish.
                    boolean isFirstPublish = nav.getPublishedTrackId() == null;
                    Track track = EndpointApiCreator.getAdiWithCredential(null,null).publishNavigation(mainController.getCurrentWorkingUser().getId(),nav).setIsPrivate(isPrivate).execute();
                    if (isFirstPublish) {
                        // The background image is uploaded only on a first publish. Its outcome is
                        // only logged, so an upload failure does not fail the publish.
                        uploadImageToTrack(track.getId(), nav.getBackgroundUrl());
                        nav.setPublishedTrackId(track.getId());
                    }

                    // A private publish leaves wasPublished as it was.
                    if (!isPrivate){
                        nav.setWasPublished(true);
                    }

                    // The cache receives the new track id and published flag.
                    updateNavigationInCache(nav);

                    return track;

                } catch (Exception e) {
                    e.printStackTrace();
                    ex = e;
                }
                return null;
            }

            @Override
            protected void onPostExecute(Track track) {
                super.onPostExecute(track);

                if (callBack != null){
                    callBack.done(track,ex);
                }
            }
        }.execute();
    }

    /**
     * Copies title, published track id, published flag, description and background into the matching cached entry;
     * a missing cache or an unmatched id leaves the cache unchanged.
     */
    private void updateNavigationInCache(Navigation nav) {
        NavigationCollectionCacheGenericJson navigationCollectionCacheGenericJson = NavigationCollectionCacheGenericJson.instance(context);
        try {
            NavigationCollection navigationCollection = navigationCollectionCacheGenericJson.get(USER_NAVIGATION_CACHE_KEY);
            Navigation relatedNav = null;
            if (navigationCollection == null || navigationCollection.getItems() == null){
                return;
            }else{
                for (Navigation navigation:navigationCollection.getItems()) {
                    // Ids are compared as long values, so both the given navigation and each
                    // cached one must have a non-null id.
                    if (nav.getId().longValue() == navigation.getId().longValue()){
                        relatedNav = navigation;
                        break;
                    }
                }
            }

            if (relatedNav != null){
                relatedNav.setTitle(nav.getTitle());
                relatedNav.setPublishedTrackId(nav.getPublishedTrackId());
                relatedNav.setWasPublished(nav.getWasPublished());
                relatedNav.setDescription(nav.getDescription());
                relatedNav.setBackgroundUrl(nav.getBackgroundUrl());
                // After the matching entry is changed, the whole collection is written back under
                // the same key.
                navigationCollectionCacheGenericJson.put(navigationCollection,USER_NAVIGATION_CACHE_KEY);
            }

        } catch (ClassNotFoundException e) {
            e.printStackTrace();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Loads the user's navigations in order: memory when not refreshing, then the disk cache
     * unless refresh is set, then the network.
     */
    public void getUserNavigation(final ApplicationCallback<List<Navigation>> callback, boolean refresh){
        // A null callback skips the memory shortcut, so the method goes on to reload.
        if (userNavigations != null && !refresh && callback != null){
            callback.done(userNavigations,null);
        }else {

            NavigationCollectionCacheGenericJson navigationCollectionCacheGenericJson = NavigationCollectionCacheGenericJson.instance(context);
            NavigationCollection navigationCollection = null;
            try {
                if (!refresh) {
                    navigationCollection = navigationCollectionCacheGenericJson.get(USER_NAVIGATION_CACHE_KEY);
                }

                // A cache hit returns early only when there is a callback. Without one, the code
                // still falls through to the network load.
                if (navigationCollection != null && navigationCollection.getItems() != null) {
                    userNavigations = navigationCollection.getItems();
                    initNavHash();
                    if (callback != null) {
                        callback.done(navigationCollection.getItems(), null);
                        return;
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
                // A failed cache read is only logged, and the network load below still runs.
                Log.w(TAG, "Failed get the navigations from cache.");
            }

            new AsyncTask<Void, Void, List<Navigation>>() {
                Exception e = null;

                @Override
                protected List<Navigation> doInBackground(Void... params) {

                    try {
                        Long userId = getPreferences(context).getLong("userId", -1);
                        OffroadApi adi = EndpointApiCreator.getAdiWithCredential(mainController.getCurrentWorkingUser().getMail(), context);

                        if (mainController.getCurrentWorkingUser() == null ){
                            return null;
                        }

                        NavigationCollection navigationCollection = adi.getUserNavigation(mainController.getCurrentWorkingUser().getId()).execute();
                        if (navigationCollection != null && navigationCollection.getItems() != null) {
                            // Newest first.
                            Collections.sort(navigationCollection.getItems(), new Comparator<Navigation>() {
                                @Override
                                public int compare(Navigation o1, Navigation o2) {
                                    // Negating the comparison sorts by descending start time. For
                                    // example, start 2000 sorts before start 1000 because
                                    // Long.compare gives 1, which becomes -1.
                                    return Long.compare(o1.getStart().getValue(), o2.getStart().getValue()) * -1;
                                }
                            });
                            //Cache the user adventures.
                            NavigationCollectionCacheGenericJson.instance(context).put(navigationCollection,USER_NAVIGATION_CACHE_KEY);
                            // The returned list is the same sorted list that was just cached.
                            return navigationCollection.getItems();
                        }else{
                            // A response without items gives an empty list rather than null, so
                            // callers see success with zero navigations.
                            return new ArrayList<>();
                        }

                    } catch (Exception e) {
                        this.e = e;
                    }

                    return null;

                }

                @Override
                protected void onPostExecute(List<Navigation> navigations) {
                    super.onPostExecute(navigations);
                    // A failure keeps the navigations loaded before.
                    if (e == null) {
                        userNavigations = navigations;
                        initNavHash();
                    }
                    if (callback != null) {
                        // On failure the callback receives the previously loaded list together
                        // with the exception.
                        callback.done(userNavigations, e);
                    }
                }
            }.execute();

        }

    }

    /**
     * The map is cleared first so that navigations no longer in the list do not stay in it.
     */
    private void initNavHash() {
        navigationHashMap.clear();
        if (userNavigations == null){
            return;
        }
        for (Navigation navigation : userNavigations) {
            navigationHashMap.put(navigation.getId(),navigation);
        }
    }


    /**
     * All flags here, including the userId read in getUserNavigation, live in the private
     * preferences file "TorleVoP".
     */
    private SharedPreferences getPreferences(Context context){
        return context.getSharedPreferences("TorleVoP", Context.MODE_PRIVATE);
    }


    /**
     * Uploads the background image to the track's upload path. A null or empty path is skipped,
     * and the server reply or the failure is only logged.
     */
    private void uploadImageToTrack(Long trackId, String backgroundUrl) {
        if (backgroundUrl != null && !backgroundUrl.isEmpty()){
            HashMap<String,String> stringHashMap = AppUtills.uploadImage(backgroundUrl,String.format(BaseUploadUrl,trackId));
            if (stringHashMap != null){
                Log.i(TAG, stringHashMap.toString());
            }else{
                Log.w(TAG, "Failed to upload image to track");
            }
        }
    }


    /**
     * Sets the end time to now on the in-memory navigation only. Nothing is sent to the backend or
     * written to the cache here, and an unknown id does nothing.
     */
    public void stopNavigation(Long navigationId){
        Navigation navigation = getNavigation(navigationId);
        if (navigation!=null){
            navigation.setEnd(new DateTime(new Date()));
        }
    }

    /**
     * This returns true until setShowInstructionOnNavigationDetailActivity stores false.
     */
    public boolean showInstructionOnNavigationDetailActivity(){
        return this.getPreferences(context).getBoolean("KEY_INSTRUCTION_NAVIGATION_DETAIL_VIEW",true);
    }

    public void setShowInstructionOnNavigationDetailActivity(){
        // commit writes the false flag synchronously.
        this.getPreferences(context).edit().putBoolean("KEY_INSTRUCTION_NAVIGATION_DETAIL_VIEW",false).commit();
    }

    /**
     * Adds the navigation to the in-memory list, the lookup map and the local cache.
     */
    public void addNewNavigation(Navigation navigation) {
        // The navigation is placed once, at the front of a new list.
        if (this.userNavigations != null){
            List<Navigation> nav = new ArrayList<>();
            nav.add(navigation);
            nav.addAll(userNavigations);
            this.userNavigations = nav;
        }

        if (this.navigationHashMap != null) {
            // The navigation goes into the map even when the list has not been loaded yet.
            this.navigationHashMap.put(navigation.getId(), navigation);
        }

        //LOCAL CACHE
        NavigationCollectionCacheGenericJson navigationCollectionCacheGenericJson = NavigationCollectionCacheGenericJson.instance(context);
        NavigationCollection navigationCollection = null;
        try {
            navigationCollection = navigationCollectionCacheGenericJson.get(USER_NAVIGATION_CACHE_KEY);
            // The cache is prepended only when a collection is already stored. Otherwise nothing
            // is written, and the next network load fills the cache.
            if (navigationCollection != null && navigationCollection.getItems() != null){
                List<Navigation> nav = new ArrayList<>();
                nav.add(navigation);
                nav.addAll(navigationCollection.getItems());
                navigationCollection.setItems(nav);
                navigationCollectionCacheGenericJson.put(navigationCollection,USER_NAVIGATION_CACHE_KEY);
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.w(TAG, "Failed TO UPDATE NAVIGATION IN THE CACHE..");
        }

    }

    /**
     * Clears the published track id and flag on every in-memory navigation published as this
     * track, but only on the first match in the cache. Cache errors are ignored.
     */
    public void setNavigationAsUnPublished(long trackId) {
        boolean isFound = false;
        if (this.userNavigations != null){

            for (Navigation navigation : userNavigations) {
                // The Long is unboxed and compared with the long by value.
                if (navigation.getPublishedTrackId() != null && navigation.getPublishedTrackId() == trackId){
                    navigation.setPublishedTrackId(null);
                    navigation.setWasPublished(false);
                }
            }

        }

        //LOCAL CACHE
        NavigationCollectionCacheGenericJson navigationCollectionCacheGenericJson = NavigationCollectionCacheGenericJson.instance(context);
        NavigationCollection navigationCollection = null;
        try {
            navigationCollection = navigationCollectionCacheGenericJson.get(USER_NAVIGATION_CACHE_KEY);
            if (navigationCollection != null && navigationCollection.getItems() != null){
                for (Navigation nav : navigationCollection.getItems()) {
                    if (nav.getPublishedTrackId() != null && nav.getPublishedTrackId() == trackId){
                        nav.setPublishedTrackId(null);
                        nav.setWasPublished(false);
                        isFound = true;
                        break;
                    }
                }
                // The cache is written back only when a cached navigation matched.
                if (isFound){
                    navigationCollectionCacheGenericJson.put(navigationCollection,USER_NAVIGATION_CACHE_KEY);
                }
            }
        } catch (Exception e) {

        }



    }
}
