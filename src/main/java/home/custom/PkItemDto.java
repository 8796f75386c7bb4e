/*
 * Holds a component id, a link and a PKEntity that may be null, passing the id and link to
 * LinkComponentItem with null as the third argument. The pk value is the only mutable field,
 * replaced through setPk, and it joins the id and link in equals and hashCode.
 */
package home.custom;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.common.entity.PKEntity;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PkItemDto extends LinkComponentItem {
    @NotNull
    public final String componentId;
    @NotNull
    public final LinkEntity link;
    /**
     * Non-final so setPk can replace it; changing it changes the equals and hashCode results for
     * this instance.
     */
    @Nullable
    public PKEntity pk;

    public PkItemDto(@NotNull String _componentId, @NotNull LinkEntity _link, @Nullable PKEntity pk) {
        super(_componentId, _link, null);
        this.componentId = _componentId;
        this.link = _link;
        this.pk = pk;
    }

    @Nullable
    public final PKEntity getPkData() {
        return this.pk;
    }

    public final void setPk(@Nullable PKEntity pk) {
        this.pk = pk;
    }

    public final String component1() {
        return this.componentId;
    }

    public final LinkEntity component2() {
        return this.link;
    }

    @Nullable
    public final PKEntity component3() {
        return this.pk;
    }

    @NotNull
    public final PkItemDto copy(@NotNull String _componentId, @NotNull LinkEntity _link, @Nullable PKEntity pk) {
        return new PkItemDto(_componentId, _link, pk);
    }

    // Each set bit in mask keeps the current value of the matching argument
    public static PkItemDto copy$default(PkItemDto item, String componentId, LinkEntity link, PKEntity pk, int mask, Object marker) {
        // Bits 1, 2 and 4 stand for componentId, link and pk; mask 7 produces an item equal to the
        // source.
        if ((mask & 1) != 0) {
            componentId = item.componentId;
        }

        if ((mask & 2) != 0) {
            link = item.link;
        }

        if ((mask & 4) != 0) {
            pk = item.pk;
        }

        return item.copy(componentId, link, pk);
    }

    @NotNull
    @Override
    public String toString() {
        // The pk value is printed under the label data.
        return "PKItemDTO(_componentId=" + this.componentId + ", _link=" + this.link + ", data=" + this.pk + ")";
    }

    @Override
    public int hashCode() {
        int result = (this.componentId.hashCode() * 31 + this.link.hashCode()) * 31;
        PKEntity pk = this.pk;
        // A null pk adds 0 to the chained hash of id and link.
        return result + (pk == null ? 0 : pk.hashCode());
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this != o) {
            if (o instanceof PkItemDto) {
                PkItemDto item = (PkItemDto)o;
                // areEqual is null-safe, so two items with a null pk match when their id and link
                // do.
                if (Intrinsics.areEqual(this.componentId, item.componentId) && Intrinsics.areEqual(this.link, item.link) && Intrinsics.areEqual(this.pk, item.pk)) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }
}
