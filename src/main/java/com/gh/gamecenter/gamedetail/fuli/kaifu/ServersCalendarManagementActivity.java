/*
 * Tabbed management screen with two tabs: a server-calendar list and a reminder list.
 * initFragments and initTitles add their entries in the same order, so index 0 pairs
 * ServersCalendarListFragment with the list title and index 1 pairs
 * ServersCalendarRemindListFragment with the remind title. Companion.createIntent builds a plain
 * explicit Intent with no extras. On create and on every theme refresh, the surface color is
 * applied.
 */
package com.gh.gamecenter.gamedetail.fuli.kaifu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.activity.BaseActivity_TabLayout;

import java.util.List;

import app.tracking.ExtensionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import servers.calendar.ServersCalendarListFragment;
import servers.calendar.ServersCalendarRemindListFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ServersCalendarManagementActivity extends BaseActivity_TabLayout {
    @NotNull
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @NotNull
        public final Intent createIntent(@NotNull Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Explicit Intent naming this class; callers get no extras to fill.
            return new Intent(context, ServersCalendarManagementActivity.class);
        }
    }

    @Override
    public void initFragments(@Nullable List<Fragment> list) {
        // A null list means no fragment is added. Both adds are guarded separately, so they depend
        // only on the list being non-null.
        if (list != null) {
            list.add(new ServersCalendarListFragment());
        }
        if (list != null) {
            list.add(new ServersCalendarRemindListFragment());
        }
    }

    @Override
    public void initTitles(@Nullable List<String> list) {
        if (list != null) {
            String string = getString(R.string.servers_calendar_list_tab);
            // Throws NullPointerException if getString ever returns null, rather than adding null
            // as a tab title.
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            list.add(string);
        }
        if (list != null) {
            String string2 = getString(R.string.servers_calendar_remind_list_tab);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            list.add(string2);
        }
    }

    @Override
    public void refreshThemeMode() {
        super.refreshThemeMode();
        // Runs after super.refreshThemeMode, so this surface color is the last one applied when
        // the theme changes.
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // The title and color are set after super.onCreate, so they apply to the view the base
        // class has already set up.
        setNavigationTitle(R.string.servers_calendar_subscription_title);
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
    }
}
