/*
 * Handles Firebase Cloud Messaging work queued through JobIntentService. A request can be a single
 * topic subscribe or unsubscribe, a re-subscription to paid map topics, or, when none of those
 * extras is present, a full token registration. The full path fetches the FCM token, sends it to
 * the backend registration endpoint, stores it through MainController and subscribes to the global
 * and paid map topics. It then records the outcome as SENT_TOKEN_TO_SERVER in the TorleVoP
 * preferences and broadcasts REGISTRATION_COMPLETE.
 */
package com.torlevo.torlevo.services;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.core.app.JobIntentService;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.example.cadan.myapplication.backend.registration.Registration;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.torlevo.torlevo.bl.MainController;
import com.torlevo.torlevo.bl.MapEntity;
import com.torlevo.torlevo.common.EndpointApiCreator;

import java.io.IOException;
import java.util.List;

public class RegistrationIntentService extends JobIntentService {

    /**
     * JobIntentService requires every enqueue for this service class to use this same job id.
     */
    public static final int JOB_ID = 1214;
    public static final String SUBSCRIBE = "SUBSCRIBE";
    public static final String UNSUBSCRIBE = "UNSUBSCRIBE";
    public static final String MAP_SUBSCRIPTION_ACTION = "mapSubscriptionOnly";

    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, RegistrationIntentService.class, JOB_ID, work);
    }

    private static final String TAG = "RegIntentService";
    private static final String[] TOPICS = {"global", "android"};

    MainController controller;
    String SENDER_ID = "YOUR_SENDER_ID";

    @Override
    protected void onHandleWork(Intent intent) {
        SharedPreferences sharedPreferences = getSharedPreferences("TorleVoP", Context.MODE_PRIVATE);
        try {
            // The extras are checked in this order and the first one present wins. These short
            // paths return before the preference flag is written and before the broadcast is sent.
            if (intent.getStringExtra(SUBSCRIBE) != null) {
                subscribeForTopic(intent.getStringExtra(SUBSCRIBE));
                return;
            } else if (intent.getStringExtra(UNSUBSCRIBE) != null) {
                unsubscribe(intent.getStringExtra(UNSUBSCRIBE));
                return;
            }else if (intent.getBooleanExtra(MAP_SUBSCRIPTION_ACTION,false)) {
                subscribeToPayedMapsTopics(MainController.getInstance(getApplicationContext()).getRegistrationId(getApplicationContext()));
                return;
            }
            controller = MainController.getInstance(getApplicationContext());
            // Tasks.await blocks this worker thread until the token task finishes; a failed task
            // throws, which lands in the catch and sets the flag to false.
            final String token = Tasks.await(FirebaseMessaging.getInstance().getToken());

            Log.i(TAG, "FCM Registration Token: " + token);

            // sendRegistrationToServer catches its own errors, so a failed backend call still
            // leaves the flag set to true.
            sendRegistrationToServer(token);

            controller.storeRegistrationId(this, token);
            controller.updateCurrentUserRegId();
            subscribeToGlobalTopics();
            subscribeToPayedMapsTopics(token);
            sharedPreferences.edit().putBoolean("SENT_TOKEN_TO_SERVER", true).apply();
        } catch (Exception e) {
            Log.d(TAG, "Failed to complete token refresh", e);
            sharedPreferences.edit().putBoolean("SENT_TOKEN_TO_SERVER", false).apply();
        }
        // Reached after both success and failure of the full path, so listeners are told in either
        // case.
        Intent registrationComplete = new Intent("REGISTRATION_COMPLETE");
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);

    }

    private void sendRegistrationToServer(String regId) {
        Registration regService = null;
        try {
            regService = EndpointApiCreator.getApi(Registration.class);
            regService.register(regId).execute();
        } catch (Exception e) {
            Log.e(TAG, "Failed to send registration id to backend.");

        }

    }


    /**
     * subscribeToTopic returns a task that is not awaited, so subscription failures never reach
     * the caller's catch.
     */
    private void subscribeToGlobalTopics() throws IOException {
        for (String topic : TOPICS) {
            FirebaseMessaging.getInstance().subscribeToTopic(topic);
        }

    }

    /**
     * With no paid maps, the device joins without_payed_maps. With at least one, it leaves that
     * topic and joins one payedMap_<server id> topic per map, for example payedMap_42 for server
     * id 42.
     */
    private void subscribeToPayedMapsTopics(String regId) {
        List<MapEntity> maps = MainController.getInstance(getApplicationContext()).getPayedMaps();
        if (maps == null || maps.size() == 0) {
            FirebaseMessaging.getInstance().subscribeToTopic("without_payed_maps");
            return;
        }
        FirebaseMessaging.getInstance().unsubscribeFromTopic("without_payed_maps");
        for (MapEntity me : maps) {
            FirebaseMessaging.getInstance().subscribeToTopic(String.format("payedMap_%s", me.getServerId()));
        }
    }

    private void subscribeForTopic(String topic) {
        FirebaseMessaging.getInstance().subscribeToTopic(topic);
    }

    private void unsubscribe(String topic) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);
    }

}
