/*
 * Success branch of the periodic health-status request. It reads the boolean is_healthy_time from
 * the response body and opens the play dialog on the screen saved in contextRef. A body that is
 * not that JSON counts as outside healthy time; any other failure is rethrown unchanged.
 */
package app.realname;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class HealthStatusHandler extends Lambda implements Function1 {
    public static final HealthStatusHandler INSTANCE = new HealthStatusHandler();

    public HealthStatusHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((ResponseBody) o);
        return Unit.INSTANCE;
    }

    public final void invoke(ResponseBody responseBody) {
        try {
            boolean healthyTime = false;
            try {
                // string() consumes the body, so it can be read only once.
                healthyTime = new JSONObject(responseBody.string()).getBoolean("is_healthy_time");
            } catch (JSONException unused) {
            }
            // The weak reference may already be cleared; showPlayDialog returns at once for a null
            // context.
            RealNameHelper.showPlayDialogStatic(RealNameHelper.INSTANCE, RealNameHelper.getContextRef().get(), healthyTime);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions (such as the IOException of string()) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
