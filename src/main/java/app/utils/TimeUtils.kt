/*
 * Stateless date and time helpers that format durations and timestamps, classify a moment as
 * yesterday, today, tomorrow or a nearby week, and build weekday header labels. Most inputs are
 * Unix timestamps in seconds, though formatTime and startOfDay accept seconds or milliseconds
 * through toMillis. Some helpers fix the zone to GMT+8 or Asia/Shanghai while others use the
 * device default, so results can differ on a device set to another zone. Relative labels come from
 * Calendar comparisons built on isSameDay and isSameWeek, and some text is read from application
 * resources through ApplicationDelegate. No state is kept between calls; formatters and calendars
 * are created per call.
 */
package app.utils

import core.ApplicationDelegate
import core.ResIds
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import kotlin.math.log10
import kotlin.math.max

object TimeUtils {
    @JvmStatic
    fun getYesterdayString(): String {
        val today = Date()
        val gregorianCalendar = GregorianCalendar()
        gregorianCalendar.time = today
        // Calendar arithmetic carries across months and years, so on March 1 this yields the last
        // day of February; the result uses the device zone.
        gregorianCalendar.add(Calendar.DATE, -1)
        val currentDate = gregorianCalendar.time
        return SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(currentDate)

    }

    @JvmStatic
    fun formatDuration(seconds: Long): String {
        // Hours are not wrapped at 24, so 90061 seconds gives 25:01:01; %02d only pads, so hours
        // above 99 print in full.
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        val remainingSeconds = seconds % 60
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, remainingSeconds)
    }

    /**
     * 格式化分钟:秒数。
     */
    @JvmStatic
    fun formatMinutesSeconds(seconds: Long): String {
        // Minutes are not capped at 59, so 3725 seconds gives 62:05.
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60

        return String.format(Locale.CHINA, "%02d:%02d", minutes, remainingSeconds)
    }

    /**
     * 获取相对天数。
     *
     * @param unixTimestamp UNIX 时间戳
     * @return 相对天数。
     */
    @JvmStatic
    fun getRelativeDayLabel(unixTimestamp: Long): String {
        // 获取当前时区
        val timeZoneOffset = Calendar.getInstance().timeZone.rawOffset
        val currentTimeMs = System.currentTimeMillis()
        // Day numbers count whole days since the epoch in local standard time; rawOffset is the
        // zone's standard offset and does not include daylight saving.
        val currentDay = (currentTimeMs + timeZoneOffset) / (24 * 60 * 60 * 1000)
        // The argument is taken as seconds and multiplied by 1000 directly rather than going
        // through toMillis.
        val queryDay = (unixTimestamp * 1000 + timeZoneOffset) / (24 * 60 * 60 * 1000)
        val diff = queryDay - currentDay
        // Only differences from -2 to 2 get a parenthesized label, for example a timestamp on the
        // next local day gives diff 1 and the tomorrow label; any other gap returns an empty
        // string.
        return when (diff.toInt()) {
            -2 -> "（前天）"
            -1 -> "（昨天）"
            0 -> "（今天）"
            1 -> "（明天）"
            2 -> "（后天）"
            else -> ""
        }
    }

    /**
     * 格式化时间。
     */
    @JvmStatic
    fun formatTime(unixTimestamp: Long, pattern: String = "yyyy-MM-dd"): String {
        val sdf = SimpleDateFormat(pattern, Locale.CHINA).apply {
            timeZone = TimeZone.getTimeZone("Asia/Shanghai") // 设置为东八区
        }
        // Because the value passes through toMillis, both seconds and milliseconds are accepted,
        // and output is always in Shanghai time whatever the device zone.
        return sdf.format(Date(toMillis(unixTimestamp)))
    }

    /**
     * 将时间戳转换为毫秒。
     */
    @JvmStatic
    fun toMillis(time: Long): Long {
        // Counts decimal digits with log10: 1700000000 has 10 digits and is scaled to
        // milliseconds, while a 13-digit millisecond value is returned unchanged, as is any other
        // digit count.
        val digits = (log10(time.toDouble()) + 1).toInt()
        return if (digits == 10) time * 1000 else time
    }

    /**
     * 获取指定日期的开始时间。
     */
    @JvmStatic
    fun startOfDay(unixTimestamp: Long): Long {
        // Truncates to midnight in GMT+8 and returns epoch milliseconds even when the input was in
        // seconds.
        return Calendar.getInstance(TimeZone.getTimeZone("GMT+8")).apply {
            timeInMillis = toMillis(unixTimestamp)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
    }

    /**
     * 获取今天开始的时间。
     */
    @JvmStatic
    fun startOfToday(): Long {
        // The current time in milliseconds has 13 digits, so toMillis passes it through unchanged.
        return startOfDay(System.currentTimeMillis())
    }

    /**
     * 获取指定小时的时间。
     */
    @JvmStatic
    fun timeOfHour(hour: Int): Long {
        // Same as calling timeOfHourMinute with minute 0.
        return timeOfHourMinute(hour, 0)
    }

    /**
     * 获取指定小时和分钟的时间。
     */
    @JvmStatic
    fun timeOfHourMinute(hour: Int, minute: Int): Long {
        // Returns today's GMT+8 date at the given hour and minute in milliseconds; a lenient
        // Calendar rolls values such as hour 25 into the next day.
        return Calendar.getInstance(TimeZone.getTimeZone("GMT+8")).apply {
            timeInMillis = toMillis(System.currentTimeMillis())
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
    }

    /**
     * 获取指定月份前的时间。
     */
    @JvmStatic
    fun millisMonthsAgo(n: Int): Long {
        val calendar = Calendar.getInstance()
        // Uses the device zone and keeps the time of day; when the target month is shorter the day
        // is clamped, so May 31 minus 3 months gives the last day of February.
        calendar.add(Calendar.MONTH, -n)
        return calendar.timeInMillis
    }

    @JvmStatic
    fun getTodayString(): String {
        val today = Date()
        val gregorianCalendar = GregorianCalendar()
        gregorianCalendar.time = today
        gregorianCalendar.add(Calendar.DATE, 0)
        val currentDate = gregorianCalendar.time
        // Formats the current date in the device zone as yyyy-MM-dd.
        return SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(currentDate)
    }

    /**
     * 获取一周的日期
     * @param weekNumber 周数，0表示当前周，1表示下一周，-1表示上一周
     * @param date     该星期所在日期
     * @return 该星期日期
     */
    fun getWeekDates(weekNumber: Int, date: Date?): List<Date> {
        val datas: MutableList<Date> = ArrayList()
        try {
            Calendar.getInstance().setFirstDayOfWeek(Calendar.MONDAY)
            val calendar1 = Calendar.getInstance()
            calendar1.time = date
            // 周日算作前一周的最后一天
            if (Calendar.SUNDAY == calendar1[Calendar.DAY_OF_WEEK]) {
                // With DAY_OF_WEEK, Sunday is 1, which would give a positive offset to the
                // following Monday; stepping back to Saturday keeps Sunday inside the Monday-based
                // week it ends.
                calendar1.add(Calendar.DAY_OF_MONTH, -1)
            }
            calendar1.firstDayOfWeek = Calendar.MONDAY

            // 获取calendar1中日期所在的天数，和所需日期星期数的差
            val day = calendar1[Calendar.DAY_OF_WEEK]
            // For a Wednesday (4) the offset is 2 - 4 = -2, landing on Monday; after the Sunday
            // shift the value always lies between -5 and 0.
            val days = calendar1.firstDayOfWeek - day

            // 加上周数*一个星期的天数，返回对应周数的日期
            calendar1.add(Calendar.DAY_OF_MONTH, days + weekNumber * 7)
            // Collects seven consecutive dates from Monday to Sunday of the chosen week, keeping
            // the input's time of day.
            datas.add(calendar1.time)
            for (i in 1..<7) {
                calendar1.add(Calendar.DAY_OF_MONTH, 1)
                datas.add(calendar1.time)
            }
        } catch (e: Exception) {
            // A null date makes setting the time throw before anything is added, so the error is
            // logged and an empty list is returned.
            e.printStackTrace()
        }
        return datas
    }

    /**
     * @param date   日期
     * @return 星期几
     */
    fun getWeekdayName(date: Date?): String {
        val weekdays = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")
        val calendar = Calendar.getInstance()
        calendar.time = date
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one indexes the
        // array directly.
        return weekdays[max(0, calendar[Calendar.DAY_OF_WEEK] - 1)]
    }

    /**
     * 判断是否是上一周
     */
    fun isInPreviousWeek(targetDate: Calendar, currentDate: Calendar): Boolean {
        // Shifts a clone so the caller's Calendar stays untouched; returns true when currentDate
        // lies in the week before targetDate.
        val lastWeekDate = targetDate.clone() as Calendar
        lastWeekDate.add(Calendar.WEEK_OF_YEAR, -1)
        return isSameWeek(lastWeekDate, currentDate)
    }

    fun isNextDay(target: Long, current: Long): Boolean {
        // 使用本地时区，不需要修改 calendar1 和 calendar2 中每天的具体时分秒

        val calendar1 = Calendar.getInstance(TimeZone.getDefault()).apply { timeInMillis = target }
        val calendar2 = Calendar.getInstance(TimeZone.getDefault()).apply { timeInMillis = current }

        // Only year and day-of-year are compared, so times of day are ignored; adding to
        // DAY_OF_YEAR carries into the next year, so Dec 31 followed by Jan 1 matches.
        calendar1.add(Calendar.DAY_OF_YEAR, 1)
        return isSameDay(calendar1, calendar2)
    }

    /**
     * 判断是否是下一周
     */
    fun isInNextWeek(targetDate: Calendar, currentDate: Calendar): Boolean {
        val nextWeekDate = targetDate.clone() as Calendar
        // Returns true when currentDate lies in the week after targetDate; the clone keeps
        // targetDate unchanged.
        nextWeekDate.add(Calendar.WEEK_OF_YEAR, 1)
        return isSameWeek(nextWeekDate, currentDate)
    }

    /**
     * 判断是否是同一天
     */
    fun isSameDay(date1: Calendar, date2: Calendar): Boolean {
        // Compares the fields each Calendar reports in its own zone, so two instances in different
        // zones can disagree about the same instant.
        return date1.get(Calendar.YEAR) == date2.get(Calendar.YEAR) &&
                date1.get(Calendar.DAY_OF_YEAR) == date2.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * 判断是否是同一周
     */
    fun isSameWeek(date1: Calendar, date2: Calendar): Boolean {
        // WEEK_OF_YEAR depends on each Calendar's firstDayOfWeek and minimal days in the first
        // week, so both arguments should share the same week settings for the result to be
        // meaningful.
        return date1.get(Calendar.YEAR) == date2.get(Calendar.YEAR) &&
                date1.get(Calendar.WEEK_OF_YEAR) == date2.get(Calendar.WEEK_OF_YEAR)
    }

    /**
     * 判断date是否是本周
     *
     * @param date
     * @return 如果date为本周日期，则返回true，否则返回false
     */
    fun isThisWeek(date: Long): Boolean {
        val calendarCurrent = Calendar.getInstance()
        // The week number and the first day of each week are compared, and weeks follow the
        // default locale's first day of week.
        val currentCalendarWeek = calendarCurrent[Calendar.WEEK_OF_YEAR]
        val calendarParam = Calendar.getInstance()
        calendarParam.setTime(Date(date))
        val paramWeek = calendarParam[Calendar.WEEK_OF_YEAR]
        // The start-of-week check separates dates that share a week number in different years,
        // since week numbers repeat every year.
        return paramWeek == currentCalendarWeek &&
                isSameDay(startOfWeekDay(calendarParam), startOfWeekDay(calendarCurrent))
    }

    private fun startOfWeekDay(calendar: Calendar): Calendar = (calendar.clone() as Calendar).apply {
        // Steps back to the first day of the week: with firstDayOfWeek Monday (2) and a Sunday
        // (1), (1 - 2 + 7) % 7 = 6 days back; adding 7 keeps the modulus non-negative.
        add(Calendar.DAY_OF_YEAR, -((this[Calendar.DAY_OF_WEEK] - firstDayOfWeek + 7) % 7))
    }

    /**
     * 判断是否是今天。
     */
    fun isToday(unixTimestamp: Long): Boolean {
        // 使用 SimpleDateFormat 获取今天的日期
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).apply {
            timeZone = TimeZone.getTimeZone("Asia/Shanghai") // 设置为东八区
        }
        // Formatting now as a date and parsing it back yields midnight today in Shanghai time, in
        // milliseconds.
        val todayStart = sdf.parse(sdf.format(Date())).time // 获取今天的开始时间（00:00）
        val timestampMillis = unixTimestamp * 1000 // 将秒数转换为毫秒
        // The range is half-open, so exactly midnight tomorrow counts as tomorrow, not today.
        return timestampMillis in todayStart..<(todayStart + 24 * 60 * 60 * 1000) // 判断是否在今天的范围内
    }

    /**
     * 判断是否是明天。
     */
    fun isTomorrow(unixTimestamp: Long): Boolean {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).apply {
            timeZone = TimeZone.getTimeZone("Asia/Shanghai") // 设置为东八区
        }
        val todayStart = sdf.parse(sdf.format(Date())).time // 获取今天的开始时间（00:00）
        val tomorrowStart = todayStart + 24 * 60 * 60 * 1000 // 明天的开始时间（00:00）
        val timestampMillis = unixTimestamp * 1000 // 将秒数转换为毫秒
        // Covers tomorrow's midnight up to, but not including, the following midnight in Shanghai
        // time.
        return timestampMillis in tomorrowStart..<(tomorrowStart + 24 * 60 * 60 * 1000) // 判断是否在明天的范围内
    }

    /**
     * 判断 currentDate 是否是 targetDate 的下一天
     */
    fun isNextDayOf(targetDate: Calendar, currentDate: Calendar): Boolean {
        // Shifting a clone leaves targetDate unchanged; returns true when currentDate is the
        // calendar day after targetDate.
        val nextDay = targetDate.clone() as Calendar
        nextDay.add(Calendar.DAY_OF_YEAR, 1)
        return isSameDay(nextDay, currentDate)
    }

    /**
     * 判断是否是昨天。
     */
    fun isYesterday(unixTimestamp: Long): Boolean {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).apply {
            timeZone = TimeZone.getTimeZone("Asia/Shanghai") // 设置为东八区
        }
        val todayStart = sdf.parse(sdf.format(Date())).time // 获取今天的开始时间（00:00）
        val yesterdayStart = todayStart - 24 * 60 * 60 * 1000 // 昨天的开始时间（00:00）
        val timestampMillis = unixTimestamp * 1000 // 将秒数转换为毫秒
        // Half-open range: exactly midnight today is excluded here and belongs to today.
        return timestampMillis in yesterdayStart..<todayStart // 判断是否在昨天的范围内
    }

    /**
     * 判断 currentDate 是否是 targetDate 的前一天
     */
    fun isPreviousDay(targetDate: Calendar, currentDate: Calendar): Boolean {
        // Returns true when currentDate is the calendar day before targetDate; Jan 1 minus one day
        // rolls back to Dec 31 of the previous year.
        val previousDay = targetDate.clone() as Calendar
        previousDay.add(Calendar.DAY_OF_YEAR, -1)
        return isSameDay(previousDay, currentDate)
    }

    /**
     * 获取资源字符串。
     */
    fun getResourceString(resId: Int, arg: String = ""): String {
        // Without an argument, or with an empty one, the plain lookup is used; otherwise arg fills
        // the resource's format placeholder.
        return if (arg.isEmpty()) {
            ApplicationDelegate.requireApplication().resources.getString(resId)
        } else
            ApplicationDelegate.requireApplication().resources.getString(resId, arg)
    }

    /**
     * 获取相对时间。
     */
    fun getRelativeTime(unixTimestamp: Long): String {
        val today = Calendar.getInstance().apply {
            timeInMillis = System.currentTimeMillis()
            // Both calendars use a Monday week start, so the week checks below compare
            // Monday-to-Sunday weeks.
            firstDayOfWeek = Calendar.MONDAY // 设置周一为每周的第一天
        }
        val targetDate = Calendar.getInstance().apply {
            timeInMillis = unixTimestamp * 1000
            firstDayOfWeek = Calendar.MONDAY // 设置周一为每周的第一天
        }

        // 首先获取日期部分
        val dateStr = when {
            isPreviousDay(today, targetDate) -> getResourceString(ResIds.StringIds.yesterday) // 昨天
            isSameDay(today, targetDate) -> getResourceString(ResIds.StringIds.today) // 今天
            isNextDayOf(today, targetDate) -> getResourceString(ResIds.StringIds.tomorrow) // 明天
            isInPreviousWeek(today, targetDate) -> // 上一周（包括7天前）
                getResourceString(ResIds.StringIds.lastWeekDay, getChineseWeekday(targetDate))

            isSameWeek(today, targetDate) -> // 本周
                getResourceString(ResIds.StringIds.thisWeekDay, getChineseWeekday(targetDate))

            isInNextWeek(today, targetDate) -> // 下一周
                getResourceString(ResIds.StringIds.nextWeekDay, getChineseWeekday(targetDate))

            else -> {
                // 其他日期显示完整月日
                ApplicationDelegate.requireApplication().resources
                    .getString(
                        ResIds.StringIds.monthDay,
                        targetDate[Calendar.MONTH] + 1,
                        targetDate[Calendar.DAY_OF_MONTH]
                    )

            }
        }

        // 添加时间部分
        val hour = targetDate[Calendar.HOUR_OF_DAY]
        val minute = targetDate[Calendar.MINUTE]
        // Minutes are floored to the half hour, so 14:47 becomes 14:30 and 14:29 becomes 14:00,
        // while the hour is passed as a number.
        val minuteStr = if (minute < 30) "00" else "30"

        // 组合日期和时间
        return ApplicationDelegate.requireApplication().resources
            .getString(
                ResIds.StringIds.dateTime,
                dateStr,
                hour,
                minuteStr
            )
    }

    /**
     * 获取与今天的天数差。
     */
    fun getDaysAgo(unixTimestamp: Long): Int {
        val dateFormat = SimpleDateFormat("yyyyMMdd HH:mm", Locale.getDefault())

        val diffInMilliseconds = try {
            // Round-tripping now through the minute pattern drops its seconds and milliseconds, in
            // the device default zone.
            val todayDate = dateFormat.parse(dateFormat.format(Date())).time
            val inputDate = unixTimestamp * 1000L // 转换为毫秒
            todayDate - inputDate
        } catch (e: ParseException) {
            e.printStackTrace()
            0L
        }

        // 将差值转换为天数
        val daysAgo = diffInMilliseconds / (1000L * 60 * 60 * 24) // 毫秒转天数
        return daysAgo.toInt() // 返回天数
    }

    /**
     * 获取本周和下一周的日期。
     */
    fun getWeekDatePairs(format: String = "MM.dd"): ArrayList<Pair<String, String>> {
        val headerItems = arrayListOf<Pair<String, String>>()
        // Row 0 is the current week and row 1 the next, giving 14 pairs in Monday-to-Sunday order,
        // with next-week names given the next-week prefix.
        for (r in 0..<2) {
            // The weeks are built in the device zone, but each date is formatted in Shanghai time;
            // date.time is already in milliseconds, which toMillis leaves as is.
            val rangeDays = getWeekDates(r, Date())
            rangeDays.forEach { date ->
                val dateStr = formatTime(date.time, format)
                val weekStr = getWeekdayName(date) // 获取星期名称
                if (r == 1) {
                    headerItems.add(Pair(dateStr, "下$weekStr"))
                } else {
                    headerItems.add(Pair(dateStr, weekStr))
                }
            }
        }
        return headerItems
    }

    /**
     * @param calendar 日历对象
     * @return 汉字星期
     */
    fun getChineseWeekday(calendar: Calendar): String {
        val weekdays = arrayOf("日", "一", "二", "三", "四", "五", "六")
        // Index is DAY_OF_WEEK minus one, so Sunday (1) maps to the first entry.
        return weekdays[calendar.get(Calendar.DAY_OF_WEEK) - 1]
    }

    /**
     * 获取当前小时。
     */
    fun getCurrentHour(): Int {
        // Returns 0 to 23 in the device zone.
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
    }

    /**
     * 获取一周的日期以及上一周的日期。
     */
    fun getWeekDatePairsWithPrevious(format: String = "MM.dd"): ArrayList<Pair<String, String>> {
        val headerItems = arrayListOf<Pair<String, String>>()
        // Rows -1, 0 and 1 give 21 pairs from last week's Monday through next week's Sunday, each
        // row's names carrying the matching prefix.
        for (r in -1..<2) {
            val rangeDays = getWeekDates(r, Date())
            rangeDays.forEach { date ->
                val dateStr = formatTime(date.time, format) // 时间戳转日期
                val weekStr = getWeekdayName(date) // 星期名称
                when (r) {
                    -1 -> headerItems.add(Pair(dateStr, "上$weekStr")) // 上周
                    0 -> headerItems.add(Pair(dateStr, weekStr)) // 本周
                    1 -> headerItems.add(Pair(dateStr, "下$weekStr")) // 下周
                }
            }
        }
        return headerItems
    }

    /**
     * 将 yyyy-MM-dd 格式的日期字符串转换为时间戳（毫秒）。
     *
     * @param dateString 日期字符串，格式为 yyyy-MM-dd。
     * @return 时间戳（毫秒），若解析失败则返回 0。
     */
    fun parseDate(dateString: String): Long {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        return try {
            val date = format.parse(dateString)
            // Parses in the device default zone, so the result is local midnight in milliseconds;
            // a string that cannot be parsed yields 0 instead of throwing.
            date?.time ?: 0
        } catch (e: Exception) {
            0
        }
    }

    /**
     * 获取与今天的天数差。
     */
    fun getDaysFromToday(unixTimestamp: Long): Int {
        val dateFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())

        val diffInMilliseconds = try {
            // The reference point is local midnight today, found by formatting now as a date and
            // parsing it back.
            val todayDate = dateFormat.parse(dateFormat.format(Date())).time
            val targetDate = unixTimestamp * 1000L
            targetDate - todayDate
        } catch (e: ParseException) {
            e.printStackTrace()
            0L
        }

        // 将差值转换为天数
        return (diffInMilliseconds / (1000L * 60 * 60 * 24)).toInt() // 毫秒转天数
    }

    /**
     * 格式化智能时间。
     */
    fun formatSmartTime(unixTimestamp: Long): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).apply {
            timeZone = TimeZone.getTimeZone("Asia/Shanghai") // 设置为东八区
        }
        val todayStart = sdf.parse(sdf.format(Date())).time // 获取今天的开始时间（00:00）
        // The inclusive ranges end one millisecond before the next midnight, matching the
        // half-open checks in isToday and isTomorrow.
        val todayEnd = todayStart + 24 * 60 * 60 * 1000 - 1 // 今天的结束时间（23:59:59）
        val tomorrowStart = todayEnd + 1                    // 明天的开始时间（00:00）
        val tomorrowEnd = tomorrowStart + 24 * 60 * 60 * 1000 - 1 // 明天的结束时间（23:59:59）
        val timestampMillis = unixTimestamp * 1000          // 将秒数转换为毫秒

        // 格式化时间部分
        val timeFormat = SimpleDateFormat("HH:mm", Locale.CHINA)
        // The time part is formatted in the device zone, while the day ranges come from Shanghai
        // time.
        val timeStr = timeFormat.format(timestampMillis)

        return when (timestampMillis) {
            in todayStart..todayEnd -> "今天 $timeStr"
            in tomorrowStart..tomorrowEnd -> "明天 $timeStr"
            else -> {
                // 对于其他日期，使用 "MM-dd HH:mm" 格式
                val dateFormat = SimpleDateFormat("MM-dd HH:mm", Locale.CHINA)
                dateFormat.format(timestampMillis)
            }
        }
    }

    /**
     * 格式化半小时间隔。
     */
    fun formatHalfHour(unixTimestamp: Long): String {
        // 格式化时间部分
        val timeFormat = formatTime(unixTimestamp, "HH")
        val minuteFormat = formatTime(unixTimestamp, "mm")
        val minute = minuteFormat.toInt()
        // Floors the minutes to the half hour in Shanghai time: 09:47 gives 09:30 and 09:12 gives
        // 09:00, while 00 and 30 pass through unchanged.
        val minuteStr = when {
            minute in 1..29 -> "00"
            minute in 31..59 -> "30"
            else -> minuteFormat // 整点和半点保持不变
        }
        return "$timeFormat:$minuteStr"
    }

    /**
     * 获取最近三天的日期。
     */
    fun getRecentDays(format: String = "MM.dd"): ArrayList<Pair<String, Int>> {
        val dates: ArrayList<Pair<String, Int>> = ArrayList()
        // Offsets -1, 0 and 1 give yesterday, today and tomorrow in the device zone, each paired
        // with its offset.
        for (i in -1..<2) {
            val today = Date()
            val gcal = GregorianCalendar()
            gcal.time = today
            gcal.add(Calendar.DATE, i)
            val currentDate = gcal.time
            val sdf = SimpleDateFormat(format, Locale.CHINA)
            dates.add(Pair(sdf.format(currentDate), i))
        }
        return dates
    }

}
