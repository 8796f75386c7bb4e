/*
 * Routes navigation and account requests from other modules to the app's screens, mostly with one
 * GameRouter call per method after null checks on the non-null parameters. Some parameters are
 * checked or accepted but not passed on: navigateToQa ignores communityId,
 * navigateToCommunityArticle ignores type and category, and navigateToVideoDetail ignores
 * sourceEntrance. Three methods bypass GameRouter: openPage uses JaltaLorHelper, logout uses
 * UserAccountManager, and navigateToCreatePost starts ArticleEditActivity itself. Nothing is
 * stored between calls.
 */
package app.bridge;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.bridge2.Navigator;
import app.analytics.GameRouter;
import account.UserAccountManager;
import com.gh.gamecenter.qa.article.edit.ArticleEditActivity;
import com.gh.gamecenter.qqmini.JaltaLorHelper;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.therouter.inject.ServiceProvider;

/**
 * Registered with TheRouter as the Navigator implementation so callers can obtain it by that
 * interface.
 */
@ServiceProvider
public final class ShareServiceImpl implements Navigator {
    /**
     * The launch callback ignores its code and result and only returns Unit, so the caller never
     * learns the outcome of the launch.
     */
    @Override
    public void openPage(@NotNull Activity activity, @NotNull String qqAppId) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(qqAppId, "qqAppId");
        // Launches the QQ mini app of the given app id.
        JaltaLorHelper.INSTANCE.launchGame(activity, qqAppId, (code, result) -> Unit.INSTANCE);
    }

    @Override
    public void openPageWithTitle(@NotNull Context context, @NotNull String content, @NotNull String diagnosis) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(diagnosis, "diagnosis");
        // Only content and diagnosis carry values; the feedback type, title and game stay unset.
        GameRouter.openSuggestion(context, null, content, "", null, diagnosis);
    }

    /**
     * Returns GameRouter.joinQqGroup's result unchanged; qq may be null and is passed on without a
     * check.
     */
    @Override
    public boolean navigateToQqGroup(@NotNull Context context, @Nullable String qq) {
        Intrinsics.checkNotNullParameter(context, "context");
        return GameRouter.joinQqGroup(context, qq);
    }

    @Override
    public void navigateToMain(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        GameRouter.openHome(context);
    }

    /**
     * Only id reaches GameRouter.openQuestionDetail; communityId is accepted but not used.
     */
    @Override
    public void navigateToQa(@NotNull Context context, @Nullable String communityId, @NotNull String id) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(id, "id");
        GameRouter.openQuestionDetail(context, id);
    }

    @Override
    public void navigateToMessages(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        GameRouter.openMessageCenter(context);
    }

    /**
     * The url is opened as a link through GameRouter.openLink.
     */
    @Override
    public void navigateToProfile(@NotNull Context context, @NotNull String url) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        GameRouter.openLink(context, url);
    }

    /**
     * Opens the user home page for userId through the two-argument openUserHome; navigateToHome
     * uses the four-argument overload instead.
     */
    @Override
    public void navigateToTopic(@NotNull Context context, @NotNull String userId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(userId, "userId");
        GameRouter.openUserHome(context, userId);
    }

    @Override
    public void navigateToAnswerDetail(@NotNull Context context, @NotNull String id, @Nullable String questionId, @Nullable String answerId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(id, "id");
        GameRouter.openAnswerDetail(context, id, questionId, answerId);
    }

    @Override
    public void navigateToBravimex(@NotNull Context context, @Nullable String articleId, @Nullable String communityId, @Nullable String type) {
        Intrinsics.checkNotNullParameter(context, "context");
        GameRouter.openBravimex(context, articleId, communityId, type);
    }

    /**
     * sourceEntrance is the only string checked for null here. It is forwarded together with
     * articleId and communityId, while type and category are not passed on.
     */
    @Override
    public void navigateToCommunityArticle(@NotNull Context context, @Nullable String articleId, @Nullable String communityId, @Nullable String type, @Nullable String category, @NotNull String sourceEntrance) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sourceEntrance, "sourceEntrance");
        GameRouter.openArticleDetail(context, articleId, communityId, sourceEntrance);
    }

    /**
     * The qq string opens a chat through GameRouter.openQqChat.
     */
    @Override
    public void navigateToCategory(@NotNull Context context, @NotNull String qq) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(qq, "qq");
        GameRouter.openQqChat(context, qq);
    }

    /**
     * videoIds and position may be null and pass through unchanged; sourceEntrance is checked for
     * null but not forwarded.
     */
    @Override
    public void navigateToVideoDetail(@NotNull Context context, @NotNull String videoId, @Nullable String videoIds, @Nullable String position, @NotNull String sourceEntrance) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(videoId, "videoId");
        Intrinsics.checkNotNullParameter(sourceEntrance, "sourceEntrance");
        GameRouter.openVideoDetail(context, videoId, videoIds, position);
    }

    /**
     * Does the same as navigate: the bundle, possibly null, is handed to openHelpAndFeedback.
     */
    @Override
    public void navigateToHelpAndFeedback(@NotNull Context context, @Nullable Bundle params) {
        Intrinsics.checkNotNullParameter(context, "context");
        GameRouter.openHelpAndFeedback(context, params);
    }

    @Override
    public void navigateToWebView(@NotNull Context context, @NotNull String url, @Nullable String gameId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        GameRouter.openWebPage(context, url, gameId);
    }

    /**
     * All four WeChat mini program values must be non-null and go straight to GameRouter in the
     * same order.
     */
    @Override
    public void navigateToPostDetail(@NotNull Activity activity, @NotNull String wechatAppId, @NotNull String wechatAppPath, @NotNull String wechatAppExtData) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(wechatAppId, "wechatAppId");
        Intrinsics.checkNotNullParameter(wechatAppPath, "wechatAppPath");
        Intrinsics.checkNotNullParameter(wechatAppExtData, "wechatAppExtData");
        GameRouter.openWechatMiniProgram(activity, wechatAppId, wechatAppPath, wechatAppExtData);
    }

    @Override
    public void navigate(@NotNull Context context, @Nullable Bundle extras) {
        Intrinsics.checkNotNullParameter(context, "context");
        // extras (the "entrance") go to the help and feedback page as they are.
        GameRouter.openHelpAndFeedback(context, extras);
    }

    /**
     * The context is checked for null but not used; the sign-out goes through the
     * UserAccountManager singleton.
     */
    @Override
    public void logout(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Signs the current user out; UserAccountManager then posts "logout_tag", which closes the
        // pages that show the account.
        UserAccountManager.getInstance().logout();
    }

    /**
     * Starts the article editor directly from the given context, using the intent built by
     * ArticleEditActivity.newIntent rather than going through GameRouter.
     */
    @Override
    public void navigateToCreatePost(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        context.startActivity(ArticleEditActivity.newIntent(context));
    }

    /**
     * Only context is checked; the three strings go to the four-argument openUserHome in the same
     * order.
     */
    @Override
    public void navigateToHome(@NotNull Context context, @Nullable String entrance, @Nullable String entranceSubtitle, @Nullable String tab) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Callers pass the user id, the entrance and the path; any may be null.
        GameRouter.openUserHome(context, entrance, entranceSubtitle, tab);
    }
}
