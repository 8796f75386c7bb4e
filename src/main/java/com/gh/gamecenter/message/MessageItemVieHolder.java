/*
 * Fills one message row from a MessageEntity whose type string decides which parts are shown.
 * bindMessage builds a title from the related article or question and an optional body from the
 * comment, reply or answer, formats both through string resources, and sets the status line and
 * vote icon for that type. After the switch, the avatar, user name, title, time and body are
 * applied the same way for every type, and the body is hidden when a branch leaves it null. Taps
 * on the row and on the title both go to the click handling inherited from BaseRecyclerViewHolder.
 */
package com.gh.gamecenter.message;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.base.BaseRecyclerViewHolder;
import com.gh.base.OnListClickListener;
import com.gh.common.util.ImageUtils;
import com.gh.common.util.NewsUtils;
import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.entity.MessageEntity;

public class MessageItemVieHolder extends BaseRecyclerViewHolder {

    @BindView(R.id.message_item_user_icon)
    SimpleDraweeView mUserIcon;
    @BindView(R.id.message_item_user_name)
    TextView mUserName;
    @BindView(R.id.message_item_user_status)
    TextView mUserStatus;
    @BindView(R.id.message_item_vote)
    ImageView mVoteIcon;
    @BindView(R.id.message_item_title)
    TextView mTitle;
    @BindView(R.id.message_item_content)
    TextView mContent;
    @BindView(R.id.message_item_time)
    TextView mTime;

    MessageItemVieHolder(View itemView, Object data, OnListClickListener clickListener) {
        super(itemView, data, clickListener);
        // The title gets the same handler as the row, so a tap on the title acts like a tap on the
        // row instead of being taken by the title alone.
        itemView.setOnClickListener(this);
        mTitle.setOnClickListener(this);
    }

    void bindMessage(MessageEntity entity) {
        // Starts as the empty string, so a type not handled below still shows the content view,
        // only with no text; null is reserved for types that hide it.
        String content = "";
        String title = null;
        switch (entity.getType()) {
            case "comment_vote":// 点赞评价, 评论, 文章
                title = itemView.getContext().getString(R.string.message_article_title, entity.getArticle().getTitle());
                content = itemView.getContext().getString(R.string.message_comment_content, entity.getComment().getContent());
                mContent.setMaxLines(1);
                // Each branch sets the visibility of both the status line and the vote icon,
                // because a recycled holder keeps whatever the previous row set.
                mUserStatus.setVisibility(View.GONE);
                mVoteIcon.setVisibility(View.VISIBLE);
                break;
            case "reply": // 回复
                // The status line shows the text being replied to, while the body below shows the
                // reply itself.
                mUserStatus.setText(entity.getDialogue().getTo().getContent());
                title = itemView.getContext().getString(R.string.message_article_title, entity.getArticle().getTitle());
                content = itemView.getContext().getString(R.string.message_comment_content, entity.getDialogue().getFrom().getContent());
                mContent.setMaxLines(1);
                mUserStatus.setVisibility(View.VISIBLE);
                mVoteIcon.setVisibility(View.GONE);
                break;
            case "invited": // 邀请
                title = itemView.getContext().getString(R.string.message_questions_title, entity.getQuestion().getTitle());
                mUserStatus.setText(R.string.invite_answer);
                mUserStatus.setVisibility(View.VISIBLE);
                mVoteIcon.setVisibility(View.GONE);
                // Null here is what hides the content view further down; maxLines is left as it
                // was since no body is shown.
                content = null;
                break;
            case "answer": // 回答
                title = itemView.getContext().getString(R.string.message_questions_title, entity.getQuestion().getTitle());
                content = itemView.getContext().getString(R.string.message_answer_content, entity.getUserEntity().getName(), entity.getAnswer().getContent());
                mUserStatus.setText(R.string.answer_myquestions);
                // Answer bodies get two lines, while comment and reply bodies get one.
                mContent.setMaxLines(2);
                mUserStatus.setVisibility(View.VISIBLE);
                mVoteIcon.setVisibility(View.GONE);
                break;
            case "follow_question": // 关注回答
                title = itemView.getContext().getString(R.string.message_questions_title, entity.getQuestion().getTitle());
                content = itemView.getContext().getString(R.string.message_answer_content, entity.getUserEntity().getName(), entity.getAnswer().getContent());
                mUserStatus.setText(R.string.answer_myconcern_questions);
                mContent.setMaxLines(2);
                mUserStatus.setVisibility(View.VISIBLE);
                mVoteIcon.setVisibility(View.GONE);
                break;
            case "answer_vote": // 点赞回答
                title = itemView.getContext().getString(R.string.message_questions_title, entity.getQuestion().getTitle());
                content = itemView.getContext().getString(R.string.message_myanswer_content, entity.getAnswer().getContent());
                mUserStatus.setText(R.string.vote_myanswer);
                mContent.setMaxLines(2);
                mUserStatus.setVisibility(View.VISIBLE);
                mVoteIcon.setVisibility(View.GONE);
                break;
        }

        // These calls read getUserEntity for every type, so each message must carry a user.
        ImageUtils.INSTANCE.display(mUserIcon, entity.getUserEntity().getIcon());
        mUserName.setText(entity.getUserEntity().getName());
        mTitle.setText(title);
        mTitle.setEllipsize(TextUtils.TruncateAt.END);
        mContent.setEllipsize(TextUtils.TruncateAt.END);
        NewsUtils.setNewsTime(mTime, entity.getTime());

        if (content == null) {
            mContent.setVisibility(View.GONE);
        } else {
            // The formatted string is parsed as HTML, so markup in the resource template or in the
            // user text is rendered, not shown literally.
            mContent.setText(Html.fromHtml(content));
            mContent.setVisibility(View.VISIBLE);
        }
    }

}
