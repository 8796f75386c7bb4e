/*
 * Maps a Count to a JSON string for Room and back. Reading goes through the shared Gson and
 * CountToken, and the exception from bad JSON is caught and printed. When input is null or parsing
 * gives nothing, a Count built from zero counters is returned instead of null. Writing delegates
 * to JsonUtils.toJson and falls back to an empty string.
 */
package app.room.converter;

import androidx.room.TypeConverter;

import com.gh.gamecenter.feature.entity.Count;
import com.google.gson.Gson;

import java.lang.reflect.Type;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.utils.JsonUtils;

@SourceDebugExtension({"SMAP\nCountConverter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 CountConverter.kt\ncom/gh/gamecenter/room/converter/CountConverter\n+ 2 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt\n*L\n1#1,18:1\n468#2:19\n459#2,5:20\n*S KotlinDebug\n*F\n+ 1 CountConverter.kt\ncom/gh/gamecenter/room/converter/CountConverter\n*L\n11#1:19\n16#1:20,5\n*E\n"})
public final class CountConverter {

    @TypeConverter
    @NotNull
    public final Count parseCount(@Nullable String list) {
        Count result;
        // Null input bypasses parsing and takes the zeroed fallback.
        if (list != null) {
            Object parsed = null;

            try {
                Gson gson = JsonUtils.getGson();
                Type tToken = (new CountToken()).getType();
                parsed = gson.fromJson(list, tToken);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // parsed stays null when fromJson throws, so this cast yields null and control drops
            // to the fallback.
            result = (Count) parsed;
            if (result != null) {
                return result;
            }
        }

        // Passes 0 for each of the fifteen int arguments and null for the one after them.
        result = new Count(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, null, 65535, (DefaultConstructorMarker) null);
        return result;
    }

    @TypeConverter
    @NotNull
    public final String countToString(@Nullable Count list) {
        String result;
        if (list != null) {
            String json = JsonUtils.toJson(list);
            if (json != null) {
                result = json;
                return result;
            }
        }

        // Used when the Count is null or JsonUtils.toJson returns null.
        result = "";
        return result;
    }
}
