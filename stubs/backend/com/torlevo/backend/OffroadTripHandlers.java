/*
 * Part of the back-end stand-in (see BackendServer): offroadApi trips. Kinds: "navigations"
 * (Navigation with userId, relatedGroupId, publishedTrackId = the track followed or published,
 * relatedTrackId = the track made from it), "navigationLayers" (the route chunks a navigation sent:
 * navigationId, layers), "tripGroups" (TripGroupData stored with id = groupId, ownerId, navigationId,
 * joinUrl, watchUrl, userAroundMeList with status 1 travelling / 2 watching).
 */
package com.torlevo.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torlevo.backend.BackendServer.Call;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

class OffroadTripHandlers extends Handlers {

    /** Navigation fields the owner may change. */
    private static final String[] EDITABLE = {"title", "description", "activityType", "difficultyLevel", "rating",
            "backgroundUrl", "backgroundServeUrl", "backgroundBlobKey", "end", "endPoint", "startPoint", "layersStatistics"};

    OffroadTripHandlers(BackendServer s) {
        super(s);
        // A new navigation and its trip group, the user travelling in it.
        on("POST", "offroadApi/syncNavigationV2/{userId}", c -> {
            JsonObject user = actingUser(c, c.path.get("userId"));
            JsonObject nav = c.bodyObject().deepCopy();
            JsonObject stored = nav.has("id") ? s.byId("navigations", str(nav, "id")) : null;
            if (stored != null) {
                edit(stored, nav);
                return navigationData(stored);
            }
            nav.addProperty("userId", str(user, "id"));
            if (!nav.has("start")) {
                nav.addProperty("start", date(now()));
            }
            s.save("navigations", nav);
            JsonObject group = new JsonObject();
            group.addProperty("ownerId", str(user, "id"));
            group.addProperty("navigationId", str(nav, "id"));
            group.addProperty("groupName", str(nav, "title") != null ? str(nav, "title") : Users.displayName(user));
            group.addProperty("locationReportFrequency", "1");
            group.add("userAroundMeList", new JsonArray());
            s.save("tripGroups", group);
            group.addProperty("joinUrl", "http://trailapp.example/navigation/join/id/" + str(group, "id"));
            group.addProperty("watchUrl", "http://trailapp.example/navigation/watch/id/" + str(group, "id"));
            join(group, user, 1);
            nav.addProperty("relatedGroupId", str(group, "id"));
            return navigationData(nav);
        });
        // A chunk of the route; the traveller's place in the group becomes its last point.
        on("POST", "offroadApi/insertNavigationLayers/{navigationId}/{userId}", c -> {
            JsonObject nav = usersNavigation(c);
            JsonObject chunk = new JsonObject();
            chunk.addProperty("navigationId", str(nav, "id"));
            chunk.add("layers", c.bodyObject().has("layers") ? c.bodyObject().get("layers") : new JsonArray());
            if (c.query.containsKey("watcherRegId")) {
                chunk.addProperty("watcherRegId", c.query.get("watcherRegId"));
            }
            s.save("navigationLayers", stamp(chunk));
            List<JsonObject> path = path(layers(str(nav, "id")));
            JsonObject member = member(s.byId("tripGroups", str(nav, "relatedGroupId")), str(nav, "userId"));
            if (member != null && !path.isEmpty()) {
                JsonObject last = path.get(path.size() - 1);
                member.add("location", geoPt(dbl(last, "latitude", 0), dbl(last, "longitude", 0)));
                member.addProperty("lastSeen", date(now()));
            }
            return null;
        });
        // Ends the navigation: the user leaves its group and gets a private track of the route.
        on("POST", "offroadApi/leaveTheGroupByNavigationIdAndCreateTrackFromNavigation/{userId}/{navigationId}", c -> {
            JsonObject nav = usersNavigation(c);
            if (!nav.has("end")) {
                nav.addProperty("end", date(now()));
            }
            leave(s.byId("tripGroups", str(nav, "relatedGroupId")), str(nav, "userId"));
            JsonObject track = trackFrom(nav, 3);
            nav.addProperty("relatedTrackId", str(track, "id"));
            return trackView(track);
        });
        on("POST", "offroadApi/leaveTheGroupV2/{groupId}", c -> {
            leave(need("tripGroups", c.path.get("groupId")), str(requireCaller(c), "id"));
            return null;
        });
        on("POST", "offroadApi/joinTripV2/{userId}", c -> {
            JsonObject group = byUrl("joinUrl", c.query.get("joinUrl"));
            JsonObject user = actingUser(c, c.path.get("userId"));
            join(group, user, 1);
            // The joiner records a navigation of their own in the group (the app sends its route
            // and ends it under this id); a running one is taken up again.
            JsonObject nav = where("navigations", n -> same(n, "userId", str(user, "id"))
                    && same(n, "relatedGroupId", str(group, "id")) && !n.has("end")).stream().findFirst().orElse(null);
            if (nav == null) {
                JsonObject owners = need("navigations", str(group, "navigationId"));
                nav = new JsonObject();
                for (String field : new String[]{"title", "activityType", "difficultyLevel", "publishedTrackId"}) {
                    if (owners.has(field)) {
                        nav.add(field, owners.get(field));
                    }
                }
                nav.addProperty("userId", str(user, "id"));
                nav.addProperty("relatedGroupId", str(group, "id"));
                nav.addProperty("start", date(now()));
                s.save("navigations", nav);
            }
            return navigationData(nav);
        });
        on("POST", "offroadApi/watchTripV2", c -> {
            JsonObject group = byUrl("watchUrl", c.query.get("watchUrl"));
            JsonObject me = caller(c);
            if (me != null && member(group, str(me, "id")) == null) {
                join(group, me, 2);
            }
            return navigationData(need("navigations", str(group, "navigationId")));
        });
        on("GET", "offroadApi/getTripGroup/{groupId}", c -> groupView(need("tripGroups", c.path.get("groupId"))));
        // Minutes between location reports; the group's owner sets it.
        on("POST", "offroadApi/changeLocationReportFrequency/{frequency}/{groupId}", c -> {
            JsonObject group = need("tripGroups", c.path.get("groupId"));
            checkOwner(c, str(group, "ownerId"));
            group.addProperty("locationReportFrequency", c.path.get("frequency"));
            return null;
        });
        on("POST", "offroadApi/reportLocationForGroup", c -> {
            JsonObject body = c.bodyObject();
            JsonObject user = body.has("userId") ? s.byId("users", str(body, "userId")) : Users.byMail(s, str(body, "userMail"));
            located(need("tripGroups", str(body, "groupId")), user, body);
            return null;
        });
        on("POST", "offroadApi/reportUserLocation/{groupId}", c -> {
            JsonObject report = new JsonObject();
            report.add("point", c.bodyObject());
            located(need("tripGroups", c.path.get("groupId")), Users.byMail(s, c.query.get("mail")), report);
            return null;
        });
        // The user's navigations, newest first.
        on("GET", "offroadApi/getUserNavigation/{userId}", c -> items(where("navigations",
                n -> same(n, "userId", c.path.get("userId"))).stream()
                .sorted(Comparator.comparingLong(n -> -millis(n, "start", 0))).collect(Collectors.toList())));
        on("GET", "offroadApi/getUserNavigationById/{navigationId}/{userId}", this::usersNavigation);
        on("POST", "offroadApi/updateUserNavigation/{userId}/{navigationId}", c -> {
            edit(usersNavigation(c), c.bodyObject());
            return null;
        });
        on("DELETE", "offroadApi/deleteUserNavigation/{userId}/{navigationId}", c -> {
            JsonObject nav = usersNavigation(c);
            s.remove("navigations", str(nav, "id"));
            layers(str(nav, "id")).forEach(l -> s.remove("navigationLayers", str(l, "id")));
            return null;
        });
        // Publishes the navigation as a track: private (3) or waiting for approval (1).
        on("POST", "offroadApi/publishNavigation/{userId}", c -> {
            JsonObject body = c.bodyObject();
            c.path.put("navigationId", str(body, "id"));
            JsonObject nav = usersNavigation(c);
            edit(nav, body);
            int code = Boolean.parseBoolean(c.query.get("isPrivate")) ? 3 : 1;
            JsonObject track = ownTrack(nav, "publishedTrackId");
            track = track != null ? track : ownTrack(nav, "relatedTrackId");
            if (track == null) {
                track = trackFrom(nav, code);
            }
            for (String field : new String[]{"title", "description", "activityType", "difficultyLevel", "backgroundServeUrl"}) {
                if (nav.has(field)) {
                    track.add(field, nav.get(field));
                }
            }
            track.addProperty("sharingCode", code);
            stamp(track);
            nav.addProperty("publishedTrackId", str(track, "id"));
            nav.addProperty("wasPublished", code == 1 || flag(nav, "wasPublished"));
            return trackView(track);
        });
        // Makes private tracks of the user's navigations that have none yet, oldest first, up to limit.
        on("POST", "offroadApi/importBalkNavigations", c -> {
            JsonObject body = c.bodyObject();
            String userId = str(actingUser(c, str(body, "userId")), "id");
            List<JsonObject> navs = where("navigations", n -> same(n, "userId", userId)
                    && !n.has("relatedTrackId") && !n.has("publishedTrackId")).stream()
                    .sorted(Comparator.comparingLong(n -> millis(n, "start", 0)))
                    .limit(num(body, "limit", 20)).collect(Collectors.toList());
            JsonArray tracks = new JsonArray();
            for (JsonObject nav : navs) {
                JsonObject track = trackFrom(nav, 3);
                nav.addProperty("relatedTrackId", str(track, "id"));
                tracks.add(trackResult(track, "mapItems"));
            }
            JsonObject answer = new JsonObject();
            answer.add("tracks", tracks);
            return answer;
        });
    }

