/*
 * Adds an event with a reminder to the device's calendar through the Android calendar content
 * provider. addEvent drives the flow: findCalendarId picks the first calendar row, and eventExists
 * queries for an event with the same calendar, title, times and description. Only when no match is
 * found is the event inserted, after which addReminder attaches one reminder to the new event id.
 * The result of addEvent encodes the outcome: null when no calendar is found or the insert fails,
 * 0 when the same event already exists, otherwise the new event's id. No state is kept between
 * calls, and CalendarEvent is an immutable value supplied by the caller.
 */
package app.tracking;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.TimeZone;

import kotlin.io.CloseableKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nCalendarEventUtils.kt\nKotlin\n*S Kotlin\n*F\n+ 1 CalendarEventUtils.kt\ncom/gh/gamecenter/common/utils/CalendarEventUtils\n+ 2 ArraysJVM.kt\nkotlin/collections/ArraysKt__ArraysJVMKt\n*L\n1#1,154:1\n37#2,2:155\n*S KotlinDebug\n*F\n+ 1 CalendarEventUtils.kt\ncom/gh/gamecenter/common/utils/CalendarEventUtils\n*L\n136#1:155,2\n*E\n")
public final class CalendarEventUtils {

    /**
     * Shared instance through which callers reach the methods; the class has no mutable state.
     */
    @NotNull
    public static final CalendarEventUtils INSTANCE = new CalendarEventUtils();

    /**
     * Immutable description of one calendar entry. startTime and endTime are written as the
     * event's start and end in epoch milliseconds, and reminderTime is a duration in milliseconds
     * that addReminder turns into whole minutes.
     */
    public final static class CalendarEvent {

        @NotNull
        public final String title;

        public final long startTime;

        public final long endTime;

        /**
         * Lead time of the reminder in milliseconds; only whole minutes survive, so 90000 becomes
         * a 1-minute reminder.
         */
        public final long reminderTime;

        /**
         * Written to the event's description column and also matched by eventExists, so two events
         * that differ only in remark are both inserted.
         */
        @NotNull
        public final String remark;

        public CalendarEvent(@NotNull String title, long startTime, long endTime, long reminderTime, @NotNull String remark) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(remark, "remark");
            this.title = title;
            this.startTime = startTime;
            this.endTime = endTime;
            this.reminderTime = reminderTime;
            this.remark = remark;
        }

        public final long getEndTime() {
            return this.endTime;
        }

        @NotNull
        public final String getRemark() {
            return this.remark;
        }

        public final long getReminderTime() {
            return this.reminderTime;
        }

        public final long getStartTime() {
            return this.startTime;
        }

        @NotNull
        public final String getTitle() {
            return this.title;
        }

        // Each set bit of mask keeps the matching field of calendarEvent instead of the given value.
        public static CalendarEvent copyWithDefaults(CalendarEvent calendarEvent, String title, long startTime, long endTime, long reminderTime, String remark, int mask, Object marker) {
            // Example: mask 10 (2 | 8) keeps the original startTime and reminderTime and takes
            // title, endTime and remark from the arguments, while mask 0 takes every argument.
            return calendarEvent.copy((mask & 1) != 0 ? calendarEvent.title : title, (mask & 2) != 0 ? calendarEvent.startTime : startTime, (mask & 4) != 0 ? calendarEvent.endTime : endTime, (mask & 8) != 0 ? calendarEvent.reminderTime : reminderTime, (mask & 16) != 0 ? calendarEvent.remark : remark);
        }

        @NotNull
        public final String title() {
            return this.title;
        }

        public final long startTime() {
            return this.startTime;
        }

        public final long endTime() {
            return this.endTime;
        }

        public final long reminderTime() {
            return this.reminderTime;
        }

        @NotNull
        public final String remark() {
            return this.remark;
        }

