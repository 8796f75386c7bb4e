/*
 * Builds flat key-value maps for analytics events and hands each to StatsReporter under an event
 * name such as "click-item", "download" or "search". The methods are independent and keep no
 * state; the varargs ones check the argument count first and silently drop the event on a
 * mismatch. Device fields come from Build and DeviceInfo, and only the error event goes through
 * reportAsyncWithFlag, with the flag set to true.
 */
package app.analytics;

import android.content.Context;
import android.os.Build;

import com.gh.gamecenter.entity.NewsDetailEntity;
import com.gh.gamecenter.feature.entity.GameEntity;

import java.util.HashMap;
import java.util.Map;

import app.data.StatsReporter;

import gamehelper.PlatformManager;

import com.gh.download.DownloadEntity;

import device.DeviceInfo;

public class EventTracker {

    /**
     * Needs at least two args, location then page; the title is added only when exactly three are
     * passed, so ("a","b") and ("a","b","c","d") both send no title.
     */
    public static void trackClickItem(Context context, String... args) {
        if (args.length < 2) {
            return;
        }

        Map<String, Object> event = new HashMap<>();
        event.put("location", args[0]);
        event.put("page", args[1]);
        if (args.length == 3) {
            event.put("title", args[2]);
        }
        StatsReporter.reportAsync(context, "click-item", event);
    }

    /**
     * Needs at least three args, game, game_id and type; any extra are ignored.
     */
    public static void trackConcern(Context context, String... args) {
        if (args.length < 3) {
            return;
        }

        Map<String, Object> event = new HashMap<>();
        event.put("game", args[0]);
        event.put("game_id", args[1]);
        event.put("type", args[2]);
        StatsReporter.reportAsync(context, "concern", event);
    }

    public static void trackDownload(Context context, DownloadEntity downloadEntity, String status) {
        Map<String, Object> event = new HashMap<>();
        // Only spaces are trimmed from both ends of the name; other whitespace is kept.
        event.put("game", kotlin.text.StringsKt.trim(downloadEntity.getName(), ' '));
        event.put("game_id", downloadEntity.getGameId());

        // Pluggable is checked before update, so an entity that is both gets the pluggable labels.
        if (downloadEntity.isPluggable()) {
            event.put("method", "插件化");
            event.put("btn_status", "插件化");
        } else if (downloadEntity.isUpdate()) {
            event.put("method", "更新");
            event.put("btn_status", "更新");
        } else {
            event.put("method", "正常");
            event.put("btn_status", "下载");
        }

        // The platform code is turned into a display name here, while trackHijack sends the raw
        // code.
        event.put("platform", PlatformManager.getInstance(context)
                .getPlatformName(downloadEntity.getPlatform()));

        event.put("status", status);
        event.put("location", downloadEntity.getLocation());
        event.put("entrance", downloadEntity.getEntrance());
        event.put("installed", downloadEntity.getInstalled());
        event.put("network", DeviceInfo.INSTANCE.getNetwork(context));

        StatsReporter.reportAsync(context, "download", event);
    }

    public static void trackError(Context context, String content) {
        Map<String, Object> event = new HashMap<>();
        event.put("content", content);
        event.put("type", Build.MODEL);
        // System is the SDK level and release joined by "=", for example "33=13".
        event.put("system", Build.VERSION.SDK_INT + "=" + Build.VERSION.RELEASE);

        StatsReporter.reportAsyncWithFlag(context, "error", event, true);
    }

    public static void trackHijack(Context context, DownloadEntity downloadEntity) {
        Map<String, Object> event = new HashMap<>();
        event.put("url", downloadEntity.getUrl());
        event.put("game", downloadEntity.getName());
        event.put("game_id", downloadEntity.getGameId());
        event.put("platform", downloadEntity.getPlatform());
        // The entity's error text is sent as the hijack URL.
        event.put("hijack_url", downloadEntity.getError());
        StatsReporter.reportAsync(context, "hijack", event);
    }

    public static void trackInstallOrUninstall(Context context, String type, String packageName) {
        Map<String, Object> event = new HashMap<>();
        event.put("type", type);
        event.put("packageName", packageName);
        // One event name covers both cases; only the caller's type string separates them.
        StatsReporter.reportAsync(context, "inorunstall", event);
    }

    /**
     * 用户阅读新闻，新闻阅读量统计
     *
     * @param context  context
     * @param entity   新闻实体
     * @param gameInfo 游戏实体
     * @param time     阅读时长
     * @param from     来源
     */
    public static void trackNews(Context context, NewsDetailEntity entity, GameEntity gameInfo, int time, String from) {
        Map<String, Object> event = new HashMap<>();
        event.put("title", entity.getTitle());
        event.put("type", entity.getType());
        event.put("author", entity.getAuthor());
        // Game fields are added only when a game is given; title, type and author are read from
        // entity, so entity must not be null.
        if (gameInfo != null) {
            event.put("game", gameInfo.getName());
            event.put("game_id", gameInfo.getId());
        }
        event.put("time", time);
        event.put("from", from);
        StatsReporter.reportAsync(context, "news", event);
    }

    /**
     * 统计搜索内容
     *
     * @param context context
     * @param args    [搜索内容]
     */
    public static void trackSearch(Context context, String... args) {
        // Exactly five args are required, in the order key, search type, source, game id, game
        // name; any other count drops the event.
        if (args.length != 5) {
            return;
        }

        Map<String, Object> event = new HashMap<>();
        event.put("from", args[2]);
        event.put("search_type", args[1]);
        event.put("key", args[0]);
        event.put("game_id", args[3]);
        event.put("game_name", args[4]);
        // The network key is spelled "netword" here and in trackSearchClick, and "network" in
        // trackDownload.
        event.put("netword", DeviceInfo.INSTANCE.getNetwork(context));
        event.put("type", "search");
        event.put("device_type", Build.MODEL);
        event.put("device_system", Build.VERSION.SDK_INT + "=" + Build.VERSION.RELEASE);
        StatsReporter.reportAsync(context, "search", event);
    }

    /**
     * 统计搜索点击
     *
     * @param context context
     * @param args    搜索内容
     */
    public static void trackSearchClick(Context context, String... args) {
        // Same argument rules and fields as trackSearch; only "type" differs, "click" instead of
        // "search", and both go out under the "search" event.
        if (args.length != 5) {
            return;
        }

        Map<String, Object> event = new HashMap<>();
        event.put("from", args[2]);
        event.put("search_type", args[1]);
        event.put("key", args[0]);
        event.put("game_id", args[3]);
        event.put("game_name", args[4]);
        event.put("netword", DeviceInfo.INSTANCE.getNetwork(context));
        event.put("type", "click");
        event.put("device_type", Build.MODEL);
        event.put("device_system", Build.VERSION.SDK_INT + "=" + Build.VERSION.RELEASE);
        StatsReporter.reportAsync(context, "search", event);
    }
}
