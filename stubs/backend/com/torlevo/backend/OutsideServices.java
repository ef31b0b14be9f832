/*
 * Part of the back-end stand-in (see BackendServer): the outside services the app reads by URL, which
 * can't be had here, answered under /outside/ from what the store holds.
 * - Public tracks search (GeoCoderIntentService): GET tracks?query=Q gives {"items": [{id, title,
 *   activityType}]}, the public "tracks" whose title holds Q (any case).
 * - Rain radar (MapItemDisplayActivity, WeatherLayer): GET radar/maps.json gives the times (Unix seconds)
 *   of kind "radarFrames" (time, rain: [{lat, lng}]) in time order; GET radar/v2/radar/<time>/<size>/<z>/
 *   <x>/<y>/... gives that frame's tile as a PNG: a blue dot at each of its rain points in the tile, the
 *   rest transparent.
 * - Official warnings (WarningsServiceLoader): GET warnings.xml gives an RSS 2.0 feed of kind "warnings"
 *   (title, description, link, published: RFC 3339), newest first.
 * pointAppAt sets the settings (system properties) that send the app's requests for them here.
 */
package com.torlevo.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.imageio.ImageIO;

class OutsideServices extends Handlers implements HttpHandler {

    static final String PATH = "/outside/";

    OutsideServices(BackendServer s) {
        super(s);
    }

    /** Points the app's outside URLs at this server. */
    static void pointAppAt(BackendServer s) {
        String base = s.serverUrl() + PATH.substring(1);
        System.setProperty("torlevo.tracks.search.url", base + "tracks?query=%s");
        System.setProperty("torlevo.radar.frames.url", base + "radar/maps.json");
        System.setProperty("torlevo.radar.tiles.url", base + "radar/v2/radar/%s/%s/%s/%s/%s/2/1_1.png");
        System.setProperty("torlevo.warnings.url", base + "warnings.xml");
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath().substring(PATH.length());
        String query = exchange.getRequestURI().getRawQuery();
        byte[] answer = null;
        String type = "application/json; charset=UTF-8";
        if (path.equals("tracks") && query != null && query.startsWith("query=")) {
            answer = tracks(URLDecoder.decode(query.substring(6).split("&")[0], StandardCharsets.UTF_8));
        } else if (path.equals("radar/maps.json")) {
            answer = frames();
        } else if (path.startsWith("radar/v2/radar/")) {
            answer = tile(path.substring("radar/v2/radar/".length()).split("/"));
            type = "image/png";
        } else if (path.equals("warnings.xml")) {
            answer = warnings();
            type = "application/rss+xml; charset=UTF-8";
        }
        if (answer == null || !"GET".equals(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        }
        exchange.close();
    }

    private byte[] tracks(String text) {
        String wanted = text.trim().toLowerCase(Locale.ROOT);
        JsonArray items = new JsonArray();
        for (JsonObject track : where("tracks", t -> OffroadTrackHandlers.isPublic(t) && str(t, "title") != null
                && str(t, "title").toLowerCase(Locale.ROOT).contains(wanted))) {
            JsonObject item = new JsonObject();
            item.addProperty("id", lng(track, "id"));
            item.addProperty("title", str(track, "title"));
            if (str(track, "activityType") != null) {
                item.addProperty("activityType", str(track, "activityType"));
            }
            items.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("items", items);
        return answer.toString().getBytes(StandardCharsets.UTF_8);
    }

    private byte[] frames() {
        JsonArray times = new JsonArray();
        where("radarFrames", f -> str(f, "time") != null).stream()
                .sorted(Comparator.comparingLong(f -> lng(f, "time")))
                .forEach(f -> times.add(lng(f, "time")));
        return times.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** parts: time, size, z, x, y, ... */
    private byte[] tile(String[] parts) throws IOException {
        if (parts.length < 5) {
            return null;
        }
        JsonObject frame = s.find("radarFrames", "time", parts[0]);
        if (frame == null) {
            return null;
        }
        int size = Integer.parseInt(parts[1]);
        int zoom = Integer.parseInt(parts[2]);
        int tileX = Integer.parseInt(parts[3]);
        int tileY = Integer.parseInt(parts[4]);
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0, 90, 255, 200));
        int radius = Math.max(2, size / 32);
        JsonArray rain = frame.has("rain") ? frame.getAsJsonArray("rain") : new JsonArray();
        for (JsonElement e : rain) {
            JsonObject point = e.getAsJsonObject();
            // Web Mercator: the point's pixel in the world at this zoom, then within this tile
            double world = size * Math.pow(2, zoom);
            double lat = Math.toRadians(dbl(point, "lat", 0));
            double px = (dbl(point, "lng", 0) + 180) / 360 * world - tileX * size;
            double py = (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2 * world - tileY * size;
            if (px >= 0 && px < size && py >= 0 && py < size) {
                g.fillOval((int) px - radius, (int) py - radius, 2 * radius, 2 * radius);
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private byte[] warnings() {
        SimpleDateFormat rfc822 = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US);
        rfc822.setTimeZone(TimeZone.getTimeZone("UTC"));
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<rss version=\"2.0\"><channel>"
                + "<title>Warnings</title><link>" + s.serverUrl() + "</link><description>Weather warnings</description>");
        where("warnings", w -> true).stream()
                .sorted(Comparator.comparingLong((JsonObject w) -> millis(w, "published", 0)).reversed())
                .forEach(w -> xml.append("<item><title>").append(escape(str(w, "title")))
                        .append("</title><description>").append(escape(str(w, "description")))
                        .append("</description><link>").append(escape(str(w, "link")))
                        .append("</link><pubDate>").append(rfc822.format(new Date(millis(w, "published", 0))))
                        .append("</pubDate></item>"));
        return xml.append("</channel></rss>").toString().getBytes(StandardCharsets.UTF_8);
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
