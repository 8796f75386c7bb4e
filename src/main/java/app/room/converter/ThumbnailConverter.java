/*
 * Converts a ThumbnailEntity to and from a JSON text column for Room. A new empty ThumbnailEntity
 * stands in for null, unparsable or empty input, so reads never return null.
 */
package app.room.converter;

import com.gh.gamecenter.feature.entity.ThumbnailEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.room.TypeConverter;

import app.utils.JsonUtils;

public final class ThumbnailConverter {
    @TypeConverter
    @NotNull
    public final ThumbnailEntity parseThumbnail(@Nullable String data) {
        ThumbnailEntity thumbnailEntity = null;
        if (data != null) {
            try {
                // Failures are logged and leave thumbnailEntity null, which the check below turns
                // into a blank entity.
                thumbnailEntity = (ThumbnailEntity) JsonUtils.getGson().fromJson(data, new ThumbnailTypeToken().getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return thumbnailEntity == null ? new ThumbnailEntity() : thumbnailEntity;
        }
        return new ThumbnailEntity();
    }

    @TypeConverter
    @NotNull
    public final String toJsonString(@Nullable ThumbnailEntity data) {
        if (data == null) {
            return "";
        }
        String json = JsonUtils.toJson(data);
        return json != null ? json : "";
    }
}
