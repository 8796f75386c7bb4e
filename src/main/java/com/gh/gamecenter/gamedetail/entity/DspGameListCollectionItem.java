/*
 * Wraps a list of HomeGameCollectionEntity as the type-2 entry of the game detail list, compared
 * by the list's contents.
 */
package com.gh.gamecenter.gamedetail.entity;

import com.gh.gamecenter.entity.HomeGameCollectionEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * 游戏合集模块
 */
public final class DspGameListCollectionItem extends DspGameDetailItem {
    @NotNull
    private final List<HomeGameCollectionEntity> data;

    /**
     * Keeps the given list reference, so later changes to that list also change this entry's
     * equals and hashCode.
     */
    public DspGameListCollectionItem(@NotNull List<HomeGameCollectionEntity> data) {
        super();
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
    }

    @NotNull
    public final List<HomeGameCollectionEntity> getData() {
        return data;
    }

    /**
     * Literal 2 mirrors DSP_GAME_DETAIL_ITEM_TYPE_GAME_LIST_COLLECTION; the two must stay in step.
     */
    @Override
    public int getItemType() {
        return 2;
    }

    /**
     * Equality delegates to the list's equals; with the default isItemMatch, any change to the
     * collections makes the entry count as a different item, while isContentMatch stays true.
     */
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DspGameListCollectionItem)) {
            return false;
        }
        DspGameListCollectionItem dspGameListCollectionItem = (DspGameListCollectionItem) obj;
        if (!Intrinsics.areEqual((Object) this.data, (Object) dspGameListCollectionItem.data)) {
            return false;
        }
        return true;
    }

    @NotNull
    public final List<HomeGameCollectionEntity> component1() {
        return this.data;
    }

    @NotNull
    public final DspGameListCollectionItem copy(@NotNull List<HomeGameCollectionEntity> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        return new DspGameListCollectionItem(data);
    }

    /**
     * Uses the list's hashCode, matching equals.
     */
    public int hashCode() {
        return this.data.hashCode();
    }

    @NotNull
    public String toString() {
        return "DspGameListCollectionItem(data=" + this.data + ")";
    }

    /**
     * Bit 1 of mask keeps the current list, and a clear bit uses data.
     */
    public static DspGameListCollectionItem copyWithDefaults(DspGameListCollectionItem dspGameListCollectionItem, List data, int mask, Object marker) {
        if ((mask & 1) != 0) {
            data = dspGameListCollectionItem.data;
        }
        return dspGameListCollectionItem.copy(data);
    }
}
