/*
 * Connects KaiFuFragment's five view fields to the inflated layout and routes clicks on the three
 * tab views to onViewClicked, then undoes all of it in unbind. The constructor looks up each view
 * by id and fails at once if one is missing or of another type. The three clickable views are kept
 * here so that unbind can remove their listeners after the fragment's fields are nulled. unbind
 * may run only once per binding.
 */
package com.gh.gamecenter.kaifu;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gh.gamecenter.R;

public class KaiFuFragment_ViewBinding implements Unbinder {
  private KaiFuFragment target;

  /**
   * Kept only so unbind can clear this view's listener after the target's field has been set to
   * null.
   */
  private View viewTabbarToday;

  private View viewTabbarTomorrow;

  private View viewTabbarFuture;

  public KaiFuFragment_ViewBinding(final KaiFuFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.kaifu_tabbar_today, "field 'mKaifuTabbarToday' and method 'onViewClicked'");
    target.mKaifuTabbarToday = Utils.castView(view, R.id.kaifu_tabbar_today, "field 'mKaifuTabbarToday'", CheckedTextView.class);
    viewTabbarToday = view;
    // ButterKnife's debouncing listener ignores further clicks until a posted re-enable runs on
    // the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.kaifu_tabbar_tomorrow, "field 'mKaifuTabbarTomorrow' and method 'onViewClicked'");
    target.mKaifuTabbarTomorrow = Utils.castView(view, R.id.kaifu_tabbar_tomorrow, "field 'mKaifuTabbarTomorrow'", CheckedTextView.class);
    viewTabbarTomorrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.kaifu_tabbar_future, "field 'mKaifuTabbarFuture' and method 'onViewClicked'");
    target.mKaifuTabbarFuture = Utils.castView(view, R.id.kaifu_tabbar_future, "field 'mKaifuTabbarFuture'", CheckedTextView.class);
    viewTabbarFuture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mKaifuTabbar = Utils.findRequiredViewAsType(source, R.id.kaifu_tabbar, "field 'mKaifuTabbar'", LinearLayout.class);
    target.mKaifuContentVp = Utils.findRequiredViewAsType(source, R.id.kaifu_content_vp, "field 'mKaifuContentVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    KaiFuFragment target = this.target;
    // this.target is nulled next, so a second unbind on the same binding throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mKaifuTabbarToday = null;
    target.mKaifuTabbarTomorrow = null;
    target.mKaifuTabbarFuture = null;
    target.mKaifuTabbar = null;
    target.mKaifuContentVp = null;

    viewTabbarToday.setOnClickListener(null);
    viewTabbarToday = null;
    viewTabbarTomorrow.setOnClickListener(null);
    viewTabbarTomorrow = null;
    viewTabbarFuture.setOnClickListener(null);
    viewTabbarFuture = null;
  }
}
