/*
 * Copies routing values into a ForumDetailActivity's fields by asking every parser from
 * TheRouter.getParserList(). For each parser, four empty-key lookups run first, then four keyed
 * ones (trends, bbs_id, bbs_section_id, entrance). Each non-null result is written to
 * isScrollToTrends, bbsId, sectionId or entrance, so a keyed value replaces an empty-key one from
 * the same parser. After all parsers, a debug-only check throws if bbsId is null, and any object
 * that is not a ForumDetailActivity is ignored.
 */
package com.gh.gamecenter.forum.detail;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import org.jetbrains.annotations.NotNull;

import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

/**
 * A single stateless holder. The private constructor keeps INSTANCE the only object this class
 * makes, and the work is done by the static autowiredInject.
 */
@Keep()
public final class ForumDetailActivity__TheRouter__Autowired {
    @NotNull()
    public static final com.gh.gamecenter.forum.detail.ForumDetailActivity__TheRouter__Autowired INSTANCE = new com.gh.gamecenter.forum.detail.ForumDetailActivity__TheRouter__Autowired();
    /**
     * Set once in the static block and read only through getTHEROUTER_APT_VERSION and getTAG.
     */
    @NotNull()
    private static final java.lang.String THEROUTER_APT_VERSION;
    @NotNull()
    private static final java.lang.String TAG;
    
    private ForumDetailActivity__TheRouter__Autowired() {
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
     * Returns without any change for other types, and with an empty parser list nothing is
     * written. Only non-null results are stored, so a field with no incoming value keeps its
     * initial value from ForumDetailActivity.
     */
    @kotlin.jvm.JvmStatic()
    public static final void autowiredInject(@org.jetbrains.annotations.NotNull()
    java.lang.Object obj) {
        if (obj instanceof ForumDetailActivity) {
            ForumDetailActivity activity = (ForumDetailActivity) obj;
            // Every registered parser gets a chance to fill each field; later matches overwrite earlier ones.
            for (AutowiredParser parser : TheRouter.getParserList()) {
                try {
                    // The empty-key Boolean lookup for isScrollToTrends runs before the keyed
                    // "trends" lookup below, so the keyed result overrides it within one parser.
                    Boolean value = (Boolean) parser.parse("kotlin.Boolean", activity,
                            new AutowiredItem("kotlin.Boolean", "", 0, "", "com.gh.gamecenter.forum.detail.ForumDetailActivity",
                            "isScrollToTrends", false, ""));
                    if (value != null) {
                        activity.isScrollToTrends = value;
                    }
                } catch (Exception e) {
                    // Exceptions are swallowed, including a ClassCastException from a value of the
                    // wrong type. The trace prints only when TheRouter.isDebug() is true, and the remaining
                    // lookups still run.
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // Key "trends" matches the extra Companion.createTrendsIntent writes. If a
                    // parser turns that true into a non-null Boolean, isScrollToTrends becomes
                    // true.
                    Boolean value = (Boolean) parser.parse("kotlin.Boolean", activity,
                            new AutowiredItem("kotlin.Boolean", "trends", 0, "",
                            "com.gh.gamecenter.forum.detail.ForumDetailActivity", "isScrollToTrends", false,
                            "\u662f\u5426\u81ea\u52a8\u9009\u4e2d \u4e13\u533a \u9875"));
                    if (value != null) {
                        activity.isScrollToTrends = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // The three String fields are tried with empty keys first, in the order bbsId,
                    // entrance, sectionId, before their keyed lookups.
                    String value = (String) parser.parse("kotlin.String", activity,
                            new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.forum.detail.ForumDetailActivity",
                            "bbsId", false, ""));
                    if (value != null) {
                        activity.bbsId = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    String value = (String) parser.parse("kotlin.String", activity,
                            new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.forum.detail.ForumDetailActivity",
                            "entrance", false, ""));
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
                            new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.forum.detail.ForumDetailActivity",
                            "sectionId", false, ""));
                    if (value != null) {
                        activity.sectionId = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // This is the only item whose required flag is true. It matches the bbsId null
                    // check after the loop and the "bbs_id" key that both Companion builders
                    // write.
                    String value = (String) parser.parse("kotlin.String", activity,
                            new AutowiredItem("kotlin.String", "bbs_id", 0, "",
                            "com.gh.gamecenter.forum.detail.ForumDetailActivity", "bbsId", true, "\u8bba\u575bId"));
                    if (value != null) {
                        activity.bbsId = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // Key bbs_section_id differs from the field name sectionId; neither Companion
                    // builder writes it, so it comes only from other sources a parser reads.
                    String value = (String) parser.parse("kotlin.String", activity,
                            new AutowiredItem("kotlin.String", "bbs_section_id", 0, "",
                            "com.gh.gamecenter.forum.detail.ForumDetailActivity", "sectionId", false,
                            "\u8bba\u575b\u7248\u5757Id"));
                    if (value != null) {
                        activity.sectionId = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // Key "entrance" is the same one both Companion builders write, and it runs
                    // last, so it settles entrance for this parser.
                    String value = (String) parser.parse("kotlin.String", activity,
                            new AutowiredItem("kotlin.String", "entrance", 0, "",
                            "com.gh.gamecenter.forum.detail.ForumDetailActivity", "entrance", false,
                            "\u5165\u53e3\u57cb\u70b9\u5b57\u6bb5\uff08\u5f00\u53d1\u5185\u90e8\u4f7f\u7528\uff09"));
                    if (value != null) {
                        activity.entrance = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
            // The required field is only enforced in debug builds.
            if (activity.bbsId == null && TheRouter.isDebug()) {
                // Runs only after every parser has had its turn, so a value from any parser
                // satisfies the check.
                throw new NullPointerException("@Autowired(required = true) com.gh.gamecenter.forum.detail.ForumDetailActivity.bbsId is null");
            }
        }
    }
    
    static {
        // Fixed at class load; getTAG and getTHEROUTER_APT_VERSION return these values unchanged.
        TAG = "Created by apt-dev, and KSP Version is 1.2.4.";
        THEROUTER_APT_VERSION = "1.2.4";
    }
}
