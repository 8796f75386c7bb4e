/*
 * Runs a comment thread screen. A paged comment list, a reply input panel that follows the soft
 * keyboard, and posting of comments or replies work together here. The adapter reports a reply
 * target through onReply, which stores it in the shared comment field and opens the panel behind a
 * login check. Keyboard height reports from KeyboardHeightProvider reshape the panel between a
 * collapsed bar and an expanded sheet raised above the keyboard. The provider is created once the
 * view exists, shown after the first layout pass, and given this fragment as listener only between
 * onResume and onPause. A successful post clears the input, closes the panel, reloads the first
 * page and posts EBCommentSuccess.
 */
package com.fenrovio.assistant.fragment.comment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.CommentDetailActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.adapter.CommentDetailAdapter;
import com.gh.gamecenter.common.base.fragment.ToolbarFragment;
import app.tracking.TextHelper;
import com.gh.gamecenter.feature.entity.CommentEntity;
import com.gh.gamecenter.feature.entity.MessageEntity;
import com.gh.gamecenter.newsdetail.NewsDetailActivity;

import com.gh.gamecenter.eventbus.EBCommentSuccess;
import event.CommentEvent;

import app.analytics.ApiRequestHelper;
import com.gh.common.util.CheckLoginUtils;
import app.analytics.ErrorHelper;
import com.gh.common.util.DialogUtils;

import retrofit2.HttpException;

import keyboard.KeyboardUtils;

import app.adapter3.ReplyListener;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import app.utils.DensityUtils;
import app.utils.KeyboardHeightProvider;
import app.utils.KeyboardAware;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 评论详情
 */
public class CommentDetailFragment extends ToolbarFragment implements ReplyListener, KeyboardAware {

    /**
     * Reply target set by onReply; null means a top-level comment. It picks the input hint and
     * login entrance label and is sent with the post request.
     */
    public CommentEntity comment;
    public CommentDetailAdapter adapter;
    public EditText commentEditText;
    public TextView sendButton;
    public Dialog postDialog;

    public MessageEntity.Article article;

    public View answerContainer;
    public View commentLine;

    public View shadowView;
    public LinearLayout answerContent;
    public View placeholderView;
    public ScrollView scrollView;

    /**
     * Keyboard height source; it is released in onDestroy and before a new one is made in
     * onViewCreated.
     */
    public KeyboardHeightProvider helper = null;

    /**
     * Set when the panel collapses, from the absolute value of the reported height, and added to
     * the next expanded bottom margin.
     */
    public int keyboardHeight = 0;

