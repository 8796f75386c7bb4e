/*
 * Turns each call's arguments into a string-keyed map and hands it to
 * DataCollectionManager.onEvent, with an event name and, in the four-argument calls, the send-now
 * flag. Three private builders shape the maps: partsMap names positional click parts, pairsMap
 * reads alternating keys and values after the event name, and downloadMap copies a download's
 * fields along with a status. The wrappers such as uploadClickEvent and uploadGameClick only
 * forward, so the click event name and flag live in uploadClick and collectClick alone. No state
 * is kept between calls.
 */
package com.gh.common.util;

import android.content.Context;

import com.gh.download.DownloadEntity;
import com.gh.gamecenter.entity.NewsDetailEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.manager.DataCollectionManager;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's own usage statistics: each call turns its arguments into one record of
 * DataCollectionManager. "upload" calls send the record at once, "collect" calls store it for the
 * next batch; download and news records are always sent at once (DataCollectionManager.onEvent).
 */
public class DataCollectionUtils {

    /** A click, described by its parts in order: the clicked area, the page, then the item. */
    public static void uploadClick(Context context, String... parts) {
        // The parts land under "type", "location" and "title" in order, e.g. uploadClick(ctx,
        // "banner", "home") gives {type=banner, location=home}; a fourth part is dropped.
        DataCollectionManager.onEvent(context, "click-item", partsMap(parts), true);
    }

    public static void uploadClickEvent(Context context, String... parts) {
        uploadClick(context, parts);
    }

    public static void uploadGameClick(Context context, String... parts) {
        uploadClick(context, parts);
    }

    public static void collectClick(Context context, String... parts) {
        // The same click record as uploadClick, but with false so it waits for the next batch.
        DataCollectionManager.onEvent(context, "click-item", partsMap(parts), false);
    }

    /**
     * The three values are stored as given, so a null stays a null value in the map.
     */
    public static void uploadTabSwitch(Context context, String location, String index, String tab) {
        Map<String, Object> map = new HashMap<>();
        map.put("location", location);
        map.put("index", index);
        map.put("tab", tab);
        DataCollectionManager.onEvent(context, "tab", map, true);
    }

    public static void uploadSubjectEntranceClick(Context context, String type, String position, String name) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("position", position);
        map.put("name", name);
        DataCollectionManager.onEvent(context, "subject-entrance", map, true);
    }

    public static void uploadConcern(Context context, String gameName, String gameId, String action) {
        Map<String, Object> map = new HashMap<>();
        map.put("game", gameName);
        map.put("game_id", gameId);
        // The action (follow or unfollow) goes under "type", not under a key of its own.
        map.put("type", action);
        DataCollectionManager.onEvent(context, "concern", map, true);
    }

    public static void uploadDownload(Context context, DownloadEntity entity, String status) {
        // The three-argument onEvent carries no send flag; uploadDownload and collectWithState
        // build the same record and pass it the same way.
        DataCollectionManager.onEvent(context, "download", downloadMap(entity, status));
    }

    public static void collectWithState(Context context, DownloadEntity entity, String status) {
        DataCollectionManager.onEvent(context, "download", downloadMap(entity, status));
    }

    public static void collectEntity(Context context, DownloadEntity entity) {
        // The status enum's constant name, or "" when the entity has no status yet.
        collectWithState(context, entity, entity.getStatus() != null ? entity.getStatus().name() : "");
    }

    /** How long a news article was read, in whole seconds, and from where it was opened. */
    public static void uploadNewsStay(Context context, NewsDetailEntity news, GameEntity game, int seconds, String entrance) {
        Map<String, Object> map = new HashMap<>();
        map.put("news_id", news.getId());
        map.put("title", news.getTitle());
        // Only the game fields are optional; news is read without a check, so it must not be null.
        if (game != null) {
            map.put("game", game.getName());
            map.put("game_id", game.getId());
        }
        // Stored as an Integer, not as text like the other values.
        map.put("stay", seconds);
        map.put("entrance", entrance);
        DataCollectionManager.onEvent(context, "news", map);
    }

    public static void uploadError(Context context, String stackTrace) {
        Map<String, Object> map = new HashMap<>();
        map.put("error", stackTrace);
        DataCollectionManager.onEvent(context, "error", map, true);
    }

    /** An install or uninstall (type) of a package. */
    public static void reportPackageEvent(Context context, String type, String packageName) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("package", packageName);
        DataCollectionManager.onEvent(context, "package", map, true);
    }

    /** args: the event name, then key and value pairs. */
    public static void logEvent(Context context, String... args) {
        // args[0] is the event name, so args needs at least one element or this throws
        // ArrayIndexOutOfBoundsException.
        DataCollectionManager.onEvent(context, args[0], pairsMap(args), true);
    }

    public static void logCustomEvent(Context context, String... args) {
        // The same map as logEvent, stored for the next batch instead of sent.
        DataCollectionManager.onEvent(context, args[0], pairsMap(args), false);
    }

    private static Map<String, Object> partsMap(String[] parts) {
        String[] keys = {"type", "location", "title"};
        Map<String, Object> map = new HashMap<>();
        // Stops at the shorter of the two arrays, so fewer than three parts leave the remaining
        // keys out of the map.
        for (int i = 0; i < parts.length && i < keys.length; i++) {
            map.put(keys[i], parts[i]);
        }
        return map;
    }

    private static Map<String, Object> pairsMap(String[] args) {
        Map<String, Object> map = new HashMap<>();
        // Starting at 1 skips the event name, and i + 1 < length drops a trailing key without a
        // value: {"share", "id", "7", "from"} gives {id=7}. A repeated key keeps its last value.
        for (int i = 1; i + 1 < args.length; i += 2) {
            map.put(args[i], args[i + 1]);
        }
        return map;
    }

    /**
     * The status is passed in rather than read from the entity, so callers can log states such as
     * a pause that the entity does not hold.
     */
    private static Map<String, Object> downloadMap(DownloadEntity entity, String status) {
        Map<String, Object> map = new HashMap<>();
        map.put("game", entity.getName());
        map.put("game_id", entity.getGameId());
        map.put("platform", entity.getPlatform());
        map.put("url", entity.getUrl());
        map.put("status", status);
        return map;
    }
}
