/*
 * Copies a route parameter into CommunityActivity.selectedPosition. autowiredInject ignores any
 * object that is not a CommunityActivity. For each parser registered with TheRouter, it tries two
 * descriptions of the field: one with an empty key and one with the key "sub_position". Any
 * non-null integer a parser returns is written to the field, so a later result overwrites an
 * earlier one. Parse failures are swallowed per attempt and printed only in debug mode.
 */
package com.gh.gamecenter.forum.home;

import androidx.annotation.Keep;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

@Keep
public final class CommunityActivity__TheRouter__Autowired {

    @NotNull
    public static final CommunityActivity__TheRouter__Autowired INSTANCE = new CommunityActivity__TheRouter__Autowired();

    @NotNull
    private static final String TAG = "Created by routerdev, and KSP Version is 1.2.4.";

    @NotNull
    private static final String THEROUTER_APT_VERSION = "1.2.4";

    private CommunityActivity__TheRouter__Autowired() {
    }

    @JvmStatic
    public static final void autowiredInject(@NotNull Object obj) {
        if (obj instanceof CommunityActivity) {
            CommunityActivity communityActivity = (CommunityActivity) obj;
            // Order sets the winner: within a parser the "sub_position" attempt runs second, and
            // later parsers run after earlier ones. The last non-null value is what remains.
            for (AutowiredParser parser : TheRouter.getParserList()) {
                try {
                    AutowiredItem item = new AutowiredItem("kotlin.Int", "", 0, "", "com.gh.gamecenter.forum.home.CommunityActivity", "selectedPosition", false, "");
                    // A parser returning a non-Integer makes this cast throw ClassCastException.
                    // The catch below absorbs it, and the field keeps its previous value.
                    Integer num = (Integer) parser.parse("kotlin.Int", communityActivity, item);
                    if (num != null) {
                        communityActivity.selectedPosition = num.intValue();
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // Same target field as the attempt above, but this one looks up the
                    // "sub_position" key, so it overrides any value found under the empty key.
                    AutowiredItem item = new AutowiredItem("kotlin.Int", "sub_position", 0, "", "com.gh.gamecenter.forum.home.CommunityActivity", "selectedPosition", false, "默认选中位置");
                    Integer num2 = (Integer) parser.parse("kotlin.Int", communityActivity, item);
                    if (num2 != null) {
                        communityActivity.selectedPosition = num2.intValue();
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
}
