/*
 * Shows two lists inside a SwipeLayout: a paged main list backed by DorsaniaAdapter2 and a second
 * list backed by DorsaniaAdapter. The fragment passes itself to the adapters as both state
 * listener and item-click callback. onStart2, onStop2 and onClear switch the loading,
 * no-connection and no-data views and stop the parent's refresh. Scroll listeners load more rows
 * when the last row is reached. They also set the swipe layout's drag edge, and enable its swipe
 * only when the footer is fully shown and the loaded and noData flags allow it. Item clicks open
 * the detail screen for a result, and the clicked row is redrawn when it returns.
 */
package dorsania;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.eventbus.EBReuse;
import com.gh.common.view.SwipeLayout;
import com.gh.gamecenter.databinding.FragmentDorsaniaNewBinding;
import com.gh.gamecenter.feature.entity.DorsaniaEntity;
import com.gh.gamecenter.dorsania.DorsaniaDetailActivity;

import androidx.annotation.Nullable;

import app.fragment.tabs.BaseListFragment;

import app.ui.widget.DividerDecoration;

import org.greenrobot.eventbus.EventBus;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;

/**
 * 新礼包
 */
public class DorsaniaNewFragment extends BaseListFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Bound in onCreate from contentView, so it is null until onCreate has run.
     */
    public FragmentDorsaniaNewBinding binding;
    /**
     * Replaced by a new instance each time loadRunnable runs, on refresh or on a no-connection
     * retry.
     */
    public DorsaniaAdapter2 dorsaniaAdapter;
    public DorsaniaAdapter recommendAdapter;
    public LinearLayoutManager dorsaniaLayoutManager;
    public LinearLayoutManager recommendLayoutManager;
    /**
     * Set in onBind for real data and cleared before each load-more. It must be true, with noData
     * false, for the bottom swipe to be enabled.
     */
    public boolean loaded;
    /**
     * Set when onBind receives data whose string form is "NULL". It then makes the footer hint
     * show the loading-complete text and keeps the swipe disabled.
     */
    public boolean noData;
    /**
     * The footer's hint text, looked up in onBind from the last child of the main list.
     */
    public TextView footerHint;
    public SkeletonScreen skeletonScreen;

    public static final int DETAIL_REQUEST_CODE = 5;

    /**
     * Remembers the clicked position so onActivityResult can redraw that row. The boolean says
     * whether the status button was the view clicked, and the entrance gets a fixed source label
     * appended.
     */
    @Override
    public void onViewEvent(View view, int position, Object data) {
        super.onViewEvent(view, position, data);

        DorsaniaEntity dorsaniaEntity = (DorsaniaEntity) data;
        dorsaniaAdapter.setPosition(position);
        startActivityForResult(DorsaniaDetailActivity.createIntentWithClick(getContext(), dorsaniaEntity, (view.getId() == R.id.dorsania_btn_status),

                entrance + "+(礼包中心:最新)"), DETAIL_REQUEST_CODE);
    }

    /**
     * No-connection state: the list is hidden too, and onClick shows it again when the user
     * retries.
     */
    @Override
    public void onStart2() {
        refreshParent();
        binding.reuseLoading.getRoot().setVisibility(View.GONE);
        binding.dorsania1RvList.setVisibility(View.GONE);
        binding.reuseNoConnection.getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * Empty-data state. Unlike onStart2, the list's visibility is left as it is.
     */
    @Override
    public void onStop2() {
        refreshParent();
        binding.reuseLoading.getRoot().setVisibility(View.GONE);
        binding.reuseNoneData.getRoot().setVisibility(View.VISIBLE);
        binding.reuseNoConnection.getRoot().setVisibility(View.GONE);
    }

    /**
     * Results arrived, so the loading view and the skeleton shown in onViewCreated are both
     * hidden.
     */
    @Override
    public void onClear() {
        refreshParent();
        binding.reuseLoading.getRoot().setVisibility(View.GONE);
        skeletonScreen.hide();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_dorsania_new;
    }

    @Override
    public void onRefresh() {
        // After a 1000 ms delay loadRunnable swaps in a fresh main adapter.
        uiHandler.postDelayed(loadRunnable, 1000);
    }

    @Override
    public void onBind(Object data) {
        super.onBind(data);
        // Compares the string form of data with "NULL"; any other value counts as loaded data.
        if ("NULL".equals(data.toString())) {
            noData = true;
        } else {
            loaded = true;
            // Takes the last attached child as the footer. It requires index > 0, that is at least
            // two children; for example 5 children give index 4.
            int index = binding.dorsania1RvList.getChildCount() - 1;
            if (index > 0) {
                footerHint = binding.dorsania1RvList.getChildAt(index).findViewById(R.id.footerview_hint);
            }
        }
    }

    public Runnable loadRunnable = new Runnable() {
        @Override
        public void run() {
            dorsaniaAdapter = new DorsaniaAdapter2(getContext(), DorsaniaNewFragment.this, DorsaniaNewFragment.this, entrance);
            binding.dorsania1RvList.setAdapter(dorsaniaAdapter);
        }
    };

    /**
     * Clearing the pools discards cached holders, and the range update rebinds the visible ones
     * for the new mode. The first decoration is recreated because createItemDecoration reads its
     * drawable from the context.
     */
    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();

        binding.dorsania1RvList.getRecycledViewPool().clear();
        dorsaniaAdapter.notifyItemRangeChanged(0, dorsaniaAdapter.getItemCount());
        if (binding.dorsania1RvList.getItemDecorationCount() > 0) {
            binding.dorsania1RvList.removeItemDecorationAt(0);
            binding.dorsania1RvList.addItemDecoration(createItemDecoration());
        }

        binding.dorsania1RvHistory.getRecycledViewPool().clear();
        recommendAdapter.notifyItemRangeChanged(0, recommendAdapter.getItemCount());
        if (binding.dorsania1RvHistory.getItemDecorationCount() > 0) {
            binding.dorsania1RvHistory.removeItemDecorationAt(0);
            binding.dorsania1RvHistory.addItemDecoration(createItemDecoration());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A position of -1 means no detail screen is pending. It is reset after the redraw so a
        // later result does not redraw a stale row.
        if (requestCode == DETAIL_REQUEST_CODE && dorsaniaAdapter.getPosition() != -1) {
            dorsaniaAdapter.notifyItemChanged(dorsaniaAdapter.getPosition());
            dorsaniaAdapter.setPosition(-1);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // Retry from the no-connection view: show the list and the loading view, then rebuild the
        // adapter after the same 1000 ms delay as onRefresh.
        if (v.getId() == R.id.reuse_no_connection) {
            binding.dorsania1RvList.setVisibility(View.VISIBLE);
            binding.reuseLoading.getRoot().setVisibility(View.VISIBLE);
            binding.reuseNoConnection.getRoot().setVisibility(View.GONE);
            uiHandler.postDelayed(loadRunnable, 1000);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FragmentDorsaniaNewBinding.bind(contentView);

        // The swipe starts disabled, with the bottom edge set; the scroll listener enables it only
        // once the footer is fully visible.
        binding.godfather.setDragEdge(SwipeLayout.DragEdge.Bottom);
        binding.godfather.setSwipeEnabled(false);

        dorsaniaLayoutManager = new LinearLayoutManager(getActivity());
        binding.dorsania1RvList.setLayoutManager(dorsaniaLayoutManager);
        binding.reuseNoConnection.getRoot().setOnClickListener(this);
        dorsaniaAdapter = new DorsaniaAdapter2(getContext(), this, this, entrance);
        binding.dorsania1RvList.addItemDecoration(createItemDecoration());
        binding.dorsania1RvList.setAdapter(dorsaniaAdapter);
        binding.dorsania1RvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // 滑到最后：先判断是不是正在加载，不是的话再加载更多
                if (newState == RecyclerView.SCROLL_STATE_IDLE && dorsaniaLayoutManager.findLastVisibleItemPosition() + 1 == dorsaniaAdapter.getItemCount()) {
                    // With no data, reaching the end shows the loading-complete text in the
                    // footer.
                    if (noData && footerHint != null) {
                        footerHint.setText(R.string.loading_complete);
                    }
                    // More is loaded only when the adapter is not at its end, not loading and not
                    // in a failed state. loaded stays false until the next onBind.
                    if (!dorsaniaAdapter.getNoMore() && !dorsaniaAdapter.getLoading() && !dorsaniaAdapter.getLoadFailed()) {
                        loaded = false;
                        dorsaniaAdapter.loadData();
                    }
                }
                // At the top the drag edge is Left; elsewhere it is set back to Bottom only when
                // it differs.
                if (dorsaniaLayoutManager.findFirstVisibleItemPosition() == 0) {
                    binding.godfather.setDragEdge(SwipeLayout.DragEdge.Left);
                } else if (binding.godfather.getDragEdge() != SwipeLayout.DragEdge.Bottom) {
                    binding.godfather.setDragEdge(SwipeLayout.DragEdge.Bottom);
                }

                // Any scroll that leaves the last row not fully visible disables the swipe. It is
                // enabled only with that row fully visible and loaded && !noData.
                if (dorsaniaLayoutManager.findLastCompletelyVisibleItemPosition() + 1 != dorsaniaAdapter.getItemCount()) {
                    binding.godfather.setSwipeEnabled(false);
                } else if (loaded && !noData) {
                    binding.godfather.setSwipeEnabled(true);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // While the first row is fully visible, a scroll step of more than 10 px either
                // way posts the open-appbar event. For example, dy = -12 posts and dy = 8 does
                // not.
                if (dorsaniaLayoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    if (Math.abs(dy) > 10) {
                        EventBus.getDefault().post(new EBReuse("open_dorsania_appbar"));
                    }
                }
            }
        });

        binding.godfather.addSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onOpen(SwipeLayout layout) {
                // When opened, the swipe stays enabled, "openPage" is broadcast, and the footer
                // hint is given a fixed Chinese message.
                binding.godfather.setSwipeEnabled(true);
                EventBus.getDefault().post(new EBReuse("openPage"));
                if (footerHint != null) {
                    footerHint.setText("下拉回到最新礼包");
                }
            }

            @Override
            public void onStartOpen(SwipeLayout layout) {

            }

            @Override
            public void onClose(SwipeLayout layout) {
                // When closed, "closePage" is broadcast, the swipe is disabled, and the footer row
                // is rebound to drop the hint set in onOpen.
                EventBus.getDefault().post(new EBReuse("closePage"));
                binding.godfather.setSwipeEnabled(false);
                dorsaniaAdapter.notifyItemChanged(dorsaniaAdapter.getItemCount() - 1);
            }

            @Override
            public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {

            }

            @Override
            public void onStartClose(SwipeLayout layout) {

            }

            @Override
            public void onHandRelease(SwipeLayout layout, float leftOffset, float topOffset) {

            }
        });

        // The second list gets its own adapter and layout manager but shares the loaded flag and
        // the decoration style with the main list.
        recommendAdapter = new DorsaniaAdapter(getContext(), this);
        recommendLayoutManager = new LinearLayoutManager(getActivity());
        binding.dorsania1RvHistory.setLayoutManager(recommendLayoutManager);
        binding.dorsania1RvHistory.setAdapter(recommendAdapter);
        binding.dorsania1RvHistory.addItemDecoration(createItemDecoration());
        binding.dorsania1RvHistory.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && recommendLayoutManager.findLastVisibleItemPosition() + 1 == recommendAdapter.getItemCount()) {
                    // The same guards as the main list keep a load from starting while one is
                    // running, after a failure, or once there is nothing more.
                    if (recommendAdapter.isNoMore() || recommendAdapter.isLoading() || recommendAdapter.isLoadFailed()) {
                        return;
                    }
                    loaded = false;
                    recommendAdapter.loadData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The swipe layout is enabled only while this list's first row is fully visible.
                binding.godfather.setEnabled(recommendLayoutManager.findFirstCompletelyVisibleItemPosition() == 0);
            }
        });
    }

    @Override
    public void onViewCreated(@androidx.annotation.NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        // The skeleton is shown as soon as the view exists and stays until onClear hides it.
        skeletonScreen = Skeleton.bind(binding.dorsaniaSkeleton)
                .shimmer(false)
                .load(R.layout.fragment_dorsania_skeleton)
                .show();
    }

    /**
     * Builds a new divider decoration on each call, with the 16-space line drawable, so callers
     * can swap in a fresh one after a theme change.
     */
    public final RecyclerView.ItemDecoration createItemDecoration() {
        Drawable space16Drawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider_item_line_space_16);
        DividerItemDecoration itemDecoration = new DividerDecoration(requireContext(), false, false, true, false);
        itemDecoration.setDrawable(space16Drawable);
        return itemDecoration;
    }

    public final void refreshParent() {
        // Every state callback stops the parent's refresh indicator, but only when the parent is a
        // DorsaniaSearchFragment.
        Fragment fragment = getParentFragment();
        if (fragment instanceof DorsaniaSearchFragment) {
            ((DorsaniaSearchFragment) fragment).stopRefresh();
        }
    }
}
