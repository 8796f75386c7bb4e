package app.room.converter;

import com.gh.gamecenter.feature.entity.TagStyleEntity;

import com.google.gson.reflect.TypeToken;

// Gson type token for reading a TagStyleEntity array.
public final class TagStyleListTypeToken extends TypeToken<TagStyleEntity[]> {
}
