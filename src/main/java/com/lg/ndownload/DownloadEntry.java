package com.lg.ndownload;

import android.util.Pair;

import java.util.HashMap;

/**
 * The stored state of one download: where it goes, how it is split into blocks and how far each
 * block has come. DownloadDatabase keeps it between runs.
 */
public class DownloadEntry {
    public String id;
    public String url;
    public String filePath;
    public long contentLength;
    public long currentLength;
    public boolean isRangeSupported;
    public int downloadThreadSize;
    public long blockLength;
    public int blockCount;
    public HashMap<Integer, Pair<Long, Long>> blockRanges = new HashMap<>();
    public HashMap<Integer, Long> blockDownloadedRanges = new HashMap<>();
    public HashMap<Integer, Boolean> blockCompletions = new HashMap<>();
    public long downloadElapsedTime;
    public String lastDownloadPeriod;

    public static DownloadEntry obtain(String id, String url) {
        DownloadEntry entry = new DownloadEntry();
        entry.id = id;
        entry.url = url;
        return entry;
    }

    /**
     * Drops the progress made so far, so the download starts again at offset 0.
     */
    public void reset() {
        currentLength = 0;
        blockDownloadedRanges = new HashMap<>();
        blockCompletions = new HashMap<>();
    }
}
