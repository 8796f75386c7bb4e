/*
 * Lists the comments on an answer and hosts an input for posting either a new comment or a reply.
 * A post runs from sendComment to viewModel.postComment. The outcome returns through the
 * post-result LiveData observed in onCreate, which resets the input, increments commentCount,
 * refreshes the list and sets scrollToTopOnLoad so that onListChanged scrolls up after the reload.
 * replyTarget is shared state: onReply and the conversation subclass set it, the hint and
 * postComment read it, and hiding the input clears it. Typed text is capped at 140 characters and
 * mirrored to the CommentListener as a draft.
 */
package com.gh.gamecenter.qa.answer.detail.comment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import androidx.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.gh.base.fragment.BaseDialogWrapperFragment;
import com.gh.common.util.CheckLoginUtils;
import com.gh.common.util.ClickUtils;
import com.gh.common.util.DialogUtils;
import app.analytics.ErrorHelper;
import com.gh.gamecenter.common.view.VerticalItemDecoration;
import com.gh.gamecenter.R;
import app.adapter3.ReplyListener;
import com.gh.gamecenter.baselist.ListAdapter;
import com.gh.gamecenter.baselist.ListFragment;
import com.gh.gamecenter.feature.entity.CommentEntity;
import com.gh.gamecenter.qa.answer.detail.AnswerDetailFragment;
import com.fenrovio.assistant.HaloApp;
import keyboard.KeyboardUtils;
import com.fenvifen.utils.Utils;

import java.util.List;

import retrofit2.HttpException;

public class AnswerCommentFragment extends ListFragment<CommentEntity, AnswerCommentViewModel> implements ReplyListener {

    /**
     * Nullable because the binding looks this view up optionally; onViewCreated sizes it only when
     * it is present.
     */
    @Nullable
    @BindView(R.id.answer_comment_container)
    protected View mCommentContainer;
    @BindView(R.id.answer_comment_et)
    protected EditText mCommentDetailCommentEt;
    @BindView(R.id.answer_comment_send_btn)
    protected TextView mCommentSend;
    @Nullable
    @BindView(R.id.answer_comment_dialog_count_tv)
    protected TextView mCommentCountTv;
    protected String answerId;
    /**
     * Created in sendComment and dismissed by the post-result observer, so a result is expected
     * only after a send.
     */
    protected Dialog loadingDialog;

    protected AnswerCommentAdapter adapter;
    /**
     * Null means a top-level comment; otherwise this is the comment being replied to.
     */
    protected CommentEntity replyTarget;
    protected boolean showKeyboard;
    /**
     * The starting value comes from newInstance and is incremented locally after each successful
     * post rather than fetched again.
     */
    protected int commentCount;

    private AnswerDetailFragment.CommentListener commentListener;
    private String initialContent;
    /**
     * Set after a successful post and consumed once by onListChanged.
     */
    private boolean scrollToTopOnLoad;

    @Override
    public void onChanged(@Nullable List<CommentEntity> o) {
        onListChanged(o);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Handles three outcomes: data present, an HTTP error, or anything else. Each branch
        // dismisses the loading dialog.
        viewModel.getPostResult().observe(this, response -> {

            if (response == null) return;

            if (response.getData() != null) {
                loadingDialog.dismiss();
                toast("发表成功");
                // Clearing the text fires the watcher, which disables send and reports an empty
                // draft; the listener is also sent an empty draft explicitly below.
                mCommentDetailCommentEt.setText("");
                commentCount++;
                updateCommentCount();
                toggleCommentInput(false);
                scrollToTopOnLoad = true;
                // The reload's next list change finds scrollToTopOnLoad set.
                onRefresh();
                if (commentListener != null) {
                    commentListener.onCountChange(commentCount);
                    // 清空草稿
                    commentListener.onCommentDraftChange("");
                }
            } else if (response.getHttpException() != null) {
                loadingDialog.dismiss();
                HttpException exception = response.getHttpException();
                // body stays null if reading the error body fails, and ErrorHelper is still called
                // with null.
                String body = null;
                try {
                    body = exception.response().errorBody().string();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ErrorHelper.handleErrorJson(getContext(), body, false);
            } else {
                loadingDialog.dismiss();
                toast(R.string.post_failure_hint);
            }
        });
    }

    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence text, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
            // Whitespace-only text keeps the send button disabled.
            if (text.toString().trim().length() > 0) {
                mCommentSend.setEnabled(true);
                // Setting text inside onTextChanged calls this method again. The second pass sees
                // exactly 140 characters and does not truncate, so there is no loop. Example:
                // pasting up to 150 characters keeps the first 140 and moves the cursor to the
                // end.
                if (text.length() > 140) {
                    mCommentDetailCommentEt.setText("");
                    String s = text.toString().substring(0, 140);
                    mCommentDetailCommentEt.setText(s);
                    mCommentDetailCommentEt.setSelection(mCommentDetailCommentEt.getText().length());
                    Utils.toast(getContext(), "评论不能多于140字");
                }
            } else {
                mCommentSend.setEnabled(false);
            }

            // Every change, including the truncation pass, is reported to the listener as the
            // current draft.
            if (commentListener != null) {
                commentListener.onCommentDraftChange(mCommentDetailCommentEt.getText().toString());
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    public void onListChanged(@Nullable List<CommentEntity> list) {
        super.onChanged(list);
        // After the list update that follows a successful post, the list scrolls to the top once 300 ms have passed.
        if (scrollToTopOnLoad) {
            scrollToTopOnLoad = false;
            mListRv.postDelayed(() -> mListRv.smoothScrollToPosition(0), 300);
        }
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mCommentDetailCommentEt.setFocusable(true);
        mCommentDetailCommentEt.setFocusableInTouchMode(true);
        mCommentDetailCommentEt.requestFocus();

        // The watcher is added before the initial text is set, so a restored draft already enables
        // the send button and is reported back.
        mCommentDetailCommentEt.addTextChangedListener(textWatcher);

        mCommentDetailCommentEt.setText(initialContent);
        mCommentDetailCommentEt.setSelection(mCommentDetailCommentEt.getText().length());

        if (showKeyboard) {
            // The keyboard is forced open 200 ms after the view is created, through the
            // application-level input service.
            mCommentDetailCommentEt.postDelayed(() -> {
                InputMethodManager imm = (InputMethodManager) HaloApp.getInstance().getApplication()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            }, 200);
        }

        updateCommentCount();

        if (mCommentContainer != null) {
            // The container's height is set to half the display height; for example, a 1920 px
            // tall display gives 960 px.
            DisplayMetrics dm = new DisplayMetrics();
            ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(dm);
            mCommentContainer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dm.heightPixels / 2));
        }
    }

