/*
 * A Room type converter between VideoInfo and JSON text, parsing through the shared Gson with
 * VideoInfoType. Neither direction returns null: a missing value is stored as "" and reads back as
 * a VideoInfo built from its defaults.
 */
package com.gh.gamecenter.feature.room.converter;

import com.gh.gamecenter.feature.entity.VideoInfo;

import androidx.room.TypeConverter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.SourceDebugExtension;

import app.utils.JsonUtils;

@SourceDebugExtension("SMAP\nVideoInfoConverter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 VideoInfoConverter.kt\ncom/gh/gamecenter/feature/room/converter/VideoInfoConverter\n+ 2 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt\n*L\n1#1,19:1\n468#2:20\n459#2,5:21\n*S KotlinDebug\n*F\n+ 1 VideoInfoConverter.kt\ncom/gh/gamecenter/feature/room/converter/VideoInfoConverter\n*L\n11#1:20\n16#1:21,5\n*E\n")
public final class VideoInfoConverter {
    @TypeConverter
    @NotNull
    public final VideoInfo parseVideoInfo(@Nullable String videoInfo) {
        VideoInfo parsedInfo = null;
        if (videoInfo != null) {
            VideoInfo result = null;
            // Parse errors are caught and printed, which leaves result null so the default below
            // is used.
            try {
                result = (VideoInfo) JsonUtils.getGson().fromJson(videoInfo, new VideoInfoType().getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
            parsedInfo = result;
        }
        // Null input, a failed parse and a null from Gson all fall back to a VideoInfo built from
        // its constructor defaults, never null.
        return parsedInfo == null ? new VideoInfo(0, 0, 3, null) : parsedInfo;
    }

    @TypeConverter
    @NotNull
    public final String toJsonVideoInfo(@Nullable VideoInfo videoInfo) {
        String json;
        // A null VideoInfo, or a null from JsonUtils.toJson, is stored as "", which reads back as
        // the default VideoInfo.
        return (videoInfo == null || (json = JsonUtils.toJson(videoInfo)) == null) ? "" : json;
    }
}
