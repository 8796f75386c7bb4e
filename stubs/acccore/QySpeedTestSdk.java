// Stand-in for the QY accelerator SDK (not served by any registry): the line speed test is not
// here, so no address is measured and neither callback is called.
package acccore;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class QySpeedTestSdk {

    private static final QySpeedTestSdk INSTANCE = new QySpeedTestSdk();

    private QySpeedTestSdk() {
    }

    public static QySpeedTestSdk getInstance() {
        return INSTANCE;
    }

    public void speedTestCn2(Object config, boolean flag, int mode, Function1<? super String, Unit> onLoadAddress,
            Function1<? super String, Unit> onDownloadAddress) {
    }
}
