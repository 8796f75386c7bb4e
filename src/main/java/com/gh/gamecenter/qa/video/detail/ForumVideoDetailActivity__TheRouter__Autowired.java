/*
 * Copies routing extras into the fields of a ForumVideoDetailActivity. For each registered
 * TheRouter parser, autowiredInject parses eighteen items that target nine fields. Each field is
 * tried twice, and the second try names an extra key such as video_id or bbs_id. Any non-null
 * result overwrites the field, so the last non-null value across both tries and all parsers wins.
 * Once every parser has run, videoId, the only required field, is checked for null.
 */
package com.gh.gamecenter.qa.video.detail;

import androidx.annotation.Keep;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

/**
 * Holds no state. Its use is the single INSTANCE plus the static methods, and the private
 * constructor prevents other instances.
 */
@Keep
public final class ForumVideoDetailActivity__TheRouter__Autowired {

  @NotNull
  public final static ForumVideoDetailActivity__TheRouter__Autowired INSTANCE = new ForumVideoDetailActivity__TheRouter__Autowired();


  @NotNull
  private static final String TAG = "Created by jdoe, and KSP Version is 1.2.4.";

  @NotNull
  public static final String getTAG() {
    return TAG;
  }

  @NotNull
  private static final String THEROUTER_APT_VERSION = "1.2.4";

  @NotNull
  public static final String getTHEROUTER_APT_VERSION() {
    return THEROUTER_APT_VERSION;
  }

  private ForumVideoDetailActivity__TheRouter__Autowired() {
  }

