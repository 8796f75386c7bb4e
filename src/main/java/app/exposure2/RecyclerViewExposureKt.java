package app.exposure2;

import androidx.lifecycle.g0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.feature.exposure.RecyclerViewExposureHelper;

import annotations3.NotNull;
import annotations3.Nullable;

import zb0.Intrinsics;

public final class RecyclerViewExposureKt {
    /**
     * The helper is created but not kept here, so the caller gets no handle to it. owner may be
     * null.
     */
    public static final void attachExposureHelper(@NotNull RecyclerView recyclerView, @Nullable g0_2 owner, @NotNull ExposureStateChangeListener exposureStateChangeListener) {
        Intrinsics.p(recyclerView, "<this>");
        Intrinsics.p(exposureStateChangeListener, "exposureStateChangeListener");
        new RecyclerViewExposureHelper(recyclerView, owner, exposureStateChangeListener);
    }
}
