/*
 * Horizontal row of tag chips that keeps only the tags that fit within the view's measured width
 * and, when some were dropped, ends with a "more" icon. setTags measures each name with a Paint,
 * filters the list into the tags field and then calls rebuildViews, which creates one TextView per
 * kept tag and the optional icon. Clicks on chips and on the icon are forwarded to the
 * OnTagClickListener set through setOnClickListener, if any. Sizes, stroke width and whether the
 * icon may appear come from XML attributes read once in the constructor.
 */
package com.gh.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.entity.TagStyleEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.tracking.DarkModeManager;
import com.gh.gamecenter.common.utils.ExtensionsKt;

import com.gh.common.util.DisplayUtils;

public final class FlexLinearLayout extends LinearLayout {
    /**
     * Width available to the row, taken from getMeasuredWidth() at the time of the last setTags
     * call.
     */
    public int maxWidth;
    public int moreIconSize;
    @Nullable
    public OnTagClickListener onClickListener;
    public boolean showMoreButton;
    public int strokeWidth;
    /**
     * Number of tags passed to the last setTags call; rebuildViews compares it with the kept count
     * to decide whether the more icon is needed.
     */
    public int tagCount;
    public int tagHeight;
    public int tagMarginEnd;
    public int tagPaddingHorizontal;
    /**
     * Text size in pixels; it is given to Paint as is and converted to sp before it reaches
     * TextView.setTextSize.
     */
    public float tagTextSize;
    @NotNull
    public ArrayList<TagStyleEntity> tags;

    public interface OnTagClickListener {
        void onMoreClick();

        void onTagClick(@NotNull TagStyleEntity tagStyleEntity, int position);
    }

    @JvmOverloads
    public FlexLinearLayout(@NotNull Context context) {
        this(context, null, 2, null);
    }

