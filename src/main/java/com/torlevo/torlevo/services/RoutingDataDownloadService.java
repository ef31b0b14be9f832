/*
 * Downloads a zipped routing graph described by a server schema and unpacks it into files/ROUTING.
 * Outcomes are reported through local broadcasts, and failures also raise a notification.
 * onHandleIntent runs in two phases. The first runs when no timestamp is stored or FORCE is set:
 * it fetches the schema and, if its lastUpdate is newer than the stored value, downloads the zip
 * and removes the extracted graph. The second runs only when ROUTING is absent: it fetches the zip
 * if needed, extracts it, stores a timestamp and deletes the zip. A progress notification keeps
 * the service in the foreground during downloads and is removed in finally.
 */
package com.torlevo.torlevo.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.appspot.brilliant_will_93906.offroadApi.OffroadApi;
import com.appspot.brilliant_will_93906.offroadApi.model.RoutingDataSchema;
import com.torlevo.torlevo.NewSignInActivity;
import com.torlevo.torlevo.R;
import com.torlevo.torlevo.bl.MainController;
import com.torlevo.torlevo.common.Constant;
import com.torlevo.torlevo.common.EndpointApiCreator;
import com.torlevo.torlevo.common.NotificationHelper;
import com.torlevo.torlevo.common.ZipUtils;

import java.io.File;
import java.net.URL;
import java.util.Date;

import org.apache.commons.io.FileUtils;

public class RoutingDataDownloadService extends IntentService {

    /**
     * Preferences key for the time of the last successful extraction; a missing value reads as -1,
     * meaning nothing is installed yet.
     */
    public static final String schemaKey = "routingSchema_0.11";
    public static final String graphSchema = "ISRAEL_0.11";

    public RoutingDataDownloadService(String name) {
        super(name);
    }
    public RoutingDataDownloadService() {
        super(RoutingDataDownloadService.class.getName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        try {

            // Force update.
            boolean force = intent.getBooleanExtra("FORCE", false);

            long previousSchemaLastUpdate = getSharedPreferences("TorleVoP", Context.MODE_PRIVATE)
                    .getLong(schemaKey, -1);

            File zip = getFileStreamPath("israel.osm-gh.zip");

            // first download or forced update
            RoutingDataSchema schema = null;
            // Example: on the first run the stored value is -1, so any schema with lastUpdate
            // above -1 is downloaded; later runs re-check only when FORCE is true.
            if (previousSchemaLastUpdate == -1 || force) {
                try {
                    OffroadApi service = EndpointApiCreator.getApi(8000, 8000);
                    schema = service.getRoutingDataSchema(graphSchema).execute();

                    if (schema != null && schema.getLastUpdate() > previousSchemaLastUpdate) {
                        startForegroundWithNotification();

                        FileUtils.copyURLToFile(new URL(schema.getGraphUrl()), zip);

                        // Keeps the new zip but removes the extracted graph, so the second phase,
                        // which runs only when ROUTING is absent, extracts the new file.
                        clearData(false);
                    }
                }
                catch (Exception ex) {
                    // A partly written zip is removed before returning, so the next run downloads
                    // it again instead of extracting it.
                    if (zip.exists()) {
                        zip.delete();
                    }

                    // download not success
                    invokeRouteDataUpdateFailed();
                    return;
                }
            }

            boolean dataIsReady = false;
            File graphDir = new File(getFilesDir(), "ROUTING");
            // An existing ROUTING directory is taken as ready data, and nothing below runs.
            if (!graphDir.exists()) {
                graphDir.mkdir();

                graphDir = new File(graphDir, "israel.osm-gh");
                if (!graphDir.exists()) {
                    graphDir.mkdir();

                    startForegroundWithNotification();

                    try {
                        if (!zip.exists()) {
                            // schema is still null when the first phase was skipped because a
                            // timestamp was stored and FORCE was not set.
                            if (schema == null) {
                                OffroadApi service = EndpointApiCreator.getApi(8000, 8000);
                                schema = service.getRoutingDataSchema(graphSchema).execute();
                            }

                            FileUtils.copyURLToFile(new URL(schema.getGraphUrl()), zip);
                        }

                        File graphFile = new File(getFilesDir(), "ROUTING");
                        // Extracts into ROUTING, the parent of israel.osm-gh, not into
                        // israel.osm-gh itself.
                        ZipUtils.unzip(zip.getPath(), graphFile.getPath(), null);

                        // Stores the device's current time, not the schema's lastUpdate, and
                        // commits synchronously before the finish broadcast.
                        getSharedPreferences("TorleVoP", Context.MODE_PRIVATE)
                                .edit()
                                .putLong(schemaKey, new Date().getTime())
                                .commit();

                        // delete zip after extract success
                        if (zip.exists()) {
                            zip.delete();
                        }

                        invokeRouteDataUpdateFinish();
                        dataIsReady = true;
                    }
                    catch (Exception ex) {
                        // clear data only after failed download
                        invokeRouteDataUpdateFailed();
                    }

                    // After a failed fetch or extraction, the zip and the partly created
                    // directories are removed so the next run enters this phase again.
                    if (!dataIsReady) {
                        try {
                            clearData(true);
                        }
                        catch (Exception ignore) {}
                    }
                }
            }
        }
        catch (Exception ex) {
            // Covers failures outside the inner try blocks, such as reading preferences or
            // creating directories.
            invokeRouteDataUpdateFailed();
            clearData(true);
        }
        finally {
            // Runs on every exit path, including the early return after a failed download.
            stopForeground(true);
        }
    }

    /**
     * Shows an indeterminate progress notification with id 1 and moves the service to the
     * foreground.
     */
    private void startForegroundWithNotification() {

        NotificationHelper.createChanelIfNeed(RoutingDataDownloadService.this, "Off-Road normal");
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getBaseContext(), "Off-Road normal")
                .setSmallIcon(R.drawable.ic_notification_offroad)
                .setContentTitle(getString(R.string.load_roting_data))
                .setProgress(0, 0, true);

        startForeground(1, builder.build());
    }

    /**
     * Routes the failure message through MainController with notification id 123, opening
     * NewSignInActivity.
     */
    private void showFailedNotification() {
        MainController.getInstance(this).sendNotification(
                getString(R.string.failed_download_routing_data),
                "",
                null,
                R.drawable.ic_notification_offroad,
                NewSignInActivity.class,
                false,
                123);
    }

    /**
     * byException decides whether the zip is deleted too. Children are deleted one by one before
     * their directory, because File.delete removes only empty directories.
     */
    private void clearData(boolean byException) {

        // delete zip file (only after failed download)
        File zip = getFileStreamPath("israel.osm-gh.zip");
        if (zip.exists() && byException) {
            zip.delete();
        }

        File tmpUnzipDir = new File(getFilesDir(), "ROUTING");

        File oldData = new File(tmpUnzipDir, "israel.osm-gh");
        if (oldData.exists()) {
            for(String child : oldData.list()) {
                new File(oldData, child).delete();
            }

            oldData.delete();
        }

        if (tmpUnzipDir.exists()) {
            tmpUnzipDir.delete();
        }
    }

    private void invokeRouteDataUpdateFinish() {
        Intent intent = new Intent(Constant.RouteDataUpdateFinish);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Reports a failure twice: as a user-visible notification and as a local broadcast for in-app
     * listeners.
     */
    private void invokeRouteDataUpdateFailed() {
        showFailedNotification();

        Intent intent = new Intent(Constant.RouteDataUpdateFailed);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
