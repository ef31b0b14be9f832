/*
 * Part of the back-end stand-in (see BackendServer): purchaseApi, the paid maps. Nothing is ever paid here
 * (the billing stand-in answers unpaid), so a paid map's download is refused and no key is handed out.
 * Kinds: "payedMaps" (PayedMap; userId = the user whose maps list holds it), "payedMapDownloads" (each
 * DownloadMapRequest as sent).
 */
package com.torlevo.backend;

import com.google.gson.JsonObject;

import java.util.stream.Collectors;

class PurchaseHandlers extends Handlers {

    PurchaseHandlers(BackendServer s) {
        super(s);
        // The user's paid maps, with the update time the app needs.
        on("GET", "purchaseApi/payedMap/{userId}", c -> {
            String userId = str(actingUser(c, c.path.get("userId")), "id");
            return items(where("payedMaps", m -> same(m, "userId", userId)).stream().map(m -> {
                JsonObject map = m.deepCopy();
                if (!map.has("updated")) {
                    map.addProperty("updated", date(now()));
                }
                return map;
            }).collect(Collectors.toList()));
        });
        // Unpaid: an error, no key.
        on("POST", "purchaseApi/v2/payedMap/download", c -> {
            JsonObject request = c.bodyObject().deepCopy();
            need("payedMaps", str(request, "mapId"));
            s.save("payedMapDownloads", stamp(request));
            JsonObject answer = new JsonObject();
            answer.addProperty("error", "This map has not been paid for.");
            return answer;
        });
    }
}
