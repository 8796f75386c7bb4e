/*
 * A Room type converter that stores a list of SectionEntity as JSON text and reads it back through
 * Gson with SectionListType. Neither direction returns null, so a null list is stored as "" and
 * later reads back as an empty list.
 */
package com.gh.gamecenter.feature.room.converter;

import com.gh.gamecenter.feature.entity.SectionEntity;

import java.util.ArrayList;
import java.util.List;

import androidx.room.TypeConverter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.SourceDebugExtension;

import app.utils.JsonUtils;

@SourceDebugExtension("SMAP\nSectionConverter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 SectionConverter.kt\ncom/gh/gamecenter/feature/room/converter/SectionConverter\n+ 2 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt\n*L\n1#1,19:1\n468#2:20\n459#2,5:21\n*S KotlinDebug\n*F\n+ 1 SectionConverter.kt\ncom/gh/gamecenter/feature/room/converter/SectionConverter\n*L\n11#1:20\n16#1:21,5\n*E\n")
public final class SectionConverter {
    @TypeConverter
    @NotNull
    public final List<SectionEntity> parseSections(@Nullable String sections) {
        List<SectionEntity> arrayList = new ArrayList<>();
        if (sections != null) {
            List<SectionEntity> result = null;
            // Parse errors are caught and printed, which leaves result null for the fallback
            // below.
            try {
                result = (List<SectionEntity>) JsonUtils.getGson().fromJson(sections, new SectionListType().getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
            arrayList = result;
        }
        // Null input, a failed parse and a null from Gson all become a new empty list, so callers
        // can iterate without a null check.
        return arrayList == null ? new ArrayList<>() : arrayList;
    }

    @TypeConverter
    @NotNull
    public final String toJsonSections(@Nullable List<SectionEntity> sections) {
        String json;
        // A null list, or a null from JsonUtils.toJson, is stored as "".
        return (sections == null || (json = JsonUtils.toJson(sections)) == null) ? "" : json;
    }
}
