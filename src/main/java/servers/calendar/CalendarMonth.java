/*
 * Enum with three constants naming the current, previous and next month.
 */
package servers.calendar;

public enum CalendarMonth {
    CUR_MONTH,
    PREVIOUS_MONTH,
    NEXT_MONTH,
}
