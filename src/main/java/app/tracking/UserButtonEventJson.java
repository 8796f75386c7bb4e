/*
 * Stores a user id, a user name and a button name, and writes them into a JSON object builder when
 * invoked. The Object overload casts its argument and returns Unit.
 */
package app.tracking;

import json.JsonObjectBuilder;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UserButtonEventJson extends Lambda implements Function1 {
    public final String $userName;
    public final String $buttonName;
    public final String $userId;

    public UserButtonEventJson(String userId, String userName, String buttonName) {
        super(1);
        this.$userId = userId;
        this.$userName = userName;
        this.$buttonName = buttonName;
    }

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        // The user id goes out under the key "ghuser_id", not "user_id".
        json.put("ghuser_id", this.$userId);
        json.put("user_name", this.$userName);
        json.put("button_name", this.$buttonName);
    }
}
