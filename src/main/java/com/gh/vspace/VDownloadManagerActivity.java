/*
 * Hosts one VDownloadManagerWrapperFragment in the placeholder container, handing it the launching
 * intent's extras as arguments and passing later intents on to it through handleIntentPosition.
 * The static create methods and the nested Companion build the launch intents. One family writes
 * an int "position" extra (1 when completePosition is true, else 0) and the "is_from_home_recent"
 * flag. The other writes "entrance" and "custom_page_location". The status bar is set to
 * ui_surface on creation and again on every theme refresh.
 */
package com.gh.vspace;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.activity.ToolBarActivity;
import com.gh.gamecenter.feature.entity.PageLocation;

import app.archive.CompleteWindowCallback;
import app.archive.VDownloadManagerWrapperFragment;

import com.gh.gamecenter.common.utils.ExtensionsKt;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.JvmStatic;

public final class VDownloadManagerActivity extends ToolBarActivity {

    @NonNull
    public static final Companion Companion = new Companion();

    /**
     * Assigned only in onCreate when there is no saved state; onNewIntent checks it for null
     * before use.
     */
    @Nullable
    public VDownloadManagerWrapperFragment downloadFragment;
    @Nullable
    public CompleteWindowCallback pageTracker;

    @Override
    public void refreshThemeMode() {
        super.refreshThemeMode();
        // Runs after the superclass refresh, applying ui_surface to both status bar colour
        // arguments again whenever the theme changes.
        ExtensionsKt.setStatusBarColor(this, R.color.ui_surface, R.color.ui_surface);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ExtensionsKt.setStatusBarColor(this, R.color.ui_surface, R.color.ui_surface);
        // On recreation the fragment manager restores the fragment it already holds, so the
        // fragment is only added on the first creation.
        if (savedInstanceState == null) {
            downloadFragment = new VDownloadManagerWrapperFragment();
            // The extras become the fragment's arguments, so the position, recent-flag or entrance
            // keys written below reach the fragment unchanged.
            downloadFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.placeholder, downloadFragment).commit();
            setCurrentFragment(downloadFragment);
        }
    }

    @Override
    public void onNewIntent(@Nullable Intent intent) {
        super.onNewIntent(intent);
        if (downloadFragment != null) {
            downloadFragment.handleIntentPosition(intent);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_vdownload_manager;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public static @NonNull Intent createIntent(@NonNull Context context) {
        return Companion.buildIntent(context);
    }

    public static @NonNull Intent createIntentWithEntrance(@NonNull Context context, @NonNull String entrance, @Nullable PageLocation customLocation) {
        return Companion.buildEntranceIntent(context, entrance, customLocation);
    }

    public static @NonNull Intent createIntentFromHome(@NonNull Context context, boolean completePosition) {
        return Companion.buildHomeIntent(context, completePosition);
    }

    public static @NonNull Intent createIntentWithPosition(
            @NonNull Context context,
            boolean completePosition,
            boolean isFromHomeRecent
    ) {
        return Companion.buildPositionIntent(context, completePosition, isFromHomeRecent);
    }

    public static final class Companion {

        public Companion() {
        }

        @JvmStatic
        @JvmOverloads
        public @NonNull Intent buildIntent(@NonNull Context context) {
            // Both flags default to false, giving "position" 0 and "is_from_home_recent" false.
            return buildPositionIntent(context, false, false);
        }

        @JvmStatic
        @JvmOverloads
        public @NonNull Intent buildHomeIntent(@NonNull Context context, boolean completePosition) {
            // Example: buildHomeIntent(ctx, true) yields "position" 1 with "is_from_home_recent"
            // false.
            return buildPositionIntent(context, completePosition, false);
        }

        @JvmStatic
        @JvmOverloads
        public @NonNull Intent buildPositionIntent(
                @NonNull Context context,
                boolean completePosition,
                boolean isFromHomeRecent
        ) {
            Intent intent = new Intent(context, VDownloadManagerActivity.class);
            // The boolean is stored as an int, 1 or 0, not as a boolean extra.
            intent.putExtra("position", completePosition ? 1 : 0);
            intent.putExtra("is_from_home_recent", isFromHomeRecent);
            return intent;
        }

        @JvmStatic
        public @NonNull Intent buildEntranceIntent(
                @NonNull Context context,
                @NonNull String entrance,
                @Nullable PageLocation customLocation
        ) {
            Intent intent = new Intent(context, VDownloadManagerActivity.class);
            // This intent carries no "position" or "is_from_home_recent" extras; customLocation
            // may be null and is put in as given.
            intent.putExtra("entrance", entrance);
            intent.putExtra("custom_page_location", customLocation);
            return intent;
        }

    }
}
