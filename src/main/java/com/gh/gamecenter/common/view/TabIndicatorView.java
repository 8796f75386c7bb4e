/*
 * Draws a tab indicator in its own view in place of a TabLayout's built-in one. setupWithTabLayout
 * binds the tabs, hides the built-in indicator and mirrors the TabLayout's horizontal scroll into
 * this view. setupWithViewPager registers page callbacks, so the indicator follows the pager only
 * after both setup calls. Each onPageScrolled call works out the indicator bounds from the
 * laid-out tab views and stores them in the indicatorLeft/Top/Right/Bottom fields. onDraw then
 * paints the chosen drawable into those bounds.
 */
package com.gh.gamecenter.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.gh.gamecenter.R;

import androidx.core.view.ViewCompat;

import com.gh.common.util.DisplayUtils;

public class TabIndicatorView extends View implements ViewPager.OnPageChangeListener {
    public int indicatorSpace;
    public TabLayout tabLayout;
    /**
     * Resolved color value, not a resource id; stays 0 until an attribute or setIndicatorColor
     * supplies one.
     */
    public int indicatorColor = 0;
    /**
     * Rounded fill built from indicatorColor; stays null when no color was given, which lets
     * onDraw fall back.
     */
    public GradientDrawable defaultDrawable;
    /**
     * Share of the scroll onto the last tab after which the indicator already sits fully on that
     * tab; at 1 it tracks the scroll linearly.
     */
    public float lastPositionRatio = 1.0f;
    /**
     * Pixel width used to derive a per-tab inset and, with centerIndicator, to fix the drawn
     * width.
     */
    public int indicatorWidth;
    public Drawable indicatorDrawable;
    public boolean centerIndicator = false;

   /**
    * Last computed bounds in this view's coordinates; updateIndicator writes them and onDraw reads
    * them.
    */
   public int indicatorLeft;
   public int indicatorTop;
    public int indicatorRight;
    public int indicatorBottom;

    /**
     * Spec height from onMeasure; the drawn indicator spans this many pixels down from
     * indicatorTop.
     */
    public int measuredHeight;

    /**
     * Runs on every scroll change in the TabLayout's view tree, so the indicator stays over its
     * tab when the tab strip scrolls; the check skips scrollTo when the offsets already match.
     */
    private void syncScroll() {
        if (tabLayout.getScrollX() != getScrollX()) {
            scrollTo(tabLayout.getScrollX(), tabLayout.getScrollY());
        }
    }

    /**
     * Turns a pager position and fractional offset into indicator bounds and requests a redraw;
     * with no tab view at position it returns and changes nothing.
     */
    public void updateIndicator(int position, float positionOffset) {
        final RectF indicatorRectF = new RectF();
        View selectedTab = getTabView(position);
        if (selectedTab == null) {
            return;
        }

        int left;
        int right;
        int top;
        int bottom;

        // While moving toward an existing next tab, both edges blend linearly between the two
        // tabs; at offset 0 or on the last tab the else branch snaps to the selected tab.
        if (positionOffset > 0 && position < (tabLayout.getTabCount() - 1)) {
            View nextTab = getTabView(position + 1);

            if (nextTab != null) {
                float positionOffsetRatio = positionOffset;
                float positionOffsetLimit = 1.0f;
                if (position == tabLayout.getTabCount() - 2) { //滚动到最后一个，考虑进入最后一个Tab的空间
                    positionOffsetLimit = lastPositionRatio;
                }

                // Example: with lastPositionRatio 0.5, scrolling from the second-to-last tab at
                // offset 0.25 gives fraction 0.5, so the indicator is halfway; at offset 0.75 the
                // ratio clamps to 0.5, the fraction is 1, and the indicator is already fully on
                // the last tab.
                positionOffsetRatio = Math.min(positionOffsetRatio, positionOffsetLimit);
                float patch = 0;
                // Tab getLeft/getRight are relative to the tab strip, so the TabLayout's left
                // padding and left margin are added to shift them into this view's coordinates.
                left = (int) ((getTabLayoutLeftOffset() + (positionOffsetRatio / positionOffsetLimit) * nextTab.getLeft() + (1 - (positionOffsetRatio / positionOffsetLimit)) * selectedTab.getLeft()) + patch);
                right = (int) (((positionOffsetRatio / positionOffsetLimit) * nextTab.getRight() + (1 - (positionOffsetRatio / positionOffsetLimit)) * selectedTab.getRight()) + getTabLayoutLeftOffset() + patch);

            } else {
                left = 0;
                right = 0;
            }
            // During the blend, the inset for both edges comes from the selected tab's width.
            left += getIndicatorInset(position);
            right -= getIndicatorInset(position);

            // Tab top and bottom are pulled in by this view's own vertical padding.
            top = selectedTab.getTop() + getPaddingTop();
            bottom = selectedTab.getBottom() - getPaddingBottom();

            indicatorRectF.set(left, top, right, bottom);
        } else {
            left = getTabLayoutLeftOffset() + selectedTab.getLeft();
            left += getIndicatorInset(position);
            right = getTabLayoutLeftOffset() + selectedTab.getRight();
            right -= getIndicatorInset(position);

            top = selectedTab.getTop() + getPaddingTop();
            bottom = selectedTab.getBottom() - getPaddingBottom();

            indicatorRectF.set(left, top, right, bottom);

            // An empty rect, such as a tab not yet laid out with zero width, keeps the previous
            // bounds and skips the redraw.
            if (indicatorRectF.isEmpty()) {
                return;
            }
        }

        indicatorLeft = left;
        indicatorRight = right;

        indicatorTop = top;
        // The drawn height is this view's measured height, counted down from top.
        indicatorBottom = top + measuredHeight;

        invalidate();
    }

