/*
 * Sends a named event with optional Bundle extras, and dispatches a non-null Bundle for a context.
 * A variant of the dispatch also takes an onSuccess callback.
 */
package app.bridge2;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public interface EventBridge {
    void sendEvent(@NonNull String event, @Nullable Bundle extras);
    void dispatch(@NonNull Context context, @NonNull Bundle bundle);
    void dispatchWithCallback(@NonNull Context context, @NonNull Bundle bundle, @NonNull Function0<Unit> onSuccess);
}
