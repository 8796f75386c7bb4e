/*
 * Deferred call that resolves the final image URL for a drawee view and then displays it. Running
 * it computes a URL through ImageUtils.resolveImageUrl from the given url, a width and the
 * postprocessor, writes the result into the shared high-resolution holder, and passes that
 * holder's value with the low-resolution one to ImageUtils.setImageController.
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

public final class LoadUrlTask extends Lambda implements Function0 {
    public final BaseControllerListener<ImageInfo> $controllerListener;
    public final RequestListener $customRequestListener;
    public final boolean $disableMemoryCache;
    public final Ref.ObjectRef<String> $highResUrl;
    public final Ref.ObjectRef<String> $lowResUrl;
    public final Postprocessor $processor;
    public final String $url;
    /**
     * Target width; null means use the view's current width at run time.
     */
    public final Integer $width;
    public final SimpleDraweeView $view;

    public LoadUrlTask(SimpleDraweeView view, Ref.ObjectRef<String> highResUrl, String url, Integer width, Postprocessor imageProcessor, Ref.ObjectRef<String> lowResUrl, boolean disableMemoryCache, BaseControllerListener<ImageInfo> controllerListener, RequestListener customRequestListener) {
        super(0);
        this.$view = view;
        this.$highResUrl = highResUrl;
        this.$url = url;
        this.$width = width;
        this.$processor = imageProcessor;
        this.$lowResUrl = lowResUrl;
        this.$disableMemoryCache = disableMemoryCache;
        this.$controllerListener = controllerListener;
        this.$customRequestListener = customRequestListener;
    }

    @Override
    public Object invoke() {
        resolveAndDisplay();
        return Unit.INSTANCE;
    }

    public final void resolveAndDisplay() {
        SimpleDraweeView simpleDraweeView = this.$view;
        // Without a view there is nothing to measure or display, so the task does nothing and
        // leaves the holder unchanged.
        if (simpleDraweeView == null) {
            return;
        }
        Ref.ObjectRef<String> highResUrl = this.$highResUrl;
        ImageUtils imageUtils = ImageUtils.INSTANCE;
        String url = this.$url;
        Integer width = this.$width;
        // Falls back to the view's measured width when no width was given
        highResUrl.element = ImageUtils.access$resolveImageUrl(imageUtils, simpleDraweeView, url, width == null ? simpleDraweeView.getWidth() : width.intValue(), true, this.$processor);
        // Reads the holder just written, so any other code holding the same ObjectRef also sees
        // the resolved URL.
        ImageUtils.access$setImageController(imageUtils, simpleDraweeView, this.$highResUrl.element, this.$lowResUrl.element, this.$processor, this.$disableMemoryCache, this.$controllerListener, this.$customRequestListener);
    }
}
