/*
 * Copies routing values into a SuggestionActivity's fields by asking every parser from
 * TheRouter.getParserList() for them. autowiredInject ignores any object that is not a
 * SuggestionActivity. For one that is, it runs twenty lookups per parser in a fixed order and
 * writes each non-null result into the matching activity field. Fields that get no value keep
 * whatever they held before the call. Each lookup has its own try block, so one failing lookup
 * leaves the other nineteen untouched, and the static block sets the two strings the getters
 * return.
 */
package com.gh.gamecenter.feedback.view.suggest;

import androidx.annotation.Keep;

import com.gh.gamecenter.common.entity.SimpleGameEntity;

import com.therouter.TheRouter;

import org.jetbrains.annotations.NotNull;

import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

/**
 * A single stateless holder. The constructor is private, so INSTANCE is the only object this class
 * makes, and autowiredInject is static, so callers never need an instance.
 */
@Keep()
public final class SuggestionActivity__TheRouter__Autowired {
    @NotNull()
    public static final com.gh.gamecenter.feedback.view.suggest.SuggestionActivity__TheRouter__Autowired INSTANCE = new com.gh.gamecenter.feedback.view.suggest.SuggestionActivity__TheRouter__Autowired();
    /**
     * Both strings below are assigned once in the static block at the end of the class and are
     * read only through their getters.
     */
    @NotNull()
    private static final java.lang.String THEROUTER_APT_VERSION;
    @NotNull()
    private static final java.lang.String TAG;
    
    private SuggestionActivity__TheRouter__Autowired() {
        super();
    }
    
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String getTHEROUTER_APT_VERSION() {
        return THEROUTER_APT_VERSION;
    }
    
    @kotlin.jvm.JvmStatic()
    public static void getTHEROUTER_APT_VERSION$annotations() {
    }
    
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String getTAG() {
        return TAG;
    }
    
    @kotlin.jvm.JvmStatic()
    public static void getTAG$annotations() {
    }
    
