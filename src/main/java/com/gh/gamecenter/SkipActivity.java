/*
 * Handles incoming "ghzhushou" scheme links by reading the URI host as an action name and its path
 * and query parameters as arguments, then dispatching to GameRouter, RouteHelper, VHelper,
 * MiniGameHelper, InstallHelper or the suggestion screen. onCreate first derives shared values:
 * the path with its leading slash removed, a push-or-browser source label, and a formatted
 * game-info text used by the feedback forms. Almost every branch falls through to finish(), so the
 * activity only relays. The "shortcut" branch and the "archive_login" branch when not logged in
 * return early; they leave the activity open until their callbacks, dialogs or the login result
 * call finish().
 */
package com.gh.gamecenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.gh.gamecenter.common.base.activity.BaseActivity;
import com.gh.gamecenter.common.entity.CommunityEntity;
import com.gh.gamecenter.common.entity.LaunchRedirect;
import com.gh.gamecenter.common.entity.SimpleGameEntity;
import com.gh.gamecenter.entity.SubjectData;
import com.gh.gamecenter.entity.SubjectRecommendEntity;
import com.gh.gamecenter.entity.VideoLinkEntity;
import com.gh.gamecenter.feedback.view.suggest.SuggestionActivity;
import com.gh.gamecenter.video.detail.VideoDetailContainerViewModel;
import com.gh.gamecenter.video.videomanager.VideoManagerActivity;
import com.gh.vspace.VHelper;
import com.fenrovio.assistant.HaloApp;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import shortcut.ActionCallback;
import app.shortcut.ShortcutGuideDialog;
import app.shortcut.ShortcutManager;
import app.shortcut.ShortcutPermissionTipsDialog;

import app.shortcut.ShortcutListener;

import app.tracking.ExtensionsKt;

import app.analytics.GameRouter;
import app.analytics.InstallHelper;
import app.analytics.LoginChecker;
import app.analytics.RouteHelper;

import app.download4.DownloadManager;

import gamehelper.PlatformManager;

import minigame.MiniGameHelper;

import app.utils.JsonUtils;
import app.utils.SharedPrefsHelper;
import app.utils.ToastUtils2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no UI of its own beyond the shell layout; its job is the dispatch in onCreate plus the
 * dialogs the shortcut flow may show.
 */
public class SkipActivity extends BaseActivity {

    /**
     * Shows the toast through the application instance rather than this activity, so it still
     * works when the activity is finishing or destroyed.
     */
    public final void showResourceToast(@StringRes int stringRes) {
        Toast.makeText(HaloApp.getInstance(), ExtensionsKt.getStringRes(stringRes), Toast.LENGTH_SHORT).show();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_shell;
    }

    /**
     * Reads game_id and game_pkg from the URI and asks ShortcutManager to add a download shortcut.
     * The listener below decides how the activity ends for each outcome, which is why onCreate
     * returns without finishing for this branch.
     */
    public final void createShortcut(final Uri uri) {
        final String gameId = uri.getQueryParameter("game_id");
        String gamePkg = uri.getQueryParameter("game_pkg");
        // Every outcome eventually ends the activity. The outcomes are cancel, already existing,
        // granted with the reminder off, a guide dialog that finishes when it is closed, and a
        // permission dialog that finishes on dismiss.
        ShortcutListener callback = new ShortcutListener() {
            @Override
            public void onCancel() {
                ToastUtils2.showToast(ExtensionsKt.getStringRes(R.string.shortcut_create_failed));
                finish();
            }

            @Override
            public void onPermissionRequired(@Nullable ActionCallback executor) {
                showPermissionTipsDialog(gameId, executor);
            }

            @Override
            public void onAlreadyExists() {
                ToastUtils2.showToast(ExtensionsKt.getStringRes(R.string.shortcut_exist));
                finish();
            }

            // When the never-remind preference is true, only a success toast is shown. Otherwise
            // the guide dialog takes over, and it finishes the activity itself.
            @Override
            public void onGranted() {
                if (SharedPrefsHelper.getBooleanOrDefault("sp_short_cut_never_remind", false)) {
                    showResourceToast(R.string.shortcut_create_success);
                    finish();
                } else {
                    showShortcutGuideDialog();
                }
            }
        };
        // gameId and gamePkg may be null when the URI lacks those parameters; they are passed
        // through as they are.
        ShortcutManager.getInstance().addShortcutForDownload(this, gameId, gamePkg, callback);
    }

