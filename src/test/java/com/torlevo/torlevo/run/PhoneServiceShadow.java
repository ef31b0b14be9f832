/*
 * A Robolectric shadow for IntentService that makes startForeground(0, null) a no-op and passes
 * every other call to ShadowIntentService.
 */
package com.torlevo.torlevo.run;

import android.app.Notification;
import android.app.IntentService;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowIntentService;

/**
 * The phone's intent services (Robolectric's ShadowIntentService), with startForeground(0, null) as Android answers it:
 * id 0 asks for no foreground state, so no notification is needed (Robolectric's own shadow reads the null
 * notification). MapLayerSyncService calls it so. Registered in robolectric.properties.
 */
@Implements(IntentService.class)
public class PhoneServiceShadow extends ShadowIntentService {

    @Override
    @Implementation
    protected void startForeground(int id, Notification notification) throws Exception {
        // Only the two together are skipped: id 0 with a notification, or a null notification with
        // another id, still goes to Robolectric's shadow.
        if (id == 0 && notification == null) {
            return;
        }
        super.startForeground(id, notification);
    }
}
