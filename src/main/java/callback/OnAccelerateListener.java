/*
 * Callback receiving raw accelerate results as a code with optional message and data, and typed
 * AccelerateState changes.
 */
package callback;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

public abstract interface OnAccelerateListener {
    public abstract void onAccelerate(int code, @Nullable String message, @Nullable String data);

    public abstract void onStateChanged(@NonNull AccelerateState state);
}
