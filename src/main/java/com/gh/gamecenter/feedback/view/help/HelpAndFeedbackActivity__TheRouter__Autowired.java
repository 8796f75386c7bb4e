/*
 * Copies route parameters into a HelpAndFeedbackActivity's nullable fields. autowiredInject walks
 * TheRouter's parser list and, for all nine fields, asks each parser for a value described by an
 * AutowiredItem. It writes only the non-null results. Three fields are Boolean (isPlugin,
 * isQaFeedback, isSmoothGame) and six are String. No state is kept between calls, so injecting
 * twice repeats the same lookups against whatever parsers TheRouter holds at that time.
 */
package com.gh.gamecenter.feedback.view.help;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import org.jetbrains.annotations.NotNull;

import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

import kotlin.jvm.JvmStatic;

/**
 * Injects the route parameters into the fields of HelpAndFeedbackActivity.
 */
@Keep
public final class HelpAndFeedbackActivity__TheRouter__Autowired {
    /**
     * The sole instance, built once in the static block; the constructor is private and every
     * other member is static.
     */
    @NotNull
    public static final HelpAndFeedbackActivity__TheRouter__Autowired INSTANCE;
    /**
     * Fixed label text, set in the static block and exposed only through getTAG(); autowiredInject
     * never reads it.
     */
    @NotNull
    private static final String TAG;
    /**
     * Version string, set in the static block and returned by getTHEROUTER_APT_VERSION();
     * injection does not consult it.
     */
    @NotNull
    private static final String THEROUTER_APT_VERSION;

    /**
     * Returns the final constant unchanged, which is already set by the time any static method can
     * run.
     */
    @NotNull
    public static final String getTAG() {
        return TAG;
    }

    @NotNull
    public static final String getTHEROUTER_APT_VERSION() {
        return THEROUTER_APT_VERSION;
    }

    /**
     * Has an empty body, so calling it has no effect; the same holds for the one below.
     */
    @JvmStatic
    public static void getTAG$annotations() {
    }

    @JvmStatic
    public static void getTHEROUTER_APT_VERSION$annotations() {
    }

