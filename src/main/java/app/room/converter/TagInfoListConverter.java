/*
 * Stores a list of TagInfoEntity objects in a Room column as JSON and reads it back. Parsing goes
 * through Gson into an array, and null input, unparsable text or a null decode all become an empty
 * list.
 */
package app.room.converter;

import com.gh.gamecenter.entity.TagInfoEntity;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.room.TypeConverter;

import app.utils.JsonUtils;

public final class TagInfoListConverter {
    @TypeConverter
    @NotNull
    public final ArrayList<TagInfoEntity> parseTagInfoList(@Nullable String data) {
        TagInfoEntity[] tagInfoEntityArr;
        if (data != null) {
            try {
                // Malformed JSON is logged and replaced by an empty array, so this conversion does
                // not throw on bad data.
                tagInfoEntityArr = (TagInfoEntity[]) JsonUtils.getGson().fromJson(data, new TagInfoListTypeToken().getType());
            } catch (Exception e) {
                e.printStackTrace();
                tagInfoEntityArr = null;
            }
            if (tagInfoEntityArr == null) {
                tagInfoEntityArr = new TagInfoEntity[0];
            }
        } else {
            tagInfoEntityArr = new TagInfoEntity[0];
        }
        return new ArrayList<>(kotlin.collections.ArraysKt.asList(tagInfoEntityArr));
    }

    @TypeConverter
    @NotNull
    public final String toJsonString(@Nullable ArrayList<TagInfoEntity> data) {
        // An absent list is written as an empty string, which Gson decodes to null, so
        // parseTagInfoList reads it back as an empty list.
        if (data == null) {
            return "";
        }
        String json = JsonUtils.toJson(data);
        return json != null ? json : "";
    }
}
