/*
 * Stores a string list in a Room column as JSON text and reads it back. Parsing goes through Gson
 * into a String array, and both directions absorb null, so Room always gets a non-null list or
 * string.
 */
package app.room.converter;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.room.TypeConverter;

import app.utils.JsonUtils;

public final class StringArrayListConverter {
    @TypeConverter
    @NotNull
    public final ArrayList<String> parseStringList(@Nullable String data) {
        String[] strArr;
        if (data != null) {
            try {
                strArr = (String[]) JsonUtils.getGson().fromJson(data, new StringArrayTypeToken().getType());
            } catch (Exception e) {
                e.printStackTrace();
                strArr = null;
            }
            if (strArr == null) {
                strArr = new String[0];
            }
        } else {
            strArr = new String[0];
        }
        // Copying the array view into a new ArrayList gives a resizable list, as the return type
        // requires.
        return new ArrayList<>(kotlin.collections.ArraysKt.asList(strArr));
    }

    @TypeConverter
    @NotNull
    public final String toJsonString(@Nullable ArrayList<String> data) {
        if (data == null) {
            return "";
        }
        String json = JsonUtils.toJson(data);
        return json != null ? json : "";
    }
}
