package com.gh.gamecenter.collection;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import app.paging.BaseListAdapter;
import com.gh.gamecenter.common.baselist.ListFragment;
import com.gh.gamecenter.common.view.CustomDividerItemDecoration;
import com.gh.gamecenter.eventbus.EBCollectionChanged;
import com.gh.gamecenter.feature.entity.NewsEntity;
import com.gh.gamecenter.newsdetail.NewsDetailActivity;

import org.jetbrains.annotations.NotNull;

import app.analytics.CollectionManager;
import app.analytics.EventTracker;

import app.paging.LoadType;

import org.greenrobot.eventbus.ThreadMode;

import history.ManageOptionListener;
import com.gh.gamecenter.listener.ItemClickListener;
import history.ManageOption;

import app.tracking.DialogHelper;

import org.greenrobot.eventbus.Subscribe;

/**
 * One article list, chosen by the "type" argument as either collection or history.
 */
public class ArticleFragment extends ListFragment<NewsEntity, ArticleViewModel> implements ManageOptionListener, ItemClickListener {

    public ArticleViewModel viewModel4;
    public ArticleAdapter adapter;
    public String type;

    /**
     * type is compared against these values in the fragment, the adapter and the view model.
     */
    public static String COLLECTION_TYPE = "collection";
    public static String HISTORY_TYPE = "history";

    @Override
    public BaseListAdapter getAdapter() {
        if (adapter == null) {
            // The adapter keeps whatever viewModel4 holds at its first call.
            adapter = new ArticleAdapter(getContext(), viewModel4, this);
        }
        return adapter;
    }

    @Override
    public ArticleViewModel createViewModel() {
        // Keeps a single instance but copies type on every call, so loading branches on this
        // fragment's type.
        if (viewModel4 == null) {
            viewModel4 = super.createViewModel();
        }
        viewModel4.type = type;
        return viewModel4;
    }

    public final void setPageBackground() {
        rootView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.background));
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        rootView.post(this::setPageBackground);
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        // 替换掉默认的分割线 DividerItemDecoration
        Drawable drawable = ContextCompat.getDrawable(requireContext(), R.drawable.shape_item_divider_1dp);
        itemDecoration = new CustomDividerItemDecoration(requireContext(), false, false, true, false);
        ((CustomDividerItemDecoration) itemDecoration).setDrawable(drawable);
        return itemDecoration;
    }

    @Override
    public void onOptionChanged(@NotNull ManageOption optionMode) {
        adapter.setOptionMode(optionMode);
    }

    @Override
    @SuppressLint("CheckResult")
    public void onItemClick(View v, int position, Object obj) {

        NewsEntity newsEntity = (NewsEntity) obj;

        // A collected article that is no longer active offers to uncollect instead of opening.
        // History entries always open.
        if (COLLECTION_TYPE.equals(type)) {

            if (!newsEntity.isActive()) {
                showUncollectDialog(newsEntity.getId());
                return;
            }

            EventTracker.trackClickItem(getContext(), "列表", "收藏-文章", newsEntity.getTitle());
            NewsDetailActivity.start(getContext(), newsEntity, "(收藏:文章)");
        } else {
            EventTracker.trackClickItem(getContext(), "列表", "浏览记录-文章", newsEntity.getTitle());
            NewsDetailActivity.start(getContext(), newsEntity, "(浏览记录:文章)");
        }

        // Counts a visit for every opened article; the uncollect path returns before this.
        adapter.recordVisit(newsEntity, position);
    }

    private void cancelCollection(String articleId) {
        CollectionManager.INSTANCE.cancelCollection(articleId, CollectionManager.CollectionType.ARTICLE, new CollectionManager.CollectionListener() {
            @Override
            public void onSuccess() {
                showToastRes(R.string.collection_cancel);
                // Reloads so the uncollected article leaves the list.
                viewModel.loadData(LoadType.REFRESH);
            }

            @Override
            public void onError() {
                showToastRes(R.string.collection_cancel_failure);
            }
        });
    }

    public final void showUncollectDialog(String articleId) {
        DialogHelper.showTwoButtonDialog(
                requireContext(),
                "提示",
                "内容已被删除，是否取消收藏？",
                "取消收藏",
                "暂不",
                () -> cancelCollection(articleId),
                ArticleFragment::doNothing,
                false,
                "",
                "");
    }

    private static void doNothing() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        // Requires an arguments bundle; a missing "type" means collection. Read before
        // super.onCreate so type is set ahead of anything run from there.
        type = getArguments().getString("type", COLLECTION_TYPE);

        super.onCreate(savedInstanceState);
        setPageBackground();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBCollectionChanged t) {
        // Only article collection changes trigger a reload.
        if (t.getCollectionType().equals(CollectionManager.CollectionType.ARTICLE)) {
            viewModel.loadData(LoadType.REFRESH);
        }
    }
}
