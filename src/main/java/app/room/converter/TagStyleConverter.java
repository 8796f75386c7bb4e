/*
 * Stores one TagStyleEntity in a Room column as JSON and reads it back. Instead of returning null,
 * parsing builds a fresh default entity whenever the input is null, unreadable or decodes to
 * nothing.
 */
package app.room.converter;

import com.gh.gamecenter.feature.entity.TagStyleEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.room.TypeConverter;

import app.utils.JsonUtils;

public final class TagStyleConverter {
    @TypeConverter
    @NotNull
    public final TagStyleEntity parseTagStyle(@Nullable String data) {
        TagStyleEntity tagStyleEntity = null;
        if (data != null) {
            try {
                // Exceptions from Gson are only logged, leaving tagStyleEntity null so the
                // fallback below takes over.
                tagStyleEntity = (TagStyleEntity) JsonUtils.getGson().fromJson(data, new TagStyleTypeToken().getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Fall back to an entity with every field at its default value
            return tagStyleEntity == null ? new TagStyleEntity(null, null, null, null, null, null, null, 127, null) : tagStyleEntity;
        } else {
            return new TagStyleEntity(null, null, null, null, null, null, null, 127, null);
        }
    }

    @TypeConverter
    @NotNull
    public final String toJsonString(@Nullable TagStyleEntity data) {
        // A null entity is stored as an empty string rather than the JSON literal null.
        if (data == null) {
            return "";
        }
        String json = JsonUtils.toJson(data);
        return json != null ? json : "";
    }
}
