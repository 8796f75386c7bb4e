/*
 * Converts launch Bundles to and from JSON, and routes a launch request either straight to its
 * target or through the splash screen. bundleToJson writes a "<key>:parcelable" class-name entry
 * before each Parcelable and puts a nested Bundle under ":bundle". restoreBundle reads that layout
 * back, rebuilding Parcelables by class name and putting nested entries under
 * "normalFragmentBundle". routeToTarget chooses the launch path from two HaloApp flags, the class
 * named by the "to" extra, and whether a result callback was given.
 */
package app.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.SplashScreenActivity;
import com.gh.gamecenter.wrapper.ToolbarWrapperActivity;
import com.fenrovio.assistant.HaloApp;

import activityresult.ActivityLauncher;
import activityresult.ActivityResultCallback;
import app.fragment.tabs.ToolbarHostFragment;
import app.utils.ActivityRouter;
import app.utils.JsonUtils;
import app.utils.SharedPrefsHelper;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class RouteHelper {
    public RouteHelper() {
    }

    /**
     * Has an empty body, so calling it has no effect.
     */
    public static void dismissSplash(Activity activity) {
    }

    /**
     * Entries are handled in iteration order, so a "<key>:parcelable" entry must come before its
     * value: the stored class name is applied to the next plain key and then cleared. If the order
     * were reversed, the value would be stored as a string and the class name would be applied to
     * whichever plain key came next.
     */
    public static void restoreBundle(Bundle bundle, JSONObject json, @Nullable Bundle childBundle) throws JSONException, ClassNotFoundException {
        Iterator<String> keys = json.keys();
        // Class name of the next parcelable value, taken from a "<key>:parcelable" entry
        String type = "";
        while (keys.hasNext()) {
            String key = keys.next();
            String value = json.getString(key);
            if (key.contains(":parcelable")) {
                type = value;
            } else if (key.contains(":bundle")) {
                // A nested ":bundle" object is read into a fresh child Bundle with the same
                // parent, so its entries end up under "normalFragmentBundle" and not under their
                // original key.
                restoreBundle(bundle, new JSONObject(value), new Bundle());
            } else if (childBundle != null) {
                if (!TextUtils.isEmpty(type)) {
                    // Class.forName throws ClassNotFoundException for an unknown name, and the
                    // string value must be JSON that JsonUtils can turn into that class.
                    childBundle.putParcelable(key, (Parcelable) JsonUtils.fromJson(value, Class.forName(type)));
                    type = "";
                } else {
                    childBundle.putString(key, value);
                }
                // Attaches the child Bundle under "normalFragmentBundle" only when that key is
                // still absent.
                if (!bundle.containsKey("normalFragmentBundle")) {
                    bundle.putBundle("normalFragmentBundle", childBundle);
                }
            } else if (!TextUtils.isEmpty(type)) {
                bundle.putParcelable(key, (Parcelable) JsonUtils.fromJson(value, Class.forName(type)));
                type = "";
            } else {
                bundle.putString(key, value);
            }
        }
    }

    /**
     * Returns json with every entry added; the nested Bundle's own key is not written. For
     * example, a Bundle with "id"="5" and a Parcelable under "game" yields
     * {"id":"5","game:parcelable":<class name>,"game":{...}}.
     */
    public static JSONObject bundleToJson(Bundle bundle, JSONObject json, @Nullable JSONObject childJson) throws JSONException {
        for (String key : bundle.keySet()) {
            // JSONObject.wrap exists from API 19 (KITKAT); below that level the loop writes
            // nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Object value = bundle.get(key);
                if (value instanceof Bundle) {
                    // Recurses with a fresh child object, which the recursive call attaches under
                    // ":bundle" in the same json it returns.
                    json = bundleToJson((Bundle) value, json, new JSONObject());
                } else if (value instanceof Parcelable) {
                    // Store the class name next to the value so it can be restored later
                    String typeKey = key + ":parcelable";
                    String className = value.getClass().getName();
                    String valueJson = JsonUtils.toJson(value);
                    JSONObject valueObject = new JSONObject(valueJson);
                    if (childJson != null) {
                        childJson.put(typeKey, className);
                        childJson.put(key, valueObject);
                    } else {
                        json.put(typeKey, className);
                        json.put(key, valueObject);
                    }
                } else {
                    if (childJson != null) {
                        // wrap turns collections and arrays into JSON arrays and keeps strings and
                        // boxed primitives as they are.
                        childJson.put(key, JSONObject.wrap(bundle.get(key)));
                    } else {
                        json.put(key, JSONObject.wrap(bundle.get(key)));
                    }
                }
            }
        }

        // Attaches the child only after all of its keys have been written.
        if (childJson != null) {
            json.put(":bundle", childJson);
        }
        return json;
    }

    /**
     * True when a non-empty string is stored under "bundle" in shared preferences.
     */
    public static boolean hasCachedBundle() {
        return !TextUtils.isEmpty(SharedPrefsHelper.getString2("bundle"));
    }

    /**
     * Always sets require_redirect on the caller's own bundle. When either HaloApp flag is set,
     * the target is launched directly and nextTo is ignored; otherwise the splash screen is
     * launched and callback is ignored.
     */
    public static void routeToTarget(Context context, Bundle bundle, @Nullable Bundle nextTo, @Nullable ActivityResultCallback callback) {
        bundle.putBoolean("require_redirect", true);

        if (HaloApp.getInstance().pendingInit || HaloApp.getInstance().pendingCleanup) {
            // An unknown or missing "to" name falls back to MainActivity.
            Class mainFragmentClass = ActivityRouter.findActivityClass(bundle.getString("to"));
            if (mainFragmentClass == null) {
                mainFragmentClass = MainActivity.class;
            }

            // A ToolbarHostFragment class is not started itself: ToolbarWrapperActivity receives
            // the bundle plus the class name under the wrapper key, and callback is not used on
            // this path.
            if (ToolbarHostFragment.class.isAssignableFrom(mainFragmentClass)) {
                context.startActivity(new Intent(context, ToolbarWrapperActivity.class).putExtras(bundle)
                        .putExtra(LinkFragmentFactory.wrapperFragmentNameKey, mainFragmentClass.getName())
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } else if (callback != null) {
                Intent intent = new Intent(context, mainFragmentClass);
                intent.putExtras(bundle);

                // Only an AppCompatActivity can receive the result through ActivityLauncher; other
                // contexts just start the intent, and callback is never invoked.
                if (context instanceof AppCompatActivity) {
                    AppCompatActivity activity = (AppCompatActivity) context;
                    ActivityLauncher.Companion.from(activity).launch(intent, callback);
                } else {
                    // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
                    // context that is not an Activity.
                    if (!(context instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                }
            } else {
                Intent intent = new Intent(context, mainFragmentClass);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // When the lower-cased simple name contains "singleton", REORDER_TO_FRONT brings
                // an already running instance forward instead of stacking a new one.
                if (mainFragmentClass.getSimpleName().toLowerCase().contains("singleton")) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                }
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        } else {
            if (nextTo != null) {
                // nextTo travels inside the bundle given to SplashScreenActivity.newLaunchIntent,
                // under the key "next_to".
                bundle.putBundle("next_to", nextTo);
            }

            Intent intent = SplashScreenActivity.newLaunchIntent(context, bundle);
            context.startActivity(intent);
        }
    }

    /**
     * routeStart and routeOpen both delegate with no nextTo and no callback, so they behave
     * identically.
     */
    public static void routeStart(Context context, Bundle bundle) {
        routeToTarget(context, bundle, null, null);
    }

    public static void routeOpen(Context context, Bundle bundle) {
        routeToTarget(context, bundle, null, null);
    }


    /**
     * Has an empty body; name and bundle are not used.
     */
    public static void reportEvent(String name, @Nullable Bundle bundle) {
    }
}
