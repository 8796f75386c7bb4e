// Stand-in for the log producer SDK's client interface (the SDK is served by no registry).
package logclient;

import logerror.CommentActions;
import logmodel.GameCollectionPlayerCreationAdapter;
import logproducer.GameCollectionHotListAdapter;

public interface LogClient {
    void sendLog(String hashKey, String topicId, String source, String filename,
                 GameCollectionPlayerCreationAdapter log, GameCollectionHotListAdapter callback)
            throws InterruptedException, CommentActions;
}
