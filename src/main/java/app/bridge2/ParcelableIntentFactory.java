/*
 * Builds preview and result Intents from an optional Parcelable. Both accept a null Parcelable and
 * may return null.
 */
package app.bridge2;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

public interface ParcelableIntentFactory {
    @Nullable
    Intent createPreviewIntent(@NonNull Context activity, @Nullable Parcelable bundle);

    @Nullable
    Intent createResultIntent(@NonNull Context activity, @Nullable Parcelable intent);
}
