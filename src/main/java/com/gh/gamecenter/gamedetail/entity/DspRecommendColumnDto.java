/*
 * Pairs a GameDetailRecommendColumn with an ItemState that records whether a load is running and
 * which page has been loaded. Both are mutable: setData and setItemState replace the objects, and
 * ItemState's own setters change state in place, so every holder sharing one ItemState instance
 * sees the change. ItemState is the same type DspRecommendColumns takes for its state.
 */
package com.gh.gamecenter.gamedetail.entity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DspRecommendColumnDto {
    @NotNull
    private GameDetailRecommendColumn data;
    @NotNull
    private ItemState itemState;

    /**
     * The initial state passes mask 3, so the 0 given for loadedPage is discarded and itemState
     * starts with isLoading false and loadedPage 1.
     */
    public DspRecommendColumnDto(@NotNull GameDetailRecommendColumn data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
        this.itemState = new ItemState((boolean) false, 0, 3, (DefaultConstructorMarker) null);
    }

    @NotNull
    public final GameDetailRecommendColumn getData() {
        return data;
    }

    @NotNull
    public final ItemState getItemState() {
        return itemState;
    }

    public final void setData(@NotNull GameDetailRecommendColumn data) {
        Intrinsics.checkNotNullParameter(data, "<set-?>");
        this.data = data;
    }

    /**
     * Replaces the state object; code still holding the old instance no longer affects this
     * holder.
     */
    public final void setItemState(@NotNull ItemState itemState) {
        Intrinsics.checkNotNullParameter(itemState, "<set-?>");
        this.itemState = itemState;
    }

    public static final class ItemState {

        /**
         * Whether a load is in progress; read through getLoading.
         */
        private boolean isLoading;
        /**
         * Page number recorded as loaded; the mask constructor defaults it to 1.
         */
        private int loadedPage;

        public ItemState(boolean isLoading, int loadedPage) {
            this.isLoading = isLoading;
            this.loadedPage = loadedPage;
        }

        public final int getLoadedPage() {
            return loadedPage;
        }

        public final boolean getLoading() {
            return isLoading;
        }

        public final void setLoadedPage(int loadedPage) {
            this.loadedPage = loadedPage;
        }

        public final void setLoading(boolean isLoading) {
            this.isLoading = isLoading;
        }

        /**
         * Bit 1 of mask defaults isLoading to false, and bit 2 defaults loadedPage to 1.
         */
        public ItemState(boolean isLoading, int loadedPage, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? false : isLoading, (mask & 2) != 0 ? 1 : loadedPage);
        }

        /**
         * Same result as the mask-3 call above: isLoading false, loadedPage 1.
         */
        public ItemState() {
            this(false, 0, 3, (DefaultConstructorMarker) null);
        }

        /**
         * A set bit keeps the source's value, and a clear bit takes the passed isLoading or loadedPage.
         */
        public static ItemState copy$default(ItemState itemState, boolean isLoading, int loadedPage, int mask, Object marker) {
            if ((mask & 1) != 0) {
                isLoading = itemState.isLoading;
            }
            if ((mask & 2) != 0) {
                loadedPage = itemState.loadedPage;
            }
            return itemState.copy(isLoading, loadedPage);
        }

        public final boolean component1() {
            return this.isLoading;
        }

        public final int component2() {
            return this.loadedPage;
        }

        /**
         * Returns a separate ItemState, so changing the copy leaves the source untouched.
         */
        @NotNull
        public final ItemState copy(boolean isLoading, int loadedPage) {
            return new ItemState(isLoading, loadedPage);
        }

        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ItemState)) {
                return false;
            }
            ItemState itemState = (ItemState) obj;
            if (this.isLoading != itemState.isLoading) {
                return false;
            }
            if (this.loadedPage != itemState.loadedPage) {
                return false;
            }
            return true;
        }

        /**
         * Boolean.hashCode gives 1237 for false, so the default state (false, 1) hashes to 1237*31
         * + 1 = 38348.
         */
        public int hashCode() {
            return (Boolean.hashCode(this.isLoading) * 31) + this.loadedPage;
        }

        @NotNull
        public String toString() {
            return "ItemState(isLoading=" + this.isLoading + ", loadedPage=" + this.loadedPage + ")";
        }
    }
}
