/*
 * Holds one problem entry that Gson reads: an id from the "_id" key, a name and a remark. All
 * three fields are mutable through setters that reject null. equals, hashCode, toString and copy
 * use the current values. The no-argument constructor starts every field as "", so no constructor
 * leaves a field null.
 */
package com.gh.gamecenter.feedback.entity;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SuggestionProblem {
    @SerializedName("_id")
    @NotNull
    private String id;
    /**
     * With no SerializedName, Gson maps this field and remark by their own names.
     */
    @NotNull
    private String name;
    @NotNull
    private String remark;

    public SuggestionProblem() {
        // 7 sets bits 1, 2 and 4, so id, name and remark all start as "".
        this(null, null, null, 7, null);
    }

    // Each set bit in mask keeps the problem's current value for that argument
    public static SuggestionProblem copy$default(SuggestionProblem suggestionProblem, String id, String name, String remark, int mask, Object marker) {
        if ((mask & 1) != 0) {
            id = suggestionProblem.id;
        }
        if ((mask & 2) != 0) {
            name = suggestionProblem.name;
        }
        if ((mask & 4) != 0) {
            remark = suggestionProblem.remark;
        }
        // For example, mask 6 keeps this problem's name and remark and takes only the new id.
        return suggestionProblem.copy(id, name, remark);
    }

    @NotNull
    public final String component1() {
        return this.id;
    }

    @NotNull
    public final String component2() {
        return this.name;
    }

    @NotNull
    public final String component3() {
        return this.remark;
    }

    @NotNull
    public final SuggestionProblem copy(@NotNull String id, @NotNull String name, @NotNull String remark) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(remark, "remark");
        // Builds a new instance, so the original is left unchanged even though its fields are
        // mutable.
        return new SuggestionProblem(id, name, remark);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuggestionProblem)) {
            return false;
        }
        SuggestionProblem suggestionProblem = (SuggestionProblem) obj;
        // Fields are compared in declaration order using String equality, so two problems with the
        // same id but different remarks are unequal.
        if (!Intrinsics.areEqual(this.id, suggestionProblem.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, suggestionProblem.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.remark, suggestionProblem.remark)) {
            return false;
        }
        return true;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    @NotNull
    public final String getRemark() {
        return this.remark;
    }

    @Override
    public int hashCode() {
        // With all three fields set to "", the hash is 0. Since every field has a setter, the hash
        // changes whenever one of them changes.
        return (((this.id.hashCode() * 31) + this.name.hashCode()) * 31) + this.remark.hashCode();
    }

    public final void setId(@NotNull String id) {
        // Rejects null, so the non-null rule set by the constructors still holds after any update.
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    public final void setName(@NotNull String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setRemark(@NotNull String remark) {
        Intrinsics.checkNotNullParameter(remark, "<set-?>");
        this.remark = remark;
    }

    @Override
    @NotNull
    public String toString() {
        String id = this.id;
        String name = this.name;
        String remark = this.remark;
        return "SuggestionProblem(id=" + id + ", name=" + name + ", remark=" + remark + ")";
    }

    public SuggestionProblem(@NotNull String id, @NotNull String name, @NotNull String remark) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(remark, "remark");
        this.id = id;
        this.name = name;
        this.remark = remark;
    }

    // Each set bit in mask replaces that argument with its default value
    public SuggestionProblem(String id, String name, String remark, int mask, DefaultConstructorMarker marker) {
        // For example, mask 4 keeps the given id and name and sets remark to "".
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? "" : remark);
    }
}
