package app.adapter3;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * 可回收页面视图的PagerAdapter：销毁页面时把view从容器中移除后放入回收池，
 * 创建页面时从回收池中取出复用
 * createView方法进行返回正常的view
 *
 */

public abstract class RecyclingPagerAdapter extends PagerAdapter {

    public static final int NO_VIEW_TYPE = -1;

    public final ViewRecycler viewRecycler;

    /** Default constructor. */
    public RecyclingPagerAdapter() {
        this(new ViewRecycler());
    }

    /**
     * getViewTypeCount runs here, before any subclass field is initialised, so its result must not
     * depend on those fields.
     */
    public RecyclingPagerAdapter(ViewRecycler viewRecycler) {
        this.viewRecycler = viewRecycler;
        this.viewRecycler.setViewTypeCount(getViewTypeCount());
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        int viewType = getItemViewType(position);

        View view = null;

        // Pages typed NO_VIEW_TYPE bypass the pool, so createView receives a null convertView.
        if (viewType != NO_VIEW_TYPE) {
            view = viewRecycler.getScrapView(position, viewType);
        }

        // The returned view is also the page object, which k compares by identity.
        view = createView(position, view, container);  // 让子类实现

        container.addView(view);

        return view;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);

        // The type is recomputed from position here. It must equal the type used when the page was
        // created, or the view lands in the wrong pool.
        int viewType = getItemViewType(position);

        // Add to scrap heap
        if (viewType != NO_VIEW_TYPE) {
            // A destroyed view stays in the pool under its position until getScrapView takes it or
            // pruning drops it.
            viewRecycler.addScrapView(view, position, viewType);
        }
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void notifyDataSetChanged() {
        // Active views are moved to scrap and the pools pruned before super.notifyDataSetChanged() runs.
        viewRecycler.scrapActiveViews();
        // 并不是删除
        super.notifyDataSetChanged();
    }

    /**
     * Returns the number of types of Views that will be created by {@link
     * #createView(int, View, ViewGroup)}. Each type represents a set of views that can be converted
     * in {@link #createView(int, View, ViewGroup)}. If the adapter always returns the same type of View
     * for all items, this method should return 1. If items can be of different types, return all
     * possible {@code viewType} values.  Note: Integers must be in the range 0 to {@code
     * getViewTypeCount() - 1}. {@link #NO_VIEW_TYPE} can also be returned.
     *
     * @return The number of types of Views that will be created by this adapter
     */
    public int getViewTypeCount() {
        return 1;
    }

    /**
     * Get the type of View to be inflated for the page at {@code position}.
     *
     * @return An integer in the range {@code 0, getViewTypeCount() - 1} or {@link
     * #NO_VIEW_TYPE}
     */
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Return a View that represents the data at the specified position.
     *
     * @param convertView The {@code View} to be "recycled" for this page. It may be null which
     * *                    signifies that a new View should be created.
     * @param container   The container that the returned {@code View} is being attached to.
     * @return The View corresponding to the page at {@code position}.
     */
    public abstract View createView(int position, View convertView, ViewGroup container);
}
