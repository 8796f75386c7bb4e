/*
 * Home screen fragment that holds the top action bar, the download badge and the search box, and
 * looks up a ViewPager and tab views into protected fields. Its view is inflated once in onCreate
 * and returned by every onCreateView call. The search hint lives in a field that setHint can
 * change before or after the view exists; it survives state saving and is passed on to
 * SearchActivity. EventBus events update the badge and the download entry's visibility, with
 * registration from onCreate to onDestroy, and child fragments are hidden or shown along with this
 * one.
 */
package com.gh.base;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gh.common.constant.Config;
import com.gh.common.util.DataUtils;
import com.gh.common.util.DisplayUtils;
import com.gh.download.DownloadManager;
import com.gh.gamecenter.ConcernActivity;
import com.gh.gamecenter.DownloadManagerActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.SearchActivity;
import com.gh.gamecenter.eventbus.EBDownloadStatus;
import com.gh.gamecenter.common.eventbus.EBReuse;
import com.gh.gamecenter.manager.DataCollectionManager;
import com.gh.gamecenter.manager.PackageManager;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment extends Fragment implements View.OnClickListener {

  protected View view;
  protected Handler handler = new Handler();
  protected LinearLayout home_ll_top;
  protected LinearLayout.LayoutParams lparams;
  protected View home_slide_line;
  protected ViewPager home_vp_content;
  private TextView downloadHint;
  private TextView searchHint;
  private String hint;

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // An empty hint is not saved, so after a restore the search box keeps its layout default.
    if (!TextUtils.isEmpty(hint)) {
      outState.putString("hint", hint);
    }
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Restored before initActionBar runs below, so a saved hint reaches the search box.
    if (savedInstanceState != null) {
      hint = savedInstanceState.getString("hint");
    }
    view = View.inflate(getActivity(), R.layout.fragment_home, null);

    SharedPreferences sp = getActivity().getSharedPreferences("ghzhushou", Context.MODE_PRIVATE);
    LinearLayout home_actionbar = (LinearLayout) view.findViewById(R.id.home_actionbar);
    // Bar height is the saved "actionbar_height" or 48 through dip2px. On KitKat and later the
    // status bar height is added as top padding and to the height; a 96 px bar with a 50 px status
    // bar becomes 146 px, with its content starting 50 px down.
    LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, sp.getInt("actionbar_height", DisplayUtils.dip2px(getActivity(), 48)));
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      int top = DisplayUtils.getInternalDimensionSize(getResources(), "status_bar_height");
      home_actionbar.setPadding(0, top, 0, 0);
      lparams.height += top;
    }
    home_actionbar.setLayoutParams(lparams);

    initActionBar();

    home_ll_top = (LinearLayout) view.findViewById(R.id.home_ll_top);
    home_slide_line = view.findViewById(R.id.home_slide_line);
    home_vp_content = (ViewPager) view.findViewById(R.id.home_vp_content);

    EventBus.getDefault().register(this);
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
      Bundle savedInstanceState) {
    if (container != null) {
      // The same view is returned on every call. It is first removed from the container if it is
      // still a child there, because a view that already has a parent cannot be added again.
      container.removeView(view);
    }
    return view;
  }

  private void initActionBar() {
    view.findViewById(R.id.actionbar_rl_download).setOnClickListener(this);
    view.findViewById(R.id.actionbar_iv_search).setOnClickListener(this);
    view.findViewById(R.id.actionbar_notification).setOnClickListener(this);
    // Config.isShow decides whether the download entry is shown; the Refresh event repeats this
    // check later.
    if (Config.isShow(getActivity())) {
      view.findViewById(R.id.actionbar_rl_download).setVisibility(View.VISIBLE);
    } else {
      view.findViewById(R.id.actionbar_rl_download).setVisibility(View.GONE);
    }
    downloadHint = (TextView) view.findViewById(R.id.action_tip);
    int updateSize = PackageManager.getGameUpdates().size();
    int downloadSize = DownloadManager.getInstance(getActivity()).getAllEntities().size();
    // The badge prefers the download count over the update count: 3 downloads and 5 updates show
    // "3", 0 and 5 show "5", and 0 and 0 hide it. The EBDownloadStatus handler repeats this rule,
    // so change both together.
    if (downloadSize != 0) {
      downloadHint.setVisibility(View.VISIBLE);
      downloadHint.setText(String.valueOf(downloadSize));
    } else if (updateSize != 0) {
      downloadHint.setVisibility(View.VISIBLE);
      downloadHint.setText(String.valueOf(updateSize));
    } else {
      downloadHint.setVisibility(View.GONE);
    }
    searchHint = (TextView) view.findViewById(R.id.actionbar_search_input);
    searchHint.setOnClickListener(this);
    // Applies a hint that was set earlier through setHint or restored from saved state.
    if (!TextUtils.isEmpty(hint)) {
      searchHint.setHint(hint);
    }
  }

  @Override public void onClick(View v) {
    // Each branch reports the tap twice, to DataUtils and as a "click-item" event with location
    // and page, before opening its screen.
    int id = v.getId();
    if (id == R.id.actionbar_notification) {//关注
      DataUtils.onEvent(getActivity(), "主页", "关注图标");
      Map<String, Object> map = new HashMap<>();
      map.put("location", "关注图标");
      map.put("page", "主页");
      DataCollectionManager.onEvent(getActivity(), "click-item", map);
      startActivity(new Intent(getActivity(), ConcernActivity.class));
    } else if (id == R.id.actionbar_rl_download) {//我的下载
      DataUtils.onEvent(getActivity(), "主页", "下载图标");
      Map<String, Object> map = new HashMap<>();
      map.put("location", "下载图标");
      map.put("page", "主页");
      DataCollectionManager.onEvent(getActivity(), "click-item", map);
      startActivity(new Intent(getActivity(), DownloadManagerActivity.class));
    } else if (id == R.id.actionbar_search_input) {//搜索框
      DataUtils.onEvent(getActivity(), "主页", "搜索框");
      Map<String, Object> map = new HashMap<>();
      map.put("location", "搜索框");
      map.put("page", "主页");
      DataCollectionManager.onEvent(getActivity(), "click-item", map);
      Intent goSearch = new Intent(getActivity(), SearchActivity.class);
      // The input box and the search icon open the same screen and differ only in "clicked", which
      // is false here and true for the icon. Both pass the current hint, which may be null.
      goSearch.putExtra("clicked", false);
      goSearch.putExtra("hint", hint);
      startActivity(goSearch);
    } else if (id == R.id.actionbar_iv_search) {//搜索图标
      DataUtils.onEvent(getActivity(), "主页", "搜索图标");
      Map<String, Object> map = new HashMap<>();
      map.put("location", "搜索图标");
      map.put("page", "主页");
      DataCollectionManager.onEvent(getActivity(), "click-item", map);
      Intent searchIntent = new Intent(getActivity(), SearchActivity.class);
      searchIntent.putExtra("clicked", true);
      searchIntent.putExtra("hint", hint);
      startActivity(searchIntent);
    }
  }

  public void onEventMainThread(EBReuse reuse) {
    if ("Refresh".equals(reuse.getType())) {
      if (Config.isShow(getActivity())) {
        view.findViewById(R.id.actionbar_rl_download).setVisibility(View.VISIBLE);
      } else {
        view.findViewById(R.id.actionbar_rl_download).setVisibility(View.GONE);
      }
    }
  }

  public void setHint(String hint) {
    // A null or empty hint is ignored and the previous one is kept; before the view exists the
    // hint is only stored, and initActionBar applies it later.
    if (!TextUtils.isEmpty(hint)) {
      this.hint = hint;
      // 搜索框可能尚未初始化，此时只保存提示文字
      if (searchHint == null) {
        return;
      }
      searchHint.setHint(hint);
    }
  }

  public void onEventMainThread(EBDownloadStatus status) {
    // Runs on each download status event and recomputes the badge from the current counts, using
    // the same rule as initActionBar.
    int updateSize = PackageManager.getGameUpdates().size();
    int downloadSize = DownloadManager.getInstance(getActivity()).getAllEntities().size();
    if (downloadSize != 0) {
      downloadHint.setVisibility(View.VISIBLE);
      downloadHint.setText(String.valueOf(downloadSize));
    } else if (updateSize != 0) {
      downloadHint.setVisibility(View.VISIBLE);
      downloadHint.setText(String.valueOf(updateSize));
    } else {
      downloadHint.setVisibility(View.GONE);
    }
  }

  @Override public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // 使一级界面嵌套的二级界面随一级界面hidden和show
    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
    // getFragments may return null in some library versions; in that case an empty transaction is
    // still committed.
    List<Fragment> list = getChildFragmentManager().getFragments();
    if (list != null) {
      if (hidden) {
        for (Fragment item : getChildFragmentManager().getFragments()) {
          transaction.hide(item);
        }
      } else {
        for (Fragment item : getChildFragmentManager().getFragments()) {
          transaction.show(item);
        }
      }
    }
    transaction.commit();
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // Matches the register in onCreate; without it the bus would keep this fragment and keep
    // calling its handlers after destruction.
    EventBus.getDefault().unregister(this);
  }

}