    /**
     * The dialog needs a live fragment manager. If the activity is already finishing or destroyed,
     * a success toast is shown instead, because the shortcut was already granted.
     */
    public final void showShortcutGuideDialog() {
        if (!isFinishing() && !isDestroyed()) {
            // The dialog's callback finishes the activity and returns null, since the callback's
            // return value is unused.
            ShortcutGuideDialog.show(getSupportFragmentManager(), () -> {
                finish();
                return null;
            });
        } else {
            showResourceToast(R.string.shortcut_create_success);
        }
    }

    /**
     * The executor is handed to the dialog so it can retry the shortcut action once the user
     * grants permission.
     */
    public final void showPermissionTipsDialog(String gameId, ActionCallback executor) {
        if (!isFinishing() && !isDestroyed()) {
            ShortcutPermissionTipsDialog tipsDialog = new ShortcutPermissionTipsDialog(this, gameId, executor);
            // Finishing on dismiss covers every way the dialog is closed.
            tipsDialog.setOnDismissListener(dialog -> finish());
            tipsDialog.show();
        } else {
            // Without a usable window, a failure toast asks the user to check the permission
            // instead.
            showResourceToast(R.string.shortcut_create_failed_and_check_permission);
        }
    }

    /**
     * The extras that the feedback pages (help and feedback, the suggestion forms) read: the game
     * text as the form's content, the QA flags, the plugin / smooth-game source and the entrance.
     */
    public static Bundle feedbackBundle(String content, boolean isQa, String qaContentId, boolean plugin, boolean smoothGame, String entrance) {
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        bundle.putBoolean("is_qa_feedback", isQa);
        bundle.putString("qaContentId", qaContentId);
        bundle.putBoolean("plugin", plugin);
        bundle.putBoolean("smooth_game", smoothGame);
        bundle.putString("entrance", entrance);
        return bundle;
    }

