package com.gh.vspace;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import space.SpaceClient;

/**
 * Returns the SpaceClient singleton on every call and keeps no state of its own.
 */
public final class SpaceInfoProvider extends Lambda implements Function0<SpaceClient> {
    public static final SpaceInfoProvider INSTANCE = new SpaceInfoProvider();

    @Override
    public final SpaceClient invoke() {
        return SpaceClient.getInstance();
    }

    public SpaceInfoProvider() {
        super(0);
    }
}
