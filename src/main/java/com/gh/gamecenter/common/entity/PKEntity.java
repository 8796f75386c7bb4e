package com.gh.gamecenter.common.entity;

import kotlin.ranges.RangesKt;

import com.gh.gamecenter.common.utils.ExtensionsKt;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Two-option vote holding per-option counts, the user's choice and a time window. The Gson keys
 * differ from the field names for _id, show_result, is_join and user_option.
 */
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
    @SerializedName("user_option")
    @NotNull
    private String userOption;
    @Nullable
    private final LinkEntity link;
    @NotNull
    private final Time time;

    public PKEntity(@NotNull String id, @NotNull String title, @NotNull PKOption option1, @NotNull PKOption option2, boolean showResult, boolean isJoin, @NotNull String userOption, @Nullable LinkEntity linkEntity, @NotNull Time time) {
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
        this.link = linkEntity;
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

    /**
     * The voted marker goes before option2's text but after option1's.
     */
    @NotNull
    public final String getOption2Label() {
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
     * Share of the votes for option1, from 0 to 1.
     */
    public final float getOption1Ratio() {
        // With no votes this returns 0 instead of dividing by zero.
        if (getTotalVotes() == 0) {
            return 0.0f;
        }
        // If one side has no votes, the exact ratio of 0 or 1 is returned. Otherwise the ratio is
        // formatted to 3 decimals and clamped to [0.001, 0.999], so a side with votes never shows
        // as 0 or 1. For example, 1 vote against 1999 gives 0.0005, which is returned as 0.001.
        return (option1.getNum() == 0 || option2.getNum() == 0) ? (float) option1.getNum() / getTotalVotes() : RangesKt.coerceIn(ExtensionsKt.formatFloatDecimal((float) option1.getNum() / getTotalVotes(), 3), 0.001f, 0.999f);
    }

    public final boolean isVotedOption1() {
        // userOption must equal "option1" exactly. Any userOption is ignored while isJoin is
        // false.
        return isJoin && Intrinsics.areEqual(userOption, "option1");
    }

    public final boolean isVotedOption2() {
        return isJoin && Intrinsics.areEqual(userOption, "option2");
    }

    /**
     * Results show once the user has joined, or after the end time when showResult is set. They
     * never show while both counts are zero.
     */
    public final boolean isResultVisible() {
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
     * The sum is recomputed on every call, so it follows setNum changes.
     */
    public final int getTotalVotes() {
        return option1.getNum() + option2.getNum();
    }

    @NotNull
    public final String getUserOption() {
        return userOption;
    }

    /**
     * end is multiplied by 1000 to compare it with milliseconds. The default end of 0 means the
     * vote always counts as ended.
     */
    public final boolean isEnded() {
        return System.currentTimeMillis() >= this.time.getEndTime() * 1000L;
    }

    public final boolean isJoined() {
        return this.isJoin;
    }

    public final void setJoin(boolean z) {
        this.isJoin = z;
    }

    public final void setUserOption(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.userOption = str;
    }

    /**
     * Each set bit of i selects the default for that argument: "" for strings, false for flags, a
     * null link, and new zeroed PKOption and Time objects.
     */
    public PKEntity(String str, String str2, PKOption pKOption, PKOption pKOption2, boolean z, boolean z2, String str3, LinkEntity linkEntity, Time time, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? "" : str, (i & 2) != 0 ? "" : str2, (i & 4) != 0 ? new PKOption(null, 0, 3, null) : pKOption, (i & 8) != 0 ? new PKOption(null, 0, 3, null) : pKOption2, (i & 16) != 0 ? false : z, (i & 32) != 0 ? false : z2, (i & 64) != 0 ? "" : str3, (i & 128) != 0 ? null : linkEntity, (i & 256) != 0 ? new Time(0L, 0L, 3, null) : time);
    }

    public PKEntity() {
        // 511 sets all nine bits, so every field takes its default.
        this(null, null, null, null, false, false, null, null, null, 511, null);
    }

    /**
     * Start and end of the vote. isEnded treats end as seconds. Both values default to 0.
     */
    public static final class Time {
        private final long start;
        private final long end;

        public Time(long j, long j2) {
            this.start = j;
            this.end = j2;
        }

        /**
         * Mask bits 1 and 2 keep the current start and end.
         */
        public static Time copy$default(Time time, long j, long j2, int i, Object obj) {
            if ((i & 1) != 0) {
                j = time.start;
            }
            if ((i & 2) != 0) {
                j2 = time.end;
            }
            return time.copy(j, j2);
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
        public final Time copy(long j, long j2) {
            return new Time(j, j2);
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
            return (Long.hashCode(this.start) * 31) + Long.hashCode(this.end);
        }

        @Override
        @NotNull
        public String toString() {
            return "Time(start=" + this.start + ", end=" + this.end + ")";
        }

        public Time(long j, long j2, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this((i & 1) != 0 ? 0L : j, (i & 2) != 0 ? 0L : j2);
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

    /**
     * Option label and its vote count. num is mutable and part of equals and hashCode, so changing
     * it while the option is in a hash-based collection makes the option unfindable.
     */
    public static final class PKOption {
        @NotNull
        private final String text;
        private int num;

        public PKOption(@NotNull String text, int i) {
            Intrinsics.checkNotNullParameter(text, "text");
            this.text = text;
            this.num = i;
        }

        public static PKOption copy$default(PKOption pKOption, String str, int i, int i2, Object obj) {
            if ((i2 & 1) != 0) {
                str = pKOption.text;
            }
            if ((i2 & 2) != 0) {
                i = pKOption.num;
            }
            return pKOption.copy(str, i);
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
            return (this.text.hashCode() * 31) + this.num;
        }

        @NotNull
        public final String getText() {
            return this.text;
        }

        public final void setNum(int i) {
            this.num = i;
        }

        @Override
        @NotNull
        public String toString() {
            return "PKOption(text=" + this.text + ", num=" + this.num + ")";
        }

        public PKOption(String str, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
            this((i2 & 1) != 0 ? "" : str, (i2 & 2) != 0 ? 0 : i);
        }

        public PKOption() {
            this(null, 0, 3, null);
        }
    }

    /**
     * Each set bit of i keeps this entity's value for that argument. The copy shares the same
     * PKOption, LinkEntity and Time objects, so setNum on a copied option also changes the source.
     */
    public static PKEntity copy$default(PKEntity pKEntity, String str, String str2, PKOption pKOption, PKOption pKOption2, boolean z, boolean z2, String str3, LinkEntity linkEntity, Time time, int i, Object obj) {
        if ((i & 1) != 0) {
            str = pKEntity.id;
        }
        if ((i & 2) != 0) {
            str2 = pKEntity.title;
        }
        if ((i & 4) != 0) {
            pKOption = pKEntity.option1;
        }
        if ((i & 8) != 0) {
            pKOption2 = pKEntity.option2;
        }
        if ((i & 16) != 0) {
            z = pKEntity.showResult;
        }
        if ((i & 32) != 0) {
            z2 = pKEntity.isJoin;
        }
        if ((i & 64) != 0) {
            str3 = pKEntity.userOption;
        }
        if ((i & 128) != 0) {
            linkEntity = pKEntity.link;
        }
        if ((i & 256) != 0) {
            time = pKEntity.time;
        }
        LinkEntity linkEntity2 = linkEntity;
        Time time2 = time;
        return pKEntity.copy(str, str2, pKOption, pKOption2, z, z2, str3, linkEntity2, time2);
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
    public final PKEntity copy(@NotNull String id, @NotNull String title, @NotNull PKOption option1, @NotNull PKOption option2, boolean z, boolean z2, @NotNull String userOption, @Nullable LinkEntity linkEntity, @NotNull Time time) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(option1, "option1");
        Intrinsics.checkNotNullParameter(option2, "option2");
        Intrinsics.checkNotNullParameter(userOption, "userOption");
        Intrinsics.checkNotNullParameter(time, "time");
        return new PKEntity(id, title, option1, option2, z, z2, userOption, linkEntity, time);
    }

    /**
     * Equality covers the mutable isJoin, userOption and option counts. Two entities can therefore
     * become unequal after setJoin, setUserOption or setNum, and hashCode changes with them.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PKEntity)) {
            return false;
        }
        PKEntity pKEntity = (PKEntity) obj;
        return Intrinsics.areEqual(this.id, pKEntity.id) && Intrinsics.areEqual(this.title, pKEntity.title) && Intrinsics.areEqual(this.option1, pKEntity.option1) && Intrinsics.areEqual(this.option2, pKEntity.option2) && this.showResult == pKEntity.showResult && this.isJoin == pKEntity.isJoin && Intrinsics.areEqual(this.userOption, pKEntity.userOption) && Intrinsics.areEqual(this.link, pKEntity.link) && Intrinsics.areEqual(this.time, pKEntity.time);
    }

    @Override
    public int hashCode() {
        int hashCode = ((((((((((((this.id.hashCode() * 31) + this.title.hashCode()) * 31) + this.option1.hashCode()) * 31) + this.option2.hashCode()) * 31) + Boolean.hashCode(this.showResult)) * 31) + Boolean.hashCode(this.isJoin)) * 31) + this.userOption.hashCode()) * 31;
        LinkEntity linkEntity = this.link;
        return ((hashCode + (linkEntity == null ? 0 : linkEntity.hashCode())) * 31) + this.time.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "PKEntity(id=" + this.id + ", title=" + this.title + ", option1=" + this.option1 + ", option2=" + this.option2 + ", showResult=" + this.showResult + ", isJoin=" + this.isJoin + ", userOption=" + this.userOption + ", link=" + this.link + ", time=" + this.time + ")";
    }
}
