// Stand-in for Matisse's Item (com.zhihu.matisse, not served): one image or video row of the
// MediaStore. The callers read it under its readable names and under obfuscated ones (fields
// a id, b mime type, c uri, d size, e duration, f a free slot; methods a() content uri,
// c() image, e() video, f()/g() valueOf), so both are given.
package com.zhihu.matisse.internal.entity;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

public class Item implements Parcelable {
    public final long id;
    public final String mimeType;
    public final Uri uri;
    public final long size;
    public final long duration;
    public final long a;
    public final String b;
    public final Uri c;
    public final long d;
    public final long e;
    public int f = -1;

    public Item(long id, String mimeType, long size, long duration) {
        this.id = id;
        this.mimeType = mimeType == null ? "" : mimeType;
        Uri base = this.mimeType.startsWith("image") ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                : this.mimeType.startsWith("video") ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Files.getContentUri("external");
        this.uri = ContentUris.withAppendedId(base, id);
        this.size = size;
        this.duration = duration;
        a = id;
        b = this.mimeType;
        c = uri;
        d = size;
        e = duration;
    }

    public static Item valueOf(Cursor cursor) {
        int duration = cursor.getColumnIndex("duration");
        return new Item(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)),
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE)),
                cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE)),
                duration < 0 ? 0 : cursor.getLong(duration));
    }

    public static Item f(Cursor cursor) {
        return valueOf(cursor);
    }

    public static Item g(Cursor cursor) {
        return valueOf(cursor);
    }

    public Uri getContentUri() {
        return uri;
    }

    public Uri a() {
        return uri;
    }

    public boolean isImage() {
        return mimeType.startsWith("image");
    }

    public boolean c() {
        return isImage();
    }

    public boolean isVideo() {
        return mimeType.startsWith("video");
    }

    public boolean e() {
        return isVideo();
    }

    @Override
    public boolean equals(Object other) {
        // Equality in this stub looks only at id and mime type; Matisse's Item also compares the
        // uri, size and duration.
        return other instanceof Item && ((Item) other).id == id && ((Item) other).mimeType.equals(mimeType);
    }

    @Override
    public int hashCode() {
        return Long.valueOf(id).hashCode() * 31 + mimeType.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(mimeType);
        dest.writeLong(size);
        dest.writeLong(duration);
        dest.writeInt(f);
    }

    public static final Creator<Item> CREATOR = new Creator<Item>() {
        @Override
        public Item createFromParcel(Parcel source) {
            Item item = new Item(source.readLong(), source.readString(), source.readLong(), source.readLong());
            item.f = source.readInt();
            return item;
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };
}
