/*
 * Shows a paged list of cloud archives for one game, taking the game from the "game" argument and
 * building a FenriRexListViewModel from the "game", "searchKey" and "archive_config_url"
 * arguments. onCreate reads the game first, so getAdapter can later pass its id and entity to
 * FenriRexListAdapter along with the shared view model. search and setSortType forward changes to
 * the view model, which posts to its refresh LiveData. The observer attached in onFirstVisible
 * turns each posted value into onRefresh. After lazy loading, the empty state gets its own title
 * and description text.
 */
package com.gh.gamecenter.gamedetail.fenrirex;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;

import com.gh.gamecenter.common.baselist.LazyListFragment;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.common.view.CustomDividerItemDecoration;
import com.gh.gamecenter.entity.ArchiveEntity;
import com.gh.gamecenter.feature.entity.GameEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension("SMAP\nFenriRexListFragment.kt\nKotlin\n*S Kotlin\n*F\n+ 1 FenriRexListFragment.kt\ncom/gh/gamecenter/gamedetail/fenrirex/FenriRexListFragment\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 3 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt\n*L\n1#1,82:1\n1#2:83\n127#3:84\n*S KotlinDebug\n*F\n+ 1 FenriRexListFragment.kt\ncom/gh/gamecenter/gamedetail/fenrirex/FenriRexListFragment\n*L\n34#1:84\n*E\n")
public final class FenriRexListFragment extends LazyListFragment<ArchiveEntity, FenriRexListViewModel> {

    /**
     * Built on the first getAdapter call and returned on later calls, so every caller shares one
     * adapter instance.
     */
    @Nullable
    public FenriRexListAdapter adapter;

    /**
     * Read from the "game" argument in onCreate and null when that argument is absent; in that
     * case the adapter receives an empty game id.
     */
    @Nullable
    public GameEntity gameEntity;

    @Override
    public void onAfterLazyLoad() {
        // Runs after the base lazy load, so noDataView, if the base class inflated it, can be
        // relabelled; each lookup is null-checked because the view or either TextView may be
        // missing.
        super.onAfterLazyLoad();
        TextView textView = null;
        TextView textView2 = this.noDataView == null ? null : (TextView) this.noDataView.findViewById(com.gh.gamecenter.R.id.reuseNoneDataTv);
        if (textView2 != null) {
            textView2.setText(ExtensionsKt.getStringById(com.gh.gamecenter.R.string.game_detail_cloud_archive_list_empty));
        }
        LinearLayout linearLayout = this.noDataView;
        if (linearLayout != null) {
            textView = (TextView) linearLayout.findViewById(com.gh.gamecenter.R.id.reuseNoneDataDescTv);
        }
        if (textView != null) {
            textView.setText(ExtensionsKt.getStringById(com.gh.gamecenter.R.string.game_detail_cloud_archive_list_empty_desc));
        }
    }

    @Override
    @NotNull
    public RecyclerView.ItemDecoration createItemDecoration() {
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        // Divider decoration with one of its boolean flags set; its default drawable is replaced
        // below by a drawable resource.
        DividerItemDecoration customDividerItemDecoration = new CustomDividerItemDecoration(requireContext, false, false, true, false, false, false, 118, null);
        Context requireContext2 = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
        Drawable drawableByIdWithContext = ExtensionsKt.getDrawableByIdWithContext(2131231364, requireContext2);
        // Throws if the drawable resource cannot be resolved, rather than installing a decoration
        // without a divider.
        Intrinsics.checkNotNull(drawableByIdWithContext);
        customDividerItemDecoration.setDrawable(drawableByIdWithContext);
        // Stored in the inherited itemDecoration field as well as returned.
        this.itemDecoration = customDividerItemDecoration;
        return customDividerItemDecoration;
    }

