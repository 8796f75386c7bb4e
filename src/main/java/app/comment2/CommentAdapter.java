/*
 * Binds a paged list of comments to a RecyclerView and adds one footer row after the items, which
 * shows an error, loading, empty or end-of-list hint. getItemViewType marks the last position as
 * the footer. onCreateViewHolder inflates the layout for that type, and onBindViewHolder sends
 * each holder to bindCommentItem or bindFooter by its class. bindCommentItem renders the comment
 * text and wires click handlers for profiles, badges, likes, the more menu and replies. The view
 * model's comment type chooses the menu and the path string sent with profile opens.
 */
package app.comment2;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.adapter3.ReplyListener;
import app.analytics.CommentMenu;
import app.analytics.CommentUtils;
import app.analytics.DialogHelper;
import app.analytics.GameRouter;
import app.paging.BaseListAdapter;
import app.tracking.ExtensionsKt;
import app.utils.ColoredSpanBuilder;

import com.gh.gamecenter.R;
import com.gh.gamecenter.databinding.NewCommentItemBinding;
import com.gh.gamecenter.feature.entity.CommentEntity;
import com.gh.gamecenter.qa.comment.NewCommentViewModel;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.Regex;

import ui.events.SimpleCallback;
import com.gh.gamecenter.common.viewholder.FooterViewHolder;

import viewholder.NewCommentViewHolder;

public final class CommentAdapter extends BaseListAdapter<CommentEntity>
{
    /**
     * Receives onReply when a row is tapped while its reply button is visible; the field is read
     * at tap time.
     */
    @NotNull public ReplyListener callback;

    /**
     * Sent as the entrance when a user's home is opened from a reply name, an avatar or a user
     * name.
     */
    @NotNull public String entrance;

    /**
     * May be null; it is handed as is to whichever comment menu handleActionClick opens.
     */
    @Nullable public CommentActionListener extra;

    /**
     * Read when the more button is clicked and passed to the menu, so setShowActions also affects
     * rows that are already bound.
     */
    public boolean showActions;

    /**
     * Supplies the comment type and the answer, article, community, video and question ids used by
     * menus, voting and the path lookup.
     */
    @NotNull public NewCommentViewModel viewModel;

    // Kotlin default-argument bridge: bit 0x10 of the mask selects the default for extra
    public CommentAdapter(Context context, NewCommentViewModel mViewModel, boolean mShowActions, ReplyListener mCommentCallBackListener, CommentActionListener mExtra, String mEntrance, int mask, DefaultConstructorMarker marker)
    {
        // Only bit 0x10 is checked, so every other argument is used exactly as passed.
        this(context, mViewModel, mShowActions, mCommentCallBackListener, (mask & 0x10) != 0 ? null : mExtra, mEntrance);
    }

    /**
     * Picks the menu from the comment type: answer types pass the answer id, article types pass
     * the article and community ids, and video types pass the video id and tracked flag. Question
     * and game-collection types match no case, so clicking shows nothing.
     */
    public static final void handleActionClick(CommentAdapter adapter, CommentEntity entity, View view)
    {
        NewCommentViewModel viewModel = adapter.viewModel;
        switch (viewModel.getCommentType())
        {
            case ANSWER:
            case ANSWER_CONVERSATION:
            {
                CommentMenu.showCommentMenu(view, entity, adapter.showActions, viewModel.getAnswerId(), adapter.extra);
                break;
            }
            case COMMUNITY_ARTICLE:
            case COMMUNITY_ARTICLE_CONVERSATION:
            {
                CommentMenu.showArticleCommentMenu(view, entity, adapter.showActions, viewModel.getArticleId(), viewModel.getCommunityId(), false, false, adapter.extra);
                break;
            }
            case VIDEO:
            case VIDEO_CONVERSATION:
            {
                CommentMenu.showVideoCommentMenu(view, entity, adapter.showActions, viewModel.getVideoId(), viewModel.getTracked(), false, adapter.extra);
                break;
            }
        }
    }

    /**
     * Opens the comment author's home, passing the adapter's entrance plus the source type and
     * path computed in bindCommentItem.
     */
    public static final void onFirstButtonClick(CommentAdapter adapter, CommentEntity entity, int sourceType, String source, View view)
    {
        Context context = adapter.mContext;
        GameRouter.openUserHome(context, entity.getUser().getId(), sourceType, adapter.entrance, source);
    }

