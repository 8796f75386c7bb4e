package com.gh.gamecenter.shadow;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowView;

/**
 * Fresco's image pipeline cannot start on the JVM here (its native loader, SoLoader, and bolts are
 * not on the class path, so HaloApp.initImageLoader's Fresco.initialize fails and is swallowed):
 * a drawee view keeps its placeholder hierarchy and loads no image.
 */
@Implements(SimpleDraweeView.class)
public class ShadowSimpleDraweeView extends ShadowView {

    @Implementation
    protected void init(Context context, AttributeSet attrs) {
    }

    @Implementation
    protected void setImageURI(Uri uri, Object callerContext) {
    }

    @Implementation
    protected void setImageRequest(ImageRequest request) {
    }

    @Implementation
    protected void setActualImageResource(int resourceId, Object callerContext) {
    }
}
