package com.gh.gamecenter.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.gh.gamecenter.R;

/**
 * Binds the search toolbar views into target. The type passed for each lookup must match both the
 * field and the view in the layout.
 */
public class SearchToolbarFragment_ViewBinding implements Unbinder {
  public SearchToolbarFragment_ViewBinding(SearchToolbarFragment target, View source) {
    target.mDownloadHintTv = c.d(source, R.id.action_tip, "field 'mDownloadHintTv'", TextView.class);
    target.mSearchHintTv = c.d(source, R.id.actionbar_search_input, "field 'mSearchHintTv'", TextView.class);
    // Container views are bound as plain View, so they take no type argument.
    target.mSearchContainerView = c.c(source, R.id.actionbar_search_rl, "field 'mSearchContainerView'");
    target.mDownloadView = c.c(source, R.id.actionbar_rl_download, "field 'mDownloadView'");
    target.mMessageUnread = c.d(source, R.id.message_unread_hint, "field 'mMessageUnread'", TextView.class);
    target.mSignView = c.d(source, R.id.actionbar_sign, "field 'mSignView'", ImageView.class);
    target.mContainer = c.c(source, R.id.home_actionbar, "field 'mContainer'");
    target.mSearchRightView = c.d(source, R.id.actionbar_search_right, "field 'mSearchRightView'", ImageView.class);
    target.mTeenagerModelView = c.c(source, R.id.actionbar_teenager_model, "field 'mTeenagerModelView'");
  }
}