    /**
     * Does the same as onFirstButtonClick; bindCommentItem binds this one to the user name and the
     * other to the avatar.
     */
    public static final void onSecondButtonClick(CommentAdapter adapter, CommentEntity entity, int sourceType, String source, View view)
    {
        Context context = adapter.mContext;
        GameRouter.openUserHome(context, entity.getUser().getId(), sourceType, adapter.entrance, source);
    }

    public final void bindCommentItem(NewCommentViewHolder holder, int i)
    {
        // Created fresh on each bind, so only this row's listeners share the flag: the content
        // long-press sets it and the row click clears it.
        Ref.BooleanRef isChildLongClick = new Ref.BooleanRef();
        CommentEntity entity = items.get(i);
        CommentUtils.bindViewHolder(mContext, holder, entity);
        CommentUtils.setCommentTime(holder.timeText, entity.getTime());

        // For a reply, the text becomes the prefix, the clickable parent name, an optional author
        // icon, the colon and then the content.
        if (entity.getParentUser() != null)
        {
            // The spaces pad the name, and the clickable span covers the whole padded string.
            String replyText = " " + entity.getParentUser().getNameValue() + " ";
            // Range 0 to 2 covers both characters of the prefix.
            SpannableStringBuilder replySpan = new ColoredSpanBuilder("回复").withColor(holder.itemView.getContext(), 0, 2, R.color.text_tertiary).build();
            SpannableStringBuilder replyTextSpan = new ColoredSpanBuilder(replyText).addClickableSpan(mContext, 0, replyText.length(), R.color.text_secondary, false, () -> {
                Context context = holder.itemView.getContext();
                // Unlike avatar clicks, this always sends source type 1 and an empty path.
                GameRouter.openUserHome(context, entity.getParentUser().getIdValue(), 1, getEntrance(), "");
                return Unit.INSTANCE;
            }).build();
            // Range 0 to 2 covers the leading space and the colon.
            SpannableStringBuilder replySpan1 = new ColoredSpanBuilder(" ：").withColor(holder.itemView.getContext(), 0, 2, R.color.text_tertiary).build();
            CharSequence authorTag = null;

            // An empty tag appends nothing, so the icon appears only when the parent user's me
            // value marks them as the author.
            if (entity.getParentUser() == null || entity.getParentUser().getMeValue() == null || !entity.getParentUser().getMeValue().isAuthor())
            {
                authorTag = "";
            } else
            {
                authorTag = new ColoredSpanBuilder("作者").withImage(0, 2, R.drawable.ic_hint_author).build();
            }
            holder.contentText.setText(new SpannableStringBuilder().append(replySpan).append(replyTextSpan).append(authorTag).append(replySpan1).append(entity.getContent()));
        } else
        {
            holder.contentText.setText(entity.getContent());
        }

        // A long press copies the content with tag elements removed and returns true to consume
        // the event. The flag it sets makes the row click that follows do nothing once.
        holder.contentText.setOnLongClickListener(view -> {
            isChildLongClick.element = true;
            String content = entity.getContent();
            if (content != null)
            {
                // Non-greedy, so each tag pair is removed separately, and the character class also
                // spans newlines. For example, "hi <tag a>x</tag> ok" becomes "hi  ok".
                String reg = "<tag[^>]*?>[\\s\\S]*?<\\/tag>";
                String replaceString = new Regex(reg).replace(content, "");
                if (replaceString != null)
                {
                    app.extensions.ExtensionsKt.copyText(replaceString, "复制成功");
                }
            }
            return true;
        });

        String key = "";
        String entance = getEntrance();
        switch (entance)
        {
            case "(文章-评论详情-查看对话)":
                key = "社区文章详情-评论管理-查看对话";
                break;
            case "(文章详情-评论列表)":
                key = "社区文章详情-评论管理";
                break;
            case "(视频-评论详情-查看对话)":
                key = "视频详情-评论管理-查看对话";
                break;
            case "(视频详情-评论列表)":
                key = "视频详情-评论管理";
                break;
            case "(答案-评论详情-查看对话)":
                key = "回答详情-评论管理-查看对话";
                break;
            case "(答案详情-评论列表)":
                key = "回答详情-评论管理";
                break;
        }

        // Shows the author's badge dialog; when it completes, the author's badge wall opens.
        holder.badgeIcon.setOnClickListener(view -> {
            DialogHelper.showViewBadgeDialog(mContext, entity.getUser().getBadge(), new SimpleCallback()
            {
                @Override public void onDone()
                {
                    new StringBuilder().append(entity.getUser().getName()).append('（').append(entity.getUser().getId()).append('）');
                    Context context = mContext;
                    GameRouter.openBadgeWall(context, entity.getUser().getId(), entity.getUser().getName(), entity.getUser().getIcon());
                }
            });
        });

        // Delegating through performClick keeps the badge name and icon on a single handler.
        holder.badgeName.setOnClickListener(view -> {
            holder.badgeIcon.performClick();
        });

        // Same flow for the quoted user's badge; the parent user is read when the click happens.
        holder.quoteAuthorBadge.setOnClickListener(view -> {
            DialogHelper.showViewBadgeDialog(mContext, entity.getParentUser().getBadge(), new SimpleCallback()
            {
                @Override public void onDone()
                {
                    new StringBuilder().append(entity.getParentUser().getNameValue()).append('（').append(entity.getParentUser().getIdValue()).append('）');
                    Context context = mContext;
                    String id = entity.getParentUser().getIdValue();
                    String name = entity.getParentUser().getNameValue();
                    String icon = entity.getParentUser().getIconValue();
                    GameRouter.openBadgeWall(context, id, name, icon);
                }
            });
        });

        // Votes with every id from the view model at click time and passes this row's count and
        // icon views for the update.
        holder.likeContainer.setOnClickListener(view -> {
            CommentUtils.voteCommentWithStat(mContext, viewModel.getAnswerId(), viewModel.getArticleId(), viewModel.getCommunityId(), viewModel.getVideoId(), viewModel.getQuestionId(), entity, holder.likeCount, holder.likeIcon, null);
        });

        // If a content long-press just fired, this only clears the flag. Otherwise it acts only
        // when the reply button is visible (0 equals View.VISIBLE) and calls the callback after
        // the login check passes.
        holder.itemView.setOnClickListener(view -> {
            if (isChildLongClick.element)
            {
                isChildLongClick.element = false;
            } else if (holder.replyButton.getVisibility() == 0)
            {
                Context context = mContext;
                com.gh.gamecenter.common.utils.ExtensionsKt.ifLogin(context, "回答详情-评论-回复", () -> {
                    callback.onReply(entity);
                    return Unit.INSTANCE;
                });
            }

        });

        holder.moreButton.setOnClickListener(view -> {
            handleActionClick(this, entity, view);
        });

        // All ten CommentType values have a case here, so the default branch is not reached for
        // the current constants.
        String path;
        switch (viewModel.getCommentType())
        {
            case ANSWER:
            case ANSWER_CONVERSATION:
            {
                path = "回答详情-评论管理";
                break;
            }
            case COMMUNITY_ARTICLE:
            case COMMUNITY_ARTICLE_CONVERSATION:
            {
                path = "社区文章详情-评论管理";
                break;
            }
            case VIDEO:
            case VIDEO_CONVERSATION:
            {
                path = "视频详情-评论管理";
                break;
            }
            case COMMUNITY_QUESTION:
            case COMMUNITY_QUESTION_CONVERSATION:
            {
                path = "问题详情-评论管理";
                break;
            }
            case GAME_COLLECTION:
            case GAME_COLLECTION_CONVERSATION:
            {
                path = "游戏单详情-评论管理";
                break;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Video and video conversation types give 2 and every other type gives 1. For example,
        // VIDEO_CONVERSATION gives 2 and ANSWER gives 1.
        int sourceType = viewModel.getCommentType().isVideo() ? 2 : 1;

        holder.userIcon.setOnClickListener(view -> {
            onFirstButtonClick(this, entity, sourceType, path, view);
        });

        holder.userName.setOnClickListener(view -> {
            onSecondButtonClick(this, entity, sourceType, path, view);
        });

        // A nonzero priority shows the badge view, and zero hides it without keeping its space.
        if (entity.getPriority() != 0)
        {
            holder.badgeView.setVisibility(View.VISIBLE);
        } else
        {
            holder.badgeView.setVisibility(View.GONE);
        }
    }

    /**
     * The checks run in order, so a network error beats loading, loading beats empty, and the
     * end-of-list hint shows only when none of them apply.
     */
    public final void bindFooter(FooterViewHolder holder)
    {
        holder.getHintView().setTextSize(12.0F);
        holder.getHintView().setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.text_B3B3B3));
        if (isNetworkError)
        {
            holder.getLoadingBar().setVisibility(View.GONE);
            holder.getHintView().setText(R.string.loading_error_network);
        } else if (isLoading)
        {
            holder.getHintView().setText(R.string.loading);
            holder.getLoadingBar().setVisibility(View.VISIBLE);
        } else if (items.size() == 0)
        {
            holder.getLoadingBar().setVisibility(View.GONE);
            holder.getHintView().setText(R.string.comment_empty);
        } else
        {
            holder.getHintView().setText(R.string.load_over_hint);
            holder.getLoadingBar().setVisibility(View.GONE);
        }
    }

