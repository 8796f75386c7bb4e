/*
 * Adds reminder events to the device calendar through the CalendarContract provider, and deletes
 * them by title. addEvent first resolves a calendar id: it reuses the first calendar row the
 * provider returns, or creates a local calendar with a sync-adapter insert and then queries again.
 * It then inserts the event, followed by a reminder row that points at the new event id.
 * deleteEvent scans events and removes the first one whose title matches.
 */
package com.gh.common.util

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.provider.CalendarContract
import android.text.TextUtils
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.toColor
import java.util.TimeZone

object CalendarHelper {
    /**
     * Base content URIs for the calendars, events and reminders tables.
     */
    private val calendarUri = CalendarContract.Calendars.CONTENT_URI
    private val eventUri = CalendarContract.Events.CONTENT_URI
    private val reminderUri = CalendarContract.Reminders.CONTENT_URI

    /**
     * Querying first avoids creating another calendar on every call. After an insert, the id is
     * read by querying again rather than from the insert result. The method returns -1 only when
     * no calendar exists and the insert fails.
     */
    private fun getOrCreateCalendarId(context: Context): Int {
        var calendarId = queryCalendarId(context)
        return if (calendarId >= 0) {
            calendarId
        } else {
            val calendarUri = insertCalendar(context)
            if (calendarUri >= 0) queryCalendarId(context) else -1
        }
    }

    /**
     * The query has no selection, so the id comes from whichever calendar row is first. It returns
     * -1 when the cursor is null or empty, and use closes the cursor in both cases.
     */
    private fun queryCalendarId(context: Context): Int {
        var calendarId = -1
        context.contentResolver.query(calendarUri, null, null, null, null)
                ?.use { cursor ->
                    if (cursor.count > 0) {
                        cursor.moveToFirst()
                        calendarId = cursor.getInt(cursor.getColumnIndex(CalendarContract.Calendars._ID))
                    }
                }
        return calendarId
    }

    /**
     * Creates a local calendar. The provider accepts inserts into the calendars table only from a
     * sync adapter, hence the CALLER_IS_SYNCADAPTER flag and the account name and type added to
     * the URI below. Returns the new row id, or -1 when insert returns null.
     */
    private fun insertCalendar(context: Context): Long {
        val value = ContentValues()
        value.put(CalendarContract.Calendars.NAME, "examplecal")
        value.put(CalendarContract.Calendars.ACCOUNT_NAME, "examplecal")
        value.put(CalendarContract.Calendars.ACCOUNT_TYPE, "com.gh.gamecenter")
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "示例日历")
        value.put(CalendarContract.Calendars.VISIBLE, 1)
        // The theme colour resource is resolved to an ARGB int before it is stored.
        value.put(CalendarContract.Calendars.CALENDAR_COLOR, R.color.theme.toColor(context))
        value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, 700)
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1)
        val tz = TimeZone.getDefault()
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, tz.id)
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, "examplecal")
        value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0)

        var calendarUri = calendarUri
        calendarUri = calendarUri.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, "examplecal")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, "com.gh.gamecenter")
                .build()
        val result = context.contentResolver.insert(calendarUri, value)
        return if (result == null) -1 else ContentUris.parseId(result)
    }

    /**
     * Returns true only when both the event row and its reminder row are inserted. startTime and
     * endTime go into DTSTART and DTEND, which the provider reads as epoch milliseconds. A null
     * rule gives a one-off event, while a recurrence string such as "FREQ=DAILY" makes it repeat.
     */
    fun addEvent(context: Context, title: String, description: String, startTime: Long,
                 endTime: Long, rule: String?): Boolean {
        val calendarId = getOrCreateCalendarId(context)
        if (calendarId < 0) {
            return false
        }

        val value = ContentValues()
        try {
            if (rule != null) {
                value.put(CalendarContract.Events.RRULE, rule)
            }
            value.put(CalendarContract.Events.DTSTART, startTime)
            value.put(CalendarContract.Events.DTEND, endTime)
            value.put(CalendarContract.Events.TITLE, title)
            value.put(CalendarContract.Events.DESCRIPTION, description)
            value.put(CalendarContract.Events.CALENDAR_ID, calendarId)
            // The provider requires EVENT_TIMEZONE on inserted events, so the device's default
            // zone id is used.
            val tz = TimeZone.getDefault().id

            value.put(CalendarContract.Events.EVENT_TIMEZONE, tz)
            val uri = context.contentResolver.insert(eventUri, value)
            val eventId = uri?.let { ContentUris.parseId(it) }
            // An event id of 0 is treated as a failed insert.
            if (eventId != null && eventId == 0L) {
                return false
            }
            val reminders = ContentValues()
            reminders.put(CalendarContract.Reminders.EVENT_ID, eventId)
            // MINUTES 0 with METHOD_ALERT makes the alert fire at the event's start time.
            reminders.put(CalendarContract.Reminders.MINUTES, 0)
            reminders.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
            val result = context.contentResolver.insert(reminderUri, reminders)
            return result != null && ContentUris.parseId(result) != 0L
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Walks every event visible to the provider, across all calendars, and deletes only the first
     * event whose title equals the argument. An empty title never matches, so the method returns
     * false. Any delete result other than -1, including 0 rows, counts as success.
     */
    fun deleteEvent(context: Context, title: String): Boolean {
        context.contentResolver.query(eventUri, null, null, null, null)
                ?.use { cursor ->
                    if (cursor.count > 0) {
                        cursor.moveToFirst()
                        while (!cursor.isAfterLast) {
                            val name = cursor.getString(cursor.getColumnIndex(CalendarContract.Events.TITLE))
                            if (!TextUtils.isEmpty(title) && title == name) {
                                val rowId = cursor.getInt(cursor.getColumnIndex(CalendarContract.Events._ID))
                                val uri = ContentUris.withAppendedId(eventUri, rowId.toLong())
                                val rows = context.contentResolver.delete(uri, null, null)
                                // This return leaves deleteEvent from inside the use lambda, and
                                // use still closes the cursor.
                                return rows != -1
                            }
                            cursor.moveToNext()
                        }
                    }
                }
        return false
    }
}
