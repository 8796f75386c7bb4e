/*
 * A card item that shows a window of two neighbouring entries from a collection, starting at
 * leftPosition. Its title and layout code come from the collection's layout through lookup tables
 * on CardItem.Companion. isAtStart and isAtEnd tell whether the window touches either end of the
 * entry list. isSameContent matches items by collection id, while isSameItem also requires the two
 * shown entries to be equal. The null-checked constructor sets the fields once; copy and
 * copy$default create new items, and equals and hashCode cover all six fields.
 */
package home.custom;

import kotlin.collections.CollectionsKt;

import com.gh.gamecenter.common.entity.LinkEntity;

public final class SplitCommonContentCollectionItem extends CardItem {
    @org.jetbrains.annotations.NotNull
    public final LinkEntity link4;
    @org.jetbrains.annotations.NotNull
    public final CustomPageModel.CollectionData collection;
    /**
     * This is the index of the first of the two shown entries in collection.getData(). The item
     * never checks it against the list size.
     */
    public final int leftPosition;
    public final int position3;
    public final int componentPosition;

	@org.jetbrains.annotations.NotNull
    public final String componentId4;

    public SplitCommonContentCollectionItem(@org.jetbrains.annotations.NotNull LinkEntity _link, @org.jetbrains.annotations.NotNull CustomPageModel.CollectionData data, int leftPosition, int _position, int componentPosition, @org.jetbrains.annotations.NotNull String _componentId) {
        super(_link, _position, componentPosition, _componentId);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(_link, "_link");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(_componentId, "_componentId");
        this.link4 = _link;
        this.collection = data;
        // leftPosition and position3 are separate values, and only the latter is also passed to
        // CardItem as the position.
        this.leftPosition = leftPosition;
        this.position3 = _position;
        this.componentPosition = componentPosition;
        this.componentId4 = _componentId;
    }

	@org.jetbrains.annotations.NotNull
    public final CustomPageModel.CollectionData getCollection() {
        return this.collection;
    }
    
    public final int getLeftPositionValue() {
        return this.leftPosition;
    }
    
    /**
     * True only for leftPosition 0; every other value, negative ones included, gives false.
     */
    public final boolean isAtStart() {
        return leftPosition == 0;
    }
    
    // this item shows the entries at leftPosition and leftPosition + 1
    public final boolean isAtEnd() {
        // With five entries, leftPosition 3 gives 5 >= 5, which is true, while leftPosition 2
        // gives 4 >= 5, which is false. An empty list makes every non-negative leftPosition the
        // end.
        return this.leftPosition + 2 >= this.collection.getData().size();
    }
    
