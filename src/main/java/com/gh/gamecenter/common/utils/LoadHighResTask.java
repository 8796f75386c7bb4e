/*
 * Deferred call that shows an image in a drawee view by passing its stored arguments to
 * ImageUtils.setImageController. The high- and low-resolution URLs are held in shared
 * Ref.ObjectRef holders and read only when the task runs, so a URL written into a holder after
 * construction, but before invoke, is the one displayed.
 */
package com.gh.gamecenter.common.utils;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;

import com.facebook.imagepipeline.listener.RequestListener;

import com.facebook.imagepipeline.image.ImageInfo;

import com.facebook.imagepipeline.request.Postprocessor;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class LoadHighResTask extends Lambda implements Function0 {
    public final BaseControllerListener<ImageInfo> $controllerListener;
    public final RequestListener $customRequestListener;
    public final boolean $disableMemoryCache;
    /**
     * Shared mutable holder; its element is read at display time, not captured at construction.
     */
    public final Ref.ObjectRef<String> $highResUrl;
    public final Ref.ObjectRef<String> $lowResUrl;
    public final Postprocessor $processor;
    public final SimpleDraweeView $view;

    public LoadHighResTask(SimpleDraweeView view, Ref.ObjectRef<String> highResUrl, Ref.ObjectRef<String> lowResUrl, Postprocessor processor, boolean disableMemoryCache, BaseControllerListener<ImageInfo> controllerListener, RequestListener customRequestListener) {
        super(0);
        this.$view = view;
        this.$highResUrl = highResUrl;
        this.$lowResUrl = lowResUrl;
        this.$processor = processor;
        this.$disableMemoryCache = disableMemoryCache;
        this.$controllerListener = controllerListener;
        this.$customRequestListener = customRequestListener;
    }

    @Override
    public Object invoke() {
        display();
        return Unit.INSTANCE;
    }

    public final void display() {
        // Every argument is forwarded as stored; the view is not null-checked here, unlike in
        // LoadUrlTask, so a null view goes to setImageController as is.
        ImageUtils.access$setImageController(ImageUtils.INSTANCE, this.$view, this.$highResUrl.element, this.$lowResUrl.element, this.$processor, this.$disableMemoryCache, this.$controllerListener, this.$customRequestListener);
    }
}
