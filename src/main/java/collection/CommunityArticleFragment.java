/*
 * List screen of community articles for one tab, collection or history, chosen by the "type"
 * argument that onCreate reads before the base setup runs. The view model and adapter are created
 * lazily and cached, and the adapter needs the view model to exist first. The tab value is handed
 * to the view model as its list type. Manage-option changes go to the adapter. A
 * collection-changed event for community articles reloads the list, but only on the collection
 * tab. A night-mode change recolors the background and rebuilds the divider.
 */
package collection;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.CollectionManager;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.baselist.BaseListFragment;
import com.gh.gamecenter.eventbus.EBCollectionChanged;
import com.gh.gamecenter.feature.entity.ArticleEntity;

import history.ManageOption;
import history.ManageOptionListener;

import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.paging.LoadType;

import app.tracking.ExtensionsKt;

import app.ui.widget.DividerDecoration;
import com.gh.gamecenter.collection.CommunityArticleAdapter;

public final class CommunityArticleFragment extends BaseListFragment<ArticleEntity, CommunityArticleViewModel> implements ManageOptionListener {
    @Nullable
    public CommunityArticleViewModel viewModel;
    @Nullable
    public CommunityArticleAdapter adapter;
    /**
     * Falls back to the collection tab when the bundle or its "type" entry is missing.
     */
    @NotNull
    public String type = TabType.COLLECTION.getValue();

    @Override
    @NotNull
    public RecyclerView.ItemDecoration createItemDecoration() {
        Context context = requireContext();
        // mask 96: the last two flags keep their default values
        DividerItemDecoration decoration = new DividerDecoration(context, false, false, true, false, false, false, 96, null);
        Context drawableContext = requireContext();
        // The divider drawable must resolve; a null result throws here instead of leaving the
        // decoration without one.
        Drawable drawable = ExtensionsKt.toDrawable(R.drawable.divider_item_line_space_16, drawableContext);
        Objects.requireNonNull(drawable);
        decoration.setDrawable(drawable);
        return decoration;
    }

    @Override
    @NotNull
    public CommunityArticleAdapter getAdapter() {
        // Built once on first call; viewModel must already be set by createViewModel, otherwise
        // requireNonNull throws.
        if (adapter == null) {
            Context context = requireContext();
            CommunityArticleViewModel currentViewModel = viewModel;
            Objects.requireNonNull(currentViewModel);
            adapter = new CommunityArticleAdapter(context, currentViewModel, entrance);
        }
        CommunityArticleAdapter currentAdapter = adapter;
        Objects.requireNonNull(currentAdapter);
        return currentAdapter;
    }

    @Override
    @NotNull
    public CommunityArticleViewModel createViewModel() {
        if (viewModel == null) {
            // The list type is passed only when the model is first obtained here, so a later
            // change to type does not reach it.
            CommunityArticleViewModel newViewModel = ViewModelProviders.of(this).get(CommunityArticleViewModel.class);
            newViewModel.setListType(type);
            viewModel = newViewModel;
        }
        CommunityArticleViewModel currentViewModel = viewModel;
        Objects.requireNonNull(currentViewModel);
        return currentViewModel;
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        // The background is recolored in a posted runnable, using the surface color for the new
        // mode.
        contentView.post(() -> {
            Context context = requireContext();
            contentView.setBackgroundColor(ExtensionsKt.toColor(R.color.ui_surface, context));
        });
        RecyclerView listRv = recyclerView;
        // The first decoration is replaced by a freshly built one so its drawable is loaded again
        // for the new mode; a list with no decoration gets none added.
        if ((listRv != null ? listRv.getItemDecorationCount() : 0) > 0) {
            RecyclerView removeRv = recyclerView;
            if (removeRv != null) {
                removeRv.removeItemDecorationAt(0);
            }
            RecyclerView addRv = recyclerView;
            if (addRv != null) {
                addRv.addItemDecoration(createItemDecoration());
            }
        }
    }

    @Nullable
    public RecyclerView.Adapter<?> getCurrentAdapter() {
        return adapter;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        Bundle arguments = getArguments();
        String typeArgument;
        if (arguments != null) {
            typeArgument = arguments.getString("type", TabType.COLLECTION.getValue());
        } else {
            typeArgument = null;
        }
        // Example: with no arguments typeArgument is null and type becomes collection; a bundle
        // with type "history" gives history.
        type = typeArgument == null ? TabType.COLLECTION.getValue() : typeArgument;
        super.onCreate(bundle);
        Context context = requireContext();
        // The surface color is applied after super.onCreate has run.
        contentView.setBackgroundColor(ExtensionsKt.toColor(R.color.ui_surface, context));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(@NotNull EBCollectionChanged changed) {
        // Events for other collection types, and any event on the history tab, are ignored.
        if (changed.getCollectionType() == CollectionManager.CollectionType.COMMUNITY_ARTICLE && TabType.COLLECTION.getValue().equals(type)) {
            viewModel.loadData(LoadType.REFRESH);
        }
    }

    @Override
    public void onOptionChanged(@NotNull ManageOption option) {
        CommunityArticleAdapter currentAdapter = adapter;
        if (currentAdapter != null) {
            currentAdapter.onOptionChanged(option);
        }
    }

    public boolean isRefreshEnabled() {
        return true;
    }

    /**
     * Tab values passed as the "type" argument string; getValue gives the string that type is
     * compared with.
     */
    public enum TabType {
        COLLECTION("collection"),
        HISTORY("history");

        @NotNull
        private final String value;

        TabType(String value) {
            this.value = value;
        }

        @NotNull
        public final String getValue() {
            return value;
        }
    }
}
