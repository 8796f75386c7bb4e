/*
 * Shows one column collection. The fragment fetches the collection header through its
 * activity-scoped view model. Once the header arrives, it sets the toolbar title and background
 * and schedules a page-show analytics event. The column links that the view model loads reach
 * onChanged, which turns them into SubjectData entries and hosts a SubjectTabFragment in the
 * placeholder view to display them. Settings come from the arguments Bundle, which is read in
 * onCreate and again when the adapter, view model and tab fragment are built; showSubjectTab also
 * writes collection details back into that Bundle before passing it on.
 */
package com.gh.gamecenter.game.columncollection.detail;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.gh.gamecenter.common.baselist.BaseListViewModel;
import com.gh.gamecenter.common.baselist.LazyListFragment;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.databinding.FragmentColumnCollectionDetailBinding;
import com.gh.gamecenter.entity.GameColumnCollection;
import com.gh.gamecenter.entity.SubjectData;
import com.gh.gamecenter.subject.tab.SubjectTabFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.utils.DensityUtils;

import helper.AnalyticsTracker;

import json.JsonBuilder;

public final class ColumnCollectionDetailFragment extends LazyListFragment<LinkEntity, ColumnCollectionDetailViewModel> {
    @NotNull
    public static final String QQ_MINI_GAME_COLUMN_TAG = "qq_mini_game_column";
    @NotNull
    public static final String WECHAT_MINI_GAME_COLUMN_TAG = "wechat_mini_game_column";
    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Built lazily by getAdapter on its first call and reused after that.
     */
    @Nullable
    public ColumnCollectionDetailAdapter adapter;
    @Nullable
    public FragmentColumnCollectionDetailBinding binding;
    /**
     * Set by showSubjectTab, so it stays null until a non-empty list arrives while the fragment is
     * visible; until then onBackPressed returns false.
     */
    @Nullable
    public SubjectTabFragment subjectTabFragment;
    @Nullable
    public ArrayList<ExposureSource> exposureSourceList;
    public boolean showSubjectTab;
    /**
     * Stays -1 only when there are no arguments, since onCreate reads tab_index with Bundle's own
     * default of 0.
     */
    public int tabIndex = -1;
    @NotNull
    public String location = "";
    @NotNull
    public String blockId = "";
    @NotNull
    public String blockName = "";

    /**
     * Accessor that lets the collection observer reach the inherited rootView, whose background it
     * recolours.
     */
    public static final View access$getBackgroundView$p(ColumnCollectionDetailFragment columnCollectionDetailFragment) {
        return columnCollectionDetailFragment.rootView;
    }

    /**
     * Called by the page-show JSON when the event fires, so the event carries the entrance value
     * current at that moment.
     */
    public static final String access$getEntrance$p(ColumnCollectionDetailFragment columnCollectionDetailFragment) {
        return columnCollectionDetailFragment.entrance;
    }

    public static final void access$scheduleTrackPageShow(ColumnCollectionDetailFragment columnCollectionDetailFragment, GameColumnCollection gameColumnCollection) {
        columnCollectionDetailFragment.scheduleTrackPageShow(gameColumnCollection);
    }

    public static final void access$setToolbarTitle(ColumnCollectionDetailFragment columnCollectionDetailFragment, String title) {
        columnCollectionDetailFragment.setToolbarTitle(title);
    }

    /**
     * Runs when the delayed page-show event fires, with the event JSON built when it was
     * scheduled.
     */
    public static final void trackPageShow(ColumnCollectionDetailFragmentPageShowJson pageShowJson) {
        AnalyticsTracker.trackEvent("ColumnCollectionDetailPageShow", JsonBuilder.json(pageShowJson));
    }

