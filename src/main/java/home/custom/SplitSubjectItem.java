/*
 * A card item that shows a slice of a subject's games: step games starting at startChildPosition.
 * getGames filters the subject's list down to that slice, and getEndIndex, isAtStart and isAtEnd
 * locate the slice inside the full list, each treating a null game list as empty. The layout code
 * and title come from lookup tables on CardItem.Companion keyed by the subject type, and the first
 * shown game picks between layouts 4 and 41. The subject can be replaced through setSubject, and
 * lastChildIndex is a separate mutable marker.
 */
package home.custom;

import kotlin.collections.CollectionsKt;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.entity.SubjectEntity;
import com.gh.gamecenter.feature.entity.GameEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class SplitSubjectItem extends CardItem {

    @org.jetbrains.annotations.NotNull
    public final LinkEntity link6;

    /**
     * This field is not final: setSubject replaces it, and every slice query reads the current
     * subject's games each time it runs.
     */
    @org.jetbrains.annotations.NotNull
    public SubjectEntity subject;

    /**
     * The number of games in the slice. Together with startChildPosition it fixes the half-open
     * index range [startChildPosition, startChildPosition + step).
     */
    public final int step;
    public final int startChildPosition;
    public final int position4;
    public final int componentPosition;

    @org.jetbrains.annotations.NotNull
    public final String componentId6;
    /**
     * Starts at -1 and changes only through setLastChildIndex. It is left out of equals, hashCode
     * and toString, and copy starts the new item back at -1.
     */
    public int lastChildIndex;

    public SplitSubjectItem(@org.jetbrains.annotations.NotNull LinkEntity _link, @org.jetbrains.annotations.NotNull SubjectEntity data, int step, int startChildPosition, int _position, int componentPosition, @org.jetbrains.annotations.NotNull String _componentId) {

        super(_link, _position, componentPosition, _componentId);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(_link, "_link");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(_componentId, "_componentId");
        this.link6 = _link;
        this.subject = data;
        this.step = step;
        this.startChildPosition = startChildPosition;
        this.position4 = _position;
        this.componentPosition = componentPosition;
        this.componentId6 = _componentId;
        this.lastChildIndex = -1;
    }

    @org.jetbrains.annotations.NotNull
    public final SubjectEntity getSubject() {
        return this.subject;
    }

    /**
     * Returns the last index inside the slice, clamped to the list. For example, start 0 and step
     * 3 over five games give 2, while start 3 and step 3 give 6 > 5, so the result is 4. With no
     * games and a positive step, the result is -1.
     */
    public final int getEndIndex() {

        List<GameEntity> games = this.subject.getGames();
        int size = games != null ? games.size() : 0;
        return this.startChildPosition + this.step <= size ? this.startChildPosition + this.step - 1 : size - 1;
    }

    @org.jetbrains.annotations.NotNull
    public final List<ExposureSource> getExposures() {
        // A null subject name is written as empty text, so the data string still keeps its three
        // '+'-separated parts.
        String subjectName = this.subject.getName();
        if (subjectName == null) {
            subjectName = "";
        }
        // The source name is one of two fixed labels, chosen by isDspSubject.
        String name = this.subject.isDspSubject() ? "dsp广告专题" : "专题";
        StringBuilder data = new StringBuilder().append(subjectName).append('+');
        // Builds a single exposure source whose data joins the name, display title and subject id
        // with '+'. For example, a subject named A with title T and id 7 gives "A+T+7".
        return CollectionsKt.listOf(new ExposureSource(name, data.append(getDisplayTitle()).append('+').append(this.subject.getId()).toString()));
    }

    public final int getLastChildIndex() {
        return this.lastChildIndex;
    }

    public final int getStartChildPosition() {
        return this.startChildPosition;
    }

    public final int getStep() {
        return this.step;
    }

    /**
     * True only when the slice starts at index 0.
     */
    public final boolean isAtStart() {
        return startChildPosition == 0;
    }

    public final boolean isAtEnd() {
        // With five games, start 3 and step 2 give end 5 >= 5, so the slice is the last one; start
        // 2 gives 4 and is not.
        int end = this.startChildPosition + this.step;
        List<GameEntity> games = this.subject.getGames();
        int size;
        if (games != null) {
            size = games.size();
        } else {
            size = 0;
        }

        return end >= size;
    }

    public final void setSubject(@org.jetbrains.annotations.NotNull SubjectEntity subject) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subject, "<set-?>");
        this.subject = subject;
    }

    public final void setLastChildIndex(int lastChildIndex) {
        this.lastChildIndex = lastChildIndex;
    }

	@Override
    public boolean isSameItem(@org.jetbrains.annotations.NotNull CardItem other) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(other, "other");
        if (!(other instanceof SplitSubjectItem)) {
            return false;
        }
        SplitSubjectItem otherItem = (SplitSubjectItem) other;
        // Differing slice bounds fail immediately, before any game is read.
        if (this.startChildPosition != otherItem.startChildPosition || this.step != otherItem.step) {
            return false;
        }
        // every shown child must be the same game in both items
        for (int i = this.startChildPosition; i < this.startChildPosition + this.step; i++) {
            // Both game lists are re-read on every pass. getOrNull yields null past either list's
            // end, so two lists that both run out before the slice ends still match.
            List<GameEntity> games = this.subject.getGames();
            GameEntity game = games != null ? CollectionsKt.getOrNull(games, i) : null;
            List<GameEntity> otherGames = otherItem.subject.getGames();
            GameEntity otherGame = otherGames != null ? CollectionsKt.getOrNull(otherGames, i) : null;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(game, otherGame)) {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public boolean isSameContent(@org.jetbrains.annotations.NotNull CardItem other) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(other, "other");
        // Compares subject ids only, ignoring the slice bounds and the games.
        return other instanceof SplitSubjectItem && kotlin.jvm.internal.Intrinsics.areEqual(this.subject.getId(), (
                    (SplitSubjectItem)other).subject.getId());
    }

    @org.jetbrains.annotations.NotNull
    @Override
    public String getDisplayTitle() {
        // Looks up the label keyed by the subject type; a missing type yields an empty string.
        String label = (String)CardItem.Companion.getGameLayoutLabels().get(this.subject.getType());
        if (label == null) {
            label = "";
        }

        return label;
    }

    @org.jetbrains.annotations.NotNull
    @Override
    public List<GameEntity> getGames() {
        // Keeps the items whose running index lies in [startChildPosition, startChildPosition +
        // step), preserving order. For example, start 2 and step 3 over g0..g5 return g2, g3, g4.
        // A null list gives an empty list.
        Iterable<GameEntity> games = this.subject.getGames();
        List result;
        if (games != null) {
            Collection filtered = new ArrayList();
            int nextIndex = 0;
            Iterator iterator = games.iterator();

            while (iterator.hasNext()) {
                Object item = iterator.next();
                int index = nextIndex++;
                // The running index turns negative only after int overflow, and at that point the
                // standard helper throws.
                if (index < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                }

                GameEntity game = (GameEntity)item;
                boolean inRange;
                if (index < this.startChildPosition + this.step && this.startChildPosition <= index) {
                    inRange = true;
                } else {
                    inRange = false;
                }

                if (inRange) {
                    filtered.add(item);
                }
            }

            result = (List)filtered;
        } else {
            result = kotlin.collections.CollectionsKt.emptyList();
        }

        return result;
    }

    @Override
    public int getLayoutCode() {
        // Subject types missing from the table map to -2.
        Integer code =(Integer) CardItem.Companion.getTypeCodeByName().get(this.subject.getType());
        int mapped;
        if (code != null) {
            mapped = code;
        } else {
            mapped = -2;
        }

        int typeCode = mapped;
        // layout 4 switches to its variant 41 depending on the first shown game
        if (mapped == 4) {
            GameEntity game = CollectionsKt.firstOrNull(this.getGames());
            // If the slice is empty there is no first game, so layout 4 falls back to -2 instead
            // of staying 4.
            typeCode = -2;
            if (game != null) {
                return !game.usesAlternateLayout() ? 4 : 41;
            }
        }

        return typeCode;
    }

    @Override
    public boolean isExpandable() {
        // Delegates to the current subject, so setSubject can change the answer.
        return this.subject.isExpandable();
    }

    public final LinkEntity getLink6() {
        return this.link6;
    }

    @org.jetbrains.annotations.NotNull
    public final SubjectEntity getSubjectData() {
        return this.subject;
    }

    public final int getStepCount() {
        return this.step;
    }

    public final int getStartPosition() {
        return this.startChildPosition;
    }

    public final int getPosition4() {
        return this.position4;
    }

    public final int getComponentPosition() {
        return this.componentPosition;
    }

    public final String getComponentId5() {
        return this.componentId6;
    }

    @org.jetbrains.annotations.NotNull
    public final SplitSubjectItem copy(@org.jetbrains.annotations.NotNull LinkEntity _link, @org.jetbrains.annotations.NotNull SubjectEntity data, int step, int startChildPosition, int _position, int componentPosition, @org.jetbrains.annotations.NotNull String _componentId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(_link, "_link");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(_componentId, "_componentId");
        return new SplitSubjectItem(_link, data, step, startChildPosition, _position, componentPosition, _componentId);
    }

    /**
     * Bits 1 through 64 of mask take, in order, the link, subject, step, startChildPosition,
     * position, component position and component id from item. Whatever lastChildIndex item held,
     * the new item gets -1.
     */
    public static SplitSubjectItem copy$default(SplitSubjectItem item, LinkEntity link, SubjectEntity data, int step, int startChildPosition, int position, int componentPosition, String componentId, int mask, Object marker) {
        if ((mask & 1) != 0) {
            link = item.link6;
        }

        if ((mask & 2) != 0) {
            data = item.subject;
        }

        if ((mask & 4) != 0) {
            step = item.step;
        }

        if ((mask & 8) != 0) {
            startChildPosition = item.startChildPosition;
        }

        if ((mask & 16) != 0) {
            position = item.position4;
        }

        if ((mask & 32) != 0) {
            componentPosition = item.componentPosition;
        }

        if ((mask & 64) != 0) {
            componentId = item.componentId6;
        }

        return item.copy(link, data, step, startChildPosition, position, componentPosition, componentId);
    }

    /**
     * Equality covers the seven constructor fields, using the subject as it stands at the time of
     * the call, and never lastChildIndex.
     */
    @Override
    public boolean equals(@org.jetbrains.annotations.Nullable Object o) {
        if (this != o) {
            if (o instanceof SplitSubjectItem) {
                SplitSubjectItem other = (SplitSubjectItem)o;
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.link6, other.link6) && kotlin.jvm.internal.Intrinsics.areEqual(this.subject, other.subject) && this.step == other.step && this.startChildPosition == other.startChildPosition && this.position4 == other.position4 && this.componentPosition == other.componentPosition && kotlin.jvm.internal.Intrinsics.areEqual(this.componentId6, other.componentId6)) {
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
        int hash = this.link6.hashCode();
        // Folds the seven fields in constructor order with multiplier 31, using wrapping int
        // arithmetic.
        int result = (((((hash * 31 + this.subject.hashCode()) * 31 + this.step) * 31 + this.startChildPosition) * 31 + this.position4) * 31 + this.componentPosition) * 31;
        hash = this.componentId6.hashCode();
        return result + hash;
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public String toString() {
        return "CustomSplitSubjectItem(_link=" + this.link6 + ", data=" + this.subject + ", step=" + this.step + ", startChildPosition=" + this.startChildPosition + ", _position=" + this.position4 + ", _componentPosition=" + this.componentPosition + ", _componentId=" + this.componentId6 + ")";
    }
}
