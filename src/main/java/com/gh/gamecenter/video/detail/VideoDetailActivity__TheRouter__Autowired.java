/*
 * Fills eight public String fields of a VideoDetailActivity (activityName, entrance, fieldId,
 * gameId, paginationType, path, sectionName, videoId) from values resolved by TheRouter's
 * registered parsers. autowiredInject does nothing for objects of any other type. For a
 * VideoDetailActivity it walks TheRouter.getParserList() and asks each parser for all sixteen
 * items, one unkeyed and one keyed request per field. Non-null answers overwrite the field, so
 * within a parser the keyed answer beats the unkeyed one, and a later parser beats an earlier one.
 * After the loop, only videoId is checked for null, and its keyed item is the only one marked
 * required.
 */
package com.gh.gamecenter.video.detail;

import androidx.annotation.Keep;

import java.util.Iterator;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep
public final class VideoDetailActivity__TheRouter__Autowired {
    /**
     * Single shared instance behind a private constructor; all methods are static, so callers need
     * no instance.
     */
    public static final VideoDetailActivity__TheRouter__Autowired INSTANCE = new VideoDetailActivity__TheRouter__Autowired();
    /**
     * Fixed text returned by getTAG; injection never reads it.
     */
    private static final String TAG = "Created by jdoe, and KSP Version is 1.2.4.";
    private static final String THEROUTER_APT_VERSION = "1.2.4";

    private VideoDetailActivity__TheRouter__Autowired() {
    }

    public static final String getTAG() {
        return TAG;
    }

    public static final String getTHEROUTER_APT_VERSION() {
        return THEROUTER_APT_VERSION;
    }

