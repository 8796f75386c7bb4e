/*
 * Binds AskFragment's views from a layout root and wires their clicks. The constructor looks up
 * each required view by id and stores it in the fragment's fields, casting it where a specific
 * type is needed. It points the five clickable views at the fragment's single onViewClicked, which
 * has to tell them apart by view id. The clickable views are also kept here so that unbind can
 * later clear the fragment's fields and detach every listener. Construction is marked for the UI
 * thread, and unbind may be called only once.
 */
package com.gh.gamecenter.ask;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gh.gamecenter.R;
import com.gh.common.view.NoScrollableViewPager;

public class AskFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings have already been
   * cleared.
   */
  private AskFragment target;

  /**
   * Kept only so unbind can remove its click listener; the same holds for the four view fields
   * below.
   */
  private View selectGameView;

  private View searchView;

  private View hotView;

  private View questionsView;

  private View noConnView;

  @UiThread
  public AskFragment_ViewBinding(final AskFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the quoted description names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ask_selectgame, "field 'mAskSelectgame' and method 'onViewClicked'");
    target.mAskSelectgame = Utils.castView(view, R.id.ask_selectgame, "field 'mAskSelectgame'", ImageView.class);
    selectGameView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAskGamename = Utils.findRequiredViewAsType(source, R.id.ask_gamename, "field 'mAskGamename'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ask_search, "field 'mAskSearch' and method 'onViewClicked'");
    target.mAskSearch = Utils.castView(view, R.id.ask_search, "field 'mAskSearch'", ImageView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ask_hot, "field 'mAskHot' and method 'onViewClicked'");
    target.mAskHot = Utils.castView(view, R.id.ask_hot, "field 'mAskHot'", CheckedTextView.class);
    hotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ask_questions, "field 'mAskQuestions' and method 'onViewClicked'");
    target.mAskQuestions = Utils.castView(view, R.id.ask_questions, "field 'mAskQuestions'", CheckedTextView.class);
    questionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAskViewpager = Utils.findRequiredViewAsType(source, R.id.ask_viewpager, "field 'mAskViewpager'", NoScrollableViewPager.class);
    // The no-connection view is stored as a plain View, so no cast is needed; its click also goes
    // to onViewClicked.
    view = Utils.findRequiredView(source, R.id.reuse_no_connection, "field 'mNoConn' and method 'onViewClicked'");
    target.mNoConn = view;
    noConnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAskTabBar = Utils.findRequiredView(source, R.id.ask_tabbar, "field 'mAskTabBar'");
    target.mLoading = Utils.findRequiredView(source, R.id.ask_loading, "field 'mLoading'");
  }

  @Override
  public void unbind() {
    AskFragment target = this.target;
    // A second unbind fails here instead of touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAskSelectgame = null;
    target.mAskGamename = null;
    target.mAskSearch = null;
    target.mAskHot = null;
    target.mAskQuestions = null;
    target.mAskViewpager = null;
    target.mNoConn = null;
    target.mAskTabBar = null;
    target.mLoading = null;

    // Each anonymous listener captures the fragment, so removing the listeners stops the views
    // from holding a reference to it.
    selectGameView.setOnClickListener(null);
    selectGameView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    hotView.setOnClickListener(null);
    hotView = null;
    questionsView.setOnClickListener(null);
    questionsView = null;
    noConnView.setOnClickListener(null);
    noConnView = null;
  }
}
