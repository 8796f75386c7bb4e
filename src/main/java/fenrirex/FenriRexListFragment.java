/*
 * Displays a game's archive entries in a paged list, built on the ListFragment base with
 * FenriRexListViewModel for data and FenriRexAdapter for rows. onCreate reads the "game"
 * parcelable from the arguments. createViewModel builds the view model from that game's id plus
 * the "searchKey" and "archive_config_url" arguments, and getAdapter creates the adapter once and
 * caches it. searchByKeyword and sortBy hand filters to the view model, which posts needRefresh
 * when a filter really changes; onFirstVisible subscribes to that signal and calls refresh(). The
 * empty state gets its title and description text in onLazyLoad, and the description is made
 * visible in showEmpty.
 */
package fenrirex;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import app.tracking.ExtensionsKt;
import app.ui.widget.DividerDecoration;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.baselist.ListFragment;
import com.gh.gamecenter.entity.ArchiveEntity;
import com.gh.gamecenter.feature.entity.GameEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;

/**
 * 云存档列表 Fragment。
 */
@SourceDebugExtension("SMAP\nFenriRexListFragment.kt\nKotlin\n*S Kotlin\n*F\n+ 1 FenriRexListFragment.kt\ncom/gh/gamecenter/gamedetail/fenrirex/FenriRexListFragment\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 3 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt\n*L\n1#1,82:1\n1#2:83\n134#3:84\n*S KotlinDebug\n*F\n+ 1 FenriRexListFragment.kt\ncom/gh/gamecenter/gamedetail/fenrirex/FenriRexListFragment\n*L\n34#1:84\n*E\n")
public final class FenriRexListFragment extends ListFragment<ArchiveEntity, FenriRexListViewModel> {

    /**
     * Game taken from the "game" argument in onCreate; null when there are no arguments or no such
     * entry. getAdapter passes it to the adapter and uses its name, falling back to an empty
     * string.
     */
    @Nullable
    public GameEntity game;

