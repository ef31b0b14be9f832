/*
 * Collects the literals shared across the app: integer codes for participant status, route role
 * and sharing progress; string keys for intent extras, broadcast actions, preferences and caches;
 * upload paths and share-link prefixes; format patterns and file names; and numeric thresholds for
 * recording, reporting and speed colouring. Apart from one time conversion nothing here computes
 * anything, and a value stored or sent under one of these keys is found again only by code reading
 * with the same constant. Most fields are static final, but five plain static fields can be
 * reassigned by any code at runtime.
 */
package com.torlevo.torlevo.common;

import android.graphics.Color;

import java.util.concurrent.TimeUnit;

/**
 * Every member is static; a static final primitive or String set from a constant expression is
 * copied into each class that reads it when that class is compiled, so a changed value only
 * reaches callers once they are rebuilt.
 */
public class Constant {

    /**
     * Status codes are the distinct values 1 to 3; 0, the default of an unset int field, matches
     * none of them.
     */
    public static final int STATUS_JOIN = 1;
    public static final int STATUS_WATCH = 2;
    public static final int STATUS_LEFT = 3;

    /**
     * Role codes start at 0, so an unset int field reads as ROUTE_USER_ROLE rather than as no
     * role.
     */
    public static final int ROUTE_USER_ROLE = 0;
    public static final int ROUTE_OWNER_ROLE = 1;

    /**
     * Progress codes run 1 to 5 without gaps, but 5, the low-quality published state, sits after
     * DECLINE, so only equality tests separate the states; a test such as progress >= PUBLISHED
     * would also take in specific users and decline.
     */
    public static final int SHARING_PROGRESS_PENDING = 1;
    public static final int SHARING_PROGRESS_PUBLISHED = 2;
    public static final int SHARING_PROGRESS_SPECIFIC_USERS = 3;
    public static final int SHARING_PROGRESS_DECLINE = 4;
    public static final int SHARING_PROGRESS_PUBLISHED_LOW_QUALITY = 5;

    /**
     * Preference key names are case-sensitive strings: registration_id and appVersion must be
     * matched exactly by every reader.
     */
    public static final String PROPERTY_REG_ID = "registration_id";
    public static final String PROPERTY_APP_VERSION = "appVersion";
    public static final String DEF_PROFILE_IMG = "http://lh3.googleusercontent.com//Oj6n9UX7r9k__xq5wksmsEJCfhXOGLF25hsOYYboTPj2XagYjJuevaRws-73wqwVuP2fzTGR72L0bBGLT7CNzd8w5-ncVg3qyWo";
    public static final String EXTRA_USER_IMG = "userImg";
    public static final String EXTRA_USER_MAIL = "userMail";
    public static final String EXTRA_USER_ID = "userId";
    public static final String EXTRA_SHOW_DECLINE = "showDecline";
    public static final String EXTRA_SHOW_MORE_BY = "EXTRA_SHOW_MORE_BY";
    public static final String EXTRA_FREE_NAV = "freeNavigation";
    public static final String EXTRA_GROUP_ID = "groupId";
    public static final String EXTRA_MAP_ITEM_ID = "mapItemId";
    public static final String EXTRA_FINISH_NAVIGATION = "finishNavigation";
    public static final String EXTRA_IS_ADMIN = "isAdmin";
    public static final String EXTRA_SPEED = "speed";
    public static final String EXTRA_BEARING = "bearing";
    public static final String EXTRA_WATCHER_REG_ID = "EXTRA_WATCHER_REG_ID";
    public static final String EXTRA_LAT = "lat";
    public static final String EXTRA_LNG = "lng";
    public static final String EXTRA_IS_WATCHING = "EXTRA_IS_WATCHING";
    /**
     * This key ends in :trackId and so differs from EXTRA_TRACK_TO_REVIEW_ID below; a value put
     * under one is not found under the other.
     */
    public static final String EXTRA_TRACK_ID = "EXTRA_TRACK_TO_REVIEW_ID:trackId";
    public static final String EXTRA_JOIN_URL = "EXTRA_JOIN_URL:joinUrl";
    public static final String EXTRA_IMAGE = "EXTRA_IMAGE:image";
    public static final String EXTRA_WATCH_URL = "EXTRA_WATCH_URL:watchUrl";
    public static final String EXTRA_LOCATION = "EXTRA_LOCATION";
    public static final String EXTRA_SYNC_NAVIGATION = "EXTRA_SYNC_NAVIGATION";
    public static final String EXTRA_SYNC_NAVIGATION_FAILED = "EXTRA_SYNC_NAVIGATION_FAILED";
    public static final String EXTRA_SYNC_NAVIGATION_STARTED = "EXTRA_SYNC_NAVIGATION_STARTED";
    public static final String EXTRA_SYNC_NAVIGATION_FINISH = "EXTRA_SYNC_NAVIGATION_FINISH";

