/*
 * Runs queued background jobs that install or remove offline maps. A job can copy a user-picked
 * map file from a content URI, finish a DownloadManager download, unzip an archive at a given
 * path, or delete an installed map. Paid maps are a single database file moved into the map's
 * folder; other maps are zip archives unzipped there, with unzip progress coming back through
 * progressChange. Each outcome goes out as a local broadcast on "ACTION_MAP_DOWNLOAD_STATE" with
 * one boolean extra, plus a notification; failures are also reported to the remote API. Static
 * flags expose the current phase, and currentMap and currentExtractedFile carry state between the
 * steps of one job.
 */
package com.torlevo.torlevo.services;

import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.appspot.brilliant_will_93906.offroadApi.OffroadApi;
import com.appspot.brilliant_will_93906.offroadApi.model.CriticalError;
import com.appspot.brilliant_will_93906.offroadApi.model.TorleVoUser;
import com.google.common.base.Strings;
import com.google.common.base.Throwables;
import com.google.common.io.ByteStreams;
import com.google.common.io.Files;
import com.torlevo.torlevo.R;
import com.torlevo.torlevo.bl.MainController;
import com.torlevo.torlevo.bl.MapEntity;
import com.torlevo.torlevo.common.AppUtills;
import com.torlevo.torlevo.common.EndpointApiCreator;
import com.torlevo.torlevo.common.FileLogger;
import com.torlevo.torlevo.common.NotificationHelper;
import com.torlevo.torlevo.common.ZipUtils;

import io.realm.Realm;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;

/**
 * Queued intents are handled one after another on a worker thread, so the instance fields below
 * describe only the item in progress.
 */
public class MapDownloadService extends JobIntentService implements ZipUtils.UnzipProgressCallback {

    /**
     * Phase flags that other code can read; in this class downloading is only ever cleared, never
     * set true.
     */
    public static volatile boolean downloading = false;
    public static volatile boolean extracting = false;
    public static volatile boolean deleting = false;
    public static volatile boolean installing = false;
    public static final String INVOKE_DELAY = "INVOKE_DELAY";
    /**
     * Last percentage shown in the progress notification, so sendProgress skips repeats.
     */
    public static int progress = 0;
    public static final String EXTRACT_MAP_PATH = "EXTRACT_MAP_PATH";
    public static final String EXTRACT_MAP = "EXTRACT_MAP";
    public static final String LINK_START = "LINK_START";
    public static final String LINK_END = "LINK_END";
    public static final String LINK_FAILED = "LINK_FAILED";
    /**
     * Map being installed, set by onHandleWork or finalizeDownload and cleared only in the finally
     * block of extractMap(long); it gives the notification title and tells the failure path what
     * to clean.
     */
    private MapEntity currentMap;

    private NotificationManager mNotifyManager;
    /**
     * Path of the downloaded or copied file; it is deleted after a successful finish when
     * deleteZipSignature is true, and by deleteMapFolder on failure.
     */
    private File currentExtractedFile;
    /**
     * Extra keys of the state broadcast; each broadcast carries one of these flags, and failures
     * also carry FAILURE_REASON.
     */
    public final static String DOWNLOAD_COMPLETED = "download_completed";
    public final static String DELETE_COMPLETED = "DELETE_COMPLETED";
    public final static String DOWNLOAD_FAILED = "download_failed";
    public final static String FAILURE_REASON = "FAILURE_REASON";
    public final static String DOWNLOAD_PROGRESS = "download_progress";
    public static final String OFFLINE_MAP_KEY = "OFFLINE_MAP_KEY";

