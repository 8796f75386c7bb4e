/*
 * Shows one comment conversation with a reply input, on top of CommentInputFragment. onCreate
 * reads the ids and an optional link from the arguments, picks a comment type, then binds the
 * content view and stores its typing layout as the view that the rest of the class shows and
 * hides. onViewCreated hides that layout after 150 ms and again whenever the list is touched, and
 * if a link arrived it shows a label that opens the link. onReply shows the layout again and
 * switches to input mode for the chosen comment. The adapter is built on the first getAdapter call
 * and reused after that.
 */
package app.comment2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.databinding.FragmentAnswerCommentConversationBinding;
import com.gh.gamecenter.feature.entity.CommentEntity;
import com.gh.gamecenter.qa.comment.CommentInputFragment;
import com.gh.gamecenter.qa.comment.NewCommentViewModel;

import core.AppExecutors;
import app.paging.BaseListAdapter;
import app.analytics.GameRouter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class AnswerCommentConversationFragment extends CommentInputFragment {
    public FragmentAnswerCommentConversationBinding mBinding;
    @Nullable
    public LinkEntity linkEntity;
    @Nullable
    public View emptyView;

    /**
     * Run from the delayed task posted in onViewCreated; it does nothing while getEmptyView still
     * returns null.
     */
    public static final void hideView(AnswerCommentConversationFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        View emptyView = fragment.getEmptyView();
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * A visibility of 0 is View.VISIBLE, so the typing layout is hidden only when it is showing.
     * It always returns false, so the touch is not consumed and the RecyclerView still handles it
     * and scrolls as usual.
     */
    public static final boolean onTouchHide(AnswerCommentConversationFragment fragment, View view, MotionEvent event) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        View emptyView = fragment.getEmptyView();
        boolean isShown = false;
        if (emptyView != null && emptyView.getVisibility() == 0) {
            isShown = true;
        }
        if (isShown) {
            View shownView = fragment.getEmptyView();
            if (shownView != null) {
                shownView.setVisibility(View.GONE);
            }
        }
        return false;
    }

    /**
     * Called from the link label's click listener. requireContext throws if the fragment is
     * detached when the click arrives. The entrance passed on is whatever getAdapter set, together
     * with a fixed source string.
     */
    public static final void openConversation(AnswerCommentConversationFragment fragment, LinkEntity link, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(link, "$it");
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        String entrance = fragment.entrance;
        Intrinsics.checkNotNullExpressionValue(entrance, "mEntrance");
        GameRouter.openLink(context, link, entrance, "查看对话");
    }

    @Override
    @NotNull
    public BaseListAdapter<?> getAdapter() {
        if (getMAdapter() == null) {
            // Answer id wins, then video id, and otherwise the article label is used. For example,
            // answerId "" with videoId "v1" gives the video label. This only runs while no adapter
            // exists, so the label is fixed by the first call.
            this.entrance = !TextUtils.isEmpty(getAnswerId()) ? "(答案-评论详情-查看对话)" : !TextUtils.isEmpty(getVideoId()) ? "(视频-评论详情-查看对话)" : "(文章-评论详情-查看对话)";
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            NewCommentViewModel viewModel = getMViewModel();
            String entrance = this.entrance;
            Intrinsics.checkNotNullExpressionValue(entrance, "mEntrance");
            // This fragment is passed as both listener arguments, and false as the flag after the
            // view model.
            setMAdapter(new CommentAdapter(context, viewModel, false, this, this, entrance));
        }
        BaseListAdapter<CommentEntity> listAdapter = getMAdapter();
        Intrinsics.checkNotNull(listAdapter);
        return listAdapter;
    }

    @Override
    public void onReply(@NotNull CommentEntity commentEntity) {
        Intrinsics.checkNotNullParameter(commentEntity, "entity");
        // The typing layout is shown before the target comment is stored and input mode is turned
        // on. The next touch on the list hides it again through onTouchHide.
        View emptyView = getEmptyView();
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
        setCommentEntity(commentEntity);
        toggleInputMode(true);
    }

    public void setEmptyView(@Nullable View emptyView) {
        this.emptyView = emptyView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        String commentId;
        Bundle arguments = getArguments();
        String videoId = "";
        // Every argument falls back when the bundle or key is missing: ids become "" and
        // isVideoAuthor becomes false, so later length() calls on the ids never meet null.
        if (arguments == null || (commentId = arguments.getString("commentId")) == null) {
            commentId = "";
        }
        setCommentId(commentId);
        Bundle arguments2 = getArguments();
        LinkEntity link = null;
        String answerId = arguments2 == null ? null : arguments2.getString("answer_id");
        setAnswerId(answerId == null ? "" : answerId);
        Bundle arguments3 = getArguments();
        String articleId = arguments3 == null ? null : arguments3.getString("article_id");
        setArticleId(articleId == null ? "" : articleId);
        Bundle arguments4 = getArguments();
        String communityId = arguments4 == null ? null : arguments4.getString("community_id");
        setCommunityId(communityId == null ? "" : communityId);
        Bundle arguments5 = getArguments();
        String videoIdArgument = arguments5 == null ? null : arguments5.getString("video_id");
        if (videoIdArgument != null) {
            videoId = videoIdArgument;
        }
        setVideoId(videoId);
        Bundle arguments6 = getArguments();
        setVideoAuthor(arguments6 == null ? false : arguments6.getBoolean("isVideoAuthor", false));
        // Answer id is checked first, then article id, and otherwise VIDEO_CONVERSATION is used,
        // even when the video id is empty too. The order differs from the entrance choice in
        // getAdapter: with both article and video ids set, the type is article but the entrance
        // label is video.
        setCommentType(getAnswerId().length() > 0 ? CommentType.ANSWER_CONVERSATION : getArticleId().length() > 0 ? CommentType.COMMUNITY_ARTICLE_CONVERSATION : CommentType.VIDEO_CONVERSATION);
        Bundle arguments7 = getArguments();
        if (arguments7 != null) {
            link = (LinkEntity) arguments7.getParcelable("link");
        }
        this.linkEntity = link;
        // The setters run before super.onCreate, so these values are in place when it runs.
        super.onCreate(savedInstanceState);
        // contentView is read only after super.onCreate. The typing layout inside the
        // comment-typing piece becomes the view that hideView, onTouchHide and onReply toggle.
        FragmentAnswerCommentConversationBinding bind = FragmentAnswerCommentConversationBinding.bind(this.contentView);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(...)");
        this.mBinding = bind;
        FragmentAnswerCommentConversationBinding fragmentAnswerCommentConversationBinding = null;
        if (bind == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        } else {
            fragmentAnswerCommentConversationBinding = bind;
        }
        setEmptyView(fragmentAnswerCommentConversationBinding.pieceCommentTypingContainer.typingLayout);
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        setSubtitle("查看对话");
        // A 150 ms delay on the main executor, so hiding happens after this method and the first
        // layout pass have been queued.
        AppExecutors.mainExecutor().postDelayed(new Runnable() {
            @Override
            public final void run() {
                AnswerCommentConversationFragment.hideView(AnswerCommentConversationFragment.this);
            }
        }, 150L);
        this.recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view2, MotionEvent motionEvent) {
                return AnswerCommentConversationFragment.onTouchHide(AnswerCommentConversationFragment.this, view2, motionEvent);
            }
        });
        // The link is copied into a final local so the click listener below opens this exact
        // object.
        final LinkEntity link = this.linkEntity;
        if (link != null) {
            FragmentAnswerCommentConversationBinding fragmentAnswerCommentConversationBinding = this.mBinding;
            if (fragmentAnswerCommentConversationBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                fragmentAnswerCommentConversationBinding = null;
            }
            fragmentAnswerCommentConversationBinding.linkTv.setVisibility(View.VISIBLE);
            FragmentAnswerCommentConversationBinding fragmentAnswerCommentConversationBinding2 = this.mBinding;
            if (fragmentAnswerCommentConversationBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                fragmentAnswerCommentConversationBinding2 = null;
            }
            // The first prefix is used only when the link type equals "answer". Any other type,
            // including null (areEqual accepts null), gets the second prefix, followed by the link
            // title.
            fragmentAnswerCommentConversationBinding2.linkTv.setText(new StringBuilder()
                    .append(Intrinsics.areEqual("answer", link.getType()) ? "回答：" : "帖子：")
                    .append(link.getTitle()).toString());
            FragmentAnswerCommentConversationBinding fragmentAnswerCommentConversationBinding3 = this.mBinding;
            if (fragmentAnswerCommentConversationBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            } else {
                fragmentAnswerCommentConversationBinding = fragmentAnswerCommentConversationBinding3;
            }
            fragmentAnswerCommentConversationBinding.linkTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view2) {
                    AnswerCommentConversationFragment.openConversation(AnswerCommentConversationFragment.this, link, view2);
                }
            });
        }
    }

    @Nullable
    public View getEmptyView() {
        return this.emptyView;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_answer_comment_conversation;
    }
}
