/*
 * Binds a RecyclerView list of comment rows followed by one footer row that reports the load
 * state. The constructor stores a view model, an entrance string, a detail-page flag and two
 * callbacks, and click listeners set at bind time read them to supply ids, pick a management menu
 * or pass the tapped comment on. The footer is added only when the data list is non-empty, and the
 * position of the last row decides whether a footer or a comment view holder is created. Each
 * comment row builds its text with a clickable parent game name, copies its content on long press,
 * and wires like, reply, menu and game-detail navigation.
 */
package com.gh.gamecenter.qa.comment;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import listener.RealNameConfirmListener;

import com.gh.gamecenter.R;
import com.gh.gamecenter.adapter.viewholder.AnswerCommentViewHolder;
import com.gh.gamecenter.common.baselist.ListAdapter;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.common.viewholder.FooterViewHolder;
import com.gh.gamecenter.databinding.NewCommentItemBinding;
import com.gh.gamecenter.feature.entity.CommentEntity;

import community.CommunityType;
import community.OptionalCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Ref;
import kotlin.text.Regex;

import listener.CommentCallBackListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import span.SpanTextBuilder;

import utils.CommentActionHelper;
import utils.CommentHelper;
import app.analytics.GameRouter;
import com.gh.common.util.DialogUtils;

/// <summary>
/// 评论列表Adapter
/// </summary>
public final class NewCommentAdapter extends ListAdapter<CommentEntity>
{
    /**
     * Receives the comment chosen for a reply when a row is tapped while its reply view is
     * visible; read when the click fires, so replacing it also affects rows already bound.
     */
    @NotNull
    public CommentCallBackListener callBackListener;
    /**
     * Passed unchanged to whichever comment-management menu opens; may be null, including when the
     * mask constructor clears it.
     */
    @Nullable
    public OptionalCallback optionalCallback;
    /**
     * Matched against fixed labels in the bind method and passed as the entrance whenever a game
     * detail page is opened; a value matching no label leaves that local as an empty string.
     */
    @NotNull
    public String entrance;

    /**
     * Only forwarded to the menu helpers; the adapter itself never branches on it.
     */
    public boolean inDetailPage;
    /**
     * Supplies the game, community, article and video ids and the community type that choose
     * menus, download entrances and the value passed as from.
     */
    @NotNull
    public NewCommentViewModel viewModel;

