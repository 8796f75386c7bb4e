package app.analytics;

import android.content.Context;
import android.graphics.Color;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import annotations3.l_2;
import annotations3.m_2;

import za0.m2_2;

/**
 * Holds the spans built by the setters. Both stay null until the matching setter runs.
 */
public final class SpanStyler implements TextSpanStyler {

    @l_2
    public final Context context;

    @m_2
    public ForegroundColorSpan foregroundSpan;

    @m_2
    public ClickableSpan clickSpan;

    public boolean enabled = true;

    public SpanStyler(@l_2 Context context) {
        this.context = context;
    }

    @Override
    public void setClickListener(boolean enabled, @l_2 yb0.l_2<? super View, m2_2> onClick) {
        // Replaces any earlier span. The span calls onClick whatever enabled is; enabled is only
        // stored here for readers of getEnabled.
        this.clickSpan = new ClickableSpan() {
            @Override
            public void onClick(@l_2 View widget) {
                onClick.invoke(widget);
            }
        };
        this.enabled = enabled;
    }


    @Override
    public void setColorResource(int colorRes) {
        // Each color setter replaces foregroundSpan, so the last call wins.
        foregroundSpan = new ForegroundColorSpan(ContextCompat.getColor(context, colorRes));
    }

    @Override
    public void setColorHex(@l_2 String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        foregroundSpan = new ForegroundColorSpan(Color.parseColor(color));
    }

    @Override
    public void setColor(int color) {
        foregroundSpan = new ForegroundColorSpan(color);
    }

    @l_2
    public final Context getContext() {
        return context;
    }

    @m_2
    public final ForegroundColorSpan getForegroundSpan() {
        return foregroundSpan;
    }

    @m_2
    public final ClickableSpan getClickSpan() {
        return clickSpan;
    }

    public final boolean getEnabled() {
        return enabled;
    }

    public final void setForegroundSpan(@m_2 ForegroundColorSpan foregroundSpan) {
        this.foregroundSpan = foregroundSpan;
    }

    public final void setClickSpan(@m_2 ClickableSpan clickSpan) {
        this.clickSpan = clickSpan;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
