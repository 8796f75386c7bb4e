/*
 * Gives Kotlin callers an extension-style entry point that builds a RecyclerViewExposureHelper for
 * a RecyclerView, an optional lifecycle owner and a state listener.
 */
package app.exposure2;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.feature.exposure.RecyclerViewExposureHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class RecyclerViewExposureKt {
    public static final void attachExposureHelper(@NotNull RecyclerView recyclerView, @Nullable LifecycleOwner owner, @NotNull ExposureStateChangeListener exposureStateChangeListener) {
        // The "<this>" label marks recyclerView as the extension receiver; owner is nullable and
        // so not checked.
        Intrinsics.checkNotNullParameter(recyclerView, "<this>");
        Intrinsics.checkNotNullParameter(exposureStateChangeListener, "exposureStateChangeListener");
        // The helper is neither stored nor returned, so the caller gets no handle to it.
        new RecyclerViewExposureHelper(recyclerView, owner, exposureStateChangeListener);
    }
}
