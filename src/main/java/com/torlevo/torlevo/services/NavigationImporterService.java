/*
 * Imports the current user's server navigations as local tracks, once per stored preference flag.
 * It returns early when NAVIGATION_IMPORTED is already set, no user is signed in, or the account
 * permission check fails. It then lists the user's navigations, asks the server to import them in
 * batches through importBalk, and saves the returned tracks through TrackPersister. The flag is
 * written only when everything succeeds, so a failed run is tried again on the next start.
 */
package com.torlevo.torlevo.services;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;

import com.appspot.brilliant_will_93906.offroadApi.OffroadApi;
import com.appspot.brilliant_will_93906.offroadApi.model.ImportBalkNavigationResponse;
import com.appspot.brilliant_will_93906.offroadApi.model.ImportBalkNavigationsRequest;
import com.appspot.brilliant_will_93906.offroadApi.model.TorleVoUser;
import com.appspot.brilliant_will_93906.offroadApi.model.Navigation;
import com.appspot.brilliant_will_93906.offroadApi.model.NavigationCollection;
import com.torlevo.torlevo.bl.MainController;
import com.torlevo.torlevo.common.AppUtills;
import com.torlevo.torlevo.common.EndpointApiCreator;
import com.torlevo.torlevo.common.PermissionUtils;
import com.torlevo.torlevo.dal.TrackPersister;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NavigationImporterService extends IntentService {

    public NavigationImporterService(String name) {
        super(name);
    }

    public NavigationImporterService() {
        super(NavigationImporterService.class.getName());
    }

    @Override
    protected void onHandleIntent(Intent workIntent) {
        SharedPreferences sharedPreferences = getSharedPreferences("TorleVoP", MODE_PRIVATE);

        if (sharedPreferences.getBoolean("NAVIGATION_IMPORTED", false))
            return;
        MainController controller = MainController.getInstance(getApplicationContext());
        TorleVoUser user = controller.getCurrentWorkingUser();
        if (user == null)
            return;
        if (!PermissionUtils.checkAccountPermission(this)){
            return;
        }
        try{
            OffroadApi api = EndpointApiCreator.getAdiWithCredential(user.getMail(), this);
            NavigationCollection collection = api.getUserNavigation(user.getId()).execute();
            List<Long> importIds = new ArrayList<>();
            if (collection !=null && collection.getItems()!= null&& collection.getItems().size() >0){
                for (Navigation nav: collection.getItems()){
                    importIds.add(nav.getId());
                    // Batches are sent as soon as the list passes 20 ids, so 45 navigations give
                    // batches of 21, 21 and then 3 from the check after the loop.
                    if (importIds.size() > 20){
                        importBalk(api, importIds, user);
                    }

                }
                if (importIds.size() > 0){
                    importBalk(api, importIds, user);
                }
            }

            // commit writes the flag synchronously; any exception above skips it.
            sharedPreferences.edit().putBoolean("NAVIGATION_IMPORTED", true).commit();
        }catch (Exception ex){
            ex.printStackTrace();

        }

    }


    /**
     * The request carries only the batch size as its limit and the user id, not the ids
     * themselves. The returned tracks are converted and inserted, and the list is cleared only
     * after that succeeds, so the caller's loop starts a fresh batch.
     */
    private void importBalk(OffroadApi api, List<Long> importIds, TorleVoUser user) throws IOException {
        ImportBalkNavigationsRequest request =  new ImportBalkNavigationsRequest();
        request.setLimit(importIds.size());
        request.setUserId(user.getId());
        ImportBalkNavigationResponse r = api.importBalkNavigations(request).execute();
        TrackPersister.getInstance().insertTracks(AppUtills.toTracks(r.getTracks()));

        importIds.clear();

    }




}
