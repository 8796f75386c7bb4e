/*
 * Shows one comment conversation thread, reusing the comment list screen with replies turned off
 * in the adapter. Ids and an optional link are read from the fragment arguments before the
 * parent's onCreate runs, then feed both the CommentAdapter and the CommentViewModel. The comment
 * input container starts hidden, appears when showConversation receives a comment to reply to, and
 * hides again on any touch of the list. When a link is supplied, a header line says whether it is
 * an answer or an article and opens it on tap.
 */
package com.gh.gamecenter.qa.comment;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import app.analytics.GameRouter;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.baselist.BaseListViewModel;
import com.gh.gamecenter.baselist.ListAdapter;
import com.gh.gamecenter.feature.entity.CommentEntity;
import com.gh.gamecenter.entity.LinkEntity;

public class CommentConversationFragment extends CommentFragment {
    @BindView(R.id.answer_comment_content_container)
    View commentContainer;

    @BindView(R.id.link_tv)
    TextView linkTv;

    private String articleCommentId;
    private String commentId;

    private LinkEntity link;

    @Override
    protected BaseListViewModel getListViewModel() {
        return createViewModel();
    }

    @Override
    protected ListAdapter createAdapter() {
        // The adapter is built once and reused, and the page title is fixed at that moment from
        // answerId, so answerId must already be set.
        if (adapter == null) {
            if (!TextUtils.isEmpty(answerId)) {
                pageTitle = "(答案-评论详情-查看对话)";
            } else {
                pageTitle = "(文章-评论详情-查看对话)";
            }
            // conversationId holds the community id and fills the adapter's community slot;
            // replyEnabled is passed as false.
            adapter = new CommentAdapter(getContext(), articleId, conversationId, answerId, false, this, pageTitle);
        }

        return adapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // getArguments() must be non-null, so the fragment has to be created with a Bundle holding
        // these keys.
        commentId = getArguments().getString("commentId");
        answerId = getArguments().getString("answerId");
        articleId = getArguments().getString("article_id");
        articleCommentId = getArguments().getString("articleCommentId");
        conversationId = getArguments().getString("community_id");
        link = getArguments().getParcelable("link");

        // The fields are set before super.onCreate, so they are already in place if the parent
        // uses them during its own onCreate.
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        commentContainer.setVisibility(View.GONE);

        setPageTitle("查看对话");

        // onListTouch returns false, so the list still receives and handles the touch after the
        // container is hidden.
        mListRv.setOnTouchListener((v, event) -> onListTouch(v, event));

        if (link != null) {
            linkTv.setVisibility(View.VISIBLE);
            // Any link type other than "answer", including null, is labelled as an article.
            linkTv.setText((TextUtils.equals("answer", link.getType()) ? "回答：" : "文章：") + link.getTitle());
            linkTv.setOnClickListener(v -> onLinkClick(v));
        }
    }

    private boolean onListTouch(View v, MotionEvent event) {
        if (commentContainer.getVisibility() == View.VISIBLE) {
            commentContainer.setVisibility(View.GONE);
        }
        return false;
    }

    private void onLinkClick(View v) {
        GameRouter.openLink(getContext(), link, pageTitle, "查看对话");
    }

    @Override
    protected CommentViewModel createViewModel() {
        return ViewModelProviders.of(this, new CommentViewModel.Factory(
                (Application) getContext().getApplicationContext(), answerId, commentId, articleId, conversationId, articleCommentId)).get(CommentViewModel.class);
    }

    @Override
    public void showConversation(CommentEntity data) {
        commentContainer.setVisibility(View.VISIBLE);
        // replyComment is set before the input is shown, so the input refers to this comment.
        replyComment = data;
        setCommentInputShown(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_answer_comment_conversation;
    }
}