  /**
   * Returns without doing anything unless obj is a ForumVideoDetailActivity. Each of the eighteen
   * parses sits in its own try block, so an exception or a bad cast loses only that one value and
   * parsing goes on with the next item.
   */
  @JvmStatic
  public static final void autowiredInject(@NotNull final Object obj) {
    if (obj instanceof ForumVideoDetailActivity) {
      ForumVideoDetailActivity t = (ForumVideoDetailActivity) obj;
      // The final field value is the last non-null result in loop order. For example, if parser A
      // yields bbs_id "x" and parser B yields "y", bbsId ends as "y". Within one parser, the keyed
      // second try for a field runs after its first try.
      for (AutowiredParser parser : TheRouter.getParserList()) {
        Object value0 = null;
        try {
          // pageIndex is filled twice per parser. The PAGE_INDEX item runs second, so its value
          // replaces this one whenever both are non-null. The cast requires a parser to return an
          // Integer. Any other type throws ClassCastException, which the catch absorbs, leaving
          // pageIndex as it was.
          value0 = parser.parse("kotlin.Int", t, new AutowiredItem("kotlin.Int", "", 0, "", "com.gh.gamecenter.qa.video.detail.ForumVideoDetailActivity", "pageIndex", false, ""));
          if (value0 != null) {
            t.pageIndex = (Integer)value0;
          }
        } catch (Exception e) {
          // Failures are silent except for this trace, which prints only when TheRouter.isDebug()
          // is true.
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }

        Object value1 = null;
        try {
          value1 = parser.parse("kotlin.Int", t, new AutowiredItem("kotlin.Int", "PAGE_INDEX", 0, "", "com.gh.gamecenter.qa.video.detail.ForumVideoDetailActivity", "pageIndex", false, "默认选中tab下标"));
          if (value1 != null) {
            t.pageIndex = (Integer)value1;
          }
        } catch (Exception e) {
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }

        Object value2 = null;
        try {
          // Items value2 through value8 are the first tries for the seven string fields. Each has
          // a keyed counterpart further down that overrides it when that counterpart is non-null.
          value2 = parser.parse("kotlin.String", t, new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.qa.video.detail.ForumVideoDetailActivity", "bbsId", false, ""));
          if (value2 != null) {
            t.bbsId = (java.lang.String)value2;
          }
        } catch (Exception e) {
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }

        Object value3 = null;
        try {
          value3 = parser.parse("kotlin.String", t, new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.qa.video.detail.ForumVideoDetailActivity", "entrance", false, ""));
          if (value3 != null) {
            t.entrance = (java.lang.String)value3;
          }
        } catch (Exception e) {
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }

        Object value4 = null;
        try {
          value4 = parser.parse("kotlin.String", t, new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.qa.video.detail.ForumVideoDetailActivity", "path", false, ""));
          if (value4 != null) {
            t.path = (java.lang.String)value4;
          }
        } catch (Exception e) {
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }

        Object value5 = null;
        try {
          value5 = parser.parse("kotlin.String", t, new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.qa.video.detail.ForumVideoDetailActivity", "recommendId", false, ""));
          if (value5 != null) {
            t.recommendId = (java.lang.String)value5;
          }
        } catch (Exception e) {
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }

        Object value6 = null;
        try {
          value6 = parser.parse("kotlin.String", t, new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.qa.video.detail.ForumVideoDetailActivity", "sourceEntrance", false, ""));
          if (value6 != null) {
            t.sourceEntrance = (java.lang.String)value6;
          }
        } catch (Exception e) {
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }

        Object value7 = null;
        try {
          value7 = parser.parse("kotlin.String", t, new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.qa.video.detail.ForumVideoDetailActivity", "topCommentId", false, ""));
          if (value7 != null) {
            t.topCommentId = (java.lang.String)value7;
          }
        } catch (Exception e) {
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }

        Object value8 = null;
        try {
          value8 = parser.parse("kotlin.String", t, new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.qa.video.detail.ForumVideoDetailActivity", "videoId", false, ""));
          if (value8 != null) {
            t.videoId = (java.lang.String)value8;
          }
        } catch (Exception e) {
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }

        Object value9 = null;
        try {
          // The keyed string items start here. Each non-null result replaces whatever the matching
          // first try stored earlier in the same parser pass.
          value9 = parser.parse("kotlin.String", t, new AutowiredItem("kotlin.String", "bbs_id", 0, "", "com.gh.gamecenter.qa.video.detail.ForumVideoDetailActivity", "bbsId", false, "论坛 id"));
          if (value9 != null) {
            t.bbsId = (java.lang.String)value9;
          }
        } catch (Exception e) {
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }

        Object value10 = null;
        try {
          value10 = parser.parse("kotlin.String", t, new AutowiredItem("kotlin.String", "entrance", 0, "", "com.gh.gamecenter.qa.video.detail.ForumVideoDetailActivity", "entrance", false, "入口埋点字段（开发内部使用）"));
          if (value10 != null) {
            t.entrance = (java.lang.String)value10;
          }
        } catch (Exception e) {
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }

        Object value11 = null;
        try {
          value11 = parser.parse("kotlin.String", t, new AutowiredItem("kotlin.String", "path", 0, "", "com.gh.gamecenter.qa.video.detail.ForumVideoDetailActivity", "path", false, "页面路径 （历史代码用到的，传不传都行）"));
          if (value11 != null) {
            t.path = (java.lang.String)value11;
          }
        } catch (Exception e) {
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }

        Object value12 = null;
        try {
          value12 = parser.parse("kotlin.String", t, new AutowiredItem("kotlin.String", "recommend_id", 0, "", "com.gh.gamecenter.qa.video.detail.ForumVideoDetailActivity", "recommendId", false, "推荐 id"));
          if (value12 != null) {
            t.recommendId = (java.lang.String)value12;
          }
        } catch (Exception e) {
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }

        Object value13 = null;
        try {
          value13 = parser.parse("kotlin.String", t, new AutowiredItem("kotlin.String", "source_entrance", 0, "", "com.gh.gamecenter.qa.video.detail.ForumVideoDetailActivity", "sourceEntrance", false, "来源，供埋点使用"));
          if (value13 != null) {
            t.sourceEntrance = (java.lang.String)value13;
          }
        } catch (Exception e) {
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }

        Object value14 = null;
        try {
          value14 = parser.parse("kotlin.String", t, new AutowiredItem("kotlin.String", "top_comment_id", 0, "", "com.gh.gamecenter.qa.video.detail.ForumVideoDetailActivity", "topCommentId", false, "置顶的评论id"));
          if (value14 != null) {
            t.topCommentId = (java.lang.String)value14;
          }
        } catch (Exception e) {
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }

        Object value15 = null;
        try {
          // This is the only item with the required flag set to true, and videoId is checked once
          // all parsers have finished.
          value15 = parser.parse("kotlin.String", t, new AutowiredItem("kotlin.String", "video_id", 0, "", "com.gh.gamecenter.qa.video.detail.ForumVideoDetailActivity", "videoId", true, "视频 id"));
          if (value15 != null) {
            t.videoId = (java.lang.String)value15;
          }
        } catch (Exception e) {
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }

        Object value16 = null;
        try {
          // The result is stored in exposureSources. The cast to a generic ArrayList is unchecked,
          // so the element types are not verified here. A mismatch would only surface later, when
          // elements are read as ExposureSource.
          value16 = parser.parse("kotlin.collections.ArrayList<com.gh.gamecenter.common.exposure.ExposureSource>", t, new AutowiredItem("kotlin.collections.ArrayList<com.gh.gamecenter.common.exposure.ExposureSource>", "", 0, "", "com.gh.gamecenter.qa.video.detail.ForumVideoDetailActivity", "basicExposureSourceList", false, ""));
          if (value16 != null) {
            t.exposureSources = (java.util.ArrayList<com.gh.gamecenter.common.exposure.ExposureSource>)value16;
          }
        } catch (Exception e) {
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }

        Object value17 = null;
        try {
          // This item runs after the one above. When both yield a list, this one is the list left
          // in exposureSources.
          value17 = parser.parse("kotlin.collections.ArrayList<com.gh.gamecenter.common.exposure.ExposureSource>", t, new AutowiredItem("kotlin.collections.ArrayList<com.gh.gamecenter.common.exposure.ExposureSource>", "exposure_source_list", 0, "", "com.gh.gamecenter.qa.video.detail.ForumVideoDetailActivity", "basicExposureSourceList", false, "曝光来源：供曝光埋点使用"));
          if (value17 != null) {
            t.exposureSources = (java.util.ArrayList<com.gh.gamecenter.common.exposure.ExposureSource>)value17;
          }
        } catch (Exception e) {
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }

      }
      // Throws only in debug mode. Otherwise a missing video id goes unreported and videoId stays
      // null for the activity to handle.
      if (t.videoId == null) {
        if (TheRouter.isDebug()) {
          throw new NullPointerException("@Autowired(required = true) com.gh.gamecenter.qa.video.detail.ForumVideoDetailActivity.videoId is null");
        }
      }
    }
  }

  @JvmStatic
  public static void getTAG$annotations() {
  }

  @JvmStatic
  public static void getTHEROUTER_APT_VERSION$annotations() {
  }
}
