/*
 * Shows a single comment conversation by reusing AnswerCommentFragment, with a view model built
 * from both the answer id and a comment id read from the fragment arguments. The reply input
 * container starts hidden. It appears when a comment row triggers onCommentCallback and hides
 * again on any touch of the list. Its adapter is created with replies enabled, unlike the
 * parent's.
 */
package com.gh.gamecenter.qa.answer.detail.comment;

import android.annotation.SuppressLint;
import android.app.Application;
import androidx.lifecycle.ViewModelProvider;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.baselist.BaseListViewModel;
import com.gh.gamecenter.baselist.ListAdapter;
import com.gh.gamecenter.feature.entity.CommentEntity;

public class AnswerCommentConversationFragment extends AnswerCommentFragment {

    /**
     * This field hides the parent's mCommentContainer of the same name and is bound to a different
     * view id, so code in AnswerCommentFragment still sees the parent's field.
     */
    @BindView(R.id.answer_comment_content_container)
    View mCommentContainer;

    private String commentId;

    @Override
    protected BaseListViewModel provideListViewModel() {
        return createViewModel();
    }

    @Override
    protected ListAdapter provideListAdapter() {
        if (adapter == null) {
            adapter = new AnswerCommentAdapter(getContext(), answerId, true, this);
        }
        return adapter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Both ids are read before super.onCreate, because the parent's onCreate already uses
        // viewModel, which createViewModel builds from them.
        commentId = getArguments().getString("commentId");
        answerId = getArguments().getString("answerId");
        super.onCreate(savedInstanceState);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mCommentContainer.setVisibility(View.GONE);
        setNavigationTitle("查看对话");

        // Returning false leaves the touch unconsumed, so the list still scrolls while the input
        // container is hidden.
        mListRv.setOnTouchListener((v, event) -> {
            if (mCommentContainer.getVisibility() == View.VISIBLE) {
                mCommentContainer.setVisibility(View.GONE);
            }

            return false;
        });
    }

    @Override
    protected AnswerCommentViewModel createViewModel() {
        // Passing commentId to the factory is what distinguishes this list from the parent's,
        // which passes null.
        return new ViewModelProvider(this,
                new AnswerCommentViewModel.Factory((Application) getContext().getApplicationContext(), answerId, commentId))
                .get(AnswerCommentViewModel.class);
    }

    @Override
    public void onCommentCallback(CommentEntity commentEntity) {
        // The container is shown and replyTarget is set before toggleCommentInput, which reads
        // replyTarget for the hint.
        mCommentContainer.setVisibility(View.VISIBLE);
        replyTarget = commentEntity;
        toggleCommentInput(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_answer_comment_conversation;
    }
}