    /**
     * Copies route values into the activity's fields. For each object from TheRouter.getParserList(), every field is
     * tried twice: first with an empty second AutowiredItem argument, then with a named one such as
     * "plugin". A later non-null result overwrites an earlier one. So within one object the named
     * attempt wins, and later objects win over earlier ones.
     */
    @JvmStatic
    public static final void autowiredInject(@NotNull Object obj) {
        // Any object that is not a HelpAndFeedbackActivity is ignored without error, and so is
        // null, because instanceof is false for null.
        if (!(obj instanceof HelpAndFeedbackActivity)) {
            return;
        }
        HelpAndFeedbackActivity activity = (HelpAndFeedbackActivity) obj;
        // An empty result from TheRouter.getParserList() leaves every field untouched.
        for (AutowiredParser injector : TheRouter.getParserList()) {
            // Each field lookup sits in its own try, so a parser that throws for one field is
            // still asked about all the rest.
            try {
                // In the AutowiredItem, the first argument is the type name and matches parse's
                // first argument. The second is the name, empty in this unnamed attempt, followed
                // by the owning class and the field name; the last argument is a description,
                // empty here. If a parser returns a non-Boolean, the cast throws
                // ClassCastException, which the catch absorbs, leaving isPlugin unchanged.
                Boolean targetV = (Boolean)injector.parse(
                    "kotlin.Boolean", 
                    activity, 
                    new AutowiredItem("kotlin.Boolean", "", 0, "", "com.gh.gamecenter.feedback.view.help.HelpAndFeedbackActivity", "isPlugin", false, "")
                );
                // A null result means this parser has nothing for the field, and the current value
                // is kept; on a fresh activity that value is null, since the field has no
                // initializer.
                if (null != targetV) {
                    activity.isPlugin = targetV;
                }
            } catch(Exception e) {
                // Failures are otherwise swallowed, and the stack trace is printed only when
                // TheRouter.isDebug() returns true.
                if (TheRouter.isDebug()) {
                    e.printStackTrace();
                }
            }
            // Same pattern for isQaFeedback; its named attempt follows later under
            // "is_qa_feedback".
            try {
                Boolean targetV = (Boolean)injector.parse(
                    "kotlin.Boolean", 
                    activity, 
                    new AutowiredItem("kotlin.Boolean", "", 0, "", "com.gh.gamecenter.feedback.view.help.HelpAndFeedbackActivity", "isQaFeedback", false, "")
                );
                if (null != targetV) {
                    activity.isQaFeedback = targetV;
                }
            } catch(Exception e) {
                if (TheRouter.isDebug()) {
                    e.printStackTrace();
                }
            }
            // isSmoothGame's named attempt follows later under "smooth_game".
            try {
                Boolean targetV = (Boolean)injector.parse(
                    "kotlin.Boolean", 
                    activity, 
                    new AutowiredItem("kotlin.Boolean", "", 0, "", "com.gh.gamecenter.feedback.view.help.HelpAndFeedbackActivity", "isSmoothGame", false, "")
                );
                if (null != targetV) {
                    activity.isSmoothGame = targetV;
                }
            } catch(Exception e) {
                if (TheRouter.isDebug()) {
                    e.printStackTrace();
                }
            }
            // Named attempts for the Boolean fields begin here. Renaming a field means updating
            // both the assignment and the field-name string in its items, while the name string
            // ("is_qa_feedback" here) is separate and need not change.
            try {
                Boolean targetV = (Boolean)injector.parse(
                    "kotlin.Boolean", 
                    activity, 
                    new AutowiredItem("kotlin.Boolean", "is_qa_feedback", 0, "", "com.gh.gamecenter.feedback.view.help.HelpAndFeedbackActivity", "isQaFeedback", false, "是否是 qa反馈")
                );
                if (null != targetV) {
                    activity.isQaFeedback = targetV;
                }
            } catch(Exception e) {
                if (TheRouter.isDebug()) {
                    e.printStackTrace();
                }
            }
            // isPlugin is requested under the name "plugin", which differs from the field name.
            try {
                Boolean targetV = (Boolean)injector.parse(
                    "kotlin.Boolean", 
                    activity, 
                    new AutowiredItem("kotlin.Boolean", "plugin", 0, "", "com.gh.gamecenter.feedback.view.help.HelpAndFeedbackActivity", "isPlugin", false, "是否是插件")
                );
                if (null != targetV) {
                    activity.isPlugin = targetV;
                }
            } catch(Exception e) {
                if (TheRouter.isDebug()) {
                    e.printStackTrace();
                }
            }
            // Because these fields are boxed Booleans, they stay null when no parser supplies a
            // value, and readers of isSmoothGame and its siblings must allow for that.
            try {
                Boolean targetV = (Boolean)injector.parse(
                    "kotlin.Boolean", 
                    activity, 
                    new AutowiredItem("kotlin.Boolean", "smooth_game", 0, "", "com.gh.gamecenter.feedback.view.help.HelpAndFeedbackActivity", "isSmoothGame", false, "是否是畅玩游戏")
                );
                if (null != targetV) {
                    activity.isSmoothGame = targetV;
                }
            } catch(Exception e) {
                if (TheRouter.isDebug()) {
                    e.printStackTrace();
                }
            }
            // String fields follow the same order: six unnamed attempts, then six named ones. A
            // parser that returns an empty string does get it written, since only null is skipped.
            try {
                String targetV = (String)injector.parse(
                    "kotlin.String", 
                    activity, 
                    new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.feedback.view.help.HelpAndFeedbackActivity", "content", false, "")
                );
                if (null != targetV) {
                    activity.content = targetV;
                }
            } catch(Exception e) {
                if (TheRouter.isDebug()) {
                    e.printStackTrace();
                }
            }
            try {
                String targetV = (String)injector.parse(
                    "kotlin.String", 
                    activity, 
                    new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.feedback.view.help.HelpAndFeedbackActivity", "entrance", false, "")
                );
                if (null != targetV) {
                    activity.entrance = targetV;
                }
            } catch(Exception e) {
                if (TheRouter.isDebug()) {
                    e.printStackTrace();
                }
            }
            try {
                String targetV = (String)injector.parse(
                    "kotlin.String", 
                    activity, 
                    new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.feedback.view.help.HelpAndFeedbackActivity", "gameId", false, "")
                );
                if (null != targetV) {
                    activity.gameId = targetV;
                }
            } catch(Exception e) {
                if (TheRouter.isDebug()) {
                    e.printStackTrace();
                }
            }
            try {
                String targetV = (String)injector.parse(
                    "kotlin.String", 
                    activity, 
                    new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.feedback.view.help.HelpAndFeedbackActivity", "gameName", false, "")
                );
                if (null != targetV) {
                    activity.gameName = targetV;
                }
            } catch(Exception e) {
                if (TheRouter.isDebug()) {
                    e.printStackTrace();
                }
            }
            try {
                String targetV = (String)injector.parse(
                    "kotlin.String", 
                    activity, 
                    new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.feedback.view.help.HelpAndFeedbackActivity", "hiddenHint", false, "")
                );
                if (null != targetV) {
                    activity.hiddenHint = targetV;
                }
            } catch(Exception e) {
                if (TheRouter.isDebug()) {
                    e.printStackTrace();
                }
            }
            try {
                String targetV = (String)injector.parse(
                    "kotlin.String", 
                    activity, 
                    new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.feedback.view.help.HelpAndFeedbackActivity", "qaContentId", false, "")
                );
                if (null != targetV) {
                    activity.qaContentId = targetV;
                }
            } catch(Exception e) {
                if (TheRouter.isDebug()) {
                    e.printStackTrace();
                }
            }
            // Named attempts for the String fields begin here. content, entrance and qaContentId
            // use a name equal to the field name, while gameId, gameName and hiddenHint do not.
            try {
                String targetV = (String)injector.parse(
                    "kotlin.String", 
                    activity, 
                    new AutowiredItem("kotlin.String", "content", 0, "", "com.gh.gamecenter.feedback.view.help.HelpAndFeedbackActivity", "content", false, "反馈内容")
                );
                if (null != targetV) {
                    activity.content = targetV;
                }
            } catch(Exception e) {
                if (TheRouter.isDebug()) {
                    e.printStackTrace();
                }
            }
            try {
                String targetV = (String)injector.parse(
                    "kotlin.String", 
                    activity, 
                    new AutowiredItem("kotlin.String", "entrance", 0, "", "com.gh.gamecenter.feedback.view.help.HelpAndFeedbackActivity", "entrance", false, "入口埋点字段（开发内部使用）")
                );
                if (null != targetV) {
                    activity.entrance = targetV;
                }
            } catch(Exception e) {
                if (TheRouter.isDebug()) {
                    e.printStackTrace();
                }
            }
            // Example with two parsers: the first gives "x" under game_id and the second returns
            // null throughout, so gameId stays "x", because a later parser overwrites only with
            // non-null values.
            try {
                String targetV = (String)injector.parse(
                    "kotlin.String", 
                    activity, 
                    new AutowiredItem("kotlin.String", "game_id", 0, "", "com.gh.gamecenter.feedback.view.help.HelpAndFeedbackActivity", "gameId", false, "游戏 id")
                );
                if (null != targetV) {
                    activity.gameId = targetV;
                }
            } catch(Exception e) {
                if (TheRouter.isDebug()) {
                    e.printStackTrace();
                }
            }
            try {
                String targetV = (String)injector.parse(
                    "kotlin.String", 
                    activity, 
                    new AutowiredItem("kotlin.String", "game_name", 0, "", "com.gh.gamecenter.feedback.view.help.HelpAndFeedbackActivity", "gameName", false, "游戏名称")
                );
                if (null != targetV) {
                    activity.gameName = targetV;
                }
            } catch(Exception e) {
                if (TheRouter.isDebug()) {
                    e.printStackTrace();
                }
            }
            // hiddenHint is requested under "hide_suggest_hint", so searching for the field name
            // will not find the name that callers supply.
            try {
                String targetV = (String)injector.parse(
                    "kotlin.String", 
                    activity, 
                    new AutowiredItem("kotlin.String", "hide_suggest_hint", 0, "", "com.gh.gamecenter.feedback.view.help.HelpAndFeedbackActivity", "hiddenHint", false, "隐藏的问题提示")
                );
                if (null != targetV) {
                    activity.hiddenHint = targetV;
                }
            } catch(Exception e) {
                if (TheRouter.isDebug()) {
                    e.printStackTrace();
                }
            }
            // This is the last lookup in each pass of the loop; with several parsers, the next
            // parser starts over at the unnamed isPlugin attempt.
            try {
                String targetV = (String)injector.parse(
                    "kotlin.String", 
                    activity, 
                    new AutowiredItem("kotlin.String", "qaContentId", 0, "", "com.gh.gamecenter.feedback.view.help.HelpAndFeedbackActivity", "qaContentId", false, "qa反馈内容 id")
                );
                if (null != targetV) {
                    activity.qaContentId = targetV;
                }
            } catch(Exception e) {
                if (TheRouter.isDebug()) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Private, so INSTANCE is the only object of this class, and it carries no state.
     */
    private HelpAndFeedbackActivity__TheRouter__Autowired() {
        super();
    }

    static {
        // Runs once at class initialization, before any static method can read TAG or
        // THEROUTER_APT_VERSION.
        INSTANCE = new HelpAndFeedbackActivity__TheRouter__Autowired();
        TAG = "Created by exampledev, and KSP Version is 1.2.4.";
        THEROUTER_APT_VERSION = "1.2.4";
    }
}
