/*
 * Room converters that store a string list as JSON text through the shared Gson; parsing asks for
 * a raw ArrayList, so the elements take Gson's untyped mapping.
 */
package com.gh.gamecenter.feature.room.converter;

import java.util.ArrayList;
import java.util.List;

import androidx.room.TypeConverter;

import app.utils.JsonUtils;

public class StringListConverter {
    @TypeConverter
    public static List<String> parseStringList(String str) {
        return JsonUtils.getGson().fromJson(str, ArrayList.class);
    }

    @TypeConverter
    public static String toJsonStringList(List<String> list) {
        return JsonUtils.getGson().toJson(list);
    }
}
