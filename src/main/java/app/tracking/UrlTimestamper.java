/*
 * Adds a timestamp query parameter to URLs and can strip it again. addTimestamp first checks the
 * exclusion list and the app channel, then either appends the current time or calls
 * appendTimestamp, which picks an interval from the duration rules and has computeTimestamp round
 * up to the next interval boundary, shifted by a count-rule offset. The four rule sets live in
 * static lazies built once by the provider lambdas through the fetch and build methods.
 */
package app.tracking;

import androidx.collection.ArrayMap;
import androidx.collection.ArrayMapKt;

import app.bridge2.ChannelInfo;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;

import com.therouter.TheRouter;

import kotlin.jvm.JvmStatic;

import kotlin.Lazy;
import kotlin.TuplesKt;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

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
     * Origin of the rounding grid; count-rule offsets are added to it in milliseconds.
     */
    public static final long BASE_TIMESTAMP = 1426608000000L;

    /**
     * All intervals are milliseconds, e.g. SHORT_INTERVAL is 300000.
     */
    public static final int SHORT_INTERVAL = 5 * 60 * 1000;
    public static final int MEDIUM_INTERVAL = 10 * 60 * 1000;
    public static final int LONG_INTERVAL = 10 * 60 * 1000;
    public static final int MIN_INTERVAL = 1 * 60 * 1000;

    @NotNull
    public static final UrlTimestamper INSTANCE = new UrlTimestamper();
    /**
     * Each lazy runs its provider once on first getValue, with Kotlin's default synchronized mode,
     * and then returns the same collection.
     */
    @NotNull
    public static final Lazy countRules = kotlin.LazyKt.lazy(CountRulesProvider.INSTANCE);
    @NotNull
    public static final Lazy durationRules = kotlin.LazyKt.lazy(DurationRulesProvider.INSTANCE);
    @NotNull
    public static final Lazy noTimestampPatterns = kotlin.LazyKt.lazy(NoTimestampPatternsProvider.INSTANCE);
    @NotNull
    public static final Lazy refreshPatterns = kotlin.LazyKt.lazy(RefreshPatternsProvider.INSTANCE);

    /**
     * Static bridges for the provider lambdas; each call builds a new collection, so read through
     * the getters for the cached one.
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
        // Pattern.matches needs the whole URL to match, hence the surrounding ".*"; a match here
        // bypasses channel and all other rules.
        for (String pattern : INSTANCE.getNoTimestampPatterns()) {
            if (Pattern.matches(pattern, url)) return url;
        }
        // A null lookup result skips the channel check and leads to the rule-based path.
        ChannelInfo chanelInfo = TheRouter.get(ChannelInfo.class);
        if (StringsKt.isBlank(url)) {
            return url;
        } else {
            boolean isRefresh = false;
            if (chanelInfo != null) {
                String channel = chanelInfo.getChannel();
                if (channel != null) {
                    String lowerCase = channel.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                    // Lowercasing with Locale.ROOT makes the "refresh" check case-insensitive and
                    // independent of device locale; such channels get the current time on every
                    // URL.
                    isRefresh = StringsKt.contains(lowerCase, "refresh", false);
                }
            }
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
        int startIndex = StringsKt.lastIndexOf(url, "timestamp", StringsKt.getLastIndex(url), false);
        // Searching backward from the last character finds the final "timestamp" anywhere in the
        // string, even outside the query; no occurrence returns url unchanged.
        if (startIndex == -1) return url;
        String substring = url.substring(startIndex);
        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
        String substring2 = url.substring(startIndex - 1, startIndex);
        Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
        String substring3 = url.substring(0, startIndex - 1);
        Intrinsics.checkNotNullExpressionValue(substring3, "substring(...)");
        String result = substring3;
        // The removed span runs from the separator before "timestamp" through the next "&";
        // substring2 puts that separator back so the following parameter keeps its "?" or "&".
        int indexOf$default = StringsKt.indexOf(substring, "&", 0, false);
        if (indexOf$default != -1) {
            String substring4 = substring.substring(indexOf$default + 1);
            Intrinsics.checkNotNullExpressionValue(substring4, "substring(...)");
            result = result + substring2 + substring4;
        }
        return result;
    }

    /**
     * Refresh patterns win first; otherwise the first fully matching duration key sets the
     * interval, in ArrayMap iteration order rather than necessarily the order written in
     * buildDurationRules.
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
                Intrinsics.checkNotNull(num);
                duration = num.intValue();
                break;
            }
        }
        // Zero means no duration key matched, so the URL gets no timestamp.
        if (duration == 0) {
            return url;
        } else if (StringsKt.contains(url, "?", false)) {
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

    /**
     * Unrounded, so each call can give a different value.
     */
    public String appendCurrentTimestamp(String url) {
        long timestamp = System.currentTimeMillis();
        return StringsKt.contains(url, "?", false)
            ? url + "&timestamp=" + timestamp
            : url + "?timestamp=" + timestamp;
    }

    public long computeTimestamp(String url, int interval) {
        // 基准时间加上匹配到的偏移，再按间隔对经过的时间向上取整
        long timestamp = BASE_TIMESTAMP;
        Iterator<String> it = getCountRules().keySet().iterator();
        while (true) {
            if (!it.hasNext()) break;
            String key = it.next();
            if (Pattern.matches(key, url)) {
                Integer num = getCountRules().get(key);
                Intrinsics.checkNotNull(num);
                timestamp += (long) num.intValue();
                break;
            }
        }
        // Example: a URL with "index" gets interval 300000 and offset 5; if now is 700000 ms past
        // that base, 2.33 rounds up to 3, giving base + 900000. A time exactly on a step returns
        // now.
        double div =
            (double) (System.currentTimeMillis() - timestamp) / ((double) interval);
        // The rounded product is cast to long before the base is added.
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
     * Keys are full-match regexes, values intervals; a URL containing both "games" and "packages"
     * matches two keys.
     */
    public ArrayMap<String, Integer> buildDurationRules() {
        return ArrayMapKt.arrayMapOf(
                TuplesKt.to(".*index.*", Integer.valueOf(SHORT_INTERVAL)),
                TuplesKt.to(".*columns.*", Integer.valueOf(SHORT_INTERVAL)),
                TuplesKt.to(".*games.*", Integer.valueOf(SHORT_INTERVAL)),
                TuplesKt.to(".*articles.*", Integer.valueOf(MEDIUM_INTERVAL)),
                TuplesKt.to(".*halo_addons.*", Integer.valueOf(MEDIUM_INTERVAL)),
                TuplesKt.to(".*packages.*", Integer.valueOf(MIN_INTERVAL)));
    }

    public List<String> buildRefreshPatterns() {
        // The escaped "?" matches a literal query start.
        return CollectionsKt.listOf(".*rating.*", ".*game_lists\\?view=recommend.*", ".*authentication.*");
    }

    /**
     * Millisecond offsets added to BASE_TIMESTAMP; keys mirror buildDurationRules.
     */
    public ArrayMap<String, Integer> buildCountRules() {
        return ArrayMapKt.arrayMapOf(
                TuplesKt.to(".*index.*", 5), TuplesKt.to(".*columns.*", 10),
                TuplesKt.to(".*games.*", 15), TuplesKt.to(".*articles.*", 20),
                TuplesKt.to(".*halo_addons.*", 10), TuplesKt.to(".*packages.*", 1));
    }

    /**
     * URLs matching any of these never get a timestamp.
     */
    public List<String> buildNoTimestampPatterns() {
        return CollectionsKt.listOf(".*tasks:check.*", ".*novice_tasks.*", ".*daily_tasks.*", ".*fixed_tasks.*", ".*energies.*");
    }
}
