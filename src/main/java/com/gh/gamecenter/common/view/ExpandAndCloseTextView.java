/*
 * Folds a text to a set number of lines and lets the user switch between folded and whole.
 * setOriginalText stores the text, resets it to folded and calls showText, which measures the text
 * with a StaticLayout built like the view's own. Text that fits is shown as it is; longer text is
 * rebuilt with a clickable toggle. The toggle's span flips expanded and calls showText again, so
 * originalText, foldLines and expanded are the only state every redraw reads. If initWidth is
 * never set, or leaves no room after padding, the text is shown plain and never folds.
 */
package com.gh.gamecenter.common.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that folds its text to maxLines, ending the last line with "...展开"; tapping 展开
 * shows the whole text followed by "收起", which folds it again. Callers set the width the text is
 * measured against with initWidth, then maxLines, then the text with setOriginalText.
 */
public class ExpandAndCloseTextView extends AppCompatTextView {

    private static final String ELLIPSIS = "...";
    private static final String EXPAND_TEXT = "展开";
    private static final String CLOSE_TEXT = "收起";

    private CharSequence originalText = "";
    private int initWidth;
    /**
     * The default of Integer.MAX_VALUE means no text folds until setMaxLines is called, since no
     * line count exceeds it.
     */
    private int foldLines = Integer.MAX_VALUE;
    private boolean expanded;

    public ExpandAndCloseTextView(Context context) {
        super(context);
    }

    public ExpandAndCloseTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandAndCloseTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initWidth(int width) {
        initWidth = width;
    }

    @Override
    public void setMaxLines(int maxLines) {
        // The fold limit is kept here, while showText calls super.setMaxLines so that lifting the
        // limit when expanded leaves foldLines unchanged.
        foldLines = maxLines;
        super.setMaxLines(maxLines);
    }

    public void setOriginalText(CharSequence text) {
        originalText = text == null ? "" : text;
        expanded = false;
        showText();
    }

    private void showText() {
        // The width comes from initWidth rather than the measured width, so text can be folded
        // before the view has been laid out.
        int width = initWidth - getPaddingLeft() - getPaddingRight();
        Layout layout = width > 0 ? createLayout(originalText, width) : null;
        if (layout == null || layout.getLineCount() <= foldLines) {
            super.setMaxLines(foldLines);
            setText(originalText);
            return;
        }
        // Without LinkMovementMethod the ClickableSpan of the toggle would never receive taps.
        setMovementMethod(LinkMovementMethod.getInstance());
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (expanded) {
            super.setMaxLines(Integer.MAX_VALUE);
            builder.append(originalText).append(' ');
            appendToggle(builder, CLOSE_TEXT);
        } else {
            super.setMaxLines(foldLines);
            // Shortens the last shown line until it holds the ellipsis and the expand link too.
            int end = layout.getLineEnd(foldLines - 1);
            String suffix = ELLIPSIS + EXPAND_TEXT;
            CharSequence folded = originalText.subSequence(0, end);
            while (end > 0 && createLayout(TextUtils.concat(folded, suffix), width).getLineCount() > foldLines) {
                end--;
                folded = originalText.subSequence(0, end);
            }
            // A line break left at the end of the folded text would push the link onto a new line.
            while (end > 0 && originalText.charAt(end - 1) == '\n') {
                end--;
                folded = originalText.subSequence(0, end);
            }
            // The suffix is measured as one string, but only 展开 gets the span, so the dots are not
            // clickable.
            builder.append(folded).append(ELLIPSIS);
            appendToggle(builder, EXPAND_TEXT);
        }
        setText(builder);
    }

    private void appendToggle(SpannableStringBuilder builder, String toggleText) {
        int start = builder.length();
        builder.append(toggleText);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Each tap rebuilds from originalText, so both forms are measured again with the
                // current paint.
                expanded = !expanded;
                showText();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#1383EB"));
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Paint, line spacing and font padding are copied from the view so the measured line count
     * matches what the view draws.
     */
    private Layout createLayout(CharSequence text, int width) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return StaticLayout.Builder.obtain(text, 0, text.length(), getPaint(), width)
                    .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                    .setIncludePad(getIncludeFontPadding())
                    .build();
        }
        return new StaticLayout(text, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
    }
}
