/*
 * Shows news of type group "资讯" from InfoViewModel through a NewsAdapter. A non-shimmering
 * skeleton covers the list container until a first result arrives. Content, empty, load error and
 * no connection each hide the skeleton after the base class handles the state. A footer click
 * retries a failed page. An item click logs an event, marks the item read and opens its detail
 * screen with a position-tagged source string.
 */
package com.gh.gamecenter.info;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.baselist.ListAdapter;
import com.gh.gamecenter.common.baselist.ListFragment;
import com.gh.gamecenter.common.view.CustomDividerItemDecoration;
import com.gh.gamecenter.databinding.FragmentListBaseSkeletonBinding;
import com.gh.gamecenter.feature.entity.NewsEntity;
import com.gh.gamecenter.newsdetail.NewsDetailActivity;

import app.analytics.EventTracker;

import app.paging.LoadType;

import ma.SearchLogFormatter;

import news.NewsAdapter;

public class InfoFragment extends ListFragment<NewsEntity, InfoViewModel> {

    public NewsAdapter newsAdapter;


    public FragmentListBaseSkeletonBinding binding;
    public FrameLayout container;
    public SkeletonScreen skeletonScreen;


    @Override
    public int getLayoutId2() {
        // Returns 0; the view for this fragment is built in createCustomView.
        return 0;
    }

    @Override
    public ListAdapter getAdapter() {
        // Created once on first request and reused afterwards.
        if (newsAdapter == null) {
            newsAdapter = new NewsAdapter(getContext(), this);
        }
        return newsAdapter;
    }

    @Override
    public View createCustomView() {
        // The binding stored here is read in onViewCreated to find the skeleton container.
        binding = FragmentListBaseSkeletonBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void showLoadError() {
        super.showLoadError();
        // Needs onViewCreated to have run first, since skeletonScreen is assigned there; the same
        // holds for the other show* overrides.
        skeletonScreen.hide();
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        Drawable cellDivider = ContextCompat.getDrawable(requireContext(), 2131231364);
        // Also stores the decoration in the inherited itemDecoration field before returning it,
        // with the cell divider drawable as its divider.
        itemDecoration = new CustomDividerItemDecoration(requireContext(), false, false, true, false);
        ((CustomDividerItemDecoration) itemDecoration).setDrawable(cellDivider);
        return itemDecoration;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        container = binding.d;
        // Shows the fragment_zixun_skeleton layout over the container at once, with shimmer turned
        // off.
        skeletonScreen = Skeleton.bind(container)
                .shimmer(false)
                .load(R.layout.fragment_zixun_skeleton)
                .show();
    }

    @Override
    public void showContent() {
        super.showContent();
        skeletonScreen.hide();
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        skeletonScreen.hide();
    }

    @Override
    public void onItemClick(View v, int position, Object data) {
        // A footer click retries only when the adapter reports a failed load. The early return
        // keeps footer data from being cast to NewsEntity.
        if (v.getId() == com.gh.gamecenter.common.R.id.footerview_item) {
            if (newsAdapter.isLoadFailed()) {
                viewModel.loadData(LoadType.RETRY);
            }
            return;
        }
        NewsEntity item = (NewsEntity) data;
        EventTracker.trackClickItem(getContext(),  "列表", "资讯-资讯", item.getTitle());
        newsAdapter.markAsRead(item, position);
        // For position 3 the string passed to the formatter is "(资讯:资讯[3])".
        String source = SearchLogFormatter.format("(" + "资讯:资讯" + "[" + position + "])");
        NewsDetailActivity.startNewsDetailActivity(getContext(), item, source);
    }

    @Override
    public void showNoConnection() {
        super.showNoConnection();
        skeletonScreen.hide();
    }
}
