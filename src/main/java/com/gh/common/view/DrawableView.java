package com.gh.common.view;

import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.gh.common.util.DisplayUtils;

import core.ApplicationDelegate;

/**
 * Backgrounds drawn in code for labels and tags: rounded shapes filled with one of the app's
 * colours, and outlines.
 */
public final class DrawableView {

    private DrawableView() {
    }

    /** Filled with the colour, corners of radiusDp; 999 rounds both ends of a label fully. */
    public static GradientDrawable getOvalDrawable(@ColorRes int colorRes, float radiusDp) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(getColor(colorRes));
        drawable.setCornerRadius(DisplayUtils.dip2px(radiusDp));
        return drawable;
    }

    /** A 1dp outline in the colour with 2dp corners. */
    public static GradientDrawable getStrokeDrawable(@ColorRes int colorRes) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setStroke(DisplayUtils.dip2px(1F), getColor(colorRes));
        drawable.setCornerRadius(DisplayUtils.dip2px(2F));
        return drawable;
    }

    /** The background of a server's test-type label: filled with the colour, 2dp corners. */
    public static GradientDrawable getServerDrawableBySource(@ColorRes int colorRes) {
        return getOvalDrawable(colorRes, 2F);
    }

    /** Shows the text with the drawable at its start. */
    public static void setTextDrawable(TextView view, @DrawableRes int drawableRes, String text) {
        view.setText(text);
        view.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0);
    }

    private static int getColor(@ColorRes int colorRes) {
        return ContextCompat.getColor(ApplicationDelegate.requireApplication(), colorRes);
    }
}
