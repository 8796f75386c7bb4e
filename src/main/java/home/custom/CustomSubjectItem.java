/*
 * Models a subject card in a custom page, wrapping one subject entity with a link, a shared scroll
 * position holder and placement data. At construction it computes initialIndex: when the first
 * game carries a test time, findClosestIndex chooses a starting game by comparing every game's
 * test date with today; otherwise the index is -1. The subject type selects the display title and
 * layout code from CardItem tables. getExposureSources builds the exposure record from the name,
 * that title and the id.
 */
package home.custom;

import kotlin.collections.CollectionsKt;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.entity.SubjectEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.TestEntity;

import java.util.List;

import app.utils.TimeUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public final class CustomSubjectItem extends CardItem {
    @NotNull
    public final LinkEntity link10;
    @NotNull
    public final SubjectEntity data;
    @NotNull
    public final PositionHolder scrollState;
    public final int position6;
    public final int componentPosition;
    @NotNull
    public final String componentId10;
    /**
     * This is -1 when the subject has no games or its first game has no test or test time, and
     * otherwise whatever findClosestIndex returns. It is computed once, so later data or scroll
     * changes do not update it.
     */
    public final int initialIndex;

    public CustomSubjectItem(@NotNull LinkEntity _link, @NotNull SubjectEntity data, @NotNull PositionHolder scrollState, int _position, int _componentPosition, @NotNull String _componentId) {
        super(_link, _position, _componentPosition, _componentId);
        Intrinsics.checkNotNullParameter(_link, "_link");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(scrollState, "scrollState");
        Intrinsics.checkNotNullParameter(_componentId, "_componentId");
        this.link10 = _link;
        this.data = data;
        this.scrollState = scrollState;
        this.position6 = _position;
        this.componentPosition = _componentPosition;
        this.componentId10 = _componentId;
        // Only the first game's test time decides whether to search; later games may lack a test
        // time and are still scanned.
        Long l = null;
        List<GameEntity> games = data.getGames();
        GameEntity firstGame = games != null ? CollectionsKt.firstOrNull(games) : null;
        TestEntity test = firstGame != null ? firstGame.getTest() : null;
        if (test != null) {
            l = test.getTestTime();
        }
        this.initialIndex = l != null ? findClosestIndex(data) : -1;
    }

    // Index of the game tested today, else the nearest upcoming one, else the nearest past one
    public final int findClosestIndex(SubjectEntity data) {
        // targetDiff tracks the past date nearest today (the largest negative day count) and
        // itemDiff the nearest date from today on, each as a (days, index) pair. Their MIN and MAX
        // starting values mark that nothing has been found yet, and an empty list returns 0 from
        // the starting targetDiff.
        Pair targetDiff = new Pair(Integer.valueOf(Integer.MIN_VALUE), 0);
        Pair itemDiff = new Pair(Integer.valueOf(Integer.MAX_VALUE), 0);
        int index = 0;
        for (GameEntity gameEntity : data.getGames()) {
            int index2 = index + 1;
            TimeUtils timeUtils = TimeUtils.INSTANCE;
            TestEntity test = gameEntity.getTest();
            Long testTime = test != null ? test.getTestTime() : null;
            Long l = testTime;
            // A game without a test time is passed -999 in place of a timestamp, and the day count
            // from that value decides which branch it takes.
            int days = timeUtils.getDaysFromToday(testTime != null ? l.longValue() : -999);
            // A game tested today ends the scan at once, so later games are never checked and its
            // index is returned.
            if (days == 0) {
                targetDiff = new Pair(Integer.valueOf(days), Integer.valueOf(index));
                itemDiff = new Pair(Integer.valueOf(days), Integer.valueOf(index));
                break;
            }
            if (days < 0) {
                // Strict less-than keeps the earlier game on ties: day counts -2 at index 0 and -2
                // at index 3 leave index 0.
                if (((Number) targetDiff.getFirst()).intValue() < days) {
                    targetDiff = new Pair(Integer.valueOf(days), Integer.valueOf(index));
                }
            } else if (days <= ((Number) itemDiff.getFirst()).intValue()) {
                itemDiff = new Pair(Integer.valueOf(days), Integer.valueOf(index));
            }
            index = index2;
        }
        // An upcoming date wins over a past one: day counts -3, -1, 2, 5 give index 2, while for
        // -3, -1 alone itemDiff stays at MAX_VALUE and the result is index 1.
        return ((Number) itemDiff.getFirst()).intValue() != Integer.MAX_VALUE ? ((Number) itemDiff.getSecond()).intValue() : ((Number) targetDiff.getSecond()).intValue();
    }

    @NotNull
    public final SubjectEntity getData() {
        return this.data;
    }

    @NotNull
    public final List<ExposureSource> getExposureSources() {
        String name = this.data.getName();
        // Returns a single source whose label depends on isDspSubject. Its detail joins the name,
        // display title and id with '+', and a null name becomes empty, so name "Top", a type with
        // no label and id "s1" give "Top++s1".
        return CollectionsKt.listOf(new ExposureSource(this.data.isDspSubject() ? "dsp广告专题" : "专题",
                new StringBuilder().append(name == null ? "" : name).append('+').append(getDisplayTitle()).append('+')
                .append(this.data.getId()).toString()));
    }

    public final int getInitialIndex() {
        return this.initialIndex;
    }

    public final int getScrollPosition() {
        // Reads and writes through the PositionHolder, which copies made with the default mask
        // share, so they see each other's scroll position.
        return this.scrollState.getValue();
    }

    public final void setScrollPosition(int value) {
        this.scrollState.setValue(value);
    }

    @Override
    public boolean isSameItem(@NotNull CardItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Being the same item requires equal subject data plus the same position and column index
        // from CardItem; the link, scroll holder and component id are not compared.
        if (!(other instanceof CustomSubjectItem) || !Intrinsics.areEqual(this.data, ((CustomSubjectItem) other).data) || getPosition() != other.getPosition() || getColumnIndex() != other.getColumnIndex()) {
            return false;
        }
        return true;
    }

    @Override
    public boolean isSameContent(@NotNull CardItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Only the subject ids are compared, so updated data with the same id counts as the same
        // content.
        if ((other instanceof CustomSubjectItem) && Intrinsics.areEqual(this.data.getId(), ((CustomSubjectItem) other).data.getId())) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isExpandable() {
        return this.data.isExpandable();
    }

    @Override
    @NotNull
    public String getDisplayTitle() {
        // Labels are looked up by subject type; an unknown type gives an empty title, which also
        // empties the middle part of the exposure detail.
        String title = (String) CardItem.Companion.getGameLayoutLabels().get(this.data.getType());
        if (title == null) {
            return "";
        }
        return title;
    }

    @Override
    @NotNull
    public List<GameEntity> getGames() {
        // A subject with a null game list reports an empty list instead.
        List games = this.data.getGames();
        if (games == null) {
            return CollectionsKt.emptyList();
        }
        return games;
    }

    @Override
    public int getLayoutCode() {
        // Unknown subject types return -2.
        Integer code = (Integer) CardItem.Companion.getTypeCodeByName().get(this.data.getType());
        if (code != null) {
            return code.intValue();
        }
        return -2;
    }

    /**
     * Bits 1 to 32 map to the link, data, scrollState, position, component position and id. The
     * new constructor recomputes initialIndex from whichever data ends up passed.
     */
    public static CustomSubjectItem copy$default(CustomSubjectItem customSubjectItem, LinkEntity _link, SubjectEntity data, PositionHolder scrollState, int _position, int _componentPosition, String _componentId, int mask, Object marker) {
        if ((mask & 1) != 0) {
            _link = customSubjectItem.link10;
        }
        if ((mask & 2) != 0) {
            data = customSubjectItem.data;
        }
        if ((mask & 4) != 0) {
            scrollState = customSubjectItem.scrollState;
        }
        if ((mask & 8) != 0) {
            _position = customSubjectItem.position6;
        }
        if ((mask & 16) != 0) {
            _componentPosition = customSubjectItem.componentPosition;
        }
        if ((mask & 32) != 0) {
            _componentId = customSubjectItem.componentId10;
        }
        return customSubjectItem.copy(_link, data, scrollState, _position, _componentPosition, _componentId);
    }

    @NotNull
    public final LinkEntity component1() {
        return this.link10;
    }

    @NotNull
    public final SubjectEntity component2() {
        return this.data;
    }

    @NotNull
    public final PositionHolder component3() {
        return this.scrollState;
    }

    public final int component4() {
        return this.position6;
    }

    public final int component5() {
        return this.componentPosition;
    }

    @NotNull
    public final String component6() {
        return this.componentId10;
    }

    @NotNull
    public final CustomSubjectItem copy(@NotNull LinkEntity _link, @NotNull SubjectEntity data, @NotNull PositionHolder scrollState, int _position, int _componentPosition, @NotNull String _componentId) {
        Intrinsics.checkNotNullParameter(_link, "_link");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(scrollState, "scrollState");
        Intrinsics.checkNotNullParameter(_componentId, "_componentId");
        return new CustomSubjectItem(_link, data, scrollState, _position, _componentPosition, _componentId);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CustomSubjectItem)) {
            return false;
        }
        CustomSubjectItem customSubjectItem = (CustomSubjectItem) other;
        if (!Intrinsics.areEqual(this.link10, customSubjectItem.link10)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, customSubjectItem.data)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.scrollState, customSubjectItem.scrollState)) {
            return false;
        }
        if (this.position6 != customSubjectItem.position6) {
            return false;
        }
        if (this.componentPosition != customSubjectItem.componentPosition) {
            return false;
        }
        if (!Intrinsics.areEqual(this.componentId10, customSubjectItem.componentId10)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the six constructor fields with multiplier 31; initialIndex is derived from
        // data and left out.
        return (((((((((this.link10.hashCode() * 31) + this.data.hashCode()) * 31) + this.scrollState.hashCode()) * 31) + this.position6) * 31) + this.componentPosition) * 31) + this.componentId10.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "CustomSubjectItem(_link=" + this.link10 + ", data=" + this.data + ", scrollState=" + this.scrollState + ", _position=" + this.position6 + ", _componentPosition=" + this.componentPosition + ", _componentId=" + this.componentId10 + ")";
    }
}