    @NotNull public final ReplyListener getCallback() {return callback;}

    @NotNull public final String getEntrance() {return entrance;}

    @Nullable public final CommentActionListener getExtra() {return extra;}

    public final boolean getShowActions() {return showActions;}

    @NotNull public final NewCommentViewModel getViewModel() {return viewModel;}

    // One extra row for the footer when the list is not empty
    @Override public int getItemCount()
    {
        return this.items != null && !this.items.isEmpty() ? this.items.size() + 1 : 0;
    }

    // 14 is the footer row, 100 a comment row
    @Override public int getItemViewType(int position) {return position == this.getItemCount() - 1 ? 14 : 100;}

    public final void setCallback(@NotNull ReplyListener callback) {this.callback = callback;}

    public final void setEntrance(@NotNull String entrance) {this.entrance = entrance;}

    public final void setExtra(@Nullable CommentActionListener commentActionListener) {this.extra = commentActionListener;}

    public final void setShowActions(boolean show) {this.showActions = show;}

    /**
     * The path and source type are captured at bind time, so a new view model reaches those only
     * after rows are rebound. Menu and vote clicks read it when clicked.
     */
    public final void setViewModel(@NotNull NewCommentViewModel newCommentViewModel) {this.viewModel = newCommentViewModel;}

    /**
     * Checks the four non-null parameters before storing them; mExtra is stored unchecked and may
     * be null.
     */
    public CommentAdapter(Context context, NewCommentViewModel mViewModel, boolean mShowActions, ReplyListener mCommentCallBackListener, CommentActionListener mExtra, String mEntrance)
    {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(mViewModel, "mViewModel");
        Intrinsics.checkNotNullParameter(mCommentCallBackListener, "mCommentCallBackListener");
        Intrinsics.checkNotNullParameter(mEntrance, "mEntrance");
        this.viewModel = mViewModel;
        this.showActions = mShowActions;
        this.callback = mCommentCallBackListener;
        this.extra = mExtra;
        this.entrance = mEntrance;
    }

    /**
     * Type 14 inflates the footer layout, and every other type inflates a comment row wrapped in
     * its view binding.
     */
    @NotNull @Override public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType)
    {
        RecyclerView.ViewHolder holder;
        if (viewType == 14)
        {
            View view = inflater.inflate(R.layout.refresh_footerview, parent, false);
            holder = new FooterViewHolder(view);
        } else
        {
            View view = inflater.inflate(R.layout.new_comment_item, parent, false);
            holder = new NewCommentViewHolder(NewCommentItemBinding.bind(view));
        }

        return holder;
    }

    /**
     * Holders of any other class are left unbound.
     */
    @Override public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int i)
    {
        if (holder instanceof NewCommentViewHolder)
        {
            bindCommentItem((NewCommentViewHolder) holder, i);
        } else if (holder instanceof FooterViewHolder)
        {
            bindFooter((FooterViewHolder) holder);
        }
    }
}
