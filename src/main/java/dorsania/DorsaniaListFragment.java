/*
 * Shows the followed-gift list through DorsaniaAdapter3, which receives this fragment twice plus
 * the entrance string. The next page is requested when scrolling stops on the last row and the
 * adapter is neither at its end, loading nor failed. Pull-to-refresh, a login event, the
 * no-connection retry and a follow made on the concern page all run initAdapterRunnable. That
 * runnable replaces the adapter with a new one and loads from scratch. onBind, onStart2, onStop2
 * and onClear each set one combination of the refresh, loading, list, empty and no-connection
 * views. Results from the detail and concern screens redraw the opened row or reload the whole
 * list.
 */
package dorsania;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gh.gamecenter.ConcernActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.eventbus.EBReuse;
import com.gh.gamecenter.databinding.FragmentDorsania2Binding;
import com.gh.gamecenter.eventbus.EBUISwitch;
import com.gh.gamecenter.feature.entity.DorsaniaEntity;
import com.gh.gamecenter.dorsania.DorsaniaDetailActivity;

import app.analytics.LoginChecker;
import events.FollowEvent;
import app.fragment.tabs.BaseListFragment;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import app.ui.widget.DividerDecoration;

import androidx.annotation.Nullable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists followed gifts through DorsaniaAdapter3 and switches between the list, loading, empty,
 * login-hint and no-connection views.
 */
