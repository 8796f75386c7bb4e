/*
 * Declares callbacks for user taps, action choices and like toggles on a forum item, all taking
 * the same post, user, reply-author and reply-count arguments, along with Chinese action labels.
 * The labels exist twice, as interface constants and as static constants on ActionLabels.
 * ActionLabels is reached through its single shared instance, which also turns HTML into plain
 * text.
 */
package forum.search;

import androidx.core.text.HtmlCompat;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CommunityActions {
    void onUserClick(@Nullable String postId, @Nullable String userName, @Nullable String replyAuthorName, int replyCount);
    /**
     * Takes the same arguments as onUserClick plus a non-null actionType naming the chosen action.
     */
    void onActionSelected(@Nullable String postId, @Nullable String userName, @Nullable String replyAuthorName, int replyCount, @NotNull String actionType);
    void onLikeToggle(@Nullable String postId, @Nullable String userName, @Nullable String replyAuthorName, int replyCount);

    @NotNull String followUserLabel = "关注用户";
    @NotNull String inviteReplyLabel = "邀请回答";
    @NotNull String commentLabel = "评论";
    @NotNull String viewContentDetailLabel = "查看内容详情";
    @NotNull String viewForumDetailLabel = "查看论坛详情";
    @NotNull String viewUserDetailLabel = "查看用户详情";
    @NotNull String likeLabel = "点赞";
    @NotNull String cancelLikeLabel = "取消点赞";
    @NotNull String viewImageLabel = "查看图片";

    @NotNull final ActionLabels defaultLabels = ActionLabels.instance;

    public final class ActionLabels {
        public static final ActionLabels instance = new ActionLabels();

        @NotNull public static final String labelFollowUser = "关注用户";
        @NotNull public static final String labelInviteReply = "邀请回答";
        @NotNull public static final String labelComment = "评论";
        @NotNull public static final String labelViewContentDetail = "查看内容详情";
        @NotNull public static final String labelViewForumDetail = "查看论坛详情";
        @NotNull public static final String labelViewUserDetail = "查看用户详情";
        @NotNull public static final String labelLike = "点赞";
        @NotNull public static final String labelCancelLike = "取消点赞";
        @NotNull public static final String labelViewImage = "查看图片";

        @NotNull
        public final String stripHtml(@Nullable String html) {
            // Null input yields an empty string; otherwise HtmlCompat parses with flags 0, the
            // legacy mode, and toString drops the markup.
            return html == null ? "" : HtmlCompat.fromHtml(html, 0).toString();
        }
    }
}
