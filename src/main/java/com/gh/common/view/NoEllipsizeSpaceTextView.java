/*
 * After each setText, checks the laid-out text for a U+FEFF character. When one is found, the text
 * is replaced with everything before that character minus one more character, followed by a single
 * ellipsis. The check runs in a posted callback, so it sees the layout built for the new text.
 */
package com.gh.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NoEllipsizeSpaceTextView extends AppCompatTextView {
    /**
     * Holder with no members.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Mask 6 applies both defaults: null attrs and style 0.
     */
    public NoEllipsizeSpaceTextView(Context context) {
        this(context, null, 0, 6, null);
    }

    /**
     * Mask 4 keeps attrs and defaults only the style to 0.
     */
    public NoEllipsizeSpaceTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public NoEllipsizeSpaceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        final NoEllipsizeSpaceTextView view = this;
        // Posted rather than run inline so the check happens after layout. Until a layout exists,
        // getLayout() is null and nothing changes.
        post((Runnable)(new Runnable() {
            public final void run() {
                if (view.getLayout() != null) {
                    String layoutText = view.getLayout().getText().toString();
                    if (kotlin.text.StringsKt.contains(layoutText, "\ufeff", false)) {
                        // Cut the text at the first \ufeff marker before re-appending the ellipsis
                        int markerIndex = kotlin.text.StringsKt.indexOf((CharSequence)layoutText, "\ufeff", 0, false);
                        String head;
                        // A marker at index 0 leaves no prefix, so the whole text is used as head
                        // instead.
                        if (markerIndex > 0) {
                            head = layoutText.substring(0, markerIndex);
                        } else {
                            head = layoutText;
                        }

                        // head always has at least one character, so the end index is never
                        // negative. Example: "abcd" followed by a marker gives markerIndex 4, head
                        // "abcd" and trimmed "abc", which is shown as "abc…".
                        String trimmed = layoutText.substring(0, head.length() - 1);
                        // This re-enters setText, which posts another check; that check changes
                        // nothing once the layout text holds no \ufeff marker.
                        view.setText(trimmed + "\u2026");
                    }

                }
            }
        }));
    }

    /**
     * Mask bits: 2 nulls attrs, 4 zeroes defStyleAttr.
     */
    public NoEllipsizeSpaceTextView(Context context, AttributeSet attrs, int defStyleAttr, int mask,
            DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
