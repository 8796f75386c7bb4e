/*
 * Shows a user's video statistics as a pull-to-refresh list with loading and no-connection
 * overlays. createContentView inflates the view into binding. onViewCreated then styles the
 * toolbar, builds the list and adapter, asks VideoDataViewModel to refresh and observes its
 * LiveData. Each emitted Resource goes to onVideoDataChanged, which either fills the adapter or
 * switches to the error overlay, and both retry and swipe lead back to refresh on the view model.
 */
package app.video.data;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.FixLinearLayoutManager;
import com.gh.gamecenter.databinding.FragmentVideoDataBinding;

import java.util.List;

import app.fragment.tabs.BaseListFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.tracking.ExtensionsKt;

import com.gh.gamecenter.common.view.VerticalItemDecoration;

import app.utils.DensityUtils;

import resource.Resource;
import resource.Status;

public final class VideoDataFragment extends BaseListFragment<Object> {
    public VideoDataViewModel mViewModel;
    @Nullable
    public VideoDataAdapter adapter;
    /**
     * Set in createContentView; every other method dereferences it without a null check, so none
     * may run before that.
     */
    public FragmentVideoDataBinding binding;

    /**
     * Swaps the error overlay for the loading overlay before refreshing, so the user sees progress
     * until onVideoDataChanged hides it again.
     */
    public static final void onRetryClick(VideoDataFragment videoDataFragment, View view) {
        videoDataFragment.binding.reuseNoConnection.getRoot().setVisibility(View.GONE);
        videoDataFragment.binding.reuseLoading.getRoot().setVisibility(View.VISIBLE);
        videoDataFragment.mViewModel.refresh();
    }

    public static final void onRefresh(VideoDataFragment videoDataFragment) {
        videoDataFragment.mViewModel.refresh();
    }

    /**
     * The spinner and loading overlay are cleared for every result, success or not, so a failed
     * load cannot leave them showing.
     */
    public static final void onVideoDataChanged(VideoDataFragment videoDataFragment, Resource resource) {
        videoDataFragment.binding.refreshLayout.setRefreshing(false);
        videoDataFragment.binding.reuseLoading.getRoot().setVisibility(View.GONE);
        if (resource.status == Status.SUCCESS) {
            videoDataFragment.binding.listRv.setVisibility(View.VISIBLE);
            videoDataFragment.binding.reuseNoConnection.getRoot().setVisibility(View.GONE);
            VideoDataAdapter videoDataAdapter = videoDataFragment.adapter;
            if (videoDataAdapter != null) {
                videoDataAdapter.submitList((List) resource.data);
            }
            // The view model posts the same ArrayList instance on each update, so this full redraw
            // shows rows added since the last post whatever submitList does with an unchanged
            // reference.
            VideoDataAdapter videoDataAdapter2 = videoDataFragment.adapter;
            if (videoDataAdapter2 != null) {
                videoDataAdapter2.notifyDataSetChanged();
            }
        } else {
            videoDataFragment.showErrorState();
        }
    }

    @Override
    @NotNull
    public View createContentView() {
        FragmentVideoDataBinding inflate = FragmentVideoDataBinding.inflate(LayoutInflater.from(requireContext()), null, false);
        this.binding = inflate;
        SwipeRefreshLayout root = inflate.getRoot();
        return root;
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        // Replace the decoration so it picks up the colours of the new mode
        if (this.binding.listRv.getItemDecorationCount() > 0) {
            this.binding.listRv.removeItemDecorationAt(0);
            this.binding.listRv.addItemDecoration(createItemDecoration());
        }
    }

    public final RecyclerView.ItemDecoration createItemDecoration() {
        return new VerticalItemDecoration(requireContext(), 40.0f, false, R.color.ui_surface);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.binding.reuseToolbar.ivBack.setImageDrawable(ExtensionsKt.toDrawable(R.drawable.ic_bar_back_light, requireContext()));
        this.binding.reuseToolbar.hintTV.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
        this.binding.reuseToolbar.toolbar.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.transparent));
        this.binding.reuseToolbar.hintTV.setText("视频数据");
        // Move the refresh indicator below the toolbar and the status bar
        this.binding.refreshLayout.setProgressViewOffset(false, 0, ExtensionsKt.dpToPxFloat(80.0f) + DensityUtils.getStatusBarHeight(requireContext().getResources()));
        this.binding.refreshLayout.setOnRefreshListener(() -> onRefresh(this));
        // A null factory makes ViewModelProviders use its default factory, which builds
        // VideoDataViewModel through its Application constructor; the instance is scoped to this
        // fragment and survives configuration changes.
        this.mViewModel = ViewModelProviders.of(this, null).get(VideoDataViewModel.class);
        Context requireContext = requireContext();
        this.adapter = new VideoDataAdapter(requireContext);
        RecyclerView recyclerView = this.binding.listRv;
        Context requireContext2 = requireContext();
        recyclerView.setLayoutManager(new FixLinearLayoutManager(requireContext2));
        recyclerView.addItemDecoration(createItemDecoration());
        // The adapter is attached before the observer below, so the first delivered result finds
        // an adapter to fill.
        recyclerView.setAdapter(this.adapter);
        this.mViewModel.refresh();
        // Observing with the view lifecycle owner stops delivery when the view is destroyed; a
        // value the LiveData already holds is delivered once the view is started.
        this.mViewModel.getLiveData().observe(getViewLifecycleOwner(), resource -> onVideoDataChanged(this, resource));
    }

    public final void showErrorState() {
        this.binding.listRv.setVisibility(View.GONE);
        this.binding.reuseNoConnection.getRoot().setVisibility(View.VISIBLE);
        // The listener is set on the whole no-connection view each time this runs, replacing the
        // previous one.
        this.binding.reuseNoConnection.getRoot().setOnClickListener(view -> onRetryClick(this, view));
    }

    @Override
    public int getLayoutRes() {
        return 0;
    }
}
