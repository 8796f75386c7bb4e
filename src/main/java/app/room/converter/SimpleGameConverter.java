/*
 * Converts a single SimpleGame to and from a JSON string for Room. Reading uses the shared Gson
 * with SimpleGameToken and catches and prints parse exceptions. A null string, bad JSON or a null
 * parse result returns a new SimpleGame built from null, false and 0 arguments rather than null.
 * Writing returns JsonUtils.toJson output, or an empty string when the game or that output is
 * null.
 */
package app.room.converter;

import androidx.room.TypeConverter;

import com.gh.gamecenter.feature.entity.SimpleGame;
import com.google.gson.Gson;

import java.lang.reflect.Type;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.utils.JsonUtils;

@SourceDebugExtension({"SMAP\nSimpleGameConverter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 SimpleGameConverter.kt\ncom/gh/gamecenter/room/converter/SimpleGameConverter\n+ 2 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt\n*L\n1#1,18:1\n468#2:19\n459#2,5:20\n*S KotlinDebug\n*F\n+ 1 SimpleGameConverter.kt\ncom/gh/gamecenter/room/converter/SimpleGameConverter\n*L\n11#1:19\n16#1:20,5\n*E\n"})
public final class SimpleGameConverter {

    @TypeConverter
    @NotNull
    public final SimpleGame parseSimpleGame(@Nullable String list) {
        SimpleGame result;
        // A null column skips parsing and goes to the fallback game below.
        if (list != null) {
            Object parsed = null;

            try {
                Gson gson = JsonUtils.getGson();
                Type tToken = (new SimpleGameToken()).getType();
                parsed = gson.fromJson(list, tToken);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Null when fromJson threw or returned null, and either case falls through to the
            // fallback.
            result = (SimpleGame) parsed;
            if (result != null) {
                return result;
            }
        }

        // Passes null for every object argument, false for both boolean arguments and 0 for the
        // int argument.
        result = new SimpleGame(null, null, null, null, null, false, 0, null, null, null, null, null, null, null, null, false, null, null, null, null, 1048575, (DefaultConstructorMarker) null);
        return result;
    }

    @TypeConverter
    @NotNull
    public final String simpleGameToString(@Nullable SimpleGame list) {
        String result;
        if (list != null) {
            String json = JsonUtils.toJson(list);
            if (json != null) {
                result = json;
                return result;
            }
        }

        // Covers a null SimpleGame and a null result from JsonUtils.toJson alike.
        result = "";
        return result;
    }
}
