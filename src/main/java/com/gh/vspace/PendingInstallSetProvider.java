/*
 * Supplies a new, empty synchronized HashSet of strings on every call, so each caller gets its own
 * set. Single calls on the set are synchronized, but iterating it needs a lock on the set.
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
public final class PendingInstallSetProvider extends Lambda<Set<String>> implements Function0<Set<String>> {
    public static final PendingInstallSetProvider INSTANCE = new PendingInstallSetProvider();

    public PendingInstallSetProvider() {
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
