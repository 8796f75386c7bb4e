// Part of the Matisse stand-in (com.zhihu.matisse, not served): the MediaStore queries behind
// AlbumCollection and AlbumMediaCollection (images and videos of the external volume).
package com.zhihu.matisse.internal.model;

import android.content.ContentResolver;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.zhihu.matisse.internal.entity.Album;

import java.util.LinkedHashMap;
import java.util.Map;

final class MediaQuery {
    static final Uri FILES = MediaStore.Files.getContentUri("external");
    private static final String MEDIA = "(" + MediaStore.Files.FileColumns.MEDIA_TYPE + "="
            + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE + " OR " + MediaStore.Files.FileColumns.MEDIA_TYPE
            + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO + ") AND " + MediaStore.MediaColumns.SIZE + ">0";
    private static final String[] ITEM_COLUMNS = {MediaStore.Files.FileColumns._ID, MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.SIZE, "duration", "bucket_id", "bucket_display_name"};

    private MediaQuery() {
    }

    /** Items of one album (all media for the all album), newest first. */
    static Cursor items(ContentResolver resolver, Album album) {
        boolean all = album == null || album.isAll();
        return resolver.query(FILES, ITEM_COLUMNS, all ? MEDIA : MEDIA + " AND bucket_id=?",
                all ? null : new String[]{album.getId()}, MediaStore.MediaColumns.DATE_MODIFIED + " DESC");
    }

    /**
     * One row per bucket, after a first row for all media; cover is the newest item. The row index is
     * its "_id", which a CursorAdapter showing the albums requires.
     */
    static Cursor albums(ContentResolver resolver) {
        String[] columns = {Album.AlbumLoaderColumns.BUCKET_ID, Album.AlbumLoaderColumns.BUCKET_NAME,
                Album.AlbumLoaderColumns.COVER, Album.AlbumLoaderColumns.COUNT, MediaStore.MediaColumns._ID};
        MatrixCursor result = new MatrixCursor(columns);
        Map<String, Object[]> buckets = new LinkedHashMap<>();
        String allCover = null;
        long total = 0;
        try (Cursor cursor = items(resolver, null)) {
            while (cursor != null && cursor.moveToNext()) {
                String mime = cursor.getString(1);
                Uri base = mime != null && mime.startsWith("video") ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                String cover = Uri.withAppendedPath(base, String.valueOf(cursor.getLong(0))).toString();
                if (allCover == null) allCover = cover;
                total++;
                String bucket = cursor.getString(4);
                Object[] row = buckets.get(bucket);
                if (row == null) buckets.put(bucket, new Object[]{bucket, cursor.getString(5), cover, 1L});
                else row[3] = (Long) row[3] + 1;
            }
        }
        result.addRow(new Object[]{Album.ALBUM_ID_ALL, Album.ALBUM_NAME_ALL, allCover, total, 0});
        for (Object[] row : buckets.values()) result.addRow(new Object[]{row[0], row[1], row[2], row[3], result.getCount()});
        return result;
    }
}
