/*
 * Span that draws linked text in the paint's link color but turns underlining off, so links are
 * colored without an underline.
 */
package com.gh.common.util;

import android.text.TextPaint;
import android.text.style.UnderlineSpan;

import org.jetbrains.annotations.NotNull;

public final class NoUnderlineSpan extends UnderlineSpan {
    @Override
    public void updateDrawState(@NotNull TextPaint ds) {
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(false);
    }
}
