/*
 * Wires the article detail screen's twelve clickable views to the activity's single onClick
 * handler through ButterKnife. The constructor looks up each view by id in the source view and
 * keeps it in a field. It then attaches a debounced listener that forwards the clicked view, so
 * onClick must tell the cases apart by id. unbind must then be called once: it drops the activity
 * reference and removes every listener, so the views no longer point back to the activity.
 */
package com.gh.gamecenter.qa.article.detail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gh.gamecenter.R;

public final class ArticleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null here means the bindings were already
   * released, which unbind reports as an error.
   */
  private ArticleDetailActivity target;

  /**
   * Each view field is kept only so that unbind can detach its listener later; none of these views
   * is handed to the activity.
   */
  private View ivCommentView;

  private View tvCommentCountView;

  private View containerLikeView;

  private View ivShareView;

  private View tvShareView;

  private View tvCollectView;

  private View ivCollectView;

  private View containerDislikeView;

  private View followView;

  private View noConnectionView;

  private View userIconContainerView;

  private View usernameView;

  /**
   * Every lookup uses findRequiredView, which throws if the id is absent from source and puts
   * "method 'onClick'" in the message. The layout must therefore hold all twelve ids, or
   * construction stops at the first missing one.
   */
  public ArticleDetailActivity_ViewBinding(final ArticleDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_comment, "method 'onClick'");
    ivCommentView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the next frame, so a fast
    // double tap reaches onClick once. The listener captures the final target parameter, not the
    // field, so it does not depend on the field's later value.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment_count, "method 'onClick'");
    tvCommentCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.container_like, "method 'onClick'");
    containerLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onClick'");
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect, "method 'onClick'");
    tvCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collect, "method 'onClick'");
    ivCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.container_dislike, "method 'onClick'");
    containerDislikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.article_detail_follow, "method 'onClick'");
    followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reuse_no_connection, "method 'onClick'");
    noConnectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.article_detail_usericon_container, "method 'onClick'");
    userIconContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.article_detail_username, "method 'onClick'");
    usernameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ArticleDetailActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each listener is removed before its field is nulled, which breaks the view-to-activity link
    // held by the anonymous listeners and lets the activity be collected while the views live on.
    ivCommentView.setOnClickListener(null);
    ivCommentView = null;
    tvCommentCountView.setOnClickListener(null);
    tvCommentCountView = null;
    containerLikeView.setOnClickListener(null);
    containerLikeView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    tvCollectView.setOnClickListener(null);
    tvCollectView = null;
    ivCollectView.setOnClickListener(null);
    ivCollectView = null;
    containerDislikeView.setOnClickListener(null);
    containerDislikeView = null;
    followView.setOnClickListener(null);
    followView = null;
    noConnectionView.setOnClickListener(null);
    noConnectionView = null;
    userIconContainerView.setOnClickListener(null);
    userIconContainerView = null;
    usernameView.setOnClickListener(null);
    usernameView = null;
  }
}
