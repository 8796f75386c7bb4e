/*
 * Maps SignEntity.Data to and from a JSON string for Room through static methods. Both methods
 * pass straight through to JsonUtils and add no null check or error handling of their own.
 */
package app.room.converter;

import androidx.room.TypeConverter;

import com.gh.gamecenter.entity.SignEntity;

import app.utils.JsonUtils;

public class SignDataConverter {

    @TypeConverter
    public static SignEntity.Data parseSignData(String list) {
        return JsonUtils.fromJson(list, SignEntity.Data.class);
    }

    @TypeConverter
    public static String signDataToString(SignEntity.Data list) {
        return JsonUtils.toJson(list);
    }
}
