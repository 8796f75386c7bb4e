/*
 * Returns a fresh empty HashSet wrapped by Collections.synchronizedSet each time it is invoked.
 * Holders must keep the returned set, since INSTANCE itself stores none.
 */
package com.gh.vspace;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Provides a new synchronized set of strings
 */
public final class PendingLaunchSetProvider extends Lambda<Set<String>> implements Function0<Set<String>> {
    public static final PendingLaunchSetProvider INSTANCE = new PendingLaunchSetProvider();

    public PendingLaunchSetProvider() {
        super(0);
    }

    /**
     * @return a new synchronized HashSet
     */
    @Override
    public Set<String> invoke() {
        return Collections.synchronizedSet(new HashSet<>());
    }
}
