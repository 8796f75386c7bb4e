/*
 * Fills QaActivity's four public String fields from TheRouter's parsers. autowiredInject walks the
 * parser list and asks each parser for eight items in a fixed order: each field with an empty key,
 * then each field with its named key. Any non-null result overwrites the field, so a later item or
 * a later parser wins over an earlier one. A null result leaves the prior value in place. An
 * object that is not a QaActivity is ignored.
 */
package com.gh.gamecenter.feedback.view.qa;

import androidx.annotation.Keep;

import java.util.Iterator;

import com.therouter.TheRouter;

import androidx.annotation.NonNull;

import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

import kotlin.jvm.JvmStatic;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class QaActivity__TheRouter__Autowired {
    /**
     * Single instance; the constructor is private and every member is static.
     */
    @NonNull
    public static final QaActivity__TheRouter__Autowired INSTANCE = new QaActivity__TheRouter__Autowired();
    @NonNull
    private static final String TAG = "Created by routerdev, and KSP Version is 1.2.4.";
    @NonNull
    private static final String THEROUTER_APT_VERSION = "1.2.4";

    private QaActivity__TheRouter__Autowired() {
    }

    /**
     * Empty bodies that exist only to carry the annotations of the TAG and THEROUTER_APT_VERSION
     * properties.
     */
    @JvmStatic
    public static void getTAG$annotations() {
    }

    @JvmStatic
    public static void getTHEROUTER_APT_VERSION$annotations() {
    }

    @NonNull
    public static final String getTAG() {
        return TAG;
    }

    @NonNull
    public static final String getTHEROUTER_APT_VERSION() {
        return THEROUTER_APT_VERSION;
    }

    @JvmStatic
    public static final void autowiredInject(@NonNull Object obj) {
        // A null argument throws before any work is done; a non-QaActivity argument returns
        // without changing anything.
        Intrinsics.checkNotNullParameter(obj, "obj");
        if (obj instanceof QaActivity) {
            QaActivity qaActivity = (QaActivity) obj;
            // Parsers are tried in list order. If two parsers both return a categoryId, the second
            // parser's value is the one kept.
            Iterator<AutowiredParser> iterator = TheRouter.getParserList().iterator();
            while (iterator.hasNext()) {
                AutowiredParser next = iterator.next();
                // Each item has its own try, so a failing parse skips only that field for this
                // parser. The exception is printed only when TheRouter is in debug mode; otherwise
                // it is dropped.
                try {
                    // First pass: these items carry an empty key and name only the field.
                    String value = (String) next.parse("kotlin.String", qaActivity, new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.feedback.view.qa.QaActivity", "categoryId", false, ""));
                    if (value != null) {
                        qaActivity.categoryId = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    String value = (String) next.parse("kotlin.String", qaActivity, new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.feedback.view.qa.QaActivity", "navigationTitle", false, ""));
                    if (value != null) {
                        qaActivity.navigationTitle = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    String value = (String) next.parse("kotlin.String", qaActivity, new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.feedback.view.qa.QaActivity", "qaCollectionId", false, ""));
                    if (value != null) {
                        qaActivity.qaCollectionId = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    String value = (String) next.parse("kotlin.String", qaActivity, new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.feedback.view.qa.QaActivity", "qaId", false, ""));
                    if (value != null) {
                        qaActivity.qaId = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // Second pass: the key is the extra name, here category_id as
                    // QaActivity.createIntent stores it. This item runs after the empty-key one,
                    // so its non-null value replaces the first pass's value for categoryId.
                    String value = (String) next.parse("kotlin.String", qaActivity, new AutowiredItem("kotlin.String", "category_id", 0, "", "com.gh.gamecenter.feedback.view.qa.QaActivity", "categoryId", false, "问题类别id"));
                    if (value != null) {
                        qaActivity.categoryId = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // navigationTitle uses the same string as both key and field, matching the
                    // extra QaActivity.createIntent writes.
                    String value = (String) next.parse("kotlin.String", qaActivity, new AutowiredItem("kotlin.String", "navigationTitle", 0, "", "com.gh.gamecenter.feedback.view.qa.QaActivity", "navigationTitle", false, "标题栏名称"));
                    if (value != null) {
                        qaActivity.navigationTitle = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // qaCollectionId and qaId follow the same rule: the key equals the field name,
                    // and a null parse keeps whatever the first pass set.
                    String value = (String) next.parse("kotlin.String", qaActivity, new AutowiredItem("kotlin.String", "qaCollectionId", 0, "", "com.gh.gamecenter.feedback.view.qa.QaActivity", "qaCollectionId", false, "qa合集Id"));
                    if (value != null) {
                        qaActivity.qaCollectionId = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    String value = (String) next.parse("kotlin.String", qaActivity, new AutowiredItem("kotlin.String", "qaId", 0, "", "com.gh.gamecenter.feedback.view.qa.QaActivity", "qaId", false, "qa Id"));
                    if (value != null) {
                        qaActivity.qaId = value;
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
