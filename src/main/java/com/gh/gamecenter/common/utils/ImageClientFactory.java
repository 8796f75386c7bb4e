/*
 * Builds a new Picasso instance on each invoke, bound to the application context and using the
 * cache that ImageUtils exposes as MEMORY_CACHE in place of Picasso's default memory cache.
 */
package com.gh.gamecenter.common.utils;

import core.ApplicationDelegate;

import com.squareup.picasso.Picasso;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ImageClientFactory extends Lambda<Picasso> implements Function0<Picasso> {
    public static final ImageClientFactory INSTANCE = new ImageClientFactory();

    public ImageClientFactory() {
        super(0);
    }

    @Override
    public final Picasso invoke() {
        return new Picasso.Builder(ApplicationDelegate.requireApplication()).memoryCache(ImageUtils.access$getMEMORY_CACHE(ImageUtils.INSTANCE)).build();
    }
}