    @Override
    public void onChanged(@Nullable List<LinkEntity> data) {
        // Null and empty lists are ignored, so the placeholder and any earlier tab fragment stay
        // as they were.
        boolean isEmpty;
        if (data != null && !data.isEmpty()) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }
        if ((!isEmpty ? data : null) != null) {
            showSubjectTab(data);
        }
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        // Status bar icons are only managed when the page sits in the main wrapper; light icons
        // are requested in day mode.
        if (this.fromMainWrapper) {
            DensityUtils.setLightStatusBar(requireActivity(), !this.nightMode);
        }
    }

    @Override
    public void showNoDataView() {
        super.showNoDataView();
        // Besides the base empty view, a toast with the content_delete_toast string is shown.
        showToastRes(com.gh.gamecenter.common.R.string.content_delete_toast);
    }

    // Reports the page show event after the page has stayed visible for 3 seconds
    public final void scheduleTrackPageShow(final GameColumnCollection entity) {
        Bundle arguments = getArguments();
        // Unlike onCreate, this read passes -1 as the default, so a missing tab_index gives
        // position -1 in the event while tabIndex holds 0.
        final int tabPosition = arguments != null ? arguments.getInt("tab_index", -1) : -1;
        Bundle arguments2 = getArguments();
        String string = arguments2 != null ? arguments2.getString("tab_name", "") : null;
        // A null read, which only happens with no arguments, falls back to "", so these tab fields
        // are empty strings rather than null in the event.
        final String tabName = string == null ? "" : string;
        Bundle arguments3 = getArguments();
        String string2 = arguments3 != null ? arguments3.getString("multi_tab_nav_id", "") : null;
        final String multiTabNavId = string2 == null ? "" : string2;
        Bundle arguments4 = getArguments();
        String string3 = arguments4 != null ? arguments4.getString("multi_tab_nav_name", "") : null;
        final String multiTabNavName = string3 == null ? "" : string3;
        Bundle arguments5 = getArguments();
        String string4 = arguments5 != null ? arguments5.getString("bottom_tab_name", "") : null;
        final String bottomTabName = string4 == null ? "" : string4;
        // Built now, while this page is on top, so the page values it takes are this page's even if
        // another screen opens during the delay.
        final ColumnCollectionDetailFragmentPageShowJson pageShowJson = new ColumnCollectionDetailFragmentPageShowJson(entity, bottomTabName, multiTabNavName, multiTabNavId, tabPosition, tabName, this);
        // Each call posts its own runnable on the fragment's handler, so every collection the
        // observer receives schedules one more report.
        this.handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                ColumnCollectionDetailFragment.trackPageShow(pageShowJson);
            }
        }, 3000L);
    }

    @Override
    @NotNull
    public ColumnCollectionDetailAdapter getAdapter() {
        // Only the first call builds the adapter; it needs viewModel, so it must not run before
        // createViewModel has supplied it.
        if (this.adapter == null) {
            Context contextRequireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
            BaseListViewModel mListViewModel = this.viewModel;
            Intrinsics.checkNotNullExpressionValue(mListViewModel, "mListViewModel");
            int i = this.tabIndex;
            ArrayList<ExposureSource> arrayList = this.exposureSourceList;
            String mEntrance = this.entrance;
            Intrinsics.checkNotNullExpressionValue(mEntrance, "mEntrance");
            String blockId = this.blockId;
            String blockName = this.blockName;
            Bundle arguments = getArguments();
            // Reads the style the caller passed in. showSubjectTab later writes the fetched style
            // under the same key, but an adapter built before that keeps the earlier value, or "".
            String string = arguments != null ? arguments.getString("column_collection_style", "") : null;
            if (string == null) {
                string = "";
            }
            this.adapter = new ColumnCollectionDetailAdapter(contextRequireContext, (ColumnCollectionDetailViewModel) mListViewModel, i, arrayList, mEntrance, blockId, blockName, string);
        }
        ColumnCollectionDetailAdapter columnCollectionDetailAdapter = this.adapter;
        Intrinsics.checkNotNull(columnCollectionDetailAdapter);
        return columnCollectionDetailAdapter;
    }

    @Override
    @NotNull
    public ColumnCollectionDetailViewModel createViewModel() {
        Bundle arguments = getArguments();
        // A missing id becomes "", which the factory then hands to the view model as its
        // collection id.
        String collectionId = arguments != null ? arguments.getString("collection_id") : null;
        if (collectionId == null) {
            collectionId = "";
        }
        ColumnCollectionDetailViewModel.Factory factory = new ColumnCollectionDetailViewModel.Factory(collectionId);
        Bundle arguments2 = getArguments();
        String collectionIdArgument = arguments2 != null ? arguments2.getString("collection_id") : null;
        String viewModelKey = collectionIdArgument != null ? collectionIdArgument : "";
        // The view model is scoped to the activity and keyed by collection id, so fragments for
        // different collections in one activity get separate instances, while fragments with the
        // same id share one. With no id, the default key is used, so every id-less fragment in the
        // activity shares a single instance.
        if (viewModelKey.length() == 0) {
            return ViewModelProviders.of(requireActivity(), factory).get(ColumnCollectionDetailViewModel.class);
        }
        return ViewModelProviders.of(requireActivity(), factory).get(viewModelKey, ColumnCollectionDetailViewModel.class);
    }

    public final void showSubjectTab(List<LinkEntity> subjects) {
        // A list that arrives while the fragment is not visible is dropped, not queued, so no tab
        // fragment is shown for it.
        if (!isVisible()) {
            return;
        }
        ArrayList arrayList = new ArrayList();
        for (LinkEntity linkEntity : subjects) {
            String linkType = linkEntity.getType();
            // Example: type "qq_mini_game_column" gives QQ_GAME and "wechat_mini_game_column"
            // gives WECHAT_GAME; anything else, including a null type, gives NORMAL.
            SubjectData.SubjectType subjectType = Intrinsics.areEqual(linkType, QQ_MINI_GAME_COLUMN_TAG) ? SubjectData.SubjectType.QQ_GAME : Intrinsics.areEqual(linkType, WECHAT_MINI_GAME_COLUMN_TAG) ? SubjectData.SubjectType.WECHAT_GAME : SubjectData.SubjectType.NORMAL;
            arrayList.add(new SubjectData(linkEntity.getLink(), linkEntity.getText(), false, "", "", "type:全部", "", "", subjectType, linkEntity.getName(), false, false, "", true, false, "", "", "", ""));
        }
        // Looks up a tab fragment already registered under the class-name tag, so a repeated list
        // updates that instance instead of building a new one.
        Fragment fragmentFindFragmentByTag = getChildFragmentManager().findFragmentByTag(SubjectTabFragment.class.getName());
        if (!(fragmentFindFragmentByTag instanceof SubjectTabFragment)) {
            fragmentFindFragmentByTag = null;
        }
        SubjectTabFragment subjectTabFragment = (SubjectTabFragment) fragmentFindFragmentByTag;
        if (subjectTabFragment == null) {
            subjectTabFragment = new SubjectTabFragment();
        }
        this.subjectTabFragment = subjectTabFragment;
        Bundle arguments = getArguments();
        // The collection may still be null here; in that case only the data list and the
        // is_column_collection flag are written.
        GameColumnCollection gameColumnCollection = ((ColumnCollectionDetailViewModel) this.viewModel).getCollectionLiveData().getValue();
        if (gameColumnCollection != null) {
            // These keys go into this fragment's own arguments Bundle, which is the Bundle then
            // given to the tab fragment. With no arguments, the tab fragment gets null and none of
            // these values.
            if (arguments != null) {
                arguments.putString("column_collection_id", gameColumnCollection.getId());
            }
            if (arguments != null) {
                arguments.putString("column_collection_name", gameColumnCollection.getName());
            }
            if (arguments != null) {
                arguments.putString("column_collection_style", gameColumnCollection.getStyle());
            }
            if (arguments != null) {
                arguments.putBoolean("column_collection_custom", gameColumnCollection.isCustom());
            }
            if (arguments != null) {
                arguments.putInt("column_collection_custom_size", gameColumnCollection.getCustomSize());
            }
        }
        if (arguments != null) {
            arguments.putParcelableArrayList("data", arrayList);
        }
        if (arguments != null) {
            arguments.putBoolean("is_column_collection", true);
        }
        SubjectTabFragment subjectTabFragment2 = this.subjectTabFragment;
        Intrinsics.checkNotNull(subjectTabFragment2);
        subjectTabFragment2.setArguments(arguments);
        FragmentColumnCollectionDetailBinding fragmentColumnCollectionDetailBinding = this.binding;
        FrameLayout frameLayout = fragmentColumnCollectionDetailBinding != null ? fragmentColumnCollectionDetailBinding.placeholder : null;
        if (frameLayout != null) {
            // The placeholder is made visible before the tab fragment is placed into it.
            frameLayout.setVisibility(View.VISIBLE);
        }
        FragmentTransaction fragmentTransactionBeginTransaction = getChildFragmentManager().beginTransaction();
        SubjectTabFragment subjectTabFragment3 = this.subjectTabFragment;
        Intrinsics.checkNotNull(subjectTabFragment3);
        // commitAllowingStateLoss lets the swap go through even after the host's state is saved,
        // although such a change may be lost on restore.
        fragmentTransactionBeginTransaction.replace(com.gh.gamecenter.R.id.placeholder, subjectTabFragment3, SubjectTabFragment.class.getName()).commitAllowingStateLoss();
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        if (this.fromMainWrapper) {
            DensityUtils.setLightStatusBar(requireActivity(), !this.nightMode);
            FragmentColumnCollectionDetailBinding fragmentColumnCollectionDetailBinding = this.binding;
            View statusBarView = fragmentColumnCollectionDetailBinding != null ? fragmentColumnCollectionDetailBinding.statusBar : null;
            if (statusBarView != null) {
                statusBarView.setVisibility(View.VISIBLE);
            }
        }
        ((ColumnCollectionDetailViewModel) this.viewModel).fetchCollection();

        // Runs for each non-null collection the LiveData delivers: it sets the title, recolours
        // the background and schedules the page-show event.
        final class CollectionObserver extends Lambda implements Function1 {
            public CollectionObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((GameColumnCollection) o);
                return Unit.INSTANCE;
            }

            public final void invoke(@NotNull GameColumnCollection gameColumnCollection) {
                Intrinsics.checkNotNullParameter(gameColumnCollection, "it");
                ColumnCollectionDetailFragment.access$setToolbarTitle(ColumnCollectionDetailFragment.this, gameColumnCollection.getName());
                View backgroundView = ColumnCollectionDetailFragment.access$getBackgroundView$p(ColumnCollectionDetailFragment.this);
                if (backgroundView != null) {
                    Context contextRequireContext = ColumnCollectionDetailFragment.this.requireContext();
                    Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
                    // The background is switched to the ui_surface colour only once the collection
                    // has loaded.
                    backgroundView.setBackgroundColor(ExtensionsKt.getColorById(com.gh.gamecenter.R.color.ui_surface, contextRequireContext));
                }
                ColumnCollectionDetailFragment.access$scheduleTrackPageShow(ColumnCollectionDetailFragment.this, gameColumnCollection);
            }
        }
        ExtensionsKt.observeNonNull(((ColumnCollectionDetailViewModel) this.viewModel).getCollectionLiveData(), this, new CollectionObserver());
    }

    @Override
    public boolean onBackPressed() {
        // Lets the tab fragment consume the press; returning false leaves the press to the host.
        SubjectTabFragment subjectTabFragment = this.subjectTabFragment;
        if (subjectTabFragment != null) {
            return subjectTabFragment.onBackPressed();
        }
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ArrayList<ExposureSource> arrayListParcelableArrayList;
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        this.tabIndex = arguments != null ? arguments.getInt("tab_index") : -1;
        Bundle arguments2 = getArguments();
        String string = arguments2 != null ? arguments2.getString("location", "") : null;
        this.location = string == null ? "" : string;
        // requireArguments throws when no arguments were set, so this fragment needs an arguments
        // Bundle even though the other reads allow null.
        String string2 = requireArguments().getString("block_id", "");
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        this.blockId = string2;
        String string3 = requireArguments().getString("block_name", "");
        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        this.blockName = string3;
        Bundle arguments3 = getArguments();
        // A missing exposure list stays null and is handed to the adapter as null.
        if (arguments3 == null || (arrayListParcelableArrayList = arguments3.getParcelableArrayList("exposure_source_list")) == null) {
            arrayListParcelableArrayList = null;
        }
        this.exposureSourceList = arrayListParcelableArrayList;
        Bundle arguments4 = getArguments();
        this.showSubjectTab = arguments4 != null ? arguments4.getBoolean("show_subject_tab", false) : false;
    }

    @Override
    public void onViewInflated(@NotNull View inflatedView) {
        Intrinsics.checkNotNullParameter(inflatedView, "inflatedView");
        super.onViewInflated(inflatedView);
        // The binding is kept for the status bar and placeholder views, and both places that use
        // it null-check it first.
        this.binding = FragmentColumnCollectionDetailBinding.bind(inflatedView);
    }

    @Override
    public boolean shouldAutoLoad() {
        // Turns off the base list's automatic load; onFirstVisible starts loading instead.
        return false;
    }

    @Override
    @Nullable
    public androidx.recyclerview.widget.RecyclerView.ItemDecoration createItemDecoration() {
        // No item decoration is added to the list.
        return null;
    }

    @Override
    public int getRealLayoutId2() {
        return com.gh.gamecenter.R.layout.fragment_column_collection_detail;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
