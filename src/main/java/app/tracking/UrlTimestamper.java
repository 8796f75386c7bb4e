package app.tracking;

import androidx.collection.ArrayMap;
import androidx.collection.ArrayMapKt;

import app.bridge2.ChannelInfo;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import nc0.e0;

import service.ServiceLocator;

import xb0.JvmStatic;

import za0.Lazy;
import za0.q1_2;

import cb0.w_2;

import annotations3.NotNull;

import zb0.Intrinsics;

/**
 * URL 时间戳处理工具类。
 *
 * <p>根据 URL 匹配的不同规则，在 URL 后附加时间戳参数：
 * <ul>
 *   <li>duration 规则：按匹配到的间隔对当前时间向上取整
 *   <li>count 规则：为取整所用的基准时间加上匹配到的偏移
 *   <li>refresh 规则：直接拼接当前时间戳
 * </ul>
 */
public final class UrlTimestamper {

    /**
     * Origin for every rounded timestamp; computeTimestamp adds the matched count-rule offset to
     * it before rounding.
     */
    public static final long BASE_TIMESTAMP = 1426608000000L;

    /**
     * Intervals in milliseconds: 300000, 600000, 600000 and 60000.
     */
    public static final int SHORT_INTERVAL = 5 * 60 * 1000;
    public static final int MEDIUM_INTERVAL = 10 * 60 * 1000;
    public static final int LONG_INTERVAL = 10 * 60 * 1000;
    public static final int MIN_INTERVAL = 1 * 60 * 1000;

    @NotNull
    public static final UrlTimestamper INSTANCE = new UrlTimestamper();
    @NotNull
    public static final Lazy countRules = za0.f0_2.b(CountRulesProvider.INSTANCE);
    @NotNull
    public static final Lazy durationRules = za0.f0_2.b(DurationRulesProvider.INSTANCE);
    @NotNull
    public static final Lazy noTimestampPatterns = za0.f0_2.b(NoTimestampPatternsProvider.INSTANCE);
    @NotNull
    public static final Lazy refreshPatterns = za0.f0_2.b(RefreshPatternsProvider.INSTANCE);

    /**
     * Static entry points used by the provider classes to reach the build methods.
     */
    public static final ArrayMap<String, Integer> fetchDurationRules(UrlTimestamper timestamper) {
        return timestamper.buildDurationRules();
    }

    public static final List<String> fetchRefreshPatterns(UrlTimestamper timestamper) {
        return timestamper.buildRefreshPatterns();
    }

    public static final ArrayMap<String, Integer> fetchCountRules(UrlTimestamper timestamper) {
        return timestamper.buildCountRules();
    }

    public static final List<String> fetchNoTimestampPatterns(UrlTimestamper timestamper) {
        return timestamper.buildNoTimestampPatterns();
    }

    /**
     * 在 URL 后附加时间戳参数。
     *
     * @param url 需要附加时间戳的原始 URL 链接
     * @return 附加时间戳后的 URL 链接，无需附加时返回原链接
     */
    @JvmStatic
    public static @NotNull String addTimestamp(@NotNull String url) {
        // Exclusions are checked before the channel and every other rule, so a match here always
        // wins. Pattern.matches needs the whole URL to match, hence the ".*" around each rule.
        for (String pattern : INSTANCE.getNoTimestampPatterns()) {
            if (Pattern.matches(pattern, url)) return url;
        }
        ChannelInfo chanelInfo = ServiceLocator.get(ChannelInfo.class);
        if (e0.S1(url)) {
            return url;
        } else {
            boolean isRefresh = false;
            if (chanelInfo != null) {
                String channel = chanelInfo.getChannel();
                if (channel != null) {
                    String lowerCase = channel.toLowerCase(Locale.ROOT);
                    Intrinsics.o(lowerCase, "toLowerCase(...)");
                    isRefresh = nc0.f0_2.T2(lowerCase, "refresh", false, 2, null);
                }
            }
            // A channel whose lowercased name passes the "refresh" check always gets the current
            // time, skipping duration and count rules.
            if (isRefresh) {
                return INSTANCE.appendCurrentTimestamp(url);
            }
            return INSTANCE.appendTimestamp(url);
        }
    }

    /**
     * 从 URL 中移除时间戳参数。
     *
     * @param url 需要移除时间戳的原始 URL 链接
     * @return 移除时间戳参数后的 URL 链接
     */
    @JvmStatic
    public static @NotNull String removeTimestamp(@NotNull String url) {
        // startIndex must be at least 1. The character before it is kept only when another
        // parameter follows. For example, "a?timestamp=1&b=2" gives "a?b=2", and
        // "a?x=1&timestamp=1" gives "a?x=1".
        int startIndex = nc0.f0_2.D3(url, "timestamp", 0, false, 6, null);
        String substring = url.substring(startIndex);
        Intrinsics.o(substring, "substring(...)");
        String substring2 = url.substring(startIndex - 1, startIndex);
        Intrinsics.o(substring2, "substring(...)");
        String substring3 = url.substring(0, startIndex - 1);
        Intrinsics.o(substring3, "substring(...)");
        String str = substring3;
        int indexOf$default = nc0.f0_2.p3(substring, "&", 0, false, 6, null);
        if (indexOf$default != -1) {
            String substring4 = substring.substring(indexOf$default + 1);
            Intrinsics.o(substring4, "substring(...)");
            str = str + substring2 + substring4;
        }
        return str;
    }

