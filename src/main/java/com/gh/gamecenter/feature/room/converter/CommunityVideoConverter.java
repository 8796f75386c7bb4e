/*
 * A Room type converter that stores a list of CommunityVideoEntity as JSON text and reads it back
 * through Gson with CommunityVideoListType. Neither direction returns null, so a null list is
 * stored as "" and later reads back as an empty list.
 */
package com.gh.gamecenter.feature.room.converter;

import com.gh.gamecenter.feature.entity.CommunityVideoEntity;

import java.util.ArrayList;
import java.util.List;

import androidx.room.TypeConverter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.SourceDebugExtension;

import app.utils.JsonUtils;

@SourceDebugExtension("SMAP\nCommunityVideoConverter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 CommunityVideoConverter.kt\ncom/gh/gamecenter/feature/room/converter/CommunityVideoConverter\n+ 2 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt\n*L\n1#1,19:1\n468#2:20\n459#2,5:21\n*S KotlinDebug\n*F\n+ 1 CommunityVideoConverter.kt\ncom/gh/gamecenter/feature/room/converter/CommunityVideoConverter\n*L\n12#1:20\n17#1:21,5\n*E\n")
public final class CommunityVideoConverter {
    @TypeConverter
    @NotNull
    public final List<CommunityVideoEntity> parseCommunityVideos(@Nullable String communityVideos) {
        List<CommunityVideoEntity> arrayList = new ArrayList<>();
        if (communityVideos != null) {
            List<CommunityVideoEntity> result = null;
            // Parse errors are caught and printed, which leaves result null so the fallback below
            // applies.
            try {
                result = (List<CommunityVideoEntity>) JsonUtils.getGson().fromJson(communityVideos, new CommunityVideoListType().getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
            arrayList = result;
        }
        // Null input, a failed parse and a null from Gson all become a new empty list; Gson
        // returns null for an empty string, so the "" written for a null list reads back as [].
        return arrayList == null ? new ArrayList<>() : arrayList;
    }

    @TypeConverter
    @NotNull
    public final String toJsonCommunityVideos(@Nullable List<CommunityVideoEntity> communityVideos) {
        String json;
        // A null list, or a null from JsonUtils.toJson, is stored as "".
        return (communityVideos == null || (json = JsonUtils.toJson(communityVideos)) == null) ? "" : json;
    }
}
