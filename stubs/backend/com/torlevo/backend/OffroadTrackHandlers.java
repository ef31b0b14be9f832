/*
 * Part of the back-end stand-in (see BackendServer): offroadApi tracks. Kinds: "tracks" (Track;
 * torleVoUserId, sharingCode 1 pending / 2 public / 3 private / 4 declined / 5 public, activityType,
 * difficultyLevel 0-5, area, duration in ms, activities.roundTrip, trackLayerKey), "trackLayers"
 * (TrackLayers by id), "trackReviews" (TrackReviewEntity), "favorites" (FavoriteTrackEntity with userId).
 */
package com.torlevo.backend;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

class OffroadTrackHandlers extends Handlers {

    OffroadTrackHandlers(BackendServer s) {
        super(s);
        on("GET", "offroadApi/getTrackById/{trackId}", c -> trackResult(need("tracks", c.path.get("trackId")), "mapItems"));
        on("GET", "offroadApi/getTrackLayers/{routeId}", c -> need("trackLayers", c.path.get("routeId")));
        // Public tracks that pass the filter, most reviewed first.
        on("GET", "offroadApi/getTracksByFilterV2", c -> results(where("tracks", t -> isPublic(t)
                && trackMatches(t, c.query.get("activityTypes"), c.query.get("diffLevels"), c.query.get("area"),
                c.query.get("roundTrip"), c.query.get("userId"), c.query.get("trackDuration")))
                .stream().sorted(BY_REVIEWS)));
        // A user's page: profile header and public tracks.
        on("GET", "offroadApi/getMoreByUser/{userId}", c -> {
            JsonObject user = need("users", c.path.get("userId"));
            JsonObject page = results(userTracks(str(user, "id")).stream().filter(OffroadTrackHandlers::isPublic).sorted(BY_REVIEWS));
            page.add("trackResults", page.remove("items"));
            page.addProperty("userDisplayName", Users.displayName(user));
            // as Endpoints answers: a field the user lacks is left out, not sent as null
            String[][] fields = {{"userImage", "imageUrl"}, {"userBackgroundImage", "backgroundServeUrl"},
                    {"aboutMe", "aboutMe"}, {"extraData", "extraData"}};
            for (String[] field : fields) {
                if (str(user, field[1]) != null) {
                    page.addProperty(field[0], str(user, field[1]));
                }
            }
            return page;
        });
        on("GET", "offroadApi/getUserTracks/{userId}", c -> results(userTracks(c.path.get("userId")).stream()));
        on("GET", "offroadApi/getUserTracksByModificationDate/{userId}", c -> {
            long since = millis(c.query.get("modifiedSince"));
            return results(userTracks(c.path.get("userId")).stream().filter(t -> millis(t, "updated", 0) >= since));
        });
        // Tracks waiting for an administrator, oldest first.
        on("GET", "offroadApi/getPendingTracks", c -> {
            requireAdmin(c, null);
            return results(where("tracks", t -> num(t, "sharingCode", 2) == 1).stream()
                    .sorted(Comparator.comparingLong(t -> millis(t, "updated", 0))));
        });
        on("POST", "offroadApi/approveTrack/{trackId}/{userId}", c -> {
            requireAdmin(c, c.path.get("userId"));
            stamp(need("tracks", c.path.get("trackId"))).addProperty("sharingCode", 2);
            return null;
        });
        on("POST", "offroadApi/declineTrack/{trackId}/{userId}", c -> {
            requireAdmin(c, c.path.get("userId"));
            JsonObject track = stamp(need("tracks", c.path.get("trackId")));
            track.addProperty("sharingCode", 4);
            track.addProperty("declineReason", c.query.get("reason"));
            return null;
        });
        // The owner's edits; fields not sent stay as they are.
        on("POST", "offroadApi/updateTrackFields", c -> {
            JsonObject body = c.bodyObject();
            JsonObject track = need("tracks", str(body, "id"));
            checkOwner(c, str(track, "torleVoUserId"));
            String[][] fields = {{"activityType", "activityType"}, {"description", "description"},
                    {"diffLevel", "difficultyLevel"}, {"duration", "duration"}, {"externalUrl", "externalUrl"},
                    {"serveUrl", "backgroundServeUrl"}, {"sharingCode", "sharingCode"}, {"title", "title"}};
            for (String[] field : fields) {
                if (body.has(field[0])) {
                    track.add(field[1], body.get(field[0]));
                }
            }
            if (body.has("blobKey")) {
                JsonObject key = new JsonObject();
                key.add("keyString", body.get("blobKey"));
                track.add("backgroundBlobKey", key);
            }
            stamp(track);
            return null;
        });
        on("DELETE", "offroadApi/deleteTrack/{trackId}", c -> {
            JsonObject track = need("tracks", c.path.get("trackId"));
            checkOwner(c, str(track, "torleVoUserId"));
            s.remove("tracks", str(track, "id"));
            if (track.has("trackLayerKey")) {
                s.remove("trackLayers", str(track, "trackLayerKey"));
            }
            where("favorites", f -> same(f, "trackId", str(track, "id"))).forEach(f -> s.remove("favorites", str(f, "id")));
            return null;
        });
        // A review counts towards the track's reviews and its rating (the mean score).
        on("POST", "offroadApi/reviewTrack", c -> {
            JsonObject review = c.bodyObject().deepCopy();
            JsonObject track = need("tracks", str(review, "trackId"));
            review.remove("id");
            JsonObject me = caller(c);
            if (me != null) {
                review.addProperty("userId", str(me, "id"));
                review.addProperty("userDisplayName", Users.displayName(me));
            }
            review.addProperty("modifiedBy", str(review, "userId"));
            s.save("trackReviews", stamp(review));
            List<JsonObject> reviews = reviews(str(track, "id"));
            track.addProperty("reviews", reviews.size());
            track.addProperty("rating", (float) reviews.stream().mapToDouble(r -> dbl(r, "score", 0)).average().orElse(0));
            stamp(track);
            return null;
        });
        on("GET", "offroadApi/getTrackReviews/{trackId}", c -> items(reviews(c.path.get("trackId"))));
        // Removes the favourites named in toDelete, adds one per track in toAdd; answers track id -> favourite id.
        on("POST", "offroadApi/syncTracksFavorites", c -> {
            JsonObject body = c.bodyObject();
            String userId = str(actingUser(c, str(body, "userId")), "id");
            for (String id : ids(body, "toDelete")) {
                JsonObject favorite = s.byId("favorites", id);
                if (favorite != null && same(favorite, "userId", userId)) {
                    s.remove("favorites", id);
                }
            }
            JsonObject map = new JsonObject();
            for (String trackId : ids(body, "toAdd")) {
                List<JsonObject> existing = where("favorites", f -> same(f, "userId", userId) && same(f, "trackId", trackId));
                JsonObject favorite = existing.isEmpty() ? new JsonObject() : existing.get(0);
                if (existing.isEmpty()) {
                    favorite.addProperty("userId", userId);
                    favorite.addProperty("trackId", trackId);
                    favorite.addProperty("modifiedBy", userId);
                    s.save("favorites", stamp(favorite));
                }
                map.addProperty(trackId, str(favorite, "id"));
            }
            JsonObject answer = new JsonObject();
            answer.add("trackIdFavoriteIdHashMap", map);
            return answer;
        });
        on("GET", "offroadApi/getUserTracksFavorites/{userId}", c ->
                items(where("favorites", f -> same(f, "userId", c.path.get("userId")))));
    }

    static boolean isPublic(JsonObject track) {
        int code = num(track, "sharingCode", 2);
        return code == 2 || code == 5;
    }

    private List<JsonObject> userTracks(String userId) {
        return where("tracks", t -> same(t, "torleVoUserId", userId));
    }

    /** Newest first. */
    private List<JsonObject> reviews(String trackId) {
        return where("trackReviews", r -> same(r, "trackId", trackId)).stream()
                .sorted(Comparator.comparingLong(r -> -millis(r, "created", 0))).collect(Collectors.toList());
    }

    private JsonObject results(Stream<JsonObject> tracks) {
        return items(tracks.map(t -> trackResult(t, "mapItems")).collect(Collectors.toList()));
    }
}
