/*
 * Rotates a list of short text items in a TextSwitcher, styling each with a highlight or normal
 * color and a matching tinted icon. setData loads the list and shows the starting item without
 * animation. Switching starts only when scheduleNext is called; each MSG_SWITCH message on a
 * main-thread Handler then animates to the next item, notifies the update listener and posts the
 * following message. Switching stops when the list has one item or fewer, when loopOnce is set and
 * the first pass is over, after cancelScheduled, or when the view is detached.
 */
package com.gh.gamecenter.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.gh.gamecenter.common.utils.ExtensionsKt;

import com.gh.gamecenter.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TextBannerView extends TextSwitcher implements ViewSwitcher.ViewFactory {
    public static final int MSG_SWITCH = 1;
    /**
     * Added to switchInterval, so by default switches come 2000 + 1000 = 3000 ms apart.
     */
    public static final long MESSAGE_DELAY_MILLIS = 1000L;
    @Nullable
    public Drawable primaryDrawable;
    @Nullable
    public Drawable secondaryDrawable;
    public boolean loopOnce;
    /**
     * Pass counter: setData sets it to 1, and showNextText adds one each time the index wraps to
     * 0.
     */
    public int loopCount;
    @Nullable
    public Function2<? super Integer, ? super Integer, Unit> textUpdateListener;
    @Nullable
    public final AttributeSet attrs;
    public float textSize;
    /**
     * Position in dataList of the shown item; -1 or any out-of-range value shows nothing until the
     * next switch.
     */
    public int currentIndex;
    public int highlightColor;
    public int normalColor;
    public int compoundDrawablePadding;
    public long switchInterval;
    @NotNull
    public final ArrayList<BannerTextData> dataList;
    @NotNull
    public final Handler handler;

    public TextBannerView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.attrs = attrs;
        textSize = 12.0F;
        currentIndex = -1;
        highlightColor = ExtensionsKt.toColor(R.color.theme_font, context);
        normalColor = ExtensionsKt.toColor(R.color.text_secondary, context);
        compoundDrawablePadding = ExtensionsKt.dip2px(4.0F, context);
        switchInterval = 2000L;
        dataList = new ArrayList<>();
        Looper mainLooper = Looper.getMainLooper();
        // Bound to the main looper, so switches and view updates run on the UI thread whichever
        // thread posts.
        handler = new Handler(mainLooper) {
            @Override
            public void handleMessage(@NotNull Message msg) {
                super.handleMessage(msg);
                if (msg.what == MSG_SWITCH) {
                    showNextText();
                    // Rescheduling after each switch keeps the loop going; scheduleNext decides
                    // whether it continues.
                    scheduleNext();
                }
            }
        };
        // Runs last, so the fields derived from attributes are set before the factory builds its
        // views.
        setupViews();
    }

    public TextBannerView(@NotNull Context context) {
        this(context, null);
    }

    /**
     * Colors and icon padding default to the current field values, but textSize defaults to 12 and
     * the interval to 2000 regardless of earlier values.
     */
    public final void applyAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TextBannerView);
        highlightColor = typedArray.getColor(R.styleable.TextBannerView_highlightTextColor, highlightColor);
        normalColor = typedArray.getColor(R.styleable.TextBannerView_normalTextColor, normalColor);
        textSize = typedArray.getFloat(R.styleable.TextBannerView_textSize, 12.0F);
        int iconIndex = R.styleable.TextBannerView_icon;
        // The icon is fetched twice, one copy getting the highlight tint and the other the normal
        // tint; with no icon attribute both stay null.
        Drawable highlightIcon = typedArray.getDrawable(iconIndex);
        if (highlightIcon != null) {
            highlightIcon.setColorFilter(new PorterDuffColorFilter(highlightColor, PorterDuff.Mode.SRC_ATOP));
        }
        primaryDrawable = highlightIcon;
        Drawable normalIcon = typedArray.getDrawable(iconIndex);
        if (normalIcon != null) {
            normalIcon.setColorFilter(new PorterDuffColorFilter(normalColor, PorterDuff.Mode.SRC_ATOP));
        }
        secondaryDrawable = normalIcon;
        compoundDrawablePadding = typedArray.getDimensionPixelSize(R.styleable.TextBannerView_iconPadding, compoundDrawablePadding);
        switchInterval = typedArray.getInt(R.styleable.TextBannerView_interval, 2000);
        loopOnce = typedArray.getBoolean(R.styleable.TextBannerView_loopOnce, false);
        typedArray.recycle();
    }

    public final void setupViews() {
        AttributeSet attributeSet = attrs;
        if (attributeSet != null) {
            applyAttributes(attributeSet);
        }
        // setFactory builds the switcher's two TextViews through makeView straight away, so
        // applyAttributes must run first for textSize to reach them.
        setFactory(this);
        setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.text_banner_in));
        setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.text_banner_out));
    }

    /**
     * Replaces the items and the shown index, redraws without animation and resets the pass count;
     * it neither starts nor stops switching.
     */
    public final void setData(@NotNull List<BannerTextData> list, int currentIndex) {
        dataList.clear();
        dataList.addAll(list);
        this.currentIndex = currentIndex;
        refresh();
        loopCount = 1;
    }

    /**
     * Cancelling first keeps at most one MSG_SWITCH queued. Example with loopOnce, 3 items,
     * starting at 0: the banner switches to 1, then 2, then 0, which raises loopCount to 2, so no
     * further message is posted.
     */
    public final void scheduleNext() {
        cancelScheduled();
        // with loopOnce set, switching only continues during the first loop
        if (dataList.size() > 1 && (loopCount == 1 || !loopOnce)) {
            handler.sendEmptyMessageDelayed(MSG_SWITCH, switchInterval + MESSAGE_DELAY_MILLIS);
        }
    }

    public final void cancelScheduled() {
        // A null token removes every pending message and callback on this handler.
        handler.removeCallbacksAndMessages(null);
    }

    public final int getCurrentIndex() {
        return currentIndex;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public final Function2<Integer, Integer, Unit> getOnTextUpdateListener() {
        // Unchecked cast from the field's wildcard function type.
        return (Function2<Integer, Integer, Unit>) textUpdateListener;
    }

    public final void showCurrentText() {
        // getOrNull yields null for -1 or an out-of-range index, and the method then does nothing.
        BannerTextData data = CollectionsKt.getOrNull(dataList, currentIndex);
        if (data == null) {
            return;
        }
        View currentView = getCurrentView();
        TextView textView;
        if (currentView instanceof TextView) {
            textView = (TextView) currentView;
        } else {
            textView = null;
        }
        if (textView != null) {
            applyItemStyle(textView, data);
        }
        // setCurrentText changes the visible view's text without running the in and out
        // animations.
        setCurrentText(data.getText());
    }

    public final void showNextText() {
        int previousIndex = currentIndex;
        // Wraps to 0 after the last item; starting from -1, the first switch goes to 0 and also
        // counts as a wrap.
        int nextIndex = (previousIndex + 1) % dataList.size();
        currentIndex = nextIndex;
        if (nextIndex == 0) {
            loopCount++;
        }
        BannerTextData data = CollectionsKt.getOrNull(dataList, nextIndex);
        if (data == null) {
            return;
        }
        // The hidden next view is the one setText fills and animates in, so the styling is applied
        // there.
        View nextView = getNextView();
        TextView textView;
        if (nextView instanceof TextView) {
            textView = (TextView) nextView;
        } else {
            textView = null;
        }
        if (textView != null) {
            applyItemStyle(textView, data);
        }
        setText(data.getText());
        Function2<? super Integer, ? super Integer, Unit> listener = textUpdateListener;
        if (listener != null) {
            listener.invoke(previousIndex, currentIndex);
        }
    }

    public final void applyItemStyle(TextView textView, BannerTextData data) {
        // Text color, padding and icon all follow the item's highLight flag.
        textView.setTextColor(data.getHighLight() ? highlightColor : normalColor);
        textView.setCompoundDrawablePadding(compoundDrawablePadding);
        ExtensionsKt.setDrawables(textView, data.getHighLight() ? primaryDrawable : secondaryDrawable, null, null);
    }

    /**
     * Resets the colors to theme values and then reapplies attributes, so current theme colors are
     * used wherever the attributes leave colors unset; then it redraws the current item without
     * animation.
     */
    public final void refresh() {
        highlightColor = ExtensionsKt.toColor(R.color.theme_font, getContext());
        normalColor = ExtensionsKt.toColor(R.color.text_secondary, getContext());
        AttributeSet attributeSet = attrs;
        if (attributeSet != null) {
            applyAttributes(attributeSet);
        }
        showCurrentText();
    }

    @Override
    @NotNull
    public View makeView() {
        TextView textView = new TextView(getContext());
        // WRAP_CONTENT width, MATCH_PARENT height and CENTER_VERTICAL keep the single line
        // vertically centered; long text is cut with an ellipsis at the end.
        textView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // setTextSize(float) reads the value as sp; later textSize changes do not reach views
        // already built.
        textView.setTextSize(textSize);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setIncludeFontPadding(false);
        return textView;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the pending switch so the handler holds no messages for the detached view.
        cancelScheduled();
    }

    public final void setOnTextUpdateListener(@Nullable Function2<? super Integer, ? super Integer, Unit> listener) {
        textUpdateListener = listener;
    }

    /**
     * Immutable banner item whose equality and hash use both text and highLight; the no-arg form
     * gives empty, non-highlighted text.
     */
    public static final class BannerTextData {
        @NotNull
        public final String text;
        public final boolean highLight;

        public BannerTextData(@NotNull String text, boolean highLight) {
            this.text = text;
            this.highLight = highLight;
        }

        public BannerTextData() {
            this("", false);
        }

        public final boolean getHighLight() {
            return highLight;
        }

        @NotNull
        public final String getText() {
            return text;
        }

        @NotNull
        public final String component1() {
            return text;
        }

        public final boolean component2() {
            return highLight;
        }

        @NotNull
        public final BannerTextData copy(@NotNull String text, boolean highLight) {
            return new BannerTextData(text, highLight);
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof BannerTextData)) {
                return false;
            }
            BannerTextData data = (BannerTextData) other;
            if (!text.equals(data.text)) {
                return false;
            }
            return highLight == data.highLight;
        }

        @Override
        public int hashCode() {
            return text.hashCode() * 31 + Boolean.hashCode(highLight);
        }

        @Override
        @NotNull
        public String toString() {
            return "BannerTextData(text=" + text + ", highLight=" + highLight + ")";
        }
    }
}
