/*
 * Renders one message-center entry and routes taps on it. `bind` restyles the recycled views, then
 * branches on the message type string to fill the action label, the optional comment line, the
 * content line, the thumbnail and the fold count. It then posts a height update and attaches
 * per-item listeners for the fold label, the avatar and the name. The static `handleItemClick`
 * takes the clicked view and the same type string, sends tracking calls, and opens a destination
 * through TheRouter routes or router-resolved services. `showFoldList` loads the folded list for a
 * message off the main thread and shows the users in a dialog on the main thread. All view work
 * goes through the shared `viewBinding`.
 */
package app.message.sorted;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import account.UserSession;
import app.bridge2.Navigator;
import app.bridge2.ShareIntentProvider;
import app.core3.R2;
import app.crash.ItemViewHolder;
import androidx.annotation.Nullable;
import app.navigation.CommunityIntentFactory;
import app.navigation.ConcernNavigator;
import app.navigation.GameDetailNavigator;
import app.navigation.GameIntentFactory;
import app.navigation.IntentFactory;
import app.navigation.SpecialPageNavigator;
import app.navigation.TimeFormatter;
import app.tracking.ExtensionsKt;
import app.tracking.SensorsBridge;
import app.tracking.TextHelper;
import app.utils.ClickUtils;
import app.utils.DensityUtils;
import app.utils.JsonUtils;
import io.reactivex.schedulers.Schedulers;
import core.ResIds;
import retrofit2.HttpException;
import com.therouter.TheRouter;
import app.statistics.StatisticsTracker;
import app.utils.ToastUtils2;
import ui.events.ViewEventCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;

import com.gh.gamecenter.common.base.activity.BaseActivity;
import com.gh.gamecenter.common.entity.CommunityEntity;
import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.feature.entity.MessageEntity;
import com.gh.gamecenter.feature.entity.Questions;
import com.gh.gamecenter.feature.entity.UserEntity;
import com.gh.gamecenter.message.databinding.MessageItemBinding;
import com.gh.gamecenter.entity.MessageFold;
import com.gh.gamecenter.message.retrofit.RetrofitManager;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A list item holder typed on MessageEntity. Clicks on the two outer layouts go to the inherited
 * click handling, while clicks on the inner fold, avatar and name views are handled here per
 * binding.
 */
public class MessageViewHolder extends ItemViewHolder<MessageEntity> {

    /**
     * Group one is a run of non-whitespace inside the tag element, and group two is at least one
     * character after it. For example, "<tag>abc</tag>hi" matches with groups "abc" and "hi", but
     * "<tag>abc</tag>" alone does not match, because nothing follows the closing tag.
     */
    public static final String TAG_PATTERN = "<tag>(\\S+)</tag>([\\S\\s\n]+)";

    /**
     * The string passed in at construction, kept as a public field.
     */
    public String source;
    /**
     * Shared by every method in this holder, and public so callers can reach the item views
     * directly.
     */
    public MessageItemBinding viewBinding;

    /**
     * The binding's root becomes the holder's itemView, and the callback goes to the base class
     * together with it.
     */
    public MessageViewHolder(MessageItemBinding mMessageItemBinding, ViewEventCallback callback, String source) {
        super(mMessageItemBinding.getRoot(), callback);
        this.source = source;
        this.viewBinding = mMessageItemBinding;
        // Registers this holder for both outer layouts, so their clicks reach the inherited click
        // handling rather than the per-item lambdas set in bind.
        mMessageItemBinding.itemLayout.setOnClickListener(this);
        viewBinding.cardLayout.setOnClickListener(this);
    }

    /**
     * Picks a fixed row height from the rendered content. It must run after layout, because
     * getLineCount reports 0 until the TextView has been laid out, which is why bind posts it
     * instead of calling it directly.
     */
    private void updateContentHeight() {
        ViewGroup.LayoutParams lp = viewBinding.itemLayout.getLayoutParams();
        // Example: a one-line content text with the thumbnail GONE gives 36 dp; two lines, or any
        // line count with a visible thumbnail, gives 52 dp.
        if (viewBinding.contentText.getLineCount() > 1 || viewBinding.thumbImage.getVisibility() == View.VISIBLE) {
            lp.height = DensityUtils.dpToPx(52F);
        } else {
            lp.height = DensityUtils.dpToPx(36F);
        }
        // Reassigning the params object is needed for the new height to take effect on the next
        // layout pass.
        viewBinding.itemLayout.setLayoutParams(lp);
    }

    /**
     * Only messages that carry a Fold object can open the list, and the fold's resource id is what
     * the server request is keyed on.
     */
    private void onFoldClick(final MessageEntity entity, final Context context, final View v) {
        // Taps are dropped when ClickUtils.isFastClick returns true for the fold label's view id
        // with a 1000 ms argument, so a burst of taps starts at most one request per window.
        if (entity.getFold() != null && !ClickUtils.isFastClick(viewBinding.foldText.getId(), 1000L)) {
            // 获取折叠消息列表
            showFoldList(context, entity.getFold().getResourceId());
        }
    }

    /**
     * Receives the path string from bind as `name` and forwards it as the display name to the
     * profile navigation. Tracking is sent even when no Navigator resolves, in which case nothing
     * opens.
     */
    private void onIconClick(Navigator navigator, MessageEntity entity, final String name, final View v) {
        StatisticsTracker.trackEvent("message_inform_user_icon_click");
        if (navigator != null) {
            // The profile is keyed by the sender's user id, so the message must have a non-null
            // user entity.
            navigator.navigateToHome(itemView.getContext(), entity.getUserEntity().getId(), name, "消息中心-赞同及邀请");
        }
    }

    /**
     * Same flow as onIconClick, but with a different tracking event name and a different entrance
     * string.
     */
    private void onNameClick(Navigator navigator, MessageEntity entity, final String name, final View v) {
        StatisticsTracker.trackEvent("message_inform_user_name_click");
        if (navigator != null) {
            navigator.navigateToHome(itemView.getContext(), entity.getUserEntity().getId(), name, "消息中心-邀同及赞请");
        }
    }

