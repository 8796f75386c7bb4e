/*
 * Bottom-sheet fragment that lets the user pick a day, hour and minute on three wheels and hands
 * the chosen moment, in epoch milliseconds, to a callback. Instances come from the static helper's
 * newInstance, which puts a selected time and an end time into the arguments and sets the
 * callback. onCreate turns those into calendars, onCreateView inflates the binding, and
 * onViewCreated fills the wheels, so these lifecycle calls must run in that order. Confirm parses
 * the three shown items back into a time and calls the callback before dismissing, while cancel
 * only dismisses. The sheet sits at the bottom of the window and is forced back to expanded when
 * dragged.
 */
package com.gh.gamecenter.gamedetail.fuli.kaifu;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.contrarywind.view.WheelView;
import com.gh.gamecenter.databinding.DialogServersCalendarTimeSettingBinding;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;

import com.contrarywind.adapter.WheelAdapter;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class ServersCalendarTimeSettingDialog extends BottomSheetDialogFragment {
    /**
     * Taken once in the constructor, so "today" for the date wheel and for the selected index is
     * the moment the fragment was created, not when it is shown.
     */
    public final Calendar currentCalendar;
    @NotNull
    public final SimpleDateFormat dateTimeFormat;
    /**
     * Last day offered on the date wheel, read from the "kaifuTime" argument in onCreate.
     */
    public Calendar kaifuCalendar;
    public DialogServersCalendarTimeSettingBinding viewBinding;
    @Nullable
    public Function1<? super Long, Unit> selectCallback;
    /**
     * Initial wheel position, read from the "kaifuSelectTime" argument in onCreate.
     */
    public Calendar selectKaifuCalendar;
    @NotNull
    public static final KaifuCalendarHelper calendarHelper;

    private ServersCalendarTimeSettingDialog() {
        super();
        this.currentCalendar = Calendar.getInstance();
        this.dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH时 mm分", Locale.getDefault());
    }

    /**
     * The marker is ignored; this is how newInstance reaches the private constructor.
     */
    public ServersCalendarTimeSettingDialog(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * submitSelection runs before the dismiss, so if it throws, the dialog stays open.
     */
    public static final void onConfirmClick(ServersCalendarTimeSettingDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.submitSelection();
        this$0.dismissAllowingStateLoss();
    }

    public static final void onCancelClick(ServersCalendarTimeSettingDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismissAllowingStateLoss();
    }

    public final void setSelectCallback(@Nullable Function1<? super Long, Unit> selectCallback) {
        this.selectCallback = selectCallback;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment's normal style, combined with the app's transparent dialog
        // theme.
        this.setStyle(0, com.gh.gamecenter.R.style.DialogWindowTransparent);
        Bundle arguments = this.getArguments();
        Calendar selectCalendar = Calendar.getInstance();
        // Without arguments, both calendars fall back to epoch millisecond 0.
        selectCalendar.setTimeInMillis((arguments == null ? 0L : arguments.getLong("kaifuSelectTime")));
        Intrinsics.checkNotNullExpressionValue(selectCalendar, "apply(...)");
        this.selectKaifuCalendar = selectCalendar;
        Bundle kaifuArguments = this.getArguments();
        Calendar kaifu = Calendar.getInstance();
        kaifu.setTimeInMillis((kaifuArguments == null ? 0L : kaifuArguments.getLong("kaifuTime")));
        Intrinsics.checkNotNullExpressionValue(kaifu, "apply(...)");
        this.kaifuCalendar = kaifu;
    }

    @NotNull
    @Override  // com.google.android.material.bottomsheet.BottomSheetDialogFragment
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Intrinsics.checkNotNullExpressionValue(dialog, "onCreateDialog(...)");
        Window window = dialog.getWindow();
        if(window != null) {
            window.setWindowAnimations(2131952803);
        }
        Window gravityWindow = dialog.getWindow();
        if(gravityWindow != null) {
            gravityWindow.setGravity(Gravity.BOTTOM);
        }
        // Only a BottomSheetDialog exposes a behaviour, and ExpandOnDragCallback casts the dialog
        // to that type, so the callback is added only after this check.
        if(dialog instanceof BottomSheetDialog) {
            BottomSheetBehavior bottomSheetBehavior = ((BottomSheetDialog)dialog).getBehavior();
            bottomSheetBehavior.addBottomSheetCallback(new ExpandOnDragCallback(dialog));
        }
        return dialog;
    }

    @NotNull
    @Override  // androidx.fragment.app.Fragment
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Stored so that onViewCreated and submitSelection can reach the wheels and buttons; both
        // assume onCreateView has already run.
        DialogServersCalendarTimeSettingBinding binding = DialogServersCalendarTimeSettingBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNull(binding);
        this.viewBinding = binding;
        ConstraintLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        DialogServersCalendarTimeSettingBinding cancelBinding = this.viewBinding;
        Calendar minuteCalendar = null;
        if(cancelBinding == null) {
            // This call always throws, so the null assignment below it is never reached; the same
            // pattern guards each later read of a lateinit field.
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            cancelBinding = null;
        }
        cancelBinding.cancel.setOnClickListener((View v) -> ServersCalendarTimeSettingDialog.onCancelClick(this, v));
        DialogServersCalendarTimeSettingBinding confirmBinding = this.viewBinding;
        if(confirmBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            confirmBinding = null;
        }
        confirmBinding.confirm.setOnClickListener((View v) -> ServersCalendarTimeSettingDialog.onConfirmClick(this, v));
        KaifuCalendarHelper helper = ServersCalendarTimeSettingDialog.calendarHelper;
        Calendar current = this.currentCalendar;
        Intrinsics.checkNotNullExpressionValue(current, "currentCalendar");
        Calendar kaifu = this.kaifuCalendar;
        if(kaifu == null) {
            Intrinsics.throwUninitializedPropertyAccessException("kaifuCalendar");
            kaifu = null;
        }
        // One "yyyy-MM-dd" string for each day from today through the end time's day, in order, so
        // index 0 is today.
        List dates = KaifuCalendarHelper.access$buildDateRange(helper, current, kaifu);
        DialogServersCalendarTimeSettingBinding dateBinding = this.viewBinding;
        if(dateBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            dateBinding = null;
        }
        WheelView dateWheel = dateBinding.date;
        Intrinsics.checkNotNullExpressionValue(dateWheel, "date");
        ArrayWheelAdapter dateAdapter = new ArrayWheelAdapter<>(dates);
        Calendar currentForDiff = this.currentCalendar;
        Intrinsics.checkNotNullExpressionValue(currentForDiff, "currentCalendar");
        Calendar selectForDate = this.selectKaifuCalendar;
        if(selectForDate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectKaifuCalendar");
            selectForDate = null;
        }
        // The day difference from today is used directly as the wheel index: a selection two days
        // ahead starts the wheel at index 2, the third string. The date wheel is the only one
        // passed as non-cyclic.
        KaifuCalendarHelper.access$setupWheel(helper, dateWheel, dateAdapter, KaifuCalendarHelper.access$dayDiff(helper, currentForDiff, selectForDate), false);
        DialogServersCalendarTimeSettingBinding hourBinding = this.viewBinding;
        if(hourBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            hourBinding = null;
        }
        WheelView hourWheel = hourBinding.hour;
        Intrinsics.checkNotNullExpressionValue(hourWheel, "hour");
        ArrayWheelAdapter hourAdapter = new ArrayWheelAdapter<>(KaifuCalendarHelper.access$buildHourItems(helper));
        Calendar selectForHour = this.selectKaifuCalendar;
        if(selectForHour == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectKaifuCalendar");
            selectForHour = null;
        }
        // Mask 8 overrides the false argument, so the hour wheel is cyclic. HOUR_OF_DAY (field 11)
        // is used as the index because item n of the hour list is n followed by 时.
        KaifuCalendarHelper.setupWheelDefault$default(helper, hourWheel, hourAdapter, selectForHour.get(11), false, 8, null);
        DialogServersCalendarTimeSettingBinding minuteBinding = this.viewBinding;
        if(minuteBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            minuteBinding = null;
        }
        WheelView minuteWheel = minuteBinding.minute;
        Intrinsics.checkNotNullExpressionValue(minuteWheel, "minute");
        ArrayWheelAdapter minuteAdapter = new ArrayWheelAdapter<>(KaifuCalendarHelper.access$buildMinuteItems(helper));
        Calendar selectForMinute = this.selectKaifuCalendar;
        if(selectForMinute == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectKaifuCalendar");
        }
        else {
            minuteCalendar = selectForMinute;
        }
        // Field 12 is MINUTE; as with hours, a minute value of 5 selects item "5分" at index 5, on
        // a cyclic wheel.
        KaifuCalendarHelper.setupWheelDefault$default(helper, minuteWheel, minuteAdapter, minuteCalendar.get(12), false, 8, null);
    }

    /**
     * Reads the item under each wheel's current index and joins them with spaces, e.g. a date
     * string, "7时" and "5分". The pattern's numeric fields accept the single digits, so this parses
     * to 07:05 on that day in the default time zone.
     */
    public final void submitSelection() {
        try {
            DialogServersCalendarTimeSettingBinding dateBinding = this.viewBinding;
            DialogServersCalendarTimeSettingBinding minuteBinding = null;
            if(dateBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                dateBinding = null;
            }
            Object dateItem = dateBinding.date.getAdapter().getItem(dateBinding.date.getCurrentItem());
            DialogServersCalendarTimeSettingBinding hourBinding = this.viewBinding;
            if(hourBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                hourBinding = null;
            }
            Object hourItem = hourBinding.hour.getAdapter().getItem(hourBinding.hour.getCurrentItem());
            DialogServersCalendarTimeSettingBinding binding = this.viewBinding;
            if(binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            }
            else {
                minuteBinding = binding;
            }
            Object minuteItem = minuteBinding.minute.getAdapter().getItem(minuteBinding.minute.getCurrentItem());
            Date selectedDate = this.dateTimeFormat.parse(dateItem + " " + hourItem + " " + minuteItem);
            Function1<? super Long, Unit> callback = this.selectCallback;
            // parse throws on text it cannot read rather than returning null, but the null check
            // still guards the callback.
            if(callback != null && selectedDate != null) {
                callback.invoke(selectedDate.getTime());
            }
        } catch (Throwable throwable) {
            // Rethrows unchanged, including the checked ParseException, so it propagates to the
            // confirm click handler.
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        calendarHelper = new KaifuCalendarHelper(null);
    }

    /**
     * Holds the list builders, wheel setup and factory; the access$ and $default methods are
     * static forwarders to the instance methods.
     */
    public static final class KaifuCalendarHelper {
        public KaifuCalendarHelper() {
        }

        public KaifuCalendarHelper(DefaultConstructorMarker marker) {
            this();
        }

        public static final List access$buildDateRange(KaifuCalendarHelper helper, Calendar start, Calendar end) {
            return helper.buildDateRange(start, end);
        }

        public static final List access$buildHourItems(KaifuCalendarHelper helper) {
            return helper.buildHourItems();
        }

        public static final List access$buildMinuteItems(KaifuCalendarHelper helper) {
            return helper.buildMinuteItems();
        }

        public static final int access$dayDiff(KaifuCalendarHelper helper, Calendar from, Calendar to) {
            return helper.dayDiff(from, to);
        }

        public static final void access$setupWheel(KaifuCalendarHelper helper, WheelView wheelView, WheelAdapter adapter, int currentItem, boolean cyclic) {
            helper.setupWheel(wheelView, adapter, currentItem, cyclic);
        }

        // Bit 8 of the mask means the cyclic argument was left out; it then defaults to true.
        public static void setupWheelDefault$default(KaifuCalendarHelper helper, WheelView wheelView, WheelAdapter adapter, int currentItem, boolean cyclic, int mask, Object marker) {
            helper.setupWheel(wheelView, adapter, currentItem, (mask & 8) != 0 ? true : cyclic);
        }

        /**
         * Inclusive on both ends after truncating to midnight: an end two days after the start
         * gives whole-day differences of 2, 1 and 0, so three strings, and the loop stops at -1.
         * An end on an earlier day than the start gives an empty list.
         */
        public final List<String> buildDateRange(Calendar start, Calendar end) {
            List<String> dates = new ArrayList<>();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            // Both ends are moved to midnight before counting days
            Calendar startDay = Calendar.getInstance();
            startDay.setTimeInMillis(start.getTimeInMillis());
            startDay.set(11, 0);
            startDay.set(12, 0);
            startDay.set(13, 0);
            startDay.set(14, 0);
            Calendar endDay = Calendar.getInstance();
            endDay.setTimeInMillis(end.getTimeInMillis());
            endDay.set(11, 0);
            endDay.set(12, 0);
            endDay.set(13, 0);
            endDay.set(14, 0);
            long endMillis = endDay.getTimeInMillis();
            long dayMillis = startDay.getTimeInMillis();
            long oneDay = 86400000;
            // The remaining whole days are recomputed from the advanced start on every pass, not
            // counted down.
            for (long days = (endMillis - dayMillis) / oneDay; days >= 0L; days = (endMillis - dayMillis) / oneDay) {
                String formatted = format.format(Long.valueOf(dayMillis));
                Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
                dates.add(formatted);
                // Field 6 is DAY_OF_YEAR; Calendar.add rolls over month and year ends, so the list
                // can span a year boundary.
                startDay.add(6, 1);
                dayMillis = startDay.getTimeInMillis();
            }
            return dates;
        }

        /**
         * Exactly 24 items, where the item at index n is the hour n, so an hour of day can be used
         * as its own index.
         */
        public final List<String> buildHourItems() {
            List hours = new ArrayList<>();
            for (int hour = 0; hour < 24; hour++) {
                hours.add(hour + "时");
            }
            return hours;
        }

        /**
         * Exactly 60 items, where the item at index n is the minute n, matching the index taken
         * from the MINUTE field.
         */
        public final List<String> buildMinuteItems() {
            List minutes = new ArrayList<>();
            for (int minute = 0; minute < 60; minute++) {
                minutes.add(minute + "分");
            }
            return minutes;
        }

        /**
         * Counts whole days from the midnight of from to the midnight of to, truncated toward
         * zero; a to on an earlier day gives a negative result.
         */
        public final int dayDiff(Calendar from, Calendar to) {
            Calendar toDay = Calendar.getInstance();
            toDay.setTimeInMillis(to.getTimeInMillis());
            toDay.set(11, 0);
            toDay.set(12, 0);
            toDay.set(13, 0);
            toDay.set(14, 0);
            long toMillis = toDay.getTimeInMillis();
            Calendar fromDay = Calendar.getInstance();
            fromDay.setTimeInMillis(from.getTimeInMillis());
            fromDay.set(11, 0);
            fromDay.set(12, 0);
            fromDay.set(13, 0);
            fromDay.set(14, 0);
            return (int) ((toMillis - fromDay.getTimeInMillis()) / 86400000);
        }

        /**
         * Both times go into the arguments, so onCreate can read them again after the fragment is
         * recreated, while the callback is only held in a field and is null on a recreated
         * instance.
         */
        @NotNull
        public final ServersCalendarTimeSettingDialog newInstance(long selectTime, long kaifuTime,
                @NotNull Function1<? super Long, Unit> selectCallback) {
            Intrinsics.checkNotNullParameter(selectCallback, "selectCallback");
            ServersCalendarTimeSettingDialog dialog = new ServersCalendarTimeSettingDialog(null);
            Bundle bundle = new Bundle();
            bundle.putLong("kaifuSelectTime", selectTime);
            bundle.putLong("kaifuTime", kaifuTime);
            dialog.setArguments(bundle);
            dialog.setSelectCallback(selectCallback);
            return dialog;
        }

        /**
         * Fields are set on the wheel in the order shown; the adapter is set before the current
         * item, so the index refers to the new list.
         */
        public final void setupWheel(WheelView wheelView, WheelAdapter<?> adapter, int currentItem, boolean cyclic) {
            try {
                // Show seven rows at once
                Field declaredField = wheelView.getClass().getDeclaredField("itemsVisible");
                declaredField.setAccessible(true);
                // Reflection on the wheel's own class: if that class does not declare this field,
                // NoSuchFieldException is rethrown and none of the following setup runs.
                declaredField.set(wheelView, 7);
                wheelView.setLabel("");
                wheelView.setCyclic(cyclic);
                wheelView.setGravity(Gravity.CENTER);
                wheelView.setAdapter(adapter);
                wheelView.setCurrentItem(currentItem);
                wheelView.setTextSize(14.0F);
                wheelView.setLineSpacingMultiplier(3.0F);
                wheelView.setTextXOffset(0);
                // The divider colour is set to transparent, so no separator lines are drawn
                // between rows.
                wheelView.setDividerColor(ContextCompat.getColor(wheelView.getContext(),
                        com.gh.gamecenter.R.color.transparent));
                wheelView.setTextColorCenter(ContextCompat.getColor(wheelView.getContext(), 2131100636));
                wheelView.setTextColorOut(ContextCompat.getColor(wheelView.getContext(), 2131100636));
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
