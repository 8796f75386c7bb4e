/*
 * A Parcelable log record holding an id, a time string, content, a log store name, a flat flag and
 * a topic id, with id as the Room primary key and the only final field. writeToParcel and
 * DalrerexEventCreator must handle the fields in the same order, because a Parcel is read back by
 * position. The mask constructor supplies defaults: a random UUID id, and an empty log store and
 * topic id.
 */
package com.gh.gamecenter.common.dalrerex;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import kotlinx.parcelize.Parcelize;

import java.util.UUID;

import androidx.room.PrimaryKey;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
@Parcelize
public final class DalrerexEvent implements Parcelable {
    /**
     * Final, so the setters below can change every field except this Room primary key.
     */
    @PrimaryKey
    @NotNull
    private final String id;
    @NotNull
    private String time;
    @NotNull
    private String content;
    @NotNull
    private String logStore;
    private boolean isFlat;
    @NotNull
    private String topicId;

    public DalrerexEvent(@NotNull String id, @NotNull String time, @NotNull String content, @NotNull String logStore, boolean isFlat, @NotNull String topicId) {
        this.id = id;
        this.time = time;
        this.content = content;
        this.logStore = logStore;
        this.isFlat = isFlat;
        this.topicId = topicId;
    }

    @NotNull
    public final String getContent() {
        return this.content;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @NotNull
    public final String getLogStore() {
        return this.logStore;
    }

    @NotNull
    public final String getTime() {
        return this.time;
    }

    @NotNull
    public final String getTopicId() {
        return this.topicId;
    }

    public final boolean isFlat() {
        return this.isFlat;
    }

    public final void setContent(@NotNull String content) {
        this.content = content;
    }

    public final void setFlat(boolean isFlat) {
        this.isFlat = isFlat;
    }

    public final void setLogStore(@NotNull String logStore) {
        this.logStore = logStore;
    }

    public final void setTime(@NotNull String time) {
        this.time = time;
    }

    public final void setTopicId(@NotNull String topicId) {
        this.topicId = topicId;
    }

    /**
     * Fills defaults by bit: 1 gives a random UUID id, 8 an empty logStore and 0x20 an empty
     * topicId, while time, content and isFlat are always taken as passed. With mask 0x09, the id
     * becomes a fresh UUID and logStore becomes empty, while topicId is kept.
     */
    public DalrerexEvent(String id, String time, String content, String logStore, boolean isFlat, String topicId, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? UUID.randomUUID().toString() : id, time, content, (mask & 8) != 0 ? "" : logStore, isFlat, (mask & 0x20) != 0 ? "" : topicId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel out, int flags) {
        // Fields go out as id, time, content, logStore, isFlat, topicId, and the creator reads
        // them in exactly this order, so a new field must take the same position in both.
        out.writeString(this.id);
        out.writeString(this.time);
        out.writeString(this.content);
        out.writeString(this.logStore);
        // Stored as the int 1 or 0, and read back as true for any nonzero value.
        out.writeInt(this.isFlat ? 1 : 0);
        out.writeString(this.topicId);
    }

    public static final class DalrerexEventCreator implements Parcelable.Creator<DalrerexEvent> {
        @Override
        @NotNull
        public final DalrerexEvent createFromParcel(@NotNull Parcel parcel) {
            // Java evaluates arguments left to right, so the fifth read is the isFlat int,
            // matching the write order.
            return new DalrerexEvent(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0 ? true : false, parcel.readString());
        }

        @Override
        @NotNull
        public final DalrerexEvent[] newArray(int size) {
            return new DalrerexEvent[size];
        }
    }

    @NotNull
    public static final Parcelable.Creator<DalrerexEvent> CREATOR = new DalrerexEventCreator();
}
