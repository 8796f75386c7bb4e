// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served): a layout
// holding a header, its content and a footer. Pulling the content down past the header's height
// and letting go refreshes (onRefresh, until finishRefresh); pulling up at the end loads more
// (onLoadMore, until finishLoadMore); a TwoLevelHeader may open a second level. Headers, footers
// and the multi-purpose listener hear every state change and move. Obfuscated names the callers
// use: b0 setEnableRefresh, K setEnableLoadMore, a(boolean) setEnableAutoLoadMore,
// R finishRefresh(success). Children take MarginLayoutParams, and their margins count in
// measure and layout.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.TwoLevelHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Drags move a signed offset, positive for the header and negative for the footer, which sets the
 * layout of every child and picks the state; each state change goes to the header, the footer and
 * the multi-purpose listener. Releasing or finishing animates the offset back, and it reaches None
 * only after the offset settles at zero.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private final float density;
    private final int touchSlop;
    private final Paint backgroundPaint = new Paint();
    private View content;
    private RefreshInternal header;
    private RefreshInternal footer;
    private int headerHeight;
    private int footerHeight;
    private int spinner;
    private RefreshState state = RefreshState.None;
    private boolean enableRefresh = true;
    private boolean enableLoadMore;
    private boolean enableAutoLoadMore = true;
    private float dragRate = 0.5f;
    private int reboundDuration = 300;
    private int floorDuration = 300;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private OnMultiPurposeListener multiPurposeListener;
    private ValueAnimator animator;
    private float downY;
    private int downSpinner;
    private boolean dragging;
    private final RefreshKernel kernel = new RefreshKernel() {
        @Override
        public RefreshLayout getRefreshLayout() {
            return SmartRefreshLayout.this;
        }

        @Override
        public RefreshKernel setState(RefreshState state) {
            notifyState(state);
            return this;
        }

        @Override
        public RefreshKernel animSpinner(int endSpinner, int duration) {
            SmartRefreshLayout.this.animSpinner(endSpinner, duration);
            return this;
        }

        @Override
        public RefreshKernel requestDrawBackgroundFor(RefreshInternal internal, int backgroundColor) {
            backgroundPaint.setColor(backgroundColor);
            invalidate();
            return this;
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
        setClipToPadding(false);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && header == null) {
                header = (RefreshInternal) child;
            } else if (child instanceof RefreshFooter && footer == null) {
                footer = (RefreshInternal) child;
            } else if (content == null) {
                content = child;
            }
        }
        if (header != null) header.getView().bringToFront();
        if (content != null && header != null && header.getSpinnerStyle() == SpinnerStyle.FixedBehind) content.bringToFront();
    }

    // ---- layout ----

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams params) {
        return params instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams params) {
        return params instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) params) : new MarginLayoutParams(params);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int innerWidth = width - getPaddingLeft() - getPaddingRight();
        int contentHeight = 0;
        if (content != null) {
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams params = (MarginLayoutParams) content.getLayoutParams();
            contentHeight = content.getMeasuredHeight() + params.topMargin + params.bottomMargin;
        }
        if (header != null) headerHeight = measureEdge(header.getView(), innerWidth, height, 100);
        if (header instanceof TwoLevelHeader) headerHeight = innerHeaderHeight((TwoLevelHeader) header);
        if (footer != null) footerHeight = measureEdge(footer.getView(), innerWidth, height, 60);
        setMeasuredDimension(width, MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? height
                : contentHeight + getPaddingTop() + getPaddingBottom());
    }

    /** A two-level header refreshes at the height of the header it wraps (100 dp without one). */
    private int innerHeaderHeight(TwoLevelHeader twoLevel) {
        for (int i = 0; i < twoLevel.getChildCount(); i++) {
            View child = twoLevel.getChildAt(i);
            if (child instanceof RefreshInternal && child.getMeasuredHeight() > 0) return child.getMeasuredHeight();
        }
        return (int) (100 * density);
    }

    private int measureEdge(View view, int innerWidth, int parentHeight, int defaultDp) {
        MarginLayoutParams params = (MarginLayoutParams) view.getLayoutParams();
        int widthSpec = MeasureSpec.makeMeasureSpec(Math.max(0, innerWidth - params.leftMargin - params.rightMargin), MeasureSpec.EXACTLY);
        int heightSpec = params.height == LayoutParams.MATCH_PARENT
                ? MeasureSpec.makeMeasureSpec(Math.max(0, parentHeight - params.topMargin - params.bottomMargin), MeasureSpec.EXACTLY)
                : params.height > 0 ? MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
        int measured = view.getMeasuredHeight();
        return measured > 0 ? measured : (int) (defaultDp * density);
    }

    /** Each child's box is its view with its margins; the view is placed inside its box. */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        if (content != null) {
            placeInBox(content, left, top + spinner);
        }
        if (header != null) {
            View view = header.getView();
            MarginLayoutParams params = (MarginLayoutParams) view.getLayoutParams();
            int height = view.getMeasuredHeight() + params.topMargin + params.bottomMargin;
            int headerTop = header.getSpinnerStyle() == SpinnerStyle.FixedBehind
                    ? top + (height > headerHeight ? Math.min(0, spinner - height) : 0)
                    : top + Math.max(0, spinner) - height;
            if (header instanceof TwoLevelHeader) headerTop = top + spinner - height;
            placeInBox(view, left, headerTop);
        }
        if (footer != null) {
            int bottom = getHeight() - getPaddingBottom() + Math.min(0, spinner);
            placeInBox(footer.getView(), left, bottom);
        }
        if (changed) {
            if (header != null) header.onInitialized(kernel, headerHeight, maxDragHeight());
            if (footer != null) footer.onInitialized(kernel, footerHeight, maxDragHeight());
        }
    }

    private void placeInBox(View view, int boxLeft, int boxTop) {
        MarginLayoutParams params = (MarginLayoutParams) view.getLayoutParams();
        int viewLeft = boxLeft + params.leftMargin;
        int viewTop = boxTop + params.topMargin;
        view.layout(viewLeft, viewTop, viewLeft + view.getMeasuredWidth(), viewTop + view.getMeasuredHeight());
    }

    private int maxDragHeight() {
        return header instanceof TwoLevelHeader ? Math.max(getHeight(), headerHeight) : headerHeight * 5 / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (spinner > 0 && backgroundPaint.getColor() != 0) canvas.drawRect(0, 0, getWidth(), spinner + getPaddingTop(), backgroundPaint);
    }

    // ---- touch ----

    private boolean canPullDown() {
        return enableRefresh && header != null && content != null && !content.canScrollVertically(-1)
                && (state == RefreshState.None || state.isHeader() || state == RefreshState.TwoLevel);
    }

    private boolean canPullUp() {
        return enableLoadMore && footer != null && content != null && !content.canScrollVertically(1)
                && (state == RefreshState.None || state == RefreshState.PullUpToLoad || state == RefreshState.ReleaseToLoad);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downSpinner = spinner;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if ((dy > touchSlop && canPullDown()) || (dy < -touchSlop && canPullUp()) || (Math.abs(dy) > touchSlop && spinner != 0)) {
                    if (animator != null) animator.cancel();
                    dragging = true;
                    downY = event.getY();
                    downSpinner = spinner;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return canPullDown() || canPullUp();
            case MotionEvent.ACTION_MOVE: {
                float dy = (event.getY() - downY) * dragRate * 2;
                int target = (int) (downSpinner + dy);
                if (target > 0 && !canPullDown() && spinner <= 0) target = 0;
                if (target < 0 && !canPullUp() && spinner >= 0) target = 0;
                target = Math.max(-footerHeight * 2, Math.min(target, maxDragHeight()));
                dragging = true;
                moveSpinner(target, true);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) release();
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveSpinner(int value, boolean isDragging) {
        spinner = value;
        boolean pastFloor = state == RefreshState.ReleaseToTwoLevel && value >= headerHeight;
        if (isDragging && value > 0 && !pastFloor && state != RefreshState.Refreshing && state != RefreshState.TwoLevel) {
            notifyState(value >= headerHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        } else if (isDragging && value < 0 && state != RefreshState.Loading) {
            notifyState(-value >= footerHeight ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
        }
        if (header != null && value >= 0) {
            float percent = headerHeight == 0 ? 0 : value / (float) headerHeight;
            header.onMoving(isDragging, percent, value, headerHeight, maxDragHeight());
            if (multiPurposeListener != null && header instanceof RefreshHeader) {
                multiPurposeListener.onHeaderMoving((RefreshHeader) header, isDragging, percent, value, headerHeight, maxDragHeight());
            }
        }
        if (footer != null && value <= 0) {
            float percent = footerHeight == 0 ? 0 : -value / (float) footerHeight;
            footer.onMoving(isDragging, percent, -value, footerHeight, footerHeight * 2);
        }
        requestLayout();
        invalidate();
    }

    private void release() {
        switch (state) {
            case ReleaseToRefresh:
                notifyState(RefreshState.RefreshReleased);
                header.onReleased(this, headerHeight, maxDragHeight());
                startRefreshing();
                break;
            case ReleaseToTwoLevel:
                notifyState(RefreshState.TwoLevelReleased);
                break;
            case ReleaseToLoad:
                notifyState(RefreshState.LoadReleased);
                footer.onReleased(this, footerHeight, footerHeight * 2);
                startLoading();
                break;
            case Refreshing:
                animSpinner(headerHeight, reboundDuration);
                break;
            case TwoLevel:
                animSpinner(getHeight(), floorDuration);
                break;
            case Loading:
                animSpinner(-footerHeight, reboundDuration);
                break;
            default:
                notifyState(spinner > 0 ? RefreshState.PullDownCanceled : spinner < 0 ? RefreshState.PullUpCanceled : state);
                animSpinner(0, reboundDuration);
                break;
        }
    }

    private void startRefreshing() {
        animSpinner(headerHeight, reboundDuration);
        notifyState(RefreshState.Refreshing);
        if (header != null) header.onStartAnimator(this, headerHeight, maxDragHeight());
        if (refreshListener != null) refreshListener.onRefresh(this);
        if (multiPurposeListener != null) multiPurposeListener.onRefresh(this);
    }

    private void startLoading() {
        animSpinner(-footerHeight, reboundDuration);
        notifyState(RefreshState.Loading);
        if (footer != null) footer.onStartAnimator(this, footerHeight, footerHeight * 2);
        if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
        if (multiPurposeListener != null) multiPurposeListener.onLoadMore(this);
    }

    private void animSpinner(int end, int duration) {
        if (animator != null) animator.cancel();
        if (duration <= 0 || spinner == end) {
            moveSpinner(end, false);
            afterSpinner(end);
            return;
        }
        animator = ValueAnimator.ofInt(spinner, end);
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(a -> moveSpinner((int) a.getAnimatedValue(), false));
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(android.animation.Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (!cancelled) afterSpinner(end);
            }
        });
        animator.start();
    }

    private void afterSpinner(int end) {
        if (end == 0 && state != RefreshState.None && state != RefreshState.Refreshing && state != RefreshState.Loading) {
            notifyState(RefreshState.None);
        }
    }

    private void notifyState(RefreshState newState) {
        RefreshState old = state;
        if (old == newState) return;
        state = newState;
        if (header != null) header.onStateChanged(this, old, newState);
        if (footer != null) footer.onStateChanged(this, old, newState);
        if (multiPurposeListener != null) multiPurposeListener.onStateChanged(this, old, newState);
    }

    // ---- RefreshLayout ----

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public RefreshState getState() {
        return state;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0, true);
    }

    public RefreshLayout finishRefresh(int delayed) {
        return finishRefresh(delayed, true);
    }

    public RefreshLayout finishRefresh(boolean success) {
        return finishRefresh(0, success);
    }

    public RefreshLayout R(boolean success) {
        return finishRefresh(success);
    }

    /** Shows the header's finished look, then closes it. */
    public RefreshLayout finishRefresh(int delayed, boolean success) {
        postDelayed(() -> {
            if (state != RefreshState.Refreshing && state != RefreshState.RefreshReleased) return;
            int keep = header == null ? 0 : header.onFinish(this, success);
            notifyState(RefreshState.RefreshFinish);
            postDelayed(() -> animSpinner(0, reboundDuration), Math.max(0, keep));
        }, Math.max(0, delayed));
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(0);
    }

    public RefreshLayout finishLoadMore(int delayed) {
        postDelayed(() -> {
            if (state != RefreshState.Loading && state != RefreshState.LoadReleased) return;
            int keep = footer == null ? 0 : footer.onFinish(this, true);
            notifyState(RefreshState.LoadFinish);
            postDelayed(() -> animSpinner(0, reboundDuration), Math.max(0, keep));
        }, Math.max(0, delayed));
        return this;
    }

    /** Pulls the header open by code and refreshes, after the delay. */
    public boolean autoRefresh(int delayed, int duration, float dragRate) {
        // The duration and dragRate arguments are ignored in this stub: it steps straight through
        // the pull states and opens the header over the rebound duration. The library instead
        // animates the pull to dragRate times the header height over the given duration.
        if (state != RefreshState.None || header == null) return false;
        postDelayed(() -> {
            notifyState(RefreshState.PullDownToRefresh);
            notifyState(RefreshState.ReleaseToRefresh);
            notifyState(RefreshState.RefreshReleased);
            startRefreshing();
        }, Math.max(0, delayed));
        return true;
    }

    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (this.header != null) removeView(this.header.getView());
        this.header = header;
        addView(header.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    public RefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (this.footer != null) removeView(this.footer.getView());
        this.footer = footer;
        enableLoadMore = true;
        addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        enableLoadMore = true;
        return this;
    }

    public RefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        multiPurposeListener = listener;
        return this;
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public RefreshLayout b0(boolean enabled) {
        return setEnableRefresh(enabled);
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    public RefreshLayout K(boolean enabled) {
        return setEnableLoadMore(enabled);
    }

    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    public RefreshLayout a(boolean enabled) {
        return setEnableAutoLoadMore(enabled);
    }

    public RefreshLayout setDragRate(float rate) {
        dragRate = rate;
        return this;
    }

    public RefreshLayout setReboundDuration(int duration) {
        reboundDuration = duration;
        return this;
    }

    public RefreshLayout setFloorDuration(int duration) {
        floorDuration = duration;
        return this;
    }

    /** Loads more by itself when the content is scrolled to its end, if enabled. */
    @Override
    public void computeScroll() {
        super.computeScroll();
        if (enableAutoLoadMore && enableLoadMore && footer != null && loadMoreListener != null
                && state == RefreshState.None && content != null && content.canScrollVertically(-1)
                && !content.canScrollVertically(1)) {
            post(() -> {
                if (state != RefreshState.None) return;
                notifyState(RefreshState.LoadReleased);
                startLoading();
            });
        }
    }
}
