package app.bridge;

import ndk.NdkPackageInfo;
import app.bridge2.TimeProvider;

@s60.j_2
public final class TimestampProvider implements TimeProvider {
    @Override
    public long getCurrentTime() {
        // Returns NdkPackageInfo's server diff value, not the device clock.
        return NdkPackageInfo.INSTANCE.getServerDiffMills();
    }
}
