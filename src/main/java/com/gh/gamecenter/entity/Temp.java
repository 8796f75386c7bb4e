/*
 * Bindable holder for a few display values. It extends BaseObservable so that data-bound views can
 * watch it. Most setters store the value and then call notifyPropertyChanged with a fixed id,
 * which tells registered callbacks that the property changed. setRemark and setType store
 * silently, and their getters carry no Bindable, so bindings are never told of those changes.
 */
package com.gh.gamecenter.entity;

import androidx.annotation.Keep;
import androidx.databinding.Bindable;
import androidx.databinding.BaseObservable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class Temp extends BaseObservable {
    /**
     * Starts as empty text rather than null, like serverName and remark. note and type start null,
     * and time and dataMark start at 0.
     */
    @Nullable
    private CharSequence firstName = "";
    @Nullable
    private CharSequence serverName = "";
    private long time;
    private int dataMark;
    @Nullable
    private String type;
    @NotNull
    private String remark = "";
    @Nullable
    private String note;

    @Bindable
    public final int getDataMark() {
        return dataMark;
    }

    @Bindable
    @Nullable
    public final CharSequence getFirstName() {
        return firstName;
    }

    @Bindable
    @Nullable
    public final String getNote() {
        return note;
    }

    @NotNull
    public final String getRemark() {
        return remark;
    }

    @Bindable
    @Nullable
    public final CharSequence getServerName() {
        return serverName;
    }

    @Bindable
    public final long getTime() {
        return time;
    }

    @Nullable
    public final String getType() {
        return type;
    }

    public final void setDataMark(int dataMark) {
        this.dataMark = dataMark;
        // Notifies only after assigning, so a callback that reads the getter sees the new value.
        notifyPropertyChanged(2);
    }

    public final void setFirstName(@Nullable CharSequence firstName) {
        this.firstName = firstName;
        notifyPropertyChanged(4);
    }

    public final void setNote(@Nullable String note) {
        this.note = note;
        notifyPropertyChanged(6);
    }

    public final void setRemark(@NotNull String remark) {
        Intrinsics.checkNotNullParameter(remark, "<set-?>");
        this.remark = remark;
    }

    public final void setServerName(@Nullable CharSequence serverName) {
        this.serverName = serverName;
        notifyPropertyChanged(8);
    }

    public final void setTime(long time) {
        this.time = time;
        notifyPropertyChanged(9);
    }

    public final void setType(@Nullable String type) {
        this.type = type;
    }
}
