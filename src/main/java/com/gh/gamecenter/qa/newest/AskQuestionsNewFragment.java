/*
 * Hosts the tag-group tabs of the questions screen. A view model supplies the tag groups, and each
 * update either builds the pager and tabs or shows the no-connection view. setupTabs hands the
 * list to AskTagPagerFragmentAdapter, links the tab layout and indicator to the pager, then gives
 * each tab a custom icon-and-name view in list order. Tapping the no-connection view, or returning
 * from request 103 with RESULT_OK, shows the loading view and asks the view model to reload. Page
 * selections are reported to MtaHelper with the user name and the tag name.
 */
package com.gh.gamecenter.qa.newest;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.base.fragment.BaseFragment;
import com.gh.common.util.ImageUtils;
import com.gh.common.util.MtaHelper;
import com.gh.gamecenter.common.view.TabIndicatorView;
import com.gh.gamecenter.R;
import account.UserSession;
import com.gh.gamecenter.qa.tags.AskTagPagerFragmentAdapter;
import com.gh.gamecenter.ask.viewmodel.AskQuestionsNewViewModel;
import com.gh.gamecenter.ask.entity.AskTagGroupsEntity;
import com.google.android.material.tabs.TabLayout;
import com.fenrovio.assistant.HaloApp;
import com.gh.common.view.NoScrollableViewPager;

import java.util.List;

public class AskQuestionsNewFragment extends BaseFragment {

    private AskQuestionsNewViewModel viewModel;

    /**
     * Replaced on each view-model update and read by position in setupTabs and the page listener.
     */
    public List<AskTagGroupsEntity> tagGroups;

    @BindView(R.id.ask_questions_tablayout)
    TabLayout mTablayout;

    @BindView(R.id.ask_questions_viewpager)
    NoScrollableViewPager mViewpager;

    @BindView(R.id.ask_questions_tabindicator)
    TabIndicatorView mTabIndicatorView;

    @BindView(R.id.ask_appbar)
    View mAppBar;

    @BindView(R.id.reuse_no_connection)
    View mNoConn;

    @BindView(R.id.reuse_ll_loading)
    View mLoading;


    private void observeTagGroups(AskQuestionsNewViewModel viewModel) {

        viewModel.getTagGroups().observe(this, new Observer<List<AskTagGroupsEntity>>() {
            @Override
            public void onChanged(List<AskTagGroupsEntity> askTagGroupEntities) {
                tagGroups = askTagGroupEntities;

                // A null or empty list is treated as a failed load: the no-connection view is
                // shown instead of an empty pager.
                if (askTagGroupEntities != null && askTagGroupEntities.size() > 0) {
                    mViewpager.setVisibility(View.VISIBLE);
                    mAppBar.setVisibility(View.VISIBLE);
                    mNoConn.setVisibility(View.GONE);
                    mLoading.setVisibility(View.GONE);
                    setupTabs();
                } else {
                    mViewpager.setVisibility(View.GONE);
                    mAppBar.setVisibility(View.GONE);
                    mNoConn.setVisibility(View.VISIBLE);
                    mLoading.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ask_questions;
    }

    public View createTabView(AskTagGroupsEntity tagGroup) {
        // Inflated with no parent because TabLayout attaches it through setCustomView.
        View tab = LayoutInflater.from(getContext()).inflate(R.layout.ask_tab_item, null);
        ImageUtils.display((SimpleDraweeView) tab.findViewById(R.id.tab_item_icon), tagGroup.getIcon());
        TextView textView = tab.findViewById(R.id.tab_item_type);
        textView.setText(tagGroup.getName());
        return tab;
    }

    public void setupTabs() {
        AskTagPagerFragmentAdapter mAdapter = new AskTagPagerFragmentAdapter(getChildFragmentManager(), tagGroups);
        mViewpager.setAdapter(mAdapter);
        mTablayout.setupWithViewPager(mViewpager);
        mTabIndicatorView.setupWithTabLayout(mTablayout);
        mTabIndicatorView.setupWithViewPager(mViewpager);
        // With only the default group, the app bar holding the tab strip is hidden and the pager
        // stands alone.
        if (tagGroups.size() == 1 && "最新".equals(tagGroups.get(0).getName())) {
            // 单独的最新
            mAppBar.setVisibility(View.GONE);
        }
        // Runs after setupWithViewPager so the tabs already exist; tab i takes the icon and name
        // of tagGroups entry i.
        for (int i = 0; i < mTablayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTablayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(createTabView(tagGroups.get(i)));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 103 && resultCode == Activity.RESULT_OK) {
            // Emptying the list makes the page listener's size check skip events until new groups
            // arrive.
            if (tagGroups != null) {
                // 删除原先的groups
                tagGroups.clear();
            }
            // Every content view is hidden and the loading view is shown until the observer
            // handles the refreshed list.
            mAppBar.setVisibility(View.GONE);
            mNoConn.setVisibility(View.GONE);
            mViewpager.setVisibility(View.GONE);
            mLoading.setVisibility(View.VISIBLE);
            viewModel.refreshTagGroups();
        }
    }

    @Override
    @OnClick(R.id.reuse_no_connection)
    public void onClick(View v) {
        if (v.getId() == R.id.reuse_no_connection) {
            mNoConn.setVisibility(View.GONE);
            mLoading.setVisibility(View.VISIBLE);
            viewModel.refreshTagGroups();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HaloApp haloApp = HaloApp.getInstance();
        haloApp.getApplication();
        AskQuestionsNewViewModel.Factory factory = new AskQuestionsNewViewModel.Factory(haloApp);
        viewModel =
                ViewModelProviders.of(this, factory).get(AskQuestionsNewViewModel.class);
        observeTagGroups(viewModel);

        // Only a recreated fragment asks for the tag groups again here; a first creation makes no
        // refresh call in this method.
        if (savedInstanceState != null) {
            viewModel.refreshTagGroups();
        }

        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The size check skips a selected page that is past the end of the list, for
                // example after it was cleared.
                if (tagGroups != null && tagGroups.size() > position) {
                    MtaHelper.onEvent("问答页面", UserSession.getInstance().getUserInfo().getName(), "问题-" + tagGroups.get(position).getName());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
