/*
 * Builds a home tab once in onCreate: an action bar with a download badge, search box,
 * notification and overflow buttons, above a three-page ViewPager whose sliding underline and
 * three labels track the current page. Each page change moves the underline, recolors the labels,
 * makes only the selected label unclickable and posts the page over EventBus as an EBUISwitch. The
 * fragment registers with EventBus in onCreate and unregisters in onDestroy. While registered, it
 * reacts to search-hint changes, badge-hide requests, red-dot count deltas and a request to jump
 * to the second page. The static isFirst flag is read once at creation and cleared.
 */
package com.gh.gamecenter.plugin;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gh.common.util.DisplayUtils;
import com.gh.download.DownloadManager;
import com.gh.gamecenter.ConcernActivity;
import com.gh.gamecenter.DownloadManagerActivity;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.SearchActivity;
import com.gh.gamecenter.setting.view.SettingActivity;
import com.gh.gamecenter.constant.Config;
import com.gh.gamecenter.entity.Game;
import com.gh.gamecenter.eventbus.EBRedDot;
import com.gh.gamecenter.eventbus.EBSkipNewPlugin;
import com.gh.gamecenter.eventbus.EBTopState;
import com.gh.gamecenter.eventbus.EBUISwitch;
import com.gh.gamecenter.manager.PackageManager;
import com.tendcloud.tenddata.TCAgent;

import de.greenrobot.event.EventBus;

/**
 * 插件fragment类
 */

public class PluginFragment extends Fragment implements View.OnClickListener, ViewPager.OnPageChangeListener {
    /**
     * Inflated once in onCreate and returned by every onCreateView call, so it lives as long as
     * the fragment, not just its view.
     */
    private View view;
    private TextView downloadHint;
    private TextView searchHint;
    private String hint;

    // View pager slide effect.
    private ViewPager viewPager;
    private View slideLine;
    private TextView jingpinText, zuixinText, danjiText;
    /**
     * When true at creation, the pager opens on page 1 instead of page 0. It is reset to false
     * right after, so only one creation is affected.
     */
    public static boolean isFirst;

    // ViewPager动画指示条
    private LinearLayout.LayoutParams lparams;
    /**
     * One third of the screen width in pixels, the slot each tab label occupies; for a 1080px
     * screen this is 360.
     */
    private int width;

    /**
     * Does all view setup here, not in onCreateView, so pager, indicator and listeners are wired
     * once per fragment instance.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = View.inflate(getActivity(), R.layout.plugin_container_fragments, null);

        SharedPreferences sp = getActivity().getSharedPreferences("ghzhushou", Context.MODE_PRIVATE);

        // Setting actionBar height
        LinearLayout home_actionbar = (LinearLayout) view.findViewById(R.id.home_actionbar);
        // Height comes from the saved "actionbar_height" preference, falling back to 48dp.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, sp.getInt("actionbar_height", DisplayUtils.dip2px(getActivity(), 48)));
        // On KitKat and later the status bar height is added to the bar and used as top padding,
        // so the bar's content starts below the status bar while the bar's own area extends under
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusHeight = DisplayUtils.getInternalDimensionSize(getResources(), "status_bar_height");
            params.height += statusHeight;
            home_actionbar.setPadding(0, statusHeight, 0, 0);
        }
        home_actionbar.setLayoutParams(params);
        initActionBar();

        viewPager = (ViewPager) view.findViewById(R.id.pager);
        slideLine = view.findViewById(R.id.slide_line);
        jingpinText = (TextView) view.findViewById(R.id.jingpin_text);
        zuixinText = (TextView) view.findViewById(R.id.zuixin_text);
        danjiText = (TextView) view.findViewById(R.id.danji_text);

        jingpinText.setOnClickListener(this);
        zuixinText.setOnClickListener(this);
        danjiText.setOnClickListener(this);

        DisplayMetrics outMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        width = outMetrics.widthPixels / 3;
        // The indicator is half a slot wide and 2dp tall; a left margin of width/4 centers it in a
        // slot, e.g. with a 360px slot it is 180px wide at margin 90.
        lparams = new LinearLayout.LayoutParams(width / 2, DisplayUtils.dip2px(getActivity(), 2));
        viewPager.setAdapter(new FragmentAdapter(getChildFragmentManager()));
        viewPager.addOnPageChangeListener(this);
        // For page 1 the margin is one slot plus a quarter, e.g. 360 + 90 = 450. In both branches
        // the label of the current page is made unclickable.
        if (isFirst) {  //  跳转到"最新"
            lparams.leftMargin = width + width / 4;
            slideLine.setLayoutParams(lparams);
            viewPager.setCurrentItem(1);
            isFirst = false;
            jingpinText.setClickable(true);
            zuixinText.setClickable(false);
            danjiText.setClickable(true);
        } else { //  停留在"精品"
            lparams.leftMargin = width / 4;
            slideLine.setLayoutParams(lparams);
            jingpinText.setClickable(false);
            zuixinText.setClickable(true);
            danjiText.setClickable(true);
        }

        // Enables the onEventMainThread handlers below; must be paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The same view is returned on every call and may still be attached to a previous
        // container; a view that already has a parent cannot be added to another one.
        if (container != null) {
            container.removeView(view);
        }
        return view;
    }

    /**
     * Wires action bar clicks, picks the badge state from current download and update counts, and
     * copies the shared search hint.
     */
    private void initActionBar() {
        view.findViewById(R.id.actionbar_rl_download).setOnClickListener(this);
        view.findViewById(R.id.actionbar_iv_search).setOnClickListener(this);

        if (Config.isShow) {
            view.findViewById(R.id.actionbar_rl_download).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.actionbar_rl_download).setVisibility(View.GONE);
        }

