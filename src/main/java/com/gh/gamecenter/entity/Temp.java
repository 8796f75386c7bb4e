package com.gh.gamecenter.entity;

import androidx.annotation.Keep;
import androidx.databinding.Bindable;
import androidx.databinding.BaseObservable;

import annotations3.l_2;
import annotations3.m_2;

import zb0.l0_2;

/**
 * Observable holder for data binding. Only properties with a Bindable getter report changes from
 * their setters.
 */
@Keep
public final class Temp extends BaseObservable {
    @m_2
    private CharSequence firstName = "";
    @m_2
    private CharSequence serverName = "";
    private long time;
    private int dataMark;
    @m_2
    private String type;
    @l_2
    private String remark = "";
    @m_2
    private String note;

    @Bindable
    public final int getDataMark() {
        return dataMark;
    }

    @Bindable
    @m_2
    public final CharSequence getFirstName() {
        return firstName;
    }

    @Bindable
    @m_2
    public final String getNote() {
        return note;
    }

    @l_2
    public final String getRemark() {
        return remark;
    }

    @Bindable
    @m_2
    public final CharSequence getServerName() {
        return serverName;
    }

    @Bindable
    public final long getTime() {
        return time;
    }

    @m_2
    public final String getType() {
        return type;
    }

    /**
     * Each bindable setter stores the value before reporting its property id, so bound views read
     * the new value.
     */
    public final void setDataMark(int dataMark) {
        this.dataMark = dataMark;
        notifyPropertyChanged(2);
    }

    public final void setFirstName(@m_2 CharSequence firstName) {
        this.firstName = firstName;
        notifyPropertyChanged(4);
    }

    public final void setNote(@m_2 String note) {
        this.note = note;
        notifyPropertyChanged(6);
    }

    /**
     * remark and type send no change notice, so bound views do not refresh when they change.
     */
    public final void setRemark(@l_2 String remark) {
        l0_2.p(remark, "<set-?>");
        this.remark = remark;
    }

    public final void setServerName(@m_2 CharSequence serverName) {
        this.serverName = serverName;
        notifyPropertyChanged(8);
    }

    public final void setTime(long time) {
        this.time = time;
        notifyPropertyChanged(9);
    }

    public final void setType(@m_2 String type) {
        this.type = type;
    }
}
