/*
 * Lets Room keep a list of SimpleGame as a JSON string. parseSimpleGames reads the text into a
 * SimpleGame array via SimpleGameArrayToken and the shared Gson, then copies the array into a new
 * ArrayList. simpleGamesToString uses JsonUtils.toJson. Null input, parse errors and null results
 * produce an empty list on read and an empty string on write.
 */
package app.room.converter;

import androidx.room.TypeConverter;

import com.gh.gamecenter.feature.entity.SimpleGame;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.utils.JsonUtils;

@SourceDebugExtension({"SMAP\nSimpleGameListConverter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 SimpleGameListConverter.kt\ncom/gh/gamecenter/room/converter/SimpleGameListConverter\n+ 2 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt\n*L\n1#1,19:1\n468#2:20\n459#2,5:21\n*S KotlinDebug\n*F\n+ 1 SimpleGameListConverter.kt\ncom/gh/gamecenter/room/converter/SimpleGameListConverter\n*L\n11#1:20\n16#1:21,5\n*E\n"})
public final class SimpleGameListConverter {

    @TypeConverter
    @NotNull
    public final ArrayList<SimpleGame> parseSimpleGames(@Nullable String simpleGames) {
        SimpleGame[] result;
        // Null input means an empty list, with no Gson call.
        if (simpleGames != null) {
            Object parsed = null;

            try {
                Gson gson = JsonUtils.getGson();
                Type tToken = (new SimpleGameArrayToken()).getType();
                parsed = gson.fromJson(simpleGames, tToken);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A caught exception leaves parsed null. The empty array that replaces it keeps the
            // copy below from receiving null.
            result = (SimpleGame[]) parsed;
            if (result == null) {
                result = new SimpleGame[0];
            }
        } else {
            result = new SimpleGame[0];
        }

        // The ArrayList copy is resizable and separate from the array. For example, JSON with two
        // games yields an ArrayList of two.
        return new ArrayList<>(kotlin.collections.ArraysKt.asList(result));
    }

    @TypeConverter
    @NotNull
    public final String simpleGamesToString(@Nullable ArrayList<SimpleGame> simpleGames) {
        String result;
        if (simpleGames != null) {
            String json = JsonUtils.toJson(simpleGames);
            if (json != null) {
                result = json;
                return result;
            }
        }

        // Reached for a null list or when JsonUtils.toJson gives null.
        result = "";
        return result;
    }
}
