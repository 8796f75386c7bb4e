package com.gh.gamecenter.forum.search;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Shared stateless supplier for the forum, content and user search tabs. Every invoke returns a new
 * ForumOrUserSearchFragment.
 */
public final class UserSearchFragmentFactory extends Lambda<ForumOrUserSearchFragment> implements Function0<ForumOrUserSearchFragment> {

    public static final UserSearchFragmentFactory INSTANCE = new UserSearchFragmentFactory();

    public UserSearchFragmentFactory() {
        super(0);
    }

    @Override
    @NotNull
    public final ForumOrUserSearchFragment invoke() {
        return new ForumOrUserSearchFragment();
    }
}
