/*
 * Wires AskSearchActivity's views and clicks from a root view, in the ButterKnife binding pattern.
 * The constructor looks up each required id, assigns the activity fields and attaches
 * DebouncingOnClickListeners that forward the clear icon and questions button clicks to onClick.
 * unbind reverses this: it nulls the fields and detaches both listeners, and a second call throws.
 */
package com.gh.gamecenter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AskSearchActivity_ViewBinding implements Unbinder {
    private AskSearchActivity target;

    @UiThread
    public AskSearchActivity_ViewBinding(AskSearchActivity target, View source) {
        this.target = target;

        target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'mSearchEt'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ivDeleteText, "field 'mSearchCancel' and method 'onClick'");
        target.mSearchCancel = Utils.castView(view, R.id.ivDeleteText, "field 'mSearchCancel'", ImageView.class);
        // Kept here so unbind can detach the listener after the activity's fields are nulled.
        viewivDeleteText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The questions button field is a plain View, so no cast is needed and the assignment is
        // chained.
        view = target.mQuestionsBtn = Utils.findRequiredView(source, R.id.btnQuestions, "field 'mQuestionsBtn' and method 'onClick'");
        viewbtnQuestions = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        AskSearchActivity target = this.target;
        // target is nulled before cleanup, so any later unbind fails fast instead of touching
        // cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSearchEt = null;
        target.mSearchCancel = null;
        target.mQuestionsBtn = null;

        viewivDeleteText.setOnClickListener(null);
        viewivDeleteText = null;
        viewbtnQuestions.setOnClickListener(null);
        viewbtnQuestions = null;

    }

    /**
     * Views whose listeners must be removed in unbind.
     */
    private View viewivDeleteText;
    private View viewbtnQuestions;
}
