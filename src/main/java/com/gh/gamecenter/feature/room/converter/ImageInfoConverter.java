/*
 * Room converters between a list of ImageInfo and its JSON text through JsonUtils; neither method
 * handles null itself.
 */
package com.gh.gamecenter.feature.room.converter;

import com.gh.gamecenter.feature.entity.ImageInfo;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import androidx.room.TypeConverter;

import app.utils.JsonUtils;

public class ImageInfoConverter {
    @TypeConverter
    public static List<ImageInfo> parseImageInfos(String str) {
        // The anonymous TypeToken keeps the ImageInfo element type that erasure would otherwise
        // drop.
        return (List) JsonUtils.getGson().fromJson(str, new TypeToken<List<ImageInfo>>() {}.getType());
    }

    @TypeConverter
    public static String toJsonImageInfos(List<ImageInfo> list) {
        return JsonUtils.toJson(list);
    }
}
