/*
 * Shows a paged list of community articles that the user has either collected or viewed, chosen by
 * the "type" argument read in onCreate. The view model and adapter are created lazily and cached
 * in fields; the adapter needs the view model, and the view model copies collectionType once when
 * first built. A collection-changed event refreshes the list only in collection mode, and a
 * night-mode switch reapplies the background and rebuilds the divider.
 */
package com.gh.gamecenter.collection;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import app.analytics.CollectionManager;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.baselist.ListFragment;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.common.view.CustomDividerItemDecoration;
import com.gh.gamecenter.eventbus.EBCollectionChanged;
import com.gh.gamecenter.feature.entity.ArticleEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.paging.LoadType;

import option.ManageOptionHost;
import history.ManageOption;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

@SourceDebugExtension("SMAP\nCommunityArticleFragment.kt\nKotlin\n*S Kotlin\n*F\n+ 1 CommunityArticleFragment.kt\ncom/gh/gamecenter/collection/CommunityArticleFragment\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,97:1\n1#2:98\n*E\n")
public final class CommunityArticleFragment extends ListFragment<ArticleEntity, CommunityArticleViewModel> implements ManageOptionHost {
    /**
     * Holds "collection" or "history"; the view model treats any value other than "collection" as
     * history.
     */
    @NotNull
    public String collectionType = CollectionSource.COLLECTION.getValue();
    @Nullable
    public CommunityArticleAdapter articleAdapter;
    @Nullable
    public CommunityArticleViewModel articleViewModel;

    /**
     * Static helper called from the runnable posted in onNightModeChanged; it repaints the root
     * view with the theme's white background.
     */
    public static final void applyBackground(CommunityArticleFragment this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        View rootView = this$0.rootView;
        Context requireContext = this$0.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        rootView.setBackgroundColor(ExtensionsKt.getColorByIdWithContext(R.color.background_white, requireContext));
    }

    public enum CollectionSource {
        COLLECTION("collection"),
        HISTORY("history");
        
        @NotNull
        private final String value;

        private CollectionSource(String str) {
            this.value = str;
        }

        @NotNull
        public final String getValue() {
            return this.value;
        }
    }

    @Override
    @NotNull
    public CommunityArticleAdapter getAdapter() {
        // Built once; createViewModel must have run first, since checkNotNull throws if
        // articleViewModel is still null.
        if (this.articleAdapter == null) {
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            CommunityArticleViewModel communityArticleViewModel = this.articleViewModel;
            Intrinsics.checkNotNull(communityArticleViewModel);
            String entrance = this.entrance;
            Intrinsics.checkNotNullExpressionValue(entrance, "entrance");
            this.articleAdapter = new CommunityArticleAdapter(requireContext, communityArticleViewModel, entrance);
        }
        CommunityArticleAdapter communityArticleAdapter = this.articleAdapter;
        Intrinsics.checkNotNull(communityArticleAdapter);
        return communityArticleAdapter;
    }

    @Override
    @NotNull
    public CommunityArticleViewModel createViewModel() {
        // The view model comes from this fragment's provider and takes collectionType only on
        // first creation, so the type must be set before this runs; later changes to the field do
        // not reach it.
        if (this.articleViewModel == null) {
            CommunityArticleViewModel communityArticleViewModel = ViewModelProviders.of(this).get(CommunityArticleViewModel.class);
            communityArticleViewModel.setCollectionType(this.collectionType);
            this.articleViewModel = communityArticleViewModel;
        }
        CommunityArticleViewModel communityArticleViewModel2 = this.articleViewModel;
        Intrinsics.checkNotNull(communityArticleViewModel2);
        return communityArticleViewModel2;
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        CommunityArticleFragment fragment = this;
        // Posted rather than run inline; the color is resolved when the runnable executes.
        this.rootView.post(() -> applyBackground(fragment));
        RecyclerView recyclerView = this.recyclerView;
        // When a decoration exists, the one at index 0 is swapped for a fresh one from
        // createItemDecoration, so its drawable is loaded again under the new theme; with none,
        // nothing is added.
        if ((recyclerView != null ? recyclerView.getItemDecorationCount() : 0) > 0) {
            RecyclerView recyclerView2 = this.recyclerView;
            if (recyclerView2 != null) {
                recyclerView2.removeItemDecorationAt(0);
            }
            RecyclerView recyclerView3 = this.recyclerView;
            if (recyclerView3 != null) {
                recyclerView3.addItemDecoration(createItemDecoration());
            }
        }
    }

    @Override
    @Nullable
    public RecyclerView.Adapter<?> getSyncAdapter() {
        // May be null until getAdapter has built the adapter.
        return this.articleAdapter;
    }

    @Override
    public boolean needsSyncObserver() {
        return true;
    }

    @Override
    @NotNull
    public RecyclerView.ItemDecoration createItemDecoration() {
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        CustomDividerItemDecoration customDividerItemDecoration = new CustomDividerItemDecoration(requireContext, false, false, true, false, false, false, 96, null);
        Context requireContext2 = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
        // The divider uses the split_element_card drawable; checkNotNull throws if it resolves to
        // null.
        Drawable drawableByIdWithContext = ExtensionsKt.getDrawableByIdWithContext(R.drawable.split_element_card, requireContext2);
        Intrinsics.checkNotNull(drawableByIdWithContext);
        customDividerItemDecoration.setDrawable(drawableByIdWithContext);
        return customDividerItemDecoration;
    }

    @Override
    public void onFilterChanged(@NotNull ManageOption optionMode) {
        Intrinsics.checkNotNullParameter(optionMode, "option");
        // Before the adapter exists the option is dropped, not stored.
        CommunityArticleAdapter communityArticleAdapter = this.articleAdapter;
        if (communityArticleAdapter != null) {
            communityArticleAdapter.setOption(optionMode);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        String string;
        // Example: no arguments, or arguments without "type", give "collection"; "history" selects
        // browsing history. This runs before super.onCreate, so collectionType is already set if
        // the view model is built there.
        Bundle arguments = getArguments();
        if (arguments != null) {
            string = arguments.getString("type", CollectionSource.COLLECTION.getValue());
        } else {
            string = null;
        }
        if (string == null) {
            this.collectionType = CollectionSource.COLLECTION.getValue();
        } else {
            this.collectionType = string;
        }
        super.onCreate(bundle);
        // rootView is dereferenced after super.onCreate, so it must be assigned by then.
        View rootView = this.rootView;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        rootView.setBackgroundColor(ExtensionsKt.getColorByIdWithContext(R.color.background_white, requireContext));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(@NotNull EBCollectionChanged eBCollectionChanged) {
        Intrinsics.checkNotNullParameter(eBCollectionChanged, "changed");
        // Only community-article changes trigger a reload, and only in collection mode; history
        // lists ignore the event. The base viewModel field is cast to this type for loadData.
        if (eBCollectionChanged.getCollectionType() == CollectionManager.CollectionType.COMMUNITY_ARTICLE && Intrinsics.areEqual(this.collectionType, CollectionSource.COLLECTION.getValue())) {
            ((CommunityArticleViewModel) this.viewModel).loadData(LoadType.REFRESH);
        }
    }
}