    @Override
    @NotNull
    public FenriRexListAdapter getAdapter() {
        // Reuses the adapter built earlier so repeated calls do not rebind the list to a new
        // adapter.
        FenriRexListAdapter fenriRexListAdapter = this.adapter;
        if (fenriRexListAdapter != null) {
            return fenriRexListAdapter;
        }
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        GameEntity gameEntity = this.gameEntity;
        // A missing game or id becomes an empty string, because the adapter takes a non-null id.
        String gameId = gameEntity == null ? null : gameEntity.getId();
        if (gameId == null) {
            gameId = "";
        }
        FenriRexListViewModel fenriRexListViewModel = this.viewModel;
        // getAdapter can run before viewModel is assigned; ViewModelProviders returns the instance
        // already stored for this fragment and class if one exists, so this does not create a
        // second model.
        if (fenriRexListViewModel == null) {
            fenriRexListViewModel = createViewModel();
        }
        FenriRexListAdapter fenriRexListAdapter2 = new FenriRexListAdapter(requireContext, gameId, this, fenriRexListViewModel, this.gameEntity);
        this.adapter = fenriRexListAdapter2;
        return fenriRexListAdapter2;
    }

    @Override
    @NotNull
    public FenriRexListViewModel createViewModel() {
        Bundle arguments = getArguments();
        GameEntity game;
        String id;
        // Any missing link in arguments, game or id collapses to an empty id; for example, no
        // "game" argument gives Factory("", ...).
        if (arguments == null || (game = (GameEntity) arguments.getParcelable("game")) == null || (id = game.getId()) == null) {
            id = "";
        }
        Bundle arguments2 = getArguments();
        String searchKey;
        if (arguments2 == null || (searchKey = arguments2.getString("searchKey")) == null) {
            searchKey = "";
        }
        Bundle arguments3 = getArguments();
        String configUrlArgument = arguments3 != null ? arguments3.getString("archive_config_url") : null;
        String configUrl = configUrlArgument != null ? configUrlArgument : "";
        // The factory is used only when no FenriRexListViewModel is stored for this fragment yet;
        // otherwise the stored one is returned with its original id, keyword and URL.
        return ViewModelProviders.of(this, new FenriRexListViewModel.Factory(id, searchKey, configUrl)).get(FenriRexListViewModel.class);
    }

    public final void search(@NotNull String keyWord) {
        Intrinsics.checkNotNullParameter(keyWord, "keyWord");
        FenriRexListViewModel fenriRexListViewModel = this.viewModel;
        if (fenriRexListViewModel != null) {
            // Mask 1 makes update$default drop the sort argument, so only the keyword is applied;
            // with a null viewModel the call does nothing.
            FenriRexListViewModel.update$default(fenriRexListViewModel, null, keyWord, 1, null);
        }
    }

    public final void setSortType(@NotNull FenriRexListViewModel.SortType sortType) {
        Intrinsics.checkNotNullParameter(sortType, "sortType");
        FenriRexListViewModel fenriRexListViewModel = this.viewModel;
        if (fenriRexListViewModel != null) {
            // Mask 2 drops the keyword argument, so only the sort type is applied.
            FenriRexListViewModel.update$default(fenriRexListViewModel, sortType, null, 2, null);
        }
    }

    @Override
    public void onFirstVisible() {
        MutableLiveData refreshLiveData;
        super.onFirstVisible();
        FenriRexListViewModel fenriRexListViewModel = this.viewModel;
        // Observation starts on first visibility and is tied to this fragment's lifecycle; nothing
        // is observed if the view model does not exist yet.
        if (fenriRexListViewModel != null && (refreshLiveData = fenriRexListViewModel.getRefreshLiveData()) != null) {
            // Reloads the list whenever the view model asks for a refresh
            final class RefreshObserver extends Lambda implements Function1 {
                RefreshObserver() {
                    super(1);
                }

                @Override
                public Object invoke(Object o) {
                    invoke(((Boolean) o).booleanValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(boolean refresh) {
                    // Every posted value, true or false, triggers a full reload; the flag itself
                    // is never read.
                    FenriRexListFragment.this.onRefresh();
                }
            }
            ExtensionsKt.observeNonNull(refreshLiveData, this, new RefreshObserver());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        // Must run before getAdapter, which reads gameEntity for the adapter's game id.
        this.gameEntity = arguments != null ? (GameEntity) arguments.getParcelable("game") : null;
    }

    @Override
    public void showNoDataView() {
        // The description line is made visible before the base class shows the empty view, so the
        // text set in onAfterLazyLoad appears with it.
        TextView textView = this.noDataView == null ? null : (TextView) this.noDataView.findViewById(com.gh.gamecenter.R.id.reuseNoneDataDescTv);
        if (textView != null) {
            textView.setVisibility(View.VISIBLE);
        }
        super.showNoDataView();
    }
}
