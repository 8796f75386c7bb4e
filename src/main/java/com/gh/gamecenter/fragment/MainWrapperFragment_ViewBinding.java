/*
 * Binds twelve views from a fragment's root view into fields of MainWrapperFragment, then clears
 * them again. The constructor receives the fragment and its view and fills each field from an id.
 * Five lookups pass no class. Seven pass the class the field expects: CheckableImageView,
 * LottieAnimationView, SimpleDraweeView or TextView. unbind must follow construction exactly once.
 * It drops the stored target first and then nulls every field, so the fragment no longer points at
 * those views.
 */
package com.gh.gamecenter.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;
import com.fenvifen.view.CheckableImageView;

public class MainWrapperFragment_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null marks the bindings as already released.
   */
  private MainWrapperFragment target;

  public MainWrapperFragment_ViewBinding(final MainWrapperFragment target, View source) {
    this.target = target;

    target.mShadowView = c.c(source, R.id.view_shadow, "field 'mShadowView'");
    target.mGameTab = c.c(source, R.id.main_tab_game, "field 'mGameTab'");
    target.mMessageHintIv = c.c(source, R.id.main_iv_message_hint, "field 'mMessageHintIv'");
    target.mTabCommunity = c.c(source, R.id.main_tab_community, "field 'mTabCommunity'");
    target.mTabGameIcon = c.d(source, R.id.main_tab_game_icon, "field 'mTabGameIcon'", CheckableImageView.class);
    target.mTabVideo = c.c(source, R.id.main_tab_video, "field 'mTabVideo'");
    target.mLottieHome = c.d(source, R.id.lottieHome, "field 'mLottieHome'", LottieAnimationView.class);
    target.mLottieGame = c.d(source, R.id.lottieGame, "field 'mLottieGame'", LottieAnimationView.class);
    target.mLottieVideo = c.d(source, R.id.lottieVideo, "field 'mLottieVideo'", LottieAnimationView.class);
    target.mLottieBBS = c.d(source, R.id.lottieCommunity, "field 'mLottieBBS'", LottieAnimationView.class);
    // The four lottie ids before this one are bound as LottieAnimationView, but lottieMine is
    // bound with SimpleDraweeView.class. A type change for that view in the layout or the field
    // has to be matched here.
    target.mLottieMine = c.d(source, R.id.lottieMine, "field 'mLottieMine'", SimpleDraweeView.class);
    target.mTabGameName = c.d(source, R.id.main_tab_game_name, "field 'mTabGameName'", TextView.class);
  }

  @Override
  public void unbind() {
    MainWrapperFragment target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShadowView = null;
    target.mGameTab = null;
    target.mMessageHintIv = null;
    target.mTabCommunity = null;
    target.mTabGameIcon = null;
    target.mTabVideo = null;
    target.mLottieHome = null;
    target.mLottieGame = null;
    target.mLottieVideo = null;
    target.mLottieBBS = null;
    target.mLottieMine = null;
    target.mTabGameName = null;
  }
}
