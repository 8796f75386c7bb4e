/*
 * Hides the recent-games row divider once its horizontal list reaches the end. On every scroll it
 * compares the layout manager's last fully visible position with the adapter's last index, then
 * passes the result to invisibleIf on the holder's divider.
 */
package com.gh.vspace;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import app.tracking.ExtensionsKt;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class DividerScrollListener extends RecyclerView.OnScrollListener {

    public final LinearLayoutManager manager;
    public final RecentVGameViewHolder holder;

    public DividerScrollListener(LinearLayoutManager manager, RecentVGameViewHolder holder) {
        super();
        this.manager = manager;
        this.holder = holder;
    }

    @Override
    public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // 最后一项是否完全可见，决定分隔线的显示状态
        boolean noSpstranceVisibility = manager.findLastCompletelyVisibleItemPosition() == Objects.requireNonNull(holder.getBinding().recyclerView.getAdapter()).getItemCount() - 1;
        View divider = holder.getBinding().divider;
        Intrinsics.checkNotNullExpressionValue(divider, "divider");
        ExtensionsKt.invisibleIf(divider, noSpstranceVisibility);
    }
}
