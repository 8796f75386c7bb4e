/*
 * Holds mutable state: a list of int arrays and two positions, both starting at -1 until set.
 */
package com.gh.gamecenter.entity;

import java.util.ArrayList;
import java.util.List;

public final class CollectionColseEntity {
    private final List<int[]> list = (List)(new ArrayList());
    private int position;
    private int adapterPosition;

    /**
     * Returns the live list. The field is final and never replaced, so callers add and remove
     * arrays in place.
     */
    public final List<int[]> getList() {
        return this.list;
    }

    public final int getPosition() {
        return this.position;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final int getAdapterPosition() {
        return this.adapterPosition;
    }

    public final void setAdapterPosition(int adapterPosition) {
        this.adapterPosition = adapterPosition;
    }

    public CollectionColseEntity() {
        super();
        this.position = -1;
        this.adapterPosition = -1;
    }
}
