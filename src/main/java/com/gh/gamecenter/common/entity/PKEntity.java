/*
 * Models a two-option vote. It holds a title, two options with their vote counts, whether the
 * current user joined and which option they chose, an optional link and a time range whose end is
 * in seconds. Display helpers derive the option labels, option1's share of the votes and whether
 * results may be shown, working from the two PKOption counts, the join fields and the current
 * clock. The nested Time and PKOption are value types with equals, hashCode and copy. PKOption's
 * count, isJoin and userOption are mutable, so a vote can be recorded in place with setNum,
 * setJoin and setUserOption.
 */
package com.gh.gamecenter.common.entity;

import kotlin.ranges.RangesKt;

import com.gh.gamecenter.common.utils.ExtensionsKt;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PKEntity {
    @SerializedName("_id")
    @NotNull
    private final String id;
    @NotNull
    private final String title;
    @NotNull
    private final PKOption option1;
    @NotNull
    private final PKOption option2;
    @SerializedName("show_result")
    private final boolean showResult;
    @SerializedName("is_join")
    private boolean isJoin;
    /**
     * isVotedOption1 and isVotedOption2 compare this against the literal strings "option1" and
     * "option2". Any other value, including "", counts as no choice.
     */
    @SerializedName("user_option")
    @NotNull
    private String userOption;
    @Nullable
    private final LinkEntity link;
    /**
     * isEnded reads end as seconds: it scales the value by 1000 before comparing it with the
     * millisecond clock.
     */
    @NotNull
    private final Time time;

    public PKEntity(@NotNull String id, @NotNull String title, @NotNull PKOption option1, @NotNull PKOption option2, boolean showResult, boolean isJoin, @NotNull String userOption, @Nullable LinkEntity link, @NotNull Time time) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(option1, "option1");
        Intrinsics.checkNotNullParameter(option2, "option2");
        Intrinsics.checkNotNullParameter(userOption, "userOption");
        Intrinsics.checkNotNullParameter(time, "time");
        this.id = id;
        this.title = title;
        this.option1 = option1;
        this.option2 = option2;
        this.showResult = showResult;
        this.isJoin = isJoin;
        this.userOption = userOption;
        this.link = link;
        this.time = time;
    }

    @NotNull
    public final String getId() {
        return id;
    }

    @Nullable
    public final LinkEntity getLink() {
        return link;
    }

    @NotNull
    public final String getOption2Label() {
        // The marker text goes before option2's text, while getOption1Label puts it after
        // option1's text. It is added only when isJoin is true and userOption is "option2".
        return isVotedOption2() ? "(已投票)" + option2.getText() : option2.getText();
    }

    @NotNull
    public final PKOption getOption1() {
        return option1;
    }

    @NotNull
    public final PKOption getOption2() {
        return option2;
    }

    @NotNull
    public final String getOption1Label() {
        return isVotedOption1() ? option1.getText() + "(已投票)" : option1.getText();
    }

    /**
     * Returns option1's share of all votes, from 0 to 1. A zero total gives 0, which avoids
     * dividing by zero. When either side has no votes the raw quotient is returned, so 0 vs 5
     * gives 0.0 and 5 vs 0 gives 1.0. Otherwise the quotient goes through formatFloatDecimal with
     * 3 and is clamped to 0.001..0.999, so an option that has votes never shows as exactly 0 or 1.
     * For example, 3 vs 1 gives 0.75 before formatting.
     */
    public final float getOption1Ratio() {
        if (getTotalVotes() == 0) {
            return 0.0f;
        }
        return (option1.getNum() == 0 || option2.getNum() == 0) ? (float) option1.getNum() / getTotalVotes() : RangesKt.coerceIn(ExtensionsKt.formatFloatDecimal((float) option1.getNum() / getTotalVotes(), 3), 0.001f, 0.999f);
    }

    public final boolean isVotedOption1() {
        return isJoin && Intrinsics.areEqual(userOption, "option1");
    }

    public final boolean isVotedOption2() {
        return isJoin && Intrinsics.areEqual(userOption, "option2");
    }

    public final boolean isResultVisible() {
        // Results show once the user has joined, or once the vote has ended and showResult allows
        // it. They never show while both counts are zero, so a joined, ended vote at 0 vs 0 still
        // hides them.
        return (isJoin || (isEnded() && showResult)) && !(option1.getNum() == 0 && option2.getNum() == 0);
    }

    public final boolean getShowResult() {
        return showResult;
    }

    @NotNull
    public final Time getTime() {
        return time;
    }

    @NotNull
    public final String getTitle() {
        return title;
    }

    /**
     * The sum of both counts. getOption1Ratio divides by it.
     */
    public final int getTotalVotes() {
        return option1.getNum() + option2.getNum();
    }

    @NotNull
    public final String getUserOption() {
        return userOption;
    }

    /**
     * Depends on the device clock, so the answer can change between calls. A default Time has end
     * 0, so it counts as already ended.
     */
    public final boolean isEnded() {
        return System.currentTimeMillis() >= this.time.getEndTime() * 1000L;
    }

    public final boolean isJoined() {
        return this.isJoin;
    }

    /**
     * Changes only the flag. userOption and the option counts are separate fields, so recording a
     * vote needs all of them updated together, or the labels, isResultVisible and the ratio
     * disagree.
     */
    public final void setJoin(boolean isJoin) {
        this.isJoin = isJoin;
    }

    public final void setUserOption(@NotNull String userOption) {
        Intrinsics.checkNotNullParameter(userOption, "<set-?>");
        this.userOption = userOption;
    }

    /**
     * Each set bit of mask selects the default for that argument: "" for strings, false for flags, a
     * null link, and new zeroed PKOption and Time objects.
     */
    public PKEntity(String id, String title, PKOption option1, PKOption option2, boolean showResult, boolean isJoin, String userOption, LinkEntity link, Time time, int mask, DefaultConstructorMarker marker) {
        // The PKOption(null, 0, 3, null) and Time(0L, 0L, 3, null) calls go through their own mask
        // constructors, where 3 sets both bits.
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : title, (mask & 4) != 0 ? new PKOption(null, 0, 3, null) : option1, (mask & 8) != 0 ? new PKOption(null, 0, 3, null) : option2, (mask & 16) != 0 ? false : showResult, (mask & 32) != 0 ? false : isJoin, (mask & 64) != 0 ? "" : userOption, (mask & 128) != 0 ? null : link, (mask & 256) != 0 ? new Time(0L, 0L, 3, null) : time);
    }

    public PKEntity() {
        // 511 sets all nine mask bits, so every argument is replaced by its default and the nulls
        // and falses passed here are ignored.
        this(null, null, null, null, false, false, null, null, null, 511, null);
    }

    /**
     * A pair of longs. getStartTime and getEndTime return the same values as getStart and getEnd.
     */
    public static final class Time {
        private final long start;
        private final long end;

        public Time(long start, long end) {
            this.start = start;
            this.end = end;
        }

        /**
         * A set bit keeps this object's value: bit 1 for start, bit 2 for end. A mask of 0 uses
         * both passed values.
         */
        public static Time copy$default(Time time, long start, long end, int mask, Object marker) {
            if ((mask & 1) != 0) {
                start = time.start;
            }
            if ((mask & 2) != 0) {
                end = time.end;
            }
            return time.copy(start, end);
        }

        public final long getStart() {
            return this.start;
        }

        public final long getEnd() {
            return this.end;
        }

        public final long component1() {
            return this.start;
        }

        public final long component2() {
            return this.end;
        }

        @NotNull
        public final Time copy(long start, long end) {
            return new Time(start, end);
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Time)) {
                return false;
            }
            Time time = (Time) obj;
            return this.start == time.start && this.end == time.end;
        }

        @Override
        public int hashCode() {
            // Combines the two long hashes with a factor of 31, so Times with equal start and end
            // always hash alike, in step with equals.
            return (Long.hashCode(this.start) * 31) + Long.hashCode(this.end);
        }

        @Override
        @NotNull
        public String toString() {
            return "Time(start=" + this.start + ", end=" + this.end + ")";
        }

        public Time(long start, long end, int mask, DefaultConstructorMarker marker) {
            // Bits 1 and 2 of the mask reset start and end to 0.
            this((mask & 1) != 0 ? 0L : start, (mask & 2) != 0 ? 0L : end);
        }

        public Time() {
            this(0L, 0L, 3, null);
        }

        public final long getStartTime() {
            return this.start;
        }

        public final long getEndTime() {
            return this.end;
        }
    }

    public static final class PKOption {
        @NotNull
        private final String text;
        /**
         * The count is mutable, and equals and hashCode both include it. An option changed by
         * setNum while stored in a HashSet, or used as a HashMap key, is no longer found under its
         * old hash.
         */
        private int num;

        public PKOption(@NotNull String text, int num) {
            Intrinsics.checkNotNullParameter(text, "text");
            this.text = text;
            this.num = num;
        }

        /**
         * Bit 1 keeps this option's text and bit 2 keeps its num. Cleared bits take the passed
         * values.
         */
        public static PKOption copy$default(PKOption pKOption, String text, int i, int mask, Object marker) {
            if ((mask & 1) != 0) {
                text = pKOption.text;
            }
            if ((mask & 2) != 0) {
                i = pKOption.num;
            }
            return pKOption.copy(text, i);
        }

        @NotNull
        public final String component1() {
            return this.text;
        }

        public final int component2() {
            return this.num;
        }

        @NotNull
        public final PKOption copy(@NotNull String text, int i) {
            Intrinsics.checkNotNullParameter(text, "text");
            return new PKOption(text, i);
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PKOption)) {
                return false;
            }
            PKOption pKOption = (PKOption) obj;
            return Intrinsics.areEqual(this.text, pKOption.text) && this.num == pKOption.num;
        }

        public final int getNum() {
            return this.num;
        }

        @Override
        public int hashCode() {
            // For example, text "a" (hash 97) with num 2 gives 97*31+2 = 3009.
            return (this.text.hashCode() * 31) + this.num;
        }

        @NotNull
        public final String getText() {
            return this.text;
        }

        public final void setNum(int num) {
            this.num = num;
        }

        @Override
        @NotNull
        public String toString() {
            return "PKOption(text=" + this.text + ", num=" + this.num + ")";
        }

        public PKOption(String text, int i, int mask, DefaultConstructorMarker marker) {
            // Bits 1 and 2 of the mask reset text to "" and num to 0.
            this((mask & 1) != 0 ? "" : text, (mask & 2) != 0 ? 0 : i);
        }

        public PKOption() {
            this(null, 0, 3, null);
        }
    }

    /**
     * Each set bit of mask keeps this entity's value for that argument. The copy shares the same
     * PKOption, LinkEntity and Time objects, so setNum on a copied option also changes the source.
     */
    public static PKEntity copy$default(PKEntity pKEntity, String id, String title, PKOption option1, PKOption option2, boolean showResult, boolean isJoin, String userOption, LinkEntity link, Time time, int mask, Object marker) {
        if ((mask & 1) != 0) {
            id = pKEntity.id;
        }
        if ((mask & 2) != 0) {
            title = pKEntity.title;
        }
        if ((mask & 4) != 0) {
            option1 = pKEntity.option1;
        }
        if ((mask & 8) != 0) {
            option2 = pKEntity.option2;
        }
        if ((mask & 16) != 0) {
            showResult = pKEntity.showResult;
        }
        if ((mask & 32) != 0) {
            isJoin = pKEntity.isJoin;
        }
        if ((mask & 64) != 0) {
            userOption = pKEntity.userOption;
        }
        if ((mask & 128) != 0) {
            link = pKEntity.link;
        }
        if ((mask & 256) != 0) {
            time = pKEntity.time;
        }
        return pKEntity.copy(id, title, option1, option2, showResult, isJoin, userOption, link, time);
    }

    @NotNull
    public final String component1() {
        return this.id;
    }

    @NotNull
    public final String component2() {
        return this.title;
    }

    @NotNull
    public final PKOption component3() {
        return this.option1;
    }

    @NotNull
    public final PKOption component4() {
        return this.option2;
    }

    public final boolean component5() {
        return this.showResult;
    }

    public final boolean component6() {
        return this.isJoin;
    }

    @NotNull
    public final String component7() {
        return this.userOption;
    }

    @Nullable
    public final LinkEntity component8() {
        return this.link;
    }

    @NotNull
    public final Time component9() {
        return this.time;
    }

    @NotNull
    public final PKEntity copy(@NotNull String id, @NotNull String title, @NotNull PKOption option1, @NotNull PKOption option2, boolean showResult, boolean isJoin, @NotNull String userOption, @Nullable LinkEntity link, @NotNull Time time) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(option1, "option1");
        Intrinsics.checkNotNullParameter(option2, "option2");
        Intrinsics.checkNotNullParameter(userOption, "userOption");
        Intrinsics.checkNotNullParameter(time, "time");
        return new PKEntity(id, title, option1, option2, showResult, isJoin, userOption, link, time);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PKEntity)) {
            return false;
        }
        PKEntity pKEntity = (PKEntity) obj;
        // Compares all nine fields, including the mutable isJoin, userOption and option counts, so
        // two entities that were equal stop being equal once a vote is recorded on one of them.
        return Intrinsics.areEqual(this.id, pKEntity.id) && Intrinsics.areEqual(this.title, pKEntity.title) && Intrinsics.areEqual(this.option1, pKEntity.option1) && Intrinsics.areEqual(this.option2, pKEntity.option2) && this.showResult == pKEntity.showResult && this.isJoin == pKEntity.isJoin && Intrinsics.areEqual(this.userOption, pKEntity.userOption) && Intrinsics.areEqual(this.link, pKEntity.link) && Intrinsics.areEqual(this.time, pKEntity.time);
    }

    @Override
    public int hashCode() {
        // Folds each field's hash in declaration order with a factor of 31. The nullable link adds
        // 0 when absent.
        int hashCode = ((((((((((((this.id.hashCode() * 31) + this.title.hashCode()) * 31) + this.option1.hashCode()) * 31) + this.option2.hashCode()) * 31) + Boolean.hashCode(this.showResult)) * 31) + Boolean.hashCode(this.isJoin)) * 31) + this.userOption.hashCode()) * 31;
        LinkEntity link = this.link;
        return ((hashCode + (link == null ? 0 : link.hashCode())) * 31) + this.time.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "PKEntity(id=" + this.id + ", title=" + this.title + ", option1=" + this.option1 + ", option2=" + this.option2 + ", showResult=" + this.showResult + ", isJoin=" + this.isJoin + ", userOption=" + this.userOption + ", link=" + this.link + ", time=" + this.time + ")";
    }
}
