package app.room.converter;

import com.gh.gamecenter.entity.TagInfoEntity;

import com.google.gson.reflect.TypeToken;

// Gson type token for reading a TagInfoEntity array.
public final class TagInfoListTypeToken extends TypeToken<TagInfoEntity[]> {
}
