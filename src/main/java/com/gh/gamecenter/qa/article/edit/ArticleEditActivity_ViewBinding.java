/*
 * Wires the back button, the game-name field and the activity-chooser container of the article
 * editor to the activity's single onClick, after the base rich-editor bindings. All three views
 * are required, and onClick tells them apart by the view it receives.
 */
package com.gh.gamecenter.qa.article.edit;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gh.base.BaseRichEditorActivity_ViewBinding;
import com.gh.gamecenter.R;

public final class ArticleEditActivity_ViewBinding extends BaseRichEditorActivity_ViewBinding {
  public ArticleEditActivity_ViewBinding(ArticleEditActivity target,
      android.view.View source) {
    super(target, source);

    android.view.View view;
    view = Utils.findRequiredView(source, R.id.backBtn, "method 'onClick'");
    // ButterKnife's debouncing is shared across the bound views, so rapid taps on any of them,
    // even on different views, result in one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.article_game_name, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chooseActivityContainer, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
  }
}
