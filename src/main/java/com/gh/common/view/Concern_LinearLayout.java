/*
 * Animates a child RecyclerView open and shut by changing its height one step at a time. A
 * runnable reposts itself every 5 ms until the height reaches maxHeight or 0, then sets the arrow
 * image. The children are found in onAttachedToWindow, so expand, collapse and reset need the view
 * to be attached first.
 */
package com.gh.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;

import com.gh.common.util.DisplayUtils;

public class Concern_LinearLayout extends LinearLayout {
    public RecyclerView mRecyclerView;
    public ImageView mArrowView;
    public int maxHeight;
    public int stepSize;

    public Concern_LinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // If dp2px gives 600 and 16, expanding from 0 takes 38 increments, and the last one is
        // clamped from 608 to 600.
        maxHeight = DisplayUtils.dp2px(context, 300.0F);
        stepSize = DisplayUtils.dp2px(context, 8.0F);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        mRecyclerView = (RecyclerView) findViewById(R.id.concern_recyclerView);
        mArrowView = (ImageView) findViewById(R.id.concern_arrow);
    }

    public Runnable expandRunnable = new Runnable() {
        @Override
        public void run() {
            // New LinearLayout params replace the list's own, so any margins or weight from its
            // layout are dropped.
            LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, maxHeight);
            layoutParams.height = mRecyclerView.getHeight() + stepSize;
            if (layoutParams.height > maxHeight) {
                layoutParams.height = maxHeight;
            }

            mRecyclerView.setLayoutParams(layoutParams);
            invalidate();

            // getHeight still reports the last layout pass, so the loop ends only after a layout
            // has applied maxHeight.
            final int height = mRecyclerView.getHeight();
            if (height < maxHeight) {
                postDelayed(expandRunnable, 5);
            } else {
                mArrowView.setImageResource(2131231169);
            }
        }
    };

    public Runnable collapseRunnable = new Runnable() {
        @Override
        public void run() {
            LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, maxHeight);
            layoutParams.height = mRecyclerView.getHeight() - stepSize;
            if (layoutParams.height < 0) {
                layoutParams.height = 0;
            }
            mRecyclerView.setLayoutParams(layoutParams);
            invalidate();

            // The list is hidden only once a layout pass has really brought its height to 0.
            final int height = mRecyclerView.getHeight();
            if (height > 0) {
                postDelayed(collapseRunnable, 5);
            } else {
                mRecyclerView.setVisibility(GONE);
                mArrowView.setImageResource(2131231172);
            }
        }
    };

    public void reset() {
        removeCallbacks(expandRunnable);
        removeCallbacks(collapseRunnable);

        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, maxHeight);
        layoutParams.height = 0;
        mRecyclerView.setLayoutParams(layoutParams);
        mRecyclerView.setVisibility(GONE);
        mArrowView.setImageResource(2131231172);
        invalidate();
    }

    public void expand() {
        // The list must become visible first, because collapse and reset leave it GONE and GONE
        // views skip layout, so its height would never update.
        mRecyclerView.setVisibility(VISIBLE);
        // Each direction cancels the other, so the two runnables cannot fight over the height.
        removeCallbacks(collapseRunnable);
        post(expandRunnable);
    }

    public void collapse() {
        removeCallbacks(expandRunnable);
        post(collapseRunnable);
    }
}
