/*
 * Extracts every entry of one zip file into a destination folder, creating folders as needed. Each
 * file is copied through one shared 64 KB buffer, and whole-number percent progress is reported
 * after each entry. Any entry whose path resolves outside the destination stops the whole
 * extraction with an IOException.
 */
package com.torlevo.torlevo.common;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Unpacks zip archives (offline maps, the routing graph) keeping the archive's folder layout.
 */
public class ZipUtils {

    public interface UnzipProgressCallback {
        // Percent of the archive's entries written so far, 0 to 100.
        void progressChange(int progress);
    }

    public static void unzip(String zipFile, String destinationFolder, UnzipProgressCallback callback) throws IOException {
        File destination = new File(destinationFolder);
        if (!destination.exists() && !destination.mkdirs()) {
            throw new IOException("Can't create " + destinationFolder);
        }
        // The trailing separator makes the prefix test exact. For destination /maps, an entry
        // resolving to /mapsOld/a would match the prefix /maps but not /maps/.
        String destinationPath = destination.getCanonicalPath() + File.separator;
        byte[] buffer = new byte[64 * 1024];
        try (ZipFile zip = new ZipFile(zipFile)) {
            int total = zip.size();
            int done = 0;
            int lastProgress = -1;
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File target = new File(destination, entry.getName());
                // An entry may not point outside the destination ("../" in its name).
                if (!target.getCanonicalPath().startsWith(destinationPath)) {
                    throw new IOException("Bad zip entry " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                } else {
                    // A file entry can come without entries for its folders, so the parent folders
                    // are made first.
                    target.getParentFile().mkdirs();
                    try (InputStream in = zip.getInputStream(entry); OutputStream out = new FileOutputStream(target)) {
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                        }
                    }
                }
                done++;
                // Progress is an integer percent of entries, not bytes: 3 entries report 33, 66
                // and 100. With 1000 entries several entries share a value, and lastProgress keeps
                // each value from being reported twice.
                int progress = total == 0 ? 100 : done * 100 / total;
                if (callback != null && progress != lastProgress) {
                    lastProgress = progress;
                    callback.progressChange(progress);
                }
            }
        }
    }
}
