/*
 * Describes a page's place in navigation and renders it as a short label such as "T2-P3". A level
 * holds a type code ("T", "F" or "P"), a top tab index, a secondary tab index, a map from top tab
 * to its secondary tab, a page index and an optional parent. buildLabel decides how to combine a
 * level with its parent, the companion's buildLevelLabel chooses which secondary index applies,
 * and formatLabel turns zero-based indices into one-based text. putTabPosition records the
 * secondary positions that buildLevelLabel later reads, and the whole parent chain is written to
 * and read from a Parcel recursively.
 */
package com.gh.gamecenter.common.pagelevel;

import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.parcelize.Parcelize;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Parcelize
public final class PageLevel implements Parcelable {
    @NotNull
    public String type;
    /**
     * -1 means there is no top tab; buildLevelLabel then ignores the map and uses
     * bottomTabPosition.
     */
    public int tabPosition;
    /**
     * The secondary index used when there is no top tab, or for every level when
     * allTopUsePageIndex is true; -1 leaves out the "(M..)" suffix.
     */
    public int bottomTabPosition;
    /**
     * Keyed by top tab index, and holds the secondary index that putTabPosition last recorded for
     * that top tab.
     */
    @NotNull
    public HashMap<Integer, Integer> bottomTopTabPositionMap;
    public int pageIndex;
    @Nullable
    public PageLevel parent;
    @NotNull
    public static final String TYPE_TRUE = "T";
    @NotNull
    public static final String TYPE_FALSE = "F";
    @NotNull
    public static final String TYPE_PAGE = "P";
    @NotNull
    public static final PageLevelCompanion Companion = new PageLevelCompanion(null);

    public static final class PageLevelCompanion {
        public static final String describeLevel(PageLevelCompanion companion, PageLevel level, boolean allTopUsePageIndex) {
            return companion.buildLevelLabel(level, allTopUsePageIndex);
        }

        public static String buildLevelLabel$default(PageLevelCompanion companion, PageLevel level, boolean allTopUsePageIndex, int mask, Object marker) {
            if ((mask & 2) != 0) {
                allTopUsePageIndex = false;
            }
            return companion.buildLevelLabel(level, allTopUsePageIndex);
        }

        public final int toDisplayIndex(int rawIndex) {
            return rawIndex + 1;
        }

        public final String buildLevelLabel(PageLevel level, boolean allTopUsePageIndex) {
            int secondIndex;
            int topIndex;
            // With no top tab, the label shows only the type, or the type plus the page index,
            // with bottomTabPosition as the secondary index.
            if (level.getTabPosition() == -1) {
                String type = level.getType();
                secondIndex = last(level);
                return formatLabel(type, -1, secondIndex, level.getPageIndex());
            } else if (allTopUsePageIndex) {
                topIndex = level.getTabPosition();
                secondIndex = last(level);
            } else {
                // Looks up the secondary index stored for the current top tab, and a missing entry
                // becomes -1, so no suffix is added. For example, tabPosition 0 with the map {0=2}
                // gives "T1(M3)".
                Integer num = level.getBottomTopTabPositionMap().get(Integer.valueOf(level.getTabPosition()));
                int intValue = num == null ? -1 : num.intValue();
                topIndex = level.getTabPosition();
                secondIndex = intValue;
            }
            return formatLabel(level.getType(), topIndex, secondIndex, level.getPageIndex());
        }

        public final String formatLabel(String type, int topIndex, int secondIndex, int pageIndex) {
            String result;
            // Only "T" and "F" show a top tab number; any other type shows its page index instead,
            // so a page with pageIndex -1 renders as "P-1".
            if (Intrinsics.areEqual(type, "T") || Intrinsics.areEqual(type, "F")) {
                if (topIndex != -1) {
                    result = type + toDisplayIndex(topIndex);
                } else {
                    result = type;
                }
            } else {
                result = type + pageIndex;
            }
            if (secondIndex == -1) {
                return result;
            }
            // Example: type "F", topIndex 1 and secondIndex 0 give "F2(M1)".
            return result + "(M" + toDisplayIndex(secondIndex) + ")";
        }

        public PageLevelCompanion() {
        }

        public PageLevelCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static String buildLabel$default(PageLevel pageLevel, boolean allTopUsePageIndex, int mask, Object marker) {
        if ((mask & 1) != 0) {
            allTopUsePageIndex = false;
        }
        return pageLevel.buildLabel(allTopUsePageIndex);
    }

    public final String buildLabel() {
        return buildLabel(false);
    }

    public static final int last(PageLevel pageLevel) {
        return pageLevel.bottomTabPosition;
    }

    public PageLevel(@NotNull String type, int tabPosition, int bottomTabPosition, @NotNull HashMap<Integer, Integer> bottomTopTabPositionMap, int pageIndex, @Nullable PageLevel parent) {
        this.type = type;
        this.tabPosition = tabPosition;
        this.bottomTabPosition = bottomTabPosition;
        this.bottomTopTabPositionMap = bottomTopTabPositionMap;
        this.pageIndex = pageIndex;
        this.parent = parent;
    }

    public PageLevel(String type, int tabPosition, int bottomTabPosition, HashMap map, int pageIndex, PageLevel parent, int mask, DefaultConstructorMarker marker) {
        // Defaults by bit: 2, 4 and 16 set tabPosition, bottomTabPosition and pageIndex to -1, 8
        // gives a new empty map and 32 a null parent; type is always taken as passed.
        this(type, (mask & 2) != 0 ? -1 : tabPosition, (mask & 4) != 0 ? -1 : bottomTabPosition, (mask & 8) != 0 ? new HashMap() : map, (mask & 16) != 0 ? -1 : pageIndex, (mask & 32) != 0 ? null : parent);
    }

