/*
 * Fills a WebFragment's view fields from a source view, using layout resource ids, and sends
 * clicks on the comment view to the fragment's onWebClick handler. All of this happens in the
 * constructor, so the fields are set once it returns.
 */
package com.fenrovio.assistant.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.gh.gamecenter.common.view.NestedScrollWebView2;
import com.gh.gamecenter.R;

public class WebFragment_ViewBinding implements Unbinder {
  public WebFragment_ViewBinding(final WebFragment target, View source) {
    target.mWebView = c.d(source, R.id.news_webview, "field 'mWebView'", NestedScrollWebView2.class);
    target.progressBar = c.d(source, R.id.web_progressbar, "field 'progressBar'", ProgressBar.class);
    View view;
    // The comment view is kept in a local because it is used twice: for the typed webComment field
    // and as the click target.
    view = c.c(source, R.id.web_comment, "field 'webComment' and method 'onWebClick'");
    target.webComment = c.a(view, R.id.web_comment, "field 'webComment'", TextView.class);
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        // Each click is passed on with the clicked view as the argument.
        target.onWebClick(v);
      }
    });
    target.newsBottom = c.d(source, R.id.news_bottom, "field 'newsBottom'", RelativeLayout.class);
    target.closeBtn = c.d(source, R.id.closeBtn, "field 'closeBtn'", RelativeLayout.class);
    target.emptyLayout = c.d(source, R.id.do_not_delete_this_empty_layout, "field 'emptyLayout'", CoordinatorLayout.class);
  }

  public void a() {}
}
