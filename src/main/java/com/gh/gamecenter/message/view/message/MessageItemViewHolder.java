/*
 * Renders one message-center row from a MessageEntity and sends its taps to the screen the message
 * is about. bind resets the row's colours, fills in the avatar, name, unread marker and time, then
 * switches on the message type string. That switch sets the action label, shows or hides the reply
 * body, and fills the original-content title, cover icon and fold count. After the switch, bind
 * sets the body text with link spans, queues a height fix for the original box, and rewires the
 * fold, avatar and name taps. The static handleMessageClick dispatcher logs tracking for a tapped
 * row, then opens the target screen; for some types the destination depends on which view was
 * tapped.
 */
package com.gh.gamecenter.message.view.message;

import tracking.TrackUtils;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.common.base.activity.BaseActivity;
import com.gh.gamecenter.common.entity.CommunityEntity;
import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.common.utils.ImageUtils;
import app.tracking.TextHelper;
import com.gh.gamecenter.feature.entity.MessageEntity;
import com.gh.gamecenter.feature.entity.Questions;
import com.gh.gamecenter.feature.entity.UserEntity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.message.databinding.MessageItemBinding;
import com.gh.gamecenter.entity.MessageFold;
import com.gh.gamecenter.feature.retrofit.RetrofitManager;
import app.message.sorted.AskFollowMoreDialog;

import provider.ForumNavigator;
import provider.RatingNavigator;
import provider.CommentNavigator;
import provider.AnswerNavigator;
import provider.GameListNavigator;
import app.navigation.TimeFormatter;
import provider.NewsNavigator;

import com.gh.gamecenter.listener.ItemClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import navigator.ActivityNavigator;
import navigator.InformNavigator;

import app.utils.ClickUtils;
import com.gh.common.util.DisplayUtils;
import json.GsonHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import user.UserManager;

import com.therouter.TheRouter;

import toast.ToastUtils;

import event.EventTracker;

import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;
import helper.AnalyticsTracker;

/**
 * Row holder for MessageEntity items; every view it touches is reached through mBinding, and the
 * holder is reused across entities, so bind must set or reset everything it depends on.
 */
public class MessageItemViewHolder extends BaseRecyclerViewHolder<MessageEntity>  {
    /**
     * Group 1 is a run of non-whitespace between <tag> and </tag>; group 2 is everything after it,
     * at least one character, whitespace included. For example, "<tag>top</tag>nice game" gives
     * group 1 "top" and group 2 "nice game". It is only used with find(), so a tag anywhere in the
     * string counts.
     */
    public static final String TAG_PATTERN = "<tag>(\\S+)</tag>([\\S\\s\n]+)";
    /**
     * Public so code outside the holder can reach the row's views; the same binding object serves
     * every entity this holder is bound to.
     */
    public MessageItemBinding mBinding;
    public String mSource;

    /**
     * Registers the holder as click listener on the original box and the item row. Those are the
     * two view ids, R.id.message_original and R.id.message_item, that handleMessageClick compares
     * the clicked view against.
     */
    public MessageItemViewHolder(MessageItemBinding binding, ItemClickListener listener, String source) {
        super(binding.getRoot(), listener);
        mSource = source;
        mBinding = binding;
        mBinding.messageOriginal.setOnClickListener(this);
        mBinding.messageItem.setOnClickListener(this);
    }

    // The original box grows when its title wraps or a cover image is shown
    private void adjustLayoutHeight() {
        ViewGroup.LayoutParams layoutParams = mBinding.messageOriginal.getLayoutParams();
        if (mBinding.messageOriginalTitle.getLineCount() > 1 || mBinding.messageOriginalIcon.getVisibility() == View.VISIBLE) {
            layoutParams.height = DisplayUtils.dip2px(52f);
        } else {
            layoutParams.height = DisplayUtils.dip2px(36f);
        }
        // Setting the params back is what makes the new height take effect; changing the height
        // field alone does not trigger a relayout.
        mBinding.messageOriginal.setLayoutParams(layoutParams);
    }

