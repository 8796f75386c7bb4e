/*
 * Abstract base for routes. It holds a replaceable extras Bundle, returns a default priority of 5,
 * and returns false from interceptRoute; subclasses override these methods and onRelease as
 * needed.
 */
package app.router;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.CallSuper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.lang.ref.SoftReference;

import router.RouteUtils;
import router.RouterContext;

public abstract class BaseRoute {
    @NotNull
    public Bundle extras = new Bundle();

    @NotNull
    public final Bundle getExtras() {
        return this.extras;
    }

    @Nullable
    public final Activity getCurrentActivity() {
        // 当前 Activity 以软引用形式保存在全局对象表中
        SoftReference<Object> it = (SoftReference) RouterContext.getObjectMap().get("therouter_object_current_activity");
        Object current = it != null ? it.get() : null;
        // Returns null when there is no entry, when the soft reference has been cleared, or when
        // the stored object is not an Activity.
        return current instanceof Activity ? (Activity) current : null;
    }

    public int getPriority() {
        return 5;
    }

    @CallSuper
    public boolean interceptRoute(@NotNull Context context, @NotNull RouteUtils navigator) {
        return false;
    }

    public void onRelease() {
    }

    public final void setExtras(@NotNull Bundle b) {
        // Replaces the bundle rather than merging into it, so a Bundle obtained earlier from
        // getExtras no longer sees later changes.
        this.extras = b;
    }
}
