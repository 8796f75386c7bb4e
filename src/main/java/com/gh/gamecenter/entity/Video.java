/*
 * Holds an id read from JSON "_id" and a url, both non-null and final. Through the mask
 * constructor, any field whose bit is set becomes "". copy and copy$default build a new Video with
 * one or both fields replaced. equals and hashCode use both fields, so two Videos with the same id
 * but different urls are unequal.
 */
package com.gh.gamecenter.entity;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Video {

    @SerializedName("_id")
    @NonNull
    private final String id;

    @NonNull
    private final String url;

    // Each set bit of mask replaces the matching argument with its default value.
    public Video(String id, String url, int mask, DefaultConstructorMarker marker) {
        // Bit 1 defaults id and bit 2 defaults url, each to "".
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : url);
    }

    @NonNull
    public final String getId() {
        return this.id;
    }

    @NonNull
    public final String getUrl() {
        return this.url;
    }

    public Video(@NonNull String id, @NonNull String url) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(url, "url");
        this.id = id;
        this.url = url;
    }

    public Video() {
        // Mask 3 gives Video("", "").
        this(null, null, 3, null);
    }

    // Each set bit of mask keeps the matching value of video.
    public static Video copy$default(Video video, String id, String url, int mask, Object marker) {
        // Example: copy$default(v, null, "b", 1, null) keeps v.id and uses "b", returning
        // Video(v.id, "b"). A null passed with its bit clear reaches copy and fails its null
        // check.
        if ((mask & 1) != 0) {
            id = video.id;
        }
        if ((mask & 2) != 0) {
            url = video.url;
        }
        return video.copy(id, url);
    }

    @NonNull
    public final String component1() {
        return this.id;
    }

    @NonNull
    public final String component2() {
        return this.url;
    }

    @NonNull
    public final Video copy(@NonNull String id, @NonNull String url) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(url, "url");
        return new Video(id, url);
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Video)) {
            return false;
        }
        Video video = (Video) obj;
        return Intrinsics.areEqual(this.id, video.id) && Intrinsics.areEqual(this.url, video.url);
    }

    public int hashCode() {
        // Calls hashCode on both fields directly, which relies on the constructor checks keeping
        // them non-null.
        return (this.id.hashCode() * 31) + this.url.hashCode();
    }

    @NonNull
    public String toString() {
        return "Video(id=" + this.id + ", url=" + this.url + ')';
    }
}