        downloadHint = (TextView) view.findViewById(R.id.action_tip);
        // Only games flagged is_force in the update list are counted here.
        int updateSize = 0;
        for (Game game : PackageManager.getUpdateList()) {
            if (game.is_force) {
                updateSize++;
            }
        }
        int downloadSize = DownloadManager.getInstance(getActivity()).getAll().size();
        // Badge priority: a download count shown as a number in a 12dp badge; otherwise a blank
        // 10dp dot for forced updates; otherwise hidden.
        if (downloadSize != 0) {
            downloadHint.setVisibility(View.VISIBLE);
            downloadHint.setText(String.valueOf(downloadSize));
            int width = DisplayUtils.dip2px(getActivity(), 12);
            RelativeLayout.LayoutParams rparams = new RelativeLayout.LayoutParams(width, width);
            rparams.topMargin = DisplayUtils.dip2px(getActivity(), 8);
            rparams.rightMargin = DisplayUtils.dip2px(getActivity(), 2);
            rparams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            downloadHint.setLayoutParams(rparams);
        } else if (updateSize != 0) {
            downloadHint.setText("");
            int width = DisplayUtils.dip2px(getActivity(), 10);
            RelativeLayout.LayoutParams rparams = new RelativeLayout.LayoutParams(width, width);
            rparams.topMargin = DisplayUtils.dip2px(getActivity(), 8);
            rparams.rightMargin = DisplayUtils.dip2px(getActivity(), 3);
            rparams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            downloadHint.setLayoutParams(rparams);
        } else {
            downloadHint.setVisibility(View.GONE);
        }

        searchHint = (TextView) view.findViewById(R.id.actionbar_search_input);
        searchHint.setOnClickListener(this);
        // If MainActivity.searchHint is empty, hint stays null and is passed as a null "hint"
        // extra on search clicks.
        if (!TextUtils.isEmpty(MainActivity.searchHint)) {
            hint = MainActivity.searchHint;
            searchHint.setHint(hint);
        }

