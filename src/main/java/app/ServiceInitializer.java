package app;

import app.bridge2.IntentProvider;

import n60.j_2;

import annotations3.m_2;

import zb0.n0_2;

// Looks up the IntentProvider implementation for the lazy service in MainIntents.
public final class ServiceInitializer extends n0_2<IntentProvider> implements yb0.a_2<IntentProvider> {
    public static final ServiceInitializer INSTANCE = new ServiceInitializer();

    public ServiceInitializer() {
        super(0);
    }

    @Override
    @m_2
    public final IntentProvider invoke() {
        // A null result makes every MainIntents builder fall back to MainActivity.
        return j_2.g(IntentProvider.class);
    }
}
