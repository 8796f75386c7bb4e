/*
 * Opens a collection detail screen that hosts SolvaTiaDetailFragment inside the ToolBarActivity
 * shell. Companion.newIntent writes entrance, block_id, block_name, collection_id, location and an
 * optional exposure list into a Bundle, then builds the intent through
 * access$getTargetIntent$s1353410710; the static newIntent and newIntent$default are shorter paths
 * to it. getBusinessIds pairs collection_id with block_id, and the surface colour is applied at
 * creation and on each theme refresh.
 */
package com.gh.gamecenter.game.solvatia.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gh.gamecenter.game.solvatia.detail.SolvaTiaDetailFragment;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.activity.ToolBarActivity;
import com.gh.gamecenter.common.exposure.ExposureSource;

import com.gh.gamecenter.common.utils.ExtensionsKt;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SolvaTiaDetailActivity extends ToolBarActivity {
    /**
     * Created once at class load; the static newIntent delegates to it.
     */
    @NotNull
    public static final SolvaTiaDetailActivity.Companion Companion = new SolvaTiaDetailActivity.Companion(null);

    @NotNull
    @Override
    public Intent getFallbackIntent() {
        // putExtra changes the activity's own intent, so location stays on getIntent() after this.
        var extras = getIntent().putExtra("location", "合集详情").getExtras();
        var intent = ToolBarActivity.createIntentWithBundle(this, SolvaTiaDetailActivity.class, SolvaTiaDetailFragment.class, extras);
        return intent;
    }

    @NotNull
    @Override
    public Pair<String, String> getBusinessIds() {
        // Ids come from the fragment's arguments, not from the activity intent. If the current
        // fragment is not a SolvaTiaDetailFragment or has no arguments, super decides.
        var fragment = getCurrentFragment2();
        SolvaTiaDetailFragment collectionDetailFragment = null;
        if (fragment instanceof SolvaTiaDetailFragment) {
            collectionDetailFragment = (SolvaTiaDetailFragment) fragment;
        }
        // requireArguments cannot throw here because getArguments() was checked non-null just
        // before; a missing key yields "" through the getString default.
        if (collectionDetailFragment != null && collectionDetailFragment.getArguments() != null) {
            return new Pair<>(collectionDetailFragment.requireArguments().getString("collection_id", ""),
                    collectionDetailFragment.requireArguments().getString("block_id", ""));
        }
        return super.getBusinessIds();
    }

    @Override
    public boolean shouldApplyTheme() {
        return true;
    }

    @Override
    public void refreshThemeMode() {
        super.refreshThemeMode();
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
    }

    /**
     * Forwards its four arguments unchanged to ToolBarActivity.createIntentWithBundle.
     */
    public static final Intent access$getTargetIntent$s1353410710(Context $context, Class cls, Class cls2, Bundle extras) {
        return ToolBarActivity.createIntentWithBundle($context, cls, cls2, extras);
    }

    /** Static form of Companion.newIntent for Kotlin callers, with no exposure list. */
    public static Intent newIntent(@NotNull Context context, @NotNull String collectionId, @NotNull String blockId, @NotNull String blockName, @NotNull String entrance) {
        return Companion.newIntent(context, collectionId, blockId, blockName, entrance, null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final Intent newIntent(@NotNull Context context, @NotNull String collectionId, @NotNull String blockId, @NotNull String blockName, @NotNull String entrance, @Nullable ArrayList<ExposureSource> exposureSourceList) {
            Bundle extras = new Bundle();
            extras.putString("entrance", entrance);
            // blockId and blockName are written even when they are "", so both keys are present in
            // every intent built here.
            extras.putString("block_id", blockId);
            extras.putString("block_name", blockName);
            extras.putString("collection_id", collectionId);
            extras.putString("location", "合集详情");
            // A null exposure list is allowed; the static newIntent always passes null.
            extras.putParcelableArrayList("exposure_source_list", exposureSourceList);
            var intent = SolvaTiaDetailActivity.access$getTargetIntent$s1353410710(context, SolvaTiaDetailActivity.class, SolvaTiaDetailFragment.class, extras);
            return intent;
        }

        // Substitutes defaults for the arguments whose bits are set in mask.
        public static Intent newIntent$default(SolvaTiaDetailActivity.Companion companion, Context context, String collectionId, String blockId, String blockName, String entrance, ArrayList exposureSourceList, int mask, Object marker) {
            // Bits 4, 8, 16 and 32 select defaults for blockId, blockName, entrance and the
            // exposure list; collectionId has none. For mask 12, blockId and blockName become ""
            // while entrance and the list are kept. marker is not read.
            if ((mask & 4) != 0) {
                blockId = "";
            }

            if ((mask & 8) != 0) {
                blockName = "";
            }

            if ((mask & 16) != 0) {
                entrance = "";
            }

            if ((mask & 32) != 0) {
                exposureSourceList = (ArrayList) null;
            }

            // All masked Strings have been replaced by "" before this call, so newIntent receives
            // non-null values for them.
            return companion.newIntent(context, collectionId, blockId, blockName, entrance, exposureSourceList);
        }
    }
}
