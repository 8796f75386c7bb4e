package app.crash;

import android.app.Activity;

import com.gh.gamecenter.common.base.activity.BaseActivity;
import com.gh.gamecenter.common.entity.PageEntity;

import app.tracking.ExtensionsKt;

import java.lang.ref.WeakReference;
import java.util.Stack;

import annotations3.l_2;
import annotations3.m_2;

import xb0.n_2;

import zb0.l0_2;

/**
 * Process-wide state held in static fields. INSTANCE methods and the static methods read the same
 * fields.
 */
public final class GlobalActivityState {
    @l_2
    public static final GlobalActivityState INSTANCE = new GlobalActivityState();

    public static int activityCount;
    @m_2
    public static WeakReference<Activity> currentActivityRef;
    @l_2
    public static final Stack<PageEntity> pageStack = new Stack<>();

    public final int getActivityCount() {
        return activityCount;
    }

    @m_2
    public final Activity getCurrentActivity() {
        WeakReference<Activity> weakReference = currentActivityRef;
        if (weakReference != null) {
            return weakReference.get();
        }
        return null;
    }

    @l_2
    public final Stack<PageEntity> getPageStack() {
        return pageStack;
    }

    @n_2
    @l_2
    public static final PageEntity getPreviousPage() {
        Stack<PageEntity> stack = pageStack;
        // The second entry from the top: with size 3 this is index 1. With fewer than two entries
        // a new default PageEntity is returned each call, so changes made to it are not kept.
        if (stack.size() >= 2) {
            PageEntity entity = stack.get(stack.size() - 2);
            l0_2.m(entity);
            return entity;
        } else {
            return new PageEntity(null, null, null, 7, null);
        }
    }

    @n_2
    @l_2
    public static final PageEntity getTopPage() {
        Stack<PageEntity> stack = pageStack;
        if (!stack.isEmpty()) {
            PageEntity entity = stack.peek();
            l0_2.m(entity);
            return entity;
        } else {
            return new PageEntity(null, null, null, 7, null);
        }
    }

    @n_2
    public static final boolean isForeground() {
        return activityCount > 0;
    }

    public final void setActivityCount(int count) {
        activityCount = count;
    }

    public final void setCurrentActivity(@m_2 Activity activity) {
        // Passing null stores a reference to null, so getCurrentActivity then returns null.
        currentActivityRef = new WeakReference<>(activity);
    }

    public final void updateTopPageTitle(@l_2 Activity activity) {
        l0_2.p(activity, "activity");
        if (activity instanceof BaseActivity) {
            Stack<PageEntity> stack = pageStack;
            // The business id is set only when this activity owns the top entry. Otherwise nothing
            // changes.
            if (!stack.isEmpty() && l0_2.g((Object) pageStack.peek().getPageId(), (Object) ExtensionsKt.getIdentityHash(activity))) {
                stack.peek().setPageBusinessId((String) ((BaseActivity) activity).getBusinessIds().getFirst());
            }
        }
    }
}
