/*
 * Calls public Activity methods by name through reflection on whatever object is passed in, using
 * a name-to-Method table built once from Activity's public methods.
 */
package com.va.host.classcast;

import android.app.Activity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class ActivityCast {
    /**
     * Keyed by name alone, so for an overloaded name only one Method survives, whichever
     * getMethods listed last.
     */
    private static Map<String, Method> activityMethods = new HashMap<>();
    private static boolean activityMethodLoaded = false;

    private static void loadMethods() {
        if (!activityMethodLoaded) {
            for (Method method : Activity.class.getMethods()) {
                activityMethods.put(method.getName(), method);
            }
            activityMethodLoaded = true;
        }
    }

    /**
     * Returns the method's result, or null when the name is unknown or the call throws; exceptions
     * are printed and swallowed, so null can also mean a void method ran.
     */
    public static Object call(Object activity, String name, Object... values) {
        loadMethods();
        Method m = activityMethods.get(name);
        if (m != null) {
            try {
                m.setAccessible(true);
                return m.invoke(activity, values);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
