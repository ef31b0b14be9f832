/*
 * Static helpers used across the app, grouped by section. They cover number, level and time
 * formats; resources and intents; coordinates and addresses; images and picked files; where an
 * offline map's files live and how downloads are queued; image upload and image addresses on the
 * back end; conversions between server and local models for routes and groups; filling the map
 * item and new-map cards; and logging or queueing analytics events. The only state the class keeps
 * is constants. Other state lives in the preferences, the shared MainController, the
 * DownloadManager and the Realm queue.
 */
package com.torlevo.torlevo.common;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.location.Address;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.preference.PreferenceManager;

import com.appspot.brilliant_will_93906.offroadApi.model.BlobKey;
import com.appspot.brilliant_will_93906.offroadApi.model.BlobUploadUrlResponse;
import com.appspot.brilliant_will_93906.offroadApi.model.Coordinate;
import com.appspot.brilliant_will_93906.offroadApi.model.Layer;
import com.appspot.brilliant_will_93906.offroadApi.model.MapItem;
import com.appspot.brilliant_will_93906.offroadApi.model.TrackLayers;
import com.appspot.brilliant_will_93906.offroadApi.model.TrackResult;
import com.appspot.brilliant_will_93906.offroadApi.model.TripGroupData;
import com.appspot.brilliant_will_93906.offroadApi.model.UserAroundMe;
import com.google.android.gms.maps.model.LatLng;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.client.util.DateTime;
import com.google.common.base.Strings;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.picasso.Picasso;
import com.torlevo.torlevo.CloudEndpointUtils;
import com.torlevo.torlevo.R;
import com.torlevo.torlevo.bl.MainController;
import com.torlevo.torlevo.bl.MapEntity;
import com.torlevo.torlevo.dal.EntityLike;
import com.torlevo.torlevo.dal.GlobalMapItemsRepository;
import com.torlevo.torlevo.dal.LocalMapItem;
import com.torlevo.torlevo.dal.MapLayer;
import com.torlevo.torlevo.dal.RealmPersister;
import com.torlevo.torlevo.dal.RoutePoint;
import com.torlevo.torlevo.dal.Track;
import com.torlevo.torlevo.dto.TripGroupDto;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Helpers shared by the screens and services: conversions and formats, files and downloads,
 * image upload through the back end, map item views, and the analytics events queue.
 */
public class AppUtills {

    private static final String TAG = "AppUtills";
    private static final String ZELLO_PACKAGE = "com.loudtalks";
    private static final String DATE_TIME_FORMAT = "dd/MM/yyyy HH:mm";

    // ---------------------------------------------------------------- conversions

    public static int dpToPx(int dp) {
        // Uses the system display density, e.g. 30 dp at a density of 2.625 gives 78.75, rounded
        // to 79 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static double toKmh(double metersPerSecond) {
        // 1 m/s is 3.6 km/h, e.g. 10 m/s gives 36.
        return metersPerSecond * 3.6;
    }

    public static Double safeDouble(Double value) {
        return value == null ? 0d : value;
    }

    public static long safeLong(Long value) {
        return value == null ? 0L : value;
    }

    public static boolean safeBool(Boolean value) {
        // A null counts as false, and a null number in the two methods above counts as 0.
        return value != null && value;
    }

    /**
     * The stored activity name (Enums.ActivityType); off-roading for an empty or unknown name.
     */
    public static Enums.ActivityType getActivityType(String activityType) {
        if (!Strings.isNullOrEmpty(activityType)) {
            for (Enums.ActivityType value : Enums.ActivityType.values()) {
                // Matched without regard to case, so "WALKING" gives Walking.
                if (value.name().equalsIgnoreCase(activityType)) {
                    return value;
                }
            }
        }
        return Enums.ActivityType.OffRoading;
    }

    /**
     * A track's stored level 0-5: 0-1 easy, 2-3 medium, 4-5 hard (as TrackPersister filters).
     */
    public static Enums.DifficultyLevel getDifficultyLevel(Integer level) {
        // Nulls and values below 0 are easy, 0-1 are easy, 2-3 medium, and 4 or more, even above
        // 5, hard. For example, 3 gives Medium.
        if (level == null || level <= 1) {
            return Enums.DifficultyLevel.Easy;
        }
        return level <= 3 ? Enums.DifficultyLevel.Medium : Enums.DifficultyLevel.Hard;
    }

    /**
     * A review's level: the name of an Enums.DifficultyLevel, or a stored number.
     */
    public static Enums.DifficultyLevel getDifficultyLevel(String level) {
        if (Strings.isNullOrEmpty(level)) {
            return Enums.DifficultyLevel.Easy;
        }
        for (Enums.DifficultyLevel value : Enums.DifficultyLevel.values()) {
            if (value.name().equalsIgnoreCase(level)) {
                return value;
            }
        }
        try {
            // A number held as text is trimmed and mapped with the Integer overload, e.g. " 4 "
            // gives Hard. Text that is neither a level name nor a number gives Easy.
            return getDifficultyLevel(Integer.valueOf(level.trim()));
        } catch (NumberFormatException e) {
            return Enums.DifficultyLevel.Easy;
        }
    }

    // ---------------------------------------------------------------- dates and durations