    /**
     * Must run on the main thread, since it writes straight to views. context feeds the link
     * actions inside the text and the fold dialog, and path is passed on to the user-home
     * navigation when the avatar or name is tapped.
     */
    public void bind(MessageEntity entity, final Context context, String path) {
        // Backgrounds and text colours are reapplied on every bind rather than once in the
        // constructor, so a recycled row always starts from the same base look before the
        // type-specific fields are filled.
        mBinding.messageItem.setBackground(ContextCompat.getDrawable(mBinding.getRoot().getContext(), com.gh.gamecenter.common.R.drawable.reuse_listview_item_style));
        mBinding.messageOriginal.setBackground(ContextCompat.getDrawable(mBinding.getRoot().getContext(), com.gh.gamecenter.common.R.drawable.bg_shape_space_radius_8));

        mBinding.messageUserName.setTextColor(ContextCompat.getColor(mBinding.getRoot().getContext(), com.gh.gamecenter.common.R.color.text_primary));
        mBinding.messageFoldCount.setTextColor(ContextCompat.getColor(mBinding.getRoot().getContext(), com.gh.gamecenter.common.R.color.text_theme));

        mBinding.messageAction.setTextColor(ContextCompat.getColor(mBinding.getRoot().getContext(), com.gh.gamecenter.common.R.color.text_primary));
        mBinding.messageTime.setTextColor(ContextCompat.getColor(mBinding.getRoot().getContext(), com.gh.gamecenter.common.R.color.text_tertiary));

        mBinding.messageContent.setTextColor(ContextCompat.getColor(mBinding.getRoot().getContext(), com.gh.gamecenter.common.R.color.text_secondary));

        mBinding.messageOriginalTitle.setTextColor(ContextCompat.getColor(mBinding.getRoot().getContext(), com.gh.gamecenter.common.R.color.text_tertiary));

        // Called before any view is filled, so the base holder is handed the current entity first.
        setItem(entity);
        // The badge is optional; without one the avatar is drawn with a null badge icon. Both
        // branches read getUser() directly, so the entity is expected to carry a user.
        if (entity.getUser().getBadge() != null) {
            mBinding.messageUserIcon.displayAvatar(entity.getUser().getIcon(), entity.getUser().getBorder(), entity.getUser().getBadge().getIcon());
        }else {
            mBinding.messageUserIcon.displayAvatar(entity.getUser().getIcon(), entity.getUser().getBorder(), null);
        }
        // The unread marker is hidden for messages already read and shown otherwise, so a recycled
        // row never keeps the previous entity's state.
        ExtensionsKt.goneIf(mBinding.messageUnread, entity.isRead());
        mBinding.messageUserName.setText(entity.getUser().getName());

        // The formatter is looked up through TheRouter on each bind; when the lookup returns null,
        // the time view is left unchanged in this call.
        TimeFormatter timeFormatter = TheRouter.get(TimeFormatter.class);
        if (timeFormatter != null) {
            mBinding.messageTime.setText(timeFormatter.format(entity.getTime()));
        }

        // Starts empty and is set only by the types that show a reply or answer body. Types that
        // hide messageContent leave it empty, and it is handed to setWrappedTextOrEmpty after the
        // switch either way.
        String content = "";
        // One case per message type string, and each case ends with bindFoldCount. An unlisted
        // type matches no case, so the action label, content visibility, title, icon and fold
        // count are not set in this call.
        switch (entity.getType()) {
            // A reply under an answer comment: the reply's own text becomes the body and the
            // replied-to text the title, with no cover image.
            case "reply_answer_comment":
                mBinding.messageAction.setText("回复了你");
                mBinding.messageContent.setVisibility(View.VISIBLE);
                content = entity.getReply().getComment().getContent();
                mBinding.messageOriginalTitle.setText(entity.getReply().getTarget().getContent());
                mBinding.messageOriginalIcon.setVisibility(View.GONE);
                bindFoldCount(entity);
                break;
            // A vote on a game rating: there is no body, the rated comment is the title, and the
            // game icon is the cover, hidden when the URL is empty.
            case "game_comment_vote":
                mBinding.messageAction.setText("赞了你的评价");
                mBinding.messageContent.setVisibility(View.GONE);
                mBinding.messageOriginalTitle.setText(entity.getComment().getContent());
                String coverUrl = entity.getGame().getIcon();
                if (TextUtils.isEmpty(coverUrl)) {
                    mBinding.messageOriginalIcon.setVisibility(View.GONE);
                } else {
                    mBinding.messageOriginalIcon.setVisibility(View.VISIBLE);
                    ImageUtils.display(mBinding.messageOriginalIcon, coverUrl);
                }
                bindFoldCount(entity);
                break;
            // A reply to a game rating: the reply text is the body, and the title comes from
            // either the rating's topic or the rating comment itself.
            case "game_comment_reply":
                mBinding.messageAction.setText("回复了你的评价");
                mBinding.messageContent.setVisibility(View.VISIBLE);
                content = entity.getRating().getContent();
                // A non-empty topic id means the rating belongs to a topic, so the topic title is
                // shown as plain text instead of the comment.
                if (!TextUtils.isEmpty(entity.getRating().getTopic().getId())) {
                    mBinding.messageOriginalTitle.setText(entity.getRating().getTopic().getTitle());
                }else {
                    // A null comment leaves the title untouched in this call.
                    String mentions = entity.getRating().getComment();
                    if (mentions != null) {
                        // Newlines are stripped first, so the title renders as one run of text
                        // before the height check decides between 36dp and 52dp.
                        mentions = mentions.replace("\n", "");
                        // Tagged comments get their tag rendered before the link spans are applied
                        Pattern p = Pattern.compile(TAG_PATTERN);
                        Matcher m = p.matcher(mentions);
                        if (m.find()) {
                            SpannableStringBuilder sbb = TextHelper.colorizeTags(mentions, com.gh.gamecenter.common.R.color.text_tertiary);
                            // The regex marks two inline forms, {{text}} and ###text###, matched
                            // lazily. For example, "see {{a}} and ###b###" gives two spans, each
                            // coloured tertiary and wired to a LinkAction tagged with the
                            // message-list source label.
                            ExtensionsKt.setTextWithRegexSpan(mBinding.messageOriginalTitle,
                                    sbb, "\\{\\{(.+?)\\}\\}|###(.+?)###", com.gh.gamecenter.common.R.color.text_tertiary, new TextHelper.LinkAction(context, "消息中心-消息列表"));
                        }else {
                            // Same span pattern as the tagged branch, applied to the raw comment
                            // string because no tag needs colouring first.
                            ExtensionsKt.setTextWithRegexSpan(mBinding.messageOriginalTitle,
                                    mentions, "\\{\\{(.+?)\\}\\}|###(.+?)###", com.gh.gamecenter.common.R.color.text_tertiary, new TextHelper.LinkAction(context, "消息中心-消息列表"));
                        }

                    }
                }
                // The game icon is the cover in both branches, topic or comment.
                String gameCoverUrl = entity.getGame().getIcon();
                if (TextUtils.isEmpty(gameCoverUrl)) {
                    mBinding.messageOriginalIcon.setVisibility(View.GONE);
                } else {
                    mBinding.messageOriginalIcon.setVisibility(View.VISIBLE);
                    ImageUtils.display(mBinding.messageOriginalIcon, gameCoverUrl);
                }
                bindFoldCount(entity);
                break;
            // A reply on a news article: the cover comes from the article thumbnail, and the title
            // from the replied-to comment.
            case "reply":
                mBinding.messageAction.setText("回复了你");
                mBinding.messageContent.setVisibility(View.VISIBLE);
                content = entity.getReply().getComment().getContent();
                mBinding.messageOriginalTitle.setText(entity.getReply().getTarget().getContent());
                String url = entity.getArticle().getThumbnail();
                if (TextUtils.isEmpty(url)) {
                    mBinding.messageOriginalIcon.setVisibility(View.GONE);
                } else {
                    mBinding.messageOriginalIcon.setVisibility(View.VISIBLE);
                    ImageUtils.display(mBinding.messageOriginalIcon, url);
                }
                bindFoldCount(entity);
                break;
            // A vote on a news comment: the title is the article title, not the comment, and there
            // is no body.
            case "comment_vote":
                mBinding.messageAction.setText("赞了你了你的评论");
                mBinding.messageContent.setVisibility(View.GONE);
                mBinding.messageOriginalTitle.setText(entity.getArticle().getTitle());
                String urlVote = entity.getArticle().getThumbnail();
                if (TextUtils.isEmpty(urlVote)) {
                    mBinding.messageOriginalIcon.setVisibility(View.GONE);
                } else {
                    mBinding.messageOriginalIcon.setVisibility(View.VISIBLE);
                    ImageUtils.display(mBinding.messageOriginalIcon, urlVote);
                }
                bindFoldCount(entity);
                break;
            // A vote on an activity comment: the activity title and icon fill the original box.
            case "activity_comment_vote":
                mBinding.messageAction.setText("赞了你的评论");
                mBinding.messageContent.setVisibility(View.GONE);
                mBinding.messageOriginalTitle.setText(entity.getActivity().getTitle());
                String activityCommentVote = entity.getActivity().getIcon();
                if (TextUtils.isEmpty(activityCommentVote)) {
                    mBinding.messageOriginalIcon.setVisibility(View.GONE);
                } else {
                    mBinding.messageOriginalIcon.setVisibility(View.VISIBLE);
                    ImageUtils.display(mBinding.messageOriginalIcon, activityCommentVote);
                }
                bindFoldCount(entity);
                break;
            // Laid out the same as activity_comment_vote; only the action label differs.
            case "activity_comment_reply_vote":
                mBinding.messageAction.setText("赞了你的回复");
                mBinding.messageContent.setVisibility(View.GONE);
                mBinding.messageOriginalTitle.setText(entity.getActivity().getTitle());
                String activityReplyVote = entity.getActivity().getIcon();
                if (TextUtils.isEmpty(activityReplyVote)) {
                    mBinding.messageOriginalIcon.setVisibility(View.GONE);
                } else {
                    mBinding.messageOriginalIcon.setVisibility(View.VISIBLE);
                    ImageUtils.display(mBinding.messageOriginalIcon, activityReplyVote);
                }
                bindFoldCount(entity);
                break;
            // A reply in an activity: the body is the reply text, while the title and cover still
            // come from the activity.
            case "reply_activity_comment":
                mBinding.messageAction.setText("回复了你");
                mBinding.messageContent.setVisibility(View.VISIBLE);
                content = entity.getReply().getComment().getContent();
                mBinding.messageOriginalTitle.setText(entity.getActivity().getTitle());
                String activityReply = entity.getActivity().getIcon();
                if (TextUtils.isEmpty(activityReply)) {
                    mBinding.messageOriginalIcon.setVisibility(View.GONE);
                } else {
                    mBinding.messageOriginalIcon.setVisibility(View.VISIBLE);
                    ImageUtils.display(mBinding.messageOriginalIcon, activityReply);
                }
                bindFoldCount(entity);
                break;
            // Two types share this layout. A target of type "reply" means someone answered the
            // user's reply, which gets its own label and no image. Otherwise the first image
            // attached to the target comment, if any, becomes the cover.
            case "reply_community_article_comment":
            case "video_comment_reply":
                if ("reply".equals(entity.getReply().getTarget().getType())) {
                    mBinding.messageAction.setText("回复了你");
                    mBinding.messageOriginalIcon.setVisibility(View.GONE);
                } else {
                    mBinding.messageAction.setText("回复了你的评论");
                    List<String> urls = entity.getReply().getTarget().getImages();
                    // The target image list is read without a null check, so an empty list, not
                    // null, is what hides the icon.
                    if (urls.size() > 0) {
                        mBinding.messageOriginalIcon.setVisibility(View.VISIBLE);
                        ImageUtils.display(mBinding.messageOriginalIcon, urls.get(0));
                    } else {
                        mBinding.messageOriginalIcon.setVisibility(View.GONE);
                    }
                }
                mBinding.messageContent.setVisibility(View.VISIBLE);
                content = entity.getReply().getComment().getContent();
                // A null target text leaves the title untouched; otherwise the literal "[图片评论]"
                // marker is removed before display.
                if (entity.getReply().getTarget().getContent() != null) {
                    mBinding.messageOriginalTitle.setText(entity.getReply().getTarget().getContent().replace("[图片评论]", ""));
                }
                bindFoldCount(entity);
                break;
            // A vote on a community post. The cover prefers the first video's poster, then the
            // first post image, and is hidden when the post has neither. For example, a post with
            // no videos and two images shows the first image.
            case "community_article_vote":
                mBinding.messageAction.setText("赞同你的帖子");
                mBinding.messageContent.setVisibility(View.GONE);
                mBinding.messageOriginalTitle.setText(entity.getArticle().getTitle());
                List<MessageEntity.Video> videoList = entity.getArticle().getVideos();
                if (videoList.size() > 0) {
                    mBinding.messageOriginalIcon.setVisibility(View.VISIBLE);
                    ImageUtils.display(mBinding.messageOriginalIcon, videoList.get(0).getPoster());
                }else {
                    List<String> images = entity.getArticle().getImages();
                    if (images.size() > 0) {
                        mBinding.messageOriginalIcon.setVisibility(View.VISIBLE);
                        ImageUtils.display(mBinding.messageOriginalIcon, images.get(0));
                    } else {
                        mBinding.messageOriginalIcon.setVisibility(View.GONE);
                    }

                }
                bindFoldCount(entity);
                break;
            // A comment on a community post: the comment is the body, and the title and cover use
            // the same video-then-image order as community_article_vote.
            case "community_article_comment":
                mBinding.messageAction.setText("评论了你的帖子");
                mBinding.messageContent.setVisibility(View.VISIBLE);
                content = entity.getComment().getContent();
                mBinding.messageOriginalTitle.setText(entity.getArticle().getTitle());
                List<MessageEntity.Video> videoList1 = entity.getArticle().getVideos();
                if (videoList1.size() > 0) {
                    mBinding.messageOriginalIcon.setVisibility(View.VISIBLE);
                    ImageUtils.display(mBinding.messageOriginalIcon, videoList1.get(0).getPoster());
                } else {
                    List<String> images = entity.getArticle().getImages();
                    if (images.size() > 0) {
                        mBinding.messageOriginalIcon.setVisibility(View.VISIBLE);
                        ImageUtils.display(mBinding.messageOriginalIcon, images.get(0));
                    } else {
                        mBinding.messageOriginalIcon.setVisibility(View.GONE);
                    }
                }
                bindFoldCount(entity);
                break;
            // A vote on a reply under a post or video: the voted reply text is the title, with no
            // cover and no body.
            case "community_article_comment_reply_vote":
            case "video_comment_reply_vote":
                mBinding.messageAction.setText("赞了你的回复");
                mBinding.messageContent.setVisibility(View.GONE);
                mBinding.messageOriginalTitle.setText(entity.getComment().getContent());
                mBinding.messageOriginalIcon.setVisibility(View.GONE);
                bindFoldCount(entity);
                break;
            // A vote on a post comment: the "[图片评论]" marker is stripped from the title, and the
            // comment's first image, if any, is the cover.
            case "community_article_comment_vote":
                mBinding.messageAction.setText("赞了你的评论");
                mBinding.messageContent.setVisibility(View.GONE);
                // A null content leaves the title untouched in this call.
                if (entity.getComment().getContent() != null) {
                    mBinding.messageOriginalTitle.setText(entity.getComment().getContent().replace("[图片评论]", ""));
                }
                List<String> commentImages = entity.getComment().getImages();
                if (commentImages.size() > 0) {
                    mBinding.messageOriginalIcon.setVisibility(View.VISIBLE);
                    ImageUtils.display(mBinding.messageOriginalIcon, commentImages.get(0));
                } else {
                    mBinding.messageOriginalIcon.setVisibility(View.GONE);
                }
                bindFoldCount(entity);
                break;
            // An invitation to answer: the title is the question title, and the cover is chosen
            // video poster first, then first question image.
            case "invited":
                mBinding.messageAction.setText("邀请你回答");
                mBinding.messageContent.setVisibility(View.GONE);
                mBinding.messageOriginalTitle.setText(entity.getQuestion().getTitle());
                List<MessageEntity.Video> videoList2 = entity.getQuestion().getVideos();
                if (videoList2.size() > 0) {
                    mBinding.messageOriginalIcon.setVisibility(View.VISIBLE);
                    ImageUtils.display(mBinding.messageOriginalIcon, videoList2.get(0).getPoster());
                }else {
                    List<String> images = entity.getQuestion().getImages();
                    if (images.size() > 0) {
                        mBinding.messageOriginalIcon.setVisibility(View.VISIBLE);
                        ImageUtils.display(mBinding.messageOriginalIcon, images.get(0));
                    }else {
                        mBinding.messageOriginalIcon.setVisibility(View.GONE);
                    }

                }
                bindFoldCount(entity);
                break;
            // Identical to "invited" apart from the action label.
            case "system_invited":
                mBinding.messageAction.setText("有新问题等你回答");
                mBinding.messageContent.setVisibility(View.GONE);
                mBinding.messageOriginalTitle.setText(entity.getQuestion().getTitle());
                List<MessageEntity.Video> systemVideoList = entity.getQuestion().getVideos();
                if (systemVideoList.size() > 0) {
                    mBinding.messageOriginalIcon.setVisibility(View.VISIBLE);
                    ImageUtils.display(mBinding.messageOriginalIcon, systemVideoList.get(0).getPoster());
                }else {
                    List<String> images = entity.getQuestion().getImages();
                    if (images.size() > 0) {
                        mBinding.messageOriginalIcon.setVisibility(View.VISIBLE);
                        ImageUtils.display(mBinding.messageOriginalIcon, images.get(0));
                    } else {
                        mBinding.messageOriginalIcon.setVisibility(View.GONE);
                    }

                }
                bindFoldCount(entity);
                break;
            // A new answer on a followed question: the answer text is the body, the question title
            // is the title, and the answer's first image is the cover.
            case "follow_question":
                mBinding.messageAction.setText("回答了你关注的问题");
                mBinding.messageContent.setVisibility(View.VISIBLE);
                content = entity.getAnswer().getContent();
                mBinding.messageOriginalTitle.setText(entity.getQuestion().getTitle());
                List<String> answers = entity.getAnswer().getImages();
                if (answers.size() > 0) {
                    mBinding.messageOriginalIcon.setVisibility(View.VISIBLE);
                    ImageUtils.display(mBinding.messageOriginalIcon, answers.get(0));
                } else {
                    mBinding.messageOriginalIcon.setVisibility(View.GONE);
                }
                bindFoldCount(entity);
                break;
            // Built exactly like follow_question; only the action label changes.
            case "update-answer":
                mBinding.messageAction.setText("更新了回答");
                mBinding.messageContent.setVisibility(View.VISIBLE);
                content = entity.getAnswer().getContent();
                mBinding.messageOriginalTitle.setText(entity.getQuestion().getTitle());
                List<String> updateAnswers = entity.getAnswer().getImages();
                if (updateAnswers.size() > 0) {
                    mBinding.messageOriginalIcon.setVisibility(View.VISIBLE);
                    ImageUtils.display(mBinding.messageOriginalIcon, updateAnswers.get(0));
                } else {
                    mBinding.messageOriginalIcon.setVisibility(View.GONE);
                }
                bindFoldCount(entity);
                break;
            // A vote on a video: the title is the video title and the cover is its poster, hidden
            // when the poster URL is empty.
            case "video_vote":
                mBinding.messageAction.setText("赞同了你的视频");
                mBinding.messageContent.setVisibility(View.GONE);
                mBinding.messageOriginalTitle.setText(entity.getVideo().getTitle());
                String coverImage = entity.getVideo().getPoster();
                if (TextUtils.isEmpty(coverImage)) {
                    mBinding.messageOriginalIcon.setVisibility(View.GONE);
                } else {
                    mBinding.messageOriginalIcon.setVisibility(View.VISIBLE);
                    ImageUtils.display(mBinding.messageOriginalIcon, coverImage);
                }
                bindFoldCount(entity);
                break;
            // A comment on a video: the comment is the body, and the video title and poster fill
            // the original box.
            case "video_comment":
                mBinding.messageAction.setText("评论了你的帖子");
                mBinding.messageContent.setVisibility(View.VISIBLE);
                content = entity.getComment().getContent();
                mBinding.messageOriginalTitle.setText(entity.getVideo().getTitle());
                String commentCoverImage = entity.getVideo().getPoster();
                if (TextUtils.isEmpty(commentCoverImage)) {
                    mBinding.messageOriginalIcon.setVisibility(View.GONE);
                } else {
                    mBinding.messageOriginalIcon.setVisibility(View.VISIBLE);
                    ImageUtils.display(mBinding.messageOriginalIcon, commentCoverImage);
                }
                bindFoldCount(entity);
                break;
            // A vote on a video comment: the "[图片评论]" marker is stripped from the title, and the
            // comment's first image is the cover.
            case "video_comment_vote":
                mBinding.messageAction.setText("赞了你的评论");
                mBinding.messageContent.setVisibility(View.GONE);
                if (entity.getComment().getContent() != null) {
                    mBinding.messageOriginalTitle.setText(entity.getComment().getContent().replace("[图片评论]", ""));
                }
                List<String> videoCommentImages = entity.getComment().getImages();
                if (videoCommentImages.size() > 0) {
                    mBinding.messageOriginalIcon.setVisibility(View.VISIBLE);
                    ImageUtils.display(mBinding.messageOriginalIcon, videoCommentImages.get(0));
                } else {
                    mBinding.messageOriginalIcon.setVisibility(View.GONE);
                }
                bindFoldCount(entity);
                break;
            // A vote on a reply to a game rating: the rating text is the title, with no cover and
            // no body.
            case "game_comment_reply_vote":
                mBinding.messageAction.setText("赞了你的回复");
                mBinding.messageContent.setVisibility(View.GONE);
                mBinding.messageOriginalTitle.setText(entity.getRating().getContent());
                mBinding.messageOriginalIcon.setVisibility(View.GONE);
                bindFoldCount(entity);
                break;
            // A vote on a game list: the title and cover come from the game list.
            case "game_list_vote":
                mBinding.messageAction.setText("赞了你的游戏单");
                mBinding.messageContent.setVisibility(View.GONE);
                mBinding.messageOriginalTitle.setText(entity.getGameList().getTitle());
                String gameListCoverUrl = entity.getGameList().getCover();
                if (TextUtils.isEmpty(gameListCoverUrl)) {
                    mBinding.messageOriginalIcon.setVisibility(View.GONE);
                } else {
                    mBinding.messageOriginalIcon.setVisibility(View.VISIBLE);
                    ImageUtils.display(mBinding.messageOriginalIcon, gameListCoverUrl);
                }
                bindFoldCount(entity);
                break;
            // A comment on a game list: the comment is the body, and the game list title and cover
            // fill the original box.
            case "game_list_comment":
                mBinding.messageAction.setText("评价了你的游戏单");
                mBinding.messageContent.setVisibility(View.VISIBLE);
                content = entity.getComment().getContent();
                mBinding.messageOriginalTitle.setText(entity.getGameList().getTitle());
                String listCommentCoverUrl = entity.getGameList().getCover();
                if (TextUtils.isEmpty(listCommentCoverUrl)) {
                    mBinding.messageOriginalIcon.setVisibility(View.GONE);
                } else {
                    mBinding.messageOriginalIcon.setVisibility(View.VISIBLE);
                    ImageUtils.display(mBinding.messageOriginalIcon, listCommentCoverUrl);
                }
                bindFoldCount(entity);
                break;
            // A vote on a game list comment: the voted comment is the title, and the cover is
            // still the game list cover.
            case "game_list_comment_vote":
                mBinding.messageAction.setText("赞了你的评评价");
                mBinding.messageContent.setVisibility(View.GONE);
                mBinding.messageOriginalTitle.setText(entity.getComment().getContent());
                String listCommentVoteCoverUrl = entity.getGameList().getCover();
                if (TextUtils.isEmpty(listCommentVoteCoverUrl)) {
                    mBinding.messageOriginalIcon.setVisibility(View.GONE);
                } else {
                    mBinding.messageOriginalIcon.setVisibility(View.VISIBLE);
                    ImageUtils.display(mBinding.messageOriginalIcon, listCommentVoteCoverUrl);
                }
                bindFoldCount(entity);
                break;
            // A reply to a game list comment: the reply is the body, and the parent comment it
            // answers is the title. getParent() is read without a check.
            case "game_list_comment_reply":
                mBinding.messageAction.setText("回复了你的游戏单评价");
                mBinding.messageContent.setVisibility(View.VISIBLE);
                content = entity.getComment().getContent();
                mBinding.messageOriginalTitle.setText(entity.getComment().getParent().getContent());
                String listReplyCoverUrl = entity.getGameList().getCover();
                if (TextUtils.isEmpty(listReplyCoverUrl)) {
                    mBinding.messageOriginalIcon.setVisibility(View.GONE);
                } else {
                    mBinding.messageOriginalIcon.setVisibility(View.VISIBLE);
                    ImageUtils.display(mBinding.messageOriginalIcon, listReplyCoverUrl);
                }
                bindFoldCount(entity);
                break;
            // A vote on an answer comment: the comment text is the title, with no cover.
            case "answer_comment_vote":
                mBinding.messageAction.setText("赞了你的评论");
                mBinding.messageContent.setVisibility(View.GONE);
                mBinding.messageOriginalTitle.setText(entity.getComment().getContent());
                mBinding.messageOriginalIcon.setVisibility(View.GONE);
                bindFoldCount(entity);
                break;
            // A comment on the user's answer: the "[图片评论]" marker is stripped from the answer text
            // shown as title, and the answer's first image is the cover.
            case "answer_comment":
                mBinding.messageAction.setText("回复了你的回答");
                mBinding.messageContent.setVisibility(View.VISIBLE);
                content = entity.getComment().getContent();
                if (entity.getAnswer().getContent() != null) {
                    mBinding.messageOriginalTitle.setText(entity.getAnswer().getContent().replace("[图片评论]", ""));
                }
                List<String> answerComments = entity.getAnswer().getImages();
                if (answerComments.size() > 0) {
                    mBinding.messageOriginalIcon.setVisibility(View.VISIBLE);
                    ImageUtils.display(mBinding.messageOriginalIcon, answerComments.get(0));
                } else {
                    mBinding.messageOriginalIcon.setVisibility(View.GONE);
                }
                bindFoldCount(entity);
                break;
            // A new answer to the user's question: the answer is the body, and the cover follows
            // the question's video-then-image order.
            case "answer":
                mBinding.messageAction.setText("回答了你的问题");
                mBinding.messageContent.setVisibility(View.VISIBLE);
                content = entity.getAnswer().getContent();
                mBinding.messageOriginalTitle.setText(entity.getQuestion().getTitle());
                List<MessageEntity.Video> answerVideoList = entity.getQuestion().getVideos();
                if (answerVideoList.size() > 0) {
                    mBinding.messageOriginalIcon.setVisibility(View.VISIBLE);
                    ImageUtils.display(mBinding.messageOriginalIcon, answerVideoList.get(0).getPoster());
                } else {
                    List<String> answers1 = entity.getQuestion().getImages();
                    if (answers1.size() > 0) {
                        mBinding.messageOriginalIcon.setVisibility(View.VISIBLE);
                        ImageUtils.display(mBinding.messageOriginalIcon, answers1.get(0));
                    } else {
                        mBinding.messageOriginalIcon.setVisibility(View.GONE);
                    }
                }
                bindFoldCount(entity);
                break;
            // A vote on an answer: there is no body, the cleaned answer text is the title, and the
            // answer's first image is the cover.
            case "answer_vote":
                mBinding.messageAction.setText("赞同你的回答");
                mBinding.messageContent.setVisibility(View.GONE);
                if (entity.getAnswer().getContent() != null) {
                    mBinding.messageOriginalTitle.setText(entity.getAnswer().getContent().replace("[图片评论]", ""));
                }
                List<String> answerVotes = entity.getAnswer().getImages();
                if (answerVotes.size() > 0) {
                    mBinding.messageOriginalIcon.setVisibility(View.VISIBLE);
                    ImageUtils.display(mBinding.messageOriginalIcon, answerVotes.get(0));
                } else {
                    mBinding.messageOriginalIcon.setVisibility(View.GONE);
                }
                bindFoldCount(entity);
                break;
        }
        // The body is set once, after the switch, with the same {{…}}/###…### link pattern used
        // for tagged rating titles. Types that left content empty pass "" here.
        TextHelper.setWrappedTextOrEmpty(mBinding.messageContent, content, "\\{\\{(.+?)\\}\\}|###(.+?)###", new TextHelper.LinkAction(mBinding.messageContent.getContext(), "消息中心-消息列表"));
        // Posted rather than called directly, so the line count is read after the title text set
        // above has been measured and wrapped.
        mBinding.messageOriginalTitle.post(this::adjustLayoutHeight);

        // Looked up once per bind and captured by both user-tap lambdas. It may be null; the
        // handlers check it before navigating.
        final InformNavigator informNavigator = TheRouter.get(InformNavigator.class);
        // The listeners are reassigned on every bind, so the lambdas capture this bind's entity
        // rather than one from an earlier use of the recycled holder.
        mBinding.messageFoldCount.setOnClickListener(v -> onFoldClick(entity, context, v));
        mBinding.messageUserIcon.setOnClickListener(v -> onInformIconClick(informNavigator, entity, path, v));
        mBinding.messageUserName.setOnClickListener(v -> onInformNameClick(informNavigator, entity, path, v));
    }

