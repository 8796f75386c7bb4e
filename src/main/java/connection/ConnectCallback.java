package connection;

/**
 * The result of connecting to the V-space app's binder pool service (app.binderpool.BinderPoolManager):
 * connected, disconnected or the binder died (with its code), the service's launcher activity
 * could not be started, or the connection was given up after its retries.
 */
public interface ConnectCallback {
    void onConnected();

    void onDisconnected(int code);

    void onStartFailed(int code);

    void onFailure(int code);
}
