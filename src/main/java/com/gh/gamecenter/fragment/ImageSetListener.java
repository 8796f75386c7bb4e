/*
 * Fresco controller listener that checks each final image; if it is animated, it attaches an
 * AnimationEndListener that shares this object's image and placeholder views, so they swap
 * visibility when the animation stops.
 */
package com.gh.gamecenter.fragment;

import android.graphics.drawable.Animatable;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.facebook.imagepipeline.image.ImageInfo;

class ImageSetListener extends BaseControllerListener<ImageInfo> {
    final SimpleDraweeView imageView;

    final View placeholderView;

    ImageSetListener(SimpleDraweeView imageView, View placeholderView) {
        this.imageView = imageView;
        this.placeholderView = placeholderView;
    }

    @Override
    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
        super.onFinalImageSet(id, imageInfo, animatable);
        // A static image gives a null animatable, so nothing is attached.
        if (animatable != null) {
            ((AnimatedDrawable2) animatable).setAnimationListener(new AnimationEndListener(this));
        }
    }
}
