/*
 * Immutable label value carrying an id from the JSON key `_id`, a card string and an int order,
 * built on top of LinkEntity. Equality, hashing and toString use only the three fields declared
 * here and ignore anything inherited from LinkEntity. Two labels with equal id, card and order are
 * therefore equal whatever their inherited state.
 */
package com.gh.gamecenter.entity;

import com.gh.gamecenter.common.entity.LinkEntity;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DiscoveryGameCardLabel extends LinkEntity {

    @NotNull
    private final String card;

    /**
     * Held in this class's own private field and exposed through getIdText and component1.
     */
    @SerializedName("_id")
    @NotNull
    private final String id;

    private final int order;

    public DiscoveryGameCardLabel(@NotNull String id, @NotNull String card, int order) {
        // Runs LinkEntity's no-argument constructor before this class sets its own fields.
        super();
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(card, "card");
        this.id = id;
        this.card = card;
        this.order = order;
    }

    public DiscoveryGameCardLabel() {
        // Mask 7 sets all three bits, so id and card become empty strings and order becomes 0.
        this(null, null, 0, 7, null);
    }

    /**
     * Bit 1 keeps id, bit 2 card and bit 4 order from the current label. With mask 4 and order 3
     * passed, the result still has the current order, not 3.
     */
    public static DiscoveryGameCardLabel copy$default(DiscoveryGameCardLabel discoveryGameCardLabel, String id, String card, int order, int mask, Object marker) {
        if ((mask & 1) != 0) {
            id = discoveryGameCardLabel.id;
        }
        if ((mask & 2) != 0) {
            card = discoveryGameCardLabel.card;
        }
        if ((mask & 4) != 0) {
            order = discoveryGameCardLabel.order;
        }
        return discoveryGameCardLabel.copy(id, card, order);
    }

    @NotNull
    public final String getIdText() {
        return this.id;
    }

    @NotNull
    public final String component1() {
        return this.id;
    }

    @NotNull
    public final String component2() {
        return this.card;
    }

    public final int component3() {
        return this.order;
    }

    @NotNull
    public final DiscoveryGameCardLabel copy(@NotNull String id, @NotNull String card, int order) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(card, "card");
        return new DiscoveryGameCardLabel(id, card, order);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DiscoveryGameCardLabel)) {
            return false;
        }
        DiscoveryGameCardLabel discoveryGameCardLabel = (DiscoveryGameCardLabel) obj;
        if (!Intrinsics.areEqual(this.id, discoveryGameCardLabel.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.card, discoveryGameCardLabel.card)) {
            return false;
        }
        if (this.order != discoveryGameCardLabel.order) {
            return false;
        }
        return true;
    }

    @NotNull
    public final String getCard() {
        return this.card;
    }

    public final int getOrder() {
        return this.order;
    }

    @Override
    public int hashCode() {
        // order is added as a raw int, so two labels differing only by order 1 and order 2 have
        // hashes that differ by exactly 1.
        return (((this.id.hashCode() * 31) + this.card.hashCode()) * 31) + this.order;
    }

    @Override
    @NotNull
    public String toString() {
        return "DiscoveryGameCardLabel(id=" + this.id + ", card=" + this.card + ", order=" + this.order + ')';
    }

    public DiscoveryGameCardLabel(String id, String card, int order, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : card, (mask & 4) != 0 ? 0 : order);
    }
}
