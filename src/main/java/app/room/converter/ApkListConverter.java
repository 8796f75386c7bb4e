/*
 * Converts a list of ApkEntity to a JSON string for Room and back. parseApks decodes the text into
 * an ApkEntity array via ApkArrayToken, then copies it into a mutable ArrayList. apksToString
 * delegates to JsonUtils.toJson. On read, missing or unreadable input yields an empty list. On
 * write, a null list yields an empty string.
 */
package app.room.converter;

import androidx.room.TypeConverter;

import com.gh.gamecenter.feature.entity.ApkEntity;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.utils.JsonUtils;

@SourceDebugExtension({"SMAP\nApkArrayListConverter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ApkArrayListConverter.kt\ncom/gh/gamecenter/room/converter/ApkArrayListConverter\n+ 2 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt\n*L\n1#1,19:1\n468#2:20\n459#2,5:21\n*S KotlinDebug\n*F\n+ 1 ApkArrayListConverter.kt\ncom/gh/gamecenter/room/converter/ApkArrayListConverter\n*L\n11#1:20\n16#1:21,5\n*E\n"})
public final class ApkListConverter {

    @TypeConverter
    @NotNull
    public final ArrayList<ApkEntity> parseApks(@Nullable String list) {
        ApkEntity[] result;
        // With a null string there is nothing to decode, so Gson is not called.
        if (list != null) {
            Object parsed = null;

            try {
                Gson gson = JsonUtils.getGson();
                Type tToken = (new ApkArrayToken()).getType();
                parsed = gson.fromJson(list, tToken);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Null here means fromJson threw or returned null. Either way an empty array stands
            // in, so the copy below does not get a null.
            result = (ApkEntity[]) parsed;
            if (result == null) {
                result = new ApkEntity[0];
            }
        } else {
            result = new ApkEntity[0];
        }

        // The copy is independent of the array. For example, three APK objects in the JSON give an
        // ArrayList of three that callers may modify.
        return new ArrayList<>(kotlin.collections.ArraysKt.asList(result));
    }

    @TypeConverter
    @NotNull
    public final String apksToString(@Nullable ArrayList<ApkEntity> list) {
        String result;
        if (list != null) {
            String json = JsonUtils.toJson(list);
            if (json != null) {
                result = json;
                return result;
            }
        }

        // Covers both a null list and a null result from JsonUtils.toJson.
        result = "";
        return result;
    }
}
