/*
 * Shows the avatar border screen as a full-window activity that hosts one AvatarBorderFragment in
 * its placeholder container and hands it all the launch intent's extras. The Companion builds
 * launch intents, optionally carrying a category id, and the status bar icon style follows the
 * night mode on each theme refresh.
 */
package com.gh.gamecenter.personalhome.border;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.activity.BaseActivity;

import app.avatarborder.AvatarBorderFragment;

import app.utils.DensityUtils;

public final class AvatarBorderActivity extends BaseActivity {
    @NonNull
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Companion() {
        }

        @NonNull
        public static Intent createIntent(@NonNull android.content.Context context) {
            // Launches without a category, so the "category_id" extra is left out.
            return createIntent(context, null);
        }

        @NonNull
        public static Intent createIntent(@NonNull android.content.Context context, @Nullable String categoryId) {
            Intent intent = new Intent(context, AvatarBorderActivity.class);
            if (categoryId != null) {
                // When no category is given the extra is omitted entirely rather than stored as
                // null.
                intent.putExtra("category_id", categoryId);
            }
            return intent;
        }

        // Bit 2 of the mask drops the given categoryId in favour of null
        public static Intent createIntentDefault(Companion companion, android.content.Context context, String categoryId, int mask, Object marker) {
            // Only bit 2 of the mask is tested and the marker is never read; for example, a mask
            // of 2 launches with no category.
            return companion.createIntent(context, (mask & 2) != 0 ? null : categoryId);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_bravimex;
    }

    @Override
    public boolean shouldApplyTheme() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        DensityUtils.setupWindow(this);
        // After recreation the fragment restored under this tag is reused, so only a newly created
        // fragment receives the intent extras as arguments.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(AvatarBorderFragment.class.getName());
        if (fragment == null) {
            fragment = new AvatarBorderFragment().withArguments(getIntent().getExtras());
        }
        // Committing with the class-name tag is what lets the lookup above find this fragment next
        // time.
        getSupportFragmentManager().beginTransaction().replace(R.id.placeholder, fragment, AvatarBorderFragment.class.getName()).commit();
    }

    @Override
    public void refreshThemeMode() {
        super.refreshThemeMode();
        // Dark status bar icons are requested only when night mode is off.
        DensityUtils.setStatusBarLight(this, !this.nightModeEnabled);
    }
}
