/*
 * Lists search sources, each with a string value used for matching and a display label from
 * toChinese; parse, also reached through fromString, maps a string back to a constant and falls
 * back to DEFAULT.
 */
package com.gh.gamecenter;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public enum SearchType {
    /**
     * parse compares these values exactly and case-sensitively, so "remen" gives HOT and
     * "dicovery" gives DISCOVERY.
     */
    AUTO("auto"),
    DEFAULT("default"),
    HISTORY("history"),
    MANUAL("initiative"),
    HOT("remen"),
    RANK("rank"),
    DISCOVERY("dicovery");

    /**
     * Built once at class initialization from values().
     */
    private static final EnumEntries<SearchType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    public static final Companion Companion = new Companion();
    @NotNull
    private String value;

    SearchType(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return value;
    }

    /**
     * Enum constants are single shared instances, so this changes the value everywhere in the
     * process; parse then matches the new string, not the old one.
     */
    public final void setValue(@NotNull String value) {
        this.value = value;
    }

    @NotNull
    public final String toChinese() {
        String s;
        // Each constant has its own label; the default branch cannot be reached with the current
        // constants.
        switch (this) {
            case AUTO:
                s = "\u81ea\u52a8\u641c\u7d22";
                break;
            case DEFAULT:
                s = "\u9ed8\u8ba4\u641c\u7d22";
                break;
            case HISTORY:
                s = "\u5386\u53f2\u641c\u7d22";
                break;
            case MANUAL:
                s = "\u4e3b\u52a8\u641c\u7d22";
                break;
            case HOT:
                s = "\u70ed\u95e8\u641c\u7d22";
                break;
            case RANK:
                s = "\u699c\u5355\u641c\u7d22";
                break;
            case DISCOVERY:
                s = "\u641c\u7d22\u53d1\u73b0";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return s;
    }

    @JvmStatic
    @NotNull
    public static final SearchType fromString(@NotNull String typeString) {
        return Companion.parse(typeString);
    }

    @NotNull
    public static EnumEntries<SearchType> getEntries() {
        return $ENTRIES;
    }

    public static final class Companion {

        public Companion() {
        }

        /**
         * 将字符串转换为 SearchType 枚举
         *
         * @param typeString 搜索类型字符串
         * @return SearchType 枚举，默认返回 DEFAULT
         */
        @JvmStatic
        @NotNull
        public final SearchType parse(@NotNull String typeString) {
            // Scans in declaration order and returns the first match, so if setValue gave two
            // constants the same value the earlier one wins; an unknown or empty string, such as
            // "hot", returns DEFAULT.
            for (SearchType type : SearchType.values()) {
                if (typeString.equals(type.getValue())) {
                    return type;
                }
            }
            return SearchType.DEFAULT;
        }
    }
}
