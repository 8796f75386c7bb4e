package com.gh.gamecenter.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AddonsUnreadEntity {
    private int favorite;

    public AddonsUnreadEntity() {
        this(0, 1, null);
    }

    public final int getFavorite() {
        return this.favorite;
    }

    public final void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public AddonsUnreadEntity(int favorite) {
        this.favorite = favorite;
    }

    // Substitutes the Kotlin default value when bit 1 of mask is set
    public AddonsUnreadEntity(int favorite, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : favorite);
    }
}
