package com.gh.gamecenter.gamedetail.entity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * An immutable name and text pair. Both fields are non-null and default to "".
 */
public final class DeveloperWord {

    @NotNull
    private final String name;
    @NotNull
    private final String text;


    public DeveloperWord(@NotNull String name, @NotNull String text) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(text, "text");
        this.name = name;
        this.text = text;
    }

    @NotNull
    public final String getName() {
        return name;
    }

    @NotNull
    public final String getText() {
        return text;
    }

    /**
     * Bit 1 of i defaults name to "" and bit 2 defaults text to "".
     */
    public DeveloperWord(String str, String str2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? "" : str, (i & 2) != 0 ? "" : str2);
    }

    /**
     * 3 sets both bits, so both fields are "".
     */
    public DeveloperWord() {
        this((String) null, (String) null, 3, (DefaultConstructorMarker) null);
    }

    /**
     * A set bit keeps the source's value, and a clear bit takes str or str2.
     */
    public static DeveloperWord copy$default(DeveloperWord developerWord, String str, String str2, int i, Object obj) {
        if ((i & 1) != 0) {
            str = developerWord.name;
        }
        if ((i & 2) != 0) {
            str2 = developerWord.text;
        }
        return developerWord.copy(str, str2);
    }

    @NotNull
    public final String component1() {
        return this.name;
    }

    @NotNull
    public final String component2() {
        return this.text;
    }

    @NotNull
    public final DeveloperWord copy(@NotNull String name2, @NotNull String text2) {
        Intrinsics.checkNotNullParameter(name2, "name");
        Intrinsics.checkNotNullParameter(text2, "text");
        return new DeveloperWord(name2, text2);
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeveloperWord)) {
            return false;
        }
        DeveloperWord developerWord = (DeveloperWord) obj;
        if (!Intrinsics.areEqual(this.name, developerWord.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, developerWord.text)) {
            return false;
        }
        return true;
    }

    /**
     * Matches equals. Both fields are non-null, so no null branch is needed.
     */
    public int hashCode() {
        return (this.name.hashCode() * 31) + this.text.hashCode();
    }

    @NotNull
    public String toString() {
        return "DeveloperWord(name=" + this.name + ", text=" + this.text + ")";
    }
}
