/*
 * Shows up to three text tags on one horizontal line and hides any tag that would spill past the
 * right edge. setData rebuilds the children from a string list, reusing TextViews kept in
 * tagViews, and gives each one the same style. onMeasure then re-measures every child at its own
 * unconstrained width. onLayout compares each child's right edge with the container width to
 * decide whether it stays visible.
 */
package com.gh.common.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;

import com.gh.gamecenter.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import androidx.core.view.ViewGroupKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmOverloads;

import com.gh.gamecenter.common.utils.ExtensionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.jvm.internal.DefaultConstructorMarker;

@SourceDebugExtension({"SMAP\nSingleCardTagContainerView.kt\nKotlin\n*S Kotlin\n*F\n+ 1 SingleCardTagContainerView.kt\ncom/gh/common/view/SingleCardTagContainerView\n+ 2 _Sequences.kt\nkotlin/sequences/SequencesKt___SequencesKt\n+ 3 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 4 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,64:1\n1313#2,2:65\n1313#2,2:67\n1864#3,2:69\n1866#3:72\n1#4:71\n*S KotlinDebug\n*F\n+ 1 SingleCardTagContainerView.kt\ncom/gh/common/view/SingleCardTagContainerView\n*L\n25#1:65,2\n34#1:67,2\n41#1:69,2\n41#1:72\n*E\n"})
public final class SingleCardTagContainerView extends LinearLayout {
    // Same character that setData prepends inline to every tag after the first.
    @NotNull
    public static final String SEPARATOR = "·";
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    @NotNull
    public final ArrayList<TextView> tagViews = new ArrayList();

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @JvmOverloads
    public SingleCardTagContainerView(@NotNull Context context) {
        this(context, (AttributeSet) null, 2, (DefaultConstructorMarker) null);
    }

    @JvmOverloads
    public SingleCardTagContainerView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    // Applies the omitted-argument default selected by the mask bit.
    public SingleCardTagContainerView(Context context, AttributeSet attributeSet, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        for (Iterator<View> iterator = ViewGroupKt.getChildren(this).iterator(); iterator.hasNext();) {
            View view = iterator.next();
            // After super has placed the children, the check is false for any child whose right
            // edge passes getWidth(); e.g. width 300 with children spanning 0–120, 120–240 and
            // 240–330 passes true, true, false.
            ExtensionsKt.visibleIf(view, view.getRight() <= getWidth());
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super fixes the container's own measured size first; the loop below does not change it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (Iterator<View> iterator = ViewGroupKt.getChildren(this).iterator(); iterator.hasNext();) {
            View view = iterator.next();
            // A width spec of 0 is MeasureSpec.UNSPECIFIED with size 0, so each child takes its
            // full text width instead of being squeezed, leaving any overflow for onLayout to
            // detect.
            view.measure(0, heightMeasureSpec);
        }
    }

    public final void setData(@NotNull List<String> tags) {
        Intrinsics.checkNotNullParameter(tags, "tags");
        // Every call starts with no children; views are then re-added from tagViews rather than
        // created again.
        removeAllViews();
        int i = 0;
        for (Object item : tags) {
            int nextIndex = i + 1;
            if (i < 0) {
                // Only reachable once the counter has wrapped past Integer.MAX_VALUE items.
                CollectionsKt.throwIndexOverflow();
            }
            String tag = (String) item;
            // At most three tags are shown; their text views are reused across calls.
            if (i < 3) {
                // getOrNull returns null exactly when i equals the cache size, so the new view is
                // appended at index i.
                TextView textView = CollectionsKt.getOrNull(this.tagViews, i);
                if (textView == null) {
                    textView = new TextView(getContext());
                    this.tagViews.add(textView);
                }
                // For tags A, B, C, D the texts become "A", "·B" and "·C", and D is never shown.
                if (i == 0) {
                    textView.setText(tag);
                } else {
                    textView.setText("·" + tag);
                }
                // API 23 added the style-only setTextAppearance; older releases need the Context
                // overload.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    textView.setTextAppearance(R.style.TextCaption2);
                } else {
                    textView.setTextAppearance(getContext(), R.style.TextCaption2);
                }
                Context context = getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                // Set after the appearance, so this color overrides any text color the style
                // defines.
                textView.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_tertiary, context));
                addView(textView);
            }
            i = nextIndex;
        }
    }
}
