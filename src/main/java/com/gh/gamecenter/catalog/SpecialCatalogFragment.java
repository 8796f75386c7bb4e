/*
 * List fragment for a special catalog page, built on ListFragment with a skeleton layout in place
 * of a layout id. onCreate copies the catalog id, title, category-v2 flag and previous-page data
 * from the arguments into fields before calling super.onCreate. createViewModel and getAdapter
 * build the view model factory and the adapter from those fields. onPause and onResume switch the
 * adapter's banner auto-scroll off and on, rebinding the first item each time. onViewCreated
 * attaches exposure tracking and shows a skeleton, chosen by the category-v2 flag, until loading
 * completes.
 */
package com.gh.gamecenter.catalog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.ethanhua.skeleton.Skeleton;
import com.gh.gamecenter.common.baselist.BaseListViewModel;
import com.gh.gamecenter.baselist.ListFragment;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.databinding.FragmentListBaseSkeletonBinding;

import com.gh.gamecenter.catalog.SpecialCatalogItemData;

import org.jetbrains.annotations.Nullable;

import java.io.Serializable;
import java.util.HashMap;

import app.exposure.ExposureHandler;

import app.exposure2.RecyclerViewExposureKt;

@kotlin.jvm.internal.SourceDebugExtension({"SMAP\nSpecialCatalogFragment.kt\nKotlin\n*S Kotlin\n*F\n+ 1 SpecialCatalogFragment.kt\ncom/gh/gamecenter/catalog/SpecialCatalogFragment\n+ 2 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt\n*L\n1#1,105:1\n127#2:106\n*S KotlinDebug\n*F\n+ 1 SpecialCatalogFragment.kt\ncom/gh/gamecenter/catalog/SpecialCatalogFragment\n*L\n30#1:106\n*E\n"})
public final class SpecialCatalogFragment extends ListFragment<SpecialCatalogItemData, SpecialCatalogViewModel> {
    @org.jetbrains.annotations.NotNull
    public final Lazy<FragmentListBaseSkeletonBinding> binding = LazyKt.lazy(() -> FragmentListBaseSkeletonBinding.inflate(getLayoutInflater()));

    @org.jetbrains.annotations.NotNull
    public String catalogTitle = "";
    @org.jetbrains.annotations.NotNull
    public String catalogId = "";

    // Chooses between the two skeleton layouts and is passed to the view model factory.
    public boolean isCategoryV2;

    @Nullable
    public HashMap<String, String> lastPageData;

    // Created on the first getAdapter call. Until then it is null, and onPause and onResume skip
    // their work.
    @Nullable
    public SpecialCatalogAdapter adapter;

    @Override
    @Nullable
    public RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    @Override
    public int getLayoutId() {
        // Returns 0. The view comes from the binding in getInflatedLayout.
        return 0;
    }

    @Override 
    @org.jetbrains.annotations.NotNull
    public RelativeLayout getInflatedLayout() {
        RelativeLayout relativeLayout = getBinding().getRoot();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(relativeLayout, "getRoot(...)");
        return relativeLayout;
    }

    public final FragmentListBaseSkeletonBinding getBinding() {
        return (FragmentListBaseSkeletonBinding) this.binding.getValue();
    }
  
    @Override
    @org.jetbrains.annotations.NotNull
    public SpecialCatalogAdapter getAdapter() {
        SpecialCatalogAdapter adapter = this.adapter;
        if (adapter == null) {
            Context context = requireContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            BaseListViewModel baseListViewModel = this.viewModel;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(baseListViewModel, "mListViewModel");
            adapter = new SpecialCatalogAdapter(context, (SpecialCatalogViewModel) baseListViewModel, this.lastPageData);
            this.adapter = adapter;
        }
        return adapter;
    }

    @Override 
    @org.jetbrains.annotations.NotNull
    public SpecialCatalogViewModel createViewModel() {
        Bundle arguments = getArguments();
        // The exposure source list is null when there are no arguments. Scoping to this fragment
        // makes later calls return the same view model instance.
        ViewModelProvider.Factory factory = new SpecialCatalogViewModel.Factory(this.catalogId, this.catalogTitle, this.isCategoryV2, arguments != null ? arguments.getParcelableArrayList("exposure_source_list") : null);
        return ViewModelProviders.of((Fragment) this, factory).get(SpecialCatalogViewModel.class);
    }