    public static final String EXTRA_LOCATION_INTENT_SERVICE_STARTED = "EXTRA_LOACTION_INTENT_SERVICE_STARTED";
    public static final String EXTRA_RESTART = "EXTRA_RESTART";
    public static final String EXTRA_IS_RECORDING = "torlevo.EXTRA_IS_RECORDING";
    public static final String ACTION_REFRESH_GROUP_REG_ID = "ACTION_REFRESH_GROUP_REG_ID";
    public static final String EXTRA_TRACK_TO_REVIEW_ID = "EXTRA_TRACK_TO_REVIEW_ID";
    public static final String EXTRA_NAV_ENTITY_TO_REVIEW_ID = "EXTRA_NAV_ENTITY_TO_REVIEW_ID";
    public static final String EXTRA_USER_JSON = "USER_JSON";
    public static final String EXTRA_PRINT_GLOBAL_MAP_ITEM = "printGlobalMapItems";
    public static final String EXTRA_TRACK_TO_REVIEW_NAME = "EXTRA_TRACK_TO_REVIEW_NAME";
    public static final String ACTION_REFRESH_GROUP = "refreshGroup";
    public static final String ACTION_USER_LEFT = "userLeft";
    public static final String KEY_GROUP_DATA = "groupData";
    public static final String KEY_IN_NAV_MODE = "inNavigationMode";
    public static final String KEY_NAV_DATA = "navData";
    public static final String EXTRA_LAYER_ID = "EXTRA_LAYER_ID";
    public static final String EXTRA_NAVIGATION_DATA = "navigationDataExtra";
    public static final String ACTION_UPDATE_MAP_ITEM = "updateMapItem";
    public static final String ACTION_UPDATE_USER_LOCATION = "updateUserLocation";
    public static final String ACTION_UPDATE_GROUP_OWNER_LAYER = "updateGroupOwnerLayer";
    public static final String ACTION_NEW_MAP_ITEM = "newMapItem";
    public static final String SHARED_POINT = "sharedPoint";
    public static final String ACTION_NAV_DELETED = "navDeletedAction";
    public static final String EXTRA_PENDING_TRACKS = "pendingTracks";

    public static final String EXTRA_TRACK_TITLE = "EXTRA_TRACK_TITLE";
    public static final String EXTRA_USER_DISPLAY_NAME = "EXTRA_USER_DISPLAY_NAME";

    public static final String DIRECTIONS = "directions";
    public static final String ACTION_RELOAD_FAVORITES = "ACTION_RELOAD_FAVORITES";
    public static final String ACTION_REFRESH_FAVORITES = "ACTION_REFRESH_FAVORITES";
    public static final String ACTION_RELOAD_LIKES = "ACTION_RELOAD_LIKES";
    public static final String GPX_DOWNLOAD_SHOW = "GPX_DOWNLOAD_SHOW";

    /**
     * Not final, so any code may reassign the radius or the expiry below; the expiry is computed
     * once, at class initialisation, as 86,400,000 ms.
     */
    public static float GEOFENCE_RADIUS_IN_METERS = 200;
    // Stops the geofence after one day.
    public static long GEOFENCE_EXPIRATION_IN_MILLISECONDS = TimeUnit.DAYS.toMillis(1);
    /**
     * This action and the two route-data names after it are also non-final, so they are not
     * compile-time constants: they cannot be switch case labels, and each read sees whatever value
     * was last assigned.
     */
    public static String ACTION_GEOFENCE = "GEOFENCE_ACTION";
    public static String RouteDataUpdateFinish = "RouteDataUpdateFinish";
    public static String RouteDataUpdateFailed = "RouteDataUpdateFailed";