    /**
     * A duration in milliseconds as hours and minutes, e.g. 5400000 gives "1:30".
     */
    public static String getDisplayDuration(long millis) {
        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        // Minutes are whatever remains after the whole hours, and hours don't wrap at 24, e.g.
        // 200000000 ms gives "55:33".
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(hours);
        return String.format(Locale.US, "%d:%02d", hours, minutes);
    }

    /**
     * A duration in milliseconds as hours rounded to one decimal, e.g. 5400000 gives 1.5.
     */
    public static float getDisplayDurationInHour(long millis) {
        // Dividing by 360000 counts tenths of an hour, which are rounded and then divided by 10.
        // For example, 4000000 ms is 11.11 tenths, rounded to 11, giving 1.1.
        return Math.round(millis / 360000f) / 10f;
    }

    /**
     * A time relative to now, e.g. "5 minutes ago".
     */
    public static String getDisplayTimeString(long time) {
        // Rounded to whole minutes; a time in the future reads as "in ..." rather than "... ago".
        return DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString();
    }

    public static String getFullDisplayTimeString(long time) {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe; the
        // pattern is day-first in the device's default zone.
        return new SimpleDateFormat(DATE_TIME_FORMAT, Locale.getDefault()).format(new Date(time));
    }

    public static String getNowAsString() {
        return getFullDisplayTimeString(System.currentTimeMillis());
    }

