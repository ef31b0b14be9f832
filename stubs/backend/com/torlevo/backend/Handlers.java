/*
 * Part of the back-end stand-in (see BackendServer): what the handler files share - reading JSON
 * fields (longs travel as strings), dates (RFC 3339 strings), distance in km, id lists, the calling
 * user, and the answers built from stored tracks and POIs.
 */
package com.torlevo.backend;

import com.github.davidmoten.geo.GeoHash;
import com.google.api.client.util.DateTime;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torlevo.backend.BackendServer.Call;
import com.torlevo.backend.BackendServer.HttpError;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

abstract class Handlers {

    static final long HOUR = 3_600_000L;

    protected final BackendServer s;

    Handlers(BackendServer s) {
        this.s = s;
    }

    void on(String verb, String pattern, BackendServer.Handler handler) {
        s.route(verb, pattern, handler);
    }

    // ---- values ----

    static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static Long lng(JsonObject o, String field) {
        String v = str(o, field);
        return v == null || v.isEmpty() ? null : Long.valueOf(v);
    }

    static double dbl(JsonObject o, String field, double fallback) {
        String v = str(o, field);
        return v == null ? fallback : Double.parseDouble(v);
    }

    static int num(JsonObject o, String field, int fallback) {
        String v = str(o, field);
        return v == null ? fallback : (int) Double.parseDouble(v);
    }

    static boolean flag(JsonObject o, String field) {
        return "true".equalsIgnoreCase(str(o, field));
    }

