// Stand-in for the send callback of the log producer SDK (the SDK is served by no registry).
package logproducer;

public interface GameCollectionHotListAdapter {
    void onCompletion(GameDetailLinkBinder result);
}
