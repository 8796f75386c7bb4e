/*
 * Shows a month calendar of server openings for one game, and drives the tab header and detail
 * panel of a separate header holder. The constructor labels the tabs and wires their handlers,
 * then builds the grid. Each tab switch sets showNextMonth and rebuilds the grid. loadCalendar
 * lays the month out as 49 or 42 day cells, attaches each server that opens in that month to its
 * day, and swaps the result into calendarDays. The adapter shows seven weekday labels and then
 * those cells. Tapping a day with servers fills the detail panel through showServerDetail, which
 * also sets the month text used by the feedback button.
 */
package com.gh.gamecenter.gamedetail;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gh.common.util.DisplayUtils;
import com.gh.common.util.StringUtils;
import com.gh.gamecenter.R;
import com.gh.gamecenter.SuggestionActivity;
import com.gh.gamecenter.adapter.viewholder.GameDetailCalenderViewHolder;
import com.gh.gamecenter.adapter.viewholder.GameDetailKaiFuViewHolder;
import com.gh.gamecenter.entity.CalendarEntity;
import com.gh.gamecenter.entity.KaiFuServerEntity;
import com.gh.gamecenter.common.eventbus.EBReuse;
import com.gh.gamecenter.retrofit.Response;
import com.fenvifen.adapter.BaseRecyclerAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import retrofit2.HttpException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GameDetailKaiFuAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {
    /**
     * Server openings supplied by the caller. getTime() is in seconds and is multiplied by 1000
     * before formatting. Both the tab header and each grid build read this list.
     */
    private List<KaiFuServerEntity> servers;
    // 日历文字
    private final String[] weekdays;
    // 月天数
    private int daysInMonth;
    // 月初星期
    private int firstWeekday;
    // 当天日期
    private int today;
    // 日历数据
    private List<CalendarEntity> calendarDays;
    // sharedPreferences
    private SharedPreferences preferences;
    // 是否显示下个月
    private boolean showNextMonth;

    /**
     * The enclosing header holder, not one created by this adapter. It owns the month tabs, the
     * grid container kaifuRl and the detail panel, which this adapter resizes and fills.
     */
    private GameDetailKaiFuViewHolder viewHolder;
    /**
     * Holds the "yyyy年M月d日" text for the first server of the day last opened in the detail panel.
     * It stays null until showServerDetail runs, and only the feedback button reads it.
     */
    private String kaifuMonth;
    /**
     * loadCalendar shows the current month only while this is true and showNextMonth is false.
     */
    private boolean calendarReady;
    /**
     * Prefix of the feedback text built by the suggestion button.
     */
    private String gameName;

    /**
     * Order matters. markCalendarReady must run before bindMonthHeader and loadCalendar, because
     * both read calendarReady to decide whether the current month is the one shown.
     */
    GameDetailKaiFuAdapter(Context context, List<KaiFuServerEntity> servers, GameDetailKaiFuViewHolder viewHolder, String gameName) {
        super(context);
        weekdays = context.getResources().getStringArray(R.array.weekdays);

        this.servers = servers;
        this.viewHolder = viewHolder;
        this.gameName = gameName;
        // Default preferences hold the "showCalenderHint" flag, which showServerDetail reads and
        // clears.
        preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        showNextMonth = false;
        calendarReady = false;

        // Stays empty until the first build delivers its 0, so getItemCount is 0 and nothing is
        // drawn until then.
        calendarDays = new ArrayList<>();

        markCalendarReady();
        bindMonthHeader(viewHolder);
        loadCalendar();
    }

    private void markCalendarReady() {
        calendarReady = true;
    }

    /**
     * Labels the two month tabs and wires the header's click and touch handlers. The next-month
     * tab appears only if some server opens after now in the following month.
     */
    @SuppressWarnings("ResultOfMethodCallIgnored")
    private void bindMonthHeader(final GameDetailKaiFuViewHolder holder) {
        // Months are compared as numbers 1 to 12 parsed from the "MM" pattern. nowMonth % 12 + 1
        // gives the following month, so 12 becomes 1 and 5 becomes 6. Only the month number is
        // compared, not the year.
        final long nowMills = System.currentTimeMillis();
        SimpleDateFormat mFormat = new SimpleDateFormat("MM", Locale.CHINA);
        SimpleDateFormat mdFormat = new SimpleDateFormat("yyyy年M月", Locale.CHINA);
        int nowMonth = Integer.parseInt(mFormat.format(nowMills));

        // If no server matches, these keep the last server's values, or -1 when the list is empty,
        // so the test after the loop fails and the tab is hidden.
        long nextTime = 0;
        int nextMonth = -1;
        // Stops at the first server, in list order, that opens later than now and in the
        // following month.
        for (KaiFuServerEntity server : servers) {
            nextTime = server.getTime() * 1000L;
            nextMonth = Integer.parseInt(mFormat.format(nextTime));
            if (nextMonth == nowMonth % 12 + 1 && nextTime > nowMills) {
                break;
            }
        }

        holder.curMonth.setText(mdFormat.format(nowMills));
        // Repeats the loop's test because the loop may end without a break.
        if (nextMonth == nowMonth % 12 + 1 && nextTime > nowMills) {
            holder.nextMonth.setText(mdFormat.format(nextTime));
            holder.nextMonth.setVisibility(View.VISIBLE);
        } else {
            holder.nextMonth.setVisibility(View.GONE);
        }

        if (!calendarReady) {
            holder.nextMonth.setBackgroundResource(R.drawable.calendar_bar_select);
            holder.nextMonth.setTextColor(0xffffffff);
            holder.curMonth.setVisibility(View.GONE);
        } else {
            holder.curMonth.setVisibility(View.VISIBLE);
        }

        // Clicking the tab that is already selected does nothing. Switching restyles both tabs and
        // sets showNextMonth before loadCalendar reads it. It also closes an open detail panel,
        // since that panel belongs to the other month.
        holder.nextMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!showNextMonth) {
                    holder.nextMonth.setBackgroundResource(R.drawable.calendar_bar_select);
                    holder.nextMonth.setTextColor(0xffffffff);
                    holder.curMonth.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    holder.curMonth.setTextColor(0xff000000);
                    showNextMonth = true;
                    loadCalendar();
                    if (holder.kaifuDetailRl.getVisibility() == View.VISIBLE) {
                        holder.kaifuDetailRl.setVisibility(View.GONE);
                    }
                }
            }
        });

        holder.curMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (showNextMonth) {
                    holder.nextMonth.setTextColor(0xff000000);
                    holder.nextMonth.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    holder.curMonth.setTextColor(0xffffffff);
                    holder.curMonth.setBackgroundResource(R.drawable.calendar_bar_select);
                    showNextMonth = false;
                    loadCalendar();
                    if (holder.kaifuDetailRl.getVisibility() == View.VISIBLE) {
                        holder.kaifuDetailRl.setVisibility(View.GONE);
                    }
                }
            }
        });

        holder.colseDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.kaifuDetailRl.setVisibility(View.GONE);
            }
        });

        holder.kaifuSuggest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // kaifuMonth is the date of the day last opened in the detail panel, so the
                // feedback names that month.
                String suggestion = StringUtils.combineString(gameName, "，", kaifuMonth, "开服信息有误：");
                SuggestionActivity.startSuggestionActivity(mContext, 1, "service", suggestion);
            }
        });

        // Builds an EBReuse tagged "CalenderDown" on a press and "CalenderCancel" on a release. It
        // always returns false, so the scroll view still handles every touch itself.
        holder.detailSv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    EventBus.a().d(new EBReuse("CalenderDown"));
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    EventBus.a().d(new EBReuse("CalenderCancel"));
                } else {
                    return false;
                }
                return false;
            }
        });
    }

    /**
     * Builds the grid off the main thread. It emits 1 only when the six-row layout is kept, so the
     * container height must grow. It then emits 0, and calendarDays is replaced on the main thread.
     */
    @SuppressWarnings("ResultOfMethodCallIgnored")
    private void loadCalendar() {
        // A fresh list for each build, filled in the call body and read by the handlers below.
        // calendarDays is swapped only when 0 arrives, so the old grid stays on screen until then.
        final List<CalendarEntity> keys = new ArrayList<>();
        Observable.a(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                long mills = System.currentTimeMillis();
                SimpleDateFormat yFormat = new SimpleDateFormat("yyyy", Locale.CHINA);
                SimpleDateFormat mFormat = new SimpleDateFormat("MM", Locale.CHINA);
                SimpleDateFormat dFormat = new SimpleDateFormat("dd", Locale.CHINA);
                int year = Integer.parseInt(yFormat.format(mills));
                int month = Integer.parseInt(mFormat.format(mills));
                // Picks the month to show. It is the current month only when calendarReady is true
                // and showNextMonth is false. Otherwise the month advances by one, December wraps
                // to January of the next year, and showNextMonth is written back as true.
                if (!showNextMonth && calendarReady) {
                    showNextMonth = false;
                } else {
                    showNextMonth = true;
                    if (month == 12) {
                        year += 1;
                        month = 1;
                    } else {
                        month += 1;
                    }
                }

                // today is the day number of the current date. onBindViewHolder uses it only while
                // showNextMonth is false.
                today = Integer.parseInt(dFormat.format(mills));
                daysInMonth = getDaysInMonth(year, month);
                firstWeekday = getFirstWeekday(year, month);
                // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). Moving Sunday to 8 gives
                // Monday-first rows: keys index 0 is always blank, and keys 1 to 7 form the first
                // row. Example: a month starting on Wednesday has DAY_OF_WEEK 4, so day 1 lands at
                // i = 4, which is keys index 3, the third cell of the first row.
                if (firstWeekday == 1) {
                    firstWeekday = 8;
                }

                // Fills 49 cells. Cells before firstWeekday are blanks (day -1), then come days 1
                // to daysInMonth, then more blanks. d counts the days placed so far.
                for (int i = 1, d = 0; i <= 49; i++) {
                    CalendarEntity entity = new CalendarEntity();
                    if (i >= firstWeekday && daysInMonth > d) {
                        entity.setDay(++d);
                        keys.add(entity);
                    } else {
                        entity.setDay(-1);
                        keys.add(entity);
                    }
                }

                // keys 36 starts the sixth row (keys 36 to 42). If that cell is blank, the month
                // fits in five rows, and indexes 48 down to 42 are removed, leaving 42 keys.
                // Otherwise 1 is emitted first so that the container grows to six rows.
                if (keys.get(36).getDay() == -1) {
                    for (int i = 1; i <= 7; i++) {
                        keys.remove(49 - i);
                    }
                } else {
                    subscriber.onNext(1);
                }

                for (KaiFuServerEntity entity : servers) {
                    long time = entity.getTime() * 1000L;
                    // Matches the year and month. Each server is attached to the cell with the
                    // same day of month, and that cell's list is created on first use.
                    if (Integer.parseInt(mFormat.format(time)) == month
                            && Integer.parseInt(yFormat.format(time)) == year) {
                        int day = Integer.parseInt(dFormat.format(time));
                        // Day numbers are unique and blanks hold -1, so a server matches at most
                        // one cell.
                        for (CalendarEntity e : keys) {
                            if (e.getDay() == day) {
                                List<KaiFuServerEntity> list = e.getServer();
                                if (list == null) {
                                    list = new ArrayList<>();
                                }
                                list.add(entity);
                                e.setServer(list);
                            }
                        }
                    }
                }

                // 0 is emitted last, after the servers are attached, so the grid is swapped in
                // with its badges complete.
                subscriber.onNext(0);
                subscriber.onCompleted();
            }
        }).b(Schedulers.io()).a(AndroidSchedulers.a())
                .b(new Response<Integer>() {
                    @Override
                    public void onResponse(Integer response) {
                        super.onResponse(response);
                        // 0 replaces the adapter data with keys and redraws. 1 only resizes
                        // kaifuRl.
                        if (response == 0) {
                            calendarDays.clear();
                            calendarDays.addAll(keys);
                            notifyDataSetChanged();
                        } else if (response == 1) {
                            ViewGroup.LayoutParams params = viewHolder.kaifuRl.getLayoutParams();
                            // Height is (rows in keys − 1) × 46dp + 26dp. With 49 keys that gives
                            // 6 × 46dp + 26dp.
                            params.height = ((keys.size() / 7) - 1)
                                    * DisplayUtils.dip2px(mContext, 46) + DisplayUtils.dip2px(mContext, 26);
                            viewHolder.kaifuRl.setLayoutParams(params);
                        }
                    }

                    @Override
                    public void onFailure(HttpException exception) {
                        super.onFailure(exception);
                    }
                });
    }

    /**
     * 月首日星期
     */
    private int getFirstWeekday(int year, int month) {
        // Calendar.MONTH is zero-based, hence month - 1. The time of day left over from
        // getInstance does not change the weekday.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DATE, 1);

        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * 当月天数
     */
    private int getDaysInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DATE, 1);
        // roll moves DATE from 1 back to the last day without changing the month, unlike add. For
        // example, February of a leap year gives 29 and June gives 30.
        calendar.roll(Calendar.DATE, -1);

        return calendar.get(Calendar.DATE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 (positions 0 to 6) gets a plain centred TextView 25dp high for a weekday label.
        // Every other type inflates a day cell.
        if (viewType == 1) {
            TextView textView = new TextView(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    DisplayUtils.dip2px(mContext, 25));
            textView.setLayoutParams(params);
            textView.setGravity(Gravity.CENTER);

            return new WeekViewHolder(textView);
        } else {
            View view = mLayoutInflater.inflate(R.layout.gamedetail_calendar_item, parent, false);
            return new GameDetailCalenderViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rvHolder, int position) {
        // Header positions index weekdays directly, so the array needs at least seven entries.
        if (rvHolder instanceof WeekViewHolder) {
            ((WeekViewHolder) rvHolder).label.setText(weekdays[position]);
        } else if (rvHolder instanceof GameDetailCalenderViewHolder) {
            final GameDetailCalenderViewHolder holder = (GameDetailCalenderViewHolder) rvHolder;
            // Positions 7 and up map to calendarDays[position - 6], which skips keys index 0
            // (always blank). Position 7 shows keys 1, the first Monday column.
            final CalendarEntity calendarEntry = calendarDays.get(position - 6);
            if (calendarEntry.getDay() != -1) {
                int day = calendarEntry.getDay();
                // The "今天" label and greyed past days apply only to the current month, because
                // today holds the current date's day number.
                if (day == today && !showNextMonth) {
                    holder.calendarDay.setText("今天");
                    holder.calendarDay.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                    holder.calendarKaifu.setBackgroundResource(R.drawable.textview_blue_style);
                } else {
                    if (day < today && !showNextMonth) {
                        // Past days get a translucent dark background. Other cells are reset to
                        // transparent because cells are recycled.
                        holder.itemView.setBackgroundColor(Color.parseColor("#30000000"));
                    } else {
                        holder.itemView.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }
                    holder.calendarDay.setText(String.valueOf(day));
                    holder.calendarDay.setTextColor(ContextCompat.getColor(mContext, R.color.text_3a3a3a));
                }

                if (calendarEntry.getServer() != null) {
                    int px = DisplayUtils.dip2px(mContext, 2);
                    holder.calendarKaifu.setPadding(px, DisplayUtils.dip2px(mContext, 1), px, px);
                    holder.calendarKaifu.setVisibility(View.VISIBLE);

                    List<KaiFuServerEntity> servers = calendarEntry.getServer();
                    // Ranks the types: 删档内测 is 2, 不删档内测 is 1, 公测 is 0, and anything else or null
                    // is -1. The descending sort then puts the highest rank first, and that server
                    // decides the badge. Example: a day with one 公测 server and one 删档内测 server
                    // sorts the 删档内测 first, so the badge reads 删测.
                    for (int i = 0; i < servers.size(); i++) {
                        KaiFuServerEntity serverEntity = servers.get(i);
                        String type = serverEntity.getType();
                        if (type == null) {
                            serverEntity.setOrder(-1);
                            continue;
                        }
                        switch (type) {
                            case "删档内测":
                                serverEntity.setOrder(2);
                                break;
                            case "不删档内测":
                                serverEntity.setOrder(1);
                                break;
                            case "公测":
                                serverEntity.setOrder(0);
                                break;
                            default:
                                serverEntity.setOrder(-1);
                        }
                    }

                    // The subtraction cannot overflow, since every order lies between -1 and 2.
                    Collections.sort(servers, new Comparator() {
                        @Override
                        public int compare(Object o1, Object o2) {
                            KaiFuServerEntity p1 = (KaiFuServerEntity) o1;
                            KaiFuServerEntity p2 = (KaiFuServerEntity) o2;
                            //倒叙排序
                            return p2.getOrder() - p1.getOrder();
                        }
                    });

                    String type = servers.get(0).getType();
                    // Types without a rank leave hint null, and the server count is shown instead.
                    String hint = null;
                    if ("删档内测".equals(type)) {
                        hint = "删测";
                    } else if ("不删档内测".equals(type)) {
                        hint = "内测";
                    } else if ("公测".equals(type)) {
                        hint = "公测";
                    }
                    // Past days in the current month always get a grey badge. With no typed hint
                    // the badge counts the servers, for example "新服×3" for three.
                    if (day < today && !showNextMonth) {
                        if (TextUtils.isEmpty(hint)) {
                            if (calendarEntry.getServer().size() == 1) {
                                hint = "新服";
                            } else {
                                hint = StringUtils.combineString("新服×"
                                        , String.valueOf(calendarEntry.getServer().size()));
                            }
                        }
                        holder.calendarKaifu.setBackgroundResource(R.drawable.textview_b3b3b3_bg);
                        holder.calendarKaifu.setText(hint);
                    } else if (!TextUtils.isEmpty(hint)) {
                        holder.calendarKaifu.setText(hint);
                        if ("公测".equals(hint)) {
                            holder.calendarKaifu.setBackgroundResource(R.drawable.textview_orange_style);
                        } else {
                            holder.calendarKaifu.setBackgroundResource(R.drawable.textview_cancel_dn);
                        }
                    } else {
                        holder.calendarKaifu.setBackgroundResource(R.drawable.textview_orange_style);
                        if (calendarEntry.getServer().size() == 1) {
                            holder.calendarKaifu.setText("新服");
                        } else {
                            String text = StringUtils.combineString("新服×"
                                    , String.valueOf(calendarEntry.getServer().size()));
                            holder.calendarKaifu.setText(text);
                        }
                    }
                    // A disabled view does not fire its click listener, so disabling cells without
                    // servers keeps a listener left from recycling inert.
                    rvHolder.itemView.setEnabled(true);
                    rvHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showServerDetail(calendarEntry);
                        }
                    });
                } else {
                    rvHolder.itemView.setEnabled(false);
                    holder.calendarKaifu.setVisibility(View.INVISIBLE);
                }
            } else {
                // Blank cells clear every field that a recycled day cell may have set.
                rvHolder.itemView.setEnabled(false);
                holder.calendarDay.setText("");
                holder.calendarKaifu.setVisibility(View.INVISIBLE);
                holder.itemView.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }

    @Override
    public int getItemCount() {
        // calendarDays has 49 or 42 entries, matching 7 weekday labels plus 42 or 35 day cells
        // (six or five rows) under the position - 6 mapping.
        return calendarDays.size();
    }

    /**
     * A null entry or an empty server list does nothing. The panel title and kaifuMonth take their
     * date from the first server in the cell's list.
     */
    private void showServerDetail(CalendarEntity calendarEntry) {
        if (calendarEntry != null) {
            if (calendarEntry.getServer() != null && calendarEntry.getServer().size() == 0) {
                return;
            }

            long time = calendarEntry.getServer().get(0).getTime() * 1000L;
            SimpleDateFormat dateFormat = new SimpleDateFormat("M月d日", Locale.CHINA);
            SimpleDateFormat kaifuMonthFormat = new SimpleDateFormat("yyyy年M月d日", Locale.CHINA);
            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
            viewHolder.kaifuDetailRl.setVisibility(View.VISIBLE);
            // The title reads "M月d日开服详情（N）", where N is the number of servers that day.
            viewHolder.detailTime.setText(StringUtils.combineString(
                    dateFormat.format(time), "开服详情（"
                    , String.valueOf(calendarEntry.getServer().size()), "）"));

            // Rows are rebuilt from scratch each time so that rows from the previously opened day
            // do not linger.
            viewHolder.detailList.removeAllViews();
            for (KaiFuServerEntity calendar : calendarEntry.getServer()) {
                TextView textView = new TextView(mContext);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        DisplayUtils.dip2px(mContext, 45));
                textView.setLayoutParams(params);
                textView.setTextSize(14);
                textView.setTextColor(0xffffffff);
                textView.setGravity(Gravity.CENTER_HORIZONTAL);
                textView.setText(timeFormat.format(calendar.getTime() * 1000L) + " " + calendar.getNote());
                // A 新服 server shows its note after the time. Any other type shows the type itself,
                // for example "HH:mm 公测".
                if ("新服".equals(calendar.getType())) {
                    textView.setText(timeFormat.format(calendar.getTime() * 1000L) + " " + calendar.getNote());
                } else {
                    textView.setText(timeFormat.format(calendar.getTime() * 1000L) + " " + calendar.getType());
                }
                viewHolder.detailList.addView(textView);
            }

            // The scroll hint appears for more than three rows until the user touches it once.
            // Touching it stores false under "showCalenderHint", so it does not show again, and
            // returns false so the touch still passes on.
            if (calendarEntry.getServer().size() > 3
                    && preferences.getBoolean("showCalenderHint", true)) {
                viewHolder.calenderHint.setVisibility(View.VISIBLE);
            } else {
                viewHolder.calenderHint.setVisibility(View.GONE);
            }

            viewHolder.calenderHint.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    viewHolder.calenderHint.setVisibility(View.GONE);
                    preferences.edit().putBoolean("showCalenderHint", false).apply();

                    return false;
                }
            });

            // Set after the panel is filled; the feedback button reads it.
            kaifuMonth = kaifuMonthFormat.format(time);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 to 6 are weekday labels (type 1); the rest are day cells (type 2).
        return position < 7 ? 1 : 2;
    }

    private class WeekViewHolder extends RecyclerView.ViewHolder {
        TextView label;

        WeekViewHolder(View itemView) {
            super(itemView);

            // The item view itself is the label TextView created in onCreateViewHolder.
            label = (TextView) itemView;
        }
    }
}