    /**
     * The file is copied first, then placed. Free maps go through finalizeDownload with the copied
     * file's path used as the zip path, so they are unzipped. Paid maps are already at their final
     * place, so only finishDownload runs, with deleteZipSignature false so the copied database is
     * kept.
     */
    private void copyToAppSpace(Uri uri) {
        installing = true;
        try {
            invokeLinkingStarted();
            final File file = moveToAppSpace(uri);
            if(null == file) {
                // moveToAppSpace has already broadcast the failure, and that also reset
                // installing, so no LINK_END or LINK_FAILED is sent here.
                return;
            }
            if(!currentMap.isPayedMap()) {
                finalizeDownload(MainController.getInstance(getApplicationContext()), file.getAbsolutePath(), currentMap.getDisplayName());
            } else {
                finishDownload(currentMap, false);
            }
            invokeLinkingFinished();
        } catch (IOException e) {
            invokeLinkingFailed();
            e.printStackTrace();
        }
    }

    /**
     * Returns the destination file, or null after broadcasting failure reason -9 if opening or
     * copying the URI fails. A paid map goes to root/<map folder>/<db file name>, and the folder
     * is created first. Any other map keeps its original name directly under the root.
     */
    private File moveToAppSpace(Uri uri) throws IOException {
        File newFile = null;
        if(currentMap.isPayedMap()) {
            newFile = new File(new File(getRealFilesDir(),currentMap.getMapFolderName()), currentMap.getMapDbFileName());
            File mapsFolder = new File(getRealFilesDir(), currentMap.getMapFolderName());
            if(!mapsFolder.exists()) {
                mapsFolder.mkdir();
            }
        } else if(currentMap.isPayedMap()) {
            newFile = new File(new File(getRealFilesDir(),currentMap.getMapFolderName()), currentMap.getMapDbFileName());
        } else {
            // getName drops any path parts from the queried display name, so the file always lands
            // directly in the root folder.
            final String fileName = new File(queryName(uri)).getName(); // retrieve the original file name
            newFile = new File(getRealFilesDir(), fileName);
        }
        // try-with-resources closes the input stream on both success and failure; openInputStream
        // errors fall into the generic catch below.
        try (
            InputStream in = getContentResolver().openInputStream(uri)
        ) {
            createFileFromStream(in, newFile);
        } catch (Exception e) {
            Log.e("Save File", String.valueOf(e.getMessage()));
            e.printStackTrace();
            invokeDownloadFailed(-9, e);
            // Null tells copyToAppSpace to stop without further reporting.
            newFile = null;
        }

        return newFile;
    }

    private void createFileFromStream(InputStream ins, File destination)
            throws IOException {
        // FileOutputStream truncates an existing destination. Only the output is closed here; the
        // caller owns and closes the input.
        try (FileOutputStream out = new FileOutputStream(destination)) {
            ByteStreams.copy(ins, out);
        }
    }

    private String queryName(Uri uri) {
        return AppUtills.queryName(uri, getApplicationContext());
    }

