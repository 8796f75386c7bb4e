/*
 * Wraps the preview context in the app theme and gives the splitties preview base class a factory
 * that builds the icon layout from that themed context.
 */
package com.gh.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;

import com.gh.gamecenter.R;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

import kotlin.jvm.internal.DefaultConstructorMarker;

import splitties.views.dsl.idepreview.UiPreView;

final class GameItemUiPreview extends UiPreView {

    /**
     * Default-argument bridge. Bit 2 of mask replaces attrs with null and bit 4 replaces
     * defStyleAttr with 0; marker is ignored.
     */
    public GameItemUiPreview(Context context, AttributeSet attrs, int defStyleAttr, int mask,
            DefaultConstructorMarker marker) throws IOException, IllegalAccessException,
            InstantiationException, InvocationTargetException {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Shows a {@link GameIconUi} in the IDE layout preview.
     */
    public GameItemUiPreview(Context context, AttributeSet attrs, int defStyleAttr)
            throws IOException, IllegalAccessException, InstantiationException,
            InvocationTargetException {
        // The theme wrapper lets themed attributes used by the views resolve inside the preview.
        super(new ContextThemeWrapper(context, R.style.AppCompatTheme_APP), attrs, defStyleAttr,
                ctx -> new GameIconUi(ctx));
    }
}
