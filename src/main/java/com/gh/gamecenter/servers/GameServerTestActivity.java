/*
 * Hosts GameServersTestFragment in a toolbar screen that shows a download menu, and builds the
 * intents that open it. Companion.newIntent packs the column id, title, entrance and the exposure
 * source list into a Bundle. It hands that Bundle to buildIntent, which passes it with the
 * activity and fragment classes to ToolBarActivity.getTargetIntent. getFallbackIntent uses the
 * same two classes with no arguments.
 */
package com.gh.gamecenter.servers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.tracking.ExtensionsKt;

import com.gh.base.DownloadToolbarActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.activity.ToolBarActivity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;

import java.util.ArrayList;
import java.util.List;

public final class GameServerTestActivity extends DownloadToolbarActivity {
    @NonNull
    public static final Companion Companion = new Companion();

    public static final class Companion {

        public Companion() {
        }

        @NonNull
        public final Intent newIntent(@NonNull Context context, @NonNull String columnId, @NonNull String title, @NonNull String entrance, @Nullable ExposureEvent exposureEvent) {
            Bundle bundle = new Bundle();
            bundle.putString("test_column_id", columnId);
            bundle.putString("title", title);
            bundle.putString("entrance", entrance);
            if (exposureEvent != null) {
                List source = exposureEvent.getSource();
                if (source != null) {
                    // putParcelableArrayList accepts only an ArrayList, so any other List is
                    // copied into one. A null event or a null source list leaves the key out of
                    // the Bundle.
                    if (source instanceof ArrayList) {
                        bundle.putParcelableArrayList("exposure_source_list", (ArrayList) source);
                    } else {
                        bundle.putParcelableArrayList("exposure_source_list", new ArrayList(source));
                    }
                }
            }
            return GameServerTestActivity.buildIntent(context, GameServerTestActivity.class, GameServersTestFragment.class, bundle);
        }
    }

    @Override
    @NonNull
    public Intent getFallbackIntent() {
        // Same target pair as newIntent but with no Bundle, so the fragment gets no column id,
        // title or entrance.
        return ToolBarActivity.getTargetIntent(this, GameServerTestActivity.class, GameServersTestFragment.class);
    }

    public static final Intent buildIntent(Context context, Class<?> activityClass, Class<?> fragmentClass, Bundle bundle) {
        return ToolBarActivity.getTargetIntent(context, activityClass, fragmentClass, bundle);
    }

    @Override
    public void refreshThemeMode() {
        super.refreshThemeMode();
        // The surface color is applied again after every theme refresh, so it follows a switch of
        // theme mode and is not only set once in onCreate.
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // The menu is inflated after super.onCreate has set up the toolbar it goes into.
        inflateMenu(R.menu.menu_download);
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
    }

    @Override
    public boolean shouldShowDownloadMenu() {
        return true;
    }
}
