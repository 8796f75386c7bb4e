/*
 * Toolbar screen with a download menu that hosts GameFragment for one board, given as a
 * SubjectRecommendEntity. Companion.createIntent packs the entity under "blockData", an optional
 * exposure list under "exposure_source_list" and the entrance string into the bundle for
 * getTargetIntent. getBusinessIds later reads "blockData" back from the hosted fragment's
 * arguments. This class never assigns the public fields entrance, blockData and
 * exposureSourceList; BlockActivity__TheRouter__Autowired fills them from launch values.
 * getFallbackIntent rebuilds a launch from the current intent's extras.
 */
package com.gh.gamecenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.gh.base.DownloadToolbarActivity;
import com.gh.gamecenter.common.base.activity.ToolBarActivity;
import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.entity.SubjectRecommendEntity;

import java.util.ArrayList;

import game.GameFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.tracking.ExtensionsKt;

import kotlin.jvm.JvmField;

import kotlin.Pair;

public final class BlockActivity extends DownloadToolbarActivity {

    /**
     * Starts as the empty string and is replaced only when route injection returns a non-null
     * value.
     */
    @Nullable
    @JvmField
    public String entrance = "";

    @NotNull
    @Override
    public String getPageName() {
        return "板块";
    }

    @Nullable
    @JvmField
    public SubjectRecommendEntity blockData;

    @Nullable
    @JvmField
    public ArrayList<ExposureSource> exposureSourceList;

    @NotNull
    @Override
    public Intent getFallbackIntent() {
        Intent intent = getIntent();
        // With no launching intent the bundle is null, and the fallback intent is built without
        // extras.
        Bundle bundle = intent != null ? intent.getExtras() : null;
        Intent targetIntent = ToolBarActivity.getTargetIntent(this, BlockActivity.class, GameFragment.class, bundle);
        return targetIntent;
    }

    @Override
    public void refreshThemeMode() {
        super.refreshThemeMode();
        // Runs after super.refreshThemeMode, so the surface colour is applied after whatever the
        // base refresh sets.
        ExtensionsKt.applyThemeColor(this, com.gh.gamecenter.R.color.ui_surface, com.gh.gamecenter.R.color.ui_surface);
    }

    @Override
    public boolean shouldShowDownloadMenu() {
        return true;
    }

    @NotNull
    @Override
    public Pair<String, String> getBusinessIds() {
        String linkUrl;
        Fragment currentFragment = getCurrentFragment2();
        // Before any fragment is attached, both ids are "".
        if (currentFragment == null) {
            return new Pair<>("", "");
        }

        Bundle arguments = currentFragment.getArguments();
        // The first id is the board's link, or "" when the arguments, the entity or its link is
        // null. The second id is always "". For example, an entity whose link is "abc" gives
        // ("abc", "").
        SubjectRecommendEntity subjectRecommendEntity = arguments != null ? (SubjectRecommendEntity) arguments.getParcelable("blockData") : null;
        return new Pair<>(subjectRecommendEntity != null && (linkUrl = subjectRecommendEntity.getLink()) != null ? linkUrl : "", "");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds the download menu, to match shouldShowDownloadMenu returning true.
        inflateMenu(R.menu.menu_download);
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
    }

    public static final class Companion {

        @NotNull
        public final Intent createIntent(@NotNull Context context, @NotNull SubjectRecommendEntity blockData, @Nullable ArrayList<ExposureSource> exposureSourceList, @NotNull String entrance) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("blockData", blockData);
            // The list key is written only for a non-null list, so readers see the key as absent
            // rather than holding null.
            if (exposureSourceList != null) {
                bundle.putParcelableArrayList("exposure_source_list", exposureSourceList);
            }
            // entrance is always stored, even when it is empty.
            bundle.putString("entrance", entrance);
            Intent targetIntent = ToolBarActivity.getTargetIntent(context, BlockActivity.class, GameFragment.class, bundle);
            return targetIntent;
        }

        /**
         * Bridge for a default argument. Bit 4 of the mask marks the third parameter as omitted,
         * and it becomes null; marker is ignored. With mask = 4 the list is null; with mask = 0 it
         * is passed through unchanged.
         */
        public static Intent createIntentWithDefaults(Companion companion, Context context, SubjectRecommendEntity blockData, ArrayList exposureSourceList, String entrance, int mask, Object marker) {
            if ((mask & 4) != 0) {
                exposureSourceList = null;
            }
            return companion.createIntent(context, blockData, exposureSourceList, entrance);
        }
    }

    @NotNull
    public static final Companion Companion = new Companion();

    /**
     * Static shortcut so Java callers need not go through Companion.
     */
    @NotNull
    public static Intent createIntent(@NotNull Context context, @NotNull SubjectRecommendEntity blockData, @Nullable ArrayList<ExposureSource> exposureSourceList, @NotNull String entrance) {
        return Companion.createIntent(context, blockData, exposureSourceList, entrance);
    }
}
