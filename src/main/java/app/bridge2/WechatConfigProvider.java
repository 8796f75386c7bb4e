package app.bridge2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * WeChat settings of the user (reminders and sharing), looked up through the router.
 */
public interface WechatConfigProvider {
    /**
     * Reloads the settings from the server; the callback, when given, gets the new settings.
     */
    void update(@Nullable Function1<Object, Unit> callback);

    void loadWechatConfig(@NonNull Function1<Object, Unit> callback);

    void loadWechatShareConfig(@NonNull Function1<Object, Unit> callback);
}
