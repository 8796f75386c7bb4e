/*
 * Fills a CategoryV2Activity's categoryId, categoryTitle and entrance fields from the values that
 * TheRouter's registered parsers resolve. autowiredInject ignores any object that is not that
 * activity. For each parser it then runs six lookups: three with an empty key, then one each for
 * "entrance", "key_page_id" and "key_page_name". Each non-null result overwrites the field, so
 * later lookups and later parsers win. When every parser is done, debug builds throw if the id or
 * title is still null, while release builds leave them null.
 */
package com.gh.gamecenter.category2;

import androidx.annotation.Keep;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Keep
public final class CategoryV2Activity__TheRouter__Autowired {
    @NotNull
    private static final String TAG;
    @NotNull
    private static final String THEROUTER_APT_VERSION = "1.2.4";
    @NotNull
    public static final CategoryV2Activity__TheRouter__Autowired INSTANCE = new CategoryV2Activity__TheRouter__Autowired();

    @NotNull public static final String getTAG() { return TAG; }

    @NotNull public static final String getTHEROUTER_APT_VERSION() { return THEROUTER_APT_VERSION; }

    static {
        TAG = "Created by jdoe, and KSP Version is 1.2.4.";
    }

    private CategoryV2Activity__TheRouter__Autowired() {
    }

    @JvmStatic
    public static final void autowiredInject(@NotNull Object obj) {
        Intrinsics.checkNotNullParameter(obj, "obj");
        if (!(obj instanceof CategoryV2Activity)) {
            return;
        }

        CategoryV2Activity activity = (CategoryV2Activity) obj;
        // Every parser runs all six lookups in order. With two parsers that both resolve
        // "key_page_id", the value from the second parser is the one kept.
        for (AutowiredParser autowiredInterceptor : TheRouter.getParserList()) {
            try {
                // Empty-key lookup, not marked required. A non-null result here is overwritten
                // later if the "key_page_id" lookup also resolves.
                String value = (String) autowiredInterceptor.parse("kotlin.String", obj, new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.category2.CategoryV2Activity", "categoryId", false, ""));
                if (value != null) {
                    activity.categoryId = value;
                }
            } catch (Exception e) {
                if (TheRouter.isDebug()) {
                    e.printStackTrace();
                }
            }

            try {
                String value = (String) autowiredInterceptor.parse("kotlin.String", obj, new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.category2.CategoryV2Activity", "categoryTitle", false, ""));
                if (value != null) {
                    activity.categoryTitle = value;
                }
            } catch (Exception e) {
                if (TheRouter.isDebug()) {
                    e.printStackTrace();
                }
            }

            try {
                String value = (String) autowiredInterceptor.parse("kotlin.String", obj, new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.category2.CategoryV2Activity", "entrance", false, ""));
                if (value != null) {
                    activity.entrance = value;
                }
            } catch (Exception e) {
                if (TheRouter.isDebug()) {
                    e.printStackTrace();
                }
            }

            try {
                // Keyed lookup for "entrance", marked not required. When it yields null, the field
                // keeps the value from earlier lookups or its "" default.
                String value = (String) autowiredInterceptor.parse("kotlin.String", obj, new AutowiredItem("kotlin.String", "entrance", 0, "", "com.gh.gamecenter.category2.CategoryV2Activity", "entrance", false, "入口埋点字段（开发内部使用）"));
                if (value != null) {
                    activity.entrance = value;
                }
            } catch (Exception e) {
                if (TheRouter.isDebug()) {
                    e.printStackTrace();
                }
            }

            try {
                // The required flag is passed to the parser, but the null check for it happens
                // only once, after the loop.
                String value = (String) autowiredInterceptor.parse("kotlin.String", obj, new AutowiredItem("kotlin.String", "key_page_id", 0, "", "com.gh.gamecenter.category2.CategoryV2Activity", "categoryId", true, "分类ID"));
                if (value != null) {
                    activity.categoryId = value;
                }
            } catch (Exception e) {
                if (TheRouter.isDebug()) {
                    e.printStackTrace();
                }
            }

            try {
                String value = (String) autowiredInterceptor.parse("kotlin.String", obj, new AutowiredItem("kotlin.String", "key_page_name", 0, "", "com.gh.gamecenter.category2.CategoryV2Activity", "categoryTitle", true, "分类标题"));
                if (value != null) {
                    activity.categoryTitle = value;
                }
            } catch (Exception e) {
                if (TheRouter.isDebug()) {
                    e.printStackTrace();
                }
            }
        }

        // Runs once, after all parsers. Outside debug a missing id stays null, which the
        // activity's getBusinessIds turns into "".
        if (activity.categoryId == null && TheRouter.isDebug()) {
            throw new NullPointerException("@Autowired(required = true) com.gh.gamecenter.category2.CategoryV2Activity.categoryId is null");
        }

        // The same debug-only check applies to the title. Because the id is checked first, a
        // missing id is reported even when the title is also missing.
        if (activity.categoryTitle == null && TheRouter.isDebug()) {
            throw new NullPointerException("@Autowired(required = true) com.gh.gamecenter.category2.CategoryV2Activity.categoryTitle is null");
        }
    }

    @JvmStatic
    public static /* synthetic */ void getTAG$annotations() {
    }

    @JvmStatic
    public static /* synthetic */ void getTHEROUTER_APT_VERSION$annotations() {
    }
}
