/*
 * Fills a TextView with styled text built by caller-supplied code: a DslSpannableStringBuilderImpl
 * is created from the view's context and passed to the function to append into, and its result
 * becomes the text.
 */
package app.analytics;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import com.gh.common.util.SpannableBuilder;

public final class TextViewExtKt {
    public static final void setRichText(@NotNull TextView textView, @NotNull Function1<? super SpannableBuilder, Unit> function1) {
        Context context = textView.getContext();
        DslSpannableStringBuilderImpl dslSpannableStringBuilderImpl = new DslSpannableStringBuilderImpl(context);
        function1.invoke(dslSpannableStringBuilderImpl);
        // LinkMovementMethod lets clickable spans in the text react to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(dslSpannableStringBuilderImpl.getBuilder());
    }
}
