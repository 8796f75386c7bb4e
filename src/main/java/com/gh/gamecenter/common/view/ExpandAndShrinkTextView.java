/*
 * Shows text collapsed to a set number of lines with a clickable expand label at the end, or in
 * full with a clickable shrink label on a line below, and switches between the two when a label is
 * tapped. setOriginalText is the entry point, and it does this only when showExpandOrShrink is on.
 * It lays the text out with a StaticLayout at the view's content width, and when the text runs
 * past shrinkLines it hands off to setExpandedText or setShrankText according to the expanded
 * flag. Each label's click span flips expanded, calls setOriginalText again with the same text,
 * then runs the matching callback. Work that needs a nonzero width or an existing layout is
 * retried through post, and onMeasure trims line spacing from the bottom.
 */
package com.gh.gamecenter.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.AlignmentSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.gh.gamecenter.R;

import app.ui.widget.ClickThroughMovementMethod;
import app.ui.widget.GradientTextSpan;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmOverloads;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ExpandAndShrinkTextView extends AppCompatTextView {
    /**
     * The text last shown. It lets the builders skip rebuilding when the same text is already in
     * the requested form, and lets setShrankText detect that the text has changed.
     */
    @Nullable
    public CharSequence originalText;
    @NotNull
    public String ellipsis;
    /**
     * Chooses which form setOriginalText builds for long text. The click spans flip it. Setting it
     * directly does not redraw until setOriginalText runs again.
     */
    public boolean expanded;
    @NotNull
    public String expandText;
    @Nullable
    public Function0<Unit> expandCallback;
    @NotNull
    public String shrinkText;
    /**
     * Scratch rectangles that getLineBounds fills during each measure pass. They are reused rather
     * than allocated every time.
     */
    @NotNull
    public final Rect lineBounds;
    @NotNull
    public final Rect lastLineBounds;
    @Nullable
    public Function0<Unit> shrinkCallback;
    /**
     * Number of lines kept when collapsed, 3 by default. A new value takes effect only on the next
     * setOriginalText call.
     */
    public int shrinkLines;
    public boolean showEllipsis;
    public boolean showExpandOrShrink;

    @JvmOverloads
    public ExpandAndShrinkTextView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        this.ellipsis = "...";
        // Built from the built-in ellipsis before attributes are read, so a custom ellipsisAttr
        // does not change this default label.
        this.expandText = Intrinsics.stringPlus(this.ellipsis, "全部");
        this.shrinkText = " 收起";
        this.shrinkLines = 3;
        this.lineBounds = new Rect();
        this.lastLineBounds = new Rect();
        // Without attributes, showEllipsis and showExpandOrShrink keep Java's default of false, so
        // setOriginalText just shows the full text.
        if (attrs != null) {
            String value;
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ExpandAndShrinkTextView);
            Intrinsics.checkNotNullExpressionValue(attributes, "obtainStyledAttributes(...)");
            this.showEllipsis = attributes.getBoolean(R.styleable.ExpandAndShrinkTextView_showEllipsisAttr, false);
            // Each string attribute falls back to the current default when it is absent from the
            // XML.
            value = attributes.getString(R.styleable.ExpandAndShrinkTextView_ellipsisAttr) == null ? this.ellipsis : attributes.getString(R.styleable.ExpandAndShrinkTextView_ellipsisAttr);
            Intrinsics.checkNotNull(value);
            this.ellipsis = value;
            value = attributes.getString(R.styleable.ExpandAndShrinkTextView_expandTextAttr) == null ? this.expandText : attributes.getString(R.styleable.ExpandAndShrinkTextView_expandTextAttr);
            Intrinsics.checkNotNull(value);
            this.expandText = value;
            value = attributes.getString(R.styleable.ExpandAndShrinkTextView_shrinkTextAttr) == null ? this.shrinkText : attributes.getString(R.styleable.ExpandAndShrinkTextView_shrinkTextAttr);
            Intrinsics.checkNotNull(value);
            this.shrinkText = value;
            this.showExpandOrShrink = attributes.getBoolean(R.styleable.ExpandAndShrinkTextView_showExpandOrShrinkAttr, false);
            attributes.recycle();
        }
    }

    @JvmOverloads
    public ExpandAndShrinkTextView(@NotNull Context context) {
        // Mask 2 marks attrs as defaulted, so the synthetic constructor passes null for it.
        this(context, null, 2, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final boolean getShowExpandOrShrink() {
        return this.showExpandOrShrink;
    }

    /**
     * Only stores the flag. The displayed text is rebuilt on the next setOriginalText call.
     */
    public final void setShowExpandOrShrink(boolean showExpandOrShrink) {
        this.showExpandOrShrink = showExpandOrShrink;
    }

    public final boolean isExpanded() {
        return this.expanded;
    }

    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public final int getShrinkLines() {
        return this.shrinkLines;
    }

    public final void setShrinkLines(int shrinkLines) {
        this.shrinkLines = shrinkLines;
    }

    @Nullable
    public final Function0<Unit> getOnExpandCallback() {
        return this.expandCallback;
    }

    public final void setOnExpandCallback(@Nullable Function0<Unit> onExpandCallback) {
        this.expandCallback = onExpandCallback;
    }

    @Nullable
    public final Function0<Unit> getOnShrinkCallback() {
        return this.shrinkCallback;
    }

    public final void setOnShrinkCallback(@Nullable Function0<Unit> onShrinkCallback) {
        this.shrinkCallback = onShrinkCallback;
    }

    /**
     * Texts that fit within shrinkLines, or any text when the feature is off, are shown unchanged
     * with no label.
     */
    public final void setOriginalText(@NotNull CharSequence originalText) {
        Intrinsics.checkNotNullParameter(originalText, "originalText");
        if (!this.showExpandOrShrink) {
            setMaxLines(Integer.MAX_VALUE);
            super.setText(originalText);
            this.originalText = originalText;
            return;
        }
        // Before the first layout the width is 0 and line count can't be measured, so the whole
        // call is repeated after the view is laid out.
        if (getWidth() == 0) {
            post(new Runnable() {
                @Override
                public final void run() {
                    ExpandAndShrinkTextView.setOriginalTextLater(ExpandAndShrinkTextView.this, originalText);
                }
            });
            return;
        }
        int width = (getWidth() - getPaddingStart()) - getPaddingEnd();
        // Uses the view's own paint, spacing and font padding so the line count matches what the
        // TextView itself would draw.
        StaticLayout layout = new StaticLayout(originalText, getPaint(), width, Layout.Alignment.ALIGN_NORMAL, getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        if (layout.getLineCount() > this.shrinkLines) {
            if (this.expanded) {
                setMaxLines(Integer.MAX_VALUE);
                setExpandedText(originalText);
                return;
            }
            // Clamps the view to the collapsed height before the collapsed text is built from the
            // current layout.
            setMaxLines(this.shrinkLines);
            // Any exception while building the collapsed text is dropped, leaving the previously
            // set text on screen.
            try {
                setShrankText(originalText);
                return;
            } catch (Throwable th2) {
                return;
            }
        }
        super.setText(originalText);
        this.originalText = originalText;
        setMovementMethod(ClickThroughMovementMethod.getInstance());
    }

    // Line spacing below the last visible line that is trimmed from the measured height
    private final int getExtraBottomPadding() {
        // getMaxLines gives -1 when no line limit is set, which makes this negative and the method
        // return 0. An empty layout does the same.
        int lastVisibleLine = (int) (Math.min((double) getMaxLines(), (double) getLineCount()) - 1);
        int lastLine = getLineCount() - 1;
        if (lastVisibleLine >= 0) {
            Layout tempLayout = getLayout();
            int baseline = getLineBounds(lastVisibleLine, this.lineBounds);
            getLineBounds(lastLine, this.lastLineBounds);
            // Height of the lines that maxLines hides below the last visible one.
            int hiddenBottomLineHeight = this.lastLineBounds.bottom - this.lineBounds.bottom;
            // Trims only when the measured height equals the layout height without the hidden
            // lines.
            if (getMeasuredHeight() == getLayout().getHeight() - hiddenBottomLineHeight) {
                // Space left below the glyph descent of the last visible line. Example: bottom
                // 120, baseline 100, descent 6, padding 0 gives 14, so an extra spacing of 8 is
                // trimmed, while 20 is not.
                int remainFontHeight = this.lineBounds.bottom - (baseline + tempLayout.getPaint().getFontMetricsInt().descent + getPaddingBottom());
                return getLineSpacingExtra() > ((float) remainFontHeight) ? 0 : (int) getLineSpacingExtra();
            }
            return 0;
        }
        return 0;
    }

    /**
     * Target of the posted retry in setOriginalText. It reruns the full check with the width now
     * known.
     */
    public static final void setOriginalTextLater(ExpandAndShrinkTextView view, CharSequence originalText) {
        Intrinsics.checkNotNullParameter(view, "this$0");
        Intrinsics.checkNotNullParameter(originalText, "$originalText");
        view.setOriginalText(originalText);
    }

    /**
     * Builds the collapsed form from the current layout's line offsets, which must belong to this
     * same text. That is why a changed text is first set plainly and collapsing is retried after
     * layout.
     */
    private final void setShrankText(CharSequence text) {
        // Skips the rebuild when this text is already shown collapsed.
        if (Intrinsics.areEqual(this.originalText, text) && StringsKt.endsWith(getText().toString(), this.expandText, false)) {
            return;
        }
        Layout layout = getLayout();
        if (layout != null) {
            CharSequence currentText = getText();
            if (currentText != null && currentText.length() != 0) {
                CharSequence previousText = this.originalText;
                // Proceeds only on a first call or when the same text is already laid out.
                // Otherwise it falls through to the plain-set-and-post path at the end.
                if (previousText == null || Intrinsics.areEqual(previousText, text)) {
                    String ellipsis = "";
                    TextPaint paint = getPaint();
                    // Character offsets of the last kept line (index shrinkLines - 1), plus how
                    // far right its text reaches.
                    int firstLineStart = layout.getLineStart(0);
                    int lastLineEnd = layout.getLineEnd(this.shrinkLines - 1);
                    int lastLinePrefix = layout.getLineStart(this.shrinkLines - 1);
                    float lastLineRight = layout.getLineRight(this.shrinkLines - 1);
                    int textWidth = (getWidth() - getPaddingRight()) - getPaddingLeft();
                    int tailLength;
                    float suffixWidth;
                    // With showEllipsis, the last expandText.length() characters are moved into a
                    // faded segment in front of the ellipsis. Without it, nothing is faded and
                    // only the label is appended.
                    if (this.showEllipsis) {
                        tailLength = this.expandText.length();
                        suffixWidth = paint.measureText(this.ellipsis + this.expandText);
                    } else {
                        suffixWidth = paint.measureText(this.expandText);
                        tailLength = 0;
                    }
                    // Everything up to the end of the last kept line. The branches below append
                    // the label, or cut further back when there is no room.
                    CharSequence shrankText = text.subSequence(firstLineStart, lastLineEnd);
                    float availableWidth = textWidth;
                    // The suffix fits after the last line's existing text, so no characters need
                    // to be dropped to make room.
                    if (availableWidth - lastLineRight > suffixWidth) {
                        if (!this.showEllipsis) {
                            // Trims characters up to ' ' from both ends
                            String content = shrankText.toString();
                            // The start index moves forward until a non-space char is found, then
                            // the end index moves backward. The startFound flag switches between
                            // the two scans.
                            int start = 0;
                            int end = content.length() - 1;
                            boolean startFound = false;
                            while (start <= end) {
                                char ch = content.charAt(!startFound ? start : end);
                                boolean match = Intrinsics.compare(ch, 32) <= 0;
                                if (!startFound) {
                                    if (match) {
                                        start++;
                                    } else {
                                        startFound = true;
                                    }
                                } else if (!match) {
                                    break;
                                } else {
                                    end--;
                                }
                            }
                            shrankText = content.subSequence(start, end + 1).toString() + this.expandText;
                        } else {
                            // Can throw when the kept text is shorter than tailLength. The callers
                            // swallow the exception.
                            String tail = shrankText.toString().substring(shrankText.length() - tailLength, shrankText.length());
                            Intrinsics.checkNotNullExpressionValue(tail, "substring(...)");
                            // Newlines are stripped so the faded segment stays on the same line as
                            // the label.
                            ellipsis = StringsKt.replace(tail + this.ellipsis, "\n", "", false);
                            // Example with the default labels: 40 kept chars, tailLength 5. The
                            // result is 35 chars, an 8-char faded part (5 chars plus "..."), then
                            // the 5-char label, 48 in all.
                            shrankText = shrankText.subSequence(0, shrankText.length() - tailLength) + ellipsis + this.expandText;
                        }
                    } else {
                        // Not enough room, so the last line's prefix is shortened one character at
                        // a time from its end until prefix plus suffix fits.
                        CharSequence lastLine = text.subSequence(lastLinePrefix, lastLineEnd);
                        for (int prefixIndex = lastLine.length() - 1; prefixIndex > 0; prefixIndex--) {
                            if (this.showEllipsis) {
                                // Gives up once the prefix can no longer supply tailLength
                                // characters, leaving the text set earlier.
                                if (tailLength > prefixIndex) {
                                    return;
                                }
                                // Example: a 20-char line, tailLength 5, prefixIndex 19. Chars
                                // 0–13 are measured, and chars 14–18 plus the ellipsis form the
                                // faded part.
                                int tailStart = prefixIndex - tailLength;
                                float lastPartWidth = paint.measureText(lastLine.subSequence(0, tailStart).toString());
                                ellipsis = lastLine.subSequence(tailStart, prefixIndex) + this.ellipsis;
                                suffixWidth = paint.measureText(ellipsis + this.expandText);
                                if (availableWidth - lastPartWidth > suffixWidth) {
                                    ellipsis = StringsKt.replace(ellipsis, "\n", "", false);
                                    shrankText = text.subSequence(firstLineStart, (lastLinePrefix + prefixIndex) - tailLength) + ellipsis + this.expandText;
                                    break;
                                }
                            } else if (availableWidth - paint.measureText(lastLine.subSequence(0, prefixIndex).toString()) > suffixWidth) {
                                shrankText = text.subSequence(firstLineStart, lastLinePrefix + prefixIndex) + this.expandText;
                                break;
                            }
                        }
                    }
                    int textLength = text.length();
                    // Number of original characters kept before the faded part, e.g. 48 - 8 - 5 =
                    // 35 in the example above.
                    int realEndIndex = (int) Math.max(shrankText.length() - ellipsis.length() - this.expandText.length(), 0.0d);
                    // Nothing of the text would be hidden, so the current display is left as is.
                    if (realEndIndex >= textLength) {
                        return;
                    }
                    // Copies the kept prefix of text, including its spans, then appends the faded
                    // part and the label.
                    SpannableStringBuilder builder = new SpannableStringBuilder(text, 0, realEndIndex).append((CharSequence) ellipsis).append((CharSequence) this.expandText);
                    // The click span starts ellipsis.length() past the end of the faded segment.
                    // With the default expandText, which begins with the ellipsis, only the
                    // trailing label is clickable.
                    if (this.ellipsis.length() + ellipsis.length() + realEndIndex >= builder.length()) {
                        return;
                    }
                    builder.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NotNull View widget) {
                            Intrinsics.checkNotNullParameter(widget, "widget");
                            // Sets expanded first so that setOriginalText takes the expanded
                            // branch for this text.
                            ExpandAndShrinkTextView.this.setExpanded(true);
                            ExpandAndShrinkTextView.this.setOriginalText(text);
                            Function0<Unit> onExpandCallback = ExpandAndShrinkTextView.this.getOnExpandCallback();
                            if (onExpandCallback != null) {
                                onExpandCallback.invoke();
                            }
                        }

                        @Override
                        public void updateDrawState(@NotNull TextPaint ds) {
                            Intrinsics.checkNotNullParameter(ds, "ds");
                            super.updateDrawState(ds);
                            ds.setColor(ContextCompat.getColor(ExpandAndShrinkTextView.this.getContext(), R.color.expandActionColor));
                            ds.setUnderlineText(false);
                        }
                    }, this.ellipsis.length() + ellipsis.length() + realEndIndex, builder.length(), 33);
                    // Picks the color of whatever colored span covers the cut point, so the faded
                    // part continues the color the text had there. It falls back to 0 when none is
                    // found.
                    Object[] spans = builder.getSpans(0, realEndIndex, Object.class);
                    Intrinsics.checkNotNull(spans);
                    int color = 0;
                    if (!(spans.length == 0)) {
                        for (Object span : spans) {
                            int start = builder.getSpanStart(span);
                            int end = builder.getSpanEnd(span);
                            if (start <= realEndIndex && realEndIndex <= end) {
                                if (span instanceof ForegroundColorSpan) {
                                    color = ((ForegroundColorSpan) span).getForegroundColor();
                                    break;
                                }
                                if (span instanceof ClickableSpan) {
                                    color = getResources().getColor(R.color.expandActionColor);
                                    break;
                                }
                            }
                        }
                    }
                    // Covers exactly the faded part, from realEndIndex to realEndIndex plus its
                    // length.
                    builder.setSpan(new GradientTextSpan(color), realEndIndex, ellipsis.length() + realEndIndex, 33);
                    super.setText(builder);
                    this.originalText = text;
                    setMovementMethod(ClickThroughMovementMethod.getInstance());
                    return;
                }
            }
        }
        // Reached when there is no layout yet, the text is empty, or the text differs from the one
        // shown. The text is set plainly so a layout for it exists when the posted retry runs.
        super.setText(text);
        this.originalText = text;
        post(new Runnable() {
            @Override
            public final void run() {
                ExpandAndShrinkTextView.setShrankTextLater(ExpandAndShrinkTextView.this, text);
            }
        });
    }

    /**
     * Posted retry of setShrankText. Like the direct call in setOriginalText, it drops any
     * exception.
     */
    public static final void setShrankTextLater(ExpandAndShrinkTextView view, CharSequence originalText) {
        Intrinsics.checkNotNullParameter(view, "this$0");
        Intrinsics.checkNotNullParameter(originalText, "$originalText");
        try {
            view.setShrankText(originalText);
        } catch (Throwable th2) {
        }
    }

    private final void setExpandedText(CharSequence text) {
        // Skips the rebuild when this text is already shown expanded with its label.
        if (Intrinsics.areEqual(this.originalText, text) && StringsKt.endsWith(getText().toString(), this.shrinkText, false)) {
            return;
        }
        SpannableString sp2 = new SpannableString(this.shrinkText);
        // The first character gets an ALIGN_OPPOSITE alignment span and the rest are clickable.
        // With the default " 收起", the space takes the alignment and the two-character label takes
        // clicks.
        sp2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), 0, 1, 33);
        sp2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NotNull View widget) {
                Intrinsics.checkNotNullParameter(widget, "widget");
                // Clearing expanded makes setOriginalText collapse the same text again.
                ExpandAndShrinkTextView.this.setExpanded(false);
                ExpandAndShrinkTextView.this.setOriginalText(text);
                Function0<Unit> onShrinkCallback = ExpandAndShrinkTextView.this.getOnShrinkCallback();
                if (onShrinkCallback != null) {
                    onShrinkCallback.invoke();
                }
            }

            @Override
            public void updateDrawState(@NotNull TextPaint ds) {
                Intrinsics.checkNotNullParameter(ds, "ds");
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(ExpandAndShrinkTextView.this.getContext(), R.color.expandActionColor));
                ds.setUnderlineText(false);
            }
        }, 1, this.shrinkText.length(), 33);
        // The shrink label always sits after a newline, on its own line below the full text.
        super.setText(new SpannableStringBuilder(text, 0, text.length()).append((CharSequence) "\n").append((CharSequence) sp2));
        this.originalText = text;
        setMovementMethod(ClickThroughMovementMethod.getInstance());
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Removes the trailing line spacing computed by getExtraBottomPadding from the height
        // TextView measured.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight() - getExtraBottomPadding());
    }

    public /* synthetic */ ExpandAndShrinkTextView(Context context, AttributeSet attributeSet, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of the mask signals that attrs was omitted, so null is used in its place.
        this(context, (i & 2) != 0 ? null : attributeSet);
    }
}
