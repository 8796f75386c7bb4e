/*
 * Injects route parameters into a ShellActivity by asking each parser registered with TheRouter to
 * read its Bundle field extraData and its String field intentType. Each field is parsed twice,
 * once with an empty key and once with a named key ("data", "intent_type"), and any non-null
 * result is assigned straight to the field. Parse failures are swallowed, and the stack trace is
 * printed only in debug mode. INSTANCE is the single instance, and the two string getters expose
 * fixed constants.
 */
package com.gh.gamecenter;

import android.os.Bundle;

import androidx.annotation.Keep;

import androidx.annotation.NonNull;

import com.therouter.router.AutowiredItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

import kotlin.jvm.JvmStatic;

import com.therouter.router.interceptor.AutowiredParser;

import com.therouter.TheRouter;

@Keep
public final class ShellActivity__TheRouter__Autowired {

    @NonNull
    public static final ShellActivity__TheRouter__Autowired INSTANCE = new ShellActivity__TheRouter__Autowired();

    @NonNull
    private static final String TAG = "Created by routerdev, and KSP Version is 1.2.4.";

    @NonNull
    private static final String THEROUTER_APT_VERSION = "1.2.4";

    private ShellActivity__TheRouter__Autowired() {
    }

    /**
     * Visits parsers in the order of TheRouter.getParserList(), and within each parser tries the
     * four field lookups in a fixed order. A later non-null result overwrites an earlier one, so
     * the keyed lookup beats the empty-key one, and a later parser beats an earlier parser. Any
     * object that is not a ShellActivity is left untouched.
     */
    @JvmStatic
    public static final void autowiredInject(@NonNull Object obj) {
        Intrinsics.checkNotNullParameter(obj, "obj");
        if (obj instanceof ShellActivity) {
            ShellActivity shellActivity = (ShellActivity) obj;
            // Every parser is offered all four lookups, even after a field already has a value.
            Iterator<AutowiredParser> iterator = TheRouter.getParserList().iterator();
            while (iterator.hasNext()) {
                AutowiredParser next = iterator.next();
                try {
                    // Empty key and an empty description: the parser decides how to find the value
                    // from the field name alone.
                    Bundle bundle = (Bundle) next.parse("android.os.Bundle", shellActivity, new AutowiredItem("android.os.Bundle", "", 0, "", "com.gh.gamecenter.ShellActivity", "extraData", false, ""));
                    if (bundle != null) {
                        shellActivity.extraData = bundle;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // Same field with key "data". A non-null result here replaces whatever the
                    // empty-key lookup set.
                    Bundle bundle2 = (Bundle) next.parse("android.os.Bundle", shellActivity, new AutowiredItem("android.os.Bundle", "data", 0, "", "com.gh.gamecenter.ShellActivity", "extraData", false, "额外的数据"));
                    if (bundle2 != null) {
                        shellActivity.extraData = bundle2;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // A null from the parser leaves intentType as it was, so a value set before
                    // injection survives.
                    String value = (String) next.parse("kotlin.String", shellActivity, new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.ShellActivity", "intentType", false, ""));
                    if (value != null) {
                        shellActivity.intentType = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // The only lookup built with the required flag set to true, matching the null
                    // check after the loop.
                    String value = (String) next.parse("kotlin.String", shellActivity, new AutowiredItem("kotlin.String", "intent_type", 0, "", "com.gh.gamecenter.ShellActivity", "intentType", true, "页面类型"));
                    if (value != null) {
                        shellActivity.intentType = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
            // Checked once, after every parser has run. In debug mode a missing intentType throws;
            // otherwise it quietly stays null.
            if (shellActivity.intentType == null && TheRouter.isDebug()) {
                throw new NullPointerException("@Autowired(required = true) com.gh.gamecenter.ShellActivity.intentType is null");
            }
        }
    }

    /**
     * Returns the fixed tag text unchanged.
     */
    @NonNull
    public static final String getTAG() {
        return TAG;
    }

    /**
     * Returns the fixed version string "1.2.4".
     */
    @NonNull
    public static final String getTHEROUTER_APT_VERSION() {
        return THEROUTER_APT_VERSION;
    }

    @JvmStatic
    public static void getTAG$annotations() {
    }

    @JvmStatic
    public static void getTHEROUTER_APT_VERSION$annotations() {
    }
}
