/*
 * Converts a User to and from a JSON text column for Room. A newly constructed default User is
 * returned whenever the stored text is null, fails to parse or decodes to null.
 */
package app.room.converter;

import com.gh.gamecenter.feature.entity.User;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.room.TypeConverter;

import app.utils.JsonUtils;

public final class UserConverter {
    @TypeConverter
    @NotNull
    public final User parseUser(@Nullable String data) {
        User user = null;
        if (data != null) {
            try {
                // Catching Exception keeps malformed JSON from propagating out of the converter;
                // the stack trace is printed and user stays null.
                user = (User) JsonUtils.getGson().fromJson(data, new UserTypeToken().getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Fall back to a user with every field at its default value
            return user == null ? new User(null, null, null, null, 15, null) : user;
        }
        return new User(null, null, null, null, 15, null);
    }

    @TypeConverter
    @NotNull
    public final String toJsonString(@Nullable User data) {
        if (data == null) {
            return "";
        }
        String json = JsonUtils.toJson(data);
        return json != null ? json : "";
    }
}
