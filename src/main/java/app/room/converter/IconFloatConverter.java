/*
 * Stores an IconFloat in Room as a JSON string and restores it. Reading uses the shared Gson with
 * IconFloatToken and catches and prints any exception. Null input or a null parse result becomes a
 * new IconFloat built with null arguments, so callers get an object. Writing returns
 * JsonUtils.toJson output, or an empty string for a null value or null output.
 */
package app.room.converter;

import androidx.room.TypeConverter;

import com.gh.gamecenter.common.entity.IconFloat;
import com.google.gson.Gson;

import java.lang.reflect.Type;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.utils.JsonUtils;

@SourceDebugExtension({"SMAP\nIconFloatConverter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 IconFloatConverter.kt\ncom/gh/gamecenter/room/converter/IconFloatConverter\n+ 2 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt\n*L\n1#1,19:1\n468#2:20\n459#2,5:21\n*S KotlinDebug\n*F\n+ 1 IconFloatConverter.kt\ncom/gh/gamecenter/room/converter/IconFloatConverter\n*L\n11#1:20\n16#1:21,5\n*E\n"})
public final class IconFloatConverter {

    @TypeConverter
    @NotNull
    public final IconFloat parseIconFloat(@Nullable String list) {
        IconFloat result;
        // Skips Gson for a null column and goes to the fallback object.
        if (list != null) {
            Object parsed = null;

            try {
                Gson gson = JsonUtils.getGson();
                Type tToken = (new IconFloatToken()).getType();
                parsed = gson.fromJson(list, tToken);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A caught error leaves parsed null, so this cast gives null and the fallback applies.
            result = (IconFloat) parsed;
            if (result != null) {
                return result;
            }
        }

        // Same fallback for null input, bad JSON and JSON that parses to null.
        result = new IconFloat(null, null, null, 7, (DefaultConstructorMarker) null);
        return result;
    }

    @TypeConverter
    @NotNull
    public final String iconFloatToString(@Nullable IconFloat list) {
        String result;
        if (list != null) {
            String json = JsonUtils.toJson(list);
            if (json != null) {
                result = json;
                return result;
            }
        }

        // Reached when the IconFloat is null or serialization returned null.
        result = "";
        return result;
    }
}
