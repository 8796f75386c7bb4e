package com.gh.gamecenter.toolbox;

import androidx.annotation.Keep;

import java.util.Iterator;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep
public final class ToolBoxActivity__TheRouter__Autowired {
    public static final ToolBoxActivity__TheRouter__Autowired INSTANCE = new ToolBoxActivity__TheRouter__Autowired();
    private static final String TAG = "Created by jdoe, and KSP Version is 1.2.4.";
    private static final String THEROUTER_APT_VERSION = "1.2.4";

    private ToolBoxActivity__TheRouter__Autowired() {
    }

    public static final String getTAG() {
        return TAG;
    }

    public static final String getTHEROUTER_APT_VERSION() {
        return THEROUTER_APT_VERSION;
    }

    /**
     * Only ToolBoxActivity instances are filled; any other object is ignored. Every service is
     * asked for every field, and a non-null answer overwrites whatever an earlier call set, so the
     * last service that answers wins.
     */
    public static final void autowiredInject(Object obj) {
        if (obj instanceof ToolBoxActivity) {
            ToolBoxActivity toolBoxActivity = (ToolBoxActivity) obj;
            Iterator<AutowiredParser> it = TheRouter.getParserList().iterator();
            while (it.hasNext()) {
                AutowiredParser next = it.next();
                try {
                    // Entries with an empty key run before the keyed ones below. A non-null value
                    // for "entrance", "game_id" or "url" therefore replaces anything set here.
                    Object inject = next.parse("kotlin.String", toolBoxActivity, new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.toolbox.ToolBoxActivity", "entrance", false, ""));
                    // A result that is not a String makes this cast throw. The catch skips just
                    // this field and prints the trace only when TheRouter.isDebug() is true.
                    String str = (String) inject;
                    if (str != null) {
                        toolBoxActivity.entrance = str;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    Object inject2 = next.parse("kotlin.String", toolBoxActivity, new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.toolbox.ToolBoxActivity", "gameId", false, ""));
                    String str2 = (String) inject2;
                    if (str2 != null) {
                        toolBoxActivity.gameId = str2;
                    }
                } catch (Exception e2) {
                    if (TheRouter.isDebug()) {
                        e2.printStackTrace();
                    }
                }
                try {
                    Object inject3 = next.parse("kotlin.String", toolBoxActivity, new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.toolbox.ToolBoxActivity", "url", false, ""));
                    String str3 = (String) inject3;
                    if (str3 != null) {
                        toolBoxActivity.url = str3;
                    }
                } catch (Exception e3) {
                    if (TheRouter.isDebug()) {
                        e3.printStackTrace();
                    }
                }
                try {
                    Object inject4 = next.parse("kotlin.String", toolBoxActivity, new AutowiredItem("kotlin.String", "entrance", 0, "", "com.gh.gamecenter.toolbox.ToolBoxActivity", "entrance", false, "入口埋点字段（开发内部使用）"));
                    String str4 = (String) inject4;
                    if (str4 != null) {
                        toolBoxActivity.entrance = str4;
                    }
                } catch (Exception e4) {
                    if (TheRouter.isDebug()) {
                        e4.printStackTrace();
                    }
                }
                try {
                    // The extra key is "game_id" while the field is gameId.
                    Object inject5 = next.parse("kotlin.String", toolBoxActivity, new AutowiredItem("kotlin.String", "game_id", 0, "", "com.gh.gamecenter.toolbox.ToolBoxActivity", "gameId", false, "游戏ID"));
                    String str5 = (String) inject5;
                    if (str5 != null) {
                        toolBoxActivity.gameId = str5;
                    }
                } catch (Exception e5) {
                    if (TheRouter.isDebug()) {
                        e5.printStackTrace();
                    }
                }
                try {
                    Object inject6 = next.parse("kotlin.String", toolBoxActivity, new AutowiredItem("kotlin.String", "url", 0, "", "com.gh.gamecenter.toolbox.ToolBoxActivity", "url", false, "工具箱链接"));
                    String str6 = (String) inject6;
                    if (str6 != null) {
                        toolBoxActivity.url = str6;
                    }
                } catch (Exception e6) {
                    if (TheRouter.isDebug()) {
                        e6.printStackTrace();
                    }
                }
            }
        }
    }
}
