// Stand-in for the VA host engine's remote-client connection callback (not served): the callback
// VaRemoteManager.bindService takes; the stand-in never connects, so it is never called.
package connection;

public interface ConnectionCallback {
    void onRetry(int time);

    void onConnected(int connectCode);

    void onDisconnected();
}
