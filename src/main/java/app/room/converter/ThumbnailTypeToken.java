package app.room.converter;

import com.gh.gamecenter.feature.entity.ThumbnailEntity;

import com.google.gson.reflect.TypeToken;

// Gson type token for reading a single ThumbnailEntity.
public final class ThumbnailTypeToken extends TypeToken<ThumbnailEntity> {
}
