// Stand-in for the log producer SDK's client (the SDK is served by no registry; its log service
// can't be reached from here). A log is taken only once the producer is started, and every send
// is reported to its callback as not delivered, since no log service is available.
package logclient;

import logerror.CommentActions;
import logmodel.GameCollectionPlayerCreationAdapter;
import logproducer.ClientConfiguration;
import logproducer.GameCollectionHotListAdapter;
import logproducer.GameDetailLinkBinder;

public class LogProducer implements LogClient {
    private final ClientConfiguration configuration;
    private boolean started;

    public LogProducer(ClientConfiguration configuration) {
        this.configuration = configuration;
    }

    public void start() {
        started = true;
    }

    @Override
    public void sendLog(String hashKey, String topicId, String source, String filename,
                        GameCollectionPlayerCreationAdapter log, GameCollectionHotListAdapter callback)
            throws CommentActions {
        if (!started) {
            throw new CommentActions("producer not started");
        }
        if (callback != null) {
            callback.onCompletion(new GameDetailLinkBinder(false, "log service not available"));
        }
    }
}
