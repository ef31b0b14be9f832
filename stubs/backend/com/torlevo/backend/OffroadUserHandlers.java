/*
 * Part of the back-end stand-in (see BackendServer): offroadApi users - sign-in, profile, device and
 * the group code members share. Kind "users": TorleVoUser objects (mail, password for the anonymous
 * account, isSysAdmin, registrationId, groupCode, location ...).
 */
package com.torlevo.backend;

import com.google.gson.JsonObject;
import com.torlevo.backend.BackendServer.HttpError;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

class OffroadUserHandlers extends Handlers {

    /** Fields a profile update leaves alone. */
    private static final List<String> KEPT = Arrays.asList("id", "mail", "password", "isSysAdmin", "userRole",
            "created", "registrationId", "subscriptionInfo", "activitiesMapSubscriptionInfo", "userStats", "location");

    OffroadUserHandlers(BackendServer s) {
        super(s);
        // The anonymous account: created on first use, later known by mail and password.
        on("POST", "offroadApi/loginAnonymous", c -> {
            JsonObject body = c.bodyObject();
            String mail = str(body, "mail");
            if (mail == null || str(body, "password") == null) {
                throw badRequest("mail and password are needed");
            }
            JsonObject user = Users.byMail(s, mail);
            if (user == null) {
                user = s.save("users", stamp(body.deepCopy()));
            } else if (!Objects.equals(str(body, "password"), str(user, "password"))) {
                throw new HttpError(401, "Wrong password");
            }
            return Users.view(signedIn(user, body));
        });
        // The user of the bearer token, created on first sign-in; the anonymous account's data moves to it.
        on("POST", "offroadApi/loginWithFirebase", c -> {
            String mail = Users.mailOf(c.token);
            if (mail == null) {
                throw new HttpError(401, "No sign-in token");
            }
            JsonObject user = Users.byMail(s, mail);
            if (user == null) {
                user = new JsonObject();
                user.addProperty("mail", mail);
                user.addProperty("fullName", mail.contains("@") ? mail.substring(0, mail.indexOf('@')) : mail);
                user = s.save("users", stamp(user));
            }
            String anonymousId = c.query.get("anonymousUserId");
            if (anonymousId != null && !same(user, "id", anonymousId) && s.byId("users", anonymousId) != null) {
                moveData(anonymousId, user);
            }
            return Users.view(signedIn(user, c.bodyObject()));
        });
        on("GET", "offroadApi/getUserByMail", c -> {
            JsonObject user = Users.byMail(s, c.query.get("mail"));
            if (user == null) {
                throw notFound("user " + c.query.get("mail"));
            }
            return Users.view(user);
        });
        // The whole profile as sent (fields left out are cleared), except the fields in KEPT.
        on("POST", "offroadApi/updateUserById/{userId}", c -> {
            JsonObject user = actingUser(c, c.path.get("userId"));
            JsonObject body = c.bodyObject();
            List<String> cleared = user.keySet().stream().filter(k -> !KEPT.contains(k) && !body.has(k))
                    .collect(Collectors.toList());
            cleared.forEach(user::remove);
            body.entrySet().stream().filter(e -> !KEPT.contains(e.getKey())).forEach(e -> user.add(e.getKey(), e.getValue()));
            user.addProperty("modifiedBy", str(user, "id"));
            stamp(user);
            return null;
        });
        on("POST", "offroadApi/updateUserRegId/{userId}", c -> {
            JsonObject user = actingUser(c, c.path.get("userId"));
            user.addProperty("registrationId", c.query.get("regId"));
            return Users.view(stamp(user));
        });
        // The primary device is the one whose push registration the user holds.
        on("GET", "offroadApi/isPrimaryDevice/{userId}", c ->
                response(Objects.equals(c.query.get("regId"), str(need("users", c.path.get("userId")), "registrationId"))));
        // Members of a group code and where each last reported being.
        on("GET", "offroadApi/getUsersLocationByGroupId/{groupId}", c -> items(where("users",
                u -> c.path.get("groupId").equalsIgnoreCase(String.valueOf(str(u, "groupCode"))))
                .stream().map(this::location).collect(Collectors.toList())));
    }

    /** Takes the device details the app sends at sign-in. */
    private JsonObject signedIn(JsonObject user, JsonObject body) {
        for (String field : new String[]{"registrationId", "os"}) {
            if (body.has(field)) {
                user.add(field, body.get(field));
            }
        }
        if (!user.has("fullName") && body.has("fullName")) {
            user.add("fullName", body.get("fullName"));
        }
        return stamp(user);
    }

    /** Hands the anonymous account's tracks, trips, POIs, likes and favourites to the signed-in user. */
    private void moveData(String anonymousId, JsonObject user) {
        String userId = str(user, "id");
        for (JsonObject track : where("tracks", t -> same(t, "torleVoUserId", anonymousId))) {
            track.addProperty("torleVoUserId", userId);
            track.addProperty("userMail", str(user, "mail"));
            track.addProperty("anonymouslyCreated", true);
            track.addProperty("anonymousUserId", anonymousId);
            stamp(track);
        }
        for (String kind : new String[]{"navigations", "mapItemLikes", "favorites"}) {
            where(kind, o -> same(o, "userId", anonymousId)).forEach(o -> o.addProperty("userId", userId));
        }
        where("mapItems", i -> same(i, "ownerId", anonymousId)).forEach(i -> stamp(i).addProperty("ownerId", userId));
    }

    /** UserLocationResponse. */
    private JsonObject location(JsonObject user) {
        JsonObject r = new JsonObject();
        for (String field : new String[]{"id", "mail", "fullName", "nickName", "aboutMe"}) {
            if (user.has(field)) {
                r.add(field, user.get(field));
            }
        }
        r.addProperty("icon", str(user, "iconResourceName"));
        r.addProperty("bgImage", str(user, "backgroundServeUrl"));
        if (user.has("location")) {
            r.add("gps", user.get("location"));
        }
        return r;
    }
}
