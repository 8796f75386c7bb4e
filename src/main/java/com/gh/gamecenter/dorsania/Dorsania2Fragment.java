/*
 * Shows a paged, pull-to-refresh list backed by LibaoListAdapter, and switches between list,
 * loading, network-error and empty or login-prompt views through the show* overrides, each of
 * which sets which binding views are visible. Every full reload goes through refreshRunnable,
 * which swaps in a brand-new adapter and calls refresh on it. Pull-to-refresh, the retry click, a
 * login event and a return from ConcernActivity all trigger that reload; the last one only after a
 * RefreshEvent has set needRefresh. Row clicks start screens for a result, and the returning row
 * is redrawn from the remembered selected position.
 */
package com.gh.gamecenter.dorsania;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gh.gamecenter.ConcernActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.fragment.BaseFragment;
import com.gh.gamecenter.common.eventbus.EBReuse;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.common.view.CustomDividerItemDecoration;
import com.gh.gamecenter.databinding.FragmentDorsania2Binding;
import com.gh.gamecenter.eventbus.EBUISwitch;
import com.gh.gamecenter.feature.entity.DorsaniaEntity;

import app.analytics.DialogHelper;

import adapter.LibaoListAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.RefreshEvent;

/**
 * 礼包中心 - 关注
 */
