package com.gh.common.util;

import androidx.annotation.DrawableRes;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.common.utils.ImageUtils;

/**
 * Shows images in Fresco views under the name the screens import, through
 * com.gh.gamecenter.common.utils.ImageUtils (its size buckets, webp and placeholders), and names
 * ImageUtils' view-tag keys.
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    public static void display(SimpleDraweeView view, String url) {
        ImageUtils.loadImage(view, url);
    }

    public static void load(SimpleDraweeView view, String url) {
        ImageUtils.loadImage(view, url);
    }

    public static void displayImage(SimpleDraweeView view, String url) {
        ImageUtils.loadImage(view, url);
    }

    public static void displayDrawable(SimpleDraweeView view, @DrawableRes int resId) {
        ImageUtils.loadResImage(view, resId);
    }

    /** The tag key under which an Integer width replaces the view's measured width. */
    public static int getTargetWidthTagKey() {
        return ImageUtils.widthTagKey;
    }

    public static int tagKey() {
        return ImageUtils.widthTagKey;
    }
}
