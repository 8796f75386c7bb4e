/*
 * Pairs a name with an ArrayList of RatingComment read from the JSON key comment_data. Both fields
 * are final, but the list object itself can still change. The defaults give an empty name and a
 * fresh empty list. copy and copy$default build new instances that share the given list, and
 * equals and hashCode use both fields.
 */
package com.gh.gamecenter.gamedetail.entity;

import com.gh.gamecenter.entity.RatingComment;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GameDetailComment {
    @NotNull
    private final String name;
    @SerializedName("comment_data")
    @NotNull
    private final ArrayList<RatingComment> data;

    /**
     * data is kept as the same ArrayList object and getData hands it out directly. Changes made
     * through it alter this object's equals and hashCode, and also any copy that shares the list.
     */
    public GameDetailComment(@NotNull String name, @NotNull ArrayList<RatingComment> data) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(data, "data");
        this.name = name;
        this.data = data;
    }

    @NotNull
    public final ArrayList<RatingComment> getData() {
        return this.data;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    // Each set bit in mask replaces the matching argument with its default value
    public GameDetailComment(String name, ArrayList data, int mask, DefaultConstructorMarker marker) {
        // Bit 1 defaults name to an empty string. Bit 2 allocates a new ArrayList, so each
        // defaulted instance gets its own list rather than one shared list. The no-argument
        // constructor passes mask 3, which sets both bits.
        this((mask & 1) != 0 ? "" : name, (mask & 2) != 0 ? new ArrayList() : data);
    }

    public GameDetailComment() {
        this(null, null, 3, null);
    }

    /**
     * Mask 2 keeps the current list and takes the given name. The kept list is the same object,
     * not a copy of it.
     */
    public static GameDetailComment copy$default(GameDetailComment gameDetailComment, String name, ArrayList data, int mask, Object unused) {
        if ((mask & 1) != 0) {
            name = gameDetailComment.name;
        }
        if ((mask & 2) != 0) {
            data = gameDetailComment.data;
        }
        return gameDetailComment.copy(name, data);
    }

    @NotNull
    public final String component1() {
        return this.name;
    }

    @NotNull
    public final ArrayList<RatingComment> component2() {
        return this.data;
    }

    @NotNull
    public final GameDetailComment copy(@NotNull String name, @NotNull ArrayList<RatingComment> data) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(data, "data");
        return new GameDetailComment(name, data);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GameDetailComment)) {
            return false;
        }
        GameDetailComment gameDetailComment = (GameDetailComment) other;
        if (!Intrinsics.areEqual(this.name, gameDetailComment.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, gameDetailComment.data)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: a default instance hashes to 0*31 + 1 = 1, because an empty string hashes to 0
        // and an empty list to 1.
        return (this.name.hashCode() * 31) + this.data.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "GameDetailComment(name=" + this.name + ", data=" + this.data + ')';
    }
}
