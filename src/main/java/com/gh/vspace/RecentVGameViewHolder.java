/*
 * Binds the home screen's recent-games row. bindEntities shows the divider and entrance icon only
 * when logged in. The first time it finds no adapter, it sets up the horizontal list with its
 * adapter, spacing decoration, DividerScrollListener and click handlers. On every call it passes
 * the entity list to that adapter. The two static handlers each log an event, then open the
 * download manager or the recommended subject page.
 */
package com.gh.vspace;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.databinding.ItemHomeRecentVgameBinding;

import org.jetbrains.annotations.NotNull;

import app.analytics.EventLogUtils;
import app.archive.HomeRecentVGameAdapter;
import app.tracking.ExtensionsKt;
import app.ui.widget.GridDividerItemDecoration;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class RecentVGameViewHolder extends RecyclerView.ViewHolder {

    @NotNull
    public ItemHomeRecentVgameBinding binding;

    public RecentVGameViewHolder(@NotNull ItemHomeRecentVgameBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    /**
     * Setup hinges on the adapter being null, so calling this again on the same binding reuses the
     * adapter and adds no second decoration or scroll listener. Only the visibility toggles and
     * updateData run each time.
     */
    public final void bindEntities(@NotNull ArrayList<VGameItemData> entityList, boolean isLoginState) {
        Intrinsics.checkNotNullParameter(entityList, "entityList");

        // 根据状态切换分隔线和入口图标的显示
        ExtensionsKt.goneIf(this.binding.divider, !isLoginState);
        ExtensionsKt.goneIf(this.binding.vspaceImage, !isLoginState);

        View.OnClickListener moreClickListener;

        // 设置adapter
        if (this.binding.recyclerView.getAdapter() == null) {
            Context context = this.binding.getRoot().getContext();
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
            this.binding.recyclerView.setLayoutManager(layoutManager);
            // A null item animator makes updateData's changes appear without item animations.
            this.binding.recyclerView.setItemAnimator(null);

            RecyclerView recyclerView = this.binding.recyclerView;
            Context adapterContext = this.binding.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(adapterContext, "getContext(...)");
            recyclerView.setAdapter(new HomeRecentVGameAdapter(adapterContext));

            this.binding.recyclerView.addItemDecoration(new GridDividerItemDecoration(
                this.binding.getRoot().getContext(),
                4,
                0,
                R.color.transparent
            ));
            // The listener reaches the divider and adapter through this holder's getBinding on
            // each scroll, so it follows a binding swapped in by setBinding.
            this.binding.recyclerView.addOnScrollListener(new DividerScrollListener((LinearLayoutManager) layoutManager, this));
            this.binding.moreText.setVisibility(View.VISIBLE);
            moreClickListener = view -> openDownloadManager(this, view);

            this.binding.moreText.setOnClickListener(moreClickListener);
            this.binding.vspaceImage.setOnClickListener(RecentVGameViewHolder::onSquareEntranceClick);
        }

        // 更新数据，如果Adapter已经存在，则会复用
        RecyclerView.Adapter currentAdapter = this.binding.recyclerView.getAdapter();
        HomeRecentVGameAdapter recentAdapter;
        if (currentAdapter instanceof HomeRecentVGameAdapter) {
            recentAdapter = (HomeRecentVGameAdapter) currentAdapter;
        } else {
            recentAdapter = null;
        }

        if (recentAdapter != null) {
            recentAdapter.updateData(entityList);
        }
    }

    /**
     * Logs the manage-page show event with the row's label, then starts the intent from
     * buildPositionIntent. Both contexts come from the root view; the holder is passed explicitly
     * by the lambda above.
     */
    public static final void openDownloadManager(RecentVGameViewHolder this$0, View it) {
        EventLogUtils.logManageShow("最近在玩");
        Context startContext = this$0.binding.getRoot().getContext();
        VDownloadManagerActivity.Companion companion = VDownloadManagerActivity.Companion;
        Context intentContext = this$0.binding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(intentContext, "getContext(...)");
        startContext.startActivity(companion.buildPositionIntent(intentContext, false, true));
    }

    /**
     * Needs only the clicked view, so it serves as a method reference without the holder; the
     * context comes from that view.
     */
    public static final void onSquareEntranceClick(View it) {
        EventLogUtils.logEventWithEventName("halo_fun_manage_square_entrance_click");
        VHelper helper = VHelper.INSTANCE;
        Context context = it.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        VHelper.openRecommendSubject$default(helper, context,  null, 2, null);
    }

    @NotNull
    public final ItemHomeRecentVgameBinding getBinding() {
        return this.binding;
    }

    /**
     * A new binding is not set up here; its RecyclerView gets an adapter on the next bindEntities
     * only if it has none.
     */
    public final void setBinding(@NotNull ItemHomeRecentVgameBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
    }
}