    public final int getTabPosition() {
        return this.tabPosition;
    }

    @NotNull
    public final HashMap<Integer, Integer> getBottomTopTabPositionMap() {
        return this.bottomTopTabPositionMap;
    }

    public final int getPageIndex() {
        return this.pageIndex;
    }

    @Nullable
    public final PageLevel getParent() {
        return this.parent;
    }

    @NotNull
    public final PageLevel copyWithPositions(int tabPosition, int bottomTabPosition) {
        // The copy holds the same map object as this level, so calling putTabPosition with a top
        // tab on either one changes both.
        return new PageLevel(this.type, tabPosition, bottomTabPosition, this.bottomTopTabPositionMap, this.pageIndex, this.parent);
    }

    @NotNull
    public final String getType() {
        return this.type;
    }

    public final void setTabPosition(int tabPosition) {
        this.tabPosition = tabPosition;
    }

    public final void setBottomTopTabPositionMap(@NotNull HashMap<Integer, Integer> bottomTopTabPositionMap) {
        this.bottomTopTabPositionMap = bottomTopTabPositionMap;
    }

    public final void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public final void setParent(@Nullable PageLevel parent) {
        this.parent = parent;
    }

    public final void setType(@NotNull String type) {
        this.type = type;
    }

    @NotNull
    public final String buildLabel(boolean allTopUsePageIndex) {
        String ownLabel;
        String parentLabel = "";
        // For "T" and "F" levels, the label is the level alone and any parent is ignored.
        if (!Intrinsics.areEqual(this.type, "T") && !Intrinsics.areEqual(this.type, "F")) {
            // The level's own part always uses the per-tab map, whatever allTopUsePageIndex says;
            // only the parent's part follows the flag.
            ownLabel = PageLevelCompanion.buildLevelLabel$default(Companion, this, false, 2, null);
            if (this.parent != null) {
                PageLevel parentLevel = this.parent;
                // Only the direct parent is described, through buildLevelLabel, so grandparents
                // never appear. Type "P" with pageIndex 3 and no tabs, under a parent "T" at tab 1
                // with no map entry, gives "T2-P3".
                parentLabel = PageLevelCompanion.describeLevel(Companion, parentLevel, allTopUsePageIndex);
            }
        } else {
            return PageLevelCompanion.describeLevel(Companion, this, allTopUsePageIndex);
        }
        if (ownLabel.length() > 0) {
            return parentLabel + "-" + ownLabel;
        }
        return parentLabel;
    }

    public final void putTabPosition(int topTabPosition, int secondTabPosition) {
        // -1 means there is no top tab, so the secondary index goes into bottomTabPosition;
        // otherwise it is stored for that top tab, replacing any earlier value.
        if (topTabPosition == -1) {
            this.bottomTabPosition = secondTabPosition;
        } else {
            this.bottomTopTabPositionMap.put(Integer.valueOf(topTabPosition), Integer.valueOf(secondTabPosition));
        }
    }

    @Override
    @NotNull
    public String toString() {
        return buildLabel$default(this, false, 1, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel out, int flags) {
        out.writeString(this.type);
        out.writeInt(this.tabPosition);
        out.writeInt(this.bottomTabPosition);
        HashMap<Integer, Integer> map = this.bottomTopTabPositionMap;
        // The size goes first so the creator knows how many pairs follow, and each entry is then
        // written as key then value.
        out.writeInt(map.size());
        for (Map.Entry<Integer, Integer> entry : map.entrySet()) {
            out.writeInt(entry.getKey());
            out.writeInt(entry.getValue());
        }
        out.writeInt(this.pageIndex);
        PageLevel parentLevel = this.parent;
        if (parentLevel == null) {
            // A presence flag: 0 ends the record, and 1 is followed by the parent's full record,
            // so the chain is written recursively up to its root.
            out.writeInt(0);
            return;
        }
        out.writeInt(1);
        parentLevel.writeToParcel(out, flags);
    }

    public static final class PageLevelCreator implements Parcelable.Creator<PageLevel> {
        @Override
        @NotNull
        public final PageLevel createFromParcel(@NotNull Parcel parcel) {
            String type = parcel.readString();
            int tabPosition = parcel.readInt();
            int bottomTabPosition = parcel.readInt();
            int mapSize = parcel.readInt();
            // With mapSize 2, the reads are key, value, key, value, then the page index; with
            // mapSize 0, the first int read is already the page index.
            HashMap<Integer, Integer> map = new HashMap<>(mapSize);
            int pageIndex;
            int index = 0;
            // the int read after the last map entry is the page index
            while (true) {
                pageIndex = parcel.readInt();
                if (index == mapSize) {
                    break;
                }
                map.put(Integer.valueOf(pageIndex), Integer.valueOf(parcel.readInt()));
                index++;
            }
            // Reads the presence flag that writeToParcel wrote last, and rebuilds the parent by
            // recursion.
            PageLevel parentLevel = parcel.readInt() == 0 ? null : PageLevel.CREATOR.createFromParcel(parcel);
            return new PageLevel(type, tabPosition, bottomTabPosition, map, pageIndex, parentLevel);
        }

        @Override
        @NotNull
        public final PageLevel[] newArray(int size) {
            return new PageLevel[size];
        }
    }

    @NotNull
    public static final Parcelable.Creator<PageLevel> CREATOR = new PageLevelCreator();
}
