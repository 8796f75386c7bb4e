/*
 * Fills the answerId, entrance and path fields of a SimpleAnswerDetailActivity from whatever
 * TheRouter's registered parsers return. autowiredInject walks TheRouter.getParserList() and makes
 * six parse calls per parser: three with an empty key and three with the route keys "answer_id",
 * "entrance" and "path". Each non-null result is written to its field, so a later call or parser
 * overwrites an earlier one. After every parser has run, a null answerId throws, but only in debug
 * builds. All members are static apart from the single shared INSTANCE.
 */
package com.gh.gamecenter.qa.answer.detail;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import org.jetbrains.annotations.NotNull;

import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

import kotlin.jvm.JvmStatic;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class SimpleAnswerDetailActivity__TheRouter__Autowired {
    /**
     * The only instance, since the constructor is private. It exists so the static members can
     * also be reached through an object.
     */
    @NotNull
    public static final SimpleAnswerDetailActivity__TheRouter__Autowired INSTANCE = new SimpleAnswerDetailActivity__TheRouter__Autowired();

    @NotNull
    private static final String TAG="Created by sample_dev, and KSP Version is 1.2.4.";

    @NotNull
    private static final String THEROUTER_APT_VERSION="1.2.4";

    private SimpleAnswerDetailActivity__TheRouter__Autowired() {}

    @JvmStatic
    public static void getTAG$annotations(){
    }

    @JvmStatic
    public static void getTHEROUTER_APT_VERSION$annotations(){
    }

    @JvmStatic
    public static final void autowiredInject(@NotNull Object obj) {
        Intrinsics.checkNotNullParameter(obj, "obj");
        if (obj instanceof SimpleAnswerDetailActivity) {
            SimpleAnswerDetailActivity activity = (SimpleAnswerDetailActivity) obj;
            // Every parser is asked first by field name alone, then by the route key of each field
            for (AutowiredParser parser : TheRouter.getParserList()) {
                // Each field lookup has its own try block, so a parser that throws, or returns a
                // non-String that fails the cast, skips only that one field. The exception is
                // swallowed and printed only when TheRouter is in debug mode.
                try {
                    String value = (String) parser.parse("kotlin.String", activity,
                            new AutowiredItem("kotlin.String", "", 0, "",
                            "com.gh.gamecenter.qa.answer.detail.SimpleAnswerDetailActivity", "answerId", false, ""));
                    // A null result leaves the field as it was. If parser A yields "42" for
                    // answerId and parser B yields null, answerId stays "42". If B yields "7",
                    // then "7" wins.
                    if (value != null) {
                        activity.answerId = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    String value = (String) parser.parse("kotlin.String", activity,
                            new AutowiredItem("kotlin.String", "", 0, "",
                            "com.gh.gamecenter.qa.answer.detail.SimpleAnswerDetailActivity", "entrance", false, ""));
                    if (value != null) {
                        activity.entrance = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    String value = (String) parser.parse("kotlin.String", activity,
                            new AutowiredItem("kotlin.String", "", 0, "",
                            "com.gh.gamecenter.qa.answer.detail.SimpleAnswerDetailActivity", "path", false, ""));
                    if (value != null) {
                        activity.path = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    String value = (String) parser.parse("kotlin.String", activity,
                            new AutowiredItem("kotlin.String", "answer_id", 0, "",
                            "com.gh.gamecenter.qa.answer.detail.SimpleAnswerDetailActivity", "answerId", true,
                            "回答ID"));
                    if (value != null) {
                        activity.answerId = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    String value = (String) parser.parse("kotlin.String", activity,
                            new AutowiredItem("kotlin.String", "entrance", 0, "",
                            "com.gh.gamecenter.qa.answer.detail.SimpleAnswerDetailActivity", "entrance", false,
                            "入口埋点字段（开发内部使用）"));
                    if (value != null) {
                        activity.entrance = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    String value = (String) parser.parse("kotlin.String", activity,
                            new AutowiredItem("kotlin.String", "path", 0, "",
                            "com.gh.gamecenter.qa.answer.detail.SimpleAnswerDetailActivity", "path", false,
                            "页面路径 （历史代码用到的，传不传都行）"));
                    if (value != null) {
                        activity.path = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
            // This runs once, after all parsers. In a non-debug build a missing answerId is left
            // null and the activity continues.
            if (activity.answerId == null) {
                if (TheRouter.isDebug()) {
                    throw new NullPointerException("@Autowired(required = true) com.gh.gamecenter.qa.answer.detail.SimpleAnswerDetailActivity.answerId is null");
                }
            }
        }
    }

    @NotNull
    public static final String getTAG() {
        return TAG;
    }

    @NotNull
    public static final String getTHEROUTER_APT_VERSION() {
        return THEROUTER_APT_VERSION;
    }
}
