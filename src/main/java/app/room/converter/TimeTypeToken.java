package app.room.converter;

import com.gh.gamecenter.feature.entity.TimeEntity;

import com.google.gson.reflect.TypeToken;

// Gson type token for reading a single TimeEntity.
public final class TimeTypeToken extends TypeToken<TimeEntity> {
}
