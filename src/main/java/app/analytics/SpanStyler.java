/*
 * Collects a foreground color span and a click span for styling text as the TextSpanStyler setters
 * are called. Each color setter replaces the previous foregroundSpan, so the last call wins, and
 * both fields stay null until set. Callers read the spans back through the getters to apply them.
 */
package app.analytics;

import android.content.Context;
import android.graphics.Color;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

public final class SpanStyler implements TextSpanStyler {

    @NotNull
    public final Context context;

    @Nullable
    public ForegroundColorSpan foregroundSpan;

    @Nullable
    public ClickableSpan clickSpan;

    public boolean enabled = true;

    public SpanStyler(@NotNull Context context) {
        this.context = context;
    }

    @Override
    public void setClickListener(boolean enabled, @NotNull kotlin.jvm.functions.Function1<? super View, Unit> onClick) {
        // A new span is made on each call, forwarding every click to onClick with the clicked
        // view; enabled is stored beside it and read through getEnabled.
        this.clickSpan = new ClickableSpan() {
            @Override
            public void onClick(@NotNull View widget) {
                onClick.invoke(widget);
            }
        };
        this.enabled = enabled;
    }


    @Override
    public void setColorResource(int colorRes) {
        foregroundSpan = new ForegroundColorSpan(ContextCompat.getColor(context, colorRes));
    }

    @Override
    public void setColorHex(@NotNull String color) {
        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException on an unknown string, leaving the previous span in place.
        foregroundSpan = new ForegroundColorSpan(Color.parseColor(color));
    }

    @Override
    public void setColor(int color) {
        foregroundSpan = new ForegroundColorSpan(color);
    }

    @NotNull
    public final Context getContext() {
        return context;
    }

    @Nullable
    public final ForegroundColorSpan getForegroundSpan() {
        return foregroundSpan;
    }

    @Nullable
    public final ClickableSpan getClickSpan() {
        return clickSpan;
    }

    public final boolean getEnabled() {
        return enabled;
    }

    public final void setForegroundSpan(@Nullable ForegroundColorSpan foregroundSpan) {
        this.foregroundSpan = foregroundSpan;
    }

    public final void setClickSpan(@Nullable ClickableSpan clickSpan) {
        this.clickSpan = clickSpan;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
