/*
 * Binds QuestionsDetailFragment's extra views on top of the base list bindings and releases them
 * in unbind. The constructor looks up each required view, stores it in the fragment's field, and
 * wires the answer and invite buttons to the fragment's onClick; unbind undoes all of this and may
 * run only once.
 */
package com.gh.gamecenter.ask.questionsdetail;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gh.gamecenter.R;
import com.gh.gamecenter.baselist.ListFragment_ViewBinding;

public class QuestionsDetailFragment_ViewBinding extends ListFragment_ViewBinding {
    private QuestionsDetailFragment target;

    /**
     * These are kept so that unbind can detach the click listeners after the fragment's fields
     * have been cleared.
     */
    private View answerView;
    private View inviteView;

    @UiThread
    public QuestionsDetailFragment_ViewBinding(QuestionsDetailFragment target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // A missing view or a view of the wrong type throws here with the quoted description, so
        // the layout must contain every bound id.
        view = Utils.findRequiredView(source, R.id.questionsdetail_answer, "field 'mAnswer' and method 'onClick'");
        target.mAnswer = Utils.castView(view, R.id.questionsdetail_answer, "field 'mAnswer'", RelativeLayout.class);
        answerView = view;
        // The debouncing listener drops taps that come too close after an earlier one, then passes
        // the view to onClick, which dispatches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.questionsdetail_invite, "field 'mInvite' and method 'onClick'");
        target.mInvite = Utils.castView(view, R.id.questionsdetail_invite, "field 'mInvite'", RelativeLayout.class);
        inviteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mAnswerTv = Utils.findRequiredViewAsType(source, R.id.questionsdetail_answer_tv, "field 'mAnswerTv'", TextView.class);
        target.mNoDataTv = Utils.findRequiredViewAsType(source, R.id.reuse_tv_none_data, "field 'mNoDataTv'", TextView.class);
        target.mBottomCl = Utils.findRequiredView(source, R.id.questionsdetail_constraintlayout_bottom, "field 'mBottomCl'");
        target.mLine = Utils.findRequiredView(source, R.id.questionsdetail_line, "field 'mLine'");
    }

    @Override
    public void unbind() {
        QuestionsDetailFragment target = this.target;
        // A second unbind throws, because target is set to null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAnswer = null;
        target.mInvite = null;
        target.mAnswerTv = null;
        target.mNoDataTv = null;
        target.mBottomCl = null;
        target.mLine = null;

        answerView.setOnClickListener(null);
        answerView = null;
        inviteView.setOnClickListener(null);
        inviteView = null;

        // The base bindings are released last, after this class's fields and listeners.
        super.unbind();
    }
}
