// Stand-in for Reservoir (com.anupcowkur.reservoir, not available here): a disk cache of objects
// written as JSON with Gson, one file per key (named by a hash of the key) in a folder under the
// app's cache dir. When the folder grows past the size given to init, the oldest files go first.
package com.anupcowkur.reservoir;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Reservoir {
    private static final Gson GSON = new Gson();
    private static final ExecutorService WRITER = Executors.newSingleThreadExecutor();
    private static File folder;
    private static long maxSize;

    public static synchronized void init(Context context, long maxSize) throws IOException {
        File dir = new File(context.getCacheDir(), "reservoir");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        folder = dir;
        Reservoir.maxSize = maxSize;
    }

    public static synchronized void put(String key, Object object) throws IOException {
        File file = file(key);
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            GSON.toJson(object, writer);
        }
        if (file.length() > maxSize) {
            file.delete();
            throw new IOException("Object size greater than cache size!");
        }
        File[] files = folder.listFiles();
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        // Eviction goes by file modification time, so reading an entry never keeps it, unlike the
        // real cache on DiskLruCache, whose least-recently-used order counts reads; the file just
        // written is passed over.
        for (int i = 0; i < files.length && total > maxSize; i++) {
            if (!files[i].equals(file)) {
                total -= files[i].length();
                files[i].delete();
            }
        }
    }

    /**
     * Writes on a background thread; the callback runs on the main thread.
     */
    public static void putAsync(final String key, final Object object, final ReservoirPutCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        WRITER.execute(() -> {
            try {
                put(key, object);
                main.post(callback::onSuccess);
            } catch (Exception e) {
                main.post(() -> callback.onFailure(e));
            }
        });
    }

    public static synchronized boolean contains(String key) throws IOException {
        return file(key).exists();
    }

    /**
     * Null when nothing is stored under the key.
     */
    public static synchronized <T> T get(String key, Class<T> classOfT) throws IOException {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            return GSON.fromJson(reader, classOfT);
        } catch (JsonParseException e) {
            throw new IOException(e);
        }
    }

    private static File file(String key) throws IOException {
        // Before init this stub throws IOException, where the real Reservoir throws
        // IllegalStateException.
        if (folder == null) {
            throw new IOException("Reservoir.init was not called");
        }
        folder.mkdirs();
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(String.valueOf(key).getBytes(StandardCharsets.UTF_8));
            return new File(folder, String.format("%064x", new BigInteger(1, hash)));
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }
}