    /**
     * Logs the avatar-tap event first, so the event is recorded even when no InformNavigator is
     * registered. The user home is then opened with the sender's user id and the path given to
     * bind.
     */
    private void onInformIconClick(InformNavigator informNavigator, MessageEntity entity, String path, View v) {
        TrackUtils.logEvent("message_inform_user_icon_click");
        if (informNavigator != null) {
            informNavigator.startUserHome(itemView.getContext(), entity.getUser().getId(), path, "消息中心-赞同及邀请");
        }
    }

    /**
     * Same flow as the avatar tap, with a separate event name and its own source label string
     * passed to startUserHome.
     */
    private void onInformNameClick(InformNavigator informNavigator, MessageEntity entity, String path, View v) {
        TrackUtils.logEvent("message_inform_user_name_click");
        if (informNavigator != null) {
            informNavigator.startUserHome(itemView.getContext(), entity.getUser().getId(), path, "消息中心-邀同及赞请");
        }
    }

    /**
     * Does nothing for unfolded messages. A second tap that ClickUtils.isFastDoubleClick reports
     * within 1000 ms, keyed by the fold view id, is dropped, so a quick double tap sends at most
     * one fold-list request.
     */
    private void onFoldClick(MessageEntity entity, Context context, View v) {
        if (entity.getFold() != null && !ClickUtils.isFastDoubleClick(mBinding.messageFoldCount.getId(), 1000L)) {
            loadFoldList(context, entity.getFold().getId());
        }
    }

