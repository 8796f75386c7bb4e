/*
 * Supplies a new, empty synchronized set of strings on each call, made by wrapping a HashSet with
 * Collections.synchronizedSet; single calls on it are synchronized, but iterating it still needs a
 * lock on the set.
 */
package com.gh.vspace;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InstallingSetProvider extends Lambda<Set<String>> implements Function0<Set<String>> {
    public static final InstallingSetProvider INSTANCE = new InstallingSetProvider();

    public InstallingSetProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Set<String> invoke() {
        return Collections.synchronizedSet(new HashSet<>());
    }
}
