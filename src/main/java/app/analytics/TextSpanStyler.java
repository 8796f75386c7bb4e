/*
 * Declares the setters for a text style: one click handler with an enabled flag, and a color given
 * by resource, hex string or int.
 */
package app.analytics;

import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public interface TextSpanStyler {


    void setClickListener(boolean enabled, @org.jetbrains.annotations.NotNull Function1<? super View, Unit> onClick);

    void setColorResource(int color);

    void setColorHex(@org.jetbrains.annotations.NotNull String color);

    void setColor(int color);
}
