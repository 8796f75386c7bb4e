/*
 * Shows a gift list split into two tabs by an expiry filter, backed by DorsaniaAdapter5, with
 * swipe refresh, paging on scroll and separate loading, empty, no-connection and login-prompt
 * states. Every reload runs loadTask, which builds a fresh adapter for the current expiresFilter
 * and calls its loadData. Tab changes, refresh, the retry tap and EventBus events all post that
 * task. The state callbacks onStart2, onStop2, onClear and onBind each switch which containers are
 * visible and stop the refresh spinner.
 */
package dorsania;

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
import com.gh.gamecenter.common.eventbus.EBReuse;
import com.gh.gamecenter.databinding.FragmentDorsania3Binding;
import com.gh.gamecenter.eventbus.EBUISwitch;

import app.fragment.tabs.BaseListFragment;
import app.ui.widget.DividerDecoration;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import app.analytics.LoginChecker;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DorsaniaFragment extends BaseListFragment implements SwipeRefreshLayout.OnRefreshListener {
    public FragmentDorsania3Binding binding;

    public DorsaniaAdapter5 adapter;

    public LinearLayoutManager layoutManager;

    /**
     * Filter string passed to each new adapter; onTabChecked switches it between the false and
     * true forms.
     */
    public String expiresFilter = "expires:false";

    /**
     * Replaces the adapter instead of resetting it, so paging starts over with the current filter.
     * The scroll listener reads the field each time, so it follows the new adapter.
     */
    public Runnable loadTask = new Runnable() {
        @Override
        public void run() {
            adapter = new DorsaniaAdapter5(getActivity(), DorsaniaFragment.this, expiresFilter, entrance);

            binding.dorsania3RvList.setAdapter(adapter);

            adapter.loadData();
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = FragmentDorsania3Binding.bind(contentView);

        binding.dorsania3SrlRefresh.setColorSchemeResources(R.color.primary_theme);
        binding.dorsania3SrlRefresh.setOnRefreshListener(this);

        // Both the no-connection container and the empty-data text send taps to onClick.
        binding.noConnectionContainer.getRoot().setOnClickListener(this);
        binding.noneDataContainer.tvEmptyData.setOnClickListener(this);

        binding.dorsania3RvList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        binding.dorsania3RvList.setLayoutManager(layoutManager);

        adapter = new DorsaniaAdapter5(getActivity(), DorsaniaFragment.this, expiresFilter, entrance);

        binding.dorsania3RvList.addItemDecoration(createDivider());
        binding.dorsania3RvList.setAdapter(adapter);

        binding.dorsania3RvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    final int lastVisiableItem = layoutManager.findLastVisibleItemPosition();
                    // The next page is requested when scrolling stops with the last row in view.
                    // With 21 rows that means last visible position 20. The adapter must also be
                    // neither finished, busy nor failed.
                    if (lastVisiableItem + 1 == adapter.getItemCount() && !adapter.isNoMore() && !adapter.isLoading() && !adapter.isLoadFailed()) {
                        adapter.loadData();
                    }
                }
            }
        });

        binding.radioGroup.setOnCheckedChangeListener(this::onTabChecked);
    }

    /**
     * receivedRb selects the non-expired filter; any other checked id selects the expired one. The
     * reload is posted rather than run inline.
     */
    private void onTabChecked(RadioGroup rg, int checkedId) {
        if (checkedId == R.id.receivedRb) {
            expiresFilter = "expires:false";
        } else {
            expiresFilter = "expires:true";
        }

        post2(loadTask);
    }

    @Override
    public void onStart2() {
        super.onStart2();

        binding.dorsania3SrlRefresh.setRefreshing(false);
        binding.loadingContainer.getRoot().setVisibility(View.GONE);
        binding.noneDataContainer.getRoot().setVisibility(View.GONE);
        binding.noConnectionContainer.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void onStop2() {
        binding.dorsania3SrlRefresh.setRefreshing(false);
        binding.loadingContainer.getRoot().setVisibility(View.GONE);
        binding.noneDataContainer.getRoot().setVisibility(View.VISIBLE);
        binding.noConnectionContainer.getRoot().setVisibility(View.GONE);
    }

    /**
     * Content state. It also shows the tabs again, because onBind hides them.
     */
    @Override
    public void onClear() {
        binding.dorsania3SrlRefresh.setRefreshing(false);
        binding.loadingContainer.getRoot().setVisibility(View.GONE);
        binding.noneDataContainer.getRoot().setVisibility(View.GONE);
        binding.radioGroup.setVisibility(View.VISIBLE);
        binding.noConnectionContainer.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        postDelayed2(loadTask, 1000L);
    }


    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        ExtensionsKt.setBackgroundColorRes(binding.getRoot(), R.color.ui_surface);
        binding.radioGroup.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.ui_surface));
        binding.receivedRadio.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bg_button_round_selector));
        binding.receivedRadio.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.dorsania_rg_button_selector));
        binding.expiredRadio.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bg_button_round_selector));
        binding.expiredRadio.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.dorsania_rg_button_selector));
        binding.dorsania3RvList.getRecycledViewPool().clear();
        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        // The divider is assumed to be decoration 0. It is swapped for one built from the current
        // theme only if a decoration is present.
        if (binding.dorsania3RvList.getItemDecorationCount() > 0) {
            binding.dorsania3RvList.removeItemDecorationAt(0);
            binding.dorsania3RvList.addItemDecoration(createDivider());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reuse_no_connection:
                // Retry: shows the loading state and rebuilds the list one second later.
                binding.dorsania3SrlRefresh.setRefreshing(true);
                binding.dorsania3RvList.setVisibility(View.VISIBLE);
                binding.loadingContainer.getRoot().setVisibility(View.VISIBLE);
                binding.noConnectionContainer.getRoot().setVisibility(View.GONE);
                postDelayed2(loadTask, 1000L);
                break;

            case R.id.tv_empty_data:
                // Opens login only while the text is the login hint set by onBind. After
                // a login_tag event the text changes, and a tap does nothing.
                if (getString(R.string.login_hint).equals(binding.noneDataContainer.tvEmptyData.getText().toString())) {
                    LoginChecker.requireLoginWithoutCallback(getContext(), "礼包中心-存号箱-请先登录", null);
                }
                break;
        }
    }

    /**
     * Builds the divider from the theme in effect at call time, which is why onNightModeChanged
     * calls it again.
     */
    public final RecyclerView.ItemDecoration createDivider() {
        Drawable drawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider_item_line_space_16);
        DividerItemDecoration decoration = new DividerDecoration(requireContext(), false, false, true, false);
        decoration.setDrawable(drawable);
        return decoration;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBUISwitch ebUISwitch) {
        // Reacts only to a switch from DorsaniaActivity to position 2. It loads only while the
        // loading container is still visible, and every state callback hides that container.
        if ("DorsaniaActivity".equals(ebUISwitch.getFrom()) && ebUISwitch.getPosition() == 2) {
            if (binding.loadingContainer.getRoot().getVisibility() == View.VISIBLE) {
                adapter.loadData();
            }
        }
    }

    @Override
    public void onBind(Object event) {
        super.onBind(event);

        binding.dorsania3SrlRefresh.setRefreshing(false);
        binding.loadingContainer.getRoot().setVisibility(View.GONE);

        binding.radioGroup.setVisibility(View.GONE);
        binding.noneDataContainer.getRoot().setVisibility(View.VISIBLE);
        binding.noneDataContainer.tvEmptyData.setText(R.string.login_hint);
        binding.noneDataContainer.tvEmptyData.setTextColor(ContextCompat.getColor(getContext(), R.color.text_theme));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBReuse ebreuse) {
        // dorsania_changed just reloads. login_tag also swaps the hint for the empty-list text in
        // its own colour before reloading.
        if ("dorsania_changed".equals(ebreuse.getType())) {
            post2(loadTask);
        } else if ("login_tag".equals(ebreuse.getType())) {
            binding.noneDataContainer.tvEmptyData.setText(R.string.game_empty);
            binding.noneDataContainer.tvEmptyData.setTextColor(ContextCompat.getColor(getContext(), R.color.c7c7c7));
            post2(loadTask);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_dorsania3;
    }
}
