/*
 * Compact row of outlined, tertiary-colored tag labels that shows at most the first three tags and
 * drops any that do not fit the measured width. setTags trims and filters the list into the tags
 * field, then refreshTags rebuilds one TextView per kept tag with createTagView. Unlike
 * FlexLinearLayout, there is no more button, no click handling and no width reserved at the start
 * of the row.
 */
package com.gh.common.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.entity.TagStyleEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.gh.gamecenter.common.utils.ExtensionsKt;

import com.gh.common.util.DisplayUtils;

public final class GameTagFlexLinearLayout extends LinearLayout {
    public int measuredWidth;
    public int tagHeight;
    public int tagMarginEnd;
    public int tagPaddingHorizontal;
    /**
     * Text size in sp; TextView.setTextSize takes it directly, while the measuring Paint gets it
     * converted to pixels.
     */
    public float tagTextSize;
    public int tagCount;
    /**
     * Set to 3 in the constructor; setTags keeps no more than this many of the incoming tags.
     */
    public final int maxTagCount;
    @NotNull
    public ArrayList<TagStyleEntity> tags = new ArrayList<>();

    @JvmOverloads
    public GameTagFlexLinearLayout(@NotNull Context context) {
        this(context, null, 2, null);
    }

    public final View createTagView(TagStyleEntity tagStyleEntity) {
        TextView textView = new TextView(getContext());
        textView.setText(tagStyleEntity.getNameOrEmpty());
        textView.setIncludeFontPadding(false);
        textView.setTextSize(this.tagTextSize);
        textView.setGravity(Gravity.CENTER);
        Context context = textView.getContext();
        textView.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_tertiary, context));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, this.tagHeight);
        layoutParams.setMargins(0, 0, this.tagMarginEnd, 0);
        int padding = this.tagPaddingHorizontal;
        textView.setPadding(padding, 0, padding, 0);
        textView.setLayoutParams(layoutParams);
        textView.setBackground(createOutlineBackground());
        return textView;
    }

    public final GradientDrawable createOutlineBackground() {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(0);
        // Stroke is 0.5 dp and corners are 2 dp; the stroke color does not follow dark mode.
        gradientDrawable.setStroke(DisplayUtils.dip2px(getContext(), 0.5f), Color.parseColor("#CCCCCC"));
        gradientDrawable.setCornerRadius(DisplayUtils.dp2px(2.0f));
        return gradientDrawable;
    }

    /**
     * Adds each character width rounded up, so the sum may overshoot the drawn width by under a
     * pixel per character; null or empty text gives 0.
     */
    public final int measureTextWidth(Paint paint, String text) {
        int length;
        if (text != null && (text.length() > 0)) {
            float[] widths = new float[text.length()];
            paint.getTextWidths(text, widths);
            length = text.length();
            int totalWidth = 0;
            for (int index = 0; index < length; index++) {
                totalWidth += (int) Math.ceil(widths[index]);
            }
            return totalWidth;
        }
        return 0;
    }

    public final void refreshTags() {
        // Children are removed first, so calling this with an empty tags list leaves the row
        // empty.
        removeAllViews();
        Iterator<TagStyleEntity> iterator = this.tags.iterator();
        while (iterator.hasNext()) {
            addView(createTagView(iterator.next()));
        }
    }

    public GameTagFlexLinearLayout(Context context, AttributeSet attributeSet, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet);
    }

    // Shows at most maxTagCount tags, keeping only those that fit in one row.
    public final void setTags(@NotNull ArrayList<TagStyleEntity> datas) {
        // take copies at most maxTagCount leading items, so a list of five yields its first three
        // and a shorter list is kept whole.
        List<TagStyleEntity> list = CollectionsKt.take(datas, this.maxTagCount);
        this.tags.clear();
        this.tagCount = list.size();
        // Before the first layout pass this is 0, so no tag fits and the row is left empty.
        this.measuredWidth = getMeasuredWidth();
        Paint paint = new Paint();
        paint.setTextSize(DisplayUtils.sp2px(getContext(), this.tagTextSize));
        Iterator<TagStyleEntity> iterator = list.iterator();
        // The row starts with no reserved width. Example: at width 100, three tags whose text
        // measures 30 px with padding 4 and margin 4 cost 42 each; the first two fit at 84, and
        // the third, needing 126, is dropped.
        float usedWidth = 0.0f;
        while (iterator.hasNext()) {
            TagStyleEntity tagStyleEntity = iterator.next();
            int measureTextWidth = measureTextWidth(paint, tagStyleEntity.getNameOrEmpty());
            int padding = this.tagPaddingHorizontal;
            int margin = this.tagMarginEnd;
            int tagWidth = measureTextWidth + (padding * 2) + margin;
            if (usedWidth + tagWidth <= this.measuredWidth) {
                usedWidth += tagWidth;
                this.tags.add(tagStyleEntity);
            }
        }
        // Called even when nothing fits, so tags from an earlier call are always cleared.
        refreshTags();
    }

    @JvmOverloads
    public GameTagFlexLinearLayout(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        this.tagHeight = DisplayUtils.dp2px(13.0f);
        this.tagPaddingHorizontal = DisplayUtils.dp2px(4.0f);
        this.tagMarginEnd = DisplayUtils.dp2px(4.0f);
        this.tagTextSize = 9.0f;
        this.maxTagCount = 3;
        // 16 is Gravity.CENTER_VERTICAL.
        setGravity(16);
    }
}
