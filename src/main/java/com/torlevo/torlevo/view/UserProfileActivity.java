/*
 * Shows the user's profile and lets the user edit it, handing all data, pending edits and saving
 * to UserProfileController. onCreate finds the views, attaches listeners whose text watchers push
 * each edit into the controller, and then asks the controller to reload the user, which repaints
 * through fillView. Edit mode switches focusability, backgrounds and the edit/save icons. Its flag
 * is kept in the saved state bundle and applied again in onResume. Saving checks the group code
 * length first, and pressing back while in edit mode reverts the controller's pending values.
 * Picking a background image waits on the read-storage permission and returns through
 * onActivityResult.
 */
package com.torlevo.torlevo.view;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.appspot.brilliant_will_93906.offroadApi.model.TorleVoUser;
import com.google.common.base.Strings;
import com.torlevo.torlevo.BaseActivity;
import com.torlevo.torlevo.R;
import com.torlevo.torlevo.bl.UserProfileController;
import com.torlevo.torlevo.common.AppUtills;
import com.torlevo.torlevo.common.ApplicationCallback;
import com.torlevo.torlevo.common.Enums;
import com.torlevo.torlevo.common.PermissionUtils;
import com.torlevo.torlevo.guiutills.DialogHelper;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class UserProfileActivity extends BaseActivity {

    /**
     * Request code for the photo picker, matched in onActivityResult.
     */
    private static final int SELECT_PHOTO = 100;
    /**
     * Request code for the storage permission prompt, matched in onRequestPermissionsResult.
     */
    private static final int PERMISSION_READ_STORAGE = 2006;

    private ImageView backgroundIv;
    private ImageView profileImage;
    private ImageView activityTypeIv;

    private EditText aboutMeEt, nickNameEt, groupId;

    private TextView nameTv;
    private TextView emailTv;
    private TextView trackNumberTv;
    private TextView navigationsTv;

    private View saveEditLayout;
    private View deviceStateLayout;
    private View editActivity;
    private View editBackgroundImage;

    /**
     * Holds the filesystem path from AppUtills.getRealPathFromUri for the picked image, not the
     * picker's content URI.
     */
    private String selectedImageUri;
    private UserProfileController controller;
    /**
     * True while the save icon is shown. It is written to the bundle under "editMode" and read
     * back in onCreate.
     */
    private boolean editMode;
    /**
     * Set only by setUiAsPrimaryDevice and setUiAsSecondaryDevice. It decides whether a tap on the
     * device state layout does anything.
     */
    private boolean isPrimary;

    @Override
    protected int getLayoutResource() {
        return R.layout.user_profile_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before any listener or reloadUser, because all of them call into it.
        controller = new UserProfileController(this);
        backgroundIv = (ImageView) findViewById(R.id.backgrounImage);
        profileImage = (ImageView) findViewById(R.id.profileImage);
        activityTypeIv = (ImageView) findViewById(R.id.ivActivityType);

        aboutMeEt = (EditText) findViewById(R.id.etAboutMe);
        nickNameEt = (EditText) findViewById(R.id.etDisplayName);
        groupId = (EditText) findViewById(R.id.etGroupCode);

        nameTv = (TextView) findViewById(R.id.name);
        emailTv = (TextView) findViewById(R.id.email);
        trackNumberTv = (TextView) findViewById(R.id.tvTracksNumber);
        navigationsTv = (TextView) findViewById(R.id.tvNavigationNumber);

        saveEditLayout = findViewById(R.id.llSaveEdit);
        editActivity = findViewById(R.id.activity_type_edit);
        editBackgroundImage = findViewById(R.id.background_edit);
        deviceStateLayout = findViewById(R.id.deviceStateLayout);

        // A tap asks the controller to make this device primary, but only when it is not already
        // primary. A null or false answer keeps the layout visible as a secondary device.
        deviceStateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isPrimary){
                    controller.setAsPrimaryDevice(new ApplicationCallback<Boolean>() {
                        @Override
                        public void done(Boolean aBoolean, Exception e) {
                            if (aBoolean != null && aBoolean) {
                                setUiAsPrimaryDevice();
                            } else {
                                setUiAsSecondaryDevice();
                            }
                        }
                    });
                }
            }
        });

        // Only restores the flag here. onResume applies it after fillView, so the focus and
        // background settings match the restored mode.
        editMode = savedInstanceState != null && savedInstanceState.getBoolean("editMode");

        editBackgroundImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editBackgroundImageClick();
            }
        });

        // afterTextChanged also fires for setText in fillView, so every loaded value is written
        // back to the controller as a new value too.
        nickNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                controller.setNewNickName(s.toString());
            }
        });

        aboutMeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                controller.setNewAboutMe(s.toString());
            }
        });

        groupId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Red while the code has fewer than 5 characters, empty included, even though
                // saveClick accepts an empty code. For example, "1234" (length 4) is red and
                // "12345" is black.
                if (s != null && s.length() < 5) {
                    groupId.setTextColor(Color.RED);
                }
                else {
                    groupId.setTextColor(Color.BLACK);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Passes even a too-short code through; the length rule is enforced only in
                // saveClick.
                controller.setNewGroupId(s.toString());
            }
        });
        reloadUser();
    }

    /**
     * Repaints only when a user comes back. On a null result the view keeps what onResume's
     * fillView already showed from the controller.
     */
    private void reloadUser() {
        controller.reloadUser(new ApplicationCallback<TorleVoUser>() {
            @Override
            public void done(TorleVoUser result, Exception e) {
                if(result != null){
                    fillView();
                }
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("editMode", editMode);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so cached controller
        // values show before reloadUser's callback arrives.
        fillView();
        if (editMode) {
            enterEditMode();
        }
        else {
            exitEditMode();
        }

        lockScreen();
    }

    private void fillView() {
        String backgroundImageUri = null;
        if (!Strings.isNullOrEmpty(controller.getNewBackgroundImage())) {
            backgroundImageUri = String.format("%s%s", "file:///", controller.getNewBackgroundImage());
        }

        if (Strings.isNullOrEmpty(backgroundImageUri)) {
            if (!Strings.isNullOrEmpty(controller.getBackgroundImage())) {
                backgroundImageUri = controller.getBackgroundImage();
            }
        }

        if (!Strings.isNullOrEmpty(backgroundImageUri)) {
            Picasso.with(this)
                    .load(backgroundImageUri)
                    .fit()
                    .centerCrop()
                    .into(backgroundIv, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        // If the chosen background fails to load, the bundled default drawable is
                        // used instead.
                        @Override
                        public void onError() {
                            Picasso.with(UserProfileActivity.this)
                                    .load(R.drawable.materil_bg)
                                    .fit()
                                    .centerCrop()
                                    .into(backgroundIv);
                        }
                    });
        }
        else {
            // With no pending or stored background at all, the bundled default drawable is shown.
            Picasso.with(this)
                    .load(R.drawable.materil_bg)
                    .fit()
                    .centerCrop()
                    .into(backgroundIv);
        }

        Picasso.with(this)
                .load(controller.getProfileImage())
                .fit()
                .centerCrop()
                .into(profileImage);

        DialogHelper.fillActivityType(activityTypeIv, controller.getActivityType());
        aboutMeEt.setText(controller.getAboutMe());
        nickNameEt.setText(controller.getNickName());
        groupId.setText(controller.getGroupCode());
        nameTv.setText(controller.getFullName());
        emailTv.setText(controller.getMail());
        trackNumberTv.setText(String.format("%s", controller.getNumberOfTracks()));
        navigationsTv.setText(String.format("%s", controller.getNumberOfNavigation()));

        // Asynchronous check. A null result or any exception hides the device layout, so no switch
        // to primary can be attempted.
        controller.isPrimaryDevice(new ApplicationCallback<Boolean>() {
            @Override
            public void done(Boolean result, Exception exception) {
                if(result != null && exception == null){
                    if(result)
                        setUiAsPrimaryDevice();
                    else
                        setUiAsSecondaryDevice();
                } else {
                    deviceStateLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Hides the switch control, because this device already is primary.
     */
    private void setUiAsPrimaryDevice() {
        isPrimary = true;
        deviceStateLayout.setVisibility(View.GONE);
    }

    /**
     * Shows the switch control so the user can tap it to make this device primary.
     */
    private void setUiAsSecondaryDevice() {
        isPrimary = false;
        deviceStateLayout.setVisibility(View.VISIBLE);
    }

    public void saveClick(View view) {

        // Rejects codes of 1 to 4 characters before any progress dialog opens. For example, "123"
        // shows the toast and returns, while "" or "12345" go on to save.
        if (groupId.getText() != null && groupId.getText().toString().length() < 5 && groupId.getText().toString().length() != 0) {
            Toast.makeText(this, "Group Code must contain at least 5 digits, leave it empty or fix the error.", Toast.LENGTH_SHORT).show();
            return;
        }

        DialogHelper.showProgressDialog(getString(R.string.save), this);
        controller.save(new ApplicationCallback<Boolean>() {
            @Override
            public void done(Boolean result, Exception e) {
                DialogHelper.closeProggresDialog();
                if (e != null) {
                    // Recognises a taken group code only by this substring in the exception
                    // message; any other error gets the generic failure toast.
                    if (e.getMessage() != null && e.getMessage().contains("Group code is already in use")) {
                        Toast.makeText(UserProfileActivity.this, getString(R.string.group_code_in_use), Toast.LENGTH_LONG).show();
                    }
                    else {
                        Toast.makeText(UserProfileActivity.this, getString(R.string.update_user_failed), Toast.LENGTH_LONG).show();
                    }
                }
                // Runs after both success and failure, so the screen always leaves edit mode and
                // shows whatever the controller holds after the save.
                fillView();
                exitEditMode();
            }
        });
    }

     public void editClick(View view) {
         enterEditMode();
    }

    public void groupInfoClick(View view) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Retries the picker right after the permission is granted, so no second tap is
            // needed. An empty result (cancelled) or a denial does nothing.
            case PERMISSION_READ_STORAGE: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    editBackgroundImageClick();
                }

                return;            }
        }
    }

    public void editBackgroundImageClick() {
        // Returns early whenever the check reports the permission missing; the picker is then
        // opened from onRequestPermissionsResult once it is granted.
        if (!PermissionUtils.checkAndAskReadExternalStorage(this, PERMISSION_READ_STORAGE)) {
            return;
        }

        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
        photoPickerIntent.setType("image/*");
        startActivityForResult(photoPickerIntent, SELECT_PHOTO);
    }

    public void editActivityTypeClick(View view) {
        DialogHelper.chooseActivityType(this, new ApplicationCallback<Enums.ActivityType>() {
            @Override
            public void done(Enums.ActivityType result, Exception e) {
                controller.setNewActivityType(result);
                DialogHelper.fillActivityType(activityTypeIv, result);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        // Ignores cancelled picks and any other request codes.
        if (requestCode == SELECT_PHOTO && resultCode == RESULT_OK) {
            selectedImageUri = AppUtills.getRealPathFromUri(this, resultData.getData());
            insertImageToPlaceHolder(selectedImageUri);
        }
    }

    /**
     * Shows the picked file at once, resized to 600x400, and records its path as a pending
     * background. Nothing is persisted until saveClick calls controller.save.
     */
    private void insertImageToPlaceHolder(final String imagePath) {
        Picasso.with(this)
                .load(String.format("%s%s", "file:///", imagePath))
                .resize(600, 400) // image will be resized
                .into(backgroundIv);
        controller.setNewBackgroundImage(imagePath);
    }

    @Override
    public void onBackPressed() {
        // Uses the save icon's visibility as the edit-mode test. In edit mode, back discards
        // pending edits and repaints instead of leaving the screen.
        if (saveEditLayout.findViewById(R.id.ivSave).getVisibility() == View.VISIBLE) {
            exitEditMode();
            controller.revertChanges();
            fillView();
        }
        else {
            super.onBackPressed();
        }
    }

    /**
     * Makes the three text fields editable and reveals the background and activity-type edit
     * controls.
     */
    public void enterEditMode() {
        editMode = true;
        saveEditLayout.findViewById(R.id.ivEdit).setVisibility(View.GONE);
        saveEditLayout.findViewById(R.id.ivSave).setVisibility(View.VISIBLE);
        aboutMeEt.setFocusable(true);
        aboutMeEt.setFocusableInTouchMode(true);
        aboutMeEt.setBackgroundResource(R.drawable.et_background);

        nickNameEt.setFocusable(true);
        nickNameEt.setFocusableInTouchMode(true);
        nickNameEt.setBackgroundResource(R.drawable.et_background);

        groupId.setFocusable(true);
        groupId.setFocusableInTouchMode(true);
        groupId.setBackgroundResource(R.drawable.et_background);

        editBackgroundImage.setVisibility(View.VISIBLE);
        editActivity.setVisibility(View.VISIBLE);
    }

    /**
     * Only changes the UI and the flag; it does not revert the controller's pending values, which
     * onBackPressed does separately. INVISIBLE, not GONE, keeps the space of the edit controls.
     */
    public void exitEditMode() {
        editMode = false;
        saveEditLayout.findViewById(R.id.ivEdit).setVisibility(View.VISIBLE);
        saveEditLayout.findViewById(R.id.ivSave).setVisibility(View.GONE);

        aboutMeEt.setFocusable(false);
        aboutMeEt.setFocusableInTouchMode(false);
        aboutMeEt.setBackgroundResource(android.R.color.transparent);

        nickNameEt.setFocusable(false);
        nickNameEt.setFocusableInTouchMode(false);
        nickNameEt.setBackgroundResource(android.R.color.transparent);

        groupId.setFocusable(false);
        groupId.setFocusableInTouchMode(false);
        groupId.setBackgroundResource(android.R.color.transparent);

        editBackgroundImage.setVisibility(View.INVISIBLE);
        editActivity.setVisibility(View.INVISIBLE);
    }

    /**
     * Sends the controller's share URL as plain text through a system chooser, with a fixed
     * subject string.
     */
    public void shareClick(android.view.View view) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.these_are_my_tracks));
        sendIntent.putExtra(Intent.EXTRA_TEXT, controller.getShareUrl());
        startActivity(Intent.createChooser(sendIntent, getString(R.string.share_via)));
    }
}
