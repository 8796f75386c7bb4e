package com.gh.gamecenter.entity

import com.gh.gamecenter.feature.entity.ServerCalendarEntity

/**
 * One day of the servers calendar. day is the day of the month; the calendar marks padding cells
 * before the first day with day -1. servers holds the servers that open that day.
 */
data class CalendarEntity(
    var year: Int = 0,
    var month: Int = 0,
    var day: Int = 0,
    var servers: MutableList<ServerCalendarEntity> = mutableListOf()
)
