/*
 * Holds a game's id, name, icon and category plus a type string as an immutable value with
 * field-by-field equality. Gson reads it from the keys game_id, game_name, game_icon,
 * game_category and type. Changes are made through copy, which builds a new instance, or
 * copy$default, which takes any field the caller leaves out from the existing instance.
 */
package com.gh.gamecenter.qa.entity;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EditorInsertDefaultEntity {
    @SerializedName("game_category")
    @NotNull
    private final String category;

    @SerializedName("game_icon")
    @NotNull
    private final String gameIcon;

    @SerializedName("game_id")
    @NotNull
    private final String gameId;

    @SerializedName("game_name")
    @NotNull
    private final String gameName;

    @NotNull
    private final String type;

    public EditorInsertDefaultEntity(@NotNull String gameId, @NotNull String gameName, @NotNull String gameIcon, @NotNull String category, @NotNull String type) {
        this.gameId = gameId;
        this.gameName = gameName;
        this.gameIcon = gameIcon;
        this.category = category;
        this.type = type;
    }

    @NotNull
    public final String getCategory() {
        return this.category;
    }

    @NotNull
    public final String getGameIcon() {
        return this.gameIcon;
    }

    @NotNull
    public final String getGameId() {
        return this.gameId;
    }

    @NotNull
    public final String getGameName() {
        return this.gameName;
    }

    @NotNull
    public final String getType() {
        return this.type;
    }

    /**
     * Mask 31 sets bits 0 to 4, one per parameter, so all five fields start as empty strings. When
     * Gson uses this constructor, absent keys stay empty rather than null.
     */
    public EditorInsertDefaultEntity() {
        this(null, null, null, null, null, 31, null);
    }

    // Each set bit in mask replaces the matching argument with an empty string.
    public EditorInsertDefaultEntity(String gameId, String gameName, String gameIcon, String category, String type, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : gameId, (mask & 2) != 0 ? "" : gameName, (mask & 4) != 0 ? "" : gameIcon, (mask & 8) != 0 ? "" : category, (mask & 16) != 0 ? "" : type);
    }

    /**
     * Here a set bit means keep this instance's value for that parameter, the reverse of the
     * constructor mask, where a set bit means fall back to an empty string. Bits follow the
     * parameter order gameId, gameName, gameIcon, category, type. For example, mask 6 (bits 1 and
     * 2) keeps gameName and gameIcon and takes the other three from the arguments.
     */
    public static EditorInsertDefaultEntity copy$default(EditorInsertDefaultEntity editorInsertDefaultEntity, String gameId, String gameName, String gameIcon, String category, String type, int mask, Object marker) {
        if ((mask & 1) != 0) {
            gameId = editorInsertDefaultEntity.gameId;
        }
        if ((mask & 2) != 0) {
            gameName = editorInsertDefaultEntity.gameName;
        }
        if ((mask & 4) != 0) {
            gameIcon = editorInsertDefaultEntity.gameIcon;
        }
        if ((mask & 8) != 0) {
            category = editorInsertDefaultEntity.category;
        }
        if ((mask & 16) != 0) {
            type = editorInsertDefaultEntity.type;
        }
        return editorInsertDefaultEntity.copy(gameId, gameName, gameIcon, category, type);
    }

    /**
     * The componentN getters follow constructor order, so component4 is category even though
     * category is declared first among the fields.
     */
    @NotNull
    public final String component1() {
        return this.gameId;
    }

    @NotNull
    public final String component2() {
        return this.gameName;
    }

    @NotNull
    public final String component3() {
        return this.gameIcon;
    }

    @NotNull
    public final String component4() {
        return this.category;
    }

    @NotNull
    public final String component5() {
        return this.type;
    }

    /**
     * Equal only when the other object is an EditorInsertDefaultEntity and all five strings match.
     * Fields are compared in constructor order with Intrinsics.areEqual, which treats two nulls as
     * equal.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EditorInsertDefaultEntity)) {
            return false;
        }
        EditorInsertDefaultEntity editorInsertDefaultEntity = (EditorInsertDefaultEntity) other;
        if (!Intrinsics.areEqual(this.gameId, editorInsertDefaultEntity.gameId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gameName, editorInsertDefaultEntity.gameName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gameIcon, editorInsertDefaultEntity.gameIcon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.category, editorInsertDefaultEntity.category)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, editorInsertDefaultEntity.type)) {
            return false;
        }
        return true;
    }

    @NotNull
    public final EditorInsertDefaultEntity copy(@NotNull String gameId, @NotNull String gameName, @NotNull String gameIcon, @NotNull String category, @NotNull String type) {
        return new EditorInsertDefaultEntity(gameId, gameName, gameIcon, category, type);
    }

    @Override
    public int hashCode() {
        // Folds the five field hashes with multiplier 31, in the same order equals compares them,
        // so equal instances hash alike.
        return (((((((this.gameId.hashCode() * 31) + this.gameName.hashCode()) * 31) + this.gameIcon.hashCode()) * 31) + this.category.hashCode()) * 31) + this.type.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "EditorInsertDefaultEntity(gameId=" + this.gameId + ", gameName=" + this.gameName + ", gameIcon=" + this.gameIcon + ", category=" + this.category + ", type=" + this.type + ")";
    }
}