    /**
     * Call once the activity exists and before its fields are read. A second call reruns every
     * request and may replace fields with newer non-null answers.
     */
    public static final void autowiredInject(Object obj) {
        // A null or differently typed object fails instanceof, so the method returns without
        // touching anything and without running the videoId check.
        if (obj instanceof VideoDetailActivity) {
            VideoDetailActivity videoDetailActivity = (VideoDetailActivity) obj;
            // With an empty parser list no request runs, every field keeps its prior value, and
            // only the videoId check after the loop has any effect.
            Iterator<AutowiredParser> it = TheRouter.getParserList().iterator();
            while (it.hasNext()) {
                AutowiredParser next = it.next();
                try {
                    // Unkeyed items pass empty strings for the key and description and false for
                    // required; they ask the parser by field name alone.
                    Object inject = next.parse("kotlin.String", videoDetailActivity, new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.video.detail.VideoDetailActivity", "activityName", false, ""));
                    // A non-String result makes this cast throw ClassCastException, which the
                    // catch absorbs, leaving activityName unchanged for this parser.
                    String str = (String) inject;
                    // A null answer is skipped, so a value set by an earlier parser is not erased
                    // by a later parser that has none.
                    if (str != null) {
                        videoDetailActivity.activityName = str;
                    }
                } catch (Exception e) {
                    // Failures are swallowed here; the trace is printed only when
                    // TheRouter.isDebug() is true.
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    Object inject2 = next.parse("kotlin.String", videoDetailActivity, new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.video.detail.VideoDetailActivity", "entrance", false, ""));
                    String str2 = (String) inject2;
                    if (str2 != null) {
                        videoDetailActivity.entrance = str2;
                    }
                } catch (Exception e2) {
                    if (TheRouter.isDebug()) {
                        e2.printStackTrace();
                    }
                }
                try {
                    // fieldId is set here first and may be replaced by the keyed field_id request
                    // later in the same pass.
                    Object inject3 = next.parse("kotlin.String", videoDetailActivity, new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.video.detail.VideoDetailActivity", "fieldId", false, ""));
                    String str3 = (String) inject3;
                    if (str3 != null) {
                        videoDetailActivity.fieldId = str3;
                    }
                } catch (Exception e3) {
                    if (TheRouter.isDebug()) {
                        e3.printStackTrace();
                    }
                }
                try {
                    Object inject4 = next.parse("kotlin.String", videoDetailActivity, new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.video.detail.VideoDetailActivity", "gameId", false, ""));
                    String str4 = (String) inject4;
                    if (str4 != null) {
                        videoDetailActivity.gameId = str4;
                    }
                } catch (Exception e4) {
                    if (TheRouter.isDebug()) {
                        e4.printStackTrace();
                    }
                }
                try {
                    // paginationType follows the same rule: the unkeyed answer stands only if the
                    // keyed pagination_type request below returns null or fails.
                    Object inject5 = next.parse("kotlin.String", videoDetailActivity, new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.video.detail.VideoDetailActivity", "paginationType", false, ""));
                    String str5 = (String) inject5;
                    if (str5 != null) {
                        videoDetailActivity.paginationType = str5;
                    }
                } catch (Exception e5) {
                    if (TheRouter.isDebug()) {
                        e5.printStackTrace();
                    }
                }
                try {
                    Object inject6 = next.parse("kotlin.String", videoDetailActivity, new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.video.detail.VideoDetailActivity", "path", false, ""));
                    String str6 = (String) inject6;
                    if (str6 != null) {
                        videoDetailActivity.path = str6;
                    }
                } catch (Exception e6) {
                    if (TheRouter.isDebug()) {
                        e6.printStackTrace();
                    }
                }
                try {
                    // sectionName keeps its prior value when both this request and the keyed
                    // section_name request return null.
                    Object inject7 = next.parse("kotlin.String", videoDetailActivity, new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.video.detail.VideoDetailActivity", "sectionName", false, ""));
                    String str7 = (String) inject7;
                    if (str7 != null) {
                        videoDetailActivity.sectionName = str7;
                    }
                } catch (Exception e7) {
                    if (TheRouter.isDebug()) {
                        e7.printStackTrace();
                    }
                }
                try {
                    // This unkeyed videoId item is not marked required, so a null here raises
                    // nothing by itself; only the check after the loop can.
                    Object inject8 = next.parse("kotlin.String", videoDetailActivity, new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.video.detail.VideoDetailActivity", "videoId", false, ""));
                    String str8 = (String) inject8;
                    if (str8 != null) {
                        videoDetailActivity.videoId = str8;
                    }
                } catch (Exception e8) {
                    if (TheRouter.isDebug()) {
                        e8.printStackTrace();
                    }
                }
                try {
                    // Keyed requests begin here. Each repeats a field from above with a snake_case
                    // key and a description, and any non-null answer replaces what the unkeyed
                    // request set earlier in the same pass.
                    Object inject9 = next.parse("kotlin.String", videoDetailActivity, new AutowiredItem("kotlin.String", "activity_name", 0, "", "com.gh.gamecenter.video.detail.VideoDetailActivity", "activityName", false, "活动名称"));
                    String str9 = (String) inject9;
                    if (str9 != null) {
                        videoDetailActivity.activityName = str9;
                    }
                } catch (Exception e9) {
                    if (TheRouter.isDebug()) {
                        e9.printStackTrace();
                    }
                }
                try {
                    // Trace with one parser: unkeyed entrance returns "a" and keyed returns null,
                    // so entrance stays "a"; if keyed returns "b" instead, entrance ends as "b".
                    Object inject10 = next.parse("kotlin.String", videoDetailActivity, new AutowiredItem("kotlin.String", "entrance", 0, "", "com.gh.gamecenter.video.detail.VideoDetailActivity", "entrance", false, "入口埋点字段（开发内部使用）"));
                    String str10 = (String) inject10;
                    if (str10 != null) {
                        videoDetailActivity.entrance = str10;
                    }
                } catch (Exception e10) {
                    if (TheRouter.isDebug()) {
                        e10.printStackTrace();
                    }
                }
                try {
                    // Example with two parsers: the first yields "7" for field_id and the second
                    // yields null, so fieldId remains "7"; if the second yields "9", fieldId
                    // becomes "9".
                    Object inject11 = next.parse("kotlin.String", videoDetailActivity, new AutowiredItem("kotlin.String", "field_id", 0, "", "com.gh.gamecenter.video.detail.VideoDetailActivity", "fieldId", false, "板块ID"));
                    String str11 = (String) inject11;
                    if (str11 != null) {
                        videoDetailActivity.fieldId = str11;
                    }
                } catch (Exception e11) {
                    if (TheRouter.isDebug()) {
                        e11.printStackTrace();
                    }
                }
                try {
                    // gameId ends with the last non-null answer among the unkeyed and game_id
                    // requests across all parsers.
                    Object inject12 = next.parse("kotlin.String", videoDetailActivity, new AutowiredItem("kotlin.String", "game_id", 0, "", "com.gh.gamecenter.video.detail.VideoDetailActivity", "gameId", false, "游戏ID"));
                    String str12 = (String) inject12;
                    if (str12 != null) {
                        videoDetailActivity.gameId = str12;
                    }
                } catch (Exception e12) {
                    if (TheRouter.isDebug()) {
                        e12.printStackTrace();
                    }
                }
                try {
                    // A parser exception here skips only paginationType for this parser; the
                    // remaining keyed requests still run.
                    Object inject13 = next.parse("kotlin.String", videoDetailActivity, new AutowiredItem("kotlin.String", "pagination_type", 0, "", "com.gh.gamecenter.video.detail.VideoDetailActivity", "paginationType", false, "活动分页方式"));
                    String str13 = (String) inject13;
                    if (str13 != null) {
                        videoDetailActivity.paginationType = str13;
                    }
                } catch (Exception e13) {
                    if (TheRouter.isDebug()) {
                        e13.printStackTrace();
                    }
                }
                try {
                    // path is requested by key like the others; a null here keeps whatever the
                    // unkeyed path request or an earlier parser supplied.
                    Object inject14 = next.parse("kotlin.String", videoDetailActivity, new AutowiredItem("kotlin.String", "path", 0, "", "com.gh.gamecenter.video.detail.VideoDetailActivity", "path", false, "页面路径 （历史代码用到的，传不传都行）"));
                    String str14 = (String) inject14;
                    if (str14 != null) {
                        videoDetailActivity.path = str14;
                    }
                } catch (Exception e14) {
                    if (TheRouter.isDebug()) {
                        e14.printStackTrace();
                    }
                }
                try {
                    // Because sectionName's keyed request runs after its unkeyed one, a parser
                    // that answers both ends with the keyed value.
                    Object inject15 = next.parse("kotlin.String", videoDetailActivity, new AutowiredItem("kotlin.String", "section_name", 0, "", "com.gh.gamecenter.video.detail.VideoDetailActivity", "sectionName", false, "专题名"));
                    String str15 = (String) inject15;
                    if (str15 != null) {
                        videoDetailActivity.sectionName = str15;
                    }
                } catch (Exception e15) {
                    if (TheRouter.isDebug()) {
                        e15.printStackTrace();
                    }
                }
                try {
                    // Only this item passes true for required. The flag goes to the parser, and
                    // the check after the loop tests the field directly.
                    Object inject16 = next.parse("kotlin.String", videoDetailActivity, new AutowiredItem("kotlin.String", "video_id", 0, "", "com.gh.gamecenter.video.detail.VideoDetailActivity", "videoId", true, "视频ID"));
                    String str16 = (String) inject16;
                    if (str16 != null) {
                        // This is the last assignment to videoId in each pass, so a non-null
                        // answer from the last parser that has one decides the final value.
                        videoDetailActivity.videoId = str16;
                    }
                } catch (Exception e16) {
                    if (TheRouter.isDebug()) {
                        e16.printStackTrace();
                    }
                }
            }
            // The check runs once, after every service has had its chance to set videoId. Because
            // it reads the field itself, a value already present before injection also satisfies
            // it. It throws only when TheRouter.isDebug() is true; otherwise the activity
            // keeps a null videoId and no error is raised.
            if (videoDetailActivity.videoId == null && TheRouter.isDebug()) {
                throw new NullPointerException("@Autowired(required = true) com.gh.gamecenter.video.detail.VideoDetailActivity.videoId is null");
            }
        }
    }
}
