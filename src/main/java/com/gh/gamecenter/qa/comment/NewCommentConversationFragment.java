/*
 * Shows the conversation under one comment. onCreate reads the ids, a video-author flag and an
 * optional link from the arguments, picks a conversation comment type, runs the base setup, then
 * binds the root view and registers the reply layout's container as the comment container.
 * getAdapter builds a NewCommentAdapter on its first call and labels it with an entrance string
 * chosen from which id is set. onViewCreated sets the title and hides the reply container after a
 * short delay. It also hides the container whenever the list is touched while it shows, and, when
 * a link was passed, shows a clickable line that opens it. Selecting a comment shows the container
 * again and switches to reply input for that comment.
 */
package com.gh.gamecenter.qa.comment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.gh.gamecenter.common.baselist.ListAdapter;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.databinding.FragmentAnswerCommentConversationBinding;
import com.gh.gamecenter.feature.entity.CommentEntity;

import app.comment2.CommentType;

import core.AppExecutors;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.analytics.GameRouter;

public final class NewCommentConversationFragment extends NewCommentFragment {
    /**
     * Assigned in onCreate after the base setup; onViewCreated reads it for the link line.
     */
    public FragmentAnswerCommentConversationBinding mBinding;
    @Nullable
    public View conversationView;
    @Nullable
    public LinkEntity linkEntity;

    /**
     * Body of the delayed task posted in onViewCreated: sets the container to GONE (8) if one is
     * registered.
     */
    public static final void hideCommentContainer(NewCommentConversationFragment fragment) {
        Intrinsics.p(fragment, "this$0");
        View commentContainer = fragment.getCommentContainer();
        if (commentContainer != null) {
            commentContainer.setVisibility(8);
        }
    }

    /**
     * Touch listener for the recycler view. If the container is VISIBLE (0), any touch event hides
     * it. Returning false leaves the event unconsumed, so the list still gets its normal touch
     * handling.
     */
    public static final boolean onListTouched(NewCommentConversationFragment fragment, View view, MotionEvent motionEvent) {
        Intrinsics.p(fragment, "this$0");
        View commentContainer = fragment.getCommentContainer();
        boolean isVisible = false;
        if (commentContainer != null && commentContainer.getVisibility() == 0) {
            isVisible = true;
        }
        if (isVisible) {
            View visibleContainer = fragment.getCommentContainer();
            if (visibleContainer != null) {
                visibleContainer.setVisibility(8);
            }
        }
        return false;
    }

    /**
     * Opens the link with the fragment's context, the entrance label current at click time and a
     * fixed source label; requireContext throws if the fragment is no longer attached.
     */
    public static final void onLinkClicked(NewCommentConversationFragment fragment, LinkEntity linkEntity, View view) {
        Intrinsics.p(fragment, "this$0");
        Intrinsics.p(linkEntity, "$it");
        Context context = fragment.requireContext();
        Intrinsics.o(context, "requireContext(...)");
        String entrance = fragment.mEntrance;
        Intrinsics.o(entrance, "mEntrance");
        GameRouter.openLink(context, linkEntity, entrance, "\u67e5\u770b\u5bf9\u8bdd");
    }

    @Override
    @NotNull
    public ListAdapter<?> getAdapter() {
        // Built only on the first call; later calls return the stored adapter.
        if (getListAdapter() == null) {
            String entrance;
            String articleEntrance = "(\u6587\u7ae0-\u8bc4\u8bba\u8be6\u60c5-\u67e5\u770b\u5bf9\u8bdd)";
            // A non-empty answer id takes precedence over a video id. With neither set, the
            // article label is used, even when only a community id was passed.
            if (!TextUtils.isEmpty(getAnswerId())) {
                entrance = "(\u7b54\u6848-\u8bc4\u8bba\u8be6\u60c5-\u67e5\u770b\u5bf9\u8bdd)";
            } else if (!TextUtils.isEmpty(getVideoId())) {
                entrance = "(\u89c6\u9891-\u8bc4\u8bba\u8be6\u60c5-\u67e5\u770b\u5bf9\u8bdd)";
            } else {
                entrance = articleEntrance;
            }
            // mEntrance is overwritten before the adapter copies it, so later link clicks also
            // report this label.
            this.mEntrance = entrance;
            Context context = requireContext();
            Intrinsics.o(context, "requireContext(...)");
            NewCommentViewModel viewModel = getViewModel();
            String currentEntrance = this.mEntrance;
            Intrinsics.o(currentEntrance, "mEntrance");
            // The fragment itself fills both listener parameters of the adapter.
            setAdapter(new NewCommentAdapter(context, viewModel, false, this, this, currentEntrance));
        }
        ListAdapter<CommentEntity> adapter = getListAdapter();
        Intrinsics.checkNotNull(adapter);
        return adapter;
    }

