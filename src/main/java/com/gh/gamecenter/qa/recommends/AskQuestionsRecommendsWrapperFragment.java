/*
 * The users load once when the fragment is created and again on each pull. The list child is added
 * once and is then found by its container id whenever a pull, an event or a result has to reach
 * it. The user row is rebuilt from scratch on every value the view model posts. The event bus
 * registration spans onCreate to onDestroy, so it outlives any rebuild of the view.
 */
package com.gh.gamecenter.qa.recommends;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.eventbus.EBReuse;
import com.gh.gamecenter.common.view.DumbRefreshLayout;
import com.gh.gamecenter.common.view.SwipeRefreshHeader;
import com.gh.gamecenter.feature.entity.UserEntity;

import java.util.List;

import app.analytics.GameRouter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The recommend tab of the question home: the recommended users above the recommended question
 * list (AskQuestionsRecommendsFragment), both under one pull-to-refresh layout. A pull reloads both.
 */
public class AskQuestionsRecommendsWrapperFragment extends Fragment {

    private static final String PATH = "问答-推荐";

    private AskQuestionsRecommendsWrapperViewModel mViewModel;
    private DumbRefreshLayout mRefreshLayout;
    private SwipeRefreshHeader mRefreshHeader;
    private HorizontalScrollView mUsersScroll;
    private LinearLayout mUsers;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the model and its last users survive a configuration change;
        // loading here rather than in onCreateView keeps a rebuilt view from reloading.
        mViewModel = new ViewModelProvider(this).get(AskQuestionsRecommendsWrapperViewModel.class);
        mViewModel.load();
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ask_questions_recommends_wrapper, container, false);
        mRefreshLayout = view.findViewById(R.id.ask_recommends_refresh_layout);
        mUsersScroll = view.findViewById(R.id.ask_recommends_users_scroll);
        mUsers = view.findViewById(R.id.ask_recommends_users);
        mRefreshHeader = new SwipeRefreshHeader(requireContext());
        mRefreshLayout.setRefreshHeader(mRefreshHeader);
        // One pull refreshes both halves; the list is null-checked because it is only added in
        // onViewCreated.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mViewModel.load();
            AskQuestionsRecommendsFragment list = getListFragment();
            if (list != null) list.onRefresh();
        });
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After a recreation the child fragment manager restores the list itself, so adding it
        // only when absent avoids a second copy; commitNow makes it findable at once.
        if (getListFragment() == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.ask_recommends_list_container, new AskQuestionsRecommendsFragment())
                    .commitNow();
        }
        // Tied to the view's lifecycle, so the observer goes away with the view and a rebuilt view
        // is given the last users again.
        mViewModel.getRecommendsList().observe(getViewLifecycleOwner(), this::showUsers);
    }

    private void showUsers(List<UserEntity> users) {
        // Clearing first makes each value replace the row instead of adding to it.
        mUsers.removeAllViews();
        mUsersScroll.setVisibility(users == null || users.isEmpty() ? View.GONE : View.VISIBLE);
        // Null leaves the row hidden and empty; an empty list reaches the loop and adds nothing.
        if (users == null) return;
        int padding = getResources().getDimensionPixelSize(R.dimen.ask_recommends_user_padding);
        for (UserEntity user : users) {
            TextView name = new TextView(requireContext());
            name.setText(user.getName());
            name.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_primary));
            name.setPadding(padding, padding, padding, padding);
            // The row's user is captured per view, so each name opens its own home page.
            name.setOnClickListener(v -> GameRouter.openUserHome(requireContext(), user.getId(), PATH, PATH));
            mUsers.addView(name);
        }
    }

    private AskQuestionsRecommendsFragment getListFragment() {
        Fragment f = getChildFragmentManager().findFragmentById(R.id.ask_recommends_list_container);
        // Null when the container holds nothing or holds some other fragment.
        return f instanceof AskQuestionsRecommendsFragment ? (AskQuestionsRecommendsFragment) f : null;
    }

    public DumbRefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    public SwipeRefreshHeader getRefreshHeader() {
        return mRefreshHeader;
    }

    public AskQuestionsRecommendsWrapperViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Brings the recommendations above the list back to their start; the list scrolls itself.
     */
    public void scrollToTop(boolean immediately) {
        if (mUsersScroll == null) return;
        if (immediately) {
            mUsersScroll.smoothScrollTo(0, 0);
        } else {
            mUsersScroll.scrollTo(0, 0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBReuse reuse) {
        // Other EBReuse types are ignored here.
        if ("SCROLL_RECOMMEND_TO_TOP".equals(reuse.getType())) {
            AskQuestionsRecommendsFragment list = getListFragment();
            if (list != null) list.scrollToTop(true);
        }
    }

    /**
     * Results that the question home hands to this page go on to the list.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AskQuestionsRecommendsFragment list = getListFragment();
        // Without the list child the result is dropped.
        if (list != null) list.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onCreate; unregistering any earlier would stop the
        // scroll event while the fragment is still alive.
        EventBus.getDefault().unregister(this);
    }
}
