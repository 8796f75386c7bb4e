/*
 * A zero-argument function object that creates a new BravimexSearchDefaultFragment each time it is
 * invoked. BravimexSearchActivity passes the shared INSTANCE to showFragment for the DEFAULT
 * display type.
 */
package com.gh.gamecenter.bravimex.search;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import bravimex.search.BravimexSearchDefaultFragment;

public final class DefaultSearchFactory extends Lambda<BravimexSearchDefaultFragment> implements Function0<BravimexSearchDefaultFragment> {
    public static final DefaultSearchFactory INSTANCE = new DefaultSearchFactory();

    public DefaultSearchFactory() {
        super(0);
    }

    @Override
    @NotNull
    public final BravimexSearchDefaultFragment invoke() {
        return new BravimexSearchDefaultFragment();
    }
}
