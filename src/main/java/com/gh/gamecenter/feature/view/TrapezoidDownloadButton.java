package com.gh.gamecenter.feature.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The download button of the special download dialog: a horizontal progress bar with the button
 * text (state, percentage or speed) centred over it. setProgress takes the fraction done, 0 to 1.
 */
public class TrapezoidDownloadButton extends FrameLayout {
    private static final int MAX = 1000;

    private final ProgressBar progressBar;
    private final TextView textView;

    public TrapezoidDownloadButton(Context context) {
        this(context, null);
    }

    public TrapezoidDownloadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(MAX);
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setProgress(float progress) {
        progressBar.setProgress(Math.round(progress * MAX));
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }
}
