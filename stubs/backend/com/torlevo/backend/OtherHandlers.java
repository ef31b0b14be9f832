/*
 * Part of the back-end stand-in (see BackendServer): rescueApi, eventsEndpoint and registration.
 * Kinds: "rescuers" (RescuerEntity; active false hides one, ordinal orders), "events" (OffRoadEvent
 * as sent), "devices" (push registrations: regId).
 */
package com.torlevo.backend;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.stream.Collectors;

class OtherHandlers extends Handlers {

    OtherHandlers(BackendServer s) {
        super(s);
        on("GET", "rescueApi/rescuers", c -> items(where("rescuers", r -> !"false".equals(str(r, "active"))).stream()
                .sorted(Comparator.comparingInt(r -> num(r, "ordinal", Integer.MAX_VALUE))).collect(Collectors.toList())));
        // Kept with the caller's mail when the event has none.
        on("POST", "eventsEndpoint/event", c -> {
            JsonObject event = c.bodyObject().deepCopy();
            event.remove("id");
            JsonObject me = caller(c);
            if (me != null && !event.has("mail")) {
                event.addProperty("mail", str(me, "mail"));
            }
            return s.save("events", stamp(event));
        });
        on("POST", "registration/registerDevice/{regId}", c -> {
            if (s.find("devices", "regId", c.path.get("regId")) == null) {
                JsonObject device = new JsonObject();
                device.addProperty("regId", c.path.get("regId"));
                s.save("devices", stamp(device));
            }
            return null;
        });
    }
}
