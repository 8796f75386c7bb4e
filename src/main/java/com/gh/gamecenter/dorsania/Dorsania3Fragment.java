/*
 * Shows a paged, pull-to-refresh list backed by LibaoBoxAdapter, filtered by expiresFilter, which
 * a two-state radio group toggles between "expires:false" and "expires:true". Views are wired in
 * onCreate from rootView, and the show* overrides decide which binding views are visible. Every
 * reload runs refreshRunnable, which builds a new adapter with the current filter; tab changes,
 * pull-to-refresh, the retry click and the "dorsania_changed" and "login_tag" events all lead
 * there.
 */
package com.gh.gamecenter.dorsania;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.fragment.BaseFragment;
import com.gh.gamecenter.common.eventbus.EBReuse;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.common.view.CustomDividerItemDecoration;
import com.gh.gamecenter.databinding.FragmentDorsania3Binding;
import com.gh.gamecenter.eventbus.EBUISwitch;

import helper.DialogHelper;

import adapter.LibaoBoxAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 礼包中心 - 存号箱
 */
public class Dorsania3Fragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    public FragmentDorsania3Binding binding;
    public LibaoBoxAdapter adapter;
    public LinearLayoutManager layoutManager;

    /**
     * The starting value matches receivedRb; it is read only when an adapter is built, so changing
     * it without a reload has no effect.
     */
    public String expiresFilter = "expires:false";


    @Override
    public int getLayoutId2() {
        return R.layout.fragment_dorsania3;
    }

    private void onTabChecked(RadioGroup group, int checkedId) {
        // Any checked id other than receivedRb selects the expired filter.
        if (checkedId == R.id.receivedRb) {
            expiresFilter = "expires:false";
        } else {
            expiresFilter = "expires:true";
        }

        // Posting the reload makes the new filter reach a freshly built adapter.
        post2(refreshRunnable);

    }

    @Override
    public void showNetworkError() {
        super.showNetworkError();
        binding.d.setRefreshing(false);
        binding.h.getRoot().setVisibility(View.GONE);
        binding.j.getRoot().setVisibility(View.GONE);
        binding.i.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        ExtensionsKt.setBackgroundColorRes(binding.getRoot(), R.color.background_light);
        // The group and both buttons get their backgrounds and color state lists again, so checked
        // and unchecked states resolve from the new theme.
        binding.e.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.background_light));
        binding.f.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bg_button_round_selector));
        binding.f.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.dorsania_rg_button_selector));
        binding.b.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bg_button_round_selector));
        binding.b.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.dorsania_rg_button_selector));
        // Clearing the pool and rebinding every row restyles the list; the divider at index 0 is
        // replaced only if one is present.
        binding.c.getRecycledViewPool().clear();
        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        if (binding.c.getItemDecorationCount() > 0) {
            binding.c.removeItemDecorationAt(0);
            binding.c.addItemDecoration(createItemDecoration());
        }
    }

    @Override
    public void showContent() {
        binding.d.setRefreshing(false);
        binding.h.getRoot().setVisibility(View.GONE);
        binding.j.getRoot().setVisibility(View.GONE);
        // binding.e is the group whose check changes call onTabChecked; it is hidden by
        // showLoginPrompt and shown again here.
        binding.e.setVisibility(View.VISIBLE);
        binding.i.getRoot().setVisibility(View.GONE);
    }

    public final RecyclerView.ItemDecoration createItemDecoration() {
        Drawable drawable = ContextCompat.getDrawable(requireContext(), R.drawable.layer_divider_item_configuration_my_center);
        DividerItemDecoration itemDecoration = new CustomDividerItemDecoration(requireContext(), false, false, true, false);
        itemDecoration.setDrawable(drawable);
        return itemDecoration;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.reuse_no_connection) {
            binding.d.setRefreshing(true);
            // The retry path shows the list and the binding.h root right away, then reloads one
            // second later.
            binding.c.setVisibility(View.VISIBLE);
            binding.h.getRoot().setVisibility(View.VISIBLE);
            binding.i.getRoot().setVisibility(View.GONE);
            postDelayed(refreshRunnable, 1000);
        } else if (id == R.id.reuseNoneDataTv) {
            // 点击刷新重新登录
            String title = getString(R.string.category_refresh_login);
            // After login the text is replaced with the logged-in string, so this comparison fails
            // and the dialog no longer opens.
            if (title.equals(binding.j.g.getText().toString())) {
                DialogHelper.show(getContext(), "礼包中心-存号箱-请先登录", null);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is taken from rootView here, so the base class must already have set
        // rootView when onCreate runs.
        binding = FragmentDorsania3Binding.a(rootView);
        binding.d.setColorSchemeResources(R.color.theme);
        binding.d.setOnRefreshListener(this);
        binding.i.getRoot().setOnClickListener(this);
        binding.j.g.setOnClickListener(this);
        binding.c.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        binding.c.setLayoutManager(layoutManager);
        // The adapter takes expiresFilter at construction, which is why a filter change needs a
        // new adapter.
        adapter = new LibaoBoxAdapter(getActivity(), this, expiresFilter, mEntrance);
        binding.c.addItemDecoration(createItemDecoration());
        binding.c.setAdapter(adapter);
        binding.c.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // For example, with 15 rows loaded, stopping with position 14 visible makes 14
                // plus 1 equal 15 and asks for the next page.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.findLastVisibleItemPosition() + 1 == adapter.getItemCount()) {// newState == RecyclerView.SCROLL_STATE_IDLE 表明RecyclerView暂停滚动状态
                    // These flags stop a second request while one is running, after a failed page,
                    // or once the end is reached.
                    if (!adapter.isLoadingMore() && !adapter.isLoadFailed() && !adapter.isEnd()) {
                        adapter.refresh();
                    }
                }

            }
        });
        binding.e.setOnCheckedChangeListener((group, checkedId) -> {
            onTabChecked(group, checkedId);
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBUISwitch ebuis) {
        // Reacts only to tab 2 of DorsaniaActivity and only while binding.h's root is visible.
        if ("DorsaniaActivity".equals(ebuis.getFrom()) && ebuis.getPosition() == 2
                && binding.h.getRoot().getVisibility() == View.VISIBLE) {
            adapter.refresh();
        }
    }

    @Override
    public void onRefresh() {
        // Waits one second before replacing the adapter.
        postDelayed(refreshRunnable, 1000);
    }

    @Override
    public void showLoginPrompt(Object message) {
        super.showLoginPrompt(message);
        binding.d.setRefreshing(false);
        binding.h.getRoot().setVisibility(View.GONE);
        // The login prompt hides the tab group and shows binding.j with the login string, which
        // onClick checks for.
        binding.e.setVisibility(View.GONE);
        binding.j.getRoot().setVisibility(View.VISIBLE);
        binding.j.g.setText(R.string.category_refresh_login);
        binding.j.g.setTextColor(ContextCompat.getColor(getContext(), R.color.text_theme));
    }

    @Override
    public void showEmpty() {
        binding.d.setRefreshing(false);
        binding.h.getRoot().setVisibility(View.GONE);
        binding.j.getRoot().setVisibility(View.VISIBLE);
        binding.i.getRoot().setVisibility(View.GONE);
    }

    public Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            // Reads expiresFilter at run time, so the last tab choice applies even when the
            // runnable was posted earlier.
            adapter = new LibaoBoxAdapter(getActivity(), Dorsania3Fragment.this, expiresFilter, mEntrance);
            binding.c.setAdapter(adapter);
            adapter.refresh();
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBReuse ebReuse) {
        // A "dorsania_changed" event only reloads; a login event also swaps the prompt text to the
        // logged-in string before reloading.
        if ("dorsania_changed".equals(ebReuse.getType())) {
            post2(refreshRunnable);
        } else if ("login_tag".equals(ebReuse.getType())) { // 登录
            binding.j.g.setText(R.string.category_refresh_logined);
            binding.j.g.setTextColor(ContextCompat.getColor(getContext(), com.gh.gamecenter.common.R.color.c7c7c7));
            post2(refreshRunnable);
        }
    }

}
