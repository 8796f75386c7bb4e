/*
 * Shows a paged list of a catalog's featured content, built by SpecialCatalogAdapter from the rows
 * of SpecialCatalogViewModel. onCreate reads the catalog id, title, version flag and previous-page
 * data from the arguments before the base onCreate runs. createViewModel passes those values, with
 * any exposure sources from the arguments, to the view model factory. onViewCreated attaches
 * exposure tracking and shows a shimmer skeleton. Pause and resume stop and restart banner
 * auto-scroll, and a night-mode change recolors the root and rebinds every row.
 */
package catalog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.baselist.BaseListFragment;
import com.gh.gamecenter.databinding.FragmentListBaseSkeletonBinding;

import app.exposure2.RecyclerViewExposureKt;
import app.tracking.ExtensionsKt;
import app.exposure.ExposureHandler;

import java.io.Serializable;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.ethanhua.skeleton.Skeleton;

public final class SpecialCatalogFragment extends BaseListFragment<ItemData, SpecialCatalogViewModel> {

    /**
     * Inflated on first access through getBinding; createContentView and the skeleton both use
     * this one instance.
     */
    @NotNull
    public final Lazy binding;
    public boolean isCategoryV2;

    @NotNull
    public String catalogId = "";

    @NotNull
    public String catalogTitle = "";

    @Nullable
    public HashMap<String, String> lastPageData;

    @Nullable
    public SpecialCatalogAdapter adapter;

    public SpecialCatalogFragment() {
        this.binding = LazyKt.lazy(new Function0<FragmentListBaseSkeletonBinding>() {
            @NotNull
            @Override
            public FragmentListBaseSkeletonBinding invoke() {
                return FragmentListBaseSkeletonBinding.inflate(getLayoutInflater());
            }
        });
    }

    public final FragmentListBaseSkeletonBinding getBinding() {
        return (FragmentListBaseSkeletonBinding) binding.getValue();
    }

    @Override
    @NotNull
    public RelativeLayout createContentView() {
        RelativeLayout root = getBinding().getRoot();
        return root;
    }

    @Override
    public int getLayoutRes() {
        // Returns 0, while createContentView supplies the view from the binding root.
        return 0;
    }

    @NotNull
    @Override
    public SpecialCatalogAdapter getAdapter() {
        // Created once and cached, and it is handed the mListViewModel and lastPageData that exist
        // at that moment.
        if (adapter == null) {
            Context requireContext = requireContext();
            SpecialCatalogViewModel mListViewModel = this.mListViewModel;
            adapter = new SpecialCatalogAdapter(requireContext, mListViewModel, lastPageData);
        }
        return adapter;
    }

    @Override
    @Nullable
    public Void createItemDecoration() {
        return null;
    }

    @NotNull
    @Override
    public SpecialCatalogViewModel createViewModel() {
        Bundle arguments = getArguments();
        // Exposure sources come from the exposure_source_list parcelable list argument, or are
        // null when there are no arguments.
        return ViewModelProviders.of(this, new SpecialCatalogViewModel.Factory(catalogId, catalogTitle, isCategoryV2, arguments != null ? arguments.getParcelableArrayList("exposure_source_list") : null))
                .get(SpecialCatalogViewModel.class);
    }

    @Override
    public boolean isAutoRefresh() {
        return false;
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        RelativeLayout root = getBinding().getRoot();
        Context requireContext = requireContext();
        root.setBackgroundColor(ExtensionsKt.getColorWithContext(R.color.ui_surface, requireContext));
        RecyclerView.Adapter adapter = mListRv.getAdapter();
        if (adapter != null) {
            // Clearing the recycled pool keeps views bound with the old mode's colors from being
            // reused, and the range change rebinds every current row.
            mListRv.getRecycledViewPool().clear();
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Serializable serializable;
        Bundle arguments = getArguments();
        isCategoryV2 = arguments != null ? arguments.getBoolean("is_category_v2") : false;
        String str = "";
        // Missing arguments and a missing key both give an empty string; the same holds for the
        // title below.
        catalogId = (arguments == null || (str = arguments.getString("catalogId")) == null) ? "" : str;
        Bundle arguments2 = getArguments();
        catalogTitle = (arguments2 == null || (str = arguments2.getString("catalog_title")) == null) ? "" : str;
        arguments = getArguments();
        if (arguments != null) {
            serializable = arguments.getSerializable("last_page_data");
        } else {
            serializable = null;
        }
        // Anything other than a HashMap under last_page_data becomes null.
        this.lastPageData = serializable instanceof HashMap ? (HashMap<String, String>) serializable : null;
        // The fields above are set before this call because createViewModel reads them, and the
        // view model is only read after it.
        super.onCreate(savedInstanceState);
        SpecialCatalogViewModel catalogViewModel = this.mListViewModel;
        if (catalogViewModel != null) {
            String entrance = this.mEntrance;
            // An entrance containing 首页 maps to 首页 and anything else maps to 板块; the view model
            // includes this value in its log calls.
            catalogViewModel.setEntrance(!StringsKt.contains(entrance, "首页", false) ? "板块" : "首页");
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView mListRv = this.mListRv;
        // The list's exposure helper is given this fragment and a new ExposureHandler.
        RecyclerViewExposureKt.attachExposureHelper(mListRv, this, new ExposureHandler());

        // The version 2 category page uses a different skeleton item layout.
        int skeletonItemRes = !this.isCategoryV2 ? R.layout.fragment_special_catalog_first_skeleton : R.layout.fragment_special_catalog_second_skeleton;
        // The shimmer skeleton over listSkeleton becomes mLoadingHelper, and showLoading is called
        // right after it.
        this.mLoadingHelper = Skeleton.bind(getBinding().listSkeleton)
                .shimmer(true)
                .angle(18)
                .color(R.color.ui_skeleton_highlight)
                .duration(1200)
                .maskWidth(0.8f)
                .gradientWidth(0.1f)
                .load(skeletonItemRes)
                .show();
        showLoading();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Auto-scroll is turned off only when the adapter reports several banners, and item 0 is
        // rebound so it picks up the flag.
        if ((adapter != null && adapter.isMultiBanner())) {
            SpecialCatalogAdapter adapter2 = adapter;
            if (adapter2 != null) {
                adapter2.setAutoScrollEnabled(false);
            }
            SpecialCatalogAdapter adapter3 = adapter;
            if (adapter3 != null) {
                adapter3.notifyItemChanged(0);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This mirrors onPause: auto-scroll is turned back on for several banners and item 0 is
        // rebound.
        if ((adapter != null && adapter.isMultiBanner())) {
            SpecialCatalogAdapter adapter2 = adapter;
            if (adapter2 != null) {
                adapter2.setAutoScrollEnabled(true);
            }
            SpecialCatalogAdapter adapter3 = adapter;
            if (adapter3 != null) {
                adapter3.notifyItemChanged(0);
            }
        }
    }
}
