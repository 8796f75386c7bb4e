/*
 * Connects AnswerDetailFragment's annotated fields and its click handler to a layout, following
 * ButterKnife's Unbinder contract. The constructor finds each required id in the source view and
 * assigns the matching fragment field. For the title, edit, vote and no-connection views it also
 * attaches a debounced listener that forwards to the fragment's onClick. unbind reverses this: it
 * clears every field and listener so the fragment stops referencing the view hierarchy.
 */
package com.gh.gamecenter.ask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.common.view.RichEditor;
import com.gh.gamecenter.R;

public class AnswerDetailFragment_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the fragment; it is set to null there, which marks the bindings
   * as cleared.
   */
  private AnswerDetailFragment target;

  /**
   * The four clickable views are held separately so their listeners can still be removed after the
   * fragment's fields are nulled.
   */
  private View viewTitle;

  private View viewEdit;

  private View viewVote;

  private View viewNoConnection;

  @UiThread
  public AnswerDetailFragment_ViewBinding(final AnswerDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is missing, so the layout must
    // contain every bound id.
    view = Utils.findRequiredView(source, R.id.answer_detail_title, "field 'mTitle' and method 'onClick'");
    target.mTitle = Utils.castView(view, R.id.answer_detail_title, "field 'mTitle'", TextView.class);
    viewTitle = view;
    // The debouncing listener ignores a click that arrives right after another, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    target.mRichEditor = Utils.findRequiredViewAsType(source, R.id.answer_detail_Rd, "field 'mRichEditor'", RichEditor.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.answer_detail_time, "field 'mTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.answer_detail_edit, "field 'mEditBtn' and method 'onClick'");
    target.mEditBtn = Utils.castView(view, R.id.answer_detail_edit, "field 'mEditBtn'", TextView.class);
    viewEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.answer_detail_vote, "field 'mVote' and method 'onClick'");
    target.mVote = Utils.castView(view, R.id.answer_detail_vote, "field 'mVote'", ImageView.class);
    viewVote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    target.mVoteCount = Utils.findRequiredViewAsType(source, R.id.answer_detail_vote_count, "field 'mVoteCount'", TextView.class);
    target.mUsericon = Utils.findRequiredViewAsType(source, R.id.answer_detail_usericon, "field 'mUsericon'", SimpleDraweeView.class);
    target.mUsername = Utils.findRequiredViewAsType(source, R.id.answer_detail_username, "field 'mUsername'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reuse_no_connection, "field 'mNoConn' and method 'onClick'");
    // mNoConn is declared as a plain View, so no cast is needed.
    target.mNoConn = view;
    viewNoConnection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    target.mLoading = Utils.findRequiredView(source, R.id.answer_detail_loading, "field 'mLoading'");
    target.mContent = Utils.findRequiredView(source, R.id.answer_detail_content, "field 'mContent'");
    target.mNoData = Utils.findRequiredView(source, R.id.reuse_none_data, "field 'mNoData'");
    target.mNoDataTv = Utils.findRequiredViewAsType(source, R.id.reuse_tv_none_data, "field 'mNoDataTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerDetailFragment target = this.target;
    // A second unbind fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRichEditor = null;
    target.mTime = null;
    target.mEditBtn = null;
    target.mVote = null;
    target.mVoteCount = null;
    target.mUsericon = null;
    target.mUsername = null;
    target.mNoConn = null;
    target.mLoading = null;
    target.mContent = null;
    target.mNoData = null;
    target.mNoDataTv = null;

    // Removing the listeners drops their references to the fragment, which the anonymous listener
    // classes otherwise keep.
    viewTitle.setOnClickListener(null);
    viewTitle = null;
    viewEdit.setOnClickListener(null);
    viewEdit = null;
    viewVote.setOnClickListener(null);
    viewVote = null;
    viewNoConnection.setOnClickListener(null);
    viewNoConnection = null;
  }
}
