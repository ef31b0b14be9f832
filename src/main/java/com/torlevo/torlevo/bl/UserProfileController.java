/*
 * Keeps an editable copy of the signed-in user's profile. The constructor takes the user from the
 * shared MainController and snapshots its values. Getters prefer staged edits over stored values,
 * and setters only stage edits. save copies staged edits onto the user object, uploads a changed
 * background image, pushes the user to the server and stores it locally, then either re-snapshots
 * or rolls back. isPrimaryDevice, setAsPrimaryDevice and save run their server calls in an
 * AsyncTask whose onPostExecute gives the result and any caught exception to the callback on the
 * main thread.
 */
package com.torlevo.torlevo.bl;

import android.content.Context;
import android.os.AsyncTask;

import com.appspot.brilliant_will_93906.offroadApi.OffroadApi;
import com.appspot.brilliant_will_93906.offroadApi.model.BooleanResponse;
import com.appspot.brilliant_will_93906.offroadApi.model.TorleVoUser;
import com.torlevo.torlevo.R;
import com.torlevo.torlevo.common.AppUtills;
import com.torlevo.torlevo.common.ApplicationCallback;
import com.torlevo.torlevo.common.EndpointApiCreator;
import com.torlevo.torlevo.common.Enums;

import java.util.HashMap;

import roboguice.util.temp.Strings;

public class UserProfileController {
    /**
     * The profile being edited; save and revertChanges change this object in place, and reloadUser
     * replaces it.
     */
    private TorleVoUser currentWorkingUser;
    private MainController mainController;
    private Context context;

    // variables for keeing origin property
    private String origAboutMe;
    /**
     * Snapshot filled by loadOriginalState and, per field, by save just before a staged value
     * overwrites it; revertChanges writes these back onto the user.
     */
    private Enums.ActivityType origActivityType;
    private String origBackgroundImage;
    private String origNickName;
    private String origGroupCode;

    // property for dirtyng flag
    private String newBackgroundImage;
    /**
     * Staged edits: null means not edited, and any non-null value, even an empty string, makes
     * isDirty true.
     */
    private String newNickName;
    private Enums.ActivityType newActivityType;
    private String newAboutMe;
    private String newGroupId;


    /**
     * Asks the server whether this device's registration id is the user's primary one; the
     * callback gets the server's answer, or null with the caught exception, or null with no
     * exception when the response is empty.
     */
    public void isPrimaryDevice(final  ApplicationCallback<Boolean> callback){
        new AsyncTask<Void, Void, Boolean>(){
            private Exception ex ;

            @Override
            protected Boolean doInBackground(Void... params) {
                try {
                    // The API client is built with the user's mail as credential for each call.
                    OffroadApi adiWithCredential = EndpointApiCreator.getAdiWithCredential(currentWorkingUser.getMail(), context);
                    BooleanResponse isPrimear = adiWithCredential.isPrimaryDevice(currentWorkingUser.getId(), mainController.getRegistrationId(context))
                            .execute();
                    if(isPrimear != null){
                        return isPrimear.getResponse();
                    }
                }
                catch (Exception ex){
                    ex.printStackTrace();
                    // Kept so onPostExecute can pass it to the callback on the main thread.
                    this.ex = ex;
                }
                return null;
            }

            @Override
            protected void onPostExecute(Boolean result){
                super.onPostExecute(result);
                if(callback != null){
                    callback.done(result, ex);
                }
            }
        }.execute();
    }

    /**
     * Replaces the working user with a fresh copy from the server; when the reload yields null the
     * callback is not invoked and the old user stays.
     */
    public void reloadUser(final ApplicationCallback<TorleVoUser> callback){
        mainController.reloadUserFromServer(new ApplicationCallback<TorleVoUser>() {
            @Override
            public void done(TorleVoUser object, Exception e) {
                if(object != null){
                    currentWorkingUser = object;
                    callback.done(currentWorkingUser, null);
                }
            }
        });
    }

    /**
     * The working user must be set before loadOriginalState, because every getter it calls reads
     * currentWorkingUser.
     */
    public UserProfileController(Context context){
        this.context = context;
        this.mainController = MainController.getInstance(context.getApplicationContext());
        currentWorkingUser = mainController.getCurrentWorkingUser();
        loadOriginalState();
    }

    public String getNewBackgroundImage(){
        return newBackgroundImage;
    }

    public String getProfileImage(){
        return currentWorkingUser.getImageUrl();
    }

    /**
     * Zero when the user, its stats or the shared-track count is missing.
     */
    public int getNumberOfTracks(){
        return (currentWorkingUser != null
                && currentWorkingUser.getUserStats() != null && currentWorkingUser.getUserStats().getSharedTracks() != null) ?
                currentWorkingUser.getUserStats().getSharedTracks() : 0;
    }

