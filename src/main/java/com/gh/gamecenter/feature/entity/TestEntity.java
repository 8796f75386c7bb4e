package com.gh.gamecenter.feature.entity;

import android.os.Parcel;
import android.os.Parcelable;

import iu.c_2;

import annotations3.l_2;
import annotations3.m_2;

import xb0.f_2;

import zb0.l0_2;
import zb0.w_2;

/**
 * Fields stay null when a value is absent. The numeric getters then return 0 and getStartText
 * returns "". Only type, start and end go through the parcel.
 */
public final class TestEntity implements Parcelable {
    @m_2 private String type;
    @m_2 @c_2("start") private Long _start;
    @m_2 @c_2("end") private Long _end;
    @m_2 @c_2("start_pending") private Boolean _startPending;
    @m_2 @c_2("start_text") private String _startText;
    @m_2 @c_2("text_expire") private Integer _textExpire;
    @m_2 @c_2("game_info") private String gameInfo;
    @m_2 @c_2("game_tag") private String gameTag;
    @m_2 @c_2("start_midnight") private Long testTime;
    @m_2 private String text;

    public TestEntity() {
    }

    @m_2
    public final String getType() {
        return this.type;
    }

    public final void setType(@m_2 String type) {
        this.type = type;
    }

    public final long getStart() {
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

    @l_2
    public final String getStartText() {
        return this._startText == null ? "" : this._startText;
    }

    public final int getTextExpire() {
        return this._textExpire == null ? 0 : this._textExpire;
    }

    @m_2
    public final String getGameInfo() {
        return this.gameInfo;
    }

    public final void setGameInfo(@m_2 String gameInfo) {
        this.gameInfo = gameInfo;
    }

    @m_2
    public final String getGameTag() {
        return this.gameTag;
    }

    public final void setGameTag(@m_2 String gameTag) {
        this.gameTag = gameTag;
    }

    /**
     * Unlike getStart, this returns the raw Long, which is null when absent.
     */
    @m_2
    public final Long getTestTime() {
        return this.testTime;
    }

    @m_2
    public final String getText() {
        return this.text;
    }

    public final void setText(@m_2 String text) {
        this.text = text;
    }

    @l_2
    @f_2
    public static final Creator<TestEntity> CREATOR = new Creator<TestEntity>() {
        @Override
        @l_2
        public TestEntity createFromParcel(@l_2 Parcel source) {
            l0_2.p(source, "source");
            return new TestEntity(source);
        }

        @Override
        @l_2
        public TestEntity[] newArray(int size) {
            return new TestEntity[size];
        }
    };
    @l_2
    public static final TestEntity.Companion Companion = new TestEntity.Companion(null);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@l_2 Parcel dest, int flags) {
        l0_2.p(dest, "dest");
        dest.writeString(this.type);
        // A null start or end is written as 0L. After a round trip the field holds 0 rather than
        // null, and getStart and getEnd give 0 either way.
        dest.writeLong(this._start == null ? 0L : this._start.longValue());
        dest.writeLong(this._end == null ? 0L : this._end.longValue());
    }

    /**
     * Must read in the order writeToParcel writes: type, start, end.
     */
    public TestEntity(@l_2 Parcel in) {
        l0_2.p(in, "in");
        this.type = in.readString();
        this._start = in.readLong();
        this._end = in.readLong();
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker is ignored; this only delegates to the no-argument constructor.
         */
        public Companion(w_2 marker) {
            this();
        }
    }
}
