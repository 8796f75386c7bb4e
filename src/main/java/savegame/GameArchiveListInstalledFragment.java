/*
 * Shows one list tab of games on the save-game screen, backed by a view model built with the
 * "installed" type and an adapter created on first request. These overrides give the ListFragment
 * base its view model, adapter and content view. getAdapter reads the mViewModel field that
 * getMViewModel stores, so the view model has to be fetched before the adapter is first built. The
 * view comes from an inflated view binding, not a layout resource. Once the view exists, the
 * fragment sets its empty-state texts and reports the tab selection.
 */
package savegame;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.baselist.ListFragment;
import com.gh.gamecenter.common.databinding.FragmentListBaseBinding;
import com.gh.gamecenter.feature.entity.GameEntity;

import com.fenrovio.assistant.HaloApp;

import app.analytics.EventLogUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import annotations3.Nullable;

import app.paging.BaseListAdapter;

import app.tracking.ExtensionsKt;
import app.tracking.SensorsBridge;

public final class GameArchiveListInstalledFragment extends ListFragment<GameEntity, GameArchiveViewModel> {
    @NotNull
    public final Lazy binding$delegate = LazyKt.lazy(() -> FragmentListBaseBinding.inflate(getLayoutInflater()));
    @Nullable
    public GameArchiveListInstalledAdapter installedAdapter;
    /**
     * Set by getMViewModel; getAdapter throws an uninitialized-property exception if it is read
     * before then.
     */
    public GameArchiveViewModel mViewModel;

    @Override
    public void onLazyLoad() {
        // After the base lazy load, the content view is recolored with the surface color of the
        // current context.
        super.onLazyLoad();
        View contentView = this.contentView;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        contentView.setBackgroundColor(ExtensionsKt.getColorWithContext(R.color.ui_surface, requireContext));
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        // Cached holders were inflated under the previous theme; clearing the recycled pool keeps
        // them from being reused.
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            RecyclerView.RecycledViewPool recycledViewPool = recyclerView.getRecycledViewPool();
            if (recycledViewPool != null) {
                recycledViewPool.clear();
            }
        }
        // Rebinds positions 0 through itemCount-1 so every current row picks up the new theme.
        GameArchiveListInstalledAdapter gameArchiveListInstalledAdapter = this.installedAdapter;
        if (gameArchiveListInstalledAdapter != null) {
            gameArchiveListInstalledAdapter.notifyItemRangeChanged(0, gameArchiveListInstalledAdapter != null ? gameArchiveListInstalledAdapter.getItemCount() : 0);
        }
    }

    public final FragmentListBaseBinding getBinding() {
        return (FragmentListBaseBinding) this.binding$delegate.getValue();
    }

    @Override
    @NotNull
    public BaseListAdapter<GameEntity> getAdapter() {
        // Built once from the fragment's context and view model; later calls return the same
        // instance.
        GameArchiveListInstalledAdapter gameArchiveListInstalledAdapter = this.installedAdapter;
        if (gameArchiveListInstalledAdapter == null) {
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            GameArchiveViewModel mViewModel2 = this.mViewModel;
            if (mViewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                mViewModel2 = null;
            }
            gameArchiveListInstalledAdapter = new GameArchiveListInstalledAdapter(requireContext, mViewModel2);
            this.installedAdapter = gameArchiveListInstalledAdapter;
        }
        return gameArchiveListInstalledAdapter;
    }

    @Override
    @NotNull
    public GameArchiveViewModel getMViewModel() {
        // ViewModelProviders returns the view model already held for this fragment if there is
        // one, so repeated calls give the same instance; the factory gets the application instance
        // and the "installed" type.
        GameArchiveViewModel gameArchiveViewModel = ViewModelProviders.of(this, new GameArchiveViewModel.Factory(HaloApp.Companion.getInstance(), "installed")).get(GameArchiveViewModel.class);
        this.mViewModel = gameArchiveViewModel;
        if (gameArchiveViewModel != null) {
            return gameArchiveViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        return null;
    }

    @Override
    public int getLayoutRes() {
        // Zero here because the view is supplied by createContentView from the binding.
        return 0;
    }

    @Override
    @NotNull
    public RelativeLayout createContentView() {
        RelativeLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    @Nullable
    public Void createItemDecoration() {
        // No item decoration is supplied for this list.
        return null;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Visibility 0 is View.VISIBLE: the empty-state title is shown and both empty-state texts
        // are replaced.
        getBinding().noneDataView.title.setVisibility(0);
        getBinding().noneDataView.title.setText("快去看看好玩的存档游戏吧！");
        getBinding().noneDataView.subtitle.setText("这儿还没有内容噢~");
        // The same tab selection goes to two tracking paths: the event log, and a named tracking
        // event with the tab name as its argument.
        EventLogUtils.instance.logTabSelected("已安装游戏");
        SensorsBridge.trackEventArgs("CloudSaveGameTopicTabSelected", "tab_name", "已安装游戏");
    }
}
