package com.gh.gamecenter.forum.search;

import forum.search.UserSearchFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Shared stateless supplier for the user search view. Every invoke returns a new
 * UserSearchFragment.
 */
public final class UserSearchFragmentFactory extends Lambda<UserSearchFragment> implements Function0<UserSearchFragment> {

    public static final UserSearchFragmentFactory INSTANCE = new UserSearchFragmentFactory();

    public UserSearchFragmentFactory() {
        super(0);
    }

    @Override
    @NotNull
    public final UserSearchFragment invoke() {
        return new UserSearchFragment();
    }
}
