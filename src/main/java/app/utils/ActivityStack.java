package app.utils;

import android.app.Activity;

import java.util.List;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;

/**
 * The activity in front: the last resumed one of the activities the application tracks.
 */
public final class ActivityStack {

    private static final ActivityStack INSTANCE = new ActivityStack();

    private ActivityStack() {
    }

    /**
     * Callers that go through an instance get this one; every member reads the same tracked list.
     */
    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    /**
     * The activity under the one in front (the list runs from the front down), or null when there
     * is none.
     */
    public static Activity getPreviousActivity() {
        List<Activity> activities = ActivityUtils.getActivityList();
        return activities.size() > 1 ? activities.get(1) : null;
    }

    public static Activity getTopActivity() {
        return ActivityUtils.getTopActivity();
    }

    public static Activity getCurrentActivity() {
        return getTopActivity();
    }

    public static Activity currentActivity() {
        return getTopActivity();
    }

    public static Activity topActivity() {
        return getTopActivity();
    }

    /** Finishes every activity the application tracks. */
    public static void finishAll() {
        ActivityUtils.finishAllActivities();
    }

    /** Leaves the app: finishes every tracked activity and ends the process. */
    public static void exitApp() {
        AppUtils.exitApp();
    }

    /** The same, for callers that hand in their context. */
    public void exitApp(android.content.Context context) {
        exitApp();
    }

    /** The tracked activity of that class nearest the front, or null. */
    public static Activity findActivity(Class<? extends Activity> activityClass) {
        for (Activity activity : ActivityUtils.getActivityList()) {
            if (activity.getClass() == activityClass) {
                return activity;
            }
        }
        return null;
    }

    /** How many tracked activities are of the same class as the given one (it counts itself). */
    public int getActivityCount(Activity activity) {
        int count = 0;
        for (Activity tracked : ActivityUtils.getActivityList()) {
            if (tracked.getClass() == activity.getClass()) {
                count++;
            }
        }
        return count;
    }

    public static void finishActivity(Activity activity) {
        if (activity != null) {
            activity.finish();
        }
    }
}
