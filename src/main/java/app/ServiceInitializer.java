/*
 * Zero-argument function whose invoke returns TheRouter's lookup result for IntentProvider
 * unchanged, possibly null.
 */
package app;

import app.bridge2.IntentProvider;

import com.therouter.TheRouter;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Lambda;

// Looks up the IntentProvider implementation for the lazy service in MainIntents.
public final class ServiceInitializer extends Lambda<IntentProvider> implements kotlin.jvm.functions.Function0<IntentProvider> {
    public static final ServiceInitializer INSTANCE = new ServiceInitializer();

    public ServiceInitializer() {
        // Arity 0 matches Function0.
        super(0);
    }

    @Override
    @Nullable
    public final IntentProvider invoke() {
        return TheRouter.get(IntentProvider.class);
    }
}
