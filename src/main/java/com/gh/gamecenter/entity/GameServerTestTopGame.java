/*
 * Mutable holder for an id, an optional SimpleGame, an icon, a description and a date, each read
 * by Gson from JSON. Every string property rejects null in the constructor and in its setter,
 * while game may be null. No equals or hashCode is defined, so two instances compare equal only
 * when they are the same object.
 */
package com.gh.gamecenter.entity;

import com.gh.gamecenter.feature.entity.SimpleGame;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GameServerTestTopGame {

    /**
     * JSON keys differ from field names for four fields: _id, column_test_v2_icon,
     * event_description and event_date; game is matched by its field name.
     */
    @SerializedName(value = "_id")
    @NotNull
    private String id;

    @Nullable
    private SimpleGame game;

    @SerializedName(value = "column_test_v2_icon")
    @NotNull
    private String icon;

    @SerializedName(value = "event_description")
    @NotNull
    private String description;

    /**
     * The date is kept as the raw string; nothing here parses or validates it.
     */
    @SerializedName(value = "event_date")
    @NotNull
    private String date;

    /**
     * Throws if id, icon, description or date is null; the game reference is stored as given.
     */
    public GameServerTestTopGame(@NotNull String id, @Nullable SimpleGame simpleGame, @NotNull String icon, @NotNull String description, @NotNull String date) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(date, "date");
        this.id = id;
        this.game = simpleGame;
        this.icon = icon;
        this.description = description;
        this.date = date;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    public final void setId(@NotNull String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    @Nullable
    public final SimpleGame getGame() {
        return this.game;
    }

    public final void setGame(@Nullable SimpleGame simpleGame) {
        this.game = simpleGame;
    }

    @NotNull
    public final String getIcon() {
        return this.icon;
    }

    public final void setIcon(@NotNull String icon) {
        Intrinsics.checkNotNullParameter(icon, "<set-?>");
        this.icon = icon;
    }

    @NotNull
    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(@NotNull String description) {
        Intrinsics.checkNotNullParameter(description, "<set-?>");
        this.description = description;
    }

    @NotNull
    public final String getDate() {
        return this.date;
    }

    public final void setDate(@NotNull String date) {
        Intrinsics.checkNotNullParameter(date, "<set-?>");
        this.date = date;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public GameServerTestTopGame(String id, SimpleGame simpleGame, String icon, String description, String date, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: mask 18 (bits 2 and 16) sets game to null and date to an empty string, keeping
        // the other three arguments.
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? null : simpleGame, (mask & 4) != 0 ? "" : icon, (mask & 8) != 0 ? "" : description, (mask & 16) != 0 ? "" : date);
    }

    public GameServerTestTopGame() {
        // Mask 31 sets all five bits, so the strings become empty and game becomes null; Gson then
        // overwrites these with any keys present in the JSON.
        this(null, null, null, null, null, 31, null);
    }
}
