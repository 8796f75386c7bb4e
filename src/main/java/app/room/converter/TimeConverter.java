/*
 * Converts a TimeEntity to and from a JSON text column for Room. Reads never return null: null
 * input, a Gson exception or a null decode all lead to a newly constructed default TimeEntity.
 * Writes turn null into an empty string.
 */
package app.room.converter;

import com.gh.gamecenter.feature.entity.TimeEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.room.TypeConverter;

import app.utils.JsonUtils;

public final class TimeConverter {
    @TypeConverter
    @NotNull
    public final TimeEntity parseTime(@Nullable String data) {
        TimeEntity timeEntity = null;
        if (data != null) {
            try {
                // The exception is logged rather than rethrown, so a corrupt value reads as the
                // default entity.
                timeEntity = (TimeEntity) JsonUtils.getGson().fromJson(data, new TimeTypeToken().getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Fall back to an entity with every field at its default value
            return timeEntity == null ? new TimeEntity(null, null, null, null, null, null, 63, null) : timeEntity;
        }
        return new TimeEntity(null, null, null, null, null, null, 63, null);
    }

    @TypeConverter
    @NotNull
    public final String toJsonString(@Nullable TimeEntity data) {
        if (data == null) {
            return "";
        }
        String json = JsonUtils.toJson(data);
        return json != null ? json : "";
    }
}
