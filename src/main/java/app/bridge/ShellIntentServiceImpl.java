/*
 * Builds intents for ShellActivity that carry the given Parcelable extras, which may be null.
 * createResultIntent selects the SWITCH_INSTALL_METHOD type and createPreviewIntent selects
 * REAL_NAME_INFO. The intents are returned without being started, so the caller launches them.
 */
package app.bridge;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.gh.gamecenter.ShellActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.bridge2.ParcelableIntentFactory;
import kotlin.jvm.internal.Intrinsics;
import com.therouter.inject.ServiceProvider;

@ServiceProvider
public final class ShellIntentServiceImpl implements ParcelableIntentFactory {
    @Override
    @NotNull
    public Intent createResultIntent(@NotNull Context context, @Nullable Parcelable extras) {
        Intrinsics.checkNotNullParameter(context, "context");
        return ShellActivity.getIntent(context, ShellActivity.Type.SWITCH_INSTALL_METHOD, extras);
    }

    @Override
    @NotNull
    public Intent createPreviewIntent(@NotNull Context context, @Nullable Parcelable extras) {
        Intrinsics.checkNotNullParameter(context, "context");
        return ShellActivity.getIntent(context, ShellActivity.Type.REAL_NAME_INFO, extras);
    }
}
