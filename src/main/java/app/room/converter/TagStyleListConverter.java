/*
 * Stores a list of TagStyleEntity objects in a Room column as JSON and reads it back. Parsing
 * decodes through Gson into an array and then copies it into an ArrayList, so callers always get a
 * non-null, resizable list. Writing maps a null list, or null serializer output, to an empty
 * string.
 */
package app.room.converter;

import com.gh.gamecenter.feature.entity.TagStyleEntity;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.room.TypeConverter;

import app.utils.JsonUtils;

public final class TagStyleListConverter {
    @TypeConverter
    @NotNull
    public final ArrayList<TagStyleEntity> parseTagStyleList(@Nullable String data) {
        TagStyleEntity[] tagStyleEntityArr;
        if (data != null) {
            try {
                tagStyleEntityArr = (TagStyleEntity[]) JsonUtils.getGson().fromJson(data, new TagStyleListTypeToken().getType());
            } catch (Exception e) {
                e.printStackTrace();
                tagStyleEntityArr = null;
            }
            // Covers both a caught exception and Gson returning null, as it does for empty input.
            if (tagStyleEntityArr == null) {
                tagStyleEntityArr = new TagStyleEntity[0];
            }
        } else {
            tagStyleEntityArr = new TagStyleEntity[0];
        }
        return new ArrayList<>(kotlin.collections.ArraysKt.asList(tagStyleEntityArr));
    }

    @TypeConverter
    @NotNull
    public final String toJsonString(@Nullable ArrayList<TagStyleEntity> data) {
        if (data == null) {
            return "";
        }
        String json = JsonUtils.toJson(data);
        return json != null ? json : "";
    }
}
