/*
 * Looks up each view of a comment row by id once, when the holder is built, so binding code can
 * set avatar, name, badge, content, like, time, quote and action views through public fields
 * instead of searching the tree on every bind. It takes a plain root view, which lets
 * NewCommentViewHolder reuse the same lookups for its own inflated layout.
 */
package viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

import app.crash.ItemViewHolder;

/**
 * 用于展示评论的"用户头像、用户昵称、评论内容、点赞、评论时间"等
 */
public class CommentViewHolder extends ItemViewHolder {

    public TextView contentText;
    public ImageView likeIcon;
    public View likeContainer;
    public TextView likeCount;
    public TextView timeText;
    public SimpleDraweeView userIcon;
    public SimpleDraweeView userBadge;
    public TextView userName;

    public View badgeView;
    public SimpleDraweeView badgeIcon;
    public TextView badgeName;
    public View authorView;

    // 引用评论
    public ViewGroup quoteContainer;
    public TextView quoteAuthor;
    public TextView quoteContent;
    public SimpleDraweeView quoteAuthorBadge;

    // 更多操作按钮
    public View moreButton;
    public TextView replyButton;
    @Nullable
    public View replyDivider;

    /**
     * findViewById searches root and its descendants and returns null when no view has the id. Any
     * field here is null for a layout that lacks that id, not only replyDivider, which is the one
     * field annotated nullable.
     */
    public CommentViewHolder(View root) {
        super(root);
        contentText = root.findViewById(R.id.comment_content);
        likeIcon = root.findViewById(R.id.comment_like);
        likeContainer = root.findViewById(R.id.comment_like_container);
        likeCount = root.findViewById(R.id.comment_like_count);
        timeText = root.findViewById(R.id.comment_time);
        userIcon = root.findViewById(R.id.comment_user_icon);
        userBadge = root.findViewById(R.id.comment_user_badge);
        userName = root.findViewById(R.id.comment_user_name);
        authorView = root.findViewById(R.id.comment_author);
        badgeView = root.findViewById(R.id.comment_badge);

        quoteContainer = root.findViewById(R.id.comment_quote_container);
        quoteAuthor = root.findViewById(R.id.comment_quote_author_tv);
        quoteContent = root.findViewById(R.id.comment_quote_content_tv);
        badgeIcon = root.findViewById(R.id.sdv_user_badge);
        badgeName = root.findViewById(R.id.tv_badge_name);
        quoteAuthorBadge = root.findViewById(R.id.sdv_quote_author_badge);

        moreButton = root.findViewById(R.id.comment_more);
        replyButton = root.findViewById(R.id.comment_reply);
        replyDivider = root.findViewById(R.id.reply_dividing_line);
    }
}
