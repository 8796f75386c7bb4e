/*
 * Opens the account security screen as a SecurityFragment inside a toolbar activity. onCreate sets
 * the security title and white system bar colours, and onDarkModeChanged sets those colours again
 * after the superclass call. The companion packs an entrance string and a display type into a
 * Bundle, deriving the display type from the isLogout flag. createIntent$default lets callers omit
 * isLogout, which then defaults to false.
 */
package com.gh.gamecenter.security;

import common.ExtensionsKt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gh.gamecenter.R;

import base.ToolbarActivity;

public final class SecurityActivity extends ToolbarActivity {
    public static final SecurityActivity.Companion companion = new SecurityActivity.Companion();

    @Override
    public boolean isAutoResetViewBackgroundEnabled() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigationTitle(R.string.setting_security);
        ExtensionsKt.setSystemBarColors(this, R.color.background_white, R.color.background_white);
    }

    @Override
    public void onDarkModeChanged() {
        super.onDarkModeChanged();
        ExtensionsKt.setSystemBarColors(this, R.color.background_white, R.color.background_white);
    }

    public static final class Companion {
        public Companion() {
        }

        // Bit 4 of the mask selects the default value (false) for isLogout.
        public static Intent createIntent$default(SecurityActivity.Companion receiver, Context context, String entrance, boolean isLogout, int mask, Object marker) {
            if ((mask & 4) != 0) {
                isLogout = false;
            }

            // Only the value 4 is tested, so with mask 4 and isLogout true the Bundle still gets
            // DEFAULT's value.
            return receiver.createIntent(context, entrance, isLogout);
        }

        public final Intent createIntent(Context context, String entrance, boolean isLogout) {
            Bundle bundle = new Bundle();
            bundle.putString("entrance", entrance);
            // The enum's string value is stored, not the enum itself: true stores LOGOUT's value
            // and false stores DEFAULT's.
            bundle.putString("display_type", (isLogout ? SecurityFragment.DisplayType.LOGOUT : SecurityFragment.DisplayType.DEFAULT).getValue());
            Intent intent = ToolbarActivity.getTargetIntent(context, SecurityActivity.class, SecurityFragment.class, bundle);
            return intent;
        }
    }
}
