/*
 * Shows the question area's tag groups as a row of tabs over a pager, with one page per group, and
 * swaps loading and no-connection views in around the data. The view model's tag-group LiveData is
 * observed from onCreate. Each list it emits either builds the tabs and pager through setupTabs
 * or, when it is null or empty, shows the retry view. Retry clicks, state restore and an OK result
 * for request code 103 all hide content, show the loading view and call refreshTagGroups, so the
 * next emission decides what becomes visible again. With at least four groups, an extra tab opens
 * the tag-order screen.
 */
package com.gh.gamecenter.ask;

import android.app.Activity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.base.fragment.BaseFragment;
import com.gh.common.util.ImageUtils;
import com.gh.gamecenter.common.view.TabIndicatorView;
import com.gh.gamecenter.NormalActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.ask.entity.AskTagGroupsEntity;
import com.gh.gamecenter.ask.viewmodel.AskQuestionsNewViewModel;
import com.fenrovio.assistant.HaloApp;
import com.gh.common.view.NoScrollableViewPager;

import java.util.List;

/**
 * 问答顶部标签页面
 */

public class AskQuestionsNewFragment extends BaseFragment{


    @BindView(R.id.ask_questions_tablayout)
    TabLayout mTablayout;
    @BindView(R.id.ask_questions_viewpager)
    NoScrollableViewPager mViewpager;
    @BindView(R.id.ask_questions_tabindicator)
    TabIndicatorView mTabIndicatorView;
    @BindView(R.id.reuse_no_connection)
    View mNoConn;
    @BindView(R.id.list_loading)
    View mLoading;
    @BindView(R.id.ask_appbar)
    View mAppBar;

    private AskQuestionsNewViewModel viewModel;
    //用于存放数据
    private List<AskTagGroupsEntity> tagGroups;

    /**
     * Only request code 103 with RESULT_OK is handled, as a changed tag order; any other code or
     * result only reaches the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //排序数据改变
        if(requestCode==103 && resultCode==Activity.RESULT_OK){
            // Everything but the loading view is hidden here. The observer in observeTagGroups
            // restores the pager and app bar, or the retry view, once refreshTagGroups delivers a
            // list.
            tagGroups.clear();
            mAppBar.setVisibility(View.GONE);
            mNoConn.setVisibility(View.GONE);
            mViewpager.setVisibility(View.GONE);
            mLoading.setVisibility(View.VISIBLE);
            viewModel.refreshTagGroups();

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view model is scoped to this fragment through ViewModelProviders.of(this) and built
        // by its Factory from the application object.
        viewModel = ViewModelProviders.of(this,new AskQuestionsNewViewModel.Factory(HaloApp.getInstance().getApplication()))
                .get(AskQuestionsNewViewModel.class);
        // The observer is tied to the fragment's lifecycle, so it only receives values while the
        // fragment is at least started.
        observeTagGroups(viewModel);

        // A refresh is requested here only when the fragment is recreated from saved state; on a
        // fresh start this method triggers no load itself.
        if(savedInstanceState!=null){
            //恢复状态时重新加载标签
            viewModel.refreshTagGroups();
        }

    }

    /**
     * This is the single place that turns tag-group emissions into visible state. A non-empty list
     * shows the pager and app bar, a null or empty list shows the no-connection view, and the
     * loading view is hidden in both cases.
     */
    private void observeTagGroups(AskQuestionsNewViewModel viewModel) {
        viewModel.getTagGroups().observe(this, new Observer<List<AskTagGroupsEntity>>() {
            @Override
            public void onChanged(@Nullable List<AskTagGroupsEntity> list) {
                // The field keeps the emitted list, possibly null, because setupTabs reads
                // tagGroups rather than taking a parameter, so this assignment must come first.
                tagGroups=list;
                if(list!=null && list.size()>0){
                    setupTabs();
                    mViewpager.setVisibility(View.VISIBLE);
                    mAppBar.setVisibility(View.VISIBLE);
                    mNoConn.setVisibility(View.GONE);
                }else{
                    mViewpager.setVisibility(View.GONE);
                    mAppBar.setVisibility(View.GONE);
                    mNoConn.setVisibility(View.VISIBLE);
                }
                mLoading.setVisibility(View.GONE);

            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ask_questions;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Retry for the no-connection view: it hides the view, shows loading and asks for the groups
     * again, and the observer then picks the next visible state.
     */
    @OnClick(R.id.reuse_no_connection)
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.reuse_no_connection) {
            mNoConn.setVisibility(View.GONE);
            mLoading.setVisibility(View.VISIBLE);
            viewModel.refreshTagGroups();
        }
    }

    /**
     * Builds a new pager adapter over the current list each time groups arrive. It then links the
     * TabLayout and the indicator to the pager and replaces each tab's view with a custom
     * icon-and-name view.
     */
    private void setupTabs() {
        AskTagPagerFragmentAdapter askTagPagerFragmentAdapter = new AskTagPagerFragmentAdapter(getChildFragmentManager(),tagGroups);
        mViewpager.setAdapter(askTagPagerFragmentAdapter);
        // setupWithViewPager creates one tab per pager page, so at this point the tabs match
        // tagGroups one to one.
        mTablayout.setupWithViewPager(mViewpager);
        mTabIndicatorView.setupWithTabLayout(mTablayout);
        mTabIndicatorView.setupWithViewPager(mViewpager);
        //自定义tab的view
        //标签不少于4个时，额外加一个标签，为 排序按钮 提供位置
        boolean fill=tagGroups.size()>=4;
        // The extra tab is added after linking, so it has no pager page. For 5 groups there are 6
        // tabs and index 5 becomes the order tab; for 3 groups no order tab exists.
        if(fill){
            mTablayout.addTab(mTablayout.newTab());
        }
        for (int i = 0; i < mTablayout.getTabCount() ; i++) {
            TabLayout.Tab tab = mTablayout.getTabAt(i);
            if(tab!=null){
                View view;
                //如果有标签数据，则创建标签标签的view
                if(tagGroups.size() > i){
                    // Indices below the list size map to real groups; only the appended extra tab
                    // falls into the else branch.
                    view = createTagView(tagGroups.get(i));
                }else{
                    //标签不存在，则填充"标签排序"标签
                    AskTagGroupsEntity orderTag = new AskTagGroupsEntity();
                    orderTag.setName(getString(R.string.ask_tab_order_title));
                    // The order tab uses a fixed resource URI as its icon and goes through the
                    // same createTagView path as real groups.
                    orderTag.setIcon("res:///2130837598");
                    view = createTagView(orderTag);
                    // Clicks on the order tab's custom view open AskTabOrderFragment through
                    // NormalActivity.
                    view.setOnClickListener(item-> NormalActivity.startFragment(getContext(),AskTabOrderFragment.class));
                }
                tab.setCustomView(view);
            }
        }

    }

    /**
     * Inflates ask_tab_item without a parent view, then fills its icon through ImageUtils and its
     * text with the group's name.
     */
    public View createTagView(AskTagGroupsEntity item) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.ask_tab_item, null);
        SimpleDraweeView simpleDraweeView = view.findViewById(R.id.tab_item_icon);
        ImageUtils.INSTANCE.display(simpleDraweeView,item.getIcon());
        TextView text = view.findViewById(R.id.tab_item_type);
        text.setText(item.getName());
        return view;
    }
}
