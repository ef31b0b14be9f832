/*
 * Decides at launch whether to go straight to the map screen or to run onboarding and sign-in
 * first. onCreate loads startup data and goes to the map only when a stored app user and a
 * Firebase user both exist and the controller does not report an anonymous user. Otherwise it
 * shows the login layout with both buttons hidden. Onboarding runs once, tracked in the "TorleVoP"
 * preferences, and its result opens the FirebaseUI sign-in screen. The sign-in result is checked
 * against the stored account and then registered through the controller, while the skip path signs
 * in with generated credentials.
 */
package com.torlevo.torlevo;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.appspot.brilliant_will_93906.offroadApi.model.TorleVoUser;
import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.IdpResponse;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.common.base.Strings;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.torlevo.torlevo.bl.MainController;
import com.torlevo.torlevo.common.ApplicationCallback;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class NewSignInActivity extends FragmentActivity {
    private static final String TAG = "NewSignInActivity";
    /**
     * Request codes that let onActivityResult tell a sign-in result from an onboarding result.
     */
    private static final int RC_SIGN_IN = 9001;
    private static final int ONBOARD = 1001;
    /**
     * Key in the default shared preferences, set to true once a FirebaseUI sign-in returns
     * RESULT_OK.
     */
    public static final String FIREBASE_LOGGED_IN = "FIREBASE_LOGGED_IN";

    private ProgressDialog mProgressDialog;
    private MainController controller;
    private View skip = null;
    private View loginBtn;
    /**
     * Guards against processing a second RC_SIGN_IN result while one is still in progress. It is
     * set on RESULT_OK and cleared by the delayed retry or by the controller callback.
     */
    private boolean logingin = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        controller = MainController.getInstance(getApplicationContext());
        controller.insertStartupMapData();
        TorleVoUser user = controller.login();

        boolean firebaseLoggedIn = PreferenceManager.getDefaultSharedPreferences(this).getBoolean(FIREBASE_LOGGED_IN, false);

        // All three checks must pass to skip the login screen. A stored user without a current
        // Firebase user, or an anonymous one, still lands on the login layout.
        if ((user != null) &&
                (FirebaseAuth.getInstance().getCurrentUser() != null)
            && !controller.isAnonymousUser()) {
            startMainActivity();
        } else {
            setContentView(R.layout.login);
            skip = findViewById(R.id.skip);
            loginBtn = findViewById(R.id.loginBtn);
            // Both buttons start hidden, and the onboarding or login branch decides which of them
            // appear.
            skip.setVisibility(View.GONE);
            loginBtn.setVisibility(View.GONE);
            showOnBoardingIfNeedOrStartLogin();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void showOnBoardingIfNeedOrStartLogin(){
        SharedPreferences pref = getSharedPreferences("TorleVoP", 0);
        boolean onboardingShown = pref.getBoolean("ONBOARDING_SHOWN", false);
        if (!onboardingShown){
            // The flag is written before onboarding launches, so onboarding is shown only once
            // even if the user leaves it early.
            pref.edit().putBoolean("ONBOARDING_SHOWN", true).apply();
            Intent intent = new Intent(this, OnBoardingActivity.class);
            startActivityForResult(intent, ONBOARD);
        } else {
            // Without an anonymous user the sign-in screen opens at once. An anonymous user
            // instead gets the login and skip buttons and chooses.
            if (!controller.isAnonymousUser()) {
                showLogin();
            } else {
                loginBtn.setVisibility(View.VISIBLE);
                skip.setVisibility(View.VISIBLE);
            }
        }
    }

    private void showLogin(){
        List<AuthUI.IdpConfig> defProviders = Arrays.asList(
        new AuthUI.IdpConfig.GoogleBuilder().build());

        List<AuthUI.IdpConfig> providers = defProviders;
        // When a stored user exists, only Google is offered. When there is none, Google, Facebook
        // and Apple are all offered.
        if (controller.login() == null) {
            providers = Arrays.asList(
                    new AuthUI.IdpConfig.GoogleBuilder().build(),
                    new AuthUI.IdpConfig.FacebookBuilder().build(),
                    new AuthUI.IdpConfig.AppleBuilder().build());
        }

        // Buttons stay hidden while the sign-in screen is up, and the failure branch of
        // onActivityResult shows them again.
        loginBtn.setVisibility(View.GONE);
        skip.setVisibility(View.GONE);

    // Create and launch sign-in intent
        startActivityForResult(
                AuthUI.getInstance()
                        .createSignInIntentBuilder()
                        .setAvailableProviders(providers)
                        .setLogo(R.drawable.ic_splas_bg)
                        .setIsSmartLockEnabled(false)
                        .setTheme(R.style.AppblueTheme)
                        .build(),
                RC_SIGN_IN);
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any onboarding result, whatever its resultCode, continues into sign-in.
        if (requestCode == ONBOARD){
            showLogin();
        } else if (requestCode == RC_SIGN_IN && !logingin) {
            IdpResponse response = IdpResponse.fromResultIntent(data);
            if (resultCode == RESULT_OK) {
                // Set before the asynchronous work below, so a repeated result delivery is ignored
                // by the check above.
                logingin = true;
                PreferenceManager.getDefaultSharedPreferences(this)
                        .edit()
                        .putBoolean(FIREBASE_LOGGED_IN, true)
                        .apply();
                FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();

                FirebaseCrashlytics.getInstance().setUserId(firebaseUser.getEmail());
                TorleVoUser mUser = controller.login();
                if ((mUser != null) && !mUser.getMail().equalsIgnoreCase(firebaseUser.getEmail()) // Logged in with a different account - log out and login with current account
                        && !controller.isAnonymousUser()) {
                    Toast.makeText(this, String.format("Logged in with account %s", firebaseUser.getEmail()), Toast.LENGTH_LONG).show();
                    AuthUI.getInstance()
                            .signOut(this);
                    AuthUI.getInstance().delete(this);

                    Toast.makeText(this, String.format(getString(R.string.please_login_with), mUser.getMail()), Toast.LENGTH_LONG).show();
                    // After 500 ms the guard is cleared and the sign-in screen opens again for the
                    // correct account.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            logingin = false;
                            showLogin();
                        }
                    }, 500);
                } else {
                    // On success this leaves for the map screen. On error it only shows a toast
                    // and clears the guard, so the user stays on this screen.
                    controller.loginWithFirebase(firebaseUser, new ApplicationCallback<TorleVoUser>() {
                        @Override
                        public void done(TorleVoUser result, Exception e) {
                            logingin = false;
                            if (e == null) {
                                startMainActivity();
                            } else {
                                Toast.makeText(getApplicationContext(), R.string.faile_to_register_to_server, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }

            } else {
                // Sign in failed. If response is null the user canceled the
                // sign-in flow using the back button. Otherwise check
                // response.getError().getErrorCode() and handle the error.
                loginBtn.setVisibility(View.VISIBLE);
                // Skip is offered only when there is no stored user or the current one is
                // anonymous. The login button is always restored.
                if ((controller.login() == null) || controller.isAnonymousUser()) {
                    skip.setVisibility(View.VISIBLE);
                }
                if (response == null) {
                    // User pressed back button
                    return;
                }

                // Error codes 1 and 4 get the network-failure message, and every other error gets
                // the generic one.
                if (response.getError().getErrorCode() == 1
                        || response.getError().getErrorCode() == 4) {
                    Toast.makeText(this, getString(R.string.login_failed_network), Toast.LENGTH_LONG).show();
                    loginBtn.setVisibility(View.VISIBLE);
                    return;
                }
                Toast.makeText(this, getString(R.string.login_failed), Toast.LENGTH_LONG).show();
                loginBtn.setVisibility(View.VISIBLE);

            }

        }
    }
    private boolean verifyAccount(final GoogleSignInAccount account) {
        return (account!= null &&
        !Strings.isNullOrEmpty(account.getDisplayName()) &&
                !Strings.isNullOrEmpty(account.getEmail()) &&
                !Strings.isNullOrEmpty(account.getId()));
        }


    private void showProgressDialog() {
        // The dialog is created lazily on first use and then reused for later calls.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage(getString(R.string.loading));
            mProgressDialog.setIndeterminate(true);
        }

        mProgressDialog.show();
    }

    private void hideProgressDialog() {
        // Hiding is skipped when the dialog was never created or is not showing.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.hide();
        }
    }

    protected void startMainActivity()
    {
        Intent intent = new Intent(this, OnMapActivity.class);
        // The launching intent's data URI and EXTRA_STREAM extra are passed on, so content this
        // activity was opened with reaches the map screen.
        intent.setData(getIntent().getData());
        intent.putExtra(Intent.EXTRA_STREAM, (Parcelable) getIntent().getParcelableExtra(Intent.EXTRA_STREAM));

        startActivity(intent);
        // Finishing removes this activity from the back stack, so Back from the map does not
        // return here.
        finish();
    }


    private void markAnonymousSession(){
        SharedPreferences pref = getSharedPreferences("TorleVoP", 0);
        // Records in "TorleVoP" that the session began through skip with generated credentials.
        pref.edit().putBoolean("ANONYMOUS_SESSION", true).apply();
    }

    /**
     * Click handler for the skip button. An existing stored user goes straight to the map.
     */
    public void skipClick(View view) {
        skip.setVisibility(View.GONE);
        if (controller.login() != null) {
            startMainActivity();
        } else {
            showProgressDialog();
            String token = UUID.randomUUID().toString();
            String pwd = UUID.randomUUID().toString();
            String mail = String.format("%s.%s", token, "anonymous@app.example");
            controller.login(null, mail, pwd, new ApplicationCallback<TorleVoUser>() {
                @Override
                public void done(TorleVoUser result, Exception e) {
                    if (e == null) {
                        hideProgressDialog();
                        markAnonymousSession();
                        startMainActivity();
                    } else {
                        hideProgressDialog();
                        // On failure the skip button is shown again so the user can retry.
                        skip.setVisibility(View.VISIBLE);
                        Toast.makeText(getApplicationContext(), R.string.faile_to_register_to_server, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * Click handler for the login button, which opens the same sign-in screen as showLogin.
     */
    public void showLoginScreen(View view) {
        showLogin();
    }
}
