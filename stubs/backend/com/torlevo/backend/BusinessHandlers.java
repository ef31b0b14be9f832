/*
 * Part of the back-end stand-in (see BackendServer): businessApi (paths business/...). Kinds:
 * "businessSubscriptions" (BusinessSubscription: userId, businessId, profileType, validThrough),
 * "businessMapItems" (BusinessMapItem with businessId), "businessTracks" (Track with businessId;
 * visible false hides one), "businessMessages" (BusinessMessage: businessId, messageType, active),
 * "businessConfigs" (businessId, config: the account's config text).
 * Business data is for users subscribed to the business (and administrators).
 */
package com.torlevo.backend;

import com.google.gson.JsonObject;
import com.torlevo.backend.BackendServer.Call;
import com.torlevo.backend.BackendServer.HttpError;

import java.util.Comparator;
import java.util.stream.Collectors;

class BusinessHandlers extends Handlers {

    BusinessHandlers(BackendServer s) {
        super(s);
        // The caller's subscriptions still valid, of one business when businessId is given.
        on("GET", "businessApi/business/subscriptions", c -> {
            String me = str(requireCaller(c), "id");
            String businessId = c.query.get("businessId");
            return items(where("businessSubscriptions", b -> same(b, "userId", me) && valid(b)
                    && (businessId == null || same(b, "businessId", businessId))));
        });
        // The business's POIs, those whose geohash starts with hash when it is given.
        on("GET", "businessApi/business/{businessId}/mapitems", c -> {
            String businessId = member(c);
            String hash = c.query.get("hash");
            return items(where("businessMapItems", i -> same(i, "businessId", businessId)
                    && (hash == null || String.valueOf(str(i, "geoHash")).startsWith(hash))));
        });
        on("POST", "businessApi/business/{businessId}/mapitems", c -> {
            String businessId = member(c);
            JsonObject item = newMapItem(c, c.bodyObject());
            item.addProperty("businessId", businessId);
            return s.save("businessMapItems", item);
        });
        on("GET", "businessApi/business/{businessId}/config", c -> {
            JsonObject config = s.find("businessConfigs", "businessId", member(c));
            JsonObject answer = new JsonObject();
            if (config != null) {
                answer.add("config", config.get("config"));
            }
            return answer;
        });
        on("GET", "businessApi/business/{businessId}/tracks", c -> {
            String businessId = member(c);
            return items(where("businessTracks", t -> same(t, "businessId", businessId) && !"false".equals(str(t, "visible"))
                    && trackMatches(t, c.query.get("activityType"), c.query.get("diffLevel"), c.query.get("area"),
                    c.query.get("roundTrip"), c.query.get("userId"), c.query.get("trackDuration")))
                    .stream().sorted(BY_REVIEWS).map(t -> trackResult(t, "businessMapItems")).collect(Collectors.toList()));
        });
        on("GET", "businessApi/business/{businessId}/tracks/{trackId}", c -> {
            JsonObject track = need("businessTracks", c.path.get("trackId"));
            if (!same(track, "businessId", member(c))) {
                throw notFound("track " + c.path.get("trackId") + " of business " + c.path.get("businessId"));
            }
            return trackResult(track, "businessMapItems");
        });
        // Newest first; activeOnly leaves out inactive ones, type picks the messageType.
        on("GET", "businessApi/business/{businessId}/messages", c -> {
            String businessId = member(c);
            boolean activeOnly = Boolean.parseBoolean(c.query.get("activeOnly"));
            String type = c.query.get("type");
            return items(where("businessMessages", m -> same(m, "businessId", businessId)
                    && (!activeOnly || !"false".equals(str(m, "active")))
                    && (type == null || type.equalsIgnoreCase(str(m, "messageType")))).stream()
                    .sorted(Comparator.comparingLong(m -> -millis(m, "created", 0))).collect(Collectors.toList()));
        });
    }

    private static boolean valid(JsonObject subscription) {
        return millis(subscription, "validThrough", Long.MAX_VALUE) > now();
    }

    /** The path's businessId, when the caller is subscribed to it (or an administrator). */
    private String member(Call c) {
        JsonObject me = requireCaller(c);
        String businessId = c.path.get("businessId");
        if (!Users.isAdmin(me) && where("businessSubscriptions", b -> same(b, "userId", str(me, "id"))
                && same(b, "businessId", businessId) && valid(b)).isEmpty()) {
            throw new HttpError(403, "Not subscribed to business " + businessId);
        }
        return businessId;
    }
}
