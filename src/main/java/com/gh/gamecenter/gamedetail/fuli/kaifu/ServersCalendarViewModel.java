/*
 * Builds a month calendar grid of a game's server openings and tracks whether the user is
 * subscribed to that game's server alerts. The constructor starts the server-list request at once,
 * zipping it with a subscription request when the user is logged in, and the results land in
 * serverCalendars and subscription. loadCalendar then turns the month chosen through monthType and
 * isInitialLoad into a grid of CalendarEntity cells and attaches each server to its day; it reads
 * serverCalendars, so it must run only after that list has a value. updateMonthType picks the
 * month and a target date, and loadCalendar uses that date once to post todayEntity. The subscribe
 * and unsubscribe calls both reload the subscription state afterwards, and their failures go to
 * errorLiveData.
 */
package com.gh.gamecenter.gamedetail.fuli.kaifu;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import servers.calendar.CalendarMonth;

import com.gh.gamecenter.common.livedata.NonStickyMutableLiveData;
import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.entity.CalendarEntity;
import com.gh.gamecenter.entity.GameDetailEntity;
import com.gh.gamecenter.entity.ServerSubscriptionEntity;
import com.gh.gamecenter.entity.UnifiedUserTrendEntity;
import com.gh.gamecenter.feature.entity.GameDetailServer;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.MeEntity;
import com.gh.gamecenter.feature.entity.ServerCalendarEntity;
import com.gh.gamecenter.feature.entity.ServerCalendarNotifySetting;
import com.gh.gamecenter.retrofit.RetrofitManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;

import com.gh.common.util.CheckLoginUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;
import toast.ToastUtils;

import account.UserSession;

import io.reactivex.functions.Consumer;

public final class ServersCalendarViewModel extends AndroidViewModel {

    /**
     * The grid from loadCalendar: 49 cells, or 42 when the last row is dropped, with day -1
     * marking a blank cell.
     */
    @NotNull
    public final MutableLiveData<List<CalendarEntity>> calendarList;
    /**
     * Today's day of the month, set on every grid build whichever month is shown.
     */
    public int currentDay;
    /**
     * DAY_OF_WEEK of the shown month's first day (1 for Sunday to 7 for Saturday), except that
     * Sunday is stored as 8; it is also the 1-based cell index where day 1 is placed.
     */
    public int firstWeekday;

    @NotNull
    public final GameEntity game;

    @NotNull
    public final GameDetailServer gameServer;

    @NotNull
    public final NonStickyMutableLiveData<Throwable> errorLiveData;

    /**
     * A date chosen by updateMonthType; loadCalendar uses it to pick the cell for todayEntity and
     * then sets it back to null, so it applies to one build only.
     */
    @Nullable
    public Calendar currentCalendar;

    /**
     * The user's data for this game, either passed in or filled by loadUserInfo; this is a plain
     * field, so nothing is notified when it changes.
     */
    @Nullable
    public MeEntity me;

    /**
     * Number of days in the shown month, from computeMonthDays.
     */
    public int monthDays;

    /**
     * Chooses which month the grid shows; buildCalendarEntities can overwrite it with NEXT_MONTH.
     */
    @NotNull
    public CalendarMonth monthType;

    /**
     * Raw server list for the game; it is set to null when the request fails, and
     * buildCalendarEntities needs it to be non-null.
     */
    @NotNull
    public final MutableLiveData<List<ServerCalendarEntity>> serverCalendars;

    /**
     * Null when the user is logged out or the subscription request fails.
     */
    @NotNull
    public final MutableLiveData<ServerSubscriptionEntity> subscription;

    /**
     * The grid cell that matches currentCalendar, posted only when such a cell is found.
     */
    @NotNull
    public final MutableLiveData<CalendarEntity> todayEntity;
    /**
     * CUR_MONTH shows the current month only while this is true; otherwise buildCalendarEntities
     * treats CUR_MONTH as the next month.
     */
    public boolean isInitialLoad = true;

