package app.analytics;

import android.view.View;

import functions.l_2;

import za0.m2_2;

/**
 * Setters for a text span's click handler and for its foreground color from a resource, hex string
 * or int.
 */
public interface TextSpanStyler {


    void setClickListener(boolean enabled, @sj0.l_2 l_2<? super View, m2_2> onClick);

    void setColorResource(int color);

    void setColorHex(@sj0.l_2 String color);

    void setColor(int color);
}
