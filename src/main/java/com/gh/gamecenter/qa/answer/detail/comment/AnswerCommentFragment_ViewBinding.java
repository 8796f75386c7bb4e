/*
 * Connects AnswerCommentFragment's fields and click handlers to its layout, and releases them in
 * unbind. The views the fragment marks @Nullable are looked up optionally, so layouts without them
 * still bind; the close button is optional too. The edit text and send button are required. Both
 * buttons route clicks to target.onClick, which dispatches on the view id.
 */
package com.gh.gamecenter.qa.answer.detail.comment;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gh.gamecenter.R;
import com.gh.gamecenter.baselist.ListFragment_ViewBinding;

public class AnswerCommentFragment_ViewBinding extends ListFragment_ViewBinding {
    private AnswerCommentFragment target;

    /**
     * Kept so that unbind can detach the listeners installed here.
     */
    private View sendButtonView;
    private View closeButtonView;

    @UiThread
    public AnswerCommentFragment_ViewBinding(AnswerCommentFragment target, View source) {
        super(target, source);
        this.target = target;

        // This is a plain findViewById, so mCommentContainer is null when the layout has no such
        // view.
        target.mCommentContainer = source.findViewById(R.id.answer_comment_container);
        target.mCommentDetailCommentEt = Utils.findRequiredViewAsType(source, R.id.answer_comment_et, "field 'mCommentDetailCommentEt'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.answer_comment_send_btn, "field 'mCommentSend'");
        target.mCommentSend = Utils.castView(view, R.id.answer_comment_send_btn, "field 'mCommentSend'", TextView.class);
        sendButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mCommentCountTv = Utils.findOptionalViewAsType(source, R.id.answer_comment_dialog_count_tv, "field 'mCommentCountTv'", TextView.class);

        View view1 = source.findViewById(R.id.answer_comment_close_iv);
        // The close listener is installed only if the layout has this view. Otherwise
        // closeButtonView stays null and unbind skips it.
        if (view1 != null) {
            closeButtonView = view1;
            view1.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        }
    }

    @Override
    public void unbind() {
        AnswerCommentFragment target = this.target;
        // Clearing target first means a second unbind call skips the field reset and only calls
        // super.unbind.
        if (target != null) {
            this.target = null;
            target.mCommentContainer = null;
            target.mCommentDetailCommentEt = null;
            target.mCommentSend = null;
            target.mCommentCountTv = null;

            if (sendButtonView != null) {
                sendButtonView.setOnClickListener(null);
                sendButtonView = null;
            }
            if (closeButtonView != null) {
                closeButtonView.setOnClickListener(null);
                closeButtonView = null;
            }
        }
        super.unbind();
    }
}