    /**
     * getOrNull returns null past the end of a list. So an item whose second slot runs off the end
     * still matches another item whose second slot does the same.
     */
    @Override
    public boolean isSameItem(@org.jetbrains.annotations.NotNull CardItem other) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(other, "other");
        // Needs an equal collection, plus equal entries at this item's leftPosition and the index
        // after it. Each collection is read at its own item's leftPosition and the index after it.
        return other instanceof SplitCommonContentCollectionItem && kotlin.jvm.internal.Intrinsics.areEqual(this.collection, (
            (SplitCommonContentCollectionItem)other).collection) && 
            kotlin.jvm.internal.Intrinsics.areEqual(
                CollectionsKt.getOrNull(this.collection.getData(), this.leftPosition), 
                CollectionsKt.getOrNull(((SplitCommonContentCollectionItem) other).collection.getData(), ((SplitCommonContentCollectionItem) other).leftPosition)
                )
            && kotlin.jvm.internal.Intrinsics.areEqual(
                CollectionsKt.getOrNull(this.collection.getData(), this.leftPosition + 1), 
                CollectionsKt.getOrNull(((SplitCommonContentCollectionItem)other).collection.getData(), ((SplitCommonContentCollectionItem)other).leftPosition + 1)
                );
    }
    
    /**
     * Compares only collection ids, so two items over the same collection at different
     * leftPositions have the same content while isSameItem may still tell them apart.
     */
    @Override
    public boolean isSameContent(@org.jetbrains.annotations.NotNull CardItem other) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(other, "other");
        return other instanceof SplitCommonContentCollectionItem && kotlin.jvm.internal.Intrinsics.areEqual(this.collection.getId(),(
            (SplitCommonContentCollectionItem)other).collection.getId());
    }
    
    @org.jetbrains.annotations.NotNull
    @Override
    public String getDisplayTitle() {
        // Looks up the label keyed by the collection's layout. A missing key or a null value
        // yields an empty title rather than null.
        String label = (String)CardItem.Companion.getBannerLabels().get(this.collection.getLayout());
        if (label == null) {
            label = "";
        }
        return label;
    }
    
    @Override
    public int getLayoutCode() {
        Integer code =(Integer) CardItem.Companion.getLayoutCodeByType().get(this.collection.getLayout());
        // Layouts that are absent from the table fall back to -2.
        return (code != null ? code : -2);
    }
    
    public final LinkEntity getLink5() {
        return this.link4;
    }

	@org.jetbrains.annotations.NotNull
    public final CustomPageModel.CollectionData getCollectionData() {
        return this.collection;
    }

	public final int getLeftPosition() {
        return this.leftPosition;
    }

	public final int getPosition3() {
        return this.position3;
    }

	public final int getComponentPosition() {
        return this.componentPosition;
    }

    public final String getComponentId4() {
        return this.componentId4;
    }

	@org.jetbrains.annotations.NotNull
    public final SplitCommonContentCollectionItem copy(@org.jetbrains.annotations.NotNull LinkEntity _link, @org.jetbrains.annotations.NotNull CustomPageModel.CollectionData data, int leftPosition, int _position, int componentPosition, @org.jetbrains.annotations.NotNull String _componentId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(_link, "_link");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(_componentId, "_componentId");
        return new SplitCommonContentCollectionItem(_link, data, leftPosition, _position, componentPosition, _componentId);
    }

    /**
     * Bits 1, 2, 4, 8, 16 and 32 of mask take, in order, the link, collection, leftPosition,
     * position, component position and component id from item instead of the arguments. Mask 4,
     * for example, keeps only item's leftPosition.
     */
    public static SplitCommonContentCollectionItem copy$default(SplitCommonContentCollectionItem item, LinkEntity link, CustomPageModel.CollectionData data, int leftPosition, int position, int componentPosition, String componentId, int mask, Object marker) {
        if ((mask & 1) != 0) {
            link = item.link4;
        }

        if ((mask & 2) != 0) {
            data = item.collection;
        }

        if ((mask & 4) != 0) {
            leftPosition = item.leftPosition;
        }

        if ((mask & 8) != 0) {
            position = item.position3;
        }

        if ((mask & 16) != 0) {
            componentPosition = item.componentPosition;
        }

        if ((mask & 32) != 0) {
            componentId = item.componentId4;
        }

        return item.copy(link, data, leftPosition, position, componentPosition, componentId);
    }

	@Override
	public boolean equals(@org.jetbrains.annotations.Nullable Object o) {
	if (this != o) {
			if (o instanceof SplitCommonContentCollectionItem) {
				SplitCommonContentCollectionItem other = (SplitCommonContentCollectionItem)o;
				if (kotlin.jvm.internal.Intrinsics.areEqual(this.link4, other.link4) && kotlin.jvm.internal.Intrinsics.areEqual(this.collection, other.collection) && this.leftPosition == other.leftPosition && this.position3 == other.position3 && this.componentPosition == other.componentPosition && kotlin.jvm.internal.Intrinsics.areEqual(this.componentId4, other.componentId4)) {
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
        int hash = this.link4.hashCode();
        // Folds the fields in constructor order with multiplier 31, appending hash(componentId)
        // last, and lets int overflow wrap.
        int result = (((hash * 31 + this.collection.hashCode()) * 31 + this.leftPosition) * 31 + this.position3) * 31 + this.componentPosition;
        hash = this.componentId4.hashCode();
        return result * 31 + hash;
    }

	@Override
	@org.jetbrains.annotations.NotNull
    public String toString() {
        // Prints the collection under the name data and the positions and id under their
        // constructor parameter names.
        return "CustomSplitCommonContentCollectionItem(_link=" + this.link4 + ", data=" + this.collection + ", leftPosition=" + this.leftPosition + ", _position=" + this.position3 + ", _componentPosition=" + this.componentPosition + ", _componentId=" + this.componentId4 + ")";
    }
}
