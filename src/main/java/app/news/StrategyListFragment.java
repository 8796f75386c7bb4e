package app.news;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.analytics.EventTracker;
import app.fragment.tabs.BaseListFragment;
import com.gh.common.util.StringUtils;

import com.gh.gamecenter.databinding.FragmentInfoStrategyBinding;
import com.gh.gamecenter.eventbus.EBUISwitch;
import com.gh.gamecenter.feature.entity.NewsEntity;
import com.gh.gamecenter.newsdetail.NewsDetailActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The strategy tab ("攻略") of InfoWrapperFragment: StrategyAdapter's hand-paged article list. The
 * adapter reports its loads through this fragment's state callbacks (onClear: items shown,
 * onStop2: nothing to show, onStart2: the first page failed) and its row clicks through
 * onViewEvent.
 */
public class StrategyListFragment extends BaseListFragment<NewsEntity> implements SwipeRefreshLayout.OnRefreshListener {

  public FragmentInfoStrategyBinding binding;

  public StrategyAdapter adapter;

  public LinearLayoutManager layoutManager;

  @Override public int getLayoutRes() {
    return 0;
  }

  @Override public View createContentView() {
    binding = FragmentInfoStrategyBinding.inflate(getLayoutInflater());
    return binding.getRoot();
  }

  @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    binding.strategyRefresh.setOnRefreshListener(this);
    adapter = new StrategyAdapter(getContext(), this, this);
    layoutManager = new LinearLayoutManager(getContext());
    binding.strategyRv.setLayoutManager(layoutManager);
    binding.strategyRv.setAdapter(adapter);
    binding.strategyRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // The next page is asked for once scrolling stops with the footer row in view.
        if (newState == RecyclerView.SCROLL_STATE_IDLE
            && layoutManager.findLastVisibleItemPosition() + 1 == adapter.getItemCount()
            && adapter.canLoadMore()) {
          adapter.loadArticles();
        }
      }
    });
    // Tapping the no-connection view loads the list again from the first page.
    binding.reuseNoConnection.getRoot().setOnClickListener(v -> onRefresh());
    showOnly(binding.reuseLoading.getRoot());
  }

  /**
   * The list loads when its tab is first selected, while the loading view still shows; later
   * switches to the tab do not reload it.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(EBUISwitch event) {
    if (InfoWrapperFragment.INFO_WRAPPER_TAG.equals(event.getFrom())
        && event.getPosition() == InfoWrapperFragment.TAB_STRATEGY
        && binding != null
        && binding.reuseLoading.getRoot().getVisibility() == View.VISIBLE
        && adapter.canLoadMore()) {
      adapter.loadArticles();
    }
  }

  /**
   * A fresh adapter starts again from page 1.
   */
  @Override public void onRefresh() {
    adapter = new StrategyAdapter(getContext(), this, this);
    binding.strategyRv.setAdapter(adapter);
    adapter.loadArticles();
  }

  @Override public void onClear() {
    super.onClear();
    binding.strategyRefresh.setRefreshing(false);
    showOnly(binding.strategyRv);
  }

  @Override public void onStop2() {
    super.onStop2();
    binding.strategyRefresh.setRefreshing(false);
    showOnly(binding.reuseNoneData.getRoot());
  }

  @Override public void onStart2() {
    super.onStart2();
    binding.strategyRefresh.setRefreshing(false);
    showOnly(binding.reuseNoConnection.getRoot());
  }

  /**
   * A row click opens the article, with its position in the entrance, e.g. "(资讯:攻略[3])".
   */
  @Override public <LIST> void onViewEvent(View view, int position, LIST data) {
    super.onViewEvent(view, position, data);
    if (data instanceof NewsEntity) {
      NewsEntity entity = (NewsEntity) data;
      EventTracker.trackClickItem(getContext(), "列表", "资讯-攻略", entity.getTitle());
      NewsDetailActivity.openNewsDetail(getContext(), entity, StringUtils.buildString("(资讯:攻略[" + position + "])"));
    }
  }

  private void showOnly(View shown) {
    View[] views = {binding.strategyRv, binding.reuseLoading.getRoot(), binding.reuseNoConnection.getRoot(),
        binding.reuseNoneData.getRoot(), binding.reuseDataException.getRoot()};
    for (View v : views) {
      v.setVisibility(v == shown ? View.VISIBLE : View.GONE);
    }
  }
}