    /**
     * Builds one comment row from mData at this position; only comment holders reach here, so
     * position is always below mData.size() while getItemCount adds one footer past the end.
     */
    public final void bindAnswerCommentViewHolder(
            AnswerCommentViewHolder holder, int position
    )
    {
        final CommentEntity entity = this.mData.get(position);
        // Shared between the long-click and click listeners of this row so that the tap ending a
        // long press does not also open a reply.
        final Ref.BooleanRef isChildLongClick = new Ref.BooleanRef();

        CommentHelper.bindCommentItem(mContext, holder, entity);

        // 绑定时间
        CommentHelper.setTimeText(holder.timeView, entity.getTime());

        // 绑定评论内容
        if (entity.getParent() != null)
        {
            boolean isAuthor = false;
            // Spaces pad the parent name so the clickable span stays apart from the reply label
            // and the colon.
            String parentText = " " + (entity.getParent() != null ? entity.getParent().getGameName() : null) + " ";

            // [回复]
            SpannableStringBuilder replyBuilder = new SpanTextBuilder("回复")
                    .setTextColor(holder.itemView.getContext(), 0, 2, R.color.text_subtitle)
                    .build();

            // xxx游戏（16 表示第五个参数取默认值）
            SpannableStringBuilder parentNameBuilder = SpanTextBuilder.appendClickable(
                            new SpanTextBuilder(parentText),
                            mContext,
                            0,
                            parentText.length(),
                            R.color.text_theme,
                            false,
                            () -> {
                                // Opens the game detail with from 1 and an empty download
                                // entrance; entrance is read from the field at click time.
                                GameRouter.openGameDetail(
                                        holder.itemView.getContext(),
                                        entity.getGame().getGameId(),
                                        1,
                                        entrance,
                                        ""
                                );
                                return Unit.INSTANCE;
                            },
                            16,
                            null
                    )
                    .build();

            // [：]
            SpannableStringBuilder colonBuilder = new SpanTextBuilder(" ：")
                    .setTextColor(holder.itemView.getContext(), 0, 2, R.color.text_subtitle)
                    .build();

            // [作者]
            if ((entity.getParent() != null) && (entity.getParent().getUser() != null))
                isAuthor = entity.getParent().getUser().isVerified();
            // When the parent user is not verified an empty string is appended, so the text goes
            // straight from the name to the colon.
            CharSequence authorBuilder = (isAuthor) ? (
                    new SpanTextBuilder("作者")
                    .setDrawable(0, 2, R.drawable.ic_hint_author)
                    .build()
            ) : "";

            // 评论内容
            SpannableStringBuilder contentBuilder = new SpannableStringBuilder()
                    .append(replyBuilder)
                    .append(parentNameBuilder)
                    .append(authorBuilder)
                    .append(colonBuilder)
                    .append(entity.getContent());

            // Resulting order is reply label, clickable parent name, optional author marker,
            // colon, then the comment content.
            holder.contentView.setText(contentBuilder);
        }
        else
        {
            // Without a parent the raw content is shown with no reply prefix.
            holder.contentView.setText(entity.getContent());
        }
        // Long press copies the content with tagged segments removed and raises the flag checked
        // by the row click listener.
        holder.contentView.setOnLongClickListener(
                (@NotNull View v) -> {
                    isChildLongClick.element = true;
                    String copyString = entity.getContent();
                    if (copyString != null) {
                        // Lazy match removes each tag element with its body, so "hi<tag
                        // id=1>x</tag>!" becomes "hi!".
                        String regex = "<tag[^>]*?>[\\s\\S]*?<\\/tag>";
                        copyString = new Regex(regex).replace(copyString, "");
                        if (copyString != null)
                            ExtensionsKt.copyToClipboard(copyString, null, 1, null);
                    }
                    // Returning true consumes the long press, so no long-click handling beyond
                    // this one runs.
                    return true;
                }
        );


        // 按入口区分来源场景
        String mDownloadSid = "";
        // Maps the entrance label to a scene name; an entrance matching no case leaves
        // mDownloadSid empty.
        switch (this.entrance)
        {
            case "(文章详情-评论列表)":
                mDownloadSid = "社区文章详情-评论管理";
                break;
            case "(视频详情-评论列表)":
                mDownloadSid = "视频详情-评论管理";
                break;
            case "(答案详情-评论列表)":
                mDownloadSid = "回答详情-评论管理";
                break;
            case "(文章-评论详情-查看对话)":
                mDownloadSid = "社区文章详情-评论管理-查看对话";
                break;
            case "(视频-评论详情-查看对话)":
                mDownloadSid = "视频详情-评论管理-查看对话";
                break;
            case "(答案-评论详情-查看对话)":
                mDownloadSid = "回答详情-评论管理-查看对话";
                break;
        }
        String downloadSid = mDownloadSid;
        // 点击徽章
        holder.badgeIconView.setOnClickListener(
                (View view) ->
                        DialogUtils.showConfirmDialog(
                                mContext,
                                entity.getGame().getBadge(),
                                new RealNameConfirmListener()
                                {
                                    // Runs only after the user confirms the badge dialog, then
                                    // opens the game detail by id and icon.
                                    @Override
                                    public void onConfirm()
                                    {
                                        String str = entity.getGame().getGameName() + "（" + entity.getGame().getGameId() +  "）";
                                        GameRouter.openGameDetail(mContext, entity.getGame().getGameId(), entity.getGame().getGameIcon());
                                    }
                                }
                        )
        );
        // 点击徽章名称
        holder.badgeNameView.setOnClickListener(
                (View view) -> holder.badgeIconView.performClick()
        );
        // 点击父节点内容
        holder.quoteBadgeView.setOnClickListener(
                (View view) ->
                {
                    // Same confirm-then-open flow as the badge, but the dialog shows the parent
                    // code and the parent's game is opened.
                    DialogUtils.showConfirmDialog(
                            mContext,
                            entity.getParent().getParentCode(),
                            new RealNameConfirmListener()
                            {
                                @Override
                                public void onConfirm()
                                {
                                    // 游戏名（游戏ID）
                                    String str = entity.getParent().getGameName() + "（" + entity.getParent().getGameId() +  "）";
                                    // 打开游戏详情
                                    GameRouter.openGameDetail(mContext, entity.getParent().getGameId(), entity.getParent().getGameIcon());
                                }
                            }
                    );
                }
        );
        // 点赞、取消赞
        holder.likeContainer.setOnClickListener(
                (View view) -> CommentHelper.toggleLike(
                                mContext,
                                viewModel.getGameId(),
                                viewModel.getCommunityId(),
                                viewModel.getArticleId(),
                                viewModel.getVideoId(),
                                viewModel.getPageSource(),
                                entity,
                                holder.likeCountView,
                                holder.likeIcon, null
                        )
        );
        // 点击：回复评论
        holder.itemView.setOnClickListener(
                (View view) ->
                {
                    // A tap that follows a long press only clears the flag; the next plain tap can
                    // open the reply entrance again.
                    if (!isChildLongClick.element)
                    {
                        // 0 equals View.VISIBLE, so replying is offered only while the reply view
                        // is shown.
                        if (holder.replyView.getVisibility() == 0)
                            ExtensionsKt.openEntrance(
                                    mContext,
                                    "回答详情-评论-回复",
                                    new Function0<Unit>()
                                    {
                                        @Override
                                        public Unit invoke()
                                        {
                                            invokeAction();
                                            return Unit.INSTANCE;
                                        }

                                        // Hands the bound entity to the callback listener as the
                                        // selected comment once the entrance check in openEntrance
                                        // runs its function.
                                        public final void invokeAction()
                                        {
                                            callBackListener.setSelectedComment(entity);
                                        }
                                    }
                            );
                    }
                    else
                    {
                        isChildLongClick.element = false;
                    }
                }
        );
        // 点击：弹出评论操作窗口
        holder.moreView.setOnClickListener(
                (View view) -> {
                    // 根据不同社区做区分
                    CommunityType communityType = viewModel.getCommunityType();
                    // Question and game collection types match no branch here, so tapping more on
                    // those rows opens no menu.
                    if (communityType == CommunityType.ANSWER ||
                            communityType == CommunityType.ANSWER_CONVERSATION)
                    {
                        // 回答评论管理弹框
                        CommentActionHelper.showAnswerMenu(
                                view,
                                entity,
                                inDetailPage,
                                viewModel.getGameId(),
                                optionalCallback
                        );
                    }
                    else if (communityType == CommunityType.COMMUNITY_ARTICLE ||
                            communityType == CommunityType.COMMUNITY_ARTICLE_CONVERSATION)
                    {
                        // 社区文章评论管理弹框
                        CommentActionHelper.showCommunityMenu(
                                view,
                                entity,
                                inDetailPage,
                                viewModel.getCommunityId(),
                                viewModel.getArticleId(),
                                false,
                                false,
                                optionalCallback
                        );
                    }
                    else if (communityType == CommunityType.VIDEO ||
                            communityType == CommunityType.VIDEO_CONVERSATION)
                    {
                        // 视频评论管理弹框
                        CommentActionHelper.showVideoMenu(
                                view,
                                entity,
                                inDetailPage,
                                viewModel.getVideoId(),
                                viewModel.getVideoRelId(),
                                false,
                                optionalCallback
                        );
                    }
                }
        );

        String downloadEntrance = "";
        // Switching on the enum dereferences the community type, so the view model must return a
        // non-null type; any type not listed keeps an empty download entrance.
        switch (viewModel.getCommunityType())
        {
            case COMMUNITY_ARTICLE:
            case COMMUNITY_ARTICLE_CONVERSATION:
                downloadEntrance = "社区文章详情-评论管理";
                break;
            case VIDEO:
            case VIDEO_CONVERSATION:
                downloadEntrance = "视频详情-评论管理";
                break;
            case ANSWER:
            case ANSWER_CONVERSATION:
                downloadEntrance = "回答详情-评论管理";
                break;
            case COMMUNITY_QUESTION:
            case COMMUNITY_QUESTION_CONVERSATION:
                downloadEntrance = "问题详情-评论管理";
                break;
            case GAME_COLLECTION:
            case GAME_COLLECTION_CONVERSATION:
                downloadEntrance = "游戏单详情-评论管理";
                break;
        }

        // 视频类型传 2，其余传 1
        int from = 1;
        // For example a video or video conversation type gives from 2; every other type keeps 1.
        if (viewModel.getCommunityType().isVideo())
            from = 2;

        // 点击头像
        int finalFrom1 = from;
        // Copies are needed because from and downloadEntrance are reassigned above, and lambdas
        // capture only effectively final locals.
        String finalDownloadEntrance1 = downloadEntrance;
        // Avatar and nickname open the same game detail; the from value and download entrance are
        // fixed at bind time while entrance is read at click time.
        holder.userIconView.setOnClickListener(
                (View view) -> GameRouter.openGameDetail(
                        mContext,
                        entity.getGame().getGameId(),
                        finalFrom1,
                        entrance,
                        finalDownloadEntrance1
                )
        );
        // 点击昵称
        int finalFrom2 = from;
        String finalDownloadEntrance2 = downloadEntrance;
        holder.userNameView.setOnClickListener(
                (View view) -> GameRouter.openGameDetail(
                        mContext,
                        entity.getGame().getGameId(),
                        finalFrom2,
                        entrance,
                        finalDownloadEntrance2
                )
        );

        // 显示作者标识
        if (entity.getAuthorType() != 0)
            holder.authorBadgeView.setVisibility(View.VISIBLE);
        else
            holder.authorBadgeView.setVisibility(View.GONE);
    }

