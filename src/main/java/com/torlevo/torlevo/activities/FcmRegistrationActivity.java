/*
 * Shows a splash screen that makes sure the EULA is accepted, Google Play services are available
 * and Firebase messaging registration is done, then hands off to NewSignInActivity. Registration
 * runs in RegistrationIntentService, and its completion arrives as a local "REGISTRATION_COMPLETE"
 * broadcast that this activity listens for only between onResume and onPause. Because a broadcast
 * sent while paused is lost, onResume also checks the controller's registered flag. The incoming
 * intent's data URI, "url" extra and EXTRA_STREAM are forwarded to the sign-in activity so shared
 * content survives the login.
 */
package com.torlevo.torlevo.activities;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.messaging.FirebaseMessaging;
import com.torlevo.torlevo.NewSignInActivity;
import com.torlevo.torlevo.R;
import com.torlevo.torlevo.bl.MainController;
import com.torlevo.torlevo.common.AppUtills;
import com.torlevo.torlevo.guiutills.DialogHelper;
import com.torlevo.torlevo.services.RegistrationIntentService;

import java.util.concurrent.atomic.AtomicInteger;

public class FcmRegistrationActivity extends Activity {
    public static final String EXTRA_MESSAGE = "message";
    private static final String TAG = FcmRegistrationActivity.class.getName();
    AtomicInteger msgId = new AtomicInteger();
    String SENDER_ID = "YOUR_SENDER_ID";
    SharedPreferences prefs;
    Context context;
    MainController controller;
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    private LatLng lastKnowLocation;

    /**
     * Any broadcast matching the filter starts sign-in; the intent's contents are not inspected.
     */
    private BroadcastReceiver gcmRegistrationBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            startLoginActivity();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        TextView loading = (TextView) findViewById(R.id.loading);
        String s = AppUtills.getAppVersion(this);
        // Falls back to the generic loading text when getAppVersion returns null.
        loading.setText(s == null ? getString(R.string.loading) : s);
        controller = MainController.getInstance(getApplicationContext());
        // Must run after the controller is obtained on the line above, since the subscription
        // reads the current user from it.
        subscribeToUserTopic();

        // Kept for onPause; LocalBroadcastManager.getInstance returns one instance per process, so
        // unregistering through the application context reaches the same manager that registration
        // used with the activity.
        context = getApplicationContext();

        // Registration waits for EULA acceptance: accepting records it and continues, declining
        // shows a toast and closes the activity after 1500 ms.
        if (controller.showEula()) {
            DialogHelper.showEula(this, true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    controller.setEulaShown();
                    handleGcmRegistration();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(FcmRegistrationActivity.this, R.string.you_must_agree, Toast.LENGTH_LONG).show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 1500); //time in milisecond
                }
            });
        } else {
            handleGcmRegistration();
        }
    }

    private void subscribeToUserTopic() {
        // With no signed-in user nothing is subscribed; a user with id 42 is subscribed to the
        // topic "user_42".
        if(controller.getCurrentWorkingUser() != null)
        {
            long id = controller.getCurrentWorkingUser().getId();
            FirebaseMessaging.getInstance().subscribeToTopic(String.format("user_%s",id));
        }
    }

    /**
     * When Play services are missing only a log line is written here; recovery goes through the
     * dialog from checkPlayServices and onActivityResult.
     */
    private void handleGcmRegistration() {
        if (checkPlayServices()) {
            if (!controller.gcmRegistered()) {
                registerInBackground();
            } else {
                startLoginActivity();
            }
        } else {
            Log.i(TAG, "No valid Google Play Services APK found.");
        }
    }

    private void startLoginActivity() {

        Intent intent = new Intent(this, NewSignInActivity.class);
            /*
             * this code fetch the incoming share intent data and pass it to new intent
             * so we can handle it after we finish the login process
             */
        if(getIntent() != null && getIntent().getStringExtra("url") != null && getIntent().getData() == null)
        {
            // A malformed URL string is logged and sign-in still starts without data.
            try {
                intent.setData(Uri.parse(getIntent().getStringExtra("url")));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else
        {
            intent.setData(getIntent().getData());
        }

        // Copied even when absent, in which case the extra is null.
        intent.putExtra(Intent.EXTRA_STREAM, (Parcelable) getIntent().getParcelableExtra(Intent.EXTRA_STREAM));
        startActivity(intent);
        // Finishing removes the splash from the back stack so Back does not return to it.
        finish();
    }

    private void registerInBackground() {
        Intent fcm = new Intent(this, RegistrationIntentService.class);
        // The work runs off the main thread; its result comes back only through the local
        // broadcast.
        RegistrationIntentService.enqueueWork(this, fcm);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Goes straight to sign-in when every precondition already holds, for example after
        // registration completed while the activity was paused; the isFinishing check keeps a
        // second launch from starting.
        if (checkPlayServices() && !isFinishing() && !controller.showEula() && controller.gcmRegistered()) {
            startLoginActivity();
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("REGISTRATION_COMPLETE");
        // The receiver is registered only while the activity is resumed. A broadcast sent while it
        // is paused is missed, so a successful registration is also checked above on resume.
        LocalBroadcastManager.getInstance(this).registerReceiver(gcmRegistrationBroadcastReceiver,
                filter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(context).unregisterReceiver(gcmRegistrationBroadcastReceiver);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the return from the Play services error dialog, retrying only if the EULA is
        // already accepted and services are now available.
        if (requestCode == PLAY_SERVICES_RESOLUTION_REQUEST && !controller.showEula()
                && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS) {
            handleGcmRegistration();
        }
    }

    /**
     * Returns true only for SUCCESS; a user-resolvable error also shows a dialog whose result
     * arrives in onActivityResult with request code 9000.
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(resultCode)) {
                apiAvailability.getErrorDialog(this, resultCode, PLAY_SERVICES_RESOLUTION_REQUEST).show();
            }

            return false;
        }
        return true;
    }
}
