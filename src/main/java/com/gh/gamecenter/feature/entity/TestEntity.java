/*
 * Holds values that Gson reads from keys such as start, end, start_pending, start_text,
 * text_expire, game_info, game_tag, start_midnight and custom_text, with getters that turn missing
 * numbers into 0, missing flags into false and a missing start text into "". As a Parcelable it
 * writes and reads only type, start and end, in that order. Every other field is null after
 * unparceling, so its getter yields the fallback or null.
 */
package com.gh.gamecenter.feature.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmField;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TestEntity implements Parcelable {
    @Nullable private String type;
    /**
     * The numeric and flag fields are boxed so that a key absent from the JSON stays null until a
     * getter applies the fallback.
     */
    @Nullable @SerializedName("start") private Long _start;
    @Nullable @SerializedName("end") private Long _end;
    @Nullable @SerializedName("start_pending") private Boolean _startPending;
    @Nullable @SerializedName("start_text") private String _startText;
    @Nullable @SerializedName("text_expire") private Integer _textExpire;
    @Nullable @SerializedName("game_info") private String gameInfo;
    @Nullable @SerializedName("game_tag") private String gameTag;
    /**
     * Filled from "start_midnight"; its getter returns the raw Long, so callers must handle null
     * themselves.
     */
    @Nullable @SerializedName("start_midnight") private Long testTime;
    @Nullable private String text;
    @Nullable @SerializedName("custom_text") private Boolean _customText;

    public TestEntity() {
    }

    @Nullable
    public final String getType() {
        return this.type;
    }

    public final void setType(@Nullable String type) {
        this.type = type;
    }

    public final long getStart() {
        // A null start is reported as 0; setStart always stores a non-null value.
        return this._start == null ? 0L : this._start;
    }

    public final void setStart(long start) {
        this._start = start;
    }

    public final long getEnd() {
        return this._end == null ? 0L : this._end;
    }

    public final void setEnd(long end) {
        this._end = end;
    }

    public final boolean isStartPending() {
        return this._startPending == null ? false : this._startPending;
    }

    public final boolean isCustomText() {
        return this._customText == null ? false : this._customText;
    }

    @NotNull
    public final String getStartText() {
        // Null becomes "", the only String getter here with a fallback.
        return this._startText == null ? "" : this._startText;
    }

    public final int getTextExpire() {
        // A missing text_expire value is reported as 0.
        return this._textExpire == null ? 0 : this._textExpire;
    }

    @Nullable
    public final String getGameInfo() {
        return this.gameInfo;
    }

    public final void setGameInfo(@Nullable String gameInfo) {
        this.gameInfo = gameInfo;
    }

    @Nullable
    public final String getGameTag() {
        return this.gameTag;
    }

    public final void setGameTag(@Nullable String gameTag) {
        this.gameTag = gameTag;
    }

    @Nullable
    public final Long getTestTime() {
        return this.testTime;
    }

    @Nullable
    public final String getText() {
        return this.text;
    }

    public final void setText(@Nullable String text) {
        this.text = text;
    }

    @NotNull
    @JvmField
    public static final Creator<TestEntity> CREATOR = new Creator<TestEntity>() {
        @Override
        @NotNull
        public TestEntity createFromParcel(@NotNull Parcel source) {
            Intrinsics.checkNotNullParameter(source, "source");
            return new TestEntity(source);
        }

        @Override
        @NotNull
        public TestEntity[] newArray(int size) {
            return new TestEntity[size];
        }
    };
    /**
     * The Companion object carries no members; it only exists as a static holder.
     */
    @NotNull
    public static final TestEntity.Companion Companion = new TestEntity.Companion(null);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeString(this.type);
        // A null start or end is written as 0, so after a round trip the field holds 0 rather than
        // null; getStart and getEnd give 0 in both cases.
        dest.writeLong(this._start == null ? 0L : this._start.longValue());
        dest.writeLong(this._end == null ? 0L : this._end.longValue());
    }

    /**
     * Reads must follow writeToParcel exactly: one string, then two longs.
     */
    public TestEntity(@NotNull Parcel in) {
        Intrinsics.checkNotNullParameter(in, "in");
        this.type = in.readString();
        this._start = in.readLong();
        this._end = in.readLong();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
