package com.gh.gamecenter.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A single-line text whose marquee keeps running without input focus: it reports itself as
 * focused, which is what TextView checks before it scrolls an ellipsized marquee text.
 */
public class FixMarqueeTextView extends AppCompatTextView {

    public FixMarqueeTextView(Context context) {
        super(context);
    }

    public FixMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
