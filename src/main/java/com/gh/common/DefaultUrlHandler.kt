/*
 * Routes a URL string to an in-app screen or to another app, and reports whether the URL was
 * consumed. handleUrl can first bring the app's launch task forward. It then dispatches ghzhushou
 * URLs by host, using the path without its leading slash as the target id and reading extra values
 * from query parameters; each of these URLs returns true. A zhiqu URL goes to one installed
 * package and then continues, like any other URL, through the alipay, weixin and mqqwpa prefix
 * checks. Last comes handleWebUrl, which opens screens only for links on five listed hosts.
 */
package com.gh.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import com.gh.common.util.CheckLoginUtils
import app.tracking.DialogHelper
import app.analytics.GameRouter
import com.gh.common.util.GsonUtils
import com.gh.common.util.PackageUtils
import com.gh.common.util.PlatformUtils
import toast.ToastUtils
import com.gh.gamecenter.dorsania.DorsaniaDetailActivity
import com.gh.gamecenter.MainActivity
import com.gh.gamecenter.newsdetail.NewsDetailActivity
import com.gh.gamecenter.WebActivity
import com.gh.gamecenter.common.entity.CommunityEntity
import com.gh.gamecenter.common.entity.LinkEntity
import com.gh.gamecenter.entity.SimpleGameEntity
import com.gh.gamecenter.entity.SubjectRecommendEntity
import com.gh.gamecenter.entity.VideoLinkEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.subject.SubjectActivity
import com.gh.gamecenter.video.detail.VideoDetailContainerViewModel
import com.fenvifen.utils.Utils
import java.nio.charset.Charset

class DefaultUrlHandler private constructor() {

