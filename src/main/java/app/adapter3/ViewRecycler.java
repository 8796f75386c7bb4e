/*
 * Pools detached page views for RecyclingPagerAdapter in SparseArrays keyed by page position, with
 * one pool per view type. setViewTypeCount must run first because it creates the pools; with one
 * type, currentScrapViews is the only pool used. getScrapView prefers the view scrapped from the
 * same position and otherwise hands out any pooled view. scrapActiveViews moves views held in
 * activeViews into the pools, then trims each pool to at most activeViews.length entries.
 */
package app.adapter3;

import android.os.Build;
import android.util.SparseArray;
import android.view.View;

public class ViewRecycler {
    public SparseArray<View> currentScrapViews;
    public SparseArray<View>[] scrapViews;
    public int viewTypeCount;
    public View[] activeViews = new View[0];
    public int[] activePositions = new int[0];

    /**
     * Removes and returns the view stored under position, else the entry at the last index, else
     * null. Example: keys {2, 5} and position 7 return the view under key 5.
     */
    public static View retrieveFromScrap(SparseArray<View> views, int position) {
        int length = views.size();
        if (length > 0) {
            // See if we still have a view for this position.
            for (int i = 0; i < length; i++) {
                int fromPosition = views.keyAt(i);
                View view = views.get(fromPosition);
                if (fromPosition == position) {
                    views.remove(fromPosition);
                    return view;
                }
            }
            // Otherwise, just grab a scrap view
            int index = length - 1;
            View view = views.valueAt(index);
            views.remove(views.keyAt(index));
            return view;
        }
        return null;
    }

    public void addScrapView(View v, int position, int viewType) {
		// With a single type the viewType argument is ignored; otherwise it indexes scrapViews and
		// must be in range.
		if (viewTypeCount == 1) {
			currentScrapViews.put(position, v);
		} else {
			scrapViews[viewType].put(position, v);
		}

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
            v.setAccessibilityDelegate(null);
    }

    public View getScrapView(int position, int type) {
        if (viewTypeCount == 1) {
            return retrieveFromScrap(currentScrapViews, position);
        } else if (type >= 0 && type < scrapViews.length) {
            return retrieveFromScrap(scrapViews[type], position);
        }
        return null;
    }

    /**
     * Removes entries from the highest index down until a pool holds activeViews.length views,
     * e.g. five entries and a limit of two remove indices 4, 3 and 2; with an empty activeViews
     * every pool is emptied.
     */
    public final void pruneScrapViews() {
        int maxViews = activeViews.length;
        int viewTypeCount = this.viewTypeCount;
        SparseArray<View>[] scrapViews = this.scrapViews;

        for (int i = 0; i < viewTypeCount; i++) {
            SparseArray<View> scrap = scrapViews[i];
            int size = scrap.size();
            int extras = size - maxViews;
            size--;
            for (int j = 0; j < extras; j++) {
                scrap.remove(scrap.keyAt(size--));
            }
        }
    }

    public void scrapActiveViews() {
        final View[] activeViews = this.activeViews;
        final int[] activePositions = this.activePositions;
        final boolean multipleScraps = viewTypeCount > 1;

        SparseArray<View> scrapViews = currentScrapViews;
        // Each slot is cleared; the value in activePositions picks the pool and the view is stored
        // under key i.
        for (int i = activeViews.length - 1; i >= 0; i--) {
            final View victim = activeViews[i];
            if (victim != null) {
                final int whichScrap = activePositions[i];
                activeViews[i] = null;
                activePositions[i] = -1;

                if (shouldRecycleViewType(whichScrap)) {
                    if (multipleScraps) {
                        scrapViews = this.scrapViews[whichScrap];
                    }
                    scrapViews.put(i, victim);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
                        victim.setAccessibilityDelegate(null);
                }
            }
        }
        pruneScrapViews();
    }

    public void setViewTypeCount(int viewTypeCount) {
        if (viewTypeCount < 1) {
            throw new IllegalArgumentException("Can't have a viewTypeCount < 1");
        }
        //noinspection unchecked
        SparseArray<View>[] scrapViews = new SparseArray[viewTypeCount];
        for (int i = 0; i < viewTypeCount; i++) {
            scrapViews[i] = new SparseArray<>();
        }
        this.viewTypeCount = viewTypeCount;
        // currentScrapViews is the same SparseArray as pool 0, so single-type puts and pruning act
        // on one pool.
        currentScrapViews = scrapViews[0];
        this.scrapViews = scrapViews;
    }

    /**
     * Negative types such as NO_VIEW_TYPE are never pooled.
     */
    public boolean shouldRecycleViewType(int viewType) {
        return viewType >= 0;
    }
}