    public final GradientDrawable createFilledBackground(TagStyleEntity tagStyleEntity) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(ExtensionsKt.toColor("#" + tagStyleEntity.getBackground(), Color.BLACK));
        gradientDrawable.setCornerRadius(ExtensionsKt.dpToPxFloat(2.0f));
        return gradientDrawable;
    }

    public final GradientDrawable createOutlineBackground() {
        GradientDrawable gradientDrawable = new GradientDrawable();
        DarkModeManager darkModeManager = DarkModeManager.INSTANCE;
        Context context = getContext();
        boolean isSystemDarkMode = darkModeManager.isSystemDarkMode(context);
        gradientDrawable.setColor(0);
        // The outline stroke color switches with the system dark mode, while the fill stays
        // transparent.
        gradientDrawable.setStroke(this.strokeWidth, Color.parseColor(isSystemDarkMode ? "#33FFFFFF" : "#CCCCCC"));
        gradientDrawable.setCornerRadius(ExtensionsKt.dpToPxFloat(2.0f));
        return gradientDrawable;
    }

    public final View createTagView(TagStyleEntity tagStyleEntity, final int position) {
        int textColor;
        TextView textView = new TextView(getContext());
        textView.setText(tagStyleEntity.getNameOrEmpty());
        textView.setIncludeFontPadding(false);
        textView.setTextSize(DisplayUtils.px2sp(textView.getContext(), this.tagTextSize));
        textView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, this.tagHeight);
        layoutParams.setMargins(0, 0, this.tagMarginEnd, 0);
        int padding = this.tagPaddingHorizontal;
        textView.setPadding(padding, 0, padding, 0);
        textView.setLayoutParams(layoutParams);
        // Top tags use their own text and background colors from the entity, each prefixed with
        // '#'; other tags use the primary text color on the outline background.
        if (tagStyleEntity.isTop()) {
            textColor = ExtensionsKt.toColor("#" + tagStyleEntity.getColorOrEmpty(), Color.BLACK);
        } else {
            Context context = textView.getContext();
            textColor = ExtensionsKt.getColorWithContext(R.color.text_primary, context);
        }
        textView.setTextColor(textColor);
        textView.setBackground(tagStyleEntity.isTop() ? createFilledBackground(tagStyleEntity) : createOutlineBackground());
        // The captured position is the tag's index in the kept list, not in the list given to
        // setTags.
        textView.setOnClickListener(view -> onTagItemClick(this, tagStyleEntity, position, view));
        return textView;
    }

    public static final void onMoreButtonClick(FlexLinearLayout layout, View view) {
        OnTagClickListener onTagClickListener = layout.onClickListener;
        if (onTagClickListener == null) {
            return;
        }
        onTagClickListener.onMoreClick();
    }

    public final void rebuildViews() {
        removeAllViews();
        int index = 0;
        for (TagStyleEntity tag : this.tags) {
            int next = index + 1;
            addView(createTagView(tag, index));
            index = next;
        }
        // The "more" button only shows when some tags did not fit.
        if (!this.showMoreButton || this.tagCount == this.tags.size()) {
            return;
        }
        // The icon is as tall as the chips and moreIconSize wide, matching the width setTags
        // reserved for it.
        ImageView imageView = new ImageView(getContext());
        imageView.setLayoutParams(new LinearLayout.LayoutParams(this.moreIconSize, this.tagHeight));
        imageView.setImageDrawable(ContextCompat.getDrawable(imageView.getContext(), R.drawable.ic_game_detail_label_more));
        DarkModeManager darkModeManager = DarkModeManager.INSTANCE;
        Context context = imageView.getContext();
        // In dark mode the icon is tinted with the primary text color; otherwise the drawable
        // keeps its own colors.
        if (darkModeManager.isSystemDarkMode(context)) {
            Context context2 = imageView.getContext();
            imageView.setColorFilter(ExtensionsKt.getColorWithContext(R.color.text_primary, context2));
        }
        imageView.setBackground(createOutlineBackground());
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        imageView.setOnClickListener(view -> onMoreButtonClick(this, view));
        addView(imageView);
    }

    @Nullable
    public final OnTagClickListener getOnClickListener() {
        return this.onClickListener;
    }

    /**
     * This overload takes an OnTagClickListener, so it does not replace the view's own
     * View.OnClickListener.
     */
    public final void setOnClickListener(@Nullable OnTagClickListener onTagClickListener) {
        this.onClickListener = onTagClickListener;
    }

    public FlexLinearLayout(Context context, AttributeSet attributeSet, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet);
    }

    /**
     * Sums each character width rounded up, so the result can slightly exceed the real text width;
     * for widths 3.2 and 4.0 it returns 4 + 4 = 8. Null or empty text gives 0.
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

    public static final void onTagItemClick(FlexLinearLayout layout, TagStyleEntity tag, int position, View view) {
        OnTagClickListener onTagClickListener = layout.onClickListener;
        if (onTagClickListener == null) {
            return;
        }
        onTagClickListener.onTagClick(tag, position);
    }

    // Keeps only the tags that fit in one row next to the "more" button.
    public final void setTags(@NotNull List<TagStyleEntity> tags) {
        this.tags.clear();
        this.tagCount = tags.size();
        this.maxWidth = getMeasuredWidth();
        Paint paint = new Paint();
        paint.setTextSize(this.tagTextSize);
        // Space for the more icon is reserved before any tag. Example: with width 200 and icon 18,
        // tags whose text is 40 px wide with padding 5 and margin 4 take 54 each, so three fit (18
        // + 162 = 180) and a fourth would need 234.
        float usedWidth = this.moreIconSize;
        for (TagStyleEntity tagStyleEntity : tags) {
            int measureTextWidth = measureTextWidth(paint, tagStyleEntity.getNameOrEmpty());
            int padding = this.tagPaddingHorizontal;
            int margin = this.tagMarginEnd;
            int tagWidth = measureTextWidth + (padding * 2) + margin;
            // A tag that does not fit is skipped but the loop continues, so a shorter tag after it
            // can still be kept.
            if (usedWidth + tagWidth <= this.maxWidth) {
                usedWidth += tagWidth;
                this.tags.add(tagStyleEntity);
            }
        }
        // When no tag fits, rebuildViews is skipped and the children from the previous call stay
        // in place.
        if (!this.tags.isEmpty()) {
            rebuildViews();
        }
    }

    @JvmOverloads
    public FlexLinearLayout(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        this.tags = new ArrayList<>();
        this.tagTextSize = 10.0f;
        this.showMoreButton = true;
        // 16 is Gravity.CENTER_VERTICAL.
        setGravity(16);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.FlexLinearLayout);
        // The indices are positions in the FlexLinearLayout styleable array, so they must follow
        // its attribute order; each default is given in dp and converted to pixels.
        this.tagHeight = obtainStyledAttributes.getDimensionPixelSize(0, ExtensionsKt.dpToPxFloat(20.0f));
        this.tagPaddingHorizontal = obtainStyledAttributes.getDimensionPixelSize(2, ExtensionsKt.dpToPxFloat(5.0f));
        this.tagMarginEnd = obtainStyledAttributes.getDimensionPixelSize(1, ExtensionsKt.dpToPxFloat(4.0f));
        this.tagTextSize = obtainStyledAttributes.getDimension(3, ExtensionsKt.dpToSp(10.0f));
        this.moreIconSize = obtainStyledAttributes.getDimensionPixelSize(4, ExtensionsKt.dpToPxFloat(18.0f));
        this.strokeWidth = obtainStyledAttributes.getDimensionPixelSize(6, ExtensionsKt.dpToPxFloat(0.5f));
        this.showMoreButton = obtainStyledAttributes.getBoolean(5, true);
        // recycle releases the TypedArray, so no attribute may be read after this line.
        obtainStyledAttributes.recycle();
    }
}
