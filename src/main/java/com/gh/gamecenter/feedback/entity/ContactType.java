/*
 * Lists the contact channels a user can pick, each with a display label, and turns a label back
 * into its channel through getContactTypeByName. That lookup scans every constant and falls back
 * to QQ when no label matches.
 */
package com.gh.gamecenter.feedback.entity;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public enum ContactType {
    QQ("QQ"),
    WECHAT("微信"),
    EMAIL("邮箱"),
    PHONE("手机");
    
    /**
     * Built once in the static block from values(), so getEntries returns the same shared list on
     * every call.
     */
    private static final EnumEntries<ContactType> $ENTRIES;
    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    private final String value;

    static {
        ContactType[] types = values();
        $ENTRIES = EnumEntriesKt.enumEntries(types);
    }

    @NotNull
    public static EnumEntries<ContactType> getEntries() {
        return $ENTRIES;
    }

    ContactType(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }

    /**
     * Static entry point that only forwards to the Companion instance, so both call styles run the
     * same lookup.
     */
    @JvmStatic
    @NotNull
    public static final ContactType getContactTypeByName(@NotNull String name) {
        return Companion.getContactTypeByName(name);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @JvmStatic
        @NotNull
        public final ContactType getContactTypeByName(@NotNull String name) {
            Intrinsics.checkNotNullParameter(name, "name");
            // Matches against the display label, not the constant name, and the comparison is
            // exact and case-sensitive. "QQ" finds QQ, while "PHONE" or "qq" match nothing and
            // reach the fallback below.
            for (ContactType type : ContactType.values()) {
                if (Intrinsics.areEqual(name, type.getValue())) {
                    return type;
                }
            }
            // No type carries this display value, so fall back to QQ
            return ContactType.QQ;
        }
    }
}
