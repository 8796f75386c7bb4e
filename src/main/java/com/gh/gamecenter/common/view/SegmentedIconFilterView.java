/*
 * Three-way segmented selector: an inflated layout holding a MotionLayout with three text labels
 * and a moving indicator. setItems fills the labels and moves the indicator to the checked item.
 * Tapping a label only reports its index through onCheckedAction, so the selection moves only when
 * the caller then calls animateToIndex. checkedIndex is set by animateToIndex and replayed by
 * refreshState in the light or dark variant of each MotionLayout state.
 */
package com.gh.gamecenter.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;

import com.gh.gamecenter.common.databinding.ViewSegmentedIconFilterBinding;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.gh.gamecenter.R;

import app.tracking.DarkModeManager;
import com.gh.gamecenter.common.utils.ExtensionsKt;

public final class SegmentedIconFilterView extends FrameLayout {
    /**
     * Receives 0, 1 or 2 when a label is tapped while no transition is running.
     */
    @Nullable
    public Function1<? super Integer, Unit> onCheckedAction;
    /**
     * Label size passed to TextView.setTextSize, so it is in sp.
     */
    public float textSize = 12.0F;
    /**
     * Container padding in pixels, applied on all four sides.
     */
    public int padding = ExtensionsKt.dpToPxFloat(2.0f);
    /**
     * Optional container background from XML; when null, the default drawable is used instead.
     */
    @Nullable
    public Drawable backgroundDrawable;
    @Nullable
    public Drawable indicatorDrawable;
    @NotNull
    public final ViewSegmentedIconFilterBinding binding;
    /**
     * Labels last passed in; only the first three are shown.
     */
    @NotNull
    public List<String> itemList = CollectionsKt.emptyList();
    /**
     * Index of the selected segment as last set by animateToIndex; starts at 0.
     */
    public int checkedIndex;

    @JvmOverloads
    public SegmentedIconFilterView(@NotNull Context context) {
        this(context, null);
    }

    @NotNull
    public final List<String> getItemList() {
        return this.itemList;
    }

    /**
     * Replaces the stored list only. The labels keep their text until setItems runs.
     */
    public final void setItemList(@NotNull List<String> itemList) {
        this.itemList = itemList;
    }

    @Nullable
    public final Function1<Integer, Unit> getOnCheckedAction() {
        return (Function1) this.onCheckedAction;
    }

    public final void setOnCheckedAction(@Nullable Function1<? super Integer, Unit> onCheckedAction) {
        this.onCheckedAction = onCheckedAction;
    }

