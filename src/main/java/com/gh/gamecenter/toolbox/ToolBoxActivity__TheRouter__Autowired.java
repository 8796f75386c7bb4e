/*
 * Fills the public gameId, url and entrance fields of a ToolBoxActivity from values resolved by
 * TheRouter's registered parsers. autowiredInject ignores any object that is not a
 * ToolBoxActivity, then asks every parser in TheRouter.getParserList() for each field in turn.
 * Each field is requested twice: first through an item with an empty key, then through one keyed
 * entrance, game_id or url. Every non-null answer overwrites the field, so the last non-null
 * result for a field wins. A failing parse skips only that one field for that parser.
 */
package com.gh.gamecenter.toolbox;

import androidx.annotation.Keep;

import java.util.Iterator;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep
public final class ToolBoxActivity__TheRouter__Autowired {
    /**
     * Single shared instance behind a private constructor; the methods are static, so callers need
     * no instance to use them.
     */
    public static final ToolBoxActivity__TheRouter__Autowired INSTANCE = new ToolBoxActivity__TheRouter__Autowired();
    /**
     * Fixed text returned by getTAG; nothing in the injection path reads it.
     */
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

    public static final void autowiredInject(Object obj) {
        if (obj instanceof ToolBoxActivity) {
            ToolBoxActivity toolBoxActivity = (ToolBoxActivity) obj;
            // The outer loop runs once per parser, so with two parsers all six requests run twice
            // and the second parser's non-null results override the first's.
            Iterator<AutowiredParser> iterator = TheRouter.getParserList().iterator();
            while (iterator.hasNext()) {
                AutowiredParser next = iterator.next();
                try {
                    // This item passes an empty key, unlike the keyed item for the same field
                    // further down, and its required flag is false.
                    Object inject = next.parse("kotlin.String", toolBoxActivity, new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.toolbox.ToolBoxActivity", "entrance", false, ""));
                    // A result that is not a String makes this cast throw. The catch skips just
                    // this field and prints the trace only when TheRouter.isDebug() is true.
                    String value = (String) inject;
                    // A null answer means this parser had no value; skipping the assignment keeps
                    // whatever an earlier request or parser set, including the initial empty
                    // entrance.
                    if (value != null) {
                        toolBoxActivity.entrance = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    Object inject2 = next.parse("kotlin.String", toolBoxActivity, new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.toolbox.ToolBoxActivity", "gameId", false, ""));
                    String value = (String) inject2;
                    if (value != null) {
                        toolBoxActivity.gameId = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    Object inject3 = next.parse("kotlin.String", toolBoxActivity, new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.toolbox.ToolBoxActivity", "url", false, ""));
                    String value = (String) inject3;
                    if (value != null) {
                        toolBoxActivity.url = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // Same field as the first request, now keyed entrance with a description;
                    // because it runs later in the same pass, its non-null result replaces the
                    // unkeyed one.
                    Object inject4 = next.parse("kotlin.String", toolBoxActivity, new AutowiredItem("kotlin.String", "entrance", 0, "", "com.gh.gamecenter.toolbox.ToolBoxActivity", "entrance", false, "入口埋点字段（开发内部使用）"));
                    String value = (String) inject4;
                    if (value != null) {
                        toolBoxActivity.entrance = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // Example: if the unkeyed gameId request returns null and this keyed one
                    // returns "123", gameId becomes "123"; if both return values, this later one
                    // is kept.
                    Object inject5 = next.parse("kotlin.String", toolBoxActivity, new AutowiredItem("kotlin.String", "game_id", 0, "", "com.gh.gamecenter.toolbox.ToolBoxActivity", "gameId", false, "游戏ID"));
                    String value = (String) inject5;
                    if (value != null) {
                        toolBoxActivity.gameId = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // Last request of each pass; a null here leaves url as set by the unkeyed
                    // request above or by an earlier parser.
                    Object inject6 = next.parse("kotlin.String", toolBoxActivity, new AutowiredItem("kotlin.String", "url", 0, "", "com.gh.gamecenter.toolbox.ToolBoxActivity", "url", false, "工具箱链接"));
                    String value = (String) inject6;
                    if (value != null) {
                        toolBoxActivity.url = value;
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
