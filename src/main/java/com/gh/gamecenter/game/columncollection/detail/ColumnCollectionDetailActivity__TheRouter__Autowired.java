/*
 * Copies routed values into a ColumnCollectionDetailActivity's six String fields. autowiredInject
 * walks the parsers from TheRouter.getParserList() in order and asks each one for twelve values:
 * one per field looked up by field name, then one per field looked up by route key. A non-null
 * answer overwrites the field, so a later lookup in the same pass, or any lookup from a later
 * parser, wins over earlier ones. Each lookup sits in its own try block, so a failing parser call
 * skips just that value. After all parsers have run, collectionId is checked as the one required
 * field.
 */
package com.gh.gamecenter.game.columncollection.detail;

import androidx.annotation.Keep;

import java.util.Iterator;

import kotlin.jvm.JvmStatic;

import com.therouter.TheRouter;

import org.jetbrains.annotations.NotNull;

import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

/**
 * Fills ColumnCollectionDetailActivity's fields from the values offered by each entry that TheRouter.getParserList()
 * returns.
 */
@Keep
public final class ColumnCollectionDetailActivity__TheRouter__Autowired {
    /**
     * Built once in the static block below; the private constructor keeps it the only instance.
     */
    @NotNull
    public static final ColumnCollectionDetailActivity__TheRouter__Autowired INSTANCE;
    @NotNull
    private static final String TAG = "Created by sample-dev, and KSP Version is 1.2.4.";
    @NotNull
    private static final String THEROUTER_APT_VERSION = "1.2.4";

    static {
        ColumnCollectionDetailActivity__TheRouter__Autowired instance = new ColumnCollectionDetailActivity__TheRouter__Autowired();
        INSTANCE = instance;
    }

    private ColumnCollectionDetailActivity__TheRouter__Autowired() {
    }

    /**
     * Empty body: calling it does nothing, and TAG itself is read through getTAG.
     */
    @JvmStatic
    public static void getTAG$annotations() {
    }

    @NotNull
    public static final String getTAG() {
        return TAG;
    }

    @JvmStatic
    public static void getTHEROUTER_APT_VERSION$annotations() {
    }

    @NotNull
    public static final String getTHEROUTER_APT_VERSION() {
        return THEROUTER_APT_VERSION;
    }