    /**
     * Adapter built on the first getAdapter call and returned as is on every later call.
     */
    @Nullable
    public FenriRexAdapter adapter;

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        TextView textView = null;
        // Both lookups are guarded: if emptyLayout is null or has no view with the id, the text
        // for that view is simply not set.
        TextView textView2 = this.emptyLayout != null ? (TextView) this.emptyLayout.findViewById(R.id.reuseNoneDataTv) : null;
        if (textView2 != null) {
            textView2.setText(ExtensionsKt.getStringRes(R.string.game_detail_cloud_archive_list_empty));
        }
        if (this.emptyLayout != null) {
            textView = (TextView) this.emptyLayout.findViewById(R.id.reuseNoneDataDescTv);
        }
        if (textView != null) {
            textView.setText(ExtensionsKt.getStringRes(R.string.game_detail_cloud_archive_list_empty_desc));
        }
    }

    @Override
    @NotNull
    public RecyclerView.ItemDecoration createItemDecoration() {
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        DividerItemDecoration dividerDecoration = new DividerDecoration(requireContext, false, false, true, false, false, false, 118, null);
        Context requireContext2 = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
        Drawable drawableWithContext = ExtensionsKt.getDrawableWithContext(R.drawable.divider_item_line_space_16, requireContext2);
        // Throws if the spacing drawable cannot be resolved, rather than installing a divider with
        // no drawable.
        Intrinsics.checkNotNull(drawableWithContext);
        dividerDecoration.setDrawable(drawableWithContext);
        // Kept in the inherited itemDecoration field as well as returned.
        this.itemDecoration = dividerDecoration;
        return dividerDecoration;
    }

    /**
     * Unhides the empty-state description, then defers to the base showEmpty; nothing changes when
     * emptyLayout or the view is missing.
     */
    @Override
    public void showEmpty() {
        TextView textView = this.emptyLayout != null ? (TextView) this.emptyLayout.findViewById(R.id.reuseNoneDataDescTv) : null;
        if (textView != null) {
            // 0 is View.VISIBLE.
            textView.setVisibility(0);
        }
        super.showEmpty();
    }

    @Override
    @NotNull
    public FenriRexAdapter getAdapter() {
        FenriRexAdapter fenriRexAdapter = this.adapter;
        FenriRexAdapter fenriRexAdapter2 = fenriRexAdapter;
        if (fenriRexAdapter == null) {
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            // A null game or a null name becomes an empty string, so the adapter always receives a
            // non-null name.
            String name = this.game != null ? this.game.getName() : null;
            if (name == null) {
                name = "";
            }
            // If the base viewModel field is not set yet, one is obtained through createViewModel;
            // the provider keys instances by class in this fragment's store, so that call returns
            // the instance already stored there, if any.
            FenriRexListViewModel fenriRexListViewModel = this.viewModel;
            if (fenriRexListViewModel == null) {
                fenriRexListViewModel = createViewModel();
            }
            FenriRexAdapter fenriRexAdapter3 = new FenriRexAdapter(requireContext, name, this, fenriRexListViewModel, this.game);
            this.adapter = fenriRexAdapter3;
            fenriRexAdapter2 = fenriRexAdapter3;
        }
        return fenriRexAdapter2;
    }

    /**
     * Each argument is read on its own, and any missing value becomes an empty string. For
     * example, with no arguments at all the factory gets gameId "", keyword "" and config URL "".
     */
    @Override
    @NotNull
    public FenriRexListViewModel createViewModel() {
        Bundle arguments = getArguments();
        String str = "";
        GameEntity parcelable;
        String gameId = (arguments == null || (parcelable = (GameEntity) arguments.getParcelable("game")) == null) ? null : parcelable.getId();
        if (gameId == null) {
            gameId = "";
        }
        Bundle arguments2 = getArguments();
        String string = arguments2 != null ? arguments2.getString("searchKey") : null;
        if (string == null) {
            string = "";
        }
        Bundle arguments3 = getArguments();
        String string2 = arguments3 != null ? arguments3.getString("archive_config_url") : null;
        if (string2 != null) {
            str = string2;
        }
        // ViewModelProviders.of(this, ...) scopes the model to this fragment, so it survives
        // configuration changes and the factory runs only when no instance is stored yet.
        return ViewModelProviders.of(this, new FenriRexListViewModel.ViewModelFactory(gameId, string, str)).get(FenriRexListViewModel.class);
    }

    /**
     * Does nothing until the view model exists. Mask 1 makes applyFilters$default drop the sort
     * argument, so the call becomes applyFilters(null, keyWord).
     */
    public final void searchByKeyword(@NotNull String keyWord) {
        FenriRexListViewModel fenriRexListViewModel;
        Intrinsics.checkNotNullParameter(keyWord, "keyWord");
        if (this.viewModel != null) {
            fenriRexListViewModel = this.viewModel;
            FenriRexListViewModel.applyFilters$default(fenriRexListViewModel, null, keyWord, 1, null);
        }
    }

    /**
     * Same as searchByKeyword but with mask 2, which drops the keyword: applyFilters(sortType,
     * null).
     */
    public final void sortBy(@NotNull FenriRexListViewModel.SortType sortType) {
        FenriRexListViewModel fenriRexListViewModel;
        Intrinsics.checkNotNullParameter(sortType, "sortType");
        if (this.viewModel != null) {
            fenriRexListViewModel = this.viewModel;
            FenriRexListViewModel.applyFilters$default(fenriRexListViewModel, sortType, null, 2, null);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        this.game = arguments != null ? (GameEntity) arguments.getParcelable("game") : null;
    }

    /**
     * Subscribes on first visibility, and only if the view model already exists and its
     * needRefresh is non-null.
     */
    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        if (this.viewModel != null) {
            MutableLiveData<Boolean> needRefresh = this.viewModel.getNeedRefresh();
            if (needRefresh != null) {
                final class RefreshObserver extends Lambda implements Function1<Boolean, Unit> {
                    RefreshObserver() {
                        super(1);
                    }
                    @Override
                    public Unit invoke(Boolean bool) {
                        invoke(bool.booleanValue());
                        return Unit.INSTANCE;
                    }
                    /**
                     * The posted boolean is ignored: any value on needRefresh, true or false,
                     * triggers refresh().
                     */
                    public final void invoke(boolean value) {
                        refresh();
                    }
                }
                Function1 tmpFunction = new RefreshObserver();
                ExtensionsKt.observeLiveData(needRefresh, this, tmpFunction);
            }
        }
    }
}
