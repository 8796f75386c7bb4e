/*
 * Listens for the end of an animated drawable: when it stops, the listener's drawee view is hidden
 * and its placeholder view, if there is one, is made visible again.
 */
package com.gh.gamecenter.fragment;

import android.view.View;

import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.facebook.fresco.animation.drawable.BaseAnimationListener;

class AnimationEndListener extends BaseAnimationListener {
    final ImageSetListener listener;

    AnimationEndListener(ImageSetListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAnimationStop(AnimatedDrawable2 drawable) {
        super.onAnimationStop(drawable);
        listener.imageView.setVisibility(View.GONE);
        if (listener.placeholderView != null) {
            listener.placeholderView.setVisibility(View.VISIBLE);
        }
    }
}
