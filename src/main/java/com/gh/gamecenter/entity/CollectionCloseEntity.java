package com.gh.gamecenter.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Which platform-collection tile is open in the download dialog pages: its row position and page
 * (adapterPosition), both -1 while none is open, and the [page, position] pairs of tiles marked
 * open so far.
 */
public class CollectionCloseEntity {
    private int position = -1;
    private int adapterPosition = -1;
    private List<int[]> list = new ArrayList<>();

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getAdapterPosition() {
        return adapterPosition;
    }

    public void setAdapterPosition(int adapterPosition) {
        this.adapterPosition = adapterPosition;
    }

    public List<int[]> getList() {
        return list;
    }
}
