package app.room.converter;

import com.gh.gamecenter.feature.entity.TagStyleEntity;

import com.google.gson.reflect.TypeToken;

// Gson type token for reading a single TagStyleEntity.
public final class TagStyleTypeToken extends TypeToken<TagStyleEntity> {
}
