/*
 * Shows a game's server-opening calendar as a grid with a seven-cell weekday header, switchable
 * between the current month and the next one. Switching tabs calls loadCalendar, which builds the
 * month's cells on a background scheduler and copies them into the displayed list on the main
 * thread before refreshing the grid and resizing its container. Tapping a day with entries fills
 * the detail panel held by the shared binding, and the panel's buttons open suggestion, add or
 * patch screens. The isNextMonth flag is read by the builder, the binder and the click logging, so
 * all three follow the same month. A preference key keeps each hint dismissed once the user closes
 * it.
 */
package com.gh.gamecenter.gamedetail.fuli.kaifu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.common.util.DataUtils;
import com.gh.common.util.DisplayUtils;
import com.gh.common.util.StringUtils;
import com.gh.gamecenter.R;
import com.gh.gamecenter.SuggestionActivity;
import com.gh.gamecenter.adapter.viewholder.GameDetailCalenderViewHolder;
import com.gh.gamecenter.databinding.GamedetailItemKaifuBinding;
import com.gh.gamecenter.entity.CalendarEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.entity.KaiFuCalendarEntity;
import com.gh.gamecenter.feature.entity.MeEntity;
import com.gh.gamecenter.kaifu.add.AddKaiFuActivity;
import com.gh.gamecenter.kaifu.patch.PatchKaifuActivity;
import com.gh.gamecenter.retrofit.Response;
import com.gh.gamecenter.suggest.SuggestType;
import com.fenvifen.adapter.BaseRecyclerAdapter;
import com.fenvifen.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.HttpException;

