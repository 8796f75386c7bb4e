/*
 * Hosts a LocalMediaFragment in a container layout and builds the Intent that opens this screen. A
 * caller gets an Intent from createIntent, which packs the media type, pick limit, quick-choose
 * flag, entrance and image type as extras. onCreate then hands those same extras to the fragment
 * as its arguments, so the extra keys written here are what the fragment reads. The fragment is
 * added only on a fresh start, while the window setup runs on every creation.
 */
package com.gh.gamecenter.feature.selector;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gh.gamecenter.common.base.activity.BaseActivity;

import com.gh.gamecenter.R;

import app.tracking.ExtensionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.gh.gamecenter.qa.editor.LocalMediaActivity.MediaType;

import app.utils.DensityUtils;

public final class LocalMediaActivity extends BaseActivity {
    /**
     * Shared Companion instance that the static createIntent overloads forward to.
     */
    public static final Companion Companion = new Companion(null);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int surfaceColor = R.color.ui_surface;
        // The same surface colour is passed for both colour arguments.
        ExtensionsKt.applyThemeColor(this, surfaceColor, surfaceColor);
        // After recreation the fragment manager restores the fragment under its tag, so adding it
        // again here would stack a second copy.
        if (savedInstanceState == null) {
            LocalMediaFragment mediaFragment = new LocalMediaFragment();
            mediaFragment.setArguments(this.getIntent().getExtras());
            // commitAllowingStateLoss lets the transaction go through even if the activity state
            // was already saved; in that case the change may be lost on restore.
            getSupportFragmentManager().beginTransaction().replace(R.id.layout_container, mediaFragment, LocalMediaFragment.class.getName()).commitAllowingStateLoss();
        }
        DensityUtils.setupWindow(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_container;
    }

    @Override
    public boolean shouldApplyTheme() {
        return false;
    }

    // The static forms Kotlin callers reach (LocalMediaActivity.createIntent); they are Companion.createIntent.
    public static Intent createIntent(Context context, MediaType mediaType, int chooseCount, String entrance, int imageType) {
        return Companion.createIntent(context, mediaType, chooseCount, entrance, imageType);
    }

    // imageType 0, the Companion's default.
    public static Intent createIntent(Context context, MediaType mediaType, int chooseCount, String entrance) {
        return Companion.createIntent(context, mediaType, chooseCount, entrance, 0);
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Keys "type", "choose_max_count", "quick_choose", "entrance" and "imageType" are the
         * contract with the fragment; renaming one silently drops that setting.
         */
        public final Intent createIntent(Context context, MediaType mediaType, int chooseCount, String entrance, int imageType) {
            Intent intent = new Intent(context, LocalMediaActivity.class);
            // Stores the enum's getValue() rather than the enum itself.
            intent.putExtra("type", mediaType.getValue());
            intent.putExtra("choose_max_count", chooseCount);
            // Quick choose only applies to single picks that are not videos
            intent.putExtra("quick_choose", mediaType != MediaType.VIDEO && chooseCount == 1);
            intent.putExtra("entrance", entrance);
            intent.putExtra("imageType", imageType);
            return intent;
        }

        // Default arguments: bit 4 -> chooseCount = 1, bit 16 -> imageType = 0
        public static Intent createIntent$default(Companion companion, Context context, MediaType mediaType, int chooseCount, String entrance, int imageType, int mask, Object marker) {
            if ((mask & 4) != 0) {
                chooseCount = 1;
            }
            if ((mask & 16) != 0) {
                imageType = 0;
            }
            // Example: mask 20 (4 | 16) ignores the passed chooseCount and imageType and uses 1
            // and 0.
            return companion.createIntent(context, mediaType, chooseCount, entrance, imageType);
        }
    }
}
