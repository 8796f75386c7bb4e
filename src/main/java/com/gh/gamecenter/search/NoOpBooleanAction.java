package com.gh.gamecenter.search;

import a50.l_2;

import b40.s2_2;

import b50.n0_2;

/**
 * Shared callback for boolean results that are ignored; the single INSTANCE holds no state.
 */
public final class NoOpBooleanAction extends n0_2 implements l_2 {
    public static final NoOpBooleanAction INSTANCE = new NoOpBooleanAction();

    public NoOpBooleanAction() {
        super(1);
    }

    public final void invoke(boolean value) {
    }

    @Override
    public Object invoke(Object obj) {
        // Unboxing throws if null is passed instead of a Boolean.
        invoke(((Boolean) obj).booleanValue());
        return s2_2.a;
    }
}
