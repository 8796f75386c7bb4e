/*
 * Shows the news list in a layout backed by a skeleton placeholder and takes click events from
 * NewsListAdapter back into itself. A footer click retries loading, but only after a network
 * error. An item click tracks the event, records a visit that raises the view count, and opens the
 * detail page. The skeleton is shown in onViewCreated and hidden in onLoadDone, showContent,
 * showEmpty and showFailed.
 */
package app.news;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.EventTracker;
import app.paging.BaseListAdapter;
import app.paging.LoadType;
import app.ui.widget.DividerDecoration;
import com.gh.common.util.StringUtils;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.baselist.BaseListFragment;
import com.gh.gamecenter.databinding.FragmentListBaseSkeletonBinding;
import com.gh.gamecenter.feature.entity.NewsEntity;
import com.gh.gamecenter.newsdetail.NewsDetailActivity;

public class NewsListFragment extends BaseListFragment<NewsEntity, InfoListViewModel> {

    public NewsListAdapter adapter;

    public FragmentListBaseSkeletonBinding binding;
    public FrameLayout skeletonContainer;
    public com.ethanhua.skeleton.SkeletonScreen skeletonScreen;

    @Override
    public void onViewEvent(View v, int position, Object data) {

        // Footer clicks are handled first and return early, so data is cast to NewsEntity only for
        // item rows.
        if (v.getId() == R.id.footerview_item) {
            if (adapter.isNetworkError()) {
                viewModel.loadData(LoadType.RETRY);
            }
            return;
        }

        NewsEntity entity = ((NewsEntity) data);
        EventTracker.trackClickItem(getContext(), "列表", "资讯-资讯", entity.getTitle());
        adapter.recordArticleVisit(entity, position);
        NewsDetailActivity.openNewsDetail(getContext(), entity, StringUtils.buildString("(资讯:资讯[" + position + "])"));
    }

    @Override
    public View createContentView() {
        binding = FragmentListBaseSkeletonBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public int getLayoutRes() {
        return 0;
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        Drawable drawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider_item_line_space_16);
        DividerItemDecoration dividerItemDecoration = new DividerDecoration(requireContext(), false, false, true, false);
        dividerItemDecoration.setDrawable(drawable);
        // The decoration is also stored in the inherited itemDecoration field before it is
        // returned.
        itemDecoration = dividerItemDecoration;
        return itemDecoration;
    }

    @Override
    public BaseListAdapter getAdapter() {
        // The adapter is created once and then reused, so the adapter field and the list always
        // share one instance.
        if (adapter == null) {
            adapter = new NewsListAdapter(getContext(), this);
        }
        return adapter;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Depends on binding having been set by createContentView; if it is still null here, this
        // line throws.
        skeletonContainer = binding.listSkeleton;
        skeletonScreen = com.ethanhua.skeleton.Skeleton.bind(skeletonContainer)
                .shimmer(false)
                .load(R.layout.fragment_zixun_skeleton)
                .show();
    }

    /**
     * skeletonScreen is assigned in onViewCreated, so this hide and the ones below assume the view
     * has already been created.
     */
    @Override
    public void onLoadDone() {
        super.onLoadDone();
        skeletonScreen.hide();
    }

    @Override
    public void showContent() {
        super.showContent();
        skeletonScreen.hide();
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        skeletonScreen.hide();
    }

    @Override
    public void showFailed() {
        super.showFailed();
        skeletonScreen.hide();
    }
}
