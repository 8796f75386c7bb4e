/*
 * Hosts the five bottom-bar pages of the main screen and keeps the tab bar in step with them.
 * addFragments builds the pages, and onTabSelected logs each switch and refreshes the game-tab
 * icon. Clicks go through handleOnClick, which plays the chosen tab's animation via selectTab and
 * recolors the bar via applyTabStyle. LiveData from MainViewModel and MessageViewModel shows or
 * hides the game tab, the reserve dialog, the welcome dialog and the message hint. EventBus events
 * switch tabs or toggle the community tab. viewModel is set up first in onCreate and is read by
 * addFragments.
 */
package com.gh.gamecenter.fragment;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.base.OnDoubleTapListener;
import com.gh.base.fragment.BaseTabFragment;
import com.gh.common.manager.AppSettingsManager;
import com.gh.common.syncpage.SyncPageHelper;
import com.gh.gamecenter.floatingwindow.ResultCallback;
import com.gh.common.util.ImageUtils;
import helper.AnalyticsTracker;
import com.gh.common.util.ViewUtils;
import com.gh.common.util.SearchHistoryUtils;
import com.gh.common.util.ForumTabHelper;
import com.gh.common.util.EntranceUtils;
import app.ui.ScreenUtils;
import com.gh.common.util.GameTabHelper;
import com.gh.common.view.ReserveDialog;
import com.gh.common.view.WelcomeDialog;
import com.gh.gamecenter.R;
import com.gh.gamecenter.entity.SettingsEntity;
import com.gh.gamecenter.entity.SubjectRecommendEntity;
import com.gh.gamecenter.feature.entity.WelcomeDialogEntity;
import com.gh.gamecenter.common.eventbus.EBReuse;
import com.gh.gamecenter.eventbus.EBSkip;
import com.gh.gamecenter.eventbus.EBUISwitch;
import com.gh.gamecenter.home.HomeFragment;
import com.gh.gamecenter.message.MessageHelper;
import com.gh.gamecenter.message.MessageViewModel;
import com.gh.gamecenter.forum.home.ForumHomeFragment;
import com.gh.gamecenter.personal.PersonalFragment;
import com.gh.gamecenter.video.detail.HomeVideoFragment;
import com.fenrovio.assistant.HaloApp;
import com.fenvifen.view.CheckableImageView;
import com.fenvifen.view.CheckableLinearLayout;
import com.gh.common.view.NoScrollableViewPager;

