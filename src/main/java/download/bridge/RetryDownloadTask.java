/*
 * Timer task behind NDownloadBridge.onRetryNeeded that waits for the network to come back. Each
 * run either retries at once when connected, or counts an offline check in the bridge's shared
 * retry map and reschedules itself, and it pauses the task after too many checks.
 */
package download.bridge;

import com.fenrovio.assistant.HaloApp;

import com.gh.common.util.NetworkUtils;

import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

public final class RetryDownloadTask extends TimerTask {
    private final String id;
    private final Runnable retryRunnable;
    private final Runnable pauseRunnable;

    public RetryDownloadTask(String id, Runnable retryRunnable, Runnable pauseRunnable) {
        this.id = id;
        this.retryRunnable = retryRunnable;
        this.pauseRunnable = pauseRunnable;
    }

    @Override
    public void run() {
        // Back online: the count is cleared before retrying, so a later outage starts again from
        // zero.
        if (NetworkUtils.isNetworkConnected(HaloApp.getInstance())) {
            NDownloadBridge.INSTANCE.resetRetryCount(this.id);
            Runnable runnable = this.retryRunnable;
            runnable.run();
            return;
        }
        ConcurrentHashMap<String, Integer> retry = NDownloadBridge.INSTANCE.getRetryCountMap();
        String id = this.id;
        Integer count = NDownloadBridge.INSTANCE.getRetryCountMap().get(this.id);
        retry.put(id, Integer.valueOf((count == null ? 0 : count.intValue()) + 1));
        Integer cnt = NDownloadBridge.INSTANCE.getRetryCountMap().get(this.id);
        // Counts 1 to 5 schedule another run 2000 ms later; the sixth offline check resets the
        // count and runs the pause. So with no network the pause comes about 12 s after the first
        // onRetryNeeded call.
        if (cnt.intValue() <= 5) {
            NDownloadBridge.INSTANCE.onRetryNeeded(this.id, this.retryRunnable, this.pauseRunnable);
        } else {
            NDownloadBridge.INSTANCE.resetRetryCount(this.id);
            Runnable runnable2 = this.pauseRunnable;
            runnable2.run();
        }
    }
}
