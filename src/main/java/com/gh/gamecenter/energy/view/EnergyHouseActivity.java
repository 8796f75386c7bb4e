/*
 * Screen that hosts EnergyHouseFragment. The Companion builds its launch intents and adds a
 * category_id extra only when a category is given; onCreate enables swipe-back and applies the
 * shared status bar style.
 */
package com.gh.gamecenter.energy.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gh.gamecenter.common.base.activity.BaseActivity;

import com.gh.gamecenter.energy.EnergyHouseFragment;

import utils.StatusBarUtils;

public final class EnergyHouseActivity extends BaseActivity {

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Companion() {

        }

        public final Intent newIntent(final Context context) {
            // The no-category case goes through the same path with a null id.
            return newIntentForCategory(context, null);
        }

        public final Intent newIntentForCategory(final Context context, final String categoryId) {
            Intent newIntentForCategory;
            // A null id yields a plain intent with no bundle at all. Any non-null id, even an
            // empty string, is put in the bundle under category_id.
            if (categoryId == null) {
                newIntentForCategory = BaseActivity.getTargetIntent(context, EnergyHouseActivity.class, EnergyHouseFragment.class);
            } else {
                final Bundle bundle = new Bundle();
                bundle.putString("category_id", categoryId);
                newIntentForCategory = BaseActivity.getTargetIntentWithBundle(context, EnergyHouseActivity.class, EnergyHouseFragment.class, bundle);
            }
            return newIntentForCategory;
        }
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        setSwipeBackEnabled(true);
        StatusBarUtils.applyStatusBarStyle(this);
    }
}