public class GameDetailKaiFuAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    /**
     * Weekday labels from resources, indexed by adapter positions 0 to 6, which are the header
     * row.
     */
    private final String[] week;
    /**
     * Cells the grid shows; it is only changed on the main thread, by clearing and refilling it in
     * loadCalendar's completion callback.
     */
    private List<CalendarEntity> mCalendarEntityList;
    /**
     * Hand-off between the background builder and the main-thread callback; it is volatile so the
     * callback sees the list the builder finished.
     */
    private volatile List<CalendarEntity> mBuiltList;
    /**
     * Calendar.DAY_OF_WEEK of the month's first day, with Sunday's 1 changed to 8, so that 1-based
     * loop steps below it stay blank.
     */
    private int startOffset;
    /**
     * Day of the month for today; the binder compares it with cell days only while the current
     * month is shown.
     */
    private int today;
    private int daysInMonth;
    /**
     * True while the next month is shown; it starts true so that the first toggleTab flips it and
     * the current month loads first.
     */
    private boolean isNextMonth = true;
    private boolean isReady;


    /**
     * Formatted date of the day open in the detail panel, used in the prefilled feedback text.
     */
    private String mMonth;
    private GamedetailItemKaifuBinding mBinding;
    private SharedPreferences mSharedPreferences;
    private List<KaiFuCalendarEntity> mKaiFuList;
    /**
     * Last entry of the day open in the detail panel, passed to the add screen from the action
     * button.
     */
    private KaiFuCalendarEntity mKaiFuCalendarEntity;
    private GameEntity mGame;
    private MeEntity mMe;

    /**
     * Fields are assigned before initViews, because initViews reads the binding, preferences and
     * entry list and starts the first calendar load.
     */
    public GameDetailKaiFuAdapter(Context c, List<KaiFuCalendarEntity> entity, GamedetailItemKaifuBinding binding,
                                  GameEntity gameEntity, MeEntity me) {
        super(c);
        week = c.getResources().getStringArray(R.array.weekdays);
        mGame = gameEntity;
        mKaiFuList = entity;
        this.mBinding = binding;
        this.mMe = me;
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        isReady = false;
        // Created before initViews so the completion callback of the first load has a list to
        // fill.
        mCalendarEntityList = new ArrayList<>();
        setReady();
        initViews();
    }

    private void setReady() {
        this.isReady = true;
    }

    /**
     * Sets up the month tabs and click handlers, then calls toggleTab once to load the current
     * month.
     */
    private void initViews() {
        if (mSharedPreferences.getBoolean("showKaifuDetailHint", true)) {
            mBinding.detailHintLayout.setVisibility(View.VISIBLE);
        }

        mBinding.detailBtn.setOnClickListener(this::dismissHint);

        // Months are read as numbers 1 to 12 from the "MM" pattern.
        long now = System.currentTimeMillis();
        SimpleDateFormat formatter = new SimpleDateFormat("MM", Locale.CHINA);
        SimpleDateFormat currentFormatter = new SimpleDateFormat("yyyy年M月", Locale.CHINA);
        int currentMonth = Integer.parseInt(formatter.format(now));
        int kaiFuMonth = -1;
        long kaiFuTime = 0;
        // Walks the entries in list order and stops at the first one that is both in the future
        // and outside the current month; if none stops the loop, the last entry's values remain.
        for (KaiFuCalendarEntity calendarEntity : mKaiFuList) {
            long time = calendarEntity.getTime() * 1000L;
            kaiFuTime = time;
            int month = Integer.parseInt(formatter.format(time));
            kaiFuMonth = month;
            if (month == currentMonth || time <= now) {
                continue;
            }
            break;
        }
        mBinding.curMonth.setText(currentFormatter.format(now));
        // The next-month tab is shown only if the found entry falls in the following month and is
        // still ahead; for example, with currentMonth 12, currentMonth % 12 + 1 gives 1, so a
        // January entry qualifies.
        if (kaiFuMonth == currentMonth % 12 + 1 && kaiFuTime > now) {
            mBinding.nextMonth.setText(currentFormatter.format(kaiFuTime));
            mBinding.nextMonth.setVisibility(View.VISIBLE);
        } else {
            mBinding.nextMonth.setVisibility(View.GONE);
        }
        if (!isReady) {
            mBinding.nextMonth.setBackgroundResource(R.drawable.calendar_bar_select);
            mBinding.nextMonth.setTextColor(Color.WHITE);
            mBinding.curMonth.setVisibility(View.GONE);
        } else {
            mBinding.curMonth.setVisibility(View.VISIBLE);
        }
        mBinding.nextMonth.setOnClickListener(this::onNextTabClick);
        mBinding.curMonth.setOnClickListener(this::onPrevTabClick);
        mBinding.toggleText.setOnClickListener(this::onCancelClick);
        mBinding.actionText.setOnClickListener(this::onFeedbackClick);
        toggleTab();
    }

    /**
     * Hides the hint and stores the flag so initViews keeps it hidden on later openings.
     */
    private void dismissHint(View view) {
        mSharedPreferences.edit().putBoolean("showKaifuDetailHint", false).apply();
        mBinding.detailHintLayout.setVisibility(View.GONE);
    }

    /**
     * Tab clicks only act when they select the month not already shown, so a repeated tap does not
     * reload the grid.
     */
    private void onNextTabClick(View view) {
        if (!isNextMonth) {
            toggleTab();
        }
    }

    private void onPrevTabClick(View view) {
        if (isNextMonth) {
            toggleTab();
        }
    }

    /**
     * The label text selects the action: one literal leaves edit mode through the binding, and any
     * other label closes the detail panel.
     */
    private void onCancelClick(View view) {
        if (!(view instanceof TextView)) {
            return;
        }
        TextView tv = (TextView) view;
        if (tv.getText().equals("取消")) {
            mBinding.setSwitchOn(false);
        } else {
            setPanelVisible(false);
        }
    }

    /**
     * With the reward-feedback label, part-time users are switched into edit mode, and others get
     * a suggestion screen prefilled with the game name and mMonth.
     */
    private void onFeedbackClick(View view) {
        if (!(view instanceof TextView)) {
            return;
        }
        TextView tv = (TextView) view;
        if (tv.getText().equals("有奖反馈")) {
            if (mMe != null && mMe.isPartTime()) {
                mBinding.setSwitchOn(true);
                Utils.toast(mContext, "修改开服请直接点击表格上的内容");
            } else {
                SuggestionActivity.startSuggestionActivity(mContext, SuggestType.normal, "service", StringUtils.buildString(mGame.getName(), "，", mMonth, "开服信息有误："));
            }
        } else {
            // Any other label opens the add screen with request code 50, seeded with the last
            // entry of the open day.
            Intent intent = AddKaiFuActivity.Companion.createIntent(mContext, mKaiFuCalendarEntity, (ArrayList<KaiFuCalendarEntity>) mKaiFuList, mGame.getId());
            ((Activity) mContext).startActivityForResult(intent, 50);
        }
    }

    /**
     * Styles the tab that is about to be shown, flips isNextMonth, closes any open detail layout
     * and rebuilds the grid for the new month.
     */
    void toggleTab() {
        if (isNextMonth) {
            mBinding.nextMonth.setTextColor(Color.BLACK);
            mBinding.nextMonth.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mBinding.curMonth.setTextColor(Color.WHITE);
            mBinding.curMonth.setBackgroundResource(R.drawable.calendar_bar_select);
        } else {
            mBinding.nextMonth.setBackgroundResource(R.drawable.calendar_bar_select);
            mBinding.nextMonth.setTextColor(Color.WHITE);
            mBinding.curMonth.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mBinding.curMonth.setTextColor(Color.BLACK);
        }
        // The flip must come before loadCalendar, because buildCalendar reads isNextMonth to
        // choose the month.
        isNextMonth = !isNextMonth;
        if (mBinding.detailLayout.getVisibility() == View.VISIBLE) {
            mBinding.detailLayout.setVisibility(View.GONE);
        }
        loadCalendar();
    }

    /**
     * The detail panel and the month tab container are shown one at a time: opening details hides
     * the tabs.
     */
    public void setPanelVisible(boolean isDeatilVisible) {
        mBinding.detailLayout.setVisibility(isDeatilVisible ? View.VISIBLE : View.GONE);
        mBinding.detailTime.setVisibility(isDeatilVisible ? View.VISIBLE : View.GONE);
        mBinding.monthContainer.setVisibility(isDeatilVisible ? View.GONE : View.VISIBLE);
    }

    /**
     * The build runs on the scheduler given to subscribeOn, while the completion callback runs on
     * the main thread, where views and the displayed list may be changed.
     */
    private void loadCalendar() {
        Observable.create(this::buildCalendar).subscribeOn(Schedulers.b())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response<Integer>() {
                    @Override
                    public void onComplete() {
                        // Copying into the existing list, rather than swapping the reference,
                        // keeps the adapter's list object the same.
                        mCalendarEntityList.clear();
                        mCalendarEntityList.addAll(mBuiltList);
                        ViewGroup.LayoutParams params = mBinding.kaifuLayout.getLayoutParams();
                        // The list length is always 42 or 49, so rows is 6 or 7: one header row
                        // plus five or six day rows.
                        int rows = mCalendarEntityList.size() / 7;
                        // Height is one 26dp header plus 45dp for each day row; for example, 49
                        // cells give 7 rows, 26 + 6 × 45 = 296dp.
                        params.height = (rows - 1) * DisplayUtils.dip2px(mContext, 45)
                                + DisplayUtils.dip2px(mContext, 26);
                        mBinding.kaifuLayout.setLayoutParams(params);
                        GameDetailKaiFuAdapter.this.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(HttpException ex) {
                        super.onFailure(ex);
                    }
                });
    }

    /**
     * Builds a 7 × 7 cell list for the chosen month, drops an empty last row, attaches that
     * month's entries to their day cells, then hands the list over through mBuiltList.
     */
    private void buildCalendar(ObservableEmitter<Integer> emitter) throws Exception {
        List<CalendarEntity> calendarEntityList = new ArrayList<>();
        long now = System.currentTimeMillis();

        SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.CHINA);
        SimpleDateFormat monthFormat = new SimpleDateFormat("MM", Locale.CHINA);
        SimpleDateFormat dayFormat = new SimpleDateFormat("dd", Locale.CHINA);
        int currentYear = Integer.parseInt(yearFormat.format(now));
        int currentMonth = Integer.parseInt(monthFormat.format(now));

        // Next month
        if (isNextMonth || !isReady) {
            // Next month is taken from today's month, with December rolling over to January of the
            // following year.
            isNextMonth = true;

            if (currentMonth == 12) {
                currentYear++;
                currentMonth = 1;
            } else {
                currentMonth++;
            }
        }
        today = Integer.parseInt(dayFormat.format(now));

        daysInMonth = getDaysInMonth(currentYear, currentMonth);

        // startOffset picks the 1-based loop step of day 1; Monday (2) puts day 1 at list index 1,
        // and Sunday, changed to 8, puts it at index 7.
        startOffset = getFirstWeekday(currentYear, currentMonth);
        startOffset = (startOffset == 1) ? 8 : startOffset;

        // Steps before startOffset and steps after the last day get day -1, which the binder draws
        // as empty, disabled cells.
        int day = 0;
        for (int i = 1; i <= 7 * 7; i++) {
            CalendarEntity entity = new CalendarEntity();
            if (i < startOffset || daysInMonth <= day) {
                entity.setDay(-1);
                calendarEntityList.add(entity);
            } else {
                day++;
                entity.setDay(day);
                calendarEntityList.add(entity);

            }
        }

        // Index 36 is the first cell of a sixth day row, because the binder shows list indices
        // from 1; if it is blank, the last seven cells are removed to give 42. For example, a
        // 30-day month starting Monday ends at index 30, so it is trimmed.
        if (calendarEntityList.get(6 * 6).getDay() == -1) {
            for (int i = 1; i <= 7; i++) {
                calendarEntityList.remove(7 * 7 - i);
            }
        }

        // 如果该月开服信息，将开服信息插入日历中对应日期
        for (KaiFuCalendarEntity calendarEntity : mKaiFuList) {
            long time = calendarEntity.getTime() * 1000L;
            int month = Integer.parseInt(monthFormat.format(time));
            // Entries are matched on year and month.
            if (month != currentMonth || Integer.parseInt(yearFormat.format(time)) != currentYear) {
                continue;
            }
            // Every cell holding this day number gets the entry, and entries on the same day pile
            // up in one list.
            int saveDay = Integer.parseInt(dayFormat.format(time));
            for (CalendarEntity entity : calendarEntityList) {
                if (entity.getDay() == saveDay) {
                    List<KaiFuCalendarEntity> saveServer = entity.getServer();
                    if (saveServer == null) {
                        saveServer = new ArrayList<>();
                    }
                    saveServer.add(calendarEntity);
                    entity.setServer(saveServer);
                }
            }
        }
        // The list is published before onComplete, so the main-thread callback finds it ready.
        mBuiltList = calendarEntityList;
        emitter.onComplete();
    }

    /**
     * Positions 0 to 6 are the weekday header (type 1), and all later positions are day cells
     * (type 2).
     */
    @Override
    public int getItemViewType(int position) {
        if (position < 7) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * Returns Calendar.DAY_OF_WEEK for the first of the month, from 1 for Sunday to 7 for
     * Saturday; months are 1-based here and 0-based in Calendar.
     */
    private int getFirstWeekday(int year, int month) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month - 1);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        return cal.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * Finds the last day by setting day 1 and rolling it back one, since roll wraps inside the
     * month without changing the month; in a 30-day month, 1 rolls back to 30.
     */
    private int getDaysInMonth(int year, int month) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month - 1);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.roll(Calendar.DAY_OF_MONTH, -1);
        return cal.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header cells are plain 25dp-tall centred TextViews, while day cells are inflated from
        // the calendar item layout.
        if (viewType == 1) {
            TextView textView = new TextView(mContext);
            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dip2px(mContext, 25)));
            textView.setGravity(Gravity.CENTER);
            return new WeekViewHolder(textView);
        } else {
            View view = mLayoutInflater.inflate(R.layout.gamedetail_calendar_item, parent, false);
            return new GameDetailCalenderViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
        if (holder instanceof WeekViewHolder) {
            ((WeekViewHolder) holder).weekdayLabel.setText(week[index]);
        } else if (holder instanceof GameDetailCalenderViewHolder) {
            final GameDetailCalenderViewHolder CalendarHolder = (GameDetailCalenderViewHolder) holder;
            // Position 7 maps to list index 1, so index 0 is never shown, and day cells cover list
            // indices 1 to size − 7.
            CalendarEntity item = mCalendarEntityList.get(index - 6);
            if (item.getDay() != -1) {
                int day = item.getDay();

                // The today and past-day styles apply only on the current-month tab, because today
                // holds this month's day number.
                if (day == today && !isNextMonth) {
                    CalendarHolder.calendarDay.setText("今天");
                    CalendarHolder.calendarDay.setTextColor(ContextCompat.c(mContext, R.color.red));
                    CalendarHolder.calendarKaifu.setBackgroundResource(R.drawable.textview_blue_style);
                    CalendarHolder.itemView.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    CalendarHolder.calendarHint.setBackgroundResource(R.drawable.kaifu_item_hint);
                } else {
                    if (day < today && !isNextMonth) {
                        CalendarHolder.itemView.setBackgroundColor(Color.parseColor("#10000000"));
                        CalendarHolder.calendarHint.setBackgroundResource(R.drawable.kaifu_item_hint_gray);
                    } else {
                        CalendarHolder.itemView.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        CalendarHolder.calendarHint.setBackgroundResource(R.drawable.kaifu_item_hint);
                    }
                    CalendarHolder.calendarDay.setText(String.valueOf(day));
                    CalendarHolder.calendarDay.setTextColor(ContextCompat.c(mContext, R.color.text_3a3a3a));
                }

                // For days with entries, the label shows the first non-empty remark; with no
                // remark it shows the new-server text, with a count when there are two or more
                // entries.
                final List<KaiFuCalendarEntity> calenders = item.getServer();
                if (calenders != null) {
                    CalendarHolder.calendarKaifu.setVisibility(View.VISIBLE);
                    CalendarHolder.calendarHint.setVisibility(View.VISIBLE);
                    int paddingLeft = DisplayUtils.dip2px(mContext, 2);
                    int paddingTop = DisplayUtils.dip2px(mContext, 1);
                    CalendarHolder.calendarKaifu.setPadding(paddingLeft, paddingTop, paddingLeft, paddingLeft);

                    String remark = null;
                    for (KaiFuCalendarEntity entity : calenders) {
                        if (!TextUtils.isEmpty(entity.getRemark())) {
                            remark = entity.getRemark();
                            break;
                        }
                    }

                    CalendarHolder.calendarKaifu.setText(TextUtils.isEmpty(remark) ?
                            (calenders.size() > 1 ? "新服×" + calenders.size() : "新服") : remark);

                    // Past days get a grey badge; otherwise an orange badge marks a remark and a
                    // yellow one marks plain entries.
                    if (day < today && !isNextMonth) {
                        CalendarHolder.calendarKaifu.setBackgroundResource(R.drawable.textview_b3b3b3_bg);
                    } else {
                        CalendarHolder.calendarKaifu.setBackgroundResource(TextUtils.isEmpty(remark) ?
                                R.drawable.textview_yellow_bg : R.drawable.textview_orange_bg);
                    }

                } else {
                    CalendarHolder.calendarHint.setVisibility(View.GONE);
                    CalendarHolder.calendarKaifu.setVisibility(View.INVISIBLE);
                }

                // Recycled holders may come from blank cells that were disabled, so day cells are
                // enabled again here.
                holder.itemView.setEnabled(true);
                holder.itemView.setOnClickListener((v) ->
                        onDayClick(item, CalendarHolder, v));
            } else {
                holder.itemView.setEnabled(false);
                CalendarHolder.calendarDay.setText("");
                CalendarHolder.calendarKaifu.setVisibility(View.INVISIBLE);
                CalendarHolder.calendarHint.setVisibility(View.GONE);
                CalendarHolder.itemView.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }

    /**
     * Logs the tapped date and badge text, then opens the day's details. The month comes from the
     * current Calendar plus one on the next-month tab, with 1 added because Calendar months start
     * at 0.
     */
    private void onDayClick(CalendarEntity item, GameDetailCalenderViewHolder CalendarHolder, View view) {
        Calendar cal = Calendar.getInstance();
        if (isNextMonth) {
            cal.add(Calendar.MONTH, 1);
        }
        DataUtils.onEvent(mContext, "游戏详情开服表按钮", new String[]{mGame.getName(), cal.get(Calendar.YEAR) + "-" + (cal.get(Calendar.MONTH) + 1) + "-" + item.getDay()});
        DataUtils.onEvent(mContext, "游戏详情_新", new String[]{"开服详情", mGame.getName() + "->" + CalendarHolder.calendarKaifu.getText().toString()});
        showDayDetail(item);
    }

    @Override
    public int getItemCount() {
        return mCalendarEntityList.size();
    }

    /**
     * A day with entries fills the detail panel; a day without them lets part-time users add one,
     * seeded with the last entry of the whole list.
     */
    private void showDayDetail(CalendarEntity item) {
        if (item != null && item.getServer() != null && item.getServer().size() != 0) {
            setPanelVisible(true);
            long time = item.getServer().get(0).getTime() * 1000L;
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy年M月d日", Locale.CHINA);
            SimpleDateFormat currentFormatter = new SimpleDateFormat("yyyy年M月d日", Locale.CHINA);

            mBinding.detailTime.setText(StringUtils.buildString(formatter.format(time), "开服详情（", String.valueOf(item.getServer().size()), "）"));
            // The scroll hint appears only for more than three entries and until the user touches
            // it once.
            if (item.getServer().size() > 3 && mSharedPreferences.getBoolean("showCalenderHint", true)) {
                mBinding.calendarHint.setVisibility(View.VISIBLE);
            } else {
                mBinding.calendarHint.setVisibility(View.GONE);
            }

            mBinding.setCalendarList(item.getServer());
            mBinding.setSwitchOn(false);
            mBinding.setClickListener(this::onServerItemClick);
            mBinding.calendarHint.setOnTouchListener(this::onCalendarTouch);

            // The last entry of the day and the formatted date are kept for the feedback and add
            // actions.
            mKaiFuCalendarEntity = item.getServer().get(item.getServer().size() - 1);
            mMonth = currentFormatter.format(time);
        } else if (mMe != null && mMe.isPartTime() && mKaiFuList.size()>0) {
                ((Activity) mContext).startActivityForResult(AddKaiFuActivity.Companion.createIntent(mContext, mKaiFuList.get(mKaiFuList.size() - 1), (ArrayList<KaiFuCalendarEntity>) mKaiFuList, mGame.getId())
                        , 50);
        }
    }

    /**
     * Returns false so the touch is not consumed and still reaches the view.
     */
    private boolean onCalendarTouch(View view, MotionEvent motionEvent) {
        mBinding.calendarHint.setVisibility(View.GONE);
        mSharedPreferences.edit().putBoolean("showCalenderHint", false).apply();
        return false;
    }

    private void onServerItemClick(View view, Object item) {
        if (item instanceof KaiFuCalendarEntity) {
            KaiFuCalendarEntity entity = (KaiFuCalendarEntity) item;
            String type = entity.getType();

            // Entries of the three listed test types cannot be edited; any other entry opens the
            // patch screen with request code 51.
            if ("删档内测".equals(type) ||
                    "不删档内测".equals(type) ||
                    "公测".equals(type)) {
                Utils.toast(mContext, "开测信息不可编辑");
            } else {
                ((Activity) mContext).startActivityForResult(PatchKaifuActivity.Companion.createIntent(mContext, entity, mGame.getId()), 51);
            }
        }
    }

    private class WeekViewHolder extends RecyclerView.ViewHolder {
        TextView weekdayLabel;

        /**
         * The item view itself is the label, as built in onCreateViewHolder for header cells.
         */
        WeekViewHolder(View itemView) {
            super(itemView);
            weekdayLabel = (TextView) itemView;
        }
    }
}
