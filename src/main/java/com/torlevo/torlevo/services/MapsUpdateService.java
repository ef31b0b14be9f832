/*
 * Refreshes the controller's maps list and then its paid maps list on a background worker. Unless
 * the "force" extra is true, it does nothing when the controller reports no check is needed. A
 * failure is printed and dropped, and a failure in the first update skips the second.
 */
package com.torlevo.torlevo.services;

import android.app.IntentService;
import android.content.Intent;

import com.torlevo.torlevo.bl.MainController;

public class MapsUpdateService extends IntentService  {

    public MapsUpdateService(String name) {
        super(name);
    }

    public MapsUpdateService() {
        super(MapsUpdateService.class.getName());
    }

    @Override
    protected void onHandleIntent(Intent workIntent) {
        MainController controller = MainController.getInstance(getApplicationContext());
        boolean forced = workIntent.getBooleanExtra("force", false);
        if (!forced) {
            if (!controller.needToCheckForMapsUpdate())
                return;
        }
        try {
            controller.updateMapsList();
            controller.updatePayedMapsList();
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }
}