import j.h.h.a.a.c;
import j.h.h.a.a.e;
import j.h.h.c.b;
import j.q.d.a;
import j.t.a.v_2;
import j.t.a.z;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainWrapperFragment extends BaseTabFragment implements a {

    private WrapperFragment homeFragment;
    /**
     * videoFragment and forumFragment are dereferenced in onHandleBackPressed, so addFragments or
     * collectFragments must have set them before a back press.
     */
    private HomeVideoFragment videoFragment;
    private MessageViewModel messageViewModel;
    private ForumHomeFragment forumFragment;

    /**
     * Assigned at the very start of onCreate; addFragments and all the LiveData observers read it.
     */
    public MainViewModel viewModel;

    private String[] tabAnimationPaths = new String[] {
            "lottie/tab_home.json",
            "lottie/tab_game.json",
            "lottie/tab_forum.json",
            "lottie/tab_video.json",
            "tab_mine.gif",
    };

    @BindView(R.id.tab_community)
    View mTabCommunity;
    @BindView(R.id.tab_video)
    View mTabVideo;
    @BindView(R.id.tab_game_icon)
    CheckableImageView mTabGameIcon;
    @BindView(R.id.tab_game_name)
    TextView mTabGameName;
    @BindView(R.id.gameTab)
    View mGameTab;
    @BindView(R.id.messageHintIv)
    View mMessageHintIv;

    /**
     * Overlay animation views, one per tab. Each stays GONE except while its tab's click animation
     * runs, and during that time the tab's own icon is INVISIBLE.
     */
    @BindView(R.id.lottieHome)
    LottieAnimationView mLottieHome;
    @BindView(R.id.lottieGame)
    LottieAnimationView mLottieGame;
    @BindView(R.id.lottieMine)
    SimpleDraweeView mLottieMine;
    @BindView(R.id.lottie_bbs)
    LottieAnimationView mLottieBBS;
    @BindView(R.id.lottie_video)
    LottieAnimationView mLottieVideo;

    /**
     * Shadow above the tab bar; it is hidden only while the video tab is styled.
     */
    @BindView(R.id.view6)
    View mShadowView;

    /**
     * Position 3 (video) gets a transparent bar with no shadow, a flat A1A5B7 tint on the icons
     * and a plain A1A5B7 text color. Any other value, including -1 from handleOnClick, restores
     * the white bar, the shadow and the tab_selector text colors. PorterDuff.Mode.DST keeps the
     * destination pixels, so the 50556B color leaves the icons unchanged.
     */
    private void applyTabStyle(int pos) {
        if (pos == 3) {
            mShadowView.setVisibility(View.GONE);
            tabContainer.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.transparent));

            setTabIconTint(R.color.text_A1A5B7, PorterDuff.Mode.SRC_ATOP);

            setTabTextColor(R.color.text_A1A5B7, false);
        } else {
            mShadowView.setVisibility(View.VISIBLE);
            tabContainer.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white));

            setTabIconTint(R.color.text_50556B, PorterDuff.Mode.DST);

            setTabTextColor(R.color.tab_selector, true);
        }
    }

    /**
     * Child 3, the video tab, is skipped. Every other child must be a CheckableLinearLayout, and a
     * tab whose icon lookup returns null is left alone.
     */
    private void setTabIconTint(int colorResId, PorterDuff.Mode mode) {
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            if (i != 3) {
                CheckableLinearLayout layout = (CheckableLinearLayout) tabContainer.getChildAt(i);
                ImageView imageView = (ImageView) layout.findIconView(layout);
                if (imageView != null) {
                    imageView.setColorFilter(ContextCompat.getColor(requireContext(), colorResId), mode);
                }
            }
        }
    }

    private void setTabTextColor(int colorResId, boolean isStateList) {
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            if (i != 3) {
                CheckableLinearLayout layout = (CheckableLinearLayout) tabContainer.getChildAt(i);
                CheckedTextView textView = (CheckedTextView) layout.findTextView(layout);
                if (textView != null) {
                    // isStateList chooses getColorStateList, which lets the color follow each text
                    // view's checked state, over one fixed color for all tabs.
                    if (isStateList) {
                        textView.setTextColor(ContextCompat.getColorStateList(requireContext(), colorResId));
                    } else {
                        textView.setTextColor(ContextCompat.getColor(requireContext(), colorResId));
                    }
                }
            }
        }
    }

    @Override
    public int getTabCount() {
        // Matches the five pages added in addFragments and the five entries of tabAnimationPaths.
        return 5;
    }

    @Override
    protected int getContainerId() {
        return R.id.fenvifen_tab_container;
    }

    @Override
    protected int getViewPagerId() {
        return R.id.fenvifen_tab_viewpager;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    /**
     * The page order fixes the tab indices used everywhere else: 0 LaunchFragment, 1 the
     * WrapperFragment hosting HomeFragment, 2 ForumHomeFragment, 3 HomeVideoFragment, 4
     * PersonalFragment. videoFragment is created before forumFragment but added after it, so the
     * forum stays at 2 and video at 3.
     */
    @Override
    protected void addFragments(List<Fragment> fragments) {
        fragments.add(new LaunchFragment());

        homeFragment = new WrapperFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putBoolean("isHome", true);
        bundle1.putString("WrapperFragmentName", HomeFragment.class.getName());
        homeFragment.setArguments(bundle1);
        fragments.add(homeFragment);

        videoFragment = new HomeVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isHomeVideo", true);
        videoFragment.setArguments(bundle);

        forumFragment = new ForumHomeFragment();
        // The forum page receives this fragment's own arguments unchanged.
        forumFragment.setArguments(getArguments());
        fragments.add(forumFragment);
        fragments.add(videoFragment);

        // Hiding the video tab button leaves the video page in the list, so indices 3 and 4 keep
        // their meaning.
        if (viewModel.shouldHideVideoTab()) {
            mTabVideo.setVisibility(View.GONE);
        }

        fragments.add(new PersonalFragment());
    }

    @Override
    public ArrayList<Fragment> collectFragments() {
        // Points the three page fields at whatever instances super.collectFragments returns, so
        // later calls such as onHandleBackPressed reach those instances and not ones created in
        // addFragments. LaunchFragment is excluded explicitly so that it is never stored as
        // homeFragment.
        ArrayList<Fragment> result = super.collectFragments();
        for (Fragment fragment : result) {
            if (fragment instanceof WrapperFragment && !(fragment instanceof LaunchFragment)) {
                homeFragment = (WrapperFragment) fragment;
            } else if (fragment instanceof HomeVideoFragment) {
                videoFragment = (HomeVideoFragment) fragment;
            } else if (fragment instanceof ForumHomeFragment) {
                forumFragment = (ForumHomeFragment) fragment;
            }
        }
        return result;
    }

    @Override
    protected void onTabSelected(int pos) {
        super.onTabSelected(pos);

        // from is the analytics label sent to EntranceUtils and TabTracker; positions outside 0..4
        // send an empty label. For example, pos 2 first calls
        // SearchHistoryUtils.onForumTabSelected and then logs 论坛.
        String from = "我的光环";

        switch (pos) {
            case 0:
                from = "首页";
                break;
            case 1:
                from = "游戏库";
                break;
            case 2:
                SearchHistoryUtils.onForumTabSelected();
                from = "论坛";
                break;
            case 3:
                ScreenUtils.setLightStatusBar(requireActivity(),false);
                from = "视频";
                break;
            case 4:
                AnalyticsTracker.INSTANCE.trackLocationEvent("view_me", "我的光环");
                from = "我的光环";
                break;
            default:
                from = "";
                break;
        }

        EntranceUtils.onEvent(getContext(), "顶级页面", "BottomBar", from);

        com.gh.common.tracker.TabTracker.trackTabSwitch(pos, from);

        // ForumTabHelper is reset and released on every switch to a tab other than the forum.
        if (pos != 2) {
            ForumTabHelper.reset();
            ForumTabHelper.release();
        }

        // The game-tab icon is reloaded on every switch. pos 1 uses the entity's selected icon URI
        // paired with ic_game_select, and any other position uses the unselected URI paired with
        // ic_game_unselect. With no entity, the icon stays as it is.
        SubjectRecommendEntity entity = viewModel.getGameTab().getValue();
        if (entity != null) {
            if (pos == 1) {
                z request = v_2.o(getContext()).i(Uri.parse(entity.getIconSelect()));
                request.l(R.drawable.ic_game_select);
                request.i(mTabGameIcon);
            } else {
                z request = v_2.o(getContext()).i(Uri.parse(entity.getIconUnselect()));
                request.l(R.drawable.ic_game_unselect);
                request.i(mTabGameIcon);
            }
        }
    }

    public int getCurrentTab() {
        return viewPager.getCurrentItem();
    }

    /**
     * The welcome request runs only while HaloApp.get yields null for show_opening_dialog. The key
     * is stored before the request is made and before the observer is attached.
     */
    public void showOpeningDialogIfNeeded() {
        if (HaloApp.get("show_opening_dialog", false) == null) {
            HaloApp.put("show_opening_dialog", false);

            viewModel.requestWelcomeDialog();
            viewModel.getWelcomeDialog().observe(this, this::showWelcomeDialog);
        }
    }

    /**
     * Jumps without smooth scrolling and restyles the bar, but does not call selectTab, so no tab
     * click animation plays here.
     */
    public void setCurrentTab(int index) {
        viewPager.setCurrentItem(index, false);

        applyTabStyle(index);
    }

    @Override
    protected boolean handleOnClick(View v) {
        // indexOfChild returns -1 when v is not a direct child of tabContainer. selectTab then
        // matches no case, and applyTabStyle falls back to the white style.
        int count = tabContainer.indexOfChild(v);

        // 替换选中按钮
        selectTab(count);

        // 替换统一变化
        applyTabStyle(count);

        // Animation and styling happen before the base class handles the click.
        return super.handleOnClick(v);
    }

    /**
     * Each case hides the other four overlays and shows their icons before starting its own. The
     * overlays map to tabContainer children 0 home, 1 game, 2 forum, 3 video and 4 mine.
     */
    private void selectTab(int position) {
        switch (position) {
            case 0: {
                resetTab(mLottieGame, 1);
                resetTab(mLottieVideo, 3);
                resetTab(mLottieBBS, 2);
                resetTab(mLottieMine, 4);
                playTabAnimation(mLottieHome, position);
                break;
            }
            case 1: {
                SubjectRecommendEntity entity = viewModel.getGameTab().getValue();
                // With no game-tab entity or no animation code, the click plays nothing and every
                // overlay stays as it was.
                if (entity == null || TextUtils.isEmpty(entity.getAnimationCode())) {
                    return;
                }

                resetTab(mLottieHome, 0);
                resetTab(mLottieVideo, 3);
                resetTab(mLottieBBS, 2);
                resetTab(mLottieMine, 4);
                playGameTabAnimation(entity, position);
                break;
            }
            case 2: {
                resetTab(mLottieHome, 0);
                resetTab(mLottieGame, 1);
                resetTab(mLottieVideo, 3);
                resetTab(mLottieMine, 4);
                playTabAnimation(mLottieBBS, position);
                break;
            }
            case 3: {
                resetTab(mLottieHome, 0);
                resetTab(mLottieGame, 1);
                resetTab(mLottieBBS, 2);
                resetTab(mLottieMine, 4);
                playTabAnimation(mLottieVideo, position);
                break;
            }
            case 4: {
                resetTab(mLottieHome, 0);
                resetTab(mLottieGame, 1);
                resetTab(mLottieVideo, 3);
                resetTab(mLottieBBS, 2);
                playTabAnimation(mLottieMine, position);
                break;
            }
        }
    }

    /**
     * view is the overlay to hide, and position is the tabContainer child whose icon is revealed.
     */
    private void resetTab(View view, int position) {
        CheckableLinearLayout layout = (CheckableLinearLayout) tabContainer.getChildAt(position);
        View iconView = layout.findIconView(layout);
        if (iconView != null) {
            iconView.setVisibility(View.VISIBLE);
        }
        view.setVisibility(View.GONE);
    }

    /**
     * The icon goes INVISIBLE rather than GONE, so the tab keeps its size while mLottieGame covers
     * it; onGameAnimationEnd reverses both changes. This animation takes the entity's animation
     * code and selected icon, not tabAnimationPaths.
     */
    private void playGameTabAnimation(SubjectRecommendEntity entity, int position) {
        CheckableLinearLayout layout = (CheckableLinearLayout) tabContainer.getChildAt(position);
        View iconView = layout.findIconView(layout);
        if (iconView != null) {
            iconView.setVisibility(View.INVISIBLE);
        }
        mLottieGame.setVisibility(View.VISIBLE);
        mLottieGame.r(entity.getAnimationCode(), entity.getIconSelect());
        mLottieGame.o();
        ViewUtils.doOnAnimationEnd(mLottieGame, () -> onGameAnimationEnd(iconView));
    }

    /**
     * Lottie overlays load tabAnimationPaths[position], and their end callback hides the overlay
     * and shows the icon again.
     */
    private void playTabAnimation(View lottie, int position) {
        CheckableLinearLayout layout = (CheckableLinearLayout) tabContainer.getChildAt(position);
        View iconView = layout.findIconView(layout);
        if (iconView != null) {
            iconView.setVisibility(View.INVISIBLE);
        }
        lottie.setVisibility(View.VISIBLE);
        if (lottie instanceof LottieAnimationView) {
            ((LottieAnimationView) lottie).setAnimation(tabAnimationPaths[position]);
            ((LottieAnimationView) lottie).o();
            ViewUtils.doOnAnimationEnd((LottieAnimationView) lottie, () -> {
                ((LottieAnimationView) lottie).setVisibility(View.GONE);
                if (iconView != null) {
                    iconView.setVisibility(View.VISIBLE);
                }
                return null;
            });
        } else {
            e controller;
            SimpleDraweeView imageView = (SimpleDraweeView) lottie;
            Uri uri = Uri.parse("asset:///" + tabAnimationPaths[position]);
            b builder = c.f().b(uri);
            builder.z(true);
            builder.B(new ImageSetListener(imageView, iconView));
            controller = (e) builder;
            imageView.setController(controller.a());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // viewModel is assigned before super.onCreate because addFragments dereferences it; it
        // must already be set if the base class builds the pages during that call.
        viewModel = ViewModelProviders.of(this).get(MainViewModel.class);

        super.onCreate(savedInstanceState);

        // Until the game-tab LiveData delivers a value, the default from GameTabHelper decides
        // visibility: an empty link hides the tab.
        SubjectRecommendEntity entity = GameTabHelper.getDefaultGameTab();
        if (TextUtils.isEmpty(entity.getLink())) {
            mGameTab.setVisibility(View.GONE);
        } else {
            mGameTab.setVisibility(View.VISIBLE);
            mTabGameName.setText(entity.getName());
            z request = v_2.o(getContext()).i(Uri.parse(entity.getIconUnselect()));
            request.l(R.drawable.ic_game_unselect);
            request.i(mTabGameIcon);
        }

        messageViewModel = ViewModelProviders.of(this).get(MessageViewModel.class);

        // Each observer uses this fragment as its lifecycle owner, so it stops receiving values
        // once the fragment is destroyed.
        viewModel.getGameTab().observe(this, this::updateGameTab);
        viewModel.getReserveList().observe(this, this::showReserveDialog);
        messageViewModel.getShowMessageHint().observe(this, this::updateMessageHint);
    }

    /**
     * A null entity hides the game tab. An entity marked default also moves the pager to tab 1
     * through setCurrentTab.
     */
    private void updateGameTab(SubjectRecommendEntity entity) {
        if (entity != null) {
            mGameTab.setVisibility(View.VISIBLE);
            mTabGameName.setText(entity.getName());
            z request = v_2.o(getContext()).i(Uri.parse(entity.getIconUnselect()));
            request.l(R.drawable.ic_game_unselect);
            request.i(mTabGameIcon);

            if (entity.getDefault()) {
                setCurrentTab(1);
            }
        } else {
            mGameTab.setVisibility(View.GONE);
        }
    }

    /**
     * MessageHelper.onReserveDialogHandled runs on both paths: immediately for a null or empty
     * list, or when the dialog is dismissed.
     */
    private void showReserveDialog(List reuseEntities) {
        if (reuseEntities == null || reuseEntities.isEmpty()) {
            MessageHelper.INSTANCE.onReserveDialogHandled();
        } else {
            ReserveDialog dialog = ReserveDialog.getInstance(reuseEntities);
            dialog.setOnDismissListener(() -> {
                MessageHelper.INSTANCE.onReserveDialogHandled();
                return null;
            });
            dialog.show(getChildFragmentManager(), "reserveDialog");
        }
    }

    /**
     * Only events of type MainActivity are handled. The bar, its style and the pager all move to
     * getCurrentItem without smooth scrolling.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBSkip ebSkip) {
        if ("MainActivity".equals(ebSkip.getType())) {
            switchTab(ebSkip.getCurrentItem());

            applyTabStyle(ebSkip.getCurrentItem());

            viewPager.setCurrentItem(ebSkip.getCurrentItem(), false);
        }
    }

    /**
     * When videoFragment reports a current fragment, that fragment takes the back press whichever
     * tab is showing. Otherwise only the forum at index 2 gets a chance, and returning false
     * leaves the back press to the caller.
     */
    @Override
    public boolean onHandleBackPressed() {
        if (videoFragment.getCurrentFragment() != null) {
            return videoFragment.getCurrentFragment().onHandleBackPressed();
        } else if (viewPager.getCurrentItem() == 2) {
            return forumFragment.onBackPressed();
        } else
            return false;
    }

    @Override
    public void onPause() {
        super.onPause();

        // SyncPageHelper.onPause is notified each time this fragment pauses.
        SyncPageHelper.onPause();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Swiping between pages is turned off when the pager is a NoScrollableViewPager, which
        // leaves the bottom bar as the way to switch pages.
        if (viewPager instanceof NoScrollableViewPager) {
            ((NoScrollableViewPager) viewPager).setScrollable(false);
        }

        // Runs the tab-0 selection logic once, so its logging and game-icon state apply from the
        // start.
        onTabSelected(0);

        // 添加底部双击事件
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            // index is captured per child, so each double-tap listener posts EBUISwitch
            // main_scroll_top with its own tab position and logs a BottomBar_双击 event with that
            // tab's label.
            final int index = i;
            tabContainer.getChildAt(i).setOnTouchListener(new OnDoubleTapListener(getContext()) {

                @Override
                public void onDoubleTap() {
                    org.greenrobot.eventbus.c.c().i(new EBUISwitch("main_scroll_top", index));
                    switch (index) {
                        case 0: {
                            EntranceUtils.onEvent(MainWrapperFragment.this.getContext(), "顶级页面", "BottomBar_双击", "首页");
                            break;
                        }
                        case 1: {
                            EntranceUtils.onEvent(MainWrapperFragment.this.getContext(), "顶级页面", "BottomBar_双击", "游戏库");

                            break;
                        }
                        case 2: {
                            EntranceUtils.onEvent(MainWrapperFragment.this.getContext(), "顶级页面", "BottomBar_双击", "问答");

                            break;
                        }
                        case 3: {
                            EntranceUtils.onEvent(MainWrapperFragment.this.getContext(), "顶级页面", "BottomBar_双击", "视频");

                            break;
                        }
                        case 4: {
                            EntranceUtils.onEvent(MainWrapperFragment.this.getContext(), "顶级页面", "BottomBar_双击", "我的光环");

                            break;
                        }
                    }
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBReuse ebReuse) {
        if ("Refresh".equals(ebReuse.getType())) {
            SettingsEntity settingsEntity = AppSettingsManager.getSettings();
            // With null settings the community tab stays visible; it is hidden only when settings
            // exist and turn the entrance off.
            if (settingsEntity != null && !settingsEntity.showCommunityEntrance()) {
                mTabCommunity.setVisibility(View.GONE);
            } else {
                mTabCommunity.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * viewModel.onWelcomeDialogFinished is reached for a null entity, when the icon fails to load,
     * and when the dialog is dismissed. The icon bitmap is fetched before the dialog is created.
     */
    private void showWelcomeDialog(WelcomeDialogEntity entity) {
        if (entity == null) {
            viewModel.onWelcomeDialogFinished();
            return;
        }

        // Preload image
        ImageUtils.getBitmap(entity.getIcon(), new ResultCallback<Bitmap, Boolean>() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                // The load callback can arrive after the fragment is detached. In that case no
                // dialog is shown, because getChildFragmentManager needs an attached fragment.
                if (!isAdded()) {
                    return;
                }

                WelcomeDialog dialog = WelcomeDialog.getInstance(entity);
                dialog.setOnDismissListener(MainWrapperFragment.this::onWelcomeDismissed);
                dialog.show(getChildFragmentManager(), "openingDialog");
            }

            @Override
            public void onFailure(Boolean exception) {
                viewModel.onWelcomeDialogFinished();
            }
        });
    }

    /**
     * Returns null as the Kotlin Unit result that the dismiss listener expects.
     */
    private Unit onWelcomeDismissed() {
        viewModel.onWelcomeDialogFinished();
        return null;
    }

    /**
     * Undoes playGameTabAnimation: hides the overlay and shows the tab icon again if one was
     * found.
     */
    private Unit onGameAnimationEnd(View view) {
        mLottieGame.setVisibility(View.GONE);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        return null;
    }

    private void updateMessageHint(Boolean updateValue) {
        // Shows the message dot only while the hint LiveData holds true.
        mMessageHintIv.setVisibility(updateValue ? View.VISIBLE : View.GONE);
    }
}