    /**
     * Name of one preferences store; a different name opens a separate store, so a key written
     * through this one is not seen through another.
     */
    public static final String SharedPrefsName = "TorleVoP";
    public static final String FILE_URL_KEY = "fileUrl";
    public static final String KEY_NAV_URI = "navUri";
    public static final String KEY_NAV_START = "navStart";
    public static final String KEY_NAV_DISTANCE = "navigationDistance";
    /**
     * Holds only a path starting with a slash and no host, so it becomes a full address only once
     * joined to a base address.
     */
    public static final String MAP_ITEM_IMAGE_UPLOAD_URL = "/Upload/MapItem";
    /**
     * The single %s takes the user id through String.format, so an id of 7 ends the path with
     * id=7.
     */
    public static final String USER_BACKGROUND_IMAGE_UPLOAD_URL = "/Upload/User?fileType=background&id=%s";
    /**
     * Share and join prefixes end in a slash so an id can be appended directly: appending 42 here
     * gives the join link ending in /id/42.
     */
    public static final String BASE_JOIN_URL = "http://trailapp.example/navigation/join/id/";
    public static final String BASE_WATCH_URL = "http://trailapp.example/navigation/watch/id/";
    public static final String GROUP_WATCH_BASE_URI = "http://trailapp.example/GroupCode/";
    public static final String TRACK_SHARE_BASE_URI = "http://trailapp.example/track/";
    /**
     * Unlike the prefixes around it this one has no trailing slash, so whatever is appended must
     * bring its own separator.
     */
    public static final String MAP_ITEM_SHARE_URL = "http://trailapp.example/mapitem";
    public static final String USER_PROFILE_BASE_URI = "http://trailapp.example/user/";
    public static final String BUSINESS_BASE_URI = "http://trailapp.example/pro/";
    public static final String TOTAL_NUMBER_OF_UPDATED_MAP_ITEMS = "TOTAL_NUMBER_OF_UPDATED_MAP_ITEMS";
    public static final String CURRENT_NUMBER_OF_UPDATED_MAP_ITEMS = "CURRENT_NUMBER_OF_UPDATED_MAP_ITEMS";

    public static final String KEY_SHOW_EULA = "KEY_SHOW_EULA";
    public static final String KEY_MAPS_NEW = "KEY_MAPS_NEW";

    public static final int KEY_NAV_NOTIFICATION = 1;
    public static final String KEY_NOTIFICATION_COUNTER = "KEY_NOTIFICATION_COUNTER";
    public static final String ACTION_WATCHER_JOIN = "ACTION_WATCHER_JOIN";
    public static final String PREFS_TRACK_ROUTE_COLOR = "prefs_track_route_color";

    /**
     * Speed limits are written in km/h and divided by 3.6 to give metres per second: 10 km/h is
     * about 2.78 m/s, 20 about 5.56 and 40 about 11.11. The three rise strictly, so a speed can be
     * banded by testing them from lowest to highest.
     */
    public static final double VERY_SLOW_MAX_SPEED = 10.0 / 3.6;
    public static final double SLOW_MAX_SPEED = 20.0 / 3.6;
    public static final double NORMAL_MAX_SPEED = 40.0 / 3.6;
    /**
     * Colours are ARGB ints from android.graphics.Color; the fast colour and DEFAULT_TRACK_COLOR
     * are both Color.BLUE, so the two look the same on screen.
     */
    public static final int DEFAULT_TRACK_COLOR_FAST = Color.BLUE;
    public static final int DEFAULT_TRACK_COLOR_NORMAL = Color.YELLOW;
    public static final int DEFAULT_TRACK_COLOR_SLOW = Color.RED;
    public static final int DEFAULT_TRACK_COLOR_VERY_SLOW = Color.BLACK;
    public static final int DEFAULT_TRACK_COLOR = Color.BLUE;