    /**
     * Static, so an adapter can route a click without holding a bound holder. `name` and `line`
     * are combined into the entrance for most routes, and `line` also becomes the route's "path"
     * extra. `path`, `entrance`, `infoType` and `idx` feed only the two tracking calls.
     */
    public static void handleItemClick(View v, MessageEntity msg, String name, String message, String line, String path, String entrance, String infoType, String idx) {
        // A null view or message is ignored before any tracking, so nothing is logged for it.
        if (v == null || msg == null) return;
        Context context = v.getContext();

        if (v.getId() != com.gh.gamecenter.R.id.cardLayout) {
            v.getId();
        }

        // Both services may resolve to null, so each branch that uses one checks it first. Where
        // the check fails, the branch still tracks but opens nothing.
        SpecialPageNavigator navigator = TheRouter.get(SpecialPageNavigator.class);
        GameIntentFactory factory = TheRouter.get(GameIntentFactory.class);
        String type = msg.getType();
        // The message type must be non-null, since a switch on a null String throws
        // NullPointerException. Types not listed fall through to default and do nothing, not even
        // tracking.
        switch (type) {
            case "game_list_comment_reply": // 回复了你的游戏单评价
                // For game-list messages the game id goes in the seventh argument, while article,
                // question and video messages put their id first. Changing the argument order
                // changes which column the id is logged in.
                StatisticsTracker.trackClick("", "", "", path, entrance, idx, msg.getGame().getId(), "普通消息");
                SensorsBridge.trackMessageItemClick(path, entrance, infoType, idx, "普通消息");
                if (navigator != null) {
                    // The game list id, game id and comment id come from the message, so the
                    // comment and game sub-objects must be present for this type.
                    context.startActivity(navigator.openGameListPage(context, msg.getComment().getGameListId(), msg.getGame().getId(), msg.getComment().getId(), name, line));
                }
                break;
            // A vote on a game-list comment is tracked under the vote label and opens nothing
            // unless both services resolve, even though each branch below uses only one of them.
            case "game_list_comment_vote":
                StatisticsTracker.trackClick("", "", "", path, entrance, idx, msg.getGame().getId(), "赞同");
                SensorsBridge.trackMessageItemClick(path, entrance, infoType, idx, "赞同");
                if (factory != null) {
                    if (navigator != null) {
                        Intent intent;
                        // An empty game list id means the comment belongs to the game itself, so
                        // the game detail intent with the comment id is used; otherwise the game
                        // list page opens on that comment.
                        if (TextUtils.isEmpty(msg.getComment().getGameListId())) {
                            intent = factory.createDetailIntent(context, msg.getGame().getId(), msg.getComment().getId(), "消息中心");
                        } else {
                            intent = navigator.openGameListPage(context, msg.getComment().getGameListId(), msg.getGame().getId(), msg.getComment().getId(), name, line);
                        }
                        context.startActivity(intent);
                    }
                }
                break;
            case "community_article_comment": // 评论了你的帖子
            case "community_article_comment_vote": { // 赞了你的评论
                // One block serves both types, and only the tracking label differs: the plain
                // comment type logs as an ordinary message, and its vote variant logs as a vote.
                String type5 = "community_article_comment".equals(type) ? "普通消息" : "赞同";
                // The article id goes in the first tracking slot for every article-based case in
                // this switch.
                StatisticsTracker.trackClick(msg.getArticle().getId(), "", "", "", path, entrance, idx, type5);
                SensorsBridge.trackMessageItemClick(path, entrance, infoType, idx, type5);
                // The community entity carries only the article's community id with an empty
                // second field, which is enough for the detail page to be told which community it
                // belongs to.
                CommunityEntity communityEntity = new CommunityEntity(msg.getArticle().getCommunityId(), "");
                // Routes by path string. "top_comment_id" together with "scroll_to_comment_area"
                // asks the article page to open scrolled to the comment.
                TheRouter.build("/activity/article_detail")
                        .withString("entrance", BaseActivity.combineTitles(name, line))
                        .withString("community_article_id", msg.getArticle().getId())
                        .withString("top_comment_id", msg.getComment().getId())
                        .withParcelable("community_data", communityEntity)
                        .withBoolean("scroll_to_comment_area", true)
                        .withString("path", line)
                        .navigation();
                break;
            }
            case "community_article_vote": { // 赞同你的帖子
                StatisticsTracker.trackClick(msg.getArticle().getId(), "", "", "", path, entrance, idx, "赞同");
                SensorsBridge.trackMessageItemClick(path, entrance, infoType, idx, "赞同");
                // Unlike the comment cases above, no top comment or scroll flag is passed, so the
                // article opens at its start.
                CommunityEntity communityEntity = new CommunityEntity(msg.getArticle().getCommunityId(), "");
                TheRouter.build("/activity/article_detail")
                        .withString("entrance", BaseActivity.combineTitles(name, line))
                        .withString("community_article_id", msg.getArticle().getId())
                        .withParcelable("community_data", communityEntity)
                        .withString("path", line)
                        .navigation();
                break;
            }
            case "reply_community_article_comment": // 回复了你的评论
                StatisticsTracker.trackClick(msg.getArticle().getId(), "", "", "", path, entrance, idx, "普通消息");
                SensorsBridge.trackMessageItemClick(path, entrance, infoType, idx, "普通消息");
                if (navigator != null) {
                    // The collection id comes from the reply source and the comment id from the
                    // reply target, so both parts of the reply target must be populated.
                    String collectionID = msg.getReplyTarget().getSource().getSourceId();
                    String subjectID = msg.getArticle().getCommunityId();
                    String topID = msg.getArticle().getId();
                    String commentID = msg.getReplyTarget().getTarget().getTargetId();
                    context.startActivity(navigator.openGameCollectionPage(context, collectionID, subjectID, topID, commentID, name, line));
                }
                break;
            case "video_vote": // 赞同了你的视频
                StatisticsTracker.trackClick(msg.getVideo().getId(), "", "", "", path, entrance, idx, "赞同");
                SensorsBridge.trackMessageItemClick(path, entrance, infoType, idx, "赞同");
                // This branch calls the resolved Navigator without a null check, and passes
                // `message` as the fourth argument.
                Navigator navigator1 = TheRouter.get(Navigator.class);
                navigator1.navigateToVideoDetail(context, msg.getVideo().getId(), name, message, "");
                break;
            case "system_invited": // 有新问题等你回答
            case "invited": // 邀请你回答
                StatisticsTracker.trackClick(msg.getQuestion().getId(), "", "", "", path, entrance, idx, "邀请");
                SensorsBridge.trackMessageItemClick(path, entrance, infoType, idx, "邀请");
                // Only the card and item layouts open the question. Any other view id, such as an
                // inner view forwarded here, is tracked under the invite label without navigating.
                if (v.getId() == com.gh.gamecenter.R.id.cardLayout || v.getId() == com.gh.gamecenter.R.id.itemLayout) {
                    MessageEntity.Question question = msg.getQuestion();
                    TheRouter.build("/activity/question_detail")
                            .withString("entrance", BaseActivity.combineTitles(name, line))
                            .withString("questions_id", question.getId())
                            .withString("path", line)
                            .navigation();
                    // A Questions object is filled from the message's question id and title.
                    Questions questions = new Questions();
                    questions.setId(question.getId());
                    questions.setTitle(question.getTitle());
                }
                break;
            case "game_list_vote": // 赞了你的游戏单
                StatisticsTracker.trackClick("", "", "", path, entrance, idx, msg.getGame().getId(), "赞同");
                SensorsBridge.trackMessageItemClick(path, entrance, infoType, idx, "赞同");
                // The game id alone opens the game page, and the boolean argument is passed as
                // false.
                if (factory != null) {
                    context.startActivity(factory.createGameIntent(context, msg.getGame().getId(), false, "消息中心"));
                }
                break;
            case "answer": // 回答了你的问题
            case "answer_vote": { // 赞同你的回答
                // Both types open the same question scrolled to the answer, so only the tracking
                // label depends on which type arrived.
                String type1 = "answer".equals(type) ? "普通消息" : "赞同";
                StatisticsTracker.trackClick(msg.getQuestion().getId(), "", "", "", path, entrance, idx, type1);
                SensorsBridge.trackMessageItemClick(path, entrance, infoType, idx, type1);
                // The answer id is passed as "top_comment_id" here, while the update and follow
                // cases further down pass it as "answer_id".
                TheRouter.build("/activity/question_detail")
                        .withString("entrance", BaseActivity.combineTitles(name, line))
                        .withString("questions_id", msg.getQuestion().getId())
                        .withString("top_comment_id", msg.getAnswer().getId())
                        .withBoolean("scroll_to_comment_area", true)
                        .withString("path", line)
                        .navigation();
                break;
            }
            case "video_comment": // 评论了你的帖子
            case "video_comment_vote": { // 赞了你的评论
                String type18 = "video_comment".equals(type) ? "普通消息" : "赞同";
                StatisticsTracker.trackClick(msg.getVideo().getId(), "", "", "", path, entrance, idx, type18);
                SensorsBridge.trackMessageItemClick(path, entrance, infoType, idx, type18);
                // The video page is opened with a fixed page index of 1, and no entrance or path
                // extras are passed.
                TheRouter.build("/activity/forum_video_detail")
                        .withString("video_id", msg.getVideo().getId())
                        .withString("top_comment_id", msg.getComment().getId())
                        .withInt("PAGE_INDEX", 1)
                        .navigation();
                break;
            }
            case "game_comment_reply": // 回复了你的评价
            case "game_comment_reply_vote": { // 赞了你的回复
                String type7 = "game_comment_reply".equals(type) ? "普通消息" : "赞同";
                // For rating messages the game id is logged in the third tracking slot.
                StatisticsTracker.trackClick("", "", msg.getRating().getGameId(), "", path, entrance, idx, type7);
                SensorsBridge.trackMessageItemClick(path, entrance, infoType, idx, type7);
                // A single exposure source labelled with the message-center name is serialised to
                // JSON, because the route extra is a string.
                ExposureSource exposureSource = new ExposureSource("消息中心", "");
                List<ExposureSource> exposureSourceList = new ArrayList<>();
                exposureSourceList.add(exposureSource);
                // The reply's own id and its top id are both needed, so the rating page can locate
                // the reply within its thread.
                TheRouter.build("/activity/rating_reply_activity")
                        .withString("game_id", msg.getRating().getGameId())
                        .withString("commentId", msg.getReply().getId())
                        .withString("top_comment_id", msg.getReply().getTopId())
                        .withString("exposure_source", JsonUtils.toJson(exposureSourceList))
                        .withString("entrance", BaseActivity.combineTitles(name, line))
                        .withString("path", line)
                        .navigation();
                break;
            }
            case "game_list_comment": // 评价了你的游戏单
                StatisticsTracker.trackClick("", "", "", path, entrance, idx, msg.getGame().getId(), "普通消息");
                SensorsBridge.trackMessageItemClick(path, entrance, infoType, idx, "普通消息");
                // Opens the game detail at the comment through the game intent factory, when that
                // factory resolves.
                if (factory != null) {
                    context.startActivity(factory.createDetailIntent(context, msg.getGame().getId(), msg.getComment().getId(), "消息中心"));
                }
                break;
            case "answer_comment": // 回复了你的回答
            case "answer_comment_vote": { // 赞了你的评论
                String type3 = "answer_comment".equals(type) ? "普通消息" : "赞同";
                StatisticsTracker.trackClick(msg.getQuestion().getId(), "", "", "", path, entrance, idx, type3);
                SensorsBridge.trackMessageItemClick(path, entrance, infoType, idx, type3);
                // The special page is keyed by answer, question and comment ids; the reply variant
                // below swaps the comment id for the reply target id.
                if (navigator != null) {
                    context.startActivity(navigator.openSpecialPage(context, msg.getAnswer().getId(), msg.getQuestion().getId(), msg.getComment().getId(), name, line));
                }
                break;
            }
            case "game_comment_vote": { // 赞了你的评价
                StatisticsTracker.trackClick("", "", msg.getRating().getGameId(), "", path, entrance, idx, "赞同");
                SensorsBridge.trackMessageItemClick(path, entrance, infoType, idx, "赞同");
                GameDetailNavigator gameDetailNavigator = TheRouter.get(GameDetailNavigator.class);
                if (gameDetailNavigator != null) {
                    // Opens the game detail by rating game id with a fixed set of flags and a null
                    // last argument. Nothing happens if no GameDetailNavigator resolves.
                    gameDetailNavigator.openGameDetailById(context, msg.getRating().getGameId(), BaseActivity.combineTitles(name, line), true, false, false, false, null);
                }
                break;
            }
            case "reply": // 回复了你
                // Here the article id is logged in the second slot, not the first, and the
                // comment_vote case uses the same layout.
                StatisticsTracker.trackClick("", msg.getArticle().getId(), "", "", path, entrance, idx, "普通消息");
                SensorsBridge.trackMessageItemClick(path, entrance, infoType, idx, "普通消息");
                // Which view was tapped decides the destination: the card opens the news article,
                // the item layout opens a target-specific intent, and any other view only tracks.
                if (v.getId() == com.gh.gamecenter.R.id.cardLayout) {
                    TheRouter.build("/activity/news_detail")
                            .withString("news_id", msg.getArticle().getId())
                            .withString("entrance", BaseActivity.combineTitles(name, line))
                            .navigation();
                } else if (v.getId() == com.gh.gamecenter.R.id.itemLayout) {
                    // The IntentFactory receives the reply target id plus the whole article
                    // object, and the destination is left to its implementation.
                    IntentFactory intentFactory = TheRouter.get(IntentFactory.class);
                    if (intentFactory != null) {
                        context.startActivity(intentFactory.createIntent(context, msg.getReplyTarget().getTarget().getTargetId(), msg.getArticle()));
                    }
                }
                break;
            case "activity_comment_vote":
            case "activity_comment_reply_vote":
            case "reply_activity_comment": { // 回复了你的评论, 精华评论回复
                // Only the reply type logs as an ordinary message, and both vote types log as
                // votes. The id logged in the first tracking slot is read from the video
                // sub-object.
                String type21 = "reply_activity_comment".equals(type) ? "普通消息" : "赞同";
                StatisticsTracker.trackClick(msg.getVideo().getId(), "", "", "", path, entrance, idx, type21);
                SensorsBridge.trackMessageItemClick(path, entrance, infoType, idx, type21);
                // The web intents need a ShareIntentProvider; if none resolves, the click is
                // tracked and nothing opens.
                ShareIntentProvider intentProvider = TheRouter.get(ShareIntentProvider.class);
                if (intentProvider != null) {
                    // The content view opens the activity's page, and the name view opens its
                    // comment page.
                    if (v.getId() == com.gh.gamecenter.R.id.cardLayout) {
                        context.startActivity(intentProvider.createUrlWebIntent(context, msg.getActivity().getUrl(), true));
                    } else if (v.getId() == com.gh.gamecenter.R.id.itemLayout) {
                        context.startActivity(intentProvider.createUrlWebIntent(context, msg.getActivity().getUrlComment(), true));
                    }
                }
                break;
            }
            case "comment_vote":
                StatisticsTracker.trackClick("", msg.getArticle().getId(), "", "", path, entrance, idx, "赞同");
                SensorsBridge.trackMessageItemClick(path, entrance, infoType, idx, "赞同");
                // Mirrors the reply case: the card opens the news article, and the item layout
                // goes through ConcernNavigator.
                if (v.getId() == com.gh.gamecenter.R.id.cardLayout) {
                    TheRouter.build("/activity/news_detail")
                            .withString("news_id", msg.getArticle().getId())
                            .withString("entrance", BaseActivity.combineTitles(name, line))
                            .navigation();
                } else if (v.getId() == com.gh.gamecenter.R.id.itemLayout) {
                    ConcernNavigator concernNavigator = TheRouter.get(ConcernNavigator.class);
                    if (concernNavigator != null) {
                        // The -1 and false arguments are fixed for this entry point, and the
                        // entrance is the combined title.
                        context.startActivity(concernNavigator.createConcernIntent(context, msg.getArticle().getId(), -1, false, BaseActivity.combineTitles(name, line)));
                    }
                }
                break;
            case "reply_answer_comment": // 回复了你
                StatisticsTracker.trackClick(msg.getQuestion().getId(), "", "", "", path, entrance, idx, "普通消息");
                SensorsBridge.trackMessageItemClick(path, entrance, infoType, idx, "普通消息");
                if (navigator != null) {
                    // The same page as answer_comment, but focused on the reply target instead of
                    // the message's comment.
                    context.startActivity(navigator.openSpecialPage(context, msg.getAnswer().getId(), msg.getQuestion().getId(), msg.getReplyTarget().getTarget().getTargetId(), name, line));
                }
                break;
            case "community_article_comment_reply_vote": // 赞了你的回复
                StatisticsTracker.trackClick(msg.getArticle().getId(), "", "", "", path, entrance, idx, "赞同");
                SensorsBridge.trackMessageItemClick(path, entrance, infoType, idx, "赞同");
                if (navigator != null) {
                    // The game list id read from the comment is passed as the collection id, next
                    // to the article's community id and id.
                    context.startActivity(navigator.openGameCollectionPage(context, msg.getComment().getGameListId(), msg.getArticle().getCommunityId(), msg.getArticle().getId(), msg.getComment().getId(), name, line));
                }
                break;
            case "update-answer": // 更新了回答
            case "follow_question": // 回答了你关注的问题
                StatisticsTracker.trackClick(msg.getQuestion().getId(), "", "", "", path, entrance, idx, "普通消息");
                SensorsBridge.trackMessageItemClick(path, entrance, infoType, idx, "普通消息");
                // The card opens the question with the answer highlighted, the item layout opens
                // the answer through CommunityIntentFactory, and any other view id only tracks.
                if (v.getId() == com.gh.gamecenter.R.id.cardLayout) {
                    MessageEntity.Question question = msg.getQuestion();
                    TheRouter.build("/activity/question_detail")
                            .withString("entrance", BaseActivity.combineTitles(name, line))
                            .withString("questions_id", question.getId())
                            .withString("answer_id", msg.getAnswer().getId())
                            .withBoolean("scroll_to_comment_area", true)
                            .withString("path", line)
                            .navigation();
                } else if (v.getId() == com.gh.gamecenter.R.id.itemLayout) {
                    // The community intent is keyed by answer id alone, and it opens only if the
                    // factory resolves.
                    CommunityIntentFactory communityIntentFactory = TheRouter.get(CommunityIntentFactory.class);
                    if (communityIntentFactory != null) {
                        context.startActivity(communityIntentFactory.createCommunityIntent(context, msg.getAnswer().getId(), name, line));
                    }
                }
                break;
            case "video_comment_reply_vote": // 赞了你的回复
                StatisticsTracker.trackClick(msg.getVideo().getId(), "", "", "", path, entrance, idx, "赞同");
                SensorsBridge.trackMessageItemClick(path, entrance, infoType, idx, "赞同");
                if (navigator != null) {
                    // The comment's game list id is passed as the first id to the event page,
                    // together with the video id and the comment id.
                    context.startActivity(navigator.openEventPage(context, msg.getComment().getGameListId(), msg.getVideo().getId(), msg.getComment().getId(), name, line));
                }
                break;
            case "video_comment_reply": { // 回复了你
                StatisticsTracker.trackClick(msg.getVideo().getId(), "", "", "", path, entrance, idx, "普通消息");
                SensorsBridge.trackMessageItemClick(path, entrance, infoType, idx, "普通消息");
                // When the reply source is itself a reply, its id is used; otherwise the source
                // name is passed in the id position. For example, a source typed "reply" with id
                // "r1" yields "r1".
                String sourceId = "reply".equals(msg.getReplyTarget().getSource().getSourceType()) ? msg.getReplyTarget().getSource().getSourceId() : msg.getReplyTarget().getSource().getSourceName();
                if (navigator != null) {
                    context.startActivity(navigator.openEventPage(context, sourceId, msg.getVideo().getId(), msg.getReplyTarget().getTarget().getTargetId(), name, line));
                }
                break;
            }
            // Unknown types are silently ignored, so a new server type needs its own case here and
            // in bind.
            default:
                break;
        }
    }

