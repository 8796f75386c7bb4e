/*
 * Hosts the DorsaniaAdapter4 search result list inside a parent search fragment and serves as both
 * the adapter's load-state listener and its item-click callback. bindNavButtons builds the views
 * and the first adapter. reload, refresh and the retry tap post reloadTask, which swaps in a new
 * adapter that loads page 1 as it is built. A tapped item opens the detail screen with request
 * code 6 and its position is kept in the adapter, so that row is rebound when the screen returns.
 * Scrolling near the top posts an event asking for the app bar to open.
 */
package dorsania;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gh.gamecenter.common.eventbus.EBReuse;
import com.gh.gamecenter.databinding.FragmentDorsaniaSerachBinding;
import com.gh.gamecenter.feature.entity.DorsaniaEntity;
import com.gh.gamecenter.dorsania.DorsaniaDetailActivity;

import app.fragment.tabs.BaseListFragment;
import app.ui.widget.DividerDecoration;
import com.gh.gamecenter.common.utils.ExtensionsKt;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows search results for the parent DorsaniaSearchFragment's text. Each state callback also stops
 * the parent's refresh indicator.
 */
public class DorsaniaSearchFragment2 extends BaseListFragment implements SwipeRefreshLayout.OnRefreshListener {

    public static final int PAGE_SIZE = 6;

    public FragmentDorsaniaSerachBinding binding;

    public LinearLayoutManager layoutManager;

    public DorsaniaAdapter4 adapter;

    /**
     * Needs binding from bindNavButtons. The new adapter starts loading in its constructor, so
     * attaching it is enough, and the scroll listener reads the field and follows it.
     */
    public Runnable reloadTask = new Runnable() {
        @Override
        public void run() {
            adapter = new DorsaniaAdapter4(DorsaniaSearchFragment2.this, DorsaniaSearchFragment2.this, entrance);

            binding.dorsaniaSearchRvList.setAdapter(adapter);
        }
    };

    @Override
    public void bindNavButtons(View navigationView) {
        super.bindNavButtons(navigationView);

        // The state callbacks, reload, onClick and the theme handler all use binding, so it must
        // be set here first.
        binding = FragmentDorsaniaSerachBinding.bind(navigationView);

        binding.dorsaniaSearchRvList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        binding.dorsaniaSearchRvList.setLayoutManager(layoutManager);

        binding.reuseNoConnection.getRoot().setOnClickListener(this);

        // This adapter asks for page 1 at once, using the parent's current search text.
        adapter = new DorsaniaAdapter4(this, this, entrance);
        binding.dorsaniaSearchRvList.addItemDecoration(createDivider());
        binding.dorsaniaSearchRvList.setAdapter(adapter);

        binding.dorsaniaSearchRvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    final int lastVisiableItem = layoutManager.findLastVisibleItemPosition();
                    // Loads the next page when the last row (the footer) is visible and the
                    // adapter is not finished, loading or failed.
                    if (lastVisiableItem + 1 == adapter.getItemCount() && !adapter.isNoMoreData() && !adapter.isLoading() && !adapter.hasError()) {
                        adapter.loadData();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // While the first row is fully visible, a scroll step over 10 pixels either way
                // posts open_dorsania_appbar: dy -15 posts it, dy 8 does not.
                if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    if (Math.abs(dy) > 10) {
                        EventBus.getDefault().post(new EBReuse("open_dorsania_appbar"));
                    }
                }
            }
        });
    }

    /**
     * Hides an earlier empty result so it does not stay on screen during the new search; the
     * adapter swap itself is posted.
     */
    public void reload() {
        if (binding.reuseNoneData.getRoot().getVisibility() == View.VISIBLE)
            binding.reuseNoneData.getRoot().setVisibility(View.GONE);
        post2(reloadTask);
    }


    @Override
    public void onStart2() {
        notifyParentFragment();
        binding.reuseLoading.getRoot().setVisibility(View.GONE);
        binding.reuseNoConnection.getRoot().setVisibility(View.VISIBLE);
        binding.reuseNoneData.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void onStop2() {
        notifyParentFragment();
        binding.reuseLoading.getRoot().setVisibility(View.GONE);
        binding.reuseNoneData.getRoot().setVisibility(View.VISIBLE);
        binding.reuseNoConnection.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void onClear() {
        notifyParentFragment();
        binding.reuseLoading.getRoot().setVisibility(View.GONE);
        binding.reuseNoneData.getRoot().setVisibility(View.GONE);
        binding.reuseNoConnection.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        postDelayed2(reloadTask, 1000L);
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        ExtensionsKt.setBackgroundColorRes(binding.getRoot(), com.gh.gamecenter.R.color.ui_background);
        binding.dorsaniaSearchRvList.getRecycledViewPool().clear();
        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        if (binding.dorsaniaSearchRvList.getItemDecorationCount() > 0) {
            binding.dorsaniaSearchRvList.removeItemDecorationAt(0);
            binding.dorsaniaSearchRvList.addItemDecoration(createDivider());
        }
    }

    @Override
    public void onViewEvent(View view, int pos, Object item) {
        super.onViewEvent(view, pos, item);
        DorsaniaEntity dorsaniaEntity = (DorsaniaEntity) item;
        adapter.setSelectedPosition(pos);
        startActivityForResult(DorsaniaDetailActivity.createIntent(getContext(), dorsaniaEntity, entrance + "+(礼包中心:最新)"), 6);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 6 && adapter.getSelectedPosition() != -1) {
            adapter.notifyItemChanged(adapter.getSelectedPosition());
            adapter.setSelectedPosition(-1);
        }

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // Retry: shows the loading state and swaps in a new adapter one second later.
            case com.gh.gamecenter.R.id.reuse_no_connection:
                binding.dorsaniaSearchRvList.setVisibility(View.VISIBLE);
                binding.reuseLoading.getRoot().setVisibility(View.VISIBLE);
                binding.reuseNoConnection.getRoot().setVisibility(View.GONE);
                postDelayed2(reloadTask, 1000L);
                break;
            default:
                break;
        }

    }

    public final void notifyParentFragment() {
        Fragment fragment = getParentFragment();
        // Does nothing unless the parent is a DorsaniaSearchFragment.
        if (fragment instanceof DorsaniaSearchFragment) {
            ((DorsaniaSearchFragment) fragment).stopRefresh();
        }
    }

    /**
     * Built from the current theme, so onNightModeChanged calls it again after a mode change.
     */
    public final RecyclerView.ItemDecoration createDivider() {
        Drawable divider = ContextCompat.getDrawable(requireContext(), com.gh.gamecenter.R.drawable.divider_item_line_space_16);
        DividerItemDecoration decoration = new DividerDecoration(requireContext(), false, false, true, false);
        decoration.setDrawable(divider);
        return decoration;
    }

    @Override
    public int getLayoutRes() {
        return com.gh.gamecenter.R.layout.fragment_dorsania_serach;
    }


}
