// Stand-in for the device-key SDK's result callback (the SDK that hands out the device key, gid;
// not served). See VideoPlaybackHelper.
package deviceid;

public interface DeviceKeyCallback {
    void onSuccess(String deviceKey);

    void onFailure(String errorMessage);
}
