package core;

import com.gh.gamecenter.R;

/**
 * String ids grouped as their callers read them (the date labels of app.utils.TimeUtils, the
 * notice state of the WeChat settings); each points at the app's R.
 */
public final class ResIds {
    public static final class StringIds {
        public static final int yesterday = R.string.yesterday;
        public static final int today = R.string.today;
        public static final int tomorrow = R.string.tomorrow;
        public static final int lastWeekDay = R.string.last_week_day;
        public static final int thisWeekDay = R.string.this_week_day;
        public static final int nextWeekDay = R.string.next_week_day;
        public static final int monthDay = R.string.month_day;
        public static final int dateTime = R.string.date_time;
    }

    public static final class Strings {
        public static final int notify_yes = R.string.notify_yes;
    }
}
