/*
 * Shows three game pages in a swipeable pager under a row of three text tabs, and keeps the
 * selected tab's color and a sliding underline in step with the pager. onCreate builds the child
 * fragments, the tabs and the underline, and restores the page index saved by onSaveInstanceState.
 * Tab clicks and EBSkip events move the pager, and pager callbacks recolor the tabs and move the
 * underline. An EBUISwitch tagged "GameFragment" carries the current page whenever a swipe settles
 * on a new page, once shortly after creation, and whenever MainActivity asks for it.
 */
package com.gh.gamecenter.game;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gh.base.HomeFragment;
import com.gh.common.util.DisplayUtils;
import com.gh.gamecenter.R;
import com.gh.gamecenter.adapter.FragmentAdapter;
import com.gh.gamecenter.eventbus.EBSkip;
import com.gh.gamecenter.eventbus.EBUISwitch;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏界面
 */
public class GameFragment extends HomeFragment implements ViewPager.OnPageChangeListener {

	private TextView tv_chajian;
	private TextView tv_tuijian;
	private TextView tv_danji;

	/**
	 * Index of the shown page, 0 to 2, as last recorded; restored in onCreate and otherwise
	 * changed only when a scroll settles on a different page.
	 */
	private int currentItem;
	/**
	 * Width in pixels of one tab, a third of the screen width; the underline's width and position
	 * are computed from it.
	 */
	private int width;

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("currentItem", currentItem);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		List<Fragment> list = new ArrayList<>();
		list.add(new Game1Fragment());
		list.add(new Game2Fragment());
		list.add(new Game3Fragment());

		home_vp_content.setAdapter(new FragmentAdapter(getChildFragmentManager(), list));
		home_vp_content.addOnPageChangeListener(this);

		currentItem = 0;
		// Restores the page after recreation; without it the pager would reopen on the first tab.
		if (savedInstanceState != null) {
			currentItem = savedInstanceState.getInt("currentItem");
		}

		// The tabs must exist before setCurrentItem, since the page callbacks recolor tv_chajian,
		// tv_tuijian and tv_danji.
		initTextView();
		home_vp_content.setCurrentItem(currentItem);

		// 屏幕宽度
		DisplayMetrics outMetrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
		width = outMetrics.widthPixels / 3;

		// The underline is half a tab wide and starts a quarter tab in, which centers it under its
		// tab: on a 1080-pixel screen width is 360, the line is 180 wide, and for page 1 it starts
		// at 450 and is centered at 540.
		lparams = new LinearLayout.LayoutParams(width / 2, DisplayUtils.dip2px(getActivity(), 2));
		lparams.leftMargin = (int) (width * (currentItem + 0.25f));
		home_slide_line.setLayoutParams(lparams);

