/*
 * Room converters that store a UserEntity as JSON text through the shared Gson instance and
 * rebuild it with Gson's reflection-based mapping.
 */
package com.gh.gamecenter.feature.room.converter;

import com.gh.gamecenter.feature.entity.UserEntity;

import androidx.room.TypeConverter;

import app.utils.JsonUtils;

public class UserConverter {
    @TypeConverter
    public static UserEntity parseUser(String json) {
        return JsonUtils.getGson().fromJson(json, UserEntity.class);
    }

    @TypeConverter
    public static String toJsonUser(UserEntity userEntity) {
        return JsonUtils.getGson().toJson(userEntity);
    }
}
