/*
 * Runnable that, when run, shows the what's-new dialog for the stored map activity.
 */
package com.torlevo.torlevo;

import com.torlevo.torlevo.guiutills.DialogHelper;

class WhatsNewRunnable implements Runnable {
    final OnMapActivity mapActivity;

    WhatsNewRunnable(OnMapActivity mapActivity) {
        this.mapActivity = mapActivity;
    }

    @Override
    public void run() {
        DialogHelper.showWhatsNew(mapActivity);
    }
}
