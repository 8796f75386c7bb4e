/*
 * Shows the delivery info screen as a toolbar activity that hosts DeliveryInfoFragment, titled
 * with the delivery_info string. It applies the ui_surface colour on creation and on each theme
 * refresh. The static createIntent forwards to Companion.createIntent and then to
 * ToolBarActivity.createIntent without any extras. getFallbackIntent builds the same activity and
 * fragment pairing from the activity itself.
 */
package com.gh.gamecenter.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.activity.ToolBarActivity;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import app.tracking.ExtensionsKt;

import alvoza.DeliveryInfoFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DeliveryInfoActivity extends ToolBarActivity {

    /**
     * Takes no extras bundle, so only the host and fragment classes are handed to the base
     * builder.
     */
    public static final Intent buildTargetIntent(Context ctx, Class hostActivity, Class targetFragment) {
        return ToolBarActivity.createIntent(ctx, hostActivity, targetFragment);
    }

    @NonNull
    public static final Companion Companion = new Companion(null);

    @Nullable
    public static final Intent createIntent(@Nullable Context context) {
        return Companion.createIntent(context);
    }

    @Override 
    @NonNull
    public Intent getFallbackIntent() {
        Intent targetIntent = ToolBarActivity.createIntent(this, DeliveryInfoActivity.class, DeliveryInfoFragment.class);
        // Throws NullPointerException if the base builder returns null, which keeps the @NonNull
        // contract of this override.
        Intrinsics.checkNotNullExpressionValue(targetIntent, "getTargetIntent(...)");
        return targetIntent;
    }

    @Override 
    public void refreshThemeMode() {
        super.refreshThemeMode();
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
    }

    @Override 
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is set after super.onCreate so the base setup runs first.
        setNavigationTitle(R.string.delivery_info);
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
    }

    public final static class Companion {

        @Nullable
        public final Intent createIntent(@Nullable Context context) {
            // Returns whatever the base builder gives, and the @Nullable annotation leaves
            // handling a null result to callers.
            return DeliveryInfoActivity.buildTargetIntent(context, DeliveryInfoActivity.class, DeliveryInfoFragment.class);
        }

        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