    /**
     * The " 等N人" suffix is shown only when more than one user is folded into the message. Example:
     * count 3 gives " 等3人", while count 1 or a missing fold hides the view.
     */
    public final void bindFoldCount(MessageEntity entity) {
        MessageEntity.Fold fold = entity.getFold();
        if (fold != null && fold.getCount() > 1) {
            mBinding.messageFoldCount.setVisibility(View.VISIBLE);
            mBinding.messageFoldCount.setText(String.format(" 等%s人", fold.getCount()));
        } else {
            mBinding.messageFoldCount.setVisibility(View.GONE);
        }
    }

    /**
     * Requests the users folded under fold id with the current user token, running the call on the
     * io scheduler and delivering the result on the Android main thread. That is why the dialog
     * and the failure toast can touch the UI directly.
     */
    public final void loadFoldList(Context context, String id) {
        RetrofitManager.Companion.getInstance().getApi()
                .getMessageFoldList(UserManager.getInstance().getToken(),id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new com.gh.gamecenter.common.retrofit.Response<List<MessageFold>>() {
                    @Override
                    public void onResponse(@Nullable List<MessageFold> t) {
                        // Copies each entry's relation onto its UserEntity, so the dialog gets one
                        // list of users that already carry their follow relation.
                        ArrayList<UserEntity> foldList = new ArrayList<>();
                        for (MessageFold messageFold : t) {
                            UserEntity user = messageFold.getUser();
                            user.setRelation(messageFold.getRelation());
                            foldList.add(user);
                        }
                        // The dialog needs a FragmentActivity's fragment manager; for any other
                        // context type the loaded list is discarded without notice.
                        if (context instanceof FragmentActivity) {
                            AskFollowMoreDialog.newInstance("赞同了你", "消息中心-折叠", foldList)
                                    .show(((FragmentActivity) context).getSupportFragmentManager(), "more");
                        }
                    }

                    @Override
                    public void onFailure(@Nullable HttpException e) {
                        // Any HTTP failure shows the generic request-failure string; no retry is
                        // made.
                        ToastUtils.showToast(context, R.string.request_failure_normal_hint);
                    }
                });
    }

