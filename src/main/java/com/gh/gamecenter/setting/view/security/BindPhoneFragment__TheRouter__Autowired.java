/*
 * Fills in the route description of a BindPhoneFragment using the parsers registered with
 * TheRouter. Any object that is not a BindPhoneFragment is left untouched. Each parser is asked in
 * turn for the "therouter_description" value as a String. Every non-null result is passed to
 * setRouteDescription, so a later parser's value overwrites an earlier one.
 */
package com.gh.gamecenter.setting.view.security;

import androidx.annotation.Keep;

import java.util.Iterator;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;

import com.therouter.TheRouter;

import org.jetbrains.annotations.NotNull;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep
public final class BindPhoneFragment__TheRouter__Autowired {
    @NotNull
    public static final BindPhoneFragment__TheRouter__Autowired INSTANCE = new BindPhoneFragment__TheRouter__Autowired();
    @NotNull
    private static final String TAG = "Created by sampledev, and KSP Version is 1.2.4.";
    @NotNull
    private static final String THEROUTER_APT_VERSION = "1.2.4";

    private BindPhoneFragment__TheRouter__Autowired() {
    }

    @JvmStatic
    public static final void autowiredInject(@NotNull Object obj) {
        Intrinsics.checkNotNullParameter(obj, "obj");
        // Any other type makes this call do nothing, with no error.
        if (obj instanceof BindPhoneFragment) {
            BindPhoneFragment bindPhoneFragment = (BindPhoneFragment) obj;
            Iterator<AutowiredParser> iterator = TheRouter.getParserList().iterator();
            while (iterator.hasNext()) {
                try {
                    // The item describes a String field with key "therouter_description", an empty
                    // default and not required; the parser returns null when it has no value.
                    String value = (String) iterator.next().parse("kotlin.String", bindPhoneFragment, new AutowiredItem("kotlin.String", "therouter_description", 0, "", "com.gh.gamecenter.setting.view.security.BindPhoneFragment", "routeSource", false, "No desc."));
                    if (value != null) {
                        // Null results are skipped, so the fragment keeps its current description
                        // unless a parser finds a value.
                        bindPhoneFragment.setRouteDescription(value);
                    }
                } catch (Exception e) {
                    // Errors are caught per parser, so one failing parser does not stop the later
                    // ones; the trace is printed only in debug mode.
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
}
