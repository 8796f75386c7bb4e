/*
 * Holds one link component's id, its link and a list of comment entities as a fixed value, and
 * hands the id and link to LinkComponentItem with a null third argument. The constructor and copy
 * both reject null arguments through the Kotlin intrinsic checks. copy$default fills any argument
 * not chosen by the caller from the current item before delegating to copy. equals, hashCode and
 * toString all read the same three fields.
 */
package home.custom;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.entity.BravimexCommentEntity;

import java.util.List;

public final class BravimexItem extends LinkComponentItem {
	@org.jetbrains.annotations.NotNull
    public final String componentId3;
	@org.jetbrains.annotations.NotNull
    public final LinkEntity link3;
	@org.jetbrains.annotations.NotNull
    public final List<BravimexCommentEntity> comments;
    public BravimexItem(@org.jetbrains.annotations.NotNull String _componentId, @org.jetbrains.annotations.NotNull LinkEntity _link, @org.jetbrains.annotations.NotNull List<BravimexCommentEntity> data) {
        super(_componentId, _link, null);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(_componentId, "_componentId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(_link, "_link");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        this.componentId3 = _componentId;
        this.link3 = _link;
        this.comments = data;
    }
    
    /**
     * getComments and getCommentList return the same stored list reference, so anything read
     * through one is what equals and hashCode see.
     */
    @org.jetbrains.annotations.NotNull
    public final List<BravimexCommentEntity> getComments() {
        return this.comments;
    }
    
    public final String getComponentId3() {
        return this.componentId3;
    }

    public final LinkEntity getLink4() {
        return this.link3;
    }

	@org.jetbrains.annotations.NotNull
    public final List<BravimexCommentEntity> getCommentList() {
        return this.comments;
    }

	@org.jetbrains.annotations.NotNull
    public final BravimexItem copy(@org.jetbrains.annotations.NotNull String _componentId, @org.jetbrains.annotations.NotNull LinkEntity _link, @org.jetbrains.annotations.NotNull List<BravimexCommentEntity> data) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(_componentId, "_componentId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(_link, "_link");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        return new BravimexItem(_componentId, _link, data);
    }

    /**
     * Each set bit in mask replaces the matching argument with this item's value: bit 1 the id,
     * bit 2 the link, bit 4 the comments. With mask 5, for example, only the passed link is used.
     * The marker argument is never read.
     */
    public static BravimexItem copy$default(BravimexItem item, String componentId, LinkEntity link, List data, int mask, Object marker) {
        if ((mask & 1) != 0) {
            componentId = item.componentId3;
        }

        if ((mask & 2) != 0) {
            link = item.link3;
        }

        if ((mask & 4) != 0) {
            data = item.comments;
        }

        return item.copy(componentId, link, data);
    }

	/**
	 * Two items are equal when all three fields match under Intrinsics.areEqual. The same
	 * reference returns true at once.
	 */
	@Override
	public boolean equals(@org.jetbrains.annotations.Nullable Object o) {
        if (this != o) {
            if (o instanceof BravimexItem) {
                BravimexItem other = (BravimexItem)o;
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.componentId3, other.componentId3) && kotlin.jvm.internal.Intrinsics.areEqual(this.link3, other.link3) && kotlin.jvm.internal.Intrinsics.areEqual(this.comments, other.comments)) {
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
        // Combines as (hash(id) * 31 + hash(link)) * 31 + hash(comments), and int overflow wraps
        // silently.
        int hash = this.componentId3.hashCode();
        int result = (hash * 31 + this.link3.hashCode()) * 31;
        hash = this.comments.hashCode();
        return result + hash;
    }

	@Override
	@org.jetbrains.annotations.NotNull
    public String toString() {
        // The text starts with BravimexItemDTO rather than the class name, and it labels fields by
        // their constructor parameter names.
        return "BravimexItemDTO(_componentId=" + this.componentId3 + ", _link=" + this.link3 + ", data=" + this.comments + ")";
    }
}