    @Override
    public int getLayoutId2() {
        return R.layout.fragment_comment_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(getString(R.string.title_comment_detail));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecyclerView recyclerView = view.findViewById(R.id.comment_detail_rv);

        View noneDataLayout = view.findViewById(R.id.reuse_none_data);
        View loadExceptionLayout = view.findViewById(R.id.reuse_data_exception);
        TextView noneDataTextView = view.findViewById(R.id.reuseNoneDataTv);

        TextView skipView = view.findViewById(R.id.skip_article_detail_btn);

        commentEditText = view.findViewById(R.id.answer_comment_et);
        sendButton = view.findViewById(R.id.answer_comment_send_btn);
        answerContainer = view.findViewById(R.id.answer_comment_content_container);
        commentLine = view.findViewById(R.id.comment_line);
        shadowView = view.findViewById(R.id.shadowView);
        answerContent = view.findViewById(R.id.answer_content);
        scrollView = view.findViewById(R.id.scrollView);
        placeholderView = view.findViewById(R.id.placeholderView);

        sendButton.setOnClickListener(this);
        // While the shadow is up, every touch on it is consumed, so the list below gets none; a
        // touch also closes an open panel.
        shadowView.setOnTouchListener((v, event) -> {
            if (answerContainer.getVisibility() == View.VISIBLE) {
                toggleReplyPanel(false);
            }
            return true;
        });

        // Arguments are read without a null check, so this fragment needs a bundle with
        // "commentId"; "Article" is optional.
        String commentId = getArguments().getString("commentId");
        article = getArguments().getParcelable("Article");

        commentEditText.addTextChangedListener(inputWatcher);
        // Input is capped at 140 characters by the filter; the send button's enabled state follows
        // inputWatcher.
        commentEditText.setFilters(new InputFilter[]{TextHelper.maxLengthFilter(140, "评论不能多于140字")});

        noneDataTextView.setText(2131886321);
        adapter = new CommentDetailAdapter(getContext(), commentId, this, noneDataLayout, loadExceptionLayout, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        recyclerView.setAdapter(adapter);
        // Paging starts only when scrolling stops, and only if the adapter is neither loading nor
        // at its end; the scroll position is not checked.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!adapter.isLoading() && !adapter.hasNoMore()) {
                        adapter.loadNextPage();
                    }
                }
            }
        });
        if (article != null) {
            skipView.setVisibility(View.VISIBLE);
            skipView.setText("资讯：" + article.getTitle());
            skipView.setOnClickListener(v -> {
                startActivity(NewsDetailActivity.newIntent(getContext(), article.getId(), "(消息中心)+(查看对话)"));
            });
        }
        // If the view is created again while the fragment lives on, the old provider is released
        // before it is replaced.
        if (helper != null) {
            helper.release();
        }
        helper = new KeyboardHeightProvider(requireActivity());

        // The keyboard height provider starts only after the view has finished its first layout pass.
        view.post(() -> onLayoutReady());
    }

    private void onLayoutReady() {
        helper.show();
    }

    @Override
    public void onKeyboardHeightChanged(int replyCount, int totalCount) {
        // A positive value is read as an open keyboard and expands the panel. Zero or less
        // collapses it and stores the absolute value. For example, -40 then 300 stores 40, then
        // sets a bottom margin of 300 + 40 = 340.
        updateLayoutForState(replyCount > 0, replyCount);
    }

    @Override
    public void onReply(@Nullable CommentEntity comment) {
        this.comment = comment;
        toggleReplyPanel(comment != null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteComment(CommentEvent event) {
        // Runs on the main thread and removes the event's comment from the adapter.
        adapter.removeComment(event.comment);
    }

    //调节评论回复布局
    public final void updateLayoutForState(boolean showReplies, int replyCount) {
        // The two flags flip together: shadow shown with the line hidden when expanded, and the
        // reverse when collapsed.
        shadowView.setVisibility(showReplies ? View.VISIBLE : View.GONE);
        commentLine.setVisibility(showReplies ? View.GONE : View.VISIBLE);

        // When hosted by CommentDetailActivity, its shadow view is also shown and closes the panel
        // when tapped. The status bar uses light icons only when collapsed and not in night mode.
        if (requireActivity() instanceof CommentDetailActivity) {
            View closeView = ((CommentDetailActivity) requireActivity()).getShadowView();
            closeView.setVisibility(showReplies ? View.VISIBLE : View.GONE);
            DensityUtils.setLightStatusBar(requireActivity(), !showReplies && !nightMode);
            closeView.setOnClickListener(v -> onCloseClick(v));
        }

        answerContent.setOrientation(showReplies ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);

        if (showReplies) {
            answerContent.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.bg_shape_white_radius_10_top_only));
        } else {
            answerContent.setBackgroundColor(ContextCompat.getColor(requireActivity(), 2131100687));
            keyboardHeight = Math.abs(replyCount);
        }
        placeholderView.setVisibility(showReplies ? View.VISIBLE : View.GONE);
        // Expanded, the input scroll area fills the width at 76dp high with an 8dp top margin.
        // Collapsed, it has width 0 (sized by its layout weight, if any) and is 28dp high.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) scrollView.getLayoutParams();
        params.width = showReplies ? ViewGroup.LayoutParams.MATCH_PARENT : 0;
        params.height = DensityUtils.dpToPx(showReplies ? 76 : 28);
        params.topMargin = showReplies ? DensityUtils.dpToPx(8) : 0;
        scrollView.setLayoutParams(params);

        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) answerContainer.getLayoutParams();
        params2.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // The margin lifts the panel above the keyboard and is 0 when collapsed.
        params2.bottomMargin = showReplies ? replyCount + keyboardHeight : 0;
        answerContainer.setLayoutParams(params2);
    }

    private void onCloseClick(View v) {
        toggleReplyPanel(false);
    }

    /**
     * Opening goes through CheckLoginUtils, so showReplyInput runs only after the login check
     * calls back. Closing hides the keyboard and panel. It resets hint and text only when a reply
     * target was set, so a top-level draft is kept.
     */
    public final void toggleReplyPanel(boolean show) {
        if (show) {
            String entrance = comment == null ?
                    "资讯文章详情-评论-写评论" : "资讯文章详情-评论-回复";
            // The entrance label tells a new comment apart from a reply, based on the current
            // comment field.
            CheckLoginUtils.checkLogin(getContext(), entrance, this::showReplyInput);
        } else {
            KeyboardUtils.hideKeyboard(getContext(), commentEditText);

            answerContainer.setVisibility(View.GONE);
            commentLine.setVisibility(View.GONE);

            if (comment != null) {
                comment = null;
                commentEditText.setHint(getString(R.string.message_detail_comment_hint));
                commentEditText.setText("");
            }
        }
    }

    private void showReplyInput() {
        KeyboardUtils.showKeyboard(getContext(), commentEditText);
        answerContainer.setVisibility(View.VISIBLE);
        commentLine.setVisibility(View.VISIBLE);
        commentEditText.setFocusable(true);
        commentEditText.setFocusableInTouchMode(true);
        commentEditText.requestFocus();

        // The hint names the replied-to user when target and user are both present, otherwise it
        // falls back to the generic hint.
        if (comment != null && comment.getUser() != null) {
            commentEditText.setHint(getString(R.string.comment_repty_hint, comment.getUser().getName()));
        } else {
            commentEditText.setHint(getString(R.string.message_detail_comment_hint));
        }
    }

    @Override
    public void onClick(View v) {
        String content = commentEditText.getText().toString();
        if (content.length() == 0) {
            showToast("评论内容不能为空！");
            return;
        }
        postDialog = DialogUtils.showLoadingDialog(getContext(), getString(R.string.post_dialog_hint));
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A reply target without an id stops the post before any request is made.
        if (comment != null && comment.getId() == null) {
            showToast("评论异常 id null");
            postDialog.cancel();
            return;
        }
        ApiRequestHelper.postWithDeviceInfo(getContext(), null, jsonObject, comment, new ApiRequestHelper.ResultCallback() {
            @Override
            public void onError(Throwable error) {
                postDialog.dismiss();
                // When the error is an HttpException, its response body text is handed to the error dialog.
                // Otherwise the dialog gets null.
                String content = null;
                if (error instanceof HttpException) {
                    try {
                        content = ((HttpException) error).response().errorBody().string();
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }

                // sendButton::performClick is passed as the retry action, which runs this whole
                // onClick again with the current text and target.
                ErrorHelper.handleErrorJson(requireContext(), content, false,
                        "文章及帖子的评论和回复", "", "", "内容实名", null, sendButton::performClick);
            }

            @Override
            public void onSuccess(JSONObject data) {
                postDialog.dismiss();
                showToast("发表成功");
                commentEditText.setText("");
                // The text is cleared before the panel closes, so a reply target's reset in
                // toggleReplyPanel only restores the hint.
                toggleReplyPanel(false);
                adapter.loadFirstPage();

                // EBCommentSuccess is posted after the list refresh has been started.
                EventBus.getDefault().post(new EBCommentSuccess());
            }

        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The keyboard height provider has a listener only while the fragment is resumed.
        helper.setListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        helper.setListener(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        helper.release();
    }


    /**
     * Enables send only when the text has a non-whitespace character; "  " keeps it disabled.
     */
    public TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.toString().trim().length() > 0) {
                sendButton.setEnabled(true);
            } else {
                sendButton.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

}
