/*
 * Hosts three child fragments in a pager under a three-tab header, with a slide line under the
 * tabs that follows swipes. onCreate builds the pages and sizes the line from the screen width.
 * onPageScrolled moves the line during a swipe and, once the pager rests on a different page,
 * posts an EBUISwitch event with that page's index; onPageSelected marks the matching tab as
 * selected. An EBReuse event switches between the tab header and a history title, and turns pager
 * swiping off while the title shows.
 */
package com.gh.gamecenter.dorsania;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gh.gamecenter.common.base.adapter.FragmentAdapter;
import com.gh.common.util.DisplayUtils;
import app.utils.RandomUtils;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.eventbus.EBReuse;
import com.gh.gamecenter.eventbus.EBUISwitch;
import com.gh.gamecenter.normal.NormalFragment;
import com.gh.common.view.NoScrollableViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DorsaniaWrapperFragment extends NormalFragment implements ViewPager.OnPageChangeListener, View.OnClickListener {

    @BindView(R.id.dorsania_ll_top)
    View mDorsaniaTopLl;
    @BindView(R.id.dorsania_vp_content)
    NoScrollableViewPager mDorsaniaVp;
    @BindView(R.id.dorsania_slide_line)
    View mDorsaniaLine;
    @BindView(R.id.dorsania_zuixun_tv)
    TextView mZuixinTv;
    @BindView(R.id.dorsania_concern_tv)
    TextView mGuanzhuTv;
    @BindView(R.id.dorsania_chunhaoxiang_tv)
    TextView mChunhaoxiangTv;
    @BindView(R.id.dorsania_history_title)
    TextView mHistoryTitle;

    /**
     * Width of one tab in pixels, a third of the screen width, set in onCreate; the slide line is
     * half this wide.
     */
    private int pageWidth;
    /**
     * Index of the page last reported through EBUISwitch; it starts at 0, matching the event
     * posted from onCreate.
     */
    private int currentPage;
    /**
     * A single LayoutParams object is changed on each scroll step and set on the line again so the
     * new margin takes effect.
     */
    private LinearLayout.LayoutParams lineLayoutParams;
    private Dorsania1Fragment dorsania1Fragment;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dorsania_wrapper;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only an Activity host gets its soft keyboard forced hidden; any other context is left
        // alone.
        if (context instanceof Activity){
            ((Activity) context).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.title_dorsania);
        mZuixinTv.setSelected(true);

        List<Fragment> fragments = new ArrayList<>();
        dorsania1Fragment = new Dorsania1Fragment();
        fragments.add(dorsania1Fragment);
        fragments.add(new Dorsania2Fragment());
        fragments.add(new Dorsania3Fragment());

        mDorsaniaVp.setAdapter(new FragmentAdapter(getChildFragmentManager(), fragments));
        mDorsaniaVp.addOnPageChangeListener(this);

        final DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Example: on a screen 1080 px wide, each tab is 360 px.
        pageWidth = displayMetrics.widthPixels / 3;

        lineLayoutParams = new LinearLayout.LayoutParams(pageWidth / 2, DisplayUtils.dip2px(getContext(), 2.0f));
        // A quarter-tab offset centres the half-tab-wide line under its tab: with pageWidth 360
        // and page 0 the margin is about 90, so the 180 px line spans 90 to 270 around the tab
        // centre at 180.
        lineLayoutParams.leftMargin = RandomUtils.round(pageWidth * (currentPage+0.25f));
        mDorsaniaLine.setLayoutParams(lineLayoutParams);
        // Page 0 is announced 100 ms later rather than at once, so subscribers get it after
        // onCreate has returned.
        mDorsaniaTopLl.postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new EBUISwitch("DorsaniaActivity", 0));
            }
        }, 100);
    }

    @Override
    @OnClick({R.id.dorsania_zuixun_tv, R.id.dorsania_concern_tv, R.id.dorsania_chunhaoxiang_tv})
    public void onClick(View v) {
        // Tabs are matched by view identity to pager indexes 0 to 2; the pager then calls
        // onPageSelected, which updates the tab highlight.
        if (v == mZuixinTv) {
            mDorsaniaVp.setCurrentItem(0);
        } else if (v == mGuanzhuTv) {
            mDorsaniaVp.setCurrentItem(1);
        } else if (v == mChunhaoxiangTv) {
            mDorsaniaVp.setCurrentItem(2);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positionOffset != 0.0f) {
            // Example: dragging halfway from page 0 to page 1 gives (0 + 0.5 + 0.25) * 360, about
            // 270, so the line moves smoothly between tab centres.
            lineLayoutParams.leftMargin = RandomUtils.round((position + positionOffset + 0.25f) * pageWidth);
            mDorsaniaLine.setLayoutParams(lineLayoutParams);
        }
        else {
            // A zero offset can be reported more than once for the same page, so the event is
            // posted only when the resting page differs from the one last reported.
            if(currentPage != mDorsaniaVp.getCurrentItem()){
                currentPage = mDorsaniaVp.getCurrentItem();
                EventBus.getDefault().post(new EBUISwitch("DorsaniaActivity", currentPage));
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Exactly one tab ends up selected; positions other than 0 to 2 leave the highlight
        // unchanged.
        switch (position) {
            case 0:
                mZuixinTv.setSelected(true);
                mGuanzhuTv.setSelected(false);
                mChunhaoxiangTv.setSelected(false);
                break;
            case 1:
                mZuixinTv.setSelected(false);
                mGuanzhuTv.setSelected(true);
                mChunhaoxiangTv.setSelected(false);
                break;
            case 2:
                mZuixinTv.setSelected(false);
                mGuanzhuTv.setSelected(false);
                mChunhaoxiangTv.setSelected(true);
                break;
        }
    }

    /**
     * Scroll state is not used; page changes are detected in onPageScrolled.
     */
    @Override
    public void onPageScrollStateChanged(int state) {

    }

    // 历史礼包
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBReuse busFrom) {
        // On "openPage" the tab header and line are hidden, the history title is shown in the hint
        // colour, and swiping is turned off; "closePage" reverses this, and other event types are
        // ignored.
        if ("openPage".equals(busFrom.getType())) {
            mDorsaniaTopLl.setVisibility(View.GONE);
            mDorsaniaLine.setVisibility(View.GONE);
            mHistoryTitle.setVisibility(View.VISIBLE);

            mHistoryTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.hint));

            mDorsaniaVp.setScrollable(false);
        } else if ("closePage".equals(busFrom.getType())) {
            mDorsaniaTopLl.setVisibility(View.VISIBLE);
            mDorsaniaLine.setVisibility(View.VISIBLE);
            mHistoryTitle.setVisibility(View.GONE);

            mDorsaniaVp.setScrollable(true);
        }
    }

    @Override
    public void dispatchTouchEvent(MotionEvent ev) {
        // Only the first page receives touches. dorsania1Fragment stays null until onCreate runs.
        if (dorsania1Fragment != null){
            dorsania1Fragment.dispatchTouchEvent(ev);
        }
    }
}