    /**
     * Pixels trimmed from each side of a tab. A nonzero indicatorSpace wins; otherwise the inset
     * centers indicatorWidth, so a 100px tab with indicatorWidth 20 gives (100-20)/2 = 40, leaving
     * 20px. A tab narrower than indicatorWidth gives a negative inset, which widens the indicator
     * past the tab.
     */
    public final int getIndicatorInset(int position) {
        if (indicatorSpace != 0) {
            return indicatorSpace;
        } else if (indicatorWidth != 0) {
            View selectedTab = getTabView(position);
            if (selectedTab != null) {
                return (selectedTab.getWidth() - indicatorWidth) / 2;
            }
        }
        return 0;
    }



    private int getTabLayoutLeftOffset() {
        if (tabLayout == null) {
            return 0;
        }
        int pl = tabLayout.getPaddingLeft();
        if (tabLayout.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            pl += ((ViewGroup.MarginLayoutParams) tabLayout.getLayoutParams()).leftMargin;
        }
        return pl;
    }


    /**
     * Treats child 0 of the TabLayout as the tab strip and its child at position as the tab.
     * Returns null when there is no TabLayout or no tabs, or when position is outside the strip's
     * children.
     */
    public final View getTabView(int position) {
        ViewGroup slidingTabStrip = null;
        View tab = null;
        if (tabLayout != null && tabLayout.getTabCount() > 0) {
            slidingTabStrip = (ViewGroup) tabLayout.getChildAt(0);
        }

        if (slidingTabStrip != null) {
            tab = slidingTabStrip.getChildAt(position);
        }

        return tab;
    }

    /**
     * Takes a color resource id, not a color. A drawable set through setIndicatorDrawable still
     * wins in onDraw.
     */
    public void setIndicatorColor(int indicatorColorRes) {
        indicatorColor = ContextCompat.getColor(getContext(), indicatorColorRes);

        defaultDrawable = new GradientDrawable();
        defaultDrawable.setShape(GradientDrawable.RECTANGLE);
        defaultDrawable.setColor(indicatorColor);
        // The huge radius rounds the short ends fully, whatever size the indicator has.
        defaultDrawable.setCornerRadius(Integer.MAX_VALUE);

        invalidate();
    }

    public TabIndicatorView(Context context) {
        this(context, null);
    }

