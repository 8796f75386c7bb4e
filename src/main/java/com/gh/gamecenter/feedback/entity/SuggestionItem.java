/*
 * Pairs a SuggestType with a drawable resource id and a description string for one suggestion
 * entry. Setters can replace all three fields, and equals, hashCode, toString and copy read their
 * current values. The type has no default: every constructor takes it from the caller.
 */
package com.gh.gamecenter.feedback.entity;

import com.gh.gamecenter.common.entity.SuggestType;

import androidx.annotation.DrawableRes;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SuggestionItem {
    @NotNull
    private SuggestType type;
    /**
     * Holds a drawable resource id, as the DrawableRes annotation on the constructor marks.
     */
    private int icon;
    @NotNull
    private String des;

    public SuggestionItem(@NotNull SuggestType type, @DrawableRes int icon, @NotNull String des) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(des, "des");
        this.type = type;
        this.icon = icon;
        this.des = des;
    }

    // Each set bit in mask keeps the item's current value for that argument
    public static SuggestionItem copy$default(SuggestionItem suggestionItem, SuggestType type, int icon, String des, int mask, Object marker) {
        if ((mask & 1) != 0) {
            type = suggestionItem.type;
        }
        if ((mask & 2) != 0) {
            icon = suggestionItem.icon;
        }
        if ((mask & 4) != 0) {
            des = suggestionItem.des;
        }
        return suggestionItem.copy(type, icon, des);
    }

    @NotNull
    public final SuggestType component1() {
        return this.type;
    }

    public final int component2() {
        return this.icon;
    }

    @NotNull
    public final String component3() {
        return this.des;
    }

    @NotNull
    public final SuggestionItem copy(@NotNull SuggestType type, @DrawableRes int icon, @NotNull String des) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(des, "des");
        return new SuggestionItem(type, icon, des);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuggestionItem)) {
            return false;
        }
        SuggestionItem suggestionItem = (SuggestionItem) obj;
        // type is compared by reference, not through equals.
        if (this.type != suggestionItem.type) {
            return false;
        }
        if (this.icon != suggestionItem.icon) {
            return false;
        }
        if (!Intrinsics.areEqual(this.des, suggestionItem.des)) {
            return false;
        }
        return true;
    }

    @NotNull
    public final String getDes() {
        return this.des;
    }

    public final int getIcon() {
        return this.icon;
    }

    @NotNull
    public final SuggestType getType() {
        return this.type;
    }

    @Override
    public int hashCode() {
        // Built from the current type, icon and des, so a setter call changes the hash of an item
        // already stored in a hash-based collection.
        return (((this.type.hashCode() * 31) + this.icon) * 31) + this.des.hashCode();
    }

    public final void setDes(@NotNull String des) {
        Intrinsics.checkNotNullParameter(des, "<set-?>");
        this.des = des;
    }

    public final void setIcon(int icon) {
        this.icon = icon;
    }

    public final void setType(@NotNull SuggestType type) {
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        this.type = type;
    }

    @Override
    @NotNull
    public String toString() {
        SuggestType type = this.type;
        int icon = this.icon;
        String des = this.des;
        return "SuggestionItem(type=" + type + ", icon=" + icon + ", des=" + des + ")";
    }

    // Each set bit in mask replaces that argument with its default value
    public SuggestionItem(SuggestType type, int icon, String des, int mask, DefaultConstructorMarker marker) {
        // Bit 1 is ignored: type always passes through, so only icon (default 0) and des (default
        // "") can take defaults. For example, mask 6 yields an item with the given type, icon 0
        // and des "".
        this(type, (mask & 2) != 0 ? 0 : icon, (mask & 4) != 0 ? "" : des);
    }
}
