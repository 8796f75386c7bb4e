/*
 * Binds the required fold-hint view into AnswerFoldFragment after the base list bindings, so a
 * layout without that id fails when the binding is built.
 */
package com.gh.gamecenter.qa.answer.fold;

import android.view.View;

import butterknife.internal.Utils;

import com.gh.gamecenter.R;
import com.gh.gamecenter.baselist.ListFragment_ViewBinding;

public class AnswerFoldFragment_ViewBinding extends ListFragment_ViewBinding {
  public AnswerFoldFragment_ViewBinding(AnswerFoldFragment target, View source) {
    super(target, source);

    target.mFoldHint = Utils.findRequiredView(source, R.id.ask_fold_hint, "field 'mFoldHint'");
  }
}
