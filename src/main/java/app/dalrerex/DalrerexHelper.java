/*
 * Sends log records to a remote log service through one shared LogProducer, which ClientFactory
 * builds and starts the first time getClient is called. sendToLogStore turns a log-store name into
 * a topic id through TOPIC_IDS and drops records whose name has no entry. sendToTopic skips that
 * lookup and uses the topic id it is given. Both send with the same fixed arguments and a callback
 * that only checks its captured values.
 */
package app.dalrerex;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import logclient.LogClient;
import logclient.LogProducer;

import logerror.CommentActions;

import logmodel.GameCollectionPlayerCreationAdapter;

import logproducer.GameCollectionHotListAdapter;
import logproducer.GameDetailLinkBinder;

import org.jetbrains.annotations.NotNull;

public final class DalrerexHelper {

    @NotNull
    public static final String TAG = "TDalreRexHelper";

    @NotNull
    public static final DalrerexHelper INSTANCE = new DalrerexHelper();

    /**
     * Keys are the log-store names that callers pass to sendToLogStore. Matching is exact, so
     * "halo-api-device-installed" must arrive with its hyphens.
     */
    @NotNull
    public static final HashMap<String, String> TOPIC_IDS = MapsKt.hashMapOf(
            TuplesKt.to("appointment", "YOUR_APPOINTMENT_TOPIC_ID"),
            TuplesKt.to("bbs_community", "YOUR_BBS_COMMUNITY_TOPIC_ID"),
            TuplesKt.to("collection", "YOUR_COLLECTION_TOPIC_ID"),
            TuplesKt.to("common", "YOUR_COMMON_TOPIC_ID"),
            TuplesKt.to("community", "YOUR_COMMUNITY_TOPIC_ID"),
            TuplesKt.to("download_debug", "YOUR_DOWNLOAD_DEBUG_TOPIC_ID"),
            TuplesKt.to("empty", "YOUR_EMPTY_TOPIC_ID"),
            TuplesKt.to("event", "YOUR_EVENT_TOPIC_ID"),
            TuplesKt.to("exposure", "YOUR_EXPOSURE_TOPIC_ID"),
            TuplesKt.to("genshin", "YOUR_GENSHIN_TOPIC_ID"),
            TuplesKt.to("halo-api-device-installed", "YOUR_DEVICE_INSTALLED_TOPIC_ID"),
            TuplesKt.to("launch_activity", "YOUR_LAUNCH_ACTIVITY_TOPIC_ID"),
            TuplesKt.to("score", "YOUR_SCORE_TOPIC_ID"),
            TuplesKt.to("video_streaming", "YOUR_VIDEO_STREAMING_TOPIC_ID")
    );

    /**
     * LazyKt.lazy with a single argument uses the synchronized mode, so threads that call
     * getClient at the same time share one client.
     */
    @NotNull
    public static final Lazy<LogProducer> clientLazy = LazyKt.lazy(ClientFactory.INSTANCE);

    public final LogClient getClient() {
        // The first call to this method is what creates and starts the producer.
        return (LogClient) clientLazy.getValue();
    }

    public final void sendToLogStore(@NotNull GameCollectionPlayerCreationAdapter log, @NotNull String logStore) {
        // Failures, including checked exceptions thrown by sendLog, leave this method unchanged
        // through rethrow instead of being wrapped.
        try {
            Intrinsics.checkNotNullParameter(log, "log");
            Intrinsics.checkNotNullParameter(logStore, "logStore");
            GameCollectionHotListAdapter callback = (GameDetailLinkBinder result) -> onLogStoreSent(logStore, log, result);

            String topicId = TOPIC_IDS.get(logStore);
            if (topicId == null) {
                // No topic is configured for this log store
                return;
            }
            // Every argument except the topic id, the log and the callback is fixed. sendToTopic
            // repeats the same values, so a change to them must be made in both places.
            getClient().sendLog("", topicId, "android", "logFile", log, callback);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * This method declares its checked exceptions rather than rethrowing them, and it sends to any
     * topic id, even one that has no entry in TOPIC_IDS.
     */
    public final void sendToTopic(@NotNull GameCollectionPlayerCreationAdapter log, @NotNull String topicId) throws InterruptedException, CommentActions {
        Intrinsics.checkNotNullParameter(log, "log");
        Intrinsics.checkNotNullParameter(topicId, "topicId");

        GameCollectionHotListAdapter callback = (GameDetailLinkBinder result) -> onTopicSent(topicId, log, result);
        getClient().sendLog("", topicId, "android", "logFile", log, callback);
    }

    /**
     * Used as the send callback: it ignores the result and only checks that the captured values
     * are not null.
     */
    public static void onLogStoreSent(String logStore, GameCollectionPlayerCreationAdapter log, GameDetailLinkBinder result) {
        Intrinsics.checkNotNullParameter(logStore, "$logStore");
        Intrinsics.checkNotNullParameter(log, "$log");
    }

    public static void onTopicSent(String topicId, GameCollectionPlayerCreationAdapter log, GameDetailLinkBinder result) {
        Intrinsics.checkNotNullParameter(topicId, "$topicId");
        Intrinsics.checkNotNullParameter(log, "$log");
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