    private void updateCommentCount() {
        if (mCommentCountTv != null) {
            // The label is the count followed by "条评论".
            mCommentCountTv.setText(String.format("%d条评论", commentCount));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_answer_comment;
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new VerticalItemDecoration(getContext(), 0, true);
    }

    protected AnswerCommentViewModel createViewModel() {
        // The base list passes a null comment id; the conversation subclass passes a real one.
        return ViewModelProviders.of(this,
                new AnswerCommentViewModel.Factory((Application) getContext().getApplicationContext(), answerId, null))
                .get(AnswerCommentViewModel.class);
    }

    @Override
    public ListAdapter getAdapter() {
        // Created lazily and kept in the shared adapter field, with replies disabled here.
        if (adapter == null) {
            adapter = new AnswerCommentAdapter(getContext(), answerId, false, this);
        }

        return adapter;
    }

    /**
     * The values are stored directly on the instance fields, not in an arguments Bundle.
     */
    public static AnswerCommentFragment newInstance(String answerId, boolean showKeyboard, int commentCount,
                                                    String initialContent, AnswerDetailFragment.CommentListener commentListener) {
        AnswerCommentFragment answerCommentFragment = new AnswerCommentFragment();
        answerCommentFragment.showKeyboard = showKeyboard;
        answerCommentFragment.answerId = answerId;
        answerCommentFragment.commentCount = commentCount;
        answerCommentFragment.commentListener = commentListener;
        answerCommentFragment.initialContent = initialContent;
        return answerCommentFragment;
    }

    @Override
    public void onReply(CommentEntity commentEntity) {
        replyTarget = commentEntity;
        toggleCommentInput(true);
    }

    @OnClick({R.id.answer_comment_close_iv, R.id.answer_comment_send_btn})
    @Override
    @Optional
    public void onClick(View view) {
        int id = view.getId();
        // Closing hides the input, which also drops any reply target, then dismisses the dialog
        // wrapper if this fragment is hosted in one.
        if (id == R.id.answer_comment_close_iv) {
            toggleCommentInput(false);

            Fragment parentFragment = getParentFragment();
            if (parentFragment instanceof BaseDialogWrapperFragment) {
                ((BaseDialogWrapperFragment) parentFragment).dismiss();
            }
        } else if (id == R.id.answer_comment_send_btn) {
            // If ClickUtils reports a fast double click for this id, with 5000 passed as the
            // interval, only a toast is shown. Otherwise sendComment runs through
            // CheckLoginUtils.checkLogin.
            if (!ClickUtils.isFastDoubleClick(R.id.answer_comment_send_btn, 5000)) {
                CheckLoginUtils.checkLogin(getContext(), this::sendComment);
            } else {
                toast("操作太快，慢一点嘛");
            }
        }
    }

    private void sendComment() {
        String content = mCommentDetailCommentEt.getText().toString();
        // Only empty text is caught here; whitespace-only text is blocked earlier because the
        // watcher disables send.
        if (content.length() == 0) {
            toast("评论内容不能为空！");
            return;
        }

        // The dialog is shown before the reply-id check, so that failure path has to cancel it.
        loadingDialog = DialogUtils.showLoadingDialog(getContext(), getString(R.string.post_dialog_hint));

        if (replyTarget != null && replyTarget.getId() == null) {
            toast("评论异常 id null");
            loadingDialog.cancel();
            return;
        }

        // The result comes back through the getPostResult observer registered in onCreate.
        viewModel.postComment(content, answerId, replyTarget);
    }

    protected void toggleCommentInput(boolean showInput) {
        if (showInput) {
            // Showing the input goes through CheckLoginUtils.checkLogin. The hint names the reply
            // target's user when there is one.
            CheckLoginUtils.checkLogin(getContext(), () -> {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                mCommentDetailCommentEt.setFocusable(true);
                mCommentDetailCommentEt.setFocusableInTouchMode(true);
                mCommentDetailCommentEt.requestFocus();
                if (replyTarget != null && replyTarget.getUser() != null) {
                    mCommentDetailCommentEt.setHint(getString(R.string.comment_repty_hint, replyTarget.getUser().getName()));
                } else {
                    mCommentDetailCommentEt.setHint(getString(R.string.message_detail_comment_hint));
                }
            });
        } else {
            KeyboardUtils.hideKeyboard(getContext(), mCommentDetailCommentEt);
            // On hide, only a reply draft is discarded (target, hint and text are reset); a
            // top-level draft is kept.
            if (replyTarget != null) {
                replyTarget = null;
                mCommentDetailCommentEt.setHint(getString(R.string.message_detail_comment_hint));
                mCommentDetailCommentEt.setText("");
            }
        }
    }
}
