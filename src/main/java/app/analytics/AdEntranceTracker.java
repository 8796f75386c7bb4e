/*
 * Reports analytics for jumps into the shared activity page, counting a URL only when it contains
 * the common page URL and carries an "id" query parameter. reportAdEntrance logs which entrance
 * opened the page, after mapEntranceName turns the raw entrance label into a display name.
 * reportStep logs progress steps on the same page, either at the fixed steps in REPORT_STEPS or at
 * each multiple of TRACK_INTERVAL. The common URL comes from CommonPageUrlProvider on first access
 * and is then held by the lazy delegate.
 */
package app.analytics;

import android.net.Uri;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 启动广告、弹窗、首页banner等入口跳转到通用活动页的相关数据统计
 */
public final class AdEntranceTracker {

    @NotNull
    public static final AdEntranceTracker INSTANCE = new AdEntranceTracker();
    @NotNull
    public static final kotlin.Lazy commonUrl$delegate = kotlin.LazyKt.lazy(CommonPageUrlProvider.INSTANCE);
    @NotNull
    public static Integer[] REPORT_STEPS = new Integer[]{5, 10, 20, 40, 80, 160};
    public static final int TRACK_INTERVAL = 320;

    /**
     * @param entrance 为 url 的跳转入口方
     */
    @kotlin.jvm.JvmStatic
    public static final void reportAdEntrance(@Nullable String url, @NotNull String entrance) {
        // 只上报通用页的 url
        boolean isSpecialUrl = false;
        if (url != null) {
            String commonUrl = INSTANCE.getCommonUrl();
            // Case-sensitive substring test, so a full page URL with a query string, such as the
            // common URL followed by "?id=12", still matches.
            isSpecialUrl = kotlin.text.StringsKt.contains(url, commonUrl, false);
        }

        if (isSpecialUrl) {
            String commonId = Uri.parse(url).getQueryParameter("id");
            // A common-page URL without an id parameter is dropped without logging.
            if (commonId == null) {
                return;
            }
            EventLogUtils.INSTANCE.logEntranceActivityEvent(INSTANCE.mapEntranceName(entrance), commonId);
        }
    }

    public final String getCommonUrl() {
        return (String) commonUrl$delegate.getValue();
    }

    public final void reportStep(@NotNull String url, int step) {
        if (!kotlin.text.StringsKt.contains(url, getCommonUrl(), false)) {
            return;
        }

        String commonId = Uri.parse(url).getQueryParameter("id");
        if (commonId == null) {
            return;
        }

        // Checked before REPORT_STEPS. Every multiple logs the step itself: step 640
        // logs 640. Step 0 also passes, since 0 % 320 == 0.
        if (step % TRACK_INTERVAL == 0) { // 每隔指定步骤上报一次
            EventLogUtils.INSTANCE.logActivityIntEvent(step, commonId);
        } else if (kotlin.collections.ArraysKt.contains(REPORT_STEPS, step)) { // 上报指定步骤
            EventLogUtils.INSTANCE.logActivityIntEvent(step, commonId);
        }
    }

    /**
     * Tests the patterns in order and the first substring hit wins: an entrance containing both
     * "(启动广告)" and "资讯" maps to "开屏页". An entrance that matches nothing is returned unchanged.
     */
    public final String mapEntranceName(String entrance) {
        if (kotlin.text.StringsKt.contains(entrance, "(启动广告)", false)) {
            return "开屏页";
        } else if (kotlin.text.StringsKt.contains(entrance, "(启动弹窗)", false)) {
            return "首页弹窗";
        } else if (kotlin.text.StringsKt.contains(entrance, "首页tab", false)) {
            return "首页二级导航";
        } else if (kotlin.text.StringsKt.contains(entrance, "论坛-活动", false)) {
            return "活动tab";
        } else if (kotlin.text.StringsKt.contains(entrance, "新首页-轮播图", false)) {
            return "首页banner";
        } else if (kotlin.text.StringsKt.contains(entrance, "资讯", false)) {
            return "资讯广场";
        } else {
            return entrance;
        }
    }
}
