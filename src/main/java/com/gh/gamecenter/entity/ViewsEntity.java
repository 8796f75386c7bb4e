/*
 * Holds an id and its int view count, both read-only with no setters.
 */
package com.gh.gamecenter.entity;

public final class ViewsEntity {
    private String id;
    private int views;

    public final String getId() {
        return this.id;
    }

    public final int getViews() {
        return this.views;
    }
}