    /**
     * A greeting for the time of day.
     */
    public static String bless(Context context) {
        // The device's local hour: 5-11 is morning, 12-16 afternoon, 17-21 evening, and 22 through
        // 4 night.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (hour >= 5 && hour < 12) {
            return context.getString(R.string.good_morning);
        } else if (hour >= 12 && hour < 17) {
            return context.getString(R.string.good_afternoon);
        } else if (hour >= 17 && hour < 22) {
            return context.getString(R.string.good_evening);
        }
        return context.getString(R.string.good_night);
    }

    // ---------------------------------------------------------------- app and resources

    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty string when the package lookup fails.
            return "";
        }
    }

    /**
     * The id of a resource by name and type (e.g. "drawable"); 0 when there is none.
     */
    public static int getResourceByName(String name, String type, Context context) {
        // Looked up by name through Resources.getIdentifier, which is slower than using an R
        // constant.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static boolean isZelloInstalled(Context context) {
        try {
            // True when the package named by ZELLO_PACKAGE is installed on the device.
            context.getPackageManager().getPackageInfo(ZELLO_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void openWebPage(Context context, String url) {
        // A null or empty URL does nothing.
        if (Strings.isNullOrEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            // Starting an activity from a Context that is not an Activity needs a new task, or
            // startActivity throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // With no app to handle the URL the call only logs and returns.
            Log.w(TAG, "No app opens " + url);
        }
    }

    // ---------------------------------------------------------------- coordinates and places

    /**
     * The point in WGS84 and in the grid of the "map_grid" setting (ITM or UTM), the grid as
     * "northing, easting" as the search box reads it.
     */
    public static String getSharedCoordsText(Context context, LatLng latLng) {
        // Any value other than "UTM" goes to the ITM conversion and the label is set to ITM, so an
        // unknown setting still shows a valid grid name.
        String grid = PreferenceManager.getDefaultSharedPreferences(context).getString("map_grid", "ITM");
        int[] gridCoords = "UTM".equals(grid) ? CoordinatesConverter.wgs842utmV2(latLng.latitude, latLng.longitude)
                : CoordinatesConverter.wgs842itmV2(latLng.latitude, latLng.longitude);
        if (!"UTM".equals(grid)) {
            grid = "ITM";
        }
        // Five decimals of WGS84, then gridCoords[1] before gridCoords[0] to give the northing,
        // easting order.
        return String.format(Locale.US, "%.5f, %.5f\n%s: %d, %d", latLng.latitude, latLng.longitude, grid, gridCoords[1], gridCoords[0]);
    }

    public static void setCoordsInTextView(TextView textView, LatLng latLng) {
        textView.setText(getSharedCoordsText(textView.getContext(), latLng));
    }

    public static String fromAddressToString(Address address) {
        List<String> lines = new ArrayList<>();
        // getMaxAddressLineIndex is -1 when there are no lines, so the loop doesn't run; null or
        // empty lines are skipped.
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            if (!Strings.isNullOrEmpty(address.getAddressLine(i))) {
                lines.add(address.getAddressLine(i));
            }
        }
        if (lines.isEmpty()) {
            // With no address lines the feature name is used, and it may be null.
            return address.getFeatureName();
        }
        return android.text.TextUtils.join(", ", lines);
    }

    public static SearchResult mapItemToSearchResult(MapItem mapItem) {
        SearchResult result = new SearchResult();
        result.text = mapItem.getTitle();
        result.pointType = mapItem.getMapItemType();
        // markerId, lat and lng keep SearchResult's defaults when the item has no id or no full
        // point.
        if (mapItem.getId() != null) {
            result.markerId = mapItem.getId();
        }
        if (mapItem.getPoint() != null && mapItem.getPoint().getLatitude() != null && mapItem.getPoint().getLongitude() != null) {
            result.lat = mapItem.getPoint().getLatitude();
            result.lng = mapItem.getPoint().getLongitude();
        }
        // businessId is not a typed field of the model, so it is read by key and parsed from its
        // text.
        Object businessId = mapItem.get("businessId");
        if (businessId != null) {
            result.businessId = Long.valueOf(businessId.toString());
        }
        return result;
    }

    // ---------------------------------------------------------------- images

    /**
     * The bitmap cut to a circle (a user's picture as a map marker).
     */
    public static Bitmap getclip(Bitmap bitmap) {
        // The output is a square as wide as the shorter side, e.g. 100x100 for a 200x100 picture.
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        // SRC_IN keeps the picture's pixels only where the circle was drawn, which makes the area
        // outside it transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Centers the picture on the square. For the 200x100 example it is drawn at x = -50, so
        // the middle 100 px show and the sides are cut off.
        canvas.drawBitmap(bitmap, (size - bitmap.getWidth()) / 2f, (size - bitmap.getHeight()) / 2f, paint);
        return output;
    }

    /**
     * A new empty photo file in the app's pictures folder (shared with the camera through the
     * FileProvider).
     */
    public static File createImageFile(Context context) throws IOException {
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        // createTempFile adds random digits after the prefix, so two photos taken in the same
        // second still get different files.
        return File.createTempFile("JPEG_" + stamp + "_", ".jpg", getPicturesFolder(context));
    }

    private static File getPicturesFolder(Context context) {
        // getExternalFilesDir returns null when shared storage is unavailable, and the folder then
        // falls back to the app's internal files.
        File folder = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (folder == null) {
            folder = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        folder.mkdirs();
        return folder;
    }

    /**
     * Lets the media scanner index the app's photos so they show in the gallery.
     */
    public static void invokeMediaScan(Context context) {
        // Scans the folder path itself; the two null arguments mean any MIME type and no
        // completion callback.
        MediaScannerConnection.scanFile(context, new String[]{getPicturesFolder(context).getAbsolutePath()}, null, null);
    }

    /**
     * Sets the item's location from the photo's GPS data; lat and lng become null when the photo
     * has none.
     */
    public static void setLocationFromImage(String imagePath, LocalMapItem item) {
        // Cleared first, so a photo without GPS data, an empty path or a read failure never leaves
        // an older location on the item.
        item.setLat(null);
        item.setLng(null);
        if (Strings.isNullOrEmpty(imagePath)) {
            return;
        }
        try {
            float[] latLng = new float[2];
            // getLatLong fills the array with latitude then longitude only when the EXIF data
            // holds both, and returns false otherwise.
            if (new ExifInterface(imagePath).getLatLong(latLng)) {
                item.setLat((double) latLng[0]);
                item.setLng((double) latLng[1]);
            }
        } catch (IOException e) {
            Log.w(TAG, "No EXIF in " + imagePath);
        }
    }

    // ---------------------------------------------------------------- files

    /**
     * A local file path for a picked file: the path itself for a file Uri; for a content Uri a
     * copy in the app's files (content providers give no path). Null when it can't be read.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            // A file Uri already carries a path, so nothing is copied.
            return uri.getPath();
        }
        String name = queryName(uri, context);
        if (Strings.isNullOrEmpty(name)) {
            name = "picked.jpg";
        }
        File folder = new File(context.getFilesDir(), "picked");
        folder.mkdirs();
        // The time prefix keeps repeated picks of the same name apart. getName drops any folder
        // part a provider puts in the display name, so the copy stays inside "picked".
        File copy = new File(folder, System.currentTimeMillis() + "_" + new File(name).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            // openInputStream may return null for a provider that gives no stream, and then there
            // is no path.
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[16 * 1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return copy.getPath();
        } catch (IOException e) {
            Log.w(TAG, "Can't read " + uri, e);
            return null;
        }
    }

    public static String getRealPathFromUri(Context context, Uri uri) {
        return getPath(context, uri);
    }

    /**
     * The display name a content provider gives the Uri; null when it gives none.
     */
    public static String queryName(Uri uri, Context context) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // Column 0 is DISPLAY_NAME, the only column asked for.
                return cursor.getString(0);
            }
        } catch (Exception e) {
            Log.w(TAG, "No name for " + uri);
        }
        return null;
    }

    /**
     * The file's name: the provider's display name, else the Uri's last path segment.
     */
    public static String getFileName(Uri uri, Context context) {
        // Only content Uris are asked for a display name; any other Uri, or a content Uri whose
        // provider gives no name, uses the last path segment.
        String name = "content".equalsIgnoreCase(uri.getScheme()) ? queryName(uri, context) : null;
        return name != null ? name : uri.getLastPathSegment();
    }

    public static void openFileChooser(int requestCode, Activity activity) {
        // Only zip documents can be picked; the chosen Uri reaches the activity's onActivityResult
        // under requestCode.
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("application/zip");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The app's folder on a removable SD card; null when there is none. fallbackToPrimary gives the
     * app's folder on the built-in storage instead of null.
     */
    public static File getExternalSdFolder(Context context, boolean fallbackToPrimary) {
        File[] folders = ContextCompat.getExternalFilesDirs(context, null);
        // Index 0 is the primary storage, so the search starts at 1. Entries may be null while a
        // volume is unmounted.
        for (int i = 1; i < folders.length; i++) {
            if (folders[i] != null && Environment.isExternalStorageRemovable(folders[i])) {
                return folders[i];
            }
        }
        // Null when there is no removable folder, and also when fallbackToPrimary is set but the
        // array is empty.
        return fallbackToPrimary && folders.length > 0 ? folders[0] : null;
    }

    /**
     * Where a map's files may be: its linked folder, else its folder under the chosen root folder
     * (or the app's files) and on the SD card.
     */
    private static List<File> getMapFolders(MapEntity map, Context context) {
        List<File> folders = new ArrayList<>();
        // A linked local folder is the only place checked; the download folders are left out.
        if (!Strings.isNullOrEmpty(map.getLocalMapFolder())) {
            folders.add(new File(map.getLocalMapFolder()));
            return folders;
        }
        if (Strings.isNullOrEmpty(map.getMapFolderName())) {
            return folders;
        }
        String root = MainController.getInstance(context.getApplicationContext()).getMapDownloadRootFolder();
        // An unset root folder means the app's internal files. The root folder comes before the SD
        // card, so it wins when the map is in both.
        folders.add(new File(Strings.isNullOrEmpty(root) ? context.getFilesDir() : new File(root), map.getMapFolderName()));
        File sdCard = getExternalSdFolder(context, false);
        if (sdCard != null) {
            folders.add(new File(sdCard, map.getMapFolderName()));
        }
        return folders;
    }

    /**
     * The map's tile database file, null when it isn't on the device.
     */
    public static File getFileForMapIfExists(MapEntity map, Context context) {
        return getFileForMapIfExists(map, context, false);
    }

    /**
     * As above; logMissing writes the places looked at to the log file when the file isn't found.
     */
    public static File getFileForMapIfExists(MapEntity map, Context context, boolean logMissing) {
        if (map == null || Strings.isNullOrEmpty(map.getMapDbFileName())) {
            return null;
        }
        List<File> folders = getMapFolders(map, context);
        for (File folder : folders) {
            File file = new File(folder, map.getMapDbFileName());
            // isFile skips a folder that has the database file's name; the first folder holding
            // the file wins.
            if (file.isFile()) {
                return file;
            }
        }
        if (logMissing) {
            // Written at Trace level with the list of folders that were looked in.
            FileLogger.appendLog(FileLogger.LogSeverity.Trace, String.format("map file %s not found in %s", map.getMapDbFileName(), folders));
        }
        return null;
    }

    /**
     * The map's folder, null when it isn't on the device.
     */
    public static File getFileForMapFolderIfExists(MapEntity map, Context context) {
        if (map == null) {
            return null;
        }
        for (File folder : getMapFolders(map, context)) {
            // The first folder that exists is returned, in the order given by getMapFolders.
            if (folder.isDirectory()) {
                return folder;
            }
        }
        return null;
    }

    /**
     * The downloaded file of a map layer (kept in the app's files), null when not downloaded.
     */
    public static File getFileForMapLayerIfExists(MapLayer layer, Context context) {
        if (Strings.isNullOrEmpty(layer.getFileName())) {
            return null;
        }
        // A layer file is looked up by name in the app's internal files folder only.
        File file = context.getFileStreamPath(layer.getFileName());
        return file.exists() ? file : null;
    }

    public static File getActivitiesMapDbFile(Context context, ActivitiesMapFilter filter) {
        // The file is returned whether or not it exists yet.
        return context.getFileStreamPath(filter.getFileName());
    }

    /**
     * Whether an offline map's files are on the device (a tile database, or a tile folder).
     */
    public static boolean mapDownloaded(Context context, MapEntity map) {
        // Maps stored as tile folders are checked by their folder, and all other maps by their
        // database file.
        if (map.isFolderTiles()) {
            return getFileForMapFolderIfExists(map, context) != null;
        }
        return getFileForMapIfExists(map, context) != null;
    }

    // ---------------------------------------------------------------- downloads

    /**
     * Downloads a map's zip with the DownloadManager into destinationFolder (null: the app's
     * folder on the built-in storage) and records the download id for the map in "TorleVoP", as
     * MainController.getDownloadIdByMap/getDownloadMapById read it.
     */
    public static void startDownloadWithDownloadManager(MapEntity map, File destinationFolder, Context context) {
        // getExternalFilesDir may itself be null when shared storage is unavailable.
        File folder = destinationFolder != null ? destinationFolder : context.getExternalFilesDir(null);
        // Without a zip name the map's folder name plus ".zip" is used.
        String zipName = !Strings.isNullOrEmpty(map.getMapZipFileName()) ? map.getMapZipFileName() : map.getMapFolderName() + ".zip";
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(map.getDownloadUrl()))
                .setTitle(map.getDisplayName())
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationUri(Uri.fromFile(new File(folder, zipName)));
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        long id = manager.enqueue(request);
        // Both directions are stored under the same prefix, e.g. a map shown as "North" with
        // download id 42 writes prefix+"North" = 42 and prefix+"42" = "North". commit writes at
        // once, so a download that finishes quickly already finds its map.
        String key = Constant.KEY_DOWNLOADING_MAP + ":";
        context.getSharedPreferences(Constant.SharedPrefsName, Context.MODE_PRIVATE).edit()
                .putLong(key + map.getDisplayName(), id)
                .putString(key + id, map.getDisplayName())
                .commit();
    }

    /**
     * Downloads the track as a GPX file (made by the back end) into the Downloads folder.
     */
    public static void downloadGpxWithDownloadManager(Track track, Context context) {
        String url = String.format(Locale.US, "%s/Gpx?trackId=%d", getBackendBaseUrl(), track.getId());
        // Characters not allowed in file names become underscores, e.g. "A/B: x" gives "A_B_ x". A
        // track with no title is named by its id.
        String name = Strings.isNullOrEmpty(track.getTitle()) ? String.valueOf(track.getId()) : track.getTitle().replaceAll("[\\\\/:*?\"<>|]", "_");
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setTitle(name)
                .setMimeType("application/gpx+xml")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name + ".gpx");
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(request);
        Toast.makeText(context, R.string.download_started, Toast.LENGTH_LONG).show();
    }

    // ---------------------------------------------------------------- back-end files

    /**
     * The back end's host (scheme, host and port of the Endpoints root URL); its upload and serve
     * paths hang under it.
     */
    private static String getBackendBaseUrl() {
        try {
            URL root = new URL(CloudEndpointUtils.getRootUrl());
            return new URL(root.getProtocol(), root.getHost(), root.getPort(), "").toString();
        } catch (IOException e) {
            // MalformedURLException is an IOException, so a root URL that can't be parsed is used
            // as it is.
            return CloudEndpointUtils.getRootUrl();
        }
    }

    /**
     * Address of an uploaded image: served by its blob key when it has one, else the file URL as
     * it is.
     */
    public static String getDownloadUrl(String fileUrl, String blobKey) {
        if (!Strings.isNullOrEmpty(blobKey)) {
            // The blob key is URL-encoded, so its characters survive in the query.
            return String.format("%s/Serve?blobKey=%s", getBackendBaseUrl(), Uri.encode(blobKey));
        }
        return fileUrl;
    }

    public static String getDownloadUrl(String fileUrl, BlobKey blobKey) {
        return getDownloadUrl(fileUrl, blobKey == null ? null : blobKey.getKeyString());
    }

    /**
     * Address of an image given as a URL or as a blob key.
     */
    public static String getDownloadUrl(String urlOrBlobKey) {
        if (Strings.isNullOrEmpty(urlOrBlobKey) || urlOrBlobKey.startsWith("http://") || urlOrBlobKey.startsWith("https://")) {
            return urlOrBlobKey;
        }
        return getDownloadUrl(null, urlOrBlobKey);
    }

    /**
     * Uploads an image to the back end: asks uploadPath (e.g. Constant.MAP_ITEM_IMAGE_UPLOAD_URL)
     * for a one-time upload URL (BlobUploadUrlResponse), posts the file there as "file", and
     * returns the answer's fields ("fileUrl", "blobKey", "serveUrl"). Null when any step fails.
     * Blocks: call it off the main thread.
     */
    public static HashMap<String, String> uploadImage(String localPath, String uploadPath) {
        if (Strings.isNullOrEmpty(localPath) || !new File(localPath).isFile()) {
            return null;
        }
        String base = getBackendBaseUrl();
        // The read timeout is raised to 60 s because posting an image can take longer than
        // OkHttp's default.
        OkHttpClient client = new OkHttpClient.Builder().readTimeout(60, TimeUnit.SECONDS).build();
        try {
            String uploadUrl;
            try (Response response = client.newCall(new Request.Builder().url(base + uploadPath).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    return null;
                }
                // First step: the GET answer is parsed into BlobUploadUrlResponse only for its
                // one-time upload URL; the response is closed before the upload starts.
                BlobUploadUrlResponse urlResponse = GsonFactory.getDefaultInstance().fromString(response.body().string(), BlobUploadUrlResponse.class);
                uploadUrl = urlResponse.getUrl();
            }
            if (Strings.isNullOrEmpty(uploadUrl)) {
                return null;
            }
            // A relative upload URL is resolved against the same host the request went to.
            if (uploadUrl.startsWith("/")) {
                uploadUrl = base + uploadUrl;
            }
            File file = new File(localPath);
            RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("file", file.getName(), RequestBody.create(file, MediaType.parse("image/jpeg")))
                    .build();
            try (Response response = client.newCall(new Request.Builder().url(uploadUrl).post(body).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    return null;
                }
                JsonObject json = JsonParser.parseString(response.body().string()).getAsJsonObject();
                HashMap<String, String> result = new HashMap<>();
                // Only plain values are kept, and nested objects or arrays in the answer are
                // dropped. An answer that is not a JSON object throws, is caught below, and gives
                // null.
                for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
                    if (entry.getValue().isJsonPrimitive()) {
                        result.put(entry.getKey(), entry.getValue().getAsString());
                    }
                }
                return result;
            }
        } catch (Exception e) {
            Log.w(TAG, "Image upload failed", e);
            return null;
        }
    }

    // ---------------------------------------------------------------- model conversions

    public static List<Track> toTracks(List<TrackResult> results) {
        // A null list gives null, while null entries in a list are just skipped.
        if (results == null) {
            return null;
        }
        List<Track> tracks = new ArrayList<>();
        for (TrackResult result : results) {
            if (result != null) {
                tracks.add(Track.create(result));
            }
        }
        return tracks;
    }

    /**
     * The route's points, stored under navId and marked as sent (they come from the server).
     */
    public static List<RoutePoint> toRoutePointList(TrackLayers trackLayers, String navId) {
        List<RoutePoint> points = new ArrayList<>();
        if (trackLayers == null || trackLayers.getLayers() == null) {
            return points;
        }
        for (Layer layer : trackLayers.getLayers()) {
            if (layer.getPath() == null) {
                continue;
            }
            // Every layer's points are joined in order into one flat list.
            for (Coordinate coordinate : layer.getPath()) {
                RoutePoint point = RoutePoint.fromCoordinate(coordinate);
                point.setNavId(navId);
                point.setPublished(true);
                points.add(point);
            }
        }
        return points;
    }

    /**
     * Splits the points, in order, into chunks of at most chunkSize, each with the one-layer
     * TrackLayers to upload.
     */
    public static List<Pair<List<RoutePoint>, TrackLayers>> getTrackLayersPairs(List<RoutePoint> routePoints, int chunkSize) {
        List<Pair<List<RoutePoint>, TrackLayers>> pairs = new ArrayList<>();
        // Chunks are taken in order, e.g. 250 points with chunkSize 100 give 100, 100 and 50.
        // chunkSize must be above 0 for the loop to move on.
        for (int from = 0; from < routePoints.size(); from += chunkSize) {
            // The sub-list is copied so that each chunk stays separate from the caller's list.
            List<RoutePoint> chunk = new ArrayList<>(routePoints.subList(from, Math.min(from + chunkSize, routePoints.size())));
            List<Coordinate> path = new ArrayList<>();
            for (RoutePoint point : chunk) {
                path.add(RoutePoint.toCoordinate(point));
            }
            List<Layer> layers = new ArrayList<>();
            layers.add(new Layer().setPath(path));
            TrackLayers trackLayers = new TrackLayers();
            trackLayers.setLayers(layers);
            pairs.add(new Pair<>(chunk, trackLayers));
        }
        return pairs;
    }

    /**
     * The route editor splits a route at the points that carry a waypoint type. A route with none
     * (a track or a route file) gets its first and last points marked with the activity's code (the
     * editor's codes: 1 line, 2 jeep, 3 bike, 4 walk).
     */
    public static void addWaypointsIfNeed(TrackLayers trackLayers, Enums.ActivityType activityType) {
        if (trackLayers == null || trackLayers.getLayers() == null || trackLayers.getLayers().isEmpty()) {
            return;
        }
        for (Layer layer : trackLayers.getLayers()) {
            if (layer.getPath() == null) {
                continue;
            }
            for (Coordinate coordinate : layer.getPath()) {
                // A single waypoint anywhere in any layer leaves the route unchanged.
                if (coordinate.getWaypointType() != null) {
                    return;
                }
            }
        }
        // Only the first layer's ends are marked. With a one-point path that one coordinate gets
        // the code.
        List<Coordinate> path = trackLayers.getLayers().get(0).getPath();
        if (path == null || path.isEmpty()) {
            return;
        }
        int code = getWaypointCode(activityType);
        path.get(0).setWaypointType(code);
        path.get(path.size() - 1).setWaypointType(code);
    }

    private static int getWaypointCode(Enums.ActivityType activityType) {
        switch (activityType) {
            case OffRoading:
            case Driving:
            case Motorcycling:
                return 2;
            case Cycling:
                return 3;
            case Walking:
            case Running:
                return 4;
            default:
                // Activity types not listed get the line code.
                return 1;
        }
    }

    /**
     * Dates the points one second apart from now, in path order (as the router does), so a track
     * made of them keeps that order: routed parts come with dates of when they were routed.
     */
    public static void addDates(TrackLayers trackLayers) {
        if (trackLayers == null || trackLayers.getLayers() == null) {
            return;
        }
        long time = System.currentTimeMillis();
        for (Layer layer : trackLayers.getLayers()) {
            if (layer.getPath() == null) {
                continue;
            }
            for (Coordinate coordinate : layer.getPath()) {
                // The first point gets now plus one second, and the clock runs on across layers,
                // so three points in two layers get +1 s, +2 s and +3 s.
                time += 1000;
                coordinate.setTimestamp(new DateTime(time));
            }
        }
    }

    /**
     * The group as kept for the location services: its members' mails are the ids reports go to.
     */
    public static TripGroupDto converToTripGroupDto(TripGroupData group, String userMail, Long userId) throws Exception {
        List<String> mails = new ArrayList<>();
        if (group.getUserAroundMeList() != null) {
            for (UserAroundMe user : group.getUserAroundMeList()) {
                // Each member's mail is added as it is, nulls included.
                mails.add(user.getMail());
            }
        }
        return new TripGroupDto.Builder().currentUser(userMail)
                .groupId(group.getGroupId())
                .regIds(mails)
                .setGroupName(group.getGroupName())
                .setBgImage(group.getBgImage())
                .setOwnerId(group.getOwnerId())
                .setCurrentUserId(userId)
                .setFrequency(group.getLocationReportFrequency() == null ? -1 : group.getLocationReportFrequency())
                .build();
    }

    public static LocalMapItem createMapItemEntry(String localImagePath, Long navId, Long groupId, String ownerDisplayName, Long ownerId,
                                                  double lat, double lng, Date timestamp, String navigationEntityId) {
        LocalMapItem item = new LocalMapItem();
        item.setLocalImagePath(localImagePath);
        item.setNavId(navId);
        item.setGroupId(groupId);
        item.setOwnerDisplayName(ownerDisplayName);
        item.setOwnerId(ownerId);
        item.setLat(lat);
        item.setLng(lng);
        item.setTimestamp(timestamp);
        item.setNavigationEntityId(navigationEntityId);
        return item;
    }

    /**
     * A new item at the point, with no type, text or image yet.
     */
    public static LocalMapItem createEmptyMapItemEntry(double lat, double lng, Long groupId, Long navId, String ownerDisplayName, Long ownerId) {
        // The parameter order is groupId then navId, which is the reverse of createMapItemEntry;
        // the arguments are reordered here.
        return createMapItemEntry(null, navId, groupId, ownerDisplayName, ownerId, lat, lng, new Date(), null);
    }

    // ---------------------------------------------------------------- map item views

    /**
     * The full map item card (map_item_layout) with its toolbar and, when shouldDisplayLikePane,
     * the like pane.
     */
    public static View getMapItemView(Context context, MapItem mapItem, EntityLike entityLike, boolean shouldDisplayLikePane,
                                      GlobalMapItemsRepository repository, boolean marginTop) {
        // Inflated with no parent, so the caller decides where the card goes.
        View view = LayoutInflater.from(context).inflate(R.layout.map_item_layout, null, false);
        setMarginTop(view, marginTop);
        fillMapItemView(context, mapItem, entityLike, shouldDisplayLikePane, repository, marginTop, view);
        return view;
    }

    /**
     * The short card shown for a few seconds: no toolbar, a "read more" link and the countdown
     * bar.
     */
    public static View getMapItemLightView(Context context, MapItem mapItem, EntityLike entityLike, boolean shouldDisplayLikePane,
                                           GlobalMapItemsRepository repository, boolean marginTop) {
        // The full card is built first and its parts are then hidden or limited, so both cards
        // share one fill path.
        View view = getMapItemView(context, mapItem, entityLike, shouldDisplayLikePane, repository, marginTop);
        view.findViewById(R.id.mapItemToolbar).setVisibility(View.GONE);
        view.findViewById(R.id.tvExternalLink).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.tvText)).setMaxLines(2);
        view.findViewById(R.id.read_more).setVisibility(View.VISIBLE);
        view.findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
        return view;
    }

    /**
     * Fills a map_item_layout view with the item. A null shouldDisplayLikePane leaves the like
     * pane as it is; entityLike is my stored like or unlike of the item (null: none). The room
     * above the card (marginTop) is set when the view is made, so a refill keeps it.
     */
    public static void fillMapItemView(Context context, MapItem mapItem, EntityLike entityLike, Boolean shouldDisplayLikePane,
                                       GlobalMapItemsRepository repository, boolean marginTop, View view) {
        // A null item leaves the view untouched.
        if (mapItem == null) {
            return;
        }
        ((TextView) view.findViewById(R.id.tvMapItemTitle)).setText(mapItem.getTitle());
        ((TextView) view.findViewById(R.id.tvText)).setText(mapItem.getDescription());
        ((TextView) view.findViewById(R.id.tvOwnerDisplayName)).setText(String.format(context.getString(R.string.by),
                mapItem.getOwnerDisplayName() == null ? "" : mapItem.getOwnerDisplayName()));
        // The sharing level picks both the type icon's variant and the visibility badge; any level
        // other than Group or Private shows the public badge.
        Enums.SharingLevel sharingLevel = MapUtils.getSharingLevel(mapItem.getVisibilityLevel());
        ((ImageView) view.findViewById(R.id.ivMapItemType)).setImageResource(
                MapUtils.getMarkerIcon(MapUtils.getMapItemType(mapItem.getMapItemType()), sharingLevel));
        ImageView visibility = view.findViewById(R.id.ivVisibility);
        switch (sharingLevel) {
            case Group:
                visibility.setImageResource(R.drawable.ic_group_white_18dp);
                break;
            case Private:
                visibility.setImageResource(R.drawable.ic_lock_white_18dp);
                break;
            default:
                visibility.setImageResource(R.drawable.ic_public_white_18dp);
        }
        TextView externalLink = view.findViewById(R.id.tvExternalLink);
        if (Strings.isNullOrEmpty(mapItem.getExternalUrl())) {
            externalLink.setVisibility(View.GONE);
        } else {
            externalLink.setVisibility(View.VISIBLE);
            // The link text names the item's owner, or nothing when there is no owner name.
            externalLink.setText(String.format("%s %s", context.getString(R.string.read_more_at),
                    mapItem.getOwnerDisplayName() == null ? "" : mapItem.getOwnerDisplayName()));
        }
        fillMapItemImage(context, mapItem, repository, (ImageView) view.findViewById(R.id.ivImage));
        // Made visible on every fill, so refilling a light card shows its toolbar again.
        view.findViewById(R.id.mapItemToolbar).setVisibility(View.VISIBLE);
        if (shouldDisplayLikePane != null) {
            fillLikePane(context, mapItem, entityLike, shouldDisplayLikePane, view);
        }
    }

    // Room above a dialog card, below the screen's top bar.
    private static void setMarginTop(View view, boolean marginTop) {
        if (marginTop) {
            // Only the top padding changes; the other sides keep the layout's values.
            view.setPadding(view.getPaddingLeft(), dpToPx(30), view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    private static void fillMapItemImage(Context context, MapItem mapItem, GlobalMapItemsRepository repository, ImageView imageView) {
        // The serve URL comes first, then the resource URL or blob-key address, then the
        // repository's stored bitmap, and last the default background.
        String url = !Strings.isNullOrEmpty(mapItem.getServeUrl()) ? mapItem.getServeUrl()
                : getDownloadUrl(mapItem.getResourceUrl(), mapItem.getBlobKey());
        Bitmap stored = repository != null && mapItem.getId() != null ? repository.getImage(mapItem.getId()) : null;
        if (!Strings.isNullOrEmpty(url)) {
            Picasso.with(context).load(url).fit().centerCrop()
                    .error(R.drawable.materil_bg).placeholder(R.drawable.materil_bg).into(imageView);
        } else if (stored != null) {
            imageView.setImageBitmap(stored);
        } else {
            imageView.setImageResource(R.drawable.materil_bg);
        }
    }

    /**
     * Like and unlike counts, and my earlier choice shown the way the like buttons show a new
     * one.
     */
    private static void fillLikePane(Context context, MapItem mapItem, EntityLike entityLike, boolean show, View view) {
        View like = view.findViewById(R.id.llLike);
        View unlike = view.findViewById(R.id.llUnlike);
        // The pane is shown or hidden before any early return, so a reused view never keeps a
        // stale pane.
        like.setVisibility(show ? View.VISIBLE : View.GONE);
        unlike.setVisibility(show ? View.VISIBLE : View.GONE);
        if (!show) {
            return;
        }
        TextView tvLike = view.findViewById(R.id.tvLike);
        TextView tvUnlike = view.findViewById(R.id.tvUnlike);
        // A missing count shows as 0.
        tvLike.setText(String.valueOf(mapItem.getLikes() == null ? 0 : mapItem.getLikes()));
        tvUnlike.setText(String.valueOf(mapItem.getUnlikes() == null ? 0 : mapItem.getUnlikes()));
        if (entityLike == null || entityLike.getState() == null) {
            return;
        }
        int gray = ContextCompat.getColor(context, R.color.DarkGray);
        ImageView likeFab = view.findViewById(R.id.llLikeFab);
        ImageView ivUnlike = view.findViewById(R.id.ivUnlike);
        // My like disables the like button and grays the unlike one. My unlike disables the unlike
        // button, turns it blue and grays the like one.
        if (entityLike.getState() == Enums.Like.Like) {
            like.setEnabled(false);
            ivUnlike.setColorFilter(gray);
            tvUnlike.setTextColor(gray);
        } else {
            int blue = ContextCompat.getColor(context, R.color.appBlue);
            unlike.setEnabled(false);
            ivUnlike.setColorFilter(blue);
            tvUnlike.setTextColor(blue);
            likeFab.setColorFilter(gray);
            tvLike.setTextColor(gray);
        }
    }

    /**
     * Card offering a new (paid) map for download: its name, description, size and picture, the
     * download button and the countdown bar.
     */
    public static View getNewMapToDownloadView(Context context, MapEntity map, boolean marginTop) {
        // Reuses the map item card layout: the owner line shows the map's size, and the item-only
        // parts are hidden.
        View view = LayoutInflater.from(context).inflate(R.layout.map_item_layout, null, false);
        setMarginTop(view, marginTop);
        ((TextView) view.findViewById(R.id.tvMapItemTitle)).setText(map.getDisplayName());
        ((TextView) view.findViewById(R.id.tvText)).setText(map.getDescription());
        ((TextView) view.findViewById(R.id.tvOwnerDisplayName)).setText(map.getSizeAsText());
        view.findViewById(R.id.ivMapItemType).setVisibility(View.GONE);
        view.findViewById(R.id.ivVisibility).setVisibility(View.GONE);
        view.findViewById(R.id.tvExternalLink).setVisibility(View.GONE);
        view.findViewById(R.id.mapItemToolbar).setVisibility(View.GONE);
        ImageView image = view.findViewById(R.id.ivImage);
        if (!Strings.isNullOrEmpty(map.getBgImageResource())) {
            // The map's background image; the default background when there is none or it fails to
            // load.
            Picasso.with(context).load(map.getBgImageResource()).fit().centerCrop()
                    .error(R.drawable.materil_bg).placeholder(R.drawable.materil_bg).into(image);
        } else {
            image.setImageResource(R.drawable.materil_bg);
        }
        view.findViewById(R.id.download_map).setVisibility(View.VISIBLE);
        view.findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
        return view;
    }

    // ---------------------------------------------------------------- analytics

    /**
     * Google Analytics' tracker is not reachable from here (MyApplication keeps none to hand out),
     * so the action is written to the log.
     */
    public static void sendAnalyticsAction(Application application, String category, String action) {
        // Only writes the action to the log; application is not used.
        Log.i(TAG, String.format("analytics %s: %s", category, action));
    }

    /**
     * Queues an analytics event (Realm OffRoadEventEntity); services.EventSenderIntentService sends
     * the queue later and removes what the server took.
     */
    public static void sendEventAction(Context context, Enums.EventType type, String extraData, Long resourceId, String resourceType,
                                       Long resourceOwnerId, String mapInUse, LatLng location) {
        OffRoadEventEntity event = new OffRoadEventEntity();
        event.setTimestamp(new Date());
        // Stored as the enum's text; the sender reads it back from that text.
        event.setType(type.toString());
        event.setExtraData(extraData);
        event.setResourceId(resourceId);
        event.setResourceType(resourceType);
        event.setResourceOwnerId(resourceOwnerId);
        event.setMapInUse(mapInUse);
        event.setAppVersion(getAppVersion(context));
        // A null location leaves the event's lat and lng unset. They are stored as float, which
        // keeps about 7 significant digits.
        if (location != null) {
            event.setLat((float) location.latitude);
            event.setLng((float) location.longitude);
        }
        // Saved to Realm at once, so the event stays queued until the sender runs.
        new RealmPersister<>(OffRoadEventEntity.class).save(event);
    }
}
