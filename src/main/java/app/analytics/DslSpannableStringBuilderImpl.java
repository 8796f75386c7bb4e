/*
 * Builds styled text piece by piece: each addText call appends a string to one
 * SpannableStringBuilder, lets an optional styler configure a fresh SpanStyler, and then attaches
 * that styler's click, underline and colour spans to exactly the appended range. textLength marks
 * where the next piece starts, and isClicked records whether any piece got a click span.
 */
package app.analytics;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;

import com.gh.common.util.NoUnderlineSpan;
import com.gh.common.util.SpannableBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension("SMAP\nTextViewExt.kt\nKotlin\n*S Kotlin\n*F\n+ 1 TextViewExt.kt\ncom/gh/common/util/DslSpannableStringBuilderImpl\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,135:1\n1#2:136\n*E\n")
public final class DslSpannableStringBuilderImpl implements SpannableBuilder {
    /**
     * Running length of the builder text; it stays in step only while text is appended through
     * addText, since the builder is also reachable through getBuilder.
     */
    public int textLength;
    public boolean isClicked;
    @NotNull
    public final Context context;
    @NotNull
    public final SpannableStringBuilder builder;

    public DslSpannableStringBuilderImpl(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.builder = new SpannableStringBuilder();
    }

    @Override
    public void addText(@NotNull String text, @Nullable Function1<? super TextSpanStyler, Unit> styler) {
        Intrinsics.checkNotNullParameter(text, "text");
        // Start of this piece; for pieces "ab" then "cde" the second range runs from 2 to 5.
        int start = this.textLength;
        this.builder.append(text);
        this.textLength += text.length();
        // A new SpanStyler per call keeps one piece's styles from leaking into later pieces.
        SpanStyler spanStyle = new SpanStyler(this.context);
        if (styler != null) {
            styler.invoke(spanStyle);
        }
        ClickableSpan clickSpan = spanStyle.getClickSpan();
        if (clickSpan != null) {
            // The end index is the current text end, so each span covers only this piece and later
            // pieces get their own ranges.
            this.builder.setSpan(clickSpan, start, this.textLength, 33);
            this.isClicked = true;
        }
        if (!spanStyle.getEnabled()) {
            NoUnderlineSpan noUnderlineSpan = new NoUnderlineSpan();
            this.builder.setSpan(noUnderlineSpan, start, this.textLength, 17);
        }
        ForegroundColorSpan foregroundSpan = spanStyle.getForegroundSpan();
        if (foregroundSpan != null) {
            this.builder.setSpan(foregroundSpan, start, this.textLength, 33);
        }
    }

    @Override
    public void nonSuspendAddText(int resId, @Nullable Function1<? super TextSpanStyler, Unit> styler) {
        // The string resource is resolved first, so an unknown resId fails here before anything is
        // appended.
        String string = this.context.getString(resId);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        addText(string, styler);
    }

    @NotNull
    public final SpannableStringBuilder getBuilder() {
        return this.builder;
    }

    @NotNull
    public final Context getContext() {
        return this.context;
    }

    public final boolean isClicked() {
        return this.isClicked;
    }

    public final void setClicked(boolean isClicked) {
        this.isClicked = isClicked;
    }
}