    /**
     * Styles and fills the footer on every bind because footer holders are reused and may carry
     * text or visibility from an earlier state.
     */
    public final void bindFooterViewHolder(FooterViewHolder footerViewHolder)
    {
        footerViewHolder.getHintView().setTextSize(12.0F);
        TextView hintView = footerViewHolder.getHintView();
        // Colour is resolved from a raw resource id through the footer's own context on each bind.
        int authorColor = ContextCompat.getColor(footerViewHolder.itemView.getContext(), 2131100572);
        hintView.setTextColor(authorColor);
        // The checks run in priority order: error, then loading, then empty, then end of list.
        // While loading, the "loading more" text and spinner are shown no matter how many
        // items there are.
        if (this.hasError)
        {
            footerViewHolder.getLoadingBar().setVisibility(View.GONE);
            footerViewHolder.getHintView().setText(R.string.loading_error_network);
        }
        else if (this.isLoading)
        {
            footerViewHolder.getHintView().setText(R.string.loading_more_data);
            footerViewHolder.getLoadingBar().setVisibility(View.VISIBLE);
        }
        else if (this.mData.size() == 0)
        {
            footerViewHolder.getLoadingBar().setVisibility(View.GONE);
            footerViewHolder.getHintView().setText(R.string.comment_empty);
        }
        else
        {
            footerViewHolder.getHintView().setText(R.string.reach_the_end_of_the_answer);
            footerViewHolder.getLoadingBar().setVisibility(View.GONE);
        }
    }