    /** The field holds this value (compared as text, so ids match whether strings or numbers). */
    static boolean same(JsonObject o, String field, Object value) {
        return value != null && String.valueOf(value).equals(str(o, field));
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static String date(long millis) {
        return new DateTime(false, millis, 0).toStringRfc3339();
    }

    static long millis(String rfc3339) {
        return DateTime.parseRfc3339(rfc3339.trim().replace(' ', '+')).getValue();
    }

    static long millis(JsonObject o, String field, long fallback) {
        String v = str(o, field);
        return v == null ? fallback : millis(v);
    }

    /** Sets created (once) and updated to now. */
    static JsonObject stamp(JsonObject o) {
        String t = date(now());
        if (!o.has("created")) {
            o.addProperty("created", t);
        }
        o.addProperty("updated", t);
        return o;
    }

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static JsonObject geoPt(double lat, double lng) {
        JsonObject p = new JsonObject();
        p.addProperty("latitude", (float) lat);
        p.addProperty("longitude", (float) lng);
        return p;
    }

    /** The ids of a JSON array field (strings or numbers). */
    static List<String> ids(JsonObject o, String field) {
        List<String> ids = new ArrayList<>();
        if (o != null && o.has(field) && o.get(field).isJsonArray()) {
            o.getAsJsonArray(field).forEach(e -> ids.add(e.getAsString()));
        }
        return ids;
    }

    static List<String> csv(String value) {
        return value == null ? new ArrayList<>() : Arrays.stream(value.split(","))
                .map(String::trim).filter(v -> !v.isEmpty()).collect(Collectors.toList());
    }

    static JsonObject items(Collection<? extends JsonElement> list) {
        JsonArray array = new JsonArray();
        list.forEach(array::add);
        JsonObject answer = new JsonObject();
        answer.add("items", array);
        return answer;
    }

    /** StringResponse. */
    static JsonObject response(String value) {
        JsonObject answer = new JsonObject();
        answer.addProperty("response", value);
        return answer;
    }

    /** BooleanResponse. */
    static JsonObject response(boolean value) {
        JsonObject answer = new JsonObject();
        answer.addProperty("response", value);
        return answer;
    }

    static HttpError notFound(String what) {
        return new HttpError(404, what + " not found");
    }

    static HttpError badRequest(String what) {
        return new HttpError(400, what);
    }

    JsonObject need(String kind, String id) {
        JsonObject o = id == null ? null : s.byId(kind, id);
        if (o == null) {
            throw notFound(kind + " " + id);
        }
        return o;
    }

    List<JsonObject> where(String kind, Predicate<JsonObject> test) {
        return new ArrayList<>(s.all(kind)).stream().filter(test).collect(Collectors.toList());
    }

    // ---- the caller ----

    JsonObject caller(Call c) {
        return Users.byToken(s, c.token);
    }

    JsonObject requireCaller(Call c) {
        JsonObject me = caller(c);
        if (me == null) {
            throw new HttpError(401, "Sign in first");
        }
        return me;
    }

    /**
     * Calls without a token (the app's anonymous account has none) pass; with one, only the owner
     * or an administrator.
     */
    void checkOwner(Call c, Object ownerId) {
        JsonObject me = caller(c);
        if (me != null && !Users.isAdmin(me) && !same(me, "id", ownerId)) {
            throw new HttpError(403, "Not yours");
        }
    }

    /** The user a path names, when the caller may act for them. */
    JsonObject actingUser(Call c, String userId) {
        JsonObject user = need("users", userId);
        checkOwner(c, userId);
        return user;
    }

    /** An administrator: the caller, or without a token the user the path names. */
    void requireAdmin(Call c, String userId) {
        JsonObject me = caller(c);
        JsonObject admin = me != null ? me : userId == null ? null : s.byId("users", userId);
        if (!Users.isAdmin(admin) || (me != null && userId != null && !same(me, "id", userId))) {
            throw new HttpError(403, "Administrators only");
        }
    }

    // ---- tracks and POIs as answered ----

    /** A stored track with the numbers the app unboxes filled in (seeded tracks may lack them). */
    static JsonObject trackView(JsonObject track) {
        JsonObject t = track.deepCopy();
        for (String f : new String[]{"grade", "rating", "reviews", "likes", "difficultyLevel", "navigatorsNumber"}) {
            if (!t.has(f)) {
                t.addProperty(f, 0);
            }
        }
        if (!t.has("sharingCode")) {
            t.addProperty("sharingCode", 2);
        }
        if (!t.has("duration")) {
            t.addProperty("duration", "0");
        }
        return t;
    }

    /** TrackResult: the track and the POIs stored for it (relatedTrackId) in itemsKind. */
    JsonObject trackResult(JsonObject track, String itemsKind) {
        JsonObject r = new JsonObject();
        r.add("track", trackView(track));
        JsonArray items = new JsonArray();
        where(itemsKind, i -> same(i, "relatedTrackId", str(track, "id"))).forEach(items::add);
        r.add("mapItemList", items);
        return r;
    }

    /** A POI as stored on insert: owner (the caller when known), dates, counters and geohashes. */
    JsonObject newMapItem(Call c, JsonObject body) {
        JsonObject item = body.deepCopy();
        item.remove("id");
        if (!item.has("point")) {
            throw badRequest("A POI needs a point");
        }
        JsonObject me = caller(c);
        if (me != null) {
            item.addProperty("ownerId", str(me, "id"));
            if (!item.has("ownerDisplayName")) {
                item.addProperty("ownerDisplayName", Users.displayName(me));
            }
        }
        item.addProperty("modifiedBy", str(item, "ownerId"));
        for (String f : new String[]{"likes", "unlikes", "comments", "requestToDelet"}) {
            item.addProperty(f, 0);
        }
        if (!item.has("visibilityLevel")) {
            item.addProperty("visibilityLevel", "Everyone");
        }
        geoHashes(item);
        return stamp(item);
    }

    static void geoHashes(JsonObject item) {
        JsonObject p = item.getAsJsonObject("point");
        double lat = dbl(p, "latitude", 0);
        double lng = dbl(p, "longitude", 0);
        item.addProperty("geoHash", GeoHash.encodeHash(lat, lng, 4));
        item.addProperty("macroGeoHash", GeoHash.encodeHash(lat, lng, 8));
    }

    /**
     * The track filter of getTracksByFilterV2 and getBusinessTracksByFilter: activity types and
     * difficulty names (easy = levels 0-1, moderate/medium = 2-3, hard = 4-5) as lists, area ("ALL"
     * for any), round trips only, one owner, and a duration bucket (HALF_DAY up to 6 h, FULL_DAY up to
     * 24 h, TWO_DAYS up to 48 h, THREE_DAYS longer; anything else: any).
     */
    static boolean trackMatches(JsonObject t, String activityCsv, String diffCsv, String area,
                                String roundTrip, String userId, String duration) {
        List<String> activities = csv(activityCsv);
        int level = num(t, "difficultyLevel", 0);
        boolean diffOk = csv(diffCsv).stream().map(String::toLowerCase).anyMatch(d ->
                d.equals("easy") ? level <= 1 : d.equals("moderate") || d.equals("medium") ? level == 2 || level == 3
                        : d.equals("hard") && level >= 4);
        long hours = (lng(t, "duration") == null ? 0 : lng(t, "duration")) / HOUR;
        boolean durationOk = "HALF_DAY".equals(duration) ? hours < 6
                : "FULL_DAY".equals(duration) ? hours >= 6 && hours < 24
                : "TWO_DAYS".equals(duration) ? hours >= 24 && hours < 48
                : !"THREE_DAYS".equals(duration) || hours >= 48;
        JsonObject activitiesFlags = t.has("activities") ? t.getAsJsonObject("activities") : null;
        return activities.contains(str(t, "activityType")) && diffOk && durationOk
                && (area == null || area.equalsIgnoreCase("ALL") || area.equalsIgnoreCase(str(t, "area")))
                && (!"true".equalsIgnoreCase(roundTrip) || flag(activitiesFlags, "roundTrip"))
                && (userId == null || userId.isEmpty() || same(t, "torleVoUserId", userId));
    }

    /** Most reviewed first, then best rated. */
    static final Comparator<JsonObject> BY_REVIEWS = Comparator.<JsonObject>comparingInt(t -> -num(t, "reviews", 0))
            .thenComparingDouble(t -> -dbl(t, "rating", 0));
}
