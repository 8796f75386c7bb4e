/*
 * Holds one deferred UI step as a Kotlin Function0: when invoked, it sets the given blurred bitmap
 * as the poster binding's background image. GameCollectionPosterFragment passes an instance to
 * AdManager.post after blurring the cover.
 */
package com.gh.gamecenter.gamecollection.detail;

import kotlin.jvm.functions.Function0;

import android.graphics.Bitmap;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import com.gh.gamecenter.databinding.FragmentGameCollectionPosterBinding;

public final class BlurBitmapAction extends Lambda<Unit> implements Function0<Unit> {
    public final FragmentGameCollectionPosterBinding binding;
    public final Bitmap blurBitmap;

    public BlurBitmapAction(FragmentGameCollectionPosterBinding fragmentGameCollectionPosterBinding, Bitmap bitmap) {
        super(0);
        this.binding = fragmentGameCollectionPosterBinding;
        this.blurBitmap = bitmap;
    }

    @Override
    public Unit invoke() {
        this.binding.posterBg.setImageBitmap(this.blurBitmap);
        return Unit.INSTANCE;
    }
}
