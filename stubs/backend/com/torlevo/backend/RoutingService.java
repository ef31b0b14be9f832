/*
 * Part of the back-end stand-in (see BackendServer): the online routing service that RoutingUtils asks
 * when the phone has no routing graph yet, which can't be had here. GET routing?from=LAT,LNG&to=LAT,LNG
 * &type=4WD|Bike|Hike routes with GraphHopper on the graph the back end hands out (the kept file
 * ISRAEL_0.11.zip, see OffroadContentHandlers) with the app's vehicles (car4wd, bike2, hike) and answers
 * GeoJSON: {"features": [{"geometry": {"type": "LineString", "coordinates": [[lng, lat, ele], ...]}}]}.
 * No graph kept, or no route: 404. pointAppAt sets the setting (system property) that sends the app here.
 */
package com.torlevo.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.graphhopper.GHRequest;
import com.graphhopper.GHResponse;
import com.graphhopper.GraphHopper;
import com.graphhopper.util.PointList;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Answers the app's route requests. The raw query is split into decoded pairs, and GraphHopper
 * routes from one lat,lng pair to the other: type Bike uses bike2, Hike uses hike, and anything
 * else uses car4wd. The best path goes out as a GeoJSON FeatureCollection of [lng, lat, ele]
 * points, with ele 0 when the path has no elevation. A missing graph or endpoint, a routing error
 * or any exception gives a bodyless 404. The synchronized graph() reloads whenever s.file returns
 * a different array than last time: it closes the old GraphHopper, replaces its temp directory,
 * unzips the new file and loads israel.osm-gh there.
 */
class RoutingService implements HttpHandler {

    static final String PATH = "/routing/";
    static final String GRAPH_FILE = "ISRAEL_0.11.zip";

    private final BackendServer s;
    private byte[] loadedZip;
    private GraphHopper hopper;
    private File dir;

    RoutingService(BackendServer s) {
        this.s = s;
    }

    /** Points the app's online routing at this server. */
    static void pointAppAt(BackendServer s) {
        System.setProperty("torlevo.routing.url", s.serverUrl() + PATH.substring(1) + "api?from=%s,%s&to=%s,%s&type=%s");
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        byte[] answer = null;
        try {
            Map<String, String> query = new HashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            for (String pair : (raw == null ? "" : raw).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            answer = route(query.get("from"), query.get("to"), query.get("type"));
        } catch (Exception e) {
            answer = null;
        }
        if (answer == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private byte[] route(String from, String to, String type) throws Exception {
        GraphHopper graph = graph();
        if (graph == null || from == null || to == null) {
            return null;
        }
        String[] a = from.split(",");
        String[] b = to.split(",");
        String vehicle = "Bike".equals(type) ? "bike2" : "Hike".equals(type) ? "hike" : "car4wd";
        GHResponse response = graph.route(new GHRequest(Double.parseDouble(a[0]), Double.parseDouble(a[1]),
                Double.parseDouble(b[0]), Double.parseDouble(b[1])).setVehicle(vehicle));
        if (response.hasErrors()) {
            return null;
        }
        PointList points = response.getBest().getPoints();
        JsonArray coordinates = new JsonArray();
        for (int i = 0; i < points.size(); i++) {
            JsonArray point = new JsonArray();
            point.add(points.getLon(i));
            point.add(points.getLat(i));
            point.add(points.is3D() ? points.getEle(i) : 0);
            coordinates.add(point);
        }
        JsonObject geometry = new JsonObject();
        geometry.addProperty("type", "LineString");
        geometry.add("coordinates", coordinates);
        JsonObject feature = new JsonObject();
        feature.addProperty("type", "Feature");
        feature.add("geometry", geometry);
        JsonArray features = new JsonArray();
        features.add(feature);
        JsonObject collection = new JsonObject();
        collection.addProperty("type", "FeatureCollection");
        collection.add("features", features);
        return collection.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** The kept graph, unpacked and loaded again whenever another one is kept. */
    private synchronized GraphHopper graph() throws IOException {
        byte[] zip = s.file(GRAPH_FILE);
        if (zip != loadedZip) {
            if (hopper != null) {
                hopper.close();
                hopper = null;
            }
            if (dir != null) {
                delete(dir);
            }
            loadedZip = zip;
            if (zip != null) {
                dir = Files.createTempDirectory("backend-routing").toFile();
                try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
                    for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                        File target = new File(dir, entry.getName());
                        if (!entry.isDirectory() && target.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
                            target.getParentFile().mkdirs();
                            Files.copy(in, target.toPath());
                        }
                    }
                }
                GraphHopper loaded = new GraphHopper().forServer().setElevation(true);
                if (loaded.load(new File(dir, "israel.osm-gh").getPath())) {
                    hopper = loaded;
                }
            }
        }
        return hopper;
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
