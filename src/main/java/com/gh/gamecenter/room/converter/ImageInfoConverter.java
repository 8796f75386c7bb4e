/*
 * Turns an ImageInfo list into Gson JSON text and back, so it can be stored in a single database
 * column; reading uses a TypeToken so that Gson builds ImageInfo elements rather than generic
 * maps.
 */
package com.gh.gamecenter.room.converter;

import com.gh.gamecenter.qa.entity.ImageInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class ImageInfoConverter {

    public static String imagesToJson(List<ImageInfo> value) {
        return new Gson().toJson(value);
    }

    public static List<ImageInfo> jsonToImages(String json) {
        Type type = new TypeToken<List<ImageInfo>>() {
        }.getType();
        return new Gson().fromJson(json, type);
    }

}
