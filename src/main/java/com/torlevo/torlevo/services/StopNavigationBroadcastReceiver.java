/*
 * Stops navigation through MainController and then closes all activities whenever any broadcast
 * reaches it, without checking the intent's action.
 */
package com.torlevo.torlevo.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torlevo.torlevo.BaseActivity;
import com.torlevo.torlevo.bl.MainController;

public class StopNavigationBroadcastReceiver extends BroadcastReceiver {

    public final String ACTION_STOP = "yourpackagename.ACTION_STOP";

    public StopNavigationBroadcastReceiver() {}

    @Override
    public void onReceive(final Context context, Intent intent) {

        MainController.getInstance(context).stopNavigation();
        BaseActivity.closeAllActivities(context);
    }
}
