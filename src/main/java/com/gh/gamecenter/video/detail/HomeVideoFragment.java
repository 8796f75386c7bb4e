/*
 * Hosts a video feed made of a ViewPager of VideoDetailContainerFragment pages plus three ad
 * slots: a marquee and left and right banners. When the isHomeVideo argument is true there are two
 * pages, follow at index 0 and recommend at index 1; otherwise there is only the recommend page.
 * onFirstVisible builds the pages, tabs and listeners, then calls showAds(0), and refreshAds
 * re-runs ad placement for later feed positions. Ads with a positive duration get a one-second
 * countdown whose Disposable is kept in a per-slot field and disposed in onDestroyView. Nearly all
 * view access goes through mBinding, which createCustomView must set first.
 */
package com.gh.gamecenter.video.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import com.gh.gamecenter.R;
import com.gh.gamecenter.WebActivity;
import com.gh.gamecenter.common.entity.CommunityEntity;
import com.gh.gamecenter.common.entity.Display;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.common.view.HorizontalScrollableView;
import com.gh.gamecenter.common.view.MaterializedRelativeLayout;
import com.gh.gamecenter.common.view.TabIndicatorView;
import com.gh.gamecenter.databinding.FragmentHomeVideoBinding;
import com.gh.gamecenter.eventbus.EBRecommed;
import com.gh.gamecenter.feature.entity.SettingsEntity;
import com.google.android.material.tabs.TabLayout;

import app.adapter2.AdBannerAdapter;
import app.fragments.TitledFragmentPagerAdapter;
import app.analytics.CommonMeta;
import app.analytics.EventLogUtils;
import app.analytics.GameRouter;
import com.gh.gamecenter.common.base.fragment.LazyFragment;
import app.tracking.ConsumerAdapter;
import app.tracking.ExtensionsKt;
import app.tracking.SensorsBridge;
import app.utils.DensityUtils;
import app.utils.SharedPrefsHelper;
import settings.AppSettings;

import androidx.core.os.BundleKt;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.ThreadMode;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;

import org.greenrobot.eventbus.Subscribe;

import kotlin.TuplesKt;
import kotlin.Unit;

public final class HomeVideoFragment extends LazyFragment {
    /**
     * Countdown for the right banner. While it is non-null, bindBannerAds will not start another
     * one for that slot.
     */
    @Nullable
    public Disposable rightBannerTimer;
    /**
     * Set in createCustomView. Methods that read it throw the uninitialized-property exception if
     * it is still null, except getCurrentFragment, which returns null instead.
     */
    public FragmentHomeVideoBinding mBinding;
    /**
     * Countdown for the marquee slot. showAds only starts one while this is null.
     */
    @Nullable
    public Disposable marqueeTimer;
    /**
     * Created every time onFirstVisible runs. It is the only page when isHomeVideo is false.
     */
    @Nullable
    public VideoDetailContainerFragment recommendFragment;
    /**
     * Hint view inside the custom view of tab 0, captured by createTabView. It stays null when no
     * custom tab view was made.
     */
    @Nullable
    public View hintView;
    /**
     * Only created when isHomeVideo is true, where it is page 0.
     */
    @Nullable
    public VideoDetailContainerFragment attentionFragment;
    @Nullable
    public Disposable leftBannerTimer;
    /**
     * Pages handed to the pager adapter in this order: follow (if any), then recommend. Its size
     * (2 or 1) is what onEventMainThread checks.
     */
    @NotNull
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Replaced in onFirstVisible so each index names the page at the same index in fragments.
     */
    @NotNull
    public ArrayList<String> tabTitles = CollectionsKt.arrayListOf(new String[]{"关注", "推荐"});

