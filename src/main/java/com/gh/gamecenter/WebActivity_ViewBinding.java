/*
 * Binds WebActivity's web view, progress bar, comment text, bottom bar and title text from a root
 * view. Debounced clicks on the comment text go to target.onClick. Only the comment view gets a
 * listener, so it alone is kept in webCommentView for unbind. unbind clears the fields, that
 * listener and the target, and throws on a second call.
 */
package com.gh.gamecenter;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WebActivity_ViewBinding<T extends WebActivity> implements Unbinder {
  protected T target;

  private View webCommentView;

  public WebActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.news_webview, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.web_progressbar, "field 'progressBar'", ProgressBar.class);
    // One lookup serves both the webComment field and the click listener; castView then checks
    // that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.web_comment, "field 'webComment' and method 'onClick'");
    target.webComment = Utils.castView(view, R.id.web_comment, "field 'webComment'", TextView.class);
    webCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.newsBottom = Utils.findRequiredViewAsType(source, R.id.news_bottom, "field 'newsBottom'", RelativeLayout.class);
    // Like every other id here, actionbar_tv_title must be present in source or construction
    // throws.
    target.newsTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_tv_title, "field 'newsTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.progressBar = null;
    target.webComment = null;
    target.newsBottom = null;
    target.newsTitle = null;

    webCommentView.setOnClickListener(null);
    webCommentView = null;

    this.target = null;
  }
}
