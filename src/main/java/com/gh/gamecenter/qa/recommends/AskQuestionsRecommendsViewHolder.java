/*
 * Binds either one answer or one article into the same recommendation row. It fills in the author,
 * title, brief, vote count, first image and time, and it makes the author's avatar and name open
 * that user's home page. The view fields are injected by the binding class and can be used only
 * after it has run. bindAnswer and bindArticle fill the same views from different entity types,
 * and only the answer path stores its entity through setClickData for the holder's own click
 * handling.
 */
package com.gh.gamecenter.qa.recommends;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.base.BaseRecyclerViewHolder;
import com.gh.base.OnListClickListener;
import com.gh.common.util.ImageUtils;
import app.analytics.CommentUtils;
import com.gh.common.util.NumberUtils;
import app.analytics.GameRouter;
import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.entity.UserEntity;
import com.gh.gamecenter.feature.entity.AnswerEntity;
import com.gh.gamecenter.feature.entity.ArticleEntity;

import java.util.List;

public class AskQuestionsRecommendsViewHolder extends BaseRecyclerViewHolder<AnswerEntity> {

    @BindView(R.id.ask_item_usericon)
    SimpleDraweeView mAskUsericon;
    @BindView(R.id.ask_item_user_badge)
    public SimpleDraweeView badgeIcon;
    @BindView(R.id.ask_item_username)
    TextView mAskUsername;
    @BindView(R.id.ask_item_title)
    public TextView mAskTitle;
    @BindView(R.id.ask_item_content)
    TextView mAskContent;
    @BindView(R.id.ask_item_img)
    SimpleDraweeView mAskImg;
    @BindView(R.id.ask_item_votecount)
    TextView mAskVotecount;
    @BindView(R.id.ask_item_answercount)
    TextView mAskAnswerCount;
    @BindView(R.id.ask_item_end_desc)
    TextView mAskEndDesc;
    @BindView(R.id.ask_item_line)
    public View mLine;

    /**
     * With a listener, both the whole row and the title send their clicks to this holder's click
     * handler.
     */
    public AskQuestionsRecommendsViewHolder(View view, OnListClickListener listener) {
        super(view, listener);
        view.setOnClickListener(this);
        mAskTitle.setOnClickListener(this);
    }

    /**
     * This form registers no click handlers on the row or the title.
     */
    public AskQuestionsRecommendsViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * 问答item绑定
     */
    public void bindAnswer(Context context, final AnswerEntity answer, String tag, String itemId) {
        setClickData(answer);

        mAskVotecount.setText(itemView.getContext()
                .getString(R.string.ask_vote_count, NumberUtils.formatCount(answer.getVote())));

        // The comment count text is still filled in, but its view stays hidden.
        mAskAnswerCount.setVisibility(View.GONE);
        mAskAnswerCount.setText(String.format("%s 评论", NumberUtils.formatCount(answer.getCommentCount())));

        mAskContent.setText(answer.getBrief());

        UserEntity user = answer.getUser();
        mAskUsername.setText(user.getName());
        ImageUtils.display(mAskUsericon, user.getIcon());
        // Users without auth info get an empty string for the badge instead of an auth icon.
        if (user.getAuth() != null) {
            ImageUtils.display(badgeIcon, user.getAuth().getIcon());
        } else {
            ImageUtils.display(badgeIcon, "");
        }
        mAskTitle.setText(answer.getQuestions().getTitle());

        List<String> imageList = answer.getImages();
        // Only the first image is shown, whatever its type; an empty list hides the image view.
        if (imageList.size() > 0) {
            mAskImg.setVisibility(View.VISIBLE);
            ImageUtils.display(mAskImg, imageList.get(0));
        } else {
            mAskImg.setVisibility(View.GONE);
        }

        // The avatar and the name both open the author's home page, passing tag and itemId
        // through.
        mAskUsericon.setOnClickListener(v -> openUserHomeFromIcon(context, answer, tag, itemId, v));
        mAskUsername.setOnClickListener(v -> openUserHomeFromName(context, answer, tag, itemId, v));

        // The time is written only when it is present and nonzero. Otherwise the text is
        // cleared.
        if (answer.getTime() != null && answer.getTime() != 0) {
            mAskEndDesc.setText(CommentUtils.formatTime(answer.getTime()));
        } else {
            mAskEndDesc.setText("");
        }

    }

    private static void openUserHomeFromIcon(Context context, AnswerEntity answer, String tag, String itemId, View v) {

        GameRouter.openUserHome(context, answer.getUser().getId(), tag, itemId);

    }

    private static void openUserHomeFromName(Context context, AnswerEntity answer, String tag, String itemId, View v) {
        GameRouter.openUserHome(context, answer.getUser().getId(), tag, itemId);
    }


    /**
     * 文章item绑定
     */
    public void bindArticle(Context context, ArticleEntity entity, String tag, String itemId) {

        // The article's vote count is read from its nested count object.
        mAskVotecount.setText(itemView.getContext()
                .getString(R.string.ask_vote_count, NumberUtils.formatCount(entity.getCount().getVote())));

        mAskAnswerCount.setVisibility(View.GONE);

        mAskContent.setText(entity.getBrief());

        UserEntity user = entity.getUser();
        mAskUsername.setText(user.getName());
        ImageUtils.display(mAskUsericon, user.getIcon());
        if (user.getAuth() != null) {
            ImageUtils.display(badgeIcon, user.getAuth().getIcon());
        } else {
            ImageUtils.display(badgeIcon, "");
        }
        // The row title is the article's own title, where answers use their question's title.
        mAskTitle.setText(entity.getTitle());

        List<String> imageList = entity.getImages();
        if (imageList.size() > 0) {
            mAskImg.setVisibility(View.VISIBLE);
            ImageUtils.display(mAskImg, imageList.get(0));
        } else {
            mAskImg.setVisibility(View.GONE);
        }

        mAskUsericon.setOnClickListener(v -> openArticleUserHomeFromIcon(context, entity, tag, itemId, v));
        mAskUsername.setOnClickListener(v -> openArticleUserHomeFromName(context, entity, tag, itemId, v));

        // Articles use the creation time; a missing time object or a zero creation time clears the
        // text.
        if (entity.getTime() != null && entity.getTime().getCreate() != 0) {
            mAskEndDesc.setText(CommentUtils.formatTime(entity.getTime().getCreate()));
        } else {
            mAskEndDesc.setText("");
        }

    }

    private static void openArticleUserHomeFromIcon(Context context, ArticleEntity entity, String tag, String itemId, View v) {

        // Like the answer path, both the avatar and the name lead to the same user home page.
        GameRouter.openUserHome(context, entity.getUser().getId(), tag, itemId);

    }

    private static void openArticleUserHomeFromName(Context context, ArticleEntity entity, String tag, String itemId, View v) {
        GameRouter.openUserHome(context, entity.getUser().getId(), tag, itemId);
    }

}
