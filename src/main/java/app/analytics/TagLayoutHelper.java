/*
 * Formats second-based timestamps as day-relative labels in Shanghai time, and renders up to three
 * coloured tag labels into a container, reusing its existing child views. bindTags records the tag
 * list bound to each container in a weak map, hides every child, restyles the existing TextViews
 * in place and creates any missing ones on a background executor. Each new view is posted to the
 * main executor and added through addViewIfNeeded, which compares the recorded binding and the
 * child count to drop adds that a later bind has made stale. bindTagView applies the styling
 * shared by reused and new views.
 */
package app.analytics;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gh.gamecenter.feature.entity.TagStyleEntity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.WeakHashMap;

import core.AppExecutors;
import app.tracking.ExtensionsKt;
import app.ui.widget.DrawableFactory;
import app.utils.DensityUtils;

public class TagLayoutHelper {
    /**
     * Holds the latest tag list per container, compared by identity in addViewIfNeeded. Weak keys
     * let a container that nothing else references be collected along with its entry.
     */
    private static final Map<LinearLayout, List<TagStyleEntity>> boundTags = new WeakHashMap<>();

    /**
     * Takes a time in seconds. From the start of the day before today to the end of the third day
     * from today, it returns a day label plus HH:mm; otherwise it returns MM-dd HH:mm.
     */
    public static String formatTime(long createTime) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        dateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            String todayStr = dateFormat.format(new Date());
            // Formatting now as a date and parsing it back gives today's midnight in Shanghai, in
            // milliseconds.
            long todayTimeStamp = dateFormat.parse(todayStr).getTime();
            // Appending three zeros turns seconds into milliseconds, so 1700000000 becomes
            // 1700000000000. Inputs above Long.MAX_VALUE / 1000 make parseLong throw
            // NumberFormatException.
            long timeStamp = Long.parseLong(createTime + "000");
            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
            timeFormat.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
            String timeStr = timeFormat.format(timeStamp);
            // Each window is 24 hours from a midnight. For example, a time 25 hours after today's
            // midnight falls in [midnight + 86400000, midnight + 172800000) and gets the second
            // label with 01:00.
            if (timeStamp >= todayTimeStamp && timeStamp < todayTimeStamp + 86400000) {
                return "今天 " + timeStr;
            } else if (timeStamp >= todayTimeStamp + 86400000 && timeStamp < todayTimeStamp + 172800000) {
                return "明天 " + timeStr;
            } else if (timeStamp >= todayTimeStamp + 172800000 && timeStamp < todayTimeStamp + 259200000) {
                return "后天 " + timeStr;
            } else if (timeStamp >= todayTimeStamp - 86400000 && timeStamp < todayTimeStamp) {
                return "昨天 " + timeStr;
            } else {
                // Outside those four days, the month and day are shown in place of a label.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
                return simpleDateFormat.format(timeStamp);
            }
        } catch (ParseException e) {
            e.printStackTrace();
            // If parsing fails, the fallback shows month-day plus the hour of day, without
            // minutes.
            long timeStampL = Long.parseLong(createTime + "000");
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"));
            calendar.setTimeInMillis(timeStampL);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd", Locale.CHINA);
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
            return simpleDateFormat.format(timeStampL) + " " + hour + "点";
        }
    }

    public static TextView createTagView(Context context, TagStyleEntity entity, int marginRight) {
        TextView textView = new TextView(context);
        bindTagView(context, textView, entity, marginRight);
        return textView;
    }

    public static void addViewIfNeeded(LinearLayout container, List<TagStyleEntity> tags, TextView textView) {
        // Skips the add when the container already holds as many children as there are tags. This
        // guards against a late asynchronous add after a rebind with fewer tags. Adds queued for a
        // list that is no longer bound to the container, or beyond three tags, are skipped too.
        if (boundTags.containsKey(container) && (boundTags.get(container) != tags || container.getChildCount() >= 3)) return;
        if (container.getChildCount() >= tags.size()) return;
        container.addView(textView);
    }

    public static void addTagViewAsync(Context context, TagStyleEntity tag, int marginRight, LinearLayout container, List<TagStyleEntity> tags) {
        TextView textView = createTagView(context, tag, marginRight);
        // The view is built on the calling thread, and only the add is posted to the main
        // executor. The staleness check therefore runs at the moment of adding.
        AppExecutors.mainExecutor().execute(() -> addViewIfNeeded(container, tags, textView));
    }

    public static void showTags(Context context, LinearLayout container, List<TagStyleEntity> tags) {
        // Uses a default spacing of 8 dp between tags.
        bindTags(context, container, tags, 8);
    }

    public static void bindTags(Context context, LinearLayout container, List<TagStyleEntity> tags, int maxRight) {
        // The binding is recorded before any other work, so adds still queued from an earlier bind
        // see a different list and are dropped.
        boundTags.put(container, tags);
        int count = container.getChildCount();
        for (int i = 0; i < count; i++) {
            // Every child is hidden first. The children reused below are made visible again by
            // bindTagView, and the rest stay hidden.
            container.getChildAt(i).setVisibility(View.GONE);
        }
        // A null or empty list leaves all children hidden, and that list is still stored as the
        // binding.
        if (tags == null || tags.isEmpty()) return;
        int tagCount = tags.size();
        for (int i = 0; i < tagCount; i++) {
            TagStyleEntity tk = tags.get(i);
            // The margin is converted from dp to px. Only the last tag of the whole list gets 0,
            // so with five tags the third one shown still carries a right margin.
            int margin = (i == tagCount - 1) ? 0 : DensityUtils.dip2px(context, maxRight);
            // When child i already exists it is restyled in place; otherwise the view is built off
            // the main thread.
            if (i < count) {
                bindTagView(context, (TextView) container.getChildAt(i), tk, margin);
            } else {
                int finalMargin = margin;
                AppExecutors.lightWeightIoExecutor().execute(() -> addTagViewAsync(context, tk, finalMargin, container, tags));
            }
            // The loop stops after index 2, so at most three tags are shown.
            if (i >= 2) break;
        }
    }

    public static void bindTagView(Context context, TextView textView, TagStyleEntity tk, int marginRight) {
        // The view is made visible even when nothing else changes, undoing the hide in bindTags.
        textView.setVisibility(View.VISIBLE);
        // Restyling is skipped when the view already holds the same name object (compared by
        // reference) and has margin layout params with the same right margin.
        if (textView.getText() == tk.getNameOrEmpty() && textView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams && ((ViewGroup.MarginLayoutParams) textView.getLayoutParams()).rightMargin == marginRight) return;
        ViewGroup.MarginLayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.rightMargin = marginRight;
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0f);
        textView.setSingleLine(true);
        textView.setText(tk.getNameOrEmpty());
        textView.setLayoutParams(lp);
        // Padding is 4 dp on the left and right, none on top and 1 dp at the bottom.
        textView.setPadding(DensityUtils.dip2px(context, 4.0f), 0, DensityUtils.dip2px(context, 4.0f), DensityUtils.dip2px(context, 1.0f));
        // Colours are stored without '#', which is prefixed here. Color.WHITE is passed as the
        // default for both the text and the background.
        textView.setTextColor(ExtensionsKt.parseColorSafe("#" + tk.getColorOrEmpty(), Color.WHITE));
        textView.setBackground(DrawableFactory.createSolidColorDrawable(ExtensionsKt.parseColorSafe("#" + tk.getBackground(), Color.WHITE)));
    }
}
