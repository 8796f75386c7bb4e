/*
 * Builds the result list on bind and responds to each load outcome by choosing which of the
 * loading, empty and no-connection views is visible, telling the parent each time. Reloads replace
 * the adapter through loadRunnable, so a new search starts from page 1 with a fresh list and fresh
 * flags. Scrolling to the footer requests the next page. A row opened through onItemClick is
 * redrawn in onActivityResult using the adapter's clickedPosition.
 */
package com.gh.gamecenter.dorsania;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.fragment.BaseFragment;
import com.gh.gamecenter.common.eventbus.EBReuse;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.common.view.CustomDividerItemDecoration;
import com.gh.gamecenter.databinding.FragmentDorsaniaSerachBinding;
import com.gh.gamecenter.feature.entity.DorsaniaEntity;

import zc0.EventBus;

/**
 * Shows search results inside a Dorsania1Fragment, which supplies the search key. Also serves as the
 * adapter's load callback and item click listener.
 */
public class DorsaniaSearchFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    public FragmentDorsaniaSerachBinding binding;
    public DorsaniaSearchAdapter adapter;
    public LinearLayoutManager layoutManager;

    /**
     * Request code for the detail screen; onActivityResult matches it to redraw the row that was
     * opened.
     */
    public static final int REQUEST_DETAIL = 6;

    @Override
    public void bindBackButtons(View rootView) {
        super.bindBackButtons(rootView);
        FragmentDorsaniaSerachBinding viewBinding = FragmentDorsaniaSerachBinding.bind(rootView);
        binding = viewBinding;
        binding.dorsaniaRv.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        binding.dorsaniaRv.setLayoutManager(layoutManager);
        binding.reuseNoConnection.getRoot().setOnClickListener(this);
        adapter = new DorsaniaSearchAdapter(this, this, entrance);
        RecyclerView.ItemDecoration divider = createDivider();
        binding.dorsaniaRv.addItemDecoration(divider);
        binding.dorsaniaRv.setAdapter(adapter);
        binding.dorsaniaRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Loads more when scrolling stops with the footer as the last visible row, e.g. 20
                // entries give 21 items and last visible index 20 plus 1 matches. It is blocked
                // while loading, after the last page, or while a retry is pending, when only the
                // footer tap reloads.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.findLastVisibleItemPosition() + 1 == adapter.getItemCount() && !adapter.isNoMore() && !adapter.isLoading() && !adapter.isShowRetry()) {
                    adapter.loadNextPage();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Posts an event to open the app bar when the first row is fully visible and the
                // list moved more than 10 pixels in one step.
                if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0 && Math.abs(dy) > 10) {
                    EventBus.getDefault().post(new EBReuse("open_dorsania_appbar"));
                }
            }
        });
    }


    /**
     * Called again on night mode changes so the divider drawable is resolved for the current mode.
     */
    public final RecyclerView.ItemDecoration createDivider() {
        Drawable drawable = ContextCompat.getDrawable(requireContext(), R.drawable.list_line_margin_start_divider);
        DividerItemDecoration dividerItem = new CustomDividerItemDecoration(requireContext(), false, false, true, false);
        dividerItem.setDrawable(drawable);
        return dividerItem;
    }


    /**
     * Hides the empty view and rebuilds the adapter on the next post, which starts the search over
     * from page 1.
     */
    public void reloadData() {
        if (binding.reuseNoneData.getRoot().getVisibility() == View.VISIBLE) {
            binding.reuseNoneData.getRoot().setVisibility(View.GONE);
        }
        post2(loadRunnable);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_DETAIL:
                // -1 means no row is waiting to be redrawn.
                if(adapter.getClickedPosition() == -1)
                    return;
                // Redraws the opened row so changes made in the detail screen show, then clears
                // the stored position.
                adapter.notifyItemChanged(adapter.getClickedPosition());
                adapter.setClickedPosition(-1);
            default:
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Tapping the no-connection view shows the list and the loading view, then rebuilds
            // the adapter after 1000 ms.
            case R.id.reuse_no_connection:
                binding.dorsaniaRv.setVisibility(View.VISIBLE);
                binding.reuseLoading.getRoot().setVisibility(View.VISIBLE);
                binding.reuseNoConnection.getRoot().setVisibility(View.GONE);
                postDelayed2(loadRunnable, 1000);

                break;
            default:
        }
    }


    @Override
    public int getLayoutId2() {

        return R.layout.fragment_dorsania_serach;
    }


    @Override
    public void loadError() {
        // Each load outcome first notifies the parent, then sets the state views.
        refreshParent();
        binding.reuseLoading.getRoot().setVisibility(View.GONE);
        binding.reuseNoConnection.getRoot().setVisibility(View.VISIBLE);
        binding.reuseNoneData.getRoot().setVisibility(View.GONE);
    }


    @Override
    public void loadDone() {
        refreshParent();
        binding.reuseLoading.getRoot().setVisibility(View.GONE);
        binding.reuseNoneData.getRoot().setVisibility(View.GONE);
        binding.reuseNoConnection.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        // A pull to refresh rebuilds the adapter after 1000 ms.
        postDelayed2(loadRunnable, 1000);
    }


    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        ExtensionsKt.setBackgroundColorRes(binding.getRoot(), R.color.ui_background);
        // Drops recycled views and rebinds every row so they take the new theme's colours; the
        // divider at index 0 is replaced with one built under the new mode.
        binding.dorsaniaRv.getRecycledViewPool().clear();
        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        if (binding.dorsaniaRv.getItemDecorationCount() > 0) {
            binding.dorsaniaRv.removeItemDecorationAt(0);
            RecyclerView recyclerView = binding.dorsaniaRv;
            RecyclerView.ItemDecoration divider = createDivider();
            recyclerView.addItemDecoration(divider);
        }
    }

    public Runnable loadRunnable = new Runnable() {
        @Override
        public void run() {
            // Each run creates a new adapter, whose constructor resets page, list and flags and
            // starts loading the current key.
            adapter = new DorsaniaSearchAdapter(DorsaniaSearchFragment.this, DorsaniaSearchFragment.this, entrance);
            binding.dorsaniaRv.setAdapter(adapter);
        }
    };

    public final void refreshParent() {
        // Does nothing unless the parent is a Dorsania1Fragment.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof Dorsania1Fragment) {
            ((Dorsania1Fragment) parentFragment).onSearchResultLoaded();
        }
    }

    @Override
    public void loadEmpty() {
        refreshParent();
        binding.reuseLoading.getRoot().setVisibility(View.GONE);
        binding.reuseNoneData.getRoot().setVisibility(View.VISIBLE);
        binding.reuseNoConnection.getRoot().setVisibility(View.GONE);
    }


    @Override
    public void onItemClick(View v, int position, Object entityObj) {
        super.onItemClick(v, position, entityObj);
        DorsaniaEntity entity = (DorsaniaEntity) entityObj;
        // Stores the row before opening the detail screen so onActivityResult can redraw it on
        // return.
        adapter.setClickedPosition(position);

        Intent intent = DorsaniaDetailActivity.createIntent(getContext(), entity, entrance + "+(礼包中心:最新)");
        startActivityForResult(intent, REQUEST_DETAIL);
    }
}
