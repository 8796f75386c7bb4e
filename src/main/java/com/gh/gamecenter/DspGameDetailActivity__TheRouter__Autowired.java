/*
 * Copies router-parsed values into a DspGameDetailActivity's gameEntity and entrance fields. Every
 * registered parser is asked for four items in turn: the game with an empty key, the game under
 * "game_entity", the entrance with an empty key and the entrance under "entrance". A non-null
 * result overwrites the field and a null leaves it unchanged. Later items and later parsers
 * therefore win over earlier ones. An exception from any single item is caught so the remaining
 * items still run.
 */
package com.gh.gamecenter;

import androidx.annotation.Keep;

import com.gh.gamecenter.feature.entity.GameEntity;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

@Keep
public final class DspGameDetailActivity__TheRouter__Autowired {
    private static final String TAG = "Created by example_dev, and KSP Version is 1.2.4.";
    private static final String THEROUTER_APT_VERSION = "1.2.4";
    /**
     * Single shared instance; the private constructor blocks any other.
     */
    public static final DspGameDetailActivity__TheRouter__Autowired INSTANCE = new DspGameDetailActivity__TheRouter__Autowired();

    private DspGameDetailActivity__TheRouter__Autowired() {
    }

    /**
     * Any object that is not a DspGameDetailActivity is ignored.
     */
    public static final void autowiredInject(Object obj) {
        if(obj instanceof DspGameDetailActivity) {
            // Parsers run in list order, and each one gets all four attempts. The last parser to
            // return a non-null value decides each field.
            for(AutowiredParser provider : TheRouter.getParserList()) {
                try {
                    // The empty-key attempt comes first, so a value found under "game_entity" on
                    // the next attempt replaces it.
                    Object object1 = provider.parse("com.gh.gamecenter.feature.entity.GameEntity", (DspGameDetailActivity)obj, new AutowiredItem("com.gh.gamecenter.feature.entity.GameEntity", "", 0, "", "com.gh.gamecenter.DspGameDetailActivity", "game", false, ""));
                    if(((GameEntity)object1) != null) {
                        ((DspGameDetailActivity)obj).gameEntity = (GameEntity)object1;
                    }
                }
                catch(Exception e) {
                    // Stack traces are printed only when TheRouter.isDebug() returns true; otherwise failures
                    // pass silently.
                    if(TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    Object object2 = provider.parse("com.gh.gamecenter.feature.entity.GameEntity", (DspGameDetailActivity)obj, new AutowiredItem("com.gh.gamecenter.feature.entity.GameEntity", "game_entity", 0, "", "com.gh.gamecenter.DspGameDetailActivity", "game", false, "游戏实体(由第三方数据转化而来)"));
                    if(((GameEntity)object2) != null) {
                        ((DspGameDetailActivity)obj).gameEntity = (GameEntity)object2;
                    }
                }
                catch(Exception e) {
                    if(TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // A result that is a CharSequence but not a String passes the null check, then
                    // throws ClassCastException at the assignment. The catch below absorbs that
                    // exception.
                    Object object3 = provider.parse("kotlin.String", (DspGameDetailActivity)obj, new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.DspGameDetailActivity", "entrance", false, ""));
                    if(((CharSequence)object3) != null) {
                        ((DspGameDetailActivity)obj).entrance = (String)object3;
                    }
                }
                catch(Exception e) {
                    if(TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    Object object4 = provider.parse("kotlin.String", (DspGameDetailActivity)obj, new AutowiredItem("kotlin.String", "entrance", 0, "", "com.gh.gamecenter.DspGameDetailActivity", "entrance", false, "入口埋点字段（开发内部使用）"));
                    if(((CharSequence)object4) != null) {
                        ((DspGameDetailActivity)obj).entrance = (String)object4;
                    }
                }
                catch(Exception e) {
                    if(TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Both getters simply return their constants; the two $annotations methods have empty bodies.
     */
    public static final String getTAG() {
        return DspGameDetailActivity__TheRouter__Autowired.TAG;
    }

    public static final String getTHEROUTER_APT_VERSION() {
        return DspGameDetailActivity__TheRouter__Autowired.THEROUTER_APT_VERSION;
    }

    public static void getTAG$annotations() {
    }

    public static void getTHEROUTER_APT_VERSION$annotations() {
    }
}