    // Lets every registered parser fill the fields, first by field name, then by route key.
    @JvmStatic
    public static final void autowiredInject(@NotNull Object obj) {
        // Any other object is ignored without error, and no fields are touched.
        if (obj instanceof ColumnCollectionDetailActivity) {
            // The list order sets precedence. With parsers P1 then P2, P1 runs all twelve lookups
            // before P2 starts, so a non-null value from P2's by-name lookup replaces one that P1
            // found by route key.
            Iterator iterator = TheRouter.getParserList().iterator();

            while (iterator.hasNext()) {
                AutowiredParser autowiredInjector = (AutowiredParser) iterator.next();

                // If parse throws, blockId keeps its current value and the loop moves on to the
                // next lookup with the same parser.
                try {
                    Object autoData;
                    // The route key here is "", so the value is looked up by the field name
                    // blockId alone; a null result leaves the field unchanged.
                    if ((autoData = autowiredInjector.parse("kotlin.String", obj, new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.game.columncollection.detail.ColumnCollectionDetailActivity", "blockId", false, ""))) != null) {
                        ((ColumnCollectionDetailActivity) obj).blockId = (String) autoData;
                    }
                } catch (Exception e) {
                    // When TheRouter.isDebug() is false the exception is dropped silently.
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }

                try {
                    Object autoData;
                    if ((autoData = autowiredInjector.parse("kotlin.String", obj, new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.game.columncollection.detail.ColumnCollectionDetailActivity", "blockName", false, ""))) != null) {
                        ((ColumnCollectionDetailActivity) obj).blockName = (String) autoData;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }

                try {
                    Object autoData;
                    // A value found here can still be replaced by the collection_id lookup later
                    // in this pass.
                    if ((autoData = autowiredInjector.parse("kotlin.String", obj, new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.game.columncollection.detail.ColumnCollectionDetailActivity", "collectionId", false, ""))) != null) {
                        ((ColumnCollectionDetailActivity) obj).collectionId = (String) autoData;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }

                try {
                    Object autoData;
                    if ((autoData = autowiredInjector.parse("kotlin.String", obj, new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.game.columncollection.detail.ColumnCollectionDetailActivity", "columnCollectionStyle", false, ""))) != null) {
                        ((ColumnCollectionDetailActivity) obj).columnCollectionStyle = (String) autoData;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }

                try {
                    Object autoData;
                    if ((autoData = autowiredInjector.parse("kotlin.String", obj, new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.game.columncollection.detail.ColumnCollectionDetailActivity", "columnName", false, ""))) != null) {
                        ((ColumnCollectionDetailActivity) obj).columnName = (String) autoData;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }

                try {
                    Object autoData;
                    // Since entrance starts as "", a null result here keeps it "" instead of null.
                    if ((autoData = autowiredInjector.parse("kotlin.String", obj, new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.game.columncollection.detail.ColumnCollectionDetailActivity", "entrance", false, ""))) != null) {
                        ((ColumnCollectionDetailActivity) obj).entrance = (String) autoData;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }

                try {
                    Object autoData;
                    // Runs after the by-name lookup for blockId in the same pass. If this parser
                    // returns "a" for that lookup and "b" for key block_id, blockId ends as "b".
                    if ((autoData = autowiredInjector.parse("kotlin.String", obj, new AutowiredItem("kotlin.String", "block_id", 0, "", "com.gh.gamecenter.game.columncollection.detail.ColumnCollectionDetailActivity", "blockId", false, "板块ID"))) != null) {
                        ((ColumnCollectionDetailActivity) obj).blockId = (String) autoData;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }

                try {
                    Object autoData;
                    // Route key block_name; a non-null result replaces any blockName set by name
                    // in this pass or by an earlier parser.
                    if ((autoData = autowiredInjector.parse("kotlin.String", obj, new AutowiredItem("kotlin.String", "block_name", 0, "", "com.gh.gamecenter.game.columncollection.detail.ColumnCollectionDetailActivity", "blockName", false, "板块名称"))) != null) {
                        ((ColumnCollectionDetailActivity) obj).blockName = (String) autoData;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }

                try {
                    Object autoData;
                    // The only item whose flag is true, matching the required check on
                    // collectionId after the loop.
                    if ((autoData = autowiredInjector.parse("kotlin.String", obj, new AutowiredItem("kotlin.String", "collection_id", 0, "", "com.gh.gamecenter.game.columncollection.detail.ColumnCollectionDetailActivity", "collectionId", true, "合集ID"))) != null) {
                        ((ColumnCollectionDetailActivity) obj).collectionId = (String) autoData;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }

                try {
                    Object autoData;
                    // Stored as the raw string; no check is made on which style values are
                    // allowed.
                    if ((autoData = autowiredInjector.parse("kotlin.String", obj, new AutowiredItem("kotlin.String", "column_collection_style", 0, "", "com.gh.gamecenter.game.columncollection.detail.ColumnCollectionDetailActivity", "columnCollectionStyle", false, "专题合集样式"))) != null) {
                        ((ColumnCollectionDetailActivity) obj).columnCollectionStyle = (String) autoData;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }

                try {
                    Object autoData;
                    // As with the other route-key lookups, a null result keeps whatever the
                    // by-name lookup for columnName stored.
                    if ((autoData = autowiredInjector.parse("kotlin.String", obj, new AutowiredItem("kotlin.String", "column_name", 0, "", "com.gh.gamecenter.game.columncollection.detail.ColumnCollectionDetailActivity", "columnName", false, "默认专题名"))) != null) {
                        ((ColumnCollectionDetailActivity) obj).columnName = (String) autoData;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }

                try {
                    Object autoData;
                    // Last lookup of the pass; the next parser, if any, starts again with blockId
                    // by field name.
                    if ((autoData = autowiredInjector.parse("kotlin.String", obj, new AutowiredItem("kotlin.String", "entrance", 0, "", "com.gh.gamecenter.game.columncollection.detail.ColumnCollectionDetailActivity", "entrance", false, "入口埋点字段（开发内部使用）"))) != null) {
                        ((ColumnCollectionDetailActivity) obj).entrance = (String) autoData;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }

            // Throws only when collectionId is still null after all injectors and TheRouter.isDebug() is true.
            // Otherwise the activity continues with a null collectionId, and getBusinessIds turns
            // that into "".
            if (((ColumnCollectionDetailActivity) obj).collectionId == null && TheRouter.isDebug()) {
                // The check runs once, after every parser has had its turn, so any one parser
                // filling collectionId is enough to pass.
                throw new NullPointerException("@Autowired(required = true) com.gh.gamecenter.game.columncollection.detail.ColumnCollectionDetailActivity.collectionId is null");
            }
        }
    }
}
