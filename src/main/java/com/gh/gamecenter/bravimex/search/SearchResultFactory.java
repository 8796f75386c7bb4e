/*
 * A zero-argument function object that creates a new BravimexSearchListFragment on each invoke.
 * BravimexSearchActivity passes INSTANCE to showFragment for every display type other than
 * DEFAULT.
 */
package com.gh.gamecenter.bravimex.search;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import bravimex.search.BravimexSearchListFragment;

public final class SearchResultFactory extends Lambda<BravimexSearchListFragment> implements Function0<BravimexSearchListFragment> {
    public static final SearchResultFactory INSTANCE = new SearchResultFactory();

    public SearchResultFactory() {
        super(0);
    }

    @Override
    @NotNull
    public final BravimexSearchListFragment invoke() {
        return new BravimexSearchListFragment();
    }
}
