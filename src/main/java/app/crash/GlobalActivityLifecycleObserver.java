/*
 * Keeps several app-wide records in step with activity lifecycle callbacks. Creation and
 * destruction add activities to ActivityStack and remove them, and a pause while finishing also
 * reports them to ActivityStack. Resume and pause add activities to the ResumedActivities set and
 * remove them. For BaseActivity instances, GlobalActivityState's page stack gets a PageEntity
 * keyed by the activity's identity hash on create, loses it on destroy, and has its top page's
 * business id refreshed on start. Creating any activity while the current one is MainActivity or
 * ToolbarWrapperActivity also posts a "finish_pull_down_push" event on the default EventBus.
 */
package app.crash;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import kotlin.collections.CollectionsKt;

import com.gh.gamecenter.common.base.activity.BaseActivity;
import com.gh.gamecenter.common.entity.PageEntity;
import com.gh.gamecenter.common.eventbus.EBReuse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.tracking.ExtensionsKt;

import app.utils.ActivityStack;

import resume.ResumedActivities;

import kotlin.jvm.internal.Intrinsics;

public final class GlobalActivityLifecycleObserver implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(@NotNull Activity activity, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        GlobalActivityState globalActivityState = GlobalActivityState.INSTANCE;
        Activity currentActivity = globalActivityState.getCurrentActivity();
        // Compares the class simple name of whatever GlobalActivityState last stored as current,
        // before the new activity is recorded. This observer never sets that reference itself. A
        // null or collected current activity gives null on both sides of the check, so no event is
        // posted.
        if (Intrinsics.areEqual((Object) (currentActivity != null ? currentActivity.getClass().getSimpleName() : null), (Object) "MainActivity") || Intrinsics.areEqual((Object) (currentActivity != null ? currentActivity.getClass().getSimpleName() : null), (Object) "ToolbarWrapperActivity")) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new EBReuse("finish_pull_down_push"));
        }
        ActivityStack.getInstance().add(activity);
        if (activity instanceof BaseActivity) {
            // The page id is the activity's identity hash and the page name is its class simple
            // name, so onActivityDestroyed and updateTopPageTitle can find this entry again by
            // that hash.
            globalActivityState.getPageStack().push(new PageEntity(ExtensionsKt.getIdentityHash(activity), activity.getClass().getSimpleName(), null, 4, null));
        }
    }

    @Override
    public void onActivityDestroyed(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Removal from ActivityStack happens for every activity, before the BaseActivity-only page
        // handling.
        ActivityStack.getInstance().remove(activity);
        if (activity instanceof BaseActivity) {
            GlobalActivityState globalActivityState = GlobalActivityState.INSTANCE;
            // Assumes the page stack is not empty, because peek on an empty java.util.Stack throws
            // EmptyStackException. The common case, where the destroyed page is on top, is handled
            // by a single pop.
            if (Intrinsics.areEqual(((PageEntity) globalActivityState.getPageStack().peek()).getPageId(), ExtensionsKt.getIdentityHash(activity))) {
                globalActivityState.getPageStack().pop();
                return;
            }
            Iterable<PageEntity> iterable = globalActivityState.getPageStack();
            int foundIndex = -1;
            int index = 0;
            // Iteration runs from bottom to top and does not stop at a match, so the last match,
            // the one nearest the top, is removed. For example, with [A, B, A, C] and A destroyed,
            // C is on top, matches are found at 0 and 2, and remove(2) leaves [A, B, C].
            for (Object next : iterable) {
                int nextIndex = index + 1;
                // Guards the running index against int overflow. It can only trip after more than
                // Integer.MAX_VALUE entries.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                if (Intrinsics.areEqual(((PageEntity) next).getPageId(), ExtensionsKt.getIdentityHash(activity))) {
                    foundIndex = index;
                }
                index = nextIndex;
            }
            // If no entry matches, the stack is left unchanged.
            if (foundIndex != -1) {
                GlobalActivityState.INSTANCE.getPageStack().remove(foundIndex);
            }
        }
    }

    @Override
    public void onActivityPaused(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ResumedActivities.getActivities().remove(activity);
        // A finishing activity is reported to ActivityStack at pause time, before
        // onActivityDestroyed removes it.
        if (activity.isFinishing()) {
            ActivityStack.getInstance().onFinishing(activity);
        }
    }

    @Override
    public void onActivityResumed(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ResumedActivities.getActivities().add(activity);
    }

    @Override
    public void onActivityStarted(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Runs on every start. It changes nothing unless the activity is a BaseActivity whose
        // entry is on top of the page stack.
        GlobalActivityState.INSTANCE.updateTopPageTitle(activity);
    }

    @Override
    public void onActivitySaveInstanceState(@NotNull Activity activity, @NotNull Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override
    public void onActivityStopped(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
}
