/*
 * Popup window that always installs a fully transparent PaintDrawable (colour 0) as its
 * background. The shorter constructors stand in for default arguments: they pass a mask through
 * the marker constructor, which sets each omitted value to null or 0.
 */
package app.ui.widget;

import android.graphics.drawable.PaintDrawable;
import android.view.View;
import android.widget.PopupWindow;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.Nullable;

public class DrawablePopupWindow extends PopupWindow {

    @JvmOverloads
    public DrawablePopupWindow(@Nullable View contentView, int width, int height) {
        super(contentView, width, height);
        this.setBackgroundDrawable(new PaintDrawable(0));
    }

    @JvmOverloads
    public DrawablePopupWindow() {
        this(null, 0, 0, 7, null);
    }

    @JvmOverloads
    public DrawablePopupWindow(@Nullable View contentView) {
        this(contentView, 0, 0, 6, null);
    }

    @JvmOverloads
    public DrawablePopupWindow(@Nullable View contentView, int width) {
        this(contentView, width, 0, 4, null);
    }

    /**
     * Mask bit 1 nulls contentView, bit 2 zeroes width and bit 4 zeroes height. Example: 6 keeps
     * contentView and sets both sizes to 0.
     */
    public DrawablePopupWindow(View contentView, int width, int height, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : contentView, (mask & 2) != 0 ? 0 : width, (mask & 4) != 0 ? 0 : height);
    }
}
