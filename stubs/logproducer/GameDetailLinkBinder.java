// Stand-in for the send result the log producer SDK hands to a callback (the SDK is served by no
// registry): whether the log reached the service, and why not.
package logproducer;

public class GameDetailLinkBinder {
    public final boolean successful;
    public final String errorMessage;

    public GameDetailLinkBinder(boolean successful, String errorMessage) {
        this.successful = successful;
        this.errorMessage = errorMessage;
    }
}