        /**
         * Compares all five fields, title and remark by value, so two events built from the same
         * inputs are equal.
         */
        @Override // java.lang.Object
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CalendarEvent)) {
                return false;
            }
            CalendarEvent calendarEvent = (CalendarEvent) other;
            if (!Intrinsics.areEqual(this.title, calendarEvent.title)) {
                return false;
            }
            if (this.startTime != calendarEvent.startTime) {
                return false;
            }
            if (this.endTime != calendarEvent.endTime) {
                return false;
            }
            if (this.reminderTime != calendarEvent.reminderTime) {
                return false;
            }
            if (!Intrinsics.areEqual(this.remark, calendarEvent.remark)) {
                return false;
            }
            return true;
        }

        @NotNull
        public final CalendarEvent copy(@NotNull String title, long startTime, long endTime, long reminderTime, @NotNull String remark) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(remark, "remark");
            return new CalendarEvent(title, startTime, endTime, reminderTime, remark);
        }

        @Override // java.lang.Object
        public int hashCode() {
            // Folds the same five fields with factor 31, keeping hashCode consistent with equals.
            return (((((((this.title.hashCode() * 31) + Long.hashCode(this.startTime)) * 31) + Long.hashCode(this.endTime)) * 31) + Long.hashCode(this.reminderTime)) * 31) + this.remark.hashCode();
        }

        @Override // java.lang.Object
        @NotNull
        public String toString() {
            return "CalendarEvent(title=" + this.title + ", startTime=" + this.startTime + ", endTIme=" + this.endTime + ", reminderTime=" + this.reminderTime + ", remark=" + this.remark + ")";
        }
    }

    /**
     * Returns the _id of the first row the calendars query yields, with no filter or sort order,
     * so the provider's row order decides which calendar is used. -1 means the query returned no
     * cursor, no rows, or no _id column. An exception thrown by the query call itself is outside
     * the try and passes up to the caller.
     */
    public final long findCalendarId(Context context) {
        String[] projection = {"_id", "calendar_displayName"};
        Cursor query = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI, projection, null, null, null);
        long calendarId = -1;
        if (query != null) {
            try {
                if (query.moveToFirst()) {
                    int columnIndex = query.getColumnIndex("_id");
                    if (columnIndex >= 0) {
                        calendarId = query.getLong(columnIndex);
                    }
                }
                Unit unit = Unit.INSTANCE;
            } catch (Throwable th2) {
                try {
                    throw th2;
                } finally {
                    CloseableKt.closeFinally(query, th2);
                }
            }
        }
        // Closes the cursor on the normal path; the error path closed it above.
        if (query != null) {
            CloseableKt.closeFinally(query, null);
            return calendarId;
        }
        return calendarId;
    }

    @Nullable
    public final Long addEvent(@NotNull CalendarEvent event, @NotNull Context context) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(context, "context");
        long findCalendarId = findCalendarId(context);
        // -1 is findCalendarId's marker for no usable calendar, reported to the caller as null.
        if (findCalendarId == -1) {
            return null;
        }
        // A matching event is treated as done without a second insert, and 0 is returned instead
        // of an id.
        if (eventExists(findCalendarId, event, context)) {
            return 0L;
        }
        long startTime = event.getStartTime();
        long endTime = event.getEndTime();
        ContentValues contentValues = new ContentValues();
        contentValues.put("calendar_id", Long.valueOf(findCalendarId));
        contentValues.put("title", event.getTitle());
        contentValues.put("description", event.getRemark());
        contentValues.put("dtstart", Long.valueOf(startTime));
        contentValues.put("dtend", Long.valueOf(endTime));
        // The provider needs a time zone for timed events; the device default is used, while
        // dtstart and dtend stay absolute millisecond instants.
        contentValues.put("eventTimezone", TimeZone.getDefault().getID());
        // Marks the event as having reminders, matching the row addReminder inserts right after.
        contentValues.put("hasAlarm", (Integer) 1);
        try {
            Uri insert = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, contentValues);
            // A null insert result throws here and lands in the catch, so addEvent returns null
            // instead of an id.
            Intrinsics.checkNotNull(insert);
            // Takes the new event's id from the last path segment of the returned Uri.
            long parseId = ContentUris.parseId(insert);
            // addReminder swallows its own failures, so the event id is returned even when no
            // reminder row was written.
            addReminder(parseId, event.getReminderTime(), context);
            return Long.valueOf(parseId);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Inserts one reminder row for eventId. reminderTime is cut to whole minutes by integer
     * division: 900000 ms gives 15, and 59999 ms gives 0, a reminder at the event start.
     */
    public final void addReminder(long eventId, long reminderTime, Context context) {
        long minutes = reminderTime / ((long) 60000);
        ContentValues contentValues = new ContentValues();
        contentValues.put("event_id", Long.valueOf(eventId));
        contentValues.put("minutes", Long.valueOf(minutes));
        // 0 is CalendarContract.Reminders.METHOD_DEFAULT, which leaves the alert style to the
        // device default.
        contentValues.put("method", (Integer) 0);
        // Insert failures are ignored, and the caller gets no signal about them.
        try {
            context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, contentValues);
        } catch (Exception unused) {
        }
    }

    /**
     * Reports whether calendarId already holds an event whose title, dtstart, dtend and
     * description all equal calendarEvent's. Any exception or a null cursor yields false, which
     * makes addEvent go on and insert, so a failing check leads to an insert rather than a skip.
     */
    public final boolean eventExists(long calendarId, CalendarEvent calendarEvent, Context context) {
        Cursor cursor;
        try {
            String[] projection = {"_id", "title", "description", "dtstart", "dtend", "calendar_id"};
            ArrayList selections = new ArrayList();
            ArrayList selectionArgs = new ArrayList();
            // Each condition uses a ? placeholder with its value at the same position in
            // selectionArgs, so the two lists must stay in step. Values such as titles containing
            // quotes are bound rather than pasted into the SQL.
            selections.add("calendar_id = ?");
            selectionArgs.add(String.valueOf(calendarId));
            selections.add("title = ?");
            selectionArgs.add(calendarEvent.getTitle());
            selections.add("dtstart = ?");
            selectionArgs.add(String.valueOf(calendarEvent.getStartTime()));
            selections.add("dtend = ?");
            selectionArgs.add(String.valueOf(calendarEvent.getEndTime()));
            selections.add("description = ?");
            selectionArgs.add(calendarEvent.getRemark());
            // Joins with " AND " and limit -1, so no condition is cut off; the result reads
            // "calendar_id = ? AND title = ? AND dtstart = ? AND dtend = ? AND description = ?".
            String selection = CollectionsKt.joinToString(selections, " AND ", "", "", -1, "...", null);
            Object[] array = selectionArgs.toArray(new String[0]);
            cursor = context.getContentResolver().query(CalendarContract.Events.CONTENT_URI, projection, selection, (String[]) array, null);
            if (cursor == null) {
                return false;
            }
        } catch (Exception unused) {
            return false;
        }
        try {
            boolean exists;
            try {
                // Only the row count is needed; the projected columns are never read.
                exists = cursor.getCount() > 0;
            } catch (Throwable th) {
                // Closes the cursor before rethrowing; the outer catch then turns the failure into
                // false.
                CloseableKt.closeFinally(cursor, th);
                throw th;
            }
            CloseableKt.closeFinally(cursor, null);
            return exists;
        } catch (Exception unused) {
            return false;
        }
    }
}
