package com.gh.gamecenter.entity;

import java.util.HashSet;

import annotations3.m_2;

public final class WhitePackageListEntity {
    /**
     * Stays null until setData is called. The getter hands out this same set, so callers' changes
     * show up here.
     */
    @m_2
    private HashSet<String> data;

    @m_2
    public final HashSet<String> getData() {
        return this.data;
    }

    public final void setData(@m_2 HashSet<String> data) {
        this.data = data;
    }
}
