package com.gh.gamecenter.eventbus;

/**
 * Asks the page named by type (e.g. "MainActivity", "DownloadManagerActivity") to switch its pager
 * to currentItem.
 */
public class EBSkip {

    private final String type;
    private final int currentItem;

    public EBSkip(String type, int currentItem) {
        this.type = type;
        this.currentItem = currentItem;
    }

    public String getType() {
        return type;
    }

    public int getCurrentItem() {
        return currentItem;
    }
}
