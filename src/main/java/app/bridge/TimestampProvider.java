package app.bridge;

import ndk.NdkPackageInfo;
import app.bridge2.TimeProvider;

@com.therouter.inject.ServiceProvider
public final class TimestampProvider implements TimeProvider {
    @Override
    public long getCurrentTime() {
        // Returns NdkPackageInfo's server diff value, not the device clock.
        return NdkPackageInfo.INSTANCE.getServerDiffMills();
    }
}
