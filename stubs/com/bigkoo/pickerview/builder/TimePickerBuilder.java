// Stand-in for PickerView's TimePickerBuilder (com.bigkoo.pickerview, not served): collects the
// options of a date and time picker. Obfuscated setters the callers use: b(String)/a(String)
// cancel/submit text, e(int) content text size, f(int) title text size, c(boolean) cancel on
// outside touch, b(boolean) cyclic wheels, a(int)/b(int) submit/cancel text color, d(int)
// title bar color, c(int) background color, d(boolean) label only on the centre row,
// a(boolean) shown as a dialog.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

/**
 * Keeps the picker's options in public fields that TimePickerView reads when build() creates it;
 * every setter returns the builder, and each readable-name method from setCancelText on only
 * forwards to its short-named twin, so both spellings write the same field.
 */
public class TimePickerBuilder {
    public final Context context;
    public final OnTimeSelectListener listener;
    public boolean[] type = {true, true, true, false, false, false};
    public String cancelText = "Cancel";
    public String submitText = "OK";
    public int contentTextSize = 17;
    public int titleTextSize = 18;
    public boolean outSideCancelable = true;
    public boolean cyclic;
    public int submitColor = Color.rgb(0x05, 0x7D, 0xFF);
    public int cancelColor = Color.rgb(0x05, 0x7D, 0xFF);
    public int titleBgColor = Color.rgb(0xF5, 0xF5, 0xF5);
    public int bgColor = Color.WHITE;
    public boolean centerLabel = true;
    public boolean dialog;
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public String[] labels = {"", "", "", "", "", ""};

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public TimePickerBuilder b(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public TimePickerBuilder a(String submitText) {
        this.submitText = submitText;
        return this;
    }

    public TimePickerBuilder e(int size) {
        contentTextSize = size;
        return this;
    }

    /**
     * In this stub the title size also sizes the cancel and submit buttons, as there is no title
     * text; the PickerView library sizes those buttons by a separate option.
     */
    public TimePickerBuilder f(int size) {
        titleTextSize = size;
        return this;
    }

    public TimePickerBuilder c(boolean cancelable) {
        outSideCancelable = cancelable;
        return this;
    }

    public TimePickerBuilder b(boolean cyclic) {
        this.cyclic = cyclic;
        return this;
    }

    public TimePickerBuilder a(int color) {
        submitColor = color;
        return this;
    }

    public TimePickerBuilder b(int color) {
        cancelColor = color;
        return this;
    }

    public TimePickerBuilder d(int color) {
        titleBgColor = color;
        return this;
    }

    public TimePickerBuilder c(int color) {
        bgColor = color;
        return this;
    }

    public TimePickerBuilder d(boolean centerLabel) {
        this.centerLabel = centerLabel;
        return this;
    }

    public TimePickerBuilder a(boolean dialog) {
        this.dialog = dialog;
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    // The library's readable names (callers name both forms).
    public TimePickerBuilder setCancelText(String cancelText) {
        return b(cancelText);
    }

    public TimePickerBuilder setSubmitText(String submitText) {
        return a(submitText);
    }

    public TimePickerBuilder setContentTextSize(int size) {
        return e(size);
    }

    public TimePickerBuilder setTitleSize(int size) {
        return f(size);
    }

    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        return c(cancelable);
    }

    public TimePickerBuilder isCyclic(boolean cyclic) {
        return b(cyclic);
    }

    public TimePickerBuilder setSubmitColor(int color) {
        return a(color);
    }

    public TimePickerBuilder setCancelColor(int color) {
        return b(color);
    }

    public TimePickerBuilder setTitleBgColor(int color) {
        return d(color);
    }

    public TimePickerBuilder setBgColor(int color) {
        return c(color);
    }

    public TimePickerBuilder isCenterLabel(boolean centerLabel) {
        return d(centerLabel);
    }

    public TimePickerBuilder isDialog(boolean dialog) {
        return a(dialog);
    }

    public TimePickerView build() {
        return new TimePickerView(this);
    }
}
