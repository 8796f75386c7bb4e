/*
 * Supplies a device id and a channel string, receives a session token, clears the session, and is
 * told of activity requests along with an int count.
 */
package app.bridge2;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;

public interface AppInfoProvider {
    @NonNull
    String getDeviceId(@NonNull Application context);

    @NonNull
    String getChannel();

    void onActivityRequest(@NonNull Application context, @NonNull Activity activity, int count);

    void setToken(@NonNull String token);

    void clearSession();
}