    /**
     * obj is typed Object, so one entry point accepts any target, and a target of another type
     * returns without any change. An empty parser list also writes nothing. Every write is guarded
     * by a non-null check, so a null from a parser never clears a field that is already set.
     */
    @kotlin.jvm.JvmStatic()
    public static final void autowiredInject(@org.jetbrains.annotations.NotNull()
    java.lang.Object obj) {
        if (obj instanceof SuggestionActivity) {
            SuggestionActivity activity = (SuggestionActivity) obj;
            // Every registered parser gets a chance to fill each field; later matches overwrite earlier ones.
            for (AutowiredParser parser : TheRouter.getParserList()) {
                // Within one parser, the empty-key lookup for a field runs before its keyed
                // lookup, so a keyed result wins for that parser. Across parsers, the order of
                // TheRouter.getParserList() decides. With two parsers that both return a game, the second parser's
                // keyed value is the one left in activity.game.
                try {
                    // Each call names the expected type as a string, and the result is cast to
                    // that type. A value of another type raises ClassCastException, which the
                    // catch below absorbs, leaving activity.game unchanged.
                    SimpleGameEntity entity = (SimpleGameEntity) parser.parse("com.gh.gamecenter.common.entity.SimpleGameEntity",
                            activity,
                            new AutowiredItem("com.gh.gamecenter.common.entity.SimpleGameEntity", "", 0, "",
                            "com.gh.gamecenter.feedback.view.suggest.SuggestionActivity", "game", false, ""));
                    if (entity != null) {
                        activity.game = entity;
                    }
                } catch (Exception e) {
                    // Failures never stop injection. The trace is printed only when TheRouter.isDebug()
                    // returns true, and the next lookup still runs.
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // Same target field as the lookup above, but with the key "game" and a
                    // description string. Because it runs second, its non-null result replaces one
                    // from the empty-key lookup.
                    SimpleGameEntity entity = (SimpleGameEntity) parser.parse("com.gh.gamecenter.common.entity.SimpleGameEntity",
                            activity,
                            new AutowiredItem("com.gh.gamecenter.common.entity.SimpleGameEntity", "game", 0, "",
                            "com.gh.gamecenter.feedback.view.suggest.SuggestionActivity", "game", false,
                            "\u53cd\u9988\u7684\u6e38\u620f"));
                    if (entity != null) {
                        activity.game = entity;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                // The four Boolean fields are first looked up with empty keys here and then with
                // their keys from the force_login lookup on. The item's field name "forceLogin" is
                // stored into activity.showSuggestHint, so that mapping holds in both passes.
                try {
                    Boolean value = (Boolean) parser.parse("kotlin.Boolean", activity,
                            new AutowiredItem("kotlin.Boolean", "", 0, "",
                            "com.gh.gamecenter.feedback.view.suggest.SuggestionActivity", "forceLogin", false, ""));
                    if (value != null) {
                        activity.showSuggestHint = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    Boolean value = (Boolean) parser.parse("kotlin.Boolean", activity,
                            new AutowiredItem("kotlin.Boolean", "", 0, "",
                            "com.gh.gamecenter.feedback.view.suggest.SuggestionActivity", "isFromRating", false, ""));
                    if (value != null) {
                        activity.fromRating = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    Boolean value = (Boolean) parser.parse("kotlin.Boolean", activity,
                            new AutowiredItem("kotlin.Boolean", "", 0, "",
                            "com.gh.gamecenter.feedback.view.suggest.SuggestionActivity", "isQaFeedback", false, ""));
                    if (value != null) {
                        activity.isQaFeedback = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    Boolean value = (Boolean) parser.parse("kotlin.Boolean", activity,
                            new AutowiredItem("kotlin.Boolean", "", 0, "",
                            "com.gh.gamecenter.feedback.view.suggest.SuggestionActivity", "isSmoothGame", false, ""));
                    if (value != null) {
                        activity.smoothGame = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // Key force_login feeds the same showSuggestHint field as the empty-key
                    // forceLogin lookup. If one parser returns false there and true here,
                    // showSuggestHint ends true for that parser.
                    Boolean value = (Boolean) parser.parse("kotlin.Boolean", activity,
                            new AutowiredItem("kotlin.Boolean", "force_login", 0, "",
                            "com.gh.gamecenter.feedback.view.suggest.SuggestionActivity", "forceLogin", false,
                            "\u662f\u5426\u9700\u8981\u767b\u5f55"));
                    if (value != null) {
                        activity.showSuggestHint = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // Key from_rating writes fromRating; the item's field name is "isFromRating",
                    // matching its empty-key lookup above.
                    Boolean value = (Boolean) parser.parse("kotlin.Boolean", activity,
                            new AutowiredItem("kotlin.Boolean", "from_rating", 0, "",
                            "com.gh.gamecenter.feedback.view.suggest.SuggestionActivity", "isFromRating", false,
                            "\u662f\u5426\u662f\u4ece\u6e38\u620f\u8bc4\u8bba\u9875\u8df3\u8f6c"));
                    if (value != null) {
                        activity.fromRating = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // Key is_qa_feedback writes isQaFeedback, overriding any value the empty-key
                    // lookup for the same field stored earlier in this pass.
                    Boolean value = (Boolean) parser.parse("kotlin.Boolean", activity,
                            new AutowiredItem("kotlin.Boolean", "is_qa_feedback", 0, "",
                            "com.gh.gamecenter.feedback.view.suggest.SuggestionActivity", "isQaFeedback", false,
                            "\u662f\u5426\u662fqa\u53cd\u9988"));
                    if (value != null) {
                        activity.isQaFeedback = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // Key smooth_game writes smoothGame; the item's field name is "isSmoothGame",
                    // the same name the empty-key lookup used.
                    Boolean value = (Boolean) parser.parse("kotlin.Boolean", activity,
                            new AutowiredItem("kotlin.Boolean", "smooth_game", 0, "",
                            "com.gh.gamecenter.feedback.view.suggest.SuggestionActivity", "isSmoothGame", false,
                            "\u662f\u5426\u662f\u7545\u73a9\u6e38\u620f\u95ee\u9898"));
                    if (value != null) {
                        activity.smoothGame = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // The five String fields follow the same pattern: five empty-key lookups, then
                    // five keyed ones in the same field order.
                    String value = (String) parser.parse("kotlin.String", activity,
                            new AutowiredItem("kotlin.String", "", 0, "",
                            "com.gh.gamecenter.feedback.view.suggest.SuggestionActivity", "content", false, ""));
                    if (value != null) {
                        activity.content = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // The item's field name "diagnosisResult" is stored into activity.diagnosis,
                    // as is the later keyed "diagnosis" lookup.
                    String value = (String) parser.parse("kotlin.String", activity,
                            new AutowiredItem("kotlin.String", "", 0, "",
                            "com.gh.gamecenter.feedback.view.suggest.SuggestionActivity", "diagnosisResult", false, ""));
                    if (value != null) {
                        activity.diagnosis = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // The item's field name "hiddenSuggestHint" is stored into
                    // activity.hideSuggestHint, as is the later hide_suggest_hint lookup.
                    String value = (String) parser.parse("kotlin.String", activity,
                            new AutowiredItem("kotlin.String", "", 0, "",
                            "com.gh.gamecenter.feedback.view.suggest.SuggestionActivity", "hiddenSuggestHint", false,
                            ""));
                    if (value != null) {
                        activity.hideSuggestHint = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    String value = (String) parser.parse("kotlin.String", activity,
                            new AutowiredItem("kotlin.String", "", 0, "",
                            "com.gh.gamecenter.feedback.view.suggest.SuggestionActivity", "qaContentId", false, ""));
                    if (value != null) {
                        activity.qaContentId = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    String value = (String) parser.parse("kotlin.String", activity,
                            new AutowiredItem("kotlin.String", "", 0, "",
                            "com.gh.gamecenter.feedback.view.suggest.SuggestionActivity", "suggestHintType", false, ""));
                    if (value != null) {
                        activity.suggestHintType = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // Key content overrides the empty-key content value. For example, "" there and
                    // "crash" here leave content as "crash".
                    String value = (String) parser.parse("kotlin.String", activity,
                            new AutowiredItem("kotlin.String", "content", 0, "",
                            "com.gh.gamecenter.feedback.view.suggest.SuggestionActivity", "content", false,
                            "\u53cd\u9988\u5185\u5bb9(\u95ee\u9898\u63cf\u8ff0)"));
                    if (value != null) {
                        activity.content = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // Key diagnosis writes activity.diagnosis, replacing any value from the
                    // empty-key diagnosisResult lookup in this pass.
                    String value = (String) parser.parse("kotlin.String", activity,
                            new AutowiredItem("kotlin.String", "diagnosis", 0, "",
                            "com.gh.gamecenter.feedback.view.suggest.SuggestionActivity", "diagnosisResult", false,
                            "\u7f51\u7edc\u8bca\u65ad\u7ed3\u679c"));
                    if (value != null) {
                        activity.diagnosis = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // Key hide_suggest_hint writes hideSuggestHint. The long final argument is
                    // only a description passed along in the item; nothing here reads it.
                    String value = (String) parser.parse("kotlin.String", activity,
                            new AutowiredItem("kotlin.String", "hide_suggest_hint", 0, "",
                            "com.gh.gamecenter.feedback.view.suggest.SuggestionActivity", "hiddenSuggestHint", false,
                            "\u53cd\u9988\u7c7b\u578b\uff0c\u4f1a\u5728message\u5b57\u6bb5\u4e2d\u63d0\u4ea4(\u4e00\u822c\u662f\u7528\u6237\u5728\u4f7f\u7528\u8fc7\u7a0b\u4e2d\u51fa\u73b0\u95ee\u9898\uff0c\u76f4\u63a5\u8df3\u8f6c\u5230\u53cd\u9988\u9875\u9762\uff0c\u800c\u4e0d\u662f\u901a\u8fc7\u6211\u7684\u5149\u73af-\u5e2e\u52a9\u4e0e\u53cd\u9988)"));
                    if (value != null) {
                        activity.hideSuggestHint = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // Here the key and the field name are both "qaContentId", with "qa id" as the
                    // description.
                    String value = (String) parser.parse("kotlin.String", activity,
                            new AutowiredItem("kotlin.String", "qaContentId", 0, "",
                            "com.gh.gamecenter.feedback.view.suggest.SuggestionActivity", "qaContentId", false, "qa id"));
                    if (value != null) {
                        activity.qaContentId = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // This is the last lookup in each pass, so suggestHintType ends with the keyed
                    // value from the last parser that returned a non-null one.
                    String value = (String) parser.parse("kotlin.String", activity,
                            new AutowiredItem("kotlin.String", "suggestHintType", 0, "",
                            "com.gh.gamecenter.feedback.view.suggest.SuggestionActivity", "suggestHintType", false,
                            "\u53cd\u9988\u7c7b\u578b(\u8fdb\u5165\u53cd\u9988\u9762\u540e,\u5f39\u7a97\u663e\u793a\u53cd\u9988\u7c7b\u578b\u76f8\u5173\u95ee\u9898)"));
                    if (value != null) {
                        activity.suggestHintType = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
    
    static {
        // Fixed at class load and never changed; getTAG and getTHEROUTER_APT_VERSION return these
        // values unchanged.
        TAG = "Created by apt-dev, and KSP Version is 1.2.4.";
        THEROUTER_APT_VERSION = "1.2.4";
    }
}
