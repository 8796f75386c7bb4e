package com.gh.gamecenter.fragment;

import android.view.View;

import j.h.i.a.c.a;
import j.h.i.a.c.c;

/**
 * Hides the drawee and restores the placeholder icon. A null placeholder is skipped.
 */
class AnimationEndListener extends c {
    final ImageSetListener listener;

    AnimationEndListener(ImageSetListener listener) {
        this.listener = listener;
    }

    @Override
    public void c(a drawable) {
        super.c(drawable);
        listener.imageView.setVisibility(View.GONE);
        if (listener.placeholderView != null) {
            listener.placeholderView.setVisibility(View.VISIBLE);
        }
    }
}
