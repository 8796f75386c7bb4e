/*
 * Immutable pair of a name and a text, with value equality, copying and positional access; the
 * no-argument constructor yields an instance whose two fields are both "".
 */
package com.gh.gamecenter.gamedetail.entity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DeveloperWord {

    @NotNull
    private final String name;
    @NotNull
    private final String text;


    /**
     * Both arguments are null-checked before assignment; there are no setters, so these values are
     * fixed for the object's life.
     */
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
     * Bit 1 of mask defaults name to "" and bit 2 defaults text to "".
     */
    public DeveloperWord(String name, String text, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : name, (mask & 2) != 0 ? "" : text);
    }

    /**
     * Passes mask 3, so both nulls are swapped for "" before the main constructor checks them.
     */
    public DeveloperWord() {
        this((String) null, (String) null, 3, (DefaultConstructorMarker) null);
    }

    /**
     * A set bit keeps the source's value, and a clear bit takes name or text.
     */
    public static DeveloperWord copy$default(DeveloperWord developerWord, String name, String text, int mask, Object marker) {
        if ((mask & 1) != 0) {
            name = developerWord.name;
        }
        if ((mask & 2) != 0) {
            text = developerWord.text;
        }
        return developerWord.copy(name, text);
    }

    /**
     * component1 is name and component2 is text, matching the constructor order.
     */
    @NotNull
    public final String component1() {
        return this.name;
    }

    @NotNull
    public final String component2() {
        return this.text;
    }

    /**
     * Creates a new instance; reached through copy$default with mask 2 and name "Dev", it gives
     * DeveloperWord("Dev", old text).
     */
    @NotNull
    public final DeveloperWord copy(@NotNull String name, @NotNull String text) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(text, "text");
        return new DeveloperWord(name, text);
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
     * Computes name.hashCode()*31 + text.hashCode(), consistent with equals comparing the same two
     * fields.
     */
    public int hashCode() {
        return (this.name.hashCode() * 31) + this.text.hashCode();
    }

    @NotNull
    public String toString() {
        return "DeveloperWord(name=" + this.name + ", text=" + this.text + ")";
    }
}
