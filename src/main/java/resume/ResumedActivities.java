package resume;

import android.app.Activity;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The activities now resumed: GlobalActivityLifecycleObserver adds each on resume and removes it
 * on pause. Held weakly, so an activity that never pauses is not kept alive.
 */
public final class ResumedActivities {
    private static final Set<Activity> activities = Collections.newSetFromMap(new WeakHashMap<>());

    private ResumedActivities() {
    }

    public static Set<Activity> getActivities() {
        return activities;
    }
}