    companion object {

        /**
         * Single shared instance made by the private constructor; none of the companion functions
         * shown here use it.
         */
        @JvmField
        val instance = DefaultUrlHandler()

        /**
         * 若返回值返回 true 表示处理完毕，否则没有处理完毕
         */
        @JvmStatic
        fun handleUrl(context: Context, url: String, entrance: String): Boolean =
            handleUrl(context, url, null, entrance)

        /** exposureEvent and sourceEntrance go with a game detail it opens; bringAppToFront first brings the app's task forward. */
        @JvmStatic
        @JvmOverloads
        fun handleUrl(context: Context, url: String, exposureEvent: ExposureEvent?, entrance: String, bringAppToFront: Boolean = false, sourceEntrance: String = ""): Boolean {
            // The launch intent starts with NEW_TASK and RESET_TASK_IF_NEEDED before any routing,
            // so the screen opened below sits in the app's foreground task. If the package has no
            // launch intent, this step is skipped.
            if (bringAppToFront) {
                context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                    context.startActivity(it)
                }
            }
            // A string without a scheme parses to a null scheme, so it skips the ghzhushou and
            // zhiqu branches and reaches the prefix checks and the final return.
            val uri = Uri.parse(url)
            if ("ghzhushou" == uri.scheme) {
                Utils.log("url = $url")
                Utils.log("url = " + uri.scheme)
                val hostString = uri.host
                var path = uri.path
                path = if (TextUtils.isEmpty(path)) "" else path!!.substring(1)
                // Every branch of the when, including else, assigns true, so a ghzhushou URL is
                // always reported as handled.
                var result: Boolean

                // These three are assigned only in the video_more branch; a val without an
                // initializer is allowed because each is written at most once on any path.
                val type: String?
                val act: String?
                val mPaginationType: String?
                when (hostString) {
                    "community" -> {
                        // The forum entity takes the path as its id and the name query parameter
                        // as its name, with an empty string when the name is absent.
                        val communityEntity = CommunityEntity()
                        communityEntity.id = path
                        communityEntity.name = uri.getQueryParameter("name") ?: ""
                        GameRouter.openForumDetail(context, communityEntity)
                        result = true
                    }
                    "category" -> {
                       val category = uri.getQueryParameter("title")
                            GameRouter.openCategory(context, path, category)
                        result = true
                    }
                    "video_more" -> {
                        val referer = uri.getQueryParameter("referer") ?: ""
                        type = uri.getQueryParameter("type") ?: ""
                        act = uri.getQueryParameter("act") ?: ""
                        val videoGameId = uri.getQueryParameter("gameId") ?: ""
                        val fieldId = uri.getQueryParameter("fieldId") ?: ""
                        val fieldName = uri.getQueryParameter("sectionName") ?: ""
                        mPaginationType = uri.getQueryParameter("paginationType") ?: "page"
                        // The location is chosen in order. A non-empty act selects VIDEO_ACTIVITY;
                        // otherwise a non-empty fieldId selects GAME_ZONE; otherwise the path
                        // itself is passed. For example, ?fieldId=9 with no act gives GAME_ZONE.
                        // paginationType defaults to page when absent.
                        GameRouter.openVideoDetail(context, path,
                                if (!TextUtils.isEmpty(act)) VideoDetailContainerViewModel.VideoLocation.VIDEO_ACTIVITY.value else if (!TextUtils.isEmpty(fieldId)) VideoDetailContainerViewModel.VideoLocation.GAME_ZONE.value else path, false, videoGameId, entrance, "", referer, type, act, mPaginationType, fieldId, fieldName)
                        result = true
                    }
                    "column_collection" -> {
                            val name = uri.getQueryParameter("name")
                            // A null or empty name is sent as an empty string.
                            GameRouter.openColumnCollection(context, path, -1, entrance, if (name.isNullOrEmpty()) "" else name)
                        result = true
                    }
                    "column" -> {
                        // Starts SubjectActivity directly; the name query parameter is passed as
                        // is and may be null.
                        SubjectActivity.startSubjectActivity(context, path, uri.getQueryParameter("name"), false, entrance)
                        result = true
                    }
                    // never reached: the branch above already handles "column"
                    "column" -> {
                        GameRouter.openSubject(context, path, uri.getQueryParameter("name"), entrance)
                        result = true
                    }
                    "help_collection" -> {
                        val linksName = uri.getQueryParameter("name")
                            // A missing name is sent as an empty string, and the path is passed as
                            // the collection id.
                            GameRouter.openHelpCollection(context, if (linksName == null) "" else linksName, path)
                        result = true
                    }
                    "video_collection" -> {
                            GameRouter.openGameVideos(context, path, entrance, "")
                        result = true
                    }
                    "game_upload" -> {
                            GameRouter.openGameUpload(context, entrance, "")
                        result = true
                    }
                    "userhome" -> {
                        val positionString = uri.getQueryParameter("position")
                        // An absent or empty position becomes -1. A non-numeric value makes
                        // parseInt throw NumberFormatException, which is not caught here and
                        // reaches the caller.
                        val position = if (TextUtils.isEmpty(positionString)) -1 else Integer.parseInt(positionString!!)
                            GameRouter.openUserHome(context, path, position, entrance, "")
                        result = true
                    }
                    "game" -> {
                        val to = uri.getQueryParameter("to")
                        // Without a to parameter, the game detail gets sourceEntrance and the
                        // exposure event. With one, it gets the to value instead and neither of
                        // those. auto_download is on only when the parameter is exactly "true".
                        if (to.isNullOrEmpty()) GameRouter.openGameDetail(context, path, entrance, sourceEntrance, exposureEvent, "true" == uri.getQueryParameter("auto_download"))
                        else
                            GameRouter.openGameDetail(context, path, entrance, "true" == uri.getQueryParameter("auto_download"), to)
                        result = true
                    }
                    "game_calendar" -> {
                            // The game_id parameter is passed unchanged, so it is null when
                            // absent.
                            GameRouter.openServerCalendar(context, uri.getQueryParameter("game_id"))
                        result = true
                    }
                    "game_news" -> {
                            GameRouter.openGameNews(context, uri.getQueryParameter("game_id"), uri.getQueryParameter("game_name"), entrance)
                        result = true
                    }
                    "video_single" -> {
                        val referer = uri.getQueryParameter("referer") ?: ""
                            // Single-video links use the SINGLE_VIDEO location and forward only
                            // the referer, which is empty when absent.
                            GameRouter.openVideoDetail(context, path, VideoDetailContainerViewModel.VideoLocation.SINGLE_VIDEO.value, false, "", entrance, "", if (TextUtils.isEmpty(referer)) "" else referer)
                        result = true
                    }
                    "block" -> {
                        val mouldName = uri.getQueryParameter("name") ?: ""
                            // The block entity uses the path as its id and the same name value for
                            // both mould name and mould title.
                            GameRouter.openBlock(context, SubjectRecommendEntity(path, mouldName = mouldName, mouldTitle = mouldName), entrance)
                        result = true
                    }
                    "dorsania" -> {
                        // Opened through the activity's own intent factory rather than through
                        // GameRouter.
                        context.startActivity(DorsaniaDetailActivity.createIntentForDorsaniaId(context, path, entrance))
                        result = true
                    }
                    "game_zone" -> {
                        // The url query parameter is passed as the zone's tab name, with an empty
                        // string when absent.
                        var tabName = uri.getQueryParameter("url") ?: ""
                            GameRouter.openGameZone(context, path, tabName, entrance)
                        result = true
                    }
                    "bravimex" -> {
                            GameRouter.openBravimex(context, null, entrance, "")
                        result = true
                    }
                    "question" -> {
                            // The path is the question id; the last argument is a fixed label
                            // string, also used for answers and community columns.
                            GameRouter.openQuestionDetail(context, path, entrance, "文章链接")
                        result = true
                    }
                    "answer" -> {
                            GameRouter.openAnswerDetail(context, path, entrance, "文章链接")
                        result = true
                    }
                    "forum_detail" -> {
                            GameRouter.openForumDetail(context, path, entrance)
                        result = true
                    }
                    "forum" -> {
                            // Ignores the path and opens the community home through the generic
                            // link type community_home.
                            GameRouter.openLink(context, "community_home", "", "", "")
                        result = true
                    }
                    "article" -> {
                        // The path is passed as the article id to the news detail intent.
                        context.startActivity(NewsDetailActivity.newIntent(context, path, entrance))
                        result = true
                    }
                    "link" -> {
                        try {
                            // The data parameter holds Base64 text of LinkEntity JSON, decoded
                            // with the platform default charset. A missing or empty parameter
                            // opens nothing. Bad Base64 or JSON is caught and printed, and the URL
                            // still counts as handled.
                            val `object` = uri.getQueryParameter("data")
                            if (!TextUtils.isEmpty(`object`)) {
                                val decode = Base64.decode(`object`, Base64.DEFAULT)
                                val json = String(decode, Charset.defaultCharset())
                                val linkEntity = GsonUtils.getGson().fromJson(json, LinkEntity::class.java)
                                    GameRouter.openLink(context, linkEntity, entrance, "")
                            }
                            result = true
                        } catch (e: Exception) {
                            e.printStackTrace()
                            result = true
                        }
                    }
                    "community_column" -> {
                        // Community id and name come from query parameters, not the path, and
                        // missing ones become empty strings.
                        val communityEntity = CommunityEntity()
                        communityEntity.id = uri.getQueryParameter("community_id") ?: ""
                        communityEntity.name = uri.getQueryParameter("community_name") ?: ""
                        val columnId = uri.getQueryParameter("column_id")
                            GameRouter.openCommunityColumn(context, communityEntity, if (columnId == null) "" else columnId, entrance, "文章链接")
                        result = true
                    }
                    "community_column_detail" -> {
                        val communityEntity = CommunityEntity()
                        communityEntity.id = uri.getQueryParameter("community_id") ?: ""
                        communityEntity.name = uri.getQueryParameter("community_name") ?: ""
                        val columnId = uri.getQueryParameter("column_id") ?: ""
                            // Same route as community_column, except that the last argument is
                            // empty instead of the fixed label string.
                            GameRouter.openCommunityColumn(context, communityEntity, columnId, entrance, "")
                        result = true
                    }
                    "community_question_label_detail" -> {
                        val communityEntity = CommunityEntity()
                        communityEntity.id = uri.getQueryParameter("community_id") ?: ""
                        communityEntity.name = uri.getQueryParameter("community_name") ?: ""
                        val columnId = uri.getQueryParameter("tag") ?: ""
                            // The tag parameter, held in columnId, is passed as the label id.
                            GameRouter.openQuestionLabelDetail(context, columnId, communityEntity, entrance, "")
                        result = true
                    }
                    "suggestion" -> {
                        val platform = uri.getQueryParameter("platform")
                        // The platform code is mapped to a display name; when that name is empty,
                        // the raw code is printed instead.
                        val platformName = PlatformUtils.getInstance(context).getPlatformName(platform)
                        var summary: String
                        val gameId1 = uri.getQueryParameter("gameId")
                        val packageMd5 = uri.getQueryParameter("package_md5")
                            // When both gameId and package_md5 are present, the longer multi-line
                            // summary that includes them is used. Otherwise a one-line summary of
                            // name, platform and version is built. Absent query values are
                            // formatted by %s as the text null.
                            if (!TextUtils.isEmpty(gameId1) && !TextUtils.isEmpty(packageMd5)) {
                                summary = String.format("%s-%s-V%s\n游戏ID：%s\n游戏包MD5：%s\n",
                                        uri.getQueryParameter("game_name"),
                                        if (!TextUtils.isEmpty(platformName)) platformName else platform,
                                        uri.getQueryParameter("version"),
                                        gameId1,
                                        packageMd5)
                            } else {
                                summary = String.format("%s-%s-V%s，",
                                        uri.getQueryParameter("game_name"),
                                        if (!TextUtils.isEmpty(platformName)) platformName else platform,
                                        uri.getQueryParameter("version"))
                        }
                        val qaId = uri.getQueryParameter("qa_id")
                            val qaTitle = uri.getQueryParameter("qa_title")
                            // A non-empty qa_id opens that help entry instead, and the summary
                            // built above goes unused.
                            if (!TextUtils.isEmpty(qaId)) {
                                GameRouter.openHelpDetail(context, qaTitle, qaId)
                            } else {
                                GameRouter.openSuggestion(context, summary, "(浏览器)")
                            }
                        result = true
                    }
                    "upload_video" -> {
                        val title = uri.getQueryParameter("title")
                        // A non-empty title is wrapped as a hashtag, so title=abc gives #abc#;
                        // otherwise the title is empty.
                        val videoTitle = if (TextUtils.isEmpty(title)) "" else "#$title#"
                            val categoryId = uri.getQueryParameter("category_id") ?: ""
                            val link = uri.getQueryParameter("link") ?: ""
                            val videoGameId = uri.getQueryParameter("gameId") ?: ""
                            val gameName = uri.getQueryParameter("gameName") ?: ""
                            val videoLinkEntity = VideoLinkEntity(videoTitle, categoryId, link, uri.getQueryParameter("tagActivityId")?:"", uri.getQueryParameter("tagActivityName")?:"")
                            val gameEntity = SimpleGameEntity(videoGameId, gameName)
                            // The upload screen opens only inside the onLogin callback, so it
                            // depends on CheckLoginUtils calling it. The branch returns true at
                            // once, whether or not that callback runs.
                            CheckLoginUtils.checkLogin(context, null, true, "(浏览器)", object: CheckLoginUtils.OnLoginListener {
                                override fun onLogin() {
                                    GameRouter.openVideoUpload(context,videoLinkEntity, gameEntity,  "(浏览器)", "")

                                }

                            })
                        result = true
                    }
                    "game_rating_detail" -> {
                            GameRouter.openRatingDetail(context, uri.getQueryParameter("game_id"), uri.getQueryParameter("comment_id"), "(浏览器)")
                        result = true
                    }
                    "help_and_feedback" -> {
                        val index = uri.getQueryParameter("position") ?: ""
                            // A missing or non-numeric position, such as abc, falls back to index
                            // 0.
                            GameRouter.openHelpAndFeedback(context, index.toIntOrNull() ?: 0)
                        result = true
                    }
                    "qq" -> {
                        // Throwable is caught, so any failure to start the chat shows a toast
                        // instead of propagating; the URL is still handled.
                        try {
                            GameRouter.openQqChat(context, path)
                            result = true
                        } catch (e: Throwable) {
                            Utils.toast(context, "请检查是否已经安装手机QQ")
                            e.printStackTrace()
                            result = true
                        }

                    }
                    "qqqun" -> {
                        // joinQqGroup reports failure through its return value, which triggers the
                        // same toast.
                        if (!GameRouter.joinQqGroup(context, uri.getQueryParameter("key"))) {
                            Utils.toast(context, "请检查是否已经安装手机QQ")
                        }
                        result = true
                    }
                    "help" -> {
                        val name = uri.getQueryParameter("name")
                            // A missing name becomes an empty string, and the path is passed as
                            // the help entry id.
                            GameRouter.openHelpDetail(context, if (name == null) "" else name, path)
                        result = true
                    }
                    "communities" -> {
                        // The path is split on slashes, and the first three non-empty pieces fill
                        // id, page and communityId in that order. For example, c1/articles/a1
                        // gives id c1, page articles and communityId a1. Pieces after the third
                        // are ignored.
                        val keys = path.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        var id = ""
                        var page = ""
                        var communityId = ""
                        for (key in keys) {
                            if (TextUtils.isEmpty(id)) {
                                id = key
                            } else if (TextUtils.isEmpty(page)) {
                                page = key
                            } else if (TextUtils.isEmpty(communityId)) {
                                communityId = key
                            }
                        }

                        // Only the articles page opens anything; other layouts are still reported
                        // as handled.
                        if ("articles" == page) {
                                GameRouter.openArticleDetail(context, id, communityId, entrance, "文章链接")
                        }
                        result = true
                    }
                    "history_apk" -> {
                            GameRouter.openHistoryApk(context, uri.getQueryParameter("game_id"))
                        result = true
                    }
                    "outurl" -> {
                        // The url query parameter is handed to any app that handles ACTION_VIEW.
                        // If no app matches, startActivity throws and a toast is shown instead.
                        val intent = Intent()
                        intent.action = "android.intent.action.VIEW"
                        val url2 = Uri.parse(uri.getQueryParameter("url") ?: "")
                        intent.data = url2
                        try {
                            context.startActivity(intent)
                            result = true
                        } catch (e: Exception) {
                            Utils.toast(context, "请检查是否已经安装手机浏览器")
                            e.printStackTrace()
                            result = true
                        }

                    }
                    "inurl" -> {
                        val url2 = uri.getQueryParameter("url")
                        val intent2 = Intent(context, WebActivity::class.java)
                        // The url extra is null when the parameter is absent.
                        intent2.putExtra("url", url2)
                        context.startActivity(intent2)
                        result = true
                    }
                    "video_streaming_home" -> {
                        val intent1 = Intent(context, MainActivity::class.java)
                        // CLEAR_TOP brings back an existing MainActivity and removes the
                        // activities above it, and the switch_to_video extra goes with it.
                        intent1.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        intent1.putExtra("switch_to_video", true)
                        context.startActivity(intent1)
                        result = true
                    }
                    "video_streaming_desc" -> {
                            GameRouter.openStreamingDesc(context, path, entrance)
                        result = true
                    }
                    "server" -> {
                            GameRouter.openGameServers(context, entrance, "")
                        result = true
                    }
                    else -> {
                        // Unknown hosts show an unsupported-feature dialog and still return true.
                        DialogHelper.showFeatureUnsupportedDialog(context)
                        result = true
                    }
                }
                return result
            } else if ("zhiqu" == uri.scheme) {
                // The zhiqu URL is forwarded as bare data with NEW_TASK only when the checked
                // package is installed. Unlike the ghzhushou branch, this branch does not return,
                // so control goes on to the prefix checks and handleWebUrl below.
                if (PackageUtils.isInstalled(context, "com.beieryouxi.zqyxh")) {
                    var intent = Intent()
                    intent.data = Uri.parse(url)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                } else {
                    Utils.toast(context, "请安装指趣游戏盒")
                }
            }
            // Payment and chat URLs open with ACTION_VIEW. A start failure shows an install hint
            // toast instead, and either way true is returned.
            if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                try {
                    val intent = Intent("android.intent.action.VIEW", Uri.parse(url))
                    context.startActivity(intent)
                } catch (e: Exception) {
                    ToastUtils.showToast("请安装支付宝客户端")
                }

                return true
            } else if (url.startsWith("weixin")) {
                try {
                    val intent = Intent("android.intent.action.VIEW", Uri.parse(url))
                    context.startActivity(intent)
                } catch (e: Exception) {
                    ToastUtils.showToast("请安装微信客户端")
                }

                return true
            } else if (url.startsWith("mqqwpa")) {
                try {
                    val intent = Intent("android.intent.action.VIEW", Uri.parse(url))
                    context.startActivity(intent)
                } catch (e: Exception) {
                    ToastUtils.showToast("请安装QQ客户端")
                }

                return true
            }
            return if (handleWebUrl(context, url, entrance, exposureEvent, sourceEntrance)) {
                true
            } else "http" != uri.scheme && "https" != uri.scheme

        }

        @JvmStatic
        @JvmOverloads
        fun handleWebUrl(context: Context, url: String, entrance: String, exposureEvent: ExposureEvent? = null, sourceEntrance: String = ""): Boolean {
            val uri = Uri.parse(url)
            // Only the five listed hosts are handled; any other host returns false with no side
            // effects. A listed host returns true even when its path matches no rule.
            if ("www.portal-alt.example" == uri.host || "www.portal.example" == uri.host
                    || "ask.portal.example" == uri.host || "m.portal.example" == uri.host
                    || "m.portal-alt.example" == uri.host) {
                // The path is only logged here; a null path skips routing but still returns true.
                Utils.log(uri.path)
                var path = uri.path
                if (path != null) {

                    // Checks run in order on substrings of the path, so the first match wins. Any
                    // path containing game goes to game detail even if it also contains question
                    // or article, and the communities-with-article rule must come before the plain
                    // article rule.
                    if (path.contains("game")) {
                            // The gameId query parameter wins; otherwise the last path segment is
                            // used, so /game/55 gives 55.
                            val gameId = uri.getQueryParameter("gameId") ?: uri.pathSegments.last() ?: ""
                            GameRouter.openGameDetail(context, gameId, entrance, sourceEntrance, exposureEvent)

                    } else if (path.contains("question")) {
                        // Takes the third slash-separated piece, counting the empty piece before
                        // the leading slash, so /question/42 gives 42. A path with fewer pieces
                        // makes the index throw.
                        path = path.split("/")[2]
                            val answer = uri.getQueryParameter("answer")
                            // An answer parameter switches to the answer detail and uses its value
                            // as the answer id.
                            if (answer.isNullOrEmpty()) {
                                GameRouter.openQuestionDetail(context, path, entrance, "")
                            } else {
                                GameRouter.openAnswerDetail(context, answer, entrance, "")
                            }

                    } else if (path.contains("communities") && path.contains("article")) {

                        var id = ""
                        var page = ""
                        var communityId = ""
                        // Strips /communities and .html, then fills id, page and communityId like
                        // the ghzhushou communities branch. For example,
                        // /communities/c1/articles/a1.html gives id c1, page articles and
                        // communityId a1, because the empty leading piece is skipped.
                        val keys = path.replace("/communities","").replace(".html","").split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        for (key in keys) {
                            if (TextUtils.isEmpty(id)) {
                                id = key
                            } else if (TextUtils.isEmpty(page)) {
                                page = key
                            } else if (TextUtils.isEmpty(communityId)) {
                                communityId = key
                            }
                        }
                        if ("articles" == page) {
                            GameRouter.openArticleDetail(context, id, communityId, entrance, "文章链接")
                        }

                    } else if (path.contains("article")) {
                        // /article/x.html yields x, which is passed as the id of an article link.
                        path = path.split("/")[2]
                        path = path.replace(".html", "")
                            GameRouter.openLink(context, "article", path, "", entrance)

                    } else if (path.contains("columns")) {
                        // Uses the fourth piece, counting the empty leading one, so /x/columns/7
                        // gives 7. The community id and name come from query parameters and
                        // default to empty strings.
                        val columnId = path.split("/")[3]
                        val communityId = uri.getQueryParameter("communityId") ?: ""
                        val communityName = uri.getQueryParameter("communityName") ?: ""
                            GameRouter.openCommunityColumn(context, CommunityEntity(communityId, communityName), columnId, entrance, "")

                    } else if (path.contains("zone")) {
                        // The third piece is the game id, so /zone/55 gives 55. The full original
                        // url is passed in the tab-name position.
                        val targetGameId = path.split("/")[2]
                            GameRouter.openGameZone(context, targetGameId, url, entrance)
                    }
                }
                return true
            }
            return false
        }
    }
}
