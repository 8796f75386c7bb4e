/*
 * Copies route parameters into a BravimexActivity's entrance, fixedTopBravimexId and path fields,
 * using each parser TheRouter has registered. For each parser it makes six lookups in order. The
 * first three read each field with an empty key. The next three read entrance under "entrance",
 * fixedTopBravimexId under "id" and path under "path". A non-null result overwrites the field, so
 * a later lookup or a later parser wins. A failing lookup is skipped and prints its stack trace
 * only in debug mode. Objects of any other type are left untouched.
 */
package com.gh.gamecenter.bravimex;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import org.jetbrains.annotations.NotNull;

import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

import kotlin.jvm.JvmStatic;

@Keep
public final class BravimexActivity__TheRouter__Autowired {
    @NotNull
    private static final String TAG = "Created by jdoe, and KSP Version is 1.2.4.";
    @NotNull
    private static final String THEROUTER_APT_VERSION = "1.2.4";
    /**
     * The single shared instance; the private constructor keeps other instances from being made.
     */
    @NotNull
    public static final BravimexActivity__TheRouter__Autowired INSTANCE = new BravimexActivity__TheRouter__Autowired();

    @JvmStatic
    public static void getTAG$annotations() {
    }

    @JvmStatic
    public static void getTHEROUTER_APT_VERSION$annotations() {
    }

    private BravimexActivity__TheRouter__Autowired() {
    }

    @NotNull
    public static final String getTAG() {
        return TAG;
    }

    @NotNull
    public static final String getTHEROUTER_APT_VERSION() {
        return THEROUTER_APT_VERSION;
    }

    @JvmStatic
    public static final void autowiredInject(@NotNull Object obj) {
        if (obj instanceof BravimexActivity) {
            BravimexActivity bravimexActivity = (BravimexActivity) obj;
            // All six lookups run for every parser. The value left in a field is the last non-null
            // one across all parsers, in the order getParserList returns them.
            for (AutowiredParser parser : TheRouter.getParserList()) {
                try {
                    // The second AutowiredItem argument is empty here. The later lookup for the
                    // same field passes "entrance" in that position.
                    String value = (String) parser.parse("kotlin.String", bravimexActivity, new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.bravimex.BravimexActivity", "entrance", false, ""));
                    // A null result keeps the current value. For example, entrance stays "" from
                    // its initializer if no parser supplies it.
                    if (value != null) {
                        bravimexActivity.entrance = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    String value = (String) parser.parse("kotlin.String", bravimexActivity, new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.bravimex.BravimexActivity", "fixedTopBravimexId", false, ""));
                    if (value != null) {
                        bravimexActivity.fixedTopBravimexId = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    String value = (String) parser.parse("kotlin.String", bravimexActivity, new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.bravimex.BravimexActivity", "path", false, ""));
                    if (value != null) {
                        bravimexActivity.path = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // Same field as the first lookup, but keyed "entrance" and with a description.
                    // Because it runs later, its non-null result replaces the first one.
                    String value = (String) parser.parse("kotlin.String", bravimexActivity, new AutowiredItem("kotlin.String", "entrance", 0, "", "com.gh.gamecenter.bravimex.BravimexActivity", "entrance", false, "入口埋点字段（开发内部使用）"));
                    if (value != null) {
                        bravimexActivity.entrance = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // The route parameter named "id" feeds this field. A route carrying id=42 that
                    // this parser resolves leaves fixedTopBravimexId as "42".
                    String value = (String) parser.parse("kotlin.String", bravimexActivity, new AutowiredItem("kotlin.String", "id", 0, "", "com.gh.gamecenter.bravimex.BravimexActivity", "fixedTopBravimexId", false, "需要置顶的安利评论ID"));
                    if (value != null) {
                        bravimexActivity.fixedTopBravimexId = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    String value = (String) parser.parse("kotlin.String", bravimexActivity, new AutowiredItem("kotlin.String", "path", 0, "", "com.gh.gamecenter.bravimex.BravimexActivity", "path", false, "入口位置路径信息，仅埋点使用"));
                    if (value != null) {
                        bravimexActivity.path = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
