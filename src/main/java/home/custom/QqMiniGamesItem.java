/*
 * List item pairing a component id and link with one SubjectEntity, plus a PositionHolder created
 * fresh for each instance. The id and link are kept both here and in LinkComponentItem. equals,
 * hashCode, toString and copy cover only the id, link and subject, so paging does not affect
 * comparisons and is not carried into copies.
 */
package home.custom;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.entity.SubjectEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class QqMiniGamesItem extends LinkComponentItem {
    @NotNull
    public final String _componentId;

    @NotNull
    public final LinkEntity _link;

    @NotNull
    public final SubjectEntity subject;

    @NotNull
    public final PositionHolder paging = new PositionHolder(0, 1, null);

    public QqMiniGamesItem(@NotNull String _componentId, @NotNull LinkEntity _link, @NotNull SubjectEntity subject) {
        super(_componentId, _link, null);
        Intrinsics.checkNotNullParameter(_componentId, "_componentId");
        Intrinsics.checkNotNullParameter(_link, "_link");
        // A null subject is reported under the name data.
        Intrinsics.checkNotNullParameter(subject, "data");
        this._componentId = _componentId;
        this._link = _link;
        this.subject = subject;
    }

    @NotNull
    public final SubjectEntity getSubjectEntity() {
        return this.subject;
    }

    @NotNull
    public final PositionHolder getPaging() {
        return this.paging;
    }

    // Each set bit in mask keeps the item's own value for the matching argument.
    public static QqMiniGamesItem copyWithDefaults(QqMiniGamesItem item, String componentId, LinkEntity link, SubjectEntity subject, int mask, Object marker) {
        // Example: mask 3 keeps item's id and link and takes subject from the argument.
        if ((mask & 1) != 0) {
            componentId = item._componentId;
        }
        if ((mask & 2) != 0) {
            link = item._link;
        }
        if ((mask & 4) != 0) {
            subject = item.subject;
        }
        return item.copy(componentId, link, subject);
    }


    public final String get_componentId() {
        return this._componentId;
    }

    public final LinkEntity get_link() {
        return this._link;
    }

    @NotNull
    public final SubjectEntity getSubject() {
        return this.subject;
    }

    @Override
    public int hashCode() {
        // Folds id, link and subject with factor 31, the same fields equals checks, and leaves
        // paging out.
        int result = this._componentId.hashCode();
        result = result * 31 + this._link.hashCode();
        return result * 31 + this.subject.hashCode();
    }

    @Override
    public boolean equals(@Nullable Object paramObject) {
        if (this == paramObject)
            return true;
        if (!(paramObject instanceof QqMiniGamesItem))
            return false;
        QqMiniGamesItem qqMiniGamesItemDTO = (QqMiniGamesItem)paramObject;
        // Stops at the first differing field; two items that differ only in paging still compare
        // equal.
        return Intrinsics.areEqual(this._componentId, qqMiniGamesItemDTO._componentId) ? (!Intrinsics.areEqual(this._link, qqMiniGamesItemDTO._link) ? false : (!!Intrinsics.areEqual(this.subject, qqMiniGamesItemDTO.subject))) : false;
    }

    @Override
    @NotNull
    public String toString() {
        // subject is printed under the label data.
        return "QqMiniGamesItemDTO(_componentId=" + this._componentId + ", _link=" + this._link + ", data=" + this.subject + ")";
    }

    @NotNull
    public final QqMiniGamesItem copy(@NotNull String _componentId, @NotNull LinkEntity _link, @NotNull SubjectEntity subject) {
        Intrinsics.checkNotNullParameter(_componentId, "_componentId");
        Intrinsics.checkNotNullParameter(_link, "_link");
        Intrinsics.checkNotNullParameter(subject, "data");
        return new QqMiniGamesItem(_componentId, _link, subject);
    }

}
