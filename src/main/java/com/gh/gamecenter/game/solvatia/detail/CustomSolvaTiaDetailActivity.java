/*
 * Opens a collection detail screen that hosts CustomSolvaTiaDetailFragment inside the
 * ToolBarActivity shell. Companion.newIntent packs entrance, collection_id, location, a layout
 * number and an optional exposure list into a Bundle, then turns it into an intent through
 * access$getTargetIntent$s1353410710; the static newIntent and newIntent$default both end there.
 * getBusinessIds reads its ids back from the current fragment's arguments, and the surface colour
 * is applied at creation and on every theme refresh.
 */
package com.gh.gamecenter.game.solvatia.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gh.gamecenter.game.solvatia.detail.CustomSolvaTiaDetailFragment;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.activity.ToolBarActivity;
import com.gh.gamecenter.common.exposure.ExposureSource;

import com.gh.gamecenter.common.utils.ExtensionsKt;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CustomSolvaTiaDetailActivity extends ToolBarActivity {
    /**
     * Created once at class load; the static newIntent below routes through it.
     */
    @NotNull
    public static final CustomSolvaTiaDetailActivity.Companion Companion = new CustomSolvaTiaDetailActivity.Companion(null);

    @NotNull
    @Override
    public Intent getFallbackIntent() {
        // putExtra changes the activity's own intent, so location also stays on getIntent() after
        // the fallback intent is built.
        var extras = getIntent().putExtra("location", "合集详情").getExtras();
        var intent = ToolBarActivity.createIntentWithBundle(this, CustomSolvaTiaDetailActivity.class, CustomSolvaTiaDetailFragment.class, extras);
        return intent;
    }

    @NotNull
    @Override
    public Pair<String, String> getBusinessIds() {
        // If the current fragment is not a CustomSolvaTiaDetailFragment or has no
        // arguments, super supplies the ids.
        var fragment = getCurrentFragment2();
        CustomSolvaTiaDetailFragment collectionDetailFragment = null;
        if (fragment instanceof CustomSolvaTiaDetailFragment) {
            collectionDetailFragment = (CustomSolvaTiaDetailFragment) fragment;
        }
        // requireArguments is only reached after getArguments() was seen non-null, so it does not
        // throw here. getString with a default gives "" for a missing key, such as block_id, which
        // Companion.newIntent never writes.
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
     * Passes its four arguments straight to ToolBarActivity.createIntentWithBundle; Companion uses
     * it to build the target intent.
     */
    public static final Intent access$getTargetIntent$s1353410710(Context $context, Class cls, Class cls2, Bundle extras) {
        return ToolBarActivity.createIntentWithBundle($context, cls, cls2, extras);
    }

    /** Static form of Companion.newIntent for Kotlin callers, with no exposure list. */
    public static Intent newIntent(@NotNull Context context, @NotNull String collectionId, int layout, @NotNull String entrance) {
        return Companion.newIntent(context, collectionId, layout, entrance, null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final Intent newIntent(@NotNull Context context, @NotNull String collectionId, int layout, @NotNull String entrance, @Nullable ArrayList<ExposureSource> exposureSourceList) {
            Bundle extras = new Bundle();
            extras.putString("entrance", entrance);
            // Unlike SolvaTiaDetailActivity, no block_id or block_name is written here.
            extras.putString("collection_id", collectionId);
            extras.putString("location", "合集详情");
            // The layout number is stored as given; no range is checked here.
            extras.putInt("key_common_content_collection_layout", layout);
            // exposureSourceList may be null, as it is when the static newIntent is used.
            extras.putParcelableArrayList("exposure_source_list", exposureSourceList);
            var intent = CustomSolvaTiaDetailActivity.access$getTargetIntent$s1353410710(context, CustomSolvaTiaDetailActivity.class, CustomSolvaTiaDetailFragment.class, extras);
            return intent;
        }

        // Substitutes defaults for the arguments whose bits are set in mask.
        public static Intent newIntent$default(CustomSolvaTiaDetailActivity.Companion companion, Context context, String collectionId, int layout, String entrance, ArrayList exposureSourceList, int mask, Object marker) {
            // Bit 8 resets entrance to "" and bit 16 resets the exposure list to null;
            // collectionId and layout have no defaults. For mask 24 both defaults apply, and for
            // mask 8 only entrance changes. marker is not read.
            if ((mask & 8) != 0) {
                entrance = "";
            }

            if ((mask & 16) != 0) {
                exposureSourceList = (ArrayList) null;
            }

            return companion.newIntent(context, collectionId, layout, entrance, exposureSourceList);
        }
    }
}
