/*
 * Hosts four child fragments in a ViewPager with a tab container, and slides an underline beneath
 * the tabs. onViewCreated sizes the line from the screen width and places it under the inherited
 * index. onPageScrolled then moves it as the pager scrolls. Both methods share the slideLineParams
 * and pageWidth fields, so onViewCreated must run before any scroll callback.
 */
package com.gh.gamecenter.ask.myask;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.gh.base.fragment.BaseFragment_ViewPager_Checkable;
import com.gh.common.util.DisplayUtils;
import app.utils.RandomUtils;
import com.gh.gamecenter.R;
import com.gh.gamecenter.qa.answer.draft.AnswerDraftFragment;

import app.answer.AnswerListFragment;

import java.util.List;

public class MyAskWrapperFragment extends BaseFragment_ViewPager_Checkable {

    @BindView(R.id.myask_slide_line)
    View mSlideLine;

    private LinearLayout.LayoutParams slideLineParams;
    private int pageWidth;

    @Override
    protected void setupFragments(List<Fragment> fragments) {
        // If no arguments are present, each child built from entrance receives null.
        String entrance = getArguments() != null ? getArguments().getString("entrance") : null;
        fragments.add(ConcernQuestionsFragment.newInstance(entrance));
        fragments.add(MyQuestionsFragment.newInstance(entrance));
        fragments.add(AnswerListFragment.newInstance(entrance));
        // The draft tab gets the whole argument bundle rather than just the entrance.
        fragments.add(new AnswerDraftFragment().with(getArguments()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wrapper_myask;
    }

    @Override
    protected int getTabContainerId() {
        return R.id.fenvifen_tab_container;
    }

    @Override
    protected int getViewPagerId() {
        return R.id.fenvifen_tab_viewpager;
    }

    protected boolean isTabCheckable() {
        return true;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setNavigationTitle(R.string.myask);

        // 获取屏幕宽度
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Each of the four tabs takes a quarter of the screen width; for example, 1080 px gives a
        // pageWidth of 270.
        pageWidth = dm.widthPixels / 4;

        // 设置线宽度
        slideLineParams = new LinearLayout.LayoutParams(pageWidth / 2, DisplayUtils.dip2px(getActivity(), 2));
        // The line is pageWidth/2 wide and 2dp tall, and starting it a quarter of a tab in centres
        // it within its tab. For index 1 and pageWidth 270, that is 1.25 × 270 = 337.5, which is
        // passed to RandomUtils.roundToInt.
        slideLineParams.leftMargin = RandomUtils.roundToInt((float) (pageWidth) * (index + 0.25f));
        mSlideLine.setLayoutParams(slideLineParams);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        // An offset of zero means the pager is resting on a page, so the margin is left where it
        // is.
        if (positionOffset != 0) {
            // This is the same centring as in onViewCreated but uses the fractional position.
            // Halfway from tab 0 to tab 1 with pageWidth 270 gives 0.75 × 270 = 202.5.
            slideLineParams.leftMargin = RandomUtils.roundToInt((position + positionOffset + 0.25f) * (float) (pageWidth));
            mSlideLine.setLayoutParams(slideLineParams);
        }
    }
}
