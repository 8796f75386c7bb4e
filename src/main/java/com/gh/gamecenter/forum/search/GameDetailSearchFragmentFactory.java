/*
 * Stateless supplier that ForumOrUserSearchActivity passes to showFragment for forum-detail
 * searches; each invoke builds a new ForumContentSearchListFragment, so INSTANCE can be shared.
 */
package com.gh.gamecenter.forum.search;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class GameDetailSearchFragmentFactory extends Lambda<ForumContentSearchListFragment> implements Function0<ForumContentSearchListFragment> {
    public static final GameDetailSearchFragmentFactory INSTANCE = new GameDetailSearchFragmentFactory();

    public GameDetailSearchFragmentFactory() {
        super(0);
    }

    @Override
    @NotNull
    public final ForumContentSearchListFragment invoke() {
        return new ForumContentSearchListFragment();
    }
}
