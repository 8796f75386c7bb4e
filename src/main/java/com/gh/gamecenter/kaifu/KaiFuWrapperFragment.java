/*
 * Hosts the server-opening table. An all-games KaiFuFragment is added in onCreate, and an
 * EBKaiFuReset "SINGLE_GAME_KAIFU" event hides it behind a new single-game KaiFuFragment and shows
 * the reset menu item. Reset or "ALL_GAME_KAIFU" removes the single-game fragment and shows the
 * all-games one again, carrying the tab index across. The floating buttons post SKIP_NEXT_TIME or
 * SKIP_CUR_TIME with position 1 while the single-game list is visible and -1 otherwise, which the
 * pages match against their gameId. Hints posted back by the pages are kept per tab in hintTexts
 * and drive the next button's icon.
 */
package com.gh.gamecenter.kaifu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.gh.common.util.MtaHelper;
import com.gh.gamecenter.R;
import com.gh.gamecenter.eventbus.EBKaiFuReset;
import com.gh.gamecenter.eventbus.EBTypeChange;
import com.gh.gamecenter.normal.NormalFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 开服表的wrapper类,管理fragment切换和右上角重置按钮
 */
public class KaiFuWrapperFragment extends NormalFragment {
	@BindView(R.id.kaifu_skip_cur_time)
	View mSkipCurTime;
	@BindView(R.id.kaifu_skip_next_time)
	ImageView mSkipNextTime;
	private MenuItem resetMenuItem;

	private KaiFuFragment singleGameFragment;
	private KaiFuFragment allGamesFragment;
	/**
	 * Holds the last hint type received for each tab index, which is replayed by onPageSelected.
	 */
	private Map<Integer, String> hintTexts = new HashMap<>();

	@Override
	public void onMenuItemClick(MenuItem item) {
		super.onMenuItemClick(item);
		if (item.getItemId() == R.id.menu_button) {
			// 重置按钮点击
			switchToAllGames();
		}
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setNavigationTitle(R.string.title_kaifu);
		initMenu(R.menu.menu_button);
		resetMenuItem = getItemMenu(R.id.menu_button);
		resetMenuItem.setTitle(R.string.menu_text_reset);
		resetMenuItem.setVisible(false);
		TextView titleTv = resetMenuItem.getActionView().findViewById(R.id.tv_menu_button);
		titleTv.setText(R.string.menu_text_reset);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);

		// 设置默认tab页
		Bundle pageBundle = new Bundle();
		// Uses the device's default time zone, since the locale affects only formatting. Before
		// 18:00 the start page is -1 and from 18:00 on it is 1; for example, 17:59 gives -1.
		int hour = Integer.valueOf(new SimpleDateFormat("HH", Locale.CHINA).format(
				new Date(System.currentTimeMillis())));
		if (hour < 18) {
			pageBundle.putInt("KEY_INDEX_PAGE", -1);
		} else {
			pageBundle.putInt("KEY_INDEX_PAGE", 1);
		}
		allGamesFragment = new KaiFuFragment();
		allGamesFragment.setArguments(pageBundle);
		FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
		transaction.add(R.id.layout_fragment_content, allGamesFragment);
		transaction.commit();

		// The views may not be bound yet in onCreate, hence the null check; once set, the tag
		// starts as the next-node hint.
		if (mSkipNextTime != null) {
			mSkipNextTime.setTag("下个节点");
		}
	}

	private void switchToAllGames() {
		// Does nothing until a single-game fragment has been opened. After removal the field still
		// holds that fragment, and onViewClick relies on isVisible() to send -1.
		if (singleGameFragment == null) {
			return;
		}
		// 回到全部开服的时候需要把当前单个游戏页面的index设置给全部游戏fragment
		allGamesFragment.selectTab(singleGameFragment.getCurrentTabIndex());
		resetMenuItem.setVisible(false);
		// Matches the manual onPause in the event handler, because hide and show transactions do
		// not move the lifecycle.
		allGamesFragment.onResume();
		FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
		transaction.remove(singleGameFragment);
		transaction.show(allGamesFragment);
		transaction.commitAllowingStateLoss();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(EBKaiFuReset event) {
		if ("SINGLE_GAME_KAIFU".equals(event.getControl())) { // 打开游戏开服表
			resetMenuItem.setVisible(true);
			FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
			transaction.hide(allGamesFragment);
			allGamesFragment.onPause(); // 手动管理生命周期
			Bundle bundle = new Bundle();
			bundle.putString("gameId", event.getGameId());
			// The single-game table opens on the same tab that the all-games table is showing.
			bundle.putInt("KEY_INDEX_PAGE", allGamesFragment.getCurrentTabIndex());
			singleGameFragment = new KaiFuFragment();
			singleGameFragment.setArguments(bundle);
			transaction.add(R.id.layout_fragment_content, singleGameFragment, KaiFuFragment.class.getSimpleName());
			transaction.commitAllowingStateLoss();
		} else if ("ALL_GAME_KAIFU".equals(event.getControl())) { // 打开全部开服表
			switchToAllGames();
		}
	}

	public void onPageSelected(int position) {
		// The current-time button is shown only on tab 0.
		if (position == 0) {
			if (mSkipCurTime != null) {
				mSkipCurTime.setVisibility(View.VISIBLE);
			}
		} else {
			if (mSkipCurTime != null) {
				mSkipCurTime.setVisibility(View.GONE);
			}
		}

		String hintText = hintTexts.get(position);
		if (!TextUtils.isEmpty(hintText)) {
			showHint(hintText);
		}
	}

	private void showHint(String hint) {
		if (mSkipNextTime != null) {
			mSkipNextTime.setImageResource(R.drawable.kaifu_hint_icon_down);
			// The down arrow is turned 180 degrees for the back-to-top hint, and it stays at 0 for
			// any other hint.
			mSkipNextTime.setRotation("回到顶部".equals(hint) ? 180f : 0f);
		}
		if (mSkipNextTime != null) {
			mSkipNextTime.setTag(hint);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_kaifu_wrapper;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(EBTypeChange event) {
		if ("下个节点".equals(event.getType())
				|| "回到顶部".equals(event.getType())) {
			// The position is the page parent's tab index, so the hint is stored per tab as well
			// as shown now.
			hintTexts.put(event.getPosition(), event.getType());
			showHint(event.getType());
		}
	}

	@OnClick
	public void onViewClick(View view) {
		switch (view.getId()) {
			case R.id.kaifu_skip_next_time:
				MtaHelper.onEvent("开服表", new String[]{"悬浮按钮", "下一节点"});
				EventBus.getDefault().post(new EBTypeChange(
						"SKIP_NEXT_TIME", singleGameFragment != null && singleGameFragment.isVisible() ? 1 : -1));
				break;
			// Clicks on kaifu_skip_cur_time reach this branch.
			default:
				MtaHelper.onEvent("开服表",
						new String[]{"悬浮按钮", "当前时间"});
				EventBus.getDefault().post(new EBTypeChange(
						"SKIP_CUR_TIME", singleGameFragment != null && singleGameFragment.isVisible() ? 1 : -1));
				break;
		}
	}
}
