/*
 * Copies routing extras into the fields of a CommunitySubjectActivity. autowiredInject asks each
 * registered TheRouter parser in turn for six fields and assigns only non-null results, so a later
 * parser's value replaces an earlier one's. After the loop it checks columnId, the one field
 * marked required.
 */
package com.gh.gamecenter.qa.subject;

import androidx.annotation.Keep;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

/**
 * Holds no state. The single INSTANCE and the static methods are its whole use, and the private
 * constructor prevents other instances.
 */
@Keep
public final class CommunitySubjectActivity__TheRouter__Autowired {

  @NotNull
  public final static CommunitySubjectActivity__TheRouter__Autowired INSTANCE = new CommunitySubjectActivity__TheRouter__Autowired();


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

  private CommunitySubjectActivity__TheRouter__Autowired() {
  }

  /**
   * Returns without doing anything unless obj is a CommunitySubjectActivity. Each field is parsed
   * in its own try block, so one failing parse skips only that field and the remaining fields are
   * still read.
   */
  @JvmStatic
  public static final void autowiredInject(@NotNull final Object obj) {
    if (obj instanceof CommunitySubjectActivity) {
      CommunitySubjectActivity t = (CommunitySubjectActivity) obj;
      // Parser order decides the result. If two parsers both return a column id, the second
      // parser's value is the one left in columnId after the loop.
      for (AutowiredParser parser : TheRouter.getParserList()) {
        Object value0 = null;
        try {
          value0 = parser.parse("com.gh.gamecenter.common.entity.CommunityEntity", t, new AutowiredItem("com.gh.gamecenter.common.entity.CommunityEntity", "community_data", 0, "", "com.gh.gamecenter.qa.subject.CommunitySubjectActivity", "communityEntity", false, "论坛实体，如果你不懂这个是什么，那么不要用它，直接传入论坛ID和专题ID即可"));
          // A null result leaves the field untouched. This keeps defaults such as the non-null
          // communityName when its key is absent.
          if (value0 != null) {
            t.communityEntity = (com.gh.gamecenter.common.entity.CommunityEntity)value0;
          }
        } catch (Exception e) {
          // Parse failures, including a failed cast, are swallowed here. The stack trace is
          // printed only when TheRouter.isDebug() is true.
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }

        Object value1 = null;
        try {
          // The true flag marks column_id as required, and it is the only field checked after the
          // loop.
          value1 = parser.parse("kotlin.String", t, new AutowiredItem("kotlin.String", "column_id", 0, "", "com.gh.gamecenter.qa.subject.CommunitySubjectActivity", "columnId", true, "专题ID"));
          if (value1 != null) {
            t.columnId = (java.lang.String)value1;
          }
        } catch (Exception e) {
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }

        Object value2 = null;
        try {
          value2 = parser.parse("kotlin.String", t, new AutowiredItem("kotlin.String", "community_id", 0, "", "com.gh.gamecenter.qa.subject.CommunitySubjectActivity", "communityId", false, "论坛ID"));
          if (value2 != null) {
            t.communityId = (java.lang.String)value2;
          }
        } catch (Exception e) {
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }

        Object value3 = null;
        try {
          value3 = parser.parse("kotlin.String", t, new AutowiredItem("kotlin.String", "community_name", 0, "", "com.gh.gamecenter.qa.subject.CommunitySubjectActivity", "communityName", false, "论坛名称"));
          if (value3 != null) {
            t.communityName = (java.lang.String)value3;
          }
        } catch (Exception e) {
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }

        Object value4 = null;
        try {
          value4 = parser.parse("kotlin.String", t, new AutowiredItem("kotlin.String", "entrance", 0, "", "com.gh.gamecenter.qa.subject.CommunitySubjectActivity", "entrance", false, "入口埋点字段（开发内部使用）"));
          if (value4 != null) {
            t.entrance = (java.lang.String)value4;
          }
        } catch (Exception e) {
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }

        Object value5 = null;
        try {
          value5 = parser.parse("kotlin.String", t, new AutowiredItem("kotlin.String", "path", 0, "", "com.gh.gamecenter.qa.subject.CommunitySubjectActivity", "path", false, "页面路径 （历史代码用到的，传不传都行）"));
          if (value5 != null) {
            t.path = (java.lang.String)value5;
          }
        } catch (Exception e) {
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }

      }
      // Throws only in debug mode. Otherwise a missing column id goes unreported and columnId
      // stays null.
      if (t.columnId == null) {
        if (TheRouter.isDebug()) {
          throw new NullPointerException("@Autowired(required = true) com.gh.gamecenter.qa.subject.CommunitySubjectActivity.columnId is null");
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
