/*
 * Supplies new AddUserPlayedGameFragment instances through one shared, stateless, zero-argument
 * Kotlin function object.
 */
package com.gh.gamecenter.gamecollection.choose;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AddUserPlayedGameFragmentFactory extends Lambda<AddUserPlayedGameFragment> implements Function0<AddUserPlayedGameFragment> {
    public static final AddUserPlayedGameFragmentFactory INSTANCE = new AddUserPlayedGameFragmentFactory();

    public AddUserPlayedGameFragmentFactory() {
        // The 0 passed to Lambda is the function's arity, matching Function0's no-argument invoke.
        super(0);
    }

    @Override
    public final AddUserPlayedGameFragment invoke() {
        // Every call builds a fresh fragment and caches nothing, so INSTANCE can be reused.
        return new AddUserPlayedGameFragment();
    }
}
