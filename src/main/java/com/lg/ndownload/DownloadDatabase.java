/*
 * Persists each DownloadEntry as one row of a single SQLite table, so a download can resume across
 * runs. getInstance hands out one shared helper. insertEntry and updateEntry flatten the entry
 * through values(), which turns its three block maps into "key:value;" text with join, and
 * queryEntry reverses this with split. Scalar fields map one-to-one onto columns, and a missing
 * row reads back as null.
 */
package com.lg.ndownload;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Pair;

import core.ApplicationDelegate;

import java.util.HashMap;
import java.util.Map;

/**
 * SQLite store of the download entries, one row a task, keyed by the request's unique id. The
 * block maps are kept as text ("index:value;...").
 */
public final class DownloadDatabase extends SQLiteOpenHelper {
    private static final String TABLE = "download_entry";
    /**
     * volatile makes the double-checked lock in getInstance publish a fully built helper to other
     * threads.
     */
    private static volatile DownloadDatabase instance;

    private DownloadDatabase() {
        super(ApplicationDelegate.requireApplication(), "ndownload.db", null, 1);
    }

    public static DownloadDatabase getInstance() {
        if (instance == null) {
            synchronized (DownloadDatabase.class) {
                if (instance == null) instance = new DownloadDatabase();
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id is the primary key, which is what lets insertEntry replace an earlier row for the
        // same download.
        db.execSQL("CREATE TABLE " + TABLE + " (id TEXT PRIMARY KEY, url TEXT, file_path TEXT,"
                + " content_length INTEGER, current_length INTEGER, range_supported INTEGER,"
                + " thread_size INTEGER, block_length INTEGER, block_count INTEGER, block_ranges TEXT,"
                + " block_downloaded TEXT, block_completions TEXT, elapsed_time INTEGER, last_period TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public DownloadEntry queryEntry(String id) {
        // The cursor is closed by try-with-resources on every path, including the early null
        // return.
        try (Cursor c = getReadableDatabase().query(TABLE, null, "id = ?", new String[]{id}, null, null, null)) {
            if (!c.moveToFirst()) return null;
            DownloadEntry e = DownloadEntry.obtain(id, c.getString(c.getColumnIndexOrThrow("url")));
            e.filePath = c.getString(c.getColumnIndexOrThrow("file_path"));
            e.contentLength = c.getLong(c.getColumnIndexOrThrow("content_length"));
            e.currentLength = c.getLong(c.getColumnIndexOrThrow("current_length"));
            e.isRangeSupported = c.getInt(c.getColumnIndexOrThrow("range_supported")) != 0;
            e.downloadThreadSize = c.getInt(c.getColumnIndexOrThrow("thread_size"));
            e.blockLength = c.getLong(c.getColumnIndexOrThrow("block_length"));
            e.blockCount = c.getInt(c.getColumnIndexOrThrow("block_count"));
            for (Map.Entry<Integer, String> r : split(c.getString(c.getColumnIndexOrThrow("block_ranges"))).entrySet()) {
                // A stored range "0:0-1023" arrives here as key 0 and value "0-1023", giving the
                // pair (0, 1023).
                String[] ab = r.getValue().split("-");
                e.blockRanges.put(r.getKey(), new Pair<>(Long.parseLong(ab[0]), Long.parseLong(ab[1])));
            }
            for (Map.Entry<Integer, String> r : split(c.getString(c.getColumnIndexOrThrow("block_downloaded"))).entrySet()) {
                e.blockDownloadedRanges.put(r.getKey(), Long.parseLong(r.getValue()));
            }
            for (Map.Entry<Integer, String> r : split(c.getString(c.getColumnIndexOrThrow("block_completions"))).entrySet()) {
                // parseBoolean yields true only for "true" in any letter case; any other text
                // reads back as false.
                e.blockCompletions.put(r.getKey(), Boolean.parseBoolean(r.getValue()));
            }
            e.downloadElapsedTime = c.getLong(c.getColumnIndexOrThrow("elapsed_time"));
            e.lastDownloadPeriod = c.getString(c.getColumnIndexOrThrow("last_period"));
            return e;
        }
    }

    public void insertEntry(DownloadEntry entry) {
        // CONFLICT_REPLACE overwrites the whole row when the id already exists, so this also
        // serves as an upsert.
        getWritableDatabase().insertWithOnConflict(TABLE, null, values(entry), SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void updateEntry(DownloadEntry entry) {
        // Changes nothing when no row has this id, so insertEntry must have run first.
        getWritableDatabase().update(TABLE, values(entry), "id = ?", new String[]{entry.id});
    }

    public void deleteEntry(String id) {
        getWritableDatabase().delete(TABLE, "id = ?", new String[]{id});
    }

    public void delete(String id) {
        deleteEntry(id);
    }

    private static ContentValues values(DownloadEntry e) {
        ContentValues v = new ContentValues();
        v.put("id", e.id);
        v.put("url", e.url);
        v.put("file_path", e.filePath);
        v.put("content_length", e.contentLength);
        v.put("current_length", e.currentLength);
        v.put("range_supported", e.isRangeSupported ? 1 : 0);
        v.put("thread_size", e.downloadThreadSize);
        v.put("block_length", e.blockLength);
        v.put("block_count", e.blockCount);
        // Each Pair is written as first-second, so two blocks give "0:0-1023;1:1024-2047;".
        StringBuilder ranges = new StringBuilder();
        if (e.blockRanges != null) {
            for (Map.Entry<Integer, Pair<Long, Long>> r : e.blockRanges.entrySet()) {
                ranges.append(r.getKey()).append(':').append(r.getValue().first).append('-').append(r.getValue().second).append(';');
            }
        }
        v.put("block_ranges", ranges.toString());
        v.put("block_downloaded", join(e.blockDownloadedRanges));
        v.put("block_completions", join(e.blockCompletions));
        v.put("elapsed_time", e.downloadElapsedTime);
        v.put("last_period", e.lastDownloadPeriod);
        return v;
    }

    /**
     * Relies on each value's toString, so Long and Boolean values come out as "2048" and "true"; a
     * null map gives an empty string.
     */
    private static String join(Map<Integer, ?> map) {
        StringBuilder sb = new StringBuilder();
        if (map != null) {
            for (Map.Entry<Integer, ?> r : map.entrySet()) sb.append(r.getKey()).append(':').append(r.getValue()).append(';');
        }
        return sb.toString();
    }

    private static HashMap<Integer, String> split(String text) {
        HashMap<Integer, String> map = new HashMap<>();
        if (text == null) return map;
        // String.split drops trailing empty pieces, so the final ";" adds no item; an empty string
        // yields one empty item, which the check below skips.
        for (String item : text.split(";")) {
            int i = item.indexOf(':');
            // Items without a colon, or with nothing before it, are skipped; a key that is not a
            // number throws NumberFormatException.
            if (i > 0) map.put(Integer.parseInt(item.substring(0, i)), item.substring(i + 1));
        }
        return map;
    }
}
