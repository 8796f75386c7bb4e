/*
 * Holds one comment draft as a Room table row keyed by id: the draft text plus an optional list of
 * picture entries. The two-argument constructor and the setters check id and draft for null at
 * runtime, while pictureList may stay null.
 */
package com.gh.gamecenter.entity;

import java.util.ArrayList;

import androidx.room.PrimaryKey;
import androidx.room.Entity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Entity
public final class CommentDraft {
    @PrimaryKey
    @NotNull
    private String id;

    @NotNull
    private String draft;

    @Nullable
    private ArrayList<String> pictureList;

    /**
     * Throws through the Kotlin null checks if id or draft is null; pictureList is stored by
     * reference as given.
     */
    public CommentDraft(@NotNull String id, @NotNull String draft, @Nullable ArrayList<String> pictureList) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(draft, "draft");
        this.id = id;
        this.draft = draft;
        this.pictureList = pictureList;
    }

    // Default-argument constructor: a set bit in the mask selects the parameter's default value
    public CommentDraft(String id, String draft, ArrayList pictureList, int mask, DefaultConstructorMarker marker) {
        // Only bit 4 is tested, so id and draft have no defaults and must always be passed; for
        // example mask 4 builds a draft with a null picture list whatever pictureList was.
        this(id, draft, (mask & 4) != 0 ? null : pictureList);
    }

    @NotNull
    public final String getDraft() {
        return this.draft;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @Nullable
    public final ArrayList<String> getPictureList() {
        return this.pictureList;
    }

    public final void setDraft(@NotNull String draft) {
        Intrinsics.checkNotNullParameter(draft, "<set-?>");
        this.draft = draft;
    }

    public final void setId(@NotNull String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    public final void setPictureList(@Nullable ArrayList<String> pictureList) {
        this.pictureList = pictureList;
    }
}
