/*
 * Binds the fold hint view on top of the list bindings done by ListFragment_ViewBinding; the view
 * is required, so a layout without ask_fold_hint fails at bind time.
 */
package com.gh.gamecenter.ask.questionsdetail;

import androidx.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.gh.gamecenter.R;
import com.gh.gamecenter.baselist.ListFragment_ViewBinding;

public class AnswerFoldFragment_ViewBinding extends ListFragment_ViewBinding {
    private AnswerFoldFragment target;

    @UiThread
    public AnswerFoldFragment_ViewBinding(AnswerFoldFragment target, View source) {
        super(target, source);

        this.target = target;

        target.mFlodHint = Utils.findRequiredView(source, R.id.ask_fold_hint, "field 'mFlodHint'");
    }
}
