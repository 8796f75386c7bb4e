/*
 * Read-only holder for a popup: an id from the JSON "_id" key, its content text and a LinkEntity
 * named jump. There is no no-argument constructor, and both constructors take a jump value, so
 * only id and content can fall back to empty strings.
 */
package com.gh.gamecenter.entity;

import com.gh.gamecenter.common.entity.LinkEntity;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GameGuidePopupEntity {

    @SerializedName("_id")
    @NotNull
    private final String id;

    @NotNull
    private final String content;

    @NotNull
    private final LinkEntity jump;

    /**
     * Rejects a null id, content or jump before any field is set.
     */
    public GameGuidePopupEntity(@NotNull String id, @NotNull String content, @NotNull LinkEntity jump) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(jump, "jump");
        this.id = id;
        this.content = content;
        this.jump = jump;
    }

    // Each set bit in mask replaces the matching argument with its default value; jump has no default.
    public GameGuidePopupEntity(String id, String content, LinkEntity jump, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : content, jump);
    }

    @NotNull
    public final String getContent() {
        return this.content;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @NotNull
    public final LinkEntity getJump() {
        return this.jump;
    }
}