    public TabIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The default width comes from a dimension resource, so the inset falls back to centering
        // unless indicatorSpace is set.
        indicatorWidth = (int) context.getResources().getDimension(R.dimen.tab_indicator_width);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TabIndicatorView);
        if (typedArray.hasValue(R.styleable.TabIndicatorView_tabIndicatorColor)) {
            indicatorColor = typedArray.getColor(R.styleable.TabIndicatorView_tabIndicatorColor, ContextCompat.getColor(context, R.color.theme_font));

            defaultDrawable = new GradientDrawable();
            defaultDrawable.setShape(GradientDrawable.RECTANGLE);
            defaultDrawable.setColor(indicatorColor);
            defaultDrawable.setCornerRadius(Integer.MAX_VALUE);
        }

        if (typedArray.hasValue(R.styleable.TabIndicatorView_tabIndicatorDrawable )) {
            indicatorDrawable = typedArray.getDrawable(R.styleable.TabIndicatorView_tabIndicatorDrawable);
        }

        if (typedArray.hasValue(R.styleable.TabIndicatorView_tabIndicatorCenter )) {
            centerIndicator = typedArray.getBoolean(R.styleable.TabIndicatorView_tabIndicatorCenter,false);
        }

        typedArray.recycle();
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        updateIndicator(position, positionOffset);
    }


    public void setIndicatorDrawable(Drawable indicatorDrawable) {
        this.indicatorDrawable = indicatorDrawable;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Precedence: the explicit drawable, then the color-built default, then a resource
        // drawable that is loaded on every draw when neither exists.
        Drawable drawable = indicatorDrawable != null ? indicatorDrawable : defaultDrawable;
        if (drawable == null) {
            drawable = getResources().getDrawable(R.drawable.rec_basic_theme);
        }
        // Keeps the computed midpoint but forces the width to indicatorWidth: bounds 100..160 with
        // indicatorWidth 20 become 120..140.
        if (centerIndicator) {
            int left = indicatorLeft;
            int right = indicatorRight;
            int width = right - left;
            if (width != indicatorWidth) {
                // 计算中心坐标 确定左右
                left += (width - indicatorWidth) / 2;
                right = left + indicatorWidth;
            }
            drawable.setBounds(left, indicatorTop, right, indicatorBottom);
        } else {
            drawable.setBounds(indicatorLeft, indicatorTop, indicatorRight, indicatorBottom);
        }
        drawable.draw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Stores the spec size, not the measured result, for updateIndicator to use as the
        // indicator height.
        measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
    }


    /**
     * Causes no redraw; takes effect on the next page scroll.
     */
    public void setIndicatorLastPositionRatio(float ratio) {
        this.lastPositionRatio = ratio;
    }

    /**
     * The argument is in dp. Passing 0 turns the fixed inset off, so getIndicatorInset falls back
     * to indicatorWidth.
     */
    public void setIndicatorSpace(int space) {
        this.indicatorSpace = DisplayUtils.dpToPx(getContext(), space);
    }

    public void setIndicatorWidth(int width) {
        // Non-positive widths are ignored and the previous width stays.
        if (width > 0) {
            this.indicatorWidth = DisplayUtils.dpToPx(getContext(), width);
        }

    }

    public void setupWithTabLayout(TabLayout tabLayout) {
        this.tabLayout = tabLayout;

        // A transparent built-in indicator leaves this view as the only visible one.
        tabLayout.setSelectedTabIndicatorColor(Color.TRANSPARENT);
        tabLayout.getViewTreeObserver().addOnScrollChangedListener(this::syncScroll);
        // Takes the TabLayout's background so this view matches it.
        ViewCompat.setBackground(this, this.tabLayout.getBackground());

        // Only tabs present now lose their backgrounds; tabs added later keep theirs.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View tabView = getTabView(i);
            if (tabView != null) {
                tabView.setBackgroundResource(0);
            }
        }
    }

    public void setupWithViewPager(ViewPager viewPager) {
        // Only registers page callbacks; onPageSelected also needs the TabLayout bound through
        // setupWithTabLayout.
        viewPager.addOnPageChangeListener(this);
    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        // keep the tab selection in step with the pager
        if (tabLayout.getSelectedTabPosition() != position) {
            TabLayout.Tab tabAtAdapter = tabLayout.getTabAt(position);
            if (tabAtAdapter != null) {
                tabAtAdapter.select();
            }
        }
    }
}
