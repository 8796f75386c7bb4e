package com.gh.gamecenter.entity;

import ij.c_2;

/**
 * Holds the count num for the item identified by id.
 */
public final class CommentnumEntity {
    @c_2("_id")
    private String id;
    private int num;

    public final String getId() {
        return this.id;
    }

    public final int getNum() {
        return this.num;
    }
}
