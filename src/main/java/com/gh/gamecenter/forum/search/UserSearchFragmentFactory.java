package com.gh.gamecenter.forum.search;

import forum.search.UserSearchListFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Shared stateless supplier for the user search view. Every invoke returns a new
 * UserSearchListFragment.
 */
public final class UserSearchFragmentFactory extends Lambda<UserSearchListFragment> implements Function0<UserSearchListFragment> {

    public static final UserSearchFragmentFactory INSTANCE = new UserSearchFragmentFactory();

    public UserSearchFragmentFactory() {
        super(0);
    }

    @Override
    @NotNull
    public final UserSearchListFragment invoke() {
        return new UserSearchListFragment();
    }
}
