/*
 * Shows the original-article list. BaseListFragment drives OriginalListViewModel paging, and this
 * class supplies a NewsAdapter, a divider, and the switching between the loading, empty,
 * no-connection and data-exception views of FragmentListBaseBinding. An item click records a visit
 * through the adapter and opens the article detail. A footer click retries loading only after a
 * network error.
 */
package app.news;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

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
import com.gh.gamecenter.common.databinding.FragmentListBaseBinding;
import com.gh.gamecenter.feature.entity.NewsEntity;
import com.gh.gamecenter.newsdetail.NewsDetailActivity;

public class NewsListFragment2 extends BaseListFragment<NewsEntity, OriginalListViewModel> {

  /**
   * Created on first getAdapter call and reused after that. onViewEvent assumes it already exists.
   */
  public NewsAdapter adapter;

  /**
   * After release, the data-exception view is the only state view left showing.
   */
  @Override public void onRelease() {
    super.onRelease();

    binding.loadingView.getRoot().setVisibility(View.GONE);
    binding.dataExceptionView.getRoot().setVisibility(View.VISIBLE);
    binding.noneDataView.getRoot().setVisibility(View.GONE);
    binding.noConnectionView.getRoot().setVisibility(View.GONE);
  }

  @Override public BaseListAdapter getAdapter() {
    if (adapter == null) {
      adapter = new NewsAdapter(getContext(), this);
    }
    return adapter;
  }

  @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The show methods below dereference binding, which is first set here.
    binding = FragmentListBaseBinding.bind(view);
  }

  /**
   * Each state method hides the other state views. showContent hides all four.
   */
  @Override public void showContent() {
    super.showContent();

    binding.loadingView.getRoot().setVisibility(View.GONE);
    binding.noConnectionView.getRoot().setVisibility(View.GONE);
    binding.noneDataView.getRoot().setVisibility(View.GONE);
    binding.dataExceptionView.getRoot().setVisibility(View.GONE);
  }

  @Override public void showEmpty() {
    super.showEmpty();

    binding.loadingView.getRoot().setVisibility(View.GONE);
    binding.noConnectionView.getRoot().setVisibility(View.GONE);
    binding.noneDataView.getRoot().setVisibility(View.VISIBLE);
    binding.dataExceptionView.getRoot().setVisibility(View.GONE);
  }

  @Override public void showFailed() {
    super.showFailed();

    binding.loadingView.getRoot().setVisibility(View.GONE);
    binding.noConnectionView.getRoot().setVisibility(View.VISIBLE);
    binding.noneDataView.getRoot().setVisibility(View.GONE);
    binding.dataExceptionView.getRoot().setVisibility(View.GONE);
  }

  @Override public void showLoading() {
    super.showLoading();

    // While pull-to-refresh runs, its own spinner is showing, so the full-screen loading view
    // stays hidden.
    binding.loadingView.getRoot().setVisibility(swipeRefreshLayout.isRefreshing() ? View.GONE : View.VISIBLE);
  }

  public FragmentListBaseBinding binding;

  @Override public RecyclerView.ItemDecoration createItemDecoration() {
    final Drawable drawable = ContextCompat.getDrawable(
        requireContext(), R.drawable.divider_item_line_space_16);
    DividerItemDecoration d = new DividerDecoration(requireContext(), false, false, true, false);
    d.setDrawable(drawable);
    // The decoration is stored in itemDecoration as well as returned.
    itemDecoration = d;
    return itemDecoration;
  }

  @Override public void onViewEvent(View view, int position, Object data) {
    super.onViewEvent(view, position, data);

    if (view.getId() == R.id.footerview_item) {
      // click footer view
      if (adapter.isNetworkError()) {
        // A retry happens only after a network error. Other footer states ignore the click.
        viewModel.loadData(LoadType.RETRY);
      }
    } else {
      // Any view other than the footer is treated as an item click, so data must be a NewsEntity.
      // The detail source label carries the position, for example "(资讯:原创[3])".
      final NewsEntity newsEntity = (NewsEntity) data;
      EventTracker.trackClickItem(getContext(), "列表", "资讯-原创", newsEntity.getTitle());
      adapter.recordArticleVisit(newsEntity, position);
      NewsDetailActivity.openNewsDetail(getContext(), newsEntity,
          StringUtils.buildString("(资讯:原创[" + position + "])"));
    }
  }
}
