/*
 * Supplies a single-thread executor whose threads come from NamedThreadFactory with the
 * APP_IMAGE_DECORATOR_ prefix, so its tasks run one at a time in submission order; every invoke
 * creates a new executor.
 */
package com.gh.gamecenter.common.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import core.NamedThreadFactory;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DecoratorExecutor extends Lambda<ExecutorService> implements Function0<ExecutorService> {
    public static final DecoratorExecutor INSTANCE = new DecoratorExecutor();

    public DecoratorExecutor() {
        super(0);
    }

    @Override
    public final ExecutorService invoke() {
        return Executors.newSingleThreadExecutor(new NamedThreadFactory("APP_IMAGE_DECORATOR_"));
    }
}