    public static final String FILE_PREFIX = "file:///";
    public static final int CurrentMapsVersion = 1;
    public static final String MAP_ITEMS_DB = "mapitems.db";
    /**
     * Topic pattern filled with String.format: a business id of 12 gives business_12.
     */
    public static final String BUSINESS_TOPIC = "business_%s";
    public static final String BUSINESS_BOOK_PDF = "%s_book.pdf";
    /**
     * Per-business database name, so id 12 gives mapitems_12.db, a file separate from the plain
     * MAP_ITEMS_DB.
     */
    public static final String BUSINESS_MAP_ITEMS_DB = "mapitems_%s.db";
    public static final String MAP_ITEM_REPOSITORY_UPDATED = "MapItemRepositoryUpdated";
    public static final String MAP_ITEM_REPOSITORY_UPDATED_progress = "MAP_ITEM_REPOSITORY_UPDATED_progress";
    public static final String NUMBER_OF_UPDATED_MAP_ITEMS = "NumberOfItems";
    public static final String SENT_TOKEN_TO_SERVER = "SENT_TOKEN_TO_SERVER";
    public static final String REGISTRATION_COMPLETE = "REGISTRATION_COMPLETE";
    public static final String MAP_ITEM_TO_DISPLAY = "MAP_ITEM_TO_DISPLAY";
    public static final String DISPLAY_PLANED_ROUTE = "DISPLAY_PLANED_ROUTE";
    public static final String NEW_IMAGE = "newImage";
    /**
     * Takes two %s values in order, business id then track id; passing them swapped builds a link
     * to the wrong item.
     */
    public static final String BUSINESS_TRACK_SHARE_BASE_URI = "https://trailapp.example/pro/%s/track/%s";
    public static final String BUSINESS_MAP_ITEM_SHARE_URL = "http://trailapp.example/pro/%s/mapitem/%s";
    public static final String KEY_IMAGES = "KEY_IMAGES";
    public static final String KEY_LIKES_LOADED = "KEY_LIKES_LOADED";
    public static final String FilterOwnerDisplayNameKey = "filterOwnerDisplayNameKey";
    public static final String KEY_FAVORITES_LOADED = "KEY_FAVORITES_LOADED";
    public static final String KEY_FAVORITES_PERMISSION_ASKED = "KEY_FAVORITES_PERMISSION_ASKED";
    public static final String KEY_FIRST_FILTER_LOADED = "KEY_FIRST_FILTER_LOADED";
    /**
     * Same prefix as GROUP_WATCH_BASE_URI but with a %s placeholder, so it is filled by
     * String.format rather than by appending the code.
     */
    public static final String BASE_GROUP_CODE_URL = "http://trailapp.example/GroupCode/%s";
    public static final String KEY_TRIP_GROUP_DATA = "KEY_TRIP_GROUP_DATA";
    public static final String SERVE_URL = "serveUrl";
    public static final String BLOB_KEY = "blobKey";
    /**
     * Reporting and recording thresholds are both 25 but stay separate constants, so either can be
     * tuned without moving the other; the reporting upper bound below is 1000, forty times this
     * value.
     */
    public static final int MinimumDistanceChangeToReport = 25;
    public static final int MinimumDistanceChangeToRecord = 25;
    public static final int NumberOfRecordedPointsToFlash = 300;
    public static final int FlashNavigationRecordInterval = 1;
    public static final int DistanceToRecordNewPoint = 1;
    public static final int MaxDistanceChangeToReport = 1000;
    public static final int GapBetweenRealMeAndMeToDisplayMarker = 50;
    public static final String KEY_MAP_TO_UPDATE = "KEY_MAP_TO_UPDATE";
    public static final String DELETE_MAP = "DELETE_MAP";
    public static final String RouteValidatorStateChange = "RouteValidatorStateChange";
    public static final String KEY_NOT_RECORDED_POINTS = "not_recorded_points";
    public static final String KEY_LAST_FLASH_TIMESTAMP = "KEY_LAST_FLASH_TIMESTAMP";
    public static final String KEY_OWNER_MAIL = "KEY_OWNER_MAIL";
    public static final String KEY_WATCH_URI = "KEY_WATCH_URI";
    public static final String KEY_NAV_ENTITY_ID = "KEY_NAV_ENTITY_ID";
    public static final String KEY_LAYER_FILTER = "KEY_LAYER_FILTER";
    /**
     * Each filter key names its own stored value; the V2 key differs from the older one, so data
     * saved under KEY_TRACKS_FILTER is not read back through KEY_TRACKS_FILTER_V2.
     */
    public static final String KEY_TRACKS_FILTER = "KEY_tracks_filter";
    public static final String KEY_TRACKS_FILTER_V2 = "KEY_tracks_filter_V2_new";
    public static final String KEY_ROUTES_FILTER = "KEY_ROUTES_FILTER";
    public static final String KEY_MAP_ITEMS_FILTER = "KEY_map_items_filter";
    public static final String SHOW_SEARCH_RESUL = "SHOW_SEARCH_RESUL";
    public static final String SHOW_MAP_ITEM = "SHOW_MAP_ITEM";
    public static final String TRACKS_CACHE_NAME = "TracksCache";
    public static final String USER_NAVIGATION_CACHE_KEY = "userNavigation";
    public static final String LAYER = "LAYER";
    public static final String TRACK_ROUTE = "TRACK_ROUTE";
    public static final String OFF_ROAD = "OffRoad";
    public static final String HYBRID = "Hybrid";
    public static final String PREFS_MAP_TYPE = "pref_map_type";
    public static final String PREFS_CHOSEN_MAP_TYPE = "PREFS_COOSEN_MAP_TYPE";
    public static final String PREFS_FILE_ROUTE_COLOR = "prefs_file_route_color";
    public static final String PREFS_USER_ROUTE_COLOR = "prefs_user_route_color";
    public static final String PREFS_OWNER_ROUTE_COLOR = "prefs_owner_route_color";
    public static final String PREFS_MY_ICON = "prefs_my_icon";
    public static final String PREFS_PARTICIPANT_ICON = "prefs_participant_icon";
    public static final String PREFS_MY_ICON_NAME = "prefs_my_icon_name";
    public static final String PREFS_SHOW_NAV_EXIT_DIALOG = "PREFS_SHOW_NAV_EXIT_DIALOG";
    public static final String PREFS_CONTACT_US = "prefs_contact_us";
    public static final String PREFS_STICKY_GPS = "prefs_sticky_gps";
    public static final String PREFS_AUTOMATIC_ZOOM = "prefs_auto_zoom";
    public static final String PREFS_SHOW_COMPASS = "prefs_map_show_compass";
    public static final String PREFS_ABOUT = "about_prefs";
    public static final String ONBOARDING_SHOWN = "ONBOARDING_SHOWN";
    public static final String SECRET_PREFS_VERSION = "SECRET_PREFS_VERSION";
    /**
     * The routing folder name is the archive name without its .zip suffix, so renaming one means
     * renaming the other to keep them paired.
     */
    public static final String ROUTING_DATA_FILE = "israel.osm-gh.zip";
    public static final String ISRAEL_ROUTING_DATA_FOLDER = "israel.osm-gh";
    public static final String ROUTING_DATA_ROOT_FOLDER = "ROUTING";
    public static final String PREFS_PRIVACY = "prefs_privacy";
    public static final String PREFS_LANGUAGE = "prefs_language";
    public static final String PREFS_GET_ALERT_FROM_METEOROL = "prefs_alert_for_warnings";
    public static final String PREFS_SHOW_COLORED_ROUTE = "prefs_map_show_route_with_color";
    public static final String PREFS_EULA = "prefs_eula";
    public static final String PREFS_ACRA_USER_MAIL = "acra.user.email";
    /**
     * Reads PACKAGE_NAME, declared further down; the qualified name makes this forward reference
     * legal, and since PACKAGE_NAME is a constant variable its text is inlined, so these keys get
     * the full prefix, not null.
     */
    public static final String LOCATION_DATA_EXTRA = Constant.PACKAGE_NAME + ".LOCATION_DATA_EXTRA";
    public static final String NAME_ADDRESS_DATA_EXTRA = Constant.PACKAGE_NAME + ".NAME_ADDRESS_DATA_EXTRA";
    public static final String PROFILE_RESULT_DATA_KEY = Constant.PACKAGE_NAME + ".PROFILE_RESULT_DATA_KEY";
    public static final String PROFILE_RESULT_TRACKS_DATA_KEY = Constant.PACKAGE_NAME + ".PROFILE_RESULT_TRACKS_DATA_KEY";
    public static final String RECEIVER = Constant.PACKAGE_NAME + ".RECEIVER";
    public static final String RESULT_DATA_KEY = Constant.PACKAGE_NAME + ".RESULT_DATA_KEY";
    public static final String RESULT_TRACKS_DATA_KEY = Constant.PACKAGE_NAME + ".RESULT_TRACKS_DATA_KEY";
    public static final String MapItemUploadFinish = "MapItemUploadFinish";
    public static final String MapItemUploadFailed = "MapItemUploadFailed";
    /**
     * Channel ids are held as strings; this one and CHANNEL_DEFAULT_NORMAL_ID, 6002, are distinct
     * so each names its own channel.
     */
    public static final String CHANNEL_DEFAULT_IMPORTANCE_ID = "6001";
    public static final String CHANNEL_DEFAULT_IMPORTANCE = "Off-Road important";
    public static final String CHANNEL_DEFAULT_DESCRIPTION = "Off-Road";
    public static final String ACTION_GPS_STATE_CHANGE = "ACTION_GPS_STATE_CHANGE";
    public static final String ACTION_TRACK_UPDATED = "ACTION_TRACK_UPDATED";
    public static final String ACTION_TRACK_FILTER_SYNC_START = "ACTION_TRACK_FILTER_SYNC_START";
    public static final String ACTION_TRACK_FILTER_SYNC_FINISH = "ACTION_TRACK_FILTER_SYNC_FINISH";
    public static final String ACTION_TRACK_FILTER_SYNC_FAILED = "ACTION_TRACK_FILTER_SYNC_FAILED";
    public static final String ACTION_USER_TRACKS_SYNC_START = "ACTION_USER_TRACKS_SYNC_START";
    public static final String ACTION_USER_TRACKS_SYNC_FINISH = "ACTION_USER_TRACKS_SYNC_FINISH";
    public static final String ACTION_USER_TRACKS_SYNC_FAILED = "ACTION_USER_TRACKS_SYNC_FAILED";
    public static final String START_LOCATION_REQUEST = "START_LOCATION_REQUEST";
    public static final String STOP_LOCATION_REQUEST = "STOP_LOCATION_REQUEST";
    public static final String KEY_DOWNLOADING_MAP = "KEY_DOWNLOADING_MAP";
    public static final String CHANNEL_DEFAULT_NORMAL_ID = "6002";
    public static final String CHANNEL_DEFAULT_NORMAL = "Off-Road normal";
    public static final String ACTION_MAP_DOWNLOAD_STATE = "ACTION_MAP_DOWNLOAD_STATE";
    public static final String ISRAEL_HIKING_BASE_URI_HTTPS = "https://israelhiking.osm.org.il/";
    public static final String ISRAEL_HIKING_BASE_URI_HTTP = "http://israelhiking.osm.org.il/";
    public static final String KEY_DEFAULT_USER_IMAGE = "KEY_DEFAULT_USER_IMAGE";
    public static final String KEY_INSTRUCTION_MAIN_VIEW = "KEY_INSTRUCTION_MAIN_VIEW";
    public static final String KEY_INSTRUCTION_NAVIGATION_DETAIL_VIEW = "KEY_INSTRUCTION_NAVIGATION_DETAIL_VIEW";
    public static final String KEY_INSTRUCTION_NAVIGATION_VIEW = "KEY_INSTRUCTION_NAVIGATION_VIEW";
    public static final String KEY_LAST_ZOOM_LEVEL = "KEY_LAST_ZOOM_LEVEL";
    /**
     * The WARNINGS: prefix keeps these three keys apart from unprefixed keys with similar words.
     */
    public static final String WARNINGS_NEW_ACTION = "WARNINGS:newWarnings";
    public static final String WARNINGS_HAS_NEW_RSS = "WARNINGS:WARNINGS_HAS_NEW_RSS";
    public static final String WARNINGS_RSS = "WARNINGS:WARNINGS_RSS_M5";
    public static final String EXTRA_BUSINESS_ID = "EXTRA_BUSINESS_ID";
    public static final String ANONYMOUS_SESSION = "ANONYMOUS_SESSION";
    public static final String ANONYMOUS_USER_ID_SESSION = "ANONYMOUS_USER_ID_SESSION";
    public static final String AnonymousSuffix = "anonymous@trailapp.example";
    public static final String BaseAppFoler = "sdcard/MyAdventures";
    public static final String LogFullName = "sdcard/torleVoLog.txt";
    public static final String PurchaseMapPage = "https://blog.trailapp.example/%D7%A8%D7%9B%D7%99%D7%A9%D7%AA-%D7%9E%D7%A4%D7%95%D7%AA-%D7%90%D7%95%D7%A4%D7%9C%D7%99%D7%99%D7%9F/";

    /**
     * Patterns in SimpleDateFormat syntax; HH is the 0-23 hour, so a quarter past two in the
     * afternoon prints as 14:15, and TIME_FORMAT is the time part of DATETIME_FORMAT.
     */
    public static final String DATETIME_FORMAT = "dd/MM/yyy HH:mm";
    public static final String TIME_FORMAT = "HH:mm";

    public static final String ONLINE_PAYED_MAP_VERIFY = "ONLINE_PAYED_MAP_VERIFY";
    public static final String NAVIGATION_IMPORTED = "NAVIGATION_IMPORTED";
    /**
     * Result codes: 0 means success and 1 failure, distinct so a receiver can branch on equality.
     */
    public static final int SUCCESS_RESULT = 0;
    public static final int FAILURE_RESULT = 1;

    /**
     * Prefix for the seven key constants built earlier in this class.
     */
    public static final String PACKAGE_NAME = "com.google.android.gms.location.sample.locationaddress";


}
