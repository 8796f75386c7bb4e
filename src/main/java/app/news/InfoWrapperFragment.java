/*
 * Hosts three article tabs in a TabPagerFragment pager: the news list, the strategy list and the
 * original list. Titles are added in the same order, so titles index i names fragment i. Selecting
 * a tab posts an EBUISwitch on the default EventBus, carrying INFO_WRAPPER_TAG and the tab index.
 * The strategy tab is the only one that gets its own inflated tab layout.
 */
package app.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.fragment.tabs.TabPagerFragment;

import com.gh.gamecenter.R;
import com.gh.gamecenter.eventbus.EBUISwitch;

import java.util.List;

public class InfoWrapperFragment extends TabPagerFragment {
  public static final String INFO_WRAPPER_TAG = "InfoWrapperFragment";

  /**
   * These tab indices must match the order in which populateFragments and populateTitles add
   * entries.
   */
  public static final int TAB_NEWS = 0;
  public static final int TAB_STRATEGY = 1;
  public static final int TAB_ORIGINAL = 2;

  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    setSubtitle(getString(R.string.info_center_title));
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // bottomView is made visible only when the base class has created it.
    if (bottomView != null) {
      bottomView.setVisibility(View.VISIBLE);
    }
  }

  @Override public void populateFragments(List<Fragment> fragments) {
    fragments.add(new NewsListFragment());
    fragments.add(new StrategyListFragment());
    fragments.add(new NewsListFragment2());
  }

  @Override public void populateTitles(List<String> titles) {
    titles.add(getString(R.string.news_zixun));
    titles.add(getString(R.string.news_gonglve));
    titles.add(getString(R.string.article_gonglve_hint));
  }

  @Override public void onTabSelected(int index) {
    // index must be below the three titles added in populateTitles.
    String tabName = titles.get(index);
    String clickExtra = tabName + "Tab";

    // Listeners filter on INFO_WRAPPER_TAG to know that this pager switched, and read the index to
    // see which tab was chosen.
    org.greenrobot.eventbus.EventBus.getDefault().post(new EBUISwitch(INFO_WRAPPER_TAG, index));
  }

  @Override public View createCustomTab(int position, String title) {
    if (position == TAB_STRATEGY) {
      // Inflated with a null parent, so the XML root's layout params are not applied here.
      return LayoutInflater.from(getContext())
          .inflate(R.layout.tab_item_info_strategy, null);
    }
    return super.createCustomTab(position, title);
  }
}
