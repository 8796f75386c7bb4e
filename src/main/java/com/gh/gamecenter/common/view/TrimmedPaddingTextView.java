package com.gh.gamecenter.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view drawn without the font's extra top and bottom padding, so its box is trimmed to the
 * text (the titles and briefs of the forum answer rows line up with the views beside them).
 */
public class TrimmedPaddingTextView extends AppCompatTextView {

    public TrimmedPaddingTextView(Context context) {
        this(context, null);
    }

    public TrimmedPaddingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIncludeFontPadding(false);
    }
}
