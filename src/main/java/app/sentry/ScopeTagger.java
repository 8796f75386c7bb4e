/*
 * Adds two tags to a Sentry scope when run: "alias", made from a fixed prefix followed by the
 * stored version name, and "channel", stored as given.
 */
package app.sentry;

import io.sentry.ScopeCallback;
import io.sentry.Scope;

import org.jetbrains.annotations.NotNull;

public final class ScopeTagger implements ScopeCallback {

    private final String versionName;
    private final String channel;

    public ScopeTagger(String alias, String channel) {
        this.versionName = alias;
        this.channel = channel;
    }

    @Override
    public void run(@NotNull Scope scope) {
            scope.setTag("alias", "正式版" + versionName);
            scope.setTag("channel", channel);

    }
}
