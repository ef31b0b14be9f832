package com.torlevo.torlevo;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.appspot.brilliant_will_93906.businessApi.BusinessApi;
import com.appspot.brilliant_will_93906.businessApi.model.BusinessSubscription;
import com.appspot.brilliant_will_93906.businessApi.model.BusinessSubscriptionCollection;
import com.appspot.brilliant_will_93906.offroadApi.model.TorleVoUser;
import com.github.florent37.viewtooltip.ViewTooltip;
import com.google.firebase.messaging.FirebaseMessaging;
import com.torlevo.torlevo.bl.MainController;
import com.torlevo.torlevo.bl.ProfilesBaseAdapter;
import com.torlevo.torlevo.common.AppUtills;
import com.torlevo.torlevo.common.ApplicationCallback;
import com.torlevo.torlevo.common.EndpointApiCreator;
import com.torlevo.torlevo.common.EntitySerializer;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ProfilesFragment extends Fragment {

    public static final String TAG = "com.torlevo.torlevo.ProfilesFragment";
    /**
     * Callback that's triggered when a new profile is selected
     */
    public interface ProfilesHandler {
        void profileChanged(BusinessSubscription profile);

        boolean shouldShowProfilesButton();
    }

    private Context mContext;
    private View rootView;
    MainController mainController;
    private DialogPlus profileSelector;
    private List<BusinessSubscription> profiles;
    ProgressBar pb;
    private ProfilesHandler profilesHandler;
    /**
     * Counts delayed retries while the fragment has no context; reset to zero once one succeeds.
     */
    private int profileSelectionRetries = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mainController = MainController.getInstance(context);

        // The hosting activity receives profile change notices only if it implements
        // ProfilesHandler.
        if (mContext instanceof ProfilesHandler){
            profilesHandler = (ProfilesHandler)mContext;
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.profiles_layout, container, false);

        // The host can suppress the whole profile button, in which case no profiles are loaded.
        if (profilesHandler != null && !profilesHandler.shouldShowProfilesButton()){
            rootView.setVisibility(View.GONE);
            return rootView;
        }

        if (mainController.isLogin())
        {
            // Shows the stored active profile right away, before the network list arrives; prev is
            // null so the handler is notified.
            profileSelected(mainController.getActiveProfile(), null);

            // load all user profiles
            loadBusinessProfiles();
        }
        else
        {
            // hide current profile
            rootView.setVisibility(View.GONE);
        }

        return rootView;
    }

    /**
     * Shows the profile selector dialog/popup
     */
    private void showProfileSelectorDialog() {
        // Nothing to show until profiles were loaded from the network or the cache.
        if (profiles == null) {
            return;
        }

        View header = getLayoutInflater().inflate(R.layout.profile_selector_header, null);
        pb = (ProgressBar) header.findViewById(R.id.pbProfiles);
        // The list the dialog displays; taps are resolved against it even if a refresh replaces profiles.
        final List<BusinessSubscription> shownProfiles = profiles;

        profileSelector = DialogPlus.newDialog(getContext())
                .setAdapter(new ProfilesBaseAdapter(profiles, getContext()))
                .setHeader(header)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view)
                    {
                        if (view.getId() == R.id.refresh && pb != null)
                        {
                            // An indeterminate bar means a reload is already running, so repeated
                            // refresh taps do not start another.
                            if (!pb.isIndeterminate())
                            {
                                pb.setVisibility(View.VISIBLE);
                                pb.setIndeterminate(true);
                                loadBusinessProfiles();
                            }
                        }
                    }
                })
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        // Guards against positions outside the list, e.g. the header row.
                        if (position >= 0 && shownProfiles.size() > position) {
                            BusinessSubscription business = shownProfiles.get(position);
                            setActiveProfile(business);
                            dialog.dismiss();
                        }
                    }
                })
                .setExpanded(true)  // This will enable the expand feature, (similar to android L share dialog)
                .create();
        profileSelector.show();

        // Makes the header clickable so the refresh button inside it receives taps.
        profileSelector.getHeaderView().setClickable(true);
    }

    /**
     * Executes the necessary tasks after a new business profile has been selected.
     * @param profile the new business profile
     */
    private void profileSelected(final BusinessSubscription profile, final BusinessSubscription prev) {
        // Any failure here is logged and swallowed so a profile update never crashes the screen.
        try {

            // while the fragment has no context yet, retry a limited number of times
            if (getContext() == null) {
                // Gives up after three retries, about three seconds after the first attempt.
                if (profileSelectionRetries >= 3) {
                    return;
                }

                profileSelectionRetries++;

                // retry in a second
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        profileSelected(profile, prev);
                    }
                }, 1000);

                return;
            }

            // reset retry counter
            profileSelectionRetries = 0;

            // load profile image
            ImageView profileImageView = (ImageView) rootView.findViewById(R.id.image);

            // display the current profile image
            if (profile != null)
            {
                // notify profiles handler if necessary
                if (prev == null || (prev.getBusinessId() != null && !prev.getBusinessId().equals(profile.getBusinessId())))
                {
                    // The handler is notified on first display or when the business id actually
                    // changes; a previous profile with a null id never triggers it.
                    if (profilesHandler != null) {
                        profilesHandler.profileChanged(profile);
                        if (profile.getProfileType() != null) {
                            profile.getProfileType().equalsIgnoreCase("book");
                        }
                    }
                }

                // show profile image
                profileImageView.setVisibility(View.VISIBLE);
                // The icon is requested at 30x30 dp and cropped to fill.
                Picasso.with(getContext()).load(profile.getBusinessIcon())
                        .resize(AppUtills.dpToPx(30), AppUtills.dpToPx(30))
                        .centerCrop()
                        .into(profileImageView);
            }
            else
            {
                // hide the profile image
                profileImageView.setVisibility(View.GONE);
            }

            // register for profiles click
            profileImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showProfileSelectorDialog();
                }
            });
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Sets the current active profile to the one selected on the UI
     * @param profile The newly selected profile
     */
    private void setActiveProfile(final BusinessSubscription profile)
    {
        try {

            // The previous profile is read before overwriting so profileSelected can tell whether
            // it changed.
            final BusinessSubscription prev = mainController.getActiveProfile();

            // keep current selected profile
            mainController.setActiveProfile(profile);

            // perform necessary info for the new profile
            profileSelected(profile,prev);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Loads all the business profiles for the logged in user (if any)
     */
    private void loadBusinessProfiles() {
        // Context and preferences are captured now because the callback runs after the background
        // request.
        final Context context = getContext();
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        ProfilesLoader profilesLoader =
                new ProfilesLoader(new ApplicationCallback<BusinessSubscriptionCollection>() {

            @Override
            public void done(final BusinessSubscriptionCollection result, Exception ex) {
                try {

                    // Stops the refresh spinner started from the selector header, whatever the
                    // outcome.
                    if (pb != null)
                    {
                        pb.setVisibility(View.INVISIBLE);
                        pb.setIndeterminate(false);
                    }

                    // always insert private profile to the list of profiles
                    BusinessSubscription privateProfile = mainController.getPrivateProfile();

                    // On a failed or empty request, falls back to the last saved list and keeps
                    // the current profile.
                    if (result == null || result.getItems() == null)
                    {
                        BusinessSubscriptionCollection cache = EntitySerializer.getObject("profiles", BusinessSubscriptionCollection.class, prefs);

                        if (cache != null && cache.getItems() != null) {
                            profiles = cache.getItems();
                        }

                        // load the current profile image
                        setCurrentProfileOrHide();


                        // not successful
                        return;
                    }

                    // finished requesting the user's business profiles (successfully)
                    if (context != null) {

                        // add the private profile to the list
                        result.getItems().add(privateProfile);

                        // if there is an active profile that was requested,
                        // check that the user is still able to act as that profile
                        if (mainController.getActiveProfile() != null)
                        {
                            BusinessSubscription activeProfile = mainController.getActiveProfile();

                            // the active profile is still a valid option
                            boolean activeProfileValid = false;

                            for (BusinessSubscription bs : result.getItems())
                            {
                                // Business ids are compared by value; an active profile with a
                                // null id never matches and is replaced by the private one.
                                if (activeProfile.getBusinessId() != null && bs.getBusinessId() != null
                                        && bs.getBusinessId().longValue() == activeProfile.getBusinessId().longValue()) {
                                    activeProfileValid = true;
                                    break;
                                }
                            }

                            // if the active profile is no longer a valid option,
                            // delete all relevant user data and set to private profile instead
                            if (!activeProfileValid)
                            {
                                // Data for a profile the user lost access to is cleared before
                                // switching to private.
                                mainController.cleanProfileData(activeProfile);
                                setActiveProfile(privateProfile);
                            }
                        }
                        else
                        {
                            setActiveProfile(privateProfile);
                        }

                        profiles = result.getItems();

                        // update the profile items in the shared preferences
                        BusinessSubscriptionCollection old = EntitySerializer.getObject("profiles", BusinessSubscriptionCollection.class, prefs);
                        EntitySerializer.putObject("profiles", result, prefs);

                        // Subscribes to every current business and unsubscribes from those only in
                        // the old list.
                        registerToBusinessTopics(old, result);

                        showProfilesHint(result);
                    }
                }
                catch (Exception ex2)
                {
                    ex2.printStackTrace();
                    // On any failure the screen still shows a profile or hides the button.
                    setCurrentProfileOrHide();
                }
            }
        });

        profilesLoader.execute(getActivity());
    }

    /**
     * Sets the active profile of the logged in user (if any), otherwise hides the profile button
     */
    private void setCurrentProfileOrHide() {
        // load the current profile image
        BusinessSubscription currProfile = mainController.getActiveProfile();

        if (currProfile != null) {
            setActiveProfile(currProfile);
        } else {
            setActiveProfile(mainController.getPrivateProfile());

            // hide the current profile button
            rootView.setVisibility(View.GONE);
        }
    }

    /**
     * Subscribes or unsubscribes from the business topics of the specified subscriptions
     * @param oldProfiles previous profiles
     * @param newProfiles new profiles
     */
    public void registerToBusinessTopics(BusinessSubscriptionCollection oldProfiles, BusinessSubscriptionCollection newProfiles) {
        // Ids of the current businesses; old entries not in this set are treated as removed.
        Set<Long> newBusinesses = new HashSet<>();

        if (newProfiles != null && newProfiles.getItems() != null)
        {
            for (BusinessSubscription subscription : newProfiles.getItems())
            {
                newBusinesses.add(subscription.getBusinessId());
                // Topic names look like "business_42" for business id 42; subscribing again to an
                // existing topic is repeated for every item on each load.
                FirebaseMessaging.getInstance().subscribeToTopic(String.format("business_%s",subscription.getBusinessId()));
            }
        }

        if (oldProfiles != null && oldProfiles.getItems() != null)
        {
            for (BusinessSubscription subscription : oldProfiles.getItems())
            {
                if (!newBusinesses.contains(subscription.getBusinessId())) {
                    // previous business no longer exists, clean the user data
                    mainController.cleanProfileData(subscription);

                    // unsubscribe from this business topic
                    FirebaseMessaging.getInstance().unsubscribeFromTopic(String.format("business_%s",subscription.getBusinessId()));
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Static helper class to load profiles in an async task
     */
    static class ProfilesLoader extends AsyncTask<Context, BusinessSubscriptionCollection, BusinessSubscriptionCollection>
    {
        private ApplicationCallback<BusinessSubscriptionCollection> callback;

        /**
         * Instantiates a new ProfilesLoader object
         * @param callback the callback object to run after fetching the businesses
         */
        ProfilesLoader(ApplicationCallback<BusinessSubscriptionCollection> callback)
        {
            this.callback = callback;
        }

        @Override
        protected BusinessSubscriptionCollection doInBackground(Context... contexts) {
            // Runs off the main thread; the network call blocks here.
            MainController controller = MainController.getInstance(contexts[0]);
            TorleVoUser currentUser = controller.getCurrentWorkingUser();

            // Anonymous or unknown users have no business profiles, so null is returned and the
            // cache path is taken.
            if (!controller.isAnonymousUser() && null != currentUser) {
                BusinessApi businessApi = EndpointApiCreator.getBusinessApiWithCredential();

                try {
                    // request the user's business subscriptions
                    return businessApi.getUserBusinessSubscriptions().execute();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(BusinessSubscriptionCollection businessSubscriptions)
        {
            // invoke the callback
            callback.done(businessSubscriptions, null);
        }
    }

    private void showProfilesHint(BusinessSubscriptionCollection result) {
        //  do not show a hint to users who do not have business profiles
        if (result != null && result.getItems() != null && result.getItems().size() > 1) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

            // check if we should show the hint
            int recentProfilesCount = prefs.getInt("newProfiles", -1);
            // -1 marks that no hint was ever shown; the hint repeats only when the profile count
            // changes.
            if (recentProfilesCount != -1) {
                // there is a profiles hint
                if (recentProfilesCount == result.getItems().size()) {
                    // no change on the new profiles count, user has seen the hint before
                    return;
                }
            }

            final View v = getView();
            if (v == null) {
                // nothing to attache the hint to, do not show it
                return;
            }

            // save the profile count into the shared preferences
            prefs.edit().putInt("newProfiles", result.getItems().size()).apply();

            // show the hint a little after the fragment has been loaded
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ViewTooltip.on(ProfilesFragment.this, v)
                            .autoHide(true, 5000)
                            .corner(30)
                            .position(ViewTooltip.Position.BOTTOM)
                            .text(R.string.profiles_list_changed)
                            .show();
                }
            }, 300);
        }
    }

}