    /**
     * The request runs on the io scheduler and its callbacks run on the Android main thread, so
     * both callbacks can touch views and fragments directly.
     */
    public final void showFoldList(final Context context, final String id) {
        // The request is keyed by the signed-in user's id from UserSession and the fold resource
        // id.
        RetrofitManager.Companion.getInstance().getApi().getMessageFoldList(UserSession.getInstance().getUserId(), id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Response<List<MessageFold>>() {

                // Flattens the folded entries into the user list the dialog expects.
                @Override
                public void onResponse(@Nullable List<MessageFold> response) {
                    // 转为用户列表数据结构
                    ArrayList<UserEntity> entities = new ArrayList<>();
                    UserEntity userEntity;
                    // Each fold contributes exactly its user, in server order, so the dialog order
                    // follows the response.
                    for (MessageFold fold : response) {
                        userEntity = fold.getUser();
                        // The fold's timestamp is written onto the user object itself, so the
                        // dialog can show when each user acted.
                        userEntity.setTime(fold.getTime());
                        entities.add(userEntity);
                    }
                    // Only a FragmentActivity has the support FragmentManager the dialog needs.
                    // Any other context receives the data but shows nothing.
                    if (context instanceof FragmentActivity) {
                        // The dialog gets a fixed title string, a fixed entrance string and the
                        // list built above, and is shown under the tag "more".
                        AskFollowMoreDialog dialog = AskFollowMoreDialog.newInstance("赞同了你", "消息中心-折叠", entities);
                        dialog.show(((FragmentActivity) context).getSupportFragmentManager(), "more");
                    }
                }

                @Override
                public void onFailure(@Nullable HttpException error) {
                    // Every HTTP failure is reported with the same generic network error toast,
                    // and no retry is made.
                    ToastUtils2.showToast(context, com.gh.gamecenter.R.string.network_error);
                }
            });
    }

