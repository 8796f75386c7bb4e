package com.gh.gamecenter.entity;

import annotations3.l_2;

import zb0.l0_2;
import zb0.w_2;

/**
 * 分享图文
 */
public final class WebShareEntity {
    @l_2
    private String title;
    @l_2
    private final String description;
    @l_2
    private final String icon;
    @l_2
    private final String url;

    public WebShareEntity(@l_2 String title, @l_2 String description, @l_2 String icon, @l_2 String url) {
        l0_2.p(title, "title");
        l0_2.p(description, "description");
        l0_2.p(icon, "icon");
        l0_2.p(url, "url");
        this.title = title;
        this.description = description;
        this.icon = icon;
        this.url = url;
    }

    // Each set bit in mask replaces the matching argument with an empty string.
    public WebShareEntity(String title, String description, String icon, String url, int mask, w_2 marker) {
        // Bits 1, 2, 4 and 8 blank title, description, icon and url in that order. For example,
        // mask 5 blanks title and icon. The marker argument is never read.
        this((mask & 1) != 0 ? "" : title, (mask & 2) != 0 ? "" : description, (mask & 4) != 0 ? "" : icon,
                (mask & 8) != 0 ? "" : url);
    }

    public WebShareEntity() {
        // Mask 15 sets all four bits, so every field becomes an empty string and the null
        // arguments never reach the main constructor.
        this(null, null, null, null, 15, null);
    }

    @l_2
    public final String getDescription() {
        return this.description;
    }

    @l_2
    public final String getIcon() {
        return this.icon;
    }

    @l_2
    public final String getTitle() {
        return this.title;
    }

    @l_2
    public final String getUrl() {
        return this.url;
    }

    /**
     * Title is the only field that can change after construction.
     */
    public final void setTitle(@l_2 String title) {
        l0_2.p(title, "<set-?>");
        this.title = title;
    }
}
