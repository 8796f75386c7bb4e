// Stand-in for BigImageViewer's FrescoImageViewFactory (com.github.piasy:FrescoImageViewFactory,
// not served): still images stay on the base factory's subsampling view; animated ones (GIF)
// play in a Fresco drawee view.
package com.github.piasy.biv.view;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;

public class FrescoImageViewFactory extends ImageViewFactory {
    @Override
    protected View createAnimatedImageView(Context context, int imageType, int initScaleType) {
        return new SimpleDraweeView(context);
    }

    @Override
    public void loadAnimatedContent(View view, int imageType, File imageFile) {
        if (!(view instanceof SimpleDraweeView)) return;
        ((SimpleDraweeView) view).setController(Fresco.newDraweeControllerBuilder()
                .setUri(Uri.fromFile(imageFile))
                .setAutoPlayAnimations(true)
                .build());
    }
}
