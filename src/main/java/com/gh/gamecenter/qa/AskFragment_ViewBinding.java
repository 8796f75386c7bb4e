/*
 * Binds AskFragment's header, tab, pager and status views from the inflated layout. Clicks on
 * eight of them go to the fragment's single onViewClicked(View), which has to tell them apart by
 * the view it receives. Each clickable view is also kept in a field of its own so unbind can
 * detach its listener after clearing the fragment's fields.
 */
package com.gh.gamecenter.qa;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gh.gamecenter.R;
import com.gh.common.view.NoScrollableViewPager;

/**
 * AskFragment 初始化
 */
public final class AskFragment_ViewBinding implements Unbinder {
  private AskFragment target;

  /**
   * These references exist only so unbind can remove the click listeners; the fragment's own
   * fields are cleared separately.
   */
  private View viewSelectCommunity;

  private View viewColumn;

  private View viewFollow;

  private View viewSearch;

  private View viewHot;

  private View viewPutQuestions;

  private View viewQuestions;

  private View viewNoConnection;

  public AskFragment_ViewBinding(final AskFragment target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found once as a plain View and then cast, so one reference serves the
    // typed field, the listener and the unbind bookkeeping; a missing id or wrong type fails
    // during binding.
    view = Utils.findRequiredView(source, R.id.ask_select_community, "field 'mAskSelectCommunity' and method 'onViewClicked'");
    target.mAskSelectCommunity = Utils.castView(view, R.id.ask_select_community, "field 'mAskSelectCommunity'", ImageView.class);
    viewSelectCommunity = view;
    // DebouncingOnClickListener drops clicks that follow too quickly after one already handled, so
    // a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no listener are found and cast in one step.
    target.mAskCommunityName = Utils.findRequiredViewAsType(source, R.id.ask_community_name, "field 'mAskCommunityName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ask_search, "field 'mAskSearch' and method 'onViewClicked'");
    target.mAskSearch = Utils.castView(view, R.id.ask_search, "field 'mAskSearch'", ImageView.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ask_follow, "field 'mAskFollow' and method 'onViewClicked'");
    target.mAskFollow = Utils.castView(view, R.id.ask_follow, "field 'mAskFollow'", CheckedTextView.class);
    viewFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ask_hot, "field 'mAskHot' and method 'onViewClicked'");
    target.mAskHot = Utils.castView(view, R.id.ask_hot, "field 'mAskHot'", CheckedTextView.class);
    viewHot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ask_questions, "field 'mAskQuestions' and method 'onViewClicked'");
    target.mAskQuestions = Utils.castView(view, R.id.ask_questions, "field 'mAskQuestions'", CheckedTextView.class);
    viewQuestions = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ask_column, "field 'mAskColumn' and method 'onViewClicked'");
    target.mAskColumn = Utils.castView(view, R.id.ask_column, "field 'mAskColumn'", CheckedTextView.class);
    viewColumn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The layout must use NoScrollableViewPager for this id, or the typed lookup fails.
    target.mAskViewpager = Utils.findRequiredViewAsType(source, R.id.ask_viewpager, "field 'mAskViewpager'", NoScrollableViewPager.class);
    // The no-connection view is bound as a plain View with no cast, yet it still clicks through to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.reuse_no_connection, "field 'mNoConn' and method 'onViewClicked'");
    target.mNoConn = view;
    viewNoConnection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views are bound as untyped Views, without listeners, so unbind only has to null their
    // fields.
    target.mAskTabBar = Utils.findRequiredView(source, R.id.ask_tab_bar, "field 'mAskTabBar'");
    target.mLoading = Utils.findRequiredView(source, R.id.reuse_loading_layout, "field 'mLoading'");
    target.mSelectGameHint = Utils.findRequiredView(source, R.id.ask_select_game_hint, "field 'mSelectGameHint'");
    target.mCommunitiesSelectLayout = Utils.findRequiredView(source, R.id.communities_select_layout, "field 'mCommunitiesSelectLayout'");
    target.mColumnLine = Utils.findRequiredView(source, R.id.column_line, "field 'mColumnLine'");
    target.mFollowHint = Utils.findRequiredView(source, R.id.ask_follow_hint, "field 'mFollowHint'");
    // The ask button follows the same pattern as the no-connection view: plain View, no cast,
    // click routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ask_put_questions, "field 'mPutQuestions' and method 'onViewClicked'");
    target.mPutQuestions = view;
    viewPutQuestions = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AskFragment target = this.target;
    // Calling unbind twice throws; target is cleared first, so the second call sees null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAskSelectCommunity = null;
    target.mAskCommunityName = null;
    target.mAskSearch = null;
    target.mAskFollow = null;
    target.mAskHot = null;
    target.mAskQuestions = null;
    target.mAskColumn = null;
    target.mAskViewpager = null;
    target.mNoConn = null;
    target.mAskTabBar = null;
    target.mLoading = null;
    target.mSelectGameHint = null;
    target.mCommunitiesSelectLayout = null;
    target.mColumnLine = null;
    target.mFollowHint = null;
    target.mPutQuestions = null;

    // Listeners are removed only from the eight clickable views, and their references are dropped,
    // so these views can no longer call back into the fragment.
    viewSelectCommunity.setOnClickListener(null);
    viewSelectCommunity = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewFollow.setOnClickListener(null);
    viewFollow = null;
    viewHot.setOnClickListener(null);
    viewHot = null;
    viewQuestions.setOnClickListener(null);
    viewQuestions = null;
    viewColumn.setOnClickListener(null);
    viewColumn = null;
    viewNoConnection.setOnClickListener(null);
    viewNoConnection = null;
    viewPutQuestions.setOnClickListener(null);
    viewPutQuestions = null;
  }
}