    @JvmOverloads
    public SegmentedIconFilterView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflated without attaching, so the binding can be made from the view before it is added
        // as the only child.
        View view = LayoutInflater.from(context).inflate(R.layout.view_segmented_icon_filter, this, false);
        ViewSegmentedIconFilterBinding inflatedBinding = ViewSegmentedIconFilterBinding.bind(view);
        this.binding = inflatedBinding;
        this.addView(view);
        this.applyAttributes(attrs);
    }

    /**
     * True only while MotionLayout progress is strictly between 0 and 1. For example, 0.4 means
     * the indicator is moving, while 0 or 1 means it rests at a state.
     */
    public final boolean isTransitioning() {
        boolean transitioning;
        if (!(this.binding.motionContainer.getProgress() == 0.0F) && !(this.binding.motionContainer.getProgress() == 1.0F)) {
            transitioning = true;
        } else {
            transitioning = false;
        }

        return transitioning;
    }

    /**
     * Picks the light or dark target state for the index from the system dark-mode setting and
     * animates there over the given duration. The transition is skipped when the layout already
     * sits in that state. Indexes other than 0, 1 and 2 do nothing and leave checkedIndex
     * unchanged.
     */
    public final void animateToIndex(int index, int duration) {
        DarkModeManager darkModeManager = DarkModeManager.INSTANCE;
        Context context = this.getContext();
        boolean isDarkMode = darkModeManager.isSystemDarkMode(context);
        MotionLayout motionLayout;
        switch (index) {
            case 0:
                motionLayout = this.binding.motionContainer;
                if (!isDarkMode && motionLayout.getCurrentState() != R.id.first_selected) {
                    motionLayout.transitionToState(R.id.first_selected, duration);
                } else if (isDarkMode && motionLayout.getCurrentState() != R.id.first_selected_dark) {
                    motionLayout.transitionToState(R.id.first_selected_dark, duration);
                }
                // Recorded even when no transition was started, so refreshState later replays this
                // index.
                this.checkedIndex = 0;
                break;

            case 1:
                motionLayout = this.binding.motionContainer;
                if (!isDarkMode && motionLayout.getCurrentState() != R.id.second_selected) {
                    motionLayout.transitionToState(R.id.second_selected, duration);
                } else if (isDarkMode && motionLayout.getCurrentState() != R.id.second_selected_dark) {
                    motionLayout.transitionToState(R.id.second_selected_dark, duration);
                }
                this.checkedIndex = 1;
                break;

            case 2:
                motionLayout = this.binding.motionContainer;
                if (!isDarkMode && motionLayout.getCurrentState() != R.id.third_selected) {
                    motionLayout.transitionToState(R.id.third_selected, duration);
                } else if (isDarkMode && motionLayout.getCurrentState() != R.id.third_selected_dark) {
                    motionLayout.transitionToState(R.id.third_selected_dark, duration);
                }
                this.checkedIndex = 2;
        }

    }

    /**
     * Writes the first three items into the labels in order. Extra items are ignored; with fewer
     * than three, the remaining labels keep their earlier text. It then animates to checkedIndex
     * over 100 ms.
     */
    public final void setItems(@NotNull List<String> itemList, int checkedIndex) {
        this.itemList = itemList;
        int index = 0;
        Iterator<String> iterator = itemList.iterator();

        while(iterator.hasNext()) {
            Object item = iterator.next();
            int nextIndex = index + 1;
            // The index turns negative only if more than Integer.MAX_VALUE items wrap it, which
            // raises an exception instead of writing a wrong label.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            String text = (String)item;
            switch (index) {
                case 0:
                    this.binding.firstLabel.setText(text);
                    break;
                case 1:
                    this.binding.secondLabel.setText(text);
                    break;
                case 2:
                    this.binding.thirdLabel.setText(text);
            }

            index = nextIndex;
        }

        this.animateToIndex(checkedIndex, 100);
    }

    /**
     * Called once from the constructor. Without attrs, the field defaults stay (12sp text and 2dp
     * padding), and the default container background is used.
     */
    public final void applyAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = this.getContext().obtainStyledAttributes(attrs, R.styleable.SegmentedIconFilterView);
            this.backgroundDrawable = typedArray.getDrawable(R.styleable.SegmentedIconFilterView_containerBackground);
            this.indicatorDrawable = typedArray.getDrawable(R.styleable.SegmentedIconFilterView_indicatorBackground);
            // getDimensionPixelSize rounds the XML padding to whole pixels; the 2dp default
            // matches the field initializer.
            this.padding = typedArray.getDimensionPixelSize(R.styleable.SegmentedIconFilterView_containerPadding, ExtensionsKt.dpToPxFloat(2.0f));
            this.textSize = typedArray.getFloat(R.styleable.SegmentedIconFilterView_textSize, 12.0F);
            typedArray.recycle();
        }

        Drawable drawable = this.backgroundDrawable;
        if (drawable == null) {
            int drawableRes = R.drawable.bg_segmented_icon_filter;
            Context context = this.getContext();
            drawable = ExtensionsKt.getDrawableWithContext(drawableRes, context);
        }

        this.setBackground(drawable);
        int containerPadding = this.padding;
        this.setPadding(containerPadding, containerPadding, containerPadding, containerPadding);
        // The indicator keeps the layout's own background unless one was given in XML.
        drawable = this.indicatorDrawable;
        if (drawable != null) {
            this.binding.indicator.setBackground(drawable);
        }

        // Clicks are ignored while the indicator is still moving
        TextView firstLabel = this.binding.firstLabel;
        firstLabel.setTextSize(this.textSize);
        firstLabel.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                SegmentedIconFilterView view = SegmentedIconFilterView.this;
                // A tap hands the index to the callback without changing checkedIndex or moving
                // the indicator.
                if (!view.isTransitioning()) {
                    Function1 action = view.onCheckedAction;
                    if (action != null) {
                        action.invoke(0);
                    }
                }

            }
        });

        TextView secondLabel = this.binding.secondLabel;
        secondLabel.setTextSize(this.textSize);
        secondLabel.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                SegmentedIconFilterView view = SegmentedIconFilterView.this;
                if (!view.isTransitioning()) {
                    Function1 action = view.onCheckedAction;
                    if (action != null) {
                        action.invoke(1);
                    }
                }

            }
        });

        TextView thirdLabel = this.binding.thirdLabel;
        thirdLabel.setTextSize(this.textSize);
        thirdLabel.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                SegmentedIconFilterView view = SegmentedIconFilterView.this;
                if (!view.isTransitioning()) {
                    Function1 action = view.onCheckedAction;
                    if (action != null) {
                        action.invoke(2);
                    }
                }

            }
        });
    }

    /**
     * Reapplies the container background and moves the MotionLayout to the state for checkedIndex
     * in the given mode. It uses the passed flag rather than the system setting that
     * animateToIndex reads.
     */
    public final void refreshState(boolean isDarkMode) {
        Drawable drawable = this.backgroundDrawable;
        if (drawable == null) {
            int drawableRes = R.drawable.bg_segmented_icon_filter;
            Context context = this.getContext();
            drawable = ExtensionsKt.getDrawableWithContext(drawableRes, context);
        }

        this.setBackground(drawable);
        // A checkedIndex outside 0..2 leaves the MotionLayout where it is.
        MotionLayout motionLayout = this.binding.motionContainer;
        switch (this.checkedIndex) {
            case 0:
                motionLayout.transitionToState(isDarkMode ? R.id.first_selected_dark : R.id.first_selected);
                break;
            case 1:
                motionLayout.transitionToState(isDarkMode ? R.id.second_selected_dark : R.id.second_selected);
                break;
            case 2:
                motionLayout.transitionToState(isDarkMode ? R.id.third_selected_dark : R.id.third_selected);
        }

    }
}
