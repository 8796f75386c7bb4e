/*
 * Maps each reminder lead time to an enum constant that carries an int value and a display text.
 * Companion.fromValue turns a stored int back into a constant and falls back to IN_TIME for a null
 * or unknown value.
 */
package servers.calendar;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public enum ServersCalendarAdvancedTime {
    /**
     * Each value is the constant's minute count times 60, so FIVE_MINUTES_IN_ADVANCE is 5 × 60 =
     * 300 and IN_TIME is 0. The values are distinct, so fromValue's first-match lookup can only
     * find one constant.
     */
    IN_TIME(0, "准时提醒"),
    FIVE_MINUTES_IN_ADVANCE(300, "提前5分钟"),
    FIFTEEN_MINUTES_IN_ADVANCE(900, "提前15分钟"),
    THIRTY_MINUTES_IN_ADVANCE(1800, "提前30分钟");

    /**
     * Built once from values() in declaration order, so getEntries() returns the same list on
     * every call.
     */
    private static final EnumEntries<ServersCalendarAdvancedTime> entries = EnumEntriesKt.enumEntries(values());
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private final int value;
    @NotNull
    private final String text;

    @SourceDebugExtension("SMAP\nServersCalendarAdvancedTime.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ServersCalendarAdvancedTime.kt\ncom/gh/gamecenter/gamedetail/fuli/kaifu/ServersCalendarAdvancedTime$Companion\n+ 2 _Arrays.kt\nkotlin/collections/ArraysKt___ArraysKt\n*L\n1#1,18:1\n1282#2,2:19\n*S KotlinDebug\n*F\n+ 1 ServersCalendarAdvancedTime.kt\ncom/gh/gamecenter/gamedetail/fuli/kaifu/ServersCalendarAdvancedTime$Companion\n*L\n13#1:19,2\n*E\n")
    public static final class Companion {
        public Companion() {
        }

        /**
         * Scans values() in declaration order and returns the first constant whose value equals
         * the argument. For example, 900 gives FIFTEEN_MINUTES_IN_ADVANCE, while 600 matches
         * nothing and, like null, yields IN_TIME, so the result is never null.
         */
        @NotNull
        public final ServersCalendarAdvancedTime fromValue(@Nullable Integer value) {
            ServersCalendarAdvancedTime match;
            if (value == null) {
                return ServersCalendarAdvancedTime.IN_TIME;
            }
            ServersCalendarAdvancedTime[] times = ServersCalendarAdvancedTime.values();
            int length = times.length;
            int index = 0;
            while (true) {
                if (index >= length) {
                    match = null;
                    break;
                }
                ServersCalendarAdvancedTime time = times[index];
                if (time.getValue() == value.intValue()) {
                    match = time;
                    break;
                }
                index++;
            }
            return match == null ? ServersCalendarAdvancedTime.IN_TIME : match;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    ServersCalendarAdvancedTime(int value2, String text2) {
        this.value = value2;
        this.text = text2;
    }

    @NotNull
    public final String getText() {
        return this.text;
    }

    public final int getValue() {
        return this.value;
    }

    @NotNull
    public static EnumEntries<ServersCalendarAdvancedTime> getEntries() {
        return entries;
    }
}
