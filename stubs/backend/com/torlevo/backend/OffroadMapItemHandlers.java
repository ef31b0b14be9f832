/*
 * Part of the back-end stand-in (see BackendServer): offroadApi POIs. Kinds: "mapItems" (MapItem;
 * visibilityLevel Everyone / Private / Group / Track, point, ownerId, groupId, relatedTrackId),
 * "deletedMapItems" (MapItemDeletedEntity: entityId and dates), "mapItemLikes" (MapItemLikeEntity),
 * "mapItemComments" (MapItemComment with mapItemId).
 */
package com.torlevo.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

class OffroadMapItemHandlers extends Handlers {

    /** Items per page of getMapItemsByModificationV3; the app asks again from the last item's date. */
    static final int PAGE = 200;

    OffroadMapItemHandlers(BackendServer s) {
        super(s);
        on("POST", "offroadApi/insertMapItem", c -> {
            JsonObject item = newMapItem(c, c.bodyObject());
            if (c.query.containsKey("relatedGroupId")) {
                item.addProperty("groupId", c.query.get("relatedGroupId"));
            }
            if (c.query.containsKey("trackId")) {
                item.addProperty("relatedTrackId", need("tracks", c.query.get("trackId")).get("id").getAsString());
            }
            return s.save("mapItems", item);
        });
        // Text, place, visibility and image of one's own POI (or any, for an administrator).
        on("POST", "offroadApi/updateMapItem", c -> {
            JsonObject body = c.bodyObject();
            JsonObject item = need("mapItems", str(body, "id"));
            checkOwner(c, str(item, "ownerId"));
            for (String field : new String[]{"title", "description", "mapItemType", "point", "visibilityLevel",
                    "externalUrl", "serveUrl", "blobKey", "resourceUrl", "resourceType", "iconUrl"}) {
                if (body.has(field)) {
                    item.add(field, body.get(field));
                }
            }
            geoHashes(item);
            JsonObject me = caller(c);
            String editor = me != null ? str(me, "id") : str(item, "ownerId");
            if (!item.has("editHistory")) {
                item.add("editHistory", new JsonArray());
            }
            item.getAsJsonArray("editHistory").add(editor + "@" + date(now()));
            item.addProperty("modifiedBy", editor);
            return stamp(item);
        });
        // The owner or an administrator removes it ("DELETE"); anyone else's request is counted ("ACCEPTED").
        on("DELETE", "offroadApi/deleteMapItem/{mapItemId}", c -> {
            JsonObject item = need("mapItems", c.path.get("mapItemId"));
            JsonObject me = requireCaller(c);
            if (!Users.isAdmin(me) && !same(item, "ownerId", str(me, "id"))) {
                item.addProperty("requestToDelet", num(item, "requestToDelet", 0) + 1);
                return response("ACCEPTED");
            }
            s.remove("mapItems", str(item, "id"));
            JsonObject deleted = new JsonObject();
            deleted.addProperty("entityId", str(item, "id"));
            deleted.addProperty("modifiedBy", str(me, "id"));
            s.save("deletedMapItems", stamp(deleted));
            return response("DELETE");
        });
        // Starred POIs are those with 20 likes or more.
        on("POST", "offroadApi/starMapItem/{mapItemId}", c -> {
            JsonObject item = need("mapItems", c.path.get("mapItemId"));
            checkOwner(c, str(item, "ownerId"));
            item.addProperty("likes", Math.max(20, num(item, "likes", 0)));
            return stamp(item);
        });
        on("GET", "offroadApi/getMapItem/{id}", c -> need("mapItems", c.path.get("id")));
        on("GET", "offroadApi/getMapItemByOwnerSafe/{sharingLevel}", c -> {
            String me = str(requireCaller(c), "id");
            return items(where("mapItems", i -> same(i, "ownerId", me)
                    && c.path.get("sharingLevel").equalsIgnoreCase(str(i, "visibilityLevel"))));
        });
        // Public POIs within radius km of the point, nearest first.
        on("GET", "offroadApi/getMapItemsByHash/{lat}/{lng}", c -> {
            double lat = Double.parseDouble(c.path.get("lat"));
            double lng = Double.parseDouble(c.path.get("lng"));
            double radius = Double.parseDouble(c.query.get("radius"));
            Comparator<JsonObject> byDistance = Comparator.comparingDouble(i -> distance(i, lat, lng));
            return items(where("mapItems", i -> isPublic(i) && distance(i, lat, lng) <= radius)
                    .stream().sorted(byDistance).collect(Collectors.toList()));
        });
        // Public POIs updated at or after the date, oldest change first, one page.
        on("GET", "offroadApi/getMapItemsByModificationV3", c -> {
            long since = millis(c.query.get("modifiedSince"));
            return items(where("mapItems", i -> isPublic(i) && millis(i, "updated", 0) >= since).stream()
                    .sorted(Comparator.comparingLong(i -> millis(i, "updated", 0))).limit(PAGE).collect(Collectors.toList()));
        });
        on("GET", "offroadApi/getDeleteMapItemsSince", c -> {
            long since = millis(c.query.get("since"));
            return items(where("deletedMapItems", d -> millis(d, "updated", 0) >= since));
        });
        // One like (or unlike) per user and POI; the POI's counts are recounted from the likes.
        on("POST", "offroadApi/likeMapItem/{mapItemId}/{userId}", c -> {
            JsonObject item = need("mapItems", c.path.get("mapItemId"));
            String userId = str(actingUser(c, c.path.get("userId")), "id");
            JsonObject like = c.query.containsKey("likeEntityId") ? s.byId("mapItemLikes", c.query.get("likeEntityId")) : null;
            if (like == null) {
                List<JsonObject> mine = where("mapItemLikes", l -> same(l, "mapItemId", str(item, "id")) && same(l, "userId", userId));
                like = mine.isEmpty() ? new JsonObject() : mine.get(0);
            }
            boolean liked = Boolean.parseBoolean(c.query.get("like"));
            like.addProperty("mapItemId", str(item, "id"));
            like.addProperty("userId", userId);
            like.addProperty("modifiedBy", userId);
            like.addProperty("like", liked);
            like.addProperty("unlike", !liked);
            s.save("mapItemLikes", stamp(like));
            List<JsonObject> all = where("mapItemLikes", l -> same(l, "mapItemId", str(item, "id")));
            item.addProperty("likes", all.stream().filter(l -> flag(l, "like")).count());
            item.addProperty("unlikes", all.stream().filter(l -> flag(l, "unlike")).count());
            stamp(item);
            return like;
        });
        on("GET", "offroadApi/getUserMapItemsLike/{userId}", c ->
                items(where("mapItemLikes", l -> same(l, "userId", c.path.get("userId")))));
        on("POST", "offroadApi/commentOnMapItem/{mapItemId}", c -> {
            JsonObject item = need("mapItems", c.path.get("mapItemId"));
            JsonObject comment = c.bodyObject().deepCopy();
            comment.remove("id");
            comment.addProperty("mapItemId", str(item, "id"));
            JsonObject me = caller(c);
            if (me != null) {
                comment.addProperty("userId", str(me, "id"));
                comment.addProperty("userDisplayName", Users.displayName(me));
                comment.addProperty("userAvatar", str(me, "imageUrl"));
            }
            if (!comment.has("timestamp")) {
                comment.addProperty("timestamp", date(now()));
            }
            s.save("mapItemComments", comment);
            item.addProperty("comments", where("mapItemComments", m -> same(m, "mapItemId", str(item, "id"))).size());
            stamp(item);
            return null;
        });
        // A POI's comments, oldest first.
        on("GET", "offroadApi/getMapItemComments/{mapItemId}", c -> {
            JsonObject item = need("mapItems", c.path.get("mapItemId"));
            return items(where("mapItemComments", m -> same(m, "mapItemId", str(item, "id"))).stream()
                    .sorted(Comparator.comparingLong(m -> millis(m, "timestamp", 0))).collect(Collectors.toList()));
        });
    }

    static boolean isPublic(JsonObject item) {
        return "Everyone".equalsIgnoreCase(str(item, "visibilityLevel")) && item.has("point");
    }

    static double distance(JsonObject item, double lat, double lng) {
        JsonObject p = item.getAsJsonObject("point");
        return distanceKm(lat, lng, dbl(p, "latitude", 0), dbl(p, "longitude", 0));
    }
}
