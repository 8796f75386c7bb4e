/*
 * Attaches nine views of the toolbar layout to SearchToolbarFragment's fields and releases them in
 * unbind. Every lookup goes through ButterKnife's Utils. findRequiredViewAsType serves the
 * TextView and ImageView fields, and findRequiredView serves the rest. Both throw an
 * IllegalStateException carrying the quoted field text when source lacks the id. Construction must
 * come before unbind, and unbind may run only once.
 */
package com.gh.gamecenter.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gh.gamecenter.R;

public class SearchToolbarFragment_ViewBinding implements Unbinder {
  private SearchToolbarFragment target;

  public SearchToolbarFragment_ViewBinding(SearchToolbarFragment target, View source) {
    this.target = target;

    // The quoted description ends up in the missing-view exception message, which is why each one
    // names its field.
    target.mDownloadHintTv = Utils.findRequiredViewAsType(source, R.id.action_tip, "field 'mDownloadHintTv'", TextView.class);
    target.mSearchHintTv = Utils.findRequiredViewAsType(source, R.id.actionbar_search_input, "field 'mSearchHintTv'", TextView.class);
    target.mSearchContainerView = Utils.findRequiredView(source, R.id.actionbar_search_rl, "field 'mSearchContainerView'");
    target.mDownloadView = Utils.findRequiredView(source, R.id.actionbar_rl_download, "field 'mDownloadView'");
    target.mMessageUnread = Utils.findRequiredViewAsType(source, R.id.message_unread_hint, "field 'mMessageUnread'", TextView.class);
    target.mSignView = Utils.findRequiredViewAsType(source, R.id.actionbar_sign, "field 'mSignView'", ImageView.class);
    target.mContainer = Utils.findRequiredView(source, R.id.home_actionbar, "field 'mContainer'");
    target.mSearchRightView = Utils.findRequiredViewAsType(source, R.id.actionbar_search_right, "field 'mSearchRightView'", ImageView.class);
    target.mTeenagerModelView = Utils.findRequiredView(source, R.id.actionbar_teenager_model, "field 'mTeenagerModelView'");
  }

  @Override
  public void unbind() {
    SearchToolbarFragment target = this.target;
    // this.target is cleared before any field, so a repeated call throws here instead of nulling
    // an already released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDownloadHintTv = null;
    target.mSearchHintTv = null;
    target.mSearchContainerView = null;
    target.mDownloadView = null;
    target.mMessageUnread = null;
    target.mSignView = null;
    target.mContainer = null;
    target.mSearchRightView = null;
    target.mTeenagerModelView = null;
  }
}
