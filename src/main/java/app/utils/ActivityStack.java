package app.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;

/**
 * The activity in front: the last one the app's lifecycle observer reported created and not yet
 * finishing; until that observer reports any, the last resumed one of the activities blankj tracks.
 */
public final class ActivityStack {

    private static final ActivityStack INSTANCE = new ActivityStack();

    /** Oldest first, as the observer reports them. */
    private final List<Activity> created = new CopyOnWriteArrayList<>();

    private ActivityStack() {
    }

    /**
     * Callers that go through an instance get this one; every member reads the same tracked list.
     */
    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public void add(Activity activity) {
        created.add(activity);
    }

    public void remove(Activity activity) {
        created.remove(activity);
    }

    /** A finishing activity no longer counts, though it is destroyed only later. */
    public void onFinishing(Activity activity) {
        created.remove(activity);
    }

    /** Front first. */
    private static List<Activity> activities() {
        if (INSTANCE.created.isEmpty()) {
            return ActivityUtils.getActivityList();
        }
        List<Activity> activities = new ArrayList<>(INSTANCE.created);
        Collections.reverse(activities);
        return activities;
    }

    /**
     * The activity under the one in front (the list runs from the front down), or null when there
     * is none.
     */
    public static Activity getPreviousActivity() {
        List<Activity> activities = activities();
        return activities.size() > 1 ? activities.get(1) : null;
    }

    public static Activity getTopActivity() {
        List<Activity> created = new ArrayList<>(INSTANCE.created);
        return created.isEmpty() ? ActivityUtils.getTopActivity() : created.get(created.size() - 1);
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
        for (Activity activity : activities()) {
            if (activity.getClass() == activityClass) {
                return activity;
            }
        }
        return null;
    }

    /** How many tracked activities are of the same class as the given one (it counts itself). */
    public int getActivityCount(Activity activity) {
        int count = 0;
        for (Activity tracked : activities()) {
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
