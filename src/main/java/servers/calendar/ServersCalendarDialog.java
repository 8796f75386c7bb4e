/*
 * Bottom-sheet dialog fragment that lets the user pick a date, hour and minute on three wheels and
 * reports the choice as epoch milliseconds. Companion.newInstance stores a preselected time and a
 * kaifuTime in the arguments and sets the callback. onCreate reads the two times into calendars,
 * onCreateView inflates the binding, and onViewCreated fills the wheels, so the fields become
 * usable in that order. The date wheel lists each day from today through the kaifuTime day, while
 * the hour and minute wheels are fixed lists. Confirm parses the three selected labels back
 * through dateFormat, passes the result to the callback, then dismisses.
 */
package servers.calendar;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;

import com.contrarywind.view.WheelView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.databinding.DialogServersCalendarTimeSettingBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.contrarywind.adapter.WheelAdapter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ServersCalendarDialog extends BottomSheetDialogFragment {
    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Set in onCreateView; each read before that goes through
     * throwUninitializedPropertyAccessException, which throws, so the null assignments after those
     * calls never run.
     */
    public DialogServersCalendarTimeSettingBinding viewBinding;
    /**
     * Preselected time from the "kaifuSelectTime" argument; gives the initial date index (whole
     * days from today) and the initial hour and minute.
     */
    public Calendar selectKaifuCalendar;
    /**
     * Last listed day, from the "kaifuTime" argument; when it falls before today, buildDateList
     * returns an empty list.
     */
    public Calendar kaifuCalendar;
    /**
     * Captured once at construction and used as "today" both for the date labels and for the
     * initial date index.
     */
    public final Calendar currentCalendar = Calendar.getInstance();
    @NotNull
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH时 mm分", Locale.getDefault());
    @Nullable
    public Function1<? super Long, Unit> selectCallback;

    /**
     * Static bridge for the cancel button; closes without calling selectCallback.
     */
    public static final void onCancelClick(ServersCalendarDialog this$0, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
    }

    /**
     * notifySelectedTime runs before dismiss, so a parse failure is thrown from the click and the
     * sheet stays open.
     */
    public static final void onConfirmClick(ServersCalendarDialog this$0, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.notifySelectedTime();
        this$0.dismiss();
    }

    @Override
    @NotNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Intrinsics.checkNotNullExpressionValue(dialog, "onCreateDialog(...)");
        // getWindow can return null, hence the separate null checks; the window gets the slide
        // animation style and bottom gravity.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.community_publication_animation);
        }
        Window window2 = dialog.getWindow();
        if (window2 != null) {
            window2.setGravity(Gravity.BOTTOM);
        }
        // Only a BottomSheetDialog exposes a behavior; DialogSheetCallback casts the dialog back
        // to it on every drag.
        if (dialog instanceof BottomSheetDialog) {
            ((BottomSheetDialog) dialog).getBehavior().addBottomSheetCallback(new DialogSheetCallback(dialog));
        }
        return dialog;
    }

    /**
     * Reads the label at each wheel's current index, joins them as "date hour minute" and parses
     * the result in the default time zone. A null label becomes the text "null", which makes parse
     * throw. The catch rethrows any Throwable unchecked through sneakyThrow, so checked
     * ParseException reaches the click handler.
     */
    public final void notifySelectedTime() {
        try {
            String selectedHour;
            String selectedDate;
            DialogServersCalendarTimeSettingBinding viewBinding = this.viewBinding;
            String selectedMinute = null;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                viewBinding = null;
            }
            Object item = viewBinding.date.getAdapter().getItem(viewBinding.date.getCurrentItem());
            if (item == null) {
                selectedDate = null;
            } else {
                selectedDate = item.toString();
            }
            DialogServersCalendarTimeSettingBinding viewBinding2 = this.viewBinding;
            if (viewBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                viewBinding2 = null;
            }
            Object item2 = viewBinding2.hour.getAdapter().getItem(viewBinding2.hour.getCurrentItem());
            if (item2 == null) {
                selectedHour = null;
            } else {
                selectedHour = item2.toString();
            }
            DialogServersCalendarTimeSettingBinding viewBinding3 = this.viewBinding;
            if (viewBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                viewBinding3 = null;
            }
            Object item3 = viewBinding3.minute.getAdapter().getItem(viewBinding3.minute.getCurrentItem());
            if (item3 != null) {
                selectedMinute = item3.toString();
            }

            // Example: a date label, "14时" and "30分" give "<date> 14时 30分", which parses to 14:30
            // local time on that day; getTime then yields the epoch milliseconds passed to the
            // callback.
            Date dataTime = dateFormat.parse(selectedDate + " " + selectedHour + " " + selectedMinute);
            if (dataTime != null) {
                Function1<? super Long, Unit> function1 = selectCallback;
                if (function1 != null) {
                    function1.invoke(dataTime.getTime());
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Held only in memory, unlike the two times, which live in the arguments Bundle.
     */
    public final void setSelectCallback(@Nullable Function1<? super Long, Unit> callback) {
        selectCallback = callback;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is built in onCreateDialog, so it is called here
        // with the transparent dialog theme.
        setStyle(STYLE_NORMAL, R.style.DialogWindowTransparent);
        Calendar selectCalendar = Calendar.getInstance();
        Bundle arguments = getArguments();
        // Missing arguments fall back to 0 (the epoch) instead of throwing.
        selectCalendar.setTimeInMillis(arguments != null ? arguments.getLong("kaifuSelectTime") : 0L);
        selectKaifuCalendar = selectCalendar;
        Calendar calendar = Calendar.getInstance();
        Bundle arguments2 = getArguments();
        calendar.setTimeInMillis(arguments2 != null ? arguments2.getLong("kaifuTime") : 0L);
        kaifuCalendar = calendar;
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching to the container; the binding is kept for onViewCreated and
        // notifySelectedTime.
        DialogServersCalendarTimeSettingBinding it = DialogServersCalendarTimeSettingBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNull(it);
        viewBinding = it;
        ConstraintLayout root = it.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Companion companion = Companion;
        DialogServersCalendarTimeSettingBinding viewBinding = this.viewBinding;
        DialogServersCalendarTimeSettingBinding dialogServersCalendarTimeSettingBinding = null;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            viewBinding = null;
        }
        // Both listeners call the static bridges with this fragment.
        viewBinding.cancel.setOnClickListener(v -> onCancelClick(this, v));
        DialogServersCalendarTimeSettingBinding viewBinding2 = this.viewBinding;
        if (viewBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            viewBinding2 = null;
        }
        viewBinding2.confirm.setOnClickListener(v -> onConfirmClick(this, v));
        Calendar calendar = this.currentCalendar;
        Intrinsics.checkNotNullExpressionValue(calendar, "currentCalendar");
        Calendar calendar2 = this.kaifuCalendar;
        if (calendar2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("kaifuCalendar");
            calendar2 = null;
        }
        // One label per day from today's date through the kaifuCalendar date, both inclusive.
        List<String> buildDates = Companion.buildDates(companion, calendar, calendar2);
        DialogServersCalendarTimeSettingBinding viewBinding3 = this.viewBinding;
        if (viewBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            viewBinding3 = null;
        }
        WheelView date = viewBinding3.date;
        Intrinsics.checkNotNullExpressionValue(date, "date");
        ArrayWheelAdapter<String> dateAdapter = new ArrayWheelAdapter<>(buildDates);
        Calendar calendar3 = this.currentCalendar;
        Intrinsics.checkNotNullExpressionValue(calendar3, "currentCalendar");
        Calendar calendar4 = this.selectKaifuCalendar;
        if (calendar4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectKaifuCalendar");
            calendar4 = null;
        }
        // The initial index is the whole-day gap from today to the preselected day; for example, a
        // preselected day two days ahead selects the third label. The date wheel is not cyclic.
        Companion.setupWheel(companion, date, dateAdapter, Companion.countDays(companion, calendar3, calendar4), false);
        DialogServersCalendarTimeSettingBinding viewBinding4 = this.viewBinding;
        if (viewBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            viewBinding4 = null;
        }
        WheelView hour = viewBinding4.hour;
        Intrinsics.checkNotNullExpressionValue(hour, "hour");
        ArrayWheelAdapter<String> hourAdapter = new ArrayWheelAdapter<>(Companion.hourList(companion));
        Calendar calendar5 = this.selectKaifuCalendar;
        if (calendar5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectKaifuCalendar");
            calendar5 = null;
        }
        // Calendar field 11 is HOUR_OF_DAY, which equals the index in the 0–23 hour list. Mask 8
        // forces cyclic on, overriding the false passed here.
        Companion.configureWheelWithDefaults(companion, hour, hourAdapter, calendar5.get(11), false, 8, null);
        DialogServersCalendarTimeSettingBinding viewBinding5 = this.viewBinding;
        if (viewBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        } else {
            dialogServersCalendarTimeSettingBinding = viewBinding5;
        }
        WheelView minute = dialogServersCalendarTimeSettingBinding.minute;
        Intrinsics.checkNotNullExpressionValue(minute, "minute");
        ArrayWheelAdapter<String> minuteAdapter = new ArrayWheelAdapter<>(Companion.minuteList(companion));

        Calendar calendar6 = this.selectKaifuCalendar;

        if (calendar6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectKaifuCalendar");
        }

        // Field 12 is MINUTE, which matches the index in the 0–59 list; this wheel is also made
        // cyclic through mask 8.
        Companion.configureWheelWithDefaults(companion, minute, minuteAdapter, calendar6.get(12), false, 8, null);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Holds the factory and the list-building helpers; the static forms that take a Companion
     * argument forward to the instance methods.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public static final List<String> buildDates(Companion companion, Calendar startTime, Calendar endTime) {
            return companion.buildDateList(startTime, endTime);
        }

        public static final List<String> hourList(Companion companion) {
            return companion.buildHourList();
        }

        public static final List<String> minuteList(Companion companion) {
            return companion.buildMinuteList();
        }

        public static final int countDays(Companion companion, Calendar startTime, Calendar endTime) {
            return companion.countDaysBetween(startTime, endTime);
        }

        public static final void setupWheel(Companion companion, WheelView view, WheelAdapter<?> adapter, int defaultIndex, boolean lood) {
            companion.configureWheel(view, adapter, defaultIndex, lood);
        }

        // Bit 8 of the mask makes the wheel cyclic by default.
        public static void configureWheelWithDefaults(Companion companion, WheelView wheelView, WheelAdapter adapter, int currentIndex, boolean cyclic, int mask, Object marker) {
            // The marker is ignored; without bit 8 the caller's cyclic flag is used unchanged.
            if ((mask & 8) != 0) {
                cyclic = true;
            }
            companion.configureWheel(wheelView, adapter, currentIndex, cyclic);
        }


        /**
         * Truncates both calendars to local midnight, then adds one yyyy-MM-dd label and advances
         * a day for as long as the remaining whole-day gap is not negative. Example: an end date
         * three days after the start gives four labels.
         */
        public final List<String> buildDateList(Calendar calendar, Calendar calendar2) {
            List<String> dates = new ArrayList<>();
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Calendar currentCalendar = Calendar.getInstance();
            currentCalendar.setTimeInMillis(calendar.getTimeInMillis());
            currentCalendar.set(Calendar.HOUR_OF_DAY, 0);
            currentCalendar.set(Calendar.MINUTE, 0);
            currentCalendar.set(Calendar.SECOND, 0);
            currentCalendar.set(Calendar.MILLISECOND, 0);
            Calendar kaifuCalendar = Calendar.getInstance();
            kaifuCalendar.setTimeInMillis(calendar2.getTimeInMillis());
            kaifuCalendar.set(Calendar.HOUR_OF_DAY, 0);
            kaifuCalendar.set(Calendar.MINUTE, 0);
            kaifuCalendar.set(Calendar.SECOND, 0);
            kaifuCalendar.set(Calendar.MILLISECOND, 0);

            // Integer division of the millisecond gap between the two midnights; a gap of 0 still
            // enters the loop, so the end day is included.
            long days = (kaifuCalendar.getTimeInMillis() - currentCalendar.getTimeInMillis())
                    / 86400000;
            long currentMillis = currentCalendar.getTimeInMillis();
            while (days >= 0) {
                String date = f.format(Long.valueOf(currentMillis));
                Intrinsics.checkNotNullExpressionValue(date, "format(...)");
                dates.add(date);
                // add, unlike roll, carries into the month and year, so the list continues across
                // month and year boundaries.
                currentCalendar.add(Calendar.DAY_OF_YEAR, 1);
                currentMillis = currentCalendar.getTimeInMillis();
                days = (kaifuCalendar.getTimeInMillis() - currentCalendar.getTimeInMillis()) / 86400000;
            }
            return dates;
        }

        /**
         * Labels run from 0时 to 23时, so an index equals its hour, which onViewCreated relies on
         * for the initial selection.
         */
        public final List<String> buildHourList() {
            List<String> hours = new ArrayList<>();
            for (int i = 0; i < 24; i++) {
                hours.add(i + "时");
            }
            return hours;
        }

        /**
         * Labels run from 0分 to 59分, so an index equals its minute.
         */
        public final List<String> buildMinuteList() {
            List<String> minutes = new ArrayList<>();

            for (int i = 0; i < 60; i++) {
                minutes.add(i + "分");
            }
            return minutes;
        }

        /**
         * Both ends are truncated to local midnight before dividing by a day's milliseconds, so
         * times of day don't count: 23:59 today to 00:01 tomorrow gives 1. The same day gives 0,
         * and an end before the start gives a negative result.
         */
        public final int countDaysBetween(Calendar start, Calendar end) {
            Calendar endCalendar = Calendar.getInstance();
            endCalendar.setTimeInMillis(end.getTimeInMillis());
            endCalendar.set(11, 0);
            endCalendar.set(12, 0);
            endCalendar.set(13, 0);
            endCalendar.set(14, 0);
            Calendar startCalendar = Calendar.getInstance();
            startCalendar.setTimeInMillis(start.getTimeInMillis());
            startCalendar.set(11, 0);
            startCalendar.set(12, 0);
            startCalendar.set(13, 0);
            startCalendar.set(14, 0);
            return (int) (
                    (endCalendar.getTimeInMillis() - startCalendar.getTimeInMillis())
                    / 86400000
            );
        }

        /**
         * selectTime becomes the preselected date, hour and minute, and kaifuTime becomes the last
         * listed day. The callback is set directly on the instance, not stored in the arguments.
         */
        @NotNull
        public final ServersCalendarDialog newInstance(long selectTime,
                                                       long kaifuTime,
                                                       @NotNull Function1<? super Long, Unit> callback) {
            Intrinsics.checkNotNullParameter(callback, "selectCallback");
            ServersCalendarDialog dialog = new ServersCalendarDialog();
            Bundle args = new Bundle();
            args.putLong("kaifuSelectTime", selectTime);
            args.putLong("kaifuTime", kaifuTime);
            dialog.setArguments(args);
            dialog.setSelectCallback(callback);
            return dialog;
        }

        /**
         * Applies the shared look and behavior to one wheel; any exception, reflection failures
         * included, is rethrown unchecked.
         */
        public final void configureWheel(WheelView view, WheelAdapter<?> adapter, int currentIndex, boolean cyclic) {
            try {
                // Force the wheel to show seven rows.
                Field itemsVisibleField = view.getClass().getDeclaredField("itemsVisible");
                // getDeclaredField finds only fields declared on the runtime class itself, and
                // this field is not public, so access checks are turned off before it is set.
                itemsVisibleField.setAccessible(true);
                itemsVisibleField.set(view, 7);
                view.setLabel("");
                view.setCyclic(cyclic);
                view.setGravity(Gravity.CENTER);
                view.setAdapter(adapter);
                view.setCurrentItem(currentIndex);
                view.setTextSize(14.0f);
                view.setLineSpacingMultiplier(3.0f);
                view.setTextXOffset(0);
                // The transparent divider hides the selection lines; the center and outer text
                // share one color, so the selected row stands out only by its position.
                view.setDividerColor(ContextCompat.getColor(view.getContext(), R.color.transparent));
                view.setTextColorCenter(ContextCompat.getColor(view.getContext(), R.color.text_primary));
                view.setTextColorOut(ContextCompat.getColor(view.getContext(), R.color.text_primary));
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
