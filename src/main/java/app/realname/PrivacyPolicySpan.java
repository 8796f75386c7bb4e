/*
 * Link style for a span of the dialog message: accent colour with no underline. A click does
 * nothing beyond the null check.
 */
package app.realname;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.extensions.AppGlobals;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacyPolicySpan extends ClickableSpan {
    @Override
    public void updateDrawState(@NotNull TextPaint tp) {
        Intrinsics.checkNotNullParameter(tp, "tp");

        // The superclass applies the default link colour and underline first; both are then
        // overridden below.
        super.updateDrawState(tp);

        Context context = AppGlobals.INSTANCE.getApp();

        // Resolved from the application context on every draw, not cached.
        tp.setColor(ContextCompat.getColor(context, ResourceIds.Colors.colorAccent));
        tp.setUnderlineText(false);
    }

    @Override
    public void onClick(@NotNull View tv) {
        Intrinsics.checkNotNullParameter(tv, "tv");
    }
}
