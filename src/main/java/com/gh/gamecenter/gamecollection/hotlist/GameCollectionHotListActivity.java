/*
 * Shows the hot-list wrapper fragment inside a layout with a placeholder container. onCreate first
 * looks for a fragment already registered under the class-name tag, as after a recreation, and
 * builds a new one from the intent extras only when none is found.
 */
package com.gh.gamecenter.gamecollection.hotlist;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.activity.BaseActivity;

import gamecollection.hotlist.GameCollectionHotListWrapperFragment;

import org.jetbrains.annotations.Nullable;

public final class GameCollectionHotListActivity extends BaseActivity {

    @Override
    public int getLayoutResId() {
        // The layout must contain the R.id.placeholder container that onCreate fills.
        return R.layout.activity_bravimex;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(GameCollectionHotListWrapperFragment.class.getName());
        if (fragment == null) {
            fragment = new GameCollectionHotListWrapperFragment().withArguments(getIntent().getExtras());
        }
        // Uses the same class-name tag as the lookup above, so the next recreation finds this
        // fragment instead of building another.
        getSupportFragmentManager().beginTransaction().replace(R.id.placeholder, fragment, GameCollectionHotListWrapperFragment.class.getName()).commit();
    }
}
