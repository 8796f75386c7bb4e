/*
 * Shows "原创" news from OriginalViewModel through an OriginalAdapter. It switches the four included
 * state views of FragmentListBaseBinding by hand: d for load error, f for no connection, g for
 * empty and e for loading. Each state override calls super first, then makes at most one of them
 * visible. The binding is attached to rootView in onViewCreated, so these overrides need that to
 * have run.
 */
package com.gh.gamecenter.info;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.common.R;
import com.gh.gamecenter.common.baselist.ListAdapter;
import com.gh.gamecenter.common.baselist.ListFragment;
import com.gh.gamecenter.common.databinding.FragmentListBaseBinding;
import com.gh.gamecenter.common.view.CustomDividerItemDecoration;
import com.gh.gamecenter.feature.entity.NewsEntity;
import com.gh.gamecenter.newsdetail.NewsDetailActivity;

import app.analytics.EventTracker;

import app.paging.LoadType;

import news.OriginalAdapter;

import ma.SearchLogFormatter;

public class OriginalFragment extends ListFragment<NewsEntity, OriginalViewModel> {


    public OriginalAdapter originalAdapter;
    public FragmentListBaseBinding binding;

    @Override
    public void reload() {
        super.reload();
        // Shows the e view only when the refresh layout is not already refreshing, so the two
        // loading indicators never appear together.
        binding.e.getRoot().setVisibility(refreshLayout.isRefreshing() ? View.GONE : View.VISIBLE);
    }

    @Override
    public ListAdapter getAdapter() {
        if (originalAdapter == null) {
            originalAdapter = new OriginalAdapter(getContext(), this);
        }
        return originalAdapter;
    }


    @Override
    public void showLoadError() {
        super.showLoadError();
        binding.e.getRoot().setVisibility(View.GONE);
        binding.d.getRoot().setVisibility(View.VISIBLE);
        binding.g.getRoot().setVisibility(View.GONE);
        binding.f.getRoot().setVisibility(View.GONE);
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        // Uses the same divider drawable and flags as InfoFragment, stored in the inherited
        // itemDecoration field.
        Drawable cellDivider = ContextCompat.getDrawable(requireContext(), 2131231364);
        itemDecoration = new CustomDividerItemDecoration(requireContext(), false, false, true, false);
        ((CustomDividerItemDecoration) itemDecoration).setDrawable(cellDivider);
        return itemDecoration;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds the already created rootView instead of inflating a new one.
        binding = FragmentListBaseBinding.bind(rootView);
    }


    @Override
    public void showContent() {
        // Content hides all four state views.
        super.showContent();
        binding.e.getRoot().setVisibility(View.GONE);
        binding.f.getRoot().setVisibility(View.GONE);
        binding.g.getRoot().setVisibility(View.GONE);
        binding.d.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        binding.e.getRoot().setVisibility(View.GONE);
        binding.f.getRoot().setVisibility(View.GONE);
        binding.g.getRoot().setVisibility(View.VISIBLE);
        binding.d.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(View v, int position, Object data) {
        // The base handler runs for every click, footer included, before the branch below.
        super.onItemClick(v, position, data);
        // A footer click retries only when the adapter reports a failed load; otherwise it does
        // nothing here.
        if (v.getId() == com.gh.gamecenter.common.R.id.footerview_item) {
            if (originalAdapter.isLoadFailed()) {
                viewModel.loadData(LoadType.RETRY);
            }
        } else {
            NewsEntity item = (NewsEntity) data;
            EventTracker.trackClickItem(getContext(), "列表", "资讯-原创", item.getTitle());
            originalAdapter.markAsRead(item, position);
            // For position 0 the string passed to the formatter is "(资讯:原创[0])".
            String source = SearchLogFormatter.format("(" + "资讯:原创" + "[" + position + "])");
            NewsDetailActivity.startNewsDetailActivity(getContext(), item, source);
        }
    }

    @Override
    public void showNoConnection() {
        super.showNoConnection();
        binding.e.getRoot().setVisibility(View.GONE);
        // Only the no-connection view (f) stays visible.
        binding.f.getRoot().setVisibility(View.VISIBLE);
        binding.g.getRoot().setVisibility(View.GONE);
        binding.d.getRoot().setVisibility(View.GONE);
    }
}