    /**
     * Dispatch order: a non-empty EXTRACT_MAP means install, from "MAP_URI" if present, else from
     * the zip at EXTRACT_MAP_PATH. Otherwise OFFLINE_MAP_KEY deletes a map and "DownloadId"
     * finishes a download; one intent may carry both, and then the delete runs first.
     */
    @Override
    protected void onHandleWork(Intent workIntent) {
        // Gets data from the incoming Intent
        mNotifyManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        String extractMap = workIntent.getStringExtra(EXTRACT_MAP);

        if(!Strings.isNullOrEmpty(extractMap)) {
            Uri file = workIntent.getParcelableExtra("MAP_URI");
            if(null != file) {
                currentMap = MainController.getInstance(getApplicationContext()).getMap(extractMap);
                copyToAppSpace(file);
            } else {
                Realm myRealm = null;
                try {
                    myRealm = Realm.getDefaultInstance();
                    // The map is found by its displayName field; if none matches, the job ends
                    // silently.
                    MapEntity map = myRealm.where(MapEntity.class).equalTo("displayName", extractMap).findFirst();
                    if(null == map) {
                        return;
                    }
                    File zipFile = (File) workIntent.getSerializableExtra(EXTRACT_MAP_PATH);

                    // A detached copy stays usable after the Realm closes in finally and can be
                    // changed outside a transaction before finishDownload writes it back.
                    MapEntity msDetached = myRealm.copyFromRealm(map);

                    File externalSdCard = AppUtills.getExternalSdFolder(this, false);
                    // Unlike finalizeDownload, this check ignores the configured root folder and
                    // looks only at whether the zip path lies under the SD folder.
                    boolean downloadedToExternalSdCard = null != externalSdCard && zipFile.getAbsolutePath().contains(externalSdCard.getAbsolutePath());

                    // deleteZipSignature is false, so the zip supplied by the caller is left in
                    // place.
                    extractMap(msDetached, zipFile.getAbsolutePath(), downloadedToExternalSdCard,false);
                } catch (Exception e) {
                    // Any failure here, including a missing EXTRACT_MAP_PATH extra, is reported
                    // with reason 500.
                    final int reason = 500;
                    invokeDownloadFailed(reason, e);
                } finally {
                    if(null != myRealm) {
                        myRealm.close();
                    }
                }
            }
        } else {
            String offlineMapKey = workIntent.getStringExtra(OFFLINE_MAP_KEY);
            if(!Strings.isNullOrEmpty(offlineMapKey)) {
                deleteMap(offlineMapKey);
            }
            // -1 is the default for an absent extra, so extraction runs only when a real id was
            // sent.
            long extractDownloadId = workIntent.getLongExtra("DownloadId", -1);
            if (extractDownloadId != -1) {
                extractMap(extractDownloadId);
            }
        }
    }

    /**
     * Removes the map's files and sends DELETE_COMPLETED. If the deleted map is the chosen one,
     * the choice falls back to the default. The download date and update flag are then cleared in
     * Realm. Files go before the database write, so an exception during deletion leaves the stored
     * record unchanged; the Realm is still closed.
     */
    private void deleteMap(String offlineMapKey) {
        MainController myApp = MainController.getInstance(getApplicationContext());
        Realm myRealm = null;
        try {
            myRealm = Realm.getDefaultInstance();
            MapEntity map = myRealm.where(MapEntity.class).equalTo("displayName", offlineMapKey).findFirst();
            if(null == map) {
                return;
            }
            MapEntity msDetached = myRealm.copyFromRealm(map);
            // true also removes the SD card folder and zip, and any currentExtractedFile.
            deleteMapFolder(msDetached, true);
            deleteCompleted();
            MapEntity currentMap = myApp.getChosenMap();
            if(msDetached.getDisplayName().equals(currentMap.getDisplayName())) {
                myApp.setToDefaultMap();
            }
            // copyToRealmOrUpdate replaces the stored record with the changed detached copy; the
            // null date is what marks the map as not downloaded.
            myRealm.beginTransaction();
            msDetached.setDownloadDate(null);
            msDetached.setNeedUpdate(false);
            myRealm.copyToRealmOrUpdate(msDetached);
            myRealm.commitTransaction();
        } finally {
            if(null != myRealm) {
                myRealm.close();
            }
        }
    }


    /**
     * A null or empty root setting means maps live in the app's internal files directory.
     */
    private boolean isDefaultDownloadFolder() {
        String downloadRootFolder = MainController.getInstance(this).getMapDownloadRootFolder();
        return Strings.isNullOrEmpty(downloadRootFolder);
    }

