/*
 * Wraps a collection model for one link component together with mutable display settings: a column
 * count, an index, an expanded flag and a UIState whose backToStart flag can be toggled. The id,
 * link and model are fixed by the null-checked constructor. columnCount, index and expanded are
 * plain public fields, changed through setters or directly. The outer class defines no equals or
 * hashCode of its own, so UIState is the part here with value equality.
 */
package home.custom;

import com.gh.gamecenter.common.entity.LinkEntity;

public final class ColumnCollectionItem extends LinkComponentItem {
    @org.jetbrains.annotations.NotNull
    public final String componentId5;

    @org.jetbrains.annotations.NotNull
    public final LinkEntity link5;
    
    @org.jetbrains.annotations.NotNull
    public final CustomPageModel.CollectionModel data;
    /**
     * The constructor sets this to 1, while index and expanded keep the Java defaults 0 and false
     * until set.
     */
    public int columnCount;
    public int index;
    public boolean expanded;

    /**
     * The reference never changes but its flag is mutable, so every holder of this item shares one
     * state object.
     */
    @org.jetbrains.annotations.NotNull
    public final UIState state;

    public ColumnCollectionItem(@org.jetbrains.annotations.NotNull String _componentId, @org.jetbrains.annotations.NotNull LinkEntity _link, @org.jetbrains.annotations.NotNull CustomPageModel.CollectionModel data) {
        super(_componentId, _link, null);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(_componentId, "_componentId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(_link, "_link");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        this.componentId5 = _componentId;
        this.link5 = _link;
        this.data = data;
        this.columnCount = 1;
        // Passing mask 1 makes the UIState constructor ignore its first argument and use false.
        this.state = new UIState(false, 1, null);
    }

    @org.jetbrains.annotations.NotNull
    public final CustomPageModel.CollectionModel getData() {
        return this.data;
    }

    public final int getColumnCount() {
        return this.columnCount;
    }

    public final int getIndex() {
        return this.index;
    }

    @org.jetbrains.annotations.NotNull
    public final UIState getState() {
        return this.state;
    }

    public final boolean isExpanded() {
        return this.expanded;
    }

    public final boolean isColumnCollection() {
        // Reads the type through the inherited getLink() rather than link5, and matches it exactly
        // against "column_collection". A null type gives false.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.getLink().getType(), "column_collection");
    }

    public final void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

	/**
	 * A value holder for one mutable flag. equals and hashCode depend only on backToStart, so
	 * changing the flag changes how an instance compares and hashes.
	 */
	public static final class UIState {
        public boolean backToStart;

		public UIState(boolean backToStart) {
            this.backToStart = backToStart;
        }

		public final boolean getBackToStart() {
            return this.backToStart;
        }

		public final void setBackToStart(boolean backToStart) {
            this.backToStart = backToStart;
        }

        // bit 0 of mask selects the default value for backToStart
        public UIState(boolean backToStart, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? false : backToStart);
        }

		public UIState() {
            // Goes through the mask constructor with bit 0 set, which yields backToStart false.
            this(false, 1, null);
        }

        /**
         * With bit 0 of mask set, the passed flag is dropped and the state's own value is kept. So
         * copy$default(s, true, 1, null) returns a new state equal to s.
         */
        public static ColumnCollectionItem.UIState copy$default(ColumnCollectionItem.UIState state, boolean backToStart, int mask, Object marker) {
            if ((mask & 1) != 0) {
                backToStart = state.backToStart;
            }

			return state.copy(backToStart);
        }

		public final boolean isBackToStart() {
            return this.backToStart;
        }


		@org.jetbrains.annotations.NotNull
        public final ColumnCollectionItem.UIState copy(boolean backToStart) {
            return new ColumnCollectionItem.UIState(backToStart);
        }

		@Override
		public boolean equals(@org.jetbrains.annotations.Nullable Object o) {
            if (this != o) {
                if (o instanceof ColumnCollectionItem.UIState) {
                    ColumnCollectionItem.UIState other = (ColumnCollectionItem.UIState)o;
                    if (this.backToStart == other.backToStart) {
                        return true;
                    }
                }

				return false;
            } else {
                return true;
            }
        }

		@Override
		public int hashCode() {
            // Boolean.hashCode gives 1231 for true and 1237 for false, so there are only two
            // possible hashes.
            return Boolean.hashCode(this.backToStart);
        }

		@Override
		@org.jetbrains.annotations.NotNull
        public String toString() {
            return "UIState(isBackToStart=" + this.backToStart + ")";
        }
    }
}
