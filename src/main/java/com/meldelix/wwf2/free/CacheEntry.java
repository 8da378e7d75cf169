package com.meldelix.wwf2.free;

import com.meldelix.words2.analytics.domain.LegacyZTrackManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * One batch of tracking events for the cache thread. The key names the batch and its cache file;
 * sent tells whether the batch reached the server (delete the file) or not (write the file).
 */
public final class CacheEntry {
    private final LegacyZTrackManager owner;
    public final String key;
    public final JSONArray data;
    public final boolean sent;
    private File file;

    public CacheEntry(LegacyZTrackManager owner, String key, JSONArray data, boolean sent) {
        this.owner = owner;
        this.key = key;
        this.data = data;
        this.sent = sent;
    }

    /**
     * An entry for a cache file found on disk: the file name is the key and its content the
     * batch. A file that can't be read or parsed gives an empty batch.
     */
    public CacheEntry(LegacyZTrackManager owner, File file) {
        this.owner = owner;
        this.key = file.getName();
        this.file = file;
        this.sent = false;
        JSONArray parsed = new JSONArray();
        try {
            parsed = new JSONArray(readFile(file));
        } catch (IOException | JSONException e) {
            LegacyZTrackManager.getExceptionLogger(owner).caughtException(e);
        }
        this.data = parsed;
    }

    private static String readFile(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }

    /**
     * The cache file of this batch, inside the manager's cache directory.
     */
    public File getFile() {
        if (file == null) {
            file = new File(LegacyZTrackManager.getCacheDir(owner), key);
        }
        return file;
    }

    /**
     * Forgets the remembered file, so the next getFile looks it up again in the current cache
     * directory.
     */
    public void resetFile() {
        file = null;
    }

    @Override
    public String toString() {
        return "CacheEntry{key=" + key + ", sent=" + sent + ", events=" + data.length() + "}";
    }
}
