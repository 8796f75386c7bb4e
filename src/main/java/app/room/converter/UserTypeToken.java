package app.room.converter;

import com.gh.gamecenter.feature.entity.User;

import com.google.gson.reflect.TypeToken;

// Gson type token for reading a single User.
public final class UserTypeToken extends TypeToken<User> {
}
