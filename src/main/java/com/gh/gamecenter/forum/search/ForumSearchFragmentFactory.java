/*
 * Stateless supplier of ForumOrUserSearchDefaultFragment that ForumOrUserSearchActivity passes to
 * showFragment for its default view; each invoke returns a new fragment, so the single INSTANCE
 * can be shared.
 */
package com.gh.gamecenter.forum.search;

import forum.search.ForumOrUserSearchDefaultFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ForumSearchFragmentFactory extends Lambda<ForumOrUserSearchDefaultFragment> implements Function0<ForumOrUserSearchDefaultFragment> {
    public static final ForumSearchFragmentFactory INSTANCE = new ForumSearchFragmentFactory();

    public ForumSearchFragmentFactory() {
        super(0);
    }

    @Override
    @NotNull
    public final ForumOrUserSearchDefaultFragment invoke() {
        return new ForumOrUserSearchDefaultFragment();
    }
}