    /**
     * Runs 10 ms after the indicator is set up in onFirstVisible, placing it on the pager's
     * current item (index 1 after setCurrentItem(1)) with no scroll offset.
     */
    public static final void syncTabIndicator(HomeVideoFragment this$0) {
        FragmentHomeVideoBinding binding = this$0.mBinding;
        FragmentHomeVideoBinding binding1 = null;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            binding = null;
        }
        if (binding.mViewPager != null) {
            FragmentHomeVideoBinding binding2 = this$0.mBinding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                binding2 = null;
            }
            TabIndicatorView tabIndicatorView = binding2.mTabIndicator;
            FragmentHomeVideoBinding binding3 = this$0.mBinding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            } else {
                binding1 = binding3;
            }
            // An offset of 0.0 puts the indicator exactly under the tab rather than part way
            // toward the next one.
            tabIndicatorView.updateIndicator(binding1.mViewPager.getCurrentItem(), 0.0F);
        }
    }

    /**
     * Back button handler, attached only when the is_detail_page argument is true. It does nothing
     * if the fragment has no activity.
     */
    public static final void finishActivity(HomeVideoFragment this$0, View view) {
        Activity activity = this$0.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Scroll-to-top handler. It acts on whichever page getCurrentFragment picks and does nothing
     * if there is none.
     */
    public static final void onScrollToTopClick(HomeVideoFragment this$0, View view) {
        VideoDetailContainerFragment currentFragment = this$0.getCurrentFragment();
        if (currentFragment != null) {
            currentFragment.scrollToTop();
        }
    }

    /**
     * Click handler for the marquee slot, which always uses the first center ad from the captured
     * settings. The click is ignored unless the current page has a completely visible item.
     * Otherwise it records the ad on the player, sends the click to SensorsBridge with an empty
     * location, and opens the ad through GameRouter.
     */
    public static final void onMarqueeAdClick(HomeVideoFragment this$0, SettingsEntity.VideoAds this_run, View view) {
        VideoDetailContainerFragment currentFragment = this$0.getCurrentFragment();
        LinearLayoutManager layoutManager;
        int firstVisiblePosition;
        if (currentFragment != null && (layoutManager = currentFragment.getLayoutManager()) != null) {
            firstVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition();
        } else {
            firstVisiblePosition = -1;
        }
        // findFirstCompletelyVisibleItemPosition gives -1 when no item is fully on screen. The
        // value is also forced to -1 when there is no page or layout manager, so both cases drop
        // the click.
        if (firstVisiblePosition < 0) {
            return;
        }
        ArrayList<SettingsEntity.Advertisement> marqueeAds = this_run.getCenter();
        Intrinsics.checkNotNull(marqueeAds);
        marqueeAds.get(0).getTitle();
        VideoDetailContainerFragment currentFragment1 = this$0.getCurrentFragment();
        if (currentFragment1 != null) {
            DetailPlayerView playerView = currentFragment1.getCurrentPlayerView();
            if (playerView != null) {
                ArrayList<SettingsEntity.Advertisement> marqueeAds1 = this_run.getCenter();
                Intrinsics.checkNotNull(marqueeAds1);
                playerView.updateAdInfo("视频广告", marqueeAds1.get(0).getTitle());
                playerView.reportPlayerAction("点击广告", "");
            }
        }
        SensorsBridge sensorsBridge = SensorsBridge.INSTANCE;
        ArrayList<SettingsEntity.Advertisement> marqueeAds2 = this_run.getCenter();
        Intrinsics.checkNotNull(marqueeAds2);
        String id = marqueeAds2.get(0).getId();
        ArrayList<SettingsEntity.Advertisement> marqueeAds3 = this_run.getCenter();
        Intrinsics.checkNotNull(marqueeAds3);
        sensorsBridge.trackVideoStreamingAdvertisingSpaceClick(id, "", marqueeAds3.get(0).getTitle());
        Context requireContext = this$0.requireContext();
        ArrayList<SettingsEntity.Advertisement> marqueeAds4 = this_run.getCenter();
        Intrinsics.checkNotNull(marqueeAds4);
        String link = marqueeAds4.get(0).getLink();
        ArrayList<SettingsEntity.Advertisement> marqueeAds5 = this_run.getCenter();
        Intrinsics.checkNotNull(marqueeAds5);
        String type = marqueeAds5.get(0).getType();
        ArrayList<SettingsEntity.Advertisement> marqueeAds6 = this_run.getCenter();
        Intrinsics.checkNotNull(marqueeAds6);
        String icon = marqueeAds6.get(0).getImage();
        ArrayList<SettingsEntity.Advertisement> marqueeAds7 = this_run.getCenter();
        Intrinsics.checkNotNull(marqueeAds7);
        Display display = marqueeAds7.get(0).getDisplay();
        ArrayList<SettingsEntity.Advertisement> marqueeAds8 = this_run.getCenter();
        Intrinsics.checkNotNull(marqueeAds8);
        CommunityEntity community = marqueeAds8.get(0).getLinkCommunity();
        // The ad image URL is stored in the link's text field, the same mapping the banner click
        // path uses.
        LinkEntity linkEntity = new LinkEntity();
        linkEntity.setLink(link);
        linkEntity.setType(type);
        linkEntity.setText(icon);
        linkEntity.setCommunity(community);
        linkEntity.setDisplay(display);
        GameRouter.openLink(requireContext, linkEntity, "", "视频详情", "视频流广告位");
    }

    /**
     * Applies one alpha to all three ad slots so they fade together. It needs mBinding to be set.
     */
    public final void setHeaderAlpha(float alpha) {
        FragmentHomeVideoBinding binding = this.mBinding;
        FragmentHomeVideoBinding binding2 = null;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            binding = null;
        }
        binding.marqueeAd.setAlpha(alpha);
        FragmentHomeVideoBinding binding3 = this.mBinding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            binding3 = null;
        }
        binding3.adBannerLeft.setAlpha(alpha);
        FragmentHomeVideoBinding binding4 = this.mBinding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        } else {
            binding2 = binding4;
        }
        binding2.adBannerRight.setAlpha(alpha);
    }

    /**
     * Each slot only appears when its first ad's position equals the given feed position. Slots
     * already shown stay shown.
     */
    public final void refreshAds(int position) {
        showAds(position);
    }

    /**
     * Picks the page that callbacks act on. With isHomeVideo, pager item 0 is the follow page and
     * any other item is the recommend page; without it, the recommend page is always used. The
     * result is null before onFirstVisible has built the pages, or when mBinding is unset in the
     * home case.
     */
    @Nullable
    public final VideoDetailContainerFragment getCurrentFragment() {
        Bundle arguments = getArguments();
        if (arguments != null ? arguments.getBoolean("isHomeVideo", false) : false) {
            FragmentHomeVideoBinding binding = this.mBinding;
            if (binding == null) {
                return null;
            }
            return binding.mViewPager.getCurrentItem() == 0 ? this.attentionFragment : this.recommendFragment;
        }
        return this.recommendFragment;
    }

    /**
     * Only position 0 gets a custom view, and making it also captures hintView. Other positions
     * return null, so the caller keeps their default tab view.
     */
    public final View createTabView(int position, String title) {
        if (position == 0) {
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.home_video_tab_item, null);
            ((TextView) inflate.findViewById(R.id.content)).setText(title);
            this.hintView = inflate.findViewById(R.id.hint);
            return inflate;
        }
        return null;
    }

    @Override
    @NotNull
    public View createCustomView() {
        // Inflated without a parent. The returned root becomes the fragment's view, and the
        // binding is kept for every later view access.
        FragmentHomeVideoBinding inflate = FragmentHomeVideoBinding.inflate(LayoutInflater.from(requireContext()), null,
                false);
        Intrinsics.checkNotNull(inflate);
        this.mBinding = inflate;
        MaterializedRelativeLayout root = inflate.getRoot();
        return root;
    }

    /**
     * Fills a banner slot at most once per view: if the view already holds ad data it returns at
     * once. Otherwise the slot is shown only when the first ad's position matches the feed
     * position. In that case it gets a 52 dp square page size and an adapter whose click listener
     * opens the tapped ad. location is the analytics label for the slot. A positive duration on
     * the first ad starts a countdown for the matching slot field.
     */
    public final void bindBannerAds(HorizontalScrollableView horizontalScrollableView,
            ArrayList<SettingsEntity.Advertisement> ads, int position, String location) {
        // This early return stops later refreshAds calls from rebinding the adapter or restarting
        // a countdown on a slot that is already filled.
        if (horizontalScrollableView.getAdDatas().isEmpty()) {
            SettingsEntity.Advertisement firstAd = CollectionsKt.firstOrNull(ads);
            if (firstAd != null && position == firstAd.getPosition()) {
                horizontalScrollableView.setVisibility(View.VISIBLE);
                horizontalScrollableView.setViewPagerSize(ExtensionsKt.dpToPx(52.0F), ExtensionsKt.dpToPx(52.0F));

                // Receives the index of the tapped banner page in clickedAds, and the slot label
                // used for analytics.
                final class AdClickListener extends Lambda implements Function1 {
                    public final ArrayList<SettingsEntity.Advertisement> clickedAds;
                    public final String adLocation;

                    AdClickListener(ArrayList<SettingsEntity.Advertisement> clickedAds, String adLocation) {
                        super(1);
                        this.clickedAds = clickedAds;
                        this.adLocation = adLocation;
                    }

                    @Override
                    public Object invoke(Object obj) {
                        invoke(((Number) obj).intValue());
                        return Unit.INSTANCE;
                    }

                    public final void invoke(int index) {
                        VideoDetailContainerFragment currentFragment = HomeVideoFragment.this.getCurrentFragment();
                        LinearLayoutManager layoutManager;
                        int firstVisiblePosition;
                        if (currentFragment != null && (layoutManager = currentFragment.getLayoutManager()) != null) {
                            firstVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                        } else {
                            firstVisiblePosition = -1;
                        }
                        // Same guard as the marquee handler: clicks are dropped while the current
                        // page has no completely visible item.
                        if (firstVisiblePosition >= 0) {
                            SettingsEntity.Advertisement advertisement = clickedAds.get(index);
                            EventLogUtils.logVideoAdsClick(advertisement.getLink(), advertisement.getType(),
                                    advertisement.getTitle());
                            SensorsBridge.INSTANCE.trackVideoStreamingAdvertisingSpaceClick(advertisement.getId(),
                                    adLocation, advertisement.getTitle());
                            VideoDetailContainerFragment currentFragment1 = HomeVideoFragment.this.getCurrentFragment();
                            if (currentFragment1 != null) {
                                DetailPlayerView playerView = currentFragment1.getCurrentPlayerView();
                                if (playerView != null) {
                                    playerView.updateAdInfo("视频广告", advertisement.getTitle());
                                    playerView.reportPlayerAction("点击广告", "");
                                }
                            }
                            // Ads of type web open in WebActivity with the link. Every other type
                            // is routed through GameRouter.openLink using a LinkEntity built from
                            // the ad's fields.
                            if (Intrinsics.areEqual(advertisement.getType(), "web")) {
                                Intent intent = WebActivity.buildWebShareIntent(HomeVideoFragment.this.getContext(),
                                        advertisement.getLink(), true, "视频流广告位");
                                HomeVideoFragment.this.startActivity(intent);
                            } else {
                                Context requireContext = HomeVideoFragment.this.requireContext();
                                LinkEntity linkEntity = new LinkEntity();
                                linkEntity.setLink(advertisement.getLink());
                                linkEntity.setType(advertisement.getType());
                                linkEntity.setText(advertisement.getImage());
                                linkEntity.setCommunity(advertisement.getLinkCommunity());
                                linkEntity.setDisplay(advertisement.getDisplay());
                                GameRouter.openLink(requireContext, linkEntity, "", "视频详情", "视频流广告位");
                            }
                        }
                    }
                }

                horizontalScrollableView.setAdapterData(ads, true,
                        new AdBannerAdapter(ads, new AdClickListener(ads, location)), null);
                FragmentHomeVideoBinding binding = null;
                // Duration is in seconds; a first ad with duration 8 hides this slot about 8
                // seconds after binding. The view is compared with the binding's left and right
                // banners so the Disposable goes into the field for that slot, and an existing
                // timer blocks a new one.
                if (ads.get(0).getDuration() > 0) {
                    FragmentHomeVideoBinding binding1 = this.mBinding;
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        binding1 = null;
                    }
                    if (Intrinsics.areEqual(horizontalScrollableView, binding1.adBannerLeft)
                            && this.leftBannerTimer == null) {
                        this.leftBannerTimer = startAdCountdown(ads.get(0).getDuration(), horizontalScrollableView);
                    }
                }
                if (ads.get(0).getDuration() > 0) {
                    FragmentHomeVideoBinding binding2 = this.mBinding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    } else {
                        binding = binding2;
                    }
                    if (Intrinsics.areEqual(horizontalScrollableView, binding.adBannerRight)
                            && this.rightBannerTimer == null) {
                        this.rightBannerTimer = startAdCountdown(ads.get(0).getDuration(), horizontalScrollableView);
                    }
                }
            }
        }
    }

    /**
     * Reads the video ad settings and places the three slots for a feed position. The marquee
     * shows the first center ad's title when that ad's position matches. The left and right lists
     * go through bindBannerAds with their own labels. Nothing happens when settings or the video
     * advertisement block is null, and a null or empty list skips only its slot.
     */
    public final void showAds(int position) {
        SettingsEntity loadSettings = AppSettings.loadSettings();
        FragmentHomeVideoBinding binding = null;
        SettingsEntity.VideoAds videoAds = loadSettings != null ? loadSettings.getVideoAdvertisement() : null;
        if (videoAds != null) {
            ArrayList<SettingsEntity.Advertisement> marqueeAds = videoAds.getCenter();
            if (marqueeAds != null && !marqueeAds.isEmpty()) {
                ArrayList<SettingsEntity.Advertisement> list = videoAds.getCenter();
                Intrinsics.checkNotNull(list);
                // Only the first center ad decides placement. With its position at 3, showAds(0)
                // leaves the marquee untouched and refreshAds(3) shows it.
                if (position == list.get(0).getPosition()) {
                    FragmentHomeVideoBinding binding1 = this.mBinding;
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        binding1 = null;
                    }
                    binding1.marqueeAd.setVisibility(View.VISIBLE);
                    FragmentHomeVideoBinding binding2 = this.mBinding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        binding2 = null;
                    }
                    TextView marqueeTitle = binding2.marqueeAdTitle;
                    ArrayList<SettingsEntity.Advertisement> list1 = videoAds.getCenter();
                    Intrinsics.checkNotNull(list1);
                    marqueeTitle.setText(list1.get(0).getTitle());
                    FragmentHomeVideoBinding binding3 = this.mBinding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        binding3 = null;
                    }
                    // selected so the marquee text scrolls
                    binding3.marqueeAdTitle.setSelected(true);
                    FragmentHomeVideoBinding binding4 = this.mBinding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        binding4 = null;
                    }
                    // Captured for the click listener, which reads the first center ad again at
                    // click time.
                    final SettingsEntity.VideoAds clickedAds = videoAds;
                    binding4.marqueeAd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            HomeVideoFragment.onMarqueeAdClick(HomeVideoFragment.this, clickedAds, view);
                        }
                    });
                    ArrayList<SettingsEntity.Advertisement> list2 = videoAds.getCenter();
                    Intrinsics.checkNotNull(list2);
                    // marqueeTimer stays non-null after its countdown fires, so a later matching
                    // call neither restarts nor extends the marquee countdown.
                    if (list2.get(0).getDuration() > 0 && this.marqueeTimer == null) {
                        ArrayList<SettingsEntity.Advertisement> list3 = videoAds.getCenter();
                        Intrinsics.checkNotNull(list3);
                        long countdown = list3.get(0).getDuration();
                        FragmentHomeVideoBinding binding5 = this.mBinding;
                        if (binding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            binding5 = null;
                        }
                        LinearLayout marqueeAd = binding5.marqueeAd;
                        this.marqueeTimer = startAdCountdown(countdown, marqueeAd);
                    }
                }
            }
            ArrayList<SettingsEntity.Advertisement> leftBannerAds = videoAds.getLeft();
            if (leftBannerAds != null && !leftBannerAds.isEmpty()) {
                FragmentHomeVideoBinding binding1 = this.mBinding;
                if (binding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    binding1 = null;
                }
                HorizontalScrollableView adBannerLeft = binding1.adBannerLeft;
                ArrayList<SettingsEntity.Advertisement> list = videoAds.getLeft();
                Intrinsics.checkNotNull(list);
                bindBannerAds(adBannerLeft, list, position, "左上角");
            }
            ArrayList<SettingsEntity.Advertisement> rightBannerAds = videoAds.getRight();
            if (rightBannerAds != null && !rightBannerAds.isEmpty()) {
                FragmentHomeVideoBinding binding1 = this.mBinding;
                if (binding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                } else {
                    binding = binding1;
                }
                HorizontalScrollableView adBannerRight = binding.adBannerRight;
                ArrayList<SettingsEntity.Advertisement> list = videoAds.getRight();
                Intrinsics.checkNotNull(list);
                bindBannerAds(adBannerRight, list, position, "右上角");
            }
        }
    }

    // ticks once per second and hides the view after the given number of seconds
    public final Disposable startAdCountdown(long timeInSeconds, View view) {
        // Lets the observer reach its own Disposable. The assignment in the return statement fills
        // it.
        Ref.ObjectRef subscribe = new Ref.ObjectRef<>();
        // With no initial delay the interval emits 0 at once and then 1, 2, and so on, each
        // second. observeOn delivers the ticks on the main thread because the observer changes
        // view visibility.
        Observable observable = Observable.interval(0L, 1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread());
        AdCountdownObserver observer = new AdCountdownObserver(timeInSeconds, subscribe, view, this);
        // The same Disposable is returned to the caller so the countdown can also be stopped from
        // outside, as onDestroyView does.
        return (Disposable) (subscribe.element = observable.subscribe(new ConsumerAdapter(observer)));
    }

    /**
     * The result is forwarded only to the page that getCurrentFragment picks at the moment it
     * arrives.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        VideoDetailContainerFragment currentFragment = getCurrentFragment();
        if (currentFragment != null) {
            currentFragment.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * Prefetches the images of the left and right banner ads so they are ready when bindBannerAds
     * shows them. Center ads are not prefetched here.
     */
    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        SettingsEntity loadSettings = AppSettings.loadSettings();
        SettingsEntity.VideoAds videoAds = loadSettings != null ? loadSettings.getVideoAdvertisement() : null;
        if (videoAds != null) {
            ArrayList<SettingsEntity.Advertisement> leftBannerAds = videoAds.getLeft();
            if (leftBannerAds != null) {
                for (SettingsEntity.Advertisement advertisement : leftBannerAds) {
                    ImageUtils.prefetchImage$default(ImageUtils.INSTANCE, advertisement.getImage(), null, 2, null);
                }
            }
        }
        if (videoAds != null) {
            ArrayList<SettingsEntity.Advertisement> rightBannerAds = videoAds.getRight();
            if (rightBannerAds != null) {
                for (SettingsEntity.Advertisement advertisement2 : rightBannerAds) {
                    ImageUtils.prefetchImage$default(ImageUtils.INSTANCE, advertisement2.getImage(), null, 2, null);
                }
            }
        }
    }

    /**
     * Disposes every countdown that is still running and sets its field back to null, so a new
     * view can start its own timers in showAds and bindBannerAds.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Disposable disposable = this.marqueeTimer;
        if (disposable != null) {
            Intrinsics.checkNotNull(disposable);
            if (!disposable.isDisposed()) {
                Disposable disposable2 = this.marqueeTimer;
                if (disposable2 != null) {
                    disposable2.dispose();
                }
                this.marqueeTimer = null;
            }
        }
        Disposable disposable3 = this.leftBannerTimer;
        if (disposable3 != null) {
            Intrinsics.checkNotNull(disposable3);
            if (!disposable3.isDisposed()) {
                Disposable disposable4 = this.leftBannerTimer;
                if (disposable4 != null) {
                    disposable4.dispose();
                }
                this.leftBannerTimer = null;
            }
        }
        Disposable disposable5 = this.rightBannerTimer;
        if (disposable5 != null) {
            Intrinsics.checkNotNull(disposable5);
            if (!disposable5.isDisposed()) {
                Disposable disposable6 = this.rightBannerTimer;
                if (disposable6 != null) {
                    disposable6.dispose();
                }
                this.rightBannerTimer = null;
            }
        }
    }

    /**
     * Switches to page 1, the recommend page, on an EBRecommed event, but only when both pages
     * exist. With a single page nothing changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(@Nullable EBRecommed eBRecommed) {
        if (this.fragments.size() > 1) {
            FragmentHomeVideoBinding binding = this.mBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                binding = null;
            }
            binding.mViewPager.setCurrentItem(1);
        }
    }

    /**
     * Stops banner auto-scroll while paused. onResume starts it again, and both need mBinding.
     */
    @Override
    public void onPause() {
        super.onPause();
        FragmentHomeVideoBinding binding = this.mBinding;
        FragmentHomeVideoBinding binding1 = null;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            binding = null;
        }
        binding.adBannerLeft.stopAutoScroll();
        FragmentHomeVideoBinding binding2 = this.mBinding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        } else {
            binding1 = binding2;
        }
        binding1.adBannerRight.stopAutoScroll();
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentHomeVideoBinding binding = this.mBinding;
        FragmentHomeVideoBinding binding1 = null;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            binding = null;
        }
        binding.adBannerLeft.resumeAutoScroll();
        FragmentHomeVideoBinding binding2 = this.mBinding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        } else {
            binding1 = binding2;
        }
        binding1.adBannerRight.resumeAutoScroll();
    }

    /**
     * Shows the scroll-to-top button unless the location argument equals the user-uploaded-video
     * value. A missing bundle or location is read as an empty string.
     */
    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        String location;
        if (arguments == null || (location = arguments.getString("location")) == null) {
            location = "";
        }
        if (!Intrinsics.areEqual(location, VideoDetailContainerViewModel.VideoLocation.USER_UPLOADED_VIDEO.getValue())) {
            FragmentHomeVideoBinding binding = this.mBinding;
            FragmentHomeVideoBinding binding1 = null;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                binding = null;
            }
            binding.scrollTopBtn.setVisibility(View.VISIBLE);
            FragmentHomeVideoBinding binding2 = this.mBinding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            } else {
                binding1 = binding2;
            }
            binding1.scrollTopBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view2) {
                    HomeVideoFragment.onScrollToTopClick(HomeVideoFragment.this, view2);
                }
            });
        }
    }

    /**
     * Runs the first time the fragment becomes visible. It builds the pages, the pager and tabs,
     * the tab listener and indicator, then places ads for position 0 and shows the back button for
     * detail pages.
     */
    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        Bundle arguments = getArguments();
        boolean isHomeVideo;
        if (arguments != null) {
            isHomeVideo = arguments.getBoolean("isHomeVideo", false);
        } else {
            isHomeVideo = false;
        }
        // The titles are in the same order the pages are added below, so tab index and page index
        // line up.
        this.tabTitles = isHomeVideo ? CollectionsKt.arrayListOf(new String[]{"关注", "推荐"})
                : CollectionsKt.arrayListOf(new String[]{"推荐"});
        if (isHomeVideo) {
            // Each page's bundle starts with a fresh random uuid and then copies this fragment's
            // arguments, so an incoming uuid argument would replace the random one. path and
            // location are put last, so they always override.
            Bundle bundleOf = BundleKt.bundleOf(TuplesKt.to("uuid", UUID.randomUUID().toString()));
            bundleOf.putAll(getArguments());
            bundleOf.putString("path", "视频流-关注Tab");
            bundleOf.putString("location", VideoDetailContainerViewModel.VideoLocation.VIDEO_ATTENTION.getValue());
            (this.attentionFragment = new VideoDetailContainerFragment()).withArguments(bundleOf);
            ArrayList<Fragment> arrayList = this.fragments;
            VideoDetailContainerFragment attention = this.attentionFragment;
            Intrinsics.checkNotNull(attention);
            arrayList.add(attention);
        }
        VideoDetailContainerFragment recommend = this.recommendFragment = new VideoDetailContainerFragment();
        if (isHomeVideo) {
            Bundle bundleOf2 = BundleKt.bundleOf(TuplesKt.to("uuid", UUID.randomUUID().toString()));
            bundleOf2.putAll(getArguments());
            bundleOf2.putString("path", "视频流-推荐Tab");
            bundleOf2.putString("location", VideoDetailContainerViewModel.VideoLocation.VIDEO_CHOICENESS.getValue());
            VideoDetailContainerFragment recommend2 = this.recommendFragment;
            if (recommend2 != null) {
                recommend2.withArguments(bundleOf2);
            }
        } else {
            // Without isHomeVideo, the single page gets this fragment's arguments unchanged, with
            // no added uuid, path or location.
            recommend.withArguments(getArguments());
        }
        ArrayList<Fragment> arrayList2 = this.fragments;
        VideoDetailContainerFragment recommend3 = this.recommendFragment;
        Intrinsics.checkNotNull(recommend3);
        arrayList2.add(recommend3);
        FragmentHomeVideoBinding binding = this.mBinding;
        FragmentHomeVideoBinding binding1 = null;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            binding = null;
        }
        ViewPager viewPager = binding.mViewPager;
        // The limit equals the page count, so no page is torn down when it goes off screen.
        viewPager.setOffscreenPageLimit(this.fragments.size());
        viewPager.setAdapter(new TitledFragmentPagerAdapter(getChildFragmentManager(), this.fragments, this.tabTitles));
        if (isHomeVideo) {
            // Opens on the recommend page, index 1, instead of the follow page.
            viewPager.setCurrentItem(1);
        }
        Intrinsics.checkNotNull(viewPager);

        // Runs on each page selection. Position 0 stores home_new_video as true, hides the hint
        // and logs a tab click with the follow page's uuid; any other position logs one for the
        // recommend page. Either way the uuid falls back to an empty string when missing, and the
        // selected tab's title goes to SensorsBridge.
        final class PageSelectedListener extends Lambda implements Function1 {
            PageSelectedListener() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke(((Number) obj).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(int position) {
                if (position == 0) {
                    // Saving the flag keeps the hint hidden on later visits, because
                    // onFirstVisible reads the same key.
                    SharedPrefsHelper.putBoolean2("home_new_video", true);
                    View hint = HomeVideoFragment.this.hintView;
                    if (hint != null) {
                        hint.setVisibility(View.GONE);
                    }
                    Bundle fragmentArguments = HomeVideoFragment.this.getArguments();
                    String referer = fragmentArguments != null ? fragmentArguments.getString("referer") : null;
                    Fragment fragment = HomeVideoFragment.this.attentionFragment;
                    Bundle tabArguments;
                    String uuid;
                    if (fragment == null || (tabArguments = fragment.getArguments()) == null
                            || (uuid = tabArguments.getString("uuid")) == null) {
                        uuid = "";
                    }
                    CommonMeta.logTabClick("点击最新Tab", "", "视频流-最新Tab", referer, "", uuid, 0.0, 0, 0, "play");
                } else {
                    Bundle fragmentArguments = HomeVideoFragment.this.getArguments();
                    String referer = fragmentArguments != null ? fragmentArguments.getString("referer") : null;
                    Fragment fragment = HomeVideoFragment.this.recommendFragment;
                    Bundle tabArguments;
                    String uuid;
                    if (fragment == null || (tabArguments = fragment.getArguments()) == null
                            || (uuid = tabArguments.getString("uuid")) == null) {
                        uuid = "";
                    }
                    CommonMeta.logTabClick("点击推荐Tab", "", "视频流-推荐Tab", referer, "", uuid, 0.0, 0, 0, "play");
                }
                SensorsBridge sensorsBridge = SensorsBridge.INSTANCE;
                // Safe to index by position because tabTitles and the pages were built in the same
                // order.
                String title = HomeVideoFragment.this.tabTitles.get(position);
                sensorsBridge.trackVideoStreamingTabSelect(title);
            }
        }

        app.extensions.ExtensionsKt.addPageSelectedCallback(viewPager, new PageSelectedListener());
        FragmentHomeVideoBinding binding2 = this.mBinding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            binding2 = null;
        }
        TabLayout tabLayout = binding2.mTabLayout;
        FragmentHomeVideoBinding binding3 = this.mBinding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            binding3 = null;
        }
        // The tabs take their text from the adapter's titles. The loop below reads that text to
        // build custom tab views.
        tabLayout.setupWithViewPager(binding3.mViewPager);
        if (isHomeVideo) {
            FragmentHomeVideoBinding binding4 = this.mBinding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                binding4 = null;
            }
            binding4.mTabIndicator.setVisibility(View.VISIBLE);
            FragmentHomeVideoBinding binding5 = this.mBinding;
            if (binding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                binding5 = null;
            }
            TabIndicatorView tabIndicatorView = binding5.mTabIndicator;
            FragmentHomeVideoBinding binding6 = this.mBinding;
            if (binding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                binding6 = null;
            }
            tabIndicatorView.setupWithTabLayout(binding6.mTabLayout);
            FragmentHomeVideoBinding binding7 = this.mBinding;
            if (binding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                binding7 = null;
            }
            TabIndicatorView tabIndicatorView2 = binding7.mTabIndicator;
            FragmentHomeVideoBinding binding8 = this.mBinding;
            if (binding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                binding8 = null;
            }
            tabIndicatorView2.setupWithViewPager(binding8.mViewPager);
            // Deferred by 10 ms so the indicator is synced after setupWithViewPager and the
            // setCurrentItem(1) above.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    HomeVideoFragment.syncTabIndicator(HomeVideoFragment.this);
                }
            }, 10L);
        }
        if (isHomeVideo) {
            FragmentHomeVideoBinding binding4 = this.mBinding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                binding4 = null;
            }
            // TabLayout is a HorizontalScrollView, so getChildCount counts its direct child views,
            // not tabs. Only index 0 needs a custom view here, and getTabAt returns null for
            // indexes with no tab.
            int childCount = binding4.mTabLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                FragmentHomeVideoBinding binding5 = this.mBinding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    binding5 = null;
                }
                TabLayout.Tab tabAt = binding5.mTabLayout.getTabAt(i);
                if (tabAt != null) {
                    String title;
                    if (tabAt.getText() != null) {
                        CharSequence text = tabAt.getText();
                        Intrinsics.checkNotNull(text);
                        title = text.toString();
                    } else {
                        title = "";
                    }
                    View tabView = createTabView(i, title);
                    if (tabView != null) {
                        tabAt.setCustomView(tabView);
                    }
                }
            }
            // The hint stays visible until the follow tab has been selected once and the flag has
            // been saved.
            boolean hasSeenNewVideo = SharedPrefsHelper.getBooleanOrDefault("home_new_video", false);
            View hint = this.hintView;
            if (hint != null) {
                ExtensionsKt.setVisibleOrHide(hint, !hasSeenNewVideo, () -> Unit.INSTANCE);
            }
        }
        // First ad placement uses feed position 0. Later positions come in through refreshAds.
        showAds(0);
        Bundle arguments5 = getArguments();
        // The back button appears only when the is_detail_page argument is true. A missing bundle
        // counts as false.
        if (arguments5 != null ? arguments5.getBoolean("is_detail_page") : false) {
            FragmentHomeVideoBinding binding4 = this.mBinding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                binding4 = null;
            }
            binding4.ivBack.setVisibility(View.VISIBLE);
            FragmentHomeVideoBinding binding5 = this.mBinding;
            if (binding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            } else {
                binding1 = binding5;
            }
            binding1.ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view3) {
                    HomeVideoFragment.finishActivity(HomeVideoFragment.this, view3);
                }
            });
        }
    }

    /**
     * Unless mSkipStatusBar is set, each showing makes the status bar transparent with
     * light-status-bar mode turned off.
     */
    @Override
    public void onShown() {
        super.onShown();
        if (!mSkipStatusBar) {
            DensityUtils.transparentStatusBar(requireActivity());
            DensityUtils.setLightStatusBar(requireActivity(), false);
        }
    }

    /**
     * Returns 0 because createCustomView supplies the view from the binding.
     */
    @Override
    public int getRealLayoutId2() {
        return 0;
    }
}
