/*
 * Hosts the post tabs screen inside a toolbar activity. Callers get a launch intent from newIntent
 * or Companion.createIntent, which put the entrance string into a bundle and have ToolBarActivity
 * build an intent that pairs this activity with MyPostTabsFragment. Once running, the activity
 * applies the ui_surface theme colour on creation and again on each theme refresh, and passes the
 * tab_title id on for theme tagging.
 */
package com.gh.gamecenter.mypost;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.activity.BaseActivity;
import com.gh.gamecenter.common.base.activity.ToolBarActivity;

import app.tracking.ExtensionsKt;

import mypost.MyPostTabsFragment;

import kotlin.jvm.JvmStatic;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MyPostActivity extends ToolBarActivity {

    /**
     * Passes straight through to ToolBarActivity.createIntentWithBundle, so the extras bundle goes
     * along with the host and fragment classes.
     */
    public static final Intent buildTargetIntent(Context ctx, Class hostActivity, Class targetFragment, Bundle extras) {
        return ToolBarActivity.createIntentWithBundle(ctx, hostActivity, targetFragment, extras);
    }

    @NonNull
    public static final Companion Companion = new Companion(null);

    @Override 
    public void refreshThemeMode() {
        super.refreshThemeMode();
        // This runs after super, so the ui_surface colour is what remains once the base refresh
        // has finished.
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
    }

    @Override 
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
    }

    @Override 
    public void applyThemeTo(@Nullable View root) {
        // The only id passed on for tagging is tab_title, and root may be null as annotated.
        BaseActivity.applyThemeTags(root, CollectionsKt.listOf(R.id.tab_title));
    }

    @Override
    public boolean shouldApplyTheme() {
        return true;
    }

    public final static class Companion {

        @JvmStatic
        @NonNull
        public final Intent createIntent(@NonNull Context context, @NonNull String entrance) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(entrance, "entrance");
            Bundle args = new Bundle();
            args.putString("entrance", entrance);
            return MyPostActivity.buildTargetIntent(context, MyPostActivity.class, MyPostTabsFragment.class, args);
        }

        public Companion() {}

        /**
         * This constructor takes the marker and only delegates to the no-argument one; the static
         * Companion field is created through it.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @JvmStatic
    @NonNull
    public static final Intent newIntent(@NonNull Context context, @NonNull String entrance) {
        return Companion.createIntent(context, entrance);
    }
}
