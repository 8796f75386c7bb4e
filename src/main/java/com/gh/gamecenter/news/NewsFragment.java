/*
 * Builds a four-page news screen with a tab strip and a sliding underline. The setup method
 * inflates the tab strip and a pager into rootView, fills the pager with four child fragments,
 * restores the selected page from saved state, and places an underline half a tab wide. A tab tap
 * moves the pager. onPageScrolled slides the underline, and once a new page settles it records the
 * page in currentPosition and posts an EBUISwitch event. onPageSelected highlights the matching
 * tab and uploads a tab switch. currentPosition is what the save method stores, and a MainActivity
 * event for position 1 makes the screen post its current page again.
 */
package com.gh.gamecenter.news;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gh.base.HomeFragment;
import com.gh.common.util.DataCollectionUtils;
import com.gh.common.util.DisplayUtils;
import com.gh.gamecenter.R;
import com.gh.gamecenter.adapter.FragmentAdapter;
import com.gh.gamecenter.eventbus.EBUISwitch;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsFragment extends HomeFragment implements ViewPager.OnPageChangeListener, View.OnClickListener {

    private View slidebarLine;
    private ViewPager contentPager;
    private TextView zixunTab;
    private TextView guanzhuTab;
    private TextView gonglveTab;
    private TextView yuanchuangTab;

    /**
     * A quarter of the screen width, since the four tabs share it equally.
     */
    private int tabWidth;
    private LinearLayout.LayoutParams lineParams;

    /**
     * Updated only when scrolling settles on a different page. It is saved under "currentItem".
     */
    private int currentPosition;

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);

        // initViews
        initViews();

        // The order of this list defines pages 0 to 3, which onClick and onPageSelected rely on.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new News1Fragment());
        fragmentList.add(new News2Fragment());
        fragmentList.add(new News3Fragment());
        fragmentList.add(new News4Fragment());

        contentPager.setAdapter(new FragmentAdapter(m(), fragmentList));
        contentPager.addOnPageChangeListener(this);

        currentPosition = 0;
        // Falls back to page 0 when there is no saved state.
        if (savedInstanceState != null) {
            currentPosition = savedInstanceState.getInt("currentItem");
        }
        contentPager.setCurrentItem(currentPosition);

        // slidebar里tab只能平分屏幕
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The underline is half a tab wide and starts a quarter of a tab in, so it sits centered
        // under its tab. For a 1080px screen, the tab is 270px, the line is 135px, and on page 2
        // the margin is 270 × 2.25 = 607.
        tabWidth = dm.widthPixels / 4;
        lineParams = new LinearLayout.LayoutParams(tabWidth / 2, DisplayUtils.dip2px(getActivity(), 2));
        lineParams.leftMargin = (int) (tabWidth * (currentPosition + 0.25f));
        slidebarLine.setLayoutParams(lineParams);

        // After 100 ms, hands an EBUISwitch naming this fragment and the pager's current item to
        // the default EventBus.
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().d(new EBUISwitch("NewsFragment", contentPager.getCurrentItem()));
            }
        }, 100);

    }

    /**
     * rootView must be a LinearLayout because of the casts. The tab strip is added first, so it
     * comes before the pager.
     */
    private void initViews() {
        ((LinearLayout) rootView).addView(View.inflate(getActivity(), R.layout.fragment_news_slidebar, null));
        ((LinearLayout) rootView).addView(View.inflate(getActivity(), R.layout.fragment_page, null));

        slidebarLine = rootView.findViewById(R.id.slidebar_line);
        contentPager = (ViewPager) rootView.findViewById(R.id.page_vp_content);
        zixunTab = (TextView) rootView.findViewById(R.id.news_zixun_tv);
        guanzhuTab = (TextView) rootView.findViewById(R.id.news_guanzhu_tv);
        gonglveTab = (TextView) rootView.findViewById(R.id.news_gonglve_tv);
        yuanchuangTab = (TextView) rootView.findViewById(R.id.news_yuanchuang_tv);

        zixunTab.setOnClickListener(this);
        guanzhuTab.setOnClickListener(this);
        gonglveTab.setOnClickListener(this);
        yuanchuangTab.setOnClickListener(this);

        zixunTab.setSelected(true);
    }

    /**
     * Each fragment listed by m().e() gets transaction.b when hidden is true and transaction.c
     * otherwise. transaction.b() is still reached when that list is null.
     */
    @Override
    public void b(boolean hidden) {
        super.b(hidden);

        FragmentTransaction transaction = m().a();
        if (m().e() != null) {

            if (hidden) {
                for (Fragment fragment : m().e()) {
                    transaction.b(fragment);
                }
            } else {
                for (Fragment fragment : m().e()) {
                    transaction.c(fragment);
                }
            }
        }
        transaction.b();
    }

    /**
     * Stores the page under the "currentItem" key that the setup method reads back.
     */
    @Override
    public void e(Bundle outState) {
        super.e(outState);

        outState.putInt("currentItem", currentPosition);
    }

    /**
     * The indexes match the order of fragmentList. Moving the pager then updates the tab highlight
     * through onPageSelected.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (v == zixunTab) {
            contentPager.setCurrentItem(0);
        } else if (v == guanzhuTab) {
            contentPager.setCurrentItem(1);
        } else if (v == gonglveTab) {
            contentPager.setCurrentItem(2);
        } else if (v == yuanchuangTab) {
            contentPager.setCurrentItem(3);
        }
    }

    /**
     * Replies only to MainActivity events for position 1, reporting which news page is showing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBUISwitch eventBusUISwitch) {
        if ("MainActivity".equals(eventBusUISwitch.getFrom()) && eventBusUISwitch.getPosition() == 1) {
            EventBus.getDefault().d(new EBUISwitch("NewsFragment", contentPager.getCurrentItem()));
        }
    }

    /**
     * A non-zero positionOffset means a drag is in progress. For example, at position 1 with
     * offset 0.5 and a 270px tab, the margin becomes 270 × 1.75 = 472. Once the offset is 0 and
     * the page differs from currentPosition, the event is posted once for that change.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // 滑动slidebar
        if (positionOffset != 0) {
            lineParams.leftMargin = (int) (tabWidth * (position + positionOffset + 0.25f));
            slidebarLine.setLayoutParams(lineParams);
        } else if (currentPosition != contentPager.getCurrentItem()) {
            currentPosition = contentPager.getCurrentItem();
            EventBus.getDefault().d(new EBUISwitch("NewsFragment", currentPosition));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Each branch selects exactly one tab and uploads a one-based index with its label.
     */
    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            zixunTab.setSelected(true);
            guanzhuTab.setSelected(false);
            gonglveTab.setSelected(false);
            yuanchuangTab.setSelected(false);
            DataCollectionUtils.uploadTabSwitch(getActivity(), "资讯", "1", "资讯");
        } else if (position == 1) {
            zixunTab.setSelected(false);
            guanzhuTab.setSelected(true);
            gonglveTab.setSelected(false);
            yuanchuangTab.setSelected(false);
            DataCollectionUtils.uploadTabSwitch(getActivity(), "资讯", "2", "攻略");
        } else if (position == 2) {
            zixunTab.setSelected(false);
            guanzhuTab.setSelected(false);
            gonglveTab.setSelected(true);
            yuanchuangTab.setSelected(false);
            DataCollectionUtils.uploadTabSwitch(getActivity(), "资讯", "3", "原创");
        } else if (position == 3) {
            zixunTab.setSelected(false);
            guanzhuTab.setSelected(false);
            gonglveTab.setSelected(false);
            yuanchuangTab.setSelected(true);
            DataCollectionUtils.uploadTabSwitch(getActivity(), "资讯","4","关注" );
        }
    }
}