    @Override 
    public boolean isAutoLoad() {
        // Automatic loading by the base list is turned off for this fragment.
        return false;
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        RelativeLayout root = getBinding().getRoot();
        Context context = requireContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        // Recolors the root background for the new theme.
        root.setBackgroundColor(ExtensionsKt.getColorByIdWithContext(2131100687, context));
        RecyclerView.Adapter adapter = this.mListRv.getAdapter();
        if (adapter != null) {
            // Clearing the pool stops holders bound under the old theme from being reused. The
            // range change then rebinds every visible item.
            this.mListRv.getRecycledViewPool().clear();
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        String string;
        Serializable serializable;
        Bundle categoryArguments = getArguments();
        // Missing arguments fall back to false, "" and null. last_page_data is kept only when it
        // is a HashMap.
        this.isCategoryV2 = categoryArguments != null ? categoryArguments.getBoolean("is_category_v2") : false;
        Bundle arguments = getArguments();
        this.catalogId = arguments != null && (string = arguments.getString("catalogId")) != null ? string : "";
        Bundle arguments2 = getArguments();
        this.catalogTitle = (arguments2 == null || (string = arguments2.getString("catalog_title")) == null) ? "" : string;
        Bundle arguments3 = getArguments();
        this.lastPageData = (arguments3 == null || (serializable = arguments3.getSerializable("last_page_data")) == null) ? null : serializable instanceof HashMap ? (HashMap) serializable : null;
        // The view model may still be null after this call, in which case the entrance is not set.
        super.onCreate(savedInstanceState);
        SpecialCatalogViewModel specialCatalogViewModel = this.viewModel;
        if (specialCatalogViewModel != null) {
            String entrance = this.mEntrance;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(entrance, "mEntrance");
            // The source is "首页" or "板块", depending on kotlin.text.StringsKt.contains applied to the entrance.
            specialCatalogViewModel.setEntrance(!kotlin.text.StringsKt.contains(entrance, "首页", false) ? "板块" : "首页");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        SpecialCatalogAdapter currentAdapter = this.adapter;
        // Acts only when the adapter exists and its banner can scroll. It turns auto-scroll off
        // while the fragment is paused and rebinds the first item.
        if (currentAdapter != null && currentAdapter.getBannerScrollable()) {
            SpecialCatalogAdapter adapter = this.adapter;
            if (adapter != null) {
                adapter.setAutoScrollEnabled(false);
            }
            SpecialCatalogAdapter adapter2 = this.adapter;
            if (adapter2 != null) {
                adapter2.notifyItemChanged(0);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        SpecialCatalogAdapter currentAdapter = this.adapter;
        // Mirror of onPause: auto-scroll is turned back on and the first item is rebound.
        if (currentAdapter != null && currentAdapter.getBannerScrollable()) {
            SpecialCatalogAdapter adapter = this.adapter;
            if (adapter != null) {
                adapter.setAutoScrollEnabled(true);
            }
            SpecialCatalogAdapter adapter2 = this.adapter;
            if (adapter2 != null) {
                adapter2.notifyItemChanged(0);
            }
        }
    }

    @Override
    public void onViewCreated(@org.jetbrains.annotations.NotNull android.view.View view, @Nullable Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = this.mListRv;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(recyclerView, "mListRv");
        // Exposure tracking is tied to this fragment's list and lifecycle.
        RecyclerViewExposureKt.attachExposureHelper(recyclerView, this, new ExposureHandler());
        int layoutId = this.isCategoryV2 ? com.gh.gamecenter.R.layout.fragment_special_catalog_second_skeleton : com.gh.gamecenter.R.layout.fragment_special_catalog_first_skeleton;
        // The skeleton is bound over listSkeleton with a shimmer at angle 18 and a 1200 ms
        // duration. It is kept as the refresh indicator so the base list can hide it once content
        // loads.
        this.refreshIndicator = Skeleton.bind(getBinding().listSkeleton).shimmer(true).angle(18).color(com.gh.gamecenter.common.R.color.ui_skeleton_highlight).duration(1200).n(0.8F).l(0.1F).load(layoutId).show();
        showLoading();
    }
}
