// Stand-in for FirebaseUI Auth's sign-in screen (not available here): an e-mail field and a
// "Sign in" button; the field starts with the setting "signin_email" of the "firebase_auth" prefs,
// if any. Signing in keeps the user in the FirebaseAuth stand-in and finishes with RESULT_OK;
// backing out finishes with RESULT_CANCELED and no data.
package com.firebase.ui.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.firebase.auth.FirebaseAuth;

public class SignInActivity extends Activity {
    private EditText emailField;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);

        emailField = new EditText(this);
        emailField.setHint("E-mail");
        emailField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        emailField.setText(getSharedPreferences("firebase_auth", MODE_PRIVATE).getString("signin_email", ""));
        layout.addView(emailField);

        Button signIn = new Button(this);
        signIn.setText("Sign in");
        signIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signIn();
            }
        });
        layout.addView(signIn);
        setContentView(layout);
    }

    private void signIn() {
        String email = emailField.getText().toString().trim();
        if (!email.contains("@")) {
            emailField.setError("Enter an e-mail address");
            return;
        }
        // Any text containing "@" signs in here, with no password and no check against a Firebase
        // project, unlike FirebaseUI, which verifies the account before finishing.
        FirebaseAuth.getInstance().signIn(email);
        setResult(RESULT_OK, new Intent().putExtra(IdpResponse.EXTRA_EMAIL, email));
        finish();
    }
}
