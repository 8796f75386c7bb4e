/*
 * Room type converter that stores MeEntity as JSON. Reading a null column, unparsable text, or
 * text that Gson turns into null yields a fresh MeEntity. Writing null, or a null JSON result,
 * stores an empty string.
 */
package app.room.converter;

import com.gh.gamecenter.feature.entity.MeEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.room.TypeConverter;

import app.utils.JsonUtils;

/**
 * Room converter for the user's own state on an item (MeEntity) stored as JSON; reading never
 * returns null.
 */
public final class MeConverter {
    @TypeConverter
    @NotNull
    public final MeEntity parseMe(@Nullable String data) {
        MeEntity me = null;
        if (data != null) {
            try {
                me = JsonUtils.getGson().fromJson(data, MeEntity.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return me == null ? new MeEntity() : me;
    }

    @TypeConverter
    @NotNull
    public final String meToString(@Nullable MeEntity data) {
        if (data == null) {
            return "";
        }
        String json = JsonUtils.toJson(data);
        return json != null ? json : "";
    }
}