    /**
     * Static dispatcher for a tapped row. It returns at once on a null view or entity. Otherwise
     * every listed type first reports the click to TrackUtils and AnalyticsTracker with the
     * literal "普通消息", "赞同" or "邀请" label, then opens the target screen. packageName is read only
     * in the video_vote case.
     */
    public static void handleMessageClick(View clickView, MessageEntity entity, String entrance, String packageName, String path,
                                          String trackModule, String trackPosition, String trackElement, String trackLabel) {
        if (clickView == null || entity == null) return;
        Context mContext = clickView.getContext();
        // The clicked view's id is compared against these two, the views registered in the
        // holder's constructor. For the types that branch on it, a view with any other id gets
        // tracking but no navigation.
        int originalId = R.id.message_original;
        int itemId = R.id.message_item;
        // Both navigators are fetched before the switch because several cases use them. A null
        // result means that case logs the click but opens nothing.
        CommentNavigator commentNavigator = TheRouter.get(CommentNavigator.class);
        GameListNavigator gameListNavigator = TheRouter.get(GameListNavigator.class);
        switch (entity.getType()) {
            case "game_list_comment_reply":
                // For game list types, the game list id is passed after trackLabel, not in one of
                // the leading id slots the other cases use.
                TrackUtils.logMessageClick("", "", "", trackModule,
                        trackPosition, trackLabel, entity.getGameList().getId(), "普通消息");
                AnalyticsTracker.trackMessageClick(trackModule,
                        trackPosition, trackElement, trackLabel, "普通消息");
                if (commentNavigator != null) {
                    // Opens the reply thread under the parent comment, with the new reply's id, so
                    // the reply is located inside it.
                    mContext.startActivity(commentNavigator.getGameListCommentIntent(mContext, entity.getComment().getParentId(), entity.getGameList().getId(), entity.getComment().getId(), entrance, path));
                }

                break;
            case "game_list_comment_vote":
                TrackUtils.logMessageClick("", "", "", trackModule,
                        trackPosition, trackLabel, entity.getGameList().getId(), "赞同");
                AnalyticsTracker.trackMessageClick(trackModule,
                        trackPosition, trackElement, trackLabel, "赞同");
                // Both navigators are required, because either one may be picked depending on
                // whether the comment has a parent.
                if (gameListNavigator != null && commentNavigator != null) {
                    Intent intent;
                    // Without a parent comment the vote points at a top-level game list comment
                    if (TextUtils.isEmpty(entity.getComment().getParentId())) {
                        intent = gameListNavigator.getGameListCommentsIntent(mContext, entity.getGameList().getId(), entity.getComment().getId(), "消息中心");
                    } else {
                        intent = commentNavigator.getGameListCommentIntent(mContext, entity.getComment().getParentId(), entity.getGameList().getId(), entity.getComment().getId(), entrance, path);
                    }
                    mContext.startActivity(intent);
                }
                break;
            case "game_list_comment":
                TrackUtils.logMessageClick("", "", "", trackModule,
                        trackPosition, trackLabel, entity.getGameList().getId(), "普通消息");
                AnalyticsTracker.trackMessageClick(trackModule,
                        trackPosition, trackElement, trackLabel, "普通消息");
                if (gameListNavigator != null) {
                    // Opens the game list comments page focused on the new comment's id, with the
                    // fixed source "消息中心".
                    mContext.startActivity(gameListNavigator.getGameListCommentsIntent(mContext, entity.getGameList().getId(), entity.getComment().getId(), "消息中心"));
                }
                break;
            case "game_list_vote":
                TrackUtils.logMessageClick("", "", "", trackModule,
                        trackPosition, trackLabel, entity.getGameList().getId(), "赞同");
                AnalyticsTracker.trackMessageClick(trackModule,
                        trackPosition, trackElement, trackLabel, "赞同");
                if (gameListNavigator != null) {
                    // A vote on the game list itself opens the list detail instead of its
                    // comments.
                    mContext.startActivity(gameListNavigator.getGameListDetailIntent(mContext, entity.getGameList().getId(), false, "消息中心"));
                }
                break;
            case "community_article_comment":
            case "community_article_comment_vote":
                // One case serves both types; only the tracking label differs between a comment
                // and a vote on a comment.
                String commentLabel = "community_article_comment".equals(entity.getType()) ? "普通消息" : "赞同";
                // For community posts, the article id goes in the first id slot of
                // logMessageClick.
                TrackUtils.logMessageClick(entity.getArticle().getId(), "", "", "", trackModule,
                        trackPosition, trackLabel, commentLabel);
                AnalyticsTracker.trackMessageClick(trackModule,
                        trackPosition, trackElement, trackLabel, commentLabel);
                // The article screen is given the community id, with an empty second argument,
                // through the "communityData" key.
                CommunityEntity data = new CommunityEntity(entity.getArticle().getCommunityId(), "");
                // The route carries "top_comment_id" and "scroll_to_comment_area" alongside the
                // article id, so the tapped comment is the one the detail screen is pointed at.
                TheRouter.build("/app/articleDetailActivity")
                        .o0("entrance",BaseActivity.mergeEntranceAndPath(entrance, path))
                        .o0("communityArticleId", entity.getArticle().getId())
                        .o0("top_comment_id", entity.getComment().getId())
                        .m0("communityData", data)
                        .Z("scroll_to_comment_area", true)
                        .o0("path", path)
                        .B();
                break;
            case "community_article_comment_reply_vote":
                TrackUtils.logMessageClick(entity.getArticle().getId(), "", "", "", trackModule,
                        trackPosition, trackLabel, "赞同");
                AnalyticsTracker.trackMessageClick(trackModule,
                        trackPosition, trackElement, trackLabel, "赞同");
                if (commentNavigator != null) {
                    // A vote on a reply opens the comment thread under the voted reply's parent
                    // comment, with the reply's id passed last.
                    mContext.startActivity(commentNavigator.getArticleCommentIntent(mContext, entity.getComment().getParentId(), entity.getArticle().getCommunityId(), entity.getArticle().getId(), entity.getComment().getId(), entrance, path));
                }
                break;
            case "community_article_vote":
                TrackUtils.logMessageClick(entity.getArticle().getId(), "", "", "", trackModule,
                        trackPosition, trackLabel, "赞同");
                AnalyticsTracker.trackMessageClick(trackModule,
                        trackPosition, trackElement, trackLabel, "赞同");
                CommunityEntity commentData = new CommunityEntity(entity.getArticle().getCommunityId(), "");
                // A vote on the post itself opens the article without any comment keys.
                TheRouter.build("/app/articleDetailActivity")
                        .o0("entrance", BaseActivity.mergeEntranceAndPath(entrance, path))
                        .o0("communityArticleId", entity.getArticle().getId())
                        .m0("communityData", commentData)
                        .o0("path", path)
                        .B();
                break;
            case "reply_community_article_comment":
                TrackUtils.logMessageClick(entity.getArticle().getId(), "", "", "", trackModule,
                        trackPosition, trackLabel, "普通消息");
                AnalyticsTracker.trackMessageClick(trackModule,
                        trackPosition, trackElement, trackLabel, "普通消息");
                if (commentNavigator != null) {
                    // The thread opened is the replied-to comment's parent, and the new reply's id
                    // is passed so it can be found inside it.
                    mContext.startActivity(commentNavigator.getArticleCommentIntent(mContext, entity.getReply().getTarget().getParentId(),
                            entity.getArticle().getCommunityId(), entity.getArticle().getId(), entity.getReply().getComment().getId(), entrance, path));
                }
                break;
            case "reply":
                // News replies put the article id in the second id slot instead of the first.
                TrackUtils.logMessageClick("", entity.getArticle().getId(), "", "", trackModule,
                        trackPosition, trackLabel, "普通消息");
                AnalyticsTracker.trackMessageClick(trackModule,
                        trackPosition, trackElement, trackLabel, "普通消息");
                // On news replies, tapping the original box opens the news article, while tapping
                // the row opens the reply's comment detail with the whole article entity passed
                // along.
                if (clickView.getId() == originalId) {
                    TheRouter.build("/app/newsDetailActivity")
                            .o0("newsId", entity.getArticle().getId())
                            .o0("entrance", BaseActivity.mergeEntranceAndPath(entrance, path))
                            .B();
                } else if (clickView.getId() == itemId) {
                    ForumNavigator forumNavigator = TheRouter.get(ForumNavigator.class);
                    if (forumNavigator != null) {
                        mContext.startActivity(forumNavigator.getCommentDetailIntent(mContext, entity.getReply().getComment().getId(), entity.getArticle()));
                    }
                }
                break;
            case "comment_vote":
                TrackUtils.logMessageClick("", entity.getArticle().getId(), "", "", trackModule,
                        trackPosition, trackLabel, "赞同");
                AnalyticsTracker.trackMessageClick(trackModule,
                        trackPosition, trackElement, trackLabel, "赞同");
                // On news comment votes, the original box opens the news article, and the row
                // opens its comment list with -1 and false passed as the extra arguments.
                if (clickView.getId() == originalId) {
                    TheRouter.build("/app/newsDetailActivity")
                            .o0("newsId", entity.getArticle().getId())
                            .o0("entrance", BaseActivity.mergeEntranceAndPath(entrance, path))
                            .B();
                } else if (clickView.getId() == itemId) {
                    NewsNavigator newsNavigator = TheRouter.get(NewsNavigator.class);
                    if (newsNavigator != null) {
                        mContext.startActivity(newsNavigator.getNewsCommentIntent(mContext, entity.getArticle().getId(), -1, false, BaseActivity.mergeEntranceAndPath(entrance, path)));
                    }
                }
                break;
            case "reply_activity_comment":
            case "activity_comment_vote":
            case "activity_comment_reply_vote":
                // One case serves all three activity types; only reply_activity_comment is
                // labelled as a normal message.
                String label = "reply_activity_comment".equals(entity.getType()) ? "普通消息" : "赞同";
                TrackUtils.logMessageClick(entity.getVideo().getId(), "", "", "", trackModule,
                        trackPosition, trackLabel, label);
                AnalyticsTracker.trackMessageClick(trackModule,
                        trackPosition, trackElement, trackLabel, label);
                ActivityNavigator activityNavigator = TheRouter.get(ActivityNavigator.class);
                // Both targets are web pages: the activity URL when the original box is tapped,
                // its comment URL when the row is tapped.
                if (activityNavigator != null) {
                    if (clickView.getId() == originalId) {
                        mContext.startActivity(activityNavigator.getWebIntent(mContext, entity.getActivity().getUrl(), true));
                    } else if (clickView.getId() == itemId) {
                        mContext.startActivity(activityNavigator.getWebIntent(mContext, entity.getActivity().getCommentUrl(), true));
                    }
                }

                break;
            case "invited":
                TrackUtils.logMessageClick(entity.getQuestion().getId(), "", "", "", trackModule,
                        trackPosition, trackLabel, "邀请");
                AnalyticsTracker.trackMessageClick(trackModule,
                        trackPosition, trackElement, trackLabel, "邀请");
                // Invitations open the question detail whichever of the two views was tapped.
                if (clickView.getId() == originalId || clickView.getId() == itemId) {
                    MessageEntity.Question question = entity.getQuestion();
                    TheRouter.build("/app/questionDetailActivity")
                            .o0("entrance", BaseActivity.mergeEntranceAndPath(entrance, path))
                            .o0("questionsId", question.getId())
                            .o0("path", path)
                            .B();
                    Questions questions = new Questions();
                    questions.setId(question.getId());
                    questions.setTitle(question.getTitle());
                }
                break;
            case "system_invited":
                TrackUtils.logMessageClick(entity.getQuestion().getId(), "", "", "", trackModule,
                        trackPosition, trackLabel, "邀请");
                AnalyticsTracker.trackMessageClick(trackModule,
                        trackPosition, trackElement, trackLabel, "邀请");
                // Same navigation as "invited", with the question id read again from the entity.
                if (clickView.getId() == originalId || clickView.getId() == itemId) {
                    MessageEntity.Question question = entity.getQuestion();
                    TheRouter.build("/app/questionDetailActivity")
                            .o0("entrance", BaseActivity.mergeEntranceAndPath(entrance, path))
                            .o0("questionsId", question.getId())
                            .o0("path", path)
                            .B();
                    Questions questions = new Questions();
                    questions.setId(question.getId());
                    questions.setTitle(question.getTitle());
                }
                break;
            case "follow_question":
                TrackUtils.logMessageClick(entity.getQuestion().getId(), "", "", "", trackModule,
                        trackPosition, trackLabel, "普通消息");
                AnalyticsTracker.trackMessageClick(trackModule,
                        trackPosition, trackElement, trackLabel, "普通消息");
                // On follow_question, the original box opens the question with the new answer's id
                // and scroll flag set, while the row opens the answer's own detail screen.
                if (clickView.getId() == originalId) {
                    MessageEntity.Question question = entity.getQuestion();
                    TheRouter.build("/app/questionDetailActivity").o0("entrance", BaseActivity.mergeEntranceAndPath(entrance, path)).o0("questionsId", question.getId()).o0("answerId", entity.getAnswer().getId()).Z("scroll_to_comment_area", true).o0("path", path).B();
                } else if (clickView.getId() == itemId) {
                    AnswerNavigator answerNavigator = TheRouter.get(AnswerNavigator.class);
                    if (answerNavigator != null) {
                        mContext.startActivity(answerNavigator.getAnswerDetailIntent(mContext, entity.getAnswer().getId(), entrance, path));
                    }
                }

                break;
            case "update-answer":
                TrackUtils.logMessageClick(entity.getQuestion().getId(), "", "", "", trackModule,
                        trackPosition, trackLabel, "普通消息");
                AnalyticsTracker.trackMessageClick(trackModule,
                        trackPosition, trackElement, trackLabel, "普通消息");
                // Same split as follow_question: the original box opens the question, the row
                // opens the answer detail.
                if (clickView.getId() == originalId) {
                    MessageEntity.Question question = entity.getQuestion();
                    TheRouter.build("/app/questionDetailActivity").o0("entrance", BaseActivity.mergeEntranceAndPath(entrance, path)).o0("questionsId", question.getId()).o0("answerId", entity.getAnswer().getId()).Z("scroll_to_comment_area", true).o0("path", path).B();
                } else if (clickView.getId() == itemId) {
                    AnswerNavigator answerNavigator = TheRouter.get(AnswerNavigator.class);
                    if (answerNavigator != null) {
                        mContext.startActivity(answerNavigator.getAnswerDetailIntent(mContext, entity.getAnswer().getId(), entrance, path));
                    }
                }

                break;
            case "answer":
            case "answer_vote":
                String answerLabel = "answer".equals(entity.getType()) ? "普通消息" : "赞同";
                TrackUtils.logMessageClick(entity.getQuestion().getId(), "", "", "", trackModule,
                        trackPosition, trackLabel, answerLabel);
                AnalyticsTracker.trackMessageClick(trackModule,
                        trackPosition, trackElement, trackLabel, answerLabel);
                // New answers and answer votes open the question, with the answer passed as
                // "top_comment_id" and the comment area scrolled to, whichever view was tapped.
                TheRouter.build("/app/questionDetailActivity")
                        .o0("entrance",BaseActivity.mergeEntranceAndPath(entrance, path))
                        .o0("questionsId", entity.getQuestion().getId())
                        .o0("top_comment_id", entity.getAnswer().getId())
                        .Z("scroll_to_comment_area", true)
                        .o0("path", path)
                        .B();
                break;
            case "answer_comment":
                TrackUtils.logMessageClick(entity.getQuestion().getId(), "", "", "", trackModule,
                        trackPosition, trackLabel, "普通消息");
                AnalyticsTracker.trackMessageClick(trackModule,
                        trackPosition, trackElement, trackLabel, "普通消息");
                if (commentNavigator != null) {
                    // Opens the answer's comment thread, located at the new comment.
                    mContext.startActivity(commentNavigator.getAnswerCommentIntent(mContext, entity.getAnswer().getId(), entity.getQuestion().getId(), entity.getComment().getId(), entrance, path));
                }
                break;
            case "answer_comment_vote":
                TrackUtils.logMessageClick(entity.getQuestion().getId(), "", "", "", trackModule,
                        trackPosition, trackLabel, "赞同");
                AnalyticsTracker.trackMessageClick(trackModule,
                        trackPosition, trackElement, trackLabel, "赞同");
                if (commentNavigator != null) {
                    // Same target as answer_comment, with the voted comment's id.
                    mContext.startActivity(commentNavigator.getAnswerCommentIntent(mContext, entity.getAnswer().getId(), entity.getQuestion().getId(), entity.getComment().getId(), entrance, path));
                }
                break;
            case "reply_answer_comment":
                TrackUtils.logMessageClick(entity.getQuestion().getId(), "", "", "", trackModule,
                        trackPosition, trackLabel, "普通消息");
                AnalyticsTracker.trackMessageClick(trackModule,
                        trackPosition, trackElement, trackLabel, "普通消息");
                if (commentNavigator != null) {
                    // A reply under an answer comment is located by the reply's comment id, not by
                    // entity.getComment().
                    mContext.startActivity(commentNavigator.getAnswerCommentIntent(mContext, entity.getAnswer().getId(), entity.getQuestion().getId(), entity.getReply().getComment().getId(), entrance, path));
                }
                break;

            case "game_comment_reply":
            case "game_comment_reply_vote":
                // Only game_comment_reply counts as a normal message; its vote counterpart gets
                // the vote label.
                String trackLabel2 = "game_comment_reply".equals(entity.getType()) ? "普通消息" : "赞同";
                // Game types put the game id in the third id slot.
                TrackUtils.logMessageClick("", "", entity.getGame().getId(), "",
                        trackModule, trackPosition, trackLabel, trackLabel2);
                AnalyticsTracker.trackMessageClick(trackModule,
                        trackPosition, trackElement, trackLabel, trackLabel2);
                // The exposure source is wrapped in a one-element list and serialised to JSON with
                // GsonHelper, because the route takes it as the "exposure_source" string.
                ExposureSource exposureSource = new ExposureSource("消息中心", "");
                ArrayList<ExposureSource> exposureList = new ArrayList<>();
                exposureList.add(exposureSource);
                // The rating reply screen receives the game id plus the rating's comment id and
                // top comment id, so the reply thread opens on the right rating.
                TheRouter.build("/app/ratingReplyActivity").o0("game_id", entity.getGame().getId())
                        .o0("commentId", entity.getRating().getCommentId())
                        .o0("top_comment_id", entity.getRating().getTopCommentId())
                        .o0("exposure_source", GsonHelper.toJson(exposureList))
                        .o0("entrance",BaseActivity.mergeEntranceAndPath(entrance, path))
                        .o0("path", path)
                        .B();
                break;
            case "game_comment_vote":
                TrackUtils.logMessageClick("", "", entity.getGame().getId(), "",
                        trackModule, trackPosition, trackLabel, "赞同");
                AnalyticsTracker.trackMessageClick(trackModule,
                        trackPosition, trackElement, trackLabel, "赞同");
                RatingNavigator navigator = TheRouter.get(RatingNavigator.class);
                if (navigator != null) {
                    // A rating vote opens the game detail page; the boolean flags and the null
                    // last argument are passed exactly as shown.
                    navigator.startGameDetail(mContext, entity.getGame().getId(), BaseActivity.mergeEntranceAndPath(entrance, path),
                            true, false, false, false, null);
                }
                break;
            case "video_comment":
            case "video_comment_vote":
                String videoLabel = "video_comment".equals(entity.getType()) ? "普通消息" : "赞同";
                TrackUtils.logMessageClick(entity.getVideo().getId(), "", "", "", trackModule,
                        trackPosition, trackLabel, videoLabel);
                AnalyticsTracker.trackMessageClick(trackModule,
                        trackPosition, trackElement, trackLabel, videoLabel);
                // Video comments and their votes open the video detail route with the comment id
                // and "PAGE_INDEX" set to 1.
                TheRouter.build("/app/forumVideoDetailActivity")
                        .o0("videoId", entity.getVideo().getId())
                        .o0("top_comment_id", entity.getComment().getId())
                        .h0("PAGE_INDEX", 1)
                        .B();
                break;
            case "video_comment_reply":
                TrackUtils.logMessageClick(entity.getVideo().getId(), "", "", "", trackModule,
                        trackPosition, trackLabel, "普通消息");
                AnalyticsTracker.trackMessageClick(trackModule,
                        trackPosition, trackElement, trackLabel, "普通消息");
                // Chooses the thread root. When the target is itself a reply, its parent comment
                // is used; otherwise the target comment is. Example: target type "reply" with
                // parent id "p1" opens thread "p1".
                String v = "reply".equals(entity.getReply().getTarget().getType()) ? entity.getReply().getTarget().getParentId() : entity.getReply().getTarget().getId();
                if (commentNavigator != null) {
                    mContext.startActivity(commentNavigator.getVideoCommentIntent(mContext, v, entity.getVideo().getId(), entity.getReply().getComment().getId(), entrance, path));
                }
                break;
            case "video_comment_reply_vote":
                TrackUtils.logMessageClick(entity.getVideo().getId(), "", "", "", trackModule,
                        trackPosition, trackLabel, "赞同");
                AnalyticsTracker.trackMessageClick(trackModule,
                        trackPosition, trackElement, trackLabel, "赞同");
                if (commentNavigator != null) {
                    // A vote on a video reply opens the thread of the voted reply's parent
                    // comment.
                    mContext.startActivity(commentNavigator.getVideoCommentIntent(mContext, entity.getComment().getParentId(),entity.getVideo().getId(), entity.getComment().getId(), entrance, path));
                }
                break;
            case "video_vote":
                TrackUtils.logMessageClick(entity.getVideo().getId(), "", "", "", trackModule,
                        trackPosition, trackLabel, "赞同");
                AnalyticsTracker.trackMessageClick(trackModule,
                        trackPosition, trackElement, trackLabel, "赞同");
                InformNavigator informNavigator = TheRouter.get(InformNavigator.class);
                // Opens the video detail with the tapped entrance, and packageName as given by the
                // caller.
                informNavigator.startVideoDetail(mContext, entity.getVideo().getId(),
                        entrance, packageName, "");
                break;
            // Types not listed above are neither tracked nor navigated.
            default:
        }
    }
}