    @Override
    public int getLayoutId() {
        return com.gh.gamecenter.R.layout.fragment_answer_comment_conversation;
    }

    @Override
    @Nullable
    public View getCommentContainer() {
        return this.conversationView;
    }

    @Override
    public void onCommentSelected(@NotNull CommentEntity entity) {
        Intrinsics.p(entity, "entity");
        View commentContainer = getCommentContainer();
        if (commentContainer != null) {
            commentContainer.setVisibility(0);
        }
        setReplyEntity(entity);
        toggleInputMode(true);
    }

    @Override
    public void setCommentContainer(@Nullable View view) {
        this.conversationView = view;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        // Each missing string argument, and every argument when there is no Bundle, becomes "".
        // Later length checks and setters therefore never see null.
        Bundle arguments = getArguments();
        String videoId = null;
        String commentId = arguments != null ? arguments.getString("commentId") : null;
        if (commentId == null) {
            commentId = "";
        }
        setCommentId(commentId);
        Bundle answerArguments = getArguments();
        String answerId = answerArguments != null ? answerArguments.getString("answerId") : null;
        if (answerId == null) {
            answerId = "";
        }
        setAnswerId(answerId);
        Bundle articleArguments = getArguments();
        String articleId = articleArguments != null ? articleArguments.getString("article_id") : null;
        if (articleId == null) {
            articleId = "";
        }
        setArticleId(articleId);
        Bundle communityArguments = getArguments();
        String communityId = communityArguments != null ? communityArguments.getString("community_id") : null;
        if (communityId == null) {
            communityId = "";
        }
        setCommunityId(communityId);
        Bundle videoArguments = getArguments();
        if (videoArguments != null) {
            videoId = videoArguments.getString("video_id");
        }
        if (videoId == null) {
            videoId = "";
        }
        setVideoId(videoId);
        Bundle authorArguments = getArguments();
        setVideoAuthor(authorArguments != null ? authorArguments.getBoolean("isVideoAuthor", false) : false);
        // Non-empty answer id gives ANSWER_CONVERSATION; otherwise a non-empty article id gives
        // COMMUNITY_ARTICLE_CONVERSATION; otherwise VIDEO_CONVERSATION, including when every id is
        // empty. Example: answerId "" and articleId "a1" select the community article type.
        setCommentType((getAnswerId().length() > 0 ? CommentType.ANSWER_CONVERSATION : (getArticleId().length() > 0 ? CommentType.COMMUNITY_ARTICLE_CONVERSATION : CommentType.VIDEO_CONVERSATION)));
        Bundle linkArguments = getArguments();
        this.linkEntity = linkArguments != null ? (LinkEntity) linkArguments.getParcelable("link") : null;
        // Ids, flag and type are set before super.onCreate so the base setup can see them;
        // rootView is read only after that call.
        super.onCreate(bundle);
        FragmentAnswerCommentConversationBinding binding = FragmentAnswerCommentConversationBinding.bind(this.rootView);
        Intrinsics.o(binding, "bind(...)");
        this.mBinding = binding;
        if (binding == null) {
            Intrinsics.S("mBinding");
            binding = null;
        }
        // The container is registered here, before onViewCreated posts the task that hides it.
        setCommentContainer(binding.replyLayout.container);
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.p(view, "view");
        super.onViewCreated(view, bundle);
        setToolbarTitle("\u67e5\u770b\u5bf9\u8bdd");
        // The hide runs 150 ms later on the main executor rather than at once, and the posted task
        // keeps a reference to this fragment until it runs.
        AppExecutors.mainExecutor().postDelayed(() -> hideCommentContainer(this), 150L);
        this.recyclerView.setOnTouchListener((touchedView, event) -> onListTouched(this, touchedView, event));
        LinkEntity link = this.linkEntity;
        if (link != null) {
            FragmentAnswerCommentConversationBinding binding = this.mBinding;
            if (binding == null) {
                Intrinsics.S("mBinding");
                binding = null;
            }
            binding.linkText.setVisibility(0);
            FragmentAnswerCommentConversationBinding textBinding = this.mBinding;
            if (textBinding == null) {
                Intrinsics.S("mBinding");
                textBinding = null;
            }
            // The prefix depends on the link type: exactly "answer" gets one fixed prefix, and any
            // other type, null included, gets the other. The link title follows the prefix.
            textBinding.linkText.setText((Intrinsics.areEqual("answer", link.getType()) ? "\u56de\u7b54\uff1a" : "\u5e16\u5b50\uff1a") + link.getTitle());
            FragmentAnswerCommentConversationBinding clickBinding = this.mBinding;
            if (clickBinding == null) {
                Intrinsics.S("mBinding");
                clickBinding = null;
            }
            // The listener captures the link read above, not the field, so a later change to
            // linkEntity does not affect it.
            clickBinding.linkText.setOnClickListener(clickedView -> onLinkClicked(this, link, clickedView));
        }
    }
}
