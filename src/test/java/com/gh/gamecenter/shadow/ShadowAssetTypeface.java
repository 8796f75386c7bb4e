package com.gh.gamecenter.shadow;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLegacyTypeface;

/**
 * The app's assets folder (the number font fonts/d_din_bold_only_number.ttf that 55 callers load)
 * is not in the tree yet (REQUESTS MSGTEST pom line): a font asset that is missing falls back to the
 * default typeface instead of failing the bind that sets it.
 */
@Implements(Typeface.class)
public class ShadowAssetTypeface extends ShadowLegacyTypeface {

    @Implementation
    protected static Typeface createFromAsset(AssetManager mgr, String path) {
        try {
            return ShadowLegacyTypeface.createFromAsset(mgr, path);
        } catch (RuntimeException missing) {
            return Typeface.DEFAULT;
        }
    }
}