		// Announces the starting page 100 ms after creation rather than at once.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				EventBus.getDefault().post(new EBUISwitch("GameFragment", home_vp_content.getCurrentItem()));
			}
		}, 100);
	}

	/**
	 * Adds the three tabs to home_ll_top in page order; zero width with weight 1 splits the row
	 * equally, each is 35dp tall, and only the tab matching currentItem gets the theme color.
	 */
	private void initTextView() {
		tv_chajian = new TextView(getActivity());
		tv_chajian.setText("插件");
		if (currentItem == 0) {
			tv_chajian.setTextColor(getResources().getColor(R.color.theme));
		} else {
			tv_chajian.setTextColor(getResources().getColor(R.color.title));
		}
		tv_chajian.setGravity(Gravity.CENTER);
		tv_chajian.setOnClickListener(this);

		LinearLayout.LayoutParams lparams1
			= new LinearLayout.LayoutParams(0, DisplayUtils.dip2px(getActivity(), 35));
		lparams1.weight = 1;
		home_ll_top.addView(tv_chajian, lparams1);

		tv_tuijian = new TextView(getActivity());
		tv_tuijian.setText("推荐");
		if (currentItem == 1) {
			tv_tuijian.setTextColor(getResources().getColor(R.color.theme));
		} else {
			tv_tuijian.setTextColor(getResources().getColor(R.color.title));
		}
		tv_tuijian.setGravity(Gravity.CENTER);
		tv_tuijian.setOnClickListener(this);

		LinearLayout.LayoutParams lparams2
			= new LinearLayout.LayoutParams(0, DisplayUtils.dip2px(getActivity(), 35));
		lparams2.weight = 1;
		home_ll_top.addView(tv_tuijian, lparams2);

		tv_danji = new TextView(getActivity());
		tv_danji.setText("单机");
		if (currentItem == 2) {
			tv_danji.setTextColor(getResources().getColor(R.color.theme));
		} else {
			tv_danji.setTextColor(getResources().getColor(R.color.title));
		}
		tv_danji.setGravity(Gravity.CENTER);
		tv_danji.setOnClickListener(this);

		LinearLayout.LayoutParams lparams3
			= new LinearLayout.LayoutParams(0, DisplayUtils.dip2px(getActivity(), 35));
		lparams3.weight = 1;
		home_ll_top.addView(tv_danji, lparams3);
	}

	@Override
	public void onClick(View v) {
		// Super handles its own clicks first; views other than the three tabs change no page here.
		super.onClick(v);
		// 切换界面
		if (v == tv_chajian) {
			home_vp_content.setCurrentItem(0);
		} else if (v == tv_tuijian) {
			home_vp_content.setCurrentItem(1);
		} else if (v == tv_danji) {
			home_vp_content.setCurrentItem(2);
		}
	}

	/**
	 * 当新的页面被选中时调用
	 *
	 * @param position 新页面的位置
	 */
	@Override
	public void onPageSelected(int position) {
		// Positions outside 0 to 2 leave the colors unchanged.
		if (position == 0) {
			tv_chajian.setTextColor(getResources().getColor(R.color.theme));
			tv_tuijian.setTextColor(getResources().getColor(R.color.title));
			tv_danji.setTextColor(getResources().getColor(R.color.title));
		} else if (position == 1) {
			tv_chajian.setTextColor(getResources().getColor(R.color.title));
			tv_tuijian.setTextColor(getResources().getColor(R.color.theme));
			tv_danji.setTextColor(getResources().getColor(R.color.title));
		} else if (position == 2) {
			tv_chajian.setTextColor(getResources().getColor(R.color.title));
			tv_tuijian.setTextColor(getResources().getColor(R.color.title));
			tv_danji.setTextColor(getResources().getColor(R.color.theme));
		}
	}

	/**
	 * 当滚动的时候调用
	 *
	 * @param position             当前页面，及你点击滑动的页面
	 * @param positionOffset       当前页面偏移的百分比
	 * @param positionOffsetPixels 当前页面偏移的像素位置
	 */
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// While dragging, the offset moves the underline continuously: position 0 at offset 0.5
		// with width 360 gives a margin of 270, halfway between the first two tabs' 90 and 450.
		if (positionOffset != 0) {
			lparams.leftMargin = (int) (width * (position + positionOffset + 0.25f));
			home_slide_line.setLayoutParams(lparams);
		} else if (currentItem != home_vp_content.getCurrentItem()) {
			currentItem = home_vp_content.getCurrentItem();

			EventBus.getDefault().post(new EBUISwitch("GameFragment", currentItem));
		}
	}

	/**
	 * 当滚动状态改变时调用
	 *
	 * @param state 新的滚动状态
	 */
	@Override
	public void onPageScrollStateChanged(int state) {

	}

	public void onEventMainThread(EBUISwitch eventSwitch) {
		// Answers MainActivity only when the event's position is 0, replying with the pager's
		// current page.
		if ("MainActivity".equals(eventSwitch.getFrom()) && eventSwitch.getPosition() == 0) {
			EventBus.getDefault().post(new EBUISwitch("GameFragment", home_vp_content.getCurrentItem()));
		}
	}

	public void onEventMainThread(EBSkip eventSkip) {
		// Jumps to the page MainActivity requests; the pager callbacks then update the tabs, the
		// underline and currentItem.
		if ("MainActivity".equals(eventSkip.getType())) {
			home_vp_content.setCurrentItem(eventSkip.getCurrentItem());
		}
	}

}
