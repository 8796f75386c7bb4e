package app.tracking;

import json.JsonObjectBuilder;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The user id goes out under "ghuser_id"; constructor order is id, name, button, all Strings, so
 * swaps go unnoticed.
 */
public final class UserButtonEventJson extends Lambda implements Function1 {
    public final String $userName;
    public final String $buttonName;
    public final String $userId;

    public UserButtonEventJson(String str, String str2, String str3) {
        super(1);
        this.$userId = str;
        this.$userName = str2;
        this.$buttonName = str3;
    }

    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("ghuser_id", this.$userId);
        json.put("user_name", this.$userName);
        json.put("button_name", this.$buttonName);
    }
}
