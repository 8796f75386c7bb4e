/*
 * Zero-argument function returning UserAccountManager.getInstance(); UserAuthViewModel uses it to
 * set up its repository lazily, so the manager is looked up only on first use.
 */
package app.userauth;

import account.UserAccountManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RepositoryProvider extends Lambda<UserAccountManager> implements Function0<UserAccountManager> {
    public static final RepositoryProvider INSTANCE = new RepositoryProvider();

    @Override
    public final UserAccountManager invoke() {
        return UserAccountManager.getInstance();
    }

    public RepositoryProvider() {
        super(0);
    }
}
