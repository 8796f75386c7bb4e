/*
 * Runs a two-page screen: a ViewPager holding GameFragment pages, two text tabs above it and a
 * thin indicator line under the tabs. Tapping a tab only moves the pager. The pager callbacks then
 * recolor the tabs, disable clicks on the selected tab, post an EBUISwitch event on EventBus and
 * slide the indicator. The indicator geometry comes from width (half the screen) and the shared
 * lparams, both set in initView, which must run before setcurrTab or any pager callback.
 */
package com.gh.gamecenter;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gh.base.BaseActivity;
import com.gh.common.util.DisplayUtils;
import com.gh.gamecenter.eventbus.EBUISwitch;
import game.GameFragment;

import de.greenrobot.event.EventBus;

public class GameActivity extends BaseActivity implements
		View.OnClickListener, ViewPager.OnPageChangeListener {

	private ViewPager viewPager;
	private View sliteLine;
	private TextView newGameText, testGameText;
	private LinearLayout.LayoutParams lparams;
	private int width;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initView finds its views through the activity, so it depends on init having attached
		// this layout.
		View mCustomView = View.inflate(this, R.layout.activity_game, null);
		init(mCustomView, "游戏");
		initView();
	}

	public void initView() {
		viewPager = (ViewPager) findViewById(R.id.game_viewpager);
		sliteLine = (View) findViewById(R.id.slide_line);
		newGameText = (TextView) findViewById(R.id.new_game_text);
		testGameText = (TextView) findViewById(R.id.test_game_text);

		newGameText.setOnClickListener(this);
		testGameText.setOnClickListener(this);

		DisplayMetrics outMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
		// width is one tab's span. For example, a 1080 px screen gives width 540, an indicator 270
		// px long and a starting margin of 135, which centers the line under the first tab.
		width = outMetrics.widthPixels / 2;
		lparams = new LinearLayout.LayoutParams(width / 2,
				DisplayUtils.dip2px(getApplicationContext(), 2.0F));
		// widthPixels / 8 equals width / 4, so this is the same margin that setcurrTab computes
		// for tab 0.
		lparams.leftMargin = outMetrics.widthPixels / 8;
		sliteLine.setLayoutParams(lparams);
		viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
		viewPager.addOnPageChangeListener(this);
		// The "tab" extra chooses the starting page and defaults to 0; any non-zero value is
		// colored as the second tab.
		int currTab = getIntent().getIntExtra("tab", 0);
		setcurrTab(currTab);
	}

	private void setcurrTab(int cur) {
		viewPager.setCurrentItem(cur);
		if (cur == 0) {
			newGameText.setClickable(false);
			testGameText.setClickable(true);
			newGameText.setTextColor(getResources().getColor(
					R.color.theme_colors));
			testGameText.setTextColor(0xFF333333);
		} else {
			newGameText.setClickable(true);
			testGameText.setClickable(false);
			newGameText.setTextColor(0xFF333333);
			testGameText.setTextColor(getResources().getColor(
					R.color.theme_colors));
		}

		if (cur != 0) {
			// For cur 1 with width 540, the margin is 540 + 135 = 675, which centers the line
			// under the second tab.
			lparams.leftMargin = width * cur + width / 4;
			sliteLine.setLayoutParams(lparams);
		} else {
			lparams.leftMargin = width * cur + width / 4;
			sliteLine.setLayoutParams(lparams);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.new_game_text:
			// Clicks only change the pager item; tab colors and the indicator follow from
			// onPageSelected and onPageScrolled.
			viewPager.setCurrentItem(0);
			break;
		case R.id.test_game_text:
			viewPager.setCurrentItem(1);
			break;
		case R.id.actionbar_rl_back:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onPageSelected(int position) {
		if (position == 0) {
			// Subscribers receive the activity name and the page index that was just selected.
			EventBus.getDefault().post(new EBUISwitch("GameActivity", 0));
			newGameText.setClickable(false);
			testGameText.setClickable(true);
			newGameText.setTextColor(getResources().getColor(
					R.color.theme_colors));
			testGameText.setTextColor(0xFF333333);
		} else {
			EventBus.getDefault().post(new EBUISwitch("GameActivity", 1));
			newGameText.setClickable(true);
			testGameText.setClickable(false);
			newGameText.setTextColor(0xFF333333);
			testGameText.setTextColor(getResources().getColor(
					R.color.theme_colors));
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		// With two pages, the offset is nonzero only while moving between pages 0 and 1, so
		// position is not needed. An offset of 0.5 with width 540 gives 270 + 135 = 405. At rest
		// the offset is 0 and the indicator keeps its last margin.
		if (positionOffset != 0) {
			lparams.leftMargin = (int) (width * positionOffset) + width / 4;
			sliteLine.setLayoutParams(lparams);
		}
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// References are dropped after super.onDestroy so the views are not held once the activity
		// ends.
		viewPager = null;
		newGameText = null;
		testGameText = null;
		lparams = null;
		sliteLine = null;

	}

	public class ViewPagerAdapter extends FragmentPagerAdapter {

		public ViewPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int pos) {
			// Both positions get a new GameFragment. FragmentPagerAdapter calls getItem only when
			// no fragment exists yet for that position.
			return pos == 0 ? new GameFragment() : new GameFragment();
		}

		@Override
		public int getCount() {
			return 2;
		}
	}

}
