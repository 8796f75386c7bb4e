/*
 * Represents a card item backed by a non-null subject, keeping the link, position, component
 * position and component id in its own final fields as well as handing them to CardItem. It fixes
 * layout code 35. Unlike the other card items here, it overrides neither getGames nor
 * isExpandable, so it takes whatever CardItem defines. Value equality covers all five constructor
 * values, while isSameItem uses only the subject and the base position and column index. copy and
 * copy$default build new instances rather than changing this one, since every field is final.
 */
package home.custom;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.entity.SubjectEntity;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Objects;

public final class CustomDspPlaceholderItem extends CardItem {
    @NotNull
    public final LinkEntity link;
    @NotNull
    public final SubjectEntity data;
    public final int position;
    public final int componentPosition;
    @NotNull
    public final String componentId;

    public CustomDspPlaceholderItem(@NotNull LinkEntity _link, @NotNull SubjectEntity data, int _position, int _componentPosition, @NotNull String _componentId) {
        super(_link, _position, _componentPosition, _componentId);

        this.link = _link;
        this.data = data;
        this.position = _position;
        this.componentPosition = _componentPosition;
        this.componentId = _componentId;
    }

    @NotNull
    public final SubjectEntity getSubjectData() {
        return data;
    }

    @Override
    public boolean isSameItem(@NotNull CardItem other) {
        if(other instanceof CustomDspPlaceholderItem) {
            // Subject, base position and column index decide identity; link and component id are
            // ignored, and other CardItem subtypes never match.
            return Objects.equals(data, ((CustomDspPlaceholderItem) other).data)
                    && getPosition() == other.getPosition()
                    && getColumnIndex() == other.getColumnIndex();
        }
        return false;
    }

    @Override
    public int getLayoutCode() {
        return 35;
    }

    public final LinkEntity component1() {
        return this.link;
    }

    @NotNull
    public final SubjectEntity component2() {
        // Returns the same subject as getSubjectData; the componentN methods return the
        // constructor values in order, first to fifth.
        return this.data;
    }

    public final int component3() {
        return this.position;
    }

    public final int component4() {
        return this.componentPosition;
    }

    public final String component5() {
        return this.componentId;
    }

    @NotNull
    public final CustomDspPlaceholderItem copy(@NotNull LinkEntity _link, @NotNull SubjectEntity data, int _position, int _componentPosition, @NotNull String _componentId) {
        return new CustomDspPlaceholderItem(_link, data, _position, _componentPosition, _componentId);
    }

    // Each set bit in mask keeps the current value of the matching argument
    public static CustomDspPlaceholderItem copy$default(CustomDspPlaceholderItem item, LinkEntity link, SubjectEntity data, int position, int componentPosition, String componentId, int mask, Object marker) {
        // Example: mask 31 sets all five bits, so the result equals item whatever arguments are
        // passed.
        if ((mask & 1) != 0) {
            link = item.link;
        }

        if ((mask & 2) != 0) {
            data = item.data;
        }

        if ((mask & 4) != 0) {
            position = item.position;
        }

        if ((mask & 8) != 0) {
            componentPosition = item.componentPosition;
        }

        if ((mask & 16) != 0) {
            componentId = item.componentId;
        }

        return item.copy(link, data, position, componentPosition, componentId);
    }

    @NotNull
    @Override
    public String toString() {
        return "CustomDspPlaceholderItem(_link=" + this.link + ", data=" + this.data + ", _position=" + this.position + ", _componentPosition=" + this.componentPosition + ", _componentId=" + this.componentId + ")";
    }

    @Override
    public int hashCode() {
        // No null check is needed because data is declared non-null. The chain multiplies by 31
        // before adding each following field, so field order changes the hash.
        return (((this.link.hashCode() * 31 + this.data.hashCode()) * 31 + this.position) * 31 + this.componentPosition) * 31 + this.componentId.hashCode();
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this != o) {
            if (o instanceof CustomDspPlaceholderItem) {
                CustomDspPlaceholderItem item = (CustomDspPlaceholderItem)o;
                // Compares the same five fields hashCode uses, which keeps equal objects hashing
                // alike.
                if (Intrinsics.areEqual(this.link, item.link) && Intrinsics.areEqual(this.data, item.data) && this.position == item.position && this.componentPosition == item.componentPosition && Intrinsics.areEqual(this.componentId, item.componentId)) {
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
