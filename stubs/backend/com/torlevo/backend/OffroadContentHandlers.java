/*
 * Part of the back-end stand-in (see BackendServer): offroadApi downloads and notices. Files kept with
 * putFile(name, bytes) are served at fileUrl(name). Kinds: "mapLayers" (MapLayer; inProduction, and
 * fileName of a kept file), "offlineMaps" (OfflineMap; price, inProduction, mapZipFileName of a kept
 * file), "systemMessages" (SystemMessage; expiration), "criticalErrors" (CriticalError as sent).
 * The routing graph of schema X is the kept file "X.zip". The POI databases are built from "mapItems"
 * (PoiDatabase).
 */
package com.torlevo.backend;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

class OffroadContentHandlers extends Handlers {

    static final List<String> POI_DATABASES = List.of("map_items_db", "empty_map_items_db");

    OffroadContentHandlers(BackendServer s) {
        super(s);
        // The POI databases ("map_items_db": the public POIs now; "empty_map_items_db": none) are built
        // from the store at each request unless a file of that name is kept.
        on("GET", "offroadApi/getDownloadUrl/{secretKey}/{fileName}", c -> {
            String name = c.path.get("fileName");
            if (POI_DATABASES.contains(name) && s.file(name) == null && !c.path.get("secretKey").isEmpty()) {
                List<JsonObject> pois = name.equals("map_items_db") ? where("mapItems", OffroadMapItemHandlers::isPublic) : List.of();
                name = name + ".built";
                s.putFile(name, PoiDatabase.build(pois, now()));
            }
            if (c.path.get("secretKey").isEmpty() || s.file(name) == null) {
                throw notFound("file " + name);
            }
            return response(s.fileUrl(name));
        });
        on("GET", "offroadApi/getRoutingDataSchema/{schemaName}", c -> {
            String name = c.path.get("schemaName");
            JsonObject file = need("files", fileId(name + ".zip"));
            JsonObject schema = new JsonObject();
            schema.addProperty("area", name);
            schema.addProperty("graphUrl", s.fileUrl(name + ".zip"));
            schema.addProperty("lastUpdate", str(file, "stored"));
            schema.addProperty("updated", date(lng(file, "stored")));
            return schema;
        });
        // Layers in (or out of) production, with the kept file's link and date; by zIndex.
        on("GET", "offroadApi/getAllMapLayers/{online}", c -> items(where("mapLayers",
                l -> flag(l, "inProduction") == Boolean.parseBoolean(c.path.get("online"))).stream()
                .map(this::withFile).sorted(Comparator.comparingInt(l -> num(l, "zIndex", 0))).collect(Collectors.toList())));
        // Free maps in production.
        on("GET", "offroadApi/getOfflineMaps", c -> items(where("offlineMaps",
                m -> dbl(m, "price", 0) == 0 && !"false".equals(str(m, "inProduction"))).stream()
                .map(this::withZip).collect(Collectors.toList())));
        // The newest message not yet expired; none: no content.
        on("GET", "offroadApi/getSystemMessage", c -> where("systemMessages",
                m -> millis(m, "expiration", Long.MAX_VALUE) > now()).stream()
                .max(Comparator.comparingLong(m -> millis(m, "created", 0))).orElse(null));
        on("POST", "offroadApi/criticalError", c -> {
            JsonObject error = c.bodyObject().deepCopy();
            error.remove("id");
            s.save("criticalErrors", stamp(error));
            return null;
        });
    }

    private String fileId(String name) {
        JsonObject file = s.find("files", "name", name);
        return file == null ? null : str(file, "id");
    }

    private JsonObject withFile(JsonObject layer) {
        JsonObject l = layer.deepCopy();
        JsonObject file = s.find("files", "name", str(layer, "fileName"));
        if (file != null) {
            l.addProperty("downloadUrl", s.fileUrl(str(file, "name")));
            l.addProperty("fileModificationDate", date(lng(file, "stored")));
        }
        return l;
    }

    private JsonObject withZip(JsonObject map) {
        JsonObject m = map.deepCopy();
        if (s.file(String.valueOf(str(map, "mapZipFileName"))) != null) {
            m.addProperty("downloadUrl", s.fileUrl(str(map, "mapZipFileName")));
        }
        if (!m.has("updated")) {
            m.addProperty("updated", date(now()));
        }
        return m;
    }
}