    public String getMail(){
        return (currentWorkingUser != null && currentWorkingUser.getMail() != null) ? currentWorkingUser.getMail() : "";
    }

    public String getFullName(){
        return (currentWorkingUser != null && currentWorkingUser.getFullName() != null) ? currentWorkingUser.getFullName() : "";
    }

    /**
     * A staged nickname wins only when the stored user has a nickname; for example a stored null
     * with a staged "Rex" still returns "".
     */
    public String getNickName(){
        if(currentWorkingUser != null && currentWorkingUser.getNickName() != null)
            return  newNickName == null ? currentWorkingUser.getNickName() : newNickName;
        return "";
    }

    /**
     * A staged group id, even an empty one, is returned only when the stored code is non-null;
     * stored "ABCDE" with staged "" returns "", while stored null with staged "XYZ12" also returns
     * "".
     */
    public String getGroupCode(){
        if(currentWorkingUser != null && currentWorkingUser.getGroupCode() != null){
            return  newGroupId != null ? newGroupId : (currentWorkingUser.getGroupCode() == null) ?  "" : currentWorkingUser.getGroupCode();
        }
        return "";
    }

    public int getNumberOfNavigation(){
        return (currentWorkingUser != null && currentWorkingUser.getUserStats() != null && currentWorkingUser.getUserStats().getNavigationNumber() != null)
                ? currentWorkingUser.getUserStats().getNavigationNumber() :
                0;
    }

    public String getAboutMe(){
        if(currentWorkingUser != null && currentWorkingUser.getAboutMe() != null)
            return newAboutMe == null ? currentWorkingUser.getAboutMe() : newAboutMe;
        return "";
    }

    public String getShareUrl(){
        if(currentWorkingUser == null)
            return null;
        // Builds two localized lines, each followed by a blank line, then the profile URL ending
        // in the user id.
        return String.format("%s\n\n%s\n\n%s%s",
                context.getString(R.string.take_a_look_profile),
                context.getString(R.string.these_are_my_tracks),
                "http://trails.example/user/", currentWorkingUser.getId());
    }

    /**
     * Never returns null: a missing or unrecognised stored name falls back to OffRoading, which is
     * what lets revertChanges call toString on the snapshot.
     */
    public Enums.ActivityType getActivityType(){
        if(currentWorkingUser != null && currentWorkingUser.getActivityType() != null){
            try {
                return Enums.ActivityType.valueOf(currentWorkingUser.getActivityType());
            } catch (Exception e){
                return Enums.ActivityType.OffRoading;
            }
        }
        return Enums.ActivityType.OffRoading;
    }

    /**
     * A staged image path wins; otherwise the URL is built from the stored image URL and blob key.
     */
    public String getBackgroundImage(){
        return newBackgroundImage == null ?
                AppUtills.getDownloadUrl(currentWorkingUser.getBackgroundImageUrl(), currentWorkingUser.getBackgroundImageBlobKey()) :
                newBackgroundImage;
    }

    public void setNewAboutMe(String newAboutMe) {
        this.newAboutMe = newAboutMe;
    }

    public void setNewGroupId(String newGroupId) {
        this.newGroupId = newGroupId;
    }

    public void setNewNickName(String newNickName) {
        this.newNickName = newNickName;
    }

    public void setNewActivityType(Enums.ActivityType newActivityType) {
        this.newActivityType = newActivityType;
    }

    public void setNewBackgroundImage(String newBackgroundImage) {
        this.newBackgroundImage = newBackgroundImage;
    }