    /**
     * Only a non-null URI with the exact scheme "ghzhushou" is dispatched. Any other intent goes
     * straight to finish() at the end, with nothing opened.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        String from;
        boolean isFromPush;
        String sourceName;
        String version;
        String gameInfo;
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();
        if (uri != null && "ghzhushou".equals(uri.getScheme())) {
            String link = uri.getHost();
            String path2 = uri.getPath();
            // "type" is read twice, as type and feedbackType. Only type can be overwritten later,
            // by the "communities" branch.
            String url = uri.getQueryParameter("to");
            String type = uri.getQueryParameter("type");
            String name = uri.getQueryParameter("name");
            String referer = uri.getQueryParameter("referer");
            String commentId = uri.getQueryParameter("id");
            // Drops the leading slash so "/123" becomes "123". A null or empty path is left as it
            // is.
            if (!TextUtils.isEmpty(path2)) {
                path2 = path2.substring(1);
            }
            String platform = uri.getQueryParameter("platform");
            // A known platform code is shown by its display name. When the lookup gives an empty
            // name, the raw platform parameter is used instead.
            String platformName = PlatformManager.getInstance(this).getPlatformName(platform);
            String gameId = uri.getQueryParameter("game_id");
            String gameName = uri.getQueryParameter("game_name");
            String gamePackageMD5 = uri.getQueryParameter("package_md5");
            String isQaFeedback = uri.getQueryParameter("is_qa_feedback");
            String feedbackType = uri.getQueryParameter("type");
            // Only the exact text "true" enables QA feedback; "TRUE", "1" or a missing value all
            // give false.
            boolean isQA2 = !TextUtils.isEmpty(isQaFeedback) && isQaFeedback.equals("true");
            // gameInfo becomes the content of the feedback forms. Without game_name it is an empty
            // string, whatever other parameters are present.
            if (gameName != null) {
                // The multi-line form needs both game_id and package_md5; if either is empty, the
                // one-line form below is used.
                if (!TextUtils.isEmpty(gameId) && !TextUtils.isEmpty(gamePackageMD5)) {
                    Object[] parameter_version = new Object[5];
                    parameter_version[0] = uri.getQueryParameter("game_name");
                    if (!TextUtils.isEmpty(platformName)) {
                        version = platformName;
                    } else {
                        version = platform;
                    }
                    parameter_version[1] = version;
                    parameter_version[2] = uri.getQueryParameter("version");
                    parameter_version[3] = gameId;
                    parameter_version[4] = gamePackageMD5;
                    // Example: game_name=Foo, platform name Bar, version=1.0, game_id=42,
                    // package_md5=ab gives "Foo-Bar-V1.0", then an ID line with 42, then an MD5
                    // line with ab, each ending with a newline.
                    gameInfo = String.format("%s-%s-V%s\n游戏ID：%s\n游戏包MD5：%s\n", parameter_version);
                } else {
                    Object[] parameter_version2 = new Object[4];
                    parameter_version2[0] = uri.getQueryParameter("game_name");
                    parameter_version2[1] = uri.getQueryParameter("version");
                    if (!TextUtils.isEmpty(platformName)) {
                        version = platformName;
                    } else {
                        version = platform;
                    }
                    parameter_version2[2] = version;
                    parameter_version2[3] = uri.getQueryParameter("platform_version");
                    // Example: game_name=Foo, version=1.0, platform name Bar, platform_version=2.0
                    // gives "Foo—V1.0—Bar（V2.0），". Note that the order differs from the other
                    // form: version comes before platform here.
                    gameInfo = String.format("%s—V%s—%s（V%s），", parameter_version2);
                }
            } else {
                gameInfo = "";
            }
            String parameter_qa_id = uri.getQueryParameter("qa_id");
            String qaContentId = uri.getQueryParameter("qaContentId");
            String qa_title = uri.getQueryParameter("qa_title");
            String is_from_push = uri.getQueryParameter("is_from_push");
            // As with is_qa_feedback, only the exact text "true" counts as coming from a push.
            if (TextUtils.isEmpty(is_from_push) || !is_from_push.equals("true")) {
                isFromPush = false;
            } else {
                isFromPush = true;
            }
            // from and sourceName both have a push value and a browser value. from wraps the
            // browser label in parentheses; sourceName does not.
            if (isFromPush) {
                from = "通知推送";
            } else {
                from = "(浏览器)";
            }
            if (isFromPush) {
                sourceName = "通知推送";
            } else {
                sourceName = "浏览器";
            }
            // A link without a host skips the dispatch, and the activity still finishes.
            if (link != null) {
                int defaultPosition = -1;
                switch (link) {
                    case "game_calendar":
                        GameRouter.openServerCalendar(this, uri.getQueryParameter("game_id"), 0L);
                        break;
                    case "invoke_only":
                        break;
                    case "userhome":
                        String subType = uri.getQueryParameter("sub_type");
                        String subGameType = uri.getQueryParameter("sub_game_type");
                        String position = uri.getQueryParameter("position");
                        // A non-empty position is parsed as an int and passed to the user home; a
                        // missing position uses -1.
                        GameRouter.openUserHome(this, path2, !TextUtils.isEmpty(position) ? Integer.parseInt(position) : defaultPosition, from, sourceName);
                        break;
                    case "qq":
                        Bundle qqBundle = new Bundle();
                        qqBundle.putString("to", "qq");
                        qqBundle.putString("data", path2);
                        RouteHelper.routeStart(this, qqBundle);
                        break;
                    case "qqgroup":
                        Bundle qqGroupBundle = new Bundle();
                        qqGroupBundle.putString("to", "qqgroup");
                        qqGroupBundle.putString("data", path2);
                        RouteHelper.routeStart(this, qqGroupBundle);
                        break;
                    // Unlike "qqgroup", the group number comes from the "key" query parameter, not
                    // from the path. Both branches route with the same "qqgroup" target.
                    case "qqqun":
                        String key = uri.getQueryParameter("key");
                        Bundle qqGroupBundle2 = new Bundle();
                        qqGroupBundle2.putString("to", "qqgroup");
                        qqGroupBundle2.putString("data", key);
                        RouteHelper.routeStart(this, qqGroupBundle2);
                        break;
                    case "jaltalor":
                        String jaltalorExt = uri.getQueryParameter("ext");
                        // ext is expected to be a JSON object. Its "aid" value becomes the app id,
                        // and optString gives an empty string when "aid" is absent.
                        try {
                            JSONObject extObject = new JSONObject(jaltalorExt);
                            String appId = extObject.optString("aid");
                            MiniGameHelper.INSTANCE.launch(appId, "qq", "", "");
                        } catch (JSONException ignored) {
                            // a malformed ext is ignored
                        }
                        break;
                    case "game":
                        String from2 = uri.getQueryParameter("from");
                        // Auto download starts only when auto_download is exactly "true".
                        boolean isAutoDownload = "true".equals(uri.getQueryParameter("auto_download"));
                        GameRouter.openGameDetail(this, path2, from, from2, null, isAutoDownload);
                        break;
                    case "column":
                        String title = uri.getQueryParameter("name");
                        GameRouter.openSubject(this, path2, title, from, null, SubjectData.SubjectType.NORMAL);
                        break;
                    case "column_collection":
                        GameRouter.openColumnCollection(this, path2, -1, from, "");
                        break;
                    case "block":
                        String title2 = uri.getQueryParameter("name");
                        SubjectRecommendEntity entity = new SubjectRecommendEntity();
                        entity.setLink(path2);
                        entity.setName(title2);
                        entity.setText(title2);
                        GameRouter.openBlock(this, entity, entrance, null);
                        break;
                    // Passes the "to" URL and "type" through to RouteHelper.routeOpen, unlike the
                    // qq branches, which use routeStart.
                    case "web":
                        Bundle bundle = new Bundle();
                        bundle.putString("to", "web");
                        bundle.putString("data", url);
                        bundle.putString("type", type);
                        RouteHelper.routeOpen(this, bundle);
                        break;
                    case "link":
                        try {
                            // data carries Base64 text that decodes to UTF-8 JSON for a
                            // LaunchRedirect. Any failure while decoding, reading the JSON or
                            // opening the link is printed and shown as a toast with the exception
                            // message.
                            String linkData = uri.getQueryParameter("data");
                            if (!TextUtils.isEmpty(linkData)) {
                                byte[] decoded = Base64.decode(linkData, Base64.DEFAULT);
                                // The last argument is the push label when the link came from a
                                // push, and the other-source label otherwise.
                                GameRouter.openLink(this, (LaunchRedirect) JsonUtils.fromJson(new String(decoded, "UTF-8"), LaunchRedirect.class), from, "", isFromPush ? "通知推送" : "其他来源");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast(e.getMessage());
                        }
                        break;
                    case "download":
                        String packageName = uri.getQueryParameter("packageName");
                        // Only the source and packageName are given; every other option of the
                        // download manager is passed as null.
                        GameRouter.openDownloadManager(this, from, null, null, null, null, null, null, packageName);
                        break;
                    case "dorsania":
                        GameRouter.openLink(this, "dorsania", path2, "", from);
                        break;
                    case "category":
                        String entrance2 = uri.getQueryParameter("title");
                        GameRouter.openCategory(this, path2, entrance2);
                        break;
                    // "video" and "video_single" differ only in the location value sent to the
                    // video detail screen.
                    case "video":
                        GameRouter.openVideoDetail(this, path2, VideoDetailContainerViewModel.VideoLocation.HOTTEST_GAME_VIDEO.getValue(), false, "", from, sourceName, TextUtils.isEmpty(referer) ? "" : referer);
                        break;
                    case "video_single":
                        GameRouter.openVideoDetail(this, path2, VideoDetailContainerViewModel.VideoLocation.SINGLE_VIDEO.getValue(), false, "", from, sourceName, TextUtils.isEmpty(referer) ? "" : referer);
                        break;
                    case "video_collection":
                        GameRouter.openGameVideos(this, path2, from, sourceName);
                        break;
                    case "video_detail":
                        GameRouter.openVideoDetail(this, path2, from, "");
                        break;
                    case "video_more":
                        String gameId_more = uri.getQueryParameter("gameId");
                        String act2 = uri.getQueryParameter("act");
                        String fieldId = uri.getQueryParameter("fieldId");
                        String sectionName2 = uri.getQueryParameter("sectionName");
                        String paginationType = uri.getQueryParameter("paginationType");
                        String videoLocation;
                        // Location priority: a non-empty act means a video activity, otherwise a
                        // non-empty fieldId means a game zone, otherwise the path itself is used
                        // as the location.
                        if (!TextUtils.isEmpty(act2)) {
                            videoLocation = VideoDetailContainerViewModel.VideoLocation.VIDEO_ACTIVITY.getValue();
                        } else if (!TextUtils.isEmpty(fieldId)) {
                            videoLocation = VideoDetailContainerViewModel.VideoLocation.GAME_ZONE.getValue();
                        } else {
                            videoLocation = path2;
                        }
                        // Every optional value is turned into an empty string when missing, except
                        // paginationType, which defaults to "page".
                        String gameId2 = TextUtils.isEmpty(gameId_more) ? "" : gameId_more;
                        String refererValue = TextUtils.isEmpty(referer) ? "" : referer;
                        String newModule = type;
                        String module = TextUtils.isEmpty(newModule) ? "" : newModule;
                        String activityId = TextUtils.isEmpty(act2) ? "" : act2;
                        String paginationType2 = TextUtils.isEmpty(paginationType) ? "page" : paginationType;
                        String sectionId = TextUtils.isEmpty(fieldId) ? "" : fieldId;
                        String sectionName = TextUtils.isEmpty(sectionName2) ? "" : sectionName2;
                        GameRouter.openVideoDetail(this, path2, videoLocation, false, gameId2, from, sourceName, refererValue, module, activityId, paginationType2, sectionId, sectionName);
                        break;
                    case "upload_video":
                        String videoTitle = uri.getQueryParameter("title");
                        // A title such as Foo becomes the topic "#Foo#"; with no title the topic
                        // is empty.
                        String topic = TextUtils.isEmpty(videoTitle) ? "" : "#" + videoTitle + "#";
                        String categoryId = uri.getQueryParameter("category_id");
                        String videoLink = uri.getQueryParameter("link");
                        String uploadGameId = uri.getQueryParameter("gameId");
                        String uploadGameName = uri.getQueryParameter("gameName");
                        String tagActivityId = uri.getQueryParameter("tagActivityId");
                        String tagActivityName = uri.getQueryParameter("tagActivityName");
                        VideoLinkEntity videoLinkEntity = new VideoLinkEntity(topic, categoryId, videoLink, tagActivityId, tagActivityName);
                        // Missing game id or name become empty strings so the entity never holds
                        // null for them.
                        SimpleGameEntity simpleGameEntity = new SimpleGameEntity(uploadGameId == null ? "" : uploadGameId, uploadGameName == null ? "" : uploadGameName, "", "");
                        // The upload screen opens only through the login check. The link bundle is
                        // handed to the check as well, so the same upload can be set up after the
                        // user logs in.
                        LoginChecker.requireLogin(this, VideoManagerActivity.createLinkBundle(videoLinkEntity, simpleGameEntity, from, ""), true, from,
                                () -> GameRouter.openVideoUpload(this, videoLinkEntity, simpleGameEntity, from, sourceName));
                        break;
                    case "community":
                        GameRouter.openLink(this, "community_home", "", "", "");
                        break;
                    case "bravimex":
                        GameRouter.openBravimex(this, null, from, sourceName);
                        break;
                    case "history_apk":
                        String gameId3 = uri.getQueryParameter("game_id");
                        GameRouter.openHistoryApk(this, gameId3);
                        break;
                    case "question":
                        GameRouter.openQuestionDetail(this, path2, from, sourceName);
                        break;
                    case "answer":
                        GameRouter.openAnswerDetail(this, path2, from, sourceName);
                        break;
                    case "community_column":
                        CommunityEntity communityEntity = new CommunityEntity();
                        communityEntity.setId(uri.getQueryParameter("community_id"));
                        communityEntity.setName(uri.getQueryParameter("community_name"));
                        GameRouter.openCommunityColumn(this, communityEntity, uri.getQueryParameter("column_id"), from, "");
                        break;
                    case "community.article":
                        // Ids come from the articleId and communityId query parameters; the path
                        // is not used here.
                        String articleId = uri.getQueryParameter("articleId");
                        String communityId = uri.getQueryParameter("communityId");
                        String newArea2 = isFromPush ? "通知推送" : "其他来源";
                        GameRouter.openArticleDetail(this, articleId, communityId, from, sourceName);
                        break;
                    case "article":
                        GameRouter.openLink(this, "article", path2, "", from);
                        break;
                    case "communities":
                        // the path holds community id, type and article id in that order
                        String articleId2 = "";
                        String communityId2 = "";
                        // Example: path "c1/articles/a1" with no type parameter gives community
                        // c1, type "articles" and article a1, and the article opens. If the URI
                        // already has a type parameter, the second segment becomes the article id
                        // instead.
                        String[] path_segments = path2.split("/");
                        for (String segment : path_segments) {
                            if (TextUtils.isEmpty(communityId2)) {
                                communityId2 = segment;
                            } else if (TextUtils.isEmpty(type)) {
                                type = segment;
                            } else if (TextUtils.isEmpty(articleId2)) {
                                articleId2 = segment;
                            }
                        }
                        // Any type other than "articles" opens nothing, and the activity simply
                        // finishes.
                        if ("articles".equals(type)) {
                            String stringRes = isFromPush ? "通知推送" : "其他来源";
                            GameRouter.openArticleDetail(this, articleId2, communityId2, from, sourceName);
                        }
                        break;
                    case "forum":
                        GameRouter.openLink(this, "community_home", "", "", "");
                        break;
                    case "suggestion":
                        // A non-empty qa_id opens that help entry directly and skips the
                        // suggestion form.
                        if (!TextUtils.isEmpty(parameter_qa_id)) {
                            GameRouter.openHelpDetail(this, qa_title, parameter_qa_id);
                            break;
                        }
                        // The suggestion form gets the game info, the QA flags and the
                        // push-or-browser source as its entrance; the plugin and smooth-game flags
                        // are both false.
                        Bundle suggestionBundle = feedbackBundle(gameInfo, isQA2, qaContentId, false, false, from);
                        suggestionBundle.putString("position", uri.getQueryParameter("position"));
                        // The position is copied from the URI unchanged, and force_login is always
                        // set for this form.
                        suggestionBundle.putBoolean("force_login", true);
                        startActivity(SuggestionActivity.createBundleIntent(this, suggestionBundle));
                        break;
                    case "help_collection":
                        GameRouter.openHelpCollection(this, uri.getQueryParameter("name"), path2);
                        break;
                    case "game_news":
                        String parameter_game_id = uri.getQueryParameter("game_id");
                        String parameter_game_name = uri.getQueryParameter("game_name");
                        GameRouter.openGameNews(this, parameter_game_id, parameter_game_name, from);
                        break;
                    case "game_upload":
                        GameRouter.openGameUpload(this, from, sourceName);
                        break;
                    case "game_zone":
                        GameRouter.openGameZone(this, path2, uri.getQueryParameter("url"), from);
                        break;
                    case "toolbox":
                        GameRouter.openToolbox(this, uri.getQueryParameter("gameId"), uri.getQueryParameter("toolboxUrl"), from);
                        break;
                    case "forum_detail":
                        String sectionIdParam = uri.getQueryParameter("section_id");
                        // commentId is the "id" query parameter; it is used here as the forum
                        // identifier together with section_id.
                        GameRouter.openForumSection(this, commentId, sectionIdParam, from);
                        break;
                    case "help":
                        String title3 = uri.getQueryParameter("name");
                        GameRouter.openHelpDetail(this, title3, path2);
                        break;
                    case "server":
                        GameRouter.openLink(this, "server", "", "", from);
                        break;
                    case "game_collection_detail":
                        GameRouter.openGameCollectionDetail(this, path2, from, "", null);
                        break;
                    case "game_collection_square":
                        GameRouter.openGameCollectionSquare(this, from);
                        break;
                    case "game_rating_detail":
                        String parameter_game_id2 = uri.getQueryParameter("game_id");
                        String comment_id = uri.getQueryParameter("comment_id");
                        GameRouter.openRatingDetail(this, parameter_game_id2, comment_id, from);
                        break;
                    case "video_streaming_home":
                        GameRouter.openVideoStream(this, VideoDetailContainerViewModel.VideoLocation.VIDEO_CHOICENESS.getValue(), from);
                        break;
                    case "video_streaming_desc":
                        GameRouter.openStreamingDesc(this, path2, from);
                        break;
                    case "restart_game":
                        // Launches the package named by game_pkg with the last two flags set to
                        // false and true. "archive_login" uses false and false.
                        VHelper.launchGamePackage(this, uri.getQueryParameter("game_pkg"), false, true);
                        break;
                    case "help_and_feedback":
                        // feedbackType "vgame" marks the smooth-game source with the vgame
                        // entrance label; any other value, including none, is treated as the
                        // plugin source.
                        if ("vgame".equals(feedbackType)) {
                            Bundle vgameBundle = feedbackBundle(gameInfo, isQA2, qaContentId, false, true, "畅玩游戏悬浮窗");
                            vgameBundle.putString("game_id", gameId);
                            vgameBundle.putString("game_name", gameName);
                            GameRouter.openHelpAndFeedback(this, vgameBundle);
                        } else {
                            Bundle pluginBundle = feedbackBundle(gameInfo, isQA2, qaContentId, true, false, "插件端悬浮窗");
                            pluginBundle.putString("game_id", gameId);
                            pluginBundle.putString("game_name", gameName);
                            GameRouter.openHelpAndFeedback(this, pluginBundle);
                        }
                        break;
                    case "install":
                        String pkg = uri.getQueryParameter("package_name");
                        // package_name is used as the download task id when the task is looked up.
                        InstallHelper.installEntity(this, DownloadManager.getManager().getTaskById(pkg));
                        break;
                    case "shortcut":
                        createShortcut(uri);
                        // Returns instead of breaking, so the finish() below is skipped; the
                        // shortcut listener and dialogs finish the activity later.
                        return;
                    case "real_name":
                        GameRouter.openRealName(this);
                        break;
                    case "archive_login":
                        String packageName2 = uri.getQueryParameter("game_pkg");
                        // When logged out, the login screen is opened and the game is launched
                        // from its result callback. When logged in, the branch only sets the
                        // archive-refresh flag and finishes.
                        if (!LoginChecker.isLoggedIn()) {
                            Bundle loginBundle = new Bundle();
                            loginBundle.putString("to", LoginActivity.class.getName());
                            // Runs whether or not the login succeeded. The archive refresh is
                            // flagged only if the user is now logged in, the game launches in both
                            // cases, and then the activity finishes.
                            RouteHelper.routeToTarget(this, loginBundle, null, (requestCode, data) -> {
                                if (LoginChecker.isLoggedIn()) {
                                    VHelper.INSTANCE.setShouldRefreshArchive(true);
                                }
                                VHelper.launchGamePackage(this, packageName2, false, false);
                                finish();
                            });
                            // Skips the finish() below so the activity stays alive to receive the
                            // login result.
                            return;
                        } else {
                            VHelper.INSTANCE.setShouldRefreshArchive(true);
                        }
                        break;
                    default:
                        // An unknown host still calls RouteHelper.routeStart, with an empty bundle
                        // that has no "to" target.
                        RouteHelper.routeStart(this, new Bundle());
                        break;
                }
            }
        }
        // Reached by every path except the two early returns. It also closes the activity for
        // intents with no URI or a different scheme.
        finish();
    }
}
