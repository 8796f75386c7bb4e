/*
 * Binds the comment detail fragment's views from a root view and attaches two listeners. A
 * debounced click on the send button calls OnSendCommentListener. A touch listener on the shadow
 * view returns whatever OnRecyclerTouchListener returns. The send button and shadow view are kept
 * in fields so that unbind can detach those listeners. unbind may run only once: it clears the
 * target and every bound field, and a second call throws IllegalStateException.
 */
package com.fenrovio.assistant.fragment.comment;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gh.gamecenter.R;

public class CommentDetailFragment_ViewBinding implements Unbinder {
    private CommentDetailFragment target;

    /**
     * This field is kept so unbind can remove the click listener. The same view is also stored in
     * target.mCommentSend.
     */
    private View sendBtn;

    private View shadowView;

    @SuppressLint("ClickableViewAccessibility")
    public CommentDetailFragment_ViewBinding(final CommentDetailFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.d(source, R.id.comment_detail_rv, "field 'mRecyclerView'", RecyclerView.class);
        target.mCommentDetailCommentEt = Utils.d(source, R.id.answer_comment_et, "field 'mCommentDetailCommentEt'", EditText.class);

        View sendBtn = Utils.c(source, R.id.answer_comment_send_btn, "field 'mCommentSend' and method 'OnSendCommentListener'");
        target.mCommentSend = Utils.a(sendBtn, R.id.answer_comment_send_btn, "field 'mCommentSend'", TextView.class);
        this.sendBtn = sendBtn;
        // DebouncingOnClickListener drops rapid repeat clicks before doClick runs.
        sendBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View source) {
                target.OnSendCommentListener();
            }

        });

        target.mNoData = Utils.c(source, R.id.reuse_none_data, "field 'mNoData'");
        target.mNoDataTv = Utils.d(source, R.id.reuse_tv_none_data, "field 'mNoDataTv'", TextView.class);
        target.mSkipArticleDetail = Utils.d(source, R.id.skip_article_detail_btn, "field 'mSkipArticleDetail'", TextView.class);
        target.mCommentContentContainer = Utils.c(source, R.id.answer_comment_content_container, "field 'mCommentContentContainer'");
        target.mCommentLine = Utils.c(source, R.id.comment_line, "field 'mCommentLine'");

        View shadowView = Utils.c(source, R.id.shadowView, "field 'mShadowView' and method 'OnRecyclerTouchListener'");
        target.mShadowView = shadowView;
        this.shadowView = shadowView;

        // The fragment's return value decides whether the touch is consumed. Returning true stops
        // the event from going further.
        shadowView.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View source, MotionEvent motionEvent) {
                return target.OnRecyclerTouchListener();
            }

        });

        target.mAnswerContent = Utils.d(source, R.id.answer_content, "field 'mAnswerContent'", LinearLayout.class);
        target.mScrollView = Utils.d(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    }

    @Override
    public void unbind() {
        CommentDetailFragment target = this.target;
        // The target is cleared on the first call, so any later unbind fails this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mCommentDetailCommentEt = null;
        target.mCommentSend = null;
        target.mNoData = null;
        target.mNoDataTv = null;
        target.mSkipArticleDetail = null;
        target.mCommentContentContainer = null;
        target.mCommentLine = null;
        target.mShadowView = null;
        target.mAnswerContent = null;
        target.mScrollView = null;

        // Removing both listeners stops these views from calling into the fragment after unbind.
        sendBtn.setOnClickListener(null);
        sendBtn = null;
        shadowView.setOnTouchListener(null);
        shadowView = null;
    }
}
