/*
 * Shared helper with a single static instance. bindSingletonActivity delegates to attach. reset
 * and attach have empty bodies, and checkActivity only rejects a null activity.
 */
package app.lifecycle2;

import androidx.appcompat.app.AppCompatActivity;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class SingletonActivityHelper {

    @NotNull
    public static final SingletonActivityHelper instance = new SingletonActivityHelper();

    public static final void bindSingletonActivity(SingletonActivityHelper helper, AppCompatActivity activity) {
        helper.attach(activity);
    }

    public final void reset() {
    }

    public final void attach(AppCompatActivity activity) {
    }

    public final void checkActivity(@NotNull AppCompatActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
}