    /**
     * Fired with a null value; only the emission itself matters to observers.
     */
    @NotNull
    public final MutableLiveData<Object> subscribeSuccess = new MutableLiveData<>();

    /**
     * Runs synchronously inside the Single created by loadCalendar and emits the cell list. Year,
     * month and day are read from the current time by formatting it with the default time zone and
     * parsing the digits.
     */
    public static final void buildCalendarEntities(ServersCalendarViewModel this$0, SingleEmitter emitter) {
        List alCalendarEntities = new ArrayList();
        int month = 0;
        long currentTimeMillis = System.currentTimeMillis();
        SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.CHINA);
        SimpleDateFormat monthFormat = new SimpleDateFormat("MM", Locale.CHINA);
        SimpleDateFormat dayFormat = new SimpleDateFormat("dd", Locale.CHINA);
        String strYear = yearFormat.format(Long.valueOf(currentTimeMillis));
        int year = Integer.parseInt(strYear);
        String strMonth = monthFormat.format(Long.valueOf(currentTimeMillis));
        int calendarMonth = Integer.parseInt(strMonth);
        // Month choice: CUR_MONTH with isInitialLoad keeps this month, PREVIOUS_MONTH steps back
        // one, and every other case steps forward one. From January, stepping back gives December
        // of the year before.
        CalendarMonth monthType = this$0.monthType;
        CalendarMonth curMonth = CalendarMonth.CUR_MONTH;
        if (monthType == curMonth && this$0.isInitialLoad) {
            month = calendarMonth;
        } else {
            if (monthType == CalendarMonth.PREVIOUS_MONTH) {
                if (calendarMonth == 1) {
                    year--;
                    month = 12;
                } else {
                    month = calendarMonth - 1;
                }
            } else {
                // This branch also covers CUR_MONTH after the first load, so monthType is set to
                // NEXT_MONTH to match the month actually built.
                this$0.monthType = CalendarMonth.NEXT_MONTH;
                if (calendarMonth == 12) {
                    year++;
                    month = 1;
                } else {
                    month = calendarMonth + 1;
                }
            }
            // From here on, calendarMonth holds the displayed month and not the current one.
            calendarMonth = month;
        }
        String strDay = dayFormat.format(Long.valueOf(currentTimeMillis));
        // currentDay always comes from today, even when another month is displayed.
        this$0.currentDay = Integer.parseInt(strDay);
        this$0.monthDays = this$0.computeMonthDays(year, calendarMonth);
        int firstWeekday = this$0.computeFirstWeekday(year, calendarMonth);
        this$0.firstWeekday = firstWeekday;
        // A month starting on Sunday begins in the second row
        if (firstWeekday == 1) {
            this$0.firstWeekday = 8;
        }
        // Counts days placed so far. Once it reaches monthDays, every later cell is blank.
        int dayCount = 0;
        // 7 x 7 cells, -1 marks an empty cell
        for (int i = 1; i < 50; i++) {
            CalendarEntity calendarEntity = new CalendarEntity();
            // Example: a month starting on Tuesday gives firstWeekday 3, so cells 1 and 2 are
            // blank and day 1 goes in cell 3. A Sunday start (8) leaves the whole first row blank.
            if (i < this$0.firstWeekday || this$0.monthDays <= dayCount) {
                calendarEntity.setDay(-1);
                alCalendarEntities.add(calendarEntity);
            } else {
                dayCount++;
                calendarEntity.setDay(dayCount);
                calendarEntity.setMonth(calendarMonth);
                calendarEntity.setYear(year);
                alCalendarEntities.add(calendarEntity);
            }
        }
        // Drop the last row when the month already ends in the row before it
        if (((CalendarEntity) alCalendarEntities.get(36)).getDay() == -1) {
            // Removes indices 48 down to 42, from the end, so that earlier removals do not shift
            // the later indices. Example: a 28-day month starting on Monday ends at index 28,
            // index 36 is blank, and 42 cells remain. A 31-day month starting on Sunday has day 30
            // at index 36 and keeps all 49.
            for (int i3 = 1; i3 < 8; i3++) {
                alCalendarEntities.remove(49 - i3);
            }
        }
        // Throws when the server list has not loaded or has failed. Inside Single.create the
        // exception is delivered as an error to loadCalendar's subscriber.
        List<ServerCalendarEntity> subList = this$0.serverCalendars.getValue();
        Intrinsics.checkNotNull(subList);
        for (ServerCalendarEntity calendar : subList) {
            // Server times are in seconds, so they are scaled to milliseconds before formatting.
            long time = calendar.getTime() * 1000;
            String strServerMonth = monthFormat.format(Long.valueOf(time));
            // Only the month number is compared here, and the year is not.
            if (Integer.parseInt(strServerMonth) == calendarMonth) {
                String strServerDay = dayFormat.format(Long.valueOf(time));
                int day = Integer.parseInt(strServerDay);
                // Blank cells hold day -1, so they never match. In a month-long grid each day
                // number appears once.
                for (Object cell : alCalendarEntities) {
                    CalendarEntity dayEntity = (CalendarEntity) cell;
                    if (dayEntity.getDay() == day) {
                        // The server is appended to the cell's existing list, and the same list is
                        // set back.
                        List<ServerCalendarEntity> list = dayEntity.getServers();
                        list.add(calendar);
                        dayEntity.setServers(list);
                    }
                }
            }
        }
        emitter.onSuccess(alCalendarEntities);
    }

    /**
     * Kicks off the server-list request straight away, asking for the mirror variant when the
     * server type is "part". It fetches the user's data only when none was passed in and the user
     * is logged in.
     */
    public ServersCalendarViewModel(@NotNull Application application, @NotNull GameEntity game, @NotNull GameDetailServer gameServer, @Nullable MeEntity me) {
        super(application);
        this.game = game;
        this.gameServer = gameServer;
        this.me = me;
        this.errorLiveData = new NonStickyMutableLiveData<>();
        this.calendarList = new MutableLiveData<>();
        this.todayEntity = new MutableLiveData<>();
        this.serverCalendars = new MutableLiveData<>();
        this.subscription = new MutableLiveData<>();
        this.monthType = CalendarMonth.CUR_MONTH;
        if (Intrinsics.areEqual(gameServer.getType(), "part")) {
            loadServers(true);
        } else {
            loadServers(false);
        }
        if (this.me == null && CheckLoginUtils.isLogin()) {
            loadUserInfo();
        }
    }

    /**
     * MONTH is zero-based, hence month - 1. The result runs from 1 for Sunday to 7 for
     * Saturday.
     */
    public final int computeFirstWeekday(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        // Setting the day to 1 fixes the date on the first of the month, so today's day number
        // cannot push the date into the next month.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * Returns the length of a month, where month is 1-based.
     */
    public final int computeMonthDays(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // roll wraps within the month without changing it, so day 1 rolled back by one becomes the
        // last day. A leap-year February gives 29.
        calendar.roll(Calendar.DAY_OF_MONTH, -1);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * The argument is a time in seconds; 0 leaves monthType and currentCalendar unchanged.
     */
    public final void updateMonthType(long calendar) {
        if (calendar != 0) {
            Calendar calendarNow = Calendar.getInstance();
            // Only year and month are read afterwards.
            calendarNow.set(Calendar.HOUR_OF_DAY, 0);
            calendarNow.set(Calendar.MINUTE, 0);
            calendarNow.set(Calendar.SECOND, 0);
            calendarNow.set(Calendar.MILLISECOND, 0);
            Calendar calendarTemp = Calendar.getInstance();
            this.currentCalendar = calendarTemp;
            // currentCalendar keeps the full target time, and loadCalendar later matches it by
            // year, month and day.
            calendarTemp.setTimeInMillis(1000 * calendar);
            int yearTemp = calendarTemp.get(Calendar.YEAR);
            int monthTemp = calendarTemp.get(Calendar.MONTH);
            int yearNow = calendarNow.get(Calendar.YEAR);
            int monthNow = calendarNow.get(Calendar.MONTH);
            // Distance in months, so that December and January count as neighbours
            int monthOffset = (yearTemp - yearNow) * 12 + (monthTemp - monthNow);
            // Example: now December, target January of the next year gives 12 + (0 - 11) = 1, so
            // NEXT_MONTH. Any offset other than -1 or 1, including targets several months away,
            // gives CUR_MONTH.
            this.monthType = monthOffset == -1 ? CalendarMonth.PREVIOUS_MONTH : monthOffset == 1 ? CalendarMonth.NEXT_MONTH : CalendarMonth.CUR_MONTH;
        }
    }

    /**
     * Default-argument entry point: when bit 0 of mask is set, isMirrorParted becomes false.
     * marker is not read.
     */
    public static void loadServersWithDefaults(ServersCalendarViewModel serversCalendarViewModel, boolean isMirrorParted, int mask, Object marker) {
        if ((mask & 1) != 0) {
            isMirrorParted = false;
        }
        serversCalendarViewModel.loadServers(isMirrorParted);
    }

    /**
     * Applies the zipper to the subscription and the calendar list and returns its list result.
     */
    public static final List zipServers(Function2 function, Object subscription, Object calendars) {
        return (List) function.invoke(subscription, calendars);
    }

    /**
     * Forwards the loaded subscription entity to the success function of loadSubscription.
     */
    public static final void onSubscriptionLoaded(Function1 function, Object obj) {
        function.invoke(obj);
    }

    /**
     * Forwards the error to the failure function of loadSubscription.
     */
    public static final void onSubscriptionFailed(Function1 function, Object obj) {
        function.invoke(obj);
    }

    /**
     * Default-argument entry point for loadSubscription: bit 0 of mask forces
     * notifySubscribeSuccess to false, and marker is not read.
     */
    public static void loadSubscriptionWithDefaults(ServersCalendarViewModel serversCalendarViewModel, boolean notifySubscribeSuccess, int mask, Object marker) {
        if ((mask & 1) != 0) {
            notifySubscribeSuccess = false;
        }
        serversCalendarViewModel.loadSubscription(notifySubscribeSuccess);
    }

    @NotNull
    public final MutableLiveData<List<CalendarEntity>> getCalendarList() {
        return this.calendarList;
    }

    public final boolean isInitialLoad() {
        return this.isInitialLoad;
    }

    public final int getCurrentDay() {
        return this.currentDay;
    }

    public final int getFirstWeekday() {
        return this.firstWeekday;
    }

    /**
     * Returns the epoch milliseconds for a 1-based month. Hour, minute, second and millisecond
     * keep the current time of day, because getInstance starts from now and only the date fields
     * are set.
     */
    public final long toMillis(int day, int month, int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        return calendar.getTime().getTime();
    }

    /**
     * Replaces the first entry whose id matches with a copy that carries the new notify setting,
     * then republishes the same list. An unknown id or a null list changes nothing.
     */
    public final void updateServerNotify(@NotNull String id, @Nullable ServerCalendarNotifySetting setting) {
        List<ServerCalendarEntity> list = this.serverCalendars.getValue();
        if (list == null) {
            return;
        }
        Iterator<ServerCalendarEntity> iterator = list.iterator();
        int position = -1;
        int index = 0;
        while (true) {
            boolean find = iterator.hasNext();
            if (!find) {
                break;
            }
            ServerCalendarEntity serverCalendar = iterator.next();
            if (Intrinsics.areEqual(serverCalendar.getId(), id)) {
                position = index;
                break;
            }
            index++;
        }
        if (position != -1) {
            ServerCalendarEntity cloneServerCalendar = list.get(position);
            // A new object is built instead of changing the old one, so any holder of the old
            // entry still sees its previous setting.
            ServerCalendarEntity serverCalendarTemp = new ServerCalendarEntity();
            serverCalendarTemp.setId(cloneServerCalendar.getId());
            serverCalendarTemp.setTime(cloneServerCalendar.getTime());
            serverCalendarTemp.setNote(cloneServerCalendar.getNote());
            serverCalendarTemp.setRemark(cloneServerCalendar.getRemark());
            serverCalendarTemp.setFirstName(cloneServerCalendar.getFirstName());
            serverCalendarTemp.setServerName(cloneServerCalendar.getServerName());
            serverCalendarTemp.setType(cloneServerCalendar.getType());
            serverCalendarTemp.setDataMark(cloneServerCalendar.getDataMark());
            serverCalendarTemp.setNotifySetting(setting);
            list.set(position, serverCalendarTemp);
            // setValue notifies observers even though the list reference is unchanged. As a
            // LiveData setValue, it has to be called on the main thread.
            this.serverCalendars.setValue(list);
        }
    }

    public final void setCurrentDay(int currentDay) {
        this.currentDay = currentDay;
    }

    public final void setFirstWeekday(int firstWeekday) {
        this.firstWeekday = firstWeekday;
    }

    public final void setInitialLoad(boolean initialLoad) {
        this.isInitialLoad = initialLoad;
    }

    public final void setCurrentCalendar(@Nullable Calendar calendar) {
        this.currentCalendar = calendar;
    }

    @NotNull
    public final NonStickyMutableLiveData<Throwable> getErrorLiveData() {
        return this.errorLiveData;
    }

    @NotNull
    public final GameEntity getGame() {
        return this.game;
    }

    @NotNull
    public final GameDetailServer getGameServer() {
        return this.gameServer;
    }

    @Nullable
    public final Calendar getCurrentCalendar() {
        return this.currentCalendar;
    }

    @Nullable
    public final MeEntity getMe() {
        return this.me;
    }

    public final void setMe(@Nullable MeEntity meEntity) {
        this.me = meEntity;
    }

    public final int getMonthDays() {
        return this.monthDays;
    }

    public final void setMonthDays(int monthDays) {
        this.monthDays = monthDays;
    }

    @NotNull
    public final CalendarMonth getMonthType() {
        return this.monthType;
    }

    public final void setMonthType(@NotNull CalendarMonth monthType) {
        this.monthType = monthType;
    }

    @NotNull
    public final MutableLiveData<List<ServerCalendarEntity>> getServerCalendars() {
        return this.serverCalendars;
    }

    @NotNull
    public final MutableLiveData<ServerSubscriptionEntity> getSubscription() {
        return this.subscription;
    }

    @NotNull
    public final MutableLiveData<CalendarEntity> getTodayEntity() {
        return this.todayEntity;
    }

    @NotNull
    public final MutableLiveData<Object> getSubscribeSuccess() {
        return this.subscribeSuccess;
    }

    /**
     * Loads the server list, together with the subscription state when the user is logged in, and
     * stores the list in serverCalendars, or null on failure.
     */
    @SuppressLint("CheckResult")
    public final void loadServers(boolean isMirrorParted) {
        Single calendarSingle = RetrofitManager.getInstance().getApi().getServerCalendar(this.game.getId(), isMirrorParted ? "mirror" : "", true);
        // A logged-out user has no subscription, so null is posted and only the server list is
        // requested.
        if (!CheckLoginUtils.isLogin()) {
            this.subscription.postValue(null);
        } else {
            // Subscription failures become an empty entity, so they do not fail the zip and hide
            // the server list.
            Single subscriptionSingle = RetrofitManager.getInstance().getNewApi().getServerSubscriptions(this.game.getId())
                    .onErrorReturnItem(new ServerSubscriptionEntity());
            Function2<ServerSubscriptionEntity, List<ServerCalendarEntity>, List<ServerCalendarEntity>> publishSubscription = new Function2<ServerSubscriptionEntity, List<ServerCalendarEntity>, List<ServerCalendarEntity>>() {
                @NotNull
                @Override
                public List<ServerCalendarEntity> invoke(@NotNull ServerSubscriptionEntity subscription, @NotNull List<ServerCalendarEntity> list) {
                    // The subscription is published as a side effect of zipping; only the calendar
                    // list flows on.
                    ServersCalendarViewModel.this.getSubscription().postValue(subscription);
                    return list;
                }
            };
            calendarSingle = subscriptionSingle.zipWith(calendarSingle, (subscription, calendars) -> ServersCalendarViewModel.zipServers(publishSubscription, subscription, calendars));
        }
        // The requests run on the io scheduler and the results are handled on the main thread.
        // Posting through postValue works from either thread.
        Single observableCalendar = calendarSingle.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Function1<List<ServerCalendarEntity>, Unit> successFunction = new Function1<List<ServerCalendarEntity>, Unit>() {
            @Override
            public Unit invoke(List<ServerCalendarEntity> list) {
                ServersCalendarViewModel.this.getServerCalendars().postValue(list);
                return Unit.INSTANCE;
            }
        };
        Consumer successConsumer = new Consumer() {
            @Override
            public void accept(Object obj) {
                ServersCalendarViewModel.onServersLoaded(successFunction, obj);
            }
        };
        Function1<Throwable, Unit> errorFunction = new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable error) {
                // Any failure, whether of the calendar request or of the zipped pair, clears the
                // server list to null.
                ServersCalendarViewModel.this.getServerCalendars().postValue(null);
                return Unit.INSTANCE;
            }
        };
        observableCalendar.subscribe(successConsumer, new Consumer() {
            @Override
            public void accept(Object obj) {
                ServersCalendarViewModel.onServersFailed(errorFunction, obj);
            }
        });
    }

    /**
     * Forwards the loaded server list to the success function of loadServers.
     */
    public static final void onServersLoaded(Function1 function, Object obj) {
        function.invoke(obj);
    }

    /**
     * Forwards the error to the failure function of loadServers.
     */
    public static final void onServersFailed(Function1 function, Object obj) {
        function.invoke(obj);
    }

    /**
     * Fetches the user's data for this game and keeps the me of the first returned game entry. An
     * empty or null game list leaves me unchanged.
     */
    @SuppressLint("CheckResult")
    public final void loadUserInfo() {
        Map map = new HashMap();
        // The request body maps "game" to a one-element list holding this game's id.
        map.put("game", CollectionsKt.mutableListOf(new String[]{this.game.getId()}));
        RetrofitManager.getInstance().getApi().getUserMe(UserSession.getInstance().getUserId(), ExtensionsKt.toRequestBody(map))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BiResponse<UnifiedUserTrendEntity>() {
                    @Override
                    public void onSuccess(@NotNull UnifiedUserTrendEntity data) {
                        List<GameDetailEntity> list = data.getGame();
                        if (list != null) {
                            Collection collection = data.getGame();
                            if (collection != null && !collection.isEmpty()) {
                                Iterator<GameDetailEntity> iterator = list.iterator();
                                if (iterator.hasNext()) {
                                    ServersCalendarViewModel.this.setMe(iterator.next().getMe());
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Reloads the subscription state. When notifySubscribeSuccess is true and the reply says
     * subscribed, subscribeSuccess is also fired.
     */
    @SuppressLint("CheckResult")
    public final void loadSubscription(boolean notifySubscribeSuccess) {
        if (!CheckLoginUtils.isLogin()) {
            // Logged-out users get null and no request is made.
            this.subscription.postValue(null);
            return;
        }
        // Because onErrorReturnItem is applied, a failed request posts an empty entity rather than
        // null.
        Single subscriptionSingle = RetrofitManager.getInstance().getNewApi().getServerSubscriptions(this.game.getId())
                .onErrorReturnItem(new ServerSubscriptionEntity()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Function1<ServerSubscriptionEntity, Unit> successFunction = new Function1<ServerSubscriptionEntity, Unit>() {
            @Override
            public Unit invoke(ServerSubscriptionEntity entity) {
                ServersCalendarViewModel.this.getSubscription().postValue(entity);
                // This is set only by refreshAfterSubscribe, so subscribeSuccess fires only after
                // a subscribe request the server has confirmed.
                if (notifySubscribeSuccess && entity.isSubscribed()) {
                    ServersCalendarViewModel.this.getSubscribeSuccess().postValue(null);
                }
                return Unit.INSTANCE;
            }
        };
        Consumer successConsumer = new Consumer() {
            @Override
            public void accept(Object obj) {
                ServersCalendarViewModel.onSubscriptionLoaded(successFunction, obj);
            }
        };
        Function1<Throwable, Unit> errorFunction = new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable error) {
                ServersCalendarViewModel.this.getSubscription().postValue(null);
                return Unit.INSTANCE;
            }
        };
        subscriptionSingle.subscribe(successConsumer, new Consumer() {
            @Override
            public void accept(Object obj) {
                ServersCalendarViewModel.onSubscriptionFailed(errorFunction, obj);
            }
        });
    }

    /**
     * Subscribes the user to the game's server alerts. On success it reloads the subscription with
     * notification enabled, and failures go to errorLiveData.
     */
    @SuppressLint("CheckResult")
    public final void refreshAfterSubscribe() {
        Single subscribeObservable = RetrofitManager.getInstance().getNewApi().subscribeGame(this.game.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Function1<ResponseBody, Unit> successFunction = new Function1<ResponseBody, Unit>() {
            @Override
            public Unit invoke(ResponseBody response) {
                // The subscription is read back from the server instead of being assumed from the
                // reply body.
                ServersCalendarViewModel.this.loadSubscription(true);
                return Unit.INSTANCE;
            }
        };
        Consumer successConsumer = new Consumer() {
            @Override
            public void accept(Object obj) {
                ServersCalendarViewModel.onSubscribeSuccess(successFunction, obj);
            }
        };
        Function1<Throwable, Unit> errorFunction = new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable error) {
                ServersCalendarViewModel.this.getErrorLiveData().postValue(error);
                return Unit.INSTANCE;
            }
        };
        subscribeObservable.subscribe(successConsumer, new Consumer() {
            @Override
            public void accept(Object obj) {
                ServersCalendarViewModel.onSubscribeFailed(errorFunction, obj);
            }
        });
    }

    /**
     * Forwards the reply to the success function of refreshAfterSubscribe.
     */
    public static final void onSubscribeSuccess(Function1 function, Object obj) {
        function.invoke(obj);
    }

    /**
     * Forwards the error to the failure function of refreshAfterSubscribe.
     */
    public static final void onSubscribeFailed(Function1 function, Object obj) {
        function.invoke(obj);
    }

    /**
     * Deletes the game's server-alert subscription and then reloads the subscription state without
     * the subscribeSuccess notification. Failures go to errorLiveData.
     */
    @SuppressLint("CheckResult")
    public final void resetCalendarState() {
        Observable unsubscribeObservable = RetrofitManager.getInstance().getNewApi().deleteGameSubscription(this.game.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Function1<ResponseBody, Unit> successFunction = new Function1<ResponseBody, Unit>() {
            @Override
            public Unit invoke(ResponseBody response) {
                // Mask 1 forces notifySubscribeSuccess to false, matching the false passed in.
                ServersCalendarViewModel.loadSubscriptionWithDefaults(ServersCalendarViewModel.this, false, 1, null);
                return Unit.INSTANCE;
            }
        };
        Consumer successConsumer = new Consumer() {
            @Override
            public void accept(Object obj) {
                ServersCalendarViewModel.onResetSuccess(successFunction, obj);
            }
        };
        Function1<Throwable, Unit> errorFunction = new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable error) {
                ServersCalendarViewModel.this.getErrorLiveData().postValue(error);
                return Unit.INSTANCE;
            }
        };
        unsubscribeObservable.subscribe(successConsumer, new Consumer() {
            @Override
            public void accept(Object obj) {
                ServersCalendarViewModel.onResetFailed(errorFunction, obj);
            }
        });
    }

    /**
     * Forwards the reply to the success function of resetCalendarState.
     */
    public static final void onResetSuccess(Function1 function, Object obj) {
        function.invoke(obj);
    }

    /**
     * Forwards the error to the failure function of resetCalendarState.
     */
    public static final void onResetFailed(Function1 function, Object obj) {
        function.invoke(obj);
    }

    /**
     * Builds the grid for the current monthType and publishes it. It must run after
     * serverCalendars has a value, or the build fails and an error toast is shown.
     */
    @SuppressLint("CheckResult")
    public final void loadCalendar() {
        // No scheduler is applied, so the grid is built synchronously on the calling thread.
        Single<List<CalendarEntity>> observableCalendar = Single.create(emitter -> ServersCalendarViewModel.buildCalendarEntities(this, emitter));
        observableCalendar.subscribe(new BiResponse<List<CalendarEntity>>() {
            @Override
            public void onFailure(@NotNull Exception exception) throws IOException {
                super.onFailure(exception);
                ToastUtils.showToast("开服表日历初始化异常");
            }

            @Override
            public void onSuccess(@NotNull List<CalendarEntity> data) {
                boolean found = false;
                // The target date from updateMonthType is consumed here, and with no target only
                // the grid is posted.
                Calendar calendar = ServersCalendarViewModel.this.getCurrentCalendar();
                if (calendar != null) {
                    int targetIndex = -1;
                    int index = 0;
                    Iterator<CalendarEntity> iterator = data.iterator();
                    while (true) {
                        if (iterator.hasNext()) {
                            CalendarEntity entity = iterator.next();
                            // Calendar.MONTH is zero-based while the cells hold 1-based months,
                            // hence the +1. Blank cells have day -1, so they never match.
                            if (entity.getYear() == calendar.get(Calendar.YEAR) && entity.getMonth() == calendar.get(Calendar.MONTH) + 1 && entity.getDay() == calendar.get(Calendar.DAY_OF_MONTH)) {
                                found = true;
                            }
                            if (found) {
                                targetIndex = index;
                                break;
                            }
                            index++;
                        } else {
                            break;
                        }
                    }
                    if (targetIndex != -1) {
                        ServersCalendarViewModel.this.getTodayEntity().postValue(data.get(targetIndex));
                    }
                    // Cleared whether or not a cell matched, so later rebuilds do not select that
                    // date again.
                    ServersCalendarViewModel.this.setCurrentCalendar(null);
                }
                ServersCalendarViewModel.this.getCalendarList().postValue(data);
            }
        });
    }

    /**
     * Hands the game, server and user data to each new ServersCalendarViewModel. modelClass is not
     * checked, so the result is always this view model cast to T.
     */
    public static final class Factory extends ViewModelProvider.NewInstanceFactory {

        @NotNull
        public final Application application;

        @NotNull
        public final GameEntity mGame;

        @NotNull
        public final GameDetailServer mGameServer;

        @Nullable
        public final MeEntity mMe;

        public Factory(@NotNull Application mApplication, @NotNull GameEntity mGame, @NotNull GameDetailServer mGameServer, @Nullable MeEntity mMe) {
            this.application = mApplication;
            this.mGame = mGame;
            this.mGameServer = mGameServer;
            this.mMe = mMe;
        }

        @Override
        @NotNull
        public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
            return (T) new ServersCalendarViewModel(this.application, this.mGame, this.mGameServer, this.mMe);
        }
    }
}