    /**
     * Refresh patterns take priority over duration rules. Only the first matching key in the map's
     * iteration order is used, and no match leaves the URL unchanged.
     */
    public String appendTimestamp(String url) {
        for (String pattern : getRefreshPatterns()) {
            if (Pattern.matches(pattern, url)) {
                return appendCurrentTimestamp(url);
            }
        }
        int duration = 0;
        Iterator<String> it = getDurationRules().keySet().iterator();
        while (true) {
            if (!it.hasNext()) break;
            String key = it.next();
            if (Pattern.matches(key, url)) {
                Integer num = getDurationRules().get(key);
                Intrinsics.m(num);
                duration = num.intValue();
                break;
            }
        }
        if (duration == 0) {
            return url;
        } else if (nc0.f0_2.T2(url, "?", false, 2, null)) {
            StringBuilder append =
                new StringBuilder().append(url).append("&timestamp=");
            long computeTimestamp = computeTimestamp(url, duration);
            return append.append(computeTimestamp).toString();
        } else {
            StringBuilder append2 =
                new StringBuilder().append(url).append("?timestamp=");
            long computeTimestamp2 = computeTimestamp(url, duration);
            return append2.append(computeTimestamp2).toString();
        }
    }

    public String appendCurrentTimestamp(String url) {
        long timestamp = System.currentTimeMillis();
        return nc0.f0_2.T2(url, "?", false, 2, null)
            ? url + "&timestamp=" + timestamp
            : url + "?timestamp=" + timestamp;
    }

    /**
     * Returns the same value for every call within one interval window, so requests share a cache
     * key until the window ends.
     */
    public long computeTimestamp(String url, int interval) {
        // 基准时间加上匹配到的偏移，再按间隔对经过的时间向上取整
        long timestamp = BASE_TIMESTAMP;
        Iterator<String> it = getCountRules().keySet().iterator();
        while (true) {
            if (!it.hasNext()) break;
            String key = it.next();
            if (Pattern.matches(key, url)) {
                Integer num = getCountRules().get(key);
                Intrinsics.m(num);
                timestamp += (long) num.intValue();
                break;
            }
        }
        // With interval 300000 and 700000 ms elapsed since base plus offset: 2.33 rounds up to 3,
        // giving base + offset + 900000. An exact multiple is not moved.
        float div =
            (float) (System.currentTimeMillis() - timestamp) / ((float) interval);
        return ((long) (Math.ceil((double) div) * interval)) + timestamp;
    }

    public ArrayMap<String, Integer> getDurationRules() {
        return (ArrayMap<String, Integer>) durationRules.getValue();
    }

    public List<String> getRefreshPatterns() {
        return (List<String>) refreshPatterns.getValue();
    }

    public ArrayMap<String, Integer> getCountRules() {
        return (ArrayMap<String, Integer>) countRules.getValue();
    }

    public List<String> getNoTimestampPatterns() {
        return (List<String>) noTimestampPatterns.getValue();
    }

    /**
     * Rounding interval in milliseconds for each URL pattern.
     */
    public ArrayMap<String, Integer> buildDurationRules() {
        return ArrayMapKt.b(
                q1_2.a(".*index.*", Integer.valueOf(SHORT_INTERVAL)),
                q1_2.a(".*columns.*", Integer.valueOf(SHORT_INTERVAL)),
                q1_2.a(".*games.*", Integer.valueOf(SHORT_INTERVAL)),
                q1_2.a(".*articles.*", Integer.valueOf(MEDIUM_INTERVAL)),
                q1_2.a(".*halo_addons.*", Integer.valueOf(MEDIUM_INTERVAL)),
                q1_2.a(".*packages.*", Integer.valueOf(MIN_INTERVAL)));
    }

    /**
     * URLs matching these always get the current time.
     */
    public List<String> buildRefreshPatterns() {
        return w_2.O(".*rating.*", ".*game_lists\\?view=recommend.*", ".*authentication.*");
    }

    /**
     * Offset in milliseconds added to BASE_TIMESTAMP for each URL pattern.
     */
    public ArrayMap<String, Integer> buildCountRules() {
        return ArrayMapKt.b(
                q1_2.a(".*index.*", 5), q1_2.a(".*columns.*", 10),
                q1_2.a(".*games.*", 15), q1_2.a(".*articles.*", 20),
                q1_2.a(".*halo_addons.*", 10), q1_2.a(".*packages.*", 1));
    }

    /**
     * addTimestamp returns URLs matching these unchanged.
     */
    public List<String> buildNoTimestampPatterns() {
        return w_2.O(".*tasks:check.*", ".*novice_tasks.*", ".*daily_tasks.*", ".*fixed_tasks.*", ".*energies.*");
    }
}
