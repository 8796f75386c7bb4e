/*
 * Binds a GameDetailActivity to its layout by writing eighteen view fields on the target. Eight of
 * these views also receive click listeners that all forward to target.onClick. They are the
 * no-connection panel, the two tab-bar labels, the share icon, the download text, the percent
 * text, the progress bar and the kaifu hint, and each is also stored in a private field here.
 * unbind resets the eighteen fields, removes the eight listeners through those private references,
 * releases the target and refuses to run twice.
 */
package com.gh.gamecenter;

import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.common.view.NoScrollableViewPager;

public class GameDetailActivity_ViewBinding<T extends GameDetailActivity> implements Unbinder {
  protected T target;

  /**
   * These private references to the eight clickable views are kept apart from the target's fields.
   * That lets unbind detach the listeners even after it has set the matching target fields to
   * null.
   */
  private View noConnectionView;

  private View tabBarFuliView;

  private View tabBarXinxiView;

  private View downloadView;

  private View downloadPerView;

  private View kaifuHintView;

  private View downloadPbView;

  private View shareView;

  public GameDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.a(source, R.id.gamedetail_vp, "field 'mViewPager'", NoScrollableViewPager.class);
    target.mLoading = Utils.a(source, R.id.reuse_ll_loading, "field 'mLoading'", LinearLayout.class);
    // The no-connection panel is bound both as a LinearLayout field and as a click source.
    view = Utils.a(source, R.id.reuse_no_connection, "field 'mNoConnection' and method 'onClick'");
    target.mNoConnection = Utils.b(view, R.id.reuse_no_connection, "field 'mNoConnection'", LinearLayout.class);
    noConnectionView = view;
    // Every listener here captures the final constructor parameter target, so clearing this.target
    // alone would leave the activity reachable. unbind must remove each listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    target.mTitle = Utils.a(source, R.id.actionbar_tv_title, "field 'mTitle'", TextView.class);
    target.mGameIcon = Utils.a(source, R.id.gamedetail_iv_thumb, "field 'mGameIcon'", SimpleDraweeView.class);
    target.mGameName = Utils.a(source, R.id.gamedetail_tv_name, "field 'mGameName'", TextView.class);
    target.mGameInfo = Utils.a(source, R.id.gamedetail_tv_info, "field 'mGameInfo'", TextView.class);
    target.mGameConcern = Utils.a(source, R.id.gamedetail_tv_concern, "field 'mGameConcern'", TextView.class);
    target.mTabBar = Utils.a(source, R.id.gamedetail_tabbar, "field 'mTabBar'", LinearLayout.class);
    view = Utils.a(source, R.id.gamedetail_tabbar_fuli_tv, "field 'mTanBarFuLiTv' and method 'onClick'");
    target.mTanBarFuLiTv = Utils.b(view, R.id.gamedetail_tabbar_fuli_tv, "field 'mTanBarFuLiTv'", TextView.class);
    tabBarFuliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    view = Utils.a(source, R.id.gamedetail_tabbar_xinxi_tv, "field 'mTanBarXinXiTv' and method 'onClick'");
    target.mTanBarXinXiTv = Utils.b(view, R.id.gamedetail_tabbar_xinxi_tv, "field 'mTanBarXinXiTv'", TextView.class);
    tabBarXinxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    // Share is bound before the bottom download bar, and unbind removes the listeners in the same
    // order, although the order does not change the result.
    view = Utils.a(source, R.id.gamedetail_share, "field 'mShareIv' and method 'onClick'");
    target.mShareIv = Utils.b(view, R.id.gamedetail_share, "field 'mShareIv'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    target.mDownloadBottom = Utils.a(source, R.id.detail_ll_bottom, "field 'mDownloadBottom'", LinearLayout.class);
    view = Utils.a(source, R.id.detail_tv_download, "field 'mDownloadTv' and method 'onClick'");
    target.mDownloadTv = Utils.b(view, R.id.detail_tv_download, "field 'mDownloadTv'", TextView.class);
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    view = Utils.a(source, R.id.detail_tv_per, "field 'mDownloadPer' and method 'onClick'");
    target.mDownloadPer = Utils.b(view, R.id.detail_tv_per, "field 'mDownloadPer'", TextView.class);
    downloadPerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    // Even the progress bar takes clicks, so a tap on the bar, the percent text or the download
    // text all reach target.onClick. That method must distinguish them by the view passed in.
    view = Utils.a(source, R.id.detail_pb_progressbar, "field 'mDownloadPb' and method 'onClick'");
    target.mDownloadPb = Utils.b(view, R.id.detail_pb_progressbar, "field 'mDownloadPb'", ProgressBar.class);
    downloadPbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    target.mAppBarLayout = Utils.a(source, R.id.gamedetail_appbar, "field 'mAppBarLayout'", AppBarLayout.class);
    view = Utils.a(source, R.id.gamedetail_kaifu_hint, "field 'mKaifuHint' and method 'onClick'");
    target.mKaifuHint = view;
    kaifuHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The guard makes a repeated unbind throw IllegalStateException instead of failing on the
    // first null field write.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.mLoading = null;
    target.mNoConnection = null;
    target.mTitle = null;
    target.mGameIcon = null;
    target.mGameName = null;
    target.mGameInfo = null;
    target.mGameConcern = null;
    target.mTabBar = null;
    target.mTanBarFuLiTv = null;
    target.mTanBarXinXiTv = null;
    target.mShareIv = null;
    target.mDownloadBottom = null;
    target.mDownloadTv = null;
    target.mDownloadPer = null;
    target.mDownloadPb = null;
    target.mAppBarLayout = null;
    target.mKaifuHint = null;

    // Listeners are removed after the fields are nulled. This works because the private references
    // are used here, not the target's fields.
    noConnectionView.setOnClickListener(null);
    noConnectionView = null;
    tabBarFuliView.setOnClickListener(null);
    tabBarFuliView = null;
    tabBarXinxiView.setOnClickListener(null);
    tabBarXinxiView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
    downloadPerView.setOnClickListener(null);
    downloadPerView = null;
    downloadPbView.setOnClickListener(null);
    downloadPbView = null;
    kaifuHintView.setOnClickListener(null);
    kaifuHintView = null;

    // The target is released last, after every listener is removed, so the binding no longer holds
    // the activity.
    this.target = null;
  }
}
