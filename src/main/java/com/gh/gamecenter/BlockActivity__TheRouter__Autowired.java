/*
 * Copies launch values into a BlockActivity's public fields. autowiredInject ignores any other
 * object. For a BlockActivity, each parser from TheRouter.getParserList() is asked for blockData,
 * entrance and exposureSourceList twice each. The first lookup uses an empty key, and the second
 * uses the key that BlockActivity.Companion.createIntent writes: "blockData", "entrance" or
 * "exposure_source_list". A field is assigned only from a non-null result, so a field that no
 * parser fills keeps its current value. TAG and THEROUTER_APT_VERSION are constants set in the
 * static block and exposed through getters.
 */
package com.gh.gamecenter;

import androidx.annotation.Keep;

import com.gh.gamecenter.entity.SubjectRecommendEntity;

import java.util.ArrayList;

import com.therouter.TheRouter;

import org.jetbrains.annotations.NotNull;

import com.therouter.router.AutowiredItem;

import kotlin.jvm.JvmStatic;

@Keep
public final class BlockActivity__TheRouter__Autowired {

    @NotNull
    private static final String TAG;

    @NotNull
    private static final String THEROUTER_APT_VERSION;

    @JvmStatic
    public static final void autowiredInject(@NotNull Object obj) {
        if (obj instanceof BlockActivity) {
            BlockActivity blockActivity = (BlockActivity) obj;
            // Every injector from TheRouter.getParserList() runs all six lookups. A non-null value from a later
            // injector replaces one from an earlier injector.
            for (com.therouter.router.interceptor.AutowiredParser autowiredInjector : TheRouter.getParserList()) {
                // Each lookup has its own try, and the cast sits inside it. A failing conversion
                // therefore skips only that field, and its stack trace is printed only when
                // TheRouter.isDebug() is true.
                try {
                    // Empty-key lookup. The AutowiredItem carries the declared type, an empty key,
                    // the owning class and the field name "blockData".
                    Object value = autowiredInjector.parse("com.gh.gamecenter.entity.SubjectRecommendEntity", blockActivity, new AutowiredItem("com.gh.gamecenter.entity.SubjectRecommendEntity", "", 0, "", "com.gh.gamecenter.BlockActivity", "blockData", false, ""));
                    if (value != null) {
                        blockActivity.blockData = (SubjectRecommendEntity) value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // Same field under the key "blockData". It runs after the empty-key lookup, so
                    // within one parser a non-null result here replaces that one.
                    Object value = autowiredInjector.parse("com.gh.gamecenter.entity.SubjectRecommendEntity", blockActivity, new AutowiredItem("com.gh.gamecenter.entity.SubjectRecommendEntity", "blockData", 0, "", "com.gh.gamecenter.BlockActivity", "blockData", false, "板块信息"));
                    if (value != null) {
                        blockActivity.blockData = (SubjectRecommendEntity) value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // The type is named in Kotlin form, "kotlin.String", both in the parse call
                    // and in the item.
                    Object value = autowiredInjector.parse("kotlin.String", blockActivity, new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.BlockActivity", "entrance", false, ""));
                    if (value != null) {
                        blockActivity.entrance = (String) value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // Uses the key "entrance", which createIntent always writes, even when the
                    // value is "".
                    Object value = autowiredInjector.parse("kotlin.String", blockActivity, new AutowiredItem("kotlin.String", "entrance", 0, "", "com.gh.gamecenter.BlockActivity", "entrance", false, "入口埋点字段（开发内部使用）"));
                    if (value != null) {
                        blockActivity.entrance = (String) value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // The declared type string keeps the element type, but the cast is to a raw
                    // ArrayList, so element types are not checked on assignment.
                    Object value = autowiredInjector.parse("kotlin.collections.ArrayList<com.gh.gamecenter.common.exposure.ExposureSource>", blockActivity, new AutowiredItem("kotlin.collections.ArrayList<com.gh.gamecenter.common.exposure.ExposureSource>", "", 0, "", "com.gh.gamecenter.BlockActivity", "exposureSourceList", false, ""));
                    if (value != null) {
                        blockActivity.exposureSourceList = (ArrayList) value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // createIntent writes "exposure_source_list" only for a non-null list. When
                    // the key is missing, the field keeps whatever the empty-key lookup set, or
                    // null.
                    Object value = autowiredInjector.parse("kotlin.collections.ArrayList<com.gh.gamecenter.common.exposure.ExposureSource>", blockActivity, new AutowiredItem("kotlin.collections.ArrayList<com.gh.gamecenter.common.exposure.ExposureSource>", "exposure_source_list", 0, "", "com.gh.gamecenter.BlockActivity", "exposureSourceList", false, "供埋点使用，包含入口位置相关信息"));
                    if (value != null) {
                        blockActivity.exposureSourceList = (ArrayList) value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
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

    @JvmStatic
    public static void getTAG$annotations() {
    }

    @JvmStatic
    public static void getTHEROUTER_APT_VERSION$annotations() {
    }

    /**
     * The only instance, since the constructor is private.
     */
    @NotNull
    public static final BlockActivity__TheRouter__Autowired INSTANCE = new BlockActivity__TheRouter__Autowired();

    static {
        // Both constants are set in this static block, before any getter can run.
        TAG = "Created by example_dev, and KSP Version is 1.2.4.";

        THEROUTER_APT_VERSION = "1.2.4";
    }

    private BlockActivity__TheRouter__Autowired() {
    }
}
