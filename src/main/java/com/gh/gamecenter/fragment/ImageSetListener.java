package com.gh.gamecenter.fragment;

import android.graphics.drawable.Animatable;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;

import j.h.h.c.c;
import j.h.i.a.c.a;
import j.h.k.j.h_2;

/**
 * Attaches an AnimationEndListener when the final image is set, so the placeholder icon returns
 * afterwards.
 */
class ImageSetListener extends c<h_2> {
    final SimpleDraweeView imageView;

    final View placeholderView;

    ImageSetListener(SimpleDraweeView imageView, View placeholderView) {
        this.imageView = imageView;
        this.placeholderView = placeholderView;
    }

    @Override
    public void onFinalImageSet(String id, h_2 imageInfo, Animatable animatable) {
        super.onFinalImageSet(id, imageInfo, animatable);
        // A static image has no animatable, so the drawee stays shown.
        if (animatable != null) {
            ((a) animatable).f(new AnimationEndListener(this));
        }
    }
}
