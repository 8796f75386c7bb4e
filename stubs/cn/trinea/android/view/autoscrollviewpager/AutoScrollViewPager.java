// Stand-in for trinea's AutoScrollViewPager (cn.trinea.android.view.autoscrollviewpager, not
// served): a ViewPager that moves to the next page every interval while auto scroll is on,
// wrapping to the first page after the last.
package cn.trinea.android.view.autoscrollviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Unlike trinea's pager, which by default pauses auto scroll while the user touches it, this one
 * keeps stepping pages during a touch.
 */
public class AutoScrollViewPager extends ViewPager {
    private long interval = 1500;
    private boolean autoScroll;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (!autoScroll) return;
            if (adapter != null && adapter.getCount() > 1) {
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);
            }
            postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll() {
        autoScroll = true;
        removeCallbacks(next);
        postDelayed(next, interval);
    }

    public void stopAutoScroll() {
        autoScroll = false;
        removeCallbacks(next);
    }

    public long getInterval() {
        return interval;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
