/*
 * Wraps one GameDetailRecommendColumn and its ItemState as the type-1 entry of the game detail
 * list. Item identity falls back to equals over both fields, while content sameness is narrowed to
 * comparing column ids.
 */
package com.gh.gamecenter.gamedetail.entity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * 推荐专栏模块
 */
public final class DspRecommendColumns extends DspGameDetailItem {
    @NotNull
    private final GameDetailRecommendColumn column;
    @NotNull
    private final DspRecommendColumnDto.ItemState itemState;

    /**
     * Stores both references as given, so an ItemState shared with a DspRecommendColumnDto and
     * later changed through its setters also changes this entry's equals and hashCode.
     */
    public DspRecommendColumns(@NotNull GameDetailRecommendColumn column, @NotNull DspRecommendColumnDto.ItemState itemState) {
        super();
        Intrinsics.checkNotNullParameter(column, "column");
        Intrinsics.checkNotNullParameter(itemState, "itemState");
        this.column = column;
        this.itemState = itemState;
    }

    /**
     * Casts other without a type test, so it must be a DspRecommendColumns; isContentTheSame
     * guarantees this by comparing item types first. Column ids are compared with the null-safe
     * Intrinsics.areEqual.
     */
    @Override
    public boolean isContentMatch(@NotNull DspGameDetailItem dspGameDetailItem) {
        Intrinsics.checkNotNullParameter(dspGameDetailItem, "other");
        if (Intrinsics.areEqual(column.getColumnId(), ((DspRecommendColumns) dspGameDetailItem).column.getColumnId())) {
            return true;
        }
        return false;
    }

    @NotNull
    public final GameDetailRecommendColumn getColumn() {
        return column;
    }

    @NotNull
    public final DspRecommendColumnDto.ItemState getItemState() {
        return itemState;
    }

    /**
     * Literal 1 mirrors DSP_GAME_DETAIL_ITEM_TYPE_RECOMMEND_COLUMN; the two must stay in step.
     */
    @Override
    public int getItemType() {
        return 1;
    }

    /**
     * Compares column and itemState; because isItemMatch uses equals, a change in loading state or
     * loaded page makes the entry a different item even when the column id is unchanged.
     */
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DspRecommendColumns)) {
            return false;
        }
        DspRecommendColumns dspRecommendColumns = (DspRecommendColumns) obj;
        if (!Intrinsics.areEqual((Object) this.column, (Object) dspRecommendColumns.column)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.itemState, (Object) dspRecommendColumns.itemState)) {
            return false;
        }
        return true;
    }

    @NotNull
    public final GameDetailRecommendColumn component1() {
        return this.column;
    }

    @NotNull
    public final DspRecommendColumnDto.ItemState component2() {
        return this.itemState;
    }

    @NotNull
    public final DspRecommendColumns copy(@NotNull GameDetailRecommendColumn column, @NotNull DspRecommendColumnDto.ItemState itemState) {
        Intrinsics.checkNotNullParameter(column, "column");
        Intrinsics.checkNotNullParameter(itemState, "itemState");
        return new DspRecommendColumns(column, itemState);
    }

    /**
     * Computes column.hashCode()*31 + itemState.hashCode(), consistent with equals over the same
     * two fields.
     */
    public int hashCode() {
        return (this.column.hashCode() * 31) + this.itemState.hashCode();
    }

    @NotNull
    public String toString() {
        return "DspRecommendColumns(column=" + this.column + ", itemState=" + this.itemState + ")";
    }

    /**
     * Bit 1 of mask keeps the current column, and bit 2 keeps the current itemState. A clear bit
     * takes the argument instead.
     */
    public static DspRecommendColumns copyWithDefaults(DspRecommendColumns dspRecommendColumns, GameDetailRecommendColumn column, DspRecommendColumnDto.ItemState itemState, int mask, Object marker) {
        if ((mask & 1) != 0) {
            column = dspRecommendColumns.column;
        }
        if ((mask & 2) != 0) {
            itemState = dspRecommendColumns.itemState;
        }
        return dspRecommendColumns.copy(column, itemState);
    }
}