        view.findViewById(R.id.actionbar_notification).setOnClickListener(this);
        view.findViewById(R.id.actionbar_overflow).setOnClickListener(this);
        // Announces that the badge is showing whenever there is at least one download or forced
        // update.
        if (downloadSize != 0 || updateSize != 0) {
            EventBus.getDefault().post(new EBTopState("显示", null));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_rl_download:
                TCAgent.onEvent(getActivity(), "主页", "下载图标");
                // Tapping the download button clears the badge here and posts "隐藏" so other
                // listeners hide theirs too; this fragment also receives that event.
                if (downloadHint != null && downloadHint.getVisibility() == View.VISIBLE) {
                    downloadHint.setVisibility(View.GONE);
                    EventBus.getDefault().post(new EBTopState("隐藏", null));
                }
                startActivity(new Intent(getActivity(), DownloadManagerActivity.class));
                break;
            case R.id.actionbar_search_input:
                TCAgent.onEvent(getActivity(), "主页", "搜索框");
                Intent goSearch = new Intent(getActivity(), SearchActivity.class);
                // The two search entries differ only in the "clicked" extra: false for the input
                // box, true for the search icon.
                goSearch.putExtra("clicked", false);
                goSearch.putExtra("hint", hint);
                startActivity(goSearch);
                break;
            case R.id.actionbar_iv_search:
                TCAgent.onEvent(getActivity(), "主页", "搜索图标");
                Intent searchIntent = new Intent(getActivity(), SearchActivity.class);
                searchIntent.putExtra("clicked", true);
                searchIntent.putExtra("hint", hint);
                startActivity(searchIntent);
                break;
            case R.id.actionbar_notification:
                TCAgent.onEvent(getActivity(), "主页", "关注图标");
                startActivity(new Intent(getActivity(), ConcernActivity.class));
                break;
            case R.id.actionbar_overflow:
                TCAgent.onEvent(getActivity(), "主页", "更多图标");
                popUpOverflow(v);
                break;
            // This id belongs to the popup row registered in popUpOverflow; the clicked row is
            // hidden before settings opens.
            case R.id.menu_rl_set:
                v.setVisibility(View.GONE);
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            // Label taps only change the page; onPageSelected then updates colors, clickability
            // and broadcasts the page.
            case R.id.jingpin_text:
                viewPager.setCurrentItem(0);
                break;
            case R.id.zuixin_text:
                viewPager.setCurrentItem(1);
                break;
            case R.id.danji_text:
                viewPager.setCurrentItem(2);
                break;
        }
    }

    /**
     * Applies type as a delta (+1 or -1) to the current download count. Example: 3 downloads and
     * type +1 shows "4". Going from 0 to 1 also resizes the badge to the 12dp numbered form. Going
     * from 1 to 0 falls back to the dot or hides it. A -1 with 0 downloads, or any other type with
     * 0 downloads, leaves it unchanged.
     */
    public void updateRedDot(int type) {
        int downloadSize = DownloadManager.getInstance(getActivity()).getAll().size();
        if (type == 1 && downloadSize == 0) {
            downloadHint.setVisibility(View.VISIBLE);
            downloadHint.setText(String.valueOf(downloadSize + type));
            int width = DisplayUtils.dip2px(getActivity(), 12);
            RelativeLayout.LayoutParams rparams = new RelativeLayout.LayoutParams(width, width);
            rparams.topMargin = DisplayUtils.dip2px(getActivity(), 8);
            rparams.rightMargin = DisplayUtils.dip2px(getActivity(), 2);
            rparams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            downloadHint.setLayoutParams(rparams);
        } else if (type == -1 && downloadSize == 0) {
            // Do nothing.
        } else if (type == -1 && downloadSize == 1) {
            // Here the whole update list is counted, not just the forced entries counted in
            // initActionBar.
            int updateSize = PackageManager.getUpdateList().size();
            if (updateSize != 0) {
                downloadHint.setVisibility(View.VISIBLE);
                downloadHint.setText("");
                int width = DisplayUtils.dip2px(getActivity(), 10);
                RelativeLayout.LayoutParams rparams = new RelativeLayout.LayoutParams(width, width);
                rparams.topMargin = DisplayUtils.dip2px(getActivity(), 8);
                rparams.rightMargin = DisplayUtils.dip2px(getActivity(), 3);
                rparams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                downloadHint.setLayoutParams(rparams);
            } else {
                downloadHint.setVisibility(View.GONE);
            }
        } else if (downloadSize != 0) {
            downloadHint.setVisibility(View.VISIBLE);
            downloadHint.setText(String.valueOf(downloadSize + type));
        }
    }

    /**
     * Anchors the overflow popup at the top-right corner, 5dp from the right edge. Vertically it
     * sits below the visible frame top plus a 48dp bar plus 5dp; e.g. frame.top 75 on a 3x screen
     * gives 75 + 144 + 15 = 234px.
     */
    private void popUpOverflow(View view) {
        Rect frame = new Rect();
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int xOffset = DisplayUtils.dip2px(getActivity(), 5);
        int yOffset = frame.top + DisplayUtils.dip2px(getActivity(), 48) + xOffset;

        View popView = View.inflate(getActivity(), R.layout.menu_popwindow, null);
        popView.findViewById(R.id.menu_rl_set).setOnClickListener(this);

        // Focusable, outside-touchable and given a background so a tap outside dismisses it.
        PopupWindow popWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindow.setOutsideTouchable(true);
        popWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        popWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape));
        popWindow.showAtLocation(view, Gravity.TOP | Gravity.RIGHT, xOffset, yOffset);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Interpolates the indicator between slots: with width 360, position 0 and offset 0.5 the
        // margin is 180 + 90 = 270. A zero offset is skipped, leaving the last margin in place.
        if (positionOffset != 0) {
            lparams.leftMargin = (int) (width * (position + positionOffset) + width / 4);
            slideLine.setLayoutParams(lparams);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // The selected label gets the theme color and is made unclickable; the other two get grey
        // 0xff333333 and stay clickable.
        if (position == 0) {
            EventBus.getDefault().post(new EBUISwitch("PluginFragment", 0));
            jingpinText.setClickable(false);
            zuixinText.setClickable(true);
            danjiText.setClickable(true);
            jingpinText.setTextColor(getResources().getColor(R.color.theme_colors));
            zuixinText.setTextColor(0xff333333);
            danjiText.setTextColor(0xff333333);
        } else if (position == 1) {
            EventBus.getDefault().post(new EBUISwitch("PluginFragment", 1));
            jingpinText.setClickable(true);
            zuixinText.setClickable(false);
            danjiText.setClickable(true);
            jingpinText.setTextColor(0xff333333);
            zuixinText.setTextColor(getResources().getColor(R.color.theme_colors));
            danjiText.setTextColor(0xff333333);
        } else if (position == 2) {
            EventBus.getDefault().post(new EBUISwitch("PluginFragment", 2));
            jingpinText.setClickable(true);
            zuixinText.setClickable(true);
            danjiText.setClickable(false);
            jingpinText.setTextColor(0xff333333);
            zuixinText.setTextColor(0xff333333);
            danjiText.setTextColor(getResources().getColor(R.color.theme_colors));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Lets listeners resync with the current sub-page whenever MainActivity reports a switch to
     * its position 1.
     */
    public void onEventMainThread(EBUISwitch event) {
        // MainActivity切换到本页时，重新发送当前子页的位置
        if ("MainActivity".equals(event.getFrom()) && event.getPosition() == 1) {
            EventBus.getDefault().post(new EBUISwitch("PluginFragment", viewPager.getCurrentItem()));
        }
    }

    /**
     * Serves three fixed pages; any position other than 0 or 1 yields Plugin3Fragment.
     * FragmentPagerAdapter only calls getItem when the page is not already held by the child
     * manager.
     */
    private class FragmentAdapter extends FragmentPagerAdapter {
        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return position == 0 ? new Plugin1Fragment() : position == 1 ? new Plugin2Fragment() :
                    new Plugin3Fragment();
        }

        @Override
        public int getCount() {
            return 3;
        }
    }

    /**
     * "搜索" stores the new hint so later search clicks pass it on, and shows it in the box; "隐藏"
     * hides the badge.
     */
    public void onEventMainThread(EBTopState event) {
        if ("搜索".equals(event.getType())) {
            hint = event.getSearchHint();
            searchHint.setHint(event.getSearchHint());
        } else if ("隐藏".equals(event.getType()) && downloadHint != null) {
            downloadHint.setVisibility(View.GONE);
        }
    }

    public void onEventMainThread(EBRedDot event) {
        updateRedDot(event.getType());
    }

    /**
     * Only type 1 is handled, jumping to page 1; onPageSelected then updates the labels and posts
     * the page.
     */
    public void onEventMainThread(EBSkipNewPlugin event) {
        if (event.getType() == 1) {
            viewPager.setCurrentItem(1);
        }
    }

    /**
     * Child pages are hidden or shown along with this fragment in a single transaction.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (hidden) {
            for (Fragment fragment : getChildFragmentManager().getFragments()) {
                transaction.hide(fragment);
            }
        } else {
            for (Fragment fragment : getChildFragmentManager().getFragments()) {
                transaction.show(fragment);
            }
        }
        transaction.commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