public class Dorsania2Fragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    public FragmentDorsania2Binding binding;
    public LibaoListAdapter adapter;
    public LinearLayoutManager layoutManager;

    /**
     * Returns fragment_dorsania2; bindBackButtons binds FragmentDorsania2Binding to the inflated view,
     * so the two must match.
     */
    @Override
    public int getLayoutId2() {
        return R.layout.fragment_dorsania2;
    }

    /**
     * Wires the inflated view; every other method here dereferences binding and adapter, so this
     * must have run before any of them.
     */
    @Override
    public void bindBackButtons(View view) {
        super.bindBackButtons(view);
        binding = FragmentDorsania2Binding.a(view);
        binding.c.setColorSchemeResources(R.color.theme);
        // Both the refresh listener and the click listener are this fragment; onClick tells the
        // two clicked views apart by id.
        binding.c.setOnRefreshListener(this);
        binding.f.e.setOnClickListener(this);
        binding.g.g.setOnClickListener(this);
        binding.b.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        binding.b.setLayoutManager(layoutManager);
        // This first adapter is replaced on every reload by refreshRunnable, so code must always
        // read the adapter field rather than keep its own reference.
        adapter = new LibaoListAdapter(getContext(), this, this, mEntrance);
        // The divider is added before any other decoration, which is why onNightModeChanged can
        // treat index 0 as this divider.
        binding.b.addItemDecoration(createItemDecoration());
        binding.b.setAdapter(adapter);

        binding.b.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Load-more fires only when scrolling stops on the last row, e.g. with 20 items
                // the last visible position 19 plus 1 equals 20.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.findLastVisibleItemPosition() + 1 == adapter.getItemCount()) {
                    // These flags stop a second request while one is running, after a failed page,
                    // or once the adapter reports the end.
                    if (!adapter.isLoadingMore() && !adapter.isLoadFailed() && !adapter.isEnd()) {
                        adapter.refresh();
                    }
                }
            }
        });
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        ExtensionsKt.setBackgroundColorRes(binding.getRoot(), R.color.background_light);
        // Clearing the recycled pool forces rows to be recreated with the new theme instead of
        // reusing views styled for the old one.
        binding.b.getRecycledViewPool().clear();
        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        // The divider is swapped only if one exists, and index 0 is assumed to be the one added in
        // bindBackButtons.
        if (binding.b.getItemDecorationCount() > 0) {
            binding.b.removeItemDecorationAt(0);
            binding.b.addItemDecoration(createItemDecoration());
        }
    }

    @Override
    public void showContent() {
        binding.c.setRefreshing(false);
        binding.e.getRoot().setVisibility(View.GONE);
        binding.b.setVisibility(View.VISIBLE);
        binding.f.getRoot().setVisibility(View.GONE);
        binding.g.getRoot().setVisibility(View.GONE);
    }

    public final RecyclerView.ItemDecoration createItemDecoration() {
        // The drawable is fetched fresh on each call, so a call after a theme switch picks up the
        // current resources.
        Drawable drawable = ContextCompat.getDrawable(requireContext(), R.drawable.layer_divider_item_configuration_my_center);
        DividerItemDecoration itemDecoration = new CustomDividerItemDecoration(requireContext(), false, false, true, false);
        itemDecoration.setDrawable(drawable);
        return itemDecoration;
    }


    @Override
    public void showNetworkError() {
        binding.c.setRefreshing(false);
        binding.e.getRoot().setVisibility(View.GONE);
        binding.b.setVisibility(View.GONE);
        binding.f.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The retry path shows the binding.e root and the list immediately, then reloads one
        // second later.
        if (id == R.id.reuse_no_connection) {
            binding.c.setRefreshing(true);
            binding.b.setVisibility(View.VISIBLE);
            binding.e.getRoot().setVisibility(View.VISIBLE);
            binding.f.getRoot().setVisibility(View.GONE);
            postDelayed(refreshRunnable, 1000);
        } else if (id == R.id.reuseNoneDataTv) {
            // 点击刷新重新登录
            String title = getString(R.string.category_refresh_login);
            // The login prompt and the empty state share binding.g, so the dialog opens only when
            // its text is the login string that showLoginPrompt sets.
            if (title.equals(binding.g.g.getText().toString())) {
                DialogHelper.show(getContext(), "礼包中心-关注-请先登录", null);
            }
        }
    }

    @Override
    public void onItemClick(View view, int position, Object item) {
        super.onItemClick(view, position, item);
        // The comment-id view opens ConcernActivity; any other view is treated as a row, so item
        // must then be a DorsaniaEntity or the cast throws.
        if (view.getId() == R.id.newsdetail_item_comment) {
            startActivityForResult(ConcernActivity.N1(getContext(), mEntrance + "+(礼包中心:关注)"), REQUEST_CONCERN);
        } else {
            DorsaniaEntity entity = (DorsaniaEntity) item;
            // The position is remembered so onActivityResult can redraw just this row after the
            // detail screen returns.
            adapter.setSelectedPosition(position);
            // Whether the tap landed on dorsania_btn_status is passed to the detail screen as a
            // boolean.
            startActivityForResult(DorsaniaDetailActivity.O1(getContext(), entity, view.getId() == R.id.dorsania_btn_status, mEntrance + "+(礼包中心:关注)"), REQUEST_DETAIL);
        }
    }

    @Override
    public void onRefresh() {
        // The swipe spinner stays visible for the one-second delay before the adapter is replaced.
        postDelayed(refreshRunnable, 1000);
    }

    @Override
    public void showLoginPrompt(Object message) {
        super.showLoginPrompt(message);
        binding.c.setRefreshing(false);
        binding.e.getRoot().setVisibility(View.GONE);
        binding.g.getRoot().setVisibility(View.VISIBLE);
        binding.g.g.setText(R.string.category_refresh_login);
        binding.g.g.setTextColor(getResources().getColor(R.color.text_theme));
    }

    @Override
    public void showEmpty() {
        binding.c.setRefreshing(false);
        binding.e.getRoot().setVisibility(View.GONE);
        binding.b.setVisibility(View.GONE);
        binding.g.getRoot().setVisibility(View.VISIBLE);
    }

    public Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            // Because the runnable can be posted with a delay, it returns without doing anything
            // if the activity is gone or finishing by then.
            if (getActivity() == null || getActivity().isFinishing()) return;
            // A fresh adapter resets the loading, failed and end flags that the scroll listener
            // checks.
            adapter = new LibaoListAdapter(getContext(), Dorsania2Fragment.this, Dorsania2Fragment.this, mEntrance);
            binding.b.setAdapter(adapter);
            adapter.refresh();
        }
    };

    /**
     * The two request codes let onActivityResult tell a detail return from a ConcernActivity
     * return.
     */
    public static final int REQUEST_DETAIL = 7;
    public static final int REQUEST_CONCERN = 8;
    /**
     * Set by RefreshEvent and cleared after one reload in onActivityResult, so one event causes at
     * most one reload.
     */
    public boolean needRefresh;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode and data are ignored; -1 means no row is selected, and resetting it stops a
        // later result from redrawing a stale row.
        if (requestCode == REQUEST_DETAIL && adapter.getSelectedPosition() != -1) {
            adapter.notifyItemChanged(adapter.getSelectedPosition());
            adapter.setSelectedPosition(-1);
        } else if (requestCode == REQUEST_CONCERN && needRefresh) {
            // The loading state is shown before the reload is posted, and the flag is cleared so
            // the next return does not reload again.
            binding.g.getRoot().setVisibility(View.GONE);
            binding.c.setEnabled(true);
            binding.c.setRefreshing(true);
            binding.b.setVisibility(View.GONE);
            binding.e.getRoot().setVisibility(View.VISIBLE);
            post2(refreshRunnable);
            needRefresh = false;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each new fragment instance starts with no pending reload.
        needRefresh = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBUISwitch ebuis) {
        // Reacts only to tab 1 of DorsaniaActivity, and only while binding.e's root is visible, the
        // state onClick and onActivityResult set before a reload.
        if ("DorsaniaActivity".equals(ebuis.getFrom()) && ebuis.getPosition() == 1
                && binding.e.getRoot().getVisibility() == View.VISIBLE) {
            adapter.refresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshEvent event) {
        // The reload waits until the user comes back from ConcernActivity.
        needRefresh = true;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBReuse ebReuse) {
        // A login event reloads the whole list through refreshRunnable.
        if (ebReuse.getType().equals("login_tag")) {
            post2(refreshRunnable);
        }
    }

}
