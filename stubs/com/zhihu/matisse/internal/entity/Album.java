// Stand-in for Matisse's Album (com.zhihu.matisse, not served): one MediaStore bucket (or all
// media) with its cover, name and count. Obfuscated names the callers use: h()/i() valueOf,
// a() addCaptureCount, b() getCount, c() getCoverUri, d() getDisplayName, f()/g() isAll.
package com.zhihu.matisse.internal.entity;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class Album implements Parcelable {
    public static final String ALBUM_ID_ALL = String.valueOf(-1);
    public static final String ALBUM_NAME_ALL = "All";
    private final String id;
    private final Uri coverUri;
    private final String displayName;
    private long count;

    public Album(String id, Uri coverUri, String displayName, long count) {
        this.id = id;
        this.coverUri = coverUri;
        this.displayName = displayName;
        this.count = count;
    }

    /** Reads the album row of an AlbumCollection cursor. */
    public static Album valueOf(Cursor cursor) {
        String cover = cursor.getString(cursor.getColumnIndex(AlbumLoaderColumns.COVER));
        return new Album(cursor.getString(cursor.getColumnIndex(AlbumLoaderColumns.BUCKET_ID)),
                cover == null ? null : Uri.parse(cover),
                cursor.getString(cursor.getColumnIndex(AlbumLoaderColumns.BUCKET_NAME)),
                cursor.getLong(cursor.getColumnIndex(AlbumLoaderColumns.COUNT)));
    }

    public static Album h(Cursor cursor) {
        return valueOf(cursor);
    }

    public static Album i(Cursor cursor) {
        return valueOf(cursor);
    }

    public String getId() {
        return id;
    }

    public Uri getCoverUri() {
        return coverUri;
    }

    public Uri c() {
        return coverUri;
    }

    public long getCount() {
        return count;
    }

    public long b() {
        return count;
    }

    /** Counts the capture entry shown in the all-media album. */
    public void addCaptureCount() {
        count++;
    }

    public void a() {
        addCaptureCount();
    }

    /**
     * This stub returns the fixed ALBUM_NAME_ALL for the all-media album and ignores the context,
     * while Matisse reads that name from its string resources through the context.
     */
    public String getDisplayName(Context context) {
        return isAll() ? ALBUM_NAME_ALL : displayName;
    }

    public String d(Context context) {
        return getDisplayName(context);
    }

    public boolean isAll() {
        return ALBUM_ID_ALL.equals(id);
    }

    public boolean f() {
        return isAll();
    }

    public boolean g() {
        return isAll();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeParcelable(coverUri, 0);
        dest.writeString(displayName);
        dest.writeLong(count);
    }

    public static final Creator<Album> CREATOR = new Creator<Album>() {
        @Override
        public Album createFromParcel(Parcel source) {
            return new Album(source.readString(), source.readParcelable(Uri.class.getClassLoader()),
                    source.readString(), source.readLong());
        }

        @Override
        public Album[] newArray(int size) {
            return new Album[size];
        }
    };

    /** Column names of the album cursor that AlbumCollection builds. */
    public static final class AlbumLoaderColumns {
        public static final String BUCKET_ID = "bucket_id";
        public static final String BUCKET_NAME = "bucket_display_name";
        public static final String COVER = "cover_uri";
        public static final String COUNT = "count";

        private AlbumLoaderColumns() {
        }
    }
}
