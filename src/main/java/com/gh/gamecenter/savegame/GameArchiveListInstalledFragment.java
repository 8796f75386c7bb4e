/*
 * Shows the list of games for the installed tab, on top of LazyListFragment, with a view model
 * created under the "installed" argument. createViewModel stores the view model in mViewModel, and
 * getAdapter passes it to the adapter it creates and caches, so the view model must exist before
 * the adapter is first requested. A lazily inflated list binding serves as the custom root view,
 * and onViewCreated fills its empty-state texts and logs the tab selection. When night mode
 * changes, the recycled views are dropped and every row is rebound.
 */
package com.gh.gamecenter.savegame;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import core.ApplicationDelegate;

import com.gh.gamecenter.common.baselist.LazyListFragment;
import com.gh.gamecenter.common.baselist.ListAdapter;
import com.gh.gamecenter.common.databinding.FragmentListBaseBinding;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.feature.entity.GameEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import helper.AnalyticsTracker;

import app.tracking.SensorsBridge;

@SourceDebugExtension({"SMAP\nGameArchiveListInstalledFragment.kt\nKotlin\n*S Kotlin\n*F\n+ 1 GameArchiveListInstalledFragment.kt\ncom/gh/gamecenter/savegame/GameArchiveListInstalledFragment\n+ 2 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt\n*L\n1#1,60:1\n127#2:61\n*S KotlinDebug\n*F\n+ 1 GameArchiveListInstalledFragment.kt\ncom/gh/gamecenter/savegame/GameArchiveListInstalledFragment\n*L\n45#1:61\n*E\n"})
public final class GameArchiveListInstalledFragment extends LazyListFragment<GameEntity, GameArchiveListViewModel> {
    // Inflated once, on the first getBinding call, and returned unchanged after that, so the root
    // handed out by createCustomView and the views edited in onViewCreated belong to the same
    // layout.
    @NotNull
    public final Lazy binding$delegate = LazyKt.lazy(() -> FragmentListBaseBinding.inflate(getLayoutInflater()));
    // Set only by createViewModel; getAdapter reads it when it builds the adapter.
    public GameArchiveListViewModel mViewModel;
    @Nullable
    public GameArchiveListInstalledAdapter mAdapter;

    @Override
    @Nullable
    public RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    @Override
    public int getLayoutId2() {
        return 0;
    }


    public final FragmentListBaseBinding getBinding() {
        return (FragmentListBaseBinding) this.binding$delegate.getValue();
    }


    @Override
    @NotNull
    public RelativeLayout createCustomView() {
        RelativeLayout relativeLayout = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "getRoot(...)");
        return relativeLayout;
    }

    @Override
    @NotNull
    public ListAdapter<GameEntity> getAdapter() {
        // Builds the adapter on the first call and returns the cached one on later calls, so the
        // list and onNightModeChanged always work on one instance.
        GameArchiveListInstalledAdapter gameArchiveListInstalledAdapter = this.mAdapter;
        if (gameArchiveListInstalledAdapter == null) {
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            GameArchiveListViewModel gameArchiveListViewModel = this.mViewModel;
            if (gameArchiveListViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                gameArchiveListViewModel = null;
            }
            gameArchiveListInstalledAdapter = new GameArchiveListInstalledAdapter(context, gameArchiveListViewModel);
            this.mAdapter = gameArchiveListInstalledAdapter;
        }
        return gameArchiveListInstalledAdapter;
    }

    @Override
    @NotNull
    public GameArchiveListViewModel createViewModel() {
        // The view model is scoped to this fragment and built by the factory with the "installed"
        // argument, so repeated calls for the same fragment get the same instance.
        GameArchiveListViewModel gameArchiveListViewModel = ViewModelProviders.of(this, new GameArchiveListViewModel.Factory(ApplicationDelegate.getApplication(), "installed")).get(GameArchiveListViewModel.class);
        this.mViewModel = gameArchiveListViewModel;
        if (gameArchiveListViewModel != null) {
            return gameArchiveListViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        return null;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The hint is shown together with the empty text whenever the empty
        // layout appears.
        getBinding().noneDataView.tvHint.setVisibility(View.VISIBLE);
        getBinding().noneDataView.tvHint.setText("快去看看好玩的存档游戏吧！");
        getBinding().noneDataView.tvEmptyData.setText("这儿还没有内容噢~");
        // Both analytics helpers record the tab selection each time the view is created, not only
        // on the first load.
        AnalyticsTracker.INSTANCE.logTabSelected("已安装游戏");
        SensorsBridge.trackEvent("CloudSaveGameTopicTabSelected", "tab_name", "已安装游戏");
    }

    @Override
    public void onAfterLazyLoad() {
        super.onAfterLazyLoad();
        View rootView = this.rootView;
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        // Sets the root background from a colour resource, resolved against the current context
        // once the lazy load has run.
        rootView.setBackgroundColor(ExtensionsKt.getColorByIdWithContext(2131100687, context));
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        // Clearing the recycled pool drops the cached holders whose views were inflated under the
        // previous mode, so new rows are created instead of old ones being reused.
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            RecyclerView.RecycledViewPool recycledViewPool = recyclerView.getRecycledViewPool();
            if (recycledViewPool != null) {
                recycledViewPool.clear();
            }
        }
        GameArchiveListInstalledAdapter gameArchiveListInstalledAdapter = this.mAdapter;
        if (gameArchiveListInstalledAdapter != null) {
            // Rebinds every row from 0 up to the current item count, footer included, so the views
            // already on screen take the new colours.
            gameArchiveListInstalledAdapter.notifyItemRangeChanged(0, gameArchiveListInstalledAdapter != null ? gameArchiveListInstalledAdapter.getItemCount() : 0);
        }
    }
}
