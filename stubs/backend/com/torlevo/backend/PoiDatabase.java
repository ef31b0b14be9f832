/*
 * Part of the back-end stand-in (see BackendServer): the POI database the app downloads at its first
 * start ("map_items_db", and "empty_map_items_db" for a business profile), built from the stored POIs.
 * It is an SQLite 3 file with the tables GlobalMapItemsRepository reads and writes: "mapitems" (one row
 * per public POI) and "schemaInfo" (one row: the snapshot's date, from which the app asks for changes).
 * No SQLite library runs on a plain JVM here, so the file is written directly in SQLite's format:
 * 64 KiB pages, one table b-tree per table (leaf pages, interior pages above them when needed).
 */
package com.torlevo.backend;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class PoiDatabase {

    private static final int PAGE = 65536;
    /** The largest payload a table leaf cell keeps on its page (usable size - 35); larger rows would need overflow pages. */
    private static final int MAX_LOCAL = PAGE - 35;

    static final String MAP_ITEMS_SQL = "CREATE TABLE mapitems (_id INTEGER PRIMARY KEY, serverId INTEGER, title TEXT,"
            + " description TEXT, externalUrl TEXT, geoHash TEXT, macroGeoHash TEXT, ownerDisplayName TEXT,"
            + " mapItemType TEXT, visibilityLevel TEXT, likes INTEGER, unlikes INTEGER, serveUrl TEXT, lat REAL,"
            + " lng REAL, groupId INTEGER, ownerId INTEGER, created INTEGER, updated INTEGER, modifiedBy INTEGER,"
            + " image BLOB)";
    static final String SCHEMA_INFO_SQL = "CREATE TABLE schemaInfo (updated INTEGER)";

    private final List<byte[]> pages = new ArrayList<>();

    private PoiDatabase() {
    }

    /** The file for these POIs (as stored), dated snapshotMillis. */
    static byte[] build(List<JsonObject> items, long snapshotMillis) {
        PoiDatabase db = new PoiDatabase();
        db.pages.add(null); // page 1: the schema table, written last
        List<byte[]> rows = new ArrayList<>();
        for (JsonObject item : items) {
            rows.add(record(row(item)));
        }
        int mapItemsRoot = db.table(rows);
        int schemaInfoRoot = db.table(List.of(record(new Object[]{snapshotMillis})));
        List<byte[]> schema = List.of(
                record(new Object[]{"table", "mapitems", "mapitems", (long) mapItemsRoot, MAP_ITEMS_SQL}),
                record(new Object[]{"table", "schemaInfo", "schemaInfo", (long) schemaInfoRoot, SCHEMA_INFO_SQL}));
        db.pages.set(0, leaf(cells(schema), 0, schema.size(), 100));
        writeHeader(db.pages.get(0), db.pages.size());
        ByteArrayOutputStream out = new ByteArrayOutputStream(db.pages.size() * PAGE);
        db.pages.forEach(out::writeBytes);
        return out.toByteArray();
    }

    /** A mapitems row in the table's column order (_id is the rowid: NULL in the record). */
    private static Object[] row(JsonObject i) {
        JsonObject p = i.getAsJsonObject("point");
        return new Object[]{null, Handlers.lng(i, "id"), Handlers.str(i, "title"), Handlers.str(i, "description"),
                Handlers.str(i, "externalUrl"), Handlers.str(i, "geoHash"), Handlers.str(i, "macroGeoHash"),
                Handlers.str(i, "ownerDisplayName"), Handlers.str(i, "mapItemType"), Handlers.str(i, "visibilityLevel"),
                (long) Handlers.num(i, "likes", 0), (long) Handlers.num(i, "unlikes", 0), Handlers.str(i, "serveUrl"),
                Handlers.dbl(p, "latitude", 0), Handlers.dbl(p, "longitude", 0), Handlers.lng(i, "groupId"),
                Handlers.lng(i, "ownerId"), Handlers.millis(i, "created", -1), Handlers.millis(i, "updated", -1),
                Handlers.lng(i, "modifiedBy"), null};
    }

    // ---- b-trees ----

    /** Writes a table b-tree of these records (rowids 1..n) and answers its root page. */
    private int table(List<byte[]> records) {
        List<byte[]> cells = cells(records);
        // Leaves, then interior levels until one page holds the root.
        List<int[]> level = new ArrayList<>(); // {page, largest rowid}
        int start = 0;
        do {
            int end = start;
            int used = 8;
            while (end < cells.size() && used + 2 + cells.get(end).length <= PAGE) {
                used += 2 + cells.get(end).length;
                end++;
            }
            pages.add(leaf(cells, start, end, 0));
            level.add(new int[]{pages.size(), end});
            start = end;
        } while (start < cells.size());
        while (level.size() > 1) {
            List<int[]> up = new ArrayList<>();
            int from = 0;
            while (from < level.size()) {
                int to = from;
                int used = 12;
                while (to < level.size() - 1 && used + 2 + 13 <= PAGE) {
                    used += 2 + 13;
                    to++;
                }
                // children from..to-1 as cells, child "to" as the right-most pointer
                pages.add(interior(level, from, to));
                up.add(new int[]{pages.size(), level.get(to)[1]});
                from = to + 1;
            }
            level = up;
        }
        return level.get(0)[0];
    }

    /** Table leaf cells: payload size, rowid (1..n), the record. */
    private static List<byte[]> cells(List<byte[]> records) {
        List<byte[]> cells = new ArrayList<>();
        for (int r = 0; r < records.size(); r++) {
            byte[] payload = records.get(r);
            if (payload.length > MAX_LOCAL) {
                throw new IllegalStateException("POI row too large for one page: " + payload.length);
            }
            cells.add(concat(varint(payload.length), varint(r + 1), payload));
        }
        return cells;
    }

    /** A table leaf page (type 13) with cells [from, to); offset 100 on page 1, after the file header. */
    private static byte[] leaf(List<byte[]> cells, int from, int to, int offset) {
        byte[] page = new byte[PAGE];
        ByteBuffer b = ByteBuffer.wrap(page);
        int content = PAGE;
        b.put(offset, (byte) 13);
        b.putShort(offset + 3, (short) (to - from));
        for (int c = from; c < to; c++) {
            byte[] cell = cells.get(c);
            content -= cell.length;
            System.arraycopy(cell, 0, page, content, cell.length);
            b.putShort(offset + 8 + 2 * (c - from), (short) content);
        }
        b.putShort(offset + 5, (short) (content == PAGE ? 0 : content));
        return page;
    }

    /** A table interior page (type 5): children [from, to) as cells keyed by their largest rowid, child to on the right. */
    private static byte[] interior(List<int[]> children, int from, int to) {
        byte[] page = new byte[PAGE];
        ByteBuffer b = ByteBuffer.wrap(page);
        int content = PAGE;
        b.put(0, (byte) 5);
        b.putShort(3, (short) (to - from));
        for (int c = from; c < to; c++) {
            byte[] cell = concat(ByteBuffer.allocate(4).putInt(children.get(c)[0]).array(), varint(children.get(c)[1]));
            content -= cell.length;
            System.arraycopy(cell, 0, page, content, cell.length);
            b.putShort(12 + 2 * (c - from), (short) content);
        }
        b.putShort(5, (short) (content == PAGE ? 0 : content));
        b.putInt(8, children.get(to)[0]);
        return page;
    }

    private static void writeHeader(byte[] page1, int pageCount) {
        ByteBuffer b = ByteBuffer.wrap(page1);
        byte[] magic = "SQLite format 3\0".getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(magic, 0, page1, 0, magic.length);
        b.putShort(16, (short) 1);  // page size 65536
        b.put(18, (byte) 1);        // rollback journal
        b.put(19, (byte) 1);
        b.put(21, (byte) 64);       // payload fractions
        b.put(22, (byte) 32);
        b.put(23, (byte) 32);
        b.putInt(24, 1);            // change counter
        b.putInt(28, pageCount);
        b.putInt(40, 1);            // schema cookie
        b.putInt(44, 4);            // schema format
        b.putInt(56, 1);            // UTF-8
        b.putInt(92, 1);            // version-valid-for = change counter
        b.putInt(96, 3_040_000);
    }

    // ---- records ----

    /** A record: header (its size, one serial type per value), then the values. Long, Double, String or null. */
    private static byte[] record(Object[] values) {
        ByteArrayOutputStream types = new ByteArrayOutputStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (Object v : values) {
            if (v == null) {
                types.writeBytes(varint(0));
            } else if (v instanceof String) {
                byte[] text = ((String) v).getBytes(StandardCharsets.UTF_8);
                types.writeBytes(varint(2L * text.length + 13));
                body.writeBytes(text);
            } else if (v instanceof Double) {
                types.writeBytes(varint(7));
                body.writeBytes(ByteBuffer.allocate(8).putDouble((Double) v).array());
            } else {
                long n = (Long) v;
                if (n == 0 || n == 1) {
                    types.writeBytes(varint(8 + n));
                    continue;
                }
                int size = n == (byte) n ? 1 : n == (short) n ? 2 : n >= -(1 << 23) && n < (1 << 23) ? 3
                        : n == (int) n ? 4 : n >= -(1L << 47) && n < (1L << 47) ? 6 : 8;
                types.writeBytes(varint(size == 6 ? 5 : size == 8 ? 6 : size));
                byte[] all = ByteBuffer.allocate(8).putLong(n).array();
                body.writeBytes(Arrays.copyOfRange(all, 8 - size, 8));
            }
        }
        int headerSize = types.size() + 1;
        if (headerSize > 127) {
            headerSize++;
        }
        return concat(varint(headerSize), types.toByteArray(), body.toByteArray());
    }

    /** SQLite's big-endian varint (7 bits a byte, high bit set on all but the last); values below 2^56. */
    private static byte[] varint(long v) {
        if (v < 0 || v >= 1L << 56) {
            throw new IllegalArgumentException("varint out of range: " + v);
        }
        int n = 1;
        while (n < 8 && v >>> (7 * n) != 0) {
            n++;
        }
        byte[] out = new byte[n];
        for (int i = n - 1; i >= 0; i--) {
            out[i] = (byte) ((v & 0x7f) | (i == n - 1 ? 0 : 0x80));
            v >>>= 7;
        }
        return out;
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.writeBytes(part);
        }
        return out.toByteArray();
    }
}