    /** The navigation of the path's navigationId when it is the path user's and the caller may act for them. */
    private JsonObject usersNavigation(Call c) {
        JsonObject nav = need("navigations", c.path.get("navigationId"));
        if (!same(nav, "userId", c.path.get("userId"))) {
            throw notFound("navigation " + c.path.get("navigationId") + " of user " + c.path.get("userId"));
        }
        checkOwner(c, c.path.get("userId"));
        return nav;
    }

    private void edit(JsonObject nav, JsonObject body) {
        for (String field : EDITABLE) {
            if (body.has(field)) {
                nav.add(field, body.get(field));
            }
        }
    }

    private JsonObject ownTrack(JsonObject nav, String field) {
        JsonObject track = nav.has(field) ? s.byId("tracks", str(nav, field)) : null;
        return track != null && same(track, "torleVoUserId", str(nav, "userId")) ? track : null;
    }

    private JsonObject byUrl(String field, String url) {
        JsonObject group = s.find("tripGroups", field, url);
        if (group == null) {
            throw notFound("trip " + url);
        }
        return group;
    }

    // ---- groups ----

    private JsonObject member(JsonObject group, String userId) {
        if (group != null) {
            for (JsonElement e : group.getAsJsonArray("userAroundMeList")) {
                if (same(e.getAsJsonObject(), "userId", userId)) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private void join(JsonObject group, JsonObject user, int status) {
        leave(group, str(user, "id"));
        JsonObject m = new JsonObject();
        m.addProperty("userId", str(user, "id"));
        m.addProperty("displayName", Users.displayName(user));
        m.addProperty("mail", str(user, "mail"));
        m.addProperty("iconResourceName", str(user, "tripIconResourceName") != null
                ? str(user, "tripIconResourceName") : str(user, "iconResourceName"));
        m.addProperty("imageUrl", str(user, "imageUrl"));
        m.addProperty("activityType", str(user, "activityType"));
        m.addProperty("os", str(user, "os"));
        m.addProperty("status", status);
        m.addProperty("lastSeen", date(now()));
        group.getAsJsonArray("userAroundMeList").add(m);
    }

    private void leave(JsonObject group, String userId) {
        JsonObject m = member(group, userId);
        if (m != null) {
            group.getAsJsonArray("userAroundMeList").remove(m);
        }
    }

    /** A location report: the member's and the user's place. */
    private void located(JsonObject group, JsonObject user, JsonObject report) {
        if (user == null) {
            throw notFound("user");
        }
        JsonObject location = new JsonObject();
        for (String field : new String[]{"point", "speed", "bearing"}) {
            if (report.has(field)) {
                location.add(field, report.get(field));
            }
        }
        location.addProperty("timeStamp", date(now()));
        user.add("location", location);
        JsonObject m = member(group, str(user, "id"));
        if (m != null && report.has("point")) {
            m.add("location", report.get("point"));
            m.addProperty("lastSeen", date(now()));
        }
    }

    /** TripGroupData: the group with its POIs. */
    private JsonObject groupView(JsonObject group) {
        JsonObject view = group.deepCopy();
        view.addProperty("groupId", str(group, "id"));
        view.remove("id");
        JsonArray items = new JsonArray();
        where("mapItems", i -> same(i, "groupId", str(group, "id"))).forEach(items::add);
        view.add("mapItemList", items);
        return view;
    }

    /** NavigationData: the navigation, its group, the track it follows and the owner's route so far. */
    private JsonObject navigationData(JsonObject nav) {
        JsonObject data = new JsonObject();
        data.add("navigation", nav);
        data.addProperty("navigationId", str(nav, "id"));
        data.addProperty("start", str(nav, "start"));
        JsonObject group = s.byId("tripGroups", str(nav, "relatedGroupId"));
        if (group != null) {
            data.add("tripGroupData", groupView(group));
            data.add("ownerTrackLayers", merged(str(group, "navigationId")));
        }
        JsonObject track = nav.has("publishedTrackId") ? s.byId("tracks", str(nav, "publishedTrackId")) : null;
        if (track != null) {
            data.add("track", trackView(track));
            JsonObject layers = s.byId("trackLayers", str(track, "trackLayerKey"));
            if (layers != null) {
                data.add("trackLayers", layers);
            }
        }
        return data;
    }

    // ---- routes ----

    private List<JsonObject> layers(String navigationId) {
        return where("navigationLayers", l -> same(l, "navigationId", navigationId));
    }

    /** The coordinates of the chunks, in order. */
    private static List<JsonObject> path(List<JsonObject> chunks) {
        List<JsonObject> path = new ArrayList<>();
        for (JsonObject chunk : chunks) {
            for (JsonElement layer : chunk.getAsJsonArray("layers")) {
                JsonObject l = layer.getAsJsonObject();
                if (l.has("path")) {
                    l.getAsJsonArray("path").forEach(p -> path.add(p.getAsJsonObject()));
                }
            }
        }
        return path;
    }

    /** The navigation's route as one TrackLayers (not stored). */
    private JsonObject merged(String navigationId) {
        JsonArray all = new JsonArray();
        layers(navigationId).forEach(chunk -> chunk.getAsJsonArray("layers").forEach(all::add));
        JsonObject layers = new JsonObject();
        layers.add("layers", all);
        return layers;
    }

    /** A track (and its stored TrackLayers) made from the navigation's route. */
    private JsonObject trackFrom(JsonObject nav, int sharingCode) {
        JsonObject user = need("users", str(nav, "userId"));
        JsonObject layers = s.save("trackLayers", merged(str(nav, "id")));
        List<JsonObject> path = path(layers(str(nav, "id")));
        double km = 0;
        double up = 0;
        double down = 0;
        for (int i = 1; i < path.size(); i++) {
            JsonObject a = path.get(i - 1);
            JsonObject b = path.get(i);
            km += distanceKm(dbl(a, "latitude", 0), dbl(a, "longitude", 0), dbl(b, "latitude", 0), dbl(b, "longitude", 0));
            double climb = dbl(b, "altitude", 0) - dbl(a, "altitude", 0);
            up += Math.max(climb, 0);
            down += Math.max(-climb, 0);
        }
        long start = millis(nav, "start", now());
        long duration = Math.max(millis(nav, "end", now()) - start, 0);
        JsonObject stats = new JsonObject();
        stats.addProperty("distance", km);
        stats.addProperty("climbing", up);
        stats.addProperty("goingDown", down);
        stats.addProperty("avgSpeed", duration > 0 ? km / ((double) duration / HOUR) : 0);
        JsonObject track = new JsonObject();
        for (String field : new String[]{"title", "description", "activityType", "difficultyLevel", "backgroundServeUrl"}) {
            if (nav.has(field)) {
                track.add(field, nav.get(field));
            }
        }
        track.addProperty("torleVoUserId", str(user, "id"));
        track.addProperty("userMail", str(user, "mail"));
        track.addProperty("ownerDisplayName", Users.displayName(user));
        track.addProperty("sharingCode", sharingCode);
        track.addProperty("duration", String.valueOf(duration));
        track.addProperty("totalLengthKm", (float) km);
        track.add("layersStatistics", stats);
        track.addProperty("trackLayerKey", str(layers, "id"));
        if (!path.isEmpty()) {
            JsonObject first = path.get(0);
            JsonObject last = path.get(path.size() - 1);
            track.add("start", geoPt(dbl(first, "latitude", 0), dbl(first, "longitude", 0)));
            track.add("end", geoPt(dbl(last, "latitude", 0), dbl(last, "longitude", 0)));
            JsonObject activities = new JsonObject();
            activities.addProperty("roundTrip", path.size() > 1 && distanceKm(dbl(first, "latitude", 0),
                    dbl(first, "longitude", 0), dbl(last, "latitude", 0), dbl(last, "longitude", 0)) < 0.5);
            track.add("activities", activities);
        }
        return s.save("tracks", stamp(track));
    }
}