    /**
     * Registers this device's registration id for the user on the server; the returned user is not
     * used, and the callback gets true only when no exception was thrown.
     */
    public void setAsPrimaryDevice(final ApplicationCallback<Boolean> callback){
        new AsyncTask<Void, Void, Void>(){
            private Exception ex ;

            @Override
            protected Void doInBackground(Void... params) {
                try {
                    OffroadApi adiWithCredential = EndpointApiCreator.getAdiWithCredential(currentWorkingUser.getMail(), context);
                    TorleVoUser withCredential = adiWithCredential
                            .updateUserRegId(currentWorkingUser.getId(), mainController.getRegistrationId(context))
                            .execute();
                } catch (Exception ex) {
                    this.ex = ex;
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result){
                super.onPostExecute(result);
                if(callback != null){
                    callback.done(ex == null, ex);
                }
            }
        }.execute();
    }

    /**
     * A clean save reports success at once and sends nothing.
     */
    public void save(final ApplicationCallback<Boolean> callback){
        // check dirty property
        if(!isDirty()){
            if(callback != null){ callback.done(true, null); }
            return;
        }

        // Each staged field first records the stored value so that a failed save can write it
        // back.
        if(newAboutMe != null){
            origAboutMe = currentWorkingUser.getAboutMe();
            currentWorkingUser.setAboutMe(newAboutMe);
        }

        if(newNickName != null){
            origNickName = currentWorkingUser.getNickName();
            currentWorkingUser.setNickName(newNickName);
        }

        if(newActivityType != null){
            // Read through getActivityType, so an unknown stored value is remembered as
            // OffRoading.
            origActivityType = getActivityType();
            currentWorkingUser.setActivityType(newActivityType.toString());
        }

        // An empty group id clears the group code; none staged, or ids of 1 to 4 characters, leave
        // the code unchanged.
        if(newGroupId != null && newGroupId.length() == 0 ){
            currentWorkingUser.setGroupCode(null);
        }
        else if(newGroupId != null && newGroupId.length() >= 5 ){
            origGroupCode = currentWorkingUser.getGroupCode();
            currentWorkingUser.setGroupCode(newGroupId);
        }

        // Upload only when a new image is staged and differs, ignoring case, from the snapshot;
        // for example staged "/p/a.JPG" against "/p/a.jpg" counts as unchanged and nothing is
        // uploaded.
        final boolean uploadNewBackgroundImage = newBackgroundImage == null || changesCompare(newBackgroundImage, origBackgroundImage) ? false : true;

        new AsyncTask<Void, Void, Void>(){
            private Exception ex ;

            @Override
            protected Void doInBackground(Void... params) {
                try {
                    // The user object was already edited on the calling thread above, so this
                    // background thread sends those edited values.
                    OffroadApi adiWithCredential = EndpointApiCreator.getAdiWithCredential(currentWorkingUser.getMail(), context);
                    if(uploadNewBackgroundImage){
                        // The upload's fileUrl, blobKey and serveUrl entries become the user's
                        // background fields before the user is sent.
                        HashMap<String, String> result = AppUtills.uploadImage(newBackgroundImage, "/Upload/MapItem");
                        currentWorkingUser.setBackgroundImageUrl(result.get("fileUrl"));
                        currentWorkingUser.setBackgroundImageBlobKey(result.get("blobKey"));
                        currentWorkingUser.setBackgroundServeUrl(result.get("serveUrl"));
                    }
                    adiWithCredential.updateUserById(currentWorkingUser.getId(), currentWorkingUser).execute();
                    // Reached only when the update call did not throw, so local prefs are written
                    // only after the server call returned.
                    mainController.writeUserDetailsToSharedPrefs(currentWorkingUser);
                } catch (Exception ex) {
                    this.ex = ex;
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result){
                super.onPostExecute(result);
                // Success re-snapshots the saved values as originals; failure discards staged
                // edits and writes the snapshot back onto the user.
                if(ex == null)
                    loadOriginalState();
                else
                    revertChanges();
                if(callback != null){
                    callback.done(ex == null, ex);
                }
            }
        }.execute();
    }

    /**
     * Values are read through the getters, so missing fields are stored as "" and a staged edit,
     * if present, is captured in place of the stored value.
     */
    private void loadOriginalState(){
        origAboutMe = getAboutMe();
        origActivityType = getActivityType();
        origBackgroundImage = getBackgroundImage();
        origNickName = getNickName();
        origGroupCode = getGroupCode();
    }

    /**
     * Clears every staged edit and writes the snapshot back for group, nickname, activity and
     * about-me only; background fields set by an upload are left as they are.
     */
    public void revertChanges(){
        newBackgroundImage = null;
        newNickName = null;
        newActivityType = null;
        newAboutMe = null;
        newGroupId = null;
        currentWorkingUser.setGroupCode(origGroupCode);
        currentWorkingUser.setNickName(origNickName);
        currentWorkingUser.setActivityType(origActivityType.toString());
        currentWorkingUser.setAboutMe(origAboutMe);
    }

    /**
     * Any staged value, including an empty string, counts as a change.
     */
    public boolean isDirty(){
        return (newAboutMe != null ||
                newActivityType != null ||
                newNickName != null  ||
                newBackgroundImage != null ||
                newGroupId != null);
    }

    /**
     * Two nulls count as equal; otherwise the result is a case-insensitive comparison.
     */
    public boolean changesCompare(String newOne, String origOne){
        if( newOne == null && origOne == null)
            return true;
        return Strings.equalsIgnoreCase(newOne, origOne);
    }
}
