/*
 * Configures Glide for the whole app once its annotation processor picks up this module. Every
 * request decodes to RGB_565 and uses automatic disk caching, backed by a size-capped LRU memory
 * cache and a disk cache in internal storage.
 */
package com.lg.common.networking

import android.content.Context

import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions

import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory

@GlideModule
class GlideAppModule : AppGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        super.applyOptions(context, builder)
        // PREFER_RGB_565 stores 2 bytes per pixel instead of 4, so a 1000×1000 bitmap needs about
        // 2 MB rather than 4 MB.
        val requestOptions = RequestOptions().format(DecodeFormat.PREFER_RGB_565).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        // Memory cache holds 20 MiB (20,971,520 bytes); InternalCacheDiskCacheFactory receives 500 MiB.
        builder.setDefaultRequestOptions(requestOptions)
            .setMemoryCache(LruResourceCache(20L * 1024 * 1024))
            .setDiskCache(InternalCacheDiskCacheFactory(context, 500L * 1024 * 1024))
    }
}