    /**
     * Views are recycled, so every visual property that a case may change is reset or rewritten
     * here. The order is: restyle, fill by type, set the comment text, post the height update,
     * then attach listeners bound to this message.
     */
    public void bind(final MessageEntity msg, final Context context, String path) {
        // Backgrounds are reapplied on each bind, so whatever drawable a previous item left is
        // replaced.
        viewBinding.cardLayout.setBackground(ContextCompat.getDrawable(viewBinding.getRoot().getContext(), com.gh.gamecenter.R.drawable.bg_shape_space_radius_8));
        viewBinding.itemLayout.setBackground(ContextCompat.getDrawable(viewBinding.getRoot().getContext(), com.gh.gamecenter.R.drawable.reuse_listview_item_style));

        // Text colours are reset from resource ids every time, so they follow the current theme
        // resources rather than any earlier binding.
        viewBinding.userNameText.setTextColor(ContextCompat.getColor(viewBinding.getRoot().getContext(), R2.ColorIds.primaryText));
        viewBinding.foldText.setTextColor(ContextCompat.getColor(viewBinding.getRoot().getContext(), R2.ColorIds.secondaryText));
        viewBinding.actionText.setTextColor(ContextCompat.getColor(viewBinding.getRoot().getContext(), R2.ColorIds.primaryText));
        viewBinding.timeText.setTextColor(ContextCompat.getColor(viewBinding.getRoot().getContext(), com.gh.gamecenter.R.color.text_tertiary));
        viewBinding.commentText.setTextColor(ContextCompat.getColor(viewBinding.getRoot().getContext(), com.gh.gamecenter.R.color.text_hint));
        viewBinding.contentText.setTextColor(ContextCompat.getColor(viewBinding.getRoot().getContext(), com.gh.gamecenter.R.color.text_tertiary));
        // The message goes to the base class before any field is filled.
        setItem(msg);
        // The third avatar argument is the auth badge icon, or null when the user has no auth
        // entry, so the badge slot gets null for users without one.
        if (msg.getUserEntity().getAuth() != null) {
            viewBinding.avatarView.display(msg.getUserEntity().getBorder(), msg.getUserEntity().getIcon(), msg.getUserEntity().getAuth().getIcon());
        } else {
            viewBinding.avatarView.display(msg.getUserEntity().getBorder(), msg.getUserEntity().getIcon(), null);
        }
        // The unread border is removed once the message is read, and shown again for unread items
        // on rebinding.
        ExtensionsKt.goneIf(viewBinding.borderView, msg.isRead());
        viewBinding.userNameText.setText(msg.getUserEntity().getName());

        // The duration text comes from a router-resolved formatter; if none resolves, timeText
        // keeps whatever it held before.
        TimeFormatter formatter = TheRouter.get(TimeFormatter.class);
        if (formatter != null) {
            viewBinding.timeText.setText(formatter.formatDuration(msg.getTime()));
        }

        // Starts empty, and only the cases that show a comment line assign it. Every other case
        // ends with an empty comment text at the bottom.
        String texts = "";
        // Each branch sets the action label, the comment line visibility, the content text and the
        // thumbnail visibility, and calls bindFoldCount, so a recycled row does not keep another
        // type's state.
        switch (msg.getType()) {
            case "game_list_comment_reply": { // 回复了你的游戏单评价
                viewBinding.actionText.setText("回复了你的游戏单评价");
                viewBinding.commentText.setVisibility(View.VISIBLE);
                // The comment's own text goes to the comment line, and the name of the user it
                // replied to becomes the content line.
                texts = msg.getComment().getContent();
                viewBinding.contentText.setText(msg.getComment().getReplyTo().getName());
                String imageUrl = msg.getGame().getIcon();
                // An empty or null icon URL hides the thumbnail, so no stale image from a recycled
                // row is shown.
                if (TextUtils.isEmpty(imageUrl)) {
                    viewBinding.thumbImage.setVisibility(View.GONE);
                } else {
                    viewBinding.thumbImage.setVisibility(View.VISIBLE);
                    ImageUtils.display(viewBinding.thumbImage, imageUrl);
                }
                // Called at the end of every listed case, so the fold label always reflects this
                // message.
                bindFoldCount(msg);
                break;
            }
            case "game_list_comment_vote": {
                // The vote variant hides the comment line and shows the voted comment itself as
                // the content.
                viewBinding.actionText.setText("赞了你的评评价");
                viewBinding.commentText.setVisibility(View.GONE);
                viewBinding.contentText.setText(msg.getComment().getContent());
                String imageUrl = msg.getGame().getIcon();
                if (TextUtils.isEmpty(imageUrl)) {
                    viewBinding.thumbImage.setVisibility(View.GONE);
                } else {
                    viewBinding.thumbImage.setVisibility(View.VISIBLE);
                    ImageUtils.display(viewBinding.thumbImage, imageUrl);
                }
                bindFoldCount(msg);
                break;
            }
            case "community_article_comment": { // 评论了你的帖子
                viewBinding.actionText.setText("评论了你的帖子");
                viewBinding.commentText.setVisibility(View.VISIBLE);
                texts = msg.getComment().getContent();
                viewBinding.contentText.setText(msg.getArticle().getTitle());
                // The thumbnail prefers the first video poster, then the first image, and is
                // otherwise hidden; the same order appears in the question-based cases.
                List<MessageEntity.Video> videos = msg.getArticle().getVideos();
                // size() is called directly, so the article's video and image lists must be
                // non-null.
                if (videos.size() > 0) {
                    viewBinding.thumbImage.setVisibility(View.VISIBLE);
                    ImageUtils.display(viewBinding.thumbImage, videos.get(0).getPoster());
                } else {
                    List<String> images = msg.getArticle().getImages();
                    if (images.size() > 0) {
                        viewBinding.thumbImage.setVisibility(View.VISIBLE);
                        ImageUtils.display(viewBinding.thumbImage, images.get(0));
                    } else {
                        viewBinding.thumbImage.setVisibility(View.GONE);
                    }
                }
                bindFoldCount(msg);
                break;
            }
            case "community_article_vote": { // 赞同你的帖子
                viewBinding.actionText.setText("赞同你的帖子");
                viewBinding.commentText.setVisibility(View.GONE);
                viewBinding.contentText.setText(msg.getArticle().getTitle());
                List<MessageEntity.Video> videos = msg.getArticle().getVideos();
                if (videos.size() > 0) {
                    viewBinding.thumbImage.setVisibility(View.VISIBLE);
                    ImageUtils.display(viewBinding.thumbImage, videos.get(0).getPoster());
                } else {
                    List<String> images = msg.getArticle().getImages();
                    if (images.size() > 0) {
                        viewBinding.thumbImage.setVisibility(View.VISIBLE);
                        ImageUtils.display(viewBinding.thumbImage, images.get(0));
                    } else {
                        viewBinding.thumbImage.setVisibility(View.GONE);
                    }
                }
                bindFoldCount(msg);
                break;
            }
            case "reply_community_article_comment":
            case "video_comment_reply": // 回复了你
                // A source typed "reply" means someone replied to your reply: the row uses the
                // short label and never shows a thumbnail. Any other source type shows the comment
                // label and the first source image, if there is one.
                if ("reply".equals(msg.getReplyTarget().getSource().getSourceType())) {
                    viewBinding.actionText.setText("回复了你");
                    viewBinding.thumbImage.setVisibility(View.GONE);
                } else {
                    viewBinding.actionText.setText("回复了你的评论");
                    List<String> images = msg.getReplyTarget().getSource().getImages();
                    if (images.size() > 0) {
                        viewBinding.thumbImage.setVisibility(View.VISIBLE);
                        ImageUtils.display(viewBinding.thumbImage, images.get(0));
                    } else {
                        viewBinding.thumbImage.setVisibility(View.GONE);
                    }
                }
                viewBinding.commentText.setVisibility(View.VISIBLE);
                // The comment line shows the reply target's path text, and link markup in it is
                // handled at the bottom of bind.
                texts = msg.getReplyTarget().getTarget().getTargetPath();
                // When the source content is null, contentText is not written and keeps its
                // previous text; otherwise the literal image-comment marker is stripped before
                // display.
                if (msg.getReplyTarget().getSource().getSourceContent() != null) {
                    viewBinding.contentText.setText(msg.getReplyTarget().getSource().getSourceContent().replace("[图片评论]", ""));
                }
                bindFoldCount(msg);
                break;
            case "video_vote": { // 赞同了你的视频
                viewBinding.actionText.setText("赞同了你的视频");
                viewBinding.commentText.setVisibility(View.GONE);
                // Video messages use the video title and poster, and hide the thumbnail when the
                // poster URL is empty.
                viewBinding.contentText.setText(msg.getVideo().getTitle());
                String imageUrl = msg.getVideo().getPoster();
                if (TextUtils.isEmpty(imageUrl)) {
                    viewBinding.thumbImage.setVisibility(View.GONE);
                } else {
                    viewBinding.thumbImage.setVisibility(View.VISIBLE);
                    ImageUtils.display(viewBinding.thumbImage, imageUrl);
                }
                bindFoldCount(msg);
                break;
            }
            case "system_invited": { // 有新问题等你回答
                viewBinding.actionText.setText("有新问题等你回答");
                viewBinding.commentText.setVisibility(View.GONE);
                // A system invite shows the question title with its video poster or first image,
                // and no comment line.
                viewBinding.contentText.setText(msg.getQuestion().getTitle());
                List<MessageEntity.Video> videos = msg.getQuestion().getVideos();
                if (videos.size() > 0) {
                    viewBinding.thumbImage.setVisibility(View.VISIBLE);
                    ImageUtils.display(viewBinding.thumbImage, videos.get(0).getPoster());
                } else {
                    List<String> images = msg.getQuestion().getImages();
                    if (images.size() > 0) {
                        viewBinding.thumbImage.setVisibility(View.VISIBLE);
                        ImageUtils.display(viewBinding.thumbImage, images.get(0));
                    } else {
                        viewBinding.thumbImage.setVisibility(View.GONE);
                    }
                }
                bindFoldCount(msg);
                break;
            }
            case "game_list_vote": { // 赞了你的游戏单
                viewBinding.actionText.setText("赞了你的游戏单");
                viewBinding.commentText.setVisibility(View.GONE);
                // Votes on a game list show the game's name rather than a comment, with the game
                // icon as thumbnail.
                viewBinding.contentText.setText(msg.getGame().getName());
                String imageUrl = msg.getGame().getIcon();
                if (TextUtils.isEmpty(imageUrl)) {
                    viewBinding.thumbImage.setVisibility(View.GONE);
                } else {
                    viewBinding.thumbImage.setVisibility(View.VISIBLE);
                    ImageUtils.display(viewBinding.thumbImage, imageUrl);
                }
                bindFoldCount(msg);
                break;
            }
            case "answer": { // 回答了你的问题
                viewBinding.actionText.setText("回答了你的问题");
                viewBinding.commentText.setVisibility(View.VISIBLE);
                // The answer text becomes the comment line and the question title becomes the
                // content line.
                texts = msg.getAnswer().getContent();
                viewBinding.contentText.setText(msg.getQuestion().getTitle());
                List<MessageEntity.Video> videos = msg.getQuestion().getVideos();
                if (videos.size() > 0) {
                    viewBinding.thumbImage.setVisibility(View.VISIBLE);
                    ImageUtils.display(viewBinding.thumbImage, videos.get(0).getPoster());
                } else {
                    List<String> images = msg.getQuestion().getImages();
                    if (images.size() > 0) {
                        viewBinding.thumbImage.setVisibility(View.VISIBLE);
                        ImageUtils.display(viewBinding.thumbImage, images.get(0));
                    } else {
                        viewBinding.thumbImage.setVisibility(View.GONE);
                    }
                }
                bindFoldCount(msg);
                break;
            }
            case "video_comment": { // 评论了你的帖子
                viewBinding.actionText.setText("评论了你的帖子");
                viewBinding.commentText.setVisibility(View.VISIBLE);
                // The comment is shown on the comment line and the video title as content, with
                // the poster as thumbnail.
                texts = msg.getComment().getContent();
                viewBinding.contentText.setText(msg.getVideo().getTitle());
                String imageUrl = msg.getVideo().getPoster();
                if (TextUtils.isEmpty(imageUrl)) {
                    viewBinding.thumbImage.setVisibility(View.GONE);
                } else {
                    viewBinding.thumbImage.setVisibility(View.VISIBLE);
                    ImageUtils.display(viewBinding.thumbImage, imageUrl);
                }
                bindFoldCount(msg);
                break;
            }
            case "game_comment_reply": { // 回复了你的评价
                viewBinding.actionText.setText("回复了你的评价");
                viewBinding.commentText.setVisibility(View.VISIBLE);
                // The reply text fills the comment line, and the content line then depends on
                // whether the quoted item has an image.
                texts = msg.getReply().getReplyContent();
                // A quote with a non-empty image shows only the quote's text. Otherwise the
                // reply's own content is rendered with markup handling.
                if (!TextUtils.isEmpty(msg.getReply().getQuote().getImage())) {
                    viewBinding.contentText.setText(msg.getReply().getQuote().getText());
                } else {
                    String content = msg.getReply().getContent();
                    // A null content leaves contentText untouched.
                    if (content != null) {
                        // Newlines are removed before matching and display, so the content is
                        // shown as one run.
                        content = content.replace("\n", "");
                        // The pattern is compiled on each bind of this type, and only find() is
                        // used, so a match anywhere in the content counts.
                        Pattern pattern = Pattern.compile(TAG_PATTERN);
                        Matcher matcher = pattern.matcher(content);
                        if (matcher.find()) {
                            // With a tag match, the tags are colourised first and the resulting
                            // spans are passed on, so the colouring and the link handling both
                            // apply.
                            SpannableStringBuilder coloredText = TextHelper.colorizeTags(content, com.gh.gamecenter.R.color.text_tertiary);
                            // Text wrapped in double braces or in triple hashes is picked out for
                            // TextHelper together with a LinkAction carrying the context and the
                            // list entrance. For example, "see {{x}}" contains one such span.
                            TextHelper.setWrappedText(viewBinding.contentText, coloredText, "\\{\\{(.+?)\\}\\}|###(.+?)###", com.gh.gamecenter.R.color.text_tertiary, new TextHelper.LinkAction(context, "消息中心-消息列表"));
                        } else {
                            // Without a tag element, the same brace and hash handling runs on the
                            // plain content.
                            TextHelper.setWrappedText(viewBinding.contentText, content, "\\{\\{(.+?)\\}\\}|###(.+?)###", com.gh.gamecenter.R.color.text_tertiary, new TextHelper.LinkAction(context, "消息中心-消息列表"));
                        }
                    }
                }
                // The thumbnail comes from the rating's game icon, not from the reply.
                String imageUrl = msg.getRating().getGameIcon();
                if (TextUtils.isEmpty(imageUrl)) {
                    viewBinding.thumbImage.setVisibility(View.GONE);
                } else {
                    viewBinding.thumbImage.setVisibility(View.VISIBLE);
                    ImageUtils.display(viewBinding.thumbImage, imageUrl);
                }
                bindFoldCount(msg);
                break;
            }
            case "game_list_comment": { // 评价了你的游戏单
                viewBinding.actionText.setText("评价了你的游戏单");
                viewBinding.commentText.setVisibility(View.VISIBLE);
                texts = msg.getComment().getContent();
                // Comments on a game list show the comment text on the comment line and the game
                // name as content.
                viewBinding.contentText.setText(msg.getGame().getName());
                String imageUrl = msg.getGame().getIcon();
                if (TextUtils.isEmpty(imageUrl)) {
                    viewBinding.thumbImage.setVisibility(View.GONE);
                } else {
                    viewBinding.thumbImage.setVisibility(View.VISIBLE);
                    ImageUtils.display(viewBinding.thumbImage, imageUrl);
                }
                bindFoldCount(msg);
                break;
            }
            case "video_comment_vote":
            case "community_article_comment_vote": { // 赞了你的评论
                viewBinding.actionText.setText("赞了你的评论");
                viewBinding.commentText.setVisibility(View.GONE);
                // Vote rows show the voted comment without the image-comment marker, and leave
                // contentText as it was when the content is null.
                if (msg.getComment().getContent() != null) {
                    viewBinding.contentText.setText(msg.getComment().getContent().replace("[图片评论]", ""));
                }
                // Only the comment's first image is shown; the list must be non-null.
                List<String> mImages = msg.getComment().getImages();
                if (mImages.size() > 0) {
                    viewBinding.thumbImage.setVisibility(View.VISIBLE);
                    ImageUtils.display(viewBinding.thumbImage, mImages.get(0));
                } else {
                    viewBinding.thumbImage.setVisibility(View.GONE);
                }
                bindFoldCount(msg);
                break;
            }
            case "answer_comment": { // 回复了你的回答
                viewBinding.actionText.setText("回复了你的回答");
                viewBinding.commentText.setVisibility(View.VISIBLE);
                texts = msg.getComment().getContent();
                // The answer text, with the marker stripped, is the content line, and the new
                // comment fills the comment line.
                if (msg.getAnswer().getContent() != null) {
                    viewBinding.contentText.setText(msg.getAnswer().getContent().replace("[图片评论]", ""));
                }
                List<String> mImages = msg.getAnswer().getImages();
                if (mImages.size() > 0) {
                    viewBinding.thumbImage.setVisibility(View.VISIBLE);
                    ImageUtils.display(viewBinding.thumbImage, mImages.get(0));
                } else {
                    viewBinding.thumbImage.setVisibility(View.GONE);
                }
                bindFoldCount(msg);
                break;
            }
            case "answer_vote": { // 赞同你的回答
                viewBinding.actionText.setText("赞同你的回答");
                viewBinding.commentText.setVisibility(View.GONE);
                // The same content and thumbnail handling as answer_comment, but with no comment
                // line.
                if (msg.getAnswer().getContent() != null) {
                    viewBinding.contentText.setText(msg.getAnswer().getContent().replace("[图片评论]", ""));
                }
                List<String> mImages = msg.getAnswer().getImages();
                if (mImages.size() > 0) {
                    viewBinding.thumbImage.setVisibility(View.VISIBLE);
                    ImageUtils.display(viewBinding.thumbImage, mImages.get(0));
                } else {
                    viewBinding.thumbImage.setVisibility(View.GONE);
                }
                bindFoldCount(msg);
                break;
            }
            case "game_comment_vote": { // 赞了你的评价
                viewBinding.actionText.setText("赞了你的评价");
                viewBinding.commentText.setVisibility(View.GONE);
                // Reads the comment sub-object for text but the rating for the icon, so both must
                // be present for this type.
                viewBinding.contentText.setText(msg.getComment().getContent());
                String imageUrl = msg.getRating().getGameIcon();
                if (TextUtils.isEmpty(imageUrl)) {
                    viewBinding.thumbImage.setVisibility(View.GONE);
                } else {
                    viewBinding.thumbImage.setVisibility(View.VISIBLE);
                    ImageUtils.display(viewBinding.thumbImage, imageUrl);
                }
                bindFoldCount(msg);
                break;
            }
            case "reply": { // 回复了你
                viewBinding.actionText.setText("回复了你");
                viewBinding.commentText.setVisibility(View.VISIBLE);
                // The reply target path goes to the comment line, the source content to the
                // content line, and the article thumb to the thumbnail.
                texts = msg.getReplyTarget().getTarget().getTargetPath();
                viewBinding.contentText.setText(msg.getReplyTarget().getSource().getSourceContent());
                String imageUrl = msg.getArticle().getThumb();
                if (TextUtils.isEmpty(imageUrl)) {
                    viewBinding.thumbImage.setVisibility(View.GONE);
                } else {
                    viewBinding.thumbImage.setVisibility(View.VISIBLE);
                    ImageUtils.display(viewBinding.thumbImage, imageUrl);
                }
                bindFoldCount(msg);
                break;
            }
            case "activity_comment_vote": { // 赞了你的评论
                viewBinding.actionText.setText("赞了你的评论");
                viewBinding.commentText.setVisibility(View.GONE);
                // Activity votes show the activity title and image URL instead of the voted
                // comment.
                viewBinding.contentText.setText(msg.getActivity().getTitle());
                String imageUrl = msg.getActivity().getImageUrl();
                if (TextUtils.isEmpty(imageUrl)) {
                    viewBinding.thumbImage.setVisibility(View.GONE);
                } else {
                    viewBinding.thumbImage.setVisibility(View.VISIBLE);
                    ImageUtils.display(viewBinding.thumbImage, imageUrl);
                }
                bindFoldCount(msg);
                break;
            }
            case "activity_comment_reply_vote": { // 赞了你的回复
                viewBinding.actionText.setText("赞了你的回复");
                viewBinding.commentText.setVisibility(View.GONE);
                // The same rendering as activity_comment_vote, with a different action label.
                viewBinding.contentText.setText(msg.getActivity().getTitle());
                String imageUrl = msg.getActivity().getImageUrl();
                if (TextUtils.isEmpty(imageUrl)) {
                    viewBinding.thumbImage.setVisibility(View.GONE);
                } else {
                    viewBinding.thumbImage.setVisibility(View.VISIBLE);
                    ImageUtils.display(viewBinding.thumbImage, imageUrl);
                }
                bindFoldCount(msg);
                break;
            }
            case "comment_vote": { // 赞了你了你的评论
                viewBinding.actionText.setText("赞了你了你的评论");
                viewBinding.commentText.setVisibility(View.GONE);
                // Shows the article's title and thumb rather than the voted comment's text.
                viewBinding.contentText.setText(msg.getArticle().getTitle());
                String imageUrl = msg.getArticle().getThumb();
                if (TextUtils.isEmpty(imageUrl)) {
                    viewBinding.thumbImage.setVisibility(View.GONE);
                } else {
                    viewBinding.thumbImage.setVisibility(View.VISIBLE);
                    ImageUtils.display(viewBinding.thumbImage, imageUrl);
                }
                bindFoldCount(msg);
                break;
            }
            case "reply_answer_comment": // 回复了你
                viewBinding.actionText.setText("回复了你");
                viewBinding.commentText.setVisibility(View.VISIBLE);
                texts = msg.getReplyTarget().getTarget().getTargetPath();
                viewBinding.contentText.setText(msg.getReplyTarget().getSource().getSourceContent());
                // Reply-to-answer-comment rows never show a thumbnail.
                viewBinding.thumbImage.setVisibility(View.GONE);
                bindFoldCount(msg);
                break;
            // Both reply-vote types share one rendering: the comment content with no comment line
            // and no thumbnail.
            case "community_article_comment_reply_vote":
            case "video_comment_reply_vote": // 赞了你的回复
                viewBinding.actionText.setText("赞了你的回复");
                viewBinding.commentText.setVisibility(View.GONE);
                viewBinding.contentText.setText(msg.getComment().getContent());
                viewBinding.thumbImage.setVisibility(View.GONE);
                bindFoldCount(msg);
                break;
            case "answer_comment_vote": // 赞了你的评论
                viewBinding.actionText.setText("赞了你的评论");
                viewBinding.commentText.setVisibility(View.GONE);
                // Shows the voted comment's text with no thumbnail.
                viewBinding.contentText.setText(msg.getComment().getContent());
                viewBinding.thumbImage.setVisibility(View.GONE);
                bindFoldCount(msg);
                break;
            case "update-answer": { // 更新了回答
                viewBinding.actionText.setText("更新了回答");
                viewBinding.commentText.setVisibility(View.VISIBLE);
                // The updated answer text fills the comment line under the question title, and the
                // thumbnail is the answer's first image.
                texts = msg.getAnswer().getContent();
                viewBinding.contentText.setText(msg.getQuestion().getTitle());
                List<String> images = msg.getAnswer().getImages();
                if (images.size() > 0) {
                    viewBinding.thumbImage.setVisibility(View.VISIBLE);
                    ImageUtils.display(viewBinding.thumbImage, images.get(0));
                } else {
                    viewBinding.thumbImage.setVisibility(View.GONE);
                }
                bindFoldCount(msg);
                break;
            }
            case "reply_activity_comment": { // 回复了你
                viewBinding.actionText.setText("回复了你");
                viewBinding.commentText.setVisibility(View.VISIBLE);
                // Replies on an activity show the target path on the comment line and the
                // activity's title and image.
                texts = msg.getReplyTarget().getTarget().getTargetPath();
                viewBinding.contentText.setText(msg.getActivity().getTitle());
                String imageUrl = msg.getActivity().getImageUrl();
                if (TextUtils.isEmpty(imageUrl)) {
                    viewBinding.thumbImage.setVisibility(View.GONE);
                } else {
                    viewBinding.thumbImage.setVisibility(View.VISIBLE);
                    ImageUtils.display(viewBinding.thumbImage, imageUrl);
                }
                bindFoldCount(msg);
                break;
            }
            case "game_comment_reply_vote": // 赞了你的回复
                viewBinding.actionText.setText("赞了你的回复");
                viewBinding.commentText.setVisibility(View.GONE);
                // Shows the reply's own text as the content, with no comment line or thumbnail.
                viewBinding.contentText.setText(msg.getReply().getReplyContent());
                viewBinding.thumbImage.setVisibility(View.GONE);
                bindFoldCount(msg);
                break;
            case "invited": { // 邀请你回答
                viewBinding.actionText.setText("邀请你回答");
                viewBinding.commentText.setVisibility(View.GONE);
                // The same question preview as system_invited, with the invite label.
                viewBinding.contentText.setText(msg.getQuestion().getTitle());
                List<MessageEntity.Video> videos = msg.getQuestion().getVideos();
                if (videos.size() > 0) {
                    viewBinding.thumbImage.setVisibility(View.VISIBLE);
                    ImageUtils.display(viewBinding.thumbImage, videos.get(0).getPoster());
                } else {
                    List<String> images = msg.getQuestion().getImages();
                    if (images.size() > 0) {
                        viewBinding.thumbImage.setVisibility(View.VISIBLE);
                        ImageUtils.display(viewBinding.thumbImage, images.get(0));
                    } else {
                        viewBinding.thumbImage.setVisibility(View.GONE);
                    }
                }
                bindFoldCount(msg);
                break;
            }
            case "follow_question": { // 回答了你关注的问题
                viewBinding.actionText.setText("回答了你关注的问题");
                viewBinding.commentText.setVisibility(View.VISIBLE);
                // The answer text fills the comment line under the question title, and the
                // thumbnail is the answer's first image.
                texts = msg.getAnswer().getContent();
                viewBinding.contentText.setText(msg.getQuestion().getTitle());
                List<String> images = msg.getAnswer().getImages();
                if (images.size() > 0) {
                    viewBinding.thumbImage.setVisibility(View.VISIBLE);
                    ImageUtils.display(viewBinding.thumbImage, images.get(0));
                } else {
                    viewBinding.thumbImage.setVisibility(View.GONE);
                }
                bindFoldCount(msg);
                break;
            }
            // For unlisted types none of the action, content, thumbnail or fold views is written,
            // and only the comment line is reset through the empty text.
            default:
                break;
        }

        // Runs for every type. Types that left the text empty hand an empty string to TextHelper's
        // empty-aware setter, and the others get the same brace and hash link handling as the
        // reply content.
        TextHelper.setWrappedTextOrEmpty(viewBinding.commentText, texts, "\\{\\{(.+?)\\}\\}|###(.+?)###", new TextHelper.LinkAction(viewBinding.commentText.getContext(), "消息中心-消息列表"));
        // Deferred with post so the line count used by updateContentHeight reflects the text just
        // set.
        viewBinding.contentText.post(this::updateContentHeight);

        // Resolved once per bind and captured by both lambdas below; a null result makes those
        // taps track without navigating.
        final Navigator navigator = TheRouter.get(Navigator.class);
        // Listeners are replaced on every bind, so each lambda captures this message and context
        // instead of a recycled row's earlier one.
        viewBinding.foldText.setOnClickListener(v1 -> onFoldClick(msg, context, v1));
        // The path argument is what reaches onIconClick as its name parameter.
        viewBinding.avatarView.setOnClickListener(v1 -> onIconClick(navigator, msg, path, v1));
        viewBinding.userNameText.setOnClickListener(v1 -> onNameClick(navigator, msg, path, v1));
    }

    /**
     * Shows the fold label only for a real group and hides it otherwise, so every call leaves the
     * label in a definite state.
     */
    public final void bindFoldCount(MessageEntity entity) {
        MessageEntity.Fold fold = entity.getFold();
        // A missing fold, or a count of 0 or 1, hides the label, since a single sender needs no
        // grouping text.
        if (fold != null && fold.getNumber() > 1) {
            viewBinding.foldText.setVisibility(View.VISIBLE);
            // Example: a fold number of 3 produces " 等3人", with a leading space so it sits apart
            // from the preceding text.
            viewBinding.foldText.setText(" " + "等" + fold.getNumber() + "人");
        } else {
            viewBinding.foldText.setVisibility(View.GONE);
        }
    }
}