    /**
     * Looks up the download by id. On success the local URI and the map name stored for this id go
     * to finalizeDownload. On failure COLUMN_REASON becomes the reason; any other status, or no
     * row, keeps reason -1. The finally block always clears per-job state and removes the entry
     * from DownloadManager.
     */
    private void extractMap(long extractDownloadId) {
        Cursor c = null;
        DownloadManager downloadManager = null;
        try {
            MainController myApp = MainController.getInstance(getApplicationContext());
            downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(extractDownloadId);
            c = downloadManager.query(query);
        // Set only once finalizeDownload returns without throwing.
        boolean done = false;

            int reason = -1;
            if (c.moveToFirst()) {
                int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                if(DownloadManager.STATUS_SUCCESSFUL == status) {
                    String zipPath = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));

                    String mapName = myApp.getDownloadMapById(extractDownloadId);
                    if(Strings.isNullOrEmpty(mapName)) {
                        // With no map recorded for this id the method leaves without a failure
                        // broadcast; finally still runs and removes the download.
                        return;
                    }
                    finalizeDownload(myApp, zipPath, mapName);
                    done = true;
                } else if (DownloadManager.STATUS_FAILED == status) {
                    reason = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_REASON));
                }
            }
            if(!done) {
                // Forgets the id so the map no longer looks in progress, then reports the failure.
                myApp.clearDownloadIdForId(extractDownloadId);
                invokeDownloadFailed(reason, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // currentMap is already set if finalizeDownload got past getMap, so its folders can be
            // cleaned; otherwise only a generic failure with reason -1 is sent.
            if(null != currentMap) {
                downloadFailed(currentMap, e, false);
            } else {
                invokeDownloadFailed(-1, e);
            }
        } finally {
            // Reset so the next queued job starts without this job's file or map.
            currentExtractedFile = null;
            if(null != c) {
                try {
                    c.close();
                } catch (Exception ex) {

                }
            }
            currentMap = null;
            downloadManager.remove(extractDownloadId);
        }
    }

    /**
     * Sets currentMap and currentExtractedFile for the later steps. A paid map's file is moved
     * into its folder on the SD card or under the root, then finished. Any other map is unzipped.
     * Move errors propagate as IOException.
     */
    private void finalizeDownload(MainController myApp, String zipPath, String mapName) throws IOException {
        currentMap = myApp.getMap(mapName);
        File externalSdCard = AppUtills.getExternalSdFolder(this, false);
        // An SD card location counts only when a custom root is set; with an empty setting a path
        // under the SD folder is still treated as internal.
        boolean downloadedToExternalSdCard =  !isDefaultDownloadFolder() && null != externalSdCard && zipPath.contains(externalSdCard.getAbsolutePath());
        this.currentExtractedFile = new File(Uri.parse(zipPath).getPath());
        if(currentMap.isPayedMap()) {
            if(downloadedToExternalSdCard) {
                File dest = new File(getExternalSdFileForMap(currentMap), currentMap.getMapDbFileName());
                File mapsFolder = getExternalSdFileForMap(currentMap);
                if(!mapsFolder.exists()) {
                    mapsFolder.mkdir();
                }
                // Guava's move renames or copies and deletes, so the source is gone afterwards and
                // the later deleteRecursive in finishDownload finds nothing to delete.
                Files.move(this.currentExtractedFile, dest);
            } else {
                File destinationParent = getRealFilesDir();
                File dest = new File(new File(destinationParent, currentMap.getMapFolderName()), currentMap.getMapDbFileName());
                File mapsFolder = new File(destinationParent, currentMap.getMapFolderName());
                if(!mapsFolder.exists()) {
                    mapsFolder.mkdir();
                }
                Files.move(this.currentExtractedFile, dest);
                // The result is only logged; finishDownload runs whether or not the file arrived.
                if (dest.exists()) {
                    FileLogger.appendLog(FileLogger.LogSeverity.Trace, "payed map moved successfully to the destination folder.");
                } else {
                    FileLogger.appendLog(FileLogger.LogSeverity.Trace, "payed map was not moved successfully to the destination folder.");
                }
            }
            finishDownload(currentMap, true);
        } else {
            extractMap(currentMap, zipPath, downloadedToExternalSdCard, true);
        }
    }

    /**
     * Runs in the foreground with an indeterminate bar, empties old map folders so stale files
     * cannot mix with new ones, then unzips to the SD map folder or root/<map folder>. On an
     * exception it calls downloadFailed and returns; the finally block runs before either that
     * return or finishDownload.
     */
    private void extractMap(MapEntity map, String zipPath, boolean downloadedToExternalSdCard, boolean deleteZipSignature) {
        try {
            startForeground(1056, getNotification(map.getDisplayName(), "Extracting map", -1, 100, false));
            cleanMapDirectory(map);
            downloading = false;
            extracting = true;
            final File zipFile = new File(Uri.parse(zipPath).getPath());

            String zipFileName = zipFile.getPath();
            File realFilesDir = getRealFilesDir();
            if (downloadedToExternalSdCard) {
                ZipUtils.unzip(zipFileName, getExternalSdFileForMap(map).getPath(), this);
            } else {
                ZipUtils.unzip(zipFileName, new File(realFilesDir, map.getMapFolderName()).getPath(), this);
            }
        } catch (Exception e) {
            e.printStackTrace();
            downloadFailed(map, e, deleteZipSignature);
            return;
        }finally {
            // Clears the phase flag, drops the foreground notification and cancels the progress
            // notification id 1 posted by sendProgress.
            extracting = false;
            stopForeground(true);
            mNotifyManager.cancel(1);
        }

        finishDownload(map, deleteZipSignature);
    }

    /**
     * Completion is broadcast and the map selected before the Realm write, so listeners may see
     * the map before its download date is stored. Realm errors are only logged. The downloaded
     * file is removed last when deleteZipSignature is true.
     */
    private void finishDownload(MapEntity map, boolean deleteZipSignature) {
        FileLogger.appendLog(FileLogger.LogSeverity.Trace, "finishDownload called");
        downloadCompleted(map);
        Realm myRealm = null;
        try {
            myRealm = Realm.getDefaultInstance();

            myRealm.beginTransaction();
            map.setDownloadDate(new Date());
            map.setNeedUpdate(false);
            myRealm.copyToRealmOrUpdate(map);
            myRealm.commitTransaction();
        } catch (Exception e) {
            FileLogger.appendLog(FileLogger.LogSeverity.Trace, "Some error occured:" + Throwables.getStackTraceAsString(e));
            Log.e(e.getMessage(), "tag");
        } finally {
            if (null != myRealm) {
                myRealm.close();
            }
        }
        if (deleteZipSignature) {
            deleteRecursive(currentExtractedFile);
        }
    }

    /**
     * Deletes the map's folder on the SD card, when one exists, and under the current root, so a
     * reinstall starts from empty directories.
     */
    private void cleanMapDirectory(MapEntity map) {
        File destinationParent = getRealFilesDir();
        File mapDirectory = new File(destinationParent, map.getMapFolderName());
        // delete from external if needed
        File externalSdCard = AppUtills.getExternalSdFolder(this, false);
        if(null != externalSdCard) {
            File externalMapsDirectory = new File(externalSdCard,map.getMapFolderName());
            deleteRecursive(externalMapsDirectory);
        }
        deleteRecursive(mapDirectory);
    }

    @Override
    public void progressChange(int progress) {
        sendProgress(progress);
    }

    /**
     * Broadcasts every call but updates the notification only when the percentage changes.
     * progress is static and not reset here, so a first value equal to the last one sent in an
     * earlier job posts no notification.
     */
    public void sendProgress(int progress) {
        Intent intent = new Intent("ACTION_MAP_DOWNLOAD_STATE");
        intent.putExtra(DOWNLOAD_PROGRESS, progress);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

        if(MapDownloadService.progress != progress) {
            MapDownloadService.progress = progress;
            Notification notification = getNotification((null != currentMap) ? currentMap.getDisplayName() : "Off-Road", "Extracting map, this may take several minutes...", progress, 100, true);
            mNotifyManager.notify(1, notification);
        }
    }

    /**
     * Selects the installed map, posts notification id 2, broadcasts DOWNLOAD_COMPLETED and
     * forgets the stored download id.
     */
    public void downloadCompleted(MapEntity map) {
        MainController.getInstance(getApplicationContext()).setSelectedMap(map);
        Notification notification = getNotification("Off-Road", "Download complete", 0, 0, false);
        mNotifyManager.notify(2, notification);
        Intent intent = new Intent("ACTION_MAP_DOWNLOAD_STATE");
        intent.putExtra(DOWNLOAD_COMPLETED, true);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        clearMapIdForMap(map);
    }

    private void clearMapIdForMap(MapEntity map) {
        MainController.getInstance(getApplicationContext()).clearDownloadIdForMap(map);
    }

    public void deleteCompleted() {
        Intent intent = new Intent("ACTION_MAP_DOWNLOAD_STATE");
        intent.putExtra(DELETE_COMPLETED, true);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }


    /**
     * The linking broadcasts bracket copyToAppSpace; each also sets or clears installing.
     */
    public void invokeLinkingStarted() {
        installing = true;
        Intent intent = new Intent("ACTION_MAP_DOWNLOAD_STATE");
        intent.putExtra(LINK_START, true);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    public void invokeLinkingFinished() {
        installing = false;
        Intent intent = new Intent("ACTION_MAP_DOWNLOAD_STATE");
        intent.putExtra(LINK_END, true);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
    public void invokeLinkingFailed() {
        installing = false;
        Intent intent = new Intent("ACTION_MAP_DOWNLOAD_STATE");
        intent.putExtra(LINK_FAILED, true);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * A map flagged as needing an update keeps its existing files; otherwise its folders are
     * removed and the chosen map type preference is reset to "Hybrid". Then it posts notification
     * id 2, sends failure reason 9999 and forgets the download id.
     */
    public void downloadFailed(MapEntity map, Exception e, boolean deleteZipSignature) {
        installing = false;
        FileLogger.appendLog(FileLogger.LogSeverity.Error, "Download failed with error:" + Throwables.getStackTraceAsString(e));
        if(!map.isNeedUpdate()) {
            deleteMapFolder(map, deleteZipSignature);
            // commit writes synchronously, so the preference is stored before the failure
            // broadcast.
            PreferenceManager.getDefaultSharedPreferences(this)
                    .edit()
                    .putString("PREFS_COOSEN_MAP_TYPE", "Hybrid")
                    .commit();
        }

        Notification notification = getNotification("Off-Road", "Download Failed", 0, 0, false);
        mNotifyManager.notify(2, notification);

        final int reason = 9999;
        invokeDownloadFailed(reason, e);
        clearMapIdForMap(map);
    }

    /**
     * The remote report is sent first and blocks this worker thread, so listeners get the
     * broadcast only after the network call ends.
     */
    private void invokeDownloadFailed(int reason, Exception e) {
        installing = false;
        sendCriticalError(reason, e);

        Intent intent = new Intent("ACTION_MAP_DOWNLOAD_STATE");
        intent.putExtra(DOWNLOAD_FAILED, true);
        intent.putExtra(FAILURE_REASON, reason);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Skips reporting when no user is signed in. Every exception is swallowed, so reporting can
     * never break the failure path. The version name comes from the package manager, and execute()
     * sends the report synchronously.
     */
    private void sendCriticalError(int errorCode, Exception e) {
        try {
            MainController myApp = MainController.getInstance(getApplicationContext());
            if(null == myApp.getCurrentWorkingUser()) {
                return;
            }
            TorleVoUser adventureUser = myApp.getCurrentWorkingUser();
            OffroadApi serviceAPI = EndpointApiCreator.getAdiWithCredential(adventureUser.getMail(),getApplicationContext());

            CriticalError criticalError = new CriticalError();
            criticalError.setActionName("Offline Map Download");
            criticalError.setErrorCode(errorCode);
            if(null != e) {
                criticalError.setErrorMessage(e.getMessage());
                criticalError.setStackTrace(Throwables.getStackTraceAsString(e));
            }

            try {
                criticalError.setVersion(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
                criticalError.setModifiedBy(adventureUser.getId());
                criticalError.setUserId(adventureUser.getId());
                criticalError.setUserMail(adventureUser.getMail());
                serviceAPI.criticalError(criticalError).execute();
            } catch (PackageManager.NameNotFoundException e1) {
                e1.printStackTrace();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        } catch (Exception e2) {

        }
    }

    /**
     * Resolves the maps root: internal files dir by default, else the configured folder.
     */
    private File getRealFilesDir() {
        return isDefaultDownloadFolder() ? getFilesDir() : new File(MainController.getInstance(getApplicationContext()).getMapDownloadRootFolder());
    }

    /**
     * Shows foreground notification id 1 while deleting the map folder under the root. When
     * deleteZipSignature is true it also deletes the SD zip, the SD folder and
     * currentExtractedFile. stopForeground in finally also removes any foreground notification
     * started by extractMap.
     */
    private void deleteMapFolder(MapEntity mapEntity, boolean deleteZipSignature) {
        try {
            NotificationHelper.createChanelIfNeed(this, "Off-Road normal");
            startForeground(1, getNotification("Off-Road",String.format("Deleting %s...", mapEntity.getDisplayName()), -1, 100, false));
            deleting = true;
            deleteRecursive(new File(getRealFilesDir(), mapEntity.getMapFolderName()));
            // delete from external if needed
            if (deleteZipSignature) {
                deleteRecursive(getExternalSdFileForMapZip(mapEntity));
                deleteRecursive(getExternalSdFileForMap(mapEntity));
            }

            if (null != currentExtractedFile && deleteZipSignature) {
                deleteRecursive(currentExtractedFile);
            }
            MainController.getInstance(getApplicationContext()).clearDownloadIdForMap(mapEntity);
        } finally {
            deleting = false;
            stopForeground(true);
        }
    }

    /**
     * Returns null without an SD card; deleteRecursive accepts null, so callers that only delete
     * need no check.
     */
    private File getExternalSdFileForMap(MapEntity mapEntity) {
        File externalSdCard = AppUtills.getExternalSdFolder(this, false);
        if(null == externalSdCard) {
            return null;
        }
        return new File(externalSdCard, mapEntity.getMapFolderName());
    }

    private File getExternalSdFileForMapZip(MapEntity mapEntity) {
        File externalSdCard = AppUtills.getExternalSdFolder(this, false);
        if(null == externalSdCard) {
            return null;
        }
        return new File(externalSdCard, mapEntity.getMapZipFileName());
    }

    /**
     * Deletes depth-first so directories are empty before their own delete. A null listFiles
     * result skips the children, and delete results are ignored, so a folder whose children could
     * not be removed stays behind.
     */
    void deleteRecursive(File fileOrDirectory) {
        if(null == fileOrDirectory) {
            return;
        }
        if (fileOrDirectory.isDirectory() && null != fileOrDirectory.listFiles()) {
            for (File child : fileOrDirectory.listFiles()) {
                deleteRecursive(child);
            }
        }
        fileOrDirectory.delete();
    }

    /**
     * The bar is indeterminate only when progress is -1; the indeterminate parameter picks the
     * icon and the ongoing flag instead. Example: sendProgress(42) gives a 42 of 100 bar with the
     * system download icon, ongoing; max 0 and progress 0 show no bar.
     */
    private Notification getNotification(String mapName, String contentText, int progress, int max, boolean indeterminate) {
        String chanelId = "Off-Road normal";
        NotificationHelper.createChanelIfNeed(this, chanelId);
        return new NotificationCompat.Builder(this, chanelId)
                .setContentTitle(mapName)
                .setContentText(contentText)
                .setProgress(max, progress, progress == -1)
                .setSmallIcon(indeterminate ? android.R.drawable.stat_sys_download : R.drawable.ic_file_download_white_24dp)
                .setTicker("")
                .setLargeIcon(BitmapFactory.decodeResource(getResources(),
                        R.drawable.ic_launcher))
                .setOngoing(indeterminate)
                .build();
    }

}