    @NotNull
    public final CommentCallBackListener getCallBackListener()
    {
        return this.callBackListener;
    }

    /**
     * Listeners read this field when a click fires, so a new listener takes effect on rows already
     * on screen without rebinding.
     */
    public final void setCallBackListener(@NotNull CommentCallBackListener callBackListener)
    {
        this.callBackListener = callBackListener;
    }

    @Nullable
    public final OptionalCallback getOptionalCallback()
    {
        return this.optionalCallback;
    }

    public final void setOptionalCallback(@Nullable OptionalCallback optionalCallback)
    {
        this.optionalCallback = optionalCallback;
    }

    @NotNull
    public final String getEntrance()
    {
        return this.entrance;
    }

    public final void setEntrance(@NotNull String entrance)
    {
        this.entrance = entrance;
    }

    public final boolean isInDetailPage()
    {
        return this.inDetailPage;
    }

    public final void setInDetailPage(boolean inDetailPage)
    {
        this.inDetailPage = inDetailPage;
    }

    @NotNull
    public final NewCommentViewModel getViewModel()
    {
        return this.viewModel;
    }

    /**
     * Listeners read ids and the community type at click time, but from and downloadEntrance were
     * computed at bind time and stay stale until the row is rebound.
     */
    public final void setViewModel(@NotNull NewCommentViewModel viewModel)
    {
        this.viewModel = viewModel;
    }

