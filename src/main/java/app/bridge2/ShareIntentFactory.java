/*
 * Builds a share Intent from a list of image Uris, the clicked position, an extra id and a
 * context. It may return null.
 */
package app.bridge2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.List;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

public interface ShareIntentFactory {
    @Nullable
    Intent createShareIntent(@NonNull List<? extends Uri> imageUris, int clickPosition, @NonNull String extraId, @NonNull Context context);
}