public class DorsaniaListFragment extends BaseListFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Request codes that let onActivityResult tell the detail screen from the concern screen.
     */
    private static final int REQUEST_DORSANIA_DETAIL = 7;
    private static final int REQUEST_CONCERN = 8;
    private FragmentDorsania2Binding binding;
    private DorsaniaAdapter3 adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Set by a FollowEvent and used once, when the concern screen returns, to reload the list.
     */
    private boolean pendingLogin;

    /**
     * Reloads by replacing the adapter, which drops every held row. It is skipped once the
     * activity is gone or finishing, because it may run after a delay.
     */
    private Runnable initAdapterRunnable = new Runnable() {
        @Override
        public void run() {
            if (getActivity() != null && !getActivity().isFinishing()) {
                adapter = new DorsaniaAdapter3(getContext(), DorsaniaListFragment.this, DorsaniaListFragment.this, entrance);
                binding.dorsania2RvList.setAdapter(adapter);
                adapter.loadDorsaniaPage();
            }
        }
    };

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_dorsania2;
    }

    @Override
    public void bindNavButtons(View root) {
        super.bindNavButtons(root);

        binding = FragmentDorsania2Binding.bind(root);
        binding.dorsania2SrlRefresh.setColorSchemeResources(R.color.primary_theme);
        binding.dorsania2SrlRefresh.setOnRefreshListener(this);
        // Both views route to this fragment's onClick, which tells them apart by view id.
        binding.noConnectionContainer.layoutNoConnectGame.setOnClickListener(this);
        binding.noneDataContainer.tvEmptyData.setOnClickListener(this);

        binding.dorsania2RvList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        binding.dorsania2RvList.setLayoutManager(layoutManager);
        // An adapter is set here without loading. Loading starts later, from the tab-switch event,
        // a scroll or initAdapterRunnable.
        adapter = new DorsaniaAdapter3(getContext(), this, this, entrance);
        RecyclerView.ItemDecoration decoration = createDivider();
        binding.dorsania2RvList.addItemDecoration(decoration);
        binding.dorsania2RvList.setAdapter(adapter);
        binding.dorsania2RvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    return;
                }
                // The last visible position plus one equals the item count only when the final
                // item is on screen, e.g. position 9 of 10 items.
                if (layoutManager.findLastVisibleItemPosition() + 1 == adapter.getItemCount() &&
                        !adapter.isReachedEnd() && !adapter.isLoading() && !adapter.isLoadFailed()) {
                    adapter.loadDorsaniaPage();
                }
            }
        });
    }

    private RecyclerView.ItemDecoration createDivider() {
        Drawable divider = ContextCompat.getDrawable(requireContext(), R.drawable.divider_item_line_space_16);
        DividerDecoration decoration = new DividerDecoration(requireContext(), false, false, true, false);
        decoration.setDrawable(divider);
        return decoration;
    }

    @Override
    public void onBind(Object o) {
        super.onBind(o);

        binding.dorsania2SrlRefresh.setRefreshing(false);
        binding.loadingContainer.getRoot().setVisibility(View.GONE);

        binding.noneDataContainer.getRoot().setVisibility(View.VISIBLE);
        binding.noneDataContainer.tvEmptyData.setText(R.string.login_hint);
        binding.noneDataContainer.tvEmptyData.setTextColor(getResources().getColor(R.color.text_theme));
    }

    /**
     * No-connection state: hides the list and loading views and shows the retry view.
     */
    @Override
    public void onStart2() {
        binding.dorsania2SrlRefresh.setRefreshing(false);
        binding.loadingContainer.getRoot().setVisibility(View.GONE);
        binding.dorsania2RvList.setVisibility(View.GONE);
        binding.noConnectionContainer.getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * Empty state: hides the list and shows the empty view, leaving its current text.
     */
    @Override
    public void onStop2() {
        binding.dorsania2SrlRefresh.setRefreshing(false);
        binding.loadingContainer.getRoot().setVisibility(View.GONE);
        binding.dorsania2RvList.setVisibility(View.GONE);
        binding.noneDataContainer.getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * Data state: shows the list and hides the loading and empty views.
     */
    @Override
    public void onClear() {
        binding.dorsania2SrlRefresh.setRefreshing(false);
        binding.loadingContainer.getRoot().setVisibility(View.GONE);
        binding.dorsania2RvList.setVisibility(View.VISIBLE);
        binding.noneDataContainer.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        // The refresh spinner keeps running until one of the state callbacks turns it off.
        postDelayed2(initAdapterRunnable, 1000L);
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        ExtensionsKt.setBackgroundColorRes(binding.getRoot(), R.color.ui_surface);

        // Clears the recycled views and rebinds every item so rows pick up the new theme colors
        // rather than reusing old views.
        binding.dorsania2RvList.getRecycledViewPool().clear();
        adapter.notifyItemRangeChanged(0, adapter.getItemCount());

        // The divider is rebuilt because its drawable was loaded under the old theme; index 0 is
        // the decoration added in bindNavButtons.
        if (binding.dorsania2RvList.getItemDecorationCount() > 0) {
            binding.dorsania2RvList.removeItemDecorationAt(0);
            binding.dorsania2RvList.addItemDecoration(createDivider());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBReuse eventBusBean) {
        // A login rebuilds the adapter so the list is fetched for the logged-in user.
        if (eventBusBean.getType().equals("login_tag")) {
            post2(initAdapterRunnable);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBUISwitch ebuis) {
        if ("DorsaniaActivity".equals(ebuis.getFrom()) && ebuis.getPosition() == 1) {
            // Tab 1 of DorsaniaActivity loads only while the loading view is still showing, so data
            // already shown is not refetched.
            if (binding.loadingContainer.getRoot().getVisibility() == View.VISIBLE) {
                adapter.loadDorsaniaPage();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FollowEvent event) {
        // Only marks the follow; the reload waits until the concern screen returns with
        // REQUEST_CONCERN.
        pendingLogin = true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 means no row is selected. The opened row is redrawn to show changes made on the
        // detail screen, then the selection is cleared.
        if (requestCode == REQUEST_DORSANIA_DETAIL && adapter.getSelectedPosition() != -1) {
            adapter.notifyItemChanged(adapter.getSelectedPosition());
            adapter.setSelectedPosition(-1);
        } else if (requestCode == REQUEST_CONCERN && pendingLogin) {
            // Switches to the loading view before posting the rebuild, and clears pendingLogin so
            // a later result does not reload again.
            binding.noneDataContainer.getRoot().setVisibility(View.GONE);
            binding.dorsania2SrlRefresh.setEnabled(true);
            binding.dorsania2SrlRefresh.setRefreshing(true);
            binding.dorsania2RvList.setVisibility(View.GONE);
            binding.loadingContainer.getRoot().setVisibility(View.VISIBLE);
            post2(initAdapterRunnable);
            pendingLogin = false;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pendingLogin = false;
    }

    @Override
    public void onViewEvent(View v, int position, Object data) {
        super.onViewEvent(v, position, data);

        if (v.getId() == R.id.newsdetail_item_comment) {
            // The comment-id view opens the concern page; any other view opens gift detail for the
            // row's entity.
            startActivityForResult(ConcernActivity.createIntent(getContext(), entrance + "+(礼包中心:关注)"), REQUEST_CONCERN);
        } else {
            DorsaniaEntity entity = (DorsaniaEntity) data;
            // The position is kept so onActivityResult can redraw only that row.
            adapter.setSelectedPosition(position);
            // The last argument is true only when the tap came from the status button.
            startActivityForResult(DorsaniaDetailActivity.createIntentWithClick(getContext(), entity,
                    (v.getId() == R.id.dorsania_btn_status), entrance + "+(礼包中心:关注)"), REQUEST_DORSANIA_DETAIL);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reuse_no_connection:
                // Shows the loading view and rebuilds the adapter after a 1000 ms delay.
                binding.dorsania2SrlRefresh.setRefreshing(true);
                binding.dorsania2RvList.setVisibility(View.VISIBLE);
                binding.loadingContainer.getRoot().setVisibility(View.VISIBLE);
                binding.noConnectionContainer.getRoot().setVisibility(View.GONE);
                postDelayed2(initAdapterRunnable, 1000L);
                break;
            case R.id.tv_empty_data:
                // Opens login only when the empty view shows the login hint; a tap on other empty
                // text does nothing.
                if (getString(R.string.login_hint).equals(binding.noneDataContainer.tvEmptyData.getText().toString())) {
                    String entrance = "礼包中心-关注-请先登录";
                    LoginChecker.requireLoginWithoutCallback(getContext(), entrance, null);
                }
                break;
            default:
                break;
        }
    }
}
