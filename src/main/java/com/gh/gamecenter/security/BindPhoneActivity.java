/*
 * Builds the intents that open the phone-binding screen and hosts the chosen fragment inside a
 * toolbar activity. Callers pick the fragment through the companion: the binding form with
 * "fromLogin" and "changePhone" flags, or the conflict screen with a phone number and a
 * conflicting user. Each factory packs its arguments into a Bundle and passes the activity and
 * fragment classes to ToolBarActivity.getTargetIntent. Both onCreate and refreshThemeMode reapply
 * the same white theme colours after the superclass call.
 */
package com.gh.gamecenter.security;

import com.gh.gamecenter.common.utils.ExtensionsKt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gh.gamecenter.R;
import com.gh.gamecenter.entity.ConflictUserEntity;

import com.gh.gamecenter.common.base.activity.ToolBarActivity;

import com.gh.gamecenter.setting.view.security.BindPhoneFragment;
import bindphone.BindPhoneConflictFragment;

@Route(path = "/security/BindPhoneActivity")
public final class BindPhoneActivity extends ToolBarActivity {
    /**
     * Single shared companion instance that the static createChangePhoneIntent shortcut delegates
     * to.
     */
    public static final BindPhoneActivity.Companion companion = new BindPhoneActivity.Companion();

    @Override
    public boolean shouldApplyTheme() {
        return true;
    }

    @Override
    public Intent getFallbackIntent() {
        Intent intent = ToolBarActivity.getTargetIntent(this, BindPhoneActivity.class, BindPhoneFragment.class);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExtensionsKt.applyThemeColor(this, R.color.background_white, R.color.background_white);
    }

    @Override
    public void refreshThemeMode() {
        super.refreshThemeMode();
        // Called after super.refreshThemeMode, so these colours are the last ones applied when the
        // theme is refreshed.
        ExtensionsKt.applyThemeColor(this, R.color.background_white, R.color.background_white);
    }

    public static final Intent createChangePhoneIntent(Context context, boolean changePhone) {
        return companion.createChangePhoneIntent(context, changePhone);
    }

    public static final class Companion {
        public Companion() {
        }

        public final Intent createConflictIntent(Context context, String phoneNum, ConflictUserEntity conflictUser) {
            Bundle bundle = new Bundle();
            // The user goes in through putParcelable, so ConflictUserEntity must be Parcelable; a
            // null phone or user is stored as null.
            bundle.putString("conflictPhone", phoneNum);
            bundle.putParcelable("conflictUser", conflictUser);
            Intent intent = ToolBarActivity.getTargetIntent(context, BindPhoneActivity.class, BindPhoneConflictFragment.class, bundle);
            return intent;
        }

        public final Intent createIntent(Context context, boolean fromLogin, boolean changePhone) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("fromLogin", fromLogin);
            bundle.putBoolean("changePhone", changePhone);
            Intent intent = ToolBarActivity.getTargetIntent(context, BindPhoneActivity.class, BindPhoneFragment.class, bundle);
            return intent;
        }

        public final Intent createChangePhoneIntent(Context context, boolean changePhone) {
            // fromLogin is fixed to false, so changePhone true yields a Bundle of fromLogin false
            // and changePhone true.
            return createIntent(context, false, changePhone);
        }
    }
}
