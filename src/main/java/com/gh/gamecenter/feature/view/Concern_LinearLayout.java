/*
 * Shows and hides a RecyclerView by animating its height in small steps, and swaps an arrow icon
 * to match. expand and collapse each cancel the other's pending runnable before posting their own,
 * so only one direction runs at a time. Each runnable changes the list height by margin, reposts
 * itself every 5 ms until it reaches 0 or maxHeight, and then sets the arrow image. hide skips the
 * animation and jumps to the collapsed state. list and imageView are only looked up in
 * onAttachedToWindow, so until then they are null and these methods cannot run.
 */
package com.gh.gamecenter.feature.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;

import app.utils.DensityUtils;

public class Concern_LinearLayout extends LinearLayout {
    public RecyclerView list;
    public ImageView imageView;
    /**
     * Height cap of 300dp; margin is the 8dp step per frame. At density 2 that is 600px in 16px
     * steps, so a full expand from 0 takes 38 runs, with the last one clamped from 608 to 600.
     */
    public int maxHeight;
    public int margin;

    public Concern_LinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxHeight = DensityUtils.dp2px(context, 300F);
        margin = DensityUtils.dp2px(context, 8F);
    }

    public void collapse() {
        // Drops any pending expand step, which would otherwise keep growing the list against the
        // collapse.
        removeCallbacks(expandRunnable);
        post(collapseRunnable);
    }

    public void hide() {
        removeCallbacks(expandRunnable);
        removeCallbacks(collapseRunnable);
        // The height given to the constructor is overwritten with 0 on the next line.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, maxHeight);
        layoutParams.height = 0;
        list.setLayoutParams(layoutParams);
        list.setVisibility(View.GONE);
        imageView.setImageResource(R.drawable.ic_concern_collapsed);
        invalidate();
    }

    public void expand() {
        // Made visible before growing, because a completed collapse leaves the list GONE.
        list.setVisibility(VISIBLE);
        removeCallbacks(collapseRunnable);
        post(expandRunnable);
    }

    // Shrinks the list one step at a time until it is fully hidden
    public Runnable collapseRunnable = new Runnable() {
        @Override
        public void run() {
            LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, maxHeight);
            // getHeight reports the last laid-out height, not the params just set, so each step
            // builds on the previous layout pass.
            layoutParams.height = list.getHeight() - margin;
            if (layoutParams.height < 0) {
                layoutParams.height = 0;
            }
            list.setLayoutParams(layoutParams);
            invalidate();

            // The stop check also reads the laid-out height, so the list only turns GONE on the
            // run after it has actually been laid out at 0.
            if (list.getHeight() > 0) {
                postDelayed(collapseRunnable, 5L);
            } else {
                list.setVisibility(GONE);
                imageView.setImageResource(R.drawable.ic_concern_collapsed);
            }
        }
    };

    // Grows the list one step at a time until it reaches the maximum height
    public Runnable expandRunnable = new Runnable() {
        @Override
        public void run() {
            LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, maxHeight);
            layoutParams.height = list.getHeight() + margin;
            // Clamps the last step so the list never exceeds maxHeight.
            if (layoutParams.height > maxHeight) {
                layoutParams.height = maxHeight;
            }
            list.setLayoutParams(layoutParams);
            invalidate();

            if (list.getHeight() < maxHeight) {
                postDelayed(expandRunnable, 5L);
            } else {
                imageView.setImageResource(R.drawable.ic_concern_expanded);
            }
        }
    };

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Both views are children found by id; the animations depend on them being present in the
        // inflated layout.
        list = (RecyclerView) findViewById(R.id.concern_list);
        imageView = (ImageView) findViewById(R.id.concern_arrow);
    }
}
