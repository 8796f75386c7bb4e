// Stand-in for PickerView's TimePickerView (com.bigkoo.pickerview, not served): a bar with cancel
// and submit buttons over one wheel per enabled field (year, month, day, hour, minute, second)
// within the range; submit reports the chosen date. Built in code; shown in a dialog when the
// builder asks for one, else at the bottom of the activity content.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Builds the picker in code from the builder's options: a button bar over one WheelView per
 * enabled field, which fill() loads from range(). Moving the year or month wheel reloads the day
 * wheel through refreshDays(), and submit reads all wheels back through selected(), which clamps
 * the date into the start to end range.
 */
public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final TimePickerBuilder options;
    private final FrameLayout rootView;
    private final LinearLayout contentContainer;
    private final WheelView[] wheels = new WheelView[6];
    private final Calendar start;
    private final Calendar end;
    private Dialog dialog;

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
        // With no range given this stub spans 100 years either side of now, where the PickerView
        // library defaults to the years 1900 to 2100.
        start = options.startDate != null ? options.startDate : yearsFromNow(-100);
        end = options.endDate != null ? options.endDate : yearsFromNow(100);
        rootView = new FrameLayout(options.context);
        contentContainer = new LinearLayout(options.context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(options.bgColor);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        LinearLayout bar = new LinearLayout(options.context);
        bar.setBackgroundColor(options.titleBgColor);
        TextView cancel = button(options.cancelText, options.cancelColor, "btnCancel");
        cancel.setOnClickListener(v -> dismiss());
        TextView submit = button(options.submitText, options.submitColor, "btnSubmit");
        submit.setOnClickListener(v -> {
            if (options.listener != null) options.listener.onTimeSelect(selected().getTime(), v);
            dismiss();
        });
        bar.addView(cancel);
        bar.addView(new View(options.context), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(submit);
        contentContainer.addView(bar);

        LinearLayout wheelRow = new LinearLayout(options.context);
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        for (int i = 0; i < 6; i++) {
            if (options.type == null || i >= options.type.length || !options.type[i]) continue;
            WheelView wheel = new WheelView(options.context);
            wheel.setCyclic(options.cyclic);
            wheel.setTextSize(options.contentTextSize);
            wheel.setLabel(options.labels[i]);
            final int field = i;
            wheel.setOnItemSelectedListener(index -> {
                if (field < 2) refreshDays();
            });
            wheels[i] = wheel;
            wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        contentContainer.addView(wheelRow);
        fill(date);
        if (options.dialog) {
            dialog = new Dialog(options.context);
            dialog.setCancelable(options.outSideCancelable);
            dialog.setContentView(rootView);
        } else if (options.outSideCancelable) {
            rootView.setOnClickListener(v -> dismiss());
        }
    }

    private static Calendar yearsFromNow(int years) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, years);
        return calendar;
    }

    private TextView button(String text, int color, String idName) {
        TextView button = new TextView(options.context);
        int id = options.context.getResources().getIdentifier(idName, "id", options.context.getPackageName());
        if (id != 0) button.setId(id);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.titleTextSize);
        int padding = (int) (12 * options.context.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        return button;
    }

    private void fill(Calendar date) {
        for (int i = 0; i < 6; i++) {
            if (wheels[i] == null) continue;
            List<Integer> values = range(i, date);
            wheels[i].setAdapter(new ArrayWheelAdapter<>(values));
            int value = date.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            wheels[i].setCurrentItem(Math.max(0, values.indexOf(value)));
        }
    }

    private List<Integer> range(int index, Calendar date) {
        int from;
        int to;
        switch (index) {
            case 0:
                // Every year of the range is listed and months always run 1 to 12; the library
                // narrows the month and day wheels at the range ends, while here a date outside
                // the range is only clamped on submit.
                from = start.get(Calendar.YEAR);
                to = end.get(Calendar.YEAR);
                break;
            case 1:
                from = 1;
                to = 12;
                break;
            case 2:
                from = 1;
                to = date.getActualMaximum(Calendar.DAY_OF_MONTH);
                break;
            case 3:
                from = 0;
                to = 23;
                break;
            default:
                from = 0;
                to = 59;
                break;
        }
        List<Integer> values = new ArrayList<>();
        for (int v = from; v <= to; v++) values.add(v);
        return values;
    }

    private void refreshDays() {
        if (wheels[2] == null) return;
        Calendar date = selected();
        int day = (Integer) wheels[2].getAdapter().getItem(wheels[2].getCurrentItem());
        date.set(Calendar.DAY_OF_MONTH, 1);
        List<Integer> days = range(2, date);
        wheels[2].setAdapter(new ArrayWheelAdapter<>(days));
        wheels[2].setCurrentItem(Math.min(day, days.size()) - 1);
    }

    /** The date on the wheels, held within the range. */
    private Calendar selected() {
        Calendar date = (Calendar) (options.date != null ? options.date : Calendar.getInstance()).clone();
        date.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (wheels[i] == null) continue;
            Object item = wheels[i].getAdapter().getItem(wheels[i].getCurrentItem());
            int value = item instanceof Integer ? (Integer) item : 0;
            if (i == 2) value = Math.min(value, date.getActualMaximum(Calendar.DAY_OF_MONTH));
            date.set(FIELDS[i], i == 1 ? value - 1 : value);
        }
        if (date.before(start)) return (Calendar) start.clone();
        if (date.after(end)) return (Calendar) end.clone();
        return date;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
            return;
        }
        if (options.context instanceof Activity && rootView.getParent() == null) {
            ViewGroup content = ((Activity) options.context).findViewById(android.R.id.content);
            content.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }
}
