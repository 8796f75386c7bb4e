package com.gh.gamecenter.entity

/**
 * One day of the servers calendar. day is the day of the month; the calendar marks padding cells
 * before the first day with day -1.
 */
data class CalendarEntity(
    var year: Int = 0,
    var month: Int = 0,
    var day: Int = 0
)
