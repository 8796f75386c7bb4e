/*
 * Holds three boolean flags (bind, follow and notice) plus a nickname and optional text. All
 * fields are mutable, mapped from JSON by Gson and passed between components as a Parcelable. The
 * text is stored as nullable but read through getText, which turns null into an empty string.
 */
package com.gh.gamecenter.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.parcelize.Parcelize;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Parcelize
public final class WechatConfigEntity implements Parcelable {
    private boolean bind;
    private boolean follow;
    @SerializedName("nickname")
    @NotNull
    private String nickName;
    private boolean notice;
    @SerializedName("text")
    @Nullable
    private String _text;

    @NotNull
    public static final Parcelable.Creator<WechatConfigEntity> CREATOR = new Creator();

    public WechatConfigEntity(boolean bind, boolean follow, boolean notice, @NotNull String nickName, @Nullable String _text) {
        this.bind = bind;
        this.follow = follow;
        this.notice = notice;
        this.nickName = nickName;
        this._text = _text;
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public WechatConfigEntity(boolean bind, boolean follow, boolean notice, String nickName, String _text, int mask, DefaultConstructorMarker marker) {
        // The parameter order is bind, follow, notice, nickName, _text, which is not the field
        // order, and bits 1, 2, 4, 8 and 0x10 follow the parameter order. The test for notice is
        // written the other way round, but bit 4 still forces false.
        this((mask & 1) != 0 ? false : bind, (mask & 2) != 0 ? false : follow, (mask & 4) == 0 ? notice : false, (mask & 8) != 0 ? "" : nickName,
                (mask & 0x10) != 0 ? null : _text);
    }

    public final boolean isBind() {
        return this.bind;
    }
    public final boolean isFollow() {
        return this.follow;
    }
    @NotNull
    public final String getNickName() {
        return this.nickName;
    }
    public final boolean isNotice() {
        return this.notice;
    }
    @NotNull
    public final String getText() {
        String temp = _text;
        // Null, as the default constructor leaves it, reads as "".
        return temp == null ? "" : temp;
    }
    public final boolean isAllEnabled() {
       // True only when all three flags are set, so any single false flag makes it false.
       return   bind && follow && notice;
    }
    public final void setBind(boolean value) {
        bind = value;
    }
    public final void setFollow(boolean value) {
        follow = value;
    }
    public final void setNickName(@NotNull String nickName) {
        this.nickName = nickName;
    }
    public final void setNotice(boolean value) {
        notice = value;
    }
    public final void setText(@NotNull String _text) {
        this._text = _text;
    }
    public WechatConfigEntity() {
        // Mask 31 sets all five bits, giving three false flags, an empty nickname and null text.
        this(false, false, false, null, null, 31, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel out, int flags) {
        // Booleans are written as 1 or 0. createFromParcel turns any non-zero int back into true
        // and reads the five values in this same order.
        out.writeInt(bind ? 1 : 0);
        out.writeInt(follow ? 1 : 0);
        out.writeInt(notice ? 1 : 0);
        out.writeString(nickName);
        out.writeString(_text);
    }

    public static final class Creator implements android.os.Parcelable.Creator<WechatConfigEntity> {
        @Override
        @NotNull
        public final WechatConfigEntity createFromParcel(@NotNull Parcel parcel) {
            return new WechatConfigEntity(parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString(), parcel.readString());
        }

        @Override
        @NotNull
        public final WechatConfigEntity[] newArray(int size) {
            return new WechatConfigEntity[size];
        }
    }
}
