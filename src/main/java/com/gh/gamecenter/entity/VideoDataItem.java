/*
 * Mutable holder for a VideoDataOverViewEntity plus two String-to-Integer maps, one for fans and
 * one for plays. All three fields may be null and are stored by reference, both in the constructor
 * and in the setters. The no-argument constructor passes mask 7, so each field starts as null.
 * LinkedHashMap keeps its keys in insertion order, so iterating the maps returns them in the order
 * they were added.
 */
package com.gh.gamecenter.entity;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class VideoDataItem {

    @Nullable
    private VideoDataOverViewEntity videoDataOverView;

    /**
     * Callers must null-check the map before reading it; its iteration order is the order in which
     * keys were inserted.
     */
    @Nullable
    private LinkedHashMap<String, Integer> videoFans;

    @Nullable
    private LinkedHashMap<String, Integer> videoPlay;

    public VideoDataItem(@Nullable VideoDataOverViewEntity videoDataOverViewEntity, @Nullable LinkedHashMap<String, Integer> linkedHashMap, @Nullable LinkedHashMap<String, Integer> linkedHashMap2) {
        this.videoDataOverView = videoDataOverViewEntity;
        this.videoFans = linkedHashMap;
        this.videoPlay = linkedHashMap2;
    }

    @Nullable
    public final VideoDataOverViewEntity getVideoDataOverView() {
        return this.videoDataOverView;
    }

    @Nullable
    public final LinkedHashMap<String, Integer> getVideoFans() {
        return this.videoFans;
    }

    @Nullable
    public final LinkedHashMap<String, Integer> getVideoPlay() {
        return this.videoPlay;
    }

    public final void setVideoDataOverView(@Nullable VideoDataOverViewEntity videoDataOverViewEntity) {
        this.videoDataOverView = videoDataOverViewEntity;
    }

    public final void setVideoFans(@Nullable LinkedHashMap<String, Integer> linkedHashMap) {
        this.videoFans = linkedHashMap;
    }

    public final void setVideoPlay(@Nullable LinkedHashMap<String, Integer> linkedHashMap) {
        this.videoPlay = linkedHashMap;
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public VideoDataItem(VideoDataOverViewEntity videoDataOverViewEntity, LinkedHashMap linkedHashMap, LinkedHashMap linkedHashMap2, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // The map parameters are untyped, and any field whose bit (1, 2 or 4) is set becomes null.
        this((mask & 1) != 0 ? null : videoDataOverViewEntity, (mask & 2) != 0 ? null : linkedHashMap, (mask & 4) != 0 ? null : linkedHashMap2);
    }

    public VideoDataItem() {
        // Mask 7 sets all three bits, so every field starts as null.
        this(null, null, null, 7, null);
    }
}
