/*
 * Holds process-wide activity state in static fields behind a singleton: an activity count, a weak
 * reference to the current activity, and a stack of PageEntity records. The read helpers look at
 * the top page and the one below it. When the stack is too short they return a fresh empty
 * PageEntity, so the getters never have to handle a missing entry. GlobalActivityLifecycleObserver
 * changes the stack through getPageStack, and the count and current activity change only through
 * their setters.
 */
package app.crash;

import android.app.Activity;

import com.gh.gamecenter.common.base.activity.BaseActivity;
import com.gh.gamecenter.common.entity.PageEntity;

import app.tracking.ExtensionsKt;

import java.lang.ref.WeakReference;
import java.util.Stack;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmStatic;

import kotlin.jvm.internal.Intrinsics;

public final class GlobalActivityState {
    @NotNull
    public static final GlobalActivityState INSTANCE = new GlobalActivityState();

    /**
     * Changed only by setActivityCount; nothing in this class increments it. isForeground is true
     * whenever it is positive.
     */
    public static int activityCount;
    @Nullable
    public static WeakReference<Activity> currentActivityRef;
    @NotNull
    public static final Stack<PageEntity> pageStack = new Stack<>();

    @JvmStatic
    @NotNull
    public static final GlobalActivityState getInstance() {
        return INSTANCE;
    }

    /** The page id of the top page. */
    public final String getPageId() {
        return getTopPage().getPageId();
    }

    /** The page name of the top page. */
    public final String getPageName() {
        return getTopPage().getPageName();
    }

    /** The page id of the page below the top one. */
    public final String getLastPageId() {
        return getPreviousPage().getPageId();
    }

    /** The page name of the page below the top one. */
    public final String getLastPageName() {
        return getPreviousPage().getPageName();
    }

    /** The business id of the page below the top one. */
    public final String getLastPageBusinessId() {
        return getPreviousPage().getPageBusinessId();
    }

    public final int getActivityCount() {
        return activityCount;
    }

    @Nullable
    public final Activity getCurrentActivity() {
        WeakReference<Activity> weakReference = currentActivityRef;
        if (weakReference != null) {
            return weakReference.get();
        }
        return null;
    }

    @NotNull
    public final Stack<PageEntity> getPageStack() {
        return pageStack;
    }

    @JvmStatic
    @NotNull
    public static final PageEntity getPreviousPage() {
        Stack<PageEntity> stack = pageStack;
        if (stack.size() >= 2) {
            // The entry one below the top: with [A, B, C], size 3 gives index 1, which returns B.
            PageEntity entity = stack.get(stack.size() - 2);
            Intrinsics.checkNotNull(entity);
            return entity;
        } else {
            // A new placeholder is built on each call, so changing it never affects the stack. Its
            // id, name and business id come from the PageEntity defaults.
            return new PageEntity(null, null, null, 7, null);
        }
    }

    @JvmStatic
    @NotNull
    public static final PageEntity getTopPage() {
        Stack<PageEntity> stack = pageStack;
        if (!stack.isEmpty()) {
            PageEntity entity = stack.peek();
            Intrinsics.checkNotNull(entity);
            return entity;
        } else {
            return new PageEntity(null, null, null, 7, null);
        }
    }

    @JvmStatic
    public static final boolean isForeground() {
        return activityCount > 0;
    }

    public final void setActivityCount(int count) {
        activityCount = count;
    }

    public final void setCurrentActivity(@Nullable Activity activity) {
        // Passing null stores a reference that holds null rather than clearing the field.
        // getCurrentActivity returns null in both cases.
        currentActivityRef = new WeakReference<>(activity);
    }

    public final void updateTopPageTitle(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (activity instanceof BaseActivity) {
            Stack<PageEntity> stack = pageStack;
            // Only updates the top entry when it belongs to this exact activity instance;
            // otherwise the stack is left as it is.
            if (!stack.isEmpty() && Intrinsics.areEqual((Object) pageStack.peek().getPageId(), (Object) ExtensionsKt.getIdentityHash(activity))) {
                // Uses the first of the activity's business ids, cast to String, and overwrites
                // any business id stored before.
                stack.peek().setPageBusinessId((String) ((BaseActivity) activity).getBusinessIds().getFirst());
            }
        }
    }
}