    /**
     * Stores every collaborator before any bind, since the bind methods dereference viewModel and
     * entrance without null checks.
     */
    public NewCommentAdapter(
            @NotNull Context context,
            @NotNull NewCommentViewModel mViewModel,
            boolean mInDetailPage,
            @NotNull
            CommentCallBackListener commentCallBackListener,
            @Nullable
            OptionalCallback mOptionalCallback,
            @NotNull String mEntrance
    )
    {
        super(context);
        this.viewModel = mViewModel;
        this.inDetailPage = mInDetailPage;
        this.callBackListener = commentCallBackListener;
        this.optionalCallback = mOptionalCallback;
        this.entrance = mEntrance;
    }

    /**
     * Delegates to the main constructor, applying only bit 16 of mask to the optional callback.
     */
    public NewCommentAdapter(
            Context context,
            NewCommentViewModel newCommentViewModel,
            boolean inDetailPage,
            CommentCallBackListener commentCallBackListener,
            OptionalCallback optionalCallback,
            String entrance,
            int mask,
            DefaultConstructorMarker marker
    )
    {
        // For example mask 16 passes null whatever callback was given, while mask 0 keeps the
        // given one.
        this(
                context,
                newCommentViewModel,
                inDetailPage,
                commentCallBackListener,
                ((mask & 16) != 0) ? (OptionalCallback)null : optionalCallback,
                entrance
        );
    }

    @Override
    public int getItemCount()
    {
        // A null or empty list yields 0 rows, so no footer is drawn; three comments yield 4 rows,
        // the last being the footer.
        return (this.mData != null && !this.mData.isEmpty()) ? (this.mData.size() + 1) : 0;
    }

    @Override
    public int getItemViewType(int position)
    {
        // The last position maps to type 14, the footer, and all others to 100; with three
        // comments, position 3 gets 14.
        return (position == this.getItemCount() - 1) ? 14 : 100;
    }

    @Override
    public void onBindViewHolder(@NotNull final RecyclerView.ViewHolder holder, int position)
    {
        // Dispatch goes by holder class, so the view type returned above only matters through
        // onCreateViewHolder.
        if (holder instanceof AnswerCommentViewHolder)
            this.bindAnswerCommentViewHolder((AnswerCommentViewHolder)holder, position);
        else if (holder instanceof FooterViewHolder)
            this.bindFooterViewHolder((FooterViewHolder)holder);
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType)
    {
        RecyclerView.ViewHolder viewHolder;
        // Type 14 inflates the footer layout; any other type inflates the comment item and wraps
        // it through its view binding.
        if (viewType == 14)
        {
            View view1 = mInflater.inflate(R.layout.footerview_load, parent, false);
            viewHolder = new FooterViewHolder(view1);
        }
        else
        {
            View view2 = mInflater.inflate(R.layout.new_comment_item, parent, false);
            NewCommentItemBinding binding1 = NewCommentItemBinding.bind(view2);
            viewHolder = new AnswerCommentViewHolder(binding1);
        }
        return (RecyclerView.ViewHolder)viewHolder;
    }

}
