/*
 * Builds the video statistics screen: a toolbar, a pull-to-refresh wrapper and a vertical list
 * whose rows come from VideoDataAdapter. onViewCreated creates the view model, starts a load and
 * observes its result LiveData. A success shows the list and replaces the adapter data. Any other
 * status calls showError, which swaps in a no-connection view; tapping that view shows the loading
 * view and reloads. The binding is set in createCustomView and the view model in onViewCreated,
 * and the refresh, retry and night-mode handlers all rely on both being set first.
 */
package com.gh.gamecenter.video.data;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.fragment.BaseFragment;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.common.view.FixLinearLayoutManager;
import com.gh.gamecenter.common.view.VerticalItemDecoration;
import com.gh.gamecenter.databinding.FragmentVideoDataBinding;

import resource.Status;

import app.utils.DensityUtils;

public final class VideoDataFragment extends BaseFragment<Object> {

    public VideoDataViewModel viewModel;

    public VideoDataAdapter adapter;

    public FragmentVideoDataBinding binding;

    @Override
    public View createCustomView() {
        // The binding is kept in a field because onViewCreated, showError and onNightModeChanged
        // all reach their views through it.
        FragmentVideoDataBinding viewBinding = FragmentVideoDataBinding.inflate(
                LayoutInflater.from(requireContext()), null, false);
        binding = viewBinding;
        SwipeRefreshLayout root = viewBinding.getRoot();
        return root;
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        // Re-create the decoration so that it picks up the colours of the current mode
        if (binding.recyclerView.getItemDecorationCount() > 0) {
            // Only index 0 is swapped because onViewCreated adds exactly one decoration; if none
            // is attached, nothing is added.
            binding.recyclerView.removeItemDecorationAt(0);
            binding.recyclerView.addItemDecoration(createItemDecoration());
        }
    }

    /**
     * Returns a new instance on every call, so a night-mode switch gets a decoration built against
     * the current context; the 40 is the spacing value passed to VerticalItemDecoration.
     */
    public final RecyclerView.ItemDecoration createItemDecoration() {
        return new VerticalItemDecoration(requireContext(), 40.0F, false, 2131100687);
    }

    public final void showError() {
        binding.recyclerView.setVisibility(View.GONE);
        binding.noConnectionContainer.getRoot().setVisibility(View.VISIBLE);
        // The retry click shows the loading view, and the observer hides it again when the next
        // result arrives, whether it succeeds or fails.
        binding.noConnectionContainer.getRoot().setOnClickListener(view -> {
            binding.noConnectionContainer.getRoot().setVisibility(View.GONE);
            binding.loadingContainer.getRoot().setVisibility(View.VISIBLE);
            viewModel.loadData();
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.toolbarContainer.backButton.setImageDrawable(ExtensionsKt.toDrawable(2131231674));
        binding.toolbarContainer.titleTv.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
        binding.toolbarContainer.normalToolbar.setBackgroundColor(ContextCompat.getColor(requireContext(),
                com.tencent.qqmini.union.ad.R.color.transparent));
        binding.toolbarContainer.titleTv.setText("\u89c6\u9891\u6570\u636e");
        // Keep the refresh indicator below the status bar and the toolbar
        binding.refreshLayout.setProgressViewOffset(false, 0,
                ExtensionsKt.toPx(80.0F) + DensityUtils.getStatusBarHeight(requireContext().getResources()));
        // A pull reloads everything; the observer clears the spinner on any result, success or
        // error.
        binding.refreshLayout.setOnRefreshListener(() -> viewModel.loadData());
        // The refresh listener above only runs on a later pull, so it sees this assignment.
        viewModel = ViewModelProviders.of(this, null).get(VideoDataViewModel.class);
        Context context = requireContext();
        adapter = new VideoDataAdapter(context);
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new FixLinearLayoutManager(requireContext()));
        recyclerView.addItemDecoration(createItemDecoration());
        recyclerView.setAdapter(adapter);
        viewModel.loadData();
        // LiveData hands its latest value to a newly registered observer, so a result posted
        // before this call still reaches the screen.
        viewModel.getResultLiveData().observe(getViewLifecycleOwner(), resource -> {
            binding.refreshLayout.setRefreshing(false);
            binding.loadingContainer.getRoot().setVisibility(View.GONE);
            // Every success carries the whole list built so far, so one load can redraw the list
            // up to three times as each section arrives.
            if (resource.status == Status.SUCCESS) {
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.noConnectionContainer.getRoot().setVisibility(View.GONE);
                if (adapter != null) {
                    adapter.setDataList(resource.data);
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            } else {
                showError();
            }
        });
    }

    /**
     * The layout is not chosen by id here; the view comes from the binding inflated in
     * createCustomView.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }
}
